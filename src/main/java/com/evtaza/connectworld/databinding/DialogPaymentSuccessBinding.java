/*
 * Binds the four child views of the dialog_payment_success layout to typed fields. Either inflate
 * overload inflates the layout and passes its root to bind. bind checks each ID in a fixed order
 * and builds the instance only when none is missing; otherwise it throws with the first missing
 * ID's resource name.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evtaza.connectworld.R;

public final class DialogPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button paymentSuccesCloseBtn;

  @NonNull
  public final LottieAnimationView successLottie;

  @NonNull
  public final ConstraintLayout topConstraint;

  @NonNull
  public final View view;

  private DialogPaymentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button paymentSuccesCloseBtn, @NonNull LottieAnimationView successLottie,
      @NonNull ConstraintLayout topConstraint, @NonNull View view) {
    this.rootView = rootView;
    this.paymentSuccesCloseBtn = paymentSuccesCloseBtn;
    this.successLottie = successLottie;
    this.topConstraint = topConstraint;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params, because attaching is done by addView below. The
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, which is what the error path reports if a lookup breaks out of
    // the block.
    missingId: {
      id = R.id.paymentSuccesCloseBtn;
      Button paymentSuccesCloseBtn = rootView.findViewById(id);
      if (paymentSuccesCloseBtn == null) {
        break missingId;
      }

      id = R.id.successLottie;
      LottieAnimationView successLottie = rootView.findViewById(id);
      if (successLottie == null) {
        break missingId;
      }

      id = R.id.topConstraint;
      ConstraintLayout topConstraint = rootView.findViewById(id);
      if (topConstraint == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast requires the layout's root element
      // to be a ConstraintLayout.
      return new DialogPaymentSuccessBinding((ConstraintLayout) rootView, paymentSuccesCloseBtn,
          successLottie, topConstraint, view);
    }
    // With paymentSuccesCloseBtn checked first, a layout missing every child reports only that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
