/*
 * Binds the activity_choose_location layout to typed fields: two buttons, an AppCompatEditText,
 * two Guidelines and two ConstraintLayouts under a ConstraintLayout root. Either inflate overload
 * routes through bind, and bind can also be called directly on a root inflated elsewhere. bind
 * checks seven ids in a fixed order and throws NullPointerException naming the first that is
 * missing; the private constructor is only reached when all seven resolve.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class ActivityChooseLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton backBtn;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final AppCompatEditText completeLocationEd;

  /**
   * Guidelines draw nothing, yet bind still requires both; removing either id from the layout
   * makes every bind fail.
   */
  @NonNull
  public final Guideline guidLeft;

  @NonNull
  public final Guideline guidRight;

  @NonNull
  public final ConstraintLayout nameConstraint;

  @NonNull
  public final AppCompatButton nextBtn;

  private ActivityChooseLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton backBtn, @NonNull ConstraintLayout bottomConstraint,
      @NonNull AppCompatEditText completeLocationEd, @NonNull Guideline guidLeft,
      @NonNull Guideline guidRight, @NonNull ConstraintLayout nameConstraint,
      @NonNull AppCompatButton nextBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomConstraint = bottomConstraint;
    this.completeLocationEd = completeLocationEd;
    this.guidLeft = guidLeft;
    this.guidRight = guidRight;
    this.nameConstraint = nameConstraint;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root rather than parent, which is
    // what bind must receive; attaching is done separately below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_choose_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLocationBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks here to the throw, with id naming the view that was not found.
    missingId: {
      id = R.id.backBtn;
      AppCompatButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomConstraint;
      ConstraintLayout bottomConstraint = rootView.findViewById(id);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.completeLocationEd;
      AppCompatEditText completeLocationEd = rootView.findViewById(id);
      if (completeLocationEd == null) {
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

      // The cast holds only if the view passed to bind is a ConstraintLayout; otherwise
      // ClassCastException is thrown after all lookups succeed.
      return new ActivityChooseLocationBinding((ConstraintLayout) rootView, backBtn,
          bottomConstraint, completeLocationEd, guidLeft, guidRight, nameConstraint, nextBtn);
    }
    // Example: if backBtn, the first lookup, is absent, id is R.id.backBtn and no other view is
    // looked up before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
