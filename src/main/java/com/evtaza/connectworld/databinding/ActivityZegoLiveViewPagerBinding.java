/*
 * Binds the activity_zego_live_view_pager layout. inflate builds the tree and passes its root to
 * bind, which finds the loading SVGAImageView and the ViewPager2 by ID. It returns an object
 * holding them, or throws a NullPointerException naming the first ID not found. The root must be a
 * ConstraintLayout, because bind casts it without a check.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.opensource.svgaplayer.SVGAImageView;
import com.evtaza.connectworld.R;

public final class ActivityZegoLiveViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView loading;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityZegoLiveViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView loading, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.loading = loading;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZegoLiveViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZegoLiveViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the inflated root, not the parent;
    // the root is then added by hand when requested.
    View root = inflater.inflate(R.layout.activity_zego_live_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZegoLiveViewPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // On a break, id still names the failed lookup. loading is checked first, so if both views are
    // missing the message names loading.
    missingId: {
      id = R.id.loading;
      SVGAImageView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityZegoLiveViewPagerBinding((ConstraintLayout) rootView, loading, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
