/*
 * Binds the view tree of item_new_discover_layout, whose root is a CardView, to twenty-three typed
 * child fields. These cover several ConstraintLayout sections, SVGA animation views, a shimmer
 * container, a FrameLayout media container, image views and text views. inflate creates the tree,
 * optionally attaches it, and passes it to bind. bind checks all twenty-three IDs in a fixed
 * sequence before constructing the binding. The first absent ID aborts with a NullPointerException
 * naming it, so no partially filled binding can exist. One ID is read from a different R class
 * than the others.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.evtaza.connectworld.R;

public final class ItemNewDiscoverLayoutBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root type is CardView, so getRoot and the cast in bind
   * both depend on the layout's top element being a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final SVGAImageView callBtn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView chatBtn;

  @NonNull
  public final ShimmerFrameLayout discoverShimmerLayout;

  @NonNull
  public final ConstraintLayout followConstraint;

  @NonNull
  public final AppCompatImageView followImg;

  @NonNull
  public final SVGAImageView followLottie;

  @NonNull
  public final LinearLayoutCompat liveLinear;

  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final LinearLayoutCompat nameLinear;

  @NonNull
  public final SVGAImageView onlineSvga;

  @NonNull
  public final ConstraintLayout previewConstraint;

  @NonNull
  public final SVGAImageView previewLoadingLottie;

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
  public final AppCompatTextView userStatusTxt;

  private ItemNewDiscoverLayoutBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bottomConstraint, @NonNull SVGAImageView callBtn,
      @NonNull CardView cardView, @NonNull AppCompatImageView chatBtn,
      @NonNull ShimmerFrameLayout discoverShimmerLayout,
      @NonNull ConstraintLayout followConstraint, @NonNull AppCompatImageView followImg,
      @NonNull SVGAImageView followLottie, @NonNull LinearLayoutCompat liveLinear,
      @NonNull ConstraintLayout mainConstraint, @NonNull FrameLayout mediaContainer,
      @NonNull LinearLayoutCompat nameLinear, @NonNull SVGAImageView onlineSvga,
      @NonNull ConstraintLayout previewConstraint, @NonNull SVGAImageView previewLoadingLottie,
      @NonNull AppCompatImageView thumbnail, @NonNull AppCompatTextView userCallRateTxt,
      @NonNull AppCompatImageView userImg, @NonNull AppCompatTextView userLanguage,
      @NonNull AppCompatTextView userLevelTxt, @NonNull AppCompatTextView userName,
      @NonNull AppCompatImageView userReportImg, @NonNull AppCompatTextView userStatusTxt) {
    this.rootView = rootView;
    this.bottomConstraint = bottomConstraint;
    this.callBtn = callBtn;
    this.cardView = cardView;
    this.chatBtn = chatBtn;
    this.discoverShimmerLayout = discoverShimmerLayout;
    this.followConstraint = followConstraint;
    this.followImg = followImg;
    this.followLottie = followLottie;
    this.liveLinear = liveLinear;
    this.mainConstraint = mainConstraint;
    this.mediaContainer = mediaContainer;
    this.nameLinear = nameLinear;
    this.onlineSvga = onlineSvga;
    this.previewConstraint = previewConstraint;
    this.previewLoadingLottie = previewLoadingLottie;
    this.thumbnail = thumbnail;
    this.userCallRateTxt = userCallRateTxt;
    this.userImg = userImg;
    this.userLanguage = userLanguage;
    this.userLevelTxt = userLevelTxt;
    this.userName = userName;
    this.userReportImg = userReportImg;
    this.userStatusTxt = userStatusTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewDiscoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment. Use the three-argument form when the root needs
    // layout parameters from its eventual container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewDiscoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters. Attachment happens in the next step, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_new_discover_layout, parent, false);
    // Adding after inflation gives the same result as letting the inflater attach, but keeps the
    // created root in hand for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewDiscoverLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Twenty-three lookups run in this order, and id tracks only the current one. If both
      // followImg and userName are missing, followImg is reported because it comes earlier.
      id = R.id.bottomConstraint;
      ConstraintLayout bottomConstraint = rootView.findViewById(id);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.callBtn;
      // SVGAImageView comes from the svgaplayer library. The assignment throws ClassCastException
      // if this ID belongs to a view of another type.
      SVGAImageView callBtn = rootView.findViewById(id);
      if (callBtn == null) {
        break missingId;
      }

      // findViewById also matches the view it is called on, so if the root CardView carries this
      // ID, cardView and rootView are the same object.
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chatBtn;
      AppCompatImageView chatBtn = rootView.findViewById(id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.discoverShimmerLayout;
      ShimmerFrameLayout discoverShimmerLayout = rootView.findViewById(id);
      if (discoverShimmerLayout == null) {
        break missingId;
      }

      id = R.id.followConstraint;
      ConstraintLayout followConstraint = rootView.findViewById(id);
      if (followConstraint == null) {
        break missingId;
      }

      id = R.id.followImg;
      AppCompatImageView followImg = rootView.findViewById(id);
      if (followImg == null) {
        break missingId;
      }

      id = R.id.followLottie;
      SVGAImageView followLottie = rootView.findViewById(id);
      if (followLottie == null) {
        break missingId;
      }

      id = R.id.liveLinear;
      LinearLayoutCompat liveLinear = rootView.findViewById(id);
      if (liveLinear == null) {
        break missingId;
      }

      // This ID comes from com.figure.livefriends.R rather than the imported R used for every
      // other lookup, so it matches only while that class holds the ID the layout assigns.
      id = com.figure.livefriends.R.id.mainConstraint;
      ConstraintLayout mainConstraint = rootView.findViewById(id);
      if (mainConstraint == null) {
        break missingId;
      }

      id = R.id.media_container;
      // Typed as FrameLayout, so a view under this ID whose class does not extend FrameLayout
      // causes a ClassCastException instead of the missing-view error.
      FrameLayout mediaContainer = rootView.findViewById(id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.nameLinear;
      LinearLayoutCompat nameLinear = rootView.findViewById(id);
      if (nameLinear == null) {
        break missingId;
      }

      id = R.id.onlineSvga;
      // This and the other SVGAImageView lookups (callBtn, followLottie, previewLoadingLottie) are
      // checked for presence only. The animation state of the views is not touched by the binding.
      SVGAImageView onlineSvga = rootView.findViewById(id);
      if (onlineSvga == null) {
        break missingId;
      }

      id = R.id.previewConstraint;
      ConstraintLayout previewConstraint = rootView.findViewById(id);
      if (previewConstraint == null) {
        break missingId;
      }

      id = R.id.previewLoadingLottie;
      SVGAImageView previewLoadingLottie = rootView.findViewById(id);
      if (previewLoadingLottie == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.userCallRateTxt;
      AppCompatTextView userCallRateTxt = rootView.findViewById(id);
      if (userCallRateTxt == null) {
        break missingId;
      }

      id = R.id.userImg;
      AppCompatImageView userImg = rootView.findViewById(id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.userLanguage;
      AppCompatTextView userLanguage = rootView.findViewById(id);
      if (userLanguage == null) {
        break missingId;
      }

      id = R.id.userLevelTxt;
      AppCompatTextView userLevelTxt = rootView.findViewById(id);
      if (userLevelTxt == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userReportImg;
      AppCompatImageView userReportImg = rootView.findViewById(id);
      if (userReportImg == null) {
        break missingId;
      }

      id = R.id.userStatusTxt;
      // Last check: reaching the return below means all twenty-three children were found.
      AppCompatTextView userStatusTxt = rootView.findViewById(id);
      if (userStatusTxt == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root cast needs a CardView
      // and throws ClassCastException for any other root type.
      return new ItemNewDiscoverLayoutBinding((CardView) rootView, bottomConstraint, callBtn,
          cardView, chatBtn, discoverShimmerLayout, followConstraint, followImg, followLottie,
          liveLinear, mainConstraint, mediaContainer, nameLinear, onlineSvga, previewConstraint,
          previewLoadingLottie, thumbnail, userCallRateTxt, userImg, userLanguage, userLevelTxt,
          userName, userReportImg, userStatusTxt);
    }
    // The resource name gives the message a readable package:type/name for the ID that failed,
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
