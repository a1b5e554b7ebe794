/*
 * Binds the scratch_card_multiple_payment_layout resource to typed fields: three
 * LinearLayoutCompat rows and a title TextView under a ConstraintLayout root. inflate inflates the
 * layout and calls bind. bind finds all four children by ID and then wraps them with the root.
 * Unlike several sibling bindings, no field here aliases the root.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

/**
 * Each instance owns only references into a single view tree. It should be discarded with that
 * tree rather than reused for another.
 */
public final class ScratchCardMultiplePaymentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat gPayLinear;

  @NonNull
  public final LinearLayoutCompat paytmLinear;

  @NonNull
  public final LinearLayoutCompat phonePeLinear;

  @NonNull
  public final TextView titleTxt;

  private ScratchCardMultiplePaymentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat gPayLinear, @NonNull LinearLayoutCompat paytmLinear,
      @NonNull LinearLayoutCompat phonePeLinear, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.gPayLinear = gPayLinear;
    this.paytmLinear = paytmLinear;
    this.phonePeLinear = phonePeLinear;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchCardMultiplePaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated with attachToRoot false. A non-null parent then provides layout
   * params, and attachToParent true requires it because addView is called on it.
   */
  @NonNull
  public static ScratchCardMultiplePaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scratch_card_multiple_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order gPayLinear, paytmLinear, phonePeLinear, then titleTxt. The
   * first absent one decides the message.
   */
  @NonNull
  public static ScratchCardMultiplePaymentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gPayLinear;
      LinearLayoutCompat gPayLinear = rootView.findViewById(id);
      if (gPayLinear == null) {
        break missingId;
      }

      id = R.id.paytmLinear;
      LinearLayoutCompat paytmLinear = rootView.findViewById(id);
      if (paytmLinear == null) {
        break missingId;
      }

      id = R.id.phonePeLinear;
      LinearLayoutCompat phonePeLinear = rootView.findViewById(id);
      if (phonePeLinear == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds. A missing child is therefore
      // reported before a wrong root type would cause ClassCastException.
      return new ScratchCardMultiplePaymentLayoutBinding((ConstraintLayout) rootView, gPayLinear,
          paytmLinear, phonePeLinear, titleTxt);
    }
    // For example, a tree lacking paytmLinear reports a name of the form package:id/paytmLinear,
    // and phonePeLinear is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
