/*
 * Wraps the item_report_list layout, exposing its ConstraintLayout root and its single reportTxt
 * text view. inflate builds the tree, and bind finds reportTxt by ID before constructing the
 * binding.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class ItemReportListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView reportTxt;

  private ItemReportListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView reportTxt) {
    this.rootView = rootView;
    this.reportTxt = reportTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so no container layout parameters are applied.
   */
  @NonNull
  public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; attaching is done below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root holding no reportTxt view ends in a NullPointerException naming reportTxt's resource; a
   * root that is not a ConstraintLayout fails the cast with a ClassCastException.
   */
  @NonNull
  public static ItemReportListBinding bind(@NonNull View rootView) {
    // Leaves the block if the view is missing; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.reportTxt;
      AppCompatTextView reportTxt = rootView.findViewById(id);
      if (reportTxt == null) {
        break missingId;
      }

      return new ItemReportListBinding((ConstraintLayout) rootView, reportTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
