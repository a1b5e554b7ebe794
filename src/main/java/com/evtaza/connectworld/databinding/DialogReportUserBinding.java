/*
 * Gives typed access to the views of the dialog_report_user layout, whose root must be a
 * ConstraintLayout. The inflate methods inflate the layout, optionally attach it, and pass the
 * root to bind. bind looks up the title container, reason field, submit button and title text in
 * that order, and only then builds the object through the private constructor.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class DialogReportUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final EditText dialogReportReasonEd;

  @NonNull
  public final Button dialogReportSubmitBtn;

  @NonNull
  public final TextView dialogReportTitleTxt;

  private DialogReportUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTitle, @NonNull EditText dialogReportReasonEd,
      @NonNull Button dialogReportSubmitBtn, @NonNull TextView dialogReportTitleTxt) {
    this.rootView = rootView;
    this.constraintTitle = constraintTitle;
    this.dialogReportReasonEd = dialogReportReasonEd;
    this.dialogReportSubmitBtn = dialogReportSubmitBtn;
    this.dialogReportTitleTxt = dialogReportTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so bind always receives the layout root; with
    // attachToParent true, a null parent would throw on addView.
    View root = inflater.inflate(R.layout.dialog_report_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportUserBinding bind(@NonNull View rootView) {
    int id;
    // The first ID that cannot be found breaks out here with id still set to it; the cast of
    // rootView to ConstraintLayout below happens only after all four lookups pass.
    missingId: {
      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = rootView.findViewById(id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.dialogReportReasonEd;
      EditText dialogReportReasonEd = rootView.findViewById(id);
      if (dialogReportReasonEd == null) {
        break missingId;
      }

      id = R.id.dialogReportSubmitBtn;
      Button dialogReportSubmitBtn = rootView.findViewById(id);
      if (dialogReportSubmitBtn == null) {
        break missingId;
      }

      id = R.id.dialogReportTitleTxt;
      TextView dialogReportTitleTxt = rootView.findViewById(id);
      if (dialogReportTitleTxt == null) {
        break missingId;
      }

      return new DialogReportUserBinding((ConstraintLayout) rootView, constraintTitle,
          dialogReportReasonEd, dialogReportSubmitBtn, dialogReportTitleTxt);
    }
    // Turns the failing ID into its resource name, for example one ending in
    // id/dialogReportReasonEd, and fails with NullPointerException instead of returning a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
