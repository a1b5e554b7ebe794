/*
 * Binds the privacy layout: a web view inside a swipe-refresh container, plus a progress bar, all
 * exposed as final fields after one lookup pass. inflate builds the tree and defers to bind, which
 * checks the three children in a fixed order and throws on the first one absent.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar webProgressBar;

  @NonNull
  public final SwipeRefreshLayout webSwipeRefresh;

  @NonNull
  public final WebView webView;

  private ActivityPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar webProgressBar, @NonNull SwipeRefreshLayout webSwipeRefresh,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webProgressBar = webProgressBar;
    this.webSwipeRefresh = webSwipeRefresh;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so its layout_
    // attributes have nothing to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so inflate returns the layout root rather than
    // the parent; the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.webProgressBar;
      ProgressBar webProgressBar = rootView.findViewById(R.id.webProgressBar);
      if (webProgressBar == null) {
        break missingId;
      }

      id = R.id.webSwipeRefresh;
      SwipeRefreshLayout webSwipeRefresh = rootView.findViewById(R.id.webSwipeRefresh);
      if (webSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      return new ActivityPrivacyBinding((ConstraintLayout) rootView, webProgressBar, webSwipeRefresh,
          webView);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message names the view readably instead of as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
