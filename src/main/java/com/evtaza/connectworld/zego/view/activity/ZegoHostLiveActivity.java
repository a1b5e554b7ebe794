/*
 * Runs the host side of a single-host live broadcast: it publishes the local camera through
 * ExpressManager and mirrors several Firebase Realtime Database nodes (room chat, premium viewers,
 * incoming calls, call logs and lucky-coin wins) into recycler views and overlays. onCreate builds
 * the views, and init creates the database references and attaches most listeners. The
 * incoming-call listener is attached only once onPublisherStateUpdate reports PUBLISHING, which
 * also starts or restarts the live session through the view model. An incoming call goes through
 * checkCallCall_V3 into userCallList. Accepting it runs rememberAcceptedCall,
 * getFirebaseListener_V3 and the attend request, and onJoinSuccess then opens ZegoOnGoingActivity.
 * finish() detaches listeners and either ends the live session or marks it BUSY, depending on
 * isCallAtten, and keeps cross-session state in static Constants fields.
 */
package com.evtaza.connectworld.zego.view.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.opensource.svgaplayer.SVGACallback;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.adapter.AudienceAdapter;
import com.evtaza.connectworld.adapter.LiveCallListAdapter;
import com.evtaza.connectworld.adapter.PremiumAdapter;
import com.evtaza.connectworld.adapter.PremiumAnimationAdapter;
import com.evtaza.connectworld.adapter.RealtimeHostChatAdapter;
import com.evtaza.connectworld.databinding.ActivityZegoHostLiveBinding;
import com.evtaza.connectworld.dialogfragment.BottomChatDialogFragment;
import com.evtaza.connectworld.dialogfragment.LiveUserProfileDialog;
import com.evtaza.connectworld.dialogfragment.ProfileDialogFragment;
import com.evtaza.connectworld.dialogfragment.ReportDialogFragment;
import com.evtaza.connectworld.enumclass.LiveChatEnum;
import com.evtaza.connectworld.enumclass.LiveEndStatus;
import com.evtaza.connectworld.gift.fragment.GiftFragmentBottomDialog;
import com.evtaza.connectworld.gift.listner.onGiftsentListner;
import com.evtaza.connectworld.gift.model.GiftModel;
import com.evtaza.connectworld.gift.model.GlobalWinGiftEntity;
import com.evtaza.connectworld.gift.model.LuckyWinEntity;
import com.evtaza.connectworld.gift.ui.GlobalWinNotifyManager;
import com.evtaza.connectworld.listener.AudienceListener;
import com.evtaza.connectworld.listener.RealTimeCallListener;
import com.evtaza.connectworld.live.LiveBottomButtonLayout;
import com.evtaza.connectworld.live.LiveMessageEditLayout;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.CallDetailsModel;
import com.evtaza.connectworld.model.LiveDetailModel;
import com.evtaza.connectworld.model.RealtimeChatModel;
import com.evtaza.connectworld.model.RealtimePremiumModel;
import com.evtaza.connectworld.utils.AutoSizeUtils;
import com.evtaza.connectworld.utils.CommonMethods;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.connectworld.zego.service.base.ZegoBaseActivity;
import com.evtaza.connectworld.zego.service.base.ZegoBaseFragment;
import com.evtaza.connectworld.zego.view.listener.ZegoListener;
import com.evtaza.zegoexpress.ExpressManager;
import com.evtaza.zegoexpress.ZegoDeviceUpdateType;
import com.evtaza.zegoexpress.ZegoParticipant;

