/*
 * Wraps the fragment_last_step layout in typed references to nine views: four ConstraintLayout
 * sections, four image views and an OK button, all under a ConstraintLayout root. inflate expands
 * the layout and passes the root to bind. bind fetches each child by ID in a fixed order and stops
 * at the first one it cannot find, so a returned instance always has every field set.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class FragmentLastStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final ConstraintLayout cameraConstraint;

  @NonNull
  public final AppCompatImageView cameraImg;

  @NonNull
  public final AppCompatImageView cameraTickImg;

  @NonNull
  public final AppCompatImageView microImg;

  @NonNull
  public final ConstraintLayout microphoneConstraint;

  @NonNull
  public final AppCompatImageView microphoneTickImg;

  @NonNull
  public final ConstraintLayout nameConstraint;

  @NonNull
  public final AppCompatButton okBtn;

  /**
   * Private, so callers get instances only through bind, which confirms each argument is non-null
   * before calling this constructor.
   */
  private FragmentLastStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomConstraint, @NonNull ConstraintLayout cameraConstraint,
      @NonNull AppCompatImageView cameraImg, @NonNull AppCompatImageView cameraTickImg,
      @NonNull AppCompatImageView microImg, @NonNull ConstraintLayout microphoneConstraint,
      @NonNull AppCompatImageView microphoneTickImg, @NonNull ConstraintLayout nameConstraint,
      @NonNull AppCompatButton okBtn) {
    this.rootView = rootView;
    this.bottomConstraint = bottomConstraint;
    this.cameraConstraint = cameraConstraint;
    this.cameraImg = cameraImg;
    this.cameraTickImg = cameraTickImg;
    this.microImg = microImg;
    this.microphoneConstraint = microphoneConstraint;
    this.microphoneTickImg = microphoneTickImg;
    this.nameConstraint = nameConstraint;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLastStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLastStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off because an attaching inflate returns the parent, while bind needs the
    // inflated root. The same root is then added to the parent by hand when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_last_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLastStepBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by name.
    int id;
    // findViewById searches rootView and its descendants, so these views can sit at any depth in
    // the layout. The lookups run in declaration order, bottomConstraint first and okBtn last. If
    // cameraImg and okBtn are both absent, only cameraImg is reported, because the break happens
    // before okBtn's ID is assigned to id.
    missingId: {
      id = R.id.bottomConstraint;
      ConstraintLayout bottomConstraint = rootView.findViewById(id);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.cameraConstraint;
      ConstraintLayout cameraConstraint = rootView.findViewById(id);
      if (cameraConstraint == null) {
        break missingId;
      }

      id = R.id.cameraImg;
      AppCompatImageView cameraImg = rootView.findViewById(id);
      if (cameraImg == null) {
        break missingId;
      }

      id = R.id.cameraTickImg;
      AppCompatImageView cameraTickImg = rootView.findViewById(id);
      if (cameraTickImg == null) {
        break missingId;
      }

      id = R.id.microImg;
      AppCompatImageView microImg = rootView.findViewById(id);
      if (microImg == null) {
        break missingId;
      }

      id = R.id.microphoneConstraint;
      ConstraintLayout microphoneConstraint = rootView.findViewById(id);
      if (microphoneConstraint == null) {
        break missingId;
      }

      id = R.id.microphoneTickImg;
      AppCompatImageView microphoneTickImg = rootView.findViewById(id);
      if (microphoneTickImg == null) {
        break missingId;
      }

      id = R.id.nameConstraint;
      ConstraintLayout nameConstraint = rootView.findViewById(id);
      if (nameConstraint == null) {
        break missingId;
      }

      id = R.id.okBtn;
      AppCompatButton okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Otherwise a
      // ClassCastException is thrown here even though every child was found.
      return new FragmentLastStepBinding((ConstraintLayout) rootView, bottomConstraint,
          cameraConstraint, cameraImg, cameraTickImg, microImg, microphoneConstraint,
          microphoneTickImg, nameConstraint, okBtn);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: package:id/okBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
