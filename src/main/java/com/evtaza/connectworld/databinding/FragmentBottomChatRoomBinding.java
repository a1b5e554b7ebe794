/*
 * Wraps the bottom chat room layout, whose root FrameLayout is also exposed as layoutMain. No
 * descendant lookups take place. bind checks the argument for null, casts it, and stores it twice.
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

public final class FragmentBottomChatRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutMain;

  private FragmentBottomChatRoomBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutMain) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams during inflation. It gets the root through
    // addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomChatRoomBinding bind(@NonNull View rootView) {
    // No lookup would catch a null root, so the check is made explicitly and names the parameter
    // in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutMain is the root view itself, not a descendant, so layoutMain and getRoot() return the
    // same object.
    FrameLayout layoutMain = (FrameLayout) rootView;

    // Both casts apply to the same object. A root that is not a FrameLayout throws
    // ClassCastException already at the line above.
    return new FragmentBottomChatRoomBinding((FrameLayout) rootView, layoutMain);
  }
}
