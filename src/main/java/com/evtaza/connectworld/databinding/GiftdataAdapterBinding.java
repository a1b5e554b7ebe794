/*
 * Gives typed access to the views of the giftdata_adapter layout, whose root must be a
 * ConstraintLayout. Both inflate forms inflate without letting the inflater attach, add the root
 * to the parent only on request, and then bind it. bind looks up the required children by id in
 * order and throws a NullPointerException naming the first missing one. The root is also exposed
 * as the public rootLayout field alongside getRoot.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class GiftdataAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coins;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView giftIconImg;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final AppCompatImageView giftbox;

  /**
   * Holds the same object as the private root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvSelectedCoins;

  private GiftdataAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coins,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView giftIconImg,
      @NonNull TextView giftName, @NonNull AppCompatImageView giftbox,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvSelectedCoins) {
    this.rootView = rootView;
    this.coins = coins;
    this.frameLayout = frameLayout;
    this.giftIconImg = giftIconImg;
    this.giftName = giftName;
    this.giftbox = giftbox;
    this.rootLayout = rootLayout;
    this.tvSelectedCoins = tvSelectedCoins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftdataAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftdataAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off still lets the inflater create layout params suited
    // to that parent.
    View root = inflater.inflate(R.layout.giftdata_adapter, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftdataAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.coins;
      TextView coins = rootView.findViewById(id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.giftIconImg;
      AppCompatImageView giftIconImg = rootView.findViewById(id);
      if (giftIconImg == null) {
        break missingId;
      }

      id = R.id.giftName;
      TextView giftName = rootView.findViewById(id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.giftbox;
      AppCompatImageView giftbox = rootView.findViewById(id);
      if (giftbox == null) {
        break missingId;
      }

      // rootLayout is the root itself rather than a lookup by id, so it needs no null check and id
      // keeps the giftbox value. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvSelectedCoins;
      TextView tvSelectedCoins = rootView.findViewById(id);
      if (tvSelectedCoins == null) {
        break missingId;
      }

      return new GiftdataAdapterBinding((ConstraintLayout) rootView, coins, frameLayout,
          giftIconImg, giftName, giftbox, rootLayout, tvSelectedCoins);
    }
    // Reached only through a break, so id names the failed lookup, for example one ending in
    // id/coins when the first lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
