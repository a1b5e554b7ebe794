/*
 * Runs an ongoing one-to-one video call through ExpressManager. It reads the call details from the
 * intent, decides whether the logged-in user is the host (the "to" side) or the caller, binds the
 * local and remote texture views, and starts a per-second call timer. Each tick bills callRate
 * against the caller's diamond balance, or counts toward the free-call limit. When coins run out,
 * the call enters a one-minute buying window. Firebase child listeners feed the in-call chat
 * (messages, gifts, lucky coins, purchase notices) and the global lucky-win banner. Ending flows
 * through hangupCall, hangUpCallProcess and a single apiCallEnd, and the getCallEnd observer then
 * opens CallEndActivity or the main screen.
 */
package com.evtaza.connectworld.zego.view.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Rational;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.opensource.svgaplayer.SVGACallback;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.MilkyApplication;
import com.evtaza.connectworld.NetworkReceiver;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.CallEndActivity;
import com.evtaza.connectworld.activity.NewMainActivity;
import com.evtaza.connectworld.adapter.RealtimeChatAdapter;
import com.evtaza.connectworld.databinding.ActivityZegoOnGoingBinding;
import com.evtaza.connectworld.dialogfragment.DiamondDialogFragmentNew;
import com.evtaza.connectworld.dialogfragment.GetPhoneNoDialog;
import com.evtaza.connectworld.dialogfragment.LiveUserProfileDialog;
import com.evtaza.connectworld.dialogfragment.NetworkDialogFragment;
import com.evtaza.connectworld.dialogfragment.PaymentDialogFragment;
import com.evtaza.connectworld.dialogfragment.PurchaseSuccessDialogFragment;
import com.evtaza.connectworld.dialogfragment.ReportDialogFragment;
import com.evtaza.connectworld.enumclass.LiveChatEnum;
import com.evtaza.connectworld.gift.dialogfragment.LuckyWinDialog;
import com.evtaza.connectworld.gift.fragment.GiftFragmentBottomDialog;
import com.evtaza.connectworld.gift.listner.onGiftsentListner;
import com.evtaza.connectworld.gift.model.Gift;
import com.evtaza.connectworld.gift.model.GiftModel;
import com.evtaza.connectworld.gift.model.GlobalWinGiftEntity;
import com.evtaza.connectworld.gift.model.LuckyWinEntity;
import com.evtaza.connectworld.gift.ui.GlobalWinNotifyManager;
import com.evtaza.connectworld.listener.BackEventListener;
import com.evtaza.connectworld.listener.DiamondPurchaseListener;
import com.evtaza.connectworld.listener.FollowAPIListener;
import com.evtaza.connectworld.listener.NetworkListener;
import com.evtaza.connectworld.listener.SettingsListener;
import com.evtaza.connectworld.live.LiveBottomButtonLayout;
import com.evtaza.connectworld.live.LiveMessageEditLayout;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.CallDetailsModel;
import com.evtaza.connectworld.model.CallerChat;
import com.evtaza.connectworld.model.DiamondPurchaseSuccessModel;
import com.evtaza.connectworld.model.DiamondsPlanModel;
import com.evtaza.connectworld.model.RealtimeChatModel;
import com.evtaza.connectworld.roomdb.dao.UserDao;
import com.evtaza.connectworld.roomdb.db.AppDB;
import com.evtaza.connectworld.roomdb.entitymodel.CallOfflineData;
import com.evtaza.connectworld.utils.AutoSizeUtils;
import com.evtaza.connectworld.utils.CommonMethods;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.connectworld.utils.blur.BlurTransformation;
import com.evtaza.connectworld.zego.service.base.ZegoBaseActivity;
import com.evtaza.zegoexpress.ExpressManager;
import com.evtaza.zegoexpress.ZegoDeviceUpdateType;

