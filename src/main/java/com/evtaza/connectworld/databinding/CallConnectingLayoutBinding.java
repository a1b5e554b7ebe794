/*
 * Binds call_connecting_layout, whose ConstraintLayout root is the only view and is exposed both
 * through getRoot and as callDialog. With no child lookups, bind can fail only on a null or
 * wrongly typed root.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class CallConnectingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout callDialog;

  private CallConnectingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout callDialog) {
    this.rootView = rootView;
    this.callDialog = callDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallConnectingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallConnectingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.call_connecting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallConnectingLayoutBinding bind(@NonNull View rootView) {
    // With no findViewById call to fail, this check is the only guard. A null root throws
    // NullPointerException with the message rootView before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // callDialog and rootView are the same object. A root that is not a ConstraintLayout throws
    // ClassCastException here.
    ConstraintLayout callDialog = (ConstraintLayout) rootView;

    return new CallConnectingLayoutBinding((ConstraintLayout) rootView, callDialog);
  }
}
