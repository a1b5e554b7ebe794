/*
 * Exposes the views of the activity_choose_mobile_number layout as typed fields, including a
 * CountryCodePicker from the rilixtech library beside a platform EditText. Inflation and lookup
 * are split: inflate builds the tree, bind walks nine required ids in a fixed order and either
 * returns a complete binding or throws naming the first absent id. Because the fields are final
 * and set once in the private constructor, a binding never holds a null view, and getRoot returns
 * the same root that bind received.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.evtaza.connectworld.R;

public final class ActivityChooseMobileNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  /**
   * Typed as the picker class itself, so if the layout declared a different view under this id,
   * the assignment from findViewById in bind would throw ClassCastException rather than report a
   * missing view.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final Guideline guidLeft;

  @NonNull
  public final Guideline guidRight;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final ConstraintLayout nameConstraint;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final AppCompatTextView tvMobileNumberLabel;

  private ActivityChooseMobileNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomConstraint, @NonNull CountryCodePicker ccp,
      @NonNull EditText edtPhone, @NonNull Guideline guidLeft, @NonNull Guideline guidRight,
      @NonNull LinearLayout llMobileNumber, @NonNull ConstraintLayout nameConstraint,
      @NonNull AppCompatButton nextBtn, @NonNull AppCompatTextView tvMobileNumberLabel) {
    this.rootView = rootView;
    this.bottomConstraint = bottomConstraint;
    this.ccp = ccp;
    this.edtPhone = edtPhone;
    this.guidLeft = guidLeft;
    this.guidRight = guidRight;
    this.llMobileNumber = llMobileNumber;
    this.nameConstraint = nameConstraint;
    this.nextBtn = nextBtn;
    this.tvMobileNumberLabel = tvMobileNumberLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the root take layout params from parent while inflate still
    // returns the layout root for bind; a true attachToParent then adds it via addView, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.activity_choose_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseMobileNumberBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    // A null from any lookup leaves this labeled block early with id holding that lookup's id,
    // skipping the constructor.
    missingId: {
      id = R.id.bottomConstraint;
      ConstraintLayout bottomConstraint = rootView.findViewById(id);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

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

      id = R.id.llMobileNumber;
      LinearLayout llMobileNumber = rootView.findViewById(id);
      if (llMobileNumber == null) {
        break missingId;
      }

      id = R.id.nameConstraint;
      ConstraintLayout nameConstraint = rootView.findViewById(id);
      if (nameConstraint == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      AppCompatButton nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberLabel;
      AppCompatTextView tvMobileNumberLabel = rootView.findViewById(id);
      if (tvMobileNumberLabel == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, since it is cast here for getRoot's return
      // type.
      return new ActivityChooseMobileNumberBinding((ConstraintLayout) rootView, bottomConstraint,
          ccp, edtPhone, guidLeft, guidRight, llMobileNumber, nameConstraint, nextBtn,
          tvMobileNumberLabel);
    }
    // getResourceName turns the int id into its package:type/name form; for example, a missing
    // edtPhone after ccp was found yields the name for R.id.edtPhone in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
