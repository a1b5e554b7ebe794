/*
 * Binds the view tree of item_list_calls to eight typed child fields and a ConstraintLayout root.
 * inflate creates the tree unattached, adds it to the parent only on request, and passes it to
 * bind. bind resolves the children in declaration order and throws a NullPointerException naming
 * the first absent ID. One lookup reads its ID from a different R class than the rest, so that
 * lookup succeeds only while both classes agree on the value the layout uses.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemListCallsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemCallCallAction;

  @NonNull
  public final CircleImageView itemCallImg;

  @NonNull
  public final AppCompatTextView itemCallName;

  @NonNull
  public final AppCompatImageView itemCallOutCall;

  @NonNull
  public final ShimmerFrameLayout itemCallShimmerLayout;

  @NonNull
  public final AppCompatTextView itemCallTimeDuration;

  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final View viewSeperator;

  private ItemListCallsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemCallCallAction, @NonNull CircleImageView itemCallImg,
      @NonNull AppCompatTextView itemCallName, @NonNull AppCompatImageView itemCallOutCall,
      @NonNull ShimmerFrameLayout itemCallShimmerLayout,
      @NonNull AppCompatTextView itemCallTimeDuration, @NonNull ConstraintLayout mainConstraint,
      @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.itemCallCallAction = itemCallCallAction;
    this.itemCallImg = itemCallImg;
    this.itemCallName = itemCallName;
    this.itemCallOutCall = itemCallOutCall;
    this.itemCallShimmerLayout = itemCallShimmerLayout;
    this.itemCallTimeDuration = itemCallTimeDuration;
    this.mainConstraint = mainConstraint;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCallsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root keeps whatever layout parameters the
    // inflater gives a parentless view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deliberately left to the next step, so the parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_list_calls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCallsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Only the ID of the latest lookup is kept, so with several children missing, the earliest
      // in this sequence is the one reported.
      id = R.id.item_call_CallAction;
      AppCompatImageView itemCallCallAction = rootView.findViewById(id);
      if (itemCallCallAction == null) {
        break missingId;
      }

      id = R.id.item_call_Img;
      CircleImageView itemCallImg = rootView.findViewById(id);
      if (itemCallImg == null) {
        break missingId;
      }

      id = R.id.item_call_Name;
      AppCompatTextView itemCallName = rootView.findViewById(id);
      if (itemCallName == null) {
        break missingId;
      }

      id = R.id.item_call_OutCall;
      AppCompatImageView itemCallOutCall = rootView.findViewById(id);
      if (itemCallOutCall == null) {
        break missingId;
      }

      id = R.id.item_call_ShimmerLayout;
      // The shimmer container comes from the Facebook shimmer library. The lookup succeeds only if
      // the view under this ID is a ShimmerFrameLayout or a subclass of it.
      ShimmerFrameLayout itemCallShimmerLayout = rootView.findViewById(id);
      if (itemCallShimmerLayout == null) {
        break missingId;
      }

      id = R.id.item_call_TimeDuration;
      AppCompatTextView itemCallTimeDuration = rootView.findViewById(id);
      if (itemCallTimeDuration == null) {
        break missingId;
      }

      // This ID is read from com.figure.livefriends.R, not from the R class imported above that
      // supplies every other ID in this method.
      id = com.figure.livefriends.R.id.mainConstraint;
      ConstraintLayout mainConstraint = rootView.findViewById(id);
      if (mainConstraint == null) {
        break missingId;
      }

      id = R.id.viewSeperator;
      // Typed as plain View, so any widget carrying this ID satisfies the check.
      View viewSeperator = rootView.findViewById(id);
      if (viewSeperator == null) {
        break missingId;
      }

      // All eight children were found. The root must be a ConstraintLayout for this cast to
      // succeed.
      return new ItemListCallsBinding((ConstraintLayout) rootView, itemCallCallAction, itemCallImg,
          itemCallName, itemCallOutCall, itemCallShimmerLayout, itemCallTimeDuration, mainConstraint,
          viewSeperator);
    }
    // Builds the message from the resource name of the last ID assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
