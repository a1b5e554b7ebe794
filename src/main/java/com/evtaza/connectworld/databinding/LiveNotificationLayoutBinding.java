/*
 * Wraps the views of the live_notification_layout resource. inflate builds the view tree and
 * passes it to bind, which looks up each required child by id and stores the results in final
 * fields. Callers read those fields directly and use getRoot to place the tree on screen. Both
 * paths either return a fully populated instance or throw, so every field is non-null once an
 * object exists.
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

public final class LiveNotificationLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and exposed only through getRoot typed as a LinearLayout.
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
  public final Button notifyLiveBtn;

  @NonNull
  public final RelativeLayout notifyRelative;

  @NonNull
  public final TextView titleTxt;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked for null.
   */
  private LiveNotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLinear, @NonNull ImageView callerImage,
      @NonNull LinearLayout imageLinear, @NonNull TextView messageTxt,
      @NonNull LinearLayout nameLinear, @NonNull Button notifyLiveBtn,
      @NonNull RelativeLayout notifyRelative, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.buttonLinear = buttonLinear;
    this.callerImage = callerImage;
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
  public static LiveNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent with false lets it derive layout parameters from parent without
    // attaching. Attaching is done separately below, so one call serves both cases.
    View root = inflater.inflate(R.layout.live_notification_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveNotificationLayoutBinding bind(@NonNull View rootView) {
    // The first view that cannot be found ends the lookup and its id is reported.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id that
    // failed. For example, if buttonLinear is found but callerImage is not, id is R.id.callerImage
    // at the break, and the exception names that resource.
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

      id = R.id.notifyLiveBtn;
      Button notifyLiveBtn = rootView.findViewById(id);
      if (notifyLiveBtn == null) {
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

      // The cast requires the given root to be a LinearLayout. Any other view type throws
      // ClassCastException here.
      return new LiveNotificationLayoutBinding((LinearLayout) rootView, buttonLinear, callerImage,
          imageLinear, messageTxt, nameLinear, notifyLiveBtn, notifyRelative, titleTxt);
    }
    // Reached only through a break. The resource name is reported instead of the bare integer so
    // the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
