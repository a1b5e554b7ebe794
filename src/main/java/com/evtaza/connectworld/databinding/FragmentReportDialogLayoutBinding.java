/*
 * Gives typed access to the report dialog's views: a cancel text, a RecyclerView and a title text
 * under a root ConstraintLayout. inflate builds the view tree and routes it through bind. bind
 * checks the three children in declared order, builds the holder only when all are found, and
 * otherwise throws naming the first missing ID.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class FragmentReportDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatTextView, not a button. Any tap handling is set on it as a plain View.
   */
  @NonNull
  public final AppCompatTextView cancelTxt;

  /**
   * The list view of this dialog, found inside rootView by ID. Its adapter and layout manager are
   * not set here.
   */
  @NonNull
  public final RecyclerView dialogReportRecyclerView;

  @NonNull
  public final AppCompatTextView titleTxt;

  /**
   * Private, so instances exist only once bind has located all three children.
   */
  private FragmentReportDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelTxt, @NonNull RecyclerView dialogReportRecyclerView,
      @NonNull AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.cancelTxt = cancelTxt;
    this.dialogReportRecyclerView = dialogReportRecyclerView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because false is passed. parent only lets it build matching
    // layout params.
    View root = inflater.inflate(R.layout.fragment_report_dialog_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportDialogLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancelTxt;
      AppCompatTextView cancelTxt = rootView.findViewById(id);
      if (cancelTxt == null) {
        break missingId;
      }

      id = R.id.dialogReportRecyclerView;
      RecyclerView dialogReportRecyclerView = rootView.findViewById(id);
      if (dialogReportRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      AppCompatTextView titleTxt = rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a ConstraintLayout for the
      // cast.
      return new FragmentReportDialogLayoutBinding((ConstraintLayout) rootView, cancelTxt,
          dialogReportRecyclerView, titleTxt);
    }
    // If cancelTxt and dialogReportRecyclerView are found but titleTxt is not, the message names
    // titleTxt's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
