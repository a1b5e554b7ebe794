/*
 * Holds typed references to the views of the item_received_audio layout, so callers can reach them
 * without doing their own lookups. An instance comes from either inflate overload, which inflates
 * the layout and hands the result to bind, or from calling bind directly on a view already
 * inflated from that layout. bind looks up each required view by ID in a fixed order and throws a
 * NullPointerException naming the first one that is absent. When every lookup succeeds, bind
 * passes all the references to the private constructor, which stores them in final fields. The
 * root RelativeLayout is also exposed as rlMsgRoot, so that field and getRoot return the same
 * object.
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

public final class ItemReceivedAudioBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same view again in rlMsgRoot.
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
   * Not looked up by ID: bind casts the root view itself, so this is the object getRoot returns.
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

  private ItemReceivedAudioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView audioIvPause,
      @NonNull ImageView audioIvPlayPause, @NonNull ProgressBar audioLoadingProgress,
      @NonNull TextView audioRunTime, @NonNull SeekBar audioSeekBr,
      @NonNull CircleImageView audioUserImg, @NonNull LottieAnimationView itemReceiveImgLoading,
      @NonNull ImageView ivCheckMark, @NonNull AppCompatImageView ivPhoto,
      @NonNull FrameLayout playPauseLayout1, @NonNull FrameLayout profileFrame1,
      @NonNull RelativeLayout rlMsgRoot, @NonNull RelativeLayout rlPhotoView,
      @NonNull FrameLayout seekbarLayout1, @NonNull TextView tvMessage, @NonNull TextView tvTime) {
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

  /**
   * Returns the root stored at construction, which is the view that was inflated or passed to
   * bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemReceivedAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceivedAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because it would then return the parent instead of the
    // inflated layout. Passing parent still lets the root's layout params be built for that
    // container, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_received_audio, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a RelativeLayout, or the casts below throw ClassCastException, and it
   * must contain a view for every required ID.
   */
  @NonNull
  public static ItemReceivedAudioBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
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

      // The root serves as rlMsgRoot, so it needs no lookup or null check.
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

      // This ID and the one for tvTime are read from a different R class than the other lookups,
      // but the lookup and check work the same way.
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

      // Reached only after every lookup has succeeded; the root is passed twice, once as rootView
      // and once as rlMsgRoot.
      return new ItemReceivedAudioBinding((RelativeLayout) rootView, audioIvPause, audioIvPlayPause,
          audioLoadingProgress, audioRunTime, audioSeekBr, audioUserImg, itemReceiveImgLoading,
          ivCheckMark, ivPhoto, playPauseLayout1, profileFrame1, rlMsgRoot, rlPhotoView,
          seekbarLayout1, tvMessage, tvTime);
    }
    // For example, if audio_seekBr is absent, id still holds R.id.audio_seekBr. getResourceName
    // turns it into its full package:type/entry name, and the message reads "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
