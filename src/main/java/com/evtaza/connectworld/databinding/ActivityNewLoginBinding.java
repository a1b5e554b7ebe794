/*
 * Wraps the views of the activity_new_login layout in a ViewBinding whose public final fields give
 * typed access to eighteen child views. inflate builds the view tree from the layout and hands its
 * root to bind. bind looks up every child by id in a fixed order and then either constructs the
 * binding or throws, naming the first absent view. The object holds only references fixed at
 * construction, so it reflects the view tree as it was when bind ran.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.facebook.login.widget.LoginButton;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.animUtils.RippleView;

public final class ActivityNewLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView agreePolicyTxt;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final AppCompatImageView facebookImg;

  @NonNull
  public final LoginButton fbLoginBtn;

  @NonNull
  public final AppCompatImageView flashImg;

  @NonNull
  public final AppCompatImageView googleImg;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ConstraintLayout loginBtnConstraint;

  @NonNull
  public final AppCompatImageView mobileImg;

  @NonNull
  public final ConstraintLayout mobileLoginConstraint;

  @NonNull
  public final ConstraintLayout privacyConstraint;

  @NonNull
  public final ConstraintLayout quickLoginConstraint;

  @NonNull
  public final RippleView rippleFacebookLoginLayout;

  @NonNull
  public final RippleView rippleGoogleLoginLayout;

  @NonNull
  public final RippleView rippleMobileLoginLayout;

  @NonNull
  public final RippleView rippleQuickLoginLayout;

  @NonNull
  public final AppCompatCheckBox termsRadioBtn;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityNewLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView agreePolicyTxt, @NonNull ConstraintLayout bottomConstraint,
      @NonNull AppCompatImageView facebookImg, @NonNull LoginButton fbLoginBtn,
      @NonNull AppCompatImageView flashImg, @NonNull AppCompatImageView googleImg,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull ConstraintLayout loginBtnConstraint, @NonNull AppCompatImageView mobileImg,
      @NonNull ConstraintLayout mobileLoginConstraint, @NonNull ConstraintLayout privacyConstraint,
      @NonNull ConstraintLayout quickLoginConstraint,
      @NonNull RippleView rippleFacebookLoginLayout, @NonNull RippleView rippleGoogleLoginLayout,
      @NonNull RippleView rippleMobileLoginLayout, @NonNull RippleView rippleQuickLoginLayout,
      @NonNull AppCompatCheckBox termsRadioBtn) {
    this.rootView = rootView;
    this.agreePolicyTxt = agreePolicyTxt;
    this.bottomConstraint = bottomConstraint;
    this.facebookImg = facebookImg;
    this.fbLoginBtn = fbLoginBtn;
    this.flashImg = flashImg;
    this.googleImg = googleImg;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.loginBtnConstraint = loginBtnConstraint;
    this.mobileImg = mobileImg;
    this.mobileLoginConstraint = mobileLoginConstraint;
    this.privacyConstraint = privacyConstraint;
    this.quickLoginConstraint = quickLoginConstraint;
    this.rippleFacebookLoginLayout = rippleFacebookLoginLayout;
    this.rippleGoogleLoginLayout = rippleGoogleLoginLayout;
    this.rippleMobileLoginLayout = rippleMobileLoginLayout;
    this.rippleQuickLoginLayout = rippleQuickLoginLayout;
    this.termsRadioBtn = termsRadioBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself rather than the parent, and
    // bind needs that root. A given parent is still used to build layout params. Attaching is then
    // done by hand, so calling with attachToParent true requires a non-null parent, or
    // parent.addView throws.
    View root = inflater.inflate(R.layout.activity_new_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id before searching. If fbLoginBtn is missing, the block is left after the
    // fourth lookup with id equal to R.id.fbLoginBtn, and the fourteen views after it are never
    // searched.
    missingId: {
      id = R.id.agreePolicyTxt;
      AppCompatTextView agreePolicyTxt = rootView.findViewById(id);
      if (agreePolicyTxt == null) {
        break missingId;
      }

      id = R.id.bottomConstraint;
      ConstraintLayout bottomConstraint = rootView.findViewById(id);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.facebookImg;
      AppCompatImageView facebookImg = rootView.findViewById(id);
      if (facebookImg == null) {
        break missingId;
      }

      id = R.id.fbLoginBtn;
      LoginButton fbLoginBtn = rootView.findViewById(id);
      if (fbLoginBtn == null) {
        break missingId;
      }

      id = R.id.flashImg;
      AppCompatImageView flashImg = rootView.findViewById(id);
      if (flashImg == null) {
        break missingId;
      }

      id = R.id.googleImg;
      AppCompatImageView googleImg = rootView.findViewById(id);
      if (googleImg == null) {
        break missingId;
      }

      id = R.id.guideLeft;
      Guideline guideLeft = rootView.findViewById(id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guideRight;
      Guideline guideRight = rootView.findViewById(id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.loginBtnConstraint;
      ConstraintLayout loginBtnConstraint = rootView.findViewById(id);
      if (loginBtnConstraint == null) {
        break missingId;
      }

      id = R.id.mobileImg;
      AppCompatImageView mobileImg = rootView.findViewById(id);
      if (mobileImg == null) {
        break missingId;
      }

      id = R.id.mobileLoginConstraint;
      ConstraintLayout mobileLoginConstraint = rootView.findViewById(id);
      if (mobileLoginConstraint == null) {
        break missingId;
      }

      id = R.id.privacyConstraint;
      ConstraintLayout privacyConstraint = rootView.findViewById(id);
      if (privacyConstraint == null) {
        break missingId;
      }

      id = R.id.quickLoginConstraint;
      ConstraintLayout quickLoginConstraint = rootView.findViewById(id);
      if (quickLoginConstraint == null) {
        break missingId;
      }

      id = R.id.rippleFacebookLoginLayout;
      RippleView rippleFacebookLoginLayout = rootView.findViewById(id);
      if (rippleFacebookLoginLayout == null) {
        break missingId;
      }

      id = R.id.rippleGoogleLoginLayout;
      RippleView rippleGoogleLoginLayout = rootView.findViewById(id);
      if (rippleGoogleLoginLayout == null) {
        break missingId;
      }

      id = R.id.rippleMobileLoginLayout;
      RippleView rippleMobileLoginLayout = rootView.findViewById(id);
      if (rippleMobileLoginLayout == null) {
        break missingId;
      }

      id = R.id.rippleQuickLoginLayout;
      RippleView rippleQuickLoginLayout = rootView.findViewById(id);
      if (rippleQuickLoginLayout == null) {
        break missingId;
      }

      id = R.id.termsRadioBtn;
      AppCompatCheckBox termsRadioBtn = rootView.findViewById(id);
      if (termsRadioBtn == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityNewLoginBinding((ConstraintLayout) rootView, agreePolicyTxt,
          bottomConstraint, facebookImg, fbLoginBtn, flashImg, googleImg, guideLeft, guideRight,
          loginBtnConstraint, mobileImg, mobileLoginConstraint, privacyConstraint,
          quickLoginConstraint, rippleFacebookLoginLayout, rippleGoogleLoginLayout,
          rippleMobileLoginLayout, rippleQuickLoginLayout, termsRadioBtn);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    // Throwing here means a caller never receives a binding with some fields left null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
