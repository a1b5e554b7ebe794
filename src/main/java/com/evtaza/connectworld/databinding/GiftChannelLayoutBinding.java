/*
 * Gives typed access to the child views of the gift_channel_layout resource, which is inflated
 * straight into a caller's container instead of under a root of its own. inflate adds the layout's
 * views to the given parent and then passes that same parent to bind, so the parent becomes the
 * binding's root. bind looks up each required view by id in a fixed order. It stops at the first
 * view that is absent and throws a NullPointerException carrying that id's resource name, so an
 * instance is built only when every lookup succeeds.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.gift.ui.CircleImagesView;
import com.evtaza.connectworld.gift.ui.PhotoView;

import java.util.Objects;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate. Every
 * public field therefore holds a view that was actually found under the root.
 */
public final class GiftChannelLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller supplied, not a view
   * this class inflated.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout clFromName;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final TextView giftCountX;

  @NonNull
  public final CircleImagesView head;

  @NonNull
  public final PhotoView ivGift;

  @NonNull
  public final LinearLayout llGiftCount;

  @NonNull
  public final RelativeLayout llHeadPortraitPicture;

  @NonNull
  public final ConstraintLayout luckyNumWinView;

  @NonNull
  public final ConstraintLayout rlGiftInfo;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView toYou;

  @NonNull
  public final LinearLayout topwin;

  @NonNull
  public final TextView tvGiftTargetTo;

  @NonNull
  public final TextView tvLuckyWinBottom;

  @NonNull
  public final TextView tvWin;

  @NonNull
  public final View viewItemBg;

  private GiftChannelLayoutBinding(@NonNull View rootView, @NonNull LinearLayout clFromName,
      @NonNull TextView giftCount, @NonNull TextView giftCountX, @NonNull CircleImagesView head,
      @NonNull PhotoView ivGift, @NonNull LinearLayout llGiftCount,
      @NonNull RelativeLayout llHeadPortraitPicture, @NonNull ConstraintLayout luckyNumWinView,
      @NonNull ConstraintLayout rlGiftInfo, @NonNull RelativeLayout rlHead, @NonNull TextView toYou,
      @NonNull LinearLayout topwin, @NonNull TextView tvGiftTargetTo,
      @NonNull TextView tvLuckyWinBottom, @NonNull TextView tvWin, @NonNull View viewItemBg) {
    this.rootView = rootView;
    this.clFromName = clFromName;
    this.giftCount = giftCount;
    this.giftCountX = giftCountX;
    this.head = head;
    this.ivGift = ivGift;
    this.llGiftCount = llGiftCount;
    this.llHeadPortraitPicture = llHeadPortraitPicture;
    this.luckyNumWinView = luckyNumWinView;
    this.rlGiftInfo = rlGiftInfo;
    this.rlHead = rlHead;
    this.toYou = toYou;
    this.topwin = topwin;
    this.tvGiftTargetTo = tvGiftTargetTo;
    this.tvLuckyWinBottom = tvLuckyWinBottom;
    this.tvWin = tvWin;
    this.viewItemBg = viewItemBg;
  }

  /**
   * Returns the caller's container itself, since no separate root view exists for this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking form exists. The two-argument LayoutInflater.inflate attaches the
   * layout's views to a non-null parent at once, with no option to leave them detached.
   */
  @NonNull
  public static GiftChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first so that a null parent fails with a message naming it, before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.gift_channel_layout, parent);
    // The parent is bound rather than the inflater's return value, because findViewById searches
    // the parent's whole subtree, which now holds the added views.
    return bind(parent);
  }

  @NonNull
  public static GiftChannelLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break leaves this block with id still set to the lookup that failed and skips the
    // constructor. Falling out of the block therefore always means a view was missing.
    missingId: {
      id = R.id.cl_from_name;
      LinearLayout clFromName = rootView.findViewById(id);
      if (clFromName == null) {
        break missingId;
      }

      id = R.id.gift_count;
      TextView giftCount = rootView.findViewById(id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.gift_count_x;
      TextView giftCountX = rootView.findViewById(id);
      if (giftCountX == null) {
        break missingId;
      }

      id = R.id.head;
      CircleImagesView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      PhotoView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ll_gift_count;
      LinearLayout llGiftCount = rootView.findViewById(id);
      if (llGiftCount == null) {
        break missingId;
      }

      id = R.id.ll_head_portrait_picture;
      RelativeLayout llHeadPortraitPicture = rootView.findViewById(id);
      if (llHeadPortraitPicture == null) {
        break missingId;
      }

      id = R.id.luckyNumWinView;
      ConstraintLayout luckyNumWinView = rootView.findViewById(id);
      if (luckyNumWinView == null) {
        break missingId;
      }

      id = R.id.rlGiftInfo;
      ConstraintLayout rlGiftInfo = rootView.findViewById(id);
      if (rlGiftInfo == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.to_you;
      TextView toYou = rootView.findViewById(id);
      if (toYou == null) {
        break missingId;
      }

      id = R.id.topwin;
      LinearLayout topwin = rootView.findViewById(id);
      if (topwin == null) {
        break missingId;
      }

      id = R.id.tv_gift_target_to;
      TextView tvGiftTargetTo = rootView.findViewById(id);
      if (tvGiftTargetTo == null) {
        break missingId;
      }

      id = R.id.tv_lucky_win_bottom;
      TextView tvLuckyWinBottom = rootView.findViewById(id);
      if (tvLuckyWinBottom == null) {
        break missingId;
      }

      id = R.id.tv_win;
      TextView tvWin = rootView.findViewById(id);
      if (tvWin == null) {
        break missingId;
      }

      id = R.id.view_item_bg;
      View viewItemBg = rootView.findViewById(id);
      if (viewItemBg == null) {
        break missingId;
      }

      return new GiftChannelLayoutBinding(rootView, clFromName, giftCount, giftCountX, head, ivGift,
          llGiftCount, llHeadPortraitPicture, luckyNumWinView, rlGiftInfo, rlHead, toYou, topwin,
          tvGiftTargetTo, tvLuckyWinBottom, tvWin, viewItemBg);
    }
    // The numeric id is turned into its full resource name so the message names the view, for
    // example one ending in id/gift_count when the second lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
