/*
 * Binds the views of R.layout.live_call_request_layout into typed final fields, including a
 * CircleImageView from the de.hdodenhof library. inflate inflates the layout, optionally attaches
 * it, and passes it to bind, which can also be called directly. bind looks up eight child views by
 * id in order and then reuses the root itself as liveRequestLayout. It throws NullPointerException
 * naming the first id it cannot find. The instance therefore has two references to the root:
 * getRoot and the liveRequestLayout field return the same object.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveCallRequestLayoutBinding implements ViewBinding {
  /**
   * Private root reference exposed through getRoot; the same object is also stored in
   * liveRequestLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imageConstraint;

  @NonNull
  public final ConstraintLayout incomeConstraint;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final AppCompatImageView liveCallRequestAccept;

  @NonNull
  public final AppCompatTextView liveCallRequestCallRate;

  @NonNull
  public final AppCompatImageView liveCallRequestDecline;

  @NonNull
  public final CircleImageView liveCallRequestImg;

  @NonNull
  public final AppCompatTextView liveCallRequestName;

  /**
   * Not looked up by id; bind fills it with the root view, so any change made through this field
   * also affects getRoot().
   */
  @NonNull
  public final ConstraintLayout liveRequestLayout;

  /**
   * Private, so instances are created only by bind, once every lookup has succeeded.
   */
  private LiveCallRequestLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageConstraint, @NonNull ConstraintLayout incomeConstraint,
      @NonNull LinearLayout linearLayout2, @NonNull AppCompatImageView liveCallRequestAccept,
      @NonNull AppCompatTextView liveCallRequestCallRate,
      @NonNull AppCompatImageView liveCallRequestDecline, @NonNull CircleImageView liveCallRequestImg,
      @NonNull AppCompatTextView liveCallRequestName,
      @NonNull ConstraintLayout liveRequestLayout) {
    this.rootView = rootView;
    this.imageConstraint = imageConstraint;
    this.incomeConstraint = incomeConstraint;
    this.linearLayout2 = linearLayout2;
    this.liveCallRequestAccept = liveCallRequestAccept;
    this.liveCallRequestCallRate = liveCallRequestCallRate;
    this.liveCallRequestDecline = liveCallRequestDecline;
    this.liveCallRequestImg = liveCallRequestImg;
    this.liveCallRequestName = liveCallRequestName;
    this.liveRequestLayout = liveRequestLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCallRequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCallRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot is false, and the attach step below stays
    // optional.
    View root = inflater.inflate(R.layout.live_call_request_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static LiveCallRequestLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A null lookup breaks out of the labeled block with id holding that lookup's id, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.imageConstraint;
      ConstraintLayout imageConstraint = rootView.findViewById(id);
      if (imageConstraint == null) {
        break missingId;
      }

      id = R.id.incomeConstraint;
      ConstraintLayout incomeConstraint = rootView.findViewById(id);
      if (incomeConstraint == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The resource ids mix underscores and camel case, e.g. live_call_requestAccept becomes the
      // field liveCallRequestAccept, so an id rename needs the matching line here updated.
      id = R.id.live_call_requestAccept;
      AppCompatImageView liveCallRequestAccept = rootView.findViewById(id);
      if (liveCallRequestAccept == null) {
        break missingId;
      }

      id = R.id.live_call_requestCallRate;
      AppCompatTextView liveCallRequestCallRate = rootView.findViewById(id);
      if (liveCallRequestCallRate == null) {
        break missingId;
      }

      id = R.id.live_call_requestDecline;
      AppCompatImageView liveCallRequestDecline = rootView.findViewById(id);
      if (liveCallRequestDecline == null) {
        break missingId;
      }

      id = R.id.live_call_requestImg;
      // CircleImageView is looked up and required exactly like the plain image views.
      CircleImageView liveCallRequestImg = rootView.findViewById(id);
      if (liveCallRequestImg == null) {
        break missingId;
      }

      id = R.id.live_call_requestName;
      AppCompatTextView liveCallRequestName = rootView.findViewById(id);
      if (liveCallRequestName == null) {
        break missingId;
      }

      // The root view doubles as the request layout.
      ConstraintLayout liveRequestLayout = (ConstraintLayout) rootView;

      return new LiveCallRequestLayoutBinding((ConstraintLayout) rootView, imageConstraint,
          incomeConstraint, linearLayout2, liveCallRequestAccept, liveCallRequestCallRate,
          liveCallRequestDecline, liveCallRequestImg, liveCallRequestName, liveRequestLayout);
    }
    // Resolves the failed id to its resource name. For example, if live_call_requestName is
    // absent, the eighth lookup breaks out and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
