/*
 * Wraps the view tree of the insufficient_diamond_layout resource, which is rooted at a
 * ConstraintLayout, and exposes eight descendant views as typed fields. inflate builds the tree
 * and hands the root to bind. bind looks up each child by id and calls the private constructor
 * only on full success; otherwise it throws, naming the first absent id. Callers therefore get
 * either every field filled or an exception.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class InsufficientDiamondLayoutBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as the ConstraintLayout that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final AppCompatImageView diamondImg;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final AppCompatTextView tvDiamond;

  /**
   * Only bind calls this, once all eight views are in hand.
   */
  private InsufficientDiamondLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView3, @NonNull CardView cardView4,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5,
      @NonNull AppCompatImageView diamondImg, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull AppCompatTextView tvDiamond) {
    this.rootView = rootView;
    this.appCompatTextView3 = appCompatTextView3;
    this.cardView4 = cardView4;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.diamondImg = diamondImg;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.tvDiamond = tvDiamond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsufficientDiamondLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsufficientDiamondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params for the root, but the inflater itself does not
    // attach it here.
    View root = inflater.inflate(R.layout.insufficient_diamond_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsufficientDiamondLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order; the first null result breaks out with id naming that view.
    missingId: {
      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = (AppCompatTextView) rootView.findViewById(id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = (CardView) rootView.findViewById(id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.diamondImg;
      AppCompatImageView diamondImg = (AppCompatImageView) rootView.findViewById(id);
      if (diamondImg == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      // The lookup uses the id tv_diamond while the field is tvDiamond, so the layout must declare
      // tv_diamond for bind to succeed.
      id = R.id.tv_diamond;
      AppCompatTextView tvDiamond = (AppCompatTextView) rootView.findViewById(id);
      if (tvDiamond == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException if bind was handed a
      // view of another type.
      return new InsufficientDiamondLayoutBinding((ConstraintLayout) rootView, appCompatTextView3,
          cardView4, constraintLayout4, constraintLayout5, diamondImg, imageView2, imageView3,
          tvDiamond);
    }
    // Converts the failing numeric id into its resource name of the form package:id/entry, for
    // example one ending in id/diamondImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
