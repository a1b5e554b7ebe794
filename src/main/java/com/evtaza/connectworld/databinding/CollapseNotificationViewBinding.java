/*
 * Binds the collapsed notification view, a LinearLayout root holding the caller image, title and
 * message text, accept and decline images and the containers that group them. inflate builds the
 * tree and always delegates to bind, which resolves all nine children by ID in a fixed order and
 * hands them to the private constructor. The first ID not found ends binding with a
 * NullPointerException naming it, so a returned instance never has a null field.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class CollapseNotificationViewBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot; bind casts the given view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLinear;

  @NonNull
  public final ImageView callerImage;

  @NonNull
  public final LinearLayout imageLinear;

  @NonNull
  public final TextView messageTxt;

  @NonNull
  public final LinearLayout nameLinear;

  @NonNull
  public final ImageView notifyAcceptBtn;

  @NonNull
  public final ImageView notifyDeclineBtn;

  @NonNull
  public final RelativeLayout notifyRelative;

  @NonNull
  public final TextView titleTxt;

  private CollapseNotificationViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLinear, @NonNull ImageView callerImage,
      @NonNull LinearLayout imageLinear, @NonNull TextView messageTxt,
      @NonNull LinearLayout nameLinear, @NonNull ImageView notifyAcceptBtn,
      @NonNull ImageView notifyDeclineBtn, @NonNull RelativeLayout notifyRelative,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.buttonLinear = buttonLinear;
    this.callerImage = callerImage;
    this.imageLinear = imageLinear;
    this.messageTxt = messageTxt;
    this.nameLinear = nameLinear;
    this.notifyAcceptBtn = notifyAcceptBtn;
    this.notifyDeclineBtn = notifyDeclineBtn;
    this.notifyRelative = notifyRelative;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapseNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollapseNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params; attachToParent
    // true then adds the view below and requires a non-null parent.
    View root = inflater.inflate(R.layout.collapse_notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapseNotificationViewBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nine lookups sets id before searching. For example, if notifyAcceptBtn is
    // missing, the first five succeed, the sixth check breaks, the message names notifyAcceptBtn,
    // and notifyDeclineBtn, notifyRelative and titleTxt are never searched.
    missingId: {
      id = R.id.buttonLinear;
      LinearLayout buttonLinear = rootView.findViewById(id);
      if (buttonLinear == null) {
        break missingId;
      }

      id = R.id.callerImage;
      ImageView callerImage = rootView.findViewById(id);
      if (callerImage == null) {
        break missingId;
      }

      id = R.id.imageLinear;
      LinearLayout imageLinear = rootView.findViewById(id);
      if (imageLinear == null) {
        break missingId;
      }

      id = R.id.messageTxt;
      TextView messageTxt = rootView.findViewById(id);
      if (messageTxt == null) {
        break missingId;
      }

      id = R.id.nameLinear;
      LinearLayout nameLinear = rootView.findViewById(id);
      if (nameLinear == null) {
        break missingId;
      }

      id = R.id.notifyAcceptBtn;
      ImageView notifyAcceptBtn = rootView.findViewById(id);
      if (notifyAcceptBtn == null) {
        break missingId;
      }

      id = R.id.notifyDeclineBtn;
      ImageView notifyDeclineBtn = rootView.findViewById(id);
      if (notifyDeclineBtn == null) {
        break missingId;
      }

      id = R.id.notifyRelative;
      RelativeLayout notifyRelative = rootView.findViewById(id);
      if (notifyRelative == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here rather
      // than the NullPointerException below.
      return new CollapseNotificationViewBinding((LinearLayout) rootView, buttonLinear, callerImage,
          imageLinear, messageTxt, nameLinear, notifyAcceptBtn, notifyDeclineBtn, notifyRelative,
          titleTxt);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
