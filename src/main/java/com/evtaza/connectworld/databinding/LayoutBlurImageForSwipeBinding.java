/*
 * Binds the layout_blur_image_for_swipe tree, a RelativeLayout root with two child views looked up
 * by id. Inflation and binding follow the same path as the other bindings: inflate, optionally add
 * to the parent, then bind, which throws with the missing view's resource name if either child is
 * absent.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.evtaza.connectworld.R;

public final class LayoutBlurImageForSwipeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivLoading;

  /**
   * Holds an SVGAImageView even though the name mentions Lottie.
   */
  @NonNull
  public final SVGAImageView onLoadingLottie;

  private LayoutBlurImageForSwipeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivLoading, @NonNull SVGAImageView onLoadingLottie) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.onLoadingLottie = onLoadingLottie;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlurImageForSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back without a parent, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlurImageForSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call and is done by addView, so bind receives the
    // new root. A null parent with a true flag throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_blur_image_for_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlurImageForSwipeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivLoading;
      AppCompatImageView ivLoading = rootView.findViewById(R.id.ivLoading);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.onLoadingLottie;
      SVGAImageView onLoadingLottie = rootView.findViewById(R.id.onLoadingLottie);
      if (onLoadingLottie == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound view is a RelativeLayout.
      return new LayoutBlurImageForSwipeBinding((RelativeLayout) rootView, ivLoading,
          onLoadingLottie);
    }
    // Reached only by a break, with id set to R.id.ivLoading or R.id.onLoadingLottie, whichever
    // was checked first and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
