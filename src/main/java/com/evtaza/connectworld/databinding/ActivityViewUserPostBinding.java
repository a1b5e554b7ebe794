/*
 * Holds typed references to every view with an id that the post-viewing screen needs, so callers
 * reach them as fields instead of searching the view tree themselves. Control runs from either
 * inflate overload, which builds the tree from R.layout.activity_view_user_post, into bind, which
 * looks up each of the nineteen ids in turn and passes the results to the private constructor. If
 * any id is absent, bind stops at the first one and throws, so a constructed instance never holds
 * a null field. The only state is the set of final fields fixed at construction.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding lets generic code get the top view through getRoot without knowing this
 * class.
 */
public final class ActivityViewUserPostBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, exposed only through getRoot; bind casts it to
   * ConstraintLayout, so a root of another class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView audioIndicateImage;

  @NonNull
  public final CardView callButton;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final ConstraintLayout constraintLayoutThree;

  @NonNull
  public final ConstraintLayout constraintLayoutTwo;

  @NonNull
  public final ConstraintLayout constraintLayoutTwo1;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final TextView lastMinAgo;

  @NonNull
  public final LottieAnimationView likeHeartAnimation;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final VideoView postVideo;

  @NonNull
  public final ImageView postviewCloseBtn;

  @NonNull
  public final ImageView startPlaying;

  @NonNull
  public final ImageView stopPlaying;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CircleImageView userPic;

  @NonNull
  public final AppCompatImageView userPostReportBtn;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it just stores them.
   */
  private ActivityViewUserPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView audioIndicateImage, @NonNull CardView callButton,
      @NonNull ConstraintLayout constraintLayoutOne, @NonNull ConstraintLayout constraintLayoutThree,
      @NonNull ConstraintLayout constraintLayoutTwo, @NonNull ConstraintLayout constraintLayoutTwo1,
      @NonNull TextView description, @NonNull ImageView heart, @NonNull TextView lastMinAgo,
      @NonNull LottieAnimationView likeHeartAnimation, @NonNull LottieAnimationView loadingLottie,
      @NonNull ImageView postImage, @NonNull VideoView postVideo, @NonNull ImageView postviewCloseBtn,
      @NonNull ImageView startPlaying, @NonNull ImageView stopPlaying, @NonNull TextView userName,
      @NonNull CircleImageView userPic, @NonNull AppCompatImageView userPostReportBtn) {
    this.rootView = rootView;
    this.audioIndicateImage = audioIndicateImage;
    this.callButton = callButton;
    this.constraintLayoutOne = constraintLayoutOne;
    this.constraintLayoutThree = constraintLayoutThree;
    this.constraintLayoutTwo = constraintLayoutTwo;
    this.constraintLayoutTwo1 = constraintLayoutTwo1;
    this.description = description;
    this.heart = heart;
    this.lastMinAgo = lastMinAgo;
    this.likeHeartAnimation = likeHeartAnimation;
    this.loadingLottie = loadingLottie;
    this.postImage = postImage;
    this.postVideo = postVideo;
    this.postviewCloseBtn = postviewCloseBtn;
    this.startPlaying = startPlaying;
    this.stopPlaying = stopPlaying;
    this.userName = userName;
    this.userPic = userPic;
    this.userPostReportBtn = userPostReportBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build layout params from,
   * so the caller must supply them when adding the root later.
   */
  @NonNull
  public static ActivityViewUserPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewUserPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // always deferred with false and done by hand below.
    View root = inflater.inflate(R.layout.activity_view_user_post, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps the same root whether or not it was attached.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, such as one an activity set from this layout; lookups run
   * in field order and the first missing id ends the search.
   */
  @NonNull
  public static ActivityViewUserPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break leaves this block and skips the return, so reaching the code after the block
    // means id still holds the id that was not found.
    missingId: {
      id = R.id.audioIndicateImage;
      // Each cast assumes the view with this id has the declared class; a view of another class
      // throws ClassCastException here rather than being reported as missing.
      LottieAnimationView audioIndicateImage = (LottieAnimationView) rootView.findViewById(id);
      if (audioIndicateImage == null) {
        break missingId;
      }

      id = R.id.callButton;
      CardView callButton = (CardView) rootView.findViewById(id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.constraintLayoutOne;
      ConstraintLayout constraintLayoutOne = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = R.id.constraintLayoutThree;
      ConstraintLayout constraintLayoutThree = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayoutThree == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTwo;
      ConstraintLayout constraintLayoutTwo = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayoutTwo == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTwo1;
      ConstraintLayout constraintLayoutTwo1 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayoutTwo1 == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.heart;
      ImageView heart = (ImageView) rootView.findViewById(id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.lastMinAgo;
      TextView lastMinAgo = (TextView) rootView.findViewById(id);
      if (lastMinAgo == null) {
        break missingId;
      }

      id = R.id.likeHeartAnimation;
      LottieAnimationView likeHeartAnimation = (LottieAnimationView) rootView.findViewById(id);
      if (likeHeartAnimation == null) {
        break missingId;
      }

      id = R.id.loadingLottie;
      LottieAnimationView loadingLottie = (LottieAnimationView) rootView.findViewById(id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.postImage;
      ImageView postImage = (ImageView) rootView.findViewById(id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.postVideo;
      VideoView postVideo = (VideoView) rootView.findViewById(id);
      if (postVideo == null) {
        break missingId;
      }

      id = R.id.postviewCloseBtn;
      ImageView postviewCloseBtn = (ImageView) rootView.findViewById(id);
      if (postviewCloseBtn == null) {
        break missingId;
      }

      id = R.id.startPlaying;
      ImageView startPlaying = (ImageView) rootView.findViewById(id);
      if (startPlaying == null) {
        break missingId;
      }

      id = R.id.stopPlaying;
      ImageView stopPlaying = (ImageView) rootView.findViewById(id);
      if (stopPlaying == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPic;
      CircleImageView userPic = (CircleImageView) rootView.findViewById(id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.userPostReportBtn;
      AppCompatImageView userPostReportBtn = (AppCompatImageView) rootView.findViewById(id);
      if (userPostReportBtn == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, so every argument is non-null.
      return new ActivityViewUserPostBinding((ConstraintLayout) rootView, audioIndicateImage,
          callButton, constraintLayoutOne, constraintLayoutThree, constraintLayoutTwo,
          constraintLayoutTwo1, description, heart, lastMinAgo, likeHeartAnimation, loadingLottie,
          postImage, postVideo, postviewCloseBtn, startPlaying, stopPlaying, userName, userPic,
          userPostReportBtn);
    }
    // For example, if heart is absent, the seven lookups before it succeed, id is R.id.heart, and
    // getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here with the view named, instead of as a later null dereference in the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
