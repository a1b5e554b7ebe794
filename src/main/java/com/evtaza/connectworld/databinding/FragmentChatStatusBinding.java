/*
 * Binding for the chat status layout, holding only a list and the pull-to-refresh container around
 * it under a FrameLayout root. inflate builds R.layout.fragment_chat_status and hands the tree to
 * bind. bind returns the binding only when both views are found and otherwise throws with the
 * missing id's name.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class FragmentChatStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView statusRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentChatStatusBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView statusRecycler, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.statusRecycler = statusRecycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; when attachToParent is true the addView call below attaches
    // the root, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_chat_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatStatusBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Checked first; if it is absent, the refresh container is never searched and the error
      // names statusRecycler.
      id = R.id.statusRecycler;
      RecyclerView statusRecycler = (RecyclerView) rootView.findViewById(id);
      if (statusRecycler == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout.
      return new FragmentChatStatusBinding((FrameLayout) rootView, statusRecycler, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id is the failed lookup, which becomes the package:id/name text appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
