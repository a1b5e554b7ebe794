/*
 * Runs the launch screen. It starts a background settings request with this activity as listener.
 * On success it prepares the app (notification channel, topic subscriptions, daily share row,
 * app-link referral values) and then, unless Utils.setForceUpdate starts a forced update, opens
 * the main or login screen after one second. On failure it goes through internetChecking, which
 * either shows a network dialog whose retry repeats the request or calls init directly. Referral
 * data also arrives from view intents, a first-launch dynamic link, a "referral" broadcast and a
 * one-time Play install-referrer query, and is stored in preferences or sent to the referral API.
 */
package com.evtaza.connectworld.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.JsonElement;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.base.BaseCallActivity;
import com.evtaza.connectworld.dialogfragment.NetworkDialogFragment;
import com.evtaza.connectworld.enumclass.ReferrelStatus;
import com.evtaza.connectworld.listener.SettingsListener;
import com.evtaza.connectworld.receiver.InstallReferrerReceiver;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.roomdb.db.AppDB;
import com.evtaza.connectworld.roomdb.entitymodel.ShareModel;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.connectworld.utils.WindowUtil;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseCallActivity implements SettingsListener, NetworkDialogFragment.Network {

    private final String TAG = SplashActivity.class.getSimpleName();
    ConstraintLayout splashBg;
    AppCompatImageView splashImg;
    /**
     * True between onStart/onResume and onPause or onDestroy; internetChecking does nothing while
     * it is false, so the network dialog is never shown for a paused screen.
     */
    boolean isActivityStart;

    /**
     * valueOne holds the referral code sent by the referral tasks; valueTwo is filled from the
     * ref2 query parameter; isUpdate decides in onStop and onActivityResult whether the update
     * flow is treated as flexible.
     */
    String valueOne = null, valueTwo = null, isUpdate = Constants.FLEXIBLE;

    private static final int RC_APP_UPDATE = 100;
    private AppUpdateManager mAppUpdateManager;

    /**
     * Reacts to in-app update progress: a finished download prompts the user to complete the
     * install, a pending state re-runs the update check, and an installed state detaches this
     * listener.
     */
    private InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                Utils.showCompleteUpdate(SplashActivity.this, mAppUpdateManager);
            } else if (state.installStatus() == InstallStatus.PENDING) {
                Utils.checkInAppUpdate(SplashActivity.this, "all", installStateUpdatedListener, mAppUpdateManager);
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (mAppUpdateManager != null) {
                    mAppUpdateManager.unregisterListener(installStateUpdatedListener);
                }
            }
        }
    };

    /**
     * Single worker thread for the install-referrer connection; onDestroy shuts it down.
     */
    private final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    /**
     * Key in this activity's own preferences file marking that the install referrer was already
     * read successfully.
     */
    private final String prefKey = "checkedInstallReferrer";

    @Override
    protected void onStart() {
        super.onStart();
        isActivityStart = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityStart = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityStart = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        WindowUtil.hideWindowStatusBar(getWindow());
        //firebase event splash screen
        setFirebaseEvent(prefsHelper.getPref("user_id"), "event_splash_activity");
        //Settings API
        new Utils.SettingsAsync(this, prefsHelper, mFirebaseAnalytics, this, getCurrentVersionName()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        //Listen for referral broadcasts
        ContextCompat.registerReceiver(this, broadcastReceiver, new IntentFilter("referral"), ContextCompat.RECEIVER_NOT_EXPORTED);
        checkInstallReferrer();
    }



    /**
     * Skips the query once the flag is stored. The flag is written only after an OK response, so
     * unsupported, unavailable or failing attempts are retried on the next onCreate. The client
     * connection is started from the background executor, not the main thread.
     */
    void checkInstallReferrer() {
        if (getPreferences(MODE_PRIVATE).getBoolean(prefKey, false)) {
            return;
        }
        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
        backgroundExecutor.execute(() -> getInstallReferrerFromClient(referrerClient));
    }

    /**
     * Called from onSuccess, or from internetChecking when Constants.INTERNETCHECK is true; it
     * does not navigate on its own.
     */
    private void init() {
        Utils.getGeneralData(this);
        alarmService.createNotifyChannel();
        getCallEnd();
        splashBg = findViewById(R.id.splashBg);
        splashImg = findViewById(R.id.splashImg);
        checkCallOfflineData();
        //firebase Topic send
        Utils.setFirebaseSubscribeTopic(this, "public_all");
        Utils.setFirebaseSubscribeTopic(this, "version_" + getCurrentVersionName());


        // The stored date changes only after today's share row is enabled, so this runs on each
        // launch of a day until that succeeds.
        if (!Utils.getTodayDate().equals(prefsHelper.getPref(PrefsHelper.IS_ENABLE_DATE, ""))) {
            updateTodayShareEnable();
        }

        Intent appLinkIntent = getIntent();
        Uri appLinkData = appLinkIntent.getData();
        if (appLinkData != null) {
            List<String> pathSegments = appLinkData.getPathSegments();
            // Only the final path segment is parsed; a link with no path gives an empty string, so
            // parsing finds no keys.
            String lastSegment = pathSegments.isEmpty() ? "" : pathSegments.get(pathSegments.size() - 1);
            // The whole segment list is saved in its list string form, e.g. [invite,
            // mytype=a&my_code=42], not just the parsed segment.
            prefsHelper.savePref("referrer_string", "" + appLinkData.getPathSegments());
            String type;
            String[] arr = lastSegment.split("&");
            // For a last segment of mytype=a&my_code=42 this yields type a and values 42; getData
            // returns an empty string rather than null for a missing key, so the null check below
            // always passes.
            type = getData("mytype", arr);
            String values = getData("my_code", arr);
            if (type != null) {
                if (ReferrelStatus.REFERRER_CODE.getValue().equals(type)) {
                    prefsHelper.savePref("referrer_code", "" + values);
                } else if (ReferrelStatus.REDEEM.getValue().equals(type)) {
                    // Redeem codes from app links are kept only for a stored user_type of "0"; the
                    // broadcast receiver saves them without this check.
                    String usertype = prefsHelper.getPref("user_type", "");
                    if (usertype.equals("0")) {
                        prefsHelper.savePref("referrer_redeem", "" + values);
                    }
                } else if (ReferrelStatus.AGENT_BIND.getValue().equals(type)) {
                    prefsHelper.savePref("agent_bind_id", "" + values);
                }
            }
        }

        String action = appLinkIntent.getAction();
        // Reads ref and ref2 from the link's query string and sends valueOne to the referral API;
        // if ref is absent, getQueryParameter gives null and IntentReferralAsync substitutes its
        // default in onPreExecute.
        if (Intent.ACTION_VIEW.equals(action)) {
            setFirebaseEvent(prefsHelper.getPref("user_id"), "event_custom_scheme");
            valueOne = appLinkData.getQueryParameter("ref");
            valueTwo = appLinkData.getQueryParameter("ref2");
            new IntentReferralAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        // Dynamic links are checked only on the first launch. The flag is cleared right after the
        // listeners are attached, before the lookup completes, so a failed or empty lookup is not
        // retried.
        if (prefsHelper.getPref("isFirstTime", true)) {
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(getIntent())
                    .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                        @Override
                        public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                            Uri deepLink = null;

                            // The data is null when no dynamic link was found; otherwise its
                            // referal parameter goes to ReferralAsync.
                            if (pendingDynamicLinkData != null) {
                                deepLink = pendingDynamicLinkData.getLink();
                                valueOne = deepLink.getQueryParameter("referal");
                                new ReferralAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.w(TAG, "getDynamicLink:onFailure", e);
                        }
                    });

            prefsHelper.savePref("isFirstTime", false);
        }
    }


    /**
     * Routes by the stored user id: null, the literal string "null" or an empty string open the
     * login screen, and any other value opens the main screen. finish removes the splash from the
     * back stack.
     */
    public void enterApplication() {
        Intent intent;
        String user_ID = prefsHelper.getPref("user_id");
        if (user_ID != null) {
            if (user_ID.equals("null")) {
                intent = new Intent(SplashActivity.this, NewLoginActivity.class);
            } else if (user_ID.length() > 0) {
                intent = new Intent(SplashActivity.this, NewMainActivity.class);
            } else {
                intent = new Intent(SplashActivity.this, NewLoginActivity.class);
            }
        } else {
            intent = new Intent(SplashActivity.this, NewLoginActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Retry from the network dialog: repeats the same settings request started in onCreate, with
     * this activity as listener.
     */
    @Override
    public void onNetwork() {
        new Utils.SettingsAsync(this, prefsHelper, mFirebaseAnalytics, this, getCurrentVersionName()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * When Constants.INTERNETCHECK is false it shows the network dialog, but not if it is already
     * added or the fragment manager is destroyed; the dialog's retry calls onNetwork.
     */
    public void internetChecking() {
        if (isActivityStart) {
            if (!Constants.INTERNETCHECK) {
                if (!networkDialogFragment.isAdded()) {
                    networkDialogFragment.setonDialogButtonClickListener("", this);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    if (!fragmentManager.isDestroyed()) {
                        networkDialogFragment.show(fragmentManager, "Network");
                    }
                }
            } else {
                init();
            }
        }
    }

    /**
     * Detaches the call-end observers, unregisters the receiver from onCreate and stops the
     * referrer executor; shutdown still lets an already queued task finish.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isActivityStart = false;
        videoViewModel.getMutableCallEndData().removeObservers(this);
        unregisterReceiver(broadcastReceiver);
        ((ExecutorService) backgroundExecutor).shutdown();
    }

    /**
     * The DAO work runs on AsyncTask's serial background executor, so this returns true before any
     * row exists. Only when today is neither enabled nor shared is a row inserted and enabled. An
     * update count of at least one records today in preferences, which stops init from calling
     * this again that day.
     */
    public boolean updateTodayShareEnable() {
        myDb = AppDB.Companion.getInstance(this);
        myDao = myDb.getUserDao();
        AsyncTask.execute(() -> {
            if (!myDao.getIsEnable(Utils.getTodayDate()) && !myDao.getIsShare(Utils.getTodayDate())) {
                // No row for today yet: add it, so the update below can enable it.
                myDao.addShare(new ShareModel(0, Utils.getTodayDate(), Utils.getTodayDate(), false, false));
                int result = myDao.updateShareEnable(Utils.getTodayDate(), true);
                if (result >= 1) {
                    prefsHelper.savePref(PrefsHelper.IS_ENABLE_DATE, Utils.getTodayDate());
                }
            }
        });
        return true;
    }

    /**
     * Settings succeeded: prepare the app, then let Utils.setForceUpdate decide. If it returns
     * false the app is entered after 1000 ms; if true, this method does not navigate, and
     * onActivityResult is the other path that calls enterApplication.
     */
    @Override
    public void onSuccess() {
        //fetch data from splash
        init();

        mAppUpdateManager = AppUpdateManagerFactory.create(this);
        if (!Utils.setForceUpdate(this, getCurrentVersionName(), "all", installStateUpdatedListener, mAppUpdateManager)) {
            new Handler().postDelayed(() -> {
                enterApplication();
            }, 1000);
        } else {
            Log.e(TAG, "onSuccess else");
        }
    }

    /**
     * Settings failed: fall back to the connectivity check, which may show the network dialog or
     * run init.
     */
    @Override
    public void onFailed() {
        internetChecking();
    }

    /**
     * For request 1001, a cancelled result in flexible mode enters the app after 1000 ms. In any
     * other mode the forced update is checked again, and the app is entered only if that check
     * returns false. A successful result, or any other request code, enters the app after 1000 ms.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "Cancel ", Toast.LENGTH_SHORT).show();
                if (isUpdate.equalsIgnoreCase(Constants.FLEXIBLE)) {
                    new Handler().postDelayed(() -> {
                        enterApplication();
                    }, 1000);
                } else {
                    if (!Utils.setForceUpdate(this, getCurrentVersionName(), "all", installStateUpdatedListener, mAppUpdateManager))
                        new Handler().postDelayed(() -> {
                            enterApplication();
                        }, 1000);
                }
            } else {
                new Handler().postDelayed(() -> {
                    enterApplication();
                }, 1000);
            }
        } else {
            new Handler().postDelayed(() -> {
                enterApplication();
            }, 1000);
        }
    }

    /**
     * Sends valueOne to the referral endpoint for a dynamic-link launch. doInBackground only
     * enqueues the Retrofit call and returns at once, so its result is always null; the reply is
     * handled in the callback.
     */
    public class ReferralAsync extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Falls back to a fixed code when no referral value was parsed.
            if (valueOne == null) {
                valueOne = "13";
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            String PROC_NAME = "api_referral_api.php";
            setFirebaseEvent(prefsHelper.getPref("user_id"), PROC_NAME);
            apiInterface = RetrofitClient.getLoginApiClient().create(API.class);
            Call<JsonElement> userModelCall = apiInterface.TriggerReferral(valueOne);
            userModelCall.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    if (response.body() != null) {
                        try {
                            // The body is parsed only to read the response key. A parse failure or
                            // missing key logs the raw response to Crashlytics, and the value
                            // itself is not used.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            jsonObject.getString("response");
                        } catch (JSONException e) {
                            FirebaseCrashlytics.getInstance().log("" + response);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.response_is_null, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    showApiError(TAG, t);
                }
            });

            return null;
        }
    }

    /**
     * Same flow as ReferralAsync, but calls intentReferral with a true flag for view-intent
     * launches, and logs instead of toasting a null body.
     */
    public class IntentReferralAsync extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (valueOne == null) {
                valueOne = "13";
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            String PROC_NAME = "api_referral_api.php";
            setFirebaseEvent(prefsHelper.getPref("user_id"), PROC_NAME);
            apiInterface = RetrofitClient.getLoginApiClient().create(API.class);
            Call<JsonElement> userModelCall = apiInterface.intentReferral(valueOne, true);
            userModelCall.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    if (response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            jsonObject.getString("response");
                        } catch (JSONException e) {
                            FirebaseCrashlytics.getInstance().log("" + response);
                        }
                    } else {
                        Log.e(TAG, getString(R.string.response_is_null));
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    showApiError(TAG, t);
                }
            });

            return null;
        }
    }

    /**
     * Handles "referral" broadcasts registered in onCreate. The raw string is saved first, then
     * split on & into key=value pieces. A utm_source of apps.facebook.com maps to referrer code 1,
     * any source containing google maps to code 2, and other sources take my_type and my_code from
     * the string. Example: utm_source=google-play&utm_medium=organic stores referrer_code 2.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String referrer = intent.getExtras().getString("referral");
            prefsHelper.savePref("referrer_string", "" + referrer);
            if (referrer != null && !referrer.equals("")) {
                String[] arr = referrer.split("&");
                String utm_source = getData("utm_source", arr);
                String utm_content = getData("utm_content", arr);
                String utm_campaign = getData("utm_campaign", arr);
                String utm_medium = getData("utm_medium", arr);

                String type = null;
                String values = null;
                if (utm_source.equals("apps.facebook.com")) {
                    type = ReferrelStatus.REFERRER_CODE.getValue();
                    values = "1";
                } else if (utm_source.contains("google")) {
                    type = ReferrelStatus.REFERRER_CODE.getValue();
                    values = "2";
                } else {
                    // The key here is my_type, while app links in init use mytype.
                    type = getData("my_type", arr);
                    values = getData("my_code", arr);
                }
                if (type != null) {
                    if (ReferrelStatus.REFERRER_CODE.getValue().equals(type)) {
                        prefsHelper.savePref("referrer_code", "" + values);
                    } else if (ReferrelStatus.REDEEM.getValue().equals(type)) {
                        prefsHelper.savePref("referrer_redeem", "" + values);
                    } else if (ReferrelStatus.AGENT_BIND.getValue().equals(type)) {
                        prefsHelper.savePref("agent_bind_id", "" + values);
                    }
                }
            }
        }
    };

    /**
     * In flexible mode the install listener is detached whenever the screen stops;
     * mAppUpdateManager stays null until onSuccess runs, hence the null check.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (isUpdate.equalsIgnoreCase(Constants.FLEXIBLE)) {
            if (mAppUpdateManager != null) {
                mAppUpdateManager.unregisterListener(installStateUpdatedListener);
            }
        }
    }

    /**
     * Runs on the background executor and connects to Play's referrer service. On OK the referrer
     * URL is forwarded for tracking, the done flag is committed synchronously and the connection
     * is closed. A RemoteException closes it without setting the flag, and the other handled codes
     * only log.
     */
    private void getInstallReferrerFromClient(InstallReferrerClient referrerClient) {

        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        ReferrerDetails response = null;
                        try {
                            response = referrerClient.getInstallReferrer();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            referrerClient.endConnection();
                            break;
                        }
                        String referrerUrl = response.getInstallReferrer();
                        trackInstallReferrerforGTM(referrerUrl);

                        getPreferences(MODE_PRIVATE).edit().putBoolean(prefKey, true).commit();
                        referrerClient.endConnection();
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        Log.e(TAG, "SplashActivity initTracking FEATURE_NOT_SUPPORTED");
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        Log.e(TAG, "SplashActivity initTracking SERVICE_UNAVAILABLE");
                        break;
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }

    /**
     * Posts to the main thread and hands the referrer URL to InstallReferrerReceiver by calling
     * onReceive directly with an INSTALL_REFERRER intent, without sending a system broadcast.
     */
    private void trackInstallReferrerforGTM(final String referrerUrl) {
        new Handler(getMainLooper()).post(() -> {
            InstallReferrerReceiver googleReferral = new InstallReferrerReceiver();

            Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
            intent.putExtra("referrer", referrerUrl);
            googleReferral.onReceive(getApplicationContext(), intent);
        });
    }

    /**
     * Returns the text after the first = of the first piece that contains str_value, or an empty
     * string if no piece matches or the piece has no value. Matching is by substring, so the key
     * may appear anywhere in the piece, and for a=b=c only b is returned. Example:
     * [utm_source=google-play, utm_medium=organic] with utm_medium gives organic.
     */
    private String getData(String str_value, String[] arrData) {
        String data = "";
        for (String arr : arrData) {
            if (arr.contains(str_value)) {
                data = arr.split("=").length > 1 ? arr.split("=")[1] : "";
                break;
            }
        }
        return data;
    }

}
