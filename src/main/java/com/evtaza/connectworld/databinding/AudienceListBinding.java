/*
 * Binds the audience_list layout: a ConstraintLayout root holding a close button, a count text and
 * its container, a further count TextView and a RecyclerView. The root itself is exposed twice,
 * through getRoot and as audienceConstraint. inflate passes the freshly inflated root to bind.
 * bind resolves the five children by ID and either returns a binding whose fields are all non-null
 * or throws NullPointerException with the resource name of the first missing ID.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class AudienceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView audienceCloseBtn;

  @NonNull
  public final ConstraintLayout audienceConstraint;

  @NonNull
  public final AppCompatTextView audienceCount;

  @NonNull
  public final LinearLayoutCompat audienceCountLyt;

  @NonNull
  public final TextView moreUserCountText;

  @NonNull
  public final RecyclerView singleLiveAudienceRecyclerView;

  private AudienceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView audienceCloseBtn,
      @NonNull ConstraintLayout audienceConstraint, @NonNull AppCompatTextView audienceCount,
      @NonNull LinearLayoutCompat audienceCountLyt, @NonNull TextView moreUserCountText,
      @NonNull RecyclerView singleLiveAudienceRecyclerView) {
    this.rootView = rootView;
    this.audienceCloseBtn = audienceCloseBtn;
    this.audienceConstraint = audienceConstraint;
    this.audienceCount = audienceCount;
    this.audienceCountLyt = audienceCountLyt;
    this.moreUserCountText = moreUserCountText;
    this.singleLiveAudienceRecyclerView = singleLiveAudienceRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudienceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned View the layout root. If attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.audience_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudienceListBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    // Lookups run in field order and stop at the first null, so at most one missing ID is ever
    // reported.
    missingId: {
      id = R.id.audienceCloseBtn;
      AppCompatImageView audienceCloseBtn = rootView.findViewById(id);
      if (audienceCloseBtn == null) {
        break missingId;
      }

      // audienceConstraint is the root itself rather than a looked-up child, so it needs no null
      // check. The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after audienceCloseBtn was found.
      ConstraintLayout audienceConstraint = (ConstraintLayout) rootView;

      id = R.id.audienceCount;
      AppCompatTextView audienceCount = rootView.findViewById(id);
      if (audienceCount == null) {
        break missingId;
      }

      id = R.id.audienceCountLyt;
      LinearLayoutCompat audienceCountLyt = rootView.findViewById(id);
      if (audienceCountLyt == null) {
        break missingId;
      }

      id = R.id.moreUserCountText;
      TextView moreUserCountText = rootView.findViewById(id);
      if (moreUserCountText == null) {
        break missingId;
      }

      // The field name differs from the XML id single_live_audienceRecyclerView, and an error
      // message would show the XML form.
      id = R.id.single_live_audienceRecyclerView;
      RecyclerView singleLiveAudienceRecyclerView = rootView.findViewById(id);
      if (singleLiveAudienceRecyclerView == null) {
        break missingId;
      }

      return new AudienceListBinding((ConstraintLayout) rootView, audienceCloseBtn,
          audienceConstraint, audienceCount, audienceCountLyt, moreUserCountText,
          singleLiveAudienceRecyclerView);
    }
    // id holds whichever of the five child lookups failed. The root is never reported here because
    // it is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
