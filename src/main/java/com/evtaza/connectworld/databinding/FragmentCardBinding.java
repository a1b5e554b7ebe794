/*
 * Binding for the card layout. inflate creates the tree from R.layout.fragment_card, and bind
 * collects the card list, the SmartRefreshLayout container and its water-drop header into final
 * fields, failing fast if any of them is absent. getRoot returns the FrameLayout root that the
 * caller places on screen.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evtaza.connectworld.R;

public final class FragmentCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cardRecycler;

  /**
   * Refresh container from the SmartRefresh library; the header below is a separate required view
   * looked up in the same tree.
   */
  @NonNull
  public final SmartRefreshLayout cardSmartRefresh;

  @NonNull
  public final WaterDropHeader waterDropper;

  private FragmentCardBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView cardRecycler,
      @NonNull SmartRefreshLayout cardSmartRefresh, @NonNull WaterDropHeader waterDropper) {
    this.rootView = rootView;
    this.cardRecycler = cardRecycler;
    this.cardSmartRefresh = cardSmartRefresh;
    this.waterDropper = waterDropper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a container whenever
    // they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order; the first null ends the block, and later views are not
      // searched.
      id = R.id.cardRecycler;
      RecyclerView cardRecycler = (RecyclerView) rootView.findViewById(id);
      if (cardRecycler == null) {
        break missingId;
      }

      id = R.id.cardSmartRefresh;
      SmartRefreshLayout cardSmartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (cardSmartRefresh == null) {
        break missingId;
      }

      id = R.id.waterDropper;
      WaterDropHeader waterDropper = (WaterDropHeader) rootView.findViewById(id);
      if (waterDropper == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a FrameLayout.
      return new FragmentCardBinding((FrameLayout) rootView, cardRecycler, cardSmartRefresh,
          waterDropper);
    }
    // getResourceName turns the int id back into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
