package com.evtaza.connectworld.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.base.BaseCallActivity;
import com.evtaza.connectworld.databinding.ActivityNewLoginBinding;
import com.evtaza.connectworld.databinding.GetPhoneNumberLayoutBinding;
import com.evtaza.connectworld.dialogfragment.GetPhoneNoDialog;
import com.evtaza.connectworld.listener.SettingsListener;
import com.evtaza.connectworld.model.LoginModel;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.utils.Utils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login screen: Facebook, Google, mobile number or quick sign-up, each once the terms box is
 * ticked. A known user with a complete profile goes on to NewMainActivity, anyone else through the
 * sign-up steps, which end in ChooseLanguageActivity.
 */
public class NewLoginActivity extends BaseCallActivity implements SettingsListener {

    private static final String TAG = NewLoginActivity.class.getSimpleName();
    private static final int RC_GOOGLE_SIGN_IN = 110;
    /**
     * Sent as login_type and passed to the sign-up steps as "type"; ChooseProfileActivity and
     * MaleRegisterSkipActivity know "google_login".
     */
    static final String GOOGLE = "google_login", FACEBOOK = "facebook_login", MOBILE = "mobile_login";

    ActivityNewLoginBinding binding;
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This device's push token, sent with the login and the registration; a token that has
        // not come by then is sent as "".
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> prefsHelper.savePref(PrefsHelper.DEVICE_TOKEN, token));

        // A logout or a block clears the stored settings with the rest of the prefs; they are
        // fetched again before a new login opens the main screen, which reads them.
        if (!prefsHelper.isPrefExists(PrefsHelper.ZEGO_APP_ID)) {
            new Utils.SettingsAsync(this, prefsHelper, mFirebaseAnalytics, this, getCurrentVersionName()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        if (getIntent().getBooleanExtra("Blocked_user", false)) {
            Toast.makeText(this, R.string.user_blocked, Toast.LENGTH_LONG).show();
        }
        binding.agreePolicyTxt.setOnClickListener(v -> startActivity(new Intent(this, PrivacyActivity.class)
                .putExtra("URL", Constants.PRIVACY_POLICY)));
        whenAgreed(binding.rippleFacebookLoginLayout, this::facebookLogin);
        whenAgreed(binding.rippleGoogleLoginLayout, this::googleLogin);
        whenAgreed(binding.rippleMobileLoginLayout, this::mobileLogin);
        whenAgreed(binding.rippleQuickLoginLayout, () -> startActivity(new Intent(this, NameActivity.class)));
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailed() {
    }

    private void whenAgreed(View button, Runnable login) {
        button.setOnClickListener(v -> {
            if (binding.termsRadioBtn.isChecked()) {
                login.run();
            } else {
                Toast.makeText(this, R.string.accept_terms, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void facebookLogin() {
        callbackManager = CallbackManager.Factory.create();
        try {
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult result) {
                    login(FACEBOOK, result.getAccessToken().getUserId(), "", "", "", "");
                }

                @Override
                public void onCancel() {
                    Toast.makeText(NewLoginActivity.this, R.string.facebook_login_cancelled, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(@NonNull FacebookException error) {
                    Toast.makeText(NewLoginActivity.this, getString(R.string.facebook_login_failed, error.getMessage()), Toast.LENGTH_LONG).show();
                }
            });
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        } catch (FacebookException e) {
            // The SDK is not set up here, or its login screen cannot be started.
            Toast.makeText(this, getString(R.string.facebook_login_failed, e.getMessage()), Toast.LENGTH_LONG).show();
        }
    }

    private void googleLogin() {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        try {
            startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), RC_GOOGLE_SIGN_IN);
        } catch (IllegalStateException | ActivityNotFoundException e) {
            // Google Play services are not set up for this app or device.
            Toast.makeText(this, R.string.google_login_unavailable, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * GetPhoneNoDialog calls back once its picker holds a valid number, which is read from the
     * dialog's views.
     */
    private void mobileLogin() {
        GetPhoneNoDialog dialog = new GetPhoneNoDialog();
        dialog.setOnDialogButtonClickListener(() -> {
            GetPhoneNumberLayoutBinding phone = GetPhoneNumberLayoutBinding.bind(dialog.requireView());
            String mobile = phone.edtMobileNo.getText().toString().trim().replace(" ", "");
            String countryCode = phone.tvCountryCode.getSelectedCountryCode();
            dialog.dismiss();
            login(MOBILE, mobile, countryCode, "", "", "");
        });
        dialog.show(getSupportFragmentManager(), TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            try {
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                login(GOOGLE, account.getId(), "", account.getDisplayName(), account.getEmail(),
                        account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString());
            } catch (ApiException e) {
                Toast.makeText(this, getString(R.string.google_login_failed, e.getStatusCode()), Toast.LENGTH_LONG).show();
            }
        } else if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * login.php with the id of the login type (mobile number, Google or Facebook id). name, email
     * and image fill the sign-up steps for a new user.
     */
    private void login(String type, String id, String countryCode, String name, String email, String image) {
        showProgress(getString(R.string.please_wait));
        RetrofitClient.getLoginApiClient().create(API.class)
                .getlogindetails(type, "", "", MOBILE.equals(type) ? id : "", countryCode, GOOGLE.equals(type) ? id : "",
                        FACEBOOK.equals(type) ? id : "", Utils.getAndroidID(this), 0, getCurrentVersionName(),
                        prefsHelper.getPref(PrefsHelper.DEVICE_TOKEN, ""), prefsHelper.getPref(PrefsHelper.REFERRER_CODE, ""))
                .enqueue(new LoginCallback(this) {
                    @Override
                    void onLogin(LoginModel loginModel) {
                        if (loginModel.isNew_user() || !loginModel.isProfile_status()) {
                            Intent intent = new Intent(NewLoginActivity.this, ChooseGenderActivity.class);
                            intent.putExtra("name", name == null ? "" : name);
                            intent.putExtra("type", type);
                            intent.putExtra("email", email == null ? "" : email);
                            intent.putExtra("gmailid", GOOGLE.equals(type) ? id : "");
                            intent.putExtra("gmailimage", image);
                            intent.putExtra("mobile", MOBILE.equals(type) ? id : "");
                            intent.putExtra("country", countryCode);
                            startActivity(intent);
                        } else {
                            enterApp(NewLoginActivity.this, loginModel);
                        }
                    }
                });
    }

    /**
     * Keeps the user of a login or registration answer: prefs, a Firebase session (with the
     * server's key for the user, else anonymous) marked online under users/<uid>, the push topic
     * of the user type; then the main screen opens as a new task.
     */
    static void enterApp(BaseCallActivity activity, LoginModel loginModel) {
        activity.utils.saveUserDetail(activity.prefsHelper, loginModel, Utils.getAndroidID(activity));
        String key = loginModel.getUser_detail().getFirebase_user_key();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        (TextUtils.isEmpty(key) ? auth.signInAnonymously() : auth.signInWithCustomToken(key))
                .addOnSuccessListener(result -> FirebaseDatabase.getInstance().getReference().child("users")
                        .child(result.getUser().getUid()).child("online_status").setValue("1"));
        Utils.userBasedSubscription(activity, loginModel.getUser_type());
        activity.startActivity(new Intent(activity, NewMainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    /**
     * The answer to login.php or a registration: the progress goes, a refusal shows the server's
     * message.
     */
    abstract static class LoginCallback implements Callback<LoginModel> {
        private final BaseCallActivity activity;

        LoginCallback(BaseCallActivity activity) {
            this.activity = activity;
        }

        abstract void onLogin(LoginModel loginModel);

        @Override
        public void onResponse(@NonNull Call<LoginModel> call, @NonNull Response<LoginModel> response) {
            activity.hideProgress();
            LoginModel loginModel = response.body();
            if (loginModel == null) {
                Toast.makeText(activity, R.string.response_is_null, Toast.LENGTH_SHORT).show();
            } else if (!loginModel.isStatus()) {
                Toast.makeText(activity, loginModel.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                onLogin(loginModel);
            }
        }

        @Override
        public void onFailure(@NonNull Call<LoginModel> call, @NonNull Throwable t) {
            activity.hideProgress();
            Toast.makeText(activity, R.string.api_error, Toast.LENGTH_SHORT).show();
        }
    }
}
