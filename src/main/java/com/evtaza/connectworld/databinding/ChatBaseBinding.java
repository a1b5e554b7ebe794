/*
 * Binds the chat base layout, which pairs a TabLayout with a ViewPager2 under a ConstraintLayout
 * root. inflate builds the view tree and bind looks up the two children, returning them with the
 * root in one object. A missing child makes bind throw a NullPointerException carrying that
 * child's resource name.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evtaza.connectworld.R;

public final class ChatBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLay;

  @NonNull
  public final ViewPager2 vbChat;

  private ChatBaseBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLay,
      @NonNull ViewPager2 vbChat) {
    this.rootView = rootView;
    this.tabLay = tabLay;
    this.vbChat = vbChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_base, parent, false);
    // attachToParent true requires a non-null parent, since the view is added to it here rather
    // than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBaseBinding bind(@NonNull View rootView) {
    int id;
    // tabLay is checked before vbChat, so if both are absent the message names tabLay's ID.
    missingId: {
      id = com.figure.livefriends.R.id.tabLay;
      TabLayout tabLay = rootView.findViewById(id);
      if (tabLay == null) {
        break missingId;
      }

      id = com.figure.livefriends.R.id.vb_chat;
      ViewPager2 vbChat = rootView.findViewById(id);
      if (vbChat == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the NullPointerException below.
      return new ChatBaseBinding((ConstraintLayout) rootView, tabLay, vbChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
