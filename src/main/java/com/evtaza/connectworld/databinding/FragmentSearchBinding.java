/*
 * Binds the search screen layout's eight views to typed fields: a toolbar, a tab strip, a
 * ViewPager2 pager and a group of coin views. Both inflate methods funnel into bind. bind finds
 * each view by id, and either returns a fully populated instance or throws naming the first id it
 * could not find. Nothing is stored beyond these view references and the root.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evtaza.connectworld.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView followImg;

  @NonNull
  public final ConstraintLayout homeAddCoinConstraints;

  @NonNull
  public final AppCompatImageView homeCoinImg;

  @NonNull
  public final ProgressBar homeCoinProgress;

  @NonNull
  public final AppCompatTextView homeTotalCoins;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private, so every instance comes from bind after all eight views were confirmed non-null.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView followImg, @NonNull ConstraintLayout homeAddCoinConstraints,
      @NonNull AppCompatImageView homeCoinImg, @NonNull ProgressBar homeCoinProgress,
      @NonNull AppCompatTextView homeTotalCoins, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.followImg = followImg;
    this.homeAddCoinConstraints = homeAddCoinConstraints;
    this.homeCoinImg = homeCoinImg;
    this.homeCoinProgress = homeCoinProgress;
    this.homeTotalCoins = homeTotalCoins;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it lets inflation create layout params for the root; attaching happens
   * separately through addView. That means parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw after the block can report which view
    // was missing.
    int id;
    missingId: {
      // Views are checked in this order: if followImg and pager are both absent, only followImg is
      // reported.
      id = R.id.followImg;
      AppCompatImageView followImg = rootView.findViewById(id);
      if (followImg == null) {
        break missingId;
      }

      id = R.id.homeAddCoinConstraints;
      ConstraintLayout homeAddCoinConstraints = rootView.findViewById(id);
      if (homeAddCoinConstraints == null) {
        break missingId;
      }

      id = R.id.homeCoinImg;
      AppCompatImageView homeCoinImg = rootView.findViewById(id);
      if (homeCoinImg == null) {
        break missingId;
      }

      id = R.id.homeCoinProgress;
      ProgressBar homeCoinProgress = rootView.findViewById(id);
      if (homeCoinProgress == null) {
        break missingId;
      }

      id = R.id.homeTotalCoins;
      AppCompatTextView homeTotalCoins = rootView.findViewById(id);
      if (homeTotalCoins == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentSearchBinding((ConstraintLayout) rootView, followImg,
          homeAddCoinConstraints, homeCoinImg, homeCoinProgress, homeTotalCoins, pager, tabLayout,
          toolBar);
    }
    // Converts the numeric id into its readable resource name for the exception text. For example,
    // a missing pager gives "Missing required view with ID: " followed by a name ending in
    // id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
