/*
 * Holds the three text views of the alert popup layout (showMsgTxt, submitBtn and tvRemainTime)
 * together with its ConstraintLayout root. The inflate overloads create the view tree and pass it
 * to bind. bind resolves the children by id and throws if any one is absent, so an instance exists
 * only with all fields set.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class FragmentAlertPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView showMsgTxt;

  @NonNull
  public final AppCompatTextView submitBtn;

  @NonNull
  public final AppCompatTextView tvRemainTime;

  private FragmentAlertPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView showMsgTxt, @NonNull AppCompatTextView submitBtn,
      @NonNull AppCompatTextView tvRemainTime) {
    this.rootView = rootView;
    this.showMsgTxt = showMsgTxt;
    this.submitBtn = submitBtn;
    this.tvRemainTime = tvRemainTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and has no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take LayoutParams suited to
    // that parent. The next step attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_alert_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertPopupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.showMsgTxt;
      AppCompatTextView showMsgTxt = rootView.findViewById(id);
      if (showMsgTxt == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppCompatTextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // The resource id is spelled tv_remain_time, unlike the camel-case field name. Renaming it
      // in the layout means changing this reference too.
      id = R.id.tv_remain_time;
      AppCompatTextView tvRemainTime = rootView.findViewById(id);
      if (tvRemainTime == null) {
        break missingId;
      }

      return new FragmentAlertPopupBinding((ConstraintLayout) rootView, showMsgTxt, submitBtn,
          tvRemainTime);
    }
    // The lookups stop at the first missing view. If showMsgTxt is absent, the message names its
    // id even when the other two are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
