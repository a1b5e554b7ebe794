/*
 * Binds the video-call request layout and exposes ten of its children as final fields: three
 * linear layouts, two Lottie animations, an image, a circular image and three text views. inflate
 * builds the view tree and passes it to bind. bind looks the children up in declaration order and
 * either builds the binding or throws a NullPointerException that names the first missing view.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances exist only through inflate or bind, because the constructor is private, so every field
 * is non-null once construction succeeds.
 */
public final class ActivityRequestVideoCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final LottieAnimationView leftlottie;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final LinearLayout requestAttenBtn;

  @NonNull
  public final AppCompatImageView requestCallBackImg;

  @NonNull
  public final TextView requestCallBio;

  @NonNull
  public final CircleImageView requestCallImg;

  @NonNull
  public final TextView requestCallName;

  @NonNull
  public final TextView requestCallTxt;

  @NonNull
  public final LinearLayout requestDeclineBtn;

  /**
   * Takes the root and the ten children in the order bind finds them. Several parameters share a
   * type, such as the three TextViews, so swapping two arguments would still compile and silently
   * bind the wrong views.
   */
  private ActivityRequestVideoCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLinear, @NonNull LottieAnimationView leftlottie,
      @NonNull LottieAnimationView lottie, @NonNull LinearLayout requestAttenBtn,
      @NonNull AppCompatImageView requestCallBackImg, @NonNull TextView requestCallBio,
      @NonNull CircleImageView requestCallImg, @NonNull TextView requestCallName,
      @NonNull TextView requestCallTxt, @NonNull LinearLayout requestDeclineBtn) {
    this.rootView = rootView;
    this.bottomLinear = bottomLinear;
    this.leftlottie = leftlottie;
    this.lottie = lottie;
    this.requestAttenBtn = requestAttenBtn;
    this.requestCallBackImg = requestCallBackImg;
    this.requestCallBio = requestCallBio;
    this.requestCallImg = requestCallImg;
    this.requestCallName = requestCallName;
    this.requestCallTxt = requestCallTxt;
    this.requestDeclineBtn = requestDeclineBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_request_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestVideoCallBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // If, say, requestCallImg is absent, the six earlier checks pass and id is left at
    // R.id.requestCallImg. The break then skips the constructor, the exception names that view,
    // and the three later views are never looked up.
    missingId: {
      id = R.id.bottomLinear;
      LinearLayout bottomLinear = rootView.findViewById(R.id.bottomLinear);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.leftlottie;
      LottieAnimationView leftlottie = rootView.findViewById(R.id.leftlottie);
      if (leftlottie == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = rootView.findViewById(R.id.lottie);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.requestAttenBtn;
      LinearLayout requestAttenBtn = rootView.findViewById(R.id.requestAttenBtn);
      if (requestAttenBtn == null) {
        break missingId;
      }

      id = R.id.requestCallBackImg;
      AppCompatImageView requestCallBackImg = rootView.findViewById(R.id.requestCallBackImg);
      if (requestCallBackImg == null) {
        break missingId;
      }

      id = R.id.requestCallBio;
      TextView requestCallBio = rootView.findViewById(R.id.requestCallBio);
      if (requestCallBio == null) {
        break missingId;
      }

      id = R.id.requestCallImg;
      CircleImageView requestCallImg = rootView.findViewById(R.id.requestCallImg);
      if (requestCallImg == null) {
        break missingId;
      }

      id = R.id.requestCallName;
      TextView requestCallName = rootView.findViewById(R.id.requestCallName);
      if (requestCallName == null) {
        break missingId;
      }

      id = R.id.requestCallTxt;
      TextView requestCallTxt = rootView.findViewById(R.id.requestCallTxt);
      if (requestCallTxt == null) {
        break missingId;
      }

      id = R.id.requestDeclineBtn;
      LinearLayout requestDeclineBtn = rootView.findViewById(R.id.requestDeclineBtn);
      if (requestDeclineBtn == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityRequestVideoCallBinding((ConstraintLayout) rootView, bottomLinear,
          leftlottie, lottie, requestAttenBtn, requestCallBackImg, requestCallBio, requestCallImg,
          requestCallName, requestCallTxt, requestDeclineBtn);
    }
    // The name is resolved only on the failure path, so a successful bind never queries Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
