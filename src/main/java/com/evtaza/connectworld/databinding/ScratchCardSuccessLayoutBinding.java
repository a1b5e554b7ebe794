/*
 * Gives typed access to the scratch_card_success_layout resource: three TextViews and an
 * AppCompatButton under a ConstraintLayout root. inflate builds the tree and passes the root to
 * bind. bind resolves each child by ID, stops at the first one missing with a NullPointerException
 * naming it, and only then casts the root. The binding itself holds just these final references.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class ScratchCardSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView congrtsTxt;

  /**
   * The field name is the camel-case form of the ID dialog_scartch_closeBtn. Searching by field
   * name will not match the resource.
   */
  @NonNull
  public final AppCompatButton dialogScartchCloseBtn;

  @NonNull
  public final TextView dialogScartchPurchaseTxt;

  @NonNull
  public final TextView dialogScartchSaveCostTxt;

  private ScratchCardSuccessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView congrtsTxt, @NonNull AppCompatButton dialogScartchCloseBtn,
      @NonNull TextView dialogScartchPurchaseTxt, @NonNull TextView dialogScartchSaveCostTxt) {
    this.rootView = rootView;
    this.congrtsTxt = congrtsTxt;
    this.dialogScartchCloseBtn = dialogScartchCloseBtn;
    this.dialogScartchPurchaseTxt = dialogScartchPurchaseTxt;
    this.dialogScartchSaveCostTxt = dialogScartchSaveCostTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchCardSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ScratchCardSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scratch_card_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchCardSuccessLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.congrtsTxt;
      TextView congrtsTxt = rootView.findViewById(id);
      if (congrtsTxt == null) {
        break missingId;
      }

      // The IDs in this layout mix underscores and camel case, and each must match the resource
      // exactly.
      id = R.id.dialog_scartch_closeBtn;
      AppCompatButton dialogScartchCloseBtn = rootView.findViewById(id);
      if (dialogScartchCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialog_scartch_purchaseTxt;
      TextView dialogScartchPurchaseTxt = rootView.findViewById(id);
      if (dialogScartchPurchaseTxt == null) {
        break missingId;
      }

      id = R.id.dialog_scartch_saveCostTxt;
      TextView dialogScartchSaveCostTxt = rootView.findViewById(id);
      if (dialogScartchSaveCostTxt == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass. A root of the wrong type throws
      // ClassCastException only when every child is present.
      return new ScratchCardSuccessLayoutBinding((ConstraintLayout) rootView, congrtsTxt,
          dialogScartchCloseBtn, dialogScartchPurchaseTxt, dialogScartchSaveCostTxt);
    }
    // For example, if dialog_scartch_saveCostTxt is absent, the message ends with a name of the
    // form package:id/dialog_scartch_saveCostTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
