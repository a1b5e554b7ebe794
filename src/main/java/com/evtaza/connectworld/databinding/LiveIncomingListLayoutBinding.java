/*
 * Binds live_incoming_list_layout, whose ConstraintLayout root holds a header layout, title and
 * count text views, a close button, a RecyclerView and more nested layouts. bind resolves seven
 * children by ID, uses the root for the incomingConstraint field, and passes everything to the
 * private constructor. inflate always ends in bind, so either every reference is set or an
 * exception names the first missing ID.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class LiveIncomingListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headConstraint;

  @NonNull
  public final ConstraintLayout incomingConstraint;

  @NonNull
  public final AppCompatTextView liveCallCountTxt;

  @NonNull
  public final ConstraintLayout liveCallListConstraint;

  @NonNull
  public final AppCompatTextView liveCallTitleTxt;

  @NonNull
  public final AppCompatImageView liveIncomingCloseBtn;

  @NonNull
  public final RecyclerView liveIncomingRecyclerView;

  @NonNull
  public final ConstraintLayout liveShowTxtConstraint;

  private LiveIncomingListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headConstraint, @NonNull ConstraintLayout incomingConstraint,
      @NonNull AppCompatTextView liveCallCountTxt,
      @NonNull ConstraintLayout liveCallListConstraint, @NonNull AppCompatTextView liveCallTitleTxt,
      @NonNull AppCompatImageView liveIncomingCloseBtn,
      @NonNull RecyclerView liveIncomingRecyclerView,
      @NonNull ConstraintLayout liveShowTxtConstraint) {
    this.rootView = rootView;
    this.headConstraint = headConstraint;
    this.incomingConstraint = incomingConstraint;
    this.liveCallCountTxt = liveCallCountTxt;
    this.liveCallListConstraint = liveCallListConstraint;
    this.liveCallTitleTxt = liveCallTitleTxt;
    this.liveIncomingCloseBtn = liveIncomingCloseBtn;
    this.liveIncomingRecyclerView = liveIncomingRecyclerView;
    this.liveShowTxtConstraint = liveShowTxtConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveIncomingListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveIncomingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, never by the inflater. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.live_incoming_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveIncomingListLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.headConstraint;
      ConstraintLayout headConstraint = (ConstraintLayout) rootView.findViewById(id);
      if (headConstraint == null) {
        break missingId;
      }

      // Uses the root instead of searching, so id keeps the value of R.id.headConstraint. If the
      // root is not a ConstraintLayout, this line throws a ClassCastException rather than the
      // missing-view exception.
      ConstraintLayout incomingConstraint = (ConstraintLayout) rootView;

      // From here on the R.id names use underscores, so search the layout XML for
      // live_call_countTxt rather than the field name liveCallCountTxt.
      id = R.id.live_call_countTxt;
      AppCompatTextView liveCallCountTxt = (AppCompatTextView) rootView.findViewById(id);
      if (liveCallCountTxt == null) {
        break missingId;
      }

      id = R.id.live_call_listConstraint;
      ConstraintLayout liveCallListConstraint = (ConstraintLayout) rootView.findViewById(id);
      if (liveCallListConstraint == null) {
        break missingId;
      }

      id = R.id.live_call_titleTxt;
      AppCompatTextView liveCallTitleTxt = (AppCompatTextView) rootView.findViewById(id);
      if (liveCallTitleTxt == null) {
        break missingId;
      }

      id = R.id.live_incoming_closeBtn;
      AppCompatImageView liveIncomingCloseBtn = (AppCompatImageView) rootView.findViewById(id);
      if (liveIncomingCloseBtn == null) {
        break missingId;
      }

      id = R.id.live_incoming_recyclerView;
      // The cast requires a RecyclerView, or a subclass of it, at this ID.
      RecyclerView liveIncomingRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (liveIncomingRecyclerView == null) {
        break missingId;
      }

      id = R.id.live_showTxtConstraint;
      ConstraintLayout liveShowTxtConstraint = (ConstraintLayout) rootView.findViewById(id);
      if (liveShowTxtConstraint == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and incomingConstraint hold one
      // object.
      return new LiveIncomingListLayoutBinding((ConstraintLayout) rootView, headConstraint,
          incomingConstraint, liveCallCountTxt, liveCallListConstraint, liveCallTitleTxt,
          liveIncomingCloseBtn, liveIncomingRecyclerView, liveShowTxtConstraint);
    }
    // getResourceName returns the package:type/entry form. A missing list would produce a message
    // ending in ":id/live_incoming_recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
