/*
 * Binds one chat status item: a round profile image, a name, a Lottie loading animation and a
 * shimmer container inside a ConstraintLayout root. inflate creates the tree and always ends in
 * bind, which resolves all five children by ID in field order and returns them together. The first
 * child not found aborts binding with a NullPointerException naming its ID.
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

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatStatusItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loadingLottie;

  /**
   * Found by ID like the other children rather than taken from the root. findViewById also matches
   * the root itself, so this is the root only if the root carries this ID.
   */
  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final AppCompatTextView statusName;

  @NonNull
  public final CircleImageView statusProfileImg;

  @NonNull
  public final ShimmerFrameLayout statusShimmerLayout;

  private ChatStatusItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingLottie, @NonNull ConstraintLayout mainConstraint,
      @NonNull AppCompatTextView statusName, @NonNull CircleImageView statusProfileImg,
      @NonNull ShimmerFrameLayout statusShimmerLayout) {
    this.rootView = rootView;
    this.loadingLottie = loadingLottie;
    this.mainConstraint = mainConstraint;
    this.statusName = statusName;
    this.statusProfileImg = statusProfileImg;
    this.statusShimmerLayout = statusShimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatStatusItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatStatusItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a parent only shapes layout params; with
    // attachToParent true the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.chat_status_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatStatusItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups, each assigning id first. For example, if statusProfileImg is missing,
    // loadingLottie, mainConstraint and statusName are found, the fourth check breaks, the message
    // names statusProfileImg, and statusShimmerLayout is never searched.
    missingId: {
      id = R.id.loadingLottie;
      LottieAnimationView loadingLottie = rootView.findViewById(id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = com.figure.livefriends.R.id.mainConstraint;
      ConstraintLayout mainConstraint = rootView.findViewById(id);
      if (mainConstraint == null) {
        break missingId;
      }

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

      id = R.id.statusShimmerLayout;
      ShimmerFrameLayout statusShimmerLayout = rootView.findViewById(id);
      if (statusShimmerLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // here.
      return new ChatStatusItemLayoutBinding((ConstraintLayout) rootView, loadingLottie,
          mainConstraint, statusName, statusProfileImg, statusShimmerLayout);
    }
    // Only reachable through a break, with id still holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
