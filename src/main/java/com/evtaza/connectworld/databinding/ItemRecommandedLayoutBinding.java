/*
 * Holds references to the views of the item_recommanded_layout layout, whose root is a
 * ConstraintLayout. Either inflate overload creates the tree and passes its root to bind. bind
 * finds each of the eleven child views by ID in field order and hands them to the private
 * constructor, or throws a NullPointerException naming the first ID it could not find. The search
 * happens once per bind, and the final fields keep the results for later use.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evtaza.connectworld.R;

public final class ItemRecommandedLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; unlike the other fields it is the bound view itself, not a child
   * found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final CardView mainCardView;

  @NonNull
  public final AppCompatImageView recommandCallImg;

  @NonNull
  public final AppCompatImageView recommandChatImg;

  @NonNull
  public final AppCompatTextView recommandUserCallRateTxt;

  @NonNull
  public final AppCompatImageView recommandUserImg;

  @NonNull
  public final AppCompatTextView recommandUserNameTxt;

  @NonNull
  public final AppCompatTextView recommandUserOnlineColorTxt;

  @NonNull
  public final AppCompatImageView recommandUserReportImg;

  @NonNull
  public final AppCompatTextView recommandUserStatusTxt;

  @NonNull
  public final ShimmerFrameLayout recommandedShimmerLayout;

  /**
   * Private and unchecked: bind is the only caller and has already rejected every null before
   * reaching it.
   */
  private ItemRecommandedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull CardView mainCardView,
      @NonNull AppCompatImageView recommandCallImg, @NonNull AppCompatImageView recommandChatImg,
      @NonNull AppCompatTextView recommandUserCallRateTxt,
      @NonNull AppCompatImageView recommandUserImg,
      @NonNull AppCompatTextView recommandUserNameTxt,
      @NonNull AppCompatTextView recommandUserOnlineColorTxt,
      @NonNull AppCompatImageView recommandUserReportImg,
      @NonNull AppCompatTextView recommandUserStatusTxt,
      @NonNull ShimmerFrameLayout recommandedShimmerLayout) {
    this.rootView = rootView;
    this.linearLayoutCompat = linearLayoutCompat;
    this.mainCardView = mainCardView;
    this.recommandCallImg = recommandCallImg;
    this.recommandChatImg = recommandChatImg;
    this.recommandUserCallRateTxt = recommandUserCallRateTxt;
    this.recommandUserImg = recommandUserImg;
    this.recommandUserNameTxt = recommandUserNameTxt;
    this.recommandUserOnlineColorTxt = recommandUserOnlineColorTxt;
    this.recommandUserReportImg = recommandUserReportImg;
    this.recommandUserStatusTxt = recommandUserStatusTxt;
    this.recommandedShimmerLayout = recommandedShimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no container layout parameters and stays
   * detached.
   */
  @NonNull
  public static ItemRecommandedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommandedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build the root's layout parameters. Attaching is always left to the
    // step below, so the returned View is the layout root that bind needs, not parent.
    View root = inflater.inflate(R.layout.item_recommanded_layout, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a tree inflated elsewhere, as long as its root is a ConstraintLayout
   * holding all eleven IDs below. For example, if only recommandedShimmerLayout is missing, the
   * ten earlier lookups succeed and the exception names recommandedShimmerLayout.
   */
  @NonNull
  public static ItemRecommandedLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = rootView.findViewById(id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.mainCardView;
      CardView mainCardView = rootView.findViewById(id);
      if (mainCardView == null) {
        break missingId;
      }

      id = R.id.recommandCallImg;
      AppCompatImageView recommandCallImg = rootView.findViewById(id);
      if (recommandCallImg == null) {
        break missingId;
      }

      id = R.id.recommandChatImg;
      AppCompatImageView recommandChatImg = rootView.findViewById(id);
      if (recommandChatImg == null) {
        break missingId;
      }

      id = R.id.recommandUserCallRateTxt;
      AppCompatTextView recommandUserCallRateTxt = rootView.findViewById(id);
      if (recommandUserCallRateTxt == null) {
        break missingId;
      }

      id = R.id.recommandUserImg;
      AppCompatImageView recommandUserImg = rootView.findViewById(id);
      if (recommandUserImg == null) {
        break missingId;
      }

      id = R.id.recommandUserNameTxt;
      AppCompatTextView recommandUserNameTxt = rootView.findViewById(id);
      if (recommandUserNameTxt == null) {
        break missingId;
      }

      id = R.id.recommandUserOnlineColorTxt;
      AppCompatTextView recommandUserOnlineColorTxt = rootView.findViewById(id);
      if (recommandUserOnlineColorTxt == null) {
        break missingId;
      }

      id = R.id.recommandUserReportImg;
      AppCompatImageView recommandUserReportImg = rootView.findViewById(id);
      if (recommandUserReportImg == null) {
        break missingId;
      }

      id = R.id.recommandUserStatusTxt;
      AppCompatTextView recommandUserStatusTxt = rootView.findViewById(id);
      if (recommandUserStatusTxt == null) {
        break missingId;
      }

      id = R.id.recommandedShimmerLayout;
      ShimmerFrameLayout recommandedShimmerLayout = rootView.findViewById(id);
      if (recommandedShimmerLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup succeeds, so a root of
      // another type passes the checks and then throws ClassCastException here.
      return new ItemRecommandedLayoutBinding((ConstraintLayout) rootView, linearLayoutCompat,
          mainCardView, recommandCallImg, recommandChatImg, recommandUserCallRateTxt,
          recommandUserImg, recommandUserNameTxt, recommandUserOnlineColorTxt,
          recommandUserReportImg, recommandUserStatusTxt, recommandedShimmerLayout);
    }
    // getResourceName gives the full package:id/entry name, so the message identifies the view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