import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ZegoOnGoingActivity extends ZegoBaseActivity implements View.OnClickListener, View.OnTouchListener,
        RealtimeChatAdapter.RealtimeChatListener, ExpressManager.ExpressManagerHandler, NetworkDialogFragment.Network,
        BackEventListener, NetworkListener, LiveUserProfileDialog.LiveUserProfileListener, ReportDialogFragment.ReportListListener, SettingsListener, LiveBottomButtonLayout.LiveBottomButtonListener, onGiftsentListner, ViewTreeObserver.OnGlobalLayoutListener, FollowAPIListener, DiamondDialogFragmentNew.DiamondCoinsPlansListener, PaymentResultWithDataListener, DiamondPurchaseListener, PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener, GetPhoneNoDialog.OnCloseClickListener {

    private final boolean scratchCardPurchase = false;
    Activity activity;
    public static final String TAG = "ZegoOnGoingActivity";
    private ActivityZegoOnGoingBinding binding;
    private String callRate = "0";
    /**
     * Cost of the call so far as a decimal string: callRate times the billed seconds. Every timer
     * tick rewrites it; it is sent to the call-end API and to the end page.
     */
    private String diamondSpent = "0";
    /**
     * Wall-clock milliseconds when the remote view was first shown. Zero means the call timer has
     * not started, and setRemoteViewVisible uses that to start it once.
     */
    private long startTime;
    /**
     * Id of the other participant, used when onLocalContainerClick swaps the two video surfaces.
     */
    private String switchUserID;
    /**
     * Counts calls to apiCallEnd so that only the first one reaches the server, even though
     * several end paths can run for the same call.
     */
    private int callEndCount = 0;
    /**
     * Number of one-second offline checks NetworkCallback makes before it gives up and shows the
     * no-internet dialog. With 20, the dialog appears roughly twenty seconds after the connection
     * drops.
     */
    private final int NETWORKDURATION = 20;
    /**
     * Added to duration when the per-user call time is recorded in hangUpCallProcess.
     */
    int previousCallDuration = 0;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Diamond balance shown in the coin badge. For the caller it mirrors the saved "diamond" pref.
     * For the host it starts from the caller's count in the model and is decremented locally, so
     * it tracks the caller's balance.
     */
    private int totalDiamond;
    GlobalWinNotifyManager globalWinNotifyManager;
    /**
     * Call service type from the model; "free" selects the card-based, time-limited branch of the
     * timer instead of per-second billing.
     */
    private String callService;
    /**
     * Backing list shared with realtimeChatAdapter; both incoming Firebase messages and the local
     * follow prompt from countTime are appended to it.
     */
    private final List<RealtimeChatModel> realtimeChatList = new ArrayList<>();
    boolean isCardRecieved;
    /**
     * Total coin value of gift messages seen in this call (coin per gift times count), passed to
     * the end page.
     */
    private int receivedGift = 0;
    private RealtimeChatAdapter realtimeChatAdapter;
    private int totalCard;
    /**
     * True once the billed balance fell below one second's rate. It switches hangupCall into the
     * buying-window mode and makes the final bill use lowcoincutduration.
     */
    private boolean isDiamondEmpty = false;
    /**
     * When true, the next settings click shows the bottom control layout; when false it hides it.
     */
    private boolean showSettings = true;
    /**
     * True when the logged-in user id equals the call's to-user id; set only in intentData.
     */
    private boolean isHost = false;
    private boolean isPIPEnable;
    /**
     * Visibilities saved by hideComponent so showComponent can restore them when
     * picture-in-picture ends.
     */
    private int nameLayout;
    private int chatLayout;
    private int bottomLayout;
    private String callLogId;
    private String callLogKey;
    /**
     * Set by callEndPage; when true, entering picture-in-picture passes false on to the
     * superclass.
     */
    boolean isCallEndHome = false;
    /**
     * Ticks left before countTime inserts the follow prompt into the chat list.
     */
    int counterTime = Constants.FOLLOW_COUNTER;
    private String fromUserId;
    private String fromUserType;
    private String fromUserName;
    private String fromUserProfile;
    private String fromUserDiamondCount;
    private String fromUserDeviceToken;
    private String toUserId;
    private String toUserType;
    private String toUserName;
    private String toUserProfile;
    private CallerChat callerChat;
    private String toUserDiamondCount;
    private String toUserDeviceToken;
    private CallDetailsModel model;
    /**
     * "to" for the host and "from" for the caller; tells the call-end API which side ended.
     */
    private String callEndUser;
    private AppCompatTextView rewardPendingTimeTxt;
    LuckyWinDialog luckyWinDialog;
    private NetworkReceiver receiver;
    private TimerTask timerTask;

    /**
     * Local and remote view sizes captured after first layout, used to rebuild the local preview
     * size after picture-in-picture.
     */
    private int localViewWidth;
    private int localViewHeight;
    private int remoteViewWidth;

    private UserDao myDao;
    private AppDB myDb;
    private int remoteViewHeight;
    private int bottomControlLayout;

    public float giftControlY;
    public LiveBottomButtonLayout liveBottomButtonLayout;
    private boolean onStopedPip;
    /**
     * Becomes true when the other participant joins or a stream is added; the channel connection
     * timer hangs up only while this is false.
     */
    boolean isChannelConnected = false;
    public CountDownTimer countDownTimer;
    private int counter;
    /**
     * Makes the lucky-win listener skip its first callback; reset each time that listener is
     * reattached.
     */
    private boolean isLuckyFirstTime = true;
    /**
     * Call duration in milliseconds at which the coin-buying window closes; set by hangupCall and
     * checked each tick only while isDiamondEmpty is true.
     */
    long lowCoinCutTimer = 0;
    /**
     * Billed seconds at the moment the balance ran out. Both the final bill and the duration
     * restore after a purchase use this value, so seconds spent in the buying window are not
     * charged.
     */
    int lowcoincutduration = 0;
    /**
     * Set when the other party leaves, or the buying window closes, during a payment. A later
     * purchase success or payment error then finishes the call instead of resuming it.
     */
    private boolean isHostCallEnd = false;

    /**
     * ini() must run first, because it reads the intent and sets isHost and toUserId, which the
     * view binding below needs. The caller binds the remote view to the host right away, and
     * through setRemoteViewVisible that also starts the call timer. The host binds the remote view
     * later, in onRoomUserUpdate, when the caller joins.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityZegoOnGoingBinding.inflate(getLayoutInflater());
        hideStatusBar(false);
        setContentView(binding.getRoot());
        isVideoCall = true;
        activity = this;
        ini();
        ExpressManager.getInstance().setExpressHandler(this);
        ExpressManager.getInstance().setLocalVideoView(binding.smallViewTexture);
        if (!isHost) {
            TextureView tx = binding.fullViewTexture;
            setRemoteViewVisible(true);
            ExpressManager.getInstance().setRemoteVideoView(toUserId, tx);
        }

    }

    /**
     * Builds everything the call needs and is also rerun from onSuccess after a settings reload.
     * luckyDatabaseReference must be assigned before init(), because init attaches the lucky
     * listener to it. The gift dialog is created last so that openGiftDialog and hideComponent
     * always find an instance.
     */
    private void ini() {
        globalWinNotifyManager = new GlobalWinNotifyManager();
        luckyDatabaseReference = commonMethods.firebaseDatabaseReference(Constants.LIVE_LUCKYCOIN_DETAILS, Constants.LIVE_LUCKYCOIN_TABLE);
        init();
        setListener();
        initUI();
        setUpChatRecycler();
        getCallEnd();
        getRewardBonus();
        // Captures the gift layout's resting Y once, after the first layout; onGlobalLayout then
        // removes itself.
        binding.giftControlLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
        luckyWinDialog = new LuckyWinDialog();
        giftDialogFragment = new GiftFragmentBottomDialog(this);
    }

    /**
     * Resets the global call flags, reads the intent, wires the bottom bar and chat editor,
     * prepares the Firebase references and listeners, and starts the timer that cuts the call if
     * nobody joins.
     */
    private void init() {
        isLive = false;
        Constants.isReceivedFakeCall = false;
        Constants.ISONGOINGCALLACTIVITY = true;
        setFirebaseEvent(prefsHelper.getPref("user_id"), "event_realtime_call_activity");
        showRewardStatusDialog(isHost);
        intentData();
        // dialogView is the reward status dialog layout kept by the base class; the paid-call
        // timer writes the remaining wait into this text view.
        rewardPendingTimeTxt = dialogView.findViewById(R.id.rewardPendingTimeTxt);
        liveBottomButtonLayout = binding.videoCallBottomLayout;
        liveMessageEditLayout = binding.singleLiveMessageLayout;
        liveMessageEditText = liveMessageEditLayout.findViewById(LiveMessageEditLayout.EDIT_TEXT_ID);
        liveSendBtn = liveMessageEditLayout.findViewById(LiveMessageEditLayout.BUTTON_ID);
        liveBottomButtonLayout.setRole(2);
        liveBottomButtonLayout.setVideoCall(true);
        liveBottomButtonLayout.init(this);
        liveBottomButtonLayout.setLiveBottomButtonListener(this);
        // true only for free calls.
        liveBottomButtonLayout.setService(callService.equals("free"));
        // These buttons start selected, meaning camera front, video on and mic on. Their click
        // handlers pass the inverted selection to ExpressManager, so the first click turns each
        // feature off.
        binding.onGoingSwitchCamera.setSelected(true);
        binding.onGoingLocalVideoMute.setSelected(true);
        binding.onGoingLocalAudioMute.setSelected(true);

        // The user's own profile picture, blurred, is the backdrop of the overlay shown during the
        // coin-buying window.
        Glide.with(this).load(prefsHelper.getPref("profile_picture")).apply(RequestOptions.bitmapTransform(new BlurTransformation(80, 3))).into(binding.ivBlurLoading);
        if (isHost) {
            binding.blurPurchaseTextView.setVisibility(View.GONE);
            binding.blurViewTextView.setText(getString(R.string.videocall_host_blurview_text));
        } else {
            binding.blurViewTextView.setText(getString(R.string.videocall_enduser_blurview_text, prefsHelper.getPref("name")));
        }

        myDb = AppDB.Companion.getInstance(this);
        myDao = myDb.getUserDao();

        // Room access runs off the main thread; a CallerChat row for the to-user id is inserted
        // only when none exists yet.
        AsyncTask.execute(() -> {
            callerChat = new CallerChat(model.getTo_user_id());
            boolean isUserExists = myDao.getCallerChat(model.getTo_user_id());
            if (!isUserExists) {
                myDao.insertCallerChat(callerChat);
            }
        });
        // Call log and per-channel chat nodes; the chat listener is built here but attached only
        // in startTimer, so messages start flowing once the call timer runs.
        databaseReference = commonMethods.firebaseDatabaseReference(Constants.FIGURE_CALL_V4, "calllog_detail_v4");
        chatDatabaseReference = commonMethods.firebaseDatabaseReference(Constants.FIGURE_CALL_V4, "call_conversion_v4");
        realTimeChat();

        // Sizes are read in post() because the views have no dimensions until after their first
        // layout.
        binding.localViewConstraint.post(() -> {
            localViewWidth = binding.localViewConstraint.getWidth();
            localViewHeight = binding.localViewConstraint.getHeight();
        });
        binding.onGoingRemoteView.post(() -> {
            remoteViewWidth = binding.onGoingRemoteView.getWidth();
            remoteViewHeight = binding.onGoingRemoteView.getHeight();
        });
        globalWinNotifyManager.bindLayout(binding.globalWinLayout);
        realTimeLuckyNotifyLisitener();
        addRealtimeNofifyChildListener(luckyChildEventListener);
        // Cuts the call if the other party never joins (see initializeChannelConnectionTimerTask).
        startChannelConnectionTimer();
    }

    private void setListener() {
        binding.onGoingChatSendBtn.setOnClickListener(this);
        liveBottomButtonLayout.hostgiftiv.setOnClickListener(this);
        liveBottomButtonLayout.hostbeautyfv.setOnClickListener(this);
        liveBottomButtonLayout.liveEndiv.setOnClickListener(this);
        liveBottomButtonLayout.rewardConstraint.setOnClickListener(this);
        binding.blurPurchaseTextView.setOnClickListener(this);
        // Only the caller can open the coin purchase dialog from the balance badge.
        if (!isHost) {
            binding.followImg.setVisibility(View.VISIBLE);
            binding.coinConstraint.setOnClickListener(this);
        }

        // Taps on the chat, the local preview or the background hide the keyboard through onTouch.
        binding.chatRecycler.setOnTouchListener(this::onTouch);
        binding.localConstraint.setOnTouchListener(this::onTouch);
        binding.mainConstrain.setOnTouchListener(this::onTouch);
    }

    /**
     * Copies the call details from the "model" extra. Without that extra, model is null and the
     * first getter throws. The diamond and card prefs are parsed with Integer.parseInt, so a
     * non-numeric saved value throws NumberFormatException.
     */
    private void intentData() {
        model = getIntent().getParcelableExtra("model");

        channel = model.getChannel_room_id();
        callLogId = model.getCall_log_id();
        callLogKey = model.getCall_log_key();
        callRate = model.getCall_rate();
        callService = model.getCall_service();
        fromUserId = model.getFrom_user_id();
        fromUserType = model.getFrom_user_type();
        fromUserName = model.getFrom_user_name();
        fromUserProfile = model.getFrom_user_profile();
        fromUserDiamondCount = model.getFrom_user_diamond_count();
        fromUserDeviceToken = model.getFrom_user_device_token();
        toUserId = model.getTo_user_id();
        toUserType = model.getTo_user_type();
        toUserName = model.getTo_user_name();
        toUserProfile = model.getTo_user_profile();
        toUserDiamondCount = model.getTo_user_profile();
        toUserDeviceToken = model.getTo_user_device_token();
        totalDiamond = Integer.parseInt(prefsHelper.getPref("diamond", "0"));
        totalCard = Integer.parseInt(prefsHelper.getPref("cards", "0"));
        // Decides the role. If the logged-in id is the to-user, this device is the host:
        // callEndUser is "to" and the switch target is the from-user. Otherwise this is the
        // caller, with "from" and the to-user as switch target.
        if (prefsHelper.getPref("user_id").equals(toUserId)) {
            isHost = true;
            callEndUser = "to";
            switchUserID = fromUserId;
        } else {
            callEndUser = "from";
            switchUserID = toUserId;
        }
    }

    /**
     * Shows the other party's name and picture. The host's badge shows the caller's diamond count
     * from the model. The caller's badge shows their own balance from prefs.
     */
    private void initUI() {
        if (model != null) {
            if (isHost) {
                totalDiamond = Integer.parseInt(fromUserDiamondCount);
                binding.coinConstraint.setVisibility(View.VISIBLE);
                binding.diamondTV.setText(totalDiamond + "");
                commonMethods.imageLoaderView(this, binding.onGoingUserImg, model.getFrom_user_profile());
                binding.onGoingUserName.setText(model.getFrom_user_name());
            } else {
                commonMethods.imageLoaderView(this, binding.onGoingUserImg, model.getTo_user_profile());
                binding.onGoingUserName.setText(model.getTo_user_name());
                binding.coinConstraint.setVisibility(View.VISIBLE);
                binding.diamondTV.setText(totalDiamond + "");
            }

        }

    }

    private void setUpChatRecycler() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setReverseLayout(false);
        // Stacking from the end keeps the newest message at the bottom of the chat.
        linearLayoutManager.setStackFromEnd(true);
        binding.chatRecycler.setLayoutManager(linearLayoutManager);
        realtimeChatAdapter = new RealtimeChatAdapter(realtimeChatList, ZegoOnGoingActivity.this, ZegoOnGoingActivity.this, ZegoOnGoingActivity.this);
        binding.chatRecycler.setAdapter(realtimeChatAdapter);
    }

    /**
     * Builds the listener for the channel's chat node. For each added child it fills null level
     * and diamond fields with defaults. It hides purchase notices from the list but still uses
     * them for balance updates. Gifts update receivedGift and play their animation, and lucky-gift
     * messages add the won coins to totalDiamond.
     */
    private void realTimeChat() {
        chatChildEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                if (snapshot.exists()) {
                    RealtimeChatModel realtimeChatModel = snapshot.getValue(RealtimeChatModel.class);

                    if (realtimeChatModel.getLevel() == null) {
                        realtimeChatModel.setLevel("Lv0");
                    }
                    if (realtimeChatModel.getPurchased_diamonds() == null) {
                        realtimeChatModel.setPurchased_diamonds("0");
                    }
                    if (realtimeChatModel.getAvailable_diamonds() == null) {
                        realtimeChatModel.setAvailable_diamonds("0");
                    }
                    realtimeChatModel.setItemType(0);
                    // Purchase-success notices are handled below but never shown as chat rows.
                    if (!realtimeChatModel.getType().equals(LiveChatEnum.END_USER_PURCHASE_SUCCESS.getValue())) {
                        realtimeChatList.add(realtimeChatModel);
                    }
                    if (realtimeChatList != null) {
                        binding.chatRecycler.setVisibility(View.VISIBLE);
                        realtimeChatAdapter.notifyDataSetChanged();
                        binding.chatRecycler.scrollToPosition(realtimeChatList.size() - 1);
                        if (realtimeChatModel.getType().equals(LiveChatEnum.GIFT.getValue())) {
                            // Gift value is coin times count: a 10-coin gift sent 3 times adds 30.
                            // The host also subtracts it from the caller balance it tracks.
                            receivedGift = receivedGift + (Integer.parseInt(realtimeChatModel.getGift().getGiftCoin()) * realtimeChatModel.getGift().getCount());
                            if (isHost) {
                                totalDiamond = totalDiamond - (Integer.parseInt(realtimeChatModel.getGift().getGiftCoin()) * realtimeChatModel.getGift().getCount());
                            }
                            binding.giftControlLayout.addGift(realtimeChatModel.getGift());
                            if (realtimeChatModel.getGift().getAnimation()) {
                                binding.constraintgift.setVisibility(View.VISIBLE);
                                // The gift picker is closed so the full-screen animation is
                                // visible.
                                if (giftDialogFragment.isAdded()) {
                                    giftDialogFragment.dismiss();
                                }

                                // "lotty" plays through the Lottie view and "svga" through the
                                // SVGA view; an empty animation file plays nothing.
                                if (realtimeChatModel.getGift().getAnimationType().equals("lotty") && !"".equals(realtimeChatModel.getGift().getAnimation_file())) {
                                    binding.liveGiftLottie.setVisibility(View.VISIBLE);
                                    binding.liveGiftLottie.setAnimationFromUrl(realtimeChatModel.getGift().getAnimation_file());
                                    binding.liveGiftLottie.addAnimatorListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            // When the animation ends, both the overlay and the
                                            // Lottie view are hidden and the animation is stopped,
                                            // so the next gift starts clean.
                                            binding.constraintgift.setVisibility(View.GONE);
                                            binding.liveGiftLottie.setVisibility(View.GONE);
                                            binding.liveGiftLottie.pauseAnimation();
                                            binding.liveGiftLottie.cancelAnimation();
                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    });
                                    binding.liveGiftLottie.playAnimation();
                                } else if (realtimeChatModel.getGift().getAnimationType().equals("svga") && !"".equals(realtimeChatModel.getGift().getAnimation_file())) {
                                    binding.liveGiftSVGAImg.setVisibility(View.VISIBLE);
                                    CommonMethods.svgaImageViewFromUrl(realtimeChatModel.getGift().getAnimation_file(), binding.liveGiftSVGAImg);
                                    binding.liveGiftSVGAImg.setCallback(new SVGACallback() {
                                        @Override
                                        public void onPause() {

                                        }

                                        @Override
                                        public void onFinished() {
                                            // Hides the SVGA view and its overlay once playback
                                            // finishes.
                                            binding.liveGiftSVGAImg.setVisibility(View.GONE);
                                            binding.constraintgift.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onRepeat() {

                                        }

                                        @Override
                                        public void onStep(int i, double v) {

                                        }
                                    });

                                }

                            }
                        }
                        if (realtimeChatModel.getType().equals(LiveChatEnum.LUCKY_GIFT.getValue()) && realtimeChatModel.getLucky_coin() != null) {
                            totalDiamond = totalDiamond + Integer.parseInt(realtimeChatModel.getLucky_coin());
                        }
                        // A purchase notice ends the buying window. duration falls back to the
                        // seconds billed before coins ran out. If the other party already left,
                        // the call is finished; otherwise the blur overlay goes away and billing
                        // continues.
                        if (realtimeChatModel.getType().equals(LiveChatEnum.END_USER_PURCHASE_SUCCESS.getValue())) {
                            if (isDiamondEmpty) {
                                isDiamondEmpty = false;
                                duration = lowcoincutduration;
                                if (isHostCallEnd) {
                                    hangupCall();
                                } else {
                                    binding.blurViewConstraint.setVisibility(View.GONE);
                                }
                            }
                            // The receiving side adopts the sender's new balance, which
                            // onDiamondPurchaseSuccess put in the message text.
                            if (!prefsHelper.getPref("user_id").equals(realtimeChatModel.getUser_id())) {
                                totalDiamond = Integer.parseInt(realtimeChatModel.getMessage());
                            }
                        }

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

    private void updateBeautyView() {
    }

    /**
     * Routes clicks from the call screen and bottom bar. The end-call button opens the exit
     * dialog, which confirms through BackEventconfirm.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.blurPurchaseTextView:
                onPlanDialog();
                break;
            case R.id.onGoingEndCallBtn:
                showExitDialog(false, this);
                break;
            case R.id.live_bottom_btn_beauty:
                if (!binding.videoCallBottomLayout.hostbeautyfv.isSelected()) {
                    binding.videoCallBottomLayout.hostbeautyfv.setSelected(true);
                    liveBottomButtonLayout.hostbeautyfv.setTextColor(getResources().getColor(R.color.lightBlue));
                } else {
                    updateBeautyView();
                }
                break;
            case R.id.live_bottom_btn_gift:
                setFirebaseEvent(prefsHelper.getPref("user_id"), "event_gift_button");
                updateBeautyView();
                openGiftDialog();
                break;

            case R.id.liveEndImg:
                updateBeautyView();
                onBackPressed();
                break;
            case R.id.coinConstraint:
                openPurchaseDialog();
                break;
            case R.id.rewardConstraint:
                // Before the reward timer has run out, isReward is false and the pending dialog
                // with the countdown is shown instead of the reward.
                if (!isReward) {
                    alertDialog.show();
                } else {
                    showRewardDialog(isHost);
                }
                break;
            case R.id.onGoingChatSendBtn:
            // The chat send button and the editor's button share this branch. Type "1" marks a
            // text message, which onChatUserItemClick later uses to open the level dialog.
            case LiveMessageEditLayout.BUTTON_ID:
                Editable message = liveMessageEditText.getText();
                if (TextUtils.isEmpty(message)) {
                    showShortToast("Empty Message are not sent");
                } else {
                    insertRealtimeChatFirebase(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"), "1", messageFilter(message.toString()), channel, null);
                    liveMessageEditText.setText("");
                }
                inputMethodManager.hideSoftInputFromWindow(liveMessageEditText.getWindowToken(), 0);
                break;
        }
    }

    /**
     * Returns false so the touch still reaches the view, letting the chat list scroll while the
     * keyboard is hidden.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.chatRecycler || v.getId() == R.id.localConstraint || v.getId() == R.id.mainConstrain) {
            updateBeautyView();
            inputMethodManager.hideSoftInputFromWindow(liveMessageEditLayout.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * A report click opens the report dialog. Otherwise a text message (type "1") opens the level
     * dialog, and isAdded prevents showing the same fragment twice.
     */
    @Override
    public void onChatUserItemClick(RealtimeChatModel realtimeChatModel, boolean isReportClick) {

        if (!isReportClick) {
            if (realtimeChatModel.getType().equals("1")) {
                if (!levelDialogFragment.isAdded()) {
                    levelDialogFragment.setOnDialogButtonClickListener(realtimeChatModel, this);
                    levelDialogFragment.show(getSupportFragmentManager(), "Level");
                }
            } else if (!realtimeChatModel.getType().equals("request")) {
                if (!liveUserProfileDialog.isAdded()) {
                }
            }
        } else {
            reportDialogFragment.setonDialogButtonClickListener(this);
            reportDialogFragment.show(getSupportFragmentManager(), "report");
        }
    }

    /**
     * The TimerTask runs on the Timer's own thread, so the increment is posted to muteHandler; the
     * null check keeps a second start from creating another timer.
     */
    private void startMuteTimer() {
        if (muteTimer == null) {
            muteTimer = new Timer();
            initializeMuteTimerTask();
            muteTimer.schedule(muteTimerTask, 1000, 1000);
        }
    }

    private void initializeMuteTimerTask() {
        muteTimerTask = new TimerTask() {
            public void run() {
                muteHandler.post(() -> muteDuration++);
            }
        };
    }

    private void stopMuteTimer() {
        if (muteTimer != null) {
            muteTimer.cancel();
            muteTimer = null;
        }
    }

    /**
     * In the buying window, hangupCall would only show the blur again, so the call is ended
     * directly, billed up to lowcoincutduration.
     */
    public void onEndCallClicked() {
        if (!isDiamondEmpty) {
            hangupCall();
        } else {
            hangUpCallProcess(true);
        }
    }

    /**
     * Chat messages live under the channel id, so the same node is used to attach and to remove
     * the listener.
     */
    private void addRealtimeChatCallLogChildListener(ChildEventListener childEventListener) {
        chatDatabaseReference.child(channel).addChildEventListener(childEventListener);
    }

    private void removeRealtimeChatCallLogChildListener(ChildEventListener childEventListener) {
        chatDatabaseReference.child(channel).removeEventListener(childEventListener);
    }

    /**
     * The connectivity receiver is registered once and gets this activity as its listener, so
     * network changes arrive in NetworkCallback. isActivityStart gates the scratch card dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        isActivityStart = true;
        if (receiver == null) {
            receiver = new NetworkReceiver(ZegoOnGoingActivity.this);
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(receiver, intentFilter);
        }
        Utils.eventTracking("zoga", prefsHelper);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStopedPip is true while the activity is stopped, as when only the picture-in-picture
        // window is visible.
        onStopedPip = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        onStopedPip = true;

    }

    /**
     * Releases the receiver, all timers and handler callbacks, and the call-end observer before
     * the superclass teardown, so no tick or post touches views after the activity is gone. The
     * global flags are reset so a new call can start.
     */
    @Override
    public void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        stopTimer();
        stopchannelConnectionTimer();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        muteHandler.removeCallbacksAndMessages(null);
        countHandler.removeCallbacksAndMessages(countRunnable);
        networkHandler.removeCallbacks(networkRunnable);
        hangupHandler.removeCallbacksAndMessages(null);
        hideChatHandler.removeCallbacksAndMessages(null);
        videoViewModel.getMutableCallEndData().removeObservers(this);
        Constants.ISONGOINGCALLACTIVITY = false;
        Constants.isReceivedFakeCall = true;
        isHostCallEnd = false;
        isActivityStart = false;
        super.onDestroy();
    }

    /**
     * Has two modes. With isDiamondEmpty true it only opens the buying window and shows the blur
     * overlay. The plan dialog opens only for user_type "0". Otherwise it tears down the call and
     * requests the server-side end.
     */
    @SuppressLint("NonConstantResourceId")
    private void hangupCall() {
        if (isDiamondEmpty) {
            // Give the caller one more minute to buy coins before the call is cut
            lowCoinCutTimer = duration * 1000L + 60000;
            binding.blurViewConstraint.setVisibility(View.VISIBLE);
            if (prefsHelper.getPref("user_type").equals("0")) {
                onPlanDialog();
            }
        } else {
            binding.blurViewConstraint.setVisibility(View.GONE);
            hangUpCallProcess(false);
            apiCallEnd();
        }
    }

    /**
     * Stops billing before anything else so no tick runs during teardown. It marks the call ended
     * in Firebase, detaches the chat and lucky listeners, records the call time for the other
     * user, leaves the room and erases the channel's chat node. The parameter hides the field of
     * the same name.
     */
    private void hangUpCallProcess(boolean isDiamondEmpty) {
        stopTimer();
        Constants.isReceivedFakeCall = true;
        updateRealTimeCallStatus("call_end", toUserId, callLogKey);
        removeRealtimeChatCallLogChildListener(chatChildEventListener);
        Constants.MANUAL_COUNT = 0;
        prefsHelper.addUserCall(getApplicationContext(), toUserId, (previousCallDuration + (duration)));
        ExpressManager.getInstance().leaveRoom(channel);
        eraseCallLogData(Constants.FIGURE_CALL_V4, "call_conversion_v4", channel);
        isLuckyFirstTime = true;
        removeRealtimeNofifyChildListener(luckyChildEventListener);
        if (isDiamondEmpty) {
            // The bill covers only the seconds before coins ran out: rate 5 and 40 seconds give
            // "200". With a false argument, hangupCall calls apiCallEnd itself.
            diamondSpent = String.valueOf(Integer.parseInt(callRate) * lowcoincutduration);
            apiCallEnd();
        }
    }

    /**
     * Guarded by callEndCount, so only the first call reaches the server, even when the room
     * event, the timer and the buying window all try to end the call. The result comes back
     * through the getCallEnd observer.
     */
    private void apiCallEnd() {
        callEndCount++;
        if (callEndCount == 1) {
            if (isDiamondEmpty) {
                duration = lowcoincutduration;
            }
            if (isHost) {
                // The host's report is sent three seconds later, while the caller's goes out at
                // once.
                new Handler().postDelayed(() -> videoViewModel.callEnd(callLogId, Utils.getDuration(duration), duration, diamondSpent, fromUserType, toUserType, String.valueOf(System.currentTimeMillis()), callEndUser, callService, callRate), 3000);
            } else {
                videoViewModel.callEnd(callLogId, Utils.getDuration(duration), duration, diamondSpent, fromUserType, toUserType, String.valueOf(System.currentTimeMillis()), callEndUser, callService, callRate);
            }
        }
    }

    /**
     * Back never closes the call directly. It posts a notice into the chat and asks for
     * confirmation through the exit dialog.
     */
    @Override
    public void onBackPressed() {
        insertRealtimeChatFirebase(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"), "1", "Try to End the Call", channel, null);
        showExitDialog(false, this);
    }

    /**
     * Brings the app's launcher task forward, then opens the end page with the call figures and
     * finishes this activity. Total spend is the call cost plus gift coins: "200" and 30 give
     * "230".
     */
    private void callEndPage(CallDetailsModel model, String duration, String diamondSpent, boolean isDiamondEmpty, boolean isCallEndHome, boolean isHost, int receivedGift, boolean isCardRecieved) {
        moveLauncherTaskToFront(ZegoOnGoingActivity.this);
        String totalCoinSpend = String.valueOf(Integer.parseInt(diamondSpent) + gift_spend_coin);
        this.isCallEndHome = isCallEndHome;
        Intent intent = new Intent(ZegoOnGoingActivity.this, CallEndActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("duration", String.valueOf(duration));
        intent.putExtra("diamondSpent", diamondSpent);
        intent.putExtra("isDiamondEmpty", isDiamondEmpty);
        intent.putExtra("isCallEnd", isCallEndHome);
        intent.putExtra("totalCoinSpend", totalCoinSpend);
        intent.putExtra("isHost", isHost);
        intent.putExtra("receivedGift", receivedGift + "");
        intent.putExtra("isCardRecieved", isCardRecieved);
        startActivity(intent);
        finish();
    }

    /**
     * On API 21 and above, it moves the first app task whose base intent has the launcher category
     * to the front. On older versions, it moves every running task whose base activity mentions
     * this package, since that loop never breaks.
     */
    public static void moveLauncherTaskToFront(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (ActivityManager.AppTask task : am.getAppTasks()) {
                Set<String> categories = task.getTaskInfo().baseIntent.getCategories();
                if (categories != null && categories.contains(Intent.CATEGORY_LAUNCHER)) {
                    task.moveToFront();
                    break;
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> objList = am.getRunningTasks(Integer.MAX_VALUE);
            for (int i = 0; i < objList.size(); ++i) {
                Log.d("Executed app", "Application executed : " + objList.get(i).baseActivity.toShortString() + "\t\t ID: " + objList.get(i).id);
                if (objList.get(i).baseActivity.toShortString().indexOf(context.getPackageName()) > -1) {
                    am.moveTaskToFront(objList.get(i).id, 1);
                }
            }
        }
    }


    @Override
    public void onNetwork() {
        // Starts a settings reload on the thread pool; this activity is passed in as its callback
        // target.
        new Utils.SettingsAsync(this, prefsHelper, mFirebaseAnalytics, this, getAppVersion()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onRoomTokenWillExpire(String roomID, int remainingTimeInSecond) {

    }

    @Override
    public void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason, int errorCode, JSONObject extendedData) {

    }

    @Override
    public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {

    }

    @Override
    public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) {

    }

    /**
     * When either participant's id joins, it marks the channel connected, stops the cut timer and
     * binds the remote video to that user. When the host leaves, the caller ends the call: fully,
     * or billed to lowcoincutduration in the buying window. If a payment is in progress, the
     * caller only stops billing and leaves the ending to the payment callbacks. When the caller
     * leaves, the host clears isDiamondEmpty so hangupCall ends the call fully.
     */
    @Override
    public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
        if (updateType == ZegoUpdateType.ADD) {
            for (int i = 0; i < userList.size(); i++) {
                ZegoUser user = userList.get(i);
                if (user.userID.equals(toUserId) || user.userID.equals(fromUserId)) {
                    isChannelConnected = true;
                    stopchannelConnectionTimer();
                    TextureView tx = binding.fullViewTexture;
                    setRemoteViewVisible(true);
                    ExpressManager.getInstance().setRemoteVideoView(user.userID, tx);
                }
            }
        } else if (updateType == ZegoUpdateType.DELETE) {
            for (int i = 0; i < userList.size(); i++) {
                ZegoUser user = userList.get(i);
                if (user.userID.equals(toUserId) || user.userID.equals(fromUserId)) {
                    if (!isHost) {
                        // Tells the purchase callbacks the other side is gone, so a completed or
                        // failed payment finishes the call.
                        isHostCallEnd = true;
                        if (!Constants.isVideoCallPaymentProcess) {
                            if (isDiamondEmpty) {
                                hangUpCallProcess(true);
                            } else {
                                hangupCall();
                            }
                        } else {
                            stopTimer();
                        }
                    } else {
                        isDiamondEmpty = false;
                        hangupCall();
                    }
                }
            }
        }
    }

    @Override
    public void onRoomUserDeviceUpdate(ZegoDeviceUpdateType updateType, String userID, String roomID) {
        // The remote camera turning on shows the remote view, which also starts the call timer if
        // it has not run yet.
        if (updateType == ZegoDeviceUpdateType.cameraOpen) {
            setRemoteViewVisible(true);
        } else if (updateType == ZegoDeviceUpdateType.cameraClose) {

        }
    }

    @Override
    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
        // Stream types are compared by name; an added stream counts as connected just like a
        // joining user.
        if (updateType.name().equals(ZegoUpdateType.ADD.name())) {
            isChannelConnected = true;
            stopchannelConnectionTimer();
        }
    }

    /**
     * Also starts the call on its first run only, guarded by startTime being zero. Only the host
     * reports the connection to the server.
     */
    private void setRemoteViewVisible(boolean enabled) {
        binding.fullViewTexture.setVisibility(enabled ? View.VISIBLE : View.GONE);
        binding.onGoingConnectingView.setVisibility(View.GONE);
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
            startTimer();
            if (isHost) {
                videoViewModel.connectedCall(callLogId, toUserId, toUserType);
            }
        }
    }

    /**
     * Confirmation from the exit dialog.
     */
    @Override
    public void BackEventconfirm() {
        onEndCallClicked();
    }

    /**
     * The view's selection stands for the front camera; it is inverted and the new state is passed
     * to ExpressManager.
     */
    @SuppressLint("ResourceType")
    public void onSwitchCameraClicked(View view) {
        boolean isSelected = view.isSelected();
        view.setSelected(!isSelected);
        ExpressManager.getInstance().switchFrontCamera(!isSelected);
    }

    /**
     * Selected means video on. The icon is swapped through Glide and the camera is enabled or
     * disabled to match the new state.
     */
    @SuppressLint("ResourceType")
    public void onLocalVideoMuteClicked(View view) {
        ImageView muteImageView = (ImageView) view;
        boolean isSelected = muteImageView.isSelected();
        if (!isSelected) {
            Glide.with(this).load(R.drawable.ic_video_call).into(muteImageView);
        } else {
            Glide.with(this).load(R.drawable.ic_video_off).into(muteImageView);
        }
        muteImageView.setSelected(!isSelected);
        ExpressManager.getInstance().enableCamera(!isSelected);
    }

    /**
     * Same toggle as the video button, but for the microphone.
     */
    @SuppressLint("ResourceType")
    public void onLocalAudioMuteClicked(View view) {
        ImageView muteImageView = (ImageView) view;
        boolean isSelected = muteImageView.isSelected();
        if (!isSelected) {
            Glide.with(this).load(R.drawable.ic_mic).into(muteImageView);
        } else {
            Glide.with(this).load(R.drawable.ic_mic_mute_white).into(muteImageView);
        }
        muteImageView.setSelected(!isSelected);
        ExpressManager.getInstance().enableMic(!isSelected);
    }

    /**
     * First checks on a background thread whether the other party is already followed; countTime
     * runs on the UI thread only when they are not. The null check on autoTimer keeps the billing
     * timer and the chat listener from being set up twice.
     */
    private void startTimer() {
        new Thread() {
            @SuppressLint("DefaultLocale")
            public void run() {
                super.run();
                if (!Utils.checkFollowingUser(!isHost ? toUserId : fromUserId, ((MilkyApplication) getApplication()).getMyDao())) {

                    runOnUiThread(() -> {
                        countTime(model);
                    });

                }
            }
        }.start();
        if (autoTimer == null) {
            autoTimer = new Timer();
            initializeTimerTask();
            autoTimer.schedule(timerTask, 1000, 1000);
            addRealtimeChatCallLogChildListener(chatChildEventListener);
        }
    }

    /**
     * Each second the task posts one tick to handler. The tick increments duration, recomputes
     * diamondSpent, updates the clock, then runs either the free-call limit or paid billing with
     * the reward countdown and the low-coin checks.
     */
    private void initializeTimerTask() {
        timerTask = new TimerTask() {
            public void run() {
                handler.post(() -> {
                    duration++;
                    diamondSpent = String.valueOf(Integer.parseInt(callRate) * duration);
                    // The clock uses wall time since startTime, so 3725 seconds shows 01:02:05;
                    // below one hour only minutes and seconds are shown.
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    long elapsedSeconds = elapsedTime / 1000;
                    long seconds = elapsedSeconds % 60;
                    long minutes = (elapsedSeconds / 60) % 60;
                    long hours = (elapsedSeconds / 60) / 60;
                    if (hours > 0) {
                        binding.onGoingTimer.setText("" + String.format("%02d:%02d:%02d", hours, minutes, seconds));
                    } else {
                        binding.onGoingTimer.setText("" + String.format("%02d:%02d", minutes, seconds));
                    }


                    // Free calls show the caller's cards. A countdown of 60 minus duration appears
                    // from 30 seconds and turns red from 50. The call ends when duration reaches
                    // CALL_FREE_TIMER.
                    if (callService.equals("free")) {
                        if (!isHost) {
                            binding.diamondTV.setText(totalCard + "");
                            binding.onGoingDiamondImg.setImageResource(R.drawable.ic_profile_card);
                            if (duration >= 30) {
                                binding.remainingConstraint.setVisibility(View.VISIBLE);
                                binding.waringTxt.setText(getString(R.string.video_call_end_text) + " " + (60 - duration) + "s");
                                if (duration >= 50 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    binding.waringTxt.setTextColor(getColor(R.color.red));
                                }
                            }
                        }
                        if (duration * 1000 >= CALL_FREE_TIMER) {
                            hangupCall();
                        }
                    } else {
                        // Billing and the reward countdown run only outside the buying window; the
                        // window's own check comes after.
                        if (!isDiamondEmpty) {
                            // Remaining reward wait in mm:ss: with 180000 ms left the title reads
                            // 03:00 and the wave progress is 60 (ms divided by 3000).
                            if (duration * 1000 <= REWARD_TIMER) {
                                long timer = REWARD_TIMER - (duration * 1000);
                                long totalSeconds = timer / 1000;
                                long seconds1 = totalSeconds % 60;
                                long minutes1 = (totalSeconds / 60) % 60;
                                liveBottomButtonLayout.waveLoadingView.setCenterTitle("" + String.format("%02d:%02d", minutes1, seconds1));
                                liveBottomButtonLayout.waveLoadingView.setProgressValue((int) (timer / 3000));
                                rewardPendingTimeTxt.setText("" + String.format("Please wait : %02d:%02d", minutes1, seconds1));

                                // The bonus is requested only on the exact tick where duration
                                // reaches REWARD_TIMER, so it is requested once per call.
                                if (duration * 1000 == REWARD_TIMER) {
                                    commonViewModel.getRewardBonus(prefsHelper.getPref("user_id"), prefsHelper.getPref("user_type"), prefsHelper.getPref("bonus_diamond"));
                                    isReward = true;
                                    liveBottomButtonLayout.waveLoadingView.setCenterTitle("");
                                    liveBottomButtonLayout.waveLoadingView.cancelAnimation();

                                }
                            }
                            // The caller pays one rate per second from the saved balance, which is
                            // rewritten every tick. A warning shows when 30 seconds or less of
                            // credit remain: rate 5 and balance 100 show "20s". It turns red at 10
                            // seconds or less.
                            if (!isHost) {
                                totalDiamond = Integer.parseInt(prefsHelper.getPref("diamond")) - Integer.parseInt(callRate);
                                prefsHelper.savePref("diamond", String.valueOf(totalDiamond));
                                binding.diamondTV.setText(prefsHelper.getPref("diamond", "0"));
                                if (totalDiamond <= Integer.parseInt(callRate) * 30) {
                                    binding.remainingConstraint.setVisibility(View.VISIBLE);
                                    binding.waringTxt.setText(getString(R.string.video_call_end_text) + " " + (totalDiamond / Integer.parseInt(callRate)) + "s");
                                    if (totalDiamond <= Integer.parseInt(callRate) * 10 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        binding.waringTxt.setTextColor(getColor(R.color.red));
                                    }
                                }
                            } else {
                                // The host runs the same countdown on its local copy of the
                                // caller's balance without touching its own prefs.
                                totalDiamond = totalDiamond - Integer.parseInt(callRate);
                                binding.diamondTV.setText(totalDiamond + "");
                                if (totalDiamond <= Integer.parseInt(callRate) * 30) {
                                    binding.remainingConstraint.setVisibility(View.VISIBLE);
                                    binding.waringTxt.setText(getString(R.string.video_call_end_text) + " " + (totalDiamond / Integer.parseInt(callRate)) + "s");
                                    if (totalDiamond <= Integer.parseInt(callRate) * 10 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        binding.waringTxt.setTextColor(getColor(R.color.red));
                                    }
                                }
                            }

                            // Below one second's rate, the buying window opens: the billed seconds
                            // are frozen in lowcoincutduration and hangupCall sets
                            // lowCoinCutTimer.
                            if (totalDiamond < Integer.parseInt(callRate) * 1) {
                                runOnUiThread(() -> {
                                    isDiamondEmpty = true;
                                    lowcoincutduration = duration;
                                    hangupCall();
                                });

                            }
                        }
                        // Closes the buying window once duration reaches lowCoinCutTimer in
                        // seconds. With no payment in progress, the call ends billed to
                        // lowcoincutduration. During a payment, billing stops and the payment
                        // callbacks finish the call.
                        if (duration * 1000 >= lowCoinCutTimer && isDiamondEmpty) {
                            if (!Constants.isVideoCallPaymentProcess) {
                                if (isDiamondEmpty) {
                                    hangUpCallProcess(true);
                                }
                            } else {
                                isHostCallEnd = true;
                                stopTimer();
                            }
                        }
                    }
                });

            }
        };
    }

    /**
     * Nulling the timer lets startTimer create a fresh one later.
     */
    private void stopTimer() {
        if (autoTimer != null) {
            autoTimer.cancel();
            autoTimer = null;
        }
    }

    /**
     * Count of offline checks in NetworkCallback; reset to zero when the connection returns.
     */
    int timer = 0;

    /**
     * Like the other timers, the null check prevents a second schedule, so a rerun of ini() does
     * not restart the count.
     */
    private void startChannelConnectionTimer() {
        if (channelConnectionTimer == null) {
            channelConnectionTimer = new Timer();
            initializeChannelConnectionTimerTask();
            channelConnectionTimer.schedule(channelConnectionTask, 1000, 1000);
        }
    }

    /**
     * Counts seconds since the screen opened. Once CALL_CHANNEL_CUT_TIMER is reached without the
     * other party joining, it stops itself and hangs up, then clears handler so queued ticks do
     * not run.
     */
    private void initializeChannelConnectionTimerTask() {
        channelConnectionTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    @SuppressLint("DefaultLocale")
                    public void run() {
                        channelConnctionDuration++;
                        if (channelConnctionDuration >= Constants.CALL_CHANNEL_CUT_TIMER && !isChannelConnected) {
                            stopchannelConnectionTimer();
                            hangupCall();
                            handler.removeCallbacksAndMessages(null);
                        }
                    }
                });
            }
        };
    }

    private void stopchannelConnectionTimer() {
        if (channelConnectionTimer != null) {
            channelConnectionTimer.cancel();
            channelConnectionTimer = null;
        }
    }

    /**
     * When the user leaves by pressing home, the call continues in a picture-in-picture window
     * shaped like the current screen.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onUserLeaveHint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Rect sourceRectHint = new Rect();
            PictureInPictureParams params = new PictureInPictureParams.Builder().setSourceRectHint(sourceRectHint).setAspectRatio(new Rational(getWindow().getDecorView().getWidth(), getWindow().getDecorView().getHeight())).build();
            enterPictureInPictureMode(params);
        }
        super.onUserLeaveHint();
    }

    /**
     * On entering picture-in-picture, it hides the overlays and shrinks the local preview to 100
     * by 130 pixels at the end edge with a smaller corner radius. On leaving, it restores the size
     * captured after first layout. The lifecycle check then reorders the task when the activity is
     * only CREATED, or rebuilds the full layout when it is STARTED.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        isPIPEnable = isInPictureInPictureMode;

        if (isInPictureInPictureMode) {
            hideComponent();
            double widthPercentage = ((double) localViewWidth / remoteViewWidth) * 100;
            double heightPercentage = ((double) localViewHeight / remoteViewHeight) * 100;
            binding.onGoingRemoteView.post(() -> {
                int viewWidth = binding.onGoingRemoteView.getWidth();
                int viewHeight = binding.onGoingRemoteView.getHeight();
                int absoluteWidth = 100;
                int absoluteHeight = 130;
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(absoluteWidth, absoluteHeight);
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.rightMargin = 20;
                binding.localViewConstraint.setLayoutParams(layoutParams);
                binding.cardVideo.setRadius(14);
                hideComponent();
            });
            if (isCallEndHome) {
                isInPictureInPictureMode = false;
            }
        } else {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(localViewWidth, localViewHeight);
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightMargin = 20;
            binding.localViewConstraint.setLayoutParams(layoutParams);
            binding.cardVideo.setRadius(20);
            inputMethodManager.hideSoftInputFromWindow(liveMessageEditText.getWindowToken(), 0);
            showComponent();
        }

        if (getLifecycle().getCurrentState() == androidx.lifecycle.Lifecycle.State.CREATED) {
            // The task is sent back and then brought to the front again, flagged as no user
            // action.
            moveTaskToBack(true);
            ActivityManager mActivityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            mActivityManager.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
        } else if (getLifecycle().getCurrentState() == androidx.lifecycle.Lifecycle.State.STARTED) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(localViewWidth, localViewHeight);
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightMargin = 20;
            binding.localViewConstraint.setLayoutParams(layoutParams);
            binding.cardVideo.setRadius(20);
            showComponent();
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
    }

    /**
     * Saves the current visibility of each overlay before hiding it, so showComponent restores
     * what was there rather than forcing everything visible.
     */
    private void hideComponent() {
        if (giftDialogFragment.isAdded()) {
            giftDialogFragment.dismiss();
        }
        nameLayout = binding.nameConstraint.getVisibility();
        chatLayout = binding.chatRecyclerConstraint.getVisibility();
        bottomLayout = binding.bottomConstraint.getVisibility();
        bottomControlLayout = binding.onGoingBottomLayout.getVisibility();
        binding.nameConstraint.setVisibility(View.GONE);
        binding.chatRecyclerConstraint.setVisibility(View.GONE);
        binding.bottomConstraint.setVisibility(View.GONE);
        binding.onGoingBottomLayout.setVisibility(View.GONE);
    }

    private void showComponent() {
        binding.nameConstraint.setVisibility(nameLayout);
        binding.chatRecyclerConstraint.setVisibility(chatLayout);
        binding.bottomConstraint.setVisibility(bottomLayout);
        binding.onGoingBottomLayout.setVisibility(bottomControlLayout);
    }

    /**
     * True only when an active network exists and reports the CONNECTED state.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        return netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED;
    }

    /**
     * Latest connectivity result seen by the offline retry loop; a true value stops the dialog
     * from showing on the twentieth check.
     */
    boolean isCheck = false;

    /**
     * While offline, it shows the reconnect banner and reposts a check every second. After
     * NETWORKDURATION checks still offline, it stops billing, shows a non-cancelable dialog and
     * stores the call-end fields in Room. The dialog's button goes straight to the end page
     * without the API call. When the connection returns, the banner hides and the counters reset.
     */
    @Override
    public void NetworkCallback(Context context, Intent intent) {
        if (!isConnected(context)) {
            binding.onGoingReconnectLayout.setVisibility(View.VISIBLE);
            // The runnable is kept in networkRunnable so it can repost itself and be removed both
            // on retry and when the connection comes back.
            networkHandler.postDelayed(networkRunnable = () -> {
                timer++;
                if (timer == NETWORKDURATION && !isCheck) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
                    View layout = LayoutInflater.from(context).inflate(R.layout.check_internet_dialog, null);
                    builder.setView(layout);
                    CardView retryButton = layout.findViewById(R.id.retryBtn);
                    stopTimer();
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    alertDialog.setCancelable(false);
                    alertDialog.getWindow().setGravity(Gravity.CENTER);
                    alertDialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
                    retryButton.setOnClickListener(v -> {
                        alertDialog.dismiss();
                        networkHandler.removeCallbacks(networkRunnable);
                        callEndPage(model, String.valueOf(duration), diamondSpent, isDiamondEmpty, true, isHost, receivedGift, isCardRecieved);
                    });
                    AsyncTask.execute(() -> {
                        CallOfflineData callOfflineData = new CallOfflineData(callLogId, Utils.getDuration(duration), duration, diamondSpent, fromUserType, toUserType, String.valueOf(System.currentTimeMillis()), callEndUser, callService, callRate);
                        ((MilkyApplication) getApplication()).getMyDao().insertCallOfflineData(callOfflineData);
                    });

                } else {
                    isCheck = isConnected(context);
                    networkHandler.postDelayed(networkRunnable, 1000);
                }
            }, 1000);

        } else {
            binding.onGoingReconnectLayout.setVisibility(View.GONE);
            networkHandler.removeCallbacks(networkRunnable);
            timer = 0;
            isCheck = false;
        }
    }

    /**
     * The keyboard's done action sends the message the same way as the send button and returns
     * true to consume the event.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Editable message = liveMessageEditText.getText();
            if (TextUtils.isEmpty(message)) {
                showShortToast("Empty Message are not sent");
            } else {
                insertRealtimeChatFirebase(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"), "1", messageFilter(message.toString()), channel, null);
                liveMessageEditText.setText("");
            }

            inputMethodManager.hideSoftInputFromWindow(liveMessageEditText.getWindowToken(), 0);
            handled = true;
        }
        return handled;
    }

    @Override
    public void onMentionClick(String name) {
        if (liveMessageEditLayout != null) {
            liveMessageEditLayout.setVisibility(View.VISIBLE);
            liveMessageEditText.setText("@" + name + " ");
            liveMessageEditText.setFocusable(true);
            liveMessageEditText.requestFocus();
            inputMethodManager.showSoftInput(liveMessageEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onLevelClick(RealtimeChatModel realtimeChatModel) {
        levelDialogFragment.setOnDialogButtonClickListener(realtimeChatModel, this);
        levelDialogFragment.show(getSupportFragmentManager(), "Level");
    }

    /**
     * "Other" opens the report flow, matched without regard to case; any other reason just shows a
     * thanks toast.
     */
    @Override
    public void onClickedReport(String title) {
        reportDialogFragment.dismiss();
        if ("Other".equalsIgnoreCase(title)) {
            Utils.sendReport(this, prefsHelper);
        } else {
            Toast.makeText(getApplicationContext(), "Thank you for your report," + " we will deal with it as soon as possible", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reruns setup after a successful settings reload. ini() builds a new chat listener, so the
     * one already attached to Firebase is put back afterwards; that keeps hangUpCallProcess
     * removing the listener that is actually attached. The lucky listener is detached first, and
     * its skip flag reset, because ini() attaches a new one.
     */
    @Override
    public void onSuccess() {
        ChildEventListener attachedChatListener = chatChildEventListener;
        removeRealtimeNofifyChildListener(luckyChildEventListener);
        isLuckyFirstTime = true;
        ini();
        chatChildEventListener = attachedChatListener;
    }

    @Override
    public void onFailed() {
        // With Constants.INTERNETCHECK false, the network dialog is shown once; otherwise the
        // failure is treated as a success.
        if (!Constants.INTERNETCHECK) {
            if (!networkDialogFragment.isAdded()) {
                networkDialogFragment.setonDialogButtonClickListener("", this);
                networkDialogFragment.show(getSupportFragmentManager(), "Network");
            }
        } else {
            onSuccess();
        }
    }

    @Override
    public void onLiveBottomLayoutShowMessageEditor() {
        if (liveMessageEditLayout != null) {
            liveMessageEditLayout.setVisibility(View.VISIBLE);
            liveMessageEditText.requestFocus();
            inputMethodManager.showSoftInput(liveMessageEditText, 0);
        }
        updateBeautyView();
    }

    /**
     * Toggles the extra call controls; showSettings records which way the next click goes.
     */
    @SuppressLint("Recycle")
    @Override
    public void onLiveBottomLayoutSettingClicked() {

        if (showSettings) {
            showSettings = false;
            binding.onGoingBottomLayout.setVisibility(View.VISIBLE);
        } else {
            showSettings = true;
            binding.onGoingBottomLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Works only when Constants.GIFT_FLAG is "enable". A new gift dialog is built each time,
     * always addressed to the to-user. The gift animation area is moved only while it still sits
     * at or below its resting position, and onGiftDismiss restores it.
     */
    private void openGiftDialog() {
        if (Constants.GIFT_FLAG.equals("enable")) {
            giftDialogFragment = new GiftFragmentBottomDialog(this);
            allUserModeV1 = new AllUserModeV1.UsersBean(model.getTo_user_id(), model.getTo_user_name(), model.getTo_user_profile(), "-", "", model.getTo_user_device_token(), model.getCall_rate()
                    , "", "", model.getTo_user_type(), "");
            giftDialogFragment.setData(allUserModeV1, isHost, false);
            giftDialogFragment.show(getSupportFragmentManager(), "gift");
            int chatHeight = binding.chatRecycler.getLayoutParams().height + AutoSizeUtils.dp2px(com.blankj.utilcode.util.Utils.getApp(), 50.0F);
            int giftDialog = AutoSizeUtils.dp2px(com.blankj.utilcode.util.Utils.getApp(), 450.0F);

            float y = binding.giftControlLayout.getY();

            // Lift the gift animation area above the gift dialog when the chat list is short
            if (chatHeight < giftDialog && y >= giftControlY) {
                // Example: a 1350 px dialog, a 600 px chat area and y of 900 place the layout at
                // 1350 − 600 − 900 + 200 = 50.
                binding.giftControlLayout.setY(giftDialog - chatHeight - y + 200);
            }

        }
    }

    /**
     * Builds a Gift from the sender's prefs and the chosen item, adds its cost to gift_spend_coin
     * and subtracts it from the saved balance, then posts it to the chat. A lucky win adds the
     * coins back, shows the win dialog and posts a lucky-gift message. User ids and counts are
     * parsed as numbers, so non-numeric values throw.
     */
    @Override
    public void onGiftsentSuccess(String giftName, String giftCount, String luckyCoin, GiftModel.Tab.CategoryItem categoryItem) {
        Gift gift = new Gift(Integer.parseInt(giftCount), prefsHelper.getPref("profile_picture"), prefsHelper.getPref("name"), Long.parseLong(prefsHelper.getPref("user_id")), Integer.parseInt(prefsHelper.getPref("user_type")), prefsHelper.getPref("level", "Lv0"), Long.parseLong(categoryItem.getGift_id()), false, categoryItem.getIcon(), 0, categoryItem.getGift_name(), 2, 0, model.getTo_user_profile(), model.getTo_user_name(), Long.parseLong(model.getTo_user_id()), "", categoryItem.getIcon_type(), categoryItem.getAnimation_file(), categoryItem.getAnimation_type(), categoryItem.getAnimation(), categoryItem.getCoin());
        gift_spend_coin = gift_spend_coin + (Integer.parseInt(gift.getGiftCoin()) * gift.getCount());
        totalDiamond = (Integer.parseInt(prefsHelper.getPref("diamond")) - Integer.parseInt(gift.getGiftCoin()) * gift.getCount());
        prefsHelper.savePref("diamond", String.valueOf(totalDiamond));
        insertRealtimeChatFirebase(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"), LiveChatEnum.GIFT.getValue(), LiveChatEnum.GIFT.getValue(), channel, gift);
        if (luckyCoin != null && !luckyCoin.equals("0")) {
            totalDiamond = Integer.parseInt(prefsHelper.getPref("diamond")) + Integer.parseInt(luckyCoin);
            prefsHelper.savePref("diamond", String.valueOf(totalDiamond));
            luckyWinDialog.show(getSupportFragmentManager(), "lucky");
            luckyWinDialog.setData(giftName, giftCount, luckyCoin);
            GlobalWinGiftEntity entity = new GlobalWinGiftEntity(gift.getFromUserId(), gift.getFromName(), gift.getFromUserSex(),
                    gift.getFromHead(), gift.getFromUserVlevel(), gift.getCount(), gift.getName(), "",
                    gift.getIcon(), String.valueOf(gift.getGiftId()), gift.getToUserId(), gift.getToName(), 0, gift.getToHeadUrl(),
                    "", Long.parseLong(luckyCoin), gift.getToUserId(), String.valueOf(gift.getToUserId()), false,
                    gift.getIcon_type(), "", "", "",
                    model.getCall_rate(), false);
            // The win is published to the global banner only when it exceeds what the gifts cost:
            // 3 gifts of 10 coins cost 30, so a win of 50 is published and a win of 20 is not.
            long giftCoin = gift.getCount() * Long.parseLong(gift.getGiftCoin());
            if (Long.parseLong(luckyCoin) > giftCoin) {
                insertRealtimeLuckyCoinFirebase(entity);
            }
            insertRealtimeChatFirebase(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"), LiveChatEnum.LUCKY_GIFT.getValue(), luckyCoin, channel, gift);
        }
    }

    /**
     * Recipient details handed to the gift dialog; rebuilt on each openGiftDialog.
     */
    private AllUserModeV1.UsersBean allUserModeV1;

    /**
     * The gift picker is closed before the coin plans open, so the two sheets never overlap.
     */
    @Override
    public void onPlanDialog() {
        if (giftDialogFragment.isAdded()) {
            giftDialogFragment.dismiss();
        }
        openPurchaseDialog();
    }

    /**
     * The dialog instance is shared through Utils; the isAdded check stops a second show while it
     * is open.
     */
    public void openPurchaseDialog() {
        if (!Utils.diamondDialogFragmentNew.isAdded()) {
            Utils.diamondDialogFragmentNew.setonDialogButtonClickListener(this);
            Utils.diamondDialogFragmentNew.show(getSupportFragmentManager(), "Low Coin");
        }
    }

    @Override
    public void onGiftDismiss() {
        binding.giftControlLayout.setY(giftControlY);
    }

    /**
     * True while the remote video fills the screen and the local preview is small.
     */
    boolean isSwitch = true;

    /**
     * Swaps the two surfaces: the remote stream of switchUserID and the local camera trade places
     * between the full and small texture views.
     */
    public void onLocalContainerClick(View view) {
        if (isSwitch) {
            ExpressManager.getInstance().setRemoteVideoView(switchUserID, binding.smallViewTexture);
            ExpressManager.getInstance().setLocalVideoView(binding.fullViewTexture);
            isSwitch = false;
        } else {
            ExpressManager.getInstance().setRemoteVideoView(switchUserID, binding.fullViewTexture);
            ExpressManager.getInstance().setLocalVideoView(binding.smallViewTexture);
            isSwitch = true;
        }
    }

    /**
     * Removing itself right away keeps giftControlY at the first layout's value, even after
     * openGiftDialog moves the view.
     */
    @Override
    public void onGlobalLayout() {
        giftControlY = binding.giftControlLayout.getY();
        binding.giftControlLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    /**
     * Handles the call-end API result. It saves the returned balances (energy only on success) and
     * flags a low-coin user below 10 diamonds. A host with user_type "1" and more than 99 cards
     * goes to a fresh main screen; everyone else goes to the end page. A thrown exception still
     * opens the end page, so the user is never left on this screen. Inside the lambda, model is
     * the response, and this.model holds the call details.
     */
    public void getCallEnd() {
        videoViewModel.getMutableCallEndData().observe(this, model -> {
            if (model != null) {
                try {
                    if (model.isStatus()) {
                        prefsHelper.savePref("diamond", model.getUser_detail().getDiamond());
                        prefsHelper.savePref("cards", model.getUser_detail().getCards());
                        prefsHelper.savePref("beans", model.getUser_detail().getBean());
                        prefsHelper.savePref("energy", model.getUser_detail().getEnergy());
                        isCardRecieved = model.isTo_card_received();
                        if (Integer.parseInt(model.getUser_detail().getDiamond()) < 10) {
                            prefsHelper.savePref("coin_available_user", true);
                            alarmService.cancelAlarm();
                        }
                        if (!(isHost && 99 < Integer.parseInt(model.getUser_detail().getCards()) && prefsHelper.getPref("user_type").equals("1"))) {
                            callEndPage(this.model, String.valueOf(duration), diamondSpent, isDiamondEmpty, true, isHost, receivedGift, isCardRecieved);
                        } else {
                            Intent redirect = new Intent(this, NewMainActivity.class);
                            redirect.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(redirect);
                            finish();
                        }
                    } else {
                        // On a failed status, the host side still counts the card as received.
                        if (callEndUser.equals("to")) {
                            isCardRecieved = true;
                        }
                        prefsHelper.savePref("diamond", model.getUser_detail().getDiamond());
                        prefsHelper.savePref("cards", model.getUser_detail().getCards());
                        prefsHelper.savePref("beans", model.getUser_detail().getBean());
                        if (!(isHost && 99 < Integer.parseInt(model.getUser_detail().getCards()) && prefsHelper.getPref("user_type").equals("1"))) {
                            callEndPage(this.model, String.valueOf(duration), diamondSpent, isDiamondEmpty, true, isHost, receivedGift, isCardRecieved);
                        } else {
                            Intent redirect = new Intent(this, NewMainActivity.class);
                            redirect.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(redirect);
                            finish();
                        }
                    }
                } catch (Exception exception) {
                    Log.e(TAG, "Call End Response : " + exception.getMessage());
                    callEndPage(this.model, String.valueOf(duration), diamondSpent, isDiamondEmpty, true, isHost, receivedGift, isCardRecieved);
                }
            }
        });
    }

    /**
     * Runs a CountDownTimer with the follow timing constants. When counterTime reaches zero, it
     * appends a follow prompt (item type 1) for the other party. The adapter is refreshed only
     * when the countdown finishes.
     */
    public void countTime(CallDetailsModel callDetailsModel) {
        if (realtimeChatList != null) {
            countDownTimer = new CountDownTimer(Constants.FOLLOW_TIMMER, Constants.FOLLOW_INTERVAL) {
                public void onTick(long millisUntilFinished) {
                    counterTime--;

                    if (counterTime == 0) {
                        RealtimeChatModel realtimeChatModel = new RealtimeChatModel();
                        realtimeChatModel.setLevel("Lv0");
                        realtimeChatModel.setAvailable_diamonds("0");
                        realtimeChatModel.setAvailable_diamonds("0");
                        realtimeChatModel.setItemType(1);
                        if (isHost) {
                            realtimeChatModel.setUser_id(callDetailsModel.getFrom_user_id());
                            realtimeChatModel.setImage(callDetailsModel.getFrom_user_profile());
                            realtimeChatModel.setName(callDetailsModel.getFrom_user_name());
                            realtimeChatModel.setUser_type(callDetailsModel.getFrom_user_type());
                        } else {
                            realtimeChatModel.setUser_id(callDetailsModel.getTo_user_id());
                            realtimeChatModel.setImage(callDetailsModel.getTo_user_profile());
                            realtimeChatModel.setName(callDetailsModel.getTo_user_name());
                            realtimeChatModel.setUser_type(callDetailsModel.getTo_user_type());
                        }
                        realtimeChatList.add(realtimeChatModel);
                    }
                    Log.e("seconds remaining: ", String.valueOf(millisUntilFinished / 1000) + counter);
                }

                public void onFinish() {
                    realtimeChatAdapter.notifyDataSetChanged();
                }

            }.start();
        }
    }

    /**
     * True between onStart and onDestroy; the scratch card dialog opens only while it is set.
     */
    private boolean isActivityStart;

    /**
     * Builds the listener for global lucky wins. Each new entry is shown both in the gift
     * animation layout and as a global win notice; isGo is cleared before the entry is queued.
     */
    private void realTimeLuckyNotifyLisitener() {
        luckyChildEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                if (snapshot.exists()) {
                    // The first callback delivers the last stored entry, which is skipped
                    if (!isLuckyFirstTime) {
                        GlobalWinGiftEntity entity = snapshot.getValue(GlobalWinGiftEntity.class);
                        if (entity != null) {
                            entity.isGo = false;
                            LuckyWinEntity luckyWinEntity = new LuckyWinEntity(entity.getFromUserPic(),
                                    entity.getGiftUrl(), entity.getGiftName(), String.valueOf(entity.getWinEnergy()));
                            binding.giftControlLayout.addGift(luckyWinEntity);
                            globalWinNotifyManager.addWinNotify(entity);
                        }
                    } else {
                        isLuckyFirstTime = false;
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


    /**
     * limitToLast(1) makes Firebase deliver the newest existing entry as soon as the listener
     * attaches; isLuckyFirstTime is what discards it.
     */
    private void addRealtimeNofifyChildListener(ChildEventListener childEventListener) {
        luckyDatabaseReference.limitToLast(1).addChildEventListener(childEventListener);
    }

    private void removeRealtimeNofifyChildListener(ChildEventListener childEventListener) {
        luckyDatabaseReference.removeEventListener(childEventListener);
    }

    /**
     * Handles the reward bonus result. On success it hides the low-balance warning and shows the
     * reward dialog. The host adds the bonus to the tracked balance and to its saved beans; the
     * caller adds it to the saved diamond balance. Parse errors are only printed.
     */
    private void getRewardBonus() {
        commonViewModel.getMutableRewardBonus().observe(this, jsonObject -> {
            if (jsonObject != null) {
                try {
                    if (jsonObject.getBoolean("status")) {
                        binding.remainingConstraint.setVisibility(View.GONE);
                        showRewardDialog(isHost);
                        if (isHost) {
                            totalDiamond += Integer.parseInt(prefsHelper.getPref("bonus_diamond"));
                            int beans = Integer.parseInt(prefsHelper.getPref("bonus_diamond")) + Integer.parseInt(prefsHelper.getPref("beans"));
                            prefsHelper.savePref("beans", String.valueOf(beans));
                        } else {
                            int coin = Integer.parseInt(prefsHelper.getPref("bonus_diamond")) + Integer.parseInt(prefsHelper.getPref("diamond"));
                            prefsHelper.savePref("diamond", String.valueOf(coin));
                        }
                    } else {
                        Toast.makeText(activity, getString(R.string.technical_issue), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens payment for the chosen plan unless the shared payment dialog is already showing.
     */
    @Override
    public void onPlanSelect(DiamondsPlanModel.planBean planBean) {
        if (!Utils.paymentDialogFragment.isAdded()) {
            Utils.paymentDialogFragment.setPaymentDetails(planBean, this, true);
            Utils.paymentDialogFragment.show(getSupportFragmentManager(), PaymentDialogFragment.TAG);
            Utils.eventTracking("Pzog", prefsHelper);
        }
    }

    /**
     * Opens the scratch card only if it is not already shown, the other party has not left and the
     * activity is started.
     */
    @Override
    public void onOpenScratchCard() {
        if (!Utils.scratchDialogFragment.isAdded() && !isHostCallEnd && isActivityStart) {
            Utils.scratchDialogFragment.setPurchaseListener(this);
            Utils.scratchDialogFragment.show(getSupportFragmentManager(), TAG);
        }
    }


    /**
     * Clears the payment flag, shows the scratch or regular success flow and asks once for a phone
     * number if none was given. It then broadcasts the new balance as a purchase notice; the chat
     * listener uses that notice to end the buying window and to update the host's tracked balance.
     */
    @Override
    public void onDiamondPurchaseSuccess(DiamondPurchaseSuccessModel response, boolean scratchCard) {
        Constants.isVideoCallPaymentProcess = false;
        binding.remainingConstraint.setVisibility(View.GONE);
        if (scratchCard) {
            prefsHelper.savePref("scratch_card_user", false);
            utils.scratchCardPaymentSuccessDialog(this, false);
            if (Utils.scratchDialogFragment.isAdded()) {
                Utils.scratchDialogFragment.dismiss();
            }
        } else {
            if (!Utils.getPhoneNoDialog.isAdded() && !prefsHelper.getPref("purchase_mobile_number_get", false)) {
                Utils.getPhoneNoDialog.show(getSupportFragmentManager(), TAG);
                Utils.getPhoneNoDialog.setOnDialogButtonClickListener(this);
            } else {
                onClickListener();
            }
            if (Utils.diamondDialogFragmentNew.isAdded()) {
                Utils.diamondDialogFragmentNew.dismiss();
            }
        }
        hideProgress();
        insertRealtimeChatFirebase(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"), LiveChatEnum.END_USER_PURCHASE_SUCCESS.getValue(), prefsHelper.getPref("diamond"), channel, null);
    }

    @Override
    public void onDiamondPurchaseFailed() {
        Constants.isVideoCallPaymentProcess = false;
        if (!Utils.supportDialog.isAdded()) {
            Utils.supportDialog.show(getSupportFragmentManager(), "contact_admin");
        }
    }

    @Override
    public void onDismissSuccessDialog() {
        if (Utils.paymentDialogFragment.isAdded()) {
            Utils.paymentDialogFragment.dismiss();
        }
    }

    /**
     * Payments for the scratch card order id go to the scratch dialog; all others go to the
     * regular payment dialog.
     */
    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        if (Constants.scratchCard_RazorPay_OrderID.equals(paymentData.getOrderId())) {
            Utils.scratchDialogFragment.onPaymentSuccess(s, paymentData);
        } else {
            Utils.paymentDialogFragment.onPaymentSuccess(s, paymentData);
        }
    }

    /**
     * Clears the payment flag and shows the reason read from the error JSON; JSON errors are
     * recorded in Crashlytics. If the other party already left, the buying window is dropped and
     * the call ends normally.
     */
    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {

        JSONObject jsonObject = null;
        try {
            Constants.isVideoCallPaymentProcess = false;
            jsonObject = new JSONObject(s);
            String reason = jsonObject.getJSONObject("error").getString("reason");
            Toast.makeText(this, "" + reason, Toast.LENGTH_LONG).show();
            if (Utils.paymentDialogFragment.isAdded()) {
                Utils.paymentDialogFragment.onPaymentError(i, s);
            }
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        if (isHostCallEnd) {
            isDiamondEmpty = false;
            hangupCall();
        }
    }

    /**
     * Closing the phone number dialog leads on to the purchase success dialog, unless that dialog
     * is already showing.
     */
    @Override
    public void onClickListener() {
        if (Utils.getPhoneNoDialog.isAdded()) {
            Utils.getPhoneNoDialog.dismiss();
        }
        if (!Utils.purchaseSuccessDialogFragment.isAdded()) {
            Utils.purchaseSuccessDialogFragment.setListener(this);
            Utils.purchaseSuccessDialogFragment.show(getSupportFragmentManager(), TAG);
        }

    }

    @Override
    public void onFollowAPIFailure(String s) {
    }

    @Override
    public void onFollowAPISuccess(boolean z) {
    }
}
