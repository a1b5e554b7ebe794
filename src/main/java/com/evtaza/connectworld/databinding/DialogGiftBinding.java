/*
 * Binds the dialog_gift layout, which has a ConstraintLayout root, exposing its progress bar, two
 * guidelines, two linear rows, a RecyclerView and three text views as final fields. inflate
 * creates the tree and calls bind, which checks the ids one at a time in a fixed order and builds
 * the object only after all nine are found. The first missing id ends the search and is reported
 * by name in a NullPointerException. Nothing is stored beyond the view references, so a binding
 * lives exactly as long as its view tree.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class DialogGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar giftsProgressbar;

  /**
   * Guidelines draw nothing, but bind still requires this id and guidRight to exist, so removing
   * either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidLeft;

  @NonNull
  public final Guideline guidRight;

  @NonNull
  public final LinearLayout llMyCoinView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final AppCompatTextView purchaseCoin;

  @NonNull
  public final RecyclerView rcyGift;

  @NonNull
  public final AppCompatTextView tvCoins;

  @NonNull
  public final AppCompatTextView tvNoMoneySentSms;

  private DialogGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar giftsProgressbar, @NonNull Guideline guidLeft,
      @NonNull Guideline guidRight, @NonNull LinearLayout llMyCoinView,
      @NonNull LinearLayout llTop, @NonNull AppCompatTextView purchaseCoin,
      @NonNull RecyclerView rcyGift, @NonNull AppCompatTextView tvCoins,
      @NonNull AppCompatTextView tvNoMoneySentSms) {
    this.rootView = rootView;
    this.giftsProgressbar = giftsProgressbar;
    this.guidLeft = guidLeft;
    this.guidRight = guidRight;
    this.llMyCoinView = llMyCoinView;
    this.llTop = llTop;
    this.purchaseCoin = purchaseCoin;
    this.rcyGift = rcyGift;
    this.tvCoins = tvCoins;
    this.tvNoMoneySentSms = tvNoMoneySentSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done separately so that bind receives this
    // layout's root rather than the container. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftBinding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups decides which id is reported: with both llTop and rcyGift
    // missing, only llTop is named, because it is checked first.
    missingId: {
      id = R.id.gifts_progressbar;
      ProgressBar giftsProgressbar = rootView.findViewById(id);
      if (giftsProgressbar == null) {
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

      id = R.id.llMyCoinView;
      LinearLayout llMyCoinView = rootView.findViewById(id);
      if (llMyCoinView == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.purchase_coin;
      AppCompatTextView purchaseCoin = rootView.findViewById(id);
      if (purchaseCoin == null) {
        break missingId;
      }

      id = R.id.rcyGift;
      // The generic findViewById casts at assignment, so an id that is present but not a
      // RecyclerView throws ClassCastException rather than the missing-view error.
      RecyclerView rcyGift = rootView.findViewById(id);
      if (rcyGift == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      AppCompatTextView tvCoins = rootView.findViewById(id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvNoMoneySentSms;
      AppCompatTextView tvNoMoneySentSms = rootView.findViewById(id);
      if (tvNoMoneySentSms == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException even
      // after every child was found.
      return new DialogGiftBinding((ConstraintLayout) rootView, giftsProgressbar, guidLeft,
          guidRight, llMyCoinView, llTop, purchaseCoin, rcyGift, tvCoins, tvNoMoneySentSms);
    }
    // Converts the last tried id into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
