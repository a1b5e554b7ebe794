/*
 * Persists app state in one private SharedPreferences file and rebuilds typed collections from it.
 * Scalar values go through savePref and the getPref readers, keyed by the string constants
 * declared here. Lists and maps are stored as JSON text written with Gson and read back either
 * with Gson or with org.json into shared lists held by Constants. One lazily created instance owns
 * a single SharedPreferences.Editor that every writer reuses and commits synchronously. The
 * collection readers return null when their key was never stored, so callers must check before
 * use.
 */
package com.evtaza.connectworld;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evtaza.connectworld.model.DiamondsPlanModel;
import com.evtaza.connectworld.model.SettingsModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrefsHelper {

    /**
     * Shared instance handed out by getPrefsHelper; the constructor also overwrites it, so the
     * most recently constructed helper is the one returned afterwards.
     */
    private static PrefsHelper instance;

    /**
     * The preferences file is named after the app's package name and opened in private mode, so
     * every instance reads and writes the same file.
     */
    private final SharedPreferences sharedPreferences;
    /**
     * One editor is reused by every writer; edits staged by any method are applied by whichever
     * commit runs next, so a put is not persisted until commit is called on this same editor.
     */
    private final SharedPreferences.Editor editor;
    /**
     * Scratch holder overwritten by each org.json reader below; it keeps only the array parsed
     * most recently.
     */
    private JSONArray jsonArray;

    /**
     * These strings are the literal keys stored on disk, so changing a value leaves previously
     * saved data under the old key unreachable. Some are not final and could be reassigned at
     * runtime.
     */
    public static String LAST_CARD_DATE = "last_card_date";
    public static String CURRENT_DATE = "CURRENT_DATE";
    public static String IS_FIRST = "IS_FIRST";
    public static String IS_ENABLE_DATE = "is_enable_date";
    public static String LOGIN_CREATED_DATE = "login_created_date";
    public final static String ID = "user_id";
    public final static String FCM_KEY = "fcm_key";
    public final static String PEER_ID = "peer_id";
    public final static String PEER_BOT = "peer_bot";
    public final static String PEER_NAME = "peer_name";
    public final static String PEER_PICTURE = "peer_picture";
    public final static String PEER_CALL_RATE = "peer_call_rate";
    public final static String CALL_COUNT = "call_count";
    public final static String PEER_DEVICE_TOKEN = "peer_device_token";
    public final static String PEER_SPECIAL_USER = "peer_special_user";
    public final static String PEER_AGE = "peer_age";
    public final static String PEER_PHONE_NUMBER = "peer_phone_number";
    public final static String PEER_FIREBASE_USER_KEY = "peer_firebae_user_key";
    public final static String NOTIFICATION_ID = "notification_id";
    public final static String ON_GOING_CALL_ID = "notification_id";
    public final static String NAME = "name";
    public final static String EMAIL = "email";
    public final static String BOT = "bot";
    public static final String USER_LEVEL = "user_level";
    public static final String LIVE_FLAG = "live_flag";
    public static final String GENDER = "gender";
    public static final String LIKES = "User_Like";
    public static final String BLOCKED_USER = "blocked_user";
    public static final String BLOCKS = "User_Blocks";
    public static final String ONLINE_STATUS = "online_status";
    public static final String GPAY_INSTALL = "gpay_install";
    public static final String PHONEPE_INSTALL = "phonepe_install";
    public static final String PICTURE = "profile_picture";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String VERIFICATION = "verification";
    public static final String SPECIAL_USER = "new_special_user";
    public static final String AGE = "age";
    public static final String BEANS = "beans";
    public static final String DIAMOND = "diamond";
    public static final String FOLLOWERS = "followers";
    public static final String FOLLOWING = "following";
    public static final String COINS = "coins";
    public static final String LOCATION = "location";
    public static final String CATEGORY = "category";
    public static final String BONUS_DIAMOND = "bonus_diamond";
    public static final String VIDEO_CALL_GIFT_DURATION = "video_call_gift_duration";
    public static final String USER_BIO = "user_bio";
    public static final String CATAEGORYLIST = "categorylist";
    public static final String LANGUAGELIST = "languagelist";
    public static final String COMPLETE_PROFILE_LANGUAGE = "complete_profile_language";
    public static final String COMPLETE_PROFILE_LOCATION = "complete_profile_location";
    public static final String CALL_RATE = "call_rate";
    public static final String CHAT_FLAG = "chatFlag";
    public static final String PROFILE_LIKES = "Profile_Like";
    public static final String LIVESTART_FLAG = "livestart_flag";
    public static final String LEVEL = "level";
    public static final String ENERGY = "energy";
    public static final String CURRENT_LANG = "currentlongitude";
    public static final String CURRENT_LAT = "currentlatitude";
    public static final String ISGUEST = "isGuest";
    public static final String GUEST_FIREBASE_KEY = "guest_firebase_key";
    public static final String FIREBASE_USER_KEY = "firebase_user_key";
    public static final String ISPROFILECOMPLETE = "isprofilecomplete";
    public static final String CARDS = "cards";
    public static final String LANGUAGE = "language";
    public static final String ISFIRSTTIME = "isFirstTime";
    public static final String ISBackButton = "isBackButton";
    public static final String ISSHOWCASE = "isShowcase";
    public static final String ISCHECKONCE = "isCheckOnce";
    public static String DATE = "DATE";
    public static String TOTAL_PAGE = "TOTAL_PAGE";
    public static String BLOCKED = "BLOCKED";
    public static String BLOCK_HOURS = "BLOCK_HOURS";
    public static String BLOCKED_HOURS = "BLOCKED_HOURS";
    public static final String USER_CALL = "User_Call";
    public static final String IN_APP_FLAG = "in_app_flag";
    public static final String CASH_FREE_CREDENTIAL = "cash_free_credential";
    public static final String RAZORPAY_CREDENTIAL = "razorpay_credential";
    public static final String RAZORPAY_OTHERS = "razorpay_others";
    public static final String FIRST_PAYMENT = "first_payment";
    public static final String POST_COUNT = "post_count";
    public static final String POLICY_AGREED = "policy_agreed";
    public static final String REFERRER_STRING = "referrer_string";
    public static final String REFERRER_REDEEM = "referrer_redeem";
    public static final String REFERRER_CODE = "referrer_code";
    public static final String PAYMENTGATEWAY = "payment_gateway";
    public static final String SCRATCH_CARD_DETAIL = "scratch_card_detail";
    public static final String VIDEO_CALL_CHAT = "video_call_chat";
    public static final String REALTIME_CHAT = "realtime_chat";
    public static final String STREAM_PUSH_URL = "stream_push_url";
    public static final String EVENT_SESSION_COUNT = "event_session_count";
    public static final String EVENT_CURRENT_DATE = "event_current_date";
    public static final String GIFT_FLAG = "gift_flag";
    public static final String DEFAULT_TAB_FLAG = "default_tab";
    public static final String AUDIENCE_LIST_FLAG = "audience_list-flag";
    public static final String CALL_SELECTION = "call_selection";
    public static final String CELEBRATE_FLAG = "celebrate_flag";
    public static final String SCRATCH_CARD_FLAG = "scratch_card_flag";
    public static final String SCRATCH_CARD_USER = "scratch_card_user";
    public static final String MISSED_CALL_BLOCK = "missed_call_block";
    public static final String CALL_LOG_KEY = "call_log_key";
    public static final String AUDIENCE_MEMBER_JOIN = "audience_member_join";
    public static final String AUDIENCE_MEMBER_LEFT = "audience_member_left";
    public static final String GIFT_LIST = "gift_list";
    public static final String SPECIAL_USER_APPROVED = "special_user_approved";
    public static final String ZEGO_APP_ID = "zego_app_id";
    public static final String ZEGO_APP_SECRETE_KEY = "zego_app_sexrete_key";
    public static final String CHAT_VERSION = "chatversion";
    public static final String LIVE_PREVIEW_URL = "live_preview_url";
    public static final String DEMO_JOIN_CHAT_KEY = "demo_join_chat_key";
    public static final String FACE_DETECT_WORK_OR_NOT = "face_detect_work_or_not";
    public static final String NUDITY_CONTENT_SERVER_TIME = "nudity_content_server_time";
    public static final String NUDITY_CONTENT_LOCAL_TIME = "nudity_content_local_time";
    public static final String LEVEL_ID = "level_id";
    public static final String DEVICE_TOKEN = "device_token";
    public static final String AGENT_BIND_ID = "agent_bind_id";
    public static final String FREE_COIN = "free_coin";
    public static final String NEW_USER = "new_user";
    public static final String CARD_GUIDE_FIRSTTIME = "card_guide_firsttime";
    public static final String CHANNEL = "channel";
    public static final String STORY_DATA = "story_data";
    public static final String COIN_AVAILABLE_USER = "coin_available_user";
    public static final String TOTAL_PURCHASED_COIN = "total_purchased_coin";
    public static final String PLAN = "plan";
    public static final String USER_TYPE = "user_type";
    public static final String EARNED_COINS = "earned_coins";
    public static final String isIncome = "inIncome";
    public static final String PAGE_NAVIGATION = "page_navigation";
    public static final String MEMBER_COUNT = "member_count";
    public static final String PURCHASE_MOBILE_NUMBER_GET = "purchase_mobile_number_get";

    /**
     * Creates the helper on first use only; the context passed on later calls is ignored because
     * the existing instance is returned.
     */
    public static PrefsHelper getPrefsHelper(Context context) {
        if (instance == null) {
            instance = new PrefsHelper(context);
        }
        return instance;
    }

    /**
     * Public, so direct construction is possible and replaces the shared instance with this one.
     */
    public PrefsHelper(Context context) {
        instance = this;
        sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * Skips the write when the key is absent; when present, the removal is committed immediately
     * rather than batched with later edits.
     */
    public void delete(String key) {
        if (sharedPreferences.contains(key)) {
            editor.remove(key).commit();
        }
    }

    /**
     * Replaces any earlier value of the key, whatever its previous type, so switching a key from
     * int to String does not leave a conflicting entry. A null value therefore acts as a delete:
     * the old entry is removed and nothing is put. The removal is committed inside delete before
     * the type check, so an unsupported type reaches the throw with the key already gone.
     */
    public void savePref(String key, Object value) {
        delete(key);

        if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Integer) value).intValue());
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Float) value).floatValue());
        } else if (value instanceof Long) {
            editor.putLong(key, ((Long) value).longValue());
        } else if (value instanceof String) {
            editor.putString(key, ((String) value));
        } else if (value instanceof Enum) {
            // Enums are stored by their toString text, so they come back as a String, not as the
            // enum constant.
            editor.putString(key, value.toString());
        } else if (value != null) {
            throw new RuntimeException("Attempting to save non-primitive preference");
        }

        // A second synchronous commit persists the new value; the removal was committed separately
        // in delete.
        editor.commit();
    }

    /**
     * String.valueOf on a missing entry yields the four-letter text "null" rather than a null
     * reference, and numbers or booleans come back as their text, e.g. a stored 5 reads as "5".
     */
    public String getPref(String key) {
        return String.valueOf(sharedPreferences.getAll().get(key));
    }

    /**
     * Returns the stored boxed value as is, or null when the key is absent.
     */
    public Object getPrefAsObject(String key) {
        return sharedPreferences.getAll().get(key);
    }

    /**
     * The cast is unchecked, so a type mismatch surfaces as ClassCastException at the caller's
     * assignment, not here. Example: a key saved as Integer 5 read with a 0 default gives 5, read
     * with a 0L default fails, and an absent key returns the default.
     */
    @SuppressWarnings("unchecked")
    public <T> T getPref(String key, T defValue) {
        T returnValue = (T) sharedPreferences.getAll().get(key);
        return returnValue == null ? defValue : returnValue;
    }

    public boolean isPrefExists(String key) {
        return sharedPreferences.contains(key);
    }

    /**
     * clear() is applied before any staged puts when commit runs, so edits staged on the shared
     * editor but not yet committed still persist after the wipe.
     */
    public void clearAllPref() {
        editor.clear();
        editor.commit();
    }

    /**
     * Overwrites the whole block list with its JSON array text, e.g. ["a","b"]; the context
     * argument is not used.
     */
    public void saveBlocks(Context mContext, List<String> BlockList) {
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(BlockList);
        editor.putString(BLOCKS, jsonFavorites);
        editor.commit();
    }

    /**
     * Duplicates are not filtered: adding "a" to ["a","b"] stores ["a","b","a"]. A missing list
     * starts empty, so the first add stores ["x"].
     */
    public void addBlock(Context mContext, String product) {
        List<String> favorites = getBlocks(mContext);
        if (favorites == null)
            favorites = new ArrayList<String>();
        favorites.add(product);
        saveBlocks(mContext, favorites);
    }

    /**
     * List.remove(Object) drops only the first match, so removing "a" from ["a","b","a"] stores
     * ["b","a"]. Nothing is written when no list was ever saved.
     */
    public void removeBlock(Context mContext, String product) {
        ArrayList<String> favorites = getBlocks(mContext);
        if (favorites != null) {
            favorites.remove(product);
            saveBlocks(mContext, favorites);
        }
    }

    /**
     * Gson decodes into an array, and Arrays.asList over it is fixed-size; copying into a new
     * ArrayList lets addBlock and removeBlock add and remove. Returns null, not an empty list,
     * when the key is absent.
     */
    public ArrayList<String> getBlocks(Context mContext) {
        ArrayList<String> favorites = null;
        if (sharedPreferences.contains(BLOCKS)) {
            String jsonFavorites = sharedPreferences.getString(BLOCKS, null);
            List<String> list = Arrays.asList(new Gson().fromJson(jsonFavorites, String[].class));
            favorites = new ArrayList<String>(list);
        }
        return favorites;
    }

    /**
     * Serializes the map to a JSON object such as {"u1":30}.
     */
    public void saveUserCall(Context mContext, HashMap<String, Integer> BlockList) {
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(BlockList);
        editor.putString(USER_CALL, jsonFavorites);
        editor.commit();
    }

    /**
     * put replaces the stored time for an existing key, so each key keeps only its latest value:
     * adding ("u1", 45) to {"u1":30} stores {"u1":45}.
     */
    public void addUserCall(Context mContext, String product, int time) {
        HashMap<String, Integer> favorites = getUserCalls(mContext);
        if (favorites == null)
            favorites = new HashMap<>();
        favorites.put(product, time);
        saveUserCall(mContext, favorites);
    }

    /**
     * The anonymous TypeToken subclass preserves the generic HashMap<String, Integer> type that
     * erasure would drop, so Gson builds that map type with Integer values. Returns null when the
     * key is absent.
     */
    public HashMap<String, Integer> getUserCalls(Context mContext) {
        HashMap<String, Integer> favorites = null;
        if (sharedPreferences.contains(USER_CALL)) {
            String jsonFavorites = sharedPreferences.getString(USER_CALL, null);
            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, Integer>>() {
            }.getType();
            favorites = gson.fromJson(jsonFavorites, type);
        }
        return favorites;
    }


    /**
     * Removes whatever key is passed; it is the same as delete.
     */
    public void clearBackButton(String KEY) {
        delete(KEY);
    }

    /**
     * Stores the list as JSON array text; there is no add or remove helper for this key, so
     * callers replace the whole list.
     */
    public void saveProfileLikes(Context mContext, List<String> likeList) {
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(likeList);
        editor.putString(PROFILE_LIKES, jsonFavorites);
        editor.commit();
    }

    /**
     * Same decode as getBlocks: a mutable copy of the stored array, or null when the key is
     * absent.
     */
    public ArrayList<String> getProfileLikes(Context mContext) {
        ArrayList<String> favorites = null;
        if (sharedPreferences.contains(PROFILE_LIKES)) {
            String jsonFavorites = sharedPreferences.getString(PROFILE_LIKES, null);
            List<String> list = Arrays.asList(new Gson().fromJson(jsonFavorites, String[].class));
            favorites = new ArrayList<String>(list);
        }
        return favorites;
    }

    /**
     * Writes any Gson-serializable object as JSON under the given key; the readers below expect
     * their keys to hold a JSON array of objects.
     */
    public void saveSettings(String key, Object obj) {
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(obj);
        editor.putString(key, jsonFavorites);
        editor.commit();
    }

    /**
     * Refills the shared Constants.PLANMODEL list and returns that same instance, so a reference
     * held from an earlier call changes contents too. The list is emptied before the key check, so
     * when PLAN is absent it is left empty and null is returned.
     */
    public List<DiamondsPlanModel.planBean> getPlan() {
        if (Constants.PLANMODEL.size() > 0) {
            Constants.PLANMODEL.clear();
        }
        if (sharedPreferences.contains(PLAN)) {
            String jsonFavorites = sharedPreferences.getString(PLAN, null);
            Gson gson = new Gson();
            // The TypeToken carries the element type so Gson builds planBean objects rather than
            // generic maps.
            Type listType = new TypeToken<List<DiamondsPlanModel.planBean>>() {
            }.getType();

            Constants.PLANMODEL.addAll(gson.fromJson(jsonFavorites, listType));
            return Constants.PLANMODEL;
        } else {
            return null;
        }
    }

    /**
     * Unlike getPlan, the shared list is cleared only when the key exists, so an absent key
     * returns null and leaves the previous contents in Constants.PAYMENTGATEWAY.
     */
    public List<SettingsModel.PaymentGateway> getPaymentGateway() {
        if (sharedPreferences.contains(PAYMENTGATEWAY)) {
            String jsonFavorites = sharedPreferences.getString(PAYMENTGATEWAY, null);
            Constants.PAYMENTGATEWAY.clear();

            try {
                jsonArray = new JSONArray(jsonFavorites);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject contest = jsonArray.getJSONObject(i);
                    // getString throws JSONException when any listed field is missing, so every
                    // element must carry all of them.
                    SettingsModel.PaymentGateway gateway = new SettingsModel.PaymentGateway(contest.getString("cashfree_upi")
                            , contest.getString("razor_pay_upi"), contest.getString("gpay_upi")
                            , contest.getString("phonepe_upi"), contest.getString("paytm_upi")
                            , contest.getString("only_direct"), contest.getString("only_gpay")
                            , contest.getString("upi_id"), contest.getString("gpay_id")
                            , contest.getString("phonepe_id"), contest.getString("upi_ids")
                            , contest.getString("mc"), contest.getString("tr")
                            , contest.getString("pn"), contest.getString("url"));
                    Constants.PAYMENTGATEWAY.add(gateway);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return Constants.PAYMENTGATEWAY;
        } else {
            return null;
        }
    }

    /**
     * Follows the same parse-into-shared-list pattern as getPaymentGateway, filling
     * Constants.SCRATCHMODEL; an absent key returns null without clearing it.
     */
    public List<SettingsModel.Scratchcard> getScratchCardDetail() {
        if (sharedPreferences.contains(SCRATCH_CARD_DETAIL)) {
            String jsonFavorites = sharedPreferences.getString(SCRATCH_CARD_DETAIL, null);
            Constants.SCRATCHMODEL.clear();

            try {
                jsonArray = new JSONArray(jsonFavorites);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject contest = jsonArray.getJSONObject(i);
                    // Each element must include every field read here, or the JSONException ends
                    // the loop with only the earlier cards kept.
                    SettingsModel.Scratchcard gateway = new SettingsModel.Scratchcard(contest.getString("coin_purchase_plan_id")
                            , contest.getString("plan_name"), contest.getString("cost")
                            , contest.getString("method"), contest.getString("coins_count")
                            , contest.getString("button_text"), contest.getString("note")
                            , contest.getString("realcost"), contest.getString("gateway")
                            , contest.getString("gateway_v16"), contest.getString("gpay_upi")
                            , contest.getString("success"), contest.getString("successtitle")
                            , contest.getString("disclaimer"), contest.getString("upi_id")
                            , contest.getString("gpay_id"), contest.getString("phonepe_id")
                            , contest.getString("upi_ids"), contest.getString("mc")
                            , contest.getString("tr"), contest.getString("pn")
                            , contest.getString("url"), contest.getString("plan_note")
                            , contest.getString("sku"), contest.getString("card"));
                    Constants.SCRATCHMODEL.add(gateway);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return Constants.SCRATCHMODEL;
        } else {
            return null;
        }
    }

    /**
     * Same pattern again, filling Constants.RAZORPAY_CREDENTIAL from objects that must each carry
     * all four fields read below; an absent key returns null and leaves the list untouched.
     */
    public List<SettingsModel.RazorPayCredential> getRazorPayCredential() {
        if (sharedPreferences.contains(RAZORPAY_CREDENTIAL)) {
            String jsonFavorites = sharedPreferences.getString(RAZORPAY_CREDENTIAL, null);
            Constants.RAZORPAY_CREDENTIAL.clear();

            try {
                jsonArray = new JSONArray(jsonFavorites);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject contest = jsonArray.getJSONObject(i);
                    SettingsModel.RazorPayCredential gateway = new SettingsModel.RazorPayCredential(contest.getString("razorpay_test_key_id")
                            , contest.getString("razorpay_test_key_secret"), contest.getString("razorpay_production_key_id")
                            , contest.getString("razorpay_production_key_secret"));
                    Constants.RAZORPAY_CREDENTIAL.add(gateway);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return Constants.RAZORPAY_CREDENTIAL;
        } else {
            return null;
        }
    }

}
