/*
 * Wraps the item_diamond_layout view tree, which is rooted at a CardView, and exposes seven
 * descendant views as typed fields. inflate creates the tree from the layout resource and hands
 * the root to bind. bind finds the children in a fixed order and builds the object only when none
 * is missing. On the first miss it throws a NullPointerException naming that view's id.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class ItemDiamondLayoutBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot as the CardView given to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final LinearLayoutCompat cardLinear;

  @NonNull
  public final AppCompatTextView purchaseAmountTxt;

  @NonNull
  public final AppCompatTextView purchaseCardTxt;

  @NonNull
  public final AppCompatImageView purchaseDiamondImg;

  @NonNull
  public final AppCompatTextView purchaseDiamondTxt;

  @NonNull
  public final AppCompatTextView purchaseOfferTxt;

  /**
   * Private; instances are made only by bind with all views present.
   */
  private ItemDiamondLayoutBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bottomConstraint, @NonNull LinearLayoutCompat cardLinear,
      @NonNull AppCompatTextView purchaseAmountTxt, @NonNull AppCompatTextView purchaseCardTxt,
      @NonNull AppCompatImageView purchaseDiamondImg, @NonNull AppCompatTextView purchaseDiamondTxt,
      @NonNull AppCompatTextView purchaseOfferTxt) {
    this.rootView = rootView;
    this.bottomConstraint = bottomConstraint;
    this.cardLinear = cardLinear;
    this.purchaseAmountTxt = purchaseAmountTxt;
    this.purchaseCardTxt = purchaseCardTxt;
    this.purchaseDiamondImg = purchaseDiamondImg;
    this.purchaseDiamondTxt = purchaseDiamondTxt;
    this.purchaseOfferTxt = purchaseOfferTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiamondLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiamondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is false even when attaching is wanted, so it returns the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.item_diamond_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemDiamondLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // On any null lookup the break leaves id set to that view's id. For example, if
    // purchaseCardTxt is absent, id is R.id.purchaseCardTxt and the last three lookups are
    // skipped.
    missingId: {
      id = R.id.bottomConstraint;
      ConstraintLayout bottomConstraint = (ConstraintLayout) rootView.findViewById(id);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.cardLinear;
      LinearLayoutCompat cardLinear = (LinearLayoutCompat) rootView.findViewById(id);
      if (cardLinear == null) {
        break missingId;
      }

      id = R.id.purchaseAmountTxt;
      AppCompatTextView purchaseAmountTxt = (AppCompatTextView) rootView.findViewById(id);
      if (purchaseAmountTxt == null) {
        break missingId;
      }

      id = R.id.purchaseCardTxt;
      AppCompatTextView purchaseCardTxt = (AppCompatTextView) rootView.findViewById(id);
      if (purchaseCardTxt == null) {
        break missingId;
      }

      id = R.id.purchaseDiamondImg;
      AppCompatImageView purchaseDiamondImg = (AppCompatImageView) rootView.findViewById(id);
      if (purchaseDiamondImg == null) {
        break missingId;
      }

      id = R.id.purchaseDiamondTxt;
      AppCompatTextView purchaseDiamondTxt = (AppCompatTextView) rootView.findViewById(id);
      if (purchaseDiamondTxt == null) {
        break missingId;
      }

      id = R.id.purchaseOfferTxt;
      AppCompatTextView purchaseOfferTxt = (AppCompatTextView) rootView.findViewById(id);
      if (purchaseOfferTxt == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if bind got a root of another type.
      return new ItemDiamondLayoutBinding((CardView) rootView, bottomConstraint, cardLinear,
          purchaseAmountTxt, purchaseCardTxt, purchaseDiamondImg, purchaseDiamondTxt,
          purchaseOfferTxt);
    }
    // The numeric id is turned into its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
