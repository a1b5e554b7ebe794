/*
 * Binds the approval dialog layout: a ConstraintLayout root holding a card, an image close button,
 * a status image, a title, a description and an approveOkBtn text view. Here approveStatusImg is a
 * plain AppCompatImageView, not a CircleImageView. inflate creates the tree and bind runs six id
 * lookups in a fixed order. It builds the holder only after all six succeed, and otherwise throws
 * naming the first id that failed.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class FragmentApprovalDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView approvalCloseBtn;

  @NonNull
  public final AppCompatTextView approveDescTxt;

  @NonNull
  public final AppCompatTextView approveOkBtn;

  @NonNull
  public final AppCompatImageView approveStatusImg;

  @NonNull
  public final AppCompatTextView approveTitleTxt;

  @NonNull
  public final CardView cardView3;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * none of the six children is null.
   */
  private FragmentApprovalDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView approvalCloseBtn, @NonNull AppCompatTextView approveDescTxt,
      @NonNull AppCompatTextView approveOkBtn, @NonNull AppCompatImageView approveStatusImg,
      @NonNull AppCompatTextView approveTitleTxt, @NonNull CardView cardView3) {
    this.rootView = rootView;
    this.approvalCloseBtn = approvalCloseBtn;
    this.approveDescTxt = approveDescTxt;
    this.approveOkBtn = approveOkBtn;
    this.approveStatusImg = approveStatusImg;
    this.approveTitleTxt = approveTitleTxt;
    this.cardView3 = cardView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApprovalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller receives a detached root to place in a
    // container or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApprovalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams during inflation. It receives the root
    // solely through the addView call below, and a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.fragment_approval_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApprovalDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.approvalCloseBtn;
      AppCompatImageView approvalCloseBtn = rootView.findViewById(id);
      if (approvalCloseBtn == null) {
        break missingId;
      }

      id = R.id.approveDescTxt;
      AppCompatTextView approveDescTxt = rootView.findViewById(id);
      if (approveDescTxt == null) {
        break missingId;
      }

      id = R.id.approveOkBtn;
      // The result of findViewById is cast to AppCompatTextView when assigned. A view of another
      // class under approveOkBtn therefore throws ClassCastException here, not the missing-view
      // error.
      AppCompatTextView approveOkBtn = rootView.findViewById(id);
      if (approveOkBtn == null) {
        break missingId;
      }

      id = R.id.approveStatusImg;
      AppCompatImageView approveStatusImg = rootView.findViewById(id);
      if (approveStatusImg == null) {
        break missingId;
      }

      id = R.id.approveTitleTxt;
      AppCompatTextView approveTitleTxt = rootView.findViewById(id);
      if (approveTitleTxt == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = rootView.findViewById(id);
      if (cardView3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentApprovalDialogBinding((ConstraintLayout) rootView, approvalCloseBtn,
          approveDescTxt, approveOkBtn, approveStatusImg, approveTitleTxt, cardView3);
    }
    // id still holds the value from the failed lookup. getResourceName converts it into a readable
    // package:type/entry name so the exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
