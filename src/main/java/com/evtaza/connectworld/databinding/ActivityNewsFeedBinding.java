/*
 * Gives typed access to the views of activity_news_feed, whose root is a RelativeLayout. inflate
 * builds the tree and passes its root to bind. bind finds seven children by id and either returns
 * the binding or throws, naming the first id it could not find.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class ActivityNewsFeedBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type, and bind's cast fails with
   * ClassCastException if the layout root is anything else.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView postCloseBtn;

  @NonNull
  public final AppCompatImageView postShareBtn;

  @NonNull
  public final AppCompatTextView postUrl;

  @NonNull
  public final AppCompatTextView postUserName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  private ActivityNewsFeedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView postCloseBtn, @NonNull AppCompatImageView postShareBtn,
      @NonNull AppCompatTextView postUrl, @NonNull AppCompatTextView postUserName,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.postCloseBtn = postCloseBtn;
    this.postShareBtn = postShareBtn;
    this.postUrl = postUrl;
    this.postUserName = postUserName;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated root, not the parent, is returned for bind. Attaching
    // is optional and done afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsFeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id behind. For example, a
    // missing progressBar stops the search at the fifth lookup, and toolbar and webview are never
    // searched.
    missingId: {
      id = R.id.postCloseBtn;
      AppCompatImageView postCloseBtn = rootView.findViewById(id);
      if (postCloseBtn == null) {
        break missingId;
      }

      id = R.id.postShareBtn;
      AppCompatImageView postShareBtn = rootView.findViewById(id);
      if (postShareBtn == null) {
        break missingId;
      }

      id = R.id.postUrl;
      AppCompatTextView postUrl = rootView.findViewById(id);
      if (postUrl == null) {
        break missingId;
      }

      id = R.id.postUserName;
      AppCompatTextView postUserName = rootView.findViewById(id);
      if (postUserName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      // WebView is the last lookup, so it is searched only after all six earlier views were found.
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so no field of the new binding is null.
      return new ActivityNewsFeedBinding((RelativeLayout) rootView, postCloseBtn, postShareBtn,
          postUrl, postUserName, progressBar, toolbar, webview);
    }
    // The id is turned into its resource name so the exception text identifies the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
