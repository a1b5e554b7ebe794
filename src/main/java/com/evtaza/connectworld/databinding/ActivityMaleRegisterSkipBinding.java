/*
 * Gives typed access to the views of the activity_male_register_skip layout, so callers use fields
 * instead of repeated id lookups. Both inflate methods build the view tree and pass its root to
 * bind. bind looks up all nineteen child views by id, and only after every lookup succeeds does it
 * run the private constructor, so every public field is set exactly once and is non-null. If the
 * root lacks any of those ids, bind throws instead of returning a partly filled object. getRoot
 * returns the ConstraintLayout that the whole tree hangs from.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The class is final and every field is final, so an instance keeps the views that were found at
 * bind time. A view that is later removed or replaced in the tree is not picked up by these
 * fields.
 */
public final class ActivityMaleRegisterSkipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner ageSpinner;

  @NonNull
  public final ConstraintLayout agespinnerlyt;

  @NonNull
  public final AppCompatButton backBtn;

  @NonNull
  public final AppCompatImageView backarrow;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final ConstraintLayout cateagoryspinnerlyt;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final AppCompatEditText completeNameEd;

  @NonNull
  public final ConstraintLayout detailslyt;

  @NonNull
  public final RelativeLayout editLyt;

  @NonNull
  public final AppCompatImageView editicon;

  @NonNull
  public final ConstraintLayout maineditprofilelyt;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final ConstraintLayout profileiconlyt;

  @NonNull
  public final CircleImageView profileimg;

  @NonNull
  public final AppCompatButton skipBtn;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView uploadLyt;

  /**
   * The constructor is private, so bind is the only way to create an instance. bind reaches this
   * call only after checking each argument for null.
   */
  private ActivityMaleRegisterSkipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner ageSpinner, @NonNull ConstraintLayout agespinnerlyt,
      @NonNull AppCompatButton backBtn, @NonNull AppCompatImageView backarrow,
      @NonNull ConstraintLayout bottomConstraint, @NonNull ConstraintLayout cateagoryspinnerlyt,
      @NonNull Spinner categorySpinner, @NonNull AppCompatEditText completeNameEd,
      @NonNull ConstraintLayout detailslyt, @NonNull RelativeLayout editLyt,
      @NonNull AppCompatImageView editicon, @NonNull ConstraintLayout maineditprofilelyt,
      @NonNull AppCompatButton nextBtn, @NonNull ConstraintLayout profileiconlyt,
      @NonNull CircleImageView profileimg, @NonNull AppCompatButton skipBtn,
      @NonNull AppCompatTextView title, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView uploadLyt) {
    this.rootView = rootView;
    this.ageSpinner = ageSpinner;
    this.agespinnerlyt = agespinnerlyt;
    this.backBtn = backBtn;
    this.backarrow = backarrow;
    this.bottomConstraint = bottomConstraint;
    this.cateagoryspinnerlyt = cateagoryspinnerlyt;
    this.categorySpinner = categorySpinner;
    this.completeNameEd = completeNameEd;
    this.detailslyt = detailslyt;
    this.editLyt = editLyt;
    this.editicon = editicon;
    this.maineditprofilelyt = maineditprofilelyt;
    this.nextBtn = nextBtn;
    this.profileiconlyt = profileiconlyt;
    this.profileimg = profileimg;
    this.skipBtn = skipBtn;
    this.title = title;
    this.toolbar = toolbar;
    this.uploadLyt = uploadLyt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, so changes made to it act directly on
    // the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityMaleRegisterSkipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. With no parent, the inflater has no container to build
    // LayoutParams from, so the root's layout_width and layout_height wait until some later code
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaleRegisterSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when parent is given. The parent still lets the
    // inflater turn the root's layout attributes into LayoutParams. Because nothing is attached
    // yet, LayoutInflater returns the layout's own root and not the parent, which is the view that
    // bind needs.
    View root = inflater.inflate(R.layout.activity_male_register_skip, parent, false);
    // A caller that passes true must also pass a non-null parent. The view is added before bind
    // runs, so if bind then throws, the view is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaleRegisterSkipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes its id before searching, so when a break leaves the block, id still names
    // the view that failed. Lookups run in field order. For example, if only backBtn is absent,
    // ageSpinner and agespinnerlyt are found first, and then id is left at R.id.backBtn. Only the
    // first missing view is reported, even when later ones are also absent.
    missingId: {
      id = R.id.ageSpinner;
      Spinner ageSpinner = rootView.findViewById(id);
      if (ageSpinner == null) {
        break missingId;
      }

      id = R.id.agespinnerlyt;
      ConstraintLayout agespinnerlyt = rootView.findViewById(id);
      if (agespinnerlyt == null) {
        break missingId;
      }

      id = R.id.backBtn;
      AppCompatButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.backarrow;
      AppCompatImageView backarrow = rootView.findViewById(id);
      if (backarrow == null) {
        break missingId;
      }

      id = R.id.bottomConstraint;
      ConstraintLayout bottomConstraint = rootView.findViewById(id);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.cateagoryspinnerlyt;
      ConstraintLayout cateagoryspinnerlyt = rootView.findViewById(id);
      if (cateagoryspinnerlyt == null) {
        break missingId;
      }

      id = R.id.categorySpinner;
      Spinner categorySpinner = rootView.findViewById(id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.completeNameEd;
      AppCompatEditText completeNameEd = rootView.findViewById(id);
      if (completeNameEd == null) {
        break missingId;
      }

      id = R.id.detailslyt;
      ConstraintLayout detailslyt = rootView.findViewById(id);
      if (detailslyt == null) {
        break missingId;
      }

      id = R.id.editLyt;
      RelativeLayout editLyt = rootView.findViewById(id);
      if (editLyt == null) {
        break missingId;
      }

      id = R.id.editicon;
      AppCompatImageView editicon = rootView.findViewById(id);
      if (editicon == null) {
        break missingId;
      }

      id = R.id.maineditprofilelyt;
      ConstraintLayout maineditprofilelyt = rootView.findViewById(id);
      if (maineditprofilelyt == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      AppCompatButton nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.profileiconlyt;
      ConstraintLayout profileiconlyt = rootView.findViewById(id);
      if (profileiconlyt == null) {
        break missingId;
      }

      id = R.id.profileimg;
      CircleImageView profileimg = rootView.findViewById(id);
      if (profileimg == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      AppCompatButton skipBtn = rootView.findViewById(id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.uploadLyt;
      AppCompatTextView uploadLyt = rootView.findViewById(id);
      if (uploadLyt == null) {
        break missingId;
      }

      // This line is reached only after all nineteen lookups return non-null views. A root that is
      // not a ConstraintLayout fails at this cast instead of producing the missing-view message.
      return new ActivityMaleRegisterSkipBinding((ConstraintLayout) rootView, ageSpinner,
          agespinnerlyt, backBtn, backarrow, bottomConstraint, cateagoryspinnerlyt, categorySpinner,
          completeNameEd, detailslyt, editLyt, editicon, maineditprofilelyt, nextBtn, profileiconlyt,
          profileimg, skipBtn, title, toolbar, uploadLyt);
    }
    // Turns the numeric id into its resource name, in the form package:type/entry. For the backBtn
    // example, the name ends in id/backBtn, so the message shows a readable name and not a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing after the labelled block is the only way bind can end without returning a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
