/*
 * Inflates or wraps notification_big_view and holds typed references to its RelativeLayout root
 * and its children. bind finds six views by id and throws a NullPointerException naming the first
 * one that is missing. notifyRelative is not looked up; it is set to the root itself. Both inflate
 * overloads pass through bind, which is the only caller of the private constructor.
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

public final class NotificationBigViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Found by id as a child, so it is a different view from the root.
   */
  @NonNull
  public final RelativeLayout nameRelative;

  /**
   * Refers to the same object as rootView, so getRoot() and notifyRelative are interchangeable,
   * and a change made through one shows through the other.
   */
  @NonNull
  public final RelativeLayout notifyRelative;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private NotificationBigViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llBtn,
      @NonNull RelativeLayout nameRelative, @NonNull RelativeLayout notifyRelative,
      @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivPlay = ivPlay;
    this.llBtn = llBtn;
    this.nameRelative = nameRelative;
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
  public static NotificationBigViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root for bind. An attachToParent of
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_big_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBigViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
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

      id = R.id.nameRelative;
      RelativeLayout nameRelative = rootView.findViewById(id);
      if (nameRelative == null) {
        break missingId;
      }

      // No findViewById or null check here; the root is used directly, so it does not need to
      // carry the notifyRelative id. A root that is not a RelativeLayout throws ClassCastException
      // at this cast, before tv_text is tried.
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

      // The root is cast a second time for the rootView field, so it and notifyRelative end up as
      // the same reference.
      return new NotificationBigViewBinding((RelativeLayout) rootView, ivLogo, ivPlay, llBtn,
          nameRelative, notifyRelative, tvText, tvTitle);
    }
    // getResourceName maps the failing id, for example R.id.tv_title, to its full resource name so
    // the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
