/*
 * Binds the share dialog layout's label, inner ConstraintLayout and RecyclerView to public fields.
 * The inflate methods create the view tree and pass it to bind. bind finds the three views by id
 * in order and either builds the binding or throws naming the first absent one.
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

public final class FragmentShareDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView availableCardTxt;

  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final RecyclerView shareRecycler;

  private FragmentShareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView availableCardTxt, @NonNull ConstraintLayout mainConstraint,
      @NonNull RecyclerView shareRecycler) {
    this.rootView = rootView;
    this.availableCardTxt = availableCardTxt;
    this.mainConstraint = mainConstraint;
    this.shareRecycler = shareRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place getRoot into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the optional addView below is the only attach step; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.availableCardTxt;
      AppCompatTextView availableCardTxt = rootView.findViewById(id);
      if (availableCardTxt == null) {
        break missingId;
      }

      // This id comes from a different package's R class than the other two lookups. findViewById
      // compares only the integer, so the view is found only if a child carries that same numeric
      // id.
      id = com.figure.livefriends.R.id.mainConstraint;
      ConstraintLayout mainConstraint = rootView.findViewById(id);
      if (mainConstraint == null) {
        break missingId;
      }

      id = R.id.shareRecycler;
      RecyclerView shareRecycler = rootView.findViewById(id);
      if (shareRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound view is not a ConstraintLayout, even
      // after all three lookups succeeded.
      return new FragmentShareDialogBinding((ConstraintLayout) rootView, availableCardTxt,
          mainConstraint, shareRecycler);
    }
    // id still holds the last id tried, so the message names whichever of the three lookups
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
