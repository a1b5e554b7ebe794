/*
 * Holds the helpers the screens share around the logged-in user, mostly static. SettingsAsync
 * fetches the settings, stores the raw payload in prefs, and then getGeneralData and
 * getSettingsData copy it into Constants, where the rest of the app reads it. Tracking events
 * collect in a static buffer that startSession, eventTracking and sessionTrackingDestroy fill;
 * flushEvents appends it to a cache file, readUserEventsToCacheFile publishes the file in
 * Constants.EVENT_TRACKING, and clearUserEvents removes what the server got. The AsyncTask classes
 * make blocking API calls on a worker thread and report in onPostExecute; follow and unfollow also
 * update the Room followed table. The update helpers read Constants.FORCEUPDATE and LITEUPDATE, so
 * they act only after settings have loaded.
 */
package com.evtaza.connectworld.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.NewLoginActivity;
import com.evtaza.connectworld.databinding.DialogPaymentSuccessBinding;
import com.evtaza.connectworld.databinding.ScratchCardSuccessLayoutBinding;
import com.evtaza.connectworld.dialogfragment.CallConnectingDialog;
import com.evtaza.connectworld.dialogfragment.DiamondDialogFragmentNew;
import com.evtaza.connectworld.dialogfragment.GetPhoneNoDialog;
import com.evtaza.connectworld.dialogfragment.PaymentDialogFragment;
import com.evtaza.connectworld.dialogfragment.PurchaseSuccessDialogFragment;
import com.evtaza.connectworld.dialogfragment.ScratchDialogFragment;
import com.evtaza.connectworld.dialogfragment.SupportDialog;
import com.evtaza.connectworld.listener.ChatConversationListener;
import com.evtaza.connectworld.listener.DeleteAccountListener;
import com.evtaza.connectworld.listener.FollowAPIListener;
import com.evtaza.connectworld.listener.SettingsListener;
import com.evtaza.connectworld.model.ChatConversationMakin;
import com.evtaza.connectworld.model.LevelModel;
import com.evtaza.connectworld.model.LoginModel;
import com.evtaza.connectworld.model.SettingsModel;
import com.evtaza.connectworld.model.UsersDetailsModelV1;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.roomdb.dao.UserDao;
import com.evtaza.connectworld.roomdb.db.AppDB;
import com.evtaza.connectworld.roomdb.entitymodel.FollowingUserModel;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerDrawable;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Response;

/**
 * The app's shared helpers: settings, the logged-in user's session (save, logout, tracking),
 * follow and chat start, push topics, in-app updates, purchase logs, dates, and the dialogs that
 * every purchase flow shows.
 */
public class Utils {
    private static final String TAG = Utils.class.getSimpleName();
    /** Pref key of the last settings payload, as the server sent it. */
    private static final String SETTINGS = "settings";
    /** Settings that the app reads straight from prefs, under the same keys. */
    private static final String[] PREF_SETTINGS = {PrefsHelper.ZEGO_APP_ID, PrefsHelper.ZEGO_APP_SECRETE_KEY, PrefsHelper.BONUS_DIAMOND,
            PrefsHelper.VIDEO_CALL_GIFT_DURATION, PrefsHelper.STREAM_PUSH_URL, PrefsHelper.PLAN, PrefsHelper.PAYMENTGATEWAY,
            PrefsHelper.SCRATCH_CARD_DETAIL, PrefsHelper.RAZORPAY_CREDENTIAL};
    /**
     * The file is kept in the cache dir, where the system may delete it under storage pressure;
     * readFile then returns an empty string.
     */
    private static final String EVENTS_FILE = "user_events.txt";
    /**
     * The activity's onActivityResult must check this same code to see the outcome of an update
     * flow.
     */
    private static final int UPDATE_REQUEST_CODE = 1001;
    /**
     * Rows per page of the followed table. With 23 rows stored, a new follow gets page 23 / 10 =
     * 2.
     */
    private static final int FOLLOW_PAGE_SIZE = 10;

    /**
     * These fragments are created once when the class loads; every screen that uses one of these
     * fields shows that same instance.
     */
    public static PaymentDialogFragment paymentDialogFragment = new PaymentDialogFragment();
    public static DiamondDialogFragmentNew diamondDialogFragmentNew = new DiamondDialogFragmentNew();
    public static ScratchDialogFragment scratchDialogFragment = ScratchDialogFragment.newInstance();
    public static GetPhoneNoDialog getPhoneNoDialog = new GetPhoneNoDialog();
    public static PurchaseSuccessDialogFragment purchaseSuccessDialogFragment = PurchaseSuccessDialogFragment.newInstance();
    public static SupportDialog supportDialog = new SupportDialog();
    public static CallConnectingDialog callConnectingDialog = new CallConnectingDialog();

    /** Events of the open session, not yet written to the cache file. */
    private static final StringBuilder sessionEvents = new StringBuilder();
    /** Start of the open session in ms; 0 while none is open. */
    private static long sessionStart;

    // ---------------------------------------------------------------- session and event tracking

    /**
     * Opens a tracking session; sessions are numbered per day.
     */
    public void sessionTrackingInitialize(PrefsHelper prefsHelper) {
        // This instance entry point goes through the static synchronized method, so it shares one
        // lock with eventTracking and sessionTrackingDestroy.
        startSession(prefsHelper);
    }

    private static synchronized void startSession(PrefsHelper p) {
        String today = getTodayDate();
        // A new day resets the counter, so the first session of each day becomes S1.
        if (!today.equals(p.getPref(PrefsHelper.EVENT_CURRENT_DATE, ""))) {
            p.savePref(PrefsHelper.EVENT_CURRENT_DATE, today);
            p.savePref(PrefsHelper.EVENT_SESSION_COUNT, 0);
        }
        // The count is read after the reset above, so it starts from 0 on a new day and from the
        // stored count otherwise.
        int count = p.getPref(PrefsHelper.EVENT_SESSION_COUNT, 0) + 1;
        p.savePref(PrefsHelper.EVENT_SESSION_COUNT, count);
        // A non-zero sessionStart marks a session as open for eventTracking and
        // sessionTrackingDestroy.
        sessionStart = System.currentTimeMillis();
        // The session header is S, the count, @, the dd/MM/yyyy date and a colon; the third
        // session of a day starts with S3@ followed by that date.
        sessionEvents.append('S').append(count).append('@').append(today).append(':');
    }

