/*
 * Wraps the title, message, divider, text area and two button texts of the live_room_dialog
 * layout. inflate creates the tree and delegates to bind, which finds each required view by id in
 * a fixed order. bind either returns an instance holding all of them or throws on the first one
 * that is absent. getRoot returns the enclosing RelativeLayout so callers can use it as the
 * content of a dialog or container.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class LiveRoomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dialogDivider;

  @NonNull
  public final AppCompatTextView dialogMessage;

  @NonNull
  public final AppCompatTextView dialogNegativeButton;

  @NonNull
  public final AppCompatTextView dialogPositiveButton;

  @NonNull
  public final LinearLayout dialogTextArea;

  @NonNull
  public final AppCompatTextView dialogTitle;

  /**
   * Only bind calls this constructor, after confirming that all six child views exist.
   */
  private LiveRoomDialogBinding(@NonNull RelativeLayout rootView, @NonNull View dialogDivider,
      @NonNull AppCompatTextView dialogMessage, @NonNull AppCompatTextView dialogNegativeButton,
      @NonNull AppCompatTextView dialogPositiveButton, @NonNull LinearLayout dialogTextArea,
      @NonNull AppCompatTextView dialogTitle) {
    this.rootView = rootView;
    this.dialogDivider = dialogDivider;
    this.dialogMessage = dialogMessage;
    this.dialogNegativeButton = dialogNegativeButton;
    this.dialogPositiveButton = dialogPositiveButton;
    this.dialogTextArea = dialogTextArea;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a standalone tree with no parent, suited to use as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters, but false defers attaching. That lets the
    // explicit addView below run only when requested.
    View root = inflater.inflate(R.layout.live_room_dialog, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomDialogBinding bind(@NonNull View rootView) {
    // The first view that cannot be found ends the lookup and its id is reported.
    int id;
    // The lookups run in the listed order, and the first null result breaks out with id set to
    // that view. For example, if the divider and message exist but the negative button does not,
    // id equals R.id.dialog_negative_button, and the later views are never searched.
    missingId: {
      id = R.id.dialog_divider;
      // Typed as a plain View, so any widget carrying this id satisfies the lookup.
      View dialogDivider = rootView.findViewById(id);
      if (dialogDivider == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      AppCompatTextView dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_negative_button;
      AppCompatTextView dialogNegativeButton = rootView.findViewById(id);
      if (dialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.dialog_positive_button;
      AppCompatTextView dialogPositiveButton = rootView.findViewById(id);
      if (dialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.dialog_text_area;
      LinearLayout dialogTextArea = rootView.findViewById(id);
      if (dialogTextArea == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new LiveRoomDialogBinding((RelativeLayout) rootView, dialogDivider, dialogMessage,
          dialogNegativeButton, dialogPositiveButton, dialogTextArea, dialogTitle);
    }
    // Turns the failing integer id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
