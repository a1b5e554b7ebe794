/*
 * Wraps the item_shimmer_effect_recommanded_layout layout, which exposes no child views, so the
 * holder contains only its ConstraintLayout root. The inflate overloads build the tree and pass it
 * to bind, which checks only that the root is non-null and is a ConstraintLayout.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class ItemShimmerEffectRecommandedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemShimmerEffectRecommandedLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerEffectRecommandedLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerEffectRecommandedLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides only LayoutParams here; attaching is done below and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_shimmer_effect_recommanded_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerEffectRecommandedLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only way binding reports a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    return new ItemShimmerEffectRecommandedLayoutBinding((ConstraintLayout) rootView);
  }
}
