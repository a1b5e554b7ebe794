/*
 * Binding for the newer diamond dialog layout, with six required children under a ConstraintLayout
 * root. It keeps the confirm row, loading animation, list, image, inner container and title of the
 * diamond dialog, but has no close button or inner linear container. inflate builds
 * R.layout.fragment_diamond_dialog_new_v1, and bind looks up each id in field order, either
 * constructing the binding or throwing with the first missing id's name. Callers reach the
 * dialog's views only through these fields and getRoot.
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

public final class FragmentDiamondDialogNewV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayoutCompat used as the confirm control, so listeners go on the container.
   */
  @NonNull
  public final LinearLayoutCompat diamondConfirmBtn;

  @NonNull
  public final LottieAnimationView diamondLoading;

  @NonNull
  public final RecyclerView diamondRecycler;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final AppCompatTextView titleTxt;

  /**
   * Private; only bind calls it, after all six lookups have returned non-null views.
   */
  private FragmentDiamondDialogNewV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat diamondConfirmBtn, @NonNull LottieAnimationView diamondLoading,
      @NonNull RecyclerView diamondRecycler, @NonNull AppCompatImageView img,
      @NonNull ConstraintLayout mainConstraint, @NonNull AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.diamondConfirmBtn = diamondConfirmBtn;
    this.diamondLoading = diamondLoading;
    this.diamondRecycler = diamondRecycler;
    this.img = img;
    this.mainConstraint = mainConstraint;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiamondDialogNewV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiamondDialogNewV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, the addView below does it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_diamond_dialog_new_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiamondDialogNewV1Binding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // First in the lookup order, so a layout missing this and later views reports only
      // diamondConfirmBtn.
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

      // As with every lookup, a view of another class under this id throws ClassCastException
      // rather than the missing-view error.
      id = com.figure.livefriends.R.id.mainConstraint;
      ConstraintLayout mainConstraint = (ConstraintLayout) rootView.findViewById(id);
      if (mainConstraint == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      AppCompatTextView titleTxt = (AppCompatTextView) rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentDiamondDialogNewV1Binding((ConstraintLayout) rootView, diamondConfirmBtn,
          diamondLoading, diamondRecycler, img, mainConstraint, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name, for example ending in package:id/img
    // when the image view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
