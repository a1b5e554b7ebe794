/*
 * Binds the fake_call_layout hierarchy, whose root is a CardView, to typed fields for its image,
 * name, bio, accept and end buttons, and the containers and guidelines around them. inflate
 * inflates the layout and passes the root to bind. bind fetches the eleven children by ID, takes
 * the root itself as fakeConstraint, and only then runs the private constructor. An absent ID or a
 * root of another type stops bind with an exception, so a returned binding always has every field
 * set.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class FakeCallLayoutBinding implements ViewBinding {
  /**
   * The CardView root handed to bind; getRoot returns it, and fakeConstraint refers to the same
   * object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat buttonLinear;

  @NonNull
  public final AppCompatButton fakeCallAcceptBtn;

  @NonNull
  public final AppCompatTextView fakeCallBio;

  @NonNull
  public final AppCompatButton fakeCallEndBtn;

  @NonNull
  public final AppCompatImageView fakeCallImg;

  @NonNull
  public final AppCompatTextView fakeCallName;

  /**
   * Same object as the root: bind fills it by cast, not by findViewById, so it is never the nested
   * imageLinear card even though both are CardViews.
   */
  @NonNull
  public final CardView fakeConstraint;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  /**
   * A CardView inside the root, found by ID; it is a different object from fakeConstraint.
   */
  @NonNull
  public final CardView imageLinear;

  @NonNull
  public final LinearLayoutCompat nameLinear;

  @NonNull
  public final ConstraintLayout topConstraint;

  private FakeCallLayoutBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat buttonLinear, @NonNull AppCompatButton fakeCallAcceptBtn,
      @NonNull AppCompatTextView fakeCallBio, @NonNull AppCompatButton fakeCallEndBtn,
      @NonNull AppCompatImageView fakeCallImg, @NonNull AppCompatTextView fakeCallName,
      @NonNull CardView fakeConstraint, @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull CardView imageLinear, @NonNull LinearLayoutCompat nameLinear,
      @NonNull ConstraintLayout topConstraint) {
    this.rootView = rootView;
    this.buttonLinear = buttonLinear;
    this.fakeCallAcceptBtn = fakeCallAcceptBtn;
    this.fakeCallBio = fakeCallBio;
    this.fakeCallEndBtn = fakeCallEndBtn;
    this.fakeCallImg = fakeCallImg;
    this.fakeCallName = fakeCallName;
    this.fakeConstraint = fakeConstraint;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.imageLinear = imageLinear;
    this.nameLinear = nameLinear;
    this.topConstraint = topConstraint;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the CardView root; passing true would
    // return parent instead, and bind would search and cast the parent.
    View root = inflater.inflate(R.layout.fake_call_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeCallLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonLinear;
      LinearLayoutCompat buttonLinear = rootView.findViewById(id);
      if (buttonLinear == null) {
        break missingId;
      }

      id = R.id.fakeCallAcceptBtn;
      AppCompatButton fakeCallAcceptBtn = rootView.findViewById(id);
      if (fakeCallAcceptBtn == null) {
        break missingId;
      }

      id = R.id.fakeCallBio;
      AppCompatTextView fakeCallBio = rootView.findViewById(id);
      if (fakeCallBio == null) {
        break missingId;
      }

      id = R.id.fakeCallEndBtn;
      AppCompatButton fakeCallEndBtn = rootView.findViewById(id);
      if (fakeCallEndBtn == null) {
        break missingId;
      }

      id = R.id.fakeCallImg;
      AppCompatImageView fakeCallImg = rootView.findViewById(id);
      if (fakeCallImg == null) {
        break missingId;
      }

      id = R.id.fakeCallName;
      AppCompatTextView fakeCallName = rootView.findViewById(id);
      if (fakeCallName == null) {
        break missingId;
      }

      // The cast happens mid-sequence: if the root is not a CardView, ClassCastException is thrown
      // here, after the first six IDs were found and before guideLeft is looked up.
      CardView fakeConstraint = (CardView) rootView;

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

      id = R.id.imageLinear;
      CardView imageLinear = rootView.findViewById(id);
      if (imageLinear == null) {
        break missingId;
      }

      id = R.id.nameLinear;
      LinearLayoutCompat nameLinear = rootView.findViewById(id);
      if (nameLinear == null) {
        break missingId;
      }

      id = R.id.topConstraint;
      ConstraintLayout topConstraint = rootView.findViewById(id);
      if (topConstraint == null) {
        break missingId;
      }

      // Reached only after every ID lookup succeeded; the root is cast again for the private
      // rootView field.
      return new FakeCallLayoutBinding((CardView) rootView, buttonLinear, fakeCallAcceptBtn,
          fakeCallBio, fakeCallEndBtn, fakeCallImg, fakeCallName, fakeConstraint, guideLeft,
          guideRight, imageLinear, nameLinear, topConstraint);
    }
    // Names the first missing ID, for example one ending in id/fakeCallEndBtn when that button is
    // absent, and throws NullPointerException so no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
