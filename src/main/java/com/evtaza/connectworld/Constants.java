/*
 * Holds process-wide static state in two kinds of fields: fixed keys and mutable values. The final
 * strings name Realtime Database roots, the "IsFrom" values and the in-app update mode. Every
 * other field is a plain static that screens and the settings load read and overwrite directly,
 * with no accessors. All of it lives only as long as the process, so a restart brings every field
 * back to the defaults written here.
 */
package com.evtaza.connectworld;

import com.evtaza.connectworld.listener.LiveNotificationListenserV1;
import com.evtaza.connectworld.model.DiamondsPlanModel;
import com.evtaza.connectworld.model.LevelModel;
import com.evtaza.connectworld.model.NotificationModelResponse;
import com.evtaza.connectworld.model.RealtimeChatModel;
import com.evtaza.connectworld.model.SettingsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * App-wide constants and shared state. The settings group is filled from the settings endpoint;
 * its defaults only keep readers working until then.
 */
public class Constants {

    // Realtime Database roots, passed to CommonMethods.firebaseDatabaseReference(root, child).
    public static final String FIGURE_CALL_V4 = "figure_call_v4";
    public static final String FIGURE_CHAT_V4 = "figure_chat_v4";
    public static final String LIVE_DETAIL = "live_detail";
    public static final String LIVE_RTCHAT = "live_rtchat";
    public static final String LIVE_PREMIUM_DETAIL = "live_premium_detail";
    public static final String LIVE_LUCKYCOIN_DETAILS = "live_luckycoin_details";
    public static final String LIVE_LUCKYCOIN_TABLE = "live_luckycoin_table";

    // "IsFrom" extra of NewUserFollowActivity.
    public static final String FIGURES = "figures";
    public static final String FOLLOWER = "follower";
    public static final String FROM_PROFILE_FOLLOWERS = "from_profile_followers";
    public static final String FROM_PROFILE_FOLLOWING = "from_profile_following";

    // In-app update mode.
    public static final String FLEXIBLE = "flexible";

    // From the settings endpoint.
    public static String GIFT_FLAG = "";
    public static String CHAT = "";
    public static String SCRATCH_CARD_FLAG = "";
    public static String PAGE_NAVIGATION = "";
    public static String DEFAULT_TAB_FLAG = "0";
    public static String MISSED_CALL_BLOCK = "0";
    public static String COUNTRY_CODE = "";
    public static String GIFT_COUNT = "1";
    /**
     * Fields with no initializer start at Java's defaults: false for booleans, 0 for ints and
     * longs, and null for object references.
     */
    public static boolean REALTIME_CHAT;
    public static boolean AUDIENCE_LIST_FLAG;
    public static boolean AUDIENCE_MEMBER_LEFT;
    public static boolean NUDITY_ADULT;
    public static int LIVE_MEMBERS_COUNT;
    public static int SETTING_MEMBER_COUNT;
    public static int CALL_CHANNEL_CUT_TIMER = 20;
    /**
     * Divided by the interval, this gives the tick count: 60000 / 1000 = 60 one-second ticks, the
     * same number FOLLOW_COUNTER starts at.
     */
    public static long FOLLOW_TIMMER = 60000;
    public static long FOLLOW_INTERVAL = 1000;
    /**
     * 90000 / 1000 gives 90 one-second intervals, while GIFT_COUNTER below starts at 60.
     */
    public static long GIFT_TIMMER = 90000;
    public static long GIFT_INTERVAL = 1000;
    public static long TIME_DIFFERENT;
    public static String PURCHASE_USERNAME = "";
    public static String PURCHASE_PASSWORD = "";
    public static String PRIVACY_POLICY = "";
    public static String TERMS_CONDITION = "";
    public static String TASTIE_PRIVACY_POLICY = "";
    public static String DEFAULT_PROFILE_IMAGE = "";
    /**
     * There are three lengths, one for each pattern array whose name ends in the same number.
     * Those arrays start with no entries until the settings fill them.
     */
    public static int[] AUTH_TOKEN_LENGTH = {40, 50, 60};
    public static String[] AUTH_TOKEN_PATTERN_40 = new String[0];
    public static String[] AUTH_TOKEN_PATTERN_50 = new String[0];
    public static String[] AUTH_TOKEN_PATTERN_60 = new String[0];
    public static List<String> LANGUAGELIST = new ArrayList<>();
    public static List<String> CATEGORYLIST = new ArrayList<>();
    public static List<String> LEVEL_LIST = new ArrayList<>();
    /**
     * "{}" is a valid empty JSON object, so parsing it before the settings arrive gives no keys
     * rather than a parse error.
     */
    public static String LEVEL_JSONSTRING = "{}";
    public static List<LevelModel> LEVEL_MODEL_LIST = new ArrayList<>();
    public static SettingsModel.ForceUpdate FORCEUPDATE = new SettingsModel.ForceUpdate();
    public static SettingsModel.LiteUpdate LITEUPDATE = new SettingsModel.LiteUpdate();
    public static List<DiamondsPlanModel.planBean> PLANMODEL = new ArrayList<>();
    public static List<SettingsModel.PaymentGateway> PAYMENTGATEWAY = new ArrayList<>();
    public static List<SettingsModel.Scratchcard> SCRATCHMODEL = new ArrayList<>();
    public static List<SettingsModel.RazorPayCredential> RAZORPAY_CREDENTIAL = new ArrayList<>();

