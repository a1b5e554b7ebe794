/*
 * A dialog that asks for a phone number and cannot be cancelled. A country picker, set to India at
 * first, checks the number as it is typed and records whether it is valid. When the number is
 * valid and Next is pressed, the country code and digits are sent to a mobile verification
 * endpoint. A successful status stores a flag in preferences. The close listener is called right
 * after the request is queued and does not wait for the reply.
 */
package com.evtaza.connectworld.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonElement;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.databinding.GetPhoneNumberLayoutBinding;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.utils.Utils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPhoneNoDialog extends DialogFragment implements View.OnClickListener, PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener {
    private static final int CREDENTIAL_PICKER_REQUEST = 120;
    GetPhoneNumberLayoutBinding binding;
    /**
     * Filled from the input when Next is pressed and joined as countryCode + mobile for the
     * request.
     */
    String mobile = "", countryCode = "";
    public OnCloseClickListener onCloseClickListener;
    PrefsHelper prefsHelper;
    public final String TAG = GetPhoneNoDialog.class.getSimpleName();
    private final Utils utils = new Utils();
    /**
     * Updated by the picker's validity callback and checked before anything is sent.
     */
    boolean isValidNumber = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GetPhoneNumberLayoutBinding.inflate(getLayoutInflater());
        prefsHelper = PrefsHelper.getPrefsHelper(getContext());
        binding.nextBtn.setOnClickListener(this);


        binding.tvCountryCode.setDefaultCountryUsingNameCode("IN");
        // Links the edit text to the picker so the picker can check its input against the chosen
        // country.
        binding.tvCountryCode.registerPhoneNumberTextView(binding.edtMobileNo);
        binding.tvCountryCode.setPhoneNumberInputValidityListener(new CountryCodePicker.PhoneNumberInputValidityListener() {
            @Override
            public void onFinish(CountryCodePicker ccp, boolean isValidNumber) {
                GetPhoneNoDialog.this.isValidNumber = isValidNumber;
                // Lock the input length once a valid number has been entered
                if (GetPhoneNoDialog.this.isValidNumber) {
                    // Caps the length at what is already typed; for example, a valid 10-digit
                    // entry blocks an 11th digit but still allows deleting.
                    binding.edtMobileNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(binding.edtMobileNo.getText().length())});
                } else {
                    // An empty filter array removes the length cap once the number is no longer
                    // valid.
                    binding.edtMobileNo.setFilters(new InputFilter[0]);
                    binding.edtMobileNo.setCursorVisible(true);
                    binding.edtMobileNo.setEnabled(true);
                }
            }
        });


        return binding.getRoot();

    }


    public void setOnDialogButtonClickListener(GetPhoneNoDialog.OnCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }


    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Tapping outside the dialog or pressing back does not close it.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nextBtn:
                // Spaces are removed, so "98765 43210" becomes "9876543210".
                mobile = binding.edtMobileNo.getText().toString().trim().replace(" ", "");
                countryCode = binding.tvCountryCode.getSelectedCountryCode();
                if (!isValidNumber) {
                    binding.edtMobileNo.setError("Enter valid phone number");
                } else {
                    // The number sent is the picker's code with the digits appended, for example
                    // "91" + "9876543210".
                    RetrofitClient.getLoginApiClient().create(API.class).
                            mobileVerify(prefsHelper.getPref("user_id"), countryCode + mobile)
                            .enqueue(new retrofit2.Callback<JsonElement>() {
                                @Override
                                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {


                                    if (response.body() != null) {
                                        try {
                                            // The body is parsed as a JSON object; only a true
                                            // "status" saves the flag, and parse errors are only
                                            // printed.
                                            JSONObject object = new JSONObject(response.body().toString());

                                            if (object.getBoolean("status")) {

                                                prefsHelper.savePref("purchase_mobile_number_get", true);

                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<JsonElement> call, Throwable t) {

                                }
                            });

                    // Runs right after the request is queued, before any reply, and the listener
                    // must already be set through setOnDialogButtonClickListener.
                    onCloseClickListener.onClickListener();

                }
                break;
        }
    }

    @Override
    public void onDismissSuccessDialog() {

    }

    public interface OnCloseClickListener {
        void onClickListener();
    }

}
