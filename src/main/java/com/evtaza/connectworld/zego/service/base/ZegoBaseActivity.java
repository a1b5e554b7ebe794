/*
 * Base screen for Zego live streams and video calls, holding the Firebase and Zego work that
 * subclasses share. onCreate builds the Firebase references, dialog fragments and view model, and
 * it can register a layout listener that moves the message bar when the soft keyboard opens or
 * closes. The insert, update and end methods write call logs, chat messages, lucky-coin records
 * and live status into the Realtime Database, mostly through
 * commonMethods.firebaseDatabaseReference. The get*Live methods register view-model observers that
 * react to server replies by updating live status, starting or stopping the one-second duration
 * timer, and leaving the Zego room. Subclasses must set hostuid before the call and live-chat
 * writes, and set isLive before leaveRoom or getEndLive runs.
 */
package com.evtaza.connectworld.zego.service.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.messaging.FirebaseMessaging;
import com.opensource.svgaplayer.SVGAImageView;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.JsonCreator;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.NewMainActivity;
import com.evtaza.connectworld.dialogfragment.LevelDialogFragment;
import com.evtaza.connectworld.dialogfragment.LiveUserProfileDialog;
import com.evtaza.connectworld.dialogfragment.ProfileDialogFragment;
import com.evtaza.connectworld.dialogfragment.ReportDialogFragment;
import com.evtaza.connectworld.enumclass.LiveChatEnum;
import com.evtaza.connectworld.enumclass.LiveEndStatus;
import com.evtaza.connectworld.firebase.FcmFeature;
import com.evtaza.connectworld.gift.fragment.GiftFragmentBottomDialog;
import com.evtaza.connectworld.gift.model.Gift;
import com.evtaza.connectworld.gift.model.GlobalWinGiftEntity;
import com.evtaza.connectworld.listener.BackEventListener;
import com.evtaza.connectworld.live.BaseActivity;
import com.evtaza.connectworld.live.ConvertWordToNumber;
import com.evtaza.connectworld.live.LiveMessageEditLayout;
import com.evtaza.connectworld.model.CallDetailsModel;
import com.evtaza.connectworld.model.RealtimeChatModel;
import com.evtaza.connectworld.model.StartLiveModel;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.connectworld.zego.view.listener.ZegoListener;
import com.evtaza.connectworld.zego.viewmodel.ZegoLiveViewModel;
import com.evtaza.zegoexpress.ExpressManager;

