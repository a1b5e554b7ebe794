/*
 * Wraps the item_received_doc layout, whose root is a ConstraintLayout, in typed final fields for
 * its guideline, loading animation, check mark, photo, message container and two text views. The
 * inflate overloads inflate the layout and pass the root to bind, which finds each required view
 * by ID in turn. bind throws a NullPointerException naming the first missing ID, and otherwise
 * calls the private constructor. The root is stored both as rootView and as rlMsgRoot.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evtaza.connectworld.R;

public final class ItemReceivedDocBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as rlMsgRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID like the views; a layout without this guideline makes bind throw.
   */
  @NonNull
  public final Guideline guidLeft;

  @NonNull
  public final LottieAnimationView itemReceiveImgLoading;

  @NonNull
  public final ImageView ivCheckMark;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout messageLinear;

  @NonNull
  public final ConstraintLayout rlMsgRoot;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  private ItemReceivedDocBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidLeft,
      @NonNull LottieAnimationView itemReceiveImgLoading, @NonNull ImageView ivCheckMark,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout messageLinear,
      @NonNull ConstraintLayout rlMsgRoot, @NonNull TextView tvMessage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.guidLeft = guidLeft;
    this.itemReceiveImgLoading = itemReceiveImgLoading;
    this.ivCheckMark = ivCheckMark;
    this.ivPhoto = ivPhoto;
    this.messageLinear = messageLinear;
    this.rlMsgRoot = rlMsgRoot;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceivedDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceivedDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated layout root, not the parent, reaches bind. The
    // manual addView below does the attaching, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_received_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ItemReceivedDocBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id always holds the most recent lookup's ID, which the code after the block uses to name the
    // missing view.
    missingId: {
      id = R.id.guidLeft;
      Guideline guidLeft = rootView.findViewById(id);
      if (guidLeft == null) {
        break missingId;
      }

      id = R.id.item_receive_imgLoading;
      LottieAnimationView itemReceiveImgLoading = rootView.findViewById(id);
      if (itemReceiveImgLoading == null) {
        break missingId;
      }

      id = R.id.ivCheckMark;
      ImageView ivCheckMark = rootView.findViewById(id);
      if (ivCheckMark == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.messageLinear;
      LinearLayout messageLinear = rootView.findViewById(id);
      if (messageLinear == null) {
        break missingId;
      }

      // The root itself is used for rlMsgRoot, so this field needs no lookup.
      ConstraintLayout rlMsgRoot = (ConstraintLayout) rootView;

      id = com.figure.livefriends.R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = com.figure.livefriends.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemReceivedDocBinding((ConstraintLayout) rootView, guidLeft,
          itemReceiveImgLoading, ivCheckMark, ivPhoto, messageLinear, rlMsgRoot, tvMessage, tvTime);
    }
    // For example, if messageLinear is absent, id is R.id.messageLinear, and the message ends with
    // that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
