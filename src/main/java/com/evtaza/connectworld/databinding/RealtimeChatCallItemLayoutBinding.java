/*
 * Holds typed references to the views of the realtime_chat_call_item_layout resource. Either
 * inflate overload inflates that layout and passes the root to bind. bind looks up each child once
 * by ID and throws a NullPointerException naming the first one it cannot find. Callers then use
 * the public fields instead of searching the tree again.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RealtimeChatCallItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView callUserAttenBtn;

  @NonNull
  public final AppCompatTextView callUserCoinCount;

  @NonNull
  public final CircleImageView callUserImg;

  @NonNull
  public final AppCompatTextView callUserName;

  /**
   * This is the same object as rootView. bind casts the root instead of looking it up, so this
   * field can never be the one reported missing.
   */
  @NonNull
  public final ConstraintLayout missedCallConstraint;

  private RealtimeChatCallItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView callUserAttenBtn, @NonNull AppCompatTextView callUserCoinCount,
      @NonNull CircleImageView callUserImg, @NonNull AppCompatTextView callUserName,
      @NonNull ConstraintLayout missedCallConstraint) {
    this.rootView = rootView;
    this.callUserAttenBtn = callUserAttenBtn;
    this.callUserCoinCount = callUserCoinCount;
    this.callUserImg = callUserImg;
    this.callUserName = callUserName;
    this.missedCallConstraint = missedCallConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout_ attributes on the root element, so the
   * caller must set the root's layout params.
   */
  @NonNull
  public static RealtimeChatCallItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated with attachToRoot false, so a non-null parent only supplies layout
   * params. Attaching happens afterwards through addView, which means attachToParent true requires
   * a non-null parent.
   */
  @NonNull
  public static RealtimeChatCallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.realtime_chat_call_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and all its descendants. If a view exists under an ID but
   * has a different class, the assignment throws ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public static RealtimeChatCallItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.callUserAttenBtn;
      AppCompatImageView callUserAttenBtn = rootView.findViewById(id);
      if (callUserAttenBtn == null) {
        break missingId;
      }

      id = R.id.callUserCoinCount;
      AppCompatTextView callUserCoinCount = rootView.findViewById(id);
      if (callUserCoinCount == null) {
        break missingId;
      }

      id = R.id.callUserImg;
      CircleImageView callUserImg = rootView.findViewById(id);
      if (callUserImg == null) {
        break missingId;
      }

      id = R.id.callUserName;
      AppCompatTextView callUserName = rootView.findViewById(id);
      if (callUserName == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout missedCallConstraint = (ConstraintLayout) rootView;

      return new RealtimeChatCallItemLayoutBinding((ConstraintLayout) rootView, callUserAttenBtn,
          callUserCoinCount, callUserImg, callUserName, missedCallConstraint);
    }
    // id still holds the last ID tried. For example, if callUserImg is absent, the message ends
    // with a name of the form package:id/callUserImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
