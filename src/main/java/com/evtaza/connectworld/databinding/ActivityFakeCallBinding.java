/*
 * Wraps the fake-call screen's inflated layout in an object that holds a typed reference to the
 * root ConstraintLayout and to each of its eleven required child views. Both inflate overloads end
 * in bind. bind looks every view up once by id and hands the results to the private constructor,
 * so the fields never change after creation and no view is searched for again. If any required
 * view is absent, bind throws instead of returning a partly filled binding, and the message names
 * the first id it failed to find.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityFakeCallBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which fulfils the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fakeCallBackImg;

  @NonNull
  public final LinearLayout fakeCallBottomView;

  @NonNull
  public final ConstraintLayout fakeCallConstraintName;

  @NonNull
  public final ConstraintLayout fakeCallConstraintOnline;

  @NonNull
  public final ImageView fakeCallImgCancel;

  @NonNull
  public final CircleImageView fakeCallImgProfile;

  @NonNull
  public final LinearLayout fakeCallLayoutBottom;

  @NonNull
  public final TextView fakeCallTxtCallRate;

  @NonNull
  public final TextView fakeCallTxtCallStatus;

  @NonNull
  public final TextView fakeCallTxtCallerName;

  @NonNull
  public final LinearLayout fakeCallViewVideoCallCancel;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityFakeCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fakeCallBackImg, @NonNull LinearLayout fakeCallBottomView,
      @NonNull ConstraintLayout fakeCallConstraintName,
      @NonNull ConstraintLayout fakeCallConstraintOnline, @NonNull ImageView fakeCallImgCancel,
      @NonNull CircleImageView fakeCallImgProfile, @NonNull LinearLayout fakeCallLayoutBottom,
      @NonNull TextView fakeCallTxtCallRate, @NonNull TextView fakeCallTxtCallStatus,
      @NonNull TextView fakeCallTxtCallerName,
      @NonNull LinearLayout fakeCallViewVideoCallCancel) {
    this.rootView = rootView;
    this.fakeCallBackImg = fakeCallBackImg;
    this.fakeCallBottomView = fakeCallBottomView;
    this.fakeCallConstraintName = fakeCallConstraintName;
    this.fakeCallConstraintOnline = fakeCallConstraintOnline;
    this.fakeCallImgCancel = fakeCallImgCancel;
    this.fakeCallImgProfile = fakeCallImgProfile;
    this.fakeCallLayoutBottom = fakeCallLayoutBottom;
    this.fakeCallTxtCallRate = fakeCallTxtCallRate;
    this.fakeCallTxtCallStatus = fakeCallTxtCallStatus;
    this.fakeCallTxtCallerName = fakeCallTxtCallerName;
    this.fakeCallViewVideoCallCancel = fakeCallViewVideoCallCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFakeCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so that it can supply
    // layout params for the root, and attaching, if asked for, happens on the next line, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_fake_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakeCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below with id still holding the
    // view that was missing. Lookups run in this order, so if both fakeCallBottomView and
    // fakeCallImgCancel are absent, the message names fakeCallBottomView.
    missingId: {
      id = R.id.fakeCallBackImg;
      AppCompatImageView fakeCallBackImg = rootView.findViewById(id);
      if (fakeCallBackImg == null) {
        break missingId;
      }

      id = R.id.fakeCallBottomView;
      LinearLayout fakeCallBottomView = rootView.findViewById(id);
      if (fakeCallBottomView == null) {
        break missingId;
      }

      // Layout ids with underscores, such as fakeCallConstraint_name, feed camel-case fields. The
      // id used here must match the layout's spelling, not the field's.
      id = R.id.fakeCallConstraint_name;
      ConstraintLayout fakeCallConstraintName = rootView.findViewById(id);
      if (fakeCallConstraintName == null) {
        break missingId;
      }

      id = R.id.fakeCallConstraint_online;
      ConstraintLayout fakeCallConstraintOnline = rootView.findViewById(id);
      if (fakeCallConstraintOnline == null) {
        break missingId;
      }

      id = R.id.fakeCallImgCancel;
      ImageView fakeCallImgCancel = rootView.findViewById(id);
      if (fakeCallImgCancel == null) {
        break missingId;
      }

      id = R.id.fakeCallImgProfile;
      CircleImageView fakeCallImgProfile = rootView.findViewById(id);
      if (fakeCallImgProfile == null) {
        break missingId;
      }

      id = R.id.fakeCallLayout_bottom;
      LinearLayout fakeCallLayoutBottom = rootView.findViewById(id);
      if (fakeCallLayoutBottom == null) {
        break missingId;
      }

      id = R.id.fakeCallTxtCall_rate;
      TextView fakeCallTxtCallRate = rootView.findViewById(id);
      if (fakeCallTxtCallRate == null) {
        break missingId;
      }

      id = R.id.fakeCallTxtCallStatus;
      TextView fakeCallTxtCallStatus = rootView.findViewById(id);
      if (fakeCallTxtCallStatus == null) {
        break missingId;
      }

      id = R.id.fakeCallTxtCallerName;
      TextView fakeCallTxtCallerName = rootView.findViewById(id);
      if (fakeCallTxtCallerName == null) {
        break missingId;
      }

      id = R.id.fakeCallViewVideoCallCancel;
      LinearLayout fakeCallViewVideoCallCancel = rootView.findViewById(id);
      if (fakeCallViewVideoCallCancel == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here even when every child was found.
      return new ActivityFakeCallBinding((ConstraintLayout) rootView, fakeCallBackImg,
          fakeCallBottomView, fakeCallConstraintName, fakeCallConstraintOnline, fakeCallImgCancel,
          fakeCallImgProfile, fakeCallLayoutBottom, fakeCallTxtCallRate, fakeCallTxtCallStatus,
          fakeCallTxtCallerName, fakeCallViewVideoCallCancel);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing id exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
