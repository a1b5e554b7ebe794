/*
 * Wraps the three text views of the fragment_switch_live_dialog layout, the two buttons and the
 * title, in typed fields. inflate builds the tree and hands it to bind, which looks the views up
 * in order and throws on the first missing one. bind expects the root to be a ConstraintLayout.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class FragmentSwitchLiveDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView switchLiveCancelBtn;

  @NonNull
  public final AppCompatTextView switchLiveConfirmlBtn;

  @NonNull
  public final AppCompatTextView titleTxt;

  /**
   * Private, so instances only come from bind after every view has been found.
   */
  private FragmentSwitchLiveDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView switchLiveCancelBtn,
      @NonNull AppCompatTextView switchLiveConfirmlBtn, @NonNull AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.switchLiveCancelBtn = switchLiveCancelBtn;
    this.switchLiveConfirmlBtn = switchLiveConfirmlBtn;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchLiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchLiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent supplies layout parameters without attaching; attachment happens only
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_switch_live_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchLiveDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Every break lands on the throw after this block; only a complete set of views reaches the
    // return.
    missingId: {
      id = R.id.switchLiveCancelBtn;
      AppCompatTextView switchLiveCancelBtn = rootView.findViewById(R.id.switchLiveCancelBtn);
      if (switchLiveCancelBtn == null) {
        break missingId;
      }

      id = R.id.switchLiveConfirmlBtn;
      AppCompatTextView switchLiveConfirmlBtn = rootView.findViewById(R.id.switchLiveConfirmlBtn);
      if (switchLiveConfirmlBtn == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      AppCompatTextView titleTxt = rootView.findViewById(R.id.titleTxt);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise
      // ClassCastException.
      return new FragmentSwitchLiveDialogBinding((ConstraintLayout) rootView, switchLiveCancelBtn,
          switchLiveConfirmlBtn, titleTxt);
    }
    // id names whichever of the three lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
