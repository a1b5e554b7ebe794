/*
 * Wraps the view tree of the item_chat_list layout, which is rooted at a ConstraintLayout, and
 * exposes ten typed views from it. inflate builds the tree from a com.evtaza.connectworld layout
 * id and passes the root to bind, which resolves the children and calls the private constructor
 * once all are found. Most child ids are read from com.figure.livefriends.R, while tvMessageCount
 * and viewSeperator come from com.evtaza.connectworld.R, so bind relies on ids from both classes
 * matching the inflated views. clMain is not looked up; it is the root itself.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatListBinding implements ViewBinding {
  /**
   * Same object as clMain; both refer to the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout chatShimmerLayout;

  /**
   * Filled with the root view rather than a looked-up child, so it can never be the view reported
   * as missing.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvMessageCount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View viewSeperator;

  /**
   * Private; bind is the only caller and supplies non-null views.
   */
  private ItemChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout chatShimmerLayout, @NonNull ConstraintLayout clMain,
      @NonNull CircleImageView ivAvatar, @NonNull ConstraintLayout mainConstraint,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvMessageCount, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTime, @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.chatShimmerLayout = chatShimmerLayout;
    this.clMain = clMain;
    this.ivAvatar = ivAvatar;
    this.mainConstraint = mainConstraint;
    this.tvCount = tvCount;
    this.tvMessage = tvMessage;
    this.tvMessageCount = tvMessageCount;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here; attaching is done below when asked.
    View root = inflater.inflate(R.layout.item_chat_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id holds the last id tried, so breaking out tells the code below which view was not found.
    // For example, a missing tvName stops the lookups before tvTime and viewSeperator are tried.
    missingId: {
      id = com.figure.livefriends.R.id.chatShimmerLayout;
      ShimmerFrameLayout chatShimmerLayout = (ShimmerFrameLayout) rootView.findViewById(id);
      if (chatShimmerLayout == null) {
        break missingId;
      }

      // Only a cast, with no lookup and no change to id, so a failure here throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = com.figure.livefriends.R.id.ivAvatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = com.figure.livefriends.R.id.mainConstraint;
      ConstraintLayout mainConstraint = (ConstraintLayout) rootView.findViewById(id);
      if (mainConstraint == null) {
        break missingId;
      }

      id = com.figure.livefriends.R.id.tvCount;
      AppCompatTextView tvCount = (AppCompatTextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = com.figure.livefriends.R.id.tvMessage;
      AppCompatTextView tvMessage = (AppCompatTextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Unlike the ids around it, this one is read from com.evtaza.connectworld.R.
      id = R.id.tvMessageCount;
      AppCompatTextView tvMessageCount = (AppCompatTextView) rootView.findViewById(id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = com.figure.livefriends.R.id.tvName;
      AppCompatTextView tvName = (AppCompatTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.figure.livefriends.R.id.tvTime;
      AppCompatTextView tvTime = (AppCompatTextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewSeperator;
      View viewSeperator = rootView.findViewById(id);
      if (viewSeperator == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as clMain.
      return new ItemChatListBinding((ConstraintLayout) rootView, chatShimmerLayout, clMain,
          ivAvatar, mainConstraint, tvCount, tvMessage, tvMessageCount, tvName, tvTime,
          viewSeperator);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
