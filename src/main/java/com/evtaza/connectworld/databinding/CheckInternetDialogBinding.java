/*
 * Binds the check internet dialog layout, whose root is a CardView holding a linear container and
 * a retry card. inflate builds the tree and passes it to bind, which finds both children by ID and
 * returns them. It throws a NullPointerException naming the first missing ID, and a non-CardView
 * root fails at the cast.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class CheckInternetDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat mainLinear;

  @NonNull
  public final CardView retryBtn;

  private CheckInternetDialogBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat mainLinear, @NonNull CardView retryBtn) {
    this.rootView = rootView;
    this.mainLinear = mainLinear;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInternetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInternetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so a null parent is only valid with false.
    View root = inflater.inflate(R.layout.check_internet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInternetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run mainLinear then retryBtn, each setting id first, so on a break id names the
    // first view absent.
    missingId: {
      id = R.id.mainLinear;
      LinearLayoutCompat mainLinear = rootView.findViewById(id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      CardView retryBtn = rootView.findViewById(id);
      if (retryBtn == null) {
        break missingId;
      }

      // retryBtn is typed as a CardView, so click handling attaches to the card itself rather than
      // to a Button.
      return new CheckInternetDialogBinding((CardView) rootView, mainLinear, retryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
