/*
 * Wraps the inflated calls-screen layout and exposes its required child views as typed fields, so
 * callers avoid repeated findViewById calls. inflate builds the view tree from
 * R.layout.fragment_calls and passes it to bind. bind looks up the loading animation, the
 * empty-state row, the list and the pull-to-refresh container, then either returns a binding or
 * throws. Each instance is immutable once built and holds the same view objects the tree holds.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evtaza.connectworld.R;

public final class FragmentCallsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView callsLoadingView;

  @NonNull
  public final LinearLayout callsNoDataTxt;

  @NonNull
  public final RecyclerView callsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found in the
   * tree.
   */
  private FragmentCallsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView callsLoadingView, @NonNull LinearLayout callsNoDataTxt,
      @NonNull RecyclerView callsRecyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.callsLoadingView = callsLoadingView;
    this.callsNoDataTxt = callsNoDataTxt;
    this.callsRecyclerView = callsRecyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and the explicit
    // addView below does the attach; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.calls_loadingView;
      LottieAnimationView callsLoadingView = (LottieAnimationView) rootView.findViewById(id);
      if (callsLoadingView == null) {
        break missingId;
      }

      id = R.id.calls_noDataTxt;
      LinearLayout callsNoDataTxt = (LinearLayout) rootView.findViewById(id);
      if (callsNoDataTxt == null) {
        break missingId;
      }

      id = R.id.calls_recyclerView;
      RecyclerView callsRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (callsRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentCallsBinding((ConstraintLayout) rootView, callsLoadingView,
          callsNoDataTxt, callsRecyclerView, swipeRefresh);
    }
    // id still holds the lookup that failed, so the message names it; a missing
    // calls_recyclerView, for example, gives a resource name of the form
    // package:id/calls_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
