/*
 * Wraps the item_end_user_gift_list_layout view tree, which is rooted at a ConstraintLayout, and
 * exposes seven child views as typed fields. inflate builds the tree and passes its root to bind.
 * bind looks up each child by id and either constructs the object with all of them or throws,
 * naming the first id it could not find.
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

import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemEndUserGiftListLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the view bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemGiftCount;

  @NonNull
  public final AppCompatTextView itemLevelTxt;

  @NonNull
  public final AppCompatImageView itemRankImg;

  @NonNull
  public final AppCompatTextView itemRankTxt;

  @NonNull
  public final CircleImageView itemUserImg;

  @NonNull
  public final AppCompatTextView itemUserName;

  @NonNull
  public final ConstraintLayout levelConstraint;

  /**
   * Private, and called by bind only after every lookup succeeded.
   */
  private ItemEndUserGiftListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemGiftCount, @NonNull AppCompatTextView itemLevelTxt,
      @NonNull AppCompatImageView itemRankImg, @NonNull AppCompatTextView itemRankTxt,
      @NonNull CircleImageView itemUserImg, @NonNull AppCompatTextView itemUserName,
      @NonNull ConstraintLayout levelConstraint) {
    this.rootView = rootView;
    this.itemGiftCount = itemGiftCount;
    this.itemLevelTxt = itemLevelTxt;
    this.itemRankImg = itemRankImg;
    this.itemRankTxt = itemRankTxt;
    this.itemUserImg = itemUserImg;
    this.itemUserName = itemUserName;
    this.levelConstraint = levelConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEndUserGiftListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEndUserGiftListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for the inflater's attach flag makes it return the layout's root; the parent,
    // if any, still sets its layout params.
    View root = inflater.inflate(R.layout.item_end_user_gift_list_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEndUserGiftListLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The first null lookup breaks out with id kept at that view's id. With itemRankTxt missing,
    // id is R.id.itemRankTxt and the lookups from itemUserImg onward are not tried.
    missingId: {
      id = R.id.itemGiftCount;
      AppCompatTextView itemGiftCount = (AppCompatTextView) rootView.findViewById(id);
      if (itemGiftCount == null) {
        break missingId;
      }

      id = R.id.itemLevelTxt;
      AppCompatTextView itemLevelTxt = (AppCompatTextView) rootView.findViewById(id);
      if (itemLevelTxt == null) {
        break missingId;
      }

      id = R.id.itemRankImg;
      AppCompatImageView itemRankImg = (AppCompatImageView) rootView.findViewById(id);
      if (itemRankImg == null) {
        break missingId;
      }

      id = R.id.itemRankTxt;
      AppCompatTextView itemRankTxt = (AppCompatTextView) rootView.findViewById(id);
      if (itemRankTxt == null) {
        break missingId;
      }

      id = R.id.itemUserImg;
      CircleImageView itemUserImg = (CircleImageView) rootView.findViewById(id);
      if (itemUserImg == null) {
        break missingId;
      }

      id = R.id.itemUserName;
      AppCompatTextView itemUserName = (AppCompatTextView) rootView.findViewById(id);
      if (itemUserName == null) {
        break missingId;
      }

      id = R.id.levelConstraint;
      ConstraintLayout levelConstraint = (ConstraintLayout) rootView.findViewById(id);
      if (levelConstraint == null) {
        break missingId;
      }

      // Reached with all seven views found; the root cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemEndUserGiftListLayoutBinding((ConstraintLayout) rootView, itemGiftCount,
          itemLevelTxt, itemRankImg, itemRankTxt, itemUserImg, itemUserName, levelConstraint);
    }
    // Resolves the failed id to its full resource name, which the thrown message includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
