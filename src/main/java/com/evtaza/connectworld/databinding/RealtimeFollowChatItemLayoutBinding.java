/*
 * Gives typed access to the views of the realtime_follow_chat_item_layout resource. inflate
 * produces the tree and bind resolves four children by ID, plus the root under a second name. A
 * missing child aborts binding with a NullPointerException that carries that child's resource
 * name. Once built, the binding exposes only final references.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RealtimeFollowChatItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final AppCompatTextView chatName;

  @NonNull
  public final ConstraintLayout followConstraint;

  /**
   * This is the root itself, cast in bind, and the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final CircleImageView profileImg;

  private RealtimeFollowChatItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addImg, @NonNull AppCompatTextView chatName,
      @NonNull ConstraintLayout followConstraint, @NonNull ConstraintLayout mainConstraint,
      @NonNull CircleImageView profileImg) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.chatName = chatName;
    this.followConstraint = followConstraint;
    this.mainConstraint = mainConstraint;
    this.profileImg = profileImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealtimeFollowChatItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static RealtimeFollowChatItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.realtime_follow_chat_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealtimeFollowChatItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The resource ID uses underscores while the field is camel case, so a search by field name
      // will not find this ID.
      id = R.id.add_img;
      ImageView addImg = rootView.findViewById(id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.chatName;
      AppCompatTextView chatName = rootView.findViewById(id);
      if (chatName == null) {
        break missingId;
      }

      id = R.id.followConstraint;
      ConstraintLayout followConstraint = rootView.findViewById(id);
      if (followConstraint == null) {
        break missingId;
      }

      // This cast sits between lookups but cannot break out of the block. A non-ConstraintLayout
      // root ends in ClassCastException here, after the first three children were found.
      ConstraintLayout mainConstraint = (ConstraintLayout) rootView;

      id = R.id.profile_img;
      CircleImageView profileImg = rootView.findViewById(id);
      if (profileImg == null) {
        break missingId;
      }

      return new RealtimeFollowChatItemLayoutBinding((ConstraintLayout) rootView, addImg, chatName,
          followConstraint, mainConstraint, profileImg);
    }
    // For example, a tree lacking profile_img passes every earlier check and ends here with a name
    // of the form package:id/profile_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
