/*
 * Collects the eleven views of the activity_choose_otp_verify layout, counting its
 * ConstraintLayout root, into final typed fields, among them a PinView from the com.chaos library
 * and two Guidelines. inflate produces the tree and hands its root to bind, which checks ten ids
 * in declaration order and throws as soon as one is missing, so no partial binding can exist.
 * getRoot then returns the root bind was given.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.chaos.view.PinView;
import com.evtaza.connectworld.R;

public final class ActivityChooseOtpVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final Guideline guidLeft;

  @NonNull
  public final Guideline guidRight;

  @NonNull
  public final AppCompatImageView ivEditImg;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final LinearLayout llSentOptLabel;

  @NonNull
  public final ConstraintLayout nameConstraint;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final AppCompatTextView tvMobileNumberLabel;

  private ActivityChooseOtpVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomConstraint, @NonNull Guideline guidLeft,
      @NonNull Guideline guidRight, @NonNull AppCompatImageView ivEditImg,
      @NonNull LinearLayout llMobileNumber, @NonNull LinearLayout llSentOptLabel,
      @NonNull ConstraintLayout nameConstraint, @NonNull AppCompatButton nextBtn,
      @NonNull PinView pinView, @NonNull AppCompatTextView tvMobileNumberLabel) {
    this.rootView = rootView;
    this.bottomConstraint = bottomConstraint;
    this.guidLeft = guidLeft;
    this.guidRight = guidRight;
    this.ivEditImg = ivEditImg;
    this.llMobileNumber = llMobileNumber;
    this.llSentOptLabel = llSentOptLabel;
    this.nameConstraint = nameConstraint;
    this.nextBtn = nextBtn;
    this.pinView = pinView;
    this.tvMobileNumberLabel = tvMobileNumberLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating into a null parent without attaching, so the caller receives a detached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the parent itself when attachToRoot is true, so false is passed and
    // attaching is done below; this keeps bind searching the layout root. addView needs parent
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_otp_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseOtpVerifyBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    // Every check below breaks out here on null, carrying id to the resource-name lookup after the
    // block.
    missingId: {
      id = R.id.bottomConstraint;
      ConstraintLayout bottomConstraint = rootView.findViewById(id);
      if (bottomConstraint == null) {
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

      id = R.id.ivEditImg;
      AppCompatImageView ivEditImg = rootView.findViewById(id);
      if (ivEditImg == null) {
        break missingId;
      }

      id = R.id.llMobileNumber;
      LinearLayout llMobileNumber = rootView.findViewById(id);
      if (llMobileNumber == null) {
        break missingId;
      }

      id = R.id.llSentOptLabel;
      LinearLayout llSentOptLabel = rootView.findViewById(id);
      if (llSentOptLabel == null) {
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

      id = R.id.pinView;
      // A view under this id that is not a PinView fails with ClassCastException at this
      // assignment, not with the missing-view exception.
      PinView pinView = rootView.findViewById(id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberLabel;
      AppCompatTextView tvMobileNumberLabel = rootView.findViewById(id);
      if (tvMobileNumberLabel == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; the ten children alone
      // are not enough.
      return new ActivityChooseOtpVerifyBinding((ConstraintLayout) rootView, bottomConstraint,
          guidLeft, guidRight, ivEditImg, llMobileNumber, llSentOptLabel, nameConstraint, nextBtn,
          pinView, tvMobileNumberLabel);
    }
    // Example: with all views present except tvMobileNumberLabel, the nine earlier checks pass, id
    // ends at R.id.tvMobileNumberLabel, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
