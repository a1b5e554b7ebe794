/*
 * Wraps a view tree inflated from item_gift_layout and exposes its two required children as typed
 * fields. Both inflate overloads build the tree and pass it to bind. bind looks up each child by
 * ID and either builds the binding or throws, naming the first ID it could not find. Fields are
 * final, so a binding always refers to the same views, and getRoot returns the exact view that was
 * handed to bind.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class ItemGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView giftCount;

  @NonNull
  public final AppCompatImageView giftImg;

  private ItemGiftLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView giftCount, @NonNull AppCompatImageView giftImg) {
    this.rootView = rootView;
    this.giftCount = giftCount;
    this.giftImg = giftImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done separately below, so calling with attachToParent true and a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in field order, so if both children are absent, the exception names
      // giftCount.
      id = R.id.giftCount;
      AppCompatTextView giftCount = rootView.findViewById(id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.giftImg;
      AppCompatImageView giftImg = rootView.findViewById(id);
      if (giftImg == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException
      // even when both children were found.
      return new ItemGiftLayoutBinding((ConstraintLayout) rootView, giftCount, giftImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
