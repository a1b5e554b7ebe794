/*
 * Wraps the item_shows_layout view tree in one object that holds a typed reference to the CardView
 * root and to each of eighteen named child views. Callers reach it either through one of the two
 * inflate methods or by passing an already-inflated tree to bind, and both paths end in bind. bind
 * looks every view up by id, stops at the first one that is absent and throws, and otherwise
 * builds the instance through the private constructor. All references are final and set once, so
 * the object is a fixed snapshot of one inflated tree, and its fields can be used as soon as bind
 * returns.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.evtaza.connectworld.R;

public final class ItemShowsLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and handed out only through getRoot, and bind fills
   * it by casting the view it was given to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final TextView callRateTxt;

  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final LinearLayoutCompat nameLinear;

  /**
   * Although the field name mentions Lottie, it holds an SVGAImageView, so LottieAnimationView
   * methods cannot be called on it; videoCallLottie is the field that holds a LottieAnimationView.
   */
  @NonNull
  public final SVGAImageView previewLoadingLottie;

  @NonNull
  public final ShimmerFrameLayout showShimmerLayout;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView userCallRateTxt;

  @NonNull
  public final AppCompatImageView userImg;

  @NonNull
  public final AppCompatTextView userLanguage;

  @NonNull
  public final AppCompatTextView userLevelTxt;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatImageView userReportImg;

  @NonNull
  public final TextView videoCall;

  @NonNull
  public final LottieAnimationView videoCallLottie;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final ConstraintLayout videocallcl;

  /**
   * Private, so instances come only from bind, which passes only views that have each passed a
   * null check; the constructor itself stores its arguments without checking them.
   */
  private ItemShowsLayoutBinding(@NonNull CardView rootView, @NonNull ConstraintLayout bottomConstraint,
      @NonNull TextView callRateTxt, @NonNull ConstraintLayout mainConstraint,
      @NonNull FrameLayout mediaContainer, @NonNull LinearLayoutCompat nameLinear,
      @NonNull SVGAImageView previewLoadingLottie, @NonNull ShimmerFrameLayout showShimmerLayout,
      @NonNull AppCompatImageView thumbnail, @NonNull AppCompatTextView userCallRateTxt,
      @NonNull AppCompatImageView userImg, @NonNull AppCompatTextView userLanguage,
      @NonNull AppCompatTextView userLevelTxt, @NonNull AppCompatTextView userName,
      @NonNull AppCompatImageView userReportImg, @NonNull TextView videoCall,
      @NonNull LottieAnimationView videoCallLottie, @NonNull ImageView videoIcon,
      @NonNull ConstraintLayout videocallcl) {
    this.rootView = rootView;
    this.bottomConstraint = bottomConstraint;
    this.callRateTxt = callRateTxt;
    this.mainConstraint = mainConstraint;
    this.mediaContainer = mediaContainer;
    this.nameLinear = nameLinear;
    this.previewLoadingLottie = previewLoadingLottie;
    this.showShimmerLayout = showShimmerLayout;
    this.thumbnail = thumbnail;
    this.userCallRateTxt = userCallRateTxt;
    this.userImg = userImg;
    this.userLanguage = userLanguage;
    this.userLevelTxt = userLevelTxt;
    this.userName = userName;
    this.userReportImg = userReportImg;
    this.videoCall = videoCall;
    this.videoCallLottie = videoCallLottie;
    this.videoIcon = videoIcon;
    this.videocallcl = videocallcl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same view that was passed to bind, so a caller that inflated through this class
    // adds or reuses this object rather than inflating again.
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes are then not turned into LayoutParams,
   * and the caller must attach the returned root itself.
   */
  @NonNull
  public static ItemShowsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that match it. Attaching is
    // always false here and is done by addView below when requested, so the inflated root, not the
    // parent, is what gets bound.
    View root = inflater.inflate(R.layout.item_shows_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException before
      // any binding happens.
      parent.addView(root);
    }
    // Binding the fresh tree right away means a layout that lacks any expected id fails at
    // inflation time, not later when the field is used.
    return bind(root);
  }

  @NonNull
  public static ItemShowsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the single error path below. The
    // block ends in a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.bottomConstraint;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth in the card.
      ConstraintLayout bottomConstraint = rootView.findViewById(R.id.bottomConstraint);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.callRateTxt;
      TextView callRateTxt = rootView.findViewById(R.id.callRateTxt);
      if (callRateTxt == null) {
        break missingId;
      }

      id = com.figure.livefriends.R.id.mainConstraint;
      ConstraintLayout mainConstraint = rootView.findViewById(com.figure.livefriends.R.id.mainConstraint);
      if (mainConstraint == null) {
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

      id = R.id.previewLoadingLottie;
      SVGAImageView previewLoadingLottie = rootView.findViewById(R.id.previewLoadingLottie);
      if (previewLoadingLottie == null) {
        break missingId;
      }

      id = R.id.showShimmerLayout;
      ShimmerFrameLayout showShimmerLayout = rootView.findViewById(R.id.showShimmerLayout);
      if (showShimmerLayout == null) {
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

      id = R.id.userLanguage;
      AppCompatTextView userLanguage = rootView.findViewById(R.id.userLanguage);
      if (userLanguage == null) {
        break missingId;
      }

      id = R.id.userLevelTxt;
      AppCompatTextView userLevelTxt = rootView.findViewById(R.id.userLevelTxt);
      if (userLevelTxt == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = rootView.findViewById(R.id.userName);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userReportImg;
      AppCompatImageView userReportImg = rootView.findViewById(R.id.userReportImg);
      if (userReportImg == null) {
        break missingId;
      }

      id = R.id.videoCall;
      TextView videoCall = rootView.findViewById(R.id.videoCall);
      if (videoCall == null) {
        break missingId;
      }

      id = R.id.videoCallLottie;
      LottieAnimationView videoCallLottie = rootView.findViewById(R.id.videoCallLottie);
      if (videoCallLottie == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ImageView videoIcon = rootView.findViewById(R.id.videoIcon);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.videocallcl;
      ConstraintLayout videocallcl = rootView.findViewById(R.id.videocallcl);
      if (videocallcl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a CardView, even when
      // every id was found.
      return new ItemShowsLayoutBinding((CardView) rootView, bottomConstraint, callRateTxt,
          mainConstraint, mediaContainer, nameLinear, previewLoadingLottie, showShimmerLayout,
          thumbnail, userCallRateTxt, userImg, userLanguage, userLevelTxt, userName, userReportImg,
          videoCall, videoCallLottie, videoIcon, videocallcl);
    }
    // id holds the first id whose lookup returned null. For example, if userName is absent, every
    // earlier check succeeds, id is last set to R.id.userName, and the message names that entry.
    // getResourceName throws Resources.NotFoundException when the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
