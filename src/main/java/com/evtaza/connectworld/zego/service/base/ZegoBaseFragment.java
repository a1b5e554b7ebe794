/*
 * A base fragment for live and call screens that connects the host activity, the view models,
 * Firebase Realtime Database writes and room joins through ExpressManager. onAttach must run
 * before the other methods, because it stores the activity, the preferences helper, commonMethods,
 * the view models and the reusable dialog fragments. It also registers a layout listener that
 * detects the soft keyboard. The Firebase helpers write chat entries, member counts, premium-user
 * entries and call logs under nodes keyed by hostuid, and they read the caller's identity and
 * balances from prefsHelper, so hostuid must be set before they are called. Leaving goes through
 * finish, then leavechannel, which posts the departure records, resets the live flags and tells
 * the host activity through onSomeEventListener.
 */
package com.evtaza.connectworld.zego.service.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.permissionx.guolindev.PermissionX;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.MilkyApplication;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.base.BaseCallActivity;
import com.evtaza.connectworld.dialogfragment.DiamondDialogFragmentNew;
import com.evtaza.connectworld.dialogfragment.LevelDialogFragment;
import com.evtaza.connectworld.dialogfragment.LiveUserProfileDialog;
import com.evtaza.connectworld.dialogfragment.NetworkDialogFragment;
import com.evtaza.connectworld.dialogfragment.ProfileDialogFragment;
import com.evtaza.connectworld.dialogfragment.ReportDialogFragment;
import com.evtaza.connectworld.dialogfragment.ShareDialogFragment;
import com.evtaza.connectworld.dialogfragment.SwitchLiveDialogFragment;
import com.evtaza.connectworld.enumclass.LiveChatEnum;
import com.evtaza.connectworld.gift.fragment.GiftFragmentBottomDialog;
import com.evtaza.connectworld.gift.model.GlobalWinGiftEntity;
import com.evtaza.connectworld.listener.RedeemListener;
import com.evtaza.connectworld.listener.SetCallLogListener;
import com.evtaza.connectworld.live.ConvertWordToNumber;
import com.evtaza.connectworld.live.LiveBottomButtonLayout;
import com.evtaza.connectworld.live.LiveMessageEditLayout;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.CallDetailsModel;
import com.evtaza.connectworld.model.RealtimeChatModel;
import com.evtaza.connectworld.utils.AlarmService;
import com.evtaza.connectworld.utils.AudioPlayer;
import com.evtaza.connectworld.utils.CommonMethods;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.connectworld.zego.view.fragment.ZegoLiveViewPagerFragment;
import com.evtaza.connectworld.zego.view.listener.PermissionListener;
import com.evtaza.connectworld.zego.view.listener.ZegoListener;
import com.evtaza.connectworld.zego.viewmodel.CommonViewModel;
import com.evtaza.connectworld.zego.viewmodel.ZegoLiveViewModel;
import com.evtaza.connectworld.zego.viewmodel.ZegoVideoViewModel;
import com.evtaza.zegoexpress.ExpressManager;

import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.entity.ZegoUser;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.RandomStringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several listener interfaces with empty bodies at the end of the class, so subclasses
 * override only the callbacks they need; onInputMethodToggle and finish register this instance as
 * the listener.
 */
public class ZegoBaseFragment extends Fragment implements TextView.OnEditorActionListener, View.OnClickListener, SetCallLogListener, LiveBottomButtonLayout.LiveBottomButtonListener, ShareDialogFragment.ShareDialogListner {


    public Activity activity;
    public PrefsHelper prefsHelper;
    /**
     * leavechannel combines these flags to decide whether departure records are written to
     * Firebase.
     */
    public boolean isLive;
    public boolean isChannel = false;
    public boolean isliveavailable = false;
    public Utils utils;
    public String language;
    public CallDetailsModel callDetailsModel;
    public DatabaseReference databaseReferenceMember;
    public LevelDialogFragment levelDialogFragment;
    public ShareDialogFragment shareDialogFragment;
    public ReportDialogFragment reportDialogFragment;
    public SwitchLiveDialogFragment switchLiveDialogFragment;
    public FirebaseAnalytics mFirebaseAnalytics;
    public boolean isBusyReceived = false;
    public boolean isOffline = false;
    public String hostuid;
    public String deviceToken;
    public String image;
    public String channel;
    public String callRate;
    public String age;
    public String location;
    public String previousLiveStatus = "";

    public String callLogId;
    public DatabaseReference databaseReference1;
    public ValueEventListener premiumValueEventListener;
    public ChildEventListener newPremiumValueEventListener;
    /**
     * Holds the push key of the last END_USER_JOIN chat entry this fragment wrote, and is stored
     * inside that same entry as premium_log_key.
     */
    public String joined_Chat_firebaseID = null;
    public boolean isPremium = false;
    public DatabaseReference premiumDatabaseReference;
    public DatabaseReference luckyDatabaseReference;
    public boolean onHostleft = false;


