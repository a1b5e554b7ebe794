/*
 * Binds the views of the activity_zego__host_live layout to typed fields. Both inflate methods
 * build the view tree and hand its root to bind. bind looks up each required view by ID, then
 * either builds an immutable instance holding them all or throws naming the first ID it could not
 * find. Two entries are included sub-layouts, so they are wrapped in their own binding types
 * rather than kept as raw views. The root itself doubles as mainConstraint, and callers read the
 * public final fields and getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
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
 * Callers reach views through the public final fields, which are set once in the constructor and
 * never reassigned; getRoot is the only ViewBinding method implemented.
 */
public final class ActivityZegoHostLiveBinding implements ViewBinding {
  /**
   * The top of the bound tree. bind fills this field and mainConstraint with the same object, so
   * both refer to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout Constraint;

  /**
   * Holds the binding for an included sub-layout, not the view itself; the views inside that
   * sub-layout are reached through this binding's own fields.
   */
  @NonNull
  public final AudienceListBinding audiencelistLayout;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final ConstraintLayout callListConstraint;

  @NonNull
  public final FadingEdgeTopRecyclerView chatRecycler;

  @NonNull
  public final ConstraintLayout chatRecyclerConstraint;

  @NonNull
  public final ConstraintLayout coinConstraint;

  @NonNull
  public final ConstraintLayout constraintgift;

  @NonNull
  public final AppCompatTextView facdetectionTextview;

  @NonNull
  public final ConstraintLayout facedetectingLayout;

  @NonNull
  public final AppCompatImageView fixNow;

  @NonNull
  public final TextureView fullViewTexture;

  @NonNull
  public final GiftControlLayout giftControlLayout;

  @NonNull
  public final GlobalWinLayout globalWinLayout;

  @NonNull
  public final FrameLayout globalWinLayoutRoot;

  @NonNull
  public final ConstraintLayout iconConstraint;

  /**
   * Like audiencelistLayout, this is a nested binding built from the view found under the
   * incomingLayout ID.
   */
  @NonNull
  public final LiveIncomingListLayoutBinding incomingLayout;

  @NonNull
  public final AppCompatImageView liveCoinCloseBtn;

  @NonNull
  public final AppCompatTextView liveCoinTotalCoinTxt;

  @NonNull
  public final LottieAnimationView liveGiftLottie;

  @NonNull
  public final SVGAImageView liveGiftSVGAImg;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final CircleImageView memberCircleView;

  @NonNull
  public final ConstraintLayout memberConstraint;

  @NonNull
  public final AppCompatTextView memberCount;

  @NonNull
  public final AppCompatTextView memberStatus;

  @NonNull
  public final ConstraintLayout messageEditLayout;

  @NonNull
  public final ConstraintLayout nameConstraint;

  @NonNull
  public final AppCompatEditText onGoingChatEd;

  @NonNull
  public final AppCompatImageView onGoingChatSendBtn;

  @NonNull
  public final CircleImageView onLiveUserImg;

  @NonNull
  public final AppCompatTextView onLiveUserName;

  @NonNull
  public final RecyclerView premiumRecycler;

  @NonNull
  public final RecyclerView premiumUserRecycler;

  @NonNull
  public final LiveBottomButtonLayout singleLiveBottomLayout;

  @NonNull
  public final ConstraintLayout singleLiveConstraint;

  @NonNull
  public final LiveMessageEditLayout singleLiveMessageLayout;

  @NonNull
  public final FrameLayout singleLiveVideoLayout;

