/*
 * Binds the six required children of the item_share_layout layout, under a ConstraintLayout root,
 * to typed final fields. Each inflate overload builds the tree and passes its root to bind. bind
 * looks up each child by id in order and builds the holder only when all six are found. A missing
 * child ends binding with a NullPointerException naming its resource.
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

public final class ItemShareLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnShare;

  /**
   * A separate child found by id, distinct from rootView, even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout cardConstraint;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView tvCollected;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvIncrement;

  /**
   * Private, so each instance comes from bind with every view already found.
   */
  private ItemShareLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnShare, @NonNull ConstraintLayout cardConstraint,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView tvCollected,
      @NonNull AppCompatTextView tvDay, @NonNull AppCompatTextView tvIncrement) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.cardConstraint = cardConstraint;
    this.imageView = imageView;
    this.tvCollected = tvCollected;
    this.tvDay = tvDay;
    this.tvIncrement = tvIncrement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only LayoutParams; the view is attached below when requested, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id for the error.
    int id;
    missingId: {
      // Each child must be exactly of the declared class or a subclass, otherwise the implicit
      // cast throws ClassCastException; the first missing id ends the search.
      id = R.id.btn_share;
      AppCompatTextView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cardConstraint;
      ConstraintLayout cardConstraint = rootView.findViewById(id);
      if (cardConstraint == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_collected;
      AppCompatTextView tvCollected = rootView.findViewById(id);
      if (tvCollected == null) {
        break missingId;
      }

      id = R.id.tv_day;
      AppCompatTextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_increment;
      AppCompatTextView tvIncrement = rootView.findViewById(id);
      if (tvIncrement == null) {
        break missingId;
      }

      // Reached only when all six views were found; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ItemShareLayoutBinding((ConstraintLayout) rootView, btnShare, cardConstraint,
          imageView, tvCollected, tvDay, tvIncrement);
    }
    // The message carries the full package:id/name form of the first missing id, for example the
    // name of tv_day if that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
