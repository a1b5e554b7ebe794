/*
 * Binds the block layout: a ConstraintLayout root holding four text views, cancel, movetoblock,
 * report and turnOffNotify. The inflate overloads create the tree and pass it to bind. bind finds
 * the four children by id and throws a NullPointerException naming the first one it cannot find.
 * Every field of a returned instance therefore refers to a view inside this root.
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

public final class FragmentBlockLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView movetoblock;

  @NonNull
  public final AppCompatTextView report;

  @NonNull
  public final AppCompatTextView turnOffNotify;

  private FragmentBlockLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView movetoblock,
      @NonNull AppCompatTextView report, @NonNull AppCompatTextView turnOffNotify) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.movetoblock = movetoblock;
    this.report = report;
    this.turnOffNotify = turnOffNotify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no container, so the root is left detached and without
    // parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build LayoutParams. Adding the root to it is done by the
    // next step when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_block_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      // The lookups run in field order, and each one casts its result to AppCompatTextView on
      // assignment. A view of another class under one of these ids throws ClassCastException.
      AppCompatTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.movetoblock;
      AppCompatTextView movetoblock = rootView.findViewById(id);
      if (movetoblock == null) {
        break missingId;
      }

      id = R.id.report;
      AppCompatTextView report = rootView.findViewById(id);
      if (report == null) {
        break missingId;
      }

      id = R.id.turnOffNotify;
      AppCompatTextView turnOffNotify = rootView.findViewById(id);
      if (turnOffNotify == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast.
      return new FragmentBlockLayoutBinding((ConstraintLayout) rootView, cancel, movetoblock,
          report, turnOffNotify);
    }
    // The message carries the resource name of whichever id broke out of the block. For example,
    // if report is missing, later ids such as turnOffNotify are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