    /**
     * Starts with the same "intiate" string that insertRealtimeChatFirebase writes as
     * premium_user_status on join.
     */
    public String premiumState = "intiate";
    public DatabaseReference chatDatabaseReference;
    public ChildEventListener chatChildEventListener;
    public CommonViewModel commonViewModel;
    public DatabaseReference databaseReference;
    public DatabaseReference callLogDatabaseReference;
    public ChildEventListener callLogChildEventListener;
    public String callService;
    public String call_log_firebase_key;
    public ConstraintLayout callstatuslayout;
    public Uri cameraUri;
    public String fcmTime;
    public String from;
    public AlarmService alarmService;
    public String name;
    public LiveBottomButtonLayout liveBottomButtonLayout;
    public String level;
    private String liveStatus;
    public CommonMethods commonMethods;
    public ValueEventListener memberValueEventListener;
    public ChildEventListener luckyChildEventListener;
    /**
     * Minimum shrink of the visible window, in pixels, before detectKeyboardLayout treats it as
     * the keyboard opening.
     */
    private final int IDEAL_MIN_KEYBOARD_HEIGHT = 200;
    protected InputMethodManager inputMethodManager;
    protected Dialog curDialog;
    public DatabaseReference mRootReference;
    protected String liveId;
    protected LiveMessageEditLayout liveMessageEditLayout;
    protected AppCompatEditText liveMessageEditText;
    protected AppCompatButton liveSendBtn;
    /**
     * Zero while the keyboard is taken to be hidden; otherwise the height difference recorded when
     * it opened.
     */
    private int mInputMethodHeight;
    /**
     * Baseline frame captured on the first layout callback; later frames are measured against it.
     */
    private Rect mDecorViewRect;
    /**
     * Kept in a field so onDetach can remove the same listener instance that onAttach added.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = () -> detectKeyboardLayout();
    /**
     * Time in milliseconds of the last toast that showToast let through; it starts at 0, so the
     * first toast always shows.
     */
    private long mLastToastTime;

    public String mCurrentUserFirbaseId = "";

    private static final String TAG = "ZegoBaseFragment";
    public ZegoLiveViewModel liveViewModel;
    public ZegoVideoViewModel videoViewModel;
    public boolean isCallAccept=false;
    public boolean isLowCoin=false;
    public boolean isCallStart=false;
    public NetworkDialogFragment networkDialogFragment;
    onSomeEventListener someEventListener;
    private boolean mActivityFinished;

    private final int TOAST_SHORT_INTERVAL = 2000;
    public GiftFragmentBottomDialog giftDialogFragment;
    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    public Handler outGoingHandler = new Handler();
    public TimerTask outGoingTimerTask;
    public int outTimer = 0;
    public Runnable outGoingRunnable;
    public Timer outGoingTimer;

    public final int CALL_CUT_TIMING = 20;
    public final int LIVE_END_TIMING_CHANNEL = 5;
    public LiveUserProfileDialog liveUserProfileDialog;
    public Handler handlerVideoStart = new Handler();
    public Handler removeBlack = new Handler();
    public Handler handlerHideBluer = new Handler();


