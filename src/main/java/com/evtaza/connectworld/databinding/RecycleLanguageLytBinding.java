/*
 * Binds the recycle_language_lyt resource, whose root is a LinearLayoutCompat rather than a
 * ConstraintLayout. inflate creates the tree and bind resolves an image view, a TextView and a
 * RadioButton by ID. bind also exposes the root a second time as recyclelyt. It throws a
 * NullPointerException naming the first child it cannot find.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class RecycleLanguageLytBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView langImg;

  @NonNull
  public final TextView langTxt;

  @NonNull
  public final RadioButton radioBtn;

  /**
   * This is the root under another name, so it refers to the same object getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat recyclelyt;

  private RecycleLanguageLytBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView langImg, @NonNull TextView langTxt,
      @NonNull RadioButton radioBtn, @NonNull LinearLayoutCompat recyclelyt) {
    this.rootView = rootView;
    this.langImg = langImg;
    this.langTxt = langTxt;
    this.radioBtn = radioBtn;
    this.recyclelyt = recyclelyt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleLanguageLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root with addView and so needs a non-null parent. A null parent
   * also leaves the root without XML layout params.
   */
  @NonNull
  public static RecycleLanguageLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_language_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleLanguageLytBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.langImg;
      AppCompatImageView langImg = rootView.findViewById(id);
      if (langImg == null) {
        break missingId;
      }

      id = R.id.langTxt;
      TextView langTxt = rootView.findViewById(id);
      if (langTxt == null) {
        break missingId;
      }

      id = R.id.radioBtn;
      RadioButton radioBtn = rootView.findViewById(id);
      if (radioBtn == null) {
        break missingId;
      }

      // This throws ClassCastException if the inflated root is not a LinearLayoutCompat.
      LinearLayoutCompat recyclelyt = (LinearLayoutCompat) rootView;

      return new RecycleLanguageLytBinding((LinearLayoutCompat) rootView, langImg, langTxt,
          radioBtn, recyclelyt);
    }
    // For example, if radioBtn is absent, the message ends with a name of the form
    // package:id/radioBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