    // Ticks (seconds) before the follow / gift prompt in a live.
    public static int FOLLOW_COUNTER = 60;
    public static int GIFT_COUNTER = 60;
    // ms a tapped call button stays disabled.
    public static long defaultInterval = 1000;

    // Shared state.
    public static boolean ISAPPFORGROUNT;
    public static boolean INTERNETCHECK;
    public static boolean ISLIVEVIEWPAGERACTIVITY;
    public static boolean ISNOTIFY;
    public static boolean ISONGOINGCALLACTIVITY;
    public static boolean ISSINGLEHOSTLIVE;
    public static boolean isLiveCallPermissionClick;
    public static boolean isLivePaymentProcess;
    public static boolean isOpenPaymentActivity;
    public static boolean isPAYMENTSCUEESS;
    public static boolean isProfileViewClick;
    public static boolean isReceivedFakeCall;
    public static boolean isSettingsRedirect;
    public static boolean isSupportDialogShow;
    public static boolean isVideoCallPaymentProcess;
    public static boolean CHECK_GPAY;
    public static boolean CHECK_PHONEPE;
    public static boolean CHECK_PAYTM;
    public static boolean FIREBASE_DB_LISTENER_FLAG;
    public static boolean PREMIUM_USER;
    // true until a live ends on a call: the next live then first closes the old records.
    public static boolean LIVE_VIDEO_RECORD_FIST_TIME = true;
    public static int isLiveNotification;
    public static int LIVE_ID;
    public static int previousLiveDuration;
    public static int MANUAL_COUNT;
    public static int CONTINUE_CALL_COUNT;
    public static int msgCount = 1;
    public static String conversationId = "";
    public static String LIVE_RANDOM_NUMBER = "";
    /**
     * Unlike the strings around them, these two start as null rather than "", so a reader must
     * check for null before calling methods on them.
     */
    public static String PREVIUOUS_CHAT_LOG_ID;
    public static String CALL_USER_CALL_LOG_FIREBASE_KEY;
    public static String TRANSACTION_ID = "";
    public static String scratchCard_RazorPay_OrderID = "";
    // Session events read back by Utils.readUserEventsToCacheFile, sent with eventTrackApi.
    public static String EVENT_TRACKING = "";
    /**
     * get with a missing key returns null, and unboxing that into an int throws
     * NullPointerException, so check containsKey first.
     */
    public static HashMap<String, Integer> LEVELDRAWABLE = new HashMap<>();
    /**
     * A put with a key that is already present replaces that entry, so the map keeps one value per
     * key.
     */
    public static HashMap<String, RealtimeChatModel> missedCall = new HashMap<>();
    /**
     * An ArrayList accepts duplicates, so this list does not keep its entries unique by itself.
     */
    public static List<String> unique_User = new ArrayList<>();
    public static List<NotificationModelResponse> notifyList = new ArrayList<>();
    /**
     * Starts null and holds one listener at a time. Assigning a new one replaces the old, and this
     * static reference keeps the listener reachable until it is cleared.
     */
    public static LiveNotificationListenserV1 liveNotificationListenserV1;
}
