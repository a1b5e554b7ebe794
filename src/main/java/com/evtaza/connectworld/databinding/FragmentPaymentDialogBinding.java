/*
 * Resolves the twenty views of the fragment_payment_dialog layout once and keeps them as final
 * fields, alongside the root ConstraintLayout. inflate creates the tree from the layout resource
 * and hands its root to bind; bind can also be called directly on a root inflated elsewhere. bind
 * looks the ids up in field order and stops at the first missing one with a NullPointerException
 * naming it, so every field of a returned instance is non-null. The class attaches no listeners
 * and keeps no selection state; it only stores references.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class FragmentPaymentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * confirmBtn is typed as a LinearLayoutCompat, not a Button, so without a cast only ViewGroup
   * methods are available on it.
   */
  @NonNull
  public final LinearLayoutCompat confirmBtn;

  /**
   * The direct* and razor* CardViews form two parallel sets of three, each set named alongside its
   * own LinearLayoutCompat (directLinearCard, razorpayLinearCard). The binding does not record
   * which view contains which.
   */
  @NonNull
  public final CardView directGpayCard;

  @NonNull
  public final LinearLayoutCompat directLinearCard;

  @NonNull
  public final CardView directPaytmCard;

  @NonNull
  public final CardView directPhonepeCard;

  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final LinearLayoutCompat mainLinear;

  /**
   * otherCard, otherInApp and otherUPI pair by name with rbOtherCard, rbOtherInApp and rbOtherUPI
   * below. The binding only stores both sides and does nothing to link a row to its button.
   */
  @NonNull
  public final LinearLayoutCompat otherCard;

  @NonNull
  public final LinearLayoutCompat otherInApp;

  @NonNull
  public final LinearLayoutCompat otherUPI;

  @NonNull
  public final AppCompatImageView paymentCloseBtn;

  @NonNull
  public final AppCompatTextView paymentSupportTxt;

  @NonNull
  public final CardView razorGpayCard;

  @NonNull
  public final CardView razorPaytmCard;

  @NonNull
  public final CardView razorPhonepeCard;

  @NonNull
  public final LinearLayoutCompat razorpayLinearCard;

  @NonNull
  public final RadioButton rbOtherCard;

  @NonNull
  public final RadioButton rbOtherInApp;

  @NonNull
  public final RadioButton rbOtherUPI;

  @NonNull
  public final AppCompatTextView titleTxt;

  /**
   * Called only from bind, after all twenty lookups succeed. The argument order in that call must
   * match this parameter list exactly: several parameters share a type, so swapping, say,
   * razorGpayCard and razorPaytmCard would still compile but leave each field pointing at the
   * other card.
   */
  private FragmentPaymentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat confirmBtn, @NonNull CardView directGpayCard,
      @NonNull LinearLayoutCompat directLinearCard, @NonNull CardView directPaytmCard,
      @NonNull CardView directPhonepeCard, @NonNull ConstraintLayout mainConstraint,
      @NonNull LinearLayoutCompat mainLinear, @NonNull LinearLayoutCompat otherCard,
      @NonNull LinearLayoutCompat otherInApp, @NonNull LinearLayoutCompat otherUPI,
      @NonNull AppCompatImageView paymentCloseBtn, @NonNull AppCompatTextView paymentSupportTxt,
      @NonNull CardView razorGpayCard, @NonNull CardView razorPaytmCard,
      @NonNull CardView razorPhonepeCard, @NonNull LinearLayoutCompat razorpayLinearCard,
      @NonNull RadioButton rbOtherCard, @NonNull RadioButton rbOtherInApp,
      @NonNull RadioButton rbOtherUPI, @NonNull AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.directGpayCard = directGpayCard;
    this.directLinearCard = directLinearCard;
    this.directPaytmCard = directPaytmCard;
    this.directPhonepeCard = directPhonepeCard;
    this.mainConstraint = mainConstraint;
    this.mainLinear = mainLinear;
    this.otherCard = otherCard;
    this.otherInApp = otherInApp;
    this.otherUPI = otherUPI;
    this.paymentCloseBtn = paymentCloseBtn;
    this.paymentSupportTxt = paymentSupportTxt;
    this.razorGpayCard = razorGpayCard;
    this.razorPaytmCard = razorPaytmCard;
    this.razorPhonepeCard = razorPhonepeCard;
    this.razorpayLinearCard = razorpayLinearCard;
    this.rbOtherCard = rbOtherCard;
    this.rbOtherInApp = rbOtherInApp;
    this.rbOtherUPI = rbOtherUPI;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root carries default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root rather than the parent, so bind searches the
    // dialog's own tree. Attaching is left to addView, which throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_payment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and a break leaves id set to the view that failed. For example,
    // if only otherUPI were absent, nine lookups would succeed and the tenth would break with id
    // equal to R.id.otherUPI.
    missingId: {
      id = R.id.confirmBtn;
      // findViewById checks the root and its whole subtree. If an id appears more than once, the
      // first match found is the one stored.
      LinearLayoutCompat confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.directGpayCard;
      CardView directGpayCard = rootView.findViewById(id);
      if (directGpayCard == null) {
        break missingId;
      }

      id = R.id.directLinearCard;
      LinearLayoutCompat directLinearCard = rootView.findViewById(id);
      if (directLinearCard == null) {
        break missingId;
      }

      id = R.id.directPaytmCard;
      CardView directPaytmCard = rootView.findViewById(id);
      if (directPaytmCard == null) {
        break missingId;
      }

      id = R.id.directPhonepeCard;
      CardView directPhonepeCard = rootView.findViewById(id);
      if (directPhonepeCard == null) {
        break missingId;
      }

      // This id is taken from com.figure.livefriends.R, not this package's R, so it changes with
      // that class's value.
      id = com.figure.livefriends.R.id.mainConstraint;
      ConstraintLayout mainConstraint = rootView.findViewById(id);
      if (mainConstraint == null) {
        break missingId;
      }

      id = R.id.mainLinear;
      LinearLayoutCompat mainLinear = rootView.findViewById(id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.otherCard;
      LinearLayoutCompat otherCard = rootView.findViewById(id);
      if (otherCard == null) {
        break missingId;
      }

      id = R.id.otherInApp;
      LinearLayoutCompat otherInApp = rootView.findViewById(id);
      if (otherInApp == null) {
        break missingId;
      }

      id = R.id.otherUPI;
      LinearLayoutCompat otherUPI = rootView.findViewById(id);
      if (otherUPI == null) {
        break missingId;
      }

      id = R.id.paymentCloseBtn;
      AppCompatImageView paymentCloseBtn = rootView.findViewById(id);
      if (paymentCloseBtn == null) {
        break missingId;
      }

      id = R.id.paymentSupportTxt;
      AppCompatTextView paymentSupportTxt = rootView.findViewById(id);
      if (paymentSupportTxt == null) {
        break missingId;
      }

      id = R.id.razorGpayCard;
      CardView razorGpayCard = rootView.findViewById(id);
      if (razorGpayCard == null) {
        break missingId;
      }

      id = R.id.razorPaytmCard;
      CardView razorPaytmCard = rootView.findViewById(id);
      if (razorPaytmCard == null) {
        break missingId;
      }

      id = R.id.razorPhonepeCard;
      CardView razorPhonepeCard = rootView.findViewById(id);
      if (razorPhonepeCard == null) {
        break missingId;
      }

      id = R.id.razorpayLinearCard;
      LinearLayoutCompat razorpayLinearCard = rootView.findViewById(id);
      if (razorpayLinearCard == null) {
        break missingId;
      }

      id = R.id.rbOtherCard;
      RadioButton rbOtherCard = rootView.findViewById(id);
      if (rbOtherCard == null) {
        break missingId;
      }

      id = R.id.rbOtherInApp;
      RadioButton rbOtherInApp = rootView.findViewById(id);
      if (rbOtherInApp == null) {
        break missingId;
      }

      id = R.id.rbOtherUPI;
      RadioButton rbOtherUPI = rootView.findViewById(id);
      if (rbOtherUPI == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      AppCompatTextView titleTxt = rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The cast throws ClassCastException if the
      // root given to bind is not a ConstraintLayout.
      return new FragmentPaymentDialogBinding((ConstraintLayout) rootView, confirmBtn,
          directGpayCard, directLinearCard, directPaytmCard, directPhonepeCard, mainConstraint,
          mainLinear, otherCard, otherInApp, otherUPI, paymentCloseBtn, paymentSupportTxt,
          razorGpayCard, razorPaytmCard, razorPhonepeCard, razorpayLinearCard, rbOtherCard,
          rbOtherInApp, rbOtherUPI, titleTxt);
    }
    // getResourceName gives the message a readable name for the failed id. It throws
    // Resources.NotFoundException itself if that id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
