/*
 * Collects the views of the fragment_zego_live_view_pager layout into one object, so callers reach
 * each child through a typed final field instead of repeated lookups. Callers start from inflate,
 * which builds the view tree and hands its root to bind, or they call bind directly on a tree they
 * already have. bind looks up each required id under the root and wraps included sub-layouts in
 * their own binding classes. Only then does it call the private constructor, so every field of a
 * returned object is set. If an id is absent, bind throws instead of returning a partly filled
 * binding.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Holds only references into the tree under rootView and has no behaviour of its own beyond
 * handing them out.
 */
public final class FragmentZegoLiveViewPagerBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the passed root to ConstraintLayout, so a root of
   * another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addFollow;

  /**
   * Not a raw view but a nested binding, made by AudienceListBinding.bind from the included view
   * with id audiencelistLayout; that sub-layout's children are reached through its fields.
   */
  @NonNull
  public final AudienceListBinding audiencelistLayout;

  /**
   * Like audiencelistLayout, this and the other binding-typed fields below wrap an included view,
   * and the wrapper is built during this class's bind, before the constructor runs.
   */
  @NonNull
  public final LayoutBlurImageForSwipeBinding blurView;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final CallStatusPopupLayoutBinding callstatuslayout;

  /**
   * Typed as the app's FadingEdgeTopRecyclerView; its id is read from another package's R class,
   * unlike the rest of the ids in bind.
   */
  @NonNull
  public final FadingEdgeTopRecyclerView chatRecycler;

  @NonNull
  public final ConstraintLayout chatRecyclerConstraint;

  @NonNull
  public final ConstraintLayout clmainlivelayout;

  @NonNull
  public final ConstraintLayout constraintgift;

  @NonNull
  public final AppCompatImageView doubleTapImg;

  /**
   * A plain TextureView; nothing in this class sets a SurfaceTextureListener, so any drawing onto
   * it is set up by callers after binding.
   */
  @NonNull
  public final TextureView fullViewTexture;

  /**
   * findViewById returns a generic type, so the view under this id in the layout must really be a
   * GiftControlLayout, or the assignment in bind throws ClassCastException; the same holds for the
   * other custom view types here.
   */
  @NonNull
  public final GiftControlLayout giftControlLayout;

  @NonNull
  public final GlobalWinLayout globalWinLayout;

  @NonNull
  public final FrameLayout globalWinLayoutRoot;

  @NonNull
  public final ConstraintLayout iconConstraint;

  @NonNull
  public final ConstraintLayout liveBusyConstraint;

  @NonNull
  public final LiveFakeCallRingingLayoutBinding liveFakeCallLayout;

  /**
   * liveGiftLottie and liveGiftSVGAImg have separate ids, and bind requires both to exist even if
   * a caller uses only one.
   */
  @NonNull
  public final LottieAnimationView liveGiftLottie;

  @NonNull
  public final SVGAImageView liveGiftSVGAImg;

  @NonNull
  public final AppCompatImageView liveUserProfile;

  @NonNull
  public final ConstraintLayout meberlayout;

  @NonNull
  public final CircleImageView memberCircleView;

  @NonNull
  public final ConstraintLayout memberConstraint;

  @NonNull
  public final AppCompatTextView memberCount;

  @NonNull
  public final AppCompatTextView memberStatus;

  @NonNull
  public final ConstraintLayout nameConstraint;

  @NonNull
  public final LiveEndLayoutBinding newLiveEndLayout;

  @NonNull
  public final LiveCallEndLayoutBinding onLiveEndlayout;

  @NonNull
  public final NoMoreLiveLayoutBinding onLiveNoMorelayout;

  @NonNull
  public final CircleImageView onLiveUserImg;

  @NonNull
  public final AppCompatTextView onLiveUserName;

  /**
   * Despite its name, this field is typed SVGAImageView, not LottieAnimationView; liveGiftLottie
   * is the only Lottie view in this binding.
   */
  @NonNull
  public final SVGAImageView onLoadingLottie;

  @NonNull
  public final RecyclerView premiumAnimationRecycler;

  @NonNull
  public final RecyclerView premiumUserRecycler;

  @NonNull
  public final ConstraintLayout profileReportBtn;

  @NonNull
  public final AppCompatImageView reportIcon;

  @NonNull
  public final LiveBottomButtonLayout singleLiveBottomLayout;

  @NonNull
  public final ConstraintLayout singleLiveConstraint;

  @NonNull
  public final LiveMessageEditLayout singleLiveMessageLayout;

  /**
   * Built by LiveCallRequestLayoutBinding.bind on the included view found under
   * single_live_requestLayout.
   */
  @NonNull
  public final LiveCallRequestLayoutBinding singleLiveRequestLayout;

  @NonNull
  public final FrameLayout singleLiveVideoLayout;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument without null
   * checks and relies on bind having found every view first.
   */
  private FragmentZegoLiveViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addFollow, @NonNull AudienceListBinding audiencelistLayout,
      @NonNull LayoutBlurImageForSwipeBinding blurView,
      @NonNull ConstraintLayout bottomConstraint,
      @NonNull CallStatusPopupLayoutBinding callstatuslayout,
      @NonNull FadingEdgeTopRecyclerView chatRecycler,
      @NonNull ConstraintLayout chatRecyclerConstraint,
      @NonNull ConstraintLayout clmainlivelayout, @NonNull ConstraintLayout constraintgift,
      @NonNull AppCompatImageView doubleTapImg, @NonNull TextureView fullViewTexture,
      @NonNull GiftControlLayout giftControlLayout, @NonNull GlobalWinLayout globalWinLayout,
      @NonNull FrameLayout globalWinLayoutRoot, @NonNull ConstraintLayout iconConstraint,
      @NonNull ConstraintLayout liveBusyConstraint,
      @NonNull LiveFakeCallRingingLayoutBinding liveFakeCallLayout,
      @NonNull LottieAnimationView liveGiftLottie, @NonNull SVGAImageView liveGiftSVGAImg,
      @NonNull AppCompatImageView liveUserProfile, @NonNull ConstraintLayout meberlayout,
      @NonNull CircleImageView memberCircleView, @NonNull ConstraintLayout memberConstraint,
      @NonNull AppCompatTextView memberCount, @NonNull AppCompatTextView memberStatus,
      @NonNull ConstraintLayout nameConstraint, @NonNull LiveEndLayoutBinding newLiveEndLayout,
      @NonNull LiveCallEndLayoutBinding onLiveEndlayout,
      @NonNull NoMoreLiveLayoutBinding onLiveNoMorelayout,
      @NonNull CircleImageView onLiveUserImg, @NonNull AppCompatTextView onLiveUserName,
      @NonNull SVGAImageView onLoadingLottie, @NonNull RecyclerView premiumAnimationRecycler,
      @NonNull RecyclerView premiumUserRecycler, @NonNull ConstraintLayout profileReportBtn,
      @NonNull AppCompatImageView reportIcon,
      @NonNull LiveBottomButtonLayout singleLiveBottomLayout,
      @NonNull ConstraintLayout singleLiveConstraint,
      @NonNull LiveMessageEditLayout singleLiveMessageLayout,
      @NonNull LiveCallRequestLayoutBinding singleLiveRequestLayout,
      @NonNull FrameLayout singleLiveVideoLayout) {
    this.rootView = rootView;
    this.addFollow = addFollow;
    this.audiencelistLayout = audiencelistLayout;
    this.blurView = blurView;
    this.bottomConstraint = bottomConstraint;
    this.callstatuslayout = callstatuslayout;
    this.chatRecycler = chatRecycler;
    this.chatRecyclerConstraint = chatRecyclerConstraint;
    this.clmainlivelayout = clmainlivelayout;
    this.constraintgift = constraintgift;
    this.doubleTapImg = doubleTapImg;
    this.fullViewTexture = fullViewTexture;
    this.giftControlLayout = giftControlLayout;
    this.globalWinLayout = globalWinLayout;
    this.globalWinLayoutRoot = globalWinLayoutRoot;
    this.iconConstraint = iconConstraint;
    this.liveBusyConstraint = liveBusyConstraint;
    this.liveFakeCallLayout = liveFakeCallLayout;
    this.liveGiftLottie = liveGiftLottie;
    this.liveGiftSVGAImg = liveGiftSVGAImg;
    this.liveUserProfile = liveUserProfile;
    this.meberlayout = meberlayout;
    this.memberCircleView = memberCircleView;
    this.memberConstraint = memberConstraint;
    this.memberCount = memberCount;
    this.memberStatus = memberStatus;
    this.nameConstraint = nameConstraint;
    this.newLiveEndLayout = newLiveEndLayout;
    this.onLiveEndlayout = onLiveEndlayout;
    this.onLiveNoMorelayout = onLiveNoMorelayout;
    this.onLiveUserImg = onLiveUserImg;
    this.onLiveUserName = onLiveUserName;
    this.onLoadingLottie = onLoadingLottie;
    this.premiumAnimationRecycler = premiumAnimationRecycler;
    this.premiumUserRecycler = premiumUserRecycler;
    this.profileReportBtn = profileReportBtn;
    this.reportIcon = reportIcon;
    this.singleLiveBottomLayout = singleLiveBottomLayout;
    this.singleLiveConstraint = singleLiveConstraint;
    this.singleLiveMessageLayout = singleLiveMessageLayout;
    this.singleLiveRequestLayout = singleLiveRequestLayout;
    this.singleLiveVideoLayout = singleLiveVideoLayout;
  }

  /**
   * Satisfies ViewBinding by exposing the same root view that was passed to bind, which contains
   * every bound child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so LayoutParams on the layout's root are not built from
   * a parent, and the caller must add the root somewhere itself.
   */
  @NonNull
  public static FragmentZegoLiveViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is called on
   * it directly.
   */
  @NonNull
  public static FragmentZegoLiveViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to parent from the
    // layout's attributes without adding the view yet; the one add happens just below, and only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_zego_live_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Either way the binding is built from the freshly inflated root, not from parent, so lookups
    // stay inside this layout.
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first one not found; findViewById searches
   * rootView and all its descendants, so a view nested at any depth counts.
   */
  @NonNull
  public static FragmentZegoLiveViewPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // view that was missing, which the code after the block turns into a message.
    missingId: {
      id = R.id.add_follow;
      AppCompatImageView addFollow = rootView.findViewById(id);
      if (addFollow == null) {
        break missingId;
      }

      // Included layouts are found as plain View and then handed to their binding class's bind;
      // the field stores the wrapper, not the raw view.
      id = R.id.audiencelistLayout;
      View audiencelistLayout = rootView.findViewById(id);
      if (audiencelistLayout == null) {
        break missingId;
      }
      AudienceListBinding binding_audiencelistLayout = AudienceListBinding.bind(audiencelistLayout);

      id = R.id.blurView;
      View blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }
      LayoutBlurImageForSwipeBinding binding_blurView = LayoutBlurImageForSwipeBinding.bind(blurView);

      id = R.id.bottomConstraint;
      ConstraintLayout bottomConstraint = rootView.findViewById(id);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.callstatuslayout;
      View callstatuslayout = rootView.findViewById(id);
      if (callstatuslayout == null) {
        break missingId;
      }
      CallStatusPopupLayoutBinding binding_callstatuslayout = CallStatusPopupLayoutBinding.bind(callstatuslayout);

      // findViewById matches by integer value, so this lookup succeeds only if that other R
      // class's chatRecycler value equals the id carried by the view in the inflated layout.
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

      id = R.id.clmainlivelayout;
      ConstraintLayout clmainlivelayout = rootView.findViewById(id);
      if (clmainlivelayout == null) {
        break missingId;
      }

      id = R.id.constraintgift;
      ConstraintLayout constraintgift = rootView.findViewById(id);
      if (constraintgift == null) {
        break missingId;
      }

      id = R.id.doubleTapImg;
      AppCompatImageView doubleTapImg = rootView.findViewById(id);
      if (doubleTapImg == null) {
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

      id = R.id.liveBusyConstraint;
      ConstraintLayout liveBusyConstraint = rootView.findViewById(id);
      if (liveBusyConstraint == null) {
        break missingId;
      }

      id = R.id.liveFakeCallLayout;
      View liveFakeCallLayout = rootView.findViewById(id);
      if (liveFakeCallLayout == null) {
        break missingId;
      }
      LiveFakeCallRingingLayoutBinding binding_liveFakeCallLayout = LiveFakeCallRingingLayoutBinding.bind(liveFakeCallLayout);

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

      id = R.id.liveUserProfile;
      AppCompatImageView liveUserProfile = rootView.findViewById(id);
      if (liveUserProfile == null) {
        break missingId;
      }

      id = R.id.meberlayout;
      ConstraintLayout meberlayout = rootView.findViewById(id);
      if (meberlayout == null) {
        break missingId;
      }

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

      id = R.id.nameConstraint;
      ConstraintLayout nameConstraint = rootView.findViewById(id);
      if (nameConstraint == null) {
        break missingId;
      }

      id = R.id.newLiveEndLayout;
      View newLiveEndLayout = rootView.findViewById(id);
      if (newLiveEndLayout == null) {
        break missingId;
      }
      LiveEndLayoutBinding binding_newLiveEndLayout = LiveEndLayoutBinding.bind(newLiveEndLayout);

      id = R.id.onLiveEndlayout;
      View onLiveEndlayout = rootView.findViewById(id);
      if (onLiveEndlayout == null) {
        break missingId;
      }
      LiveCallEndLayoutBinding binding_onLiveEndlayout = LiveCallEndLayoutBinding.bind(onLiveEndlayout);

      id = R.id.onLiveNoMorelayout;
      View onLiveNoMorelayout = rootView.findViewById(id);
      if (onLiveNoMorelayout == null) {
        break missingId;
      }
      NoMoreLiveLayoutBinding binding_onLiveNoMorelayout = NoMoreLiveLayoutBinding.bind(onLiveNoMorelayout);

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

      id = R.id.onLoadingLottie;
      SVGAImageView onLoadingLottie = rootView.findViewById(id);
      if (onLoadingLottie == null) {
        break missingId;
      }

      id = R.id.premiumAnimationRecycler;
      RecyclerView premiumAnimationRecycler = rootView.findViewById(id);
      if (premiumAnimationRecycler == null) {
        break missingId;
      }

      id = R.id.premiumUserRecycler;
      RecyclerView premiumUserRecycler = rootView.findViewById(id);
      if (premiumUserRecycler == null) {
        break missingId;
      }

      id = R.id.profileReportBtn;
      ConstraintLayout profileReportBtn = rootView.findViewById(id);
      if (profileReportBtn == null) {
        break missingId;
      }

      id = R.id.reportIcon;
      AppCompatImageView reportIcon = rootView.findViewById(id);
      if (reportIcon == null) {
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

      id = R.id.single_live_requestLayout;
      View singleLiveRequestLayout = rootView.findViewById(id);
      if (singleLiveRequestLayout == null) {
        break missingId;
      }
      LiveCallRequestLayoutBinding binding_singleLiveRequestLayout = LiveCallRequestLayoutBinding.bind(singleLiveRequestLayout);

      id = R.id.single_live_video_layout;
      FrameLayout singleLiveVideoLayout = rootView.findViewById(id);
      if (singleLiveVideoLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view; the cast of rootView here is where a
      // root that is not a ConstraintLayout would fail.
      return new FragmentZegoLiveViewPagerBinding((ConstraintLayout) rootView, addFollow,
          binding_audiencelistLayout, binding_blurView, bottomConstraint, binding_callstatuslayout,
          chatRecycler, chatRecyclerConstraint, clmainlivelayout, constraintgift, doubleTapImg,
          fullViewTexture, giftControlLayout, globalWinLayout, globalWinLayoutRoot,
          iconConstraint, liveBusyConstraint, binding_liveFakeCallLayout, liveGiftLottie,
          liveGiftSVGAImg, liveUserProfile, meberlayout, memberCircleView, memberConstraint,
          memberCount, memberStatus, nameConstraint, binding_newLiveEndLayout,
          binding_onLiveEndlayout, binding_onLiveNoMorelayout, onLiveUserImg, onLiveUserName,
          onLoadingLottie, premiumAnimationRecycler, premiumUserRecycler, profileReportBtn,
          reportIcon, singleLiveBottomLayout, singleLiveConstraint, singleLiveMessageLayout,
          binding_singleLiveRequestLayout, singleLiveVideoLayout);
    }
    // getResourceName gives a package:type/entry string; for example, if add_follow is found but
    // audiencelistLayout is not, id still holds R.id.audiencelistLayout and the message ends in
    // id/audiencelistLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
