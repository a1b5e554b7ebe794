/*
 * Binds the full-image screen: a root ConstraintLayout holding a back button ImageView, a zoomable
 * ZoomInImageView and an AppCompat Toolbar. inflate hands the new tree to bind. bind finds the
 * three children once by id and either returns a binding whose fields stay fixed or throws, naming
 * the first missing id.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;
import com.zolad.zoominimageview.ZoomInImageView;

public final class ActivityImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fullImageBackBtn;

  /**
   * Typed as the library's ZoomInImageView, so the layout element must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ZoomInImageView fullImageImg;

  @NonNull
  public final Toolbar toolBar;

  private ActivityImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fullImageBackBtn, @NonNull ZoomInImageView fullImageImg,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.fullImageBackBtn = fullImageBackBtn;
    this.fullImageImg = fullImageImg;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the throw with id naming that view. For example, a missing toolBar
    // gives R.id.toolBar even though both earlier views were found.
    missingId: {
      id = R.id.fullImageBackBtn;
      ImageView fullImageBackBtn = rootView.findViewById(id);
      if (fullImageBackBtn == null) {
        break missingId;
      }

      id = R.id.fullImageImg;
      ZoomInImageView fullImageImg = rootView.findViewById(id);
      if (fullImageImg == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityImageViewBinding((ConstraintLayout) rootView, fullImageBackBtn,
          fullImageImg, toolBar);
    }
    // Builds the message from the resource name of the missing id and throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
