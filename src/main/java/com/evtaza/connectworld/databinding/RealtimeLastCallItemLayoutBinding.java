/*
 * Wraps the realtime_last_call_item_layout view tree, the largest of these bindings, with thirteen
 * looked-up children and the root. inflate turns the layout resource into views and calls bind.
 * bind fetches every child by ID in alphabetical field order and aborts at the first absence,
 * naming it in a NullPointerException. The constructor only copies the references, so the binding
 * keeps no state beyond them.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RealtimeLastCallItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four LinearLayoutCompat rows pair with the text views chatBeans, chatCard, chatDuration
   * and chatGift. This file only binds them and sets no visibility or text.
   */
  @NonNull
  public final LinearLayoutCompat beansLinear;

  @NonNull
  public final LinearLayoutCompat cardLinear;

  @NonNull
  public final AppCompatTextView chatBeans;

  @NonNull
  public final AppCompatTextView chatCard;

  /**
   * This is the root itself, taken by a cast in bind. It is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout chatConstraint;

  @NonNull
  public final AppCompatTextView chatDuration;

  @NonNull
  public final AppCompatTextView chatGift;

  @NonNull
  public final AppCompatTextView chatTitle;

  @NonNull
  public final LinearLayoutCompat durationLinear;

  @NonNull
  public final LinearLayoutCompat giftLinear;

  /**
   * This one and messageConstraint are nested ConstraintLayouts found by ID, unlike
   * chatConstraint, which is the root.
   */
  @NonNull
  public final ConstraintLayout lastCallConstraint;

  @NonNull
  public final CircleImageView lastCallUserImg;

  @NonNull
  public final AppCompatTextView lastCallUserName;

  @NonNull
  public final ConstraintLayout messageConstraint;

  private RealtimeLastCallItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat beansLinear, @NonNull LinearLayoutCompat cardLinear,
      @NonNull AppCompatTextView chatBeans, @NonNull AppCompatTextView chatCard,
      @NonNull ConstraintLayout chatConstraint, @NonNull AppCompatTextView chatDuration,
      @NonNull AppCompatTextView chatGift, @NonNull AppCompatTextView chatTitle,
      @NonNull LinearLayoutCompat durationLinear, @NonNull LinearLayoutCompat giftLinear,
      @NonNull ConstraintLayout lastCallConstraint, @NonNull CircleImageView lastCallUserImg,
      @NonNull AppCompatTextView lastCallUserName, @NonNull ConstraintLayout messageConstraint) {
    this.rootView = rootView;
    this.beansLinear = beansLinear;
    this.cardLinear = cardLinear;
    this.chatBeans = chatBeans;
    this.chatCard = chatCard;
    this.chatConstraint = chatConstraint;
    this.chatDuration = chatDuration;
    this.chatGift = chatGift;
    this.chatTitle = chatTitle;
    this.durationLinear = durationLinear;
    this.giftLinear = giftLinear;
    this.lastCallConstraint = lastCallConstraint;
    this.lastCallUserImg = lastCallUserImg;
    this.lastCallUserName = lastCallUserName;
    this.messageConstraint = messageConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This passes a null parent, so layout_ attributes on the root element are dropped.
   */
  @NonNull
  public static RealtimeLastCallItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached. A non-null parent still supplies layout params, and
   * attachToParent true adds it with addView, which requires parent to be non-null.
   */
  @NonNull
  public static RealtimeLastCallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.realtime_last_call_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fourteen references are gathered before the constructor runs. Any one missing child means no
   * binding is created at all.
   */
  @NonNull
  public static RealtimeLastCallItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.beansLinear;
      LinearLayoutCompat beansLinear = rootView.findViewById(id);
      if (beansLinear == null) {
        break missingId;
      }

      id = R.id.cardLinear;
      LinearLayoutCompat cardLinear = rootView.findViewById(id);
      if (cardLinear == null) {
        break missingId;
      }

      id = R.id.chatBeans;
      AppCompatTextView chatBeans = rootView.findViewById(id);
      if (chatBeans == null) {
        break missingId;
      }

      id = R.id.chatCard;
      AppCompatTextView chatCard = rootView.findViewById(id);
      if (chatCard == null) {
        break missingId;
      }

      // This cast cannot reach the missing-ID exit. A wrong root type throws ClassCastException
      // here, after the four earlier lookups succeeded.
      ConstraintLayout chatConstraint = (ConstraintLayout) rootView;

      id = R.id.chatDuration;
      AppCompatTextView chatDuration = rootView.findViewById(id);
      if (chatDuration == null) {
        break missingId;
      }

      id = R.id.chatGift;
      AppCompatTextView chatGift = rootView.findViewById(id);
      if (chatGift == null) {
        break missingId;
      }

      id = R.id.chatTitle;
      AppCompatTextView chatTitle = rootView.findViewById(id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.durationLinear;
      LinearLayoutCompat durationLinear = rootView.findViewById(id);
      if (durationLinear == null) {
        break missingId;
      }

      id = R.id.giftLinear;
      LinearLayoutCompat giftLinear = rootView.findViewById(id);
      if (giftLinear == null) {
        break missingId;
      }

      id = R.id.lastCallConstraint;
      ConstraintLayout lastCallConstraint = rootView.findViewById(id);
      if (lastCallConstraint == null) {
        break missingId;
      }

      id = R.id.lastCallUserImg;
      CircleImageView lastCallUserImg = rootView.findViewById(id);
      if (lastCallUserImg == null) {
        break missingId;
      }

      id = R.id.lastCallUserName;
      AppCompatTextView lastCallUserName = rootView.findViewById(id);
      if (lastCallUserName == null) {
        break missingId;
      }

      id = R.id.messageConstraint;
      ConstraintLayout messageConstraint = rootView.findViewById(id);
      if (messageConstraint == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Swapping two views of the same
      // type here would compile but wire the wrong views.
      return new RealtimeLastCallItemLayoutBinding((ConstraintLayout) rootView, beansLinear,
          cardLinear, chatBeans, chatCard, chatConstraint, chatDuration, chatGift, chatTitle,
          durationLinear, giftLinear, lastCallConstraint, lastCallUserImg, lastCallUserName,
          messageConstraint);
    }
    // For example, if durationLinear is absent, id holds R.id.durationLinear and the message ends
    // with a name of the form package:id/durationLinear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
