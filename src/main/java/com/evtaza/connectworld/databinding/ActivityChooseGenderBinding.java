/*
 * Holds typed references to the views of the activity_choose_gender layout, so code using it reads
 * fields instead of calling findViewById itself. Both inflate overloads inflate that layout and
 * pass its root to bind, which looks up six required children by id in a fixed order and throws on
 * the first one absent. Only a fully successful bind reaches the private constructor, so each
 * instance holds all six views plus the root, which getRoot returns.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class ActivityChooseGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final RadioButton femaleRadioBtn;

  @NonNull
  public final RadioButton maleRadioBtn;

  @NonNull
  public final ConstraintLayout nameConstraint;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final ConstraintLayout radiobtnlyt;

  private ActivityChooseGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomConstraint, @NonNull RadioButton femaleRadioBtn,
      @NonNull RadioButton maleRadioBtn, @NonNull ConstraintLayout nameConstraint,
      @NonNull AppCompatButton nextBtn, @NonNull ConstraintLayout radiobtnlyt) {
    this.rootView = rootView;
    this.bottomConstraint = bottomConstraint;
    this.femaleRadioBtn = femaleRadioBtn;
    this.maleRadioBtn = maleRadioBtn;
    this.nameConstraint = nameConstraint;
    this.nextBtn = nextBtn;
    this.radiobtnlyt = radiobtnlyt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent still lends its layout params to the
    // root, while attaching happens through addView below, because inflating with attachToRoot
    // true would return the parent and bind would then search the wrong view. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_choose_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseGenderBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    // Any null lookup breaks out of this labeled block with id still set to the failing id;
    // falling through to the end returns the binding.
    missingId: {
      id = R.id.bottomConstraint;
      ConstraintLayout bottomConstraint = rootView.findViewById(id);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.femaleRadioBtn;
      RadioButton femaleRadioBtn = rootView.findViewById(id);
      if (femaleRadioBtn == null) {
        break missingId;
      }

      id = R.id.maleRadioBtn;
      RadioButton maleRadioBtn = rootView.findViewById(id);
      if (maleRadioBtn == null) {
        break missingId;
      }

      id = R.id.nameConstraint;
      ConstraintLayout nameConstraint = rootView.findViewById(id);
      if (nameConstraint == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      AppCompatButton nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.radiobtnlyt;
      ConstraintLayout radiobtnlyt = rootView.findViewById(id);
      if (radiobtnlyt == null) {
        break missingId;
      }

      return new ActivityChooseGenderBinding((ConstraintLayout) rootView, bottomConstraint,
          femaleRadioBtn, maleRadioBtn, nameConstraint, nextBtn, radiobtnlyt);
    }
    // Example: with femaleRadioBtn absent, bottomConstraint is found, id stays
    // R.id.femaleRadioBtn, and its resource name becomes the message; later views are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
