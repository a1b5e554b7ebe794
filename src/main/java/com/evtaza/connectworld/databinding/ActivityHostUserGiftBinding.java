/*
 * Holds typed references into the host user gift screen layout: the root ConstraintLayout, two
 * Guidelines, header and name text, an image, a gift RecyclerView and two containers. inflate
 * builds the tree without letting the inflater attach it, then calls bind. bind resolves all nine
 * children in a fixed order and either constructs the binding or throws, naming the first absent
 * id. The fields are final, so a binding stays tied to the one inflated tree it was built from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class ActivityHostUserGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * Guidelines are invisible layout helpers, yet bind still requires both. Removing one from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final AppCompatTextView headTxt;

  @NonNull
  public final AppCompatImageView hostUserGiftImg;

  @NonNull
  public final AppCompatTextView hostUserGiftName;

  @NonNull
  public final RecyclerView hostUserGiftRecycler;

  @NonNull
  public final ConstraintLayout nameConstraint;

  @NonNull
  public final ConstraintLayout recyclerConstraint;

  /**
   * Private; bind is the only caller and passes only views it has confirmed are non-null.
   */
  private ActivityHostUserGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull Guideline guideLeft,
      @NonNull Guideline guideRight, @NonNull AppCompatTextView headTxt,
      @NonNull AppCompatImageView hostUserGiftImg, @NonNull AppCompatTextView hostUserGiftName,
      @NonNull RecyclerView hostUserGiftRecycler, @NonNull ConstraintLayout nameConstraint,
      @NonNull ConstraintLayout recyclerConstraint) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.headTxt = headTxt;
    this.hostUserGiftImg = hostUserGiftImg;
    this.hostUserGiftName = hostUserGiftName;
    this.hostUserGiftRecycler = hostUserGiftRecycler;
    this.nameConstraint = nameConstraint;
    this.recyclerConstraint = recyclerConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostUserGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostUserGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the parent only provides layout params. When
    // attachToParent is true the view is added on the next line, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_host_user_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostUserGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labelled block: the first null lookup breaks to the throw with id unchanged. For example, if
    // guideLeft is found but guideRight is not, id is R.id.guideRight at the break and the later
    // lookups are skipped.
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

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

      id = R.id.headTxt;
      AppCompatTextView headTxt = rootView.findViewById(id);
      if (headTxt == null) {
        break missingId;
      }

      id = R.id.hostUserGiftImg;
      AppCompatImageView hostUserGiftImg = rootView.findViewById(id);
      if (hostUserGiftImg == null) {
        break missingId;
      }

      id = R.id.hostUserGiftName;
      AppCompatTextView hostUserGiftName = rootView.findViewById(id);
      if (hostUserGiftName == null) {
        break missingId;
      }

      id = R.id.hostUserGiftRecycler;
      RecyclerView hostUserGiftRecycler = rootView.findViewById(id);
      if (hostUserGiftRecycler == null) {
        break missingId;
      }

      id = R.id.nameConstraint;
      ConstraintLayout nameConstraint = rootView.findViewById(id);
      if (nameConstraint == null) {
        break missingId;
      }

      id = R.id.recyclerConstraint;
      ConstraintLayout recyclerConstraint = rootView.findViewById(id);
      if (recyclerConstraint == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded. The cast still fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ActivityHostUserGiftBinding((ConstraintLayout) rootView, backBtn, guideLeft,
          guideRight, headTxt, hostUserGiftImg, hostUserGiftName, hostUserGiftRecycler,
          nameConstraint, recyclerConstraint);
    }
    // Resolves the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
