/*
 * Gives typed, final references to the sixteen required views of the activity_end_user_gift
 * layout, including a RecyclerView and two Guidelines. Callers either inflate, which builds the
 * tree and then calls bind, or call bind directly on a tree they already have. bind looks up each
 * id in turn and constructs the binding only when all are found, so callers can use every field
 * without null checks. The first missing id instead ends bind with a NullPointerException naming
 * it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEndUserGiftBinding implements ViewBinding {
  /**
   * Root view as given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here R.id.backBtn must be an AppCompatImageView, while ActivityChooseProfileBinding expects a
   * button under the same id; each layout is checked only against its own binding.
   */
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatTextView endUserGiftCount;

  @NonNull
  public final AppCompatImageView endUserGiftImg;

  @NonNull
  public final AppCompatTextView endUserGiftName;

  @NonNull
  public final AppCompatTextView endUserName;

  @NonNull
  public final CircleImageView endUserProfileImg;

  @NonNull
  public final ConstraintLayout giftConstraint;

  @NonNull
  public final LinearLayoutCompat giftLinear;

  @NonNull
  public final RecyclerView giftRecycler;

  /**
   * Guidelines are ordinary views in the tree, so they are looked up and required like any other
   * child.
   */
  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final AppCompatTextView headTxt;

  @NonNull
  public final AppCompatTextView levelTxt;

  @NonNull
  public final ConstraintLayout nameConstraint;

  @NonNull
  public final LinearLayoutCompat nameLinear;

  @NonNull
  public final AppCompatTextView senderTxt;

  /**
   * Stores its arguments in field order without checks; bind supplies them only after every lookup
   * returned a view.
   */
  private ActivityEndUserGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatTextView endUserGiftCount,
      @NonNull AppCompatImageView endUserGiftImg, @NonNull AppCompatTextView endUserGiftName,
      @NonNull AppCompatTextView endUserName, @NonNull CircleImageView endUserProfileImg,
      @NonNull ConstraintLayout giftConstraint, @NonNull LinearLayoutCompat giftLinear,
      @NonNull RecyclerView giftRecycler, @NonNull Guideline guideLeft,
      @NonNull Guideline guideRight, @NonNull AppCompatTextView headTxt,
      @NonNull AppCompatTextView levelTxt, @NonNull ConstraintLayout nameConstraint,
      @NonNull LinearLayoutCompat nameLinear, @NonNull AppCompatTextView senderTxt) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.endUserGiftCount = endUserGiftCount;
    this.endUserGiftImg = endUserGiftImg;
    this.endUserGiftName = endUserGiftName;
    this.endUserName = endUserName;
    this.endUserProfileImg = endUserProfileImg;
    this.giftConstraint = giftConstraint;
    this.giftLinear = giftLinear;
    this.giftRecycler = giftRecycler;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.headTxt = headTxt;
    this.levelTxt = levelTxt;
    this.nameConstraint = nameConstraint;
    this.nameLinear = nameLinear;
    this.senderTxt = senderTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEndUserGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEndUserGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's root, which bind needs,
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_end_user_gift, parent, false);
    // Attachment happens here only when asked, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout and each id must resolve to a view of the declared class,
   * or a cast fails with ClassCastException.
   */
  @NonNull
  public static ActivityEndUserGiftBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's id.
    int id;
    // A failing check jumps past the return to the throw, carrying the current id.
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.endUserGiftCount;
      AppCompatTextView endUserGiftCount = rootView.findViewById(id);
      if (endUserGiftCount == null) {
        break missingId;
      }

      id = R.id.endUserGiftImg;
      AppCompatImageView endUserGiftImg = rootView.findViewById(id);
      if (endUserGiftImg == null) {
        break missingId;
      }

      id = R.id.endUserGiftName;
      AppCompatTextView endUserGiftName = rootView.findViewById(id);
      if (endUserGiftName == null) {
        break missingId;
      }

      id = R.id.endUserName;
      AppCompatTextView endUserName = rootView.findViewById(id);
      if (endUserName == null) {
        break missingId;
      }

      id = R.id.endUserProfileImg;
      CircleImageView endUserProfileImg = rootView.findViewById(id);
      if (endUserProfileImg == null) {
        break missingId;
      }

      id = R.id.giftConstraint;
      ConstraintLayout giftConstraint = rootView.findViewById(id);
      if (giftConstraint == null) {
        break missingId;
      }

      id = R.id.giftLinear;
      LinearLayoutCompat giftLinear = rootView.findViewById(id);
      if (giftLinear == null) {
        break missingId;
      }

      id = R.id.giftRecycler;
      RecyclerView giftRecycler = rootView.findViewById(id);
      if (giftRecycler == null) {
        break missingId;
      }

      id = R.id.guideLeft;
      Guideline guideLeft = rootView.findViewById(id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guideRight;
      Guideline guideRight = rootView.findViewById(id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.headTxt;
      AppCompatTextView headTxt = rootView.findViewById(id);
      if (headTxt == null) {
        break missingId;
      }

      id = R.id.levelTxt;
      AppCompatTextView levelTxt = rootView.findViewById(id);
      if (levelTxt == null) {
        break missingId;
      }

      id = R.id.nameConstraint;
      ConstraintLayout nameConstraint = rootView.findViewById(id);
      if (nameConstraint == null) {
        break missingId;
      }

      id = R.id.nameLinear;
      LinearLayoutCompat nameLinear = rootView.findViewById(id);
      if (nameLinear == null) {
        break missingId;
      }

      id = R.id.senderTxt;
      AppCompatTextView senderTxt = rootView.findViewById(id);
      if (senderTxt == null) {
        break missingId;
      }

      // Reached only after all sixteen checks pass, so no argument is null.
      return new ActivityEndUserGiftBinding((ConstraintLayout) rootView, backBtn, endUserGiftCount,
          endUserGiftImg, endUserGiftName, endUserName, endUserProfileImg, giftConstraint,
          giftLinear, giftRecycler, guideLeft, guideRight, headTxt, levelTxt, nameConstraint,
          nameLinear, senderTxt);
    }
    // Runs only after a break; getResourceName turns the numeric id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
