/*
 * Binds the views of the activity_zego_on_going layout to typed final fields, so callers reach
 * each view without repeating lookups. Callers get an instance from inflate, which builds the view
 * tree and passes its root to bind, or they call bind on a tree inflated elsewhere. bind looks up
 * every required id under the root in a fixed order. It stops at the first id it cannot find and
 * throws; otherwise it passes all the found views to the private constructor. Once built, the
 * instance only holds references and never searches the tree again, so a view later removed from
 * the tree stays referenced here.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.gift.ui.GiftControlLayout;
import com.evtaza.connectworld.gift.ui.GlobalWinLayout;
import com.evtaza.connectworld.live.FadingEdgeTopRecyclerView;
import com.evtaza.connectworld.live.LiveBottomButtonLayout;
import com.evtaza.connectworld.live.LiveMessageEditLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field is final and set once by the constructor. All are non-null, because bind
 * refuses to build an instance when any lookup returns null.
 */
public final class ActivityZegoOnGoingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the supplied view to
   * ConstraintLayout, so a layout whose top element has another type fails with a
   * ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView blurPurchaseTextView;

  @NonNull
  public final ConstraintLayout blurViewConstraint;

  @NonNull
  public final AppCompatTextView blurViewTextView;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final CardView cardVideo;

  @NonNull
  public final ConstraintLayout chatConstraint;

  @NonNull
  public final FadingEdgeTopRecyclerView chatRecycler;

  @NonNull
  public final ConstraintLayout chatRecyclerConstraint;

  @NonNull
  public final ConstraintLayout coinConstraint;

  @NonNull
  public final ConstraintLayout constraintgift;

  @NonNull
  public final AppCompatTextView diamondTV;

  @NonNull
  public final AppCompatImageView followImg;

  @NonNull
  public final TextureView fullViewTexture;

  @NonNull
  public final GiftControlLayout giftControlLayout;

  @NonNull
  public final GlobalWinLayout globalWinLayout;

  @NonNull
  public final FrameLayout globalWinLayoutRoot;

  @NonNull
  public final AppCompatImageView ivBlurLoading;

  @NonNull
  public final LottieAnimationView liveGiftLottie;

  @NonNull
  public final SVGAImageView liveGiftSVGAImg;

  @NonNull
  public final ConstraintLayout localConstraint;

  @NonNull
  public final ConstraintLayout localViewConstraint;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and rootView refer to
   * one object, and hiding or restyling it affects the whole screen.
   */
  @NonNull
  public final ConstraintLayout mainConstrain;

  @NonNull
  public final ConstraintLayout nameConstraint;

  @NonNull
  public final ConstraintLayout onGoingBottomLayout;

  @NonNull
  public final AppCompatEditText onGoingChatEd;

  @NonNull
  public final AppCompatImageView onGoingChatSendBtn;

  @NonNull
  public final LottieAnimationView onGoingConnectingView;

  @NonNull
  public final AppCompatImageView onGoingDiamondImg;

  @NonNull
  public final AppCompatImageView onGoingLocalAudioMute;

  @NonNull
  public final AppCompatImageView onGoingLocalVideoMute;

  @NonNull
  public final AppCompatImageView onGoingLocalVideoMuteImg;

  @NonNull
  public final FrameLayout onGoingLocalView;

  @NonNull
  public final ConstraintLayout onGoingReconnectLayout;

  @NonNull
  public final FrameLayout onGoingRemoteView;

  @NonNull
  public final AppCompatImageView onGoingSwitchCamera;

  @NonNull
  public final AppCompatTextView onGoingTimer;

  @NonNull
  public final CircleImageView onGoingUserImg;

  @NonNull
  public final AppCompatTextView onGoingUserName;

  @NonNull
  public final ConstraintLayout remainingConstraint;

  @NonNull
  public final ConstraintLayout remoteConstraint;

  @NonNull
  public final LiveMessageEditLayout singleLiveMessageLayout;

  @NonNull
  public final TextureView smallViewTexture;

  @NonNull
  public final LiveBottomButtonLayout videoCallBottomLayout;

  @NonNull
  public final AppCompatTextView waringTxt;

  /**
   * Private, so instances come only from bind, which has already null-checked each view. Arguments
   * follow the field order. Fifteen parameters share the ConstraintLayout type, so swapping two of
   * them would still compile but bind the wrong view to a field.
   */
  private ActivityZegoOnGoingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView blurPurchaseTextView,
      @NonNull ConstraintLayout blurViewConstraint, @NonNull AppCompatTextView blurViewTextView,
      @NonNull ConstraintLayout bottomConstraint, @NonNull CardView cardVideo,
      @NonNull ConstraintLayout chatConstraint, @NonNull FadingEdgeTopRecyclerView chatRecycler,
      @NonNull ConstraintLayout chatRecyclerConstraint, @NonNull ConstraintLayout coinConstraint,
      @NonNull ConstraintLayout constraintgift, @NonNull AppCompatTextView diamondTV,
      @NonNull AppCompatImageView followImg, @NonNull TextureView fullViewTexture,
      @NonNull GiftControlLayout giftControlLayout, @NonNull GlobalWinLayout globalWinLayout,
      @NonNull FrameLayout globalWinLayoutRoot, @NonNull AppCompatImageView ivBlurLoading,
      @NonNull LottieAnimationView liveGiftLottie, @NonNull SVGAImageView liveGiftSVGAImg,
      @NonNull ConstraintLayout localConstraint, @NonNull ConstraintLayout localViewConstraint,
      @NonNull ConstraintLayout mainConstrain, @NonNull ConstraintLayout nameConstraint,
      @NonNull ConstraintLayout onGoingBottomLayout, @NonNull AppCompatEditText onGoingChatEd,
      @NonNull AppCompatImageView onGoingChatSendBtn,
      @NonNull LottieAnimationView onGoingConnectingView,
      @NonNull AppCompatImageView onGoingDiamondImg,
      @NonNull AppCompatImageView onGoingLocalAudioMute,
      @NonNull AppCompatImageView onGoingLocalVideoMute,
      @NonNull AppCompatImageView onGoingLocalVideoMuteImg, @NonNull FrameLayout onGoingLocalView,
      @NonNull ConstraintLayout onGoingReconnectLayout, @NonNull FrameLayout onGoingRemoteView,
      @NonNull AppCompatImageView onGoingSwitchCamera, @NonNull AppCompatTextView onGoingTimer,
      @NonNull CircleImageView onGoingUserImg, @NonNull AppCompatTextView onGoingUserName,
      @NonNull ConstraintLayout remainingConstraint, @NonNull ConstraintLayout remoteConstraint,
      @NonNull LiveMessageEditLayout singleLiveMessageLayout, @NonNull TextureView smallViewTexture,
      @NonNull LiveBottomButtonLayout videoCallBottomLayout, @NonNull AppCompatTextView waringTxt) {
    // Plain assignments with no copying or checks; the non-null guarantee rests entirely on bind
    // having rejected null lookups first.
    this.rootView = rootView;
    this.blurPurchaseTextView = blurPurchaseTextView;
    this.blurViewConstraint = blurViewConstraint;
    this.blurViewTextView = blurViewTextView;
    this.bottomConstraint = bottomConstraint;
    this.cardVideo = cardVideo;
    this.chatConstraint = chatConstraint;
    this.chatRecycler = chatRecycler;
    this.chatRecyclerConstraint = chatRecyclerConstraint;
    this.coinConstraint = coinConstraint;
    this.constraintgift = constraintgift;
    this.diamondTV = diamondTV;
    this.followImg = followImg;
    this.fullViewTexture = fullViewTexture;
    this.giftControlLayout = giftControlLayout;
    this.globalWinLayout = globalWinLayout;
    this.globalWinLayoutRoot = globalWinLayoutRoot;
    this.ivBlurLoading = ivBlurLoading;
    this.liveGiftLottie = liveGiftLottie;
    this.liveGiftSVGAImg = liveGiftSVGAImg;
    this.localConstraint = localConstraint;
    this.localViewConstraint = localViewConstraint;
    this.mainConstrain = mainConstrain;
    this.nameConstraint = nameConstraint;
    this.onGoingBottomLayout = onGoingBottomLayout;
    this.onGoingChatEd = onGoingChatEd;
    this.onGoingChatSendBtn = onGoingChatSendBtn;
    this.onGoingConnectingView = onGoingConnectingView;
    this.onGoingDiamondImg = onGoingDiamondImg;
    this.onGoingLocalAudioMute = onGoingLocalAudioMute;
    this.onGoingLocalVideoMute = onGoingLocalVideoMute;
    this.onGoingLocalVideoMuteImg = onGoingLocalVideoMuteImg;
    this.onGoingLocalView = onGoingLocalView;
    this.onGoingReconnectLayout = onGoingReconnectLayout;
    this.onGoingRemoteView = onGoingRemoteView;
    this.onGoingSwitchCamera = onGoingSwitchCamera;
    this.onGoingTimer = onGoingTimer;
    this.onGoingUserImg = onGoingUserImg;
    this.onGoingUserName = onGoingUserName;
    this.remainingConstraint = remainingConstraint;
    this.remoteConstraint = remoteConstraint;
    this.singleLiveMessageLayout = singleLiveMessageLayout;
    this.smallViewTexture = smallViewTexture;
    this.videoCallBottomLayout = videoCallBottomLayout;
    this.waringTxt = waringTxt;
  }

  /**
   * Required by ViewBinding; this is the view callers pass to setContentView or add to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form without a parent: the root gets no parent-derived layout params and is never
   * attached, exactly as with inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityZegoOnGoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only so the inflater can create layout params for the root; attaching is done
   * separately by addView. When attachToParent is true, parent must be non-null, since addView on
   * null throws a NullPointerException after inflation has already run.
   */
  @NonNull
  public static ActivityZegoOnGoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching. It then returns the layout's own root
    // rather than the parent, which is the view bind must search under and cast to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_zego_on_going, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. If bind then throws for a missing id, the root has already
      // been added to parent and stays there.
      parent.addView(root);
    }
    // Any exception from bind propagates unchanged to the caller of inflate.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout holding every required id. findViewById
   * searches the root and all its descendants, so a view may sit at any depth. Each call builds a
   * new instance and repeats all lookups.
   */
  @NonNull
  public static ActivityZegoOnGoingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and updated before each lookup. After a break it still
    // holds the id that came back null, which the error path turns into a name.
    int id;
    // Labeled block: any break jumps past the return straight to the error path. Falling off the
    // end of the block cannot happen, because the block ends with a return.
    missingId: {
      // Lookups run in field order, and each result is checked right away. A layout that lacks
      // several views reports only the first one in this sequence; for example, if both
      // bottomConstraint and chatConstraint are absent, the message names bottomConstraint.
      id = R.id.blurPurchaseTextView;
      AppCompatTextView blurPurchaseTextView = rootView.findViewById(id);
      if (blurPurchaseTextView == null) {
        break missingId;
      }

      id = R.id.blurViewConstraint;
      ConstraintLayout blurViewConstraint = rootView.findViewById(id);
      if (blurViewConstraint == null) {
        break missingId;
      }

      id = R.id.blurViewTextView;
      AppCompatTextView blurViewTextView = rootView.findViewById(id);
      if (blurViewTextView == null) {
        break missingId;
      }

      id = R.id.bottomConstraint;
      ConstraintLayout bottomConstraint = rootView.findViewById(id);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.card_video;
      CardView cardVideo = rootView.findViewById(id);
      if (cardVideo == null) {
        break missingId;
      }

      id = R.id.chatConstraint;
      ConstraintLayout chatConstraint = rootView.findViewById(id);
      if (chatConstraint == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is taken from another package's R class. It finds the
      // recycler only while that constant equals the id carried by the view in this layout;
      // otherwise bind throws here.
      id = com.figure.livefriends.R.id.chatRecycler;
      FadingEdgeTopRecyclerView chatRecycler = rootView.findViewById(id);
      if (chatRecycler == null) {
        break missingId;
      }

      id = R.id.chatRecyclerConstraint;
      ConstraintLayout chatRecyclerConstraint = rootView.findViewById(id);
      if (chatRecyclerConstraint == null) {
        break missingId;
      }

      id = R.id.coinConstraint;
      ConstraintLayout coinConstraint = rootView.findViewById(id);
      if (coinConstraint == null) {
        break missingId;
      }

      id = R.id.constraintgift;
      ConstraintLayout constraintgift = rootView.findViewById(id);
      if (constraintgift == null) {
        break missingId;
      }

      id = R.id.diamondTV;
      AppCompatTextView diamondTV = rootView.findViewById(id);
      if (diamondTV == null) {
        break missingId;
      }

      id = R.id.followImg;
      AppCompatImageView followImg = rootView.findViewById(id);
      if (followImg == null) {
        break missingId;
      }

      id = R.id.full_view_texture;
      TextureView fullViewTexture = rootView.findViewById(id);
      if (fullViewTexture == null) {
        break missingId;
      }

      id = R.id.giftControlLayout;
      GiftControlLayout giftControlLayout = rootView.findViewById(id);
      if (giftControlLayout == null) {
        break missingId;
      }

      id = R.id.global_win_layout;
      GlobalWinLayout globalWinLayout = rootView.findViewById(id);
      if (globalWinLayout == null) {
        break missingId;
      }

      id = R.id.globalWinLayoutRoot;
      FrameLayout globalWinLayoutRoot = rootView.findViewById(id);
      if (globalWinLayoutRoot == null) {
        break missingId;
      }

      id = R.id.ivBlurLoading;
      AppCompatImageView ivBlurLoading = rootView.findViewById(id);
      if (ivBlurLoading == null) {
        break missingId;
      }

      id = R.id.liveGiftLottie;
      LottieAnimationView liveGiftLottie = rootView.findViewById(id);
      if (liveGiftLottie == null) {
        break missingId;
      }

      id = R.id.liveGiftSVGAImg;
      SVGAImageView liveGiftSVGAImg = rootView.findViewById(id);
      if (liveGiftSVGAImg == null) {
        break missingId;
      }

      id = R.id.localConstraint;
      ConstraintLayout localConstraint = rootView.findViewById(id);
      if (localConstraint == null) {
        break missingId;
      }

      id = R.id.localViewConstraint;
      ConstraintLayout localViewConstraint = rootView.findViewById(id);
      if (localViewConstraint == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself serves as this view. The cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout, before any of the later
      // ids are checked.
      ConstraintLayout mainConstrain = (ConstraintLayout) rootView;

      // From here on, the lookups resume the same find-then-check pattern. The id variable still
      // holds localViewConstraint's id until this assignment, which matters only if the cast above
      // had thrown.
      id = R.id.nameConstraint;
      ConstraintLayout nameConstraint = rootView.findViewById(id);
      if (nameConstraint == null) {
        break missingId;
      }

      id = R.id.onGoingBottomLayout;
      ConstraintLayout onGoingBottomLayout = rootView.findViewById(id);
      if (onGoingBottomLayout == null) {
        break missingId;
      }

      id = R.id.onGoingChatEd;
      AppCompatEditText onGoingChatEd = rootView.findViewById(id);
      if (onGoingChatEd == null) {
        break missingId;
      }

      id = R.id.onGoingChatSendBtn;
      AppCompatImageView onGoingChatSendBtn = rootView.findViewById(id);
      if (onGoingChatSendBtn == null) {
        break missingId;
      }

      id = R.id.onGoingConnectingView;
      LottieAnimationView onGoingConnectingView = rootView.findViewById(id);
      if (onGoingConnectingView == null) {
        break missingId;
      }

      id = R.id.onGoingDiamondImg;
      AppCompatImageView onGoingDiamondImg = rootView.findViewById(id);
      if (onGoingDiamondImg == null) {
        break missingId;
      }

      id = R.id.onGoingLocalAudioMute;
      AppCompatImageView onGoingLocalAudioMute = rootView.findViewById(id);
      if (onGoingLocalAudioMute == null) {
        break missingId;
      }

      id = R.id.onGoingLocalVideoMute;
      AppCompatImageView onGoingLocalVideoMute = rootView.findViewById(id);
      if (onGoingLocalVideoMute == null) {
        break missingId;
      }

      id = R.id.onGoingLocalVideoMuteImg;
      AppCompatImageView onGoingLocalVideoMuteImg = rootView.findViewById(id);
      if (onGoingLocalVideoMuteImg == null) {
        break missingId;
      }

      id = R.id.onGoingLocalView;
      FrameLayout onGoingLocalView = rootView.findViewById(id);
      if (onGoingLocalView == null) {
        break missingId;
      }

      id = R.id.onGoingReconnectLayout;
      ConstraintLayout onGoingReconnectLayout = rootView.findViewById(id);
      if (onGoingReconnectLayout == null) {
        break missingId;
      }

      id = R.id.onGoingRemoteView;
      FrameLayout onGoingRemoteView = rootView.findViewById(id);
      if (onGoingRemoteView == null) {
        break missingId;
      }

      id = R.id.onGoingSwitchCamera;
      AppCompatImageView onGoingSwitchCamera = rootView.findViewById(id);
      if (onGoingSwitchCamera == null) {
        break missingId;
      }

      id = R.id.onGoingTimer;
      AppCompatTextView onGoingTimer = rootView.findViewById(id);
      if (onGoingTimer == null) {
        break missingId;
      }

      id = R.id.onGoingUserImg;
      CircleImageView onGoingUserImg = rootView.findViewById(id);
      if (onGoingUserImg == null) {
        break missingId;
      }

      id = R.id.onGoingUserName;
      AppCompatTextView onGoingUserName = rootView.findViewById(id);
      if (onGoingUserName == null) {
        break missingId;
      }

      id = R.id.remainingConstraint;
      ConstraintLayout remainingConstraint = rootView.findViewById(id);
      if (remainingConstraint == null) {
        break missingId;
      }

      id = R.id.remoteConstraint;
      ConstraintLayout remoteConstraint = rootView.findViewById(id);
      if (remoteConstraint == null) {
        break missingId;
      }

      id = R.id.single_live_message_layout;
      LiveMessageEditLayout singleLiveMessageLayout = rootView.findViewById(id);
      if (singleLiveMessageLayout == null) {
        break missingId;
      }

      id = R.id.small_view_texture;
      TextureView smallViewTexture = rootView.findViewById(id);
      if (smallViewTexture == null) {
        break missingId;
      }

      id = R.id.videoCallBottomLayout;
      LiveBottomButtonLayout videoCallBottomLayout = rootView.findViewById(id);
      if (videoCallBottomLayout == null) {
        break missingId;
      }

      id = R.id.waringTxt;
      AppCompatTextView waringTxt = rootView.findViewById(id);
      if (waringTxt == null) {
        break missingId;
      }

      // Repeats the cast already done for mainConstrain, so rootView and mainConstrain receive the
      // same object. Arguments must stay in constructor parameter order when views are added or
      // removed.
      return new ActivityZegoOnGoingBinding((ConstraintLayout) rootView, blurPurchaseTextView,
          blurViewConstraint, blurViewTextView, bottomConstraint, cardVideo, chatConstraint,
          chatRecycler, chatRecyclerConstraint, coinConstraint, constraintgift, diamondTV,
          followImg, fullViewTexture, giftControlLayout, globalWinLayout, globalWinLayoutRoot,
          ivBlurLoading, liveGiftLottie, liveGiftSVGAImg, localConstraint, localViewConstraint,
          mainConstrain, nameConstraint, onGoingBottomLayout, onGoingChatEd, onGoingChatSendBtn,
          onGoingConnectingView, onGoingDiamondImg, onGoingLocalAudioMute, onGoingLocalVideoMute,
          onGoingLocalVideoMuteImg, onGoingLocalView, onGoingReconnectLayout, onGoingRemoteView,
          onGoingSwitchCamera, onGoingTimer, onGoingUserImg, onGoingUserName, remainingConstraint,
          remoteConstraint, singleLiveMessageLayout, smallViewTexture, videoCallBottomLayout,
          waringTxt);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, for instance a name ending in ":id/waringTxt", so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view. No binding exists afterwards, and when it
    // came through inflate with attachToParent set, the root may already be inside the parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
