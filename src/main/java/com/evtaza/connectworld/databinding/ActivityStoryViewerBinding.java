/*
 * Binds the story viewer layout and exposes its ViewPager and a progress bar as final fields.
 * inflate builds the view tree and hands it to bind, which resolves both children in order and
 * throws, naming the first one it cannot find.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evtaza.connectworld.R;

public final class ActivityStoryViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar spinnerVideoDetails;

  @NonNull
  public final ViewPager viewpager;

  private ActivityStoryViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar spinnerVideoDetails, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.spinnerVideoDetails = spinnerVideoDetails;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; the binding holds no other state.
    return rootView;
  }

  @NonNull
  public static ActivityStoryViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params; the root joins it through addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_story_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryViewerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.spinnerVideoDetails;
      ProgressBar spinnerVideoDetails = rootView.findViewById(R.id.spinnerVideoDetails);
      if (spinnerVideoDetails == null) {
        break missingId;
      }

      // Reached only when spinnerVideoDetails was found; if both views are absent, the report
      // names spinnerVideoDetails, not viewpager.
      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityStoryViewerBinding((ConstraintLayout) rootView, spinnerVideoDetails,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
