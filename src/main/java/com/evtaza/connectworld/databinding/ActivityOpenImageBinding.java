/*
 * Wraps the inflated open-image layout and holds typed references to its back button and zoomable
 * image, so callers reach them without repeated lookups. Both inflate overloads build the view
 * tree and hand it to bind, which finds each required child once and throws as soon as one is
 * absent.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;
import com.zolad.zoominimageview.ZoomInImageView;

public final class ActivityOpenImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ZoomInImageView image;

  private ActivityOpenImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ZoomInImageView image) {
    this.rootView = rootView;
    this.back = back;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to build layout params and always receives false, so the
   * returned view is the layout root itself and attaching happens here by hand. Passing
   * attachToParent as true with a null parent fails in the addView call.
   */
  @NonNull
  public static ActivityOpenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_open_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenImageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = com.figure.livefriends.R.id.back;
      ImageView back = rootView.findViewById(com.figure.livefriends.R.id.back);
      if (back == null) {
        break missingId;
      }

      id = com.facebook.R.id.image;
      ZoomInImageView image = rootView.findViewById(com.facebook.R.id.image);
      if (image == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a different root type raises
      // ClassCastException here.
      return new ActivityOpenImageBinding((RelativeLayout) rootView, back, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