  @NonNull
  public final ConstraintLayout topConstraint;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null; every field is therefore set and non-null once an object exists.
   */
  private ActivityZegoHostLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout Constraint, @NonNull AudienceListBinding audiencelistLayout,
      @NonNull ConstraintLayout bottomConstraint, @NonNull ConstraintLayout callListConstraint,
      @NonNull FadingEdgeTopRecyclerView chatRecycler,
      @NonNull ConstraintLayout chatRecyclerConstraint, @NonNull ConstraintLayout coinConstraint,
      @NonNull ConstraintLayout constraintgift, @NonNull AppCompatTextView facdetectionTextview,
      @NonNull ConstraintLayout facedetectingLayout, @NonNull AppCompatImageView fixNow,
      @NonNull TextureView fullViewTexture, @NonNull GiftControlLayout giftControlLayout,
      @NonNull GlobalWinLayout globalWinLayout, @NonNull FrameLayout globalWinLayoutRoot,
      @NonNull ConstraintLayout iconConstraint,
      @NonNull LiveIncomingListLayoutBinding incomingLayout,
      @NonNull AppCompatImageView liveCoinCloseBtn,
      @NonNull AppCompatTextView liveCoinTotalCoinTxt, @NonNull LottieAnimationView liveGiftLottie,
      @NonNull SVGAImageView liveGiftSVGAImg, @NonNull ConstraintLayout mainConstraint,
      @NonNull CircleImageView memberCircleView, @NonNull ConstraintLayout memberConstraint,
      @NonNull AppCompatTextView memberCount, @NonNull AppCompatTextView memberStatus,
      @NonNull ConstraintLayout messageEditLayout, @NonNull ConstraintLayout nameConstraint,
      @NonNull AppCompatEditText onGoingChatEd, @NonNull AppCompatImageView onGoingChatSendBtn,
      @NonNull CircleImageView onLiveUserImg, @NonNull AppCompatTextView onLiveUserName,
      @NonNull RecyclerView premiumRecycler, @NonNull RecyclerView premiumUserRecycler,
      @NonNull LiveBottomButtonLayout singleLiveBottomLayout,
      @NonNull ConstraintLayout singleLiveConstraint,
      @NonNull LiveMessageEditLayout singleLiveMessageLayout,
      @NonNull FrameLayout singleLiveVideoLayout, @NonNull ConstraintLayout topConstraint) {
    this.rootView = rootView;
    this.Constraint = Constraint;
    this.audiencelistLayout = audiencelistLayout;
    this.bottomConstraint = bottomConstraint;
    this.callListConstraint = callListConstraint;
    this.chatRecycler = chatRecycler;
    this.chatRecyclerConstraint = chatRecyclerConstraint;
    this.coinConstraint = coinConstraint;
    this.constraintgift = constraintgift;
    this.facdetectionTextview = facdetectionTextview;
    this.facedetectingLayout = facedetectingLayout;
    this.fixNow = fixNow;
    this.fullViewTexture = fullViewTexture;
    this.giftControlLayout = giftControlLayout;
    this.globalWinLayout = globalWinLayout;
    this.globalWinLayoutRoot = globalWinLayoutRoot;
    this.iconConstraint = iconConstraint;
    this.incomingLayout = incomingLayout;
    this.liveCoinCloseBtn = liveCoinCloseBtn;
    this.liveCoinTotalCoinTxt = liveCoinTotalCoinTxt;
    this.liveGiftLottie = liveGiftLottie;
    this.liveGiftSVGAImg = liveGiftSVGAImg;
    this.mainConstraint = mainConstraint;
    this.memberCircleView = memberCircleView;
    this.memberConstraint = memberConstraint;
    this.memberCount = memberCount;
    this.memberStatus = memberStatus;
    this.messageEditLayout = messageEditLayout;
    this.nameConstraint = nameConstraint;
    this.onGoingChatEd = onGoingChatEd;
    this.onGoingChatSendBtn = onGoingChatSendBtn;
    this.onLiveUserImg = onLiveUserImg;
    this.onLiveUserName = onLiveUserName;
    this.premiumRecycler = premiumRecycler;
    this.premiumUserRecycler = premiumUserRecycler;
    this.singleLiveBottomLayout = singleLiveBottomLayout;
    this.singleLiveConstraint = singleLiveConstraint;
    this.singleLiveMessageLayout = singleLiveMessageLayout;
    this.singleLiveVideoLayout = singleLiveVideoLayout;
    this.topConstraint = topConstraint;
  }

  /**
   * Returns the view that was given to bind, cast to ConstraintLayout, so the other fields all
   * point at views inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. Layout params cannot be generated from a
   * container, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityZegoHostLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false, so parent only supplies layout params, then adds the
   * root by hand when asked. This keeps the view passed to bind equal to the inflated root;
   * attaching inside inflate would return the parent instead. Passing attachToParent true with a
   * null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ActivityZegoHostLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zego__host_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view missing from the inflated tree makes bind throw, so inflate never returns
    // a partly filled binding.
    return bind(root);
  }

  /**
   * Expects a view inflated from this layout, and findViewById searches the root and everything
   * below it, so each ID may sit at any depth. The root must be a ConstraintLayout: it is cast
   * without a check further down.
   */
  @NonNull
  public static ActivityZegoHostLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Labelled block: every failed lookup breaks out with id still holding the ID it tried,
    // reaching the throw below, and only a full pass reaches the return. Checks run in source
    // order, so only the first missing view is reported. For example, if every view through
    // facedetectingLayout is found but fixNow is not, id holds R.id.fixNow when the break happens.
    missingId: {
      id = R.id.Constraint;
      ConstraintLayout Constraint = rootView.findViewById(id);
      if (Constraint == null) {
        break missingId;
      }

      // Included layouts are fetched as plain Views and then handed to their own binding class,
      // which wraps that sub-tree.
      id = R.id.audiencelistLayout;
      View audiencelistLayout = rootView.findViewById(id);
      if (audiencelistLayout == null) {
        break missingId;
      }
      AudienceListBinding binding_audiencelistLayout = AudienceListBinding.bind(audiencelistLayout);

      id = R.id.bottomConstraint;
      ConstraintLayout bottomConstraint = rootView.findViewById(id);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.callListConstraint;
      ConstraintLayout callListConstraint = rootView.findViewById(id);
      if (callListConstraint == null) {
        break missingId;
      }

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

      id = R.id.facdetectionTextview;
      AppCompatTextView facdetectionTextview = rootView.findViewById(id);
      if (facdetectionTextview == null) {
        break missingId;
      }

      id = R.id.facedetecting_layout;
      ConstraintLayout facedetectingLayout = rootView.findViewById(id);
      if (facedetectingLayout == null) {
        break missingId;
      }

      id = R.id.fixNow;
      AppCompatImageView fixNow = rootView.findViewById(id);
      if (fixNow == null) {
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

      id = R.id.iconConstraint;
      ConstraintLayout iconConstraint = rootView.findViewById(id);
      if (iconConstraint == null) {
        break missingId;
      }

      // Second included layout, handled like audiencelistLayout: found as a View, then wrapped by
      // LiveIncomingListLayoutBinding.
      id = R.id.incomingLayout;
      View incomingLayout = rootView.findViewById(id);
      if (incomingLayout == null) {
        break missingId;
      }
      LiveIncomingListLayoutBinding binding_incomingLayout = LiveIncomingListLayoutBinding.bind(incomingLayout);

      id = R.id.live_coin_closeBtn;
      AppCompatImageView liveCoinCloseBtn = rootView.findViewById(id);
      if (liveCoinCloseBtn == null) {
        break missingId;
      }

      id = R.id.live_coin_totalCoinTxt;
      AppCompatTextView liveCoinTotalCoinTxt = rootView.findViewById(id);
      if (liveCoinTotalCoinTxt == null) {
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

      // No ID lookup and no null check here: the root serves as mainConstraint. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, and only after all earlier
      // lookups have already succeeded.
      ConstraintLayout mainConstraint = (ConstraintLayout) rootView;

      id = R.id.memberCircleView;
      CircleImageView memberCircleView = rootView.findViewById(id);
      if (memberCircleView == null) {
        break missingId;
      }

      id = R.id.memberConstraint;
      ConstraintLayout memberConstraint = rootView.findViewById(id);
      if (memberConstraint == null) {
        break missingId;
      }

      id = R.id.memberCount;
      AppCompatTextView memberCount = rootView.findViewById(id);
      if (memberCount == null) {
        break missingId;
      }

      id = R.id.memberStatus;
      AppCompatTextView memberStatus = rootView.findViewById(id);
      if (memberStatus == null) {
        break missingId;
      }

      id = R.id.message_edit_layout;
      ConstraintLayout messageEditLayout = rootView.findViewById(id);
      if (messageEditLayout == null) {
        break missingId;
      }

      id = R.id.nameConstraint;
      ConstraintLayout nameConstraint = rootView.findViewById(id);
      if (nameConstraint == null) {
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

      id = R.id.onLiveUserImg;
      CircleImageView onLiveUserImg = rootView.findViewById(id);
      if (onLiveUserImg == null) {
        break missingId;
      }

      id = R.id.onLiveUserName;
      AppCompatTextView onLiveUserName = rootView.findViewById(id);
      if (onLiveUserName == null) {
        break missingId;
      }

      id = R.id.premiumRecycler;
      RecyclerView premiumRecycler = rootView.findViewById(id);
      if (premiumRecycler == null) {
        break missingId;
      }

      id = R.id.premiumUserRecycler;
      RecyclerView premiumUserRecycler = rootView.findViewById(id);
      if (premiumUserRecycler == null) {
        break missingId;
      }

      id = R.id.single_live_bottom_layout;
      LiveBottomButtonLayout singleLiveBottomLayout = rootView.findViewById(id);
      if (singleLiveBottomLayout == null) {
        break missingId;
      }

      id = R.id.singleLiveConstraint;
      ConstraintLayout singleLiveConstraint = rootView.findViewById(id);
      if (singleLiveConstraint == null) {
        break missingId;
      }

      id = R.id.single_live_message_layout;
      LiveMessageEditLayout singleLiveMessageLayout = rootView.findViewById(id);
      if (singleLiveMessageLayout == null) {
        break missingId;
      }

      id = R.id.single_live_video_layout;
      FrameLayout singleLiveVideoLayout = rootView.findViewById(id);
      if (singleLiveVideoLayout == null) {
        break missingId;
      }

      id = R.id.topConstraint;
      ConstraintLayout topConstraint = rootView.findViewById(id);
      if (topConstraint == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // so rootView and mainConstraint are the same object.
      return new ActivityZegoHostLiveBinding((ConstraintLayout) rootView, Constraint,
          binding_audiencelistLayout, bottomConstraint, callListConstraint, chatRecycler,
          chatRecyclerConstraint, coinConstraint, constraintgift, facdetectionTextview,
          facedetectingLayout, fixNow, fullViewTexture, giftControlLayout, globalWinLayout,
          globalWinLayoutRoot, iconConstraint, binding_incomingLayout, liveCoinCloseBtn,
          liveCoinTotalCoinTxt, liveGiftLottie, liveGiftSVGAImg, mainConstraint, memberCircleView,
          memberConstraint, memberCount, memberStatus, messageEditLayout, nameConstraint,
          onGoingChatEd, onGoingChatSendBtn, onLiveUserImg, onLiveUserName, premiumRecycler,
          premiumUserRecycler, singleLiveBottomLayout, singleLiveConstraint, singleLiveMessageLayout,
          singleLiveVideoLayout, topConstraint);
    }
    // getResourceName gives the full package:type/entry form, so a missing fixNow yields a message
    // ending in id/fixNow rather than the raw integer. If the ID is unknown to these resources it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance has been created at this point, so a failed bind leaves nothing partly bound
    // behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
