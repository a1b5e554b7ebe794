/*
 * Wraps a layout whose root is a FrameLayout and exposes no child views, so the binding only
 * inflates fragment_bottom_chat_dialog and hands back that root.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class FragmentBottomChatDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentBottomChatDialogBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomChatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies LayoutParams here, and it receives the root only through
    // addView below.
    View root = inflater.inflate(R.layout.fragment_bottom_chat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomChatDialogBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only guard against a null argument. Its
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails this cast with ClassCastException.
    return new FragmentBottomChatDialogBinding((FrameLayout) rootView);
  }
}
