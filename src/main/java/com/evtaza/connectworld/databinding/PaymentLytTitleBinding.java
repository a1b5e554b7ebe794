/*
 * Wraps an inflated payment_lyt_title layout whose root is itself the only bound view, an
 * AppCompatTextView. inflate builds that single view and passes it to bind, which casts it and
 * stores it as both the root and payTitle.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class PaymentLytTitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView payTitle;

  private PaymentLytTitleBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView payTitle) {
    this.rootView = rootView;
    this.payTitle = payTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentLytTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentLytTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_lyt_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentLytTitleBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView throws ClassCastException here.
    AppCompatTextView payTitle = (AppCompatTextView) rootView;
    // The same view is passed twice, so getRoot and payTitle return one object.
    return new PaymentLytTitleBinding(payTitle, payTitle);
  }
}
