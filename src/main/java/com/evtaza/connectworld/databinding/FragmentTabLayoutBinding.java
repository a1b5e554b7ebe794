/*
 * Wraps the fragment_tab_layout view tree, a TabLayout and a ViewPager2 under a RelativeLayout
 * root, in typed fields. inflate builds the tree and delegates to bind, which throws if either
 * view is absent.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evtaza.connectworld.R;

public final class FragmentTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout intoTabLayout;

  @NonNull
  public final ViewPager2 pager;

  private FragmentTabLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout intoTabLayout, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.intoTabLayout = intoTabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; addView attaches it afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // If into_tab_layout is missing, pager is never looked up and the exception names
    // into_tab_layout.
    missingId: {
      id = R.id.into_tab_layout;
      TabLayout intoTabLayout = rootView.findViewById(R.id.into_tab_layout);
      if (intoTabLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentTabLayoutBinding((RelativeLayout) rootView, intoTabLayout, pager);
    }
    // Converts the failed numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
