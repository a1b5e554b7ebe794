/*
 * Holds direct references to the views of the item_received_image layout so a caller can reach
 * them without further lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up each required child by ID and throws a NullPointerException naming the first
 * one not found; otherwise it passes them all to the private constructor. The fields are final and
 * set once, so an instance stays tied to the one view tree it was bound to.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemReceivedImageBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the same object in rlMsgRoot as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView audioIvPause;

  @NonNull
  public final ImageView audioIvPlayPause;

  @NonNull
  public final ProgressBar audioLoadingProgress;

  @NonNull
  public final TextView audioRunTime;

  @NonNull
  public final SeekBar audioSeekBr;

  @NonNull
  public final CircleImageView audioUserImg;

  @NonNull
  public final LottieAnimationView itemReceiveImgLoading;

  @NonNull
  public final ImageView ivCheckMark;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final FrameLayout playPauseLayout1;

  @NonNull
  public final FrameLayout profileFrame1;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlMsgRoot;

  @NonNull
  public final RelativeLayout rlPhotoView;

  @NonNull
  public final FrameLayout seekbarLayout1;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to create an instance; it stores each reference as given
   * without checking it, relying on bind having rejected nulls first.
   */
  private ItemReceivedImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView audioIvPause, @NonNull ImageView audioIvPlayPause,
      @NonNull ProgressBar audioLoadingProgress, @NonNull TextView audioRunTime,
      @NonNull SeekBar audioSeekBr, @NonNull CircleImageView audioUserImg,
      @NonNull LottieAnimationView itemReceiveImgLoading, @NonNull ImageView ivCheckMark,
      @NonNull AppCompatImageView ivPhoto, @NonNull FrameLayout playPauseLayout1,
      @NonNull FrameLayout profileFrame1, @NonNull RelativeLayout rlMsgRoot,
      @NonNull RelativeLayout rlPhotoView, @NonNull FrameLayout seekbarLayout1,
      @NonNull TextView tvMessage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.audioIvPause = audioIvPause;
    this.audioIvPlayPause = audioIvPlayPause;
    this.audioLoadingProgress = audioLoadingProgress;
    this.audioRunTime = audioRunTime;
    this.audioSeekBr = audioSeekBr;
    this.audioUserImg = audioUserImg;
    this.itemReceiveImgLoading = itemReceiveImgLoading;
    this.ivCheckMark = ivCheckMark;
    this.ivPhoto = ivPhoto;
    this.playPauseLayout1 = playPauseLayout1;
    this.profileFrame1 = profileFrame1;
    this.rlMsgRoot = rlMsgRoot;
    this.rlPhotoView = rlPhotoView;
    this.seekbarLayout1 = seekbarLayout1;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemReceivedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceivedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only lets the inflater derive the root's layout
    // parameters, and the returned View is the layout root itself rather than parent; that root is
    // what bind expects.
    View root = inflater.inflate(R.layout.item_received_image, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, parent must not be null
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs the root of an item_received_image tree, which must be a RelativeLayout. Checks are made
   * in field order: with audio_ivPause present and audio_ivPlayPause absent, the block stops at
   * the second check and reports audio_ivPlayPause, even if later views are also missing.
   */
  @NonNull
  public static ItemReceivedImageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.audio_ivPause;
      ImageView audioIvPause = rootView.findViewById(id);
      if (audioIvPause == null) {
        break missingId;
      }

      id = R.id.audio_ivPlayPause;
      ImageView audioIvPlayPause = rootView.findViewById(id);
      if (audioIvPlayPause == null) {
        break missingId;
      }

      id = R.id.audioLoadingProgress;
      ProgressBar audioLoadingProgress = rootView.findViewById(id);
      if (audioLoadingProgress == null) {
        break missingId;
      }

      id = R.id.audio_runTime;
      TextView audioRunTime = rootView.findViewById(id);
      if (audioRunTime == null) {
        break missingId;
      }

      id = R.id.audio_seekBr;
      SeekBar audioSeekBr = rootView.findViewById(id);
      if (audioSeekBr == null) {
        break missingId;
      }

      id = R.id.audio_userImg;
      CircleImageView audioUserImg = rootView.findViewById(id);
      if (audioUserImg == null) {
        break missingId;
      }

      id = R.id.item_receive_imgLoading;
      LottieAnimationView itemReceiveImgLoading = rootView.findViewById(id);
      if (itemReceiveImgLoading == null) {
        break missingId;
      }

      id = R.id.ivCheckMark;
      ImageView ivCheckMark = rootView.findViewById(id);
      if (ivCheckMark == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      AppCompatImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.play_pause_layout1;
      FrameLayout playPauseLayout1 = rootView.findViewById(id);
      if (playPauseLayout1 == null) {
        break missingId;
      }

      id = R.id.profileFrame1;
      FrameLayout profileFrame1 = rootView.findViewById(id);
      if (profileFrame1 == null) {
        break missingId;
      }

      // The root is reused as rlMsgRoot with no lookup or null check; a root that is not a
      // RelativeLayout fails here with a ClassCastException rather than the missing-view message.
      RelativeLayout rlMsgRoot = (RelativeLayout) rootView;

      id = R.id.rlPhotoView;
      RelativeLayout rlPhotoView = rootView.findViewById(id);
      if (rlPhotoView == null) {
        break missingId;
      }

      id = R.id.seekbar_layout1;
      FrameLayout seekbarLayout1 = rootView.findViewById(id);
      if (seekbarLayout1 == null) {
        break missingId;
      }

      id = com.figure.livefriends.R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = com.figure.livefriends.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemReceivedImageBinding((RelativeLayout) rootView, audioIvPause, audioIvPlayPause,
          audioLoadingProgress, audioRunTime, audioSeekBr, audioUserImg, itemReceiveImgLoading,
          ivCheckMark, ivPhoto, playPauseLayout1, profileFrame1, rlMsgRoot, rlPhotoView,
          seekbarLayout1, tvMessage, tvTime);
    }
    // Turns the numeric ID into its full resource name of the form package:id/entry so the message
    // names the view, for example ending in id/audio_ivPlayPause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
