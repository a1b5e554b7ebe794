/*
 * Gives typed access to the views of the gift_lay layout, whose root must be a ConstraintLayout.
 * Callers either inflate the layout here, optionally attaching it to a parent, or hand an existing
 * root to bind. Both paths end in bind, which looks up the six required child views by id in order
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GiftLayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final ConstraintLayout constGift;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final CircleImageView profileImg;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSupport;

  private GiftLayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull ConstraintLayout constGift,
      @NonNull ImageView giftImg, @NonNull CircleImageView profileImg,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSupport) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.constGift = constGift;
    this.giftImg = giftImg;
    this.profileImg = profileImg;
    this.tvName = tvName;
    this.tvSupport = tvSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container's layout params are generated for the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here. The parent, when given, only lets it build layout params
    // of the parent's type for the root, and attaching happens separately below.
    View root = inflater.inflate(R.layout.gift_lay, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws a NullPointerException,
      // so attaching needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftLayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = rootView.findViewById(id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.const_gift;
      ConstraintLayout constGift = rootView.findViewById(id);
      if (constGift == null) {
        break missingId;
      }

      id = R.id.gift_img;
      ImageView giftImg = rootView.findViewById(id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.profile_img;
      CircleImageView profileImg = rootView.findViewById(id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_support;
      AppCompatTextView tvSupport = rootView.findViewById(id);
      if (tvSupport == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException even after all six children were found.
      return new GiftLayBinding((ConstraintLayout) rootView, appCompatTextView, constGift, giftImg,
          profileImg, tvName, tvSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
