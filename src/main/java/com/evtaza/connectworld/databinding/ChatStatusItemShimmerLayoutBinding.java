/*
 * Binds the shimmer placeholder form of a chat status item, which holds only the name text and the
 * profile image under a ConstraintLayout root. inflate builds the tree and calls bind, which finds
 * both children by ID. bind throws a NullPointerException naming the first missing one, and
 * otherwise returns them in final fields.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatStatusItemShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView statusName;

  @NonNull
  public final CircleImageView statusProfileImg;

  private ChatStatusItemShimmerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView statusName, @NonNull CircleImageView statusProfileImg) {
    this.rootView = rootView;
    this.statusName = statusName;
    this.statusProfileImg = statusProfileImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatStatusItemShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatStatusItemShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent;
    // attaching, when asked, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_status_item_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatStatusItemShimmerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // statusName is searched first, so when both views are absent the message names statusName; id
    // is updated before each lookup so the break leaves it pointing at the failed one.
    missingId: {
      id = R.id.statusName;
      AppCompatTextView statusName = rootView.findViewById(id);
      if (statusName == null) {
        break missingId;
      }

      id = R.id.statusProfileImg;
      CircleImageView statusProfileImg = rootView.findViewById(id);
      if (statusProfileImg == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout for this cast to succeed.
      return new ChatStatusItemShimmerLayoutBinding((ConstraintLayout) rootView, statusName,
          statusProfileImg);
    }
    // Reached only through a break; the numeric id becomes its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
