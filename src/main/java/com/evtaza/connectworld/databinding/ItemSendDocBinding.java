/*
 * Holds typed references to the views of the item_send_doc layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree from R.layout.item_send_doc and delegate
 * to bind. bind fetches each required child by id in a fixed order and creates the holder only
 * when none is missing; otherwise it throws a NullPointerException naming the first absent id. The
 * rlMsgRoot field and getRoot both refer to the root view.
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

public final class ItemSendDocBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper, but it still has to be found by id like any other
   * child.
   */
  @NonNull
  public final Guideline guidRight;

  @NonNull
  public final LottieAnimationView itemReceiveImgLoading;

  @NonNull
  public final ImageView ivCheckMark;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout messageLinear;

  /**
   * Same object as rootView, because bind takes it by casting the root rather than by looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout rlMsgRoot;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  private ItemSendDocBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidRight,
      @NonNull LottieAnimationView itemReceiveImgLoading, @NonNull ImageView ivCheckMark,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout messageLinear,
      @NonNull ConstraintLayout rlMsgRoot, @NonNull TextView tvMessage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.guidRight = guidRight;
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
  public static ItemSendDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only LayoutParams here; the view is added to it below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_send_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendDocBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id for the error.
    int id;
    missingId: {
      // Lookups proceed in this order, so the error names only the earliest missing view; for
      // example, if guidRight and tvTime are both absent, only guidRight is reported.
      id = R.id.guidRight;
      Guideline guidRight = rootView.findViewById(id);
      if (guidRight == null) {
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

      // A root of any other class throws ClassCastException at this cast, before tvMessage and
      // tvTime are checked.
      ConstraintLayout rlMsgRoot = (ConstraintLayout) rootView;

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all seven lookups found their views.
      return new ItemSendDocBinding((ConstraintLayout) rootView, guidRight, itemReceiveImgLoading,
          ivCheckMark, ivPhoto, messageLinear, rlMsgRoot, tvMessage, tvTime);
    }
    // getResourceName gives the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
