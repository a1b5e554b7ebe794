/*
 * Binds the bottom sheet layout. Its root is a LinearLayoutCompat, and it holds thirteen children:
 * text views for the coin amount, countdown, description and send label, a diamond image and
 * container, two TabLayouts, an inner LinearLayoutCompat, a MyViewPager pager, a coins container,
 * a RecyclerView, and a ConstraintLayout around the send label. The inflate overloads create the
 * tree and pass it to bind. bind looks up the thirteen ids in a fixed order and returns a holder
 * only when all are present. Otherwise it throws NullPointerException naming the first id that
 * failed.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.gift.MyViewPager;

public final class FragmentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView availableCoinTv;

  @NonNull
  public final AppCompatTextView countDownTv;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView diamondIv;

  @NonNull
  public final LinearLayout diamondLayout;

  @NonNull
  public final TabLayout intoTabLayout;

  @NonNull
  public final LinearLayoutCompat llView;

  @NonNull
  public final MyViewPager pager;

  @NonNull
  public final LinearLayout rlCoins;

  @NonNull
  public final RecyclerView rvTotalCoins;

  @NonNull
  public final ConstraintLayout sendLl;

  @NonNull
  public final TextView sendTv;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The constructor is private and stores references as given. bind is the only caller, so every
   * field is checked for null before it gets here.
   */
  private FragmentBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView availableCoinTv, @NonNull AppCompatTextView countDownTv,
      @NonNull TextView desc, @NonNull ImageView diamondIv, @NonNull LinearLayout diamondLayout,
      @NonNull TabLayout intoTabLayout, @NonNull LinearLayoutCompat llView,
      @NonNull MyViewPager pager, @NonNull LinearLayout rlCoins, @NonNull RecyclerView rvTotalCoins,
      @NonNull ConstraintLayout sendLl, @NonNull TextView sendTv, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.availableCoinTv = availableCoinTv;
    this.countDownTv = countDownTv;
    this.desc = desc;
    this.diamondIv = diamondIv;
    this.diamondLayout = diamondLayout;
    this.intoTabLayout = intoTabLayout;
    this.llView = llView;
    this.pager = pager;
    this.rlCoins = rlCoins;
    this.rvTotalCoins = rvTotalCoins;
    this.sendLl = sendLl;
    this.sendTv = sendTv;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the sheet's root is detached and has no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams to the root during inflation. The root is added to the
    // parent only in the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.availableCoinTv;
      TextView availableCoinTv = rootView.findViewById(id);
      if (availableCoinTv == null) {
        break missingId;
      }

      id = R.id.countDownTv;
      // countDownTv is typed AppCompatTextView while the other labels here are plain TextView.
      // Each cast happens on assignment, so a mismatched view class throws ClassCastException
      // instead of the missing-view error.
      AppCompatTextView countDownTv = rootView.findViewById(id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.diamondIv;
      ImageView diamondIv = rootView.findViewById(id);
      if (diamondIv == null) {
        break missingId;
      }

      id = R.id.diamondLayout;
      LinearLayout diamondLayout = rootView.findViewById(id);
      if (diamondLayout == null) {
        break missingId;
      }

      id = R.id.into_tab_layout;
      // Two separate TabLayouts are bound, into_tab_layout here and tab_layout last. Their fields
      // differ only by the into prefix, so pick the right one when changing tab behaviour.
      TabLayout intoTabLayout = rootView.findViewById(id);
      if (intoTabLayout == null) {
        break missingId;
      }

      id = R.id.ll_view;
      // ll_view is a LinearLayoutCompat found among the root's descendants. Because findViewById
      // also checks the root itself, it would be the root only if the root carried this id.
      LinearLayoutCompat llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.pager;
      // pager must be declared in the layout as the app's own MyViewPager class from the gift
      // package. Any other pager class under this id fails the cast on assignment.
      MyViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rlCoins;
      LinearLayout rlCoins = rootView.findViewById(id);
      if (rlCoins == null) {
        break missingId;
      }

      id = R.id.rvTotalCoins;
      // The RecyclerView is only located here. It has no adapter or layout manager until the code
      // using the binding sets one.
      RecyclerView rvTotalCoins = rootView.findViewById(id);
      if (rvTotalCoins == null) {
        break missingId;
      }

      id = R.id.sendLl;
      ConstraintLayout sendLl = rootView.findViewById(id);
      if (sendLl == null) {
        break missingId;
      }

      id = R.id.sendTv;
      TextView sendTv = rootView.findViewById(id);
      if (sendTv == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // A root of any type other than LinearLayoutCompat fails this cast, so the layout's top
      // element and this type must change together.
      return new FragmentBottomSheetBinding((LinearLayoutCompat) rootView, availableCoinTv,
          countDownTv, desc, diamondIv, diamondLayout, intoTabLayout, llView, pager, rlCoins,
          rvTotalCoins, sendLl, sendTv, tabLayout);
    }
    // If, for example, pager is absent, the message names pager's id, and rlCoins through
    // tabLayout are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