import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZegoHostLiveActivity extends ZegoBaseActivity implements View.OnClickListener,
        View.OnTouchListener, ExpressManager.ExpressManagerHandler,
        PremiumAnimationAdapter.PremiumListener,
        LiveUserProfileDialog.LiveUserProfileListener, RealTimeCallListener,
        RealtimeHostChatAdapter.RealtimeHostChatListener, LiveBottomButtonLayout.LiveBottomButtonListener
        , AudienceListener, ZegoListener, onGiftsentListner, ViewTreeObserver.OnGlobalLayoutListener,
        ReportDialogFragment.ReportListListener, ZegoBaseFragment.onSomeEventListener,
        ProfileDialogFragment.ProfileDialogClickListener {

    private static final String TAG = "ZegoHostLiveActivity";
    /**
     * Backing list of the chat adapter. init seeds it with the admin notice and, on a restart, a
     * last-call summary row; the chat listener appends to it and onDestroy clears it.
     * firebaseCallLogMethod looks rows up in it by object identity to flag missed calls.
     */
    private final List<RealtimeChatModel> realtimeChatList = new ArrayList<>();
    /**
     * Pending incoming calls shown in the horizontal call list. Its size drives liveCallCountTxt
     * and whether the incoming panel and isIncomePIPEnable are on. onAcceptCall empties it so that
     * only the accepted call goes on.
     */
    private final List<CallDetailsModel> userCallList = new ArrayList<>();
    /**
     * Audience rows in join order. Changes happen only while Constants.AUDIENCE_LIST_FLAG is set,
     * and in onKickOut.
     */
    private final List<RealtimeChatModel> audienceList = new ArrayList<>();
    /**
     * Maps a user id to the exact RealtimeChatModel instance stored in audienceList. A leave or
     * kick can then call List.remove(Object) with that instance. A user id with no entry yields
     * null, and removing null leaves the list unchanged.
     */
    private final HashMap<String, RealtimeChatModel> hashMapAudienceList = new HashMap<>();
    private final HashMap<String, List<RealtimePremiumModel>> hashMapPremiumUser = new HashMap<>();
    private final boolean isHost = true;
    /**
     * Bound to globalWinLayout in init and fed each new lucky-win record by the lucky listener.
     */
    GlobalWinNotifyManager globalWinNotifyManager;
    /**
     * Face-detection countdown, created by startFaceDectionTimer and cancelled by
     * stopFaceDectionTimer.
     */
    private CountDownTimer countDownTimer;
    /**
     * Guards startFaceDectionTimer against creating a second timer while one runs. It is reset
     * only by stopFaceDectionTimer.
     */
    private boolean countDownTimerStart = false;
    /**
     * Ticks seen by the face-detection timer. It starts at -1 so that the first onTick makes it 0,
     * and stopFaceDectionTimer puts it back to -1 for the next run.
     */
    private int second = -1;
    private ActivityZegoHostLiveBinding binding;
    private String hostID;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Chat node for this host's user id; new messages are read through limitToLast(1) on it.
     */
    private DatabaseReference chatDatabaseReference;
    private DatabaseReference premiumDatabaseReference;
    /**
     * Call-log entries for this host live under this reference at
     * child(user_id).child(call_log_key). Both checkCallCall_V3 and firebaseCallLogMethod read
     * that path.
     */
    private DatabaseReference callLogDatabaseReference_V3;
    /**
     * Parent of the per-host incoming call list; addCallChildListener_V3 builds its query from
     * child(user_id).
     */
    private DatabaseReference callDatabaseReference_V3;
    private DatabaseReference luckyDatabaseReference;
    /**
     * Kept so that removeCallChildListener_V3 detaches from the same query object the listener was
     * added to. It stays null until the first PUBLISHING update.
     */
    private Query callQuery_V3;
    /**
     * Status string last read from the accepted call's log entry in getFirebaseListener_V3.
     */
    private String callStatus;
    /**
     * callLogChildEventListener is replaced each time firebaseCallLogMethod runs for a new call.
     */
    private ChildEventListener chatChildEventListener, callLogChildEventListener;
    /**
     * The accepted call, set by rememberAcceptedCall and passed as the "model" extra to
     * ZegoOnGoingActivity in onJoinSuccess.
     */
    private CallDetailsModel callDetailsModel;
    private RealtimeHostChatAdapter realtimeChatAdapter;
    private LiveCallListAdapter callListAdapter;
    private AudienceAdapter audienceAdapter;
    /**
     * Stays false for the first second after onCreate. While false, joins by viewers above Lv0 are
     * not queued for the premium entrance animation.
     */
    private boolean isPremium = false;
    /**
     * Join events queued for the entrance animation adapter. onRemoveItem empties all of it,
     * whichever position finished.
     */
    private final List<RealtimeChatModel> premiumList = new ArrayList<>();
    private final List<RealtimePremiumModel> premiumUserList = new ArrayList<>();
    /**
     * Maps a Firebase child key to the model added to premiumUserList, so that onChildRemoved can
     * remove that same instance.
     */
    private final HashMap<String, RealtimePremiumModel> hashMapNewPremiumList = new HashMap<>();
    private ChildEventListener callChildEventListener;
    ChildEventListener newPremiumValueEventListener;
    private ChildEventListener luckyChildEventListener;
    private PremiumAdapter premiumAdapter;
    private PremiumAnimationAdapter premiumUserAdapter;
    /**
     * Copied from intent extras in init. They only matter when intent_from is "restart", where
     * they fill the last-call summary row.
     */
    private String lastCallUserName, lastCallUserProfile, lastCallDuration,
            lastCallDiamondSpent, lastCallReceivedGift, lastCallCards;
    private AllUserModeV1.UsersBean userBeanModel;
    /**
     * Resting Y of giftControlLayout, captured once in onGlobalLayout. openGiftDialog only
     * repositions the layout while its current Y is at or below this value.
     */
    public float giftControlY;
    /**
     * The chat and lucky listeners are attached with limitToLast(1), so their first onChildAdded
     * delivers the already-stored last record. These flags let each listener drop that first
     * delivery and react only to records added afterwards.
     */
    private boolean isChatFirst = true, isLuckyFirst = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The steps below run in order: inflate, set the session flags, clean old call data,
        // optionally end the previous session's nodes, then wire the views. init(), initUI() and
        // setListener() rely on binding being set.
        super.onCreate(savedInstanceState);

        binding = ActivityZegoHostLiveBinding.inflate(getLayoutInflater());
        hideStatusBar(false);
        setContentView(binding.getRoot());

        // Static flag marking that a single-host live screen is running; onDestroy sets it back to
        // false.
        Constants.ISSINGLEHOSTLIVE = true;
        isLive = true;
        // With isCallAtten false, finish() ends the live session. onJoinSuccess sets it true so
        // that finish() instead marks the host BUSY.
        isCallAtten = false;
        userId = prefsHelper.getPref("user_id");
        globalWinNotifyManager = new GlobalWinNotifyManager();
        // Removes this host's old call-list and call-log entries before any call listener is
        // attached, so that stale calls cannot show up in the new session.
        eraseData();
        // finish() sets this flag true when the host left without taking a call, and false when
        // leaving for a call. When it is true, the previous session's live detail is marked
        // OFFLINE and its chat and premium nodes are ended before the new session starts.
        if (com.evtaza.connectworld.Constants.LIVE_VIDEO_RECORD_FIST_TIME) {
            endLive(com.evtaza.connectworld.Constants.LIVE_DETAIL, prefsHelper.getPref("user_id"), LiveEndStatus.OFFLINE.name(), "");
            endLive(com.evtaza.connectworld.Constants.LIVE_RTCHAT, prefsHelper.getPref("user_id"));
            endLive(Constants.LIVE_PREMIUM_DETAIL, prefsHelper.getPref("user_id"));
        }
        // Opens the premium entrance animation one second after creation. Join records delivered
        // earlier still go to the chat and audience lists, but are not animated.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            isPremium = true;
        }, 1000);

        binding.singleLiveBottomLayout.setRole(2);
        binding.singleLiveBottomLayout.init(this);
        binding.singleLiveBottomLayout.setLiveBottomButtonListener(this);

        // Created here so that the chat listener's gift branch can safely call isAdded() and
        // dismiss() on it. openGiftDialog replaces it with a fresh instance each time.
        giftDialogFragment = new GiftFragmentBottomDialog(this);
        init();
        initUI();
        setListener();
        getFirebaseToken();
        getViewModelData();
    }

    /**
     * Sets up the message editor, renders local video, announces the host id as room extra info,
     * creates every database reference and recycler, attaches the chat, lucky and premium
     * listeners, and seeds the chat list from intent extras.
     */
    private void init() {

        liveMessageEditLayout = binding.singleLiveMessageLayout;
        // The ids are those LiveMessageEditLayout gives its views. onClick's case relies on the
        // same id for the send button.
        liveMessageEditText = liveMessageEditLayout.findViewById(LiveMessageEditLayout.EDIT_TEXT_ID);
        liveSendBtn = liveMessageEditLayout.findViewById(LiveMessageEditLayout.BUTTON_ID);

        // The local participant's user id becomes hostID and is also written as room extra info
        // under "hostID". Other room members can then read it, and onRoomExtraInfoUpdate reads it
        // back.
        ZegoParticipant localUser = ExpressManager.getInstance().getLocalParticipant();
        ExpressManager.getInstance().setRoomExtraInfo("hostID", localUser.userID);
        hostID = localUser.userID;
        setRenderToView(localUser.userID, true, true);
        // From here on, room, stream and publisher callbacks from ExpressManager arrive at this
        // activity, including the PUBLISHING update that starts the live session.
        ExpressManager.getInstance().setExpressHandler(this);


        // Each database reference is built from a node constant and a child key. The chat and
        // premium nodes are keyed by this host's user id; the call nodes are shared tables whose
        // rows are later selected by user id.
        chatDatabaseReference = commonMethods.
                firebaseDatabaseReference(com.evtaza.connectworld.Constants.LIVE_RTCHAT, prefsHelper.getPref("user_id"));

        premiumDatabaseReference = commonMethods.
                firebaseDatabaseReference(Constants.LIVE_PREMIUM_DETAIL, prefsHelper.getPref("user_id"));

        callDatabaseReference_V3 = commonMethods.
                firebaseDatabaseReference(com.evtaza.connectworld.Constants.FIGURE_CALL_V4, "call_list_v4");

        callLogDatabaseReference_V3 = commonMethods.
                firebaseDatabaseReference(com.evtaza.connectworld.Constants.FIGURE_CALL_V4, "calllog_detail_v4");

        luckyDatabaseReference = commonMethods.
                firebaseDatabaseReference(Constants.LIVE_LUCKYCOIN_DETAILS, Constants.LIVE_LUCKYCOIN_TABLE);

        globalWinNotifyManager.bindLayout(binding.globalWinLayout);

        // The adapters must exist before the listener callbacks below call notifyItemInserted or
        // notifyDataSetChanged on them.
        setUpChatRecycler();
        setUpCallRecycler();
        setUpAudienceRecycler();
        setUpPremierRecycler();

        // Attaches a persistent value listener on this host's live detail record, which updates
        // the member count and the fix-now button.
        getMemberCount(prefsHelper.getPref("user_id"));
        realTimChatListener();
        realTimeLuckyNotifyLisitener();
        setPremiumUserListener();
        getPremiumUserList();
        // Only builds the call listener. It is attached in onPublisherStateUpdate once the stream
        // is publishing, and detached again in onAcceptCall and finish().
        getCallListener();
        addRealtimeChatCallLogChildListener(chatChildEventListener);
        addRealtimeNofifyChildListener(luckyChildEventListener);

        lastCallUserName = getIntent().getStringExtra("name");
        lastCallUserProfile = getIntent().getStringExtra("image");
        lastCallDuration = getIntent().getStringExtra("duration");
        lastCallDiamondSpent = getIntent().getStringExtra("totalCoinSpend");
        lastCallReceivedGift = getIntent().getStringExtra("receivedGift");
        // A value of "restart" selects restartLive over startLive when publishing begins, and adds
        // the last-call row below.
        from = getIntent().getStringExtra("intent_from");

        // An admin notice with the host's own user id is always the first chat row, added before
        // any live message arrives.
        RealtimeChatModel realtimeChatModel = new RealtimeChatModel();
        realtimeChatModel.setName("Admin");
        realtimeChatModel.setType("Admin");
        realtimeChatModel.setUser_id(prefsHelper.getPref("user_id"));
        realtimeChatModel.setMessage("Be Careful our AI System automatically ban if Content relating to violence, smoking, drugs or pornography is strictly prohibited. Administrators will be patrolling 24/7 and any users found with such content will be banned. Note : we don\u2019t allow Personal information sharing.");
        realtimeChatList.add(realtimeChatModel);

        // Shows a summary of the call the host just finished, built from the extras read above.
        if ("restart".equals(from)) {
            RealtimeChatModel realtimeChatModel1 = new RealtimeChatModel();
            realtimeChatModel1.setLastCallUserName(lastCallUserName);
            realtimeChatModel1.setLastCallUserProfile(lastCallUserProfile);
            realtimeChatModel1.setLastCallDuration(lastCallDuration);
            realtimeChatModel1.setType(LiveChatEnum.USER_LAST_CALL.getValue());
            realtimeChatModel1.setLastCallDiamondSpent(lastCallDiamondSpent);
            realtimeChatModel1.setLastCallReceivedGift(lastCallReceivedGift);

            // The card flag is "1" only for a free call where isCardRecieved was true. For
            // example, callservice "free" with no isCardRecieved extra gives "0", and any other
            // callservice gives "0" too.
            if (getIntent().getStringExtra("callservice").equals("free")) {
                if (getIntent().getBooleanExtra("isCardRecieved", false))
                    realtimeChatModel1.setLastCallCard("1");
                else
                    realtimeChatModel1.setLastCallCard("0");
            } else {
                realtimeChatModel1.setLastCallCard("0");
            }
            realtimeChatList.add(realtimeChatModel1);

        }
    }

    private void initUI() {
        // Shows the host's name, picture and diamond balance from stored preferences.
        binding.onLiveUserName.setText(prefsHelper.getPref("name"));
        commonMethods.imageLoaderView(this, binding.onLiveUserImg, prefsHelper.getPref("profile_picture"));
        // The "beans" pref must hold a number, since Double.parseDouble throws otherwise. The US
        // number format adds grouping: "12345" becomes 12345.0 and is shown as "12,345".
        double availableDiamond = Double.parseDouble(prefsHelper.getPref("beans"));
        String formatDiamond = NumberFormat.getNumberInstance(Locale.US).format(availableDiamond);
        binding.liveCoinTotalCoinTxt.setText(formatDiamond);
    }

    /**
     * Routes the listed buttons to onClick. The touch listeners on the background, video, chat and
     * bottom areas let onTouch hide the keyboard or collapse the audience list. onTouch returns
     * false, so those views still get their touches.
     */
    private void setListener() {

        binding.memberConstraint.setOnClickListener(this);
        binding.incomingLayout.liveIncomingCloseBtn.setOnClickListener(this);
        binding.liveCoinCloseBtn.setOnClickListener(this);
        binding.onGoingChatSendBtn.setOnClickListener(this);
        binding.incomingLayout.liveShowTxtConstraint.setOnClickListener(this);
        binding.incomingLayout.liveIncomingCloseBtn.setOnClickListener(this);
        binding.singleLiveBottomLayout.hostgiftiv.setOnClickListener(this);
        binding.singleLiveBottomLayout.hostbeautyfv.setOnClickListener(this);
        binding.singleLiveBottomLayout.hostCoiniv.setOnClickListener(this);
        binding.singleLiveBottomLayout.liveEndiv.setOnClickListener(this);
        binding.singleLiveBottomLayout.onLiveChat.setOnClickListener(this);
        binding.fixNow.setOnClickListener(this);
        binding.mainConstraint.setOnTouchListener(this);
        binding.singleLiveVideoLayout.setOnTouchListener(this);
        binding.chatRecycler.setOnTouchListener(this);
        binding.bottomConstraint.setOnTouchListener(this);
    }

    /**
     * Wipes this host's entries in both call tables of the call node. It is skipped when no user
     * id is stored.
     */
    private void eraseData() {
        String userId = prefsHelper.getPref("user_id");
        if (!StringUtils.isEmpty(userId)) {
            eraseCallLogData(com.evtaza.connectworld.Constants.FIGURE_CALL_V4, "calllog_detail_v4", userId);
            eraseCallLogData(com.evtaza.connectworld.Constants.FIGURE_CALL_V4, "call_list_v4", userId);
        }
    }

    /**
     * Keeps the member chip in step with the live detail record. A negative count is shown as "0".
     * The fix-now button appears while the status is BUSY or OFFLINE. A nonzero count shows the
     * member chip, hides the open audience list and fills audience_count; for example, a count of
     * 3 shows "3" in both places. A count of zero hides the chip and disables its clicks.
     */
    private void getMemberCount(String userId) {


        commonMethods.firebaseDatabaseReference(
                com.evtaza.connectworld.Constants.LIVE_DETAIL, userId)

                .addValueEventListener(new ValueEventListener() {

                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (snapshot.exists()) {
                            // Only runs when the record exists; a missing record leaves the views
                            // as they were.
                            LiveDetailModel liveDetailModel = snapshot.getValue(LiveDetailModel.class);
                            if (liveDetailModel.getCount() >= 0)
                                binding.memberCount.setText("" + liveDetailModel.getCount());
                            else
                                binding.memberCount.setText("0");

                            if (liveDetailModel.getStatus().equals(LiveEndStatus.BUSY.name()) || liveDetailModel.getStatus().equals(LiveEndStatus.OFFLINE.name()))
                                binding.fixNow.setVisibility(View.VISIBLE);
                            else
                                binding.fixNow.setVisibility(View.GONE);

                            if (liveDetailModel.getCount() != 0) {
                                binding.memberConstraint.setEnabled(true);
                                binding.memberConstraint.setVisibility(View.VISIBLE);
                                binding.audiencelistLayout.audienceConstraint.setVisibility(View.GONE);
                                binding.memberCircleView.setVisibility(View.VISIBLE);
                                if (liveDetailModel.getCount() == 1) {
                                    binding.memberConstraint.setVisibility(View.VISIBLE);
                                    binding.memberCircleView.setVisibility(View.VISIBLE);
                                }
                                binding.audiencelistLayout.audienceCount.setText(getString(R.string.audience_count, String.valueOf(liveDetailModel.getCount())));
                            } else {
                                binding.memberConstraint.setEnabled(false);
                                binding.memberConstraint.setVisibility(View.GONE);
                                binding.memberCircleView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        Log.e("MemberCountListener", error.getCode() + "");
                    }
                });
    }

    /**
     * Runs once at the end of onCreate, after the views, adapters and listeners exist, for the
     * start, restart, end and fix live flows.
     */
    private void getViewModelData() {
        getStartLive();
        getRestartLive();
        getEndLive();
        getFixLive();
    }

    /**
     * stackFromEnd keeps the messages anchored to the bottom, so the newest row sits just above
     * the input area. The adapter gets this activity for its host-chat, call and audience
     * callbacks.
     */
    private void setUpChatRecycler() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setReverseLayout(false);
        linearLayoutManager.setStackFromEnd(true);
        binding.chatRecycler.setLayoutManager(linearLayoutManager);
        realtimeChatAdapter = new RealtimeHostChatAdapter(this, realtimeChatList, this,
                this, this);
        binding.chatRecycler.setAdapter(realtimeChatAdapter);
    }

    private void setUpCallRecycler() {
        // Incoming calls scroll horizontally and read userCallList directly; taps come back
        // through onAcceptCall.
        binding.incomingLayout.liveIncomingRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        callListAdapter = new LiveCallListAdapter(this, userCallList, this);
        binding.incomingLayout.liveIncomingRecyclerView.setAdapter(callListAdapter);
    }

    private void setUpAudienceRecycler() {
        binding.audiencelistLayout.singleLiveAudienceRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        audienceAdapter = new AudienceAdapter(this, audienceList, this, prefsHelper);
        binding.audiencelistLayout.singleLiveAudienceRecyclerView.setAdapter(audienceAdapter);
    }

    private void setUpPremierRecycler() {
        // Entrance animations read premiumList, and each finished animation calls onRemoveItem.
        premiumUserAdapter = new PremiumAnimationAdapter(premiumList, this);
        binding.premiumRecycler.setAdapter(premiumUserAdapter);
    }

    @Override
    public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
        if (updateType == ZegoUpdateType.ADD) {
            for (int i = 0; i < userList.size(); i++) {
                ZegoUser user = userList.get(i);
            }
        }
    }

    @Override
    public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) {

        // Each info value is parsed as a JSON object, and any "hostID" key overwrites hostID;
        // later entries in the list win. For example, a value of {"hostID":"42"} sets hostID to
        // "42". All other keys are read and ignored.
        for (ZegoRoomExtraInfo info : roomExtraInfoList) {
            JSONObject jsonObject = JSON.parseObject(info.value);
            Set<String> keys = jsonObject.keySet();
            for (String key : keys) {
                Object value = jsonObject.get(key);
                if ("hostID".equals(key)) {
                    hostID = (String) value;
                }
            }
        }
    }

    @Override
    public void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason, int errorCode, org.json.JSONObject extendedData) {
        reason.value();
    }

    /**
     * Only the PUBLISHING state does anything. A fresh session registers the live session with the
     * host's stored profile, where followers, following and energy default to "0", and posts the
     * host's opening chat record. A restarted session reuses the stored LIVE_ID.
     */
    @Override
    public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, org.json.JSONObject extendedData) {

        if (state.equals(ZegoPublisherState.PUBLISHING)) {

            if (!"restart".equals(from)) {
                liveViewModel.startLive(getAndroidID(),
                        prefsHelper.getPref("name"),
                        prefsHelper.getPref("device_token"),
                        prefsHelper.getPref("gender"),
                        prefsHelper.getPref("language"),
                        prefsHelper.getPref("user_id"),
                        prefsHelper.getPref("user_type"),
                        prefsHelper.getPref("user_bio"),
                        prefsHelper.getPref("category"),
                        prefsHelper.getPref("location"),
                        prefsHelper.getPref("age"),
                        prefsHelper.getPref("profile_picture"),
                        prefsHelper.getPref("call_rate"),
                        prefsHelper.getPref("level"),
                        Constants.LIVE_RANDOM_NUMBER,
                        prefsHelper.getPref("followers", "0"),
                        prefsHelper.getPref("following", "0"),
                        prefsHelper.getPref("energy", "0"));


                // HOST_INITIATE_MESSAGE records are in the chat listener's filter list, so this
                // one never becomes a visible chat row.
                insertHostRealtimeChatFirebase(prefsHelper.getPref("user_id"),
                        prefsHelper.getPref("name"), LiveChatEnum.HOST_INITIATE_MESSAGE.getValue(), "test", "", isLive);

            } else {
                liveViewModel.restartLive(prefsHelper.getPref("user_id"), prefsHelper.getPref("user_type"), String.valueOf(com.evtaza.connectworld.Constants.LIVE_ID));
            }

            // Calls are listened for only once the stream is live. Because the query starts at the
            // current time, calls placed before this moment are never delivered.
            addCallChildListener_V3(callChildEventListener);
        }
    }

    /**
     * Binds a participant's video to the full-screen texture. Only host video is rendered: the
     * local camera when isLocal is true, otherwise the remote stream of userId. An empty userId
     * renders nothing.
     */
    public void setRenderToView(String userId, boolean isHost, boolean isLocal) {
        ExpressManager.getInstance().getParticipant(userId);
        if (isHost) {
            if (!TextUtils.isEmpty(userId)) {
                if (isLocal) {
                    ExpressManager.getInstance().setLocalVideoView(binding.fullViewTexture);
                } else {
                    ExpressManager.getInstance().setRemoteVideoView(userId, binding.fullViewTexture);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Send button found by its id in init(). Empty text is rejected with a toast. The
            // keyboard is hidden in both cases.
            case LiveMessageEditLayout.BUTTON_ID:
                if (TextUtils.isEmpty(liveMessageEditText.getText())) {
                    showShortToast("Empty Message are not sent");
                } else {
                    insertHostRealtimeChatFirebase(prefsHelper.getPref("user_id"),
                            prefsHelper.getPref("name"), LiveChatEnum.MESSAGE.getValue(), liveMessageEditText.getText().toString(), "", isLive);
                    liveMessageEditText.setText("");
                }
                inputMethodManager.hideSoftInputFromWindow(liveMessageEditText.getWindowToken(), 0);
                break;

            // onBackPressed is overridden to show the exit dialog, so this tap asks for
            // confirmation and does not close the screen directly.
            case R.id.liveEndImg:
                updateBeautyView();
                onBackPressed();
                break;

            case R.id.fixNow:
                // Handles the fix-now button that getMemberCount shows while the live status is
                // BUSY or OFFLINE.
                updateLive(true, binding.fixNow);
                break;

            case R.id.live_bottom_btn_beauty:

                // The first tap selects the beauty button and tints it light blue; a tap while it
                // is selected goes to updateBeautyView instead.
                if (!binding.singleLiveBottomLayout.hostbeautyfv.isSelected()) {
                    binding.singleLiveBottomLayout.hostbeautyfv.setSelected(true);
                    binding.singleLiveBottomLayout.hostbeautyfv.setTextColor(getResources().getColor(R.color.lightBlue));

                } else {
                    updateBeautyView();
                }

                break;

            case R.id.live_bottom_btn_gift:
                // Logs a gift-button analytics event for this user before the dialog opens.
                setFirebaseEvent(prefsHelper.getPref("user_id"), "event_gift_button");
                updateBeautyView();
                openGiftDialog();
                break;

            case R.id.onLiveChat:
                // A new fragment is created on every tap and shown under
                // BottomChatDialogFragment.TAG.
                BottomChatDialogFragment bottomChatDialogFragment = new BottomChatDialogFragment();
                bottomChatDialogFragment.show(getSupportFragmentManager(), BottomChatDialogFragment.TAG);
                break;

            case R.id.onGoingCoinBtn:
                // Toggles the coin panel; the close button below hides it and clears the coin
                // icon's selection.
                if (binding.coinConstraint.getVisibility() == View.VISIBLE) {
                    binding.coinConstraint.setVisibility(View.GONE);
                } else {
                    binding.coinConstraint.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.live_coin_closeBtn:
                binding.singleLiveBottomLayout.hostCoiniv.setSelected(false);
                binding.coinConstraint.setVisibility(View.GONE);
                break;

            // Whitespace-only text is refused here, whereas the IME and send-button paths test only for
            // empty text.
            case R.id.onGoingChatSendBtn:
                if (liveMessageEditText.getText().toString().trim().length() > 0) {
                    insertHostRealtimeChatFirebase(prefsHelper.getPref("user_id"),
                            prefsHelper.getPref("name"), LiveChatEnum.MESSAGE.getValue(), liveMessageEditText.getText().toString(), "", isLive);
                    liveMessageEditText.setText("");
                    binding.messageEditLayout.setVisibility(View.GONE);
                    binding.iconConstraint.setVisibility(View.VISIBLE);
                } else {
                    binding.onGoingChatEd.setError("Please fill the field");
                }
                break;

            // The collapsed text and the expanded call list are shown one at a time; the close
            // button reverses this swap.
            case R.id.live_showTxtConstraint:
                binding.incomingLayout.liveShowTxtConstraint.setVisibility(View.GONE);
                binding.incomingLayout.liveCallListConstraint.setVisibility(View.VISIBLE);
                break;
            case R.id.live_incoming_closeBtn:
                binding.incomingLayout.liveShowTxtConstraint.setVisibility(View.VISIBLE);
                binding.incomingLayout.liveCallListConstraint.setVisibility(View.GONE);
                break;
            // Swaps the member chip for the full audience list; onTouch and
            // onLiveBottomLayoutShowMessageEditor swap it back.
            case R.id.memberConstraint:
                binding.memberConstraint.setVisibility(View.GONE);
                binding.audiencelistLayout.audienceConstraint.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void updateBeautyView() {

    }

    /**
     * Builds the chat listener, which init attaches with limitToLast(1). After the first delivery
     * is skipped, each new record gets defaults for missing level and diamond fields, may become a
     * chat row, and then goes through the join, leave or gift handling below. audienceList is
     * emptied first, so the audience list holds only joins seen by this listener.
     */
    private void realTimChatListener() {

        // addRealTimeChatListener
        audienceList.clear();
        chatChildEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, String previousChildName) {

                if (snapshot.exists()) {
                    if (!isChatFirst) {

                        RealtimeChatModel chatModel = snapshot.getValue(RealtimeChatModel.class);

                        // Missing fields get defaults: level becomes "Lv0" and both diamond counts
                        // become "0". The join branch below relies on level not being null.
                        if (chatModel.getLevel() == null) {
                            chatModel.setLevel("Lv0");
                        }
                        if (chatModel.getPurchased_diamonds() == null) {
                            chatModel.setPurchased_diamonds("0");
                        }
                        if (chatModel.getAvailable_diamonds() == null) {
                            chatModel.setAvailable_diamonds("0");
                        }

                        // Joins, leaves, host-left, kick-outs, call requests and the host's
                        // opening record are control records and are not shown as chat rows. Every
                        // other type is appended.
                        if (!(chatModel.getType().equals(LiveChatEnum.END_USER_JOIN.getValue()) || chatModel.getType().equals(LiveChatEnum.END_USER_LEFT.getValue())
                                || chatModel.getType().equals(LiveChatEnum.HOST_LEFT.getValue()) || chatModel.getType().equals(LiveChatEnum.USER_KICKOUT.getValue())
                                || chatModel.getType().equals(LiveChatEnum.CALL_REQUEST.getValue())
                                || chatModel.getType().equals(LiveChatEnum.FREE_USER_CALL_REQUEST.getValue())
                                || chatModel.getType().equals(LiveChatEnum.HOST_INITIATE_MESSAGE.getValue()))) {

                            String userName = "@" + prefsHelper.getPref("name");

                            // A row is marked as the host's own when it carries this device's user
                            // id. It is marked as a mention when the message contains "@" plus the
                            // host's name, for example "@Ann hi" for a host named Ann.
                            if ((prefsHelper.getPref("user_id")).equals(chatModel.getUser_id())) {
                                chatModel.setHost(true);
                            }

                            if (chatModel.getMessage().contains(userName)) {
                                chatModel.setMentioned(true);
                            }
                            realtimeChatList.add(chatModel);
                            realtimeChatAdapter.notifyItemInserted(realtimeChatList.size() - 1);
                            // USER_CALL rows are stored in Constants.missedCall by caller id.
                            // firebaseCallLogMethod can then find the same row object and flag it
                            // as missed.
                            if (chatModel.getType().equals(LiveChatEnum.USER_CALL.getValue()))
                                Constants.missedCall.put(chatModel.getUser_id(), chatModel);
                            binding.chatRecycler.scrollToPosition(realtimeChatList.size() - 1);

                        }

                        // Only viewers above Lv0 get an entrance animation, and only once
                        // isPremium is set. Every join updates the status line and the static
                        // unique_User list, which holds no duplicates. When AUDIENCE_LIST_FLAG is
                        // set, the join is also added to the audience list.
                        if (chatModel.getType().equals(LiveChatEnum.END_USER_JOIN.getValue())) {
                            if (!chatModel.getLevel().equals("Lv0")) {
                                if (isPremium) {
                                    chatModel.setAnimStarted(true);
                                    premiumList.add(chatModel);
                                    premiumUserAdapter.notifyItemInserted(premiumList.size() - 1);
                                }
                            }

                            // Before Android N there is no picture-in-picture check, so the status
                            // line is not made visible there by this branch. The text is still
                            // set.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                if (!isInPictureInPictureMode()) {
                                    binding.memberStatus.setVisibility(View.VISIBLE);
                                }
                            }
                            if (!Constants.unique_User.contains(chatModel.getUser_id())) {
                                Constants.unique_User.add(chatModel.getUser_id());
                            }

                            binding.memberStatus.setText(chatModel.getName() + " Enter the Room");
                            if (Constants.AUDIENCE_LIST_FLAG) {
                                audienceList.add(chatModel);
                                hashMapAudienceList.put(chatModel.getUser_id(), chatModel);
                                audienceAdapter.notifyDataSetChanged();
                            }
                        } else if (chatModel.getType().equals(LiveChatEnum.END_USER_LEFT.getValue())) {
                            binding.memberStatus.setVisibility(View.VISIBLE);
                            binding.memberStatus.setText(chatModel.getName() + " Left the Room");
                            // The leave is matched by user id through hashMapAudienceList, and the
                            // stored instance is removed. It runs only when the list is not
                            // already empty.
                            if (Constants.AUDIENCE_LIST_FLAG && audienceList.size() > 0) {
                                audienceList.remove(hashMapAudienceList.get(chatModel.getUser_id()));
                                hashMapAudienceList.remove(chatModel.getUser_id());
                                audienceAdapter.notifyDataSetChanged();
                            }
                        } else if (chatModel.getType().equals(LiveChatEnum.GIFT.getValue())) {
                            // Every gift goes to the gift control layout. Only gifts with
                            // animation enabled show the full-screen overlay, and the open gift
                            // dialog is dismissed first so it does not cover the animation.
                            binding.giftControlLayout.addGift(chatModel.getGift());
                            if (chatModel.getGift().getAnimation()) {
                                binding.constraintgift.setVisibility(View.VISIBLE);
                                if (giftDialogFragment.isAdded()) {
                                    giftDialogFragment.dismiss();
                                }
                                // The animation type picks the player: "lotty" uses the Lottie
                                // view and "svga" the SVGA view, each only when a file URL is
                                // present. Any other type leaves the overlay visible with no
                                // player.
                                if (chatModel.getGift().getAnimationType().equals("lotty") &&
                                        !"".equals(chatModel.getGift().getAnimation_file())) {
                                    binding.liveGiftLottie.setVisibility(View.VISIBLE);
                                    binding.liveGiftLottie.setAnimationFromUrl(chatModel.getGift().getAnimation_file());
                                    binding.liveGiftLottie.addAnimatorListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animator) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animator) {
                                            // Hides the overlay and stops the Lottie view once
                                            // playback ends.
                                            binding.constraintgift.setVisibility(View.GONE);
                                            binding.liveGiftLottie.setVisibility(View.GONE);
                                            binding.liveGiftLottie.pauseAnimation();
                                            binding.liveGiftLottie.cancelAnimation();

                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animator) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animator) {

                                        }
                                    });
                                    binding.liveGiftLottie.playAnimation();

                                } else if (chatModel.getGift().getAnimationType().equals("svga") &&
                                        !"".equals(chatModel.getGift().getAnimation_file())) {

                                    binding.liveGiftSVGAImg.setVisibility(View.VISIBLE);
                                    CommonMethods.svgaImageViewFromUrl(chatModel.getGift().getAnimation_file(), binding.liveGiftSVGAImg);
                                    binding.liveGiftSVGAImg.setCallback(new SVGACallback() {
                                        @Override
                                        public void onStep(int i, double v) {
                                        }

                                        @Override
                                        public void onFinished() {
                                            // Hides the SVGA view and the overlay when playback
                                            // finishes.
                                            binding.liveGiftSVGAImg.setVisibility(View.GONE);
                                            binding.constraintgift.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onPause() {

                                        }

                                        @Override
                                        public void onRepeat() {

                                        }
                                    });
                                }
                            }
                        }
                        if (realtimeChatList != null) {
                            binding.chatRecycler.scrollToPosition(realtimeChatList.size() - 1);
                        }
                    } else {
                        // Consumes the replayed last record from limitToLast(1); every later
                        // onChildAdded takes the branch above.
                        isChatFirst = false;
                    }
                }
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, String previousChildName) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {


            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, String previousChildName) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }

        };

    }

    /**
     * Builds the lucky-win listener that init attaches with limitToLast(1). After the first
     * replayed record is skipped, each win sets isGo to false and is queued on
     * globalWinNotifyManager. The same win is also shown in the gift control as a LuckyWinEntity
     * whose energy is turned into a string; for example, a win of 500 energy becomes "500".
     */
    private void realTimeLuckyNotifyLisitener() {

        luckyChildEventListener = new ChildEventListener() {

            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                if (snapshot.exists()) {
                    if (!isLuckyFirst) {
                        GlobalWinGiftEntity globalWinGiftEntity = snapshot.getValue(GlobalWinGiftEntity.class);
                        if (globalWinGiftEntity != null) {
                            globalWinGiftEntity.isGo = false;

                            LuckyWinEntity luckyWinEntity = new LuckyWinEntity(globalWinGiftEntity.getFromUserPic()
                                    , globalWinGiftEntity.getGiftUrl(), globalWinGiftEntity.getGiftName(), String.valueOf(globalWinGiftEntity.getWinEnergy()));

                            binding.giftControlLayout.addGift(luckyWinEntity);
                            globalWinNotifyManager.addWinNotify(globalWinGiftEntity);
                        }
                    } else {
                        isLuckyFirst = false;
                    }
                }
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };
    }

    private void addRealtimeChatCallLogChildListener(ChildEventListener childEventListener) {
        // Because of limitToLast(1), attaching delivers the current last message once. Each
        // message written later then arrives as a new onChildAdded, which the isChatFirst flag
        // depends on.
        chatDatabaseReference.limitToLast(1).addChildEventListener(childEventListener);

    }

    private void removeRealtimeChatCallLogChildListener(ChildEventListener childEventListener) {
        chatDatabaseReference.removeEventListener(childEventListener);
    }

    /**
     * Records the accepted call and copies its call-log key into acceptCallLog.
     * firebaseCallLogMethod compares that key to tell the accepted call apart from the others, and
     * onJoinSuccess uses both values. A null model only reports an exception to Crashlytics and
     * leaves the earlier values in place.
     */
    private void rememberAcceptedCall(CallDetailsModel model_) {

        if (model_ != null) {
            callDetailsModel = model_;
            acceptCallLog = callDetailsModel.getCall_log_key();
        } else {
            Exception ex = new Exception();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Builds the incoming-call listener. For each new call record, the cut-off is call_time plus
     * CALL_CUT_TIMER. The clock used depends on utc_time: the corrected UTC time
     * (Utils.currentUTCms() minus Constants.TIME_DIFFERENT) when true, the device clock otherwise.
     * A call stamped T is checked further only while that clock reads less than T +
     * CALL_CUT_TIMER.
     */
    private void getCallListener() {
        callChildEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, String previousChildName) {
                if (snapshot.exists()) {
                    CallDetailsModel callModel = snapshot.getValue(CallDetailsModel.class);

                    long callTime = Long.parseLong(callModel.getCall_time()) + CALL_CUT_TIMER;
                    long currentTime = callModel.getUtc_time() ? (Utils.currentUTCms() - com.evtaza.connectworld.Constants.TIME_DIFFERENT) : System.currentTimeMillis();

                    //only handle calls placed within the last 18 seconds
                    if (callTime > currentTime) {
                        checkCallCall_V3(callModel);
                    }
                }
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, String previousChildName) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, String previousChildName) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };
    }

    /**
     * The constructor's reverse flag is true, but setReverseLayout(false) overrides it, so items
     * run left to right and stackFromEnd packs them at the end of the row.
     */
    private void getPremiumUserList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        layoutManager.setReverseLayout(false);
        layoutManager.setStackFromEnd(true);
        binding.premiumUserRecycler.setLayoutManager(layoutManager);
        premiumAdapter = new PremiumAdapter(premiumUserList, this);
        binding.premiumUserRecycler.setAdapter(premiumAdapter);
    }

    /**
     * Attached straight away with no limit, so every premium viewer already stored arrives at
     * once, followed by later additions and removals. There is no skip-first flag here. A removal
     * for a key that was never added removes null from the list, which leaves it unchanged.
     */
    private void setPremiumUserListener() {
        newPremiumValueEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, String previousChildName) {
                if (snapshot.exists()) {
                    RealtimePremiumModel premiumModel = snapshot.getValue(RealtimePremiumModel.class);
                    hashMapNewPremiumList.put(snapshot.getKey(), premiumModel);
                    premiumUserList.add(premiumModel);
                    premiumAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, String previousChildName) {
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                premiumUserList.remove(hashMapNewPremiumList.get(snapshot.getKey()));
                hashMapNewPremiumList.remove(snapshot.getKey());
                premiumAdapter.notifyDataSetChanged();

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, String previousChildName) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };
        premiumDatabaseReference.addChildEventListener(newPremiumValueEventListener);
    }

    private void addCallChildListener_V3(ChildEventListener childEventListener) {
        // Listens only to the newest call whose call_time is at or after the moment of attaching.
        // Calls placed before going live are not delivered. The query is kept for the removal.
        callQuery_V3 = callDatabaseReference_V3.child(prefsHelper.getPref("user_id")).limitToLast(1).orderByChild("call_time").startAt(System.currentTimeMillis());
        callQuery_V3.addChildEventListener(childEventListener);
    }

    /**
     * The query only exists after the first PUBLISHING update, so this guard lets finish() and
     * onAcceptCall run before that.
     */
    private void removeCallChildListener_V3(ChildEventListener childEventListener) {
        if (callQuery_V3 != null) callQuery_V3.removeEventListener(childEventListener);
    }

    /**
     * Reads the call's log entry once. Only entries whose status is "call_initiate" enter the
     * pending list, so calls already answered, declined or missed are dropped. After a call is
     * added, the counter and both incoming panels are shown, and a change listener is attached on
     * that log entry.
     */
    private void checkCallCall_V3(CallDetailsModel callDetailsModel) {
        callLogDatabaseReference_V3.child(prefsHelper.getPref("user_id")).child(callDetailsModel.getCall_log_key()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists() && snapshot.child("status").getValue().toString().equals("call_initiate")) {
                    userCallList.add(callDetailsModel);
                    if (userCallList.size() == 0) {
                        isIncomePIPEnable = false;
                        binding.callListConstraint.setVisibility(View.GONE);
                        binding.incomingLayout.incomingConstraint.setVisibility(View.GONE);

                    } else {

                        isIncomePIPEnable = true;
                        binding.incomingLayout.liveCallCountTxt.setText(userCallList.size() + "");
                        binding.callListConstraint.setVisibility(View.VISIBLE);
                        binding.incomingLayout.incomingConstraint.setVisibility(View.VISIBLE);

                    }

                    callListAdapter.notifyDataSetChanged();
                    // Starts watching this call's log entry for its first status change.
                    firebaseCallLogMethod(callDetailsModel);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A failed read is only reported to Crashlytics; the call is not added.
                FirebaseCrashlytics.getInstance().recordException(error.toException());

            }
        });
    }

    /**
     * Records where giftControlLayout first settles after layout. It then removes itself, so later
     * layouts, including moves made by openGiftDialog, do not change the baseline.
     */
    @Override
    public void onGlobalLayout() {
        giftControlY = binding.giftControlLayout.getY();
        binding.giftControlLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    /**
     * Watches one call's log entry and reacts to its first changed child. "call_accept" is only
     * logged. "call_decline" or "call_missed" removes the call: for the accepted call it also
     * clears Constants.missedCall, and for any other call it marks that caller's USER_CALL chat
     * row as missed. Any other changed value finishes the activity. Every case then detaches the
     * listener.
     */
    private void firebaseCallLogMethod(CallDetailsModel call_detailsModel) {

        callLogChildEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String s) {
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, String
                    previousChildName) {
                if (snapshot.getValue().equals("call_accept")) {
                    Log.e("Call_Accept", "CALL_ACCEPT");

                } else if (snapshot.getValue().equals("call_decline") || snapshot.getValue().equals
                        ("call_missed")) {

                    // acceptCallLog holds the key from rememberAcceptedCall, so this branch is the
                    // call the host had already accepted.
                    if (call_detailsModel.getCall_log_key().equals(acceptCallLog)) {

                        if (userCallList.size() > 0) {
                            userCallList.remove(call_detailsModel);
                            callListAdapter.notifyDataSetChanged();
                            Constants.missedCall.clear();
                        }

                        //update call audience adapter
                        if (userCallList.size() == 0) {
                            isIncomePIPEnable = false;
                            binding.callListConstraint.setVisibility(View.GONE);
                            binding.incomingLayout.incomingConstraint.setVisibility(View.GONE);

                        } else {
                            isIncomePIPEnable = true;
                            binding.callListConstraint.setVisibility(View.VISIBLE);
                            binding.incomingLayout.incomingConstraint.setVisibility(View.VISIBLE);

                        }

                    } else {
                        if (userCallList.size() > 0) {
                            if (Constants.missedCall.size() > 0) {
                                if (realtimeChatList.size() > 0) {
                                    // The chat row is found through the model stored in
                                    // Constants.missedCall under the caller's id, and that same
                                    // object is located in realtimeChatList by indexOf. After the
                                    // row is flagged, the caller's entry is removed from
                                    // missedCall.
                                    realtimeChatList.get(realtimeChatList.indexOf(Constants.missedCall.get(call_detailsModel.getFrom_user_id()))).setMissedCall(true);
                                    Constants.missedCall.remove(call_detailsModel.getFrom_user_id());
                                    realtimeChatAdapter.notifyDataSetChanged();
                                }
                            }
                            userCallList.remove(call_detailsModel);
                            callListAdapter.notifyDataSetChanged();
                        }
                        //update call audience adapter
                        if (userCallList.size() == 0) {
                            isIncomePIPEnable = false;
                            binding.callListConstraint.setVisibility(View.GONE);
                            binding.incomingLayout.incomingConstraint.setVisibility(View.GONE);
                        } else {
                            isIncomePIPEnable = true;
                            binding.callListConstraint.setVisibility(View.VISIBLE);
                            binding.incomingLayout.incomingConstraint.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    finish();
                }

                // Detaching after the first change means each log entry is acted on once.
                removeCallLogChildListener_V3(call_detailsModel, callLogChildEventListener);
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };
        addCallLogChildListener_V3(call_detailsModel, callLogChildEventListener);
    }

    /**
     * Both helpers work on the same path, user_id then call_log_key, so removal reaches the entry
     * the listener was added to.
     */
    private void addCallLogChildListener_V3(CallDetailsModel model_, ChildEventListener callLogChildEventListener) {
        callLogDatabaseReference_V3.child(prefsHelper.getPref("user_id")).child(model_.getCall_log_key()).addChildEventListener(callLogChildEventListener);
    }

    private void removeCallLogChildListener_V3(CallDetailsModel model_, ChildEventListener callLogChildEventListener) {
        callLogDatabaseReference_V3.child(prefsHelper.getPref("user_id")).child(model_.getCall_log_key()).removeEventListener(callLogChildEventListener);
    }

    /**
     * Uses limitToLast(1) like the chat reference, which is why the lucky listener skips its first
     * delivery.
     */
    private void addRealtimeNofifyChildListener(ChildEventListener luckyChildEventListener) {
        luckyDatabaseReference.limitToLast(1).addChildEventListener(luckyChildEventListener);
    }

    private void removeRealtimeNofifyChildListener(ChildEventListener luckyChildEventListener) {
        luckyDatabaseReference.removeEventListener(luckyChildEventListener);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // handler and runnable are inherited; removing the callbacks stops any pending post from
        // running after the activity is gone.
        handler.removeCallbacks(runnable);

        // Detaching the adapters lets the recyclers drop their references to this activity's
        // lists.
        binding.incomingLayout.liveIncomingRecyclerView.setAdapter(null);
        binding.audiencelistLayout.singleLiveAudienceRecyclerView.setAdapter(null);
        binding.premiumRecycler.setAdapter(null);

        // Resets the static flag that onCreate set, then detaches the chat and lucky listeners and
        // unregisters from EventBus.
        Constants.ISSINGLEHOSTLIVE = false;
        if (realtimeChatList.size() > 0) {
            realtimeChatList.clear();
        }
        removeRealtimeChatCallLogChildListener(chatChildEventListener);
        removeRealtimeNofifyChildListener(luckyChildEventListener);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPremiumCick(RealtimeChatModel chatModel) {
        // Shows the profile popup for the viewer whose entrance animation was tapped.
        showProfilePopup(this, chatModel, 0);
    }

    @Override
    public void onRemoveItem(int position) {
        // Clears every queued entrance animation, whatever the position.
        premiumList.clear();
    }

    @Override
    public void onMentionClick(String userName) {
        // Prefills "@name " and puts the cursor after it. For example, "bob" gives "@bob " and a
        // selection at 5, which is 3 + 2 for the "@" and the trailing space.
        if (liveMessageEditLayout != null) {
            liveMessageEditLayout.setVisibility(View.VISIBLE);
            liveMessageEditText.setText("@" + userName + " ");
            liveMessageEditText.setFocusableInTouchMode(true);
            liveMessageEditText.setFocusable(true);
            liveMessageEditText.requestFocus();
            liveMessageEditText.setSelection(userName.length() + 2);
            inputMethodManager.showSoftInput(liveMessageEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onLevelClick(RealtimeChatModel chatModel) {
        //open fragment
        if (!levelDialogFragment.isAdded()) {
            levelDialogFragment.setOnDialogButtonClickListener(chatModel, this);
            levelDialogFragment.show(getSupportFragmentManager(), "Level");
        }
    }

    @Override
    public void onAcceptCall(CallDetailsModel model_, int position) {

        // The order matters. Remember the call, drop every other pending call, stop listening for
        // new calls, then read the accepted call's status once to decide whether to attend it.
        rememberAcceptedCall(model_);
        userCallList.clear();
        callListAdapter.notifyDataSetChanged();
        removeCallChildListener_V3(callChildEventListener);

        //listener V3
        getFirebaseListener_V3(acceptCallLog, model_);
    }

    @Override
    public void onChatUserItemClick(RealtimeChatModel chatModel, boolean isReported) {
        if (!isReported) {
            // A chat row of type "1" opens the profile popup. Other rows open the live profile
            // dialog with the host's own profile data, unless it is already showing. A reported
            // row opens the report dialog instead.
            if (chatModel.getType().equals("1")) {
                showProfilePopup(this, chatModel, 1);
            } else {
                userBeanModel = new AllUserModeV1.UsersBean(prefsHelper.getPref("user_id"),
                        prefsHelper.getPref("name"),
                        prefsHelper.getPref("profile_picture"),
                        prefsHelper.getPref("age"),
                        prefsHelper.getPref("level"),
                        prefsHelper.getPref("device_token"),
                        prefsHelper.getPref("call_rate"),
                        prefsHelper.getPref("language"),
                        prefsHelper.getPref("location"),
                        prefsHelper.getPref("user_type"),
                        prefsHelper.getPref("energy"));
                if (!liveUserProfileDialog.isAdded()) {
                    liveUserProfileDialog.setOnDialogButtonClickListener(chatModel, userBeanModel, this);
                    liveUserProfileDialog.show(getSupportFragmentManager(), "LiveProfile");
                }
            }
        } else {
            reportDialogFragment.setonDialogButtonClickListener(this);
            reportDialogFragment.show(getSupportFragmentManager(), "report");
        }
    }

    @Override
    public void onLiveBottomLayoutSettingClicked() {

    }

    @Override
    public void onLiveBottomLayoutShowMessageEditor() {

        // Collapses the audience list back to the member chip, then shows the editor, focuses it
        // and requests the keyboard.
        binding.audiencelistLayout.audienceConstraint.setVisibility(View.GONE);
        binding.memberConstraint.setVisibility(View.VISIBLE);
        updateBeautyView();
        if (liveMessageEditLayout != null) {
            liveMessageEditLayout.setVisibility(View.VISIBLE);
            liveMessageEditText.requestFocus();
            inputMethodManager.showSoftInput(liveMessageEditText, 0);
        }
    }

    @Override
    public void onVideoCallClick() {

    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handle = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {

            if (TextUtils.isEmpty(liveMessageEditText.getText())) {
                showShortToast("Empty Message are not sent");
            } else {
                insertHostRealtimeChatFirebase(prefsHelper.getPref("user_id"),
                        prefsHelper.getPref("name"), LiveChatEnum.MESSAGE.getValue(), liveMessageEditText.getText().toString(), "", isLive);
                liveMessageEditText.setText("");
            }
            inputMethodManager.hideSoftInputFromWindow(liveMessageEditText.getWindowToken(), 0);
            handle = true;
        }
        return handle;
    }

    @Override
    public void onStop() {
        // EventBus is registered only in onResume and unregistered in onPause, onStop and
        // onDestroy, so onEvent runs only while the screen is resumed.
        super.onStop();
        handler.removeCallbacks(runnable);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The isRegistered check keeps a second resume from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String string) {
        // The "Converted_Female_Host" event makes the host leave the room; all other strings are
        // ignored.
        if ("Converted_Female_Host".equals(string)) {
            leaveRoom(null);
            Log.d("Check_SPCL_USER_END", "in zego host live activity " + string);
        }
    }

    @Override
    public void onKickOut(RealtimeChatModel chatModel) {
        // Posts a kick-out record keyed by the kicked user's id, which the chat listener does not
        // show as a row. The user is removed locally through the id map, and both counters are
        // then set from the local list size. For example, removing one of 3 viewers shows "2". An
        // empty list swaps the audience panel back to the member chip.
        insertHostRealtimeChatFirebase(chatModel.getUser_id(), "", LiveChatEnum.USER_KICKOUT.getValue(), "", "", isLive);
        if (audienceList.size() > 0) {
            audienceList.remove(hashMapAudienceList.get(chatModel.getUser_id()));
            hashMapAudienceList.remove(chatModel.getUser_id());
        }
        audienceAdapter.notifyDataSetChanged();
        if (audienceList.size() == 0) {
            binding.memberConstraint.setVisibility(View.VISIBLE);
            binding.audiencelistLayout.audienceConstraint.setVisibility(View.GONE);
        }
        binding.audiencelistLayout.audienceCount.setText(getString(R.string.audience_count, String.valueOf(audienceList.size())));
        binding.memberCount.setText("" + audienceList.size());
    }

    @Override
    public void onReportClick() {
        reportDialogFragment.setonDialogButtonClickListener(this);
        reportDialogFragment.show(getSupportFragmentManager(), "Report");
    }

    @Override
    public void onViewProfileClick(AllUserModeV1.UsersBean usersBean) {

    }

    @Override
    public void onAudienceProfileClick(RealtimeChatModel chatModel) {
    }

    @Override
    public void onRequestCall(RealtimeChatModel chatModel) {
        // Posts a call-request record addressed to that viewer's id; like the kick-out record, it
        // does not appear in the host's chat list.
        insertHostRealtimeChatFirebase(chatModel.getUser_id(), "", LiveChatEnum.CALL_REQUEST.getValue(), "", "", isLive);
    }

    @Override
    public void onProfileClick(RealtimeChatModel chatModel) {
        showProfilePopup(this, chatModel, 0);

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Returns false in every case, so the touched view still handles the event. A touch on the
        // main background hides the keyboard. Touches on the bottom bar, video or chat collapse an
        // open audience list back to the member chip.
        switch (view.getId()) {
            case R.id.mainConstraint:
                inputMethodManager.hideSoftInputFromWindow(liveMessageEditLayout.getWindowToken(), 0);
                updateBeautyView();
                break;
            case R.id.bottomConstraint:
            case R.id.single_live_video_layout:
            case R.id.chatRecycler:
                if (binding.audiencelistLayout.audienceConstraint.getVisibility() == View.VISIBLE) {
                    binding.memberConstraint.setVisibility(View.VISIBLE);
                    binding.audiencelistLayout.audienceConstraint.setVisibility(View.GONE);
                }
                updateBeautyView();
                break;
        }
        return false;
    }

    @Override
    public void finish() {
        // Runs for every exit, including the one from onJoinSuccess. It clears the premium lists,
        // detaches the premium, chat and call listeners, and adds this session's duration to the
        // static total. That total carries over restarts, so two sessions of 60 and 30 seconds
        // give an end duration of 90.
        super.finish();

        if (premiumList.size() > 0) {
            premiumList.clear();
        }
        if (premiumUserList.size() > 0) {
            premiumUserList.clear();
        }
        if (newPremiumValueEventListener != null) {
            premiumDatabaseReference.removeEventListener(newPremiumValueEventListener);
        }

        removeRealtimeChatCallLogChildListener(chatChildEventListener);
        removeCallChildListener_V3(callChildEventListener);
        com.evtaza.connectworld.Constants.previousLiveDuration += duration;
        // Without an attended call, the live session is ended with the total duration, and the
        // first-time flag is set so that the next onCreate ends the old nodes. After a call, the
        // live session is only marked BUSY, and the flag is cleared so the host can restart
        // afterwards.
        if (!isCallAtten) {
            com.evtaza.connectworld.Constants.LIVE_VIDEO_RECORD_FIST_TIME = true;
            liveViewModel.endLive(this, prefsHelper.getPref("user_id"), prefsHelper.getPref("user_type"),
                    Utils.getDuration(com.evtaza.connectworld.Constants.previousLiveDuration), com.evtaza.connectworld.Constants.previousLiveDuration, com.evtaza.connectworld.Constants.LIVE_ID);
        } else {
            updateStatusLive(com.evtaza.connectworld.Constants.LIVE_DETAIL, prefsHelper.getPref("user_id"), LiveEndStatus.BUSY.name());
            com.evtaza.connectworld.Constants.LIVE_VIDEO_RECORD_FIST_TIME = false;
        }
    }

    /**
     * Re-reads the accepted call's status once before attending. The age is the clock time
     * (UTC-corrected when utc_time is set, device time otherwise) minus call_time; for example,
     * 1030000 minus 1000000 gives 30000 ms. The call is attended only when that age is below
     * CALL_CUT_TIMER and the status is still "call_initiate". Otherwise it is removed from the
     * pending list and a toast says the call was missed.
     */
    private void getFirebaseListener_V3(String acceptCallLog, CallDetailsModel model_) {

        DatabaseReference databaseReference_ = commonMethods.firebaseDatabaseReference(Constants.FIGURE_CALL_V4, "calllog_detail_v4");
        if (!prefsHelper.getPref("user_id").equals(null)) {
            databaseReference_.child(prefsHelper.getPref("user_id")).child(acceptCallLog).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // A missing log entry does nothing, so the call stays accepted locally but is
                    // never attended.
                    if (snapshot.getValue() == null || userCallList == null) {
                    } else {
                        callStatus = snapshot.child("status").getValue(String.class);
                        Constants.FIREBASE_DB_LISTENER_FLAG = true;

                        String firebaseServerTime = String.valueOf(System.currentTimeMillis());

                        long currentTime = model_.getUtc_time() ? Utils.currentUTCms() - Constants.TIME_DIFFERENT : Long.parseLong(firebaseServerTime);
                        long firebaseTime = currentTime - Long.parseLong(model_.getCall_time());

                        //accept only if the call was placed less than 18 seconds ago and is still initiated
                        if (firebaseTime < CALL_CUT_TIMER) {
                            if (callStatus.equals("call_initiate")) {
                                // Sends the attend request through both getAttenAPI and the view
                                // model; a successful join comes back through onJoinSuccess.
                                getAttenAPI(model_, ZegoHostLiveActivity.this);
                                liveViewModel.callAtten(ZegoHostLiveActivity.this, model_.getCall_log_id(), model_.getTo_user_id(), prefsHelper.getPref("user_type"));
                            } else {
                                if (userCallList.size() > 0) {
                                    userCallList.remove(model_);
                                }
                                Toast.makeText(getApplicationContext(), "Call Missed", Toast.LENGTH_SHORT).show();
                                callListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (userCallList.size() > 0) {
                                userCallList.remove(model_);
                            }
                            Toast.makeText(getApplicationContext(), "Missed call", Toast.LENGTH_SHORT).show();
                            callListAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            });
        }
    }


    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; the exit dialog decides.
        showExitDialog(isLive, null);
    }

    @Override
    public void onJoinSuccess() {
        // The order matters. The log entry is marked "call_accept" and isCallAtten is set before
        // finish(), so finish() marks the live session BUSY without ending it. The face timer is
        // stopped if it was running, and the accepted call model is handed to ZegoOnGoingActivity.
        updateRealTimeCallAttenStatus("call_accept", acceptCallLog);
        isCallAtten = true;
        finish();
        finishAndRemoveTask();
        if (countDownTimerStart) stopFaceDectionTimer();
        Intent intent = new Intent(ZegoHostLiveActivity.this, ZegoOnGoingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("model", callDetailsModel);
        startActivity(intent);
    }

    @Override
    public void onJoinFailed() {
    }

    @Override
    public void onPlanDialog() {
    }

    @Override
    public void onDeclineCall(CallDetailsModel model_) {
    }

    @Override
    public void onRoomTokenWillExpire(String roomID, int remainingTimeInSecond) {

    }

    @Override
    public void onRoomUserDeviceUpdate(ZegoDeviceUpdateType type, String userID, String roomID) {

    }

    @Override
    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType,
                                   ArrayList<ZegoStream> streamList,
                                   org.json.JSONObject extendedData) {

    }


    /**
     * Runs a 60-second countdown ticking once a second. The warning appears once second reaches 5,
     * on the sixth tick, showing 60 - 5 = 55. When the countdown finishes, the host leaves the
     * room. The flag keeps a second call from starting another timer.
     */
    public void startFaceDectionTimer() {
        if (!countDownTimerStart) {
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    second++;
                    if (second >= 5) {
                        runOnUiThread(() -> {
                            // Raising translationZ draws the warning layout above the video and
                            // chat views.
                            binding.facedetectingLayout.setTranslationZ(4.0f);
                            binding.facedetectingLayout.setVisibility(View.VISIBLE);
                            binding.facdetectionTextview.setVisibility(View.VISIBLE);
                            binding.facdetectionTextview.setText(getString(R.string.face_detection_left, (60 - second)));
                        });
                    }
                }

                @Override
                public void onFinish() {
                    leaveRoom(null);
                }
            };
            countDownTimerStart = true;
            countDownTimer.start();
        }
    }

    /**
     * Resets the tick counter and flag, so the next start counts from the beginning, and hides the
     * warning layout.
     */
    public void stopFaceDectionTimer() {
        second = -1;
        countDownTimerStart = false;
        if (countDownTimer != null) countDownTimer.cancel();
        runOnUiThread(() -> {
            binding.facedetectingLayout.setTranslationZ(0.0f);
            binding.facedetectingLayout.setVisibility(View.GONE);
            binding.facdetectionTextview.setVisibility(View.GONE);
        });
    }

    private void openGiftDialog() {
        // Gifts open only when Constants.GIFT_FLAG is "enable". A fresh dialog is shown with the
        // host's own profile each time.
        if (com.evtaza.connectworld.Constants.GIFT_FLAG.equals("enable")) {
            giftDialogFragment = new GiftFragmentBottomDialog(this);
            userBeanModel = new AllUserModeV1.UsersBean(prefsHelper.getPref("user_id"),
                    prefsHelper.getPref("name"),
                    prefsHelper.getPref("profile_picture"),
                    prefsHelper.getPref("age"),
                    prefsHelper.getPref("level"),
                    prefsHelper.getPref("device_token"),
                    prefsHelper.getPref("call_rate"),
                    prefsHelper.getPref("language"),
                    prefsHelper.getPref("location"),
                    prefsHelper.getPref("user_type"),
                    prefsHelper.getPref("energy"));

            giftDialogFragment.setData(userBeanModel, true, true);
            giftDialogFragment.show(getSupportFragmentManager(), "gift");

            // When the chat list plus 50 dp is shorter than 450 dp and the gift layout has not
            // moved above its baseline, it is moved to bottom - chat - current + 200 px. For
            // example, chat 500, bottom 1200 and current Y 400 give 1200 - 500 - 400 + 200 = 500.
            // A MATCH_PARENT or WRAP_CONTENT chat height reads as a negative constant here, not a
            // pixel size.
            int chat_recycler_height = binding.chatRecycler.getLayoutParams().height + AutoSizeUtils.dp2px(com.blankj.utilcode.util.Utils.getApp(), 50f);
            int bottom_height = AutoSizeUtils.dp2px(com.blankj.utilcode.util.Utils.getApp(), 450f);

            float giftCurrentY = binding.giftControlLayout.getY();
            if (chat_recycler_height < bottom_height && giftCurrentY >= giftControlY) {
                binding.giftControlLayout.setY(bottom_height - chat_recycler_height - giftCurrentY + 200f);
            }
        }
    }

    @Override
    public void onGiftsentSuccess(String giftName, String giftCount, String luckyCoin, GiftModel.Tab.CategoryItem item) {
    }

    @Override
    public void onGiftDismiss() {
    }

    @Override
    public void onClickedReport(String reportIssue) {

    }

    @Override
    public void someEvent(Boolean otherUser) {

    }

    @Override
    public void updateFollow() {

    }
}
