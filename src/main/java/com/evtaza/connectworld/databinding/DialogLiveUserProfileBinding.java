/*
 * Binds the views of the dialog_live_user_profile layout to typed final fields, so callers reach
 * each child without doing their own lookups. A caller gets an instance from either inflate
 * overload, which inflates the layout and hands the root to bind, or calls bind directly on a root
 * that is already inflated. bind looks up each of the 25 child IDs in a fixed order. It either
 * builds the instance with all of them or throws naming the first missing ID, so a built binding
 * never holds a null view.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogLiveUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final ConstraintLayout centerConstraint;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatTextView coinTxt;

  @NonNull
  public final CircleImageView endUserImg;

  @NonNull
  public final LottieAnimationView followLottie;

  @NonNull
  public final AppCompatTextView followStatusTxt;

  @NonNull
  public final AppCompatTextView giftCoinTxt;

  /**
   * Held as an AppCompatImageView, not a LottieAnimationView, so only image view methods are
   * reachable through this field without a cast.
   */
  @NonNull
  public final AppCompatImageView giftLottie;

  @NonNull
  public final AppCompatTextView giftNameTxt;

  @NonNull
  public final AppCompatTextView giftStatusTxt;

  @NonNull
  public final CircleImageView hostUserImg;

  @NonNull
  public final ConstraintLayout imageConstraint;

  @NonNull
  public final ConstraintLayout levelConstraint;

  @NonNull
  public final AppCompatTextView levelTxt;

  @NonNull
  public final AppCompatTextView mentionTxt;

  @NonNull
  public final AppCompatImageView reportBtn;

  @NonNull
  public final AppCompatImageView starImg;

  @NonNull
  public final ConstraintLayout topConstraint;

  @NonNull
  public final ConstraintLayout userFollowerConstraint;

  @NonNull
  public final ConstraintLayout userGiftConstraint;

  @NonNull
  public final AppCompatTextView userNameTxt;

  @NonNull
  public final ConstraintLayout userProfileConstraint;

  @NonNull
  public final CircleImageView userProfileImg;

  /**
   * Typed as plain View, so any widget carrying this ID passes bind, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null. The constructor itself only stores them and does no checking.
   */
  private DialogLiveUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomConstraint, @NonNull ConstraintLayout centerConstraint,
      @NonNull AppCompatImageView closeBtn, @NonNull AppCompatTextView coinTxt,
      @NonNull CircleImageView endUserImg, @NonNull LottieAnimationView followLottie,
      @NonNull AppCompatTextView followStatusTxt, @NonNull AppCompatTextView giftCoinTxt,
      @NonNull AppCompatImageView giftLottie, @NonNull AppCompatTextView giftNameTxt,
      @NonNull AppCompatTextView giftStatusTxt, @NonNull CircleImageView hostUserImg,
      @NonNull ConstraintLayout imageConstraint, @NonNull ConstraintLayout levelConstraint,
      @NonNull AppCompatTextView levelTxt, @NonNull AppCompatTextView mentionTxt,
      @NonNull AppCompatImageView reportBtn, @NonNull AppCompatImageView starImg,
      @NonNull ConstraintLayout topConstraint, @NonNull ConstraintLayout userFollowerConstraint,
      @NonNull ConstraintLayout userGiftConstraint, @NonNull AppCompatTextView userNameTxt,
      @NonNull ConstraintLayout userProfileConstraint, @NonNull CircleImageView userProfileImg,
      @NonNull View view) {
    this.rootView = rootView;
    this.bottomConstraint = bottomConstraint;
    this.centerConstraint = centerConstraint;
    this.closeBtn = closeBtn;
    this.coinTxt = coinTxt;
    this.endUserImg = endUserImg;
    this.followLottie = followLottie;
    this.followStatusTxt = followStatusTxt;
    this.giftCoinTxt = giftCoinTxt;
    this.giftLottie = giftLottie;
    this.giftNameTxt = giftNameTxt;
    this.giftStatusTxt = giftStatusTxt;
    this.hostUserImg = hostUserImg;
    this.imageConstraint = imageConstraint;
    this.levelConstraint = levelConstraint;
    this.levelTxt = levelTxt;
    this.mentionTxt = mentionTxt;
    this.reportBtn = reportBtn;
    this.starImg = starImg;
    this.topConstraint = topConstraint;
    this.userFollowerConstraint = userFollowerConstraint;
    this.userGiftConstraint = userGiftConstraint;
    this.userNameTxt = userNameTxt;
    this.userProfileConstraint = userProfileConstraint;
    this.userProfileImg = userProfileImg;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, not a parent it may have been attached to.
    return rootView;
  }

  @NonNull
  public static DialogLiveUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is not attached
    // anywhere. The caller must add it to a hierarchy or set it as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent, if given,
    // still supplies layout params for the root. Attaching happens through addView below, so bind
    // always receives the layout's own root rather than the parent returned by an attaching
    // inflate.
    View root = inflater.inflate(R.layout.dialog_live_user_profile, parent, false);
    // The parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveUserProfileBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so when the block is left early it still holds the ID of
    // the view that was not found.
    int id;
    // The labeled block works as a forward jump: any failed lookup breaks out to the error path
    // after the block. Only the final return leaves the block when every view is found.
    missingId: {
      id = R.id.bottomConstraint;
      // findViewById searches rootView and its descendants, and null means no view with this ID
      // exists in that tree. A view of the wrong type would instead throw ClassCastException at
      // this assignment.
      ConstraintLayout bottomConstraint = rootView.findViewById(id);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.centerConstraint;
      ConstraintLayout centerConstraint = rootView.findViewById(id);
      if (centerConstraint == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.coinTxt;
      AppCompatTextView coinTxt = rootView.findViewById(id);
      if (coinTxt == null) {
        break missingId;
      }

      id = R.id.endUserImg;
      CircleImageView endUserImg = rootView.findViewById(id);
      if (endUserImg == null) {
        break missingId;
      }

      id = R.id.followLottie;
      LottieAnimationView followLottie = rootView.findViewById(id);
      if (followLottie == null) {
        break missingId;
      }

      id = R.id.followStatusTxt;
      AppCompatTextView followStatusTxt = rootView.findViewById(id);
      if (followStatusTxt == null) {
        break missingId;
      }

      id = R.id.giftCoinTxt;
      AppCompatTextView giftCoinTxt = rootView.findViewById(id);
      if (giftCoinTxt == null) {
        break missingId;
      }

      id = R.id.giftLottie;
      // The view under this ID is looked up as AppCompatImageView, so the layout must declare that
      // type (or a subclass) here.
      AppCompatImageView giftLottie = rootView.findViewById(id);
      if (giftLottie == null) {
        break missingId;
      }

      id = R.id.giftNameTxt;
      AppCompatTextView giftNameTxt = rootView.findViewById(id);
      if (giftNameTxt == null) {
        break missingId;
      }

      id = R.id.giftStatusTxt;
      AppCompatTextView giftStatusTxt = rootView.findViewById(id);
      if (giftStatusTxt == null) {
        break missingId;
      }

      id = R.id.hostUserImg;
      CircleImageView hostUserImg = rootView.findViewById(id);
      if (hostUserImg == null) {
        break missingId;
      }

      id = R.id.imageConstraint;
      ConstraintLayout imageConstraint = rootView.findViewById(id);
      if (imageConstraint == null) {
        break missingId;
      }

      id = R.id.levelConstraint;
      ConstraintLayout levelConstraint = rootView.findViewById(id);
      if (levelConstraint == null) {
        break missingId;
      }

      id = R.id.levelTxt;
      AppCompatTextView levelTxt = rootView.findViewById(id);
      if (levelTxt == null) {
        break missingId;
      }

      id = R.id.mentionTxt;
      AppCompatTextView mentionTxt = rootView.findViewById(id);
      if (mentionTxt == null) {
        break missingId;
      }

      id = R.id.reportBtn;
      AppCompatImageView reportBtn = rootView.findViewById(id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.starImg;
      AppCompatImageView starImg = rootView.findViewById(id);
      if (starImg == null) {
        break missingId;
      }

      id = R.id.topConstraint;
      ConstraintLayout topConstraint = rootView.findViewById(id);
      if (topConstraint == null) {
        break missingId;
      }

      id = R.id.userFollowerConstraint;
      ConstraintLayout userFollowerConstraint = rootView.findViewById(id);
      if (userFollowerConstraint == null) {
        break missingId;
      }

      id = R.id.userGiftConstraint;
      ConstraintLayout userGiftConstraint = rootView.findViewById(id);
      if (userGiftConstraint == null) {
        break missingId;
      }

      id = R.id.userNameTxt;
      AppCompatTextView userNameTxt = rootView.findViewById(id);
      if (userNameTxt == null) {
        break missingId;
      }

      id = R.id.userProfileConstraint;
      ConstraintLayout userProfileConstraint = rootView.findViewById(id);
      if (userProfileConstraint == null) {
        break missingId;
      }

      id = R.id.userProfileImg;
      CircleImageView userProfileImg = rootView.findViewById(id);
      if (userProfileImg == null) {
        break missingId;
      }

      id = R.id.view;
      // The last check in the sequence. Because the target type is View, any widget with this ID
      // satisfies it.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed. The cast requires the layout's root element to
      // be a ConstraintLayout.
      return new DialogLiveUserProfileBinding((ConstraintLayout) rootView, bottomConstraint,
          centerConstraint, closeBtn, coinTxt, endUserImg, followLottie, followStatusTxt,
          giftCoinTxt, giftLottie, giftNameTxt, giftStatusTxt, hostUserImg, imageConstraint,
          levelConstraint, levelTxt, mentionTxt, reportBtn, starImg, topConstraint,
          userFollowerConstraint, userGiftConstraint, userNameTxt, userProfileConstraint,
          userProfileImg, view);
    }
    // Turns the numeric ID into its full resource name for the message. Given the lookup order, if
    // both closeBtn and coinTxt were absent, the message would name only closeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partially bound instance
    // and need no null checks on fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
