/*
 * Base bottom-sheet dialog fragment that prepares shared helpers when it is attached to an
 * activity: preferences, an activity-scoped CommonViewModel, a progress dialog, a random
 * mobile-style number and a Basic authorization header. Subclasses wrap asynchronous work in
 * showProgress, hideProgress and showApiError. getSupportPerson observes the view model's support
 * data and stores a successful result in supportModel, which getStartChat reads, so the observer
 * must have delivered before the chat list is built. The remaining helpers create random strings,
 * read the app version and log analytics events.
 */
package com.evtaza.connectworld.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.MilkyApplication;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.listener.ChatConversationListener;
import com.evtaza.connectworld.model.SupportModel;
import com.evtaza.connectworld.model.User;
import com.evtaza.connectworld.model.UsersDetailsModelV1;
import com.evtaza.connectworld.utils.CommonMethods;
import com.evtaza.connectworld.zego.viewmodel.CommonViewModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.RandomStringUtils;

public class BaseBottomSheet extends BottomSheetDialogFragment {
    public Activity activity;
    public PrefsHelper prefsHelper;
    private ProgressDialog progressDialog;
    public CommonMethods commonMethods;
    private String appName, currentVersion;
    public CommonViewModel commonViewModel;
    public SupportModel supportModel;

    public String mobileRandom;
    public String authHeader;





    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        // Everything below runs only here, so showProgress and hideProgress need onAttach to have
        // run first, or progressDialog is still null.
        this.activity = activity;


        prefsHelper = PrefsHelper.getPrefsHelper(getActivity());
        // Scoping the provider to the host activity gives this sheet the same CommonViewModel
        // instance as the activity and its other fragments.
        commonViewModel = new ViewModelProvider(getActivity()).get(CommonViewModel.class);
        commonMethods = new CommonMethods();
        progressDialog = new ProgressDialog(getActivity());
        appName = getString(R.string.app_name);



        // Yields a 10-character digit string that always starts with 6, for example "6" +
        // "483920175" = "6483920175".
        mobileRandom = "6" + generateRandomNumbers(9);
        String base = Constants.PURCHASE_USERNAME + ":" + Constants.PURCHASE_PASSWORD;
        // NO_WRAP keeps the Base64 text on a single line with no trailing newline, so it can be
        // used directly as a header value.
        authHeader = "Basic " +
                Base64.encodeToString(base.getBytes(), Base64.NO_WRAP);


    }

    /**
     * The message is updated on every call, but the dialog is shown and configured only when it is
     * not already visible.
     */
    public void showProgress(String message) {
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
    }

    public void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * isAdded guards getActivity(), which can return null once the fragment is detached; the null
     * check covers calls made before onAttach.
     */
    public void showApiError() {
        if (isAdded()) {
            Toast.makeText(getActivity().getApplicationContext(), R.string.api_error, Toast.LENGTH_SHORT).show();
        }
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    public List<User> getStartChat() {
        List<User> mUsersChatModel = new ArrayList<>();
        // Needs supportModel to be set by getSupportPerson; Long.parseLong throws
        // NumberFormatException if the support user id is not numeric.
        User apniBat = new User(Long.parseLong(supportModel.getUser_detail().getUser_id()), appName + " Team", supportModel.getUser_detail().getProfile_image(),
                supportModel.getUser_detail().getDevice_token(), "text", "text", String.valueOf(System.currentTimeMillis()), 1, "Say hi", 0, "", "");
        mUsersChatModel.add(apniBat);

        // The second entry is a fixed placeholder with id 0 and the default profile image, not
        // tied to any fetched data.
        User stranger = new User(Long.parseLong("0"), "Strangers Message", Constants.DEFAULT_PROFILE_IMAGE, "0", "text", "text", String.valueOf(System.currentTimeMillis()), 0, "New message", 0, "", "");
        mUsersChatModel.add(stranger);

        return mUsersChatModel;
    }

    public void getSupportPerson() {
        // Removing earlier observers first keeps repeated calls from stacking callbacks that would
        // each store the model or show the toast.
        commonViewModel.getMutableSupprotModel().removeObservers(this);
        // Null emissions are ignored; a false status shows a toast and leaves any earlier
        // supportModel in place.
        commonViewModel.getMutableSupprotModel().observe(this, support -> {
            if (support != null) {
                if (support.isStatus()) {
                    supportModel = support;
                } else {
                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Delegates to the static BaseCallActivity.checkChat with the same arguments.
     */
    public void checkChat(Activity activity, UsersDetailsModelV1.UserDetailBean userBinData, ChatConversationListener chatConversationListener) {
        BaseCallActivity.checkChat(activity, userBinData, chatConversationListener);
    }

    public String generateRandomId(int count) {
        // With count 6 this gives something like "A9K2ZQ"; toUpperCase folds any lowercase
        // letters.
        return RandomStringUtils.randomAlphanumeric(count).toUpperCase();
    }

    public String generateRandomNumbers(int count) {
        return RandomStringUtils.randomNumeric(count);
    }

    public String getCurrentVersionName() {

        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            currentVersion = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            // On failure the exception is reported and the previously cached currentVersion is
            // returned, which is null if no lookup has ever succeeded.
            FirebaseCrashlytics.getInstance().recordException(e);

        }
        return currentVersion;

    }

    public void setFirebaseEvent(String value, String event) {
        // A null value and an empty value both end up setting the user id to "".
        if (value != null) {
            if (!value.equals("")) {
                ((MilkyApplication) activity.getApplication()).mFirebaseAnalytics.setUserId(value);

            } else {
                ((MilkyApplication) activity.getApplication()).mFirebaseAnalytics.setUserId("");

            }
        } else {
            ((MilkyApplication) activity.getApplication()).mFirebaseAnalytics.setUserId("");

        }
        // Every event is logged with the same single fixed parameter, regardless of the event
        // name.
        final Bundle params = new Bundle();
        params.putString("trail", "trail_value");
        ((MilkyApplication) activity.getApplication()).mFirebaseAnalytics.logEvent(event, params);
    }


}
