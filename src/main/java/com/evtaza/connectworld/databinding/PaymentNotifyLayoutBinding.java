/*
 * Wraps an inflated payment_notify_layout, whose root is a LinearLayout, and exposes six child
 * views as final fields. inflate builds the view tree and hands its root to bind. bind finds each
 * child by id in a fixed order and throws NullPointerException naming the first id it cannot find.
 * Only when all six are present does it cast the root and call the private constructor. getRoot
 * returns that cast root.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class PaymentNotifyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLinear;

  @NonNull
  public final TextView messageTxt;

  @NonNull
  public final LinearLayout nameLinear;

  @NonNull
  public final Button notifyLiveBtn;

  /**
   * Unlike the other views bound from a root here, this RelativeLayout is a child found by id, not
   * the root itself.
   */
  @NonNull
  public final RelativeLayout notifyRelative;

  @NonNull
  public final TextView titleTxt;

  private PaymentNotifyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLinear, @NonNull TextView messageTxt,
      @NonNull LinearLayout nameLinear, @NonNull Button notifyLiveBtn,
      @NonNull RelativeLayout notifyRelative, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.buttonLinear = buttonLinear;
    this.messageTxt = messageTxt;
    this.nameLinear = nameLinear;
    this.notifyLiveBtn = notifyLiveBtn;
    this.notifyRelative = notifyRelative;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root that bind needs rather than
    // parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.payment_notify_layout, parent, false);
    // Attaching requires a non-null parent; a true flag with null parent throws
    // NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentNotifyLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    // Any null lookup breaks to the throw with id still set to that lookup; for example, if
    // buttonLinear and messageTxt exist but nameLinear does not, the message names nameLinear and
    // the later three are not searched.
    missingId: {
      id = R.id.buttonLinear;
      LinearLayout buttonLinear = rootView.findViewById(id);
      if (buttonLinear == null) {
        break missingId;
      }

      id = R.id.messageTxt;
      TextView messageTxt = rootView.findViewById(id);
      if (messageTxt == null) {
        break missingId;
      }

      id = R.id.nameLinear;
      LinearLayout nameLinear = rootView.findViewById(id);
      if (nameLinear == null) {
        break missingId;
      }

      id = R.id.notifyLiveBtn;
      Button notifyLiveBtn = rootView.findViewById(id);
      if (notifyLiveBtn == null) {
        break missingId;
      }

      id = R.id.notifyRelative;
      RelativeLayout notifyRelative = rootView.findViewById(id);
      if (notifyRelative == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a wrong root type throws
      // ClassCastException here, not earlier.
      return new PaymentNotifyLayoutBinding((LinearLayout) rootView, buttonLinear, messageTxt,
          nameLinear, notifyLiveBtn, notifyRelative, titleTxt);
    }
    // Reached only by a break, so id always holds a view id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
