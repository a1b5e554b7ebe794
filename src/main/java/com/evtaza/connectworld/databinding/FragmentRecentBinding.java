/*
 * Gives typed access to the views of the recent-items layout: a RecyclerView, a SmartRefreshLayout
 * and a WaterDropHeader under a root ConstraintLayout. inflate produces the view tree and hands it
 * to bind. bind confirms all three children exist before building the holder, otherwise it throws
 * naming the first absent ID.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evtaza.connectworld.R;

public final class FragmentRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recentRecycler;

  @NonNull
  public final SmartRefreshLayout recentSmartRefresh;

  /**
   * Found by ID in the same tree, so the header is a descendant of rootView and is reached
   * independently of recentSmartRefresh.
   */
  @NonNull
  public final WaterDropHeader waterDropper;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private FragmentRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recentRecycler, @NonNull SmartRefreshLayout recentSmartRefresh,
      @NonNull WaterDropHeader waterDropper) {
    this.rootView = rootView;
    this.recentRecycler = recentRecycler;
    this.recentSmartRefresh = recentSmartRefresh;
    this.waterDropper = waterDropper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root carries no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent serves only to build layout params. Attaching is
    // done manually below.
    View root = inflater.inflate(R.layout.fragment_recent, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.recentRecycler;
      RecyclerView recentRecycler = rootView.findViewById(id);
      if (recentRecycler == null) {
        break missingId;
      }

      id = R.id.recentSmartRefresh;
      SmartRefreshLayout recentSmartRefresh = rootView.findViewById(id);
      if (recentSmartRefresh == null) {
        break missingId;
      }

      id = R.id.waterDropper;
      WaterDropHeader waterDropper = rootView.findViewById(id);
      if (waterDropper == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentRecentBinding((ConstraintLayout) rootView, recentRecycler,
          recentSmartRefresh, waterDropper);
    }
    // For example, if recentRecycler is found but recentSmartRefresh is not, the loop exits at the
    // second check and the message names recentSmartRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