import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ZegoBaseActivity extends BaseActivity implements View.OnClickListener,
        TextView.OnEditorActionListener {
    /**
     * Log tag used by some of the Firebase completion callbacks; others log under literal tags
     * instead.
     */
    private static final String TAG = "ZegoBaseActivity";
    /**
     * Host user id; it keys the call log, the call list and the live chat node written by the
     * insert methods, so it must be set before they run.
     */
    protected String hostuid;
    private String uid;
    public String channel;
    public String intentWayFrom = "";
    public Timer channelConnectionTimer;
    public TimerTask channelConnectionTask;
    /**
     * Keyboard height last reported to onInputMethodToggle; 0 means no keyboard is considered
     * open.
     */
    private int mInputMethodHeight;
    private JsonCreator jsonCreator;
    public String device_token;
    public String image, name, profile, userId, new_token, call_time, acceptCallLog;
    public int gift_spend_coin = 0;
    /**
     * Handlers created while the activity is constructed bind to the main looper, so runnables
     * posted from Timer threads run on the UI thread.
     */
    public Handler outGoingHandler = new Handler();
    public Handler handler = new Handler();
    public Handler networkHandler = new Handler();
    public Handler muteHandler = new Handler();
    public Handler hangupHandler = new Handler();
    public Handler hideChatHandler = new Handler();
    /**
     * duration is the live counter in seconds, raised by the timer task built in
     * initializeTimerTask.
     */
    public int duration = 0, muteDuration = 0, outTimer = 0, channelConnctionDuration = 0;
    public TimerTask outGoingTimerTask;
    public TimerTask muteTimerTask;
    public ChildEventListener chatChildEventListener, luckyChildEventListener, callLogChildEventListener;

    public Timer outGoingTimer;
    public Timer muteTimer;
    public DatabaseReference mRootReference, mDatabaseReference, databaseReference1, chatDatabaseReference, luckyDatabaseReference;
    /**
     * Push key of the current call log entry, set by insertRealTimeCallFirebase; "from" equal to
     * "restart" makes leaveRoom reopen NewMainActivity.
     */
    public String call_log_firebase_key, from = "";

    public Timer autoTimer;
    public TimerTask timerTask;
    /**
     * Dialog from showExitDialog, kept so closeDialog can dismiss it before leaving the room.
     */
    protected Dialog curDialog;
    public InputMethodManager inputMethodManager;
    /**
     * Visible frame captured on the first layout pass; later frames are measured against it to
     * find the keyboard height.
     */
    private Rect mDecorViewRect;
    protected AppCompatEditText liveMessageEditText;
    protected AppCompatButton liveSendBtn;
    protected LiveMessageEditLayout liveMessageEditLayout;

    public String callRate = "0", call_connected = "not_connected";
    public static final String HOST_ID = "hostID";
    /**
     * Height in pixels that the visible frame must shrink by before it counts as a keyboard rather
     * than a smaller inset change.
     */
    private final int IDEAL_MIN_KEYBOARD_HEIGHT = 200;

    public ProfileDialogFragment profileDialogFragment;
    public FirebaseAuth mAuth;
    private FcmFeature firebaseFeatures;
    private final Handler requestHandler = new Handler();
    public boolean isCallAtten, isAudience = false, isIncomePIPEnable, isVideoCall = false;
    public ZegoLiveViewModel liveViewModel;
    public String deviceToken;
    public com.evtaza.connectworld.dialogfragment.ReportDialogFragment reportDialogFragment;
    public LevelDialogFragment levelDialogFragment;
    public GiftFragmentBottomDialog giftDialogFragment;
    public LiveUserProfileDialog liveUserProfileDialog;
    public Handler countHandler = new Handler();
    public Runnable runnable;
    public Runnable networkRunnable;
    public Runnable outGoingRunnable, countRunnable;
    public CallDetailsModel callDetailsModel;
    public final int CALL_CUT_TIMING = 20;
    /**
     * 18 * 1000 gives 18000 ms; REWARD_TIMER is 5 * 60 * 1000 = 300000 ms and CALL_FREE_TIMER is
     * 60000 ms.
     */
    public final long CALL_CUT_TIMER = 18 * 1000;
    /**
     * Chooses whether leaveRoom leaves the Zego room and finishes, or hands control to a
     * BackEventListener; it also gates the host-left chat message in getEndLive.
     */
    protected boolean isLive;
    public int live_id;
    public boolean isReward = false;
    public long REWARD_TIMER = 5 * 60 * 1000;
    public long CALL_FREE_TIMER = 1 * 60 * 1000;
    public View dialogView;
    public ViewGroup viewGroup;
    public AlertDialog.Builder builder;
    public AlertDialog alertDialog;

    /**
     * Set by updateLive; when true, a fix-live reply hides fixNowLive instead of restarting the
     * timer.
     */
    boolean isFixLive = false;
    AppCompatImageView fixNowLive;

    protected boolean isHost;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and screen recording of this window and blanks it in the
        // recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        profileDialogFragment = new ProfileDialogFragment();
        mAuth = FirebaseAuth.getInstance();
        // The first mRootReference assignment is replaced by the calls reference on the next
        // statement, and that calls reference is the one FcmFeature receives.
        mDatabaseReference = FirebaseDatabase.getInstance().getReference().child("users");

        jsonCreator = new JsonCreator(prefsHelper);

        mRootReference = FirebaseDatabase.getInstance().getReference();

        mRootReference = commonMethods.firebaseDatabaseReference("", "calls");
        firebaseFeatures = new FcmFeature(mAuth, mRootReference, prefsHelper);
        jsonCreator = new JsonCreator(prefsHelper);
        uid = prefsHelper.getPref("user_id", "0");
        levelDialogFragment = new LevelDialogFragment();
        liveUserProfileDialog = new LiveUserProfileDialog();
        reportDialogFragment = new ReportDialogFragment();
        // Both flags start false, so the keyboard listener is registered unless a subclass sets
        // isAudience, without isVideoCall, before this runs.
        if (!isAudience || isVideoCall) {
            // Listen keyboard change
            getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(() -> detectKeyboardLayout());
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        // The view model is scoped to this activity, so the observers registered by the get*Live
        // methods all watch the same instance.
        liveViewModel = new ViewModelProvider(this).get(ZegoLiveViewModel.class);
    }

    /**
     * Compares the current visible frame with the first one seen. For example, a 2000 px baseline
     * and a 1200 px visible frame give 800, which is over 200 while no keyboard is stored, so it
     * reports a show with 800. Going back to 2000 gives 0, which differs from 800, so it reports a
     * hide with 800 and resets to 0. Any other height change while a height is stored is also
     * treated as a close.
     */
    private void detectKeyboardLayout() {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        if (mDecorViewRect == null) {
            mDecorViewRect = rect;
        }
        int decorInvisibleHeight = mDecorViewRect.height() - rect.height();

        // Layout passes fire often; an unchanged height must not shift the margin again.
        if (decorInvisibleHeight == mInputMethodHeight) {
            // No change in keyboard height
            return;
        }

        if (decorInvisibleHeight > IDEAL_MIN_KEYBOARD_HEIGHT && mInputMethodHeight == 0) {
            // Suppose show keyboard
            mInputMethodHeight = decorInvisibleHeight;
            onInputMethodToggle(true, mInputMethodHeight);
        } else if (mInputMethodHeight > 0) {
            // Close keyboard
            onInputMethodToggle(false, mInputMethodHeight);
            mInputMethodHeight = 0;
        }
    }

    /**
     * Raises the message bar by the keyboard height on show and lowers it by the same amount on
     * hide. When liveMessageEditLayout is set, liveMessageEditText and liveSendBtn must be set
     * too.
     */
    protected void onInputMethodToggle(boolean show, int height) {
        if (liveMessageEditLayout != null) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) liveMessageEditLayout.getLayoutParams();
            final int heightMoved = (show ? height : -height);
            params.bottomMargin += heightMoved;
            liveMessageEditLayout.setLayoutParams(params);

            if (show) {
                liveMessageEditText.requestFocus();
                // Listeners are attached on each show so subclass overrides of onEditorAction and
                // onClick receive the send actions.
                liveMessageEditText.setOnEditorActionListener(this);
                liveSendBtn.setOnClickListener(this);
            } else {
                // On close the whole bar is hidden, so a subclass must make it visible again
                // before the next input.
                liveMessageEditLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }


    /**
     * The single profileDialogFragment is reused, and the isAdded check stops it from being shown
     * again while it is already attached. from == 1 configures it with setonButtonClickListener;
     * any other value uses showHostClick.
     */
    public void showProfilePopup(ProfileDialogFragment.ProfileDialogClickListener listener, RealtimeChatModel realtimeChatModel, int from) {
        if (!profileDialogFragment.isAdded()) {
            if (from == 1) {
                profileDialogFragment.setonButtonClickListener(listener, realtimeChatModel, from);
            } else {
                profileDialogFragment.showHostClick(listener, realtimeChatModel, true);
            }

            profileDialogFragment.show(getSupportFragmentManager(), "Low Coin");
        }
    }

    /**
     * setValue replaces the whole host/key node with a map holding only status, so any other
     * children at that key are dropped.
     */
    public void updateRealTimeCallStatus(String status, String host_user_id, String call_log_firebase_key) {
        String camelCaseModuleName = Constants.FIGURE_CALL_V4;
        String firebaseModuleName = "calllog_detail_v4";

        databaseReference = commonMethods.firebaseDatabaseReference(camelCaseModuleName, firebaseModuleName);
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("status", status);
        databaseReference.child(host_user_id).child(call_log_firebase_key).setValue(hashMap);
    }

    /**
     * Same write as updateRealTimeCallStatus, but keyed by the signed-in user's id read from prefs
     * instead of the host's id.
     */
    public void updateRealTimeCallAttenStatus(String status, String call_log_done_firebase_key) {
        String user_id = prefsHelper.getPref("user_id");
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("status", status);
        String camelCaseModuleName = Constants.FIGURE_CALL_V4;
        String firebaseModuleName = "calllog_detail_v4";
        databaseReference = commonMethods.firebaseDatabaseReference(camelCaseModuleName, firebaseModuleName);
        if (!user_id.equals(null))
            databaseReference.child(user_id).child(call_log_done_firebase_key).setValue(hashMap);
    }

    /**
     * Starts a call record. It builds the CallDetailsModel, posts it as a USER_CALL message into
     * the host's live chat, writes status call_initiate under hostuid and the new key, publishes
     * the key to Constants and prefs for later status updates, and finally adds the model to the
     * host's call list.
     */
    public void insertRealTimeCallFirebase(String call_log_id, String call_service, long call_time, boolean utc_time,
                                           String from_user_id, String from_user_name, String from_user_profile,
                                           String from_user_diamond_count, String from_user_type, String from_user_device_token, String to_user_id, String to_user_name, String to_user_profile
            , String to_user_type, String to_user_device_token, String channel_room_id, String call_rate) {
        String callListKey;
        String camelCaseModuleName = Constants.FIGURE_CALL_V4;
        String firebaseModuleName = "calllog_detail_v4";
        databaseReference = commonMethods.firebaseDatabaseReference(camelCaseModuleName, firebaseModuleName);
        // push().getKey() only creates a unique, time-ordered key on the client and writes
        // nothing; the key is then used under hostuid directly.
        call_log_firebase_key = databaseReference.child(hostuid).child(firebaseModuleName).push().getKey();


        CallDetailsModel callDetailsModel = new CallDetailsModel(call_log_id, call_log_firebase_key, call_service,
                String.valueOf(call_time), utc_time, from_user_id, from_user_name, from_user_profile, from_user_diamond_count, from_user_type, from_user_device_token, to_user_id,
                to_user_name, to_user_profile, to_user_type, to_user_device_token, channel_room_id, call_rate);

        this.callDetailsModel = callDetailsModel;

        // Runs before the status write, and through the shared hostuid it targets the same host's
        // live chat node.
        insertLiveRealtimeChatFirebase(prefsHelper.getPref("user_id")
                , prefsHelper.getPref("name"), LiveChatEnum.USER_CALL.getValue(), "call", true, callDetailsModel);

        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("status", "call_initiate");
        if (call_log_firebase_key != null && hostuid != null)
            databaseReference.child(hostuid).child(call_log_firebase_key).setValue(hashMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful()) {
                        Log.e("Insert call Log Data", "Successfully");
                    } else {
                        Log.e("Insert call Log Data", "Failed");
                    }
                }
            });

        // Stored before the async writes finish, so later status updates can find this key even
        // while the writes are still pending.
        Constants.CALL_USER_CALL_LOG_FIREBASE_KEY = call_log_firebase_key;
        prefsHelper.savePref("call_log_key", call_log_firebase_key);

        databaseReference1 = commonMethods.firebaseDatabaseReference(camelCaseModuleName, "call_list_v4");
        // updateChildren with a key-to-model map adds this call next to the host's existing
        // entries instead of replacing the list.
        callListKey = databaseReference1.child("call_list_v4").push().getKey();
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put(callListKey, callDetailsModel);

        if (hostuid != null && callListKey != null) {
            databaseReference1.child(hostuid).updateChildren(stringObjectMap)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                Log.e(TAG, "Insert call list Data Successfully");
                            } else {
                                Log.e(TAG, " Insert call list Data Failed");
                            }
                        }
                    });
        }
    }

    /**
     * Appends the entity under a fresh push key with updateChildren, so earlier lucky-coin records
     * stay in place; only success is logged.
     */
    public void insertRealtimeLuckyCoinFirebase(GlobalWinGiftEntity luckyWinGiftEntity) {
        DatabaseReference luckyCoinReference = commonMethods.firebaseDatabaseReference(Constants.LIVE_LUCKYCOIN_DETAILS, Constants.LIVE_LUCKYCOIN_TABLE);
        String callListKey = luckyCoinReference.push().getKey();
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put(callListKey, luckyWinGiftEntity);
        if (callListKey != null) {
            luckyCoinReference.updateChildren(stringObjectMap)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                Log.e("TAG", "LuckyCoin Detail Insert Message Successfully");
                            }
                        }
                    });
        }
    }

    /**
     * Adds one message to the live chat node named by hostuid under LIVE_RTCHAT, and does nothing
     * when possible is false. The call model is stored in the message as a nested object.
     */
    public void insertLiveRealtimeChatFirebase(String user_id, String user_name,
                                               String message_type, String message, Boolean possible,
                                               CallDetailsModel callDetailsModel) {
        if (possible) {
            String childKey;
            String chatModuleName = Constants.LIVE_RTCHAT;
            String camelChatModuleName = hostuid;
            DatabaseReference chatReference = commonMethods.firebaseDatabaseReference(chatModuleName, camelChatModuleName);

            childKey = chatReference.push().getKey();
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("user_id", user_id);
            hashMap.put("name", user_name);
            hashMap.put("type", message_type);
            hashMap.put("callDetailsModel", callDetailsModel);
            hashMap.put("image", prefsHelper.getPref("profile_picture"));
            hashMap.put("message", message);

            if (childKey != null) {
                chatReference.child(childKey).setValue(hashMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.e("", "Member Insert Message Successfully");
                        }
                    }
                });
            }
        }
    }

    /**
     * Writes one message into the call conversation node call_conversion_v4/conversion_id, and
     * skips the write when conversion_id or the push key is null. For LUCKY_GIFT and GIFT types,
     * gift must be non-null because its name or the object itself is read.
     */
    public void insertRealtimeChatFirebase(String user_id, String user_name, String message_type, String message,
                                           String conversion_id, Gift gift) {
        String childKey;

        String mainModuleName = Constants.FIGURE_CALL_V4;
        String subModuleName = "call_conversion_v4";
        DatabaseReference chatReference = commonMethods.firebaseDatabaseReference(mainModuleName, subModuleName);
        childKey = chatReference.push().getKey();

        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("user_id", user_id);
        hashMap.put("name", user_name);
        hashMap.put("type", message_type);
        hashMap.put("user_type", prefsHelper.getPref("user_type"));
        if (message_type.equals(LiveChatEnum.LUCKY_GIFT.getValue())) {
            // The lucky text is formatted from message, taken as the coin amount, and the gift
            // name; the raw amount is also kept in lucky_coin.
            hashMap.put("message", getResources().getString(R.string.lucky_text, String.valueOf(message), gift.getName()));
            hashMap.put("lucky_coin", message);
        } else {
            hashMap.put("message", message);
        }

        // User type "1" reports cards as purchased and beans as available; every other type
        // reports diamond as available and energy as purchased.
        if (prefsHelper.getPref("user_type").equals("1")) {
            hashMap.put("purchased_diamonds", String.valueOf(prefsHelper.getPref("cards", 0)));
            hashMap.put("available_diamonds", String.valueOf(prefsHelper.getPref("beans", 0)));
        } else {
            hashMap.put("available_diamonds", String.valueOf(prefsHelper.getPref("diamond", 0)));
            hashMap.put("purchased_diamonds", String.valueOf(prefsHelper.getPref("energy", 0)));
        }

        hashMap.put("level", prefsHelper.getPref("level", "Lv0"));
        hashMap.put("image", prefsHelper.getPref("profile_picture"));

        if (message_type.equals(LiveChatEnum.GIFT.getValue())) {
            hashMap.put("gift", gift);
        }

        if (conversion_id != null && childKey != null) {
            chatReference.child(conversion_id).child(childKey)
                    .setValue(hashMap)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                Log.e("Insert Message", "Successfully");
                            }
                        }
                    });
        }
    }

    /**
     * Posts into the live chat node keyed by the current user's own id, which is the host's node
     * when the host calls it. available_diamonds is always read from beans, and only
     * purchased_diamonds depends on user type.
     */
    public void insertHostRealtimeChatFirebase(String user_id, String user_name, String message_type, String message, String sender_id, boolean possible) {
        if (possible) {
            String childKey;
            String chatModuleName = Constants.LIVE_RTCHAT;
            String camelChatModuleName = prefsHelper.getPref("user_id");
            DatabaseReference chatReference = commonMethods.firebaseDatabaseReference(chatModuleName, camelChatModuleName);

            childKey = chatReference.push().getKey();
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("user_id", user_id);
            hashMap.put("name", user_name);
            hashMap.put("type", message_type);
            hashMap.put("user_type", prefsHelper.getPref("user_type"));
            hashMap.put("message", message);
            if (prefsHelper.getPref("user_type").equals("1")) {
                hashMap.put("purchased_diamonds", String.valueOf(prefsHelper.getPref("cards", 0)));
            } else {
                hashMap.put("purchased_diamonds", String.valueOf(prefsHelper.getPref("energy", 0)));
            }
            hashMap.put("available_diamonds", String.valueOf(prefsHelper.getPref("beans", 0)));
            hashMap.put("level", prefsHelper.getPref("level", "Lv0"));
            hashMap.put("image", prefsHelper.getPref("profile_picture"));

            if (childKey != null) {
                chatReference.child(childKey).setValue(hashMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.e("Insert Message", "Successfully");
                        }
                    }
                });
            }
        }
    }

    /**
     * The isLive argument only picks the dialog text; leaveRoom later branches on the isLive
     * field, so the two can differ.
     */
    public void showExitDialog(boolean isLive, BackEventListener backEventListener) {
        // show a dialog that asks the host to confirm ending the live stream or video call
        int titleId = 0;
        int msgId = 0;

        if (isLive) {
            titleId = R.string.end_live_streaming_title_owner;
            msgId = R.string.end_live_streaming_message_owner;
        } else {
            titleId = R.string.end_video_call_title_owner;
            msgId = R.string.end_video_call_message_owner;
        }

        curDialog = this.showDialog(titleId, msgId, view -> {
            // leave the room
            leaveRoom(backEventListener);
        });
    }

    /**
     * Dismisses any open dialogs first. In live mode it leaves the Zego room and finishes, opening
     * NewMainActivity first when from is "restart"; otherwise the listener decides what happens,
     * and a null listener means nothing further happens.
     */
    protected void leaveRoom(BackEventListener backEventListener) {
        closeDialog();
        dismissActionSheetDialog();
        if (isLive) {
            ExpressManager.getInstance().leaveRoom();
            if ("restart".equals(from)) {
                Intent secNewMainActivity = new Intent(this, NewMainActivity.class);
                startActivity(secNewMainActivity);
                finish();
            } else {
                finish();
            }
        } else {
            if (backEventListener != null)
                backEventListener.BackEventconfirm();
        }
    }

    /**
     * Null-safe check, so closeDialog can be called before any dialog has been shown.
     */
    protected boolean isCurDialogShowing() {
        return null != curDialog && curDialog.isShowing();
    }

    protected void closeDialog() {
        if (isCurDialogShowing()) {
            curDialog.dismiss();
        }
    }

    /**
     * Runs the text through ConvertWordToNumber.parse and WithSeparator; if either throws, the
     * exception is printed and the empty initial value is returned.
     */
    public String messageFilter(String messageText) {

        // Convert number words in the message to digits
        String filteredMessage = "";
        if (filteredMessage.isEmpty()) {
            try {
                filteredMessage = ConvertWordToNumber.WithSeparator(ConvertWordToNumber.parse(messageText));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return filteredMessage;
    }

    /**
     * Shows a one-off dialog built from local variables that shadow the fields of the same names,
     * so showRewardStatusDialog's alertDialog is not affected. The fixed values 50 and 5 are
     * passed as format arguments, and isHold picks between the two templates.
     */
    public void showRewardDialog(boolean isHold) {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.video_call_reward_layout, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomBottomSheetDialogTheme);
        builder.setView(dialogView);

        AppCompatTextView rewardText = dialogView.findViewById(R.id.rewardTxt);
        AppCompatTextView rewardMessageText = dialogView.findViewById(R.id.rewardMessageTxt);
        AppCompatImageView rewardCloseButton = dialogView.findViewById(R.id.rewardCloseBtn);
        AlertDialog alertDialog = builder.create();
        Integer diamond = 50;
        Integer min = 5;
        rewardText.setText(getString(R.string.reward_diamond, diamond));
        if (isHold) {
            rewardMessageText.setText(getString(R.string.hold_to_user_reward, min, diamond));
        } else {
            rewardMessageText.setText(getString(R.string.talk_to_host_reward, min, diamond));
        }
        rewardCloseButton.setOnClickListener(view -> {
            alertDialog.dismiss();
        });

        alertDialog.show();
    }

    /**
     * Builds the pending-reward dialog into the shared fields but does not show it; a caller must
     * call alertDialog.show() afterwards.
     */
    public void showRewardStatusDialog(boolean isHold) {
        viewGroup = findViewById(android.R.id.content);
        dialogView = LayoutInflater.from(this).inflate(R.layout.video_call_reward_pending_layout, viewGroup, false);
        builder = new AlertDialog.Builder(this, R.style.CustomBottomSheetDialogTheme);
        builder.setView(dialogView);
        AppCompatTextView rewardPendingMessage = dialogView.findViewById(R.id.rewardPendingMessageTxt);
        SVGAImageView imageView = dialogView.findViewById(R.id.box_motion_open_svga);
        // Pausing and clearing before startAnimation makes the SVGA play from its start rather
        // than resume a previous run.
        imageView.pauseAnimation();
        imageView.clearAnimation();
        imageView.startAnimation();

        Integer diamond = 50;
        Integer min = 5;

        if (isHold) {
            rewardPendingMessage.setText(getString(R.string.hold_to_user_reward, min, diamond));
        } else {
            rewardPendingMessage.setText(getString(R.string.talk_to_host_reward, min, diamond));
        }
        alertDialog = builder.create();
    }

    /**
     * Logs into the Zego room channelId, using mainStreamId as the user id and subStreamId as the
     * user name. The token comes from the zego_app_id pref, which must parse as a long or a
     * NumberFormatException is thrown, and the stored key. On result code 0 it calls leaveRoom
     * with mainStreamId and then onJoinSuccess; other results call nothing.
     */
    public void joinCall(String mainStreamId, String subStreamId, String channelId, ZegoListener listener) {
        ZegoUser user = new ZegoUser(mainStreamId, subStreamId);
        String token = ExpressManager.generateToken(mainStreamId, Long.parseLong(prefsHelper.getPref("zego_app_id")), prefsHelper.getPref("zego_app_sexrete_key"));
        ExpressManager.getInstance().joinRoom(channelId, user, token,
                15, new IZegoRoomLoginCallback() {
                    @Override
                    public void onRoomLoginResult(int i, JSONObject jsonObject) {
                        if (i == 0) {
                            ExpressManager.getInstance().leaveRoom(mainStreamId);
                            listener.onJoinSuccess();
                        }
                    }
                });
    }

    /**
     * Deletes the whole node under subModuleName/userId.
     */
    public void endLive(String subModuleName, String userId) {
        DatabaseReference liveReference = commonMethods.firebaseDatabaseReference(subModuleName, userId);
        liveReference.removeValue();
    }

    /**
     * Merges offline fields into the node without deleting it; count and live_mysql_id are reset
     * and live_unique_count is taken from the size of Constants.unique_User before it is cleared.
     */
    public void endLive(String subModuleName, String userId, String status, String duration) {
        DatabaseReference liveReference = commonMethods.firebaseDatabaseReference(subModuleName, userId);
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("count", 0);
        hashMap.put("status", status);
        hashMap.put("live_mysql_id", "0");
        hashMap.put("live_duration", duration);
        hashMap.put("live_unique_count", Constants.unique_User.size());
        liveReference.updateChildren(hashMap).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    // The shared viewer set and the previous duration are reset only after a
                    // successful write, so a failed write keeps them for another attempt.
                    if (!Constants.unique_User.isEmpty()) {
                        Constants.unique_User.clear();
                    }
                    Constants.previousLiveDuration = 0;
                    Log.e("Live End Updated", "Successfully");
                }
            }
        });
    }

    /**
     * Asynchronous: new_token stays unchanged until the task completes, and a failed task leaves
     * it unchanged.
     */
    public void getFirebaseToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }
                        // Get the token
                        new_token = task.getResult();
                    }
                });
    }

    /**
     * Removes a single entry, camelRealtimeName/host_id/key, leaving the other entries of that
     * host in place.
     */
    public void eraseCallLogData(String camelRealtimeName, String host_id, String key) {
        DatabaseReference callLogReference = commonMethods.firebaseDatabaseReference(camelRealtimeName, host_id);
        callLogReference.child(key).removeValue();
    }

    /**
     * observeForever is not tied to the lifecycle, so each call adds one more observer that stays
     * until it is removed. A null start reply finishes the activity; otherwise the live is
     * recorded in Firebase and the timer starts.
     */
    public void getStartLive() {
        liveViewModel.getMutableStartLiveModel().observeForever(new Observer<StartLiveModel>() {
            @Override
            public void onChanged(StartLiveModel mainModel) {
                if (mainModel != null) {
                    live_id = mainModel.getLive_id();
                    prefsHelper.savePref("livestart_flag", true);
                    insertLiveFirebase(prefsHelper.getPref("user_id"), LiveEndStatus.LIVE.name(), String.valueOf(live_id));
                    // The first-time flag is read here before it is cleared on the next line, so
                    // only the first start passes true.
                    startTimer(Constants.LIVE_VIDEO_RECORD_FIST_TIME, isLive);
                    Constants.LIVE_VIDEO_RECORD_FIST_TIME = false;
                    Constants.LIVE_ID = live_id;
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * A reply with status and is_available marks the live as LIVE and restarts the timer. If the
     * room is not available, a fixLive request is sent instead, and getFixLive's observer handles
     * its reply. A missing JSON key throws, and the exception is caught and printed.
     */
    public void getRestartLive() {
        liveViewModel.getMutableReStartLiveModel().observeForever(new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject mainModel) {
                try {
                    if (mainModel != null && mainModel.getBoolean("status")) {
                        if (mainModel.getBoolean("is_available")) {
                            updateStatusLive(Constants.LIVE_DETAIL, prefsHelper.getPref("user_id"),
                                    LiveEndStatus.LIVE.name());
                            startTimer(Constants.LIVE_VIDEO_RECORD_FIST_TIME, isLive);
                        } else {
                            liveViewModel.fixLive(ZegoBaseActivity.this.getAndroidID(), prefsHelper.getPref("name"),
                                    prefsHelper.getPref("device_token"), prefsHelper.getPref("gender"),
                                    prefsHelper.getPref("language"), prefsHelper.getPref("user_id"),
                                    prefsHelper.getPref("user_type"), prefsHelper.getPref("user_bio"),
                                    prefsHelper.getPref("category"), prefsHelper.getPref("location"),
                                    prefsHelper.getPref("age"), prefsHelper.getPref("profile_picture"),
                                    prefsHelper.getPref("call_rate"), prefsHelper.getPref("level"),
                                    Constants.LIVE_RANDOM_NUMBER, Constants.LIVE_ID);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * With status true, a fix started from updateLive only hides the fix button, while any other
     * fix restarts the timer; both then set status LIVE. With status false, status is still set to
     * LIVE only for a fix started from updateLive.
     */
    public void getFixLive() {
        liveViewModel.getMutableFixLiveModel().observeForever(new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject mainModel) {
                if (mainModel != null) {
                    try {
                        if (mainModel.getBoolean("status")) {
                            if (isFixLive) {
                                fixNowLive.setVisibility(View.GONE);
                            } else {
                                startTimer(Constants.LIVE_VIDEO_RECORD_FIST_TIME, isLive);
                            }

                            updateStatusLive(Constants.LIVE_DETAIL, prefsHelper.getPref("user_id"),
                                    LiveEndStatus.LIVE.name());
                        } else {
                            if (isFixLive) {
                                fixNowLive.setVisibility(View.GONE);
                                updateStatusLive(Constants.LIVE_DETAIL, prefsHelper.getPref("user_id"),
                                        LiveEndStatus.LIVE.name());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Stores the flag and button for getFixLive's observer before sending the request, so the
     * reply sees them even if it arrives quickly.
     */
    public void updateLive(boolean isFixLive, AppCompatImageView fixNowLive) {
        this.isFixLive = isFixLive;
        this.fixNowLive = fixNowLive;
        liveViewModel.fixLive(ZegoBaseActivity.this.getAndroidID(), prefsHelper.getPref("name"),
                prefsHelper.getPref("device_token"), prefsHelper.getPref("gender"),
                prefsHelper.getPref("language"), prefsHelper.getPref("user_id"),
                prefsHelper.getPref("user_type"), prefsHelper.getPref("user_bio"),
                prefsHelper.getPref("category"), prefsHelper.getPref("location"),
                prefsHelper.getPref("age"), prefsHelper.getPref("profile_picture"),
                prefsHelper.getPref("call_rate"), prefsHelper.getPref("level"),
                Constants.LIVE_RANDOM_NUMBER, Constants.LIVE_ID);
    }

    /**
     * ServerValue.increment(0L) creates count as 0 when it is missing and leaves an existing count
     * unchanged, so a viewer count is not reset on reconnect.
     */
    public void insertLiveFirebase(String user_id, String status, String live_mysql_id) {
        DatabaseReference liveReference = commonMethods.firebaseDatabaseReference(Constants.LIVE_DETAIL, user_id);
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("count", ServerValue.increment(0L));
        hashMap.put("status", status);
        hashMap.put("live_mysql_id", live_mysql_id);
        liveReference.updateChildren(hashMap).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    Log.e(TAG, "Successfully");
                }
            }
        });
    }

    /**
     * Stopping first keeps at most one timer running. After a 1000 ms delay the task runs every
     * 1000 ms, so about 60 ticks add 60 to duration.
     */
    public void startTimer(boolean recordFirstTime, boolean livestream) {
        stopLiveTimer();
        //set a new Timer
        autoTimer = new Timer();

        //initialize the TimerTask's job
        initializeTimerTask(recordFirstTime, livestream);

        //schedule the timer, after the first 1000ms the TimerTask will run every 1000ms
        autoTimer.schedule(timerTask, 1000, 1000);
    }

    private void initializeTimerTask(boolean recordFirstTime, boolean livestream) {
        timerTask = new TimerTask() {
            // Runs on the Timer thread and posts the increment to the main-thread handler, so
            // duration is only changed on the UI thread.
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        duration++;

                    }
                });
            }
        };
    }

    /**
     * Clearing the reference lets startTimer and later stop calls tell that no timer is active.
     */
    public void stopLiveTimer() {
        //stop the timer, if it's not already null
        if (autoTimer != null) {
            autoTimer.cancel();
            autoTimer = null;
        }
    }

    /**
     * On a successful end reply it posts the host-left message when isLive is set, marks the live
     * offline with its duration, deletes the chat and premium nodes, resets the shared live
     * constants, stops the timer and leaves the Zego room. On failure it toasts the server
     * message.
     */
    public void getEndLive() {
        liveViewModel.getMutableEndLiveModel().observeForever(new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject mainModel) {
                if (mainModel != null) {
                    try {
                        if (mainModel.getBoolean("status")) {
                            insertHostRealtimeChatFirebase(prefsHelper.getPref("user_id"),
                                    prefsHelper.getPref("name"), LiveChatEnum.HOST_LEFT.getValue(),
                                    "", "", isLive);
                            prefsHelper.savePref("livestart_flag", false);
                            // The duration string is computed from previousLiveDuration here,
                            // before the reset a few lines below.
                            endLive(Constants.LIVE_DETAIL, uid, LiveEndStatus.OFFLINE.name(), Utils.getDuration(Constants.previousLiveDuration));
                            endLive(Constants.LIVE_RTCHAT, uid);
                            endLive(Constants.LIVE_PREMIUM_DETAIL, uid);
                            Constants.previousLiveDuration = 0;
                            Constants.LIVE_RANDOM_NUMBER = "";
                            Constants.LIVE_ID = 0;
                            stopLiveTimer();
                            ExpressManager.getInstance().leaveRoom();
                        } else {
                            Toast.makeText(ZegoBaseActivity.this, "" + mainModel.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * updateChildren changes only status and keeps the other live fields.
     */
    public void updateStatusLive(String subModuleName, String userId, String status) {
        DatabaseReference liveReference = commonMethods.firebaseDatabaseReference(subModuleName, userId);
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("status", status);
        liveReference.updateChildren(hashMap).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    Log.e("Live End Updated", "Successfully");
                }
            }
        });
    }

    /**
     * Removing earlier observers first keeps repeated calls from joining the room once per
     * registration; this observer is bound to the activity lifecycle.
     */
    public void getAttenAPI(CallDetailsModel callDetailsModel, ZegoListener zegoListener) {
        liveViewModel.getMutableAttenData().removeObservers(this);
        liveViewModel.getMutableAttenData().observe(this, new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject mainModel) {
                if (mainModel != null) {
                    String user_id = callDetailsModel.getTo_user_id();
                    String user_name = callDetailsModel.getTo_user_name();
                    String user_type = callDetailsModel.getTo_user_type();
                    // The user name is composed from the callee's fields and the live random
                    // number; for example id 42, name host, type 2 and number 7781 give
                    // "42-host-2-7781".
                    String subStreamId = user_id + "-" + user_name + "-" + user_type + "-" + Constants.LIVE_RANDOM_NUMBER;
                    joinCall(user_id, subStreamId, callDetailsModel.getChannel_room_id(), zegoListener);
                }
            }
        });
    }

    /**
     * Reads Settings.Secure.ANDROID_ID; it is sent as the device identifier in the fixLive
     * requests.
     */
    public String getAndroidID() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
