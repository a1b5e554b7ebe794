/*
 * Binds the dialog_level_layout layout, whose root is a CardView, exposing twenty-one child views
 * as final fields: text views, image views, nested ConstraintLayouts, a RecyclerView, a
 * third-party IndicatorSeekBar, a CircleImageView and two plain Views. Both inflate overloads end
 * in bind, which looks up each child by id in a fixed order and builds the binding only when every
 * lookup has returned a view. The first id that yields null stops the search, and its resource
 * name is reported in a NullPointerException. The binding only holds references; all state stays
 * in the views themselves.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;
import com.warkiz.widget.IndicatorSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogLevelLayoutBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; no public field mirrors it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatTextView availableCoinTitleTxt;

  @NonNull
  public final AppCompatTextView availableCoinTxt;

  @NonNull
  public final ConstraintLayout centerConstraint;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final ConstraintLayout levelConstraint;

  @NonNull
  public final ConstraintLayout levelImgConstraint;

  /**
   * IndicatorSeekBar comes from the com.warkiz widget library, so the view with this id must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final IndicatorSeekBar levelProgress;

  @NonNull
  public final RecyclerView levelRecycler;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final AppCompatTextView mentionTxt;

  @NonNull
  public final AppCompatTextView progressFrstLevelTxt;

  @NonNull
  public final AppCompatTextView progressSecdLevelTxt;

  @NonNull
  public final AppCompatTextView purchasedCoinTitleTxt;

  @NonNull
  public final AppCompatTextView purchasedCoinTxt;

  @NonNull
  public final ConstraintLayout topConstraint;

  @NonNull
  public final AppCompatTextView userLevelTxt;

  @NonNull
  public final AppCompatTextView userNameTxt;

  /**
   * A CircleImageView from the de.hdodenhof library; bind requires the element with this id to be
   * of that type.
   */
  @NonNull
  public final CircleImageView userProfileImg;

  /**
   * Typed as plain View, so any widget with this id, or with view1, satisfies bind, and callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Private and called only from bind after all twenty-one lookups have passed, so each public
   * field is non-null as annotated. Arguments are matched by position, so any change to the list
   * must be made here and in the bind call in the same order.
   */
  private DialogLevelLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppCompatTextView availableCoinTitleTxt,
      @NonNull AppCompatTextView availableCoinTxt,
      @NonNull ConstraintLayout centerConstraint, @NonNull AppCompatImageView closeBtn,
      @NonNull ConstraintLayout levelConstraint, @NonNull ConstraintLayout levelImgConstraint,
      @NonNull IndicatorSeekBar levelProgress, @NonNull RecyclerView levelRecycler,
      @NonNull LinearLayout linear, @NonNull AppCompatTextView mentionTxt,
      @NonNull AppCompatTextView progressFrstLevelTxt,
      @NonNull AppCompatTextView progressSecdLevelTxt,
      @NonNull AppCompatTextView purchasedCoinTitleTxt, @NonNull AppCompatTextView purchasedCoinTxt,
      @NonNull ConstraintLayout topConstraint, @NonNull AppCompatTextView userLevelTxt,
      @NonNull AppCompatTextView userNameTxt, @NonNull CircleImageView userProfileImg,
      @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.availableCoinTitleTxt = availableCoinTitleTxt;
    this.availableCoinTxt = availableCoinTxt;
    this.centerConstraint = centerConstraint;
    this.closeBtn = closeBtn;
    this.levelConstraint = levelConstraint;
    this.levelImgConstraint = levelImgConstraint;
    this.levelProgress = levelProgress;
    this.levelRecycler = levelRecycler;
    this.linear = linear;
    this.mentionTxt = mentionTxt;
    this.progressFrstLevelTxt = progressFrstLevelTxt;
    this.progressSecdLevelTxt = progressSecdLevelTxt;
    this.purchasedCoinTitleTxt = purchasedCoinTitleTxt;
    this.purchasedCoinTxt = purchasedCoinTxt;
    this.topConstraint = topConstraint;
    this.userLevelTxt = userLevelTxt;
    this.userNameTxt = userNameTxt;
    this.userProfileImg = userProfileImg;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLevelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is this layout's CardView root and not the parent;
    // it is attached by hand afterwards. parent must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_level_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor with id still set to that
    // lookup. Because the checks run in the order written, if both closeBtn and view1 are missing,
    // only closeBtn is reported.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.availableCoinTitleTxt;
      AppCompatTextView availableCoinTitleTxt = rootView.findViewById(id);
      if (availableCoinTitleTxt == null) {
        break missingId;
      }

      id = R.id.availableCoinTxt;
      AppCompatTextView availableCoinTxt = rootView.findViewById(id);
      if (availableCoinTxt == null) {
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

      id = R.id.levelConstraint;
      ConstraintLayout levelConstraint = rootView.findViewById(id);
      if (levelConstraint == null) {
        break missingId;
      }

      id = R.id.levelImgConstraint;
      ConstraintLayout levelImgConstraint = rootView.findViewById(id);
      if (levelImgConstraint == null) {
        break missingId;
      }

      id = R.id.levelProgress;
      // findViewById infers its type from the assignment, so an id that exists but belongs to
      // another widget class throws ClassCastException at this line, not the missing-view
      // exception.
      IndicatorSeekBar levelProgress = rootView.findViewById(id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.levelRecycler;
      RecyclerView levelRecycler = rootView.findViewById(id);
      if (levelRecycler == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.mentionTxt;
      AppCompatTextView mentionTxt = rootView.findViewById(id);
      if (mentionTxt == null) {
        break missingId;
      }

      id = R.id.progressFrstLevelTxt;
      AppCompatTextView progressFrstLevelTxt = rootView.findViewById(id);
      if (progressFrstLevelTxt == null) {
        break missingId;
      }

      id = R.id.progressSecdLevelTxt;
      AppCompatTextView progressSecdLevelTxt = rootView.findViewById(id);
      if (progressSecdLevelTxt == null) {
        break missingId;
      }

      id = R.id.purchasedCoinTitleTxt;
      AppCompatTextView purchasedCoinTitleTxt = rootView.findViewById(id);
      if (purchasedCoinTitleTxt == null) {
        break missingId;
      }

      id = R.id.purchasedCoinTxt;
      AppCompatTextView purchasedCoinTxt = rootView.findViewById(id);
      if (purchasedCoinTxt == null) {
        break missingId;
      }

      id = R.id.topConstraint;
      ConstraintLayout topConstraint = rootView.findViewById(id);
      if (topConstraint == null) {
        break missingId;
      }

      id = R.id.userLevelTxt;
      AppCompatTextView userLevelTxt = rootView.findViewById(id);
      if (userLevelTxt == null) {
        break missingId;
      }

      id = R.id.userNameTxt;
      AppCompatTextView userNameTxt = rootView.findViewById(id);
      if (userNameTxt == null) {
        break missingId;
      }

      id = R.id.userProfileImg;
      CircleImageView userProfileImg = rootView.findViewById(id);
      if (userProfileImg == null) {
        break missingId;
      }

      // If several descendants share this id, findViewById returns only one of them, and bind
      // binds whichever one it returns.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Casts the root to CardView after every child is found; a different root type throws
      // ClassCastException at this point.
      return new DialogLevelLayoutBinding((CardView) rootView, appCompatImageView,
          availableCoinTitleTxt, availableCoinTxt, centerConstraint, closeBtn, levelConstraint,
          levelImgConstraint, levelProgress, levelRecycler, linear, mentionTxt, progressFrstLevelTxt,
          progressSecdLevelTxt, purchasedCoinTitleTxt, purchasedCoinTxt, topConstraint,
          userLevelTxt, userNameTxt, userProfileImg, view, view1);
    }
    // Resolves the failed id to its package:type/name form, so the message names the view rather
    // than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
