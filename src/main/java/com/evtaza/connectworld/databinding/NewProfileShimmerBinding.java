/*
 * Inflates or wraps the new_profile_shimmer layout and gives typed, non-null references to its
 * root ConstraintLayout and 41 child views. Both inflate overloads end in bind. bind looks up each
 * child by id under the given root, in field order, and stops at the first one that is absent,
 * throwing an exception that carries that id's resource name. Only when every lookup succeeds does
 * bind call the private constructor, so a built instance never holds a null field. The object
 * keeps no other state: each inflate call builds a fresh view tree, and bind only wraps a tree
 * that already exists.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

/**
 * Holds the found views as final fields that are set once in the constructor. Callers read them
 * directly, for example to set text on settingUserName or a click listener on settingLogOutBtn,
 * without calling findViewById again.
 */
public final class NewProfileShimmerBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot. bind fills it by casting the view it was given,
   * so it is the same object the caller passed in or that inflate created.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addCoinConstraint;

  @NonNull
  public final ConstraintLayout agentConstraint;

  @NonNull
  public final AppCompatImageView beansImg;

  @NonNull
  public final ConstraintLayout callHistoryConstraint;

  @NonNull
  public final ConstraintLayout cardConstraint;

  @NonNull
  public final AppCompatImageView cardImg;

  @NonNull
  public final ConstraintLayout customerConstraint;

  @NonNull
  public final AppCompatImageView diamondImg;

  /**
   * Declared as AppCompatTextView, so bind throws ClassCastException if the view with this id is
   * not an AppCompatTextView or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView editProfileBtn;

  @NonNull
  public final AppCompatTextView followingcount;

  @NonNull
  public final ConstraintLayout levelConstraint;

  @NonNull
  public final ConstraintLayout listConstraint;

  @NonNull
  public final ConstraintLayout liveSupportConstraint;

  @NonNull
  public final ConstraintLayout mailConstraint;

  @NonNull
  public final ConstraintLayout newfollowCardConstraint;

  @NonNull
  public final ConstraintLayout postConstraint;

  /**
   * Typed as LinearLayoutCompat, while most sibling containers are ConstraintLayout. The
   * assignment in bind checks this type, so a view of any other class under this id throws
   * ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public final LinearLayoutCompat postCountConstraint;

  @NonNull
  public final ConstraintLayout privacyConstraint;

  @NonNull
  public final ConstraintLayout profileConstraint;

  /**
   * Each CardView field is a separate lookup. If one card is missing, bind stops there and the
   * cards after it in field order are never tried.
   */
  @NonNull
  public final CardView settingBeansCard;

  @NonNull
  public final AppCompatTextView settingBeansCount;

  @NonNull
  public final CardView settingCardCard;

  @NonNull
  public final AppCompatTextView settingCardCount;

  @NonNull
  public final AppCompatButton settingDeleteBtn;

  @NonNull
  public final CardView settingDiamondCard;

  @NonNull
  public final AppCompatTextView settingDiamondCount;

  @NonNull
  public final LinearLayoutCompat settingFollowCard;

  @NonNull
  public final LinearLayoutCompat settingFollowingCard;

  @NonNull
  public final AppCompatButton settingLogOutBtn;

  @NonNull
  public final AppCompatTextView settingPostCount;

  @NonNull
  public final CardView settingProfileCard;

  @NonNull
  public final AppCompatTextView settingUserGender;

  @NonNull
  public final AppCompatTextView settingUserID;

  @NonNull
  public final AppCompatTextView settingUserLanguage;

  @NonNull
  public final AppCompatTextView settingUserLevel;

  @NonNull
  public final AppCompatTextView settingUserName;

  @NonNull
  public final AppCompatImageView settingUserProfileImg;

  @NonNull
  public final AppCompatTextView settingUserlocation;

  @NonNull
  public final AppCompatTextView settingfollowcount;

  @NonNull
  public final ConstraintLayout shareConstraint;

  @NonNull
  public final ConstraintLayout termsConstraint;

  private NewProfileShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addCoinConstraint, @NonNull ConstraintLayout agentConstraint,
      @NonNull AppCompatImageView beansImg, @NonNull ConstraintLayout callHistoryConstraint,
      @NonNull ConstraintLayout cardConstraint, @NonNull AppCompatImageView cardImg,
      @NonNull ConstraintLayout customerConstraint, @NonNull AppCompatImageView diamondImg,
      @NonNull AppCompatTextView editProfileBtn, @NonNull AppCompatTextView followingcount,
      @NonNull ConstraintLayout levelConstraint, @NonNull ConstraintLayout listConstraint,
      @NonNull ConstraintLayout liveSupportConstraint, @NonNull ConstraintLayout mailConstraint,
      @NonNull ConstraintLayout newfollowCardConstraint, @NonNull ConstraintLayout postConstraint,
      @NonNull LinearLayoutCompat postCountConstraint, @NonNull ConstraintLayout privacyConstraint,
      @NonNull ConstraintLayout profileConstraint, @NonNull CardView settingBeansCard,
      @NonNull AppCompatTextView settingBeansCount, @NonNull CardView settingCardCard,
      @NonNull AppCompatTextView settingCardCount, @NonNull AppCompatButton settingDeleteBtn,
      @NonNull CardView settingDiamondCard, @NonNull AppCompatTextView settingDiamondCount,
      @NonNull LinearLayoutCompat settingFollowCard,
      @NonNull LinearLayoutCompat settingFollowingCard, @NonNull AppCompatButton settingLogOutBtn,
      @NonNull AppCompatTextView settingPostCount, @NonNull CardView settingProfileCard,
      @NonNull AppCompatTextView settingUserGender, @NonNull AppCompatTextView settingUserID,
      @NonNull AppCompatTextView settingUserLanguage, @NonNull AppCompatTextView settingUserLevel,
      @NonNull AppCompatTextView settingUserName,
      @NonNull AppCompatImageView settingUserProfileImg,
      @NonNull AppCompatTextView settingUserlocation, @NonNull AppCompatTextView settingfollowcount,
      @NonNull ConstraintLayout shareConstraint, @NonNull ConstraintLayout termsConstraint) {
    // Plain reference assignments with no checks. The fields point at the live views in the tree,
    // so changes made through them show on screen.
    this.rootView = rootView;
    this.addCoinConstraint = addCoinConstraint;
    this.agentConstraint = agentConstraint;
    this.beansImg = beansImg;
    this.callHistoryConstraint = callHistoryConstraint;
    this.cardConstraint = cardConstraint;
    this.cardImg = cardImg;
    this.customerConstraint = customerConstraint;
    this.diamondImg = diamondImg;
    this.editProfileBtn = editProfileBtn;
    this.followingcount = followingcount;
    this.levelConstraint = levelConstraint;
    this.listConstraint = listConstraint;
    this.liveSupportConstraint = liveSupportConstraint;
    this.mailConstraint = mailConstraint;
    this.newfollowCardConstraint = newfollowCardConstraint;
    this.postConstraint = postConstraint;
    this.postCountConstraint = postCountConstraint;
    this.privacyConstraint = privacyConstraint;
    this.profileConstraint = profileConstraint;
    this.settingBeansCard = settingBeansCard;
    this.settingBeansCount = settingBeansCount;
    this.settingCardCard = settingCardCard;
    this.settingCardCount = settingCardCount;
    this.settingDeleteBtn = settingDeleteBtn;
    this.settingDiamondCard = settingDiamondCard;
    this.settingDiamondCount = settingDiamondCount;
    this.settingFollowCard = settingFollowCard;
    this.settingFollowingCard = settingFollowingCard;
    this.settingLogOutBtn = settingLogOutBtn;
    this.settingPostCount = settingPostCount;
    this.settingProfileCard = settingProfileCard;
    this.settingUserGender = settingUserGender;
    this.settingUserID = settingUserID;
    this.settingUserLanguage = settingUserLanguage;
    this.settingUserLevel = settingUserLevel;
    this.settingUserName = settingUserName;
    this.settingUserProfileImg = settingUserProfileImg;
    this.settingUserlocation = settingUserlocation;
    this.settingfollowcount = settingfollowcount;
    this.shareConstraint = shareConstraint;
    this.termsConstraint = termsConstraint;
  }

  /**
   * Returns the view that bind received, typed as ConstraintLayout. This is the view to place on
   * screen, since every child field lies inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent to build layout params from. The root's
   * layout_width and layout_height are not applied until a container adds the view with params of
   * its own.
   */
  @NonNull
  public static NewProfileShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true needs a non-null parent, because the root is added with
   * parent.addView after inflation. With false, parent only supplies layout params and may be
   * null.
   */
  @NonNull
  public static NewProfileShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // bind needs that root, and the optional attach is done by hand on the lines after this one.
    View root = inflater.inflate(R.layout.new_profile_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from new_profile_shimmer. It must be a ConstraintLayout, or
   * the final cast throws ClassCastException after all the lookups have passed.
   */
  @NonNull
  public static NewProfileShimmerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Each lookup either assigns a local and falls through to the next, or leaves the block with
    // break. Only the return at the end exits normally, so reaching the code after the block
    // always means a lookup failed.
    missingId: {
      // findViewById searches rootView and all of its descendants, so a child nested at any depth
      // is found.
      id = R.id.addCoinConstraint;
      ConstraintLayout addCoinConstraint = rootView.findViewById(id);
      if (addCoinConstraint == null) {
        break missingId;
      }

      id = R.id.agentConstraint;
      ConstraintLayout agentConstraint = rootView.findViewById(id);
      if (agentConstraint == null) {
        break missingId;
      }

      id = R.id.beansImg;
      AppCompatImageView beansImg = rootView.findViewById(id);
      if (beansImg == null) {
        break missingId;
      }

      id = R.id.callHistoryConstraint;
      ConstraintLayout callHistoryConstraint = rootView.findViewById(id);
      if (callHistoryConstraint == null) {
        break missingId;
      }

      id = R.id.cardConstraint;
      ConstraintLayout cardConstraint = rootView.findViewById(id);
      if (cardConstraint == null) {
        break missingId;
      }

      id = R.id.cardImg;
      AppCompatImageView cardImg = rootView.findViewById(id);
      if (cardImg == null) {
        break missingId;
      }

      id = R.id.customerConstraint;
      ConstraintLayout customerConstraint = rootView.findViewById(id);
      if (customerConstraint == null) {
        break missingId;
      }

      id = R.id.diamondImg;
      AppCompatImageView diamondImg = rootView.findViewById(id);
      if (diamondImg == null) {
        break missingId;
      }

      id = R.id.editProfileBtn;
      AppCompatTextView editProfileBtn = rootView.findViewById(id);
      if (editProfileBtn == null) {
        break missingId;
      }

      id = R.id.followingcount;
      AppCompatTextView followingcount = rootView.findViewById(id);
      if (followingcount == null) {
        break missingId;
      }

      id = R.id.levelConstraint;
      ConstraintLayout levelConstraint = rootView.findViewById(id);
      if (levelConstraint == null) {
        break missingId;
      }

      id = R.id.listConstraint;
      ConstraintLayout listConstraint = rootView.findViewById(id);
      if (listConstraint == null) {
        break missingId;
      }

      id = R.id.liveSupportConstraint;
      ConstraintLayout liveSupportConstraint = rootView.findViewById(id);
      if (liveSupportConstraint == null) {
        break missingId;
      }

      id = R.id.mailConstraint;
      ConstraintLayout mailConstraint = rootView.findViewById(id);
      if (mailConstraint == null) {
        break missingId;
      }

      id = R.id.newfollowCardConstraint;
      ConstraintLayout newfollowCardConstraint = rootView.findViewById(id);
      if (newfollowCardConstraint == null) {
        break missingId;
      }

      id = R.id.postConstraint;
      ConstraintLayout postConstraint = rootView.findViewById(id);
      if (postConstraint == null) {
        break missingId;
      }

      // Same pattern, but the local is LinearLayoutCompat. The generic return of findViewById is
      // checked against that type at this assignment.
      id = R.id.postCountConstraint;
      LinearLayoutCompat postCountConstraint = rootView.findViewById(id);
      if (postCountConstraint == null) {
        break missingId;
      }

      id = R.id.privacyConstraint;
      ConstraintLayout privacyConstraint = rootView.findViewById(id);
      if (privacyConstraint == null) {
        break missingId;
      }

      id = R.id.profileConstraint;
      ConstraintLayout profileConstraint = rootView.findViewById(id);
      if (profileConstraint == null) {
        break missingId;
      }

      id = R.id.settingBeansCard;
      CardView settingBeansCard = rootView.findViewById(id);
      if (settingBeansCard == null) {
        break missingId;
      }

      id = R.id.settingBeansCount;
      AppCompatTextView settingBeansCount = rootView.findViewById(id);
      if (settingBeansCount == null) {
        break missingId;
      }

      id = R.id.settingCardCard;
      CardView settingCardCard = rootView.findViewById(id);
      if (settingCardCard == null) {
        break missingId;
      }

      id = R.id.settingCardCount;
      AppCompatTextView settingCardCount = rootView.findViewById(id);
      if (settingCardCount == null) {
        break missingId;
      }

      id = R.id.settingDeleteBtn;
      AppCompatButton settingDeleteBtn = rootView.findViewById(id);
      if (settingDeleteBtn == null) {
        break missingId;
      }

      id = R.id.settingDiamondCard;
      CardView settingDiamondCard = rootView.findViewById(id);
      if (settingDiamondCard == null) {
        break missingId;
      }

      id = R.id.settingDiamondCount;
      AppCompatTextView settingDiamondCount = rootView.findViewById(id);
      if (settingDiamondCount == null) {
        break missingId;
      }

      id = R.id.settingFollowCard;
      LinearLayoutCompat settingFollowCard = rootView.findViewById(id);
      if (settingFollowCard == null) {
        break missingId;
      }

      id = R.id.settingFollowingCard;
      LinearLayoutCompat settingFollowingCard = rootView.findViewById(id);
      if (settingFollowingCard == null) {
        break missingId;
      }

      id = R.id.settingLogOutBtn;
      AppCompatButton settingLogOutBtn = rootView.findViewById(id);
      if (settingLogOutBtn == null) {
        break missingId;
      }

      id = R.id.settingPostCount;
      AppCompatTextView settingPostCount = rootView.findViewById(id);
      if (settingPostCount == null) {
        break missingId;
      }

      id = R.id.settingProfileCard;
      CardView settingProfileCard = rootView.findViewById(id);
      if (settingProfileCard == null) {
        break missingId;
      }

      id = R.id.settingUserGender;
      AppCompatTextView settingUserGender = rootView.findViewById(id);
      if (settingUserGender == null) {
        break missingId;
      }

      id = R.id.settingUserID;
      AppCompatTextView settingUserID = rootView.findViewById(id);
      if (settingUserID == null) {
        break missingId;
      }

      id = R.id.settingUserLanguage;
      AppCompatTextView settingUserLanguage = rootView.findViewById(id);
      if (settingUserLanguage == null) {
        break missingId;
      }

      id = R.id.settingUserLevel;
      AppCompatTextView settingUserLevel = rootView.findViewById(id);
      if (settingUserLevel == null) {
        break missingId;
      }

      id = R.id.settingUserName;
      AppCompatTextView settingUserName = rootView.findViewById(id);
      if (settingUserName == null) {
        break missingId;
      }

      id = R.id.settingUserProfileImg;
      AppCompatImageView settingUserProfileImg = rootView.findViewById(id);
      if (settingUserProfileImg == null) {
        break missingId;
      }

      id = R.id.settingUserlocation;
      AppCompatTextView settingUserlocation = rootView.findViewById(id);
      if (settingUserlocation == null) {
        break missingId;
      }

      id = R.id.settingfollowcount;
      AppCompatTextView settingfollowcount = rootView.findViewById(id);
      if (settingfollowcount == null) {
        break missingId;
      }

      id = R.id.shareConstraint;
      ConstraintLayout shareConstraint = rootView.findViewById(id);
      if (shareConstraint == null) {
        break missingId;
      }

      id = R.id.termsConstraint;
      ConstraintLayout termsConstraint = rootView.findViewById(id);
      if (termsConstraint == null) {
        break missingId;
      }

      // rootView is cast rather than looked up by id, so the root itself needs no id. The cast
      // throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new NewProfileShimmerBinding((ConstraintLayout) rootView, addCoinConstraint,
          agentConstraint, beansImg, callHistoryConstraint, cardConstraint, cardImg,
          customerConstraint, diamondImg, editProfileBtn, followingcount, levelConstraint,
          listConstraint, liveSupportConstraint, mailConstraint, newfollowCardConstraint,
          postConstraint, postCountConstraint, privacyConstraint, profileConstraint,
          settingBeansCard, settingBeansCount, settingCardCard, settingCardCount,
          settingDeleteBtn, settingDiamondCard, settingDiamondCount, settingFollowCard,
          settingFollowingCard, settingLogOutBtn, settingPostCount, settingProfileCard,
          settingUserGender, settingUserID, settingUserLanguage, settingUserLevel, settingUserName,
          settingUserProfileImg, settingUserlocation, settingfollowcount, shareConstraint,
          termsConstraint);
    }
    // getResourceName turns the int id back into its full name in package:type/entry form. A
    // missing termsConstraint, for example, gives a message ending in a name like
    // ...:id/termsConstraint.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no throws clause. The failure surfaces at
    // bind time instead of later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
