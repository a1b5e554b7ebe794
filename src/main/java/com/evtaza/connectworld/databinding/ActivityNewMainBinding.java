/*
 * Gives typed access to the views of activity_new_main through a ViewBinding. inflate creates the
 * tree and routes its root through bind. bind looks up eleven views by id, plus one included
 * layout that it wraps in its own LiveCallRequestLayoutBinding. The object is built only when
 * every lookup succeeds; otherwise bind throws, naming the first absent id.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityNewMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Holds a nested binding rather than a View, so the included layout's children are reached
   * through this field's own members.
   */
  @NonNull
  public final LiveCallRequestLayoutBinding callRequestLayout;

  @NonNull
  public final AppCompatImageView chatImage;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayoutCompat liTime;

  @NonNull
  public final LinearLayout notifyDialouge;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  private ActivityNewMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull LiveCallRequestLayoutBinding callRequestLayout,
      @NonNull AppCompatImageView chatImage, @NonNull ConstraintLayout clMain,
      @NonNull FrameLayout fragmentContainer, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayoutCompat liTime, @NonNull LinearLayout notifyDialouge,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.callRequestLayout = callRequestLayout;
    this.chatImage = chatImage;
    this.clMain = clMain;
    this.fragmentContainer = fragmentContainer;
    this.ivAvatar = ivAvatar;
    this.liTime = liTime;
    this.notifyDialouge = notifyDialouge;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached, and a non-null parent is needed when attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run top to bottom and stop at the first miss, leaving that view's id in id for the
    // message below.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = rootView.findViewById(id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // This id, and those for ivAvatar, tvMessage, tvName and tvTime, are taken from
      // com.figure.livefriends.R rather than the app's own R class. The inflated layout must carry
      // views with those same numeric ids for these lookups to succeed.
      id = com.figure.livefriends.R.id.callRequestLayout;
      View callRequestLayout = rootView.findViewById(id);
      if (callRequestLayout == null) {
        break missingId;
      }
      // The included root is bound only after it has been found, so the nested bind never receives
      // null. If that inner bind throws, the outer binding is not built.
      LiveCallRequestLayoutBinding binding_callRequestLayout = LiveCallRequestLayoutBinding.bind(callRequestLayout);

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

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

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

      id = R.id.notifyDialouge;
      LinearLayout notifyDialouge = rootView.findViewById(id);
      if (notifyDialouge == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a ConstraintLayout. The nested binding, not the
      // raw included View, is what gets stored.
      return new ActivityNewMainBinding((ConstraintLayout) rootView, bottomNavigationView,
          binding_callRequestLayout, chatImage, clMain, fragmentContainer, ivAvatar, liTime,
          notifyDialouge, tvMessage, tvName, tvTime);
    }
    // The id still holds the failed lookup, so the message names exactly that view; for example, a
    // missing tvName yields its resource name from the second R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
