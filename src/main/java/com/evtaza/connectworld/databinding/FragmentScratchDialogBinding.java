/*
 * Ties the views of the scratch-card dialog layout to typed public fields, so callers reach them
 * without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * finds each of the thirteen child views by id in a fixed order and builds an instance only when
 * every one is found. Otherwise it throws, naming the first id that was absent. An instance holds
 * nothing but these view references, and its fields never change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evtaza.connectworld.R;

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

public final class FragmentScratchDialogBinding implements ViewBinding {
  /**
   * The layout's top view, handed out only through getRoot; bind fills it by casting the view it
   * is given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView handLottie;

  @NonNull
  public final ScratchCardLayout scratchCard;

  @NonNull
  public final AppCompatButton scratchClaimRewardBtn;

  @NonNull
  public final AppCompatImageView scratchCloseBtn;

  @NonNull
  public final AppCompatTextView scratchCost;

  @NonNull
  public final AppCompatTextView scratchDisclaimer;

  @NonNull
  public final AppCompatTextView scratchNote;

  @NonNull
  public final AppCompatTextView scratchNote1;

  @NonNull
  public final AppCompatTextView scratchPlanName;

  @NonNull
  public final LottieAnimationView starLottie;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView trophyImg;

  @NonNull
  public final LottieAnimationView trophyLottie;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null before calling it.
   */
  private FragmentScratchDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView handLottie, @NonNull ScratchCardLayout scratchCard,
      @NonNull AppCompatButton scratchClaimRewardBtn, @NonNull AppCompatImageView scratchCloseBtn,
      @NonNull AppCompatTextView scratchCost, @NonNull AppCompatTextView scratchDisclaimer,
      @NonNull AppCompatTextView scratchNote, @NonNull AppCompatTextView scratchNote1,
      @NonNull AppCompatTextView scratchPlanName, @NonNull LottieAnimationView starLottie,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView trophyImg,
      @NonNull LottieAnimationView trophyLottie) {
    this.rootView = rootView;
    this.handLottie = handLottie;
    this.scratchCard = scratchCard;
    this.scratchClaimRewardBtn = scratchClaimRewardBtn;
    this.scratchCloseBtn = scratchCloseBtn;
    this.scratchCost = scratchCost;
    this.scratchDisclaimer = scratchDisclaimer;
    this.scratchNote = scratchNote;
    this.scratchNote1 = scratchNote1;
    this.scratchPlanName = scratchPlanName;
    this.starLottie = starLottie;
    this.title = title;
    this.trophyImg = trophyImg;
    this.trophyLottie = trophyLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container, stays
   * unattached, and bind runs on the freshly inflated root.
   */
  @NonNull
  public static FragmentScratchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root itself afterwards, so parent, when
   * given, only supplies layout params during inflation. bind still runs on the new root, not on
   * parent. parent must be non-null whenever attachToParent is true, since addView is called on
   * it.
   */
  @NonNull
  public static FragmentScratchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scratch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id in id before searching, so when a view is missing the labeled block is
   * left with id still naming that view. The lookups run in field order: if both scratchCard and
   * title are absent, only scratchCard is reported. findViewById checks rootView itself and all of
   * its descendants. A view that is found but has the wrong class fails with ClassCastException at
   * the assignment, not with the NullPointerException below.
   */
  @NonNull
  public static FragmentScratchDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so its last value is still readable after a break.
    int id;
    missingId: {
      id = R.id.handLottie;
      LottieAnimationView handLottie = rootView.findViewById(id);
      if (handLottie == null) {
        break missingId;
      }

      id = R.id.scratchCard;
      ScratchCardLayout scratchCard = rootView.findViewById(id);
      if (scratchCard == null) {
        break missingId;
      }

      id = R.id.scratchClaimRewardBtn;
      AppCompatButton scratchClaimRewardBtn = rootView.findViewById(id);
      if (scratchClaimRewardBtn == null) {
        break missingId;
      }

      id = R.id.scratchCloseBtn;
      AppCompatImageView scratchCloseBtn = rootView.findViewById(id);
      if (scratchCloseBtn == null) {
        break missingId;
      }

      id = R.id.scratchCost;
      AppCompatTextView scratchCost = rootView.findViewById(id);
      if (scratchCost == null) {
        break missingId;
      }

      id = R.id.scratchDisclaimer;
      AppCompatTextView scratchDisclaimer = rootView.findViewById(id);
      if (scratchDisclaimer == null) {
        break missingId;
      }

      id = R.id.scratchNote;
      AppCompatTextView scratchNote = rootView.findViewById(id);
      if (scratchNote == null) {
        break missingId;
      }

      id = R.id.scratchNote1;
      AppCompatTextView scratchNote1 = rootView.findViewById(id);
      if (scratchNote1 == null) {
        break missingId;
      }

      id = R.id.scratchPlanName;
      AppCompatTextView scratchPlanName = rootView.findViewById(id);
      if (scratchPlanName == null) {
        break missingId;
      }

      id = R.id.starLottie;
      LottieAnimationView starLottie = rootView.findViewById(id);
      if (starLottie == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trophyImg;
      AppCompatImageView trophyImg = rootView.findViewById(id);
      if (trophyImg == null) {
        break missingId;
      }

      id = R.id.trophyLottie;
      LottieAnimationView trophyLottie = rootView.findViewById(id);
      if (trophyLottie == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentScratchDialogBinding((ConstraintLayout) rootView, handLottie, scratchCard,
          scratchClaimRewardBtn, scratchCloseBtn, scratchCost, scratchDisclaimer, scratchNote,
          scratchNote1, scratchPlanName, starLottie, title, trophyImg, trophyLottie);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, a
    // missing scratchCard gives a message ending in id/scratchCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
