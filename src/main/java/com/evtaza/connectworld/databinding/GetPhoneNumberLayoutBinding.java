/*
 * Collects the views of the get_phone_number_layout layout so code can reach the number field, the
 * country code picker and the next button through typed fields. inflate builds the tree and passes
 * its root to bind, which finds each required id or throws, and only then calls the private
 * constructor.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.evtaza.connectworld.R;

/**
 * Instances come only from bind, so every field refers to a view found under the same root.
 */
public final class GetPhoneNumberLayoutBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final AppCompatEditText edtMobileNo;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final AppCompatButton nextBtn;

  /**
   * Named like a text view but typed as the library's CountryCodePicker; the view at this id must
   * be that class, because the lookup result is assigned to this type.
   */
  @NonNull
  public final CountryCodePicker tvCountryCode;

  private GetPhoneNumberLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView2, @NonNull CardView cardView4,
      @NonNull ConstraintLayout constraintLayout3, @NonNull AppCompatEditText edtMobileNo,
      @NonNull LinearLayout llMobileNumber, @NonNull AppCompatButton nextBtn,
      @NonNull CountryCodePicker tvCountryCode) {
    this.rootView = rootView;
    this.appCompatTextView2 = appCompatTextView2;
    this.cardView4 = cardView4;
    this.constraintLayout3 = constraintLayout3;
    this.edtMobileNo = edtMobileNo;
    this.llMobileNumber = llMobileNumber;
    this.nextBtn = nextBtn;
    this.tvCountryCode = tvCountryCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the root only when attachToParent is
    // true; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.get_phone_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up in order, and the first miss breaks out of the block with id still set to
   * that view's id.
   */
  @NonNull
  public static GetPhoneNumberLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = rootView.findViewById(id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = rootView.findViewById(id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.edtMobileNo;
      AppCompatEditText edtMobileNo = rootView.findViewById(id);
      if (edtMobileNo == null) {
        break missingId;
      }

      id = R.id.llMobileNumber;
      LinearLayout llMobileNumber = rootView.findViewById(id);
      if (llMobileNumber == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      AppCompatButton nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      CountryCodePicker tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new GetPhoneNumberLayoutBinding((ConstraintLayout) rootView, appCompatTextView2,
          cardView4, constraintLayout3, edtMobileNo, llMobileNumber, nextBtn, tvCountryCode);
    }
    // For example, if edtMobileNo is absent, the lookups stop there, later ids such as nextBtn are
    // never checked, and the exception names the edtMobileNo resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
