/*
 * Binds the dialog_win_lucky layout, a ConstraintLayout root holding finish, giftCount,
 * linearLayout2 and text, to final fields. inflate hands the inflated root to bind, which requires
 * all four IDs and the ConstraintLayout root and throws otherwise. The resulting object only holds
 * references and sets no text or listener.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class DialogWinLuckyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView finish;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView text;

  private DialogWinLuckyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView finish,
      @NonNull TextView giftCount, @NonNull LinearLayout linearLayout2, @NonNull TextView text) {
    this.rootView = rootView;
    this.finish = finish;
    this.giftCount = giftCount;
    this.linearLayout2 = linearLayout2;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWinLuckyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWinLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_win_lucky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWinLuckyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.finish;
      TextView finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.giftCount;
      TextView giftCount = rootView.findViewById(id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes all four lookups but fails this cast with
      // ClassCastException rather than with the missing-view error.
      return new DialogWinLuckyBinding((ConstraintLayout) rootView, finish, giftCount, linearLayout2,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
