/*
 * Binding for the diamond dialog layout, the largest here, with eight required children ranging
 * from buttons and a loading animation to a list and nested containers. inflate builds
 * R.layout.fragment_diamond_dialog, and bind looks up each id in a fixed order, stopping at the
 * first absent one and throwing with its resource name. A returned binding has every field
 * non-null and pointing into the live tree, so changes made through these fields appear in the
 * shown dialog.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evtaza.connectworld.R;

public final class FragmentDiamondDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeBtn;

  /**
   * A LinearLayoutCompat rather than a button class, so click handling is set on the container
   * itself.
   */
  @NonNull
  public final LinearLayoutCompat diamondConfirmBtn;

  /**
   * Lottie animation view, required like the rest; bind fails if the layout lacks it.
   */
  @NonNull
  public final LottieAnimationView diamondLoading;

  @NonNull
  public final RecyclerView diamondRecycler;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final LinearLayoutCompat mainLinear;

  @NonNull
  public final AppCompatTextView titleTxt;

  /**
   * Private; the argument order matches the lookup order in bind, and bind passes every view it
   * found.
   */
  private FragmentDiamondDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeBtn, @NonNull LinearLayoutCompat diamondConfirmBtn,
      @NonNull LottieAnimationView diamondLoading, @NonNull RecyclerView diamondRecycler,
      @NonNull AppCompatImageView img, @NonNull ConstraintLayout mainConstraint,
      @NonNull LinearLayoutCompat mainLinear, @NonNull AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.diamondConfirmBtn = diamondConfirmBtn;
    this.diamondLoading = diamondLoading;
    this.diamondRecycler = diamondRecycler;
    this.img = img;
    this.mainConstraint = mainConstraint;
    this.mainLinear = mainLinear;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiamondDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiamondDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent still shapes the root's layout params when
    // one is given.
    View root = inflater.inflate(R.layout.fragment_diamond_dialog, parent, false);
    // A true flag reaches addView on parent, so parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiamondDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Eight lookups run in field order; with closeBtn missing, the message names closeBtn even
      // if later views are absent too.
      id = R.id.closeBtn;
      AppCompatImageView closeBtn = (AppCompatImageView) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.diamondConfirmBtn;
      LinearLayoutCompat diamondConfirmBtn = (LinearLayoutCompat) rootView.findViewById(id);
      if (diamondConfirmBtn == null) {
        break missingId;
      }

      id = R.id.diamondLoading;
      LottieAnimationView diamondLoading = (LottieAnimationView) rootView.findViewById(id);
      if (diamondLoading == null) {
        break missingId;
      }

      id = R.id.diamondRecycler;
      RecyclerView diamondRecycler = (RecyclerView) rootView.findViewById(id);
      if (diamondRecycler == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = (AppCompatImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // Each cast trusts the layout's element type; a different class under this id throws
      // ClassCastException, not the missing-view exception.
      id = com.figure.livefriends.R.id.mainConstraint;
      ConstraintLayout mainConstraint = (ConstraintLayout) rootView.findViewById(id);
      if (mainConstraint == null) {
        break missingId;
      }

      id = R.id.mainLinear;
      LinearLayoutCompat mainLinear = (LinearLayoutCompat) rootView.findViewById(id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      AppCompatTextView titleTxt = (AppCompatTextView) rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new FragmentDiamondDialogBinding((ConstraintLayout) rootView, closeBtn,
          diamondConfirmBtn, diamondLoading, diamondRecycler, img, mainConstraint, mainLinear,
          titleTxt);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
