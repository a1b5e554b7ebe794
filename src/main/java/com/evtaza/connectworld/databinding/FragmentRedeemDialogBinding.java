/*
 * Gives typed access to the redeem dialog's views: two text views, a card, an image view, an edit
 * text and a button under a root ConstraintLayout. inflate builds the view tree and hands its root
 * to bind. bind resolves all six children in field order before constructing the holder. The first
 * one absent aborts with a NullPointerException carrying its resource name. Callers then reach
 * each view through final fields and the root through getRoot.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class FragmentRedeemDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The name follows the resource ID exactly, as every field here does, so searching layouts for
   * appCompatTextView4 finds its definition.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView4;

  /**
   * A CardView child looked up by ID, so it is a descendant of rootView, not the root itself.
   */
  @NonNull
  public final CardView cardView5;

  @NonNull
  public final AppCompatImageView redeemCloseBtn;

  /**
   * The only editable view in this binding. It is an AppCompatEditText, so callers read its text
   * through the EditText API.
   */
  @NonNull
  public final AppCompatEditText redeemEd;

  /**
   * An AppCompatButton, while redeemCloseBtn is an AppCompatImageView. Both are plain View
   * subclasses, so click listeners attach the same way.
   */
  @NonNull
  public final AppCompatButton redeemSubBtn;

  @NonNull
  public final AppCompatTextView titleTxt;

  /**
   * Private, so a holder is created only by bind once all six views are non-null.
   */
  private FragmentRedeemDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView4, @NonNull CardView cardView5,
      @NonNull AppCompatImageView redeemCloseBtn, @NonNull AppCompatEditText redeemEd,
      @NonNull AppCompatButton redeemSubBtn, @NonNull AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.appCompatTextView4 = appCompatTextView4;
    this.cardView5 = cardView5;
    this.redeemCloseBtn = redeemCloseBtn;
    this.redeemEd = redeemEd;
    this.redeemSubBtn = redeemSubBtn;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes layout params and attachment is
    // done explicitly below.
    View root = inflater.inflate(R.layout.fragment_redeem_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appCompatTextView4;
      AppCompatTextView appCompatTextView4 = rootView.findViewById(id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = rootView.findViewById(id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.redeemCloseBtn;
      AppCompatImageView redeemCloseBtn = rootView.findViewById(id);
      if (redeemCloseBtn == null) {
        break missingId;
      }

      id = R.id.redeemEd;
      AppCompatEditText redeemEd = rootView.findViewById(id);
      if (redeemEd == null) {
        break missingId;
      }

      id = R.id.redeemSubBtn;
      AppCompatButton redeemSubBtn = rootView.findViewById(id);
      if (redeemSubBtn == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      AppCompatTextView titleTxt = rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      // Runs only when all six lookups succeed. The cast throws ClassCastException for a root that
      // is not a ConstraintLayout.
      return new FragmentRedeemDialogBinding((ConstraintLayout) rootView, appCompatTextView4,
          cardView5, redeemCloseBtn, redeemEd, redeemSubBtn, titleTxt);
    }
    // For example, if only redeemSubBtn is missing, the first four checks pass and the message
    // names redeemSubBtn's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
