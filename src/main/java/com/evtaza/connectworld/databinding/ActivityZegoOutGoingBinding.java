/*
 * Wraps the inflated activity_zego_out_going layout. It holds the layout's ConstraintLayout root
 * and eleven typed child view references, so callers read fields instead of repeating lookups. An
 * instance comes either from inflate, which inflates the layout and delegates to bind, or from
 * passing an already inflated view straight to bind. bind resolves every child by ID before the
 * private constructor runs, so a built instance never holds a null field. If any child is absent,
 * the whole bind fails with a NullPointerException naming that ID.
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
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityZegoOutGoingBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout, and it is reachable from
   * outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView outGoingBackImg;

  @NonNull
  public final ConstraintLayout outGoingConstraintName;

  @NonNull
  public final ConstraintLayout outGoingConstraintOnline;

  @NonNull
  public final ConstraintLayout outGoingContainer;

  @NonNull
  public final AppCompatImageView outGoingImgCancel;

  @NonNull
  public final CircleImageView outGoingImgProfile;

  @NonNull
  public final LinearLayoutCompat outGoingLayoutBottom;

  @NonNull
  public final AppCompatTextView outGoingTxtCallRate;

  @NonNull
  public final AppCompatTextView outGoingTxtCallStatus;

  @NonNull
  public final AppCompatTextView outGoingTxtCallerName;

  @NonNull
  public final LinearLayoutCompat outGoingViewVideoCallCancel;

  private ActivityZegoOutGoingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView outGoingBackImg,
      @NonNull ConstraintLayout outGoingConstraintName,
      @NonNull ConstraintLayout outGoingConstraintOnline,
      @NonNull ConstraintLayout outGoingContainer, @NonNull AppCompatImageView outGoingImgCancel,
      @NonNull CircleImageView outGoingImgProfile,
      @NonNull LinearLayoutCompat outGoingLayoutBottom,
      @NonNull AppCompatTextView outGoingTxtCallRate,
      @NonNull AppCompatTextView outGoingTxtCallStatus,
      @NonNull AppCompatTextView outGoingTxtCallerName,
      @NonNull LinearLayoutCompat outGoingViewVideoCallCancel) {
    this.rootView = rootView;
    this.outGoingBackImg = outGoingBackImg;
    this.outGoingConstraintName = outGoingConstraintName;
    this.outGoingConstraintOnline = outGoingConstraintOnline;
    this.outGoingContainer = outGoingContainer;
    this.outGoingImgCancel = outGoingImgCancel;
    this.outGoingImgProfile = outGoingImgProfile;
    this.outGoingLayoutBottom = outGoingLayoutBottom;
    this.outGoingTxtCallRate = outGoingTxtCallRate;
    this.outGoingTxtCallStatus = outGoingTxtCallStatus;
    this.outGoingTxtCallerName = outGoingTxtCallerName;
    this.outGoingViewVideoCallCancel = outGoingViewVideoCallCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, and
   * attachToParent is false, so no parent is touched.
   */
  @NonNull
  public static ActivityZegoOutGoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZegoOutGoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false and uses parent only to build LayoutParams.
    // Attaching is done separately below, so bind receives the layout root rather than the parent
    // that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_zego_out_going, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityZegoOutGoingBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the ID just tried,
    // which skips the return. A full pass returns the binding from inside the block.
    missingId: {
      // For example, if outGoingBackImg is found but outGoingConstraintName is not, id stays
      // R.id.outGoingConstraintName and the later nine lookups never run.
      id = R.id.outGoingBackImg;
      AppCompatImageView outGoingBackImg = rootView.findViewById(id);
      if (outGoingBackImg == null) {
        break missingId;
      }

      id = R.id.outGoingConstraintName;
      ConstraintLayout outGoingConstraintName = rootView.findViewById(id);
      if (outGoingConstraintName == null) {
        break missingId;
      }

      id = R.id.outGoingConstraintOnline;
      ConstraintLayout outGoingConstraintOnline = rootView.findViewById(id);
      if (outGoingConstraintOnline == null) {
        break missingId;
      }

      id = R.id.outGoingContainer;
      ConstraintLayout outGoingContainer = rootView.findViewById(id);
      if (outGoingContainer == null) {
        break missingId;
      }

      id = R.id.outGoingImgCancel;
      AppCompatImageView outGoingImgCancel = rootView.findViewById(id);
      if (outGoingImgCancel == null) {
        break missingId;
      }

      id = R.id.outGoingImgProfile;
      CircleImageView outGoingImgProfile = rootView.findViewById(id);
      if (outGoingImgProfile == null) {
        break missingId;
      }

      id = R.id.outGoingLayoutBottom;
      LinearLayoutCompat outGoingLayoutBottom = rootView.findViewById(id);
      if (outGoingLayoutBottom == null) {
        break missingId;
      }

      id = R.id.outGoingTxtCallRate;
      AppCompatTextView outGoingTxtCallRate = rootView.findViewById(id);
      if (outGoingTxtCallRate == null) {
        break missingId;
      }

      id = R.id.outGoingTxtCallStatus;
      AppCompatTextView outGoingTxtCallStatus = rootView.findViewById(id);
      if (outGoingTxtCallStatus == null) {
        break missingId;
      }

      id = R.id.outGoingTxtCallerName;
      AppCompatTextView outGoingTxtCallerName = rootView.findViewById(id);
      if (outGoingTxtCallerName == null) {
        break missingId;
      }

      id = R.id.outGoingViewVideoCallCancel;
      LinearLayoutCompat outGoingViewVideoCallCancel = rootView.findViewById(id);
      if (outGoingViewVideoCallCancel == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new ActivityZegoOutGoingBinding((ConstraintLayout) rootView, outGoingBackImg,
          outGoingConstraintName, outGoingConstraintOnline, outGoingContainer, outGoingImgCancel,
          outGoingImgProfile, outGoingLayoutBottom, outGoingTxtCallRate, outGoingTxtCallStatus,
          outGoingTxtCallerName, outGoingViewVideoCallCancel);
    }
    // This is reached only via break. getResourceName turns the numeric id into its
    // package:type/entry name for the message. The local String reuses the label's name, which
    // Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
