/*
 * Gives typed access to the nine id-bearing views of the web-page screen, built from
 * R.layout.activity_web_view. Both inflate overloads create the view tree and hand it to bind,
 * which resolves each id in turn and builds the binding through the private constructor. A failed
 * lookup makes bind throw with that id's resource name, so an instance exists only when every
 * field is non-null.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evtaza.connectworld.R;

public final class ActivityWebViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout, so a root of another class
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backarrow;

  @NonNull
  public final ConstraintLayout emptyLyt;

  @NonNull
  public final ConstraintLayout lytmain;

  @NonNull
  public final LottieAnimationView noNetworkImg;

  @NonNull
  public final ProgressBar prloading;

  @NonNull
  public final AppCompatButton refreshBtn;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webviewtxt;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backarrow, @NonNull ConstraintLayout emptyLyt,
      @NonNull ConstraintLayout lytmain, @NonNull LottieAnimationView noNetworkImg,
      @NonNull ProgressBar prloading, @NonNull AppCompatButton refreshBtn,
      @NonNull AppCompatTextView title, @NonNull Toolbar toolbar, @NonNull WebView webviewtxt) {
    this.rootView = rootView;
    this.backarrow = backarrow;
    this.emptyLyt = emptyLyt;
    this.lytmain = lytmain;
    this.noNetworkImg = noNetworkImg;
    this.prloading = prloading;
    this.refreshBtn = refreshBtn;
    this.title = title;
    this.toolbar = toolbar;
    this.webviewtxt = webviewtxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; attaching always waits until after inflation.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return below, leaving id set to the id that was not found.
    missingId: {
      id = R.id.backarrow;
      // A view with this id but another class throws ClassCastException here rather than being
      // reported as missing.
      AppCompatImageView backarrow = (AppCompatImageView) rootView.findViewById(id);
      if (backarrow == null) {
        break missingId;
      }

      id = R.id.emptyLyt;
      ConstraintLayout emptyLyt = (ConstraintLayout) rootView.findViewById(id);
      if (emptyLyt == null) {
        break missingId;
      }

      id = R.id.lytmain;
      ConstraintLayout lytmain = (ConstraintLayout) rootView.findViewById(id);
      if (lytmain == null) {
        break missingId;
      }

      id = R.id.noNetworkImg;
      LottieAnimationView noNetworkImg = (LottieAnimationView) rootView.findViewById(id);
      if (noNetworkImg == null) {
        break missingId;
      }

      id = R.id.prloading;
      ProgressBar prloading = (ProgressBar) rootView.findViewById(id);
      if (prloading == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      AppCompatButton refreshBtn = (AppCompatButton) rootView.findViewById(id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webviewtxt;
      WebView webviewtxt = (WebView) rootView.findViewById(id);
      if (webviewtxt == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, backarrow, emptyLyt, lytmain,
          noNetworkImg, prloading, refreshBtn, title, toolbar, webviewtxt);
    }
    // For example, if refreshBtn is absent, backarrow through prloading are found first, id is
    // R.id.refreshBtn, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
