/*
 * Wraps the item_shows_shimmer_layout tree in an object with final references to its CardView root
 * and eight named child views. Both inflate methods end in bind, which finds each view by id in a
 * fixed order. bind stops at the first view that is absent and throws with its resource name, or
 * otherwise builds the instance through the private constructor. The object stays tied to the one
 * tree it was bound from.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class ItemShowsShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final LinearLayoutCompat nameLinear;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView userCallRateTxt;

  @NonNull
  public final AppCompatImageView userImg;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final ConstraintLayout videocallcl;

  /**
   * Only bind calls this, after checking each view for null; nothing is checked here.
   */
  private ItemShowsShimmerLayoutBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bottomConstraint, @NonNull FrameLayout mediaContainer,
      @NonNull LinearLayoutCompat nameLinear, @NonNull AppCompatImageView thumbnail,
      @NonNull AppCompatTextView userCallRateTxt, @NonNull AppCompatImageView userImg,
      @NonNull AppCompatTextView userName, @NonNull ConstraintLayout videocallcl) {
    this.rootView = rootView;
    this.bottomConstraint = bottomConstraint;
    this.mediaContainer = mediaContainer;
    this.nameLinear = nameLinear;
    this.thumbnail = thumbnail;
    this.userCallRateTxt = userCallRateTxt;
    this.userImg = userImg;
    this.userName = userName;
    this.videocallcl = videocallcl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowsShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as LayoutParams until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowsShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred here so that the inflated root, not the parent, is what bind
    // receives. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_shows_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowsShimmerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any check below skips the return and falls through to the error path with id
    // still naming the view that was not found.
    missingId: {
      id = R.id.bottomConstraint;
      ConstraintLayout bottomConstraint = rootView.findViewById(R.id.bottomConstraint);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = rootView.findViewById(R.id.media_container);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.nameLinear;
      LinearLayoutCompat nameLinear = rootView.findViewById(R.id.nameLinear);
      if (nameLinear == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = rootView.findViewById(R.id.thumbnail);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.userCallRateTxt;
      AppCompatTextView userCallRateTxt = rootView.findViewById(R.id.userCallRateTxt);
      if (userCallRateTxt == null) {
        break missingId;
      }

      id = R.id.userImg;
      AppCompatImageView userImg = rootView.findViewById(R.id.userImg);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = rootView.findViewById(R.id.userName);
      if (userName == null) {
        break missingId;
      }

      id = R.id.videocallcl;
      ConstraintLayout videocallcl = rootView.findViewById(R.id.videocallcl);
      if (videocallcl == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast still throws ClassCastException
      // for a root that is not a CardView.
      return new ItemShowsShimmerLayoutBinding((CardView) rootView, bottomConstraint, mediaContainer,
          nameLinear, thumbnail, userCallRateTxt, userImg, userName, videocallcl);
    }
    // For example, if thumbnail is missing, the first three lookups succeed, id is last set to
    // R.id.thumbnail, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
