/*
 * Gives typed access to the views of the host_live_bottom_button_layout, whose root must be a
 * ConstraintLayout. It mixes platform layouts with image views, an SVGA image view, and the
 * project's font icon and wave loading views. Views come either from inflating the layout here,
 * attached to a parent only on request, or from an existing root handed to bind. bind looks up
 * every required child by id in a fixed order, stops at the first missing one and throws a
 * NullPointerException with that id's resource name. Only a complete set produces a binding, whose
 * final fields then never change.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.utils.WaveLoadingView;
import com.evtaza.connectworld.utils.fonticon.FontIconView;

/**
 * Only bind can create an instance, since the constructor is private, so no field of a built
 * binding is ever null.
 */
public final class HostLiveBottomButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  /**
   * The layout must declare this id with the SVGA player's image view class or a subclass. Any
   * other view type under this id makes bind fail with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final SVGAImageView boxMotionSvga;

  @NonNull
  public final LinearLayout closeConstraint;

  @NonNull
  public final ConstraintLayout iconConstraint;

  /**
   * The other liveBottomBtn fields are AppCompatImageView, but this one is a FontIconView, and the
   * layout's view under its id must match that type.
   */
  @NonNull
  public final FontIconView liveBottomBtnBeauty;

  @NonNull
  public final AppCompatImageView liveBottomBtnChat;

  @NonNull
  public final AppCompatImageView liveBottomBtnCoin;

  @NonNull
  public final AppCompatImageView liveBottomBtnGift;

  @NonNull
  public final AppCompatImageView liveBottomBtnMusic;

  @NonNull
  public final LinearLayout liveBottomMessageInputHint;

  @NonNull
  public final AppCompatImageView liveEndImg;

  @NonNull
  public final LinearLayout onGoingBeautyImg;

  @NonNull
  public final LinearLayout onGoingCoinBtn;

  @NonNull
  public final LinearLayout onGoingGiftImg;

  @NonNull
  public final LinearLayout onGoingmusic;

  @NonNull
  public final LinearLayout onLiveChat;

  @NonNull
  public final ConstraintLayout rewardConstraint;

  @NonNull
  public final LinearLayout settingLinear;

  @NonNull
  public final WaveLoadingView waveLoadingView;

  /**
   * Parameters follow the field order and bind passes them positionally, so a change in order here
   * needs the same change in that call. Adjacent parameters of the same type, such as the
   * LinearLayouts, would otherwise be swapped without a compile error.
   */
  private HostLiveBottomButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomConstraint, @NonNull SVGAImageView boxMotionSvga,
      @NonNull LinearLayout closeConstraint, @NonNull ConstraintLayout iconConstraint,
      @NonNull FontIconView liveBottomBtnBeauty, @NonNull AppCompatImageView liveBottomBtnChat,
      @NonNull AppCompatImageView liveBottomBtnCoin, @NonNull AppCompatImageView liveBottomBtnGift,
      @NonNull AppCompatImageView liveBottomBtnMusic,
      @NonNull LinearLayout liveBottomMessageInputHint, @NonNull AppCompatImageView liveEndImg,
      @NonNull LinearLayout onGoingBeautyImg, @NonNull LinearLayout onGoingCoinBtn,
      @NonNull LinearLayout onGoingGiftImg, @NonNull LinearLayout onGoingmusic,
      @NonNull LinearLayout onLiveChat, @NonNull ConstraintLayout rewardConstraint,
      @NonNull LinearLayout settingLinear, @NonNull WaveLoadingView waveLoadingView) {
    this.rootView = rootView;
    this.bottomConstraint = bottomConstraint;
    this.boxMotionSvga = boxMotionSvga;
    this.closeConstraint = closeConstraint;
    this.iconConstraint = iconConstraint;
    this.liveBottomBtnBeauty = liveBottomBtnBeauty;
    this.liveBottomBtnChat = liveBottomBtnChat;
    this.liveBottomBtnCoin = liveBottomBtnCoin;
    this.liveBottomBtnGift = liveBottomBtnGift;
    this.liveBottomBtnMusic = liveBottomBtnMusic;
    this.liveBottomMessageInputHint = liveBottomMessageInputHint;
    this.liveEndImg = liveEndImg;
    this.onGoingBeautyImg = onGoingBeautyImg;
    this.onGoingCoinBtn = onGoingCoinBtn;
    this.onGoingGiftImg = onGoingGiftImg;
    this.onGoingmusic = onGoingmusic;
    this.onLiveChat = onLiveChat;
    this.rewardConstraint = rewardConstraint;
    this.settingLinear = settingLinear;
    this.waveLoadingView = waveLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostLiveBottomButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostLiveBottomButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, when present, only informs the layout params
    // it builds for the root.
    View root = inflater.inflate(R.layout.host_live_bottom_button_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostLiveBottomButtonLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several views are missing only the earliest in this
    // order is reported. For example, a layout lacking both bottomConstraint and waveLoadingView
    // reports bottomConstraint.
    missingId: {
      id = R.id.bottomConstraint;
      ConstraintLayout bottomConstraint = rootView.findViewById(id);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.box_motion_svga;
      SVGAImageView boxMotionSvga = rootView.findViewById(id);
      if (boxMotionSvga == null) {
        break missingId;
      }

      id = R.id.closeConstraint;
      LinearLayout closeConstraint = rootView.findViewById(id);
      if (closeConstraint == null) {
        break missingId;
      }

      id = R.id.iconConstraint;
      ConstraintLayout iconConstraint = rootView.findViewById(id);
      if (iconConstraint == null) {
        break missingId;
      }

      id = R.id.live_bottom_btn_beauty;
      FontIconView liveBottomBtnBeauty = rootView.findViewById(id);
      if (liveBottomBtnBeauty == null) {
        break missingId;
      }

      id = R.id.live_bottom_btn_chat;
      AppCompatImageView liveBottomBtnChat = rootView.findViewById(id);
      if (liveBottomBtnChat == null) {
        break missingId;
      }

      id = R.id.live_bottom_btn_coin;
      AppCompatImageView liveBottomBtnCoin = rootView.findViewById(id);
      if (liveBottomBtnCoin == null) {
        break missingId;
      }

      id = R.id.live_bottom_btn_gift;
      AppCompatImageView liveBottomBtnGift = rootView.findViewById(id);
      if (liveBottomBtnGift == null) {
        break missingId;
      }

      id = R.id.live_bottom_btn_music;
      AppCompatImageView liveBottomBtnMusic = rootView.findViewById(id);
      if (liveBottomBtnMusic == null) {
        break missingId;
      }

      id = R.id.live_bottom_message_input_hint;
      LinearLayout liveBottomMessageInputHint = rootView.findViewById(id);
      if (liveBottomMessageInputHint == null) {
        break missingId;
      }

      id = R.id.liveEndImg;
      AppCompatImageView liveEndImg = rootView.findViewById(id);
      if (liveEndImg == null) {
        break missingId;
      }

      id = R.id.onGoingBeautyImg;
      LinearLayout onGoingBeautyImg = rootView.findViewById(id);
      if (onGoingBeautyImg == null) {
        break missingId;
      }

      id = R.id.onGoingCoinBtn;
      LinearLayout onGoingCoinBtn = rootView.findViewById(id);
      if (onGoingCoinBtn == null) {
        break missingId;
      }

      id = R.id.onGoingGiftImg;
      LinearLayout onGoingGiftImg = rootView.findViewById(id);
      if (onGoingGiftImg == null) {
        break missingId;
      }

      id = R.id.onGoingmusic;
      LinearLayout onGoingmusic = rootView.findViewById(id);
      if (onGoingmusic == null) {
        break missingId;
      }

      id = R.id.onLiveChat;
      LinearLayout onLiveChat = rootView.findViewById(id);
      if (onLiveChat == null) {
        break missingId;
      }

      id = R.id.rewardConstraint;
      ConstraintLayout rewardConstraint = rootView.findViewById(id);
      if (rewardConstraint == null) {
        break missingId;
      }

      id = R.id.settingLinear;
      LinearLayout settingLinear = rootView.findViewById(id);
      if (settingLinear == null) {
        break missingId;
      }

      id = R.id.waveLoadingView;
      WaveLoadingView waveLoadingView = rootView.findViewById(id);
      if (waveLoadingView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new HostLiveBottomButtonLayoutBinding((ConstraintLayout) rootView, bottomConstraint,
          boxMotionSvga, closeConstraint, iconConstraint, liveBottomBtnBeauty, liveBottomBtnChat,
          liveBottomBtnCoin, liveBottomBtnGift, liveBottomBtnMusic, liveBottomMessageInputHint,
          liveEndImg, onGoingBeautyImg, onGoingCoinBtn, onGoingGiftImg, onGoingmusic, onLiveChat,
          rewardConstraint, settingLinear, waveLoadingView);
    }
    // id still holds the failed lookup here, for example one ending in id/waveLoadingView when
    // only the last lookup returned null. getResourceName turns it into that readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
