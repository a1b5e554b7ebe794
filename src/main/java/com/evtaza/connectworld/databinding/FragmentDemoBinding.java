/*
 * Binding for the demo layout. inflate creates R.layout.fragment_demo, and bind collects an inner
 * ConstraintLayout, a plan list and a title text into final fields. rootView and mainConstraint
 * are separate ConstraintLayout references, and getRoot returns the outer one. Any missing view
 * makes bind throw rather than return.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class FragmentDemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id search under the root, held separately from rootView.
   */
  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final RecyclerView planRecycler;

  @NonNull
  public final AppCompatTextView titleTxt;

  private FragmentDemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainConstraint, @NonNull RecyclerView planRecycler,
      @NonNull AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.mainConstraint = mainConstraint;
    this.planRecycler = planRecycler;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; attachment is done by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // findViewById also checks the root view itself, so the root would match here if it carried
      // this id.
      id = com.figure.livefriends.R.id.mainConstraint;
      ConstraintLayout mainConstraint = (ConstraintLayout) rootView.findViewById(id);
      if (mainConstraint == null) {
        break missingId;
      }

      id = R.id.planRecycler;
      RecyclerView planRecycler = (RecyclerView) rootView.findViewById(id);
      if (planRecycler == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      AppCompatTextView titleTxt = (AppCompatTextView) rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentDemoBinding((ConstraintLayout) rootView, mainConstraint, planRecycler,
          titleTxt);
    }
    // id names the failed lookup; a missing planRecycler gives "Missing required view with ID: "
    // followed by package:id/planRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
