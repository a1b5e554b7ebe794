/*
 * Binds the views of R.layout.live_call_end_layout into typed final fields, including two
 * ConstraintLayout guidelines, a CardView and two Lottie animation views. inflate inflates the
 * layout, optionally attaches it to a parent and passes the result to bind. Callers that already
 * hold the inflated view call bind directly. bind looks up nineteen child views by id, one after
 * another, and constructs the instance only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first id that was not found. After construction, the instance
 * exposes the views through public final fields and the root through getRoot.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evtaza.connectworld.R;

public final class LiveCallEndLayoutBinding implements ViewBinding {
  /**
   * Private root reference returned by getRoot; bind casts the incoming view to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final ConstraintLayout clnamecard;

  @NonNull
  public final AppCompatTextView endTextview;

  @NonNull
  public final AppCompatTextView endTextviewpip;

  @NonNull
  public final LinearLayout followLinear;

  /**
   * Guideline is a ConstraintLayout helper that other children can constrain against. Holding it
   * lets callers shift that anchor at runtime, for example by changing its percent.
   */
  @NonNull
  public final Guideline guidLeft;

  @NonNull
  public final Guideline guidRight;

  @NonNull
  public final AppCompatImageView ivChat;

  @NonNull
  public final AppCompatImageView ivprofilePicture;

  @NonNull
  public final AppCompatTextView livePauseTxt;

  @NonNull
  public final ConstraintLayout onclLiveEndlayout;

  @NonNull
  public final ConstraintLayout onclLiveEndlayoutpip;

  @NonNull
  public final CardView profileimageCard;

  @NonNull
  public final ConstraintLayout soonConstraint;

  @NonNull
  public final LinearLayout soonLinear;

  /**
   * LottieAnimationView comes from the Lottie library. Both animation views are required by bind
   * just like the plain views.
   */
  @NonNull
  public final LottieAnimationView swipeUpHandLottie;

  @NonNull
  public final LottieAnimationView swipeUpLottie;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvuserName;

  /**
   * Private, so the only way to get an instance is through bind, after all nineteen lookups have
   * returned non-null views.
   */
  private LiveCallEndLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomConstraint, @NonNull ConstraintLayout clnamecard,
      @NonNull AppCompatTextView endTextview, @NonNull AppCompatTextView endTextviewpip,
      @NonNull LinearLayout followLinear, @NonNull Guideline guidLeft, @NonNull Guideline guidRight,
      @NonNull AppCompatImageView ivChat, @NonNull AppCompatImageView ivprofilePicture,
      @NonNull AppCompatTextView livePauseTxt, @NonNull ConstraintLayout onclLiveEndlayout,
      @NonNull ConstraintLayout onclLiveEndlayoutpip, @NonNull CardView profileimageCard,
      @NonNull ConstraintLayout soonConstraint, @NonNull LinearLayout soonLinear,
      @NonNull LottieAnimationView swipeUpHandLottie, @NonNull LottieAnimationView swipeUpLottie,
      @NonNull AppCompatTextView tvFollow, @NonNull AppCompatTextView tvuserName) {
    this.rootView = rootView;
    this.bottomConstraint = bottomConstraint;
    this.clnamecard = clnamecard;
    this.endTextview = endTextview;
    this.endTextviewpip = endTextviewpip;
    this.followLinear = followLinear;
    this.guidLeft = guidLeft;
    this.guidRight = guidRight;
    this.ivChat = ivChat;
    this.ivprofilePicture = ivprofilePicture;
    this.livePauseTxt = livePauseTxt;
    this.onclLiveEndlayout = onclLiveEndlayout;
    this.onclLiveEndlayoutpip = onclLiveEndlayoutpip;
    this.profileimageCard = profileimageCard;
    this.soonConstraint = soonConstraint;
    this.soonLinear = soonLinear;
    this.swipeUpHandLottie = swipeUpHandLottie;
    this.swipeUpLottie = swipeUpLottie;
    this.tvFollow = tvFollow;
    this.tvuserName = tvuserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCallEndLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCallEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent,
    // while the attach step below stays optional.
    View root = inflater.inflate(R.layout.live_call_end_layout, parent, false);
    // Passing true with a null parent makes parent.addView throw NullPointerException, so
    // attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view raises its exception with root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static LiveCallEndLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labeled block runs the lookups in a fixed order. The first null breaks out with id set
    // to that lookup's id, and later lookups never run.
    missingId: {
      id = R.id.bottomConstraint;
      // findViewById checks rootView itself and then its descendants, so views nested inside the
      // name card or other containers are still found.
      ConstraintLayout bottomConstraint = rootView.findViewById(id);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.clnamecard;
      ConstraintLayout clnamecard = rootView.findViewById(id);
      if (clnamecard == null) {
        break missingId;
      }

      id = R.id.endTextview;
      AppCompatTextView endTextview = rootView.findViewById(id);
      if (endTextview == null) {
        break missingId;
      }

      id = R.id.endTextviewpip;
      AppCompatTextView endTextviewpip = rootView.findViewById(id);
      if (endTextviewpip == null) {
        break missingId;
      }

      id = R.id.followLinear;
      LinearLayout followLinear = rootView.findViewById(id);
      if (followLinear == null) {
        break missingId;
      }

      id = R.id.guidLeft;
      Guideline guidLeft = rootView.findViewById(id);
      if (guidLeft == null) {
        break missingId;
      }

      id = R.id.guidRight;
      Guideline guidRight = rootView.findViewById(id);
      if (guidRight == null) {
        break missingId;
      }

      // The resource id is iv_chat while the field is ivChat, so renaming the id means changing
      // this line.
      id = R.id.iv_chat;
      AppCompatImageView ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivprofilePicture;
      AppCompatImageView ivprofilePicture = rootView.findViewById(id);
      if (ivprofilePicture == null) {
        break missingId;
      }

      id = R.id.livePauseTxt;
      AppCompatTextView livePauseTxt = rootView.findViewById(id);
      if (livePauseTxt == null) {
        break missingId;
      }

      id = R.id.onclLiveEndlayout;
      ConstraintLayout onclLiveEndlayout = rootView.findViewById(id);
      if (onclLiveEndlayout == null) {
        break missingId;
      }

      id = R.id.onclLiveEndlayoutpip;
      ConstraintLayout onclLiveEndlayoutpip = rootView.findViewById(id);
      if (onclLiveEndlayoutpip == null) {
        break missingId;
      }

      id = R.id.profileimageCard;
      CardView profileimageCard = rootView.findViewById(id);
      if (profileimageCard == null) {
        break missingId;
      }

      id = R.id.soonConstraint;
      ConstraintLayout soonConstraint = rootView.findViewById(id);
      if (soonConstraint == null) {
        break missingId;
      }

      id = R.id.soonLinear;
      LinearLayout soonLinear = rootView.findViewById(id);
      if (soonLinear == null) {
        break missingId;
      }

      id = R.id.swipeUpHandLottie;
      LottieAnimationView swipeUpHandLottie = rootView.findViewById(id);
      if (swipeUpHandLottie == null) {
        break missingId;
      }

      id = R.id.swipeUpLottie;
      LottieAnimationView swipeUpLottie = rootView.findViewById(id);
      if (swipeUpLottie == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      AppCompatTextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvuserName;
      AppCompatTextView tvuserName = rootView.findViewById(id);
      if (tvuserName == null) {
        break missingId;
      }

      // Only reached when all nineteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LiveCallEndLayoutBinding((ConstraintLayout) rootView, bottomConstraint,
          clnamecard, endTextview, endTextviewpip, followLinear, guidLeft, guidRight, ivChat,
          ivprofilePicture, livePauseTxt, onclLiveEndlayout, onclLiveEndlayoutpip, profileimageCard,
          soonConstraint, soonLinear, swipeUpHandLottie, swipeUpLottie, tvFollow, tvuserName);
    }
    // Converts id to its resource name for the message. For example, if swipeUpLottie is missing,
    // the block exits at that lookup and the message names swipeUpLottie's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
