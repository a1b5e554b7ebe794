/*
 * Binds item_list_calls_shimmer_layout, exposing five typed children under a ConstraintLayout
 * root. It uses the same child IDs as item_list_calls for the call image, name, action icon,
 * duration and separator, but has no lookups for the out-call icon, shimmer container or
 * mainConstraint. inflate creates the tree, attaches it only when asked, and calls bind. bind
 * either returns a complete binding or throws naming the first missing ID.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemListCallsShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemCallCallAction;

  @NonNull
  public final CircleImageView itemCallImg;

  @NonNull
  public final AppCompatTextView itemCallName;

  @NonNull
  public final AppCompatTextView itemCallTimeDuration;

  @NonNull
  public final View viewSeperator;

  private ItemListCallsShimmerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemCallCallAction, @NonNull CircleImageView itemCallImg,
      @NonNull AppCompatTextView itemCallName, @NonNull AppCompatTextView itemCallTimeDuration,
      @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.itemCallCallAction = itemCallCallAction;
    this.itemCallImg = itemCallImg;
    this.itemCallName = itemCallName;
    this.itemCallTimeDuration = itemCallTimeDuration;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCallsShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCallsShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here. A true attachToParent then calls addView on
    // it, so the parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_list_calls_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCallsShimmerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Five lookups in fixed order. For example, if only item_call_Name and viewSeperator are
      // absent, the message names item_call_Name.
      id = R.id.item_call_CallAction;
      AppCompatImageView itemCallCallAction = rootView.findViewById(id);
      if (itemCallCallAction == null) {
        break missingId;
      }

      id = R.id.item_call_Img;
      CircleImageView itemCallImg = rootView.findViewById(id);
      if (itemCallImg == null) {
        break missingId;
      }

      id = R.id.item_call_Name;
      AppCompatTextView itemCallName = rootView.findViewById(id);
      if (itemCallName == null) {
        break missingId;
      }

      id = R.id.item_call_TimeDuration;
      AppCompatTextView itemCallTimeDuration = rootView.findViewById(id);
      if (itemCallTimeDuration == null) {
        break missingId;
      }

      id = R.id.viewSeperator;
      // Any View subclass under this ID is accepted, since the field is typed as View.
      View viewSeperator = rootView.findViewById(id);
      if (viewSeperator == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The children were already checked individually,
      // but the root type is not.
      return new ItemListCallsShimmerLayoutBinding((ConstraintLayout) rootView, itemCallCallAction,
          itemCallImg, itemCallName, itemCallTimeDuration, viewSeperator);
    }
    // id still holds the last ID tried, which is the missing one, because every failed check
    // breaks out immediately after assigning it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
