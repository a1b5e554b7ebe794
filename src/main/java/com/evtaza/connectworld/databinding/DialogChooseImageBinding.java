/*
 * Gives typed access to the two text views of the dialog_choose_image layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and passes it to bind, which looks up both
 * children by id and throws if either is missing, so the private constructor only ever receives
 * non-null views.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class DialogChooseImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCamera;

  @NonNull
  public final TextView dialogGallery;

  private DialogChooseImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCamera, @NonNull TextView dialogGallery) {
    this.rootView = rootView;
    this.dialogCamera = dialogCamera;
    this.dialogGallery = dialogGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches by hand, which returns this layout's root rather than
    // the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run camera first, then gallery, so if both are missing only the camera id appears in
    // the exception.
    missingId: {
      id = R.id.dialog_camera;
      TextView dialogCamera = rootView.findViewById(id);
      if (dialogCamera == null) {
        break missingId;
      }

      id = R.id.dialog_gallery;
      TextView dialogGallery = rootView.findViewById(id);
      if (dialogGallery == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view whose type is not
      // ConstraintLayout.
      return new DialogChooseImageBinding((ConstraintLayout) rootView, dialogCamera, dialogGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
