/*
 * Wraps an inflated dialog_profile_live layout so callers reach its child views through typed
 * final fields instead of repeated lookups. Callers either use one of the inflate methods, which
 * inflate the layout and hand the root to bind, or call bind directly on a root they already have.
 * bind resolves every required view under that root and only then calls the private constructor.
 * The root has to be a CoordinatorLayout and every listed ID has to be present, otherwise bind
 * throws before any binding object exists. A binding holds only these view references; it adds no
 * listeners and changes no view.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogProfileLiveBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, exposed only through getRoot; bind also stores this same object
   * in mainLay.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayoutCompat buttonLay;

  @NonNull
  public final AppCompatTextView callRate;

  @NonNull
  public final LinearLayoutCompat categoryLinear;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final AppCompatImageView dialogProfileCloseImg;

  @NonNull
  public final AppCompatImageView dialogProfileCloseImg2;

  @NonNull
  public final AppCompatTextView follow;

  @NonNull
  public final AppCompatImageView followIcon;

  @NonNull
  public final LinearLayout followLay;

  /**
   * Guidelines are ConstraintLayout positioning helpers, but they are bound like any other view
   * and must exist in the layout just as strictly.
   */
  @NonNull
  public final Guideline guidLeft;

  @NonNull
  public final Guideline guidRight;

  @NonNull
  public final AppCompatImageView iconProfile;

  @NonNull
  public final AppCompatImageView iconVideocall;

  @NonNull
  public final AppCompatImageView kickOutImage;

  @NonNull
  public final AppCompatTextView liveEndAge;

  @NonNull
  public final AppCompatTextView liveEndLanguage;

  @NonNull
  public final AppCompatTextView liveEndLevel;

  @NonNull
  public final AppCompatTextView liveEndLocation;

  /**
   * Not looked up by ID: bind fills it by casting the root view, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout mainLay;

  @NonNull
  public final AppCompatTextView mentionTxt;

  @NonNull
  public final AppCompatImageView muteImage;

  /**
   * Typed as CircleImageView, so the layout must declare this ID on that widget class;
   * findViewById's generic result would otherwise fail the assignment with a ClassCastException,
   * as it would for any field whose widget class differs.
   */
  @NonNull
  public final CircleImageView profileImg;

  @NonNull
  public final LinearLayout profilelinear;

  @NonNull
  public final AppCompatTextView tvUsername;

  @NonNull
  public final ConstraintLayout upiConstraint;

  @NonNull
  public final LinearLayout videocall;

  private DialogProfileLiveBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull ConstraintLayout bottomConstraint,
      @NonNull View bottomLine, @NonNull LinearLayoutCompat buttonLay,
      @NonNull AppCompatTextView callRate, @NonNull LinearLayoutCompat categoryLinear,
      @NonNull ConstraintLayout constraint, @NonNull ConstraintLayout constraintLayout2,
      @NonNull AppCompatImageView dialogProfileCloseImg,
      @NonNull AppCompatImageView dialogProfileCloseImg2, @NonNull AppCompatTextView follow,
      @NonNull AppCompatImageView followIcon, @NonNull LinearLayout followLay,
      @NonNull Guideline guidLeft, @NonNull Guideline guidRight,
      @NonNull AppCompatImageView iconProfile, @NonNull AppCompatImageView iconVideocall,
      @NonNull AppCompatImageView kickOutImage, @NonNull AppCompatTextView liveEndAge,
      @NonNull AppCompatTextView liveEndLanguage, @NonNull AppCompatTextView liveEndLevel,
      @NonNull AppCompatTextView liveEndLocation, @NonNull CoordinatorLayout mainLay,
      @NonNull AppCompatTextView mentionTxt, @NonNull AppCompatImageView muteImage,
      @NonNull CircleImageView profileImg, @NonNull LinearLayout profilelinear,
      @NonNull AppCompatTextView tvUsername, @NonNull ConstraintLayout upiConstraint,
      @NonNull LinearLayout videocall) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.bottomConstraint = bottomConstraint;
    this.bottomLine = bottomLine;
    this.buttonLay = buttonLay;
    this.callRate = callRate;
    this.categoryLinear = categoryLinear;
    this.constraint = constraint;
    this.constraintLayout2 = constraintLayout2;
    this.dialogProfileCloseImg = dialogProfileCloseImg;
    this.dialogProfileCloseImg2 = dialogProfileCloseImg2;
    this.follow = follow;
    this.followIcon = followIcon;
    this.followLay = followLay;
    this.guidLeft = guidLeft;
    this.guidRight = guidRight;
    this.iconProfile = iconProfile;
    this.iconVideocall = iconVideocall;
    this.kickOutImage = kickOutImage;
    this.liveEndAge = liveEndAge;
    this.liveEndLanguage = liveEndLanguage;
    this.liveEndLevel = liveEndLevel;
    this.liveEndLocation = liveEndLocation;
    this.mainLay = mainLay;
    this.mentionTxt = mentionTxt;
    this.muteImage = muteImage;
    this.profileImg = profileImg;
    this.profilelinear = profilelinear;
    this.tvUsername = tvUsername;
    this.upiConstraint = upiConstraint;
    this.videocall = videocall;
  }

  /**
   * Returns the root passed to bind, typed as CoordinatorLayout rather than plain View because
   * Java allows the narrower return type when overriding.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and nothing is
   * attached; the caller must place getRoot() itself.
   */
  @NonNull
  public static DialogProfileLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since attaching calls parent.addView and
   * would throw a NullPointerException on null.
   */
  @NonNull
  public static DialogProfileLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, if given, only supplies layout params for
    // the root. Attaching by hand below keeps the return value the layout's own root, whereas
    // attaching here would return parent and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_profile_live, parent, false);
    // addView places the root after any existing children of parent, keeping the layout params
    // computed during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child under rootView in a fixed order and stops at the first one that
   * is absent; View.findViewById also matches rootView itself, so an ID set on the root would be
   * found too.
   */
  @NonNull
  public static DialogProfileLiveBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each failed check breaks out of this labeled block, skipping the constructor and falling
    // through to the error at the end; views after the missing one are never looked up, so the
    // message reports only the first gap in this order.
    missingId: {
      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = rootView.findViewById(id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.bottomConstraint;
      ConstraintLayout bottomConstraint = rootView.findViewById(id);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.button_lay;
      LinearLayoutCompat buttonLay = rootView.findViewById(id);
      if (buttonLay == null) {
        break missingId;
      }

      id = R.id.call_rate;
      AppCompatTextView callRate = rootView.findViewById(id);
      if (callRate == null) {
        break missingId;
      }

      id = R.id.categoryLinear;
      LinearLayoutCompat categoryLinear = rootView.findViewById(id);
      if (categoryLinear == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = rootView.findViewById(id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.dialogProfileCloseImg;
      AppCompatImageView dialogProfileCloseImg = rootView.findViewById(id);
      if (dialogProfileCloseImg == null) {
        break missingId;
      }

      id = R.id.dialogProfileCloseImg2;
      AppCompatImageView dialogProfileCloseImg2 = rootView.findViewById(id);
      if (dialogProfileCloseImg2 == null) {
        break missingId;
      }

      id = R.id.follow;
      AppCompatTextView follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_icon;
      AppCompatImageView followIcon = rootView.findViewById(id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.followLay;
      LinearLayout followLay = rootView.findViewById(id);
      if (followLay == null) {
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

      id = R.id.icon_profile;
      AppCompatImageView iconProfile = rootView.findViewById(id);
      if (iconProfile == null) {
        break missingId;
      }

      id = R.id.icon_videocall;
      AppCompatImageView iconVideocall = rootView.findViewById(id);
      if (iconVideocall == null) {
        break missingId;
      }

      id = R.id.kickOutImage;
      AppCompatImageView kickOutImage = rootView.findViewById(id);
      if (kickOutImage == null) {
        break missingId;
      }

      id = R.id.liveEndAge;
      AppCompatTextView liveEndAge = rootView.findViewById(id);
      if (liveEndAge == null) {
        break missingId;
      }

      id = R.id.liveEndLanguage;
      AppCompatTextView liveEndLanguage = rootView.findViewById(id);
      if (liveEndLanguage == null) {
        break missingId;
      }

      id = R.id.liveEndLevel;
      AppCompatTextView liveEndLevel = rootView.findViewById(id);
      if (liveEndLevel == null) {
        break missingId;
      }

      id = R.id.liveEndLocation;
      AppCompatTextView liveEndLocation = rootView.findViewById(id);
      if (liveEndLocation == null) {
        break missingId;
      }

      // The root itself becomes mainLay; this cast throws ClassCastException if the layout's root
      // is not a CoordinatorLayout, even though every ID before it was found.
      CoordinatorLayout mainLay = (CoordinatorLayout) rootView;

      id = R.id.mentionTxt;
      AppCompatTextView mentionTxt = rootView.findViewById(id);
      if (mentionTxt == null) {
        break missingId;
      }

      id = R.id.muteImage;
      AppCompatImageView muteImage = rootView.findViewById(id);
      if (muteImage == null) {
        break missingId;
      }

      id = R.id.profileImg;
      CircleImageView profileImg = rootView.findViewById(id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.profilelinear;
      LinearLayout profilelinear = rootView.findViewById(id);
      if (profilelinear == null) {
        break missingId;
      }

      id = R.id.tv_username;
      AppCompatTextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.upiConstraint;
      ConstraintLayout upiConstraint = rootView.findViewById(id);
      if (upiConstraint == null) {
        break missingId;
      }

      id = R.id.videocall;
      LinearLayout videocall = rootView.findViewById(id);
      if (videocall == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again and passed both as the
      // private root and, through mainLay, as a public field.
      return new DialogProfileLiveBinding((CoordinatorLayout) rootView, appCompatImageView2,
          bottomConstraint, bottomLine, buttonLay, callRate, categoryLinear, constraint,
          constraintLayout2, dialogProfileCloseImg, dialogProfileCloseImg2, follow, followIcon,
          followLay, guidLeft, guidRight, iconProfile, iconVideocall, kickOutImage, liveEndAge,
          liveEndLanguage, liveEndLevel, liveEndLocation, mainLay, mentionTxt, muteImage, profileImg,
          profilelinear, tvUsername, upiConstraint, videocall);
    }
    // getResourceName returns the full package:type/entry form, so if, say, the follow_icon view
    // were missing, the message would end in id/follow_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a returned binding always carries every view, and a
    // layout mismatch surfaces at bind time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
