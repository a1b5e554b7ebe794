/*
 * Binds the adapter_total_coin layout, whose LinearLayout root also serves as mainLayout, plus one
 * TextView, tvTotalCoin. inflate inflates the layout and hands the root to bind, which checks for
 * the TextView and throws NullPointerException naming its ID if it is absent.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class AdapterTotalCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvTotalCoin;

  private AdapterTotalCoinBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout,
      @NonNull TextView tvTotalCoin) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.tvTotalCoin = tvTotalCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTotalCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTotalCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, never by the inflater, so bind always receives the
    // inflated root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_total_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTotalCoinBinding bind(@NonNull View rootView) {
    // rootView and mainLayout are the same object. This cast runs before any lookup, so a root
    // that is not a LinearLayout fails with ClassCastException first.
    LinearLayout mainLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_TotalCoin;
      TextView tvTotalCoin = rootView.findViewById(id);
      if (tvTotalCoin == null) {
        break missingId;
      }

      return new AdapterTotalCoinBinding((LinearLayout) rootView, mainLayout, tvTotalCoin);
    }
    // This is reached only when tv_TotalCoin is absent, the sole ID that can be reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
