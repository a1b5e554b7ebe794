/*
 * Binds the card success layout. inflate creates the hierarchy and hands it to bind, which finds
 * the card, close button and cost text by ID and stores them in final fields. bind throws a
 * NullPointerException naming the first ID it cannot find, and the root must be a ConstraintLayout
 * for the cast to succeed.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class CardSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final AppCompatButton dialogCloseBtn;

  @NonNull
  public final TextView dialogScartchSaveCostTxt;

  private CardSuccessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView2, @NonNull AppCompatButton dialogCloseBtn,
      @NonNull TextView dialogScartchSaveCostTxt) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogScartchSaveCostTxt = dialogScartchSaveCostTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens below, so
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.card_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSuccessLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, on a break, it still holds the ID that was not found.
    // Lookups run cardView2, then dialogCloseBtn, then dialogScartchSaveCostTxt, and the first
    // miss ends the search.
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.dialog_closeBtn;
      AppCompatButton dialogCloseBtn = rootView.findViewById(id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialog_scartch_saveCostTxt;
      TextView dialogScartchSaveCostTxt = rootView.findViewById(id);
      if (dialogScartchSaveCostTxt == null) {
        break missingId;
      }

      return new CardSuccessLayoutBinding((ConstraintLayout) rootView, cardView2, dialogCloseBtn,
          dialogScartchSaveCostTxt);
    }
    // Reached only by a break; the numeric id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