    /**
     * Defers to Fragment, so the view comes from a subclass override or from a layout passed to
     * the Fragment constructor.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Runs the cast to the host's listener first, so an incompatible host fails before any other
     * field is set up.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        try {
            // The host activity must implement onSomeEventListener; finish calls it to report that
            // the live session ended.
            someEventListener = (onSomeEventListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onSomeEventListener");
        }
        prefsHelper = PrefsHelper.getPrefsHelper(getActivity());
        // ViewModelProvider(this) scopes these view models to this fragment, so subclasses share
        // the same instances through these fields.
        liveViewModel = new ViewModelProvider(this).get(ZegoLiveViewModel.class);
        videoViewModel = new ViewModelProvider(this).get(ZegoVideoViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        alarmService = new AlarmService(this.activity);
        // Registers on the window's decor view; the same listener is removed in onDetach,
        // otherwise it would keep firing after the fragment detaches.
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        inputMethodManager =  (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        commonMethods = new CommonMethods();
        utils = new Utils();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        // The dialog fragments are created once per attach and reused; the show helpers check
        // isAdded before showing each instance again.
        levelDialogFragment = new LevelDialogFragment();
        reportDialogFragment = new ReportDialogFragment();
        liveUserProfileDialog = new LiveUserProfileDialog();
        shareDialogFragment = new ShareDialogFragment();
        shareDialogFragment.setListener(this);
        switchLiveDialogFragment = new SwitchLiveDialogFragment();
        profileDialogFragment = new ProfileDialogFragment();
        networkDialogFragment = new NetworkDialogFragment();

    }

    @Override
    public void onDetach() {
        // activity is only assigned in onAttach, hence the null check before unregistering.
        if (activity != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        super.onDetach();
    }

    /**
     * Compares the current visible frame with the first one seen. For example, baseline height
     * 2000 and a current height of 1200 give a difference of 800, which exceeds 200 while the
     * stored height is 0, so 800 is stored and the editor is shown. When the height returns to
     * 2000, the difference of 0 differs from 800 and the stored height is positive, so the editor
     * is told to hide and the height resets to 0. A difference equal to the stored height returns
     * early, so repeated layout passes cause no repeated toggles.
     */
    private void detectKeyboardLayout() {
        Rect visibleDisplayFrame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleDisplayFrame);
        if (mDecorViewRect == null) {
            mDecorViewRect = visibleDisplayFrame;
        }
        int heightDiff = mDecorViewRect.height() - visibleDisplayFrame.height();
        if (heightDiff == mInputMethodHeight) {
            return;
        }
        if (heightDiff > IDEAL_MIN_KEYBOARD_HEIGHT && mInputMethodHeight == 0) {
            mInputMethodHeight = heightDiff;
            onInputMethodToggle(true, mInputMethodHeight);
        } else if (mInputMethodHeight > 0) {
            onInputMethodToggle(false, mInputMethodHeight);
            mInputMethodHeight = 0;
        }


    }
    /**
     * Shifts the message editor up by the keyboard height and back down by the same amount, so a
     * show followed by a hide leaves the bottom margin unchanged. liveSendBtn and
     * liveMessageEditText must be set whenever liveMessageEditLayout is set, because they are used
     * without null checks.
     */
    protected void onInputMethodToggle(boolean neededShow, int methodHeight) {
        if (liveMessageEditLayout != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) liveMessageEditLayout.getLayoutParams();
            layoutParams.bottomMargin += neededShow ? methodHeight : -methodHeight;
            liveMessageEditLayout.setLayoutParams(layoutParams);
            if (neededShow) {
                // Binds this fragment's onClick and onEditorAction, which do nothing here unless a
                // subclass overrides them.
                liveSendBtn.setOnClickListener(this);
                liveMessageEditText.setOnEditorActionListener(this);
            } else {
                liveMessageEditLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Delegates to the host activity, which must be a ZegoBaseActivity; isAdded prevents a null
     * getActivity after detach.
     */
    public void showProgress(String message) {
        if (isAdded())
            ((ZegoBaseActivity) getActivity()).showProgress(message);
    }

    public void hideProgress() {
        if (isAdded())
            ((ZegoBaseActivity) getActivity()).hideProgress();
    }


    protected void showShortToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    /**
     * Drops any toast requested within 2000 ms of the last one shown. For example, toasts at 0 ms,
     * 1500 ms and 2100 ms show the first and the third. makeCustomToast bypasses this throttle.
     */
    protected void showToast(String message, int length) {
        long currentTime = System.currentTimeMillis();

        if (currentTime - mLastToastTime > TOAST_SHORT_INTERVAL) {
            Toast.makeText(getActivity().getApplicationContext(), message, length).show();
            mLastToastTime = currentTime;
        }

    }

    /**
     * Writes departure records, then always clears the four session flags, so a second call writes
     * nothing unless the flags are set again.
     */
    public void leavechannel(SetCallLogListener setCallLogListener) {

        previousLiveStatus="";
        // && binds tighter than ||, so this reads (live, available, in channel and online) or
        // busy-received; busy-received alone is enough to enter.
        if (isLive && isliveavailable && isChannel && !isOffline || isBusyReceived) {

            // A "left" chat entry is posted when AUDIENCE_MEMBER_LEFT is off, or when it is on and
            // the member setting count has reached LIVE_MEMBERS_COUNT; insertRealtimeChatFirebase
            // itself still writes only when isLive is true.
            if (Constants.AUDIENCE_MEMBER_LEFT && Constants.SETTING_MEMBER_COUNT>=Constants.LIVE_MEMBERS_COUNT) {
                insertRealtimeChatFirebase(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"), LiveChatEnum.END_USER_LEFT.getValue(), "", isLive, Constants.PREMIUM_USER, null);
            }
            else if(!Constants.AUDIENCE_MEMBER_LEFT){
                insertRealtimeChatFirebase(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"), LiveChatEnum.END_USER_LEFT.getValue(), "", isLive, Constants.PREMIUM_USER, null);
            }



            // Decrements the host's shared member count on the server.
            updateRealtimeMemberFirebase(false);


            // Users whose stored level is anything other than "Lv0", including those with no
            // stored level (which defaults to "Lv0" and is skipped), have their premium entry
            // removed from the host's node.
            if(!((String) prefsHelper.getPref("level", "Lv0")).equals("Lv0")){
                deleteRealtimePremiumUserFirebase(hostuid,prefsHelper.getPref("user_id"));
            }
        }
        // Listener teardown happens only for a live session; finish passes this fragment, whose
        // onRemoveAllListener is empty unless overridden.
        if (isLive) {
            setCallLogListener.onRemoveAllListener();
        }
        isLive = false;
        isChannel = false;
        isliveavailable = false;
        isBusyReceived = false;

    }

    protected boolean isCurDialogShowing() {
        return curDialog != null && curDialog.isShowing();
    }

    protected void closeDialog() {
        if (isCurDialogShowing()) {
            curDialog.dismiss();
        }

    }


    /**
     * Appends one chat entry under the host's LIVE_RTCHAT node, and only when the isLive argument
     * is true; that argument hides the field of the same name. The key from push() is generated on
     * the device and orders entries by time. Entries for types outside the five listed below, such
     * as END_USER_LEFT, carry only the user id, name, type, user_type and message.
     */
    public void insertRealtimeChatFirebase(String uid, String username, String type, String msg, Boolean isLive, boolean isPremium, Object dataModel) {
        if (isLive) {
            DatabaseReference chatRootReference = commonMethods.firebaseDatabaseReference(Constants.LIVE_RTCHAT, hostuid);
            String key = chatRootReference.push().getKey();
            HashMap<String, Object> map = new HashMap<>();
            map.put("user_id", uid);
            map.put("name", username);
            map.put("type", type);
            map.put("user_type",prefsHelper.getPref("user_type"));



            if (type.equals(LiveChatEnum.END_USER_JOIN.getValue())
                    || type.equals(LiveChatEnum.USER_CALL.getValue())
                    || type.equals(LiveChatEnum.MESSAGE.getValue())
                    || type.equals(LiveChatEnum.GIFT.getValue())
                    || type.equals(LiveChatEnum.USER_FOLLOWED.getValue())) {

                // The join entry remembers its own key in joined_Chat_firebaseID and in
                // Constants.PREVIUOUS_CHAT_LOG_ID, and stores it inside the entry together with
                // the initial premium status.
                if (type.equals(LiveChatEnum.END_USER_JOIN.getValue())) {
                    joined_Chat_firebaseID = key;
                    Constants.PREVIUOUS_CHAT_LOG_ID = key;
                    map.put("premium_log_key", joined_Chat_firebaseID);
                    map.put("premium_user_status", "intiate");


                }

                // Every listed type except USER_CALL carries the user's diamond counts and level,
                // read from preferences with 0 and "Lv0" as defaults.
                if(!type.equals(LiveChatEnum.USER_CALL.getValue())){
                    map.put("purchased_diamonds", String.valueOf(prefsHelper.getPref("energy", 0)));
                    map.put("available_diamonds", String.valueOf(prefsHelper.getPref("diamond", 0)));
                    map.put("level", prefsHelper.getPref("level", "Lv0"));
                }


                // dataModel is stored under "gift" for gifts and under "callDetailsModel" for
                // calls, and Firebase serializes the object when writing.
                if (type.equals(LiveChatEnum.GIFT.getValue())) {
                    map.put("gift", dataModel);
                }

                if (type.equals(LiveChatEnum.USER_CALL.getValue())) {
                    map.put("callDetailsModel", dataModel);
                }
                map.put("image",prefsHelper.getPref("profile_picture"));

            }
            map.put("message", msg);
            if (key != null) {
                chatRootReference.child(key).setValue(map).addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.e(TAG, "Member Insert Message Successfully");
                    }
                });
            }
        }
    }


    /**
     * Delegates to the host ZegoBaseActivity; does nothing while detached.
     */
    public void insertRealtimeLuckyCoinFirebase(GlobalWinGiftEntity globalWinGiftEntity){
        if (isAdded())
        ((ZegoBaseActivity) getActivity()).insertRealtimeLuckyCoinFirebase(globalWinGiftEntity);

    }

    /**
     * ServerValue.increment applies +1 or -1 on the server, so joins and leaves from different
     * clients don't overwrite each other's count; updateChildren leaves the host node's other
     * fields untouched.
     */
    public void updateRealtimeMemberFirebase(boolean status) {
        DatabaseReference chatRootReference = commonMethods.firebaseDatabaseReference(Constants.LIVE_DETAIL, hostuid);
        Map<String, Object> map = new HashMap<>();

        if(status){
            map.put("count", ServerValue.increment(1));

        }else {
            map.put("count", ServerValue.increment(-1));
        }


        chatRootReference.updateChildren(map).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Log.e("TAG", "updateRealtimeMemberFirebase Insert Message Successfully");
            }
        });

    }

    /**
     * Low coin means a diamond balance at or below ten times the rate. For example, rate "5" gives
     * a threshold of 50, so 50 diamonds is low and 51 is not. An empty rate becomes "0", so only a
     * balance of 0 or less is low. On any exception, such as a non-numeric value, the previous
     * isLowCoin is kept and returned, and the exception goes to Crashlytics.
     */
    public boolean setUpCallRate(String rate) {
        try {
            String callRate = rate.isEmpty() ? "0" : rate;
            isLowCoin = Integer.parseInt((String) prefsHelper.getPref("diamond", "0")) <= (Integer.parseInt(callRate) * 10) ? true : false;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return isLowCoin;
    }

    /**
     * Returns the parsed message with separators applied, or "" when ConvertWordToNumber throws.
     */
    public String messageFilter(String message) {
        String messageWithoutSeparator = "";
        try {
            messageWithoutSeparator = ConvertWordToNumber.WithSeparator(ConvertWordToNumber.parse(message));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messageWithoutSeparator;
    }

    /**
     * A null or empty user id clears the analytics user id to ""; each event is logged with the
     * same fixed "trail" bundle parameter.
     */
    public void setFirebaseEvent(String userId, String event) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        if (userId != null && !userId.equals("")) {
            mFirebaseAnalytics.setUserId(userId);
        } else {
            mFirebaseAnalytics.setUserId("");
        }
        Bundle bundle = new Bundle();
        bundle.putString("trail", "trail_value");

        mFirebaseAnalytics.logEvent(event, bundle);

    }

    /**
     * The host activity must implement this, as checked in onAttach; finish reports true through
     * it.
     */
    public interface onSomeEventListener {
        public void someEvent(Boolean isLive);
    }

    /*=================================PermissionX =========================================*/

    public void checkAudioVideoPermission(PermissionListener permissionListener){
        // Sets the flag for the duration of the request and clears it in the callback whatever the
        // outcome; allGranted is true only when both camera and microphone are granted.
        Constants.isLiveCallPermissionClick=true;
        PermissionX.init(getActivity())
                .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        permissionListener.onPermissionGranted();
                    } else {
                        permissionListener.onPermissionDenied();
                    }
                    Constants.isLiveCallPermissionClick=false;
                });
    }






    /**
     * Created in onAttach and reused by the three profile dialog helpers below.
     */
    ProfileDialogFragment profileDialogFragment;
    /**
     * Offers a single button that opens the app's system settings; cancelling the dialog clears
     * Constants.isSettingsRedirect.
     */
    public void showPermissionDialog(){
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle("Grant Access");
        alertDialog.setMessage("In order to make call, "+getResources().getString(R.string.app_name)+" needs access to your Camera and Microphone. Go to Settings to enable");
        alertDialog.setButton("Go to settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                openAppSetting();
            }
        });
        alertDialog.setOnCancelListener(dialogInterface -> {
            Constants.isSettingsRedirect=false;
        });


        alertDialog.show();

    }

    /**
     * Opens this package's details screen in the system settings, then calls finish, which leaves
     * the channel and the room.
     */
    public void openAppSetting(){
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package",
                getContext().getPackageName(), null);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setData(uri);
        startActivity(intent);
        finish();
    }


    /*=================================PermissionX =========================================*/

    public void checkStatusAndCall(ZegoListener oneCallListener) {
        // Reads the host's live detail node once and branches on its status field. A missing node
        // or a missing status counts as OFFLINE. BUSY and OFFLINE restore the call button, hide
        // the call status layout and show a toast; any other value joins the call with channel as
        // the room ID. Subclasses must set liveBottomButtonLayout and callstatuslayout before this
        // runs.
        mRootReference = commonMethods.firebaseDatabaseReference(Constants.LIVE_DETAIL, hostuid);

        mRootReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.getValue() != null) {
                    liveStatus = snapshot.child("status").getValue(String.class);
                } else {
                    liveStatus = "OFFLINE";
                }

                switch (liveStatus == null ? "OFFLINE" : liveStatus) {
                    case "BUSY":
                        liveBottomButtonLayout.mVideocallBtn.setVisibility(View.VISIBLE);
                        liveBottomButtonLayout.mVideocallEndBtn.setVisibility(View.GONE);
                        callstatuslayout.setVisibility(View.GONE);
                        makeCustomToast(getString(R.string.user_busy));
                        break;
                    case "OFFLINE":
                        liveBottomButtonLayout.mVideocallBtn.setVisibility(View.VISIBLE);
                        liveBottomButtonLayout.mVideocallEndBtn.setVisibility(View.GONE);
                        callstatuslayout.setVisibility(View.GONE);
                        makeCustomToast(getString(R.string.user_offline));
                        break;
                    default:
                        joinCall(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"), channel, oneCallListener);
                        break;
                }
            }

            // A cancelled read restores the same buttons as BUSY or OFFLINE and shows the error
            // message.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.e(TAG, "Live status read cancelled : " + error.getMessage());
                liveBottomButtonLayout.mVideocallBtn.setVisibility(View.VISIBLE);
                liveBottomButtonLayout.mVideocallEndBtn.setVisibility(View.GONE);
                callstatuslayout.setVisibility(View.GONE);
                makeCustomToast(error.getMessage());
            }
        });


    }


    /**
     * Passes the caller from preferences and the callee from hostuid, deviceToken, name and image;
     * the callRate parameter hides the field of the same name, and the timestamp is the current
     * epoch milliseconds as a string.
     */
    public void startOfflineVideoCall(AllUserModeV1.UsersBean usersBean,String callRate) {
        liveViewModel.insertCall(
                prefsHelper.getPref("user_id"),
                hostuid,
                prefsHelper.getPref("user_type"),
                usersBean.getUser_type(),
                "8",
                deviceToken,
                prefsHelper.getPref("name"),
                name,
                image,
                prefsHelper.getPref("profile_picture"),
                callService, callRate, String.valueOf(System.currentTimeMillis()));
    }


    /**
     * Shows a toast built from custom_toast_layout with no throttling; the "" + message
     * concatenation shows a null message as the text "null".
     */
    public void makeCustomToast(String message) {
        View view = getLayoutInflater().inflate(R.layout.custom_toast_layout, (ViewGroup) getActivity().findViewById(R.id.toastMessage));
        TextView textView = view.findViewById(R.id.toastMessage);
        textView.setText("" + message);
        Toast toast = new Toast(getActivity());
        toast.setView(view);

        toast.show();
    }

    /**
     * Utils.diamondDialogFragmentNew is one shared static instance, so the isAdded check keeps a
     * second caller from showing it again while it is already attached.
     */
    public void showLowCoinsDialog(DiamondDialogFragmentNew.DiamondCoinsPlansListener diamondCoinsPlansListener, RedeemListener redeemListener, ZegoLiveViewPagerFragment zegoPKLiveFragment) {
        if (!Utils.diamondDialogFragmentNew.isAdded()) {
            Utils.diamondDialogFragmentNew.setonDialogButtonClickListener(diamondCoinsPlansListener,redeemListener);
            Utils.diamondDialogFragmentNew.setonDialogDismissListener(zegoPKLiveFragment);
            Utils.diamondDialogFragmentNew.show(getChildFragmentManager(), "Live Low Coin");

        }
    }

    public void showShareCardDialog() {
            shareDialogFragment.show(getChildFragmentManager(),"Share");
    }

    /**
     * Picks a length from Constants.AUTH_TOKEN_LENGTH and maps 40, 50 and 60 to their pattern
     * arrays; any other value keeps a five-element array of null entries.
     */
    public String generateAuthToken() {
        //Random auth token length from the allowed lengths
        int length = pickRandomAuthTokenLength(Constants.AUTH_TOKEN_LENGTH);
        String[] authTokenPattern = new String[5];
        switch (length) {
            case 40:
                authTokenPattern = Constants.AUTH_TOKEN_PATTERN_40;
                break;
            case 50:
                authTokenPattern = Constants.AUTH_TOKEN_PATTERN_50;
                break;
            case 60:
                authTokenPattern = Constants.AUTH_TOKEN_PATTERN_60;
                break;

        }
        StringBuilder stringBuilder = new StringBuilder();
        // Runs one more time than the pattern has entries, and each pass adds 9 random characters
        // and then the pattern entry. On the extra pass the array index is out of bounds, so one
        // random character is added instead. A pattern of n entries therefore yields 9(n+1) + 1
        // random characters plus the pattern text.
        for(int i=0; i<authTokenPattern.length+1; i++){
            stringBuilder.append(generateRandomId(9));
            try {
                stringBuilder.append(authTokenPattern[i]);
            }catch (IndexOutOfBoundsException e){
                stringBuilder.append(generateRandomId(1));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Pick random length from auth token array
     **/
    public int pickRandomAuthTokenLength(int[] lengths) {
        Random r = new Random();
        return lengths[r.nextInt(lengths.length)];
    }

    /**
     * Generate random string
     **/
    public static String generateRandomId(int length) {
        return RandomStringUtils.randomAlphanumeric(length).toUpperCase();
    }

    /**
     * Makes three writes for one call. It creates the call-log entry with status call_initiate,
     * posts a USER_CALL chat entry carrying the model when isLive is true, and adds the model to
     * the host's call list.
     */
    public void insertRealTimeCallFirebase(String call_log_id, String call_service, long call_time, boolean utc_time, String from_user_id, String from_user_name, String from_user_profile, String from_user_diamond_count, String from_user_type, String from_user_device_token, String to_user_id, String to_user_name, String to_user_profile, String to_user_type, String to_user_device_token, String channel_room_id, String call_rate) {
        //Call Log


        databaseReference = commonMethods.firebaseDatabaseReference(Constants.FIGURE_CALL_V4, "calllog_detail_v4");
        // The push key is built locally, and it is used as the entry id under hostuid even though
        // it was generated from a different path.
        call_log_firebase_key = databaseReference.child(hostuid).child("calllog_detail_v4").push().getKey();
        callDetailsModel = new CallDetailsModel(call_log_id, call_log_firebase_key, call_service, String.valueOf(call_time), utc_time, from_user_id, from_user_name, from_user_profile, from_user_diamond_count, from_user_type, from_user_device_token, to_user_id, to_user_name, to_user_profile, to_user_type, to_user_device_token, channel_room_id, call_rate);


        insertRealtimeChatFirebase(prefsHelper.getPref("user_id"),prefsHelper.getPref("name"), LiveChatEnum.USER_CALL.getValue(), "", isLive, Constants.PREMIUM_USER,callDetailsModel);

        HashMap<String, Object> callStartValues = new HashMap<>();
        callStartValues.put("status", "call_initiate");

        if (call_log_firebase_key != null && hostuid != null) {
            // setValue replaces the whole entry, so the log entry holds only the status field.
            databaseReference.child(hostuid).child(call_log_firebase_key).setValue(callStartValues).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    Log.e("Insert call Log Data", "Successfully");
                } else {
                    Log.e("Insert call Log Data", "Failed");
                }
            });
        }

        // Saving the key globally and in preferences lets updateRealTimeCallStatus overwrite the
        // same entry later.
        Constants.CALL_USER_CALL_LOG_FIREBASE_KEY = call_log_firebase_key;
        prefsHelper.savePref("call_log_key",call_log_firebase_key);
        databaseReference1 = commonMethods.firebaseDatabaseReference(Constants.FIGURE_CALL_V4, "call_list_v4");
        // A second, independent push key names the call-list child; updateChildren adds it without
        // removing the host's existing calls.
        String call_key = databaseReference1.child("call_list_v4").push().getKey();
        HashMap<String, Object> call_map = new HashMap<>();
        call_map.put(call_key, callDetailsModel);

        if (hostuid != null && call_key != null) {
            databaseReference1.child(hostuid).updateChildren(call_map).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    Log.e("Insert call list Data", "Successfully");
                } else {
                    Log.e("Insert call list Data", "Failed");
                }
            });
        }
    }

    /**
     * Each call adds another observer that is not tied to the fragment's lifecycle; a true status
     * logs event_missed_call for the current user.
     */
    public void getUpdateMissedCall() {
        liveViewModel.getMutableMissedCall().observeForever(jsonObject -> {

            try {
                if (jsonObject != null && jsonObject.getBoolean("status")) {
                    setFirebaseEvent(prefsHelper.getPref("user_id"), "event_missed_call");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Overwrites the entry saved by insertRealTimeCallFirebase with only the new status. It does
     * nothing when no key is stored, and hostuid must match the one used at insert.
     */
    public void updateRealTimeCallStatus(String call) {
        databaseReference = commonMethods.firebaseDatabaseReference(Constants.FIGURE_CALL_V4, "calllog_detail_v4");
        HashMap<String, Object> callStartValues = new HashMap<>();
        callStartValues.put("status", call);
        if (prefsHelper.getPref("call_log_key") != null) {
            databaseReference.child(hostuid).child(prefsHelper.getPref("call_log_key")).setValue(callStartValues);
        }
    }


    /**
     * Keyed by the user id, so repeated inserts overwrite one entry and
     * deleteRealtimePremiumUserFirebase removes exactly that child; the write happens only when
     * the isLive field is true.
     */
    public void insertRealtimePremiumUserFirebase(String uid) {
        if (isLive) {
            DatabaseReference chatRootReference = commonMethods.firebaseDatabaseReference(Constants.LIVE_PREMIUM_DETAIL, hostuid);
            HashMap<String, Object> map = new HashMap<>();
            map.put("user_id", uid);
            map.put("name", prefsHelper.getPref("name"));
            map.put("image", prefsHelper.getPref("profile_picture"));
            map.put("purchased_diamonds", String.valueOf(prefsHelper.getPref("energy", 0)));
            map.put("available_diamonds", String.valueOf(prefsHelper.getPref("diamond", 0)));
            map.put("level", prefsHelper.getPref("level"));
            map.put("user_type", prefsHelper.getPref("user_type"));

            if (uid != null) {
                chatRootReference.child(uid).setValue(map).addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.e(TAG, "Premium User Insert Successfully");
                    }
                });
            }
        }
    }


    public void deleteRealtimePremiumUserFirebase(String hostid, String uid) {
        commonMethods.firebaseDatabaseReference(Constants.LIVE_PREMIUM_DETAIL,hostid).child(uid).removeValue();
    }

    /**
     * Both this method and showDialog check isAdded, so the shared profile dialog instance is
     * never shown twice at once.
     */
    public void showProfileDialog(ProfileDialogFragment.ProfileDialogClickListener diamondCoinsPlansListener, AllUserModeV1.UsersBean usersBean) {
        if (!profileDialogFragment.isAdded()) {
            showDialog(diamondCoinsPlansListener,usersBean);
        }
    }

    public void showDialog(ProfileDialogFragment.ProfileDialogClickListener diamondCoinsPlansListener, AllUserModeV1.UsersBean usersBean){
        if (!profileDialogFragment.isAdded()) {
            profileDialogFragment.setonDialogButtonClickListener(diamondCoinsPlansListener,usersBean,true);
            profileDialogFragment.show(getChildFragmentManager(), "Low Coin");

        }
    }

    /**
     * Type 2 configures the dialog for a chat user; every other type configures the host-click
     * view. Both show under the "Low Coin" tag.
     */
    public void showProfilePopup(ProfileDialogFragment.ProfileDialogClickListener profileDialogClickListener, RealtimeChatModel realtimeChatModel,int type) {
        if (!profileDialogFragment.isAdded()) {
            if(type==2){
                profileDialogFragment.setonButtonClickListener(profileDialogClickListener,realtimeChatModel,type);
            }else{
                profileDialogFragment.showHostClick(profileDialogClickListener,realtimeChatModel,false);
            }

            profileDialogFragment.show(getChildFragmentManager(), "Low Coin");

        }
    }

    public void hideProfileDialog() {
        if (profileDialogFragment.isAdded()) {
            profileDialogFragment.dismiss();
        }
    }



    public void setLiveFakeCallSound() {
        AudioPlayer.playAudio(getActivity(), R.raw.outgoing);
    }

    /**
     * Ends the session without finishing the activity. It marks the fragment finished, sets the
     * global fake-call flag, writes departure records through leavechannel and notifies the host.
     * The Express room is left only when no call was accepted.
     */
    public void finish() {
        mActivityFinished = true;
        Constants.isReceivedFakeCall=true;
        leavechannel(this);
        someEventListener.someEvent(true);
        if(!isCallAccept)
            ExpressManager.getInstance().leaveRoom();
    }

    /**
     * Back goes through leaveRoom, which closes any open dialog before calling finish.
     */
    public void onBackPressed(){
        leaveRoom();
    }

    protected void leaveRoom() {
        closeDialog();
        finish();
    }



    /**
     * Checks the stored app id and key, then the user id, and shows a toast instead of joining
     * when either check fails. It then joins with role value 3; a result code of 0 reports success
     * and any other code reports failure.
     */
    public void joinZegoCloud(String roomID,String name, ZegoListener zegoListener) {

        if (!checkAppID()) {
            Toast.makeText(getActivity().getApplication(), "please set your appID to AppCenter.java", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!validateInput()) {
            Toast.makeText(getActivity().getApplication(), "input cannot be null", Toast.LENGTH_SHORT).show();
            return;
        }
        joinRoom(roomID, name, 3, new IZegoRoomLoginCallback() {
            @Override
            public void onRoomLoginResult(int i, JSONObject jsonObject) {
                if (i == 0) {
                    zegoListener.onJoinSuccess();
                } else {
                    zegoListener.onJoinFailed();
                    // join room failed
                }
            }
        });
    }

    private void joinRoom( String roomID,String userName, int role, IZegoRoomLoginCallback callback) {
        // LIVE_RANDOM_NUMBER is set once per process, as epoch milliseconds followed by the user
        // id. For example, 123456 and "42" give "12345642", and every later join reuses that
        // value.
        if ("".equals(Constants.LIVE_RANDOM_NUMBER)){
            Constants.LIVE_RANDOM_NUMBER = System.currentTimeMillis() +  prefsHelper.getPref("user_id");
        }

        String userID = prefsHelper.getPref("user_id");
        // The stream-style ID joins user id, name, user type and the random number with hyphens,
        // for example "42-name-2-12345642", and is passed as the ZegoUser's second constructor
        // argument.
        String streamID = userID+"-"+userName+"-"+prefsHelper.getPref("user_type")+"-"+Constants.LIVE_RANDOM_NUMBER;


        ZegoUser user = new ZegoUser(userID, streamID);
        // Long.parseLong throws NumberFormatException when zego_app_id is missing or not numeric.
        String token = ExpressManager.generateToken(userID, Long.parseLong(prefsHelper.getPref("zego_app_id")), prefsHelper.getPref("zego_app_sexrete_key"));
        ExpressManager.getInstance().joinRoom(roomID, user, token,role, new IZegoRoomLoginCallback() {
            @Override
            public void onRoomLoginResult(int i, JSONObject jsonObject) {
                if (callback != null) {
                    callback.onRoomLoginResult(i, jsonObject);
                }
            }
        });
    }

    /**
     * Requires a nonzero numeric app id and a non-empty zego_app_sexrete_key preference.
     */
    private boolean checkAppID() {
        return Long.parseLong(prefsHelper.getPref("zego_app_id")) != 0 && !TextUtils.isEmpty(prefsHelper.getPref("zego_app_sexrete_key"));
    }

    private boolean validateInput() {
        return prefsHelper.getPref("user_id").length() > 0;
    }

    /**
     * Works like joinRoom but takes the user id and name as arguments and passes role value 15.
     * The listener is called without a null check.
     */
    public void joinCall(String userId, String name, String roomID, ZegoListener oneCallListener) {

        if ("".equals(Constants.LIVE_RANDOM_NUMBER)){
            Constants.LIVE_RANDOM_NUMBER = System.currentTimeMillis() +  prefsHelper.getPref("user_id");
        }


        String streamID = userId+"-"+name+"-"+prefsHelper.getPref("user_type")+"-"+Constants.LIVE_RANDOM_NUMBER;
        ZegoUser user = new ZegoUser(userId, streamID);
        String token = ExpressManager.generateToken(userId, Long.parseLong(prefsHelper.getPref("zego_app_id")), prefsHelper.getPref("zego_app_sexrete_key"));
        ExpressManager.getInstance().joinRoom(roomID, user, token, 15, new IZegoRoomLoginCallback() {
            @Override
            public void onRoomLoginResult(int i, JSONObject jsonObject) {
                if(i==0){
                    oneCallListener.onJoinSuccess();
                } else {
                    oneCallListener.onJoinFailed();
                }
            }
        });
    }


    public void getCallEnd(){

        // The observer is bound to the fragment's lifecycle, not its view's. A successful response
        // saves the new diamond, card and bean balances.
        videoViewModel.getMutableCallEndData().observe(this, callEndModel -> {
            if (callEndModel != null) {
                try {
                    if (callEndModel.isStatus()) {
                        prefsHelper.savePref("diamond", callEndModel.getUser_detail().getDiamond());
                        prefsHelper.savePref("cards", callEndModel.getUser_detail().getCards());
                        prefsHelper.savePref("beans", callEndModel.getUser_detail().getBean());
                        // A balance below 10 (for example "9", but not "10") flags the user for
                        // coins and cancels the alarm.
                        if (Integer.parseInt(callEndModel.getUser_detail().getDiamond())<10) {
                            prefsHelper.savePref("coin_available_user", true);
                            alarmService.cancelAlarm();
                        }
                    }

                    final MilkyApplication milkyApplication = (MilkyApplication) getActivity().getApplication();
                    // Runs whether or not the status was true, and clears locally stored call
                    // durations on a background thread when any exist.
                    AsyncTask.execute(() -> {
                        if (milkyApplication.getMyDao().getCallOfflineDataCount() > 0) {
                            milkyApplication.getMyDao().deleteCallDuration();
                        }
                    });
                } catch (Exception e) {
                    // Any failure, such as a non-numeric diamond value or a missing user detail,
                    // is only logged.
                    Log.e(TAG, "Call End Response : "+e.getMessage());
                }

            }
        });
    }

    /**
     * Returns "" while detached; when attached, the host must be a BaseCallActivity.
     */
    public String getCurrentVersionName() {
        if (isAdded())
            return ((BaseCallActivity) getActivity()).getCurrentVersionName();
        else {
            return "";
        }

    }

    /**
     * Integer division rounds down, so 1500 bytes reports 1 KB and anything under 1024 bytes
     * reports 0.
     */
    public long getImageSizeInKb(File file) {
        return (file.length() / 1024);
    }

    /**
     * Returns true when the camera permission is not yet granted, and the same holds for the two
     * check methods below.
     */
    public boolean checkCameraPermission() {
        return ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkReadWritePermissionChooseImage() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }


    public void askCameraPermission() {
        // Request code 103 comes back through this fragment's onRequestPermissionsResult.
        requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 103);
    }

    public boolean askReadWritePermission() {
        return ((BaseCallActivity) getActivity()).askReadWritePermission();
    }

    public boolean checkAudioPermission() {
        return ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED;
    }


    public boolean askAudioPermission() {
        return ((BaseCallActivity) getActivity()).askAudioPermission();
    }



    /**
     * The empty listener implementations below are defaults for subclasses; leavechannel and
     * finish rely on onRemoveAllListener, which does nothing unless a subclass overrides it.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    @Override
    public void dismiss() {

    }

    @Override
    public void onRemoveAllListener() {

    }

    @Override
    public void onAddListener() {

    }

    @Override
    public void onLiveBottomLayoutShowMessageEditor() {

    }

    @Override
    public void onLiveBottomLayoutSettingClicked() {

    }
}
