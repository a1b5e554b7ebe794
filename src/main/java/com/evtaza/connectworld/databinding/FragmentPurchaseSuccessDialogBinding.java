/*
 * Gives typed access to the views of the purchase-success dialog layout, so callers use fields
 * instead of ID lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child and builds the holder only when all five exist. Otherwise it
 * throws a NullPointerException naming the first missing ID. getRoot then returns the top
 * ConstraintLayout that the dialog shows.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.evtaza.connectworld.R;

public final class FragmentPurchaseSuccessDialogBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the inflated root to this type, so the layout's outer
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView diamondBoxSVGA;

  @NonNull
  public final CardView mainCard;

  @NonNull
  public final AppCompatButton successCloseBtn;

  @NonNull
  public final LottieAnimationView successTickLottie;

  @NonNull
  public final AppCompatTextView successTxt;

  /**
   * Private, so instances come only from bind, and only after every child has been found non-null.
   */
  private FragmentPurchaseSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView diamondBoxSVGA, @NonNull CardView mainCard,
      @NonNull AppCompatButton successCloseBtn, @NonNull LottieAnimationView successTickLottie,
      @NonNull AppCompatTextView successTxt) {
    this.rootView = rootView;
    this.diamondBoxSVGA = diamondBoxSVGA;
    this.mainCard = mainCard;
    this.successCloseBtn = successCloseBtn;
    this.successTickLottie = successTickLottie;
    this.successTxt = successTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater can still use parent to build layout params while
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_purchase_success_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because this call runs only in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseSuccessDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.diamondBoxSVGA;
      SVGAImageView diamondBoxSVGA = rootView.findViewById(id);
      if (diamondBoxSVGA == null) {
        break missingId;
      }

      id = R.id.mainCard;
      CardView mainCard = rootView.findViewById(id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.successCloseBtn;
      AppCompatButton successCloseBtn = rootView.findViewById(id);
      if (successCloseBtn == null) {
        break missingId;
      }

      id = R.id.successTickLottie;
      LottieAnimationView successTickLottie = rootView.findViewById(id);
      if (successTickLottie == null) {
        break missingId;
      }

      id = R.id.successTxt;
      AppCompatTextView successTxt = rootView.findViewById(id);
      if (successTxt == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentPurchaseSuccessDialogBinding((ConstraintLayout) rootView, diamondBoxSVGA,
          mainCard, successCloseBtn, successTickLottie, successTxt);
    }
    // id still holds the lookup that failed. For example, if only successTickLottie is absent, the
    // first three checks pass and the message gives successTickLottie's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
