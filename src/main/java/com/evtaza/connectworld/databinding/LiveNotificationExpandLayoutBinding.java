/*
 * Binds live_notification_expand_layout, whose root is a LinearLayout and whose children are
 * framework widgets: image views, text views, linear and relative layouts, and a Button. bind
 * finds ten children by ID and passes them, with the root, to the private constructor. inflate
 * always ends in bind, so a binding exists only when all ten were found.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class LiveNotificationExpandLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backPreviewImage;

  @NonNull
  public final LinearLayout buttonLinear;

  @NonNull
  public final ImageView callerImage;

  @NonNull
  public final ImageView frontPreviewImage;

  @NonNull
  public final LinearLayout imageLinear;

  @NonNull
  public final TextView messageTxt;

  @NonNull
  public final LinearLayout nameLinear;

  /**
   * Any Button subclass passes the cast in bind, including an AppCompatButton created by an
   * AppCompat inflater.
   */
  @NonNull
  public final Button notifyLiveBtn;

  @NonNull
  public final RelativeLayout notifyRelative;

  @NonNull
  public final TextView titleTxt;

  private LiveNotificationExpandLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backPreviewImage, @NonNull LinearLayout buttonLinear,
      @NonNull ImageView callerImage, @NonNull ImageView frontPreviewImage,
      @NonNull LinearLayout imageLinear, @NonNull TextView messageTxt,
      @NonNull LinearLayout nameLinear, @NonNull Button notifyLiveBtn,
      @NonNull RelativeLayout notifyRelative, @NonNull TextView titleTxt) {
    // None of the stored children is the root itself; each one comes from its own findViewById
    // call.
    this.rootView = rootView;
    this.backPreviewImage = backPreviewImage;
    this.buttonLinear = buttonLinear;
    this.callerImage = callerImage;
    this.frontPreviewImage = frontPreviewImage;
    this.imageLinear = imageLinear;
    this.messageTxt = messageTxt;
    this.nameLinear = nameLinear;
    this.notifyLiveBtn = notifyLiveBtn;
    this.notifyRelative = notifyRelative;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveNotificationExpandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveNotificationExpandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. When attachToParent is true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.live_notification_expand_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveNotificationExpandLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.backPreviewImage;
      // IDs are checked in alphabetical order, from backPreviewImage to titleTxt. The first one
      // that is missing is the one reported.
      ImageView backPreviewImage = (ImageView) rootView.findViewById(id);
      if (backPreviewImage == null) {
        break missingId;
      }

      id = R.id.buttonLinear;
      LinearLayout buttonLinear = (LinearLayout) rootView.findViewById(id);
      if (buttonLinear == null) {
        break missingId;
      }

      id = R.id.callerImage;
      ImageView callerImage = (ImageView) rootView.findViewById(id);
      if (callerImage == null) {
        break missingId;
      }

      id = R.id.frontPreviewImage;
      ImageView frontPreviewImage = (ImageView) rootView.findViewById(id);
      if (frontPreviewImage == null) {
        break missingId;
      }

      id = R.id.imageLinear;
      LinearLayout imageLinear = (LinearLayout) rootView.findViewById(id);
      if (imageLinear == null) {
        break missingId;
      }

      id = R.id.messageTxt;
      TextView messageTxt = (TextView) rootView.findViewById(id);
      if (messageTxt == null) {
        break missingId;
      }

      id = R.id.nameLinear;
      LinearLayout nameLinear = (LinearLayout) rootView.findViewById(id);
      if (nameLinear == null) {
        break missingId;
      }

      id = R.id.notifyLiveBtn;
      Button notifyLiveBtn = (Button) rootView.findViewById(id);
      if (notifyLiveBtn == null) {
        break missingId;
      }

      id = R.id.notifyRelative;
      RelativeLayout notifyRelative = (RelativeLayout) rootView.findViewById(id);
      if (notifyRelative == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = (TextView) rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root is cast only after all lookups. A root that is not a LinearLayout therefore
      // throws a ClassCastException here, even when every child is present.
      return new LiveNotificationExpandLayoutBinding((LinearLayout) rootView, backPreviewImage,
          buttonLinear, callerImage, frontPreviewImage, imageLinear, messageTxt, nameLinear,
          notifyLiveBtn, notifyRelative, titleTxt);
    }
    // For a missing titleTxt, getResourceName gives a package:id/titleTxt name, so the message
    // ends in ":id/titleTxt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
