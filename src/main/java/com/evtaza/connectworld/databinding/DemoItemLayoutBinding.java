/*
 * Wraps the views of the demo_item_layout layout so callers reach each child through a final field
 * instead of repeated lookups. Both inflate overloads lead into bind, which resolves each required
 * child once and builds the object only when all of them are found. Otherwise bind throws, naming
 * the first id in lookup order that is absent. The root is a CardView, reachable both through
 * getRoot and through the rootCard field.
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
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class DemoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat offerLinear;

  @NonNull
  public final AppCompatTextView purchaseAmountTxt;

  @NonNull
  public final AppCompatImageView purchaseDiamondImg;

  @NonNull
  public final AppCompatTextView purchaseDiamondTxt;

  @NonNull
  public final AppCompatTextView purchaseLastAmountTxt;

  @NonNull
  public final AppCompatTextView purchaseOfferTxt;

  @NonNull
  public final AppCompatTextView purchasePlanNameTxt;

  /**
   * Not found by id: bind fills it by casting the root view itself, so rootCard and getRoot()
   * always return the same CardView.
   */
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final LinearLayoutCompat topLinear;

  private DemoItemLayoutBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat offerLinear, @NonNull AppCompatTextView purchaseAmountTxt,
      @NonNull AppCompatImageView purchaseDiamondImg, @NonNull AppCompatTextView purchaseDiamondTxt,
      @NonNull AppCompatTextView purchaseLastAmountTxt, @NonNull AppCompatTextView purchaseOfferTxt,
      @NonNull AppCompatTextView purchasePlanNameTxt, @NonNull CardView rootCard,
      @NonNull LinearLayoutCompat topLinear) {
    this.rootView = rootView;
    this.offerLinear = offerLinear;
    this.purchaseAmountTxt = purchaseAmountTxt;
    this.purchaseDiamondImg = purchaseDiamondImg;
    this.purchaseDiamondTxt = purchaseDiamondTxt;
    this.purchaseLastAmountTxt = purchaseLastAmountTxt;
    this.purchaseOfferTxt = purchaseOfferTxt;
    this.purchasePlanNameTxt = purchasePlanNameTxt;
    this.rootCard = rootCard;
    this.topLinear = topLinear;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns this layout's own
    // root rather than the parent, while parent still supplies layout params. parent must be
    // non-null whenever attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.demo_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it just
    // tried, so the code after the block can name it; the success path returns from inside and
    // never reaches the throw.
    missingId: {
      id = R.id.offerLinear;
      LinearLayoutCompat offerLinear = rootView.findViewById(id);
      if (offerLinear == null) {
        break missingId;
      }

      id = R.id.purchaseAmountTxt;
      // findViewById is generic, so the cast happens at this assignment: an id that exists but
      // belongs to another widget type throws ClassCastException here instead of the missing-view
      // error.
      AppCompatTextView purchaseAmountTxt = rootView.findViewById(id);
      if (purchaseAmountTxt == null) {
        break missingId;
      }

      id = R.id.purchaseDiamondImg;
      AppCompatImageView purchaseDiamondImg = rootView.findViewById(id);
      if (purchaseDiamondImg == null) {
        break missingId;
      }

      id = R.id.purchaseDiamondTxt;
      AppCompatTextView purchaseDiamondTxt = rootView.findViewById(id);
      if (purchaseDiamondTxt == null) {
        break missingId;
      }

      id = R.id.purchaseLastAmountTxt;
      AppCompatTextView purchaseLastAmountTxt = rootView.findViewById(id);
      if (purchaseLastAmountTxt == null) {
        break missingId;
      }

      id = R.id.purchaseOfferTxt;
      AppCompatTextView purchaseOfferTxt = rootView.findViewById(id);
      if (purchaseOfferTxt == null) {
        break missingId;
      }

      id = R.id.purchasePlanNameTxt;
      AppCompatTextView purchasePlanNameTxt = rootView.findViewById(id);
      if (purchasePlanNameTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView, and this happens before
      // topLinear is checked.
      CardView rootCard = (CardView) rootView;

      id = R.id.topLinear;
      LinearLayoutCompat topLinear = rootView.findViewById(id);
      if (topLinear == null) {
        break missingId;
      }

      return new DemoItemLayoutBinding((CardView) rootView, offerLinear, purchaseAmountTxt,
          purchaseDiamondImg, purchaseDiamondTxt, purchaseLastAmountTxt, purchaseOfferTxt,
          purchasePlanNameTxt, rootCard, topLinear);
    }
    // getResourceName turns the integer id into its package:type/name form, so a missing topLinear
    // is reported by that name rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