    /**
     * Adds an event code ("hnm", "pay_suc", "p:12"...) to the open session, opening one if needed.
     */
    public static synchronized void eventTracking(String event, PrefsHelper prefsHelper) {
        // A session opens lazily only when prefs are given; with null prefs the event goes into
        // the buffer without a header.
        if (sessionStart == 0 && prefsHelper != null) {
            startSession(prefsHelper);
        }
        // A comma follows each event, so after "hnm" and "p:12" the buffer ends in "hnm,p:12,".
        sessionEvents.append(event).append(',');
    }

    /**
     * Closes the open session with its length in seconds and writes it to the events cache file.
     */
    public static synchronized void sessionTrackingDestroy(Activity activity, PrefsHelper prefsHelper) {
        // Without an open session there is nothing to close, so a second destroy call writes
        // nothing.
        if (sessionStart == 0) {
            return;
        }
        // The session's length is appended in whole seconds: a session of 95,400 ms adds "|95s;".
        sessionEvents.append('|').append((System.currentTimeMillis() - sessionStart) / 1000).append("s;");
        // The session is marked closed before the flush, so the next eventTracking call opens a
        // new numbered session.
        sessionStart = 0;
        // If the write fails the buffer stays full and goes out with the next flush.
        flushEvents(activity);
    }

    /**
     * Writes the pending events to the cache file and loads the whole file into
     * Constants.EVENT_TRACKING, the value tracking.php gets.
     */
    public static synchronized void readUserEventsToCacheFile(Context context) {
        if (context == null) {
            return;
        }
        // Pending events are flushed first so the value loaded below includes the current session.
        flushEvents(context);
        // The whole file is loaded, and it keeps growing until clearUserEvents trims it.
        Constants.EVENT_TRACKING = readFile(eventsFile(context));
    }

    /**
     * Drops the events the server has received (the start of the file); later ones stay.
     */
    public static synchronized void clearUserEvents(Context context, String sent) {
        File file = eventsFile(context);
        String events = readFile(file);
        // Only the exact prefix that was sent is removed. If the file holds "A;B;" and "A;" was
        // sent, "B;" stays. If the file no longer starts with the sent text, nothing is removed.
        writeFile(file, events.startsWith(sent) ? events.substring(sent.length()) : events, false);
        // The constant is cleared only if nothing newer was loaded into it since the send.
        if (sent.equals(Constants.EVENT_TRACKING)) {
            Constants.EVENT_TRACKING = "";
        }
    }

    private static void flushEvents(Context context) {
        // The buffer is emptied only after a successful append, so events from a failed write are
        // kept rather than lost.
        if (context != null && sessionEvents.length() > 0 && writeFile(eventsFile(context), sessionEvents.toString(), true)) {
            sessionEvents.setLength(0);
        }
    }

    private static File eventsFile(Context context) {
        return new File(context.getCacheDir(), EVENTS_FILE);
    }

    private static String readFile(File file) {
        if (!file.exists()) {
            return "";
        }
        // The buffer is sized from the file's length. If fewer bytes arrive, readFully throws
        // EOFException, which ends in the empty result below.
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
            return new String(bytes, "UTF-8");
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
    }

