/*
 * Wraps an inflated payment_dummy_layout, whose root is a ConstraintLayout, and exposes five child
 * views as final fields. inflate creates the view tree and passes its root to bind. bind looks up
 * the five children by id in declaration order. If any is absent it throws NullPointerException
 * naming that id; if all are present it builds the binding through the private constructor.
 * Callers reach the root through getRoot.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class PaymentDummyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dummyAmt;

  @NonNull
  public final LinearLayout dummyClaimBtn;

  @NonNull
  public final AppCompatImageView dummyPhonePeImg;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final LinearLayout topLinear;

  private PaymentDummyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dummyAmt, @NonNull LinearLayout dummyClaimBtn,
      @NonNull AppCompatImageView dummyPhonePeImg, @NonNull ProgressBar horizontalProgressBar,
      @NonNull LinearLayout topLinear) {
    this.rootView = rootView;
    this.dummyAmt = dummyAmt;
    this.dummyClaimBtn = dummyClaimBtn;
    this.dummyPhonePeImg = dummyPhonePeImg;
    this.horizontalProgressBar = horizontalProgressBar;
    this.topLinear = topLinear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDummyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDummyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, not parent, which is
    // what bind expects; parent only supplies layout params.
    View root = inflater.inflate(R.layout.payment_dummy_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDummyLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    // The labeled block lets every lookup share one failure path: a break jumps past the return to
    // the throw, with id left at the lookup that returned null, such as R.id.horizontalProgressBar
    // if the first three views exist but that one does not.
    missingId: {
      id = R.id.dummyAmt;
      TextView dummyAmt = rootView.findViewById(id);
      if (dummyAmt == null) {
        break missingId;
      }

      id = R.id.dummyClaimBtn;
      LinearLayout dummyClaimBtn = rootView.findViewById(id);
      if (dummyClaimBtn == null) {
        break missingId;
      }

      id = R.id.dummyPhonePeImg;
      AppCompatImageView dummyPhonePeImg = rootView.findViewById(id);
      if (dummyPhonePeImg == null) {
        break missingId;
      }

      id = R.id.horizontalProgressBar;
      ProgressBar horizontalProgressBar = rootView.findViewById(id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.topLinear;
      LinearLayout topLinear = rootView.findViewById(id);
      if (topLinear == null) {
        break missingId;
      }

      // The root is only cast here, never looked up, so a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new PaymentDummyLayoutBinding((ConstraintLayout) rootView, dummyAmt, dummyClaimBtn,
          dummyPhonePeImg, horizontalProgressBar, topLinear);
    }
    // Converts the failing integer id into its resource name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
