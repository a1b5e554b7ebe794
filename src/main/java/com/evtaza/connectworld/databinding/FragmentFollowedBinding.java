/*
 * Wraps the fragment_followed layout in typed view references. The inflate methods expand the
 * layout and pass its root to bind, which finds a RecyclerView, a SmartRefreshLayout and a
 * BallPulseView by ID and keeps them with the root. If any of them is absent, bind throws an
 * exception naming that view, so an instance never holds a null field.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ballpulse.BallPulseView;
import com.evtaza.connectworld.R;

public final class FragmentFollowedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView followRecycler;

  @NonNull
  public final SmartRefreshLayout followSmartRefresh;

  @NonNull
  public final BallPulseView footerLoading;

  private FragmentFollowedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView followRecycler, @NonNull SmartRefreshLayout followSmartRefresh,
      @NonNull BallPulseView footerLoading) {
    this.rootView = rootView;
    this.followRecycler = followRecycler;
    this.followSmartRefresh = followSmartRefresh;
    this.footerLoading = footerLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching would make it return the parent
    // instead of the layout root that bind needs. The parent is still passed so the root gets
    // layout params suited to it. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_followed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowedBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id still set to the
    // lookup that failed. For example, if followRecycler is found but followSmartRefresh is not,
    // the message ends with that view's resource name, such as package:id/followSmartRefresh.
    missingId: {
      id = R.id.followRecycler;
      RecyclerView followRecycler = rootView.findViewById(id);
      if (followRecycler == null) {
        break missingId;
      }

      id = R.id.followSmartRefresh;
      SmartRefreshLayout followSmartRefresh = rootView.findViewById(id);
      if (followSmartRefresh == null) {
        break missingId;
      }

      id = R.id.footerLoading;
      BallPulseView footerLoading = rootView.findViewById(id);
      if (footerLoading == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentFollowedBinding((ConstraintLayout) rootView, followRecycler,
          followSmartRefresh, footerLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
