/*
 * Binds the realtime_chat_item_layout resource to typed fields for its root and six looked-up
 * children. inflate builds the view tree and delegates to bind. bind casts the root first, then
 * checks each child ID in a fixed order and stops at the first one absent. The resulting object
 * only holds the references and has no other state.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class RealtimeChatItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, reached under a second name. It is not looked up by ID.
   */
  @NonNull
  public final ConstraintLayout chatConstraint;

  @NonNull
  public final AppCompatTextView chatLevel;

  @NonNull
  public final AppCompatTextView chatName;

  @NonNull
  public final AppCompatImageView chatStar;

  @NonNull
  public final AppCompatImageView chatreport;

  @NonNull
  public final LinearLayoutCompat levelLinear;

  @NonNull
  public final ConstraintLayout messageConstraint;

  private RealtimeChatItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatConstraint, @NonNull AppCompatTextView chatLevel,
      @NonNull AppCompatTextView chatName, @NonNull AppCompatImageView chatStar,
      @NonNull AppCompatImageView chatreport, @NonNull LinearLayoutCompat levelLinear,
      @NonNull ConstraintLayout messageConstraint) {
    this.rootView = rootView;
    this.chatConstraint = chatConstraint;
    this.chatLevel = chatLevel;
    this.chatName = chatName;
    this.chatStar = chatStar;
    this.chatreport = chatreport;
    this.levelLinear = levelLinear;
    this.messageConstraint = messageConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into layout params.
   */
  @NonNull
  public static RealtimeChatItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root correct layout params without adding
   * it, which suits adapters that attach rows themselves.
   */
  @NonNull
  public static RealtimeChatItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here. Adding it only through the explicit addView below keeps the
    // return value the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.realtime_chat_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealtimeChatItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup. A root of the wrong type therefore fails with
      // ClassCastException before a missing child can be reported.
      ConstraintLayout chatConstraint = (ConstraintLayout) rootView;

      id = R.id.chatLevel;
      AppCompatTextView chatLevel = rootView.findViewById(id);
      if (chatLevel == null) {
        break missingId;
      }

      id = R.id.chatName;
      AppCompatTextView chatName = rootView.findViewById(id);
      if (chatName == null) {
        break missingId;
      }

      id = R.id.chatStar;
      AppCompatImageView chatStar = rootView.findViewById(id);
      if (chatStar == null) {
        break missingId;
      }

      id = R.id.chatreport;
      AppCompatImageView chatreport = rootView.findViewById(id);
      if (chatreport == null) {
        break missingId;
      }

      id = R.id.levelLinear;
      LinearLayoutCompat levelLinear = rootView.findViewById(id);
      if (levelLinear == null) {
        break missingId;
      }

      // This is the last required child. Only after it is found does control reach the
      // constructor.
      id = R.id.messageConstraint;
      ConstraintLayout messageConstraint = rootView.findViewById(id);
      if (messageConstraint == null) {
        break missingId;
      }

      return new RealtimeChatItemLayoutBinding((ConstraintLayout) rootView, chatConstraint,
          chatLevel, chatName, chatStar, chatreport, levelLinear, messageConstraint);
    }
    // For example, if chatStar and chatreport were both absent, only chatStar would be named,
    // because bind breaks out at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
