/*
 * Binds the retry button and two text views of network_layout, whose root is a ConstraintLayout.
 * inflate produces the tree and hands it to bind. bind fetches the three children by id and either
 * returns a binding holding all of them or throws naming the first one missing.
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

public final class NetworkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat retryBtn;

  @NonNull
  public final AppCompatTextView subTxt;

  @NonNull
  public final AppCompatTextView titleTxt;

  private NetworkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat retryBtn, @NonNull AppCompatTextView subTxt,
      @NonNull AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.retryBtn = retryBtn;
    this.subTxt = subTxt;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the result has no parent and no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment is controlled solely by the flag below. A
    // supplied parent still shapes the layout parameters.
    View root = inflater.inflate(R.layout.network_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkLayoutBinding bind(@NonNull View rootView) {
    // The first view that cannot be found ends the lookup and its id is reported.
    int id;
    // A break leaves this block with id naming the absent view. If retryBtn and subTxt resolve but
    // titleTxt does not, the error names R.id.titleTxt.
    missingId: {
      id = R.id.retryBtn;
      LinearLayoutCompat retryBtn = rootView.findViewById(id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.subTxt;
      AppCompatTextView subTxt = rootView.findViewById(id);
      if (subTxt == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      AppCompatTextView titleTxt = rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new NetworkLayoutBinding((ConstraintLayout) rootView, retryBtn, subTxt, titleTxt);
    }
    // Runs only after a failed lookup and reports the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
