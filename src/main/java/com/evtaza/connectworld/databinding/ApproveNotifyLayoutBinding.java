/*
 * Binds the approve_notify_layout view tree. Its LinearLayout root holds two LinearLayouts, a
 * RelativeLayout, two TextViews and a Button, each exposed as a final field. inflate inflates the
 * layout detached, attaches it to parent only when asked, and always returns bind's result for the
 * inflated root. bind resolves the six children by ID and throws NullPointerException naming the
 * first one that is missing.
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

public final class ApproveNotifyLayoutBinding implements ViewBinding {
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

  @NonNull
  public final RelativeLayout notifyRelative;

  @NonNull
  public final TextView titleTxt;

  private ApproveNotifyLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ApproveNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApproveNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so the returned View is the layout root. Attaching, if any,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.approve_notify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApproveNotifyLayoutBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    // Breaking out leaves id set to the failing lookup. For example, if only notifyLiveBtn is
    // absent, the first three checks pass, the fourth breaks, and the message names
    // notifyLiveBtn's resource.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // six lookups succeeded.
      return new ApproveNotifyLayoutBinding((LinearLayout) rootView, buttonLinear, messageTxt,
          nameLinear, notifyLiveBtn, notifyRelative, titleTxt);
    }
    // Reached only by a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
