/*
 * Binds the fragment_new_payment_dialog layout, giving typed access to its root ConstraintLayout
 * and three named children. inflate builds the tree and passes its root to bind. bind looks up
 * mainConstraint, mainLinear and titleTxt in that order and throws on the first one missing, so an
 * instance exists only when all three were found.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class FragmentNewPaymentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final LinearLayoutCompat mainLinear;

  @NonNull
  public final AppCompatTextView titleTxt;

  private FragmentNewPaymentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainConstraint, @NonNull LinearLayoutCompat mainLinear,
      @NonNull AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.mainConstraint = mainConstraint;
    this.mainLinear = mainLinear;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than the parent, so bind
    // searches the right tree. Attaching happens afterwards through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_payment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPaymentDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This id is read from com.figure.livefriends.R rather than from this package's R, so both
      // the lookup and any error message follow that class's value.
      id = com.figure.livefriends.R.id.mainConstraint;
      ConstraintLayout mainConstraint = rootView.findViewById(id);
      if (mainConstraint == null) {
        break missingId;
      }

      id = R.id.mainLinear;
      LinearLayoutCompat mainLinear = rootView.findViewById(id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      AppCompatTextView titleTxt = rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      return new FragmentNewPaymentDialogBinding((ConstraintLayout) rootView, mainConstraint,
          mainLinear, titleTxt);
    }
    // Reached only through a break. getResourceName turns the last recorded id into its readable
    // package:type/entry form for the message, and throws Resources.NotFoundException instead if
    // the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
