/*
 * Gives typed access to the nine required children of the admin_post_list_item layout under its
 * ConstraintLayout root: text views, images, a share button and two inner ConstraintLayouts.
 * inflate always inflates detached, optionally adds the result to the given parent, then passes it
 * to bind. bind looks up each child by ID in a fixed order. It either builds the binding with
 * every field non-null or throws a NullPointerException carrying the resource name of the first ID
 * it could not find.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdminPostListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView adminPostDesc;

  @NonNull
  public final AppCompatImageView adminPostImg;

  @NonNull
  public final AppCompatImageView adminPostShareBtn;

  @NonNull
  public final AppCompatTextView adminPostTime;

  @NonNull
  public final AppCompatTextView adminPostTitle;

  @NonNull
  public final CircleImageView adminPostUserImg;

  @NonNull
  public final AppCompatTextView adminPostUserName;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final ConstraintLayout titleConstraint;

  /**
   * Reachable only from bind, after every lookup returned a view.
   */
  private AdminPostListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView adminPostDesc, @NonNull AppCompatImageView adminPostImg,
      @NonNull AppCompatImageView adminPostShareBtn, @NonNull AppCompatTextView adminPostTime,
      @NonNull AppCompatTextView adminPostTitle, @NonNull CircleImageView adminPostUserImg,
      @NonNull AppCompatTextView adminPostUserName, @NonNull ConstraintLayout bottomConstraint,
      @NonNull ConstraintLayout titleConstraint) {
    this.rootView = rootView;
    this.adminPostDesc = adminPostDesc;
    this.adminPostImg = adminPostImg;
    this.adminPostShareBtn = adminPostShareBtn;
    this.adminPostTime = adminPostTime;
    this.adminPostTitle = adminPostTitle;
    this.adminPostUserImg = adminPostUserImg;
    this.adminPostUserName = adminPostUserName;
    this.bottomConstraint = bottomConstraint;
    this.titleConstraint = titleConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminPostListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. Only the three-argument form with a real
    // parent gives the item root LayoutParams from that container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminPostListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and addView below attaches the same root when requested.
    // The return value therefore always wraps the item root and not parent.
    View root = inflater.inflate(R.layout.admin_post_list_item, parent, false);
    // parent must be non-null when attachToParent is true; a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminPostListItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    // A null lookup breaks out of this block with id still holding that ID. For example, a layout
    // lacking adminPostTime stops at the fourth check, leaves id as R.id.adminPostTime and never
    // searches for the remaining five.
    missingId: {
      id = R.id.adminPostDesc;
      AppCompatTextView adminPostDesc = rootView.findViewById(id);
      if (adminPostDesc == null) {
        break missingId;
      }

      id = R.id.adminPostImg;
      AppCompatImageView adminPostImg = rootView.findViewById(id);
      if (adminPostImg == null) {
        break missingId;
      }

      id = R.id.adminPostShareBtn;
      AppCompatImageView adminPostShareBtn = rootView.findViewById(id);
      if (adminPostShareBtn == null) {
        break missingId;
      }

      id = R.id.adminPostTime;
      AppCompatTextView adminPostTime = rootView.findViewById(id);
      if (adminPostTime == null) {
        break missingId;
      }

      id = R.id.adminPostTitle;
      AppCompatTextView adminPostTitle = rootView.findViewById(id);
      if (adminPostTitle == null) {
        break missingId;
      }

      id = R.id.adminPostUserImg;
      CircleImageView adminPostUserImg = rootView.findViewById(id);
      if (adminPostUserImg == null) {
        break missingId;
      }

      id = R.id.adminPostUserName;
      AppCompatTextView adminPostUserName = rootView.findViewById(id);
      if (adminPostUserName == null) {
        break missingId;
      }

      id = R.id.bottomConstraint;
      ConstraintLayout bottomConstraint = rootView.findViewById(id);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.titleConstraint;
      ConstraintLayout titleConstraint = rootView.findViewById(id);
      if (titleConstraint == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups, so a wrong root type throws
      // ClassCastException and not the missing-view exception.
      return new AdminPostListItemBinding((ConstraintLayout) rootView, adminPostDesc, adminPostImg,
          adminPostShareBtn, adminPostTime, adminPostTitle, adminPostUserImg, adminPostUserName,
          bottomConstraint, titleConstraint);
    }
    // getResourceName converts the int id to its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
