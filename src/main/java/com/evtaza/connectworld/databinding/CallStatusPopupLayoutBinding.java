/*
 * Wraps the call status popup layout. It either inflates that layout or takes a root that is
 * already inflated, looks up eight required child views by ID, and exposes them with the root as
 * final fields, so callers reach each view without repeated lookups. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor. A missing ID makes bind throw a
 * NullPointerException naming that ID, and a root that is not a ConstraintLayout fails at the
 * cast.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evtaza.connectworld.R;

public final class CallStatusPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView callStatusCv;

  @NonNull
  public final AppCompatTextView callstatus;

  @NonNull
  public final LottieAnimationView callstatusmissedlotiee;

  @NonNull
  public final LottieAnimationView callstatusringinglotiee;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final ConstraintLayout constraintLayoutThree;

  @NonNull
  public final AppCompatImageView ivCallEnd;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Holds the same object as rootView, because bind passes the root view for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout liveCallStatusLayout;

  private CallStatusPopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView callStatusCv, @NonNull AppCompatTextView callstatus,
      @NonNull LottieAnimationView callstatusmissedlotiee,
      @NonNull LottieAnimationView callstatusringinglotiee,
      @NonNull ConstraintLayout constraintLayoutOne, @NonNull ConstraintLayout constraintLayoutThree,
      @NonNull AppCompatImageView ivCallEnd, @NonNull AppCompatImageView ivClose,
      @NonNull ConstraintLayout liveCallStatusLayout) {
    this.rootView = rootView;
    this.callStatusCv = callStatusCv;
    this.callstatus = callstatus;
    this.callstatusmissedlotiee = callstatusmissedlotiee;
    this.callstatusringinglotiee = callstatusringinglotiee;
    this.constraintLayoutOne = constraintLayoutOne;
    this.constraintLayoutThree = constraintLayoutThree;
    this.ivCallEnd = ivCallEnd;
    this.ivClose = ivClose;
    this.liveCallStatusLayout = liveCallStatusLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallStatusPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallStatusPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent and leaves attaching to the branch below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.call_status_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallStatusPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labelled block
    // leaves id holding the first view not found. For example, if callstatus is absent, bind stops
    // at that check and the message names callstatus even when later views are also absent.
    missingId: {
      id = R.id.call_status_cv;
      CardView callStatusCv = rootView.findViewById(id);
      if (callStatusCv == null) {
        break missingId;
      }

      id = R.id.callstatus;
      AppCompatTextView callstatus = rootView.findViewById(id);
      if (callstatus == null) {
        break missingId;
      }

      id = R.id.callstatusmissedlotiee;
      LottieAnimationView callstatusmissedlotiee = rootView.findViewById(id);
      if (callstatusmissedlotiee == null) {
        break missingId;
      }

      id = R.id.callstatusringinglotiee;
      LottieAnimationView callstatusringinglotiee = rootView.findViewById(id);
      if (callstatusringinglotiee == null) {
        break missingId;
      }

      id = R.id.constraintLayoutOne;
      ConstraintLayout constraintLayoutOne = rootView.findViewById(id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = R.id.constraintLayoutThree;
      ConstraintLayout constraintLayoutThree = rootView.findViewById(id);
      if (constraintLayoutThree == null) {
        break missingId;
      }

      id = R.id.iv_callEnd;
      AppCompatImageView ivCallEnd = rootView.findViewById(id);
      if (ivCallEnd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The root itself is used as liveCallStatusLayout, so it needs no search or null check.
      ConstraintLayout liveCallStatusLayout = (ConstraintLayout) rootView;

      return new CallStatusPopupLayoutBinding((ConstraintLayout) rootView, callStatusCv, callstatus,
          callstatusmissedlotiee, callstatusringinglotiee, constraintLayoutOne,
          constraintLayoutThree, ivCallEnd, ivClose, liveCallStatusLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