    /**
     * Returns whether the write succeeded, which flushEvents needs before it empties the buffer.
     */
    private static boolean writeFile(File file, String text, boolean append) {
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    // ---------------------------------------------------------------- settings

    /**
     * Loads figure-setting.php, keeps the payload in prefs and fills Constants from it, then
     * reports on the main thread. Constants.INTERNETCHECK tells a failed listener whether the
     * server was reached at all.
     */
    public static class SettingsAsync extends AsyncTask<String, Void, Boolean> {
        private final Context context;
        private final PrefsHelper prefsHelper;
        private final FirebaseAnalytics firebaseAnalytics;
        private final SettingsListener listener;
        private final String versionName;

        public SettingsAsync(Context context, PrefsHelper prefsHelper, FirebaseAnalytics firebaseAnalytics, SettingsListener listener, String versionName) {
            // The application context is kept so an activity is not held while the request runs in
            // the background.
            this.context = context.getApplicationContext();
            this.prefsHelper = prefsHelper;
            this.firebaseAnalytics = firebaseAnalytics;
            this.listener = listener;
            this.versionName = versionName;
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            // Each settings request is logged with the app version.
            if (firebaseAnalytics != null) {
                Bundle params = new Bundle();
                params.putString("version", versionName);
                firebaseAnalytics.logEvent("api_figure_setting", params);
            }
            try {
                // The call blocks on the AsyncTask's worker thread. The stored diamond, card and
                // bean balances go with the version.
                Response<SettingsModel> response = RetrofitClient.getLoginApiClient().create(API.class).settings(prefsHelper.getPref(PrefsHelper.DIAMOND, ""),
                        prefsHelper.getPref(PrefsHelper.CARDS, ""), prefsHelper.getPref(PrefsHelper.BEANS, ""), versionName).execute();
                // Any HTTP reply, even an error status, counts as reaching the server.
                Constants.INTERNETCHECK = true;
                // An error response has no body, so it fails with INTERNETCHECK still true.
                if (response.body() == null) {
                    return false;
                }
                // SettingsModel's fields carry the JSON keys; the payload is stored by key.
                JsonObject settings = new Gson().toJsonTree(response.body()).getAsJsonObject();
                // Only an explicit false status rejects the payload; a payload without status is
                // accepted.
                if (settings.has("status") && !settings.get("status").getAsBoolean()) {
                    return false;
                }
                // The full payload is saved first because getGeneralData reads it back from prefs.
                prefsHelper.saveSettings(SETTINGS, settings);
                for (String key : PREF_SETTINGS) {
                    JsonElement value = settings.get(key);
                    // A key that is absent or null keeps its previously stored pref.
                    if (value == null || value.isJsonNull()) continue;
                    // Primitives are stored as strings, so 5 becomes "5"; objects and arrays are
                    // stored as JSON through saveSettings.
                    if (value.isJsonPrimitive()) prefsHelper.savePref(key, value.getAsString());
                    else prefsHelper.saveSettings(key, value);
                }
                // Constants are filled only after prefs are written, since both fill methods read
                // from prefs.
                getGeneralData(context);
                getSettingsData(prefsHelper);
                return true;
            } catch (IOException e) {
                Constants.INTERNETCHECK = false;
                return false;
            } catch (RuntimeException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // onPostExecute runs on the main thread, so the listener may touch views.
            if (success) listener.onSuccess();
            else listener.onFailed();
        }
    }

    /**
     * Fills the settings Constants from the last stored payload; keeps a value absent from it.
     * Also notes which UPI apps are installed (the payment sheet offers only those).
     */
    public static void getGeneralData(Context context) {
        // The installed-app checks for three payment apps come before the early return, so they
        // run even when no settings are stored yet.
        CommonMethods upi = new CommonMethods();
        Constants.CHECK_GPAY = upi.isUPIInstalled(context, "com.google.android.apps.nbu.paisa.user");
        Constants.CHECK_PHONEPE = upi.isUPIInstalled(context, "com.phonepe.app");
        Constants.CHECK_PAYTM = upi.isUPIInstalled(context, "net.one97.paytm");
        // This stays empty until a SettingsAsync call has succeeded at least once.
        String json = PrefsHelper.getPrefsHelper(context).getPref(SETTINGS, "");
        if (json.isEmpty()) {
            return;
        }
        // Each str, bool and num call below falls back to the constant's current value when the
        // key is missing or unreadable.
        JsonObject s = JsonParser.parseString(json).getAsJsonObject();
        Constants.GIFT_FLAG = str(s, "gift_flag", Constants.GIFT_FLAG);
        Constants.CHAT = str(s, "chat", Constants.CHAT);
        Constants.SCRATCH_CARD_FLAG = str(s, "scratch_card_flag", Constants.SCRATCH_CARD_FLAG);
        Constants.PAGE_NAVIGATION = str(s, "page_navigation", Constants.PAGE_NAVIGATION);
        Constants.DEFAULT_TAB_FLAG = str(s, "default_tab", Constants.DEFAULT_TAB_FLAG);
        Constants.MISSED_CALL_BLOCK = str(s, "missed_call_block", Constants.MISSED_CALL_BLOCK);
        Constants.GIFT_COUNT = str(s, "gift_count", Constants.GIFT_COUNT);
        Constants.COUNTRY_CODE = str(s, "country_code", Constants.COUNTRY_CODE);
        Constants.PRIVACY_POLICY = str(s, "privacy_policy", Constants.PRIVACY_POLICY);
        Constants.TERMS_CONDITION = str(s, "terms_condition", Constants.TERMS_CONDITION);
        Constants.TASTIE_PRIVACY_POLICY = str(s, "tastie_privacy_policy", Constants.TASTIE_PRIVACY_POLICY);
        Constants.DEFAULT_PROFILE_IMAGE = str(s, "default_profile_image", Constants.DEFAULT_PROFILE_IMAGE);
        Constants.PURCHASE_USERNAME = str(s, "purchase_username", Constants.PURCHASE_USERNAME);
        Constants.PURCHASE_PASSWORD = str(s, "purchase_password", Constants.PURCHASE_PASSWORD);
        Constants.REALTIME_CHAT = bool(s, "realtime_chat", Constants.REALTIME_CHAT);
        Constants.AUDIENCE_LIST_FLAG = bool(s, "audience_list_flag", Constants.AUDIENCE_LIST_FLAG);
        Constants.AUDIENCE_MEMBER_LEFT = bool(s, "audience_member_left", Constants.AUDIENCE_MEMBER_LEFT);
        Constants.NUDITY_ADULT = bool(s, "nudity_adult", Constants.NUDITY_ADULT);
        // num returns a long; the cast keeps its low 32 bits for these int constants.
        Constants.LIVE_MEMBERS_COUNT = (int) num(s, "live_members_count", Constants.LIVE_MEMBERS_COUNT);
        Constants.SETTING_MEMBER_COUNT = (int) num(s, "setting_member_count", Constants.SETTING_MEMBER_COUNT);
        Constants.CALL_CHANNEL_CUT_TIMER = (int) num(s, "call_channel_cut_timer", Constants.CALL_CHANNEL_CUT_TIMER);
        Constants.FOLLOW_TIMMER = num(s, "follow_timer", Constants.FOLLOW_TIMMER);
        Constants.FOLLOW_INTERVAL = num(s, "follow_interval", Constants.FOLLOW_INTERVAL);
        Constants.GIFT_TIMMER = num(s, "gift_timer", Constants.GIFT_TIMMER);
        Constants.GIFT_INTERVAL = num(s, "gift_interval", Constants.GIFT_INTERVAL);
        Constants.TIME_DIFFERENT = num(s, "time_different", Constants.TIME_DIFFERENT);
        // Lists are replaced only when their key is present, so an older list survives a payload
        // without it.
        if (s.has("languagelist")) Constants.LANGUAGELIST = new ArrayList<>(strings(s.get("languagelist")));
        if (s.has("categorylist")) Constants.CATEGORYLIST = new ArrayList<>(strings(s.get("categorylist")));
        if (s.has("auth_token_length")) {
            List<String> lengths = strings(s.get("auth_token_length"));
            int[] values = new int[lengths.size()];
            // A non-numeric length makes Integer.parseInt throw; inside SettingsAsync that becomes
            // a failed load.
            for (int i = 0; i < values.length; i++) values[i] = Integer.parseInt(lengths.get(i));
            Constants.AUTH_TOKEN_LENGTH = values;
        }
        if (s.has("auth_token_pattern_40")) Constants.AUTH_TOKEN_PATTERN_40 = strings(s.get("auth_token_pattern_40")).toArray(new String[0]);
        if (s.has("auth_token_pattern_50")) Constants.AUTH_TOKEN_PATTERN_50 = strings(s.get("auth_token_pattern_50")).toArray(new String[0]);
        if (s.has("auth_token_pattern_60")) Constants.AUTH_TOKEN_PATTERN_60 = strings(s.get("auth_token_pattern_60")).toArray(new String[0]);
        Gson gson = new Gson();
        if (s.has("force_update")) Constants.FORCEUPDATE = gson.fromJson(s.get("force_update"), SettingsModel.ForceUpdate.class);
        if (s.has("lite_update")) Constants.LITEUPDATE = gson.fromJson(s.get("lite_update"), SettingsModel.LiteUpdate.class);
        if (s.has("level") && s.get("level").isJsonObject()) {
            JsonObject levels = s.getAsJsonObject("level");
            // level_list sets the order when given; otherwise the order of the keys in the level
            // object is used.
            List<String> names = s.has("level_list") ? strings(s.get("level_list")) : new ArrayList<>(levels.keySet());
            ArrayList<LevelModel> models = new ArrayList<>();
            for (String name : names) {
                // A name missing from the level object yields null here and an empty coin range
                // below.
                JsonObject range = levels.getAsJsonObject(name);
                // A range of {"min":"100","max":"499"} gives "100 - 499".
                String coins = range == null ? "" : str(range, "min", "") + " - " + str(range, "max", "");
                models.add(new LevelModel(name, coins, levelDrawable(context, name)));
            }
            // The three level constants are set together, so they always describe the same
            // payload.
            Constants.LEVEL_JSONSTRING = levels.toString();
            Constants.LEVEL_LIST = new ArrayList<>(names);
            Constants.LEVEL_MODEL_LIST = models;
        }
    }

    /**
     * The level badges: level_label_v0 for Lv0, level_label_male_vN for LvN (v0 when there is none).
     */
    private static int levelDrawable(Context context, String level) {
        // "Lv3" looks up level_label_male_v3; getIdentifier returns 0 for a name with no drawable.
        String name = "Lv0".equals(level) ? "level_label_v0" : "level_label_male_v" + level.replace("Lv", "");
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? id : R.drawable.level_label_v0;
    }

    private static String str(JsonObject s, String key, String def) {
        JsonElement e = s.get(key);
        // Numbers and booleans come back as strings (true gives "true"); arrays, objects, JSON
        // null and missing keys give def.
        return e != null && e.isJsonPrimitive() ? e.getAsString() : def;
    }

    private static boolean bool(JsonObject s, String key, boolean def) {
        String value = str(s, key, null);
        // "true" in any case and "1" give true; any other present value, such as "0" or "yes",
        // gives false.
        return value == null ? def : "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    private static long num(JsonObject s, String key, long def) {
        try {
            // A missing key reads as "", which fails to parse and gives def. " 30 " trims to 30,
            // and "1.5" gives def.
            return Long.parseLong(str(s, key, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static List<String> strings(JsonElement array) {
        List<String> list = new ArrayList<>();
        // A value that is not an array gives an empty list. An element that is not a primitive
        // makes getAsString throw.
        if (array.isJsonArray()) {
            for (JsonElement e : (JsonArray) array) list.add(e.getAsString());
        }
        return list;
    }

    /**
     * Refills the purchase lists of Constants (plans, gateways, scratch card, Razorpay keys) from
     * prefs; the lists are emptied first so repeated calls don't pile up entries.
     */
    public static void getSettingsData(PrefsHelper prefsHelper) {
        Constants.PAYMENTGATEWAY.clear();
        Constants.SCRATCHMODEL.clear();
        Constants.RAZORPAY_CREDENTIAL.clear();
        prefsHelper.getPlan();
        prefsHelper.getPaymentGateway();
        prefsHelper.getScratchCardDetail();
        prefsHelper.getRazorPayCredential();
    }

    // ---------------------------------------------------------------- the logged-in user

    /**
     * Keeps the user_detail of a login/profile response in prefs under the keys the app reads.
     */
    public void saveUserDetail(PrefsHelper p, LoginModel loginModel, String androidId) {
        // Without user_detail nothing is saved and earlier prefs stay.
        LoginModel.UserDetailBean u = loginModel.getUser_detail();
        if (u == null) {
            return;
        }
        Map<String, String> values = new HashMap<>();
        values.put(PrefsHelper.ID, u.getUser_id());
        values.put(PrefsHelper.NAME, u.getName());
        values.put(PrefsHelper.EMAIL, u.getEmail());
        values.put(PrefsHelper.PHONE_NUMBER, u.getMobile_number());
        values.put(PrefsHelper.AGE, u.getAge());
        values.put(PrefsHelper.GENDER, u.getGender());
        values.put(PrefsHelper.USER_BIO, u.getUser_bio());
        values.put(PrefsHelper.PICTURE, u.getProfile_image());
        values.put(PrefsHelper.VERIFICATION, u.getVerification());
        // The level id is written under both LEVEL_ID and LEVEL.
        values.put(PrefsHelper.LEVEL_ID, u.getLevel_id());
        values.put(PrefsHelper.LEVEL, u.getLevel_id());
        values.put(PrefsHelper.BOT, u.getBot());
        values.put(PrefsHelper.SPECIAL_USER, u.getSpecial_user());
        values.put(PrefsHelper.CHANNEL, u.getChannel());
        values.put(PrefsHelper.ONLINE_STATUS, u.getOnline_status());
        values.put(PrefsHelper.DEVICE_TOKEN, u.getDevice_token());
        values.put(PrefsHelper.FIREBASE_USER_KEY, u.getFirebase_user_key());
        values.put(PrefsHelper.NEW_USER, u.getNew_user());
        values.put(PrefsHelper.LANGUAGE, u.getLanguage());
        values.put(PrefsHelper.CATEGORY, u.getCategory());
        values.put(PrefsHelper.LOCATION, u.getLocation());
        values.put(PrefsHelper.BLOCKED, u.getBlocked());
        values.put(PrefsHelper.CARDS, u.getCards());
        values.put(PrefsHelper.BEANS, u.getBean());
        values.put(PrefsHelper.DIAMOND, u.getDiamond());
        values.put(PrefsHelper.ENERGY, u.getEnergy());
        values.put(PrefsHelper.CALL_RATE, u.getCall_rate());
        values.put(PrefsHelper.FOLLOWERS, u.getFollowers());
        values.put(PrefsHelper.FOLLOWING, u.getFollowing());
        values.put(PrefsHelper.LAST_CARD_DATE, u.getCard_date());
        values.put(PrefsHelper.LOGIN_CREATED_DATE, u.getCreate_date());
        // The id passed in is stored under this literal key.
        values.put("imei_number", androidId);
        // The user type is read from the top level of the response, not from user_detail.
        if (loginModel.getUser_type() != null) {
            values.put(PrefsHelper.USER_TYPE, loginModel.getUser_type());
        }
        for (Map.Entry<String, String> e : values.entrySet()) {
            // Null fields are skipped, so a partial response does not erase values stored earlier.
            if (e.getValue() != null) p.savePref(e.getKey(), e.getValue());
        }
    }

    public static String getAndroidID(Context context) {
        // From Android 8 on this value differs per app signing key and device user.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Ends the session: the user goes offline in the database, leaves Firebase and Facebook,
     * their topic, prefs and the local database, and the login screen opens as a new task. Also
     * called from the push service, so it needs no Activity. A message, if any, is shown.
     */
    public static void logout(Context context, PrefsHelper prefsHelper, String reason, String message) {
        // The application context is used for the intent and the toast because the caller may be a
        // service or a finishing activity.
        Context app = context.getApplicationContext();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser user = auth.getCurrentUser();
        // The offline write needs the uid, so it has to happen before signOut.
        if (user != null) {
            Map<String, Object> offline = new HashMap<>();
            offline.put("online_status", "0");
            // ServerValue.TIMESTAMP is resolved to the server's clock when the write is applied.
            offline.put("online", ServerValue.TIMESTAMP);
            // The write is not awaited; signOut follows at once.
            FirebaseDatabase.getInstance().getReference().child("users").child(user.getUid()).updateChildren(offline);
        }
        auth.signOut();
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().logOut();
        }
        // USER_TYPE must be read before clearAllPref wipes it, or the topic could not be found.
        userBasedUnSubscription(app, prefsHelper.getPref(PrefsHelper.USER_TYPE));
        prefsHelper.clearAllPref();
        // This only queues the wipe, so the login screen may open before the tables are empty.
        clearRoomDB(AppDB.Companion.getInstance(app));
        // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TASK
        // removes the old back stack, so Back cannot return to a signed-out screen.
        Intent intent = new Intent(app, NewLoginActivity.class).putExtra("logout_reason", reason).putExtra("logout_message", message)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The toast and the start are posted to the main looper because Toast needs a looper
        // thread and the caller may be on a background one.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (message != null && !message.isEmpty()) {
                Toast.makeText(app, message, Toast.LENGTH_LONG).show();
            }
            app.startActivity(intent);
        });
    }

    /**
     * Empties every local table, off the main thread as Room requires.
     */
    public static void clearRoomDB(AppDB db) {
        // Room's clearAllTables throws when called on the main thread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(db::clearAllTables);
    }

    public static boolean checkBlocksItem(String userId, PrefsHelper prefsHelper, Context context) {
        // A null block list counts as not blocked.
        List<String> blocks = prefsHelper.getBlocks(context);
        return blocks != null && blocks.contains(userId);
    }

    // ---------------------------------------------------------------- follow and chat

    /**
     * Runs a Room query: call it off the main thread.
     */
    public static boolean checkFollowingUser(String userId, UserDao dao) {
        return dao.getFollowingUser(userId);
    }

    /**
     * The Room follow check as a Runnable for a thread the caller joins before getValue().
     */
    public static class FollowUser implements Runnable {
        private final String userId;
        private final UserDao dao;
        /**
         * volatile makes the value written by the worker thread visible to the thread that reads
         * it afterwards.
         */
        private volatile boolean value;

        public FollowUser(String userId, UserDao dao) {
            this.userId = userId;
            this.dao = dao;
        }

        @Override
        public void run() {
            value = dao.getFollowingUser(userId);
        }

        public boolean getValue() {
            return value;
        }
    }

    /**
     * follow.php from the logged-in user to another; on success the user joins the local followed
     * table. The result goes to the listener (or to the context when it is one).
     */
    public static class FollowUserAsync extends AsyncTask<String, Void, String> {
        private final PrefsHelper prefsHelper;
        private final String toUserId, toUserType, toName, toImage;
        private final Context context;
        private final FollowAPIListener listener;
        private boolean followed;

        public FollowUserAsync(PrefsHelper prefsHelper, String toUserId, String toUserType, String toName, String toImage, Context context) {
            // When no listener is given, the context serves as the listener if it implements
            // FollowAPIListener, else results are dropped.
            this(prefsHelper, toUserId, toUserType, toName, toImage, context, context instanceof FollowAPIListener ? (FollowAPIListener) context : null);
        }

        public FollowUserAsync(PrefsHelper prefsHelper, String toUserId, String toUserType, String toName, String toImage, Context context, FollowAPIListener listener) {
            this.prefsHelper = prefsHelper;
            this.toUserId = toUserId;
            this.toUserType = toUserType;
            this.toName = toName;
            this.toImage = toImage;
            // The application context is kept for the Room access on the worker thread.
            this.context = context.getApplicationContext();
            this.listener = listener;
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // The target's fields come first, then the logged-in user's id, type, name and
                // picture from prefs.
                Response<JsonElement> response = RetrofitClient.getLoginApiClient().create(API.class).followUser(toUserId, toUserType, toName, toImage,
                        prefsHelper.getPref(PrefsHelper.ID), prefsHelper.getPref(PrefsHelper.USER_TYPE), prefsHelper.getPref(PrefsHelper.NAME),
                        prefsHelper.getPref(PrefsHelper.PICTURE)).execute();
                JsonObject body = jsonBody(response);
                // Only a status of true counts; a missing status or a non-object body is a
                // failure.
                followed = body != null && body.has("status") && body.get("status").getAsBoolean();
                if (!followed) {
                    // The server's message is preferred, otherwise the HTTP status message.
                    return body != null && body.has("message") ? body.get("message").getAsString() : response.message();
                }
                UserDao dao = AppDB.Companion.getInstance(context).getUserDao();
                // Skipping users already stored keeps the table from holding duplicate rows.
                if (!dao.getFollowingUser(toUserId)) {
                    FollowingUserModel model = new FollowingUserModel();
                    model.toUserId = toUserId;
                    model.toName = toName;
                    model.toProfilePic = toImage;
                    model.followOrUnfollow = true;
                    // The page comes from the row count before the insert: 0 to 9 rows give page
                    // 0, and 10 give page 1.
                    model.pages = dao.getAll().size() / FOLLOW_PAGE_SIZE;
                    dao.insert(model);
                }
                // A null result means no error.
                return null;
            } catch (IOException | RuntimeException e) {
                // Network and parsing errors both reach the listener as the exception's message.
                return e.getMessage();
            }
        }

        @Override
        protected void onPostExecute(String error) {
            if (listener == null) return;
            // followed is set on the worker thread; AsyncTask makes it visible here on the main
            // thread.
            if (followed) listener.onFollowAPISuccess(true);
            else listener.onFollowAPIFailure(error);
        }
    }

    /**
     * unfollow.php (note the argument order: image, name, id, type); on success the user leaves
     * the local followed table.
     */
    public static class UnFollowUserAsync extends AsyncTask<String, Void, Void> {
        private final PrefsHelper prefsHelper;
        private final String toUserId, toUserType;
        private final Context context;

        public UnFollowUserAsync(PrefsHelper prefsHelper, String toImage, String toName, String toUserId, String toUserType, Context context) {
            this.prefsHelper = prefsHelper;
            this.toUserId = toUserId;
            this.toUserType = toUserType;
            this.context = context.getApplicationContext();
        }

        @Override
        protected Void doInBackground(String... strings) {
            try {
                // The call blocks on the worker thread and sends only the ids and types of both
                // users.
                JsonObject body = jsonBody(RetrofitClient.getLoginApiClient().create(API.class).unFollowUser(toUserId, toUserType,
                        prefsHelper.getPref(PrefsHelper.ID), prefsHelper.getPref(PrefsHelper.USER_TYPE)).execute());
                if (body != null && body.has("status") && body.get("status").getAsBoolean()) {
                    UserDao dao = AppDB.Companion.getInstance(context).getUserDao();
                    // Every row is scanned, and each one with a matching id is deleted.
                    for (FollowingUserModel model : dao.getAll()) {
                        if (toUserId.equals(model.toUserId)) dao.delete(model);
                    }
                }
            } catch (IOException | RuntimeException e) {
                // A failure is only logged; no caller is told.
                Log.e(TAG, "unfollow failed: " + e.getMessage());
            }
            return null;
        }
    }

    private static JsonObject jsonBody(Response<JsonElement> response) {
        // An error response or a body that is not an object gives null, which every caller treats
        // as failure.
        return response.body() != null && response.body().isJsonObject() ? response.body().getAsJsonObject() : null;
    }

    /**
     * delete_user.php for the logged-in user; the listener (which logs out) hears only of success.
     */
    public static class DeleteAccountAsync extends AsyncTask<String, Void, String> {
        private final PrefsHelper prefsHelper;
        private final Context context;
        private final DeleteAccountListener listener;
        private boolean deleted;

        public DeleteAccountAsync(PrefsHelper prefsHelper, Context context, DeleteAccountListener listener) {
            this.prefsHelper = prefsHelper;
            this.context = context.getApplicationContext();
            this.listener = listener;
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                JsonObject body = jsonBody(RetrofitClient.getLoginApiClient().create(API.class).deleteAccount(prefsHelper.getPref(PrefsHelper.ID),
                        prefsHelper.getPref(PrefsHelper.USER_TYPE)).execute());
                // Deletion counts only when status is true; the message is kept either way for the
                // toast.
                deleted = body != null && body.has("status") && body.get("status").getAsBoolean();
                return body != null && body.has("message") ? body.get("message").getAsString() : null;
            } catch (IOException | RuntimeException e) {
                return e.getMessage();
            }
        }

        @Override
        protected void onPostExecute(String message) {
            // A failure shows the server's message, or the generic technical-issue text when there
            // is none.
            if (deleted) listener.onDeleteAccountSuccess();
            else Toast.makeText(context, message != null ? message : context.getString(R.string.technical_issue), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * conversation_making.php between the logged-in user and user; the listener gets the
     * conversation on the main thread.
     */
    public static class ChatConversationMaking extends AsyncTask<String, Void, ChatConversationMakin> {
        private final PrefsHelper prefsHelper;
        private final UsersDetailsModelV1.UserDetailBean user;
        private final ChatConversationListener listener;

        public ChatConversationMaking(Activity activity, PrefsHelper prefsHelper, UsersDetailsModelV1.UserDetailBean user, ChatConversationListener listener) {
            this.prefsHelper = prefsHelper;
            this.user = user;
            this.listener = listener;
        }

        @Override
        protected ChatConversationMakin doInBackground(String... strings) {
            try {
                ChatConversationMakin makin = RetrofitClient.getLoginApiClient().create(API.class).chatConversationMaking(prefsHelper.getPref(PrefsHelper.ID),
                        user.getUser_id(), user.getDevice_token(), user.getName(), user.getProfile_image(), prefsHelper.getPref(PrefsHelper.NAME),
                        prefsHelper.getPref(PrefsHelper.PICTURE), prefsHelper.getPref(PrefsHelper.DEVICE_TOKEN), user.getEnergy()).execute().body();
                // Only a true status with a users list counts; anything else becomes null and
                // reaches the listener as a failure.
                return makin != null && makin.getStatus() && makin.getUsers() != null ? makin : null;
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "conversation_making failed: " + e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(ChatConversationMakin makin) {
            if (makin != null) listener.onChatConversationSuccess(makin);
            else listener.onChatConversationFailed();
        }
    }

    /**
     * empty_response.php; the callers thank the user themselves.
     */
    public static void sendReport(Context context, PrefsHelper prefsHelper) {
        // enqueue runs the call asynchronously, and Retrofit delivers its callbacks on the main
        // thread.
        RetrofitClient.getLoginApiClient().create(API.class).sendReport().enqueue(new retrofit2.Callback<JsonElement>() {
            @Override
            public void onResponse(retrofit2.Call<JsonElement> call, Response<JsonElement> response) {
                // Only the HTTP code is logged; the body is not read.
                Log.d(TAG, "report by " + prefsHelper.getPref(PrefsHelper.ID) + ": " + response.code());
            }

            @Override
            public void onFailure(retrofit2.Call<JsonElement> call, Throwable t) {
                FirebaseCrashlytics.getInstance().log("report not sent: " + t.getMessage());
            }
        });
    }

    // ---------------------------------------------------------------- support

    /**
     * Opens WhatsApp (or whatever handles the link) with a support message naming the user.
     */
    public static void openWhatsApp(String userId, String name, Activity activity) {
        // The support text takes the user's id and name as its format arguments.
        String text = activity.getString(R.string.support_message, userId, name);
        // Uri.encode escapes the text so spaces and line breaks survive in the query.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/?text=" + Uri.encode(text)));
        try {
            // getPackageInfo throws when the app is not installed; the intent then stays unpinned
            // and any handler of the link may open it.
            activity.getPackageManager().getPackageInfo("com.whatsapp", 0);
            intent.setPackage("com.whatsapp");
        } catch (Exception ignored) {
            // no WhatsApp: the link opens elsewhere
        }
        start(activity, intent);
    }

    /**
     * A mail to the support address with the user's id and name (and the device, when asked).
     */
    public static void supportToMail(String userId, String name, boolean withDevice, Activity activity, String subject) {
        String text = activity.getString(R.string.support_message, userId, name);
        if (withDevice) {
            // The device line adds the maker, model and Android release on a new line.
            text += "\n" + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE;
        }
        // ACTION_SENDTO with a mailto uri is handled only by mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.help_email)))
                .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, text);
        start(activity, intent);
    }

    private static void start(Activity activity, Intent intent) {
        try {
            // When no app can handle the intent, a toast is shown instead of a crash.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.app_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    // ---------------------------------------------------------------- push topics

    public static void setFirebaseSubscribeTopic(Context context, String topic) {
        // Only the result is logged; the context just supplies the log strings.
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(task ->
                Log.d(TAG, context.getString(task.isSuccessful() ? R.string.msg_subscribed : R.string.msg_subscribe_failed) + " " + topic));
    }

    public static void firebaseUnSubscribeTopic(Context context, String topic) {
        // The unsubscribe result is not observed.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }

    /**
     * The topic of a user type: "0" male, "1" female, "2" host; null for any other.
     */
    private static String userTopic(String userType) {
        if ("0".equals(userType)) return "male";
        if ("1".equals(userType)) return "female";
        if ("2".equals(userType)) return "host";
        return null;
    }

    public static void userBasedSubscription(Context context, String userType) {
        String topic = userTopic(userType);
        if (topic != null) setFirebaseSubscribeTopic(context, topic);
    }

    public static void userBasedUnSubscription(Context context, String userType) {
        String topic = userTopic(userType);
        if (topic != null) firebaseUnSubscribeTopic(context, topic);
    }

    // ---------------------------------------------------------------- in-app update

    /**
     * True when currentVersion is one of the comma-separated versions.
     */
    public static boolean checkForUpdate(String currentVersion, String versions) {
        if (currentVersion == null || versions == null) {
            return false;
        }
        // Each entry is trimmed and must equal the version exactly. "2.1" matches "2.0, 2.1", but
        // it does not match "2.10".
        for (String version : versions.split(",")) {
            if (version.trim().equals(currentVersion)) return true;
        }
        return false;
    }

    /**
     * Whether the settings list this version for userType ("male", "female", "host", or "all"
     * for any of them) in the force (immediate) or lite (flexible) update group.
     */
    private static boolean targeted(String version, String userType, boolean force) {
        // Before settings load, the group is null and no version is targeted.
        if (force ? Constants.FORCEUPDATE == null : Constants.LITEUPDATE == null) {
            return false;
        }
        String male = force ? Constants.FORCEUPDATE.getForce_male_user() : Constants.LITEUPDATE.getLite_male_user();
        String female = force ? Constants.FORCEUPDATE.getForce_female_user() : Constants.LITEUPDATE.getLite_female_user();
        String host = force ? Constants.FORCEUPDATE.getForce_host() : Constants.LITEUPDATE.getLite_host();
        boolean all = "all".equals(userType);
        // "female" checks only the female list, while "all" matches a listing in any of the three.
        return (all || "male".equals(userType)) && checkForUpdate(version, male)
                || (all || "female".equals(userType)) && checkForUpdate(version, female)
                || (all || "host".equals(userType)) && checkForUpdate(version, host);
    }

    /**
     * Starts the Play update this version needs. A forced one is immediate and holds the caller
     * (true: it goes on in onActivityResult, request code 1001); a lite one downloads flexibly
     * while the app is used (false, as when none is needed).
     */
    public static boolean setForceUpdate(Activity activity, String currentVersion, String userType, InstallStateUpdatedListener listener, AppUpdateManager manager) {
        // The force group is checked first, and the lite group only when no forced update applies.
        if (targeted(currentVersion, userType, true)) {
            startUpdate(activity, AppUpdateType.IMMEDIATE, listener, manager);
            return true;
        }
        if (targeted(currentVersion, userType, false)) {
            startUpdate(activity, AppUpdateType.FLEXIBLE, listener, manager);
        }
        return false;
    }

    private static void startUpdate(Activity activity, int type, InstallStateUpdatedListener listener, AppUpdateManager manager) {
        // The store check is asynchronous, so the caller's return value does not depend on whether
        // an update actually exists.
        manager.getAppUpdateInfo().addOnSuccessListener(info -> {
            int availability = info.updateAvailability();
            // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS lets an immediate update that was interrupted
            // be started again.
            if ((availability == UpdateAvailability.UPDATE_AVAILABLE || availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
                    && info.isUpdateTypeAllowed(type)) {
                if (type == AppUpdateType.FLEXIBLE) {
                    // Only a flexible update reports install states such as DOWNLOADED through the
                    // listener while the user keeps using the app.
                    manager.registerListener(listener);
                }
                try {
                    manager.startUpdateFlowForResult(info, type, activity, UPDATE_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
    }

    /**
     * Picks an update up again: a downloaded one asks to restart, one in progress resumes.
     */
    public static void checkInAppUpdate(Activity activity, String userType, InstallStateUpdatedListener listener, AppUpdateManager manager) {
        manager.getAppUpdateInfo().addOnSuccessListener(info -> {
            // A downloaded flexible update is not installed until completeUpdate runs, so the user
            // is asked to restart.
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                showCompleteUpdate(activity, manager);
            } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                String version = "";
                try {
                    // The installed version name decides whether the resumed update is forced.
                    version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException ignored) {
                    // own package: always there
                }
                startUpdate(activity, targeted(version, userType, true) ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE, listener, manager);
            }
        });
    }

    /**
     * A flexible update is downloaded: a snackbar offers the restart that installs it.
     */
    public static void showCompleteUpdate(Activity activity, AppUpdateManager manager) {
        // The indefinite snackbar stays until its action is tapped; completeUpdate then installs
        // the update and restarts the app.
        Snackbar.make(activity.findViewById(android.R.id.content), R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.update_restart, v -> manager.completeUpdate()).show();
    }

    // ---------------------------------------------------------------- purchase logs

    public static void setFacebookPurchaseLog(Context context, String planName, String planId, String currency, String cost) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, planName);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, planId);
        // cost must parse as a decimal and currency must be an ISO 4217 code such as "INR", or
        // these constructors throw.
        AppEventsLogger.newLogger(context).logPurchase(new BigDecimal(cost), Currency.getInstance(currency), params);
    }

    /**
     * The purchase's attribution (sku, referral, user) as its own event beside the revenue one.
     */
    public static void setFacebookPurchaseLog(Context context, String sku, String planName, String referrerRedeem, String referrerCode, String cost, String userId) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, sku);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, planName);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "INR");
        params.putString("referrer_redeem", referrerRedeem);
        params.putString("referrer_code", referrerCode);
        params.putString("user_id", userId);
        // cost is parsed as a double and becomes the event's value; the currency is fixed at INR.
        AppEventsLogger.newLogger(context).logEvent("purchase_details", Double.parseDouble(cost), params);
    }

    public static void setAnalyticsPurchaseEvent(Context context, String sku, String planName, String referrerCode, String userId, String cost, String referrerRedeem, String paymentType) {
        Bundle params = new Bundle();
        params.putString("currency", "INR");
        // A cost that is not numeric makes parseDouble throw before anything is logged.
        params.putDouble("value", Double.parseDouble(cost));
        params.putString("item_id", sku);
        params.putString("item_name", planName);
        params.putString("referrer_code", referrerCode);
        params.putString("referrer_redeem", referrerRedeem);
        params.putString("user_id", userId);
        params.putString("payment_type", paymentType);
        FirebaseAnalytics.getInstance(context).logEvent("purchase", params);
    }

    // ---------------------------------------------------------------- dialogs

    /**
     * The scratch-card success, worded by the stored scratch card. Cancelable by an outside tap
     * where asked; otherwise only its button closes it.
     */
    public void scratchCardPaymentSuccessDialog(Activity activity, boolean cancelable) {
        // A finishing activity cannot host a new dialog window, so nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // If the list is empty, the cards are loaded from prefs once before the binding is filled.
        if (Constants.SCRATCHMODEL.isEmpty()) {
            getSettingsData(PrefsHelper.getPrefsHelper(activity));
        }
        ScratchCardSuccessLayoutBinding binding = ScratchCardSuccessLayoutBinding.inflate(activity.getLayoutInflater());
        if (!Constants.SCRATCHMODEL.isEmpty()) {
            // The last stored card supplies the texts and the saved cost.
            SettingsModel.Scratchcard card = Constants.SCRATCHMODEL.get(Constants.SCRATCHMODEL.size() - 1);
            binding.congrtsTxt.setText(card.getSuccesstitle());
            binding.dialogScartchPurchaseTxt.setText(card.getSuccess());
            binding.dialogScartchSaveCostTxt.setText(activity.getString(R.string.Rs, card.getCost()));
        }
        // With cancelable false, only the close button can dismiss the dialog.
        Dialog dialog = dialog(activity, binding.getRoot(), cancelable);
        binding.dialogScartchCloseBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The plain purchase success with its animation.
     */
    public void paymentSuccessDialog(PrefsHelper prefsHelper, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogPaymentSuccessBinding binding = DialogPaymentSuccessBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = dialog(activity, binding.getRoot(), true);
        binding.paymentSuccesCloseBtn.setOnClickListener(v -> dialog.dismiss());
        // The animation is started by hand before the dialog shows.
        binding.successLottie.playAnimation();
        dialog.show();
    }

    private static Dialog dialog(Activity activity, View content, boolean cancelable) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        if (dialog.getWindow() != null) {
            // A transparent window lets the layout's own background shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog is made full width, with its height following the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * Shows, once per install, a hint at each of the two views in turn.
     */
    public void setShowCase(Activity activity, View first, View second, PrefsHelper prefsHelper) {
        if (activity == null) {
            return;
        }
        // The flag is turned off before any hint appears, so it stays off even when showHint
        // returns early.
        prefsHelper.savePref(PrefsHelper.ISSHOWCASE, false);
        // The second hint is chained to the first hint's dismissal, and both popups are built on
        // the UI thread.
        activity.runOnUiThread(() -> showHint(activity, first, R.string.showcase_swipe, () -> showHint(activity, second, R.string.showcase_gift, null)));
    }

    private static void showHint(Activity activity, View anchor, int text, Runnable next) {
        // A detached anchor cannot host a popup; this also ends the chain, so the second hint is
        // not shown.
        if (activity.isFinishing() || !anchor.isAttachedToWindow()) {
            return;
        }
        TextView hint = new TextView(activity);
        hint.setText(text);
        hint.setTextColor(Color.WHITE);
        // The color is ARGB: black at alpha 0xCC, about 80 percent opaque.
        hint.setBackgroundColor(0xCC000000);
        // 12 dp is converted to pixels with the screen density.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        hint.setPadding(pad, pad, pad, pad);
        // A focusable popup with outside touch enabled closes when the user taps elsewhere.
        PopupWindow popup = new PopupWindow(hint, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        hint.setOnClickListener(v -> popup.dismiss());
        // Dismissal in any way, by a tap on the hint or outside it, moves on to the next hint.
        if (next != null) popup.setOnDismissListener(next::run);
        popup.showAsDropDown(anchor);
    }

    // ---------------------------------------------------------------- small helpers

    /** Today as dd/MM/yyyy, the format the app stores its dates in. */
    public static String getTodayDate() {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
    }

    /** Seconds as mm:ss, or HH:mm:ss from one hour on. */
    public static String getDuration(int seconds) {
        // 3725 seconds gives hours 1, minutes 2 and seconds 5, shown as "01:02:05"; 125 seconds
        // gives "02:05".
        int h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.ENGLISH, "%02d:%02d:%02d", h, m, s) : String.format(Locale.ENGLISH, "%02d:%02d", m, s);
    }

    /** Milliseconds as m:ss (h:mm:ss from one hour on), for audio run times. */
    public static String milliSecondsToTimer(long millis) {
        // 65,000 ms gives "1:05" and 3,725,000 ms gives "1:02:05"; minutes are not padded below
        // one hour.
        long h = millis / 3_600_000, m = millis / 60_000 % 60, s = millis / 1000 % 60;
        return h > 0 ? String.format(Locale.ENGLISH, "%d:%02d:%02d", h, m, s) : String.format(Locale.ENGLISH, "%d:%02d", m, s);
    }

    /** Now in ms since the epoch, which is UTC whatever the device's zone. */
    public static long currentUTCms() {
        return System.currentTimeMillis();
    }

    /** Left-pads number with zeros to zeros + 1 digits: ("4", 1) gives "04", ("12", 1) "12". */
    public static String addZero(String number, int zeros) {
        // With zeros 0, a non-empty number comes back unchanged and an empty one becomes "0".
        StringBuilder padded = new StringBuilder(number);
        while (padded.length() <= zeros) padded.insert(0, '0');
        return padded.toString();
    }

    /** A shimmering placeholder for images still loading. */
    public static Drawable getShimmerDrawable() {
        // A left-to-right alpha sweep every 1.8 seconds that starts by itself.
        Shimmer shimmer = new Shimmer.AlphaHighlightBuilder().setDuration(1800).setBaseAlpha(0.7f).setHighlightAlpha(0.6f)
                .setDirection(Shimmer.Direction.LEFT_TO_RIGHT).setAutoStart(true).build();
        ShimmerDrawable drawable = new ShimmerDrawable();
        drawable.setShimmer(shimmer);
        return drawable;
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no view there is no window token to hide the keyboard from, so nothing happens.
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
