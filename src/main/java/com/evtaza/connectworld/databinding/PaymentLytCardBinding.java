/*
 * Wraps an inflated payment_lyt_card layout, whose root is a LinearLayoutCompat, and exposes its
 * children as final fields. inflate builds the view tree and hands its root to bind. bind finds
 * payRadioBtn, paymentImg and paymentName by id, throws NullPointerException naming the first one
 * missing, and stores the root itself as paymentLyt. getRoot and paymentLyt therefore return the
 * same view.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class PaymentLytCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatRadioButton payRadioBtn;

  @NonNull
  public final AppCompatImageView paymentImg;

  /**
   * Same object as rootView; bind fills it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayoutCompat paymentLyt;

  @NonNull
  public final AppCompatTextView paymentName;

  private PaymentLytCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatRadioButton payRadioBtn, @NonNull AppCompatImageView paymentImg,
      @NonNull LinearLayoutCompat paymentLyt, @NonNull AppCompatTextView paymentName) {
    this.rootView = rootView;
    this.payRadioBtn = payRadioBtn;
    this.paymentImg = paymentImg;
    this.paymentLyt = paymentLyt;
    this.paymentName = paymentName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentLytCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentLytCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root; parent, when given, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.payment_lyt_card, parent, false);
    // A null parent with attachToParent true throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentLytCardBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    // Each break leaves this block with id set to the lookup that failed, so the throw below
    // always names the missing view; if paymentImg is absent, the message names paymentImg and
    // paymentName is never searched.
    missingId: {
      id = R.id.payRadioBtn;
      AppCompatRadioButton payRadioBtn = rootView.findViewById(id);
      if (payRadioBtn == null) {
        break missingId;
      }

      id = R.id.paymentImg;
      AppCompatImageView paymentImg = rootView.findViewById(id);
      if (paymentImg == null) {
        break missingId;
      }

      // No lookup is needed for the root, so id is not updated; a root of another type throws
      // ClassCastException here.
      LinearLayoutCompat paymentLyt = (LinearLayoutCompat) rootView;

      id = R.id.paymentName;
      AppCompatTextView paymentName = rootView.findViewById(id);
      if (paymentName == null) {
        break missingId;
      }

      return new PaymentLytCardBinding((LinearLayoutCompat) rootView, payRadioBtn, paymentImg,
          paymentLyt, paymentName);
    }
    // getResourceName builds a readable name from the integer id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
