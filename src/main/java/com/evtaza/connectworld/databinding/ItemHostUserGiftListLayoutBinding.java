/*
 * Binds the view tree of item_host_user_gift_list_layout to nine typed child fields plus its
 * ConstraintLayout root. The flow is the same as in the other bindings here: inflate builds the
 * tree without attaching it, optionally adds it to the parent, then calls bind. bind resolves
 * every child by ID in a fixed order and constructs the binding only when all nine are present. A
 * missing child produces a NullPointerException carrying that child's resource name, so layout and
 * binding must keep the same IDs.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemHostUserGiftListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemGiftCount;

  @NonNull
  public final AppCompatTextView itemGiftName;

  @NonNull
  public final AppCompatTextView itemLevelTxt;

  @NonNull
  public final AppCompatImageView itemRankImg;

  @NonNull
  public final AppCompatTextView itemRankTxt;

  @NonNull
  public final CircleImageView itemUserImg;

  @NonNull
  public final AppCompatTextView itemUserName;

  @NonNull
  public final ConstraintLayout levelConstraint;

  @NonNull
  public final LinearLayoutCompat nameLinear;

  private ItemHostUserGiftListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemGiftCount, @NonNull AppCompatTextView itemGiftName,
      @NonNull AppCompatTextView itemLevelTxt, @NonNull AppCompatImageView itemRankImg,
      @NonNull AppCompatTextView itemRankTxt, @NonNull CircleImageView itemUserImg,
      @NonNull AppCompatTextView itemUserName, @NonNull ConstraintLayout levelConstraint,
      @NonNull LinearLayoutCompat nameLinear) {
    this.rootView = rootView;
    this.itemGiftCount = itemGiftCount;
    this.itemGiftName = itemGiftName;
    this.itemLevelTxt = itemLevelTxt;
    this.itemRankImg = itemRankImg;
    this.itemRankTxt = itemRankTxt;
    this.itemUserImg = itemUserImg;
    this.itemUserName = itemUserName;
    this.levelConstraint = levelConstraint;
    this.nameLinear = nameLinear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHostUserGiftListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root gets no parent-derived layout parameters;
    // callers that need them, such as list adapters, should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHostUserGiftListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters. Attachment happens below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_host_user_gift_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHostUserGiftListLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so the label break reports only the most recent one.
      // If itemLevelTxt and itemUserName are both absent, the message names itemLevelTxt because
      // its check runs first.
      id = R.id.itemGiftCount;
      AppCompatTextView itemGiftCount = rootView.findViewById(id);
      if (itemGiftCount == null) {
        break missingId;
      }

      id = R.id.itemGiftName;
      AppCompatTextView itemGiftName = rootView.findViewById(id);
      if (itemGiftName == null) {
        break missingId;
      }

      id = R.id.itemLevelTxt;
      AppCompatTextView itemLevelTxt = rootView.findViewById(id);
      if (itemLevelTxt == null) {
        break missingId;
      }

      id = R.id.itemRankImg;
      AppCompatImageView itemRankImg = rootView.findViewById(id);
      if (itemRankImg == null) {
        break missingId;
      }

      id = R.id.itemRankTxt;
      AppCompatTextView itemRankTxt = rootView.findViewById(id);
      if (itemRankTxt == null) {
        break missingId;
      }

      id = R.id.itemUserImg;
      // findViewById returns whatever type the assignment asks for, so a view of a different class
      // under this ID causes a ClassCastException here rather than the missing-view error.
      CircleImageView itemUserImg = rootView.findViewById(id);
      if (itemUserImg == null) {
        break missingId;
      }

      id = R.id.itemUserName;
      AppCompatTextView itemUserName = rootView.findViewById(id);
      if (itemUserName == null) {
        break missingId;
      }

      id = R.id.levelConstraint;
      ConstraintLayout levelConstraint = rootView.findViewById(id);
      if (levelConstraint == null) {
        break missingId;
      }

      id = R.id.nameLinear;
      LinearLayoutCompat nameLinear = rootView.findViewById(id);
      if (nameLinear == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded. The cast requires the layout's root element
      // to be a ConstraintLayout.
      return new ItemHostUserGiftListLayoutBinding((ConstraintLayout) rootView, itemGiftCount,
          itemGiftName, itemLevelTxt, itemRankImg, itemRankTxt, itemUserImg, itemUserName,
          levelConstraint, nameLinear);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It can
    // throw its own exception if the ID is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
