/*
 * Gives typed access to the views of the item_received_chat layout. It has the same audio controls
 * as the received-audio item plus a msgLinear container, and ivPhoto here is a plain ImageView.
 * Either inflate overload inflates the layout and then calls bind, and bind can also be used alone
 * on a view already inflated from this layout. bind resolves the views by ID one after another,
 * stops at the first ID it cannot find and throws a NullPointerException naming it. Otherwise it
 * builds the instance through the private constructor, whose final fields hold every reference,
 * with the root stored both as rootView and as rlMsgRoot.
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

public final class ItemReceivedChatBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same object as rlMsgRoot.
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

  /**
   * Found by ID like the other children; bind throws if the layout lacks it.
   */
  @NonNull
  public final LinearLayoutCompat msgLinear;

  @NonNull
  public final FrameLayout playPauseLayout1;

  @NonNull
  public final FrameLayout profileFrame1;

  /**
   * Set from the root view by a cast rather than by an ID lookup.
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

  private ItemReceivedChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView audioIvPause,
      @NonNull ImageView audioIvPlayPause, @NonNull ProgressBar audioLoadingProgress,
      @NonNull TextView audioRunTime, @NonNull SeekBar audioSeekBr,
      @NonNull CircleImageView audioUserImg, @NonNull LottieAnimationView itemReceiveImgLoading,
      @NonNull ImageView ivCheckMark, @NonNull ImageView ivPhoto,
      @NonNull LinearLayoutCompat msgLinear, @NonNull FrameLayout playPauseLayout1,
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
    this.msgLinear = msgLinear;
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
   * Shortcut for the three-argument overload with no parent, so nothing is attached and no parent
   * layout params apply.
   */
  @NonNull
  public static ItemReceivedChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceivedChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: with true, the inflater would return the parent rather than the
    // layout root, and bind would then search the wrong view. Passing parent still sizes the
    // root's layout params for it.
    View root = inflater.inflate(R.layout.item_received_chat, parent, false);
    // addView is called on parent, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated from item_received_chat. Its root must be a RelativeLayout or the cast
   * throws ClassCastException, and each required child must be present.
   */
  @NonNull
  public static ItemReceivedChatBinding bind(@NonNull View rootView) {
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
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Checked between ivPhoto and play_pause_layout1, so if several views are missing, the
      // earlier ones in this order are reported first.
      id = R.id.msgLinear;
      LinearLayoutCompat msgLinear = rootView.findViewById(id);
      if (msgLinear == null) {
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

      // The root is reused as rlMsgRoot without a lookup, so this step cannot fail.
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

      // tvMessage and tvTime use IDs from another R class than the rest of the lookups.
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

      // Only reached when none of the lookups returned null.
      return new ItemReceivedChatBinding((RelativeLayout) rootView, audioIvPause, audioIvPlayPause,
          audioLoadingProgress, audioRunTime, audioSeekBr, audioUserImg, itemReceiveImgLoading,
          ivCheckMark, ivPhoto, msgLinear, playPauseLayout1, profileFrame1, rlMsgRoot, rlPhotoView,
          seekbarLayout1, tvMessage, tvTime);
    }
    // For example, a missing msgLinear leaves id equal to R.id.msgLinear. The exception message is
    // then "Missing required view with ID: " plus the resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
