/*
 * Holds typed references to the views of the live_end_layout resource: a ConstraintLayout root
 * with text views, image views, guidelines, nested layouts and two Lottie animations. Both inflate
 * methods build the view tree and pass it to bind. bind looks up each child by resource ID and
 * only then calls the private constructor, so every instance has all of its references set. The
 * fields are public and final, so callers read views straight from the binding and never search
 * the tree again.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private.
 */
public final class LiveEndLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat categoryLinear;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ConstraintLayout imageConstraint;

  @NonNull
  public final AppCompatTextView liveEndAge;

  @NonNull
  public final AppCompatTextView liveEndAudience;

  @NonNull
  public final AppCompatImageView liveEndCloseImg;

  @NonNull
  public final AppCompatTextView liveEndDuration;

  @NonNull
  public final AppCompatImageView liveEndFollowBtn;

  @NonNull
  public final AppCompatTextView liveEndLanguage;

  @NonNull
  public final ConstraintLayout liveEndLayout;

  @NonNull
  public final ConstraintLayout liveEndLayoutDetails;

  @NonNull
  public final AppCompatTextView liveEndLevel;

  @NonNull
  public final AppCompatTextView liveEndLocation;

  @NonNull
  public final AppCompatTextView liveEndName;

  @NonNull
  public final AppCompatTextView liveEndStatus;

  @NonNull
  public final CircleImageView liveEndUserImg;

  @NonNull
  public final ConstraintLayout liveendbottomConstraint;

  @NonNull
  public final LottieAnimationView liveswipeUpLottie;

  @NonNull
  public final LottieAnimationView swipeUpHandLottie;

  /**
   * Only stores references. bind, its sole caller, has already checked that each one is non-null.
   */
  private LiveEndLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat categoryLinear, @NonNull Guideline guideLeft,
      @NonNull Guideline guideRight, @NonNull ConstraintLayout imageConstraint,
      @NonNull AppCompatTextView liveEndAge, @NonNull AppCompatTextView liveEndAudience,
      @NonNull AppCompatImageView liveEndCloseImg, @NonNull AppCompatTextView liveEndDuration,
      @NonNull AppCompatImageView liveEndFollowBtn, @NonNull AppCompatTextView liveEndLanguage,
      @NonNull ConstraintLayout liveEndLayout, @NonNull ConstraintLayout liveEndLayoutDetails,
      @NonNull AppCompatTextView liveEndLevel, @NonNull AppCompatTextView liveEndLocation,
      @NonNull AppCompatTextView liveEndName, @NonNull AppCompatTextView liveEndStatus,
      @NonNull CircleImageView liveEndUserImg, @NonNull ConstraintLayout liveendbottomConstraint,
      @NonNull LottieAnimationView liveswipeUpLottie,
      @NonNull LottieAnimationView swipeUpHandLottie) {
    this.rootView = rootView;
    this.categoryLinear = categoryLinear;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.imageConstraint = imageConstraint;
    this.liveEndAge = liveEndAge;
    this.liveEndAudience = liveEndAudience;
    this.liveEndCloseImg = liveEndCloseImg;
    this.liveEndDuration = liveEndDuration;
    this.liveEndFollowBtn = liveEndFollowBtn;
    this.liveEndLanguage = liveEndLanguage;
    this.liveEndLayout = liveEndLayout;
    this.liveEndLayoutDetails = liveEndLayoutDetails;
    this.liveEndLevel = liveEndLevel;
    this.liveEndLocation = liveEndLocation;
    this.liveEndName = liveEndName;
    this.liveEndStatus = liveEndStatus;
    this.liveEndUserImg = liveEndUserImg;
    this.liveendbottomConstraint = liveendbottomConstraint;
    this.liveswipeUpLottie = liveswipeUpLottie;
    this.swipeUpHandLottie = swipeUpHandLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveEndLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // for the parent's type, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.live_end_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static LiveEndLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block gives every failed lookup one shared exit. Reaching the return inside it
    // means all lookups succeeded.
    missingId: {
      id = R.id.categoryLinear;
      // The cast relies on the XML. If a view with this ID exists but has another class, a
      // ClassCastException is thrown here instead of the missing-view exception.
      LinearLayoutCompat categoryLinear = (LinearLayoutCompat) rootView.findViewById(id);
      if (categoryLinear == null) {
        break missingId;
      }

      id = R.id.guideLeft;
      Guideline guideLeft = (Guideline) rootView.findViewById(id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guideRight;
      Guideline guideRight = (Guideline) rootView.findViewById(id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.imageConstraint;
      ConstraintLayout imageConstraint = (ConstraintLayout) rootView.findViewById(id);
      if (imageConstraint == null) {
        break missingId;
      }

      id = R.id.liveEndAge;
      AppCompatTextView liveEndAge = (AppCompatTextView) rootView.findViewById(id);
      if (liveEndAge == null) {
        break missingId;
      }

      id = R.id.liveEndAudience;
      AppCompatTextView liveEndAudience = (AppCompatTextView) rootView.findViewById(id);
      if (liveEndAudience == null) {
        break missingId;
      }

      id = R.id.liveEndCloseImg;
      AppCompatImageView liveEndCloseImg = (AppCompatImageView) rootView.findViewById(id);
      if (liveEndCloseImg == null) {
        break missingId;
      }

      id = R.id.liveEndDuration;
      AppCompatTextView liveEndDuration = (AppCompatTextView) rootView.findViewById(id);
      if (liveEndDuration == null) {
        break missingId;
      }

      id = R.id.liveEndFollowBtn;
      AppCompatImageView liveEndFollowBtn = (AppCompatImageView) rootView.findViewById(id);
      if (liveEndFollowBtn == null) {
        break missingId;
      }

      id = R.id.liveEndLanguage;
      AppCompatTextView liveEndLanguage = (AppCompatTextView) rootView.findViewById(id);
      if (liveEndLanguage == null) {
        break missingId;
      }

      // The root serves as liveEndLayout, so there is no lookup and id is not updated. If rootView
      // is not a ConstraintLayout, this cast throws a ClassCastException before
      // liveEndLayoutDetails is checked.
      ConstraintLayout liveEndLayout = (ConstraintLayout) rootView;

      id = R.id.liveEndLayoutDetails;
      ConstraintLayout liveEndLayoutDetails = (ConstraintLayout) rootView.findViewById(id);
      if (liveEndLayoutDetails == null) {
        break missingId;
      }

      id = R.id.liveEndLevel;
      AppCompatTextView liveEndLevel = (AppCompatTextView) rootView.findViewById(id);
      if (liveEndLevel == null) {
        break missingId;
      }

      id = R.id.liveEndLocation;
      AppCompatTextView liveEndLocation = (AppCompatTextView) rootView.findViewById(id);
      if (liveEndLocation == null) {
        break missingId;
      }

      id = R.id.liveEndName;
      AppCompatTextView liveEndName = (AppCompatTextView) rootView.findViewById(id);
      if (liveEndName == null) {
        break missingId;
      }

      id = R.id.liveEndStatus;
      AppCompatTextView liveEndStatus = (AppCompatTextView) rootView.findViewById(id);
      if (liveEndStatus == null) {
        break missingId;
      }

      id = R.id.liveEndUserImg;
      CircleImageView liveEndUserImg = (CircleImageView) rootView.findViewById(id);
      if (liveEndUserImg == null) {
        break missingId;
      }

      id = R.id.liveendbottomConstraint;
      ConstraintLayout liveendbottomConstraint = (ConstraintLayout) rootView.findViewById(id);
      if (liveendbottomConstraint == null) {
        break missingId;
      }

      id = R.id.liveswipeUpLottie;
      LottieAnimationView liveswipeUpLottie = (LottieAnimationView) rootView.findViewById(id);
      if (liveswipeUpLottie == null) {
        break missingId;
      }

      id = R.id.swipeUpHandLottie;
      LottieAnimationView swipeUpHandLottie = (LottieAnimationView) rootView.findViewById(id);
      if (swipeUpHandLottie == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so both that field and liveEndLayout refer
      // to the same view.
      return new LiveEndLayoutBinding((ConstraintLayout) rootView, categoryLinear, guideLeft,
          guideRight, imageConstraint, liveEndAge, liveEndAudience, liveEndCloseImg,
          liveEndDuration, liveEndFollowBtn, liveEndLanguage, liveEndLayout, liveEndLayoutDetails,
          liveEndLevel, liveEndLocation, liveEndName, liveEndStatus, liveEndUserImg,
          liveendbottomConstraint, liveswipeUpLottie, swipeUpHandLottie);
    }
    // getResourceName returns the package:type/entry form. A missing guideLeft therefore gives a
    // message ending in ":id/guideLeft".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
