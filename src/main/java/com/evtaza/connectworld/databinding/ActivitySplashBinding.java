/*
 * Binds the splash layout: a Lottie loading animation, an image, and the root layout itself
 * exposed a second time as splashBg. inflate creates the tree and passes it to bind, which checks
 * the two looked-up children in order and throws, naming the first one that is absent.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evtaza.connectworld.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loadingLottie;

  /**
   * Refers to the same object as rootView; bind takes it from the root and never searches for it.
   */
  @NonNull
  public final ConstraintLayout splashBg;

  @NonNull
  public final AppCompatImageView splashImg;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingLottie, @NonNull ConstraintLayout splashBg,
      @NonNull AppCompatImageView splashImg) {
    this.rootView = rootView;
    this.loadingLottie = loadingLottie;
    this.splashBg = splashBg;
    this.splashImg = splashImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout root itself, which is what bind
    // expects; attachToParent is honoured afterwards by addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.loadingLottie;
      LottieAnimationView loadingLottie = rootView.findViewById(R.id.loadingLottie);
      if (loadingLottie == null) {
        break missingId;
      }

      // splashBg is the root itself, not a descendant, so there is nothing to look up or
      // null-check. If the root is some other type, this cast throws ClassCastException before any
      // missing-view report.
      ConstraintLayout splashBg = (ConstraintLayout) rootView;

      id = R.id.splashImg;
      AppCompatImageView splashImg = rootView.findViewById(R.id.splashImg);
      if (splashImg == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, loadingLottie, splashBg,
          splashImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
