/*
 * Gives typed, final access to the views of the item_send_chat layout so callers do not repeat id
 * lookups. Either inflate overload builds the tree from R.layout.item_send_chat and passes its
 * root to bind. bind looks up every required child by id and constructs the holder only when all
 * of them are found. A missing child stops binding with a NullPointerException that names its
 * resource. The root must be a RelativeLayout; it is exposed both by getRoot and by the rlMsgRoot
 * field, and the holder keeps no other state.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSendChatBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind passes this same object again as rlMsgRoot, so the two fields
   * never differ.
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
  public final ImageView ivPhoto;

  @NonNull
  public final FrameLayout playPauseLayout1;

  @NonNull
  public final FrameLayout profileFrame1;

  /**
   * Not found by id: bind casts the root view itself, so this is the same instance that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlMsgRoot;

  @NonNull
  public final RelativeLayout rlPhotoView;

  @NonNull
  public final FrameLayout seekbarLayout1;

  @NonNull
  public final LinearLayoutCompat timeLinear;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind, which has already checked each argument; the
   * constructor only stores references and validates nothing.
   */
  private ItemSendChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView audioIvPause,
      @NonNull ImageView audioIvPlayPause, @NonNull ProgressBar audioLoadingProgress,
      @NonNull TextView audioRunTime, @NonNull SeekBar audioSeekBr,
      @NonNull CircleImageView audioUserImg, @NonNull LottieAnimationView itemReceiveImgLoading,
      @NonNull ImageView ivCheckMark, @NonNull ImageView ivPhoto,
      @NonNull FrameLayout playPauseLayout1, @NonNull FrameLayout profileFrame1,
      @NonNull RelativeLayout rlMsgRoot, @NonNull RelativeLayout rlPhotoView,
      @NonNull FrameLayout seekbarLayout1, @NonNull LinearLayoutCompat timeLinear,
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
    this.timeLinear = timeLinear;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes of the root are not turned into LayoutParams, and the
   * view is attached nowhere, so the caller must add it to a container.
   */
  @NonNull
  public static ItemSendChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so parent only supplies LayoutParams
    // and the returned view is the layout root rather than parent; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.item_send_chat, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception comes after the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemSendChatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id for the error.
    int id;
    missingId: {
      // findViewById searches rootView and all of its descendants. Lookups run in this fixed
      // order, so when several views are missing only the first one is reported. A found view
      // whose class does not match the variable throws ClassCastException instead of the
      // missing-view error.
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
      ImageView ivPhoto = rootView.findViewById(id);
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

      // The root is cast, not searched, so it needs no null check. A root that is not a
      // RelativeLayout throws ClassCastException here, before the later lookups run.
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

      id = R.id.timeLinear;
      LinearLayoutCompat timeLinear = rootView.findViewById(id);
      if (timeLinear == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; rootView is passed twice, once as the
      // root and once as rlMsgRoot.
      return new ItemSendChatBinding((RelativeLayout) rootView, audioIvPause, audioIvPlayPause,
          audioLoadingProgress, audioRunTime, audioSeekBr, audioUserImg, itemReceiveImgLoading,
          ivCheckMark, ivPhoto, playPauseLayout1, profileFrame1, rlMsgRoot, rlPhotoView,
          seekbarLayout1, timeLinear, tvMessage, tvTime);
    }
    // Turns the last id tried into its full resource name. For example, if only tvTime is absent,
    // id still holds R.id.tvTime and the message ends with a name of the form package:id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning a holder with null fields, keeps the @NonNull promise on
    // every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
