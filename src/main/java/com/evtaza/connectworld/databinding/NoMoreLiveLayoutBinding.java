/*
 * Inflates or wraps no_more_live_layout and holds typed references to its root ConstraintLayout
 * and five children, two of which are Guidelines. bind finds each child by id under the root and
 * throws a NullPointerException naming the first id it cannot find. Only a complete set reaches
 * the private constructor.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class NoMoreLiveLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline fields are found and checked like any other view, so the layout must contain both
   * guides or bind fails.
   */
  @NonNull
  public final Guideline guidLeft;

  @NonNull
  public final Guideline guidRight;

  @NonNull
  public final ConstraintLayout onclLiveNoMorelayout;

  @NonNull
  public final ConstraintLayout soonConstraint;

  @NonNull
  public final LinearLayout soonLinear;

  /**
   * Only bind calls this, after all five lookups succeed. soonConstraint and onclLiveNoMorelayout
   * share a type, so swapping them here or in bind still compiles but mixes up the two fields.
   */
  private NoMoreLiveLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidLeft,
      @NonNull Guideline guidRight, @NonNull ConstraintLayout onclLiveNoMorelayout,
      @NonNull ConstraintLayout soonConstraint, @NonNull LinearLayout soonLinear) {
    this.rootView = rootView;
    this.guidLeft = guidLeft;
    this.guidRight = guidRight;
    this.onclLiveNoMorelayout = onclLiveNoMorelayout;
    this.soonConstraint = soonConstraint;
    this.soonLinear = soonLinear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoMoreLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoMoreLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root that bind
    // expects. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.no_more_live_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoMoreLiveLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Lookups run in field order. If guidLeft is absent, none of the later ids are tried and the
    // error names guidLeft.
    missingId: {
      id = R.id.guidLeft;
      Guideline guidLeft = rootView.findViewById(id);
      if (guidLeft == null) {
        break missingId;
      }

      id = R.id.guidRight;
      Guideline guidRight = rootView.findViewById(id);
      if (guidRight == null) {
        break missingId;
      }

      id = R.id.onclLiveNoMorelayout;
      ConstraintLayout onclLiveNoMorelayout = rootView.findViewById(id);
      if (onclLiveNoMorelayout == null) {
        break missingId;
      }

      id = R.id.soonConstraint;
      ConstraintLayout soonConstraint = rootView.findViewById(id);
      if (soonConstraint == null) {
        break missingId;
      }

      id = R.id.soonLinear;
      LinearLayout soonLinear = rootView.findViewById(id);
      if (soonLinear == null) {
        break missingId;
      }

      // The root is cast, not found by id, so a view that is not a ConstraintLayout throws
      // ClassCastException here.
      return new NoMoreLiveLayoutBinding((ConstraintLayout) rootView, guidLeft, guidRight,
          onclLiveNoMorelayout, soonConstraint, soonLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
