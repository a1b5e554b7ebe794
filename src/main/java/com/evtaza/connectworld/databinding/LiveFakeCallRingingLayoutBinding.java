/*
 * Binds the live_fake_call_ringing_layout resource: a ConstraintLayout root with three Lottie
 * animation views, a circular image, two text views and an end button. inflate builds the tree and
 * passes it to bind, which checks every child ID before the private constructor stores the
 * references. Callers get either a complete binding or an exception naming the first view that was
 * not found.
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

public final class LiveFakeCallRingingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView callstatusringinglotiee;

  @NonNull
  public final LottieAnimationView leftLottie;

  @NonNull
  public final AppCompatImageView liveFakeCallEndBtn;

  @NonNull
  public final CircleImageView liveFakeCallImg;

  /**
   * Set to the root view itself rather than a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout liveFakeCallLayout;

  @NonNull
  public final AppCompatTextView liveFakeCallName;

  @NonNull
  public final AppCompatTextView liveFakeCallRing;

  @NonNull
  public final LottieAnimationView rightLottie;

  private LiveFakeCallRingingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView callstatusringinglotiee, @NonNull LottieAnimationView leftLottie,
      @NonNull AppCompatImageView liveFakeCallEndBtn, @NonNull CircleImageView liveFakeCallImg,
      @NonNull ConstraintLayout liveFakeCallLayout, @NonNull AppCompatTextView liveFakeCallName,
      @NonNull AppCompatTextView liveFakeCallRing, @NonNull LottieAnimationView rightLottie) {
    this.rootView = rootView;
    this.callstatusringinglotiee = callstatusringinglotiee;
    this.leftLottie = leftLottie;
    this.liveFakeCallEndBtn = liveFakeCallEndBtn;
    this.liveFakeCallImg = liveFakeCallImg;
    this.liveFakeCallLayout = liveFakeCallLayout;
    this.liveFakeCallName = liveFakeCallName;
    this.liveFakeCallRing = liveFakeCallRing;
    this.rightLottie = rightLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFakeCallRingingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFakeCallRingingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below. Passing parent here only lets the inflater make the
    // root's layout params for the parent's type.
    View root = inflater.inflate(R.layout.live_fake_call_ringing_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFakeCallRingingLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.callstatusringinglotiee;
      // Each lookup assigns id first, so after any break the code below reports exactly the view
      // that was missing. Views later in the sequence are not searched.
      LottieAnimationView callstatusringinglotiee = (LottieAnimationView) rootView.findViewById(id);
      if (callstatusringinglotiee == null) {
        break missingId;
      }

      id = R.id.leftLottie;
      LottieAnimationView leftLottie = (LottieAnimationView) rootView.findViewById(id);
      if (leftLottie == null) {
        break missingId;
      }

      id = R.id.liveFakeCallEndBtn;
      AppCompatImageView liveFakeCallEndBtn = (AppCompatImageView) rootView.findViewById(id);
      if (liveFakeCallEndBtn == null) {
        break missingId;
      }

      id = R.id.liveFakeCallImg;
      CircleImageView liveFakeCallImg = (CircleImageView) rootView.findViewById(id);
      if (liveFakeCallImg == null) {
        break missingId;
      }

      // No lookup and no id update happen here: the root is reused. The cast throws a
      // ClassCastException if the root is not a ConstraintLayout, before the name and ring text
      // views are checked.
      ConstraintLayout liveFakeCallLayout = (ConstraintLayout) rootView;

      id = R.id.liveFakeCallName;
      AppCompatTextView liveFakeCallName = (AppCompatTextView) rootView.findViewById(id);
      if (liveFakeCallName == null) {
        break missingId;
      }

      id = R.id.liveFakeCallRing;
      AppCompatTextView liveFakeCallRing = (AppCompatTextView) rootView.findViewById(id);
      if (liveFakeCallRing == null) {
        break missingId;
      }

      id = R.id.rightLottie;
      LottieAnimationView rightLottie = (LottieAnimationView) rootView.findViewById(id);
      if (rightLottie == null) {
        break missingId;
      }

      // Reached only when all seven child lookups returned non-null.
      return new LiveFakeCallRingingLayoutBinding((ConstraintLayout) rootView,
          callstatusringinglotiee, leftLottie, liveFakeCallEndBtn, liveFakeCallImg,
          liveFakeCallLayout, liveFakeCallName, liveFakeCallRing, rightLottie);
    }
    // For a missing rightLottie the message ends in ":id/rightLottie", since getResourceName
    // returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
