/*
 * Wraps an inflated notification_view layout, whose root is a RelativeLayout, and exposes its
 * child views as final fields. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by id, throws NullPointerException naming the first missing
 * id, and otherwise builds the binding through the private constructor. getRoot returns the same
 * root that bind received.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class NotificationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Same object as rootView: bind assigns the root view itself here rather than searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout notifyRelative;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private NotificationViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llBtn,
      @NonNull RelativeLayout notifyRelative, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivPlay = ivPlay;
    this.llBtn = llBtn;
    this.notifyRelative = notifyRelative;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root; with true it would return parent, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.notification_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    // A break from this labeled block skips the return and leaves id holding the lookup that
    // failed; for example, if iv_logo is found but iv_play is not, id equals R.id.iv_play when the
    // block exits.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root of any other view type throws
      // ClassCastException here.
      RelativeLayout notifyRelative = (RelativeLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NotificationViewBinding((RelativeLayout) rootView, ivLogo, ivPlay, llBtn,
          notifyRelative, tvText, tvTitle);
    }
    // getResourceName turns the integer id into a readable name in package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
