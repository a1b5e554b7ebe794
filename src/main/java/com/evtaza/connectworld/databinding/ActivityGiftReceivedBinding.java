/*
 * Binds the received-gifts screen layout: a root ConstraintLayout and seven required children,
 * among them a RecyclerView and a no-record container with its text. inflate creates the view tree
 * and passes it to bind. bind finds each child once by id and builds a holder with final fields
 * through the private constructor. A missing child makes bind throw rather than return.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class ActivityGiftReceivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ConstraintLayout constNoRecord;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final AppCompatTextView labelTxt;

  @NonNull
  public final ConstraintLayout nameConstraint;

  @NonNull
  public final RecyclerView receivedGiftRecycler;

  @NonNull
  public final AppCompatTextView tvNoRecord;

  /**
   * Reached only from bind after every lookup has succeeded, so no field is null.
   */
  private ActivityGiftReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull ConstraintLayout constNoRecord,
      @NonNull ImageView imageView4, @NonNull AppCompatTextView labelTxt,
      @NonNull ConstraintLayout nameConstraint, @NonNull RecyclerView receivedGiftRecycler,
      @NonNull AppCompatTextView tvNoRecord) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.constNoRecord = constNoRecord;
    this.imageView4 = imageView4;
    this.labelTxt = labelTxt;
    this.nameConstraint = nameConstraint;
    this.receivedGiftRecycler = receivedGiftRecycler;
    this.tvNoRecord = tvNoRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params. Adding to the parent is
    // done explicitly below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gift_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftReceivedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any null lookup jumps past the return to the throw, with id left at the first view not
    // found. For example, if backBtn exists but constNoRecord does not, the message names
    // constNoRecord.
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.constNoRecord;
      ConstraintLayout constNoRecord = rootView.findViewById(id);
      if (constNoRecord == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.labelTxt;
      AppCompatTextView labelTxt = rootView.findViewById(id);
      if (labelTxt == null) {
        break missingId;
      }

      id = R.id.nameConstraint;
      ConstraintLayout nameConstraint = rootView.findViewById(id);
      if (nameConstraint == null) {
        break missingId;
      }

      id = R.id.receivedGiftRecycler;
      RecyclerView receivedGiftRecycler = rootView.findViewById(id);
      if (receivedGiftRecycler == null) {
        break missingId;
      }

      id = R.id.tvNoRecord;
      AppCompatTextView tvNoRecord = rootView.findViewById(id);
      if (tvNoRecord == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new ActivityGiftReceivedBinding((ConstraintLayout) rootView, backBtn, constNoRecord,
          imageView4, labelTxt, nameConstraint, receivedGiftRecycler, tvNoRecord);
    }
    // The failing id is turned into its resource name so the message is readable. The exception
    // thrown is a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
