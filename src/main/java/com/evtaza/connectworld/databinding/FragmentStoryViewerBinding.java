/*
 * Binds the story viewer layout's nineteen views to typed fields. They cover story progress, image
 * and video display, the user header and audio indicators. Unlike the other bindings here, the
 * root is a plain View and inflation requires a parent: inflate adds the layout's content into
 * that parent and then binds the parent itself, so getRoot returns the caller's container. bind
 * looks up each view by id in a fixed order and throws naming the first missing one, so a binding
 * exists only when all nineteen were found.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.animUtils.RippleView;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.shts.android.storiesprogressview.StoriesProgressView;

public final class FragmentStoryViewerBinding implements ViewBinding {
  /**
   * Whatever View was passed to bind. After inflate, this is the caller's parent container rather
   * than a view created by inflation, and no cast is applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView audioIndicate;

  @NonNull
  public final CircleImageView audioUserImg;

  @NonNull
  public final LottieAnimationView imageLoading;

  @NonNull
  public final AppCompatImageView imageViewMain;

  /**
   * reverse and skip are typed as plain View, so a view of any class with these ids satisfies
   * bind.
   */
  @NonNull
  public final View reverse;

  @NonNull
  public final RippleView rippleFacebookLoginLayout;

  @NonNull
  public final View skip;

  @NonNull
  public final ProgressBar spinnerVideoDetails;

  @NonNull
  public final StoriesProgressView stories;

  @NonNull
  public final AppCompatTextView storiesCallRateTxt;

  @NonNull
  public final ConstraintLayout storiesConstraint;

  @NonNull
  public final TextView storiesLastSeen;

  @NonNull
  public final LinearLayoutCompat storiesProfileBtn;

  @NonNull
  public final CircleImageView storiesUserImage;

  @NonNull
  public final TextView storiesUserName;

  @NonNull
  public final ConstraintLayout storyConstraintLayout;

  @NonNull
  public final Toolbar storyViewerReportBtn;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  @NonNull
  public final PlayerView videoFullScreenPlayer;

  /**
   * Private, so instances come only from bind once every one of the nineteen views has been found.
   */
  private FragmentStoryViewerBinding(@NonNull View rootView,
      @NonNull LottieAnimationView audioIndicate, @NonNull CircleImageView audioUserImg,
      @NonNull LottieAnimationView imageLoading, @NonNull AppCompatImageView imageViewMain,
      @NonNull View reverse, @NonNull RippleView rippleFacebookLoginLayout, @NonNull View skip,
      @NonNull ProgressBar spinnerVideoDetails, @NonNull StoriesProgressView stories,
      @NonNull AppCompatTextView storiesCallRateTxt,
      @NonNull ConstraintLayout storiesConstraint, @NonNull TextView storiesLastSeen,
      @NonNull LinearLayoutCompat storiesProfileBtn,
      @NonNull CircleImageView storiesUserImage, @NonNull TextView storiesUserName,
      @NonNull ConstraintLayout storyConstraintLayout, @NonNull Toolbar storyViewerReportBtn,
      @NonNull AppCompatImageView thumbnailImage, @NonNull PlayerView videoFullScreenPlayer) {
    this.rootView = rootView;
    this.audioIndicate = audioIndicate;
    this.audioUserImg = audioUserImg;
    this.imageLoading = imageLoading;
    this.imageViewMain = imageViewMain;
    this.reverse = reverse;
    this.rippleFacebookLoginLayout = rippleFacebookLoginLayout;
    this.skip = skip;
    this.spinnerVideoDetails = spinnerVideoDetails;
    this.stories = stories;
    this.storiesCallRateTxt = storiesCallRateTxt;
    this.storiesConstraint = storiesConstraint;
    this.storiesLastSeen = storiesLastSeen;
    this.storiesProfileBtn = storiesProfileBtn;
    this.storiesUserImage = storiesUserImage;
    this.storiesUserName = storiesUserName;
    this.storyConstraintLayout = storyConstraintLayout;
    this.storyViewerReportBtn = storyViewerReportBtn;
    this.thumbnailImage = thumbnailImage;
    this.videoFullScreenPlayer = videoFullScreenPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no variant without a parent and no attach flag. The two-argument
   * LayoutInflater.inflate attaches to a non-null root, so the content always ends up inside
   * parent.
   */
  @NonNull
  public static FragmentStoryViewerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before anything is inflated, so nothing is added when no
    // container is supplied.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this call adds the inflated views to parent and returns parent, so the
    // return value is not needed.
    inflater.inflate(R.layout.fragment_story_viewer, parent);
    // Binds parent, so the lookups search everything under it, including children it held before
    // this inflation; findViewById returns the first match it reaches when ids repeat.
    return bind(parent);
  }

  @NonNull
  public static FragmentStoryViewerBinding bind(@NonNull View rootView) {
    // Set before each search and read after the block, so it always holds the id of the lookup
    // that failed.
    int id;
    missingId: {
      // Lookups run in field order: if audioUserImg and stories are both absent, only audioUserImg
      // is reported.
      id = R.id.audioIndicate;
      LottieAnimationView audioIndicate = rootView.findViewById(id);
      if (audioIndicate == null) {
        break missingId;
      }

      id = R.id.audioUserImg;
      CircleImageView audioUserImg = rootView.findViewById(id);
      if (audioUserImg == null) {
        break missingId;
      }

      id = R.id.imageLoading;
      LottieAnimationView imageLoading = rootView.findViewById(id);
      if (imageLoading == null) {
        break missingId;
      }

      id = R.id.imageViewMain;
      AppCompatImageView imageViewMain = rootView.findViewById(id);
      if (imageViewMain == null) {
        break missingId;
      }

      id = R.id.reverse;
      View reverse = rootView.findViewById(id);
      if (reverse == null) {
        break missingId;
      }

      id = R.id.rippleFacebookLoginLayout;
      RippleView rippleFacebookLoginLayout = rootView.findViewById(id);
      if (rippleFacebookLoginLayout == null) {
        break missingId;
      }

      id = R.id.skip;
      View skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.spinnerVideoDetails;
      ProgressBar spinnerVideoDetails = rootView.findViewById(id);
      if (spinnerVideoDetails == null) {
        break missingId;
      }

      // StoriesProgressView comes from a library; a view with id stories of any other class fails
      // here with ClassCastException.
      id = R.id.stories;
      StoriesProgressView stories = rootView.findViewById(id);
      if (stories == null) {
        break missingId;
      }

      id = R.id.storiesCallRateTxt;
      AppCompatTextView storiesCallRateTxt = rootView.findViewById(id);
      if (storiesCallRateTxt == null) {
        break missingId;
      }

      id = R.id.storiesConstraint;
      ConstraintLayout storiesConstraint = rootView.findViewById(id);
      if (storiesConstraint == null) {
        break missingId;
      }

      id = R.id.storiesLastSeen;
      TextView storiesLastSeen = rootView.findViewById(id);
      if (storiesLastSeen == null) {
        break missingId;
      }

      id = R.id.storiesProfileBtn;
      LinearLayoutCompat storiesProfileBtn = rootView.findViewById(id);
      if (storiesProfileBtn == null) {
        break missingId;
      }

      id = R.id.storiesUserImage;
      CircleImageView storiesUserImage = rootView.findViewById(id);
      if (storiesUserImage == null) {
        break missingId;
      }

      id = R.id.storiesUserName;
      TextView storiesUserName = rootView.findViewById(id);
      if (storiesUserName == null) {
        break missingId;
      }

      id = R.id.storyConstraintLayout;
      ConstraintLayout storyConstraintLayout = rootView.findViewById(id);
      if (storyConstraintLayout == null) {
        break missingId;
      }

      id = R.id.storyViewerReportBtn;
      Toolbar storyViewerReportBtn = rootView.findViewById(id);
      if (storyViewerReportBtn == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      AppCompatImageView thumbnailImage = rootView.findViewById(id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all nineteen ids resolved to views of
      // the expected classes.
      id = R.id.videoFullScreenPlayer;
      PlayerView videoFullScreenPlayer = rootView.findViewById(id);
      if (videoFullScreenPlayer == null) {
        break missingId;
      }

      // No cast is needed because the root field is a plain View, so bind accepts any view whose
      // subtree contains all nineteen ids.
      return new FragmentStoryViewerBinding(rootView, audioIndicate, audioUserImg, imageLoading,
          imageViewMain, reverse, rippleFacebookLoginLayout, skip, spinnerVideoDetails, stories,
          storiesCallRateTxt, storiesConstraint, storiesLastSeen, storiesProfileBtn,
          storiesUserImage, storiesUserName, storyConstraintLayout, storyViewerReportBtn,
          thumbnailImage, videoFullScreenPlayer);
    }
    // Resolves the failing id to its package:type/entry name, e.g. a name ending in
    // id/videoFullScreenPlayer when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
