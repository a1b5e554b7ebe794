/*
 * Binds the trimmer layout, a FrameLayout holding a DeepVideoTrimmer timeline and a text view for
 * a cropping message. inflate builds the tree and passes it to bind, which resolves the two
 * children in order and throws, naming the first one that is absent.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.videotrimandcompression.DeepVideoTrimmer;

public final class ActivityTrimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field is typed as DeepVideoTrimmer, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DeepVideoTrimmer timeLine;

  @NonNull
  public final TextView tvCroppingMessage;

  private ActivityTrimmerBinding(@NonNull FrameLayout rootView,
      @NonNull DeepVideoTrimmer timeLine, @NonNull TextView tvCroppingMessage) {
    this.rootView = rootView;
    this.timeLine = timeLine;
    this.tvCroppingMessage = tvCroppingMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout itself; attaching, when asked
    // for, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_trimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrimmerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.timeLine;
      DeepVideoTrimmer timeLine = rootView.findViewById(R.id.timeLine);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.tvCroppingMessage;
      TextView tvCroppingMessage = rootView.findViewById(R.id.tvCroppingMessage);
      if (tvCroppingMessage == null) {
        break missingId;
      }

      // Both children were found; the cast requires the layout root to be a FrameLayout.
      return new ActivityTrimmerBinding((FrameLayout) rootView, timeLine, tvCroppingMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
