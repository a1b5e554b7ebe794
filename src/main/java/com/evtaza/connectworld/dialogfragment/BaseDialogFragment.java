/*
 * Base class for dialog fragments that share helpers built in onAttach: CommonMethods, Utils,
 * PrefsHelper, a Basic auth header and the activity-scoped CommonViewModel. It also provides
 * random ID generators, a bottom sheet that shows an amount, and a lookup of the app's version
 * name. Subclasses can use these fields only after onAttach. The show and hide methods need
 * setUpBottomSheetDialog to have been called first.
 */
package com.evtaza.connectworld.dialogfragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.model.SettingsModel;
import com.evtaza.connectworld.utils.CommonMethods;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.connectworld.zego.viewmodel.CommonViewModel;

import org.apache.commons.lang3.RandomStringUtils;

public class BaseDialogFragment extends DialogFragment {
    public CommonViewModel commonViewModel;
    public CommonMethods commonMethods;
    public Utils utils;
    public PrefsHelper prefsHelper;
    private String currentVersion;
    public String authHeader;
    public BillingClient billingClient;
    public SettingsModel.RazorPayCredential razorPayModel;
    public BottomSheetDialog dummyPaymentBottomSheetDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        commonMethods = new CommonMethods();
        prefsHelper = PrefsHelper.getPrefsHelper(activity);
        utils = new Utils();
        String auth = Constants.PURCHASE_USERNAME + ":" + Constants.PURCHASE_PASSWORD;
        // The header is "Basic " followed by the Base64 of "username:password". NO_WRAP keeps line
        // breaks out of the header value.
        authHeader = "Basic " + Base64.encodeToString(auth.getBytes(), Base64.NO_WRAP);
        // Scoping to the activity means that every fragment in the same activity gets the same
        // CommonViewModel instance.
        commonViewModel = new ViewModelProvider(getActivity()).get(CommonViewModel.class);
    }

    public String generateRandomId(int length) {
        // Mixed-case letters and digits are upper-cased, so a length of 6 gives something like
        // "A7K2Q9".
        return RandomStringUtils.randomAlphanumeric(length).toUpperCase();
    }

    public String generateRandomNumbers(int length) {
        // The digits come back as a String, so leading zeros are kept.
        return RandomStringUtils.randomNumeric(length);
    }

    public void setUpBottomSheetDialog(Context context, String amount) {
        dummyPaymentBottomSheetDialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme);
        View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.payment_dummy_layout, null);
        dummyPaymentBottomSheetDialog.setContentView(bottomSheetView);
        AppCompatTextView dummyRsTxt = bottomSheetView.findViewById(R.id.dummyAmt);
        // The amount string is inserted into R.string.Rs as it is, with no number formatting.
        dummyRsTxt.setText(getString(R.string.Rs, amount));
    }

    public void showBottomSheetDialog() {
        // Both show and hide act on the dialog from the most recent setUpBottomSheetDialog call,
        // and each setup replaces the one before.
        dummyPaymentBottomSheetDialog.show();
    }

    public void hideBottomSheetDialog() {
        dummyPaymentBottomSheetDialog.dismiss();
    }

    public String getCurrentVersionName() {
        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            currentVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // If the package lookup fails, the exception goes to Crashlytics and the version from an
        // earlier successful call is returned, or null if there was none.
        return currentVersion;
    }
}
