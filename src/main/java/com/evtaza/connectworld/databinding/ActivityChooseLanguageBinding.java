/*
 * Gives typed access to the activity_choose_language layout: a ConstraintLayout root with four
 * required descendants, two ConstraintLayouts, a RecyclerView and an AppCompatButton. Inflation
 * goes through bind, which finds them in declaration order and gives up at the first missing id;
 * the constructor is private, so bind is the only way to get an instance.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class ActivityChooseLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  /**
   * Nothing in this binding sets an adapter or layout manager on the list; it only holds the
   * reference.
   */
  @NonNull
  public final RecyclerView languageRecycle;

  @NonNull
  public final ConstraintLayout nameConstraint;

  @NonNull
  public final AppCompatButton nextBtn;

  private ActivityChooseLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomConstraint, @NonNull RecyclerView languageRecycle,
      @NonNull ConstraintLayout nameConstraint, @NonNull AppCompatButton nextBtn) {
    this.rootView = rootView;
    this.bottomConstraint = bottomConstraint;
    this.languageRecycle = languageRecycle;
    this.nameConstraint = nameConstraint;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's own root even when a parent
    // is given; the parent then only supplies layout params until addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_choose_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLanguageBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    // The first null result jumps past the return to the exception, leaving id on the view that
    // was not found.
    missingId: {
      id = R.id.bottomConstraint;
      ConstraintLayout bottomConstraint = rootView.findViewById(id);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.languageRecycle;
      RecyclerView languageRecycle = rootView.findViewById(id);
      if (languageRecycle == null) {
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

      // Casting rootView requires the view passed to bind to be a ConstraintLayout itself, not
      // just to contain the four children.
      return new ActivityChooseLanguageBinding((ConstraintLayout) rootView, bottomConstraint,
          languageRecycle, nameConstraint, nextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
