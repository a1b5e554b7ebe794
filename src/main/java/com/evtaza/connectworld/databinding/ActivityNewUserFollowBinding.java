/*
 * Gives typed access to the views of activity_new_user_follow via ViewBinding. inflate creates the
 * tree, and bind finds seven children by id and builds the binding. A missing child ends bind with
 * an exception that names its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class ActivityNewUserFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constNoRecord;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvFollower;

  @NonNull
  public final AppCompatTextView tvNoRecord;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance has passed bind's null checks for all seven views.
   */
  private ActivityNewUserFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constNoRecord, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageView4, @NonNull ImageView imgClose, @NonNull RecyclerView rvFollower,
      @NonNull AppCompatTextView tvNoRecord, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.constNoRecord = constNoRecord;
    this.constraintLayout = constraintLayout;
    this.imageView4 = imageView4;
    this.imgClose = imgClose;
    this.rvFollower = rvFollower;
    this.tvNoRecord = tvNoRecord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root for bind. Attaching, when asked,
    // happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_user_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserFollowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are checked in field order. If only tvNoRecord is absent, the first five lookups
    // succeed, the sixth breaks out with id set to R.id.tvNoRecord, and tv_title is never looked
    // up.
    missingId: {
      id = R.id.constNoRecord;
      ConstraintLayout constNoRecord = rootView.findViewById(id);
      if (constNoRecord == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      // Some ids differ from their field names: img_close, rv_follower and tv_title become
      // imgClose, rvFollower and tvTitle.
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rv_follower;
      RecyclerView rvFollower = rootView.findViewById(id);
      if (rvFollower == null) {
        break missingId;
      }

      id = R.id.tvNoRecord;
      AppCompatTextView tvNoRecord = rootView.findViewById(id);
      if (tvNoRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven views were found. A root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new ActivityNewUserFollowBinding((ConstraintLayout) rootView, constNoRecord,
          constraintLayout, imageView4, imgClose, rvFollower, tvNoRecord, tvTitle);
    }
    // The message carries the full resource name of the id left by the failed lookup rather than
    // its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
