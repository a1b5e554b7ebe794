/*
 * Wraps an inflated notify_dialoug layout, whose root is a LinearLayout, and exposes its children
 * as final fields. inflate builds the view tree and hands its root to bind. bind checks eight
 * child views in a fixed order and throws NullPointerException naming the first id it cannot find.
 * Otherwise it passes them to the private constructor. The root also fills the notifyDialouge
 * field, so getRoot and notifyDialouge return the same view.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NotifyDialougBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView chatImage;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayoutCompat liTime;

  /**
   * Holds the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout notifyDialouge;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  private NotifyDialougBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView chatImage, @NonNull ConstraintLayout clMain,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayoutCompat liTime,
      @NonNull LinearLayout notifyDialouge, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.chatImage = chatImage;
    this.clMain = clMain;
    this.ivAvatar = ivAvatar;
    this.liTime = liTime;
    this.notifyDialouge = notifyDialouge;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyDialougBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyDialougBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root, which bind needs, rather
    // than parent; parent is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.notify_dialoug, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent throws
    // NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyDialougBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id; for
    // example, if chatImage and clMain are found but ivAvatar is not, the thrown message names
    // ivAvatar.
    missingId: {
      id = R.id.chatImage;
      AppCompatImageView chatImage = rootView.findViewById(id);
      if (chatImage == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = rootView.findViewById(id);
      if (clMain == null) {
        break missingId;
      }

      // This id and the three text-view ids below come from another package's R class;
      // findViewById matches only the integer value, so it must equal the id the layout assigns.
      id = com.figure.livefriends.R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.li_time;
      LinearLayoutCompat liTime = rootView.findViewById(id);
      if (liTime == null) {
        break missingId;
      }

      // Casting the root rather than looking it up; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout notifyDialouge = (LinearLayout) rootView;

      id = com.figure.livefriends.R.id.tvMessage;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = com.figure.livefriends.R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.figure.livefriends.R.id.tvTime;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new NotifyDialougBinding((LinearLayout) rootView, chatImage, clMain, ivAvatar, liTime,
          notifyDialouge, tvMessage, tvName, tvTime);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
