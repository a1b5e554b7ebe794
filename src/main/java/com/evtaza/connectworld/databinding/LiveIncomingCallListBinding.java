/*
 * Binds live_incoming_call_list, a small ConstraintLayout holding a circular image, a name text
 * view and a nested topConstraint layout. bind looks up those three views, and the private
 * constructor stores them with the root.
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

public final class LiveIncomingCallListBinding implements ViewBinding {
  /**
   * No public field refers to the root, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView liveCallImg;

  @NonNull
  public final AppCompatTextView liveCallName;

  /**
   * A child found by ID, separate from the root view.
   */
  @NonNull
  public final ConstraintLayout topConstraint;

  private LiveIncomingCallListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView liveCallImg, @NonNull AppCompatTextView liveCallName,
      @NonNull ConstraintLayout topConstraint) {
    this.rootView = rootView;
    this.liveCallImg = liveCallImg;
    this.liveCallName = liveCallName;
    this.topConstraint = topConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveIncomingCallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveIncomingCallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_incoming_call_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveIncomingCallListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The resource IDs keep underscores (live_callImg) that the field names drop (liveCallImg).
      // Renaming an ID in the layout changes the R.id name referenced here.
      id = R.id.live_callImg;
      CircleImageView liveCallImg = (CircleImageView) rootView.findViewById(id);
      if (liveCallImg == null) {
        break missingId;
      }

      id = R.id.live_callName;
      AppCompatTextView liveCallName = (AppCompatTextView) rootView.findViewById(id);
      if (liveCallName == null) {
        break missingId;
      }

      id = R.id.topConstraint;
      // This is the last lookup. If it fails, the two views already found are dropped and the
      // exception names topConstraint.
      ConstraintLayout topConstraint = (ConstraintLayout) rootView.findViewById(id);
      if (topConstraint == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the inflated root is not a ConstraintLayout.
      return new LiveIncomingCallListBinding((ConstraintLayout) rootView, liveCallImg, liveCallName,
          topConstraint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
