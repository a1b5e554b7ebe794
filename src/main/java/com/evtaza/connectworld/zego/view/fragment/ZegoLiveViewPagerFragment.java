/*
 * Lets a viewer watch one host's live room, chat in it, send gifts and ask for a paid or free
 * video call. updateView joins the room, fills the screen from the host model and sets up Firebase
 * listeners for chat, premium viewers, lucky-win notices and the call log. Zego room callbacks
 * decide when the host's remote video is bound and when the end card shows, while a value listener
 * on the host's live-detail node switches between the live, busy and offline layouts. A call goes
 * from videoCallStart through the permission check; once the call-log insert succeeds,
 * onAddListener starts a one-second outgoing timer that cancels the call at CALL_CUT_TIMING unless
 * the call-log child changes to call_accept first. Flags such as isCall, isCallStart,
 * isOnJoinSuccess, onHostleft and previousLiveStatus tie these paths together, and leavechannel
 * clears lists, timers and the room before the next host is loaded.
 */
package com.evtaza.connectworld.zego.view.fragment;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.opensource.svgaplayer.SVGACallback;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.MilkyApplication;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.NewMainActivity;
import com.evtaza.connectworld.activity.NewUiProfileActivity;
import com.evtaza.connectworld.adapter.AudienceAdapter;
import com.evtaza.connectworld.adapter.PremiumAdapter;
import com.evtaza.connectworld.adapter.PremiumAnimationAdapter;
import com.evtaza.connectworld.adapter.RealtimeChatAdapter;
import com.evtaza.connectworld.databinding.FragmentZegoLiveViewPagerBinding;
import com.evtaza.connectworld.dialogfragment.DiamondDialogFragmentNew;
import com.evtaza.connectworld.dialogfragment.LiveUserProfileDialog;
import com.evtaza.connectworld.dialogfragment.ProfileDialogFragment;
import com.evtaza.connectworld.dialogfragment.ReportDialogFragment;
import com.evtaza.connectworld.dialogfragment.SwitchLiveDialogFragment;
import com.evtaza.connectworld.enumclass.LiveChatEnum;
import com.evtaza.connectworld.gift.dialogfragment.LuckyWinDialog;
import com.evtaza.connectworld.gift.fragment.GiftFragmentBottomDialog;
import com.evtaza.connectworld.gift.listner.onGiftsentListner;
import com.evtaza.connectworld.gift.model.Gift;
import com.evtaza.connectworld.gift.model.GiftModel;
import com.evtaza.connectworld.gift.model.GlobalWinGiftEntity;
import com.evtaza.connectworld.gift.model.LuckyWinEntity;
import com.evtaza.connectworld.gift.ui.GlobalWinNotifyManager;
import com.evtaza.connectworld.live.LiveMessageEditLayout;
import com.evtaza.connectworld.listener.AudienceListener;
import com.evtaza.connectworld.listener.FollowAPIListener;
import com.evtaza.connectworld.listener.RedeemListener;
import com.evtaza.connectworld.listener.SetCallLogListener;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.LiveDetailModel;
import com.evtaza.connectworld.model.RealtimeChatModel;
import com.evtaza.connectworld.model.RealtimePremiumModel;
import com.evtaza.connectworld.roomdb.entitymodel.CallOfflineData;
import com.evtaza.connectworld.utils.AudioPlayer;
import com.evtaza.connectworld.utils.AutoSizeUtils;
import com.evtaza.connectworld.utils.CommonMethods;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.connectworld.utils.blur.BlurTransformation;
import com.evtaza.connectworld.zego.service.base.ZegoBaseFragment;
import com.evtaza.connectworld.zego.view.activity.ZegoOnGoingActivity;
import com.evtaza.connectworld.zego.view.listener.PermissionListener;
import com.evtaza.connectworld.zego.view.listener.ZegoListener;
import com.evtaza.zegoexpress.ExpressManager;
import com.evtaza.zegoexpress.ZegoDeviceUpdateType;

import de.hdodenhof.circleimageview.CircleImageView;

import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Implements many listener interfaces so that a single instance receives clicks, touches, Zego
 * room events, permission results, gift sends, audience and chat clicks, the first layout pass,
 * the lucky switch, follow results and the diamond dialog dismissal; each callback changes the
 * shared fields below.
 */
public class ZegoLiveViewPagerFragment extends ZegoBaseFragment implements View.OnClickListener, ProfileDialogFragment.ProfileDialogClickListener,
        LiveUserProfileDialog.LiveUserProfileListener, RealtimeChatAdapter.RealtimeChatListener, PremiumAnimationAdapter.PremiumListener,
        ReportDialogFragment.ReportListListener, View.OnTouchListener, ZegoListener, PermissionListener, ExpressManager.ExpressManagerHandler, onGiftsentListner, AudienceListener, ViewTreeObserver.OnGlobalLayoutListener, SwitchLiveDialogFragment.LuckySwitchLiveListener, FollowAPIListener, DiamondDialogFragmentNew.DiamondDialogDismissListener {
    private static final String TAG = ZegoLiveViewPagerFragment.class.getSimpleName();
    /**
     * Key looked for in each room extra-info JSON value; onRoomExtraInfoUpdate binds the host's
     * stream to the full view when any value contains this key.
     */
    private static final String HOST_ID = "hostID";
    /**
     * Backing list of the chat adapter, holding the admin notice, incoming chat models that pass
     * the type filter, the viewer's own messages when REALTIME_CHAT is set, and the follow prompt
     * card; leavechannel empties it.
     */
    private final List<RealtimeChatModel> realtimeChatList = new ArrayList<>();
    /**
     * Premium join entries added by checkPremiumState for the animation recycler; they are cleared
     * when the host leaves and on every onRemoveItem.
     */
    private final List<RealtimeChatModel> premiumList = new ArrayList<>();
    private final List<RealtimePremiumModel> premiumUserList = new ArrayList<>();
    /**
     * Maps a Firebase child key to the object stored in premiumUserList, so onChildRemoved can
     * remove that same instance from the list.
     */
    private final HashMap<String, RealtimePremiumModel> hashMapNewPremiumList = new HashMap<>();
    private FragmentZegoLiveViewPagerBinding binding;
    /**
     * isCall marks that the viewer asked for a call, so onJoinSuccess starts one; isOnJoinSuccess
     * is set there and gates both the switch to the ongoing call screen and the choice of the user
     * id that onRoomUserUpdate renders.
     */
    private boolean isCall = false, isOnJoinSuccess;
    private RealtimeChatAdapter realtimeChatAdapter;
    private AllUserModeV1.UsersBean model;
    private AudienceAdapter audienceAdapter;
    private PremiumAnimationAdapter premiumAnimationAdapter;
    private PremiumAdapter premiumAdapter;
    private LinearLayoutManager linearLayoutManager;
    private RedeemListener redeemListener;
    DiamondDialogFragmentNew.DiamondCoinsPlansListener diamondCoinsPlansListener;
    /**
     * Both listeners use limitToLast(1), so their first onChildAdded delivers the node's existing
     * last child; these flags skip that replay so that only new entries are shown. leavechannel
     * sets them back to true for the next room.
     */
    private boolean isChatFirstTime = true;
    private boolean isLuckyFirstTime = true;

    private final List<RealtimeChatModel> audienceList = new ArrayList<>();
    /**
     * Keyed by user id, so a leave event finds the audienceList entry to remove; a repeated join
     * by the same id adds a second list entry but keeps only the latest one in the map.
     */
    private final HashMap<String, RealtimeChatModel> hashMapAudienceList = new HashMap<>();
    LuckyWinDialog luckyWinDialog;
    GlobalWinNotifyManager globalWinNotifyManager;
    /**
     * membercount comes from the live-detail listener, and moreUserCount is membercount minus
     * audienceList.size(), shown as the +N label.
     */
    long moreUserCount = 0;
    long membercount = 0;
    public CountDownTimer countDownTimer;
    /**
     * Reset to FOLLOW_COUNTER in updateView and followCountTime and decremented on each follow
     * timer tick.
     */
    int counterTime = Constants.FOLLOW_COUNTER;
    CountDownTimer giftCountDownTimer;
    /**
     * Counts down on gift timer ticks; the gift prompt opens when it reaches exactly 0, and
     * updateView resets it for each host.
     */
    int giftCounter = Constants.GIFT_COUNTER;
    Utils utils = new Utils();
    /**
     * Resting Y of giftControlLayout, captured in onGlobalLayout; openGiftDialog compares against
     * it and onGiftDismiss restores it.
     */
    public float giftControlY;
    private boolean hostUser = false;
    private String fromUserId;
    private String toUserId;
    /**
     * Bottom sheet built by openGiftDialogAudience; hideCounter and onDestroy dismiss it.
     */
    BottomSheetDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initialize caches the layout pieces that init and setListener use, the
        // adapters are created before any listener can add data, and getViewModelData registers
        // the view-model observers.
        binding = FragmentZegoLiveViewPagerBinding.inflate(getLayoutInflater());
        // Clears the global fake-call flag for this new fragment.
        Constants.isReceivedFakeCall = false;
        luckyWinDialog = new LuckyWinDialog();
        globalWinNotifyManager = new GlobalWinNotifyManager();
        initialize();
        init();
        setListener();
        setUpChatRecycler();
        setUpAudienceRecycler();
        setUpPremierAnimationRecycler();
        setUpPremiumUserList();
        getViewModelData();
        // This touch listener is set after setListener, so it replaces the onTouch handler that
        // setListener gave singleLiveVideoLayout.
        binding.singleLiveVideoLayout.setOnTouchListener(new View.OnTouchListener() {
            private final GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // A double tap starts a call only for user_type "0" and only when no call is
                    // already in progress; it sets isCall first so that onJoinSuccess treats the
                    // next join as a call.
                    if (prefsHelper.getPref("user_type").equals("0") && !isCallStart) {
                        isCall = true;
                        videoCallStart();
                        Utils.eventTracking("Ldtvc", prefsHelper);
                    }

                    return super.onDoubleTap(e);
                }
            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the keyboard on every touch and returns true, so this view consumes the
                // whole gesture after feeding it to the detector.
                inputMethodManager.hideSoftInputFromWindow(liveMessageEditLayout.getWindowToken(), 0);
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });

        return binding.getRoot();
    }

    /**
     * Caches the bottom bar, call status panel and message editor, with its edit text and send
     * button looked up by the fixed ids that LiveMessageEditLayout exposes, into fields that the
     * send, mention and touch handlers use.
     */
    public void initialize() {
        liveBottomButtonLayout = binding.singleLiveBottomLayout;
        callstatuslayout = binding.callstatuslayout.liveCallStatusLayout;
        liveMessageEditLayout = binding.singleLiveMessageLayout;
        liveMessageEditText = (AppCompatEditText) liveMessageEditLayout.findViewById(LiveMessageEditLayout.EDIT_TEXT_ID);
        liveSendBtn = (AppCompatButton) liveMessageEditLayout.findViewById(LiveMessageEditLayout.BUTTON_ID);
        binding.onLoadingLottie.setVisibility(View.GONE);
    }

    /**
     * Puts the screen back into its loading state and is called again by updateView for each host:
     * placeholder and Lottie visible, bottom bar set to role 1, a fresh gift dialog, and a random
     * blurred placeholder image.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        binding.blurView.ivLoading.setVisibility(View.VISIBLE);
        isLive = true;
        liveBottomButtonLayout.setRole(1);
        liveBottomButtonLayout.init(getActivity());
        liveBottomButtonLayout.setLiveBottomButtonListener(this);
        binding.blurView.ivLoading.setVisibility(View.VISIBLE);
        binding.onLoadingLottie.setVisibility(View.VISIBLE);
        giftDialogFragment = new GiftFragmentBottomDialog(this);

        // Pick one of the blurred placeholder images at random
        int[] images = {1, 2, 3, 4, 5};
        // Math.random() returns a value in [0, 1), so the product is in [0, 5) and the cast picks
        // an index from 0 to 4; for example 0.73 × 5 = 3.65, which gives index 3 and picture 4.
        int randomIndex = (int) (Math.random() * images.length);
        int randomImageId = images[randomIndex];
        switch (randomImageId) {
            case 1:
                binding.blurView.ivLoading.setImageDrawable(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.ic_blur_photo));
                break;
            case 2:
                binding.blurView.ivLoading.setImageDrawable(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.ic_blure_photo_2));
                break;
            case 3:
                binding.blurView.ivLoading.setImageDrawable(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.ic_blure_photo_3));
                break;
            case 4:
                binding.blurView.ivLoading.setImageDrawable(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.ic_blur_photo_4));
                break;
            case 5:
                binding.blurView.ivLoading.setImageDrawable(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.ic_blur_photo_5));
                break;
        }

        // onGlobalLayout removes itself after the first pass, so each registration records
        // giftControlY once, after the layout has placed the control.
        binding.giftControlLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Routes every clickable view of the live, end, request, fake-call and audience layouts to
     * onClick, and the large background views to onTouch so that tapping them closes the audience
     * list or the keyboard.
     */
    private void setListener() {
        binding.memberConstraint.setOnClickListener(this);
        binding.singleLiveRequestLayout.liveCallRequestDecline.setOnClickListener(this);
        binding.singleLiveRequestLayout.liveCallRequestAccept.setOnClickListener(this);
        binding.onLiveEndlayout.ivChat.setOnClickListener(this);
        binding.onLiveEndlayout.followLinear.setOnClickListener(this);
        binding.onLiveEndlayout.profileimageCard.setOnClickListener(this);
        binding.callstatuslayout.ivCallEnd.setOnClickListener(this);
        binding.callstatuslayout.ivClose.setOnClickListener(this);
        binding.onLiveUserImg.setOnClickListener(this);
        binding.onLiveUserName.setOnClickListener(this);
        binding.addFollow.setOnClickListener(this);
        binding.profileReportBtn.setOnClickListener(this);
        binding.reportIcon.setOnClickListener(this);
        binding.liveFakeCallLayout.liveFakeCallEndBtn.setOnClickListener(this);
        binding.newLiveEndLayout.liveEndUserImg.setOnClickListener(this);
        binding.newLiveEndLayout.liveEndFollowBtn.setOnClickListener(this);
        binding.newLiveEndLayout.liveEndCloseImg.setOnClickListener(this);
        binding.globalWinLayoutRoot.setOnClickListener(this);

        liveBottomButtonLayout.mFun2.setOnClickListener(this);
        liveBottomButtonLayout.mVideocallBtn.setOnClickListener(this);
        liveBottomButtonLayout.liveVideoCallBtn.setOnClickListener(this);
        liveBottomButtonLayout.liveEndImg.setOnClickListener(this);
        binding.audiencelistLayout.audienceCloseBtn.setOnClickListener(this);
        binding.audiencelistLayout.audienceCountLyt.setOnClickListener(this);
        // onTouch returns false, so these views still get their normal touch handling after it
        // runs.
        binding.clmainlivelayout.setOnTouchListener(this::onTouch);
        binding.singleLiveConstraint.setOnTouchListener(this::onTouch);
        binding.doubleTapImg.setOnTouchListener(this::onTouch);
        binding.chatRecycler.setOnTouchListener(this::onTouch);
        binding.meberlayout.setOnTouchListener(this::onTouch);
        binding.singleLiveVideoLayout.setOnTouchListener(this::onTouch);
        binding.bottomConstraint.setOnTouchListener(this::onTouch);
    }

    private void setUpChatRecycler() {
        // Chat is stacked from the end, so the newest message sits at the bottom and the list
        // grows upward.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setReverseLayout(false);
        linearLayoutManager.setStackFromEnd(true);
        binding.chatRecycler.setLayoutManager(linearLayoutManager);
        realtimeChatAdapter = new RealtimeChatAdapter(realtimeChatList, this, getActivity(), this);
        binding.chatRecycler.setAdapter(realtimeChatAdapter);
    }

    private void setUpAudienceRecycler() {
        binding.audiencelistLayout.singleLiveAudienceRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        audienceAdapter = new AudienceAdapter(getActivity(), audienceList, this, prefsHelper);
        binding.audiencelistLayout.singleLiveAudienceRecyclerView.setAdapter(audienceAdapter);
    }

    private void setUpPremierAnimationRecycler() {
        // Uses CustomLinearLayoutManager because premium entries come from several Firebase
        // callbacks and are cleared in bulk.
        binding.premiumAnimationRecycler.setLayoutManager(new CustomLinearLayoutManager(getActivity()));
        premiumAnimationAdapter = new PremiumAnimationAdapter(premiumList, this);
        binding.premiumAnimationRecycler.setAdapter(premiumAnimationAdapter);
    }

    private void setUpPremiumUserList() {
        // Passing true for reverse layout and then calling setReverseLayout(false) leaves the row
        // not reversed, with items packed to the end.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);
        mLayoutManager.setReverseLayout(false);
        mLayoutManager.setStackFromEnd(true);
        binding.premiumUserRecycler.setLayoutManager(mLayoutManager);
        premiumAdapter = new PremiumAdapter(premiumUserList, this);
        binding.premiumUserRecycler.setAdapter(premiumAdapter);
    }

    /**
     * Stacks from the end like the chat list and catches the IndexOutOfBoundsException that
     * RecyclerView throws during layout when adapter data and notifications get out of step,
     * logging it instead of crashing.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {
        public CustomLinearLayoutManager(Context context) {
            super(context);
            setReverseLayout(false);
            setStackFromEnd(true);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Log.e(TAG, "Inconsistency detected");
            }
        }
    }

    /**
     * Registers the view-model observers for the call-log insert, missed-call update and call end;
     * getInsertCall passes this fragment on so a successful insert calls onAddListener.
     */
    private void getViewModelData() {
        getInsertCall(this);
        getUpdateMissedCall();
        getCallEnd();
    }

    /**
     * Tears down the current room: the base channel, the outgoing timer, the viewer lists and
     * pending handler posts. With endLiveSession true it removes the premium-user record (for
     * levels other than Lv0) and shows the end card; with false it hides the live layouts behind
     * the loading placeholder for a switch to another host.
     */
    public void leavechannel(Boolean endLiveSession) {
        super.leavechannel(this);
        stopOutGoingTimer();
        if (premiumUserList.size() > 0)
            premiumUserList.clear();
        if (audienceList.size() > 0)
            audienceList.clear();
        // Removing every element of the list from itself empties it, like clear().
        realtimeChatList.removeAll(realtimeChatList);
        outGoingHandler.removeCallbacksAndMessages(null);
        if (endLiveSession) {
            Log.e("Check_End", "leavechannel " + prefsHelper.getPref("level"));
            if (!(prefsHelper.getPref("level", "Lv0")).equals("Lv0")) {
                deleteRealtimePremiumUserFirebase(hostuid, prefsHelper.getPref("user_id"));
            }
            endLive();
        } else {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    binding.clmainlivelayout.setVisibility(View.GONE);
                    binding.onLiveEndlayout.onclLiveEndlayout.setVisibility(View.GONE);
                    binding.onLiveNoMorelayout.onclLiveNoMorelayout.setVisibility(View.GONE);
                    binding.onLoadingLottie.setVisibility(View.GONE);
                    binding.blurView.ivLoading.setVisibility(View.VISIBLE);
                });
            }
        }
        // The room is left on both paths, after the UI is chosen, and the first-time flags are
        // reset so the next room's listeners skip their replayed last child again.
        ExpressManager.getInstance().leaveRoom();
        isChatFirstTime = true;
        isLuckyFirstTime = true;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Editable editable = liveMessageEditText.getText();
            if (TextUtils.isEmpty(editable)) {
                showShortToast("Empty Message are not sent");
            } else {
                insertRealtimeChatFirebase(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"), LiveChatEnum.MESSAGE.getValue(), messageFilter(editable.toString()), isLive, Constants.PREMIUM_USER, null);
                RealtimeChatModel realtimeChat = new RealtimeChatModel();
                realtimeChat.setName(prefsHelper.getPref("name"));
                realtimeChat.setType(LiveChatEnum.MESSAGE.getValue());
                realtimeChat.setUser_id(prefsHelper.getPref("user_id"));
                realtimeChat.setMessage(messageFilter(editable.toString()));
                // When REALTIME_CHAT is false, updateView attaches the chat listener and the
                // message comes back through it; when it is true no chat listener is attached, so
                // the message is added to the list locally instead.
                if (Constants.REALTIME_CHAT) {
                    realtimeChatList.add(realtimeChat);
                }
                liveMessageEditText.setText("");
            }
            inputMethodManager.hideSoftInputFromWindow(liveMessageEditText.getWindowToken(), 0);
            handled = true;
        }
        return handled;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This case has no break, so the call button and liveVideoCallBtn run the same
            // call-start code.
            case R.id.live_bottom_btn_call:

            case R.id.liveVideoCallBtn:
                isCall = true;
                binding.singleLiveBottomLayout.liveVideoCallBtn.setVisibility(View.GONE);
                final MilkyApplication milkyApplication = (MilkyApplication) getActivity().getApplication();
                // Runs the database query off the main thread; if an unreported offline call
                // record exists, the one row returned by getCallOfflineData is sent through
                // videoViewModel.callEnd before the new call begins.
                AsyncTask.execute(() -> {
                    if (milkyApplication.getMyDao().getCallOfflineDataCount() > 0) {
                        CallOfflineData callOfflineData = milkyApplication.getMyDao().getCallOfflineData();
                        videoViewModel.callEnd(callOfflineData.getCall_log_id(), callOfflineData.getDuration(), callOfflineData.getCall_duration_count(),
                                callOfflineData.getCoin_spent(), callOfflineData.getFrom_user_type(), callOfflineData.getTo_user_type(), callOfflineData.getCall_time(),
                                callOfflineData.getCall_end_user(), callOfflineData.getCall_service(), callOfflineData.getCall_rate());
                    }
                });
                videoCallStart();
                Utils.eventTracking("Lvc", prefsHelper);
                break;

            case R.id.live_bottom_btn_endcall:
                binding.singleLiveBottomLayout.mVideocallBtn.setVisibility(View.VISIBLE);
                binding.singleLiveBottomLayout.mVideocallEndBtn.setVisibility(View.GONE);
                // A hang-up while outTimer is still 5 or less, meaning within about five ticks of
                // the outgoing timer, is counted in MANUAL_COUNT before the call is cancelled as a
                // user action.
                if (outTimer <= 5) {
                    Constants.MANUAL_COUNT++;
                }
                cancelCall(false);
                break;

            case R.id.live_bottom_btn_fun2:
                hideCounter();
                openGiftDialog();
                Utils.eventTracking("Lg", prefsHelper);
                break;

            case R.id.reportIcon:
            case R.id.profileReportBtn:
                // The isAdded check keeps the same dialog fragment from being shown twice, which
                // the fragment manager would reject.
                if (!reportDialogFragment.isAdded()) {
                    reportDialogFragment.setonDialogButtonClickListener(this);
                    reportDialogFragment.show(getChildFragmentManager(), "Report");
                }
                break;

            case R.id.live_call_requestDecline:
                setFirebaseEvent(prefsHelper.getPref("user_id"), "event_live_video_call_request_decline_button");
                binding.singleLiveRequestLayout.liveRequestLayout.setVisibility(View.GONE);
                break;

            case R.id.live_call_requestAccept:
                binding.singleLiveRequestLayout.liveRequestLayout.setVisibility(View.GONE);
                videoCallStart();
                break;

            case R.id.liveEndImg:
            case R.id.liveEndCloseImg:
                Constants.isSettingsRedirect = false;
                onBackPressed();
                break;

            case R.id.profileimageCard:
                Intent prof = new Intent(getActivity(), NewUiProfileActivity.class);
                prof.putExtra("user_id", toUserId);
                prof.putExtra("model", model);
                prof.putExtra("intent_from", "live");
                startActivity(prof);
                // Opens the host's profile and closes this screen; liveEndUserImg below does the
                // same but also sets isProfileViewClick.
                finish();
                break;

            case R.id.liveFakeCallEndBtn:
                hideFakeCall();
                break;

            case R.id.onLiveUserName:
            case R.id.onLiveUserImg:
                showProfileDialog(this, model);
                break;

            case R.id.liveEndUserImg:
                Constants.isProfileViewClick = true;
                Intent intent = new Intent(getActivity(), NewUiProfileActivity.class);
                intent.putExtra("user_id", toUserId);
                intent.putExtra("model", model);
                intent.putExtra("intent_from", "live");
                startActivity(intent);
                finish();
                break;

            case R.id.liveEndFollowBtn:
            case R.id.add_follow:
                // The follow request runs on the thread pool while both follow buttons hide at
                // once; the follow countdown is cancelled so that its prompt card is not added
                // later, and a followed notice is posted to the room chat.
                Utils.FollowUserAsync followUserAsync = new Utils.FollowUserAsync(prefsHelper, "" + toUserId, "", "" + name, "" + image, getActivity(), this);
                followUserAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                binding.addFollow.setVisibility(View.GONE);
                binding.newLiveEndLayout.liveEndFollowBtn.setVisibility(View.GONE);
                if (countDownTimer != null)
                    countDownTimer.cancel();
                insertRealtimeChatFirebase(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"), LiveChatEnum.USER_FOLLOWED.getValue(), prefsHelper.getPref("name") + " Followed " + model.getName(), isLive, Constants.PREMIUM_USER, null);
                break;

            case R.id.memberConstraint:
                binding.memberConstraint.setVisibility(View.GONE);
                binding.audiencelistLayout.audienceConstraint.setVisibility(View.VISIBLE);
                break;

            case R.id.audienceCountLyt:
            case R.id.audienceCloseBtn:
                binding.memberConstraint.setVisibility(View.VISIBLE);
                binding.audiencelistLayout.audienceConstraint.setVisibility(View.GONE);
                break;

            case R.id.iv_chat:
                setFirebaseEvent(prefsHelper.getPref("user_id"), "event_users_post_and_profile_page_chat_button");
                break;

            case R.id.iv_callEnd:
                binding.singleLiveBottomLayout.mVideocallBtn.setVisibility(View.VISIBLE);
                binding.singleLiveBottomLayout.mVideocallEndBtn.setVisibility(View.GONE);
                if (outTimer <= 5) {
                    Constants.MANUAL_COUNT++;
                }
                cancelCall(false);
                break;

            case R.id.iv_close:
                callstatuslayout.setVisibility(View.GONE);
                break;

            // Same send path as onEditorAction, but reached from the send button.
            case LiveMessageEditLayout.BUTTON_ID:
                Editable editable = liveMessageEditText.getText();
                if (TextUtils.isEmpty(editable)) {
                    showShortToast("Empty Message are not sent");
                } else {
                    insertRealtimeChatFirebase(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"), LiveChatEnum.MESSAGE.getValue(), messageFilter(editable.toString()), isLive, Constants.PREMIUM_USER, null);
                    RealtimeChatModel realtimeChat = new RealtimeChatModel();
                    realtimeChat.setName(prefsHelper.getPref("name"));
                    realtimeChat.setType(LiveChatEnum.MESSAGE.getValue());
                    realtimeChat.setUser_id(prefsHelper.getPref("user_id"));
                    realtimeChat.setMessage(messageFilter(editable.toString()));
                    if (Constants.REALTIME_CHAT) {
                        realtimeChatList.add(realtimeChat);
                    }
                    liveMessageEditText.setText("");
                }
                inputMethodManager.hideSoftInputFromWindow(liveMessageEditText.getWindowToken(), 0);
                break;

            case R.id.globalWinLayoutRoot:
                Object getData = binding.globalWinLayout.getData();
                // Acts only on a GlobalWinGiftEntity whose target is a different host: it builds a
                // UsersBean from the entity's target fields and offers a switch, which
                // onLuckyGoSwitch performs if accepted. A new dialog instance is made on each
                // click.
                if (getData != null && getData instanceof GlobalWinGiftEntity) {
                    GlobalWinGiftEntity global = (GlobalWinGiftEntity) getData;
                    if (!model.getUser_id().equals("" + global.getToUserID())) {
                        AllUserModeV1.UsersBean usersBean = new AllUserModeV1.UsersBean("" + global.getToUserID(), global.getToNickName(), global.getToUserPic(), global.getToAge(), global.getToVLevel(), "", global.getToCallRate(), global.getToLanguage(), global.getToLocation(), "" + global.getToSex(), "");
                        switchLiveDialogFragment = new SwitchLiveDialogFragment();
                        if (!switchLiveDialogFragment.isAdded()) {
                            switchLiveDialogFragment.setOnListener(this, usersBean);
                            switchLiveDialogFragment.show(getChildFragmentManager(), "SwitchLive");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Waits 500 ms before setupRemotePreview, which then waits another 200 ms, so the placeholder
     * hides about 700 ms after the host is seen in the room.
     */
    private void becomeAudience(int userId) {
        removeBlack.postDelayed(() -> setupRemotePreview(userId), 500);
    }

    private void setupRemotePreview(int userId) {
        binding.clmainlivelayout.setVisibility(View.VISIBLE);
        handlerHideBluer.postDelayed(() -> {
            binding.blurView.ivLoading.setVisibility(View.GONE);
            binding.onLoadingLottie.setVisibility(View.GONE);
        }, 200);
    }

    /**
     * Chooses how to call. A call rate of 0 or less makes a free call when the cards pref is above
     * 0; otherwise it shows the share-card dialog if today's DAO flag is set, or else the
     * low-coins dialog. A positive rate makes a paid call when setUpCallRate returns false. Both
     * rate and cards must be numeric text for parseInt. Example: rate "0" with cards "2" gives
     * callService "free".
     */
    private void videoCallStart() {
        setFirebaseEvent(prefsHelper.getPref("user_id"), "event_live_video_call_button");
        // Counts consecutive call attempts; cancelCall shows the busy text once this reaches 3.
        Constants.CONTINUE_CALL_COUNT++;
        if (Integer.parseInt(callRate) <= 0) {
            if (Integer.parseInt(prefsHelper.getPref("cards")) > 0) {
                callService = "free";
                checkAudioVideoPermission(this);
            } else {
                final MilkyApplication milkyApplication = (MilkyApplication) getActivity().getApplication();
                // The DAO check runs on a background thread, and the call button is shown again
                // right away because no call is started on this branch.
                AsyncTask.execute(() -> {
                    if (milkyApplication.getMyDao().getIsEnable(Utils.getTodayDate())) {
                        showShareCardDialog();
                    } else {
                        showLowCoinsDialog(diamondCoinsPlansListener, redeemListener, this);
                    }
                });
                binding.singleLiveBottomLayout.liveVideoCallBtn.setVisibility(View.VISIBLE);
            }
        } else {
            // A true result from setUpCallRate takes the low-coins path: the call button returns,
            // the fake-call layout appears and the coin plans are offered.
            if (!setUpCallRate(model.getCall_rate())) {
                callService = "paid";
                checkAudioVideoPermission(this);
            } else {
                binding.singleLiveBottomLayout.liveVideoCallBtn.setVisibility(View.VISIBLE);
                binding.liveFakeCallLayout.liveFakeCallLayout.setVisibility(View.VISIBLE);
                showLowCoinsDialog(diamondCoinsPlansListener, redeemListener, this);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void updateView(Context context, AllUserModeV1.UsersBean model, boolean isAvailable, DiamondDialogFragmentNew.DiamondCoinsPlansListener diamondCoinsPlansListener) {
        joinZegoCloud(model.getUser_id(), prefsHelper.getPref("name"), this);
        ExpressManager.getInstance().setExpressHandler(this);
        isPremium = false;
        redeemListener = redeemListener;
        this.diamondCoinsPlansListener = diamondCoinsPlansListener;
        counterTime = Constants.FOLLOW_COUNTER;
        giftCounter = Constants.GIFT_COUNTER;
        liveBottomButtonLayout.setVideoCall(false);
        liveBottomButtonLayout.setVideoCondition(Integer.parseInt(model.getCall_rate()), prefsHelper, getActivity(), ((MilkyApplication) getActivity().getApplication()).getMyDao());

        if (!isAvailable) {
            binding.onLoadingLottie.setVisibility(View.GONE);
            binding.onLiveNoMorelayout.onclLiveNoMorelayout.setVisibility(View.VISIBLE);
            binding.blurView.ivLoading.setVisibility(View.GONE);
        } else {
            binding.onLoadingLottie.setVisibility(View.VISIBLE);
            init();
            // For the first 2 seconds isPremium stays false, so the viewer's own premium join only
            // counts if its log key matches PREVIUOUS_CHAT_LOG_ID; after that every premium join
            // passes that part of the check.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                isPremium = true;
            }, 2000);
            commonMethods = new CommonMethods();
            this.model = model;
            prefsHelper = PrefsHelper.getPrefsHelper(getActivity());
            isLive = true;
            name = model.getName();
            callRate = model.getCall_rate();
            deviceToken = model.getDevice_token();
            image = model.getProfile_image();
            from = "caller";
            fcmTime = System.currentTimeMillis() + "";
            // The host's id is used both as the room id (hostuid) and as the call target
            // (toUserId).
            hostuid = toUserId = model.getUser_id();
            fromUserId = prefsHelper.getPref("user_id");
            age = model.getAge();
            location = model.getLocation();
            language = model.getLanguage();
            level = model.getLevel();
            // The call channel name is formatted from the host id and the viewer's id;
            // onJoinSuccess builds the same string again.
            channel = getString(R.string.call_channel, toUserId, prefsHelper.getPref("user_id"));
            // A blurred copy of the host picture fills liveUserProfile, which busyLive shows while
            // the host is busy.
            Glide.with(context).load(image).apply(RequestOptions.bitmapTransform(new BlurTransformation(80, 3))).into(binding.liveUserProfile);
            commonMethods.imageLoaderView(getActivity(), binding.liveFakeCallLayout.liveFakeCallImg, model.getProfile_image());
            commonMethods.imageLoaderView(getActivity(), binding.newLiveEndLayout.liveEndUserImg, model.getProfile_image());
            binding.liveFakeCallLayout.liveFakeCallName.setText("" + name);
            binding.newLiveEndLayout.liveEndName.setText("" + name);
            binding.newLiveEndLayout.liveEndAge.setText("" + age);
            binding.newLiveEndLayout.liveEndLocation.setText("" + location);
            binding.newLiveEndLayout.liveEndLanguage.setText("" + language);
            binding.newLiveEndLayout.liveEndLevel.setText("" + level);
            // Chat and premium nodes are per host, while the call-log and lucky-coin nodes are
            // shared paths; the listeners below attach to these references.
            chatDatabaseReference = commonMethods.firebaseDatabaseReference(Constants.LIVE_RTCHAT, hostuid);
            premiumDatabaseReference = commonMethods.firebaseDatabaseReference(Constants.LIVE_PREMIUM_DETAIL, hostuid);
            callLogDatabaseReference = commonMethods.firebaseDatabaseReference(Constants.FIGURE_CALL_V4, "calllog_detail_v4");
            luckyDatabaseReference = commonMethods.firebaseDatabaseReference(Constants.LIVE_LUCKYCOIN_DETAILS, Constants.LIVE_LUCKYCOIN_TABLE);

            // Guests use a separate Firebase key pref; the isGuest pref defaults to true when it
            // is unset.
            if (prefsHelper.getPref("isGuest", true)) {
                mCurrentUserFirbaseId = prefsHelper.getPref("guest_firebase_key");
            } else {
                mCurrentUserFirbaseId = prefsHelper.getPref("firebase_user_key");
            }

            globalWinNotifyManager.bindLayout(binding.globalWinLayout);
            commonMethods.imageLoaderView(context, binding.onLiveUserImg, image);
            binding.onLiveUserName.setText(name);
            setUpCallRate(model.getCall_rate());
            // The admin notice is the first chat row for every host; itemType 0 selects its layout
            // in the adapter.
            RealtimeChatModel realtimeChat = new RealtimeChatModel();
            realtimeChat.setName("Admin");
            realtimeChat.setType("Admin");
            realtimeChat.setUser_id(prefsHelper.getPref("user_id"));
            realtimeChat.setMessage("Be Careful our AI System automatically ban if Content relating to violence, smoking, drugs or pornography is strictly prohibited. Administrators will be patrolling 24/7 and any users found with such content will be banned. Note : we don’t allow Personal information sharing.");
            realtimeChat.setItemType(0);
            realtimeChatList.add(realtimeChat);

            // These only create the listener objects; the chat listener is attached just when
            // REALTIME_CHAT is false, while the lucky and premium-user listeners are always
            // attached.
            realTimChatListener();
            realTimecallLisitener();
            realTimeLuckyNotifyLisitener();

            if (!Constants.REALTIME_CHAT) {
                addRealtimeChatCallLogChildListener(chatChildEventListener);
            } else {
                binding.memberStatus.setVisibility(View.GONE);
            }

            addRealtimeNofifyChildListener(luckyChildEventListener);
            setPremiumUserListener();
        }

        // The follow lookup hits the local database, so it runs on a plain thread and posts the
        // button state back to the UI thread; the follow countdown starts only when the host is
        // not yet followed.
        new Thread() {
            public void run() {
                super.run();
                if (Utils.checkFollowingUser(toUserId, ((MilkyApplication) getActivity().getApplication()).getMyDao())) {
                    getActivity().runOnUiThread(() -> {
                        binding.addFollow.setVisibility(View.GONE);
                        binding.newLiveEndLayout.liveEndFollowBtn.setVisibility(View.GONE);
                    });
                } else {
                    getActivity().runOnUiThread(() -> {
                        binding.addFollow.setVisibility(View.VISIBLE);
                        binding.newLiveEndLayout.liveEndFollowBtn.setVisibility(View.VISIBLE);
                        followCountTime(model);
                    });
                }
            }
        }.start();
        giftCountTime();
    }

    /**
     * Stops the gift countdown and closes the gift invitation sheet, so opening the gift dialog by
     * hand does not also bring up the prompt.
     */
    void hideCounter() {
        if (giftCountDownTimer != null)
            giftCountDownTimer.cancel();
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void onLiveBottomLayoutShowMessageEditor() {
        if (liveMessageEditLayout != null) {
            liveMessageEditLayout.setVisibility(View.VISIBLE);
            liveMessageEditText.setFocusable(true);
            liveMessageEditText.requestFocus();
            inputMethodManager.showSoftInput(liveMessageEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onRoomUserUpdate(String roomId, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
        // Only ADD updates for the host's own user id matter. After a call join (isOnJoinSuccess)
        // in a room whose id does not start with "VC-", the viewer's own id is bound instead of
        // the host's. The placeholder then hides through becomeAudience.
        if (updateType == ZegoUpdateType.ADD) {
            for (int i = 0; i < userList.size(); i++) {
                ZegoUser zegoUser = userList.get(i);
                if (zegoUser.userID.equals(toUserId)) {
                    if (isOnJoinSuccess && !roomId.startsWith("VC-")) {
                        setRenderToView(prefsHelper.getPref("user_id"), true, false);
                    } else
                        setRenderToView(hostuid, true, false);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            binding.clmainlivelayout.setVisibility(View.VISIBLE);
                            binding.onLiveEndlayout.onclLiveEndlayout.setVisibility(View.GONE);
                            // The user id is parsed as an int, so this needs a numeric id.
                            becomeAudience(Integer.parseInt(zegoUser.userID));
                        });
                    }
                    // The double-tap showcase runs while the isShowcase pref, which defaults to
                    // true, is still set.
                    if (prefsHelper.getPref("isShowcase", true)) {
                        utils.setShowCase(getActivity(), binding.doubleTapImg, binding.singleLiveBottomLayout.mFun2, prefsHelper);
                    }
                }
            }
        }
    }

    @Override
    public void onRoomUserDeviceUpdate(ZegoDeviceUpdateType updateType, String userID, String roomID) {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) {
        // Each extra-info value is parsed with fastjson into a map; a HOST_ID key anywhere binds
        // the host's stream, and keys with other names are ignored.
        for (ZegoRoomExtraInfo zegoRoomExtraInfo : roomExtraInfoList) {
            Log.d(TAG, "onRoomExtraInfoUpdate() called with: info.key = [" + zegoRoomExtraInfo.key + "], info.value = [" + zegoRoomExtraInfo.value + "]");
            Map<String, Object> maps = JSON.parseObject(zegoRoomExtraInfo.value);
            Set<String> keys = maps.keySet();
            for (String key : keys) {
                if (HOST_ID.equals(key)) {
                    setRenderToView(hostuid, true, false);
                }
            }
        }
        // The live-detail listener is attached once per room; onRemoveAllListener sets it back to
        // null so the next room attaches again.
        if (memberValueEventListener == null)
            getMemberCount();
        checkUserType();
    }

    @Override
    public void onRoomTokenWillExpire(String roomID, int remainTimeInSecond) {
    }

    @Override
    public void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason, int errorCode, JSONObject extendedData) {
        // Acts only when the reason's value is 7. onHostleft is set for any room, and the premium
        // cleanup runs only for the host's own room; the flag also stops checkPremiumState from
        // adding entries.
        if (reason.value() == 7) {
            onHostleft = true;
            if (roomID.equals(toUserId)) {
                onHostleft = true;
                if (premiumList.size() > 0) {
                    premiumList.clear();
                }
                joined_Chat_firebaseID = null;
                if (onHostleft && getActivity() != null) {
                    // The premium value listener is removed on the UI thread, and only if one has
                    // been made.
                    getActivity().runOnUiThread(() -> {
                        if (premiumValueEventListener != null)
                            chatDatabaseReference.removeEventListener(premiumValueEventListener);
                    });
                }
            }
        }
    }

    @Override
    public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {

    }


    @Override
    public void onRoomStreamUpdate(String roomId, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
        // ADD of the host's stream marks the channel as live. DELETE shows the end card with
        // unknown duration and audience, unless the last status was BUSY, so a host busy on a call
        // keeps the busy layout.
        for (ZegoStream stream : streamList) {
            if (updateType == ZegoUpdateType.ADD && stream.user.userID.equals(toUserId)) {
                isChannel = true;
                isLive = true;
                onHostleft = false;
            } else if (updateType == ZegoUpdateType.DELETE && stream.user.userID.equals(toUserId)) {
                if (!previousLiveStatus.equals("BUSY")) {
                    isOffline = true;
                    binding.newLiveEndLayout.liveEndDuration.setText("-");
                    binding.newLiveEndLayout.liveEndAudience.setText("-");
                    endLive();
                    previousLiveStatus = "OFFLINE";
                }
            }
        }
    }

    /**
     * 设置界面显示
     */
    public void setRenderToView(String userID, boolean toFullView, boolean isLocalVideo) {
        // Every call in this class passes toFullView true and isLocalVideo false, so each one
        // binds the remote stream of the given user id to fullViewTexture.
        Log.d(TAG, "setRenderToView() called with: userID = [" + userID + "], toFullView = [" + toFullView + "], isLocalVideo = [" + isLocalVideo + "]");
        ExpressManager.getInstance().getParticipant(userID);
        if (toFullView && !TextUtils.isEmpty(userID)) {
            if (isLocalVideo) {
                ExpressManager.getInstance().setLocalVideoView(binding.fullViewTexture);
            } else {
                ExpressManager.getInstance().setRemoteVideoView(userID, binding.fullViewTexture);
            }
        }
    }

    /**
     * Follows the host's live-detail node and moves the screen between three states. OFFLINE shows
     * the end card, cancels a running call and clears the audience; BUSY shows the busy layout;
     * anything else shows the live layout. previousLiveStatus decides when a join record is
     * written: LIVE→BUSY→LIVE writes once, LIVE→OFFLINE→LIVE writes twice.
     */
    private void getMemberCount() {
        databaseReferenceMember = commonMethods.firebaseDatabaseReference(Constants.LIVE_DETAIL, hostuid);
        memberValueEventListener = new ValueEventListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    LiveDetailModel model = dataSnapshot.getValue(LiveDetailModel.class);
                    liveId = model.getLive_mysql_id();
                    membercount = model.getCount();
                    if (model.getStatus().equalsIgnoreCase("OFFLINE")) {
                        isOffline = true;
                        binding.newLiveEndLayout.liveEndDuration.setText("" + model.getLive_duration());
                        binding.newLiveEndLayout.liveEndAudience.setText("" + model.getLive_unique_count());
                        if (isCallStart) {
                            cancelCall(false);
                        }

                        endLive();
                        audienceList.clear();
                        previousLiveStatus = "OFFLINE";
                    } else if (model.getStatus().equalsIgnoreCase("BUSY")) {
                        if (previousLiveStatus.equals("")) {
                            insertRealTimeDB();
                        }
                        isBusyReceived = true;
                        busyLive();
                        // A negative count is shown as 0.
                        if (model.getCount() >= 0)
                            binding.memberCount.setText(model.getCount() + "");
                        else
                            binding.memberCount.setText("0");
                        previousLiveStatus = "BUSY";
                    } else {
                        // A join is written again after OFFLINE, because the host has come back
                        // and a new session is in progress.
                        if (previousLiveStatus.equals("") || previousLiveStatus.equals("OFFLINE")) {
                            insertRealTimeDB();
                        }
                        previousLiveStatus = "LIVE";
                        if (model.getCount() >= 0)
                            binding.memberCount.setText(model.getCount() + "");
                        else
                            binding.memberCount.setText("0");
                        isliveavailable = true;
                        isOffline = false;
                        if (getActivity() != null) {
                            // Posting to the view queue keeps these visibility changes in order
                            // with the ones that busyLive and endLive post.
                            binding.singleLiveVideoLayout.post(() -> {
                                binding.singleLiveVideoLayout.setVisibility(View.VISIBLE);
                                binding.liveUserProfile.setVisibility(View.GONE);
                                binding.liveBusyConstraint.setVisibility(View.GONE);
                                binding.singleLiveBottomLayout.setVisibility(View.VISIBLE);
                                binding.newLiveEndLayout.liveEndLayout.setVisibility(View.GONE);
                            });

                        }

                        // With zero members the member badge is disabled and the open audience
                        // list is closed as well.
                        if (model.getCount() != 0) {
                            binding.memberConstraint.setEnabled(true);
                            binding.memberConstraint.setVisibility(View.VISIBLE);
                            binding.memberCircleView.setVisibility(View.VISIBLE);
                            binding.audiencelistLayout.audienceCount.setText(activity.getString(R.string.audience_count, String.valueOf(model.getCount())));
                        } else {
                            binding.memberConstraint.setEnabled(false);
                            binding.memberConstraint.setVisibility(View.GONE);
                            binding.memberCircleView.setVisibility(View.GONE);
                            binding.audiencelistLayout.audienceConstraint.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e("MemberCountListener", "" + databaseError.getCode());
            }
        };
        databaseReferenceMember.addValueEventListener(memberValueEventListener);
    }

    /**
     * Builds the chat listener that updateView attaches with limitToLast(1). The first child
     * delivered is skipped through isChatFirstTime, and the rest are handled by type: chat types
     * go to the list; join, leave, kickout, call request and gift types drive the audience list,
     * status line, request banner and gift animations.
     */
    public void realTimChatListener() {
        chatChildEventListener = new ChildEventListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String prevChildKey) {
                if (dataSnapshot.exists()) {
                    if (!isChatFirstTime) {
                        RealtimeChatModel model = dataSnapshot.getValue(RealtimeChatModel.class);
                        if (model != null) {
                            // Missing level and diamond fields are filled with "Lv0" and "0", so
                            // the level comparison below and the adapter always get a string.
                            if (model.getLevel() == null) {
                                model.setLevel("Lv0");
                            }
                            if (model.getPurchased_diamonds() == null) {
                                model.setPurchased_diamonds("0");
                            }
                            if (model.getAvailable_diamonds() == null) {
                                model.setAvailable_diamonds("0");
                            }
                            // Control events such as join, leave, host left, kickout, call
                            // requests, user call and host-initiated messages are kept out of the
                            // visible chat; every other type is shown.
                            if (!model.getType().equals(LiveChatEnum.END_USER_JOIN.getValue())
                                    && !model.getType().equals(LiveChatEnum.END_USER_LEFT.getValue())
                                    && !model.getType().equals(LiveChatEnum.HOST_LEFT.getValue())
                                    && !model.getType().equals(LiveChatEnum.USER_KICKOUT.getValue())
                                    && !model.getType().equals(LiveChatEnum.CALL_REQUEST.getValue())
                                    && !model.getType().equals(LiveChatEnum.FREE_USER_CALL_REQUEST.getValue())
                                    && !model.getType().equals(LiveChatEnum.USER_CALL.getValue())
                                    && !model.getType().equals(LiveChatEnum.HOST_INITIATE_MESSAGE.getValue())) {
                                String username = "@" + prefsHelper.getPref("name");
                                if (hostuid.equals(model.getUser_id())) {
                                    model.setHost(true);
                                }
                                // A message containing "@" plus the viewer's name is flagged as a
                                // mention, for example "@sam hi" when the name pref is "sam".
                                if (model.getMessage().contains(username)) {
                                    model.setMentioned(true);
                                }
                                realtimeChatList.add(model);
                            }
                            if (model.getType().equals(LiveChatEnum.END_USER_JOIN.getValue())) {
                                if (!model.getLevel().equals("Lv0")) {
                                    // A premium join is tracked only when PREVIUOUS_CHAT_LOG_ID is
                                    // set and the 2-second isPremium delay has passed, or the log
                                    // key matches it, or the join is another user's.
                                    if (Constants.PREVIUOUS_CHAT_LOG_ID != null && (isPremium || model.getPremium_log_key().equals(Constants.PREVIUOUS_CHAT_LOG_ID) || !model.getUser_id().equals(prefsHelper.getPref("user_id")))) {
                                        checkPremiumState(model);
                                    }
                                }
                                // The entry text is always updated, but only this branch makes it
                                // visible; otherwise the line keeps whatever visibility it had.
                                if (Constants.SETTING_MEMBER_COUNT >= Constants.LIVE_MEMBERS_COUNT) {
                                    binding.memberStatus.setVisibility(View.VISIBLE);
                                    binding.memberStatus.setText(model.getName() + " Enter the Room");
                                } else {
                                    binding.memberStatus.setText(model.getName() + " Enter the Room");
                                }

                                if (Constants.AUDIENCE_LIST_FLAG) {
                                    audienceList.add(model);
                                    hashMapAudienceList.put(model.getUser_id(), model);
                                    audienceAdapter.notifyDataSetChanged();
                                    // Example: membercount 10 with 3 listed viewers shows "+7 more
                                    // users", exactly 1 shows the singular, and 0 or less hides
                                    // the label.
                                    moreUserCount = membercount - audienceList.size();
                                    if (moreUserCount > 0) {
                                        binding.audiencelistLayout.moreUserCountText.setVisibility(View.VISIBLE);
                                        if (moreUserCount == 1) {
                                            binding.audiencelistLayout.moreUserCountText.setText("+" + moreUserCount + " more user");

                                        } else {
                                            binding.audiencelistLayout.moreUserCountText.setText("+" + moreUserCount + " more users");
                                        }
                                    } else {
                                        binding.audiencelistLayout.moreUserCountText.setVisibility(View.GONE);
                                    }
                                }
                            } else if (model.getType().equals(LiveChatEnum.END_USER_LEFT.getValue())) {
                                if (premiumState.equals("start") && model.getUser_id().equals(prefsHelper.getPref("user_id"))) {
                                    Log.e(TAG, "Model Type : " + model.getType());
                                }
                                if (Constants.SETTING_MEMBER_COUNT >= Constants.LIVE_MEMBERS_COUNT) {
                                    binding.memberStatus.setVisibility(View.VISIBLE);
                                    binding.memberStatus.setText(model.getName() + " Left the Room");
                                } else {
                                    binding.memberStatus.setText(model.getName() + " Left the Room");
                                }
                                if (Constants.AUDIENCE_LIST_FLAG) {
                                    if (audienceList.size() > 0) {
                                        // If the leaving id was never mapped, get returns null and
                                        // nothing is removed from the list.
                                        audienceList.remove(hashMapAudienceList.get(model.getUser_id()));
                                        hashMapAudienceList.remove(model.getUser_id());
                                        audienceAdapter.notifyDataSetChanged();
                                        moreUserCount = membercount - audienceList.size();
                                        if (moreUserCount > 0) {
                                            binding.audiencelistLayout.moreUserCountText.setVisibility(View.VISIBLE);
                                            if (moreUserCount == 1) {
                                                binding.audiencelistLayout.moreUserCountText.setText("+" + moreUserCount + " more user");

                                            } else {
                                                binding.audiencelistLayout.moreUserCountText.setText("+" + moreUserCount + " more users");
                                            }
                                        } else {
                                            binding.audiencelistLayout.moreUserCountText.setVisibility(View.GONE);
                                        }
                                    }

                                }
                            } else if (model.getType().equals(LiveChatEnum.USER_KICKOUT.getValue())) {
                                // A kickout aimed at this viewer ends the session with the end
                                // card and clears the channel and availability flags.
                                if (model.getUser_id().equals(prefsHelper.getPref("user_id"))) {
                                    leavechannel(true);
                                    isChannel = false;
                                    isliveavailable = false;
                                }
                            } else if (model.getType().equals(LiveChatEnum.CALL_REQUEST.getValue()) || model.getType().equals(LiveChatEnum.FREE_USER_CALL_REQUEST.getValue())) {
                                // Only a request addressed to our own id, as with the kickout.
                                // The request banner hides itself after 4 seconds through
                                // hideCallRequest().
                                if (model.getUser_id().equals(prefsHelper.getPref("user_id"))) {
                                // Shows the host's call-request banner with the host's image, name
                                // and formatted rate; hideCallRequest hides it after 4 seconds.
                                binding.singleLiveRequestLayout.liveRequestLayout.setVisibility(View.VISIBLE);
                                commonMethods.imageLoaderView(activity, binding.singleLiveRequestLayout.liveCallRequestImg, image);
                                binding.singleLiveRequestLayout.liveCallRequestName.setText(name);
                                binding.singleLiveRequestLayout.liveCallRequestCallRate.setText(getActivity().getString(R.string.dynamic_call_rate, callRate));
                                hideCallRequest();
                                }
                            } else if (model.getType().equals(LiveChatEnum.GIFT.getValue())) {
                                // Every gift goes to the gift control strip; a full-screen
                                // animation plays only when the gift requests one and the type is
                                // "lotty" or "svga" with a non-empty file, and the open gift
                                // dialog is closed first.
                                binding.giftControlLayout.addGift(model.getGift());
                                if (model.getGift().getAnimation()) {
                                    binding.constraintgift.setVisibility(View.VISIBLE);
                                    if (giftDialogFragment.isAdded())
                                        giftDialogFragment.dismiss();
                                    if (model.getGift().getAnimationType().equals("lotty") && !"".equals(model.getGift().getAnimation_file())) {
                                        binding.liveGiftLottie.setVisibility(View.VISIBLE);
                                        binding.liveGiftLottie.setAnimationFromUrl(model.getGift().getAnimation_file());
                                        binding.liveGiftLottie.addAnimatorListener(new Animator.AnimatorListener() {
                                            @Override
                                            public void onAnimationStart(Animator animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                // Hides the animation container and the player and
                                                // stops playback once the Lottie animation ends.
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
                                    } else if (model.getGift().getAnimationType().equals("svga") && !"".equals(model.getGift().getAnimation_file())) {
                                        binding.liveGiftSVGAImg.setVisibility(View.VISIBLE);
                                        CommonMethods.svgaImageViewFromUrl(model.getGift().getAnimation_file(), binding.liveGiftSVGAImg);
                                        binding.liveGiftSVGAImg.setCallback(new SVGACallback() {
                                            @Override
                                            public void onFinished() {
                                                // Hides the SVGA view and its container when
                                                // playback finishes.
                                                binding.liveGiftSVGAImg.setVisibility(View.GONE);
                                                binding.constraintgift.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onRepeat() {

                                            }

                                            @Override
                                            public void onPause() {

                                            }

                                            @Override
                                            public void onStep(int frame, double percentage) {

                                            }
                                        });
                                    }
                                }
                            }
                            // Redraws the whole chat after every handled child and scrolls to the
                            // last row, even when the event added nothing to the list.
                            if (realtimeChatList != null) {
                                if (realtimeChatAdapter != null) {
                                    realtimeChatAdapter.notifyDataSetChanged();
                                }
                                binding.chatRecycler.scrollToPosition(realtimeChatList.size() - 1);
                                binding.chatRecycler.setAlpha(1);
                            }
                        }
                    } else {
                        isChatFirstTime = false;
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
     * Builds the call-log listener, which onAddListener attaches under the host id and the
     * call_log_key pref. Only value changes matter: call_accept moves to the ongoing call screen
     * if the call join succeeded, call_missed clears the calling flags, and call_decline is only
     * logged.
     */
    private void realTimecallLisitener() {
        callLogChildEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                if (snapshot.getValue().equals("call_accept")) {
                    isCallAccept = true;
                    if (isOnJoinSuccess) {
                        // Leaves the host's room and starts the ongoing call activity in a cleared
                        // task, then finishes this one; isOnJoinSuccess is reset so a repeated
                        // accept value does not start it twice.
                        ExpressManager.getInstance().leaveRoom(toUserId);
                        Intent callintent = new Intent(getActivity(), ZegoOnGoingActivity.class);
                        callintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        callintent.putExtra("model", callDetailsModel);
                        startActivity(callintent);
                        finish();
                        isOnJoinSuccess = false;
                    }
                    Log.e(TAG, "channel : " + channel);
                    Log.e(TAG, "CALL_ACCEPT");
                } else if (snapshot.getValue().equals("call_decline")) {
                    Log.e(TAG, "CALL_DECLINE");
                } else if (snapshot.getValue().equals("call_missed")) {
                    isCallStart = false;
                    isCall = false;
                }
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
     * Watches the premium join record under the chat node, keyed by its premium log key; each data
     * change whose type is "4" and passes the same PREVIUOUS_CHAT_LOG_ID gate is added to
     * premiumList, unless the host has left.
     */
    private void checkPremiumState(RealtimeChatModel realtimeChatModel) {
        premiumValueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists() && !onHostleft) {
                    RealtimeChatModel chatModel = dataSnapshot.getValue(RealtimeChatModel.class);
                    if (chatModel != null) {
                        if (chatModel.getType().equals("4") && Constants.PREVIUOUS_CHAT_LOG_ID != null && (isPremium || chatModel.getPremium_log_key().equals(Constants.PREVIUOUS_CHAT_LOG_ID))) {
                            premiumList.add(chatModel);
                            premiumAnimationAdapter.notifyItemInserted(premiumList.size() - 1);
                        }
                    }

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };
        // Each call replaces premiumValueEventListener with the listener it just attached.
        chatDatabaseReference.child(realtimeChatModel.getPremium_log_key()).addValueEventListener(premiumValueEventListener);
    }


    /**
     * Builds the lucky-win listener attached with limitToLast(1); the replayed last child is
     * skipped through isLuckyFirstTime. A live win in this host's room appears in the gift strip
     * and is posted to chat; a live win elsewhere gets isGo true; a win that is not live disables
     * the banner click.
     */
    private void realTimeLuckyNotifyLisitener() {
        luckyChildEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String previousChildName) {
                if (dataSnapshot.exists()) {
                    if (!isLuckyFirstTime) {
                        GlobalWinGiftEntity model = dataSnapshot.getValue(GlobalWinGiftEntity.class);
                        if (model != null) {
                            if (model.isLive) {
                                binding.globalWinLayoutRoot.setEnabled(true);
                                // The win's room id is compared as text with the current host's
                                // user id, which onClick also uses to decide whether a switch is
                                // offered.
                                if (("" + model.getRoomId()).equals(ZegoLiveViewPagerFragment.this.model.getUser_id())) {
                                    model.isGo = false;
                                    LuckyWinEntity luckyWinEntity = new LuckyWinEntity(model.getFromUserPic(), model.getGiftUrl(), model.getGiftName(), String.valueOf(model.getWinEnergy()));
                                    binding.giftControlLayout.addGift(luckyWinEntity);
                                    insertRealtimeChatFirebase(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"), LiveChatEnum.LUCKY_GIFT.getValue(), activity.getResources().getString(R.string.lucky_text, String.valueOf(model.getWinEnergy()), model.getGiftName()), isLive, Constants.PREMIUM_USER, null);
                                } else {
                                    model.isGo = true;
                                }
                            } else {
                                binding.globalWinLayoutRoot.setEnabled(false);
                                model.isGo = false;
                            }
                            // Every new win, whatever its branch, is handed to the banner manager
                            // bound in updateView.
                            globalWinNotifyManager.addWinNotify(model);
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

    private void hideCallRequest() {
        // The request banner hides 4000 ms after it appears, whether or not it was answered.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            binding.singleLiveRequestLayout.liveRequestLayout.setVisibility(View.GONE);
        }, 4000);
    }

    /**
     * Shows the busy layout, with the blurred host picture over the hidden video, and removes the
     * loading placeholder.
     */
    private void busyLive() {
        binding.singleLiveVideoLayout.post(() -> {
            getActivity().runOnUiThread(() -> {
                binding.clmainlivelayout.setVisibility(View.VISIBLE);
                binding.singleLiveVideoLayout.setVisibility(View.GONE);
                binding.liveUserProfile.setVisibility(View.VISIBLE);
                binding.liveBusyConstraint.setVisibility(View.VISIBLE);
                binding.newLiveEndLayout.liveEndLayout.setVisibility(View.GONE);
                binding.blurView.ivLoading.setVisibility(View.GONE);
                binding.onLoadingLottie.setVisibility(View.GONE);
            });
        });
    }


    /**
     * Records the viewer's arrival: member update, a join chat record with an empty message, and a
     * premium-user record only for a level other than Lv0, which leavechannel(true) deletes again.
     */
    private void insertRealTimeDB() {
        updateRealtimeMemberFirebase(true);
        insertRealtimeChatFirebase(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"), LiveChatEnum.END_USER_JOIN.getValue(), "", isLive, Constants.PREMIUM_USER, null);
        if (!(prefsHelper.getPref("level", "Lv0")).equals("Lv0")) {
            insertRealtimePremiumUserFirebase(prefsHelper.getPref("user_id"));
        }

    }

    /**
     * Posted to the view queue, so the timer, Firebase and Zego paths can all call it. It swaps
     * the live layouts for the LIVE ENDED card and closes the gift, profile, level and share
     * dialogs; the diamond, payment, scratch and support dialogs close only when no live payment
     * is in progress.
     */
    private void endLive() {
        binding.singleLiveVideoLayout.post(() -> {
            binding.singleLiveVideoLayout.setVisibility(View.GONE);
            binding.liveUserProfile.setVisibility(View.GONE);
            binding.liveBusyConstraint.setVisibility(View.GONE);
            binding.newLiveEndLayout.liveEndLayout.setVisibility(View.VISIBLE);
            binding.callstatuslayout.liveCallStatusLayout.setVisibility(View.GONE);
            binding.newLiveEndLayout.liveEndStatus.setText("LIVE ENDED");
            binding.singleLiveBottomLayout.setVisibility(View.GONE);
            if (binding.liveFakeCallLayout.liveFakeCallLayout.getVisibility() == View.VISIBLE) {
                hideFakeCall();
            }
            binding.blurView.ivLoading.setVisibility(View.GONE);
            binding.onLoadingLottie.setVisibility(View.GONE);
            if (giftDialogFragment.isAdded())
                giftDialogFragment.dismiss();
            hideCounter();
            hideProfileDialog();
            if (levelDialogFragment.isAdded()) {
                levelDialogFragment.dismiss();
            }
            if (!Constants.isLivePaymentProcess) {
                if (Utils.diamondDialogFragmentNew.isAdded()) {
                    Utils.diamondDialogFragmentNew.dismiss();
                }
                if (Utils.paymentDialogFragment.isAdded()) {
                    Utils.paymentDialogFragment.dismiss();
                }
                if (Utils.scratchDialogFragment.isAdded()) {
                    Utils.scratchDialogFragment.dismiss();
                }
                if (Utils.supportDialog.isAdded()) {
                    Constants.isSupportDialogShow = false;
                    Utils.supportDialog.dismiss();
                }
            }
            if (shareDialogFragment.isAdded()) {
                shareDialogFragment.dismiss();
            }
        });
    }

    /**
     * Keeps premiumUserList in step with the host's premium node; adds append the snapshot model
     * and removals find the stored instance through hashMapNewPremiumList by child key.
     */
    private void setPremiumUserListener() {
        newPremiumValueEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String previousChildName) {
                if (dataSnapshot.exists()) {
                    RealtimePremiumModel model = dataSnapshot.getValue(RealtimePremiumModel.class);
                    hashMapNewPremiumList.put(dataSnapshot.getKey(), model);
                    premiumUserList.add(model);
                    premiumAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                premiumUserList.remove(hashMapNewPremiumList.get(snapshot.getKey()));
                hashMapNewPremiumList.remove(snapshot.getKey());
                premiumAdapter.notifyDataSetChanged();
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };
        premiumDatabaseReference.addChildEventListener(newPremiumValueEventListener);
    }

    /**
     * Both helpers use the call_log_key pref for the path; only the remove helper supplies "0" as
     * a default.
     */
    private void addCallLogChildListener(ChildEventListener childEventListener) {
        callLogDatabaseReference.child(hostuid).child(prefsHelper.getPref("call_log_key")).addChildEventListener(childEventListener);
    }

    private void removeCallLogChildListener(ChildEventListener childEventListener) {
        callLogDatabaseReference.child(hostuid).child(prefsHelper.getPref("call_log_key", "0")).removeEventListener(childEventListener);
    }

    private void addRealtimeChatCallLogChildListener(ChildEventListener childEventListener) {
        // Limiting to the last child means only the latest message and later ones are delivered,
        // and the chat listener drops the first one.
        chatDatabaseReference.limitToLast(1).addChildEventListener(childEventListener);
    }

    private void removeRealtimeChatCallLogChildListener(ChildEventListener childEventListener) {
        chatDatabaseReference.removeEventListener(childEventListener);
    }

    private void addRealtimeNofifyChildListener(ChildEventListener childEventListener) {
        luckyDatabaseReference.limitToLast(1).addChildEventListener(childEventListener);
    }

    private void removeRealtimeNofifyChildListener(ChildEventListener childEventListener) {
        luckyDatabaseReference.removeEventListener(childEventListener);
    }

    /**
     * A Timer fires every second after a one-second delay, and each firing posts one step to
     * outGoingHandler, which increments outTimer.
     */
    public void startOutGoingTimer() {
        outGoingTimer = new Timer();
        initializeOutGoingTimerTask();
        outGoingTimer.schedule(outGoingTimerTask, 1000, 1000);
    }

    public void initializeOutGoingTimerTask() {
        outGoingTimerTask = new TimerTask() {
            public void run() {
                outGoingHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        outTimer = outTimer + 1;
                        // Exact comparisons: stopOutGoingTimer resets outTimer to 0, and each tick
                        // adds 1, so each threshold is reached once per run. At
                        // LIVE_END_TIMING_CHANNEL with no channel while live, the end card shows;
                        // at CALL_CUT_TIMING with the host live and a channel open, a started call
                        // is cancelled as a timeout.
                        if (outTimer == LIVE_END_TIMING_CHANNEL && !isChannel && isLive) {
                            stopOutGoingTimer();
                            outGoingHandler.removeCallbacksAndMessages(null);
                            endLive();
                        } else if (outTimer == CALL_CUT_TIMING && isliveavailable && isChannel) {
                            if (isCallStart)
                                cancelCall(true);
                            outGoingHandler.removeCallbacksAndMessages(null);
                        } else {
                            outGoingHandler.postDelayed(outGoingRunnable, 1000);
                        }
                    }
                });
            }
        };
    }

    /**
     * outTimer is reset only when a Timer exists, so calling this twice is harmless.
     */
    public void stopOutGoingTimer() {
        if (outGoingTimer != null) {
            outGoingTimer.cancel();
            outGoingTimer = null;
            outTimer = 0;
        }
    }

    /**
     * exception false is a hang-up by the viewer: the call is marked missed, the status panel
     * hides and the call channel is left. exception true is a timeout or teardown: an unaccepted
     * call is reported missed and the panel shows busy (3 or more attempts) or missed text with a
     * close button; an accepted call only hides the panel.
     */
    private void cancelCall(boolean exception) {
        stopOutGoingTimer();
        checkUserType();
        isCallStart = false;
        isCall = false;
        if (!exception) {
            updateRealTimeCallStatus("call_missed");
            callstatuslayout.setVisibility(View.GONE);
            ExpressManager.getInstance().leaveRoom(channel);
        } else {

            if (!isCallAccept) {
                liveViewModel.updateMissedCall(callLogId, fromUserId, prefsHelper.getPref("user_type"));
                updateRealTimeCallStatus("call_missed");
                if (Constants.CONTINUE_CALL_COUNT >= 3) {
                    binding.callstatuslayout.callstatusringinglotiee.setVisibility(View.GONE);
                    binding.callstatuslayout.callstatusmissedlotiee.setVisibility(View.VISIBLE);
                    binding.callstatuslayout.callstatus.setText(R.string.busy_call);
                    binding.callstatuslayout.callstatus.setTextSize(15);
                    binding.callstatuslayout.callstatus.setTextColor(getActivity().getResources().getColor(R.color.red));
                } else {
                    binding.callstatuslayout.callstatusringinglotiee.setVisibility(View.GONE);
                    binding.callstatuslayout.callstatusmissedlotiee.setVisibility(View.VISIBLE);
                    binding.callstatuslayout.callstatus.setText(R.string.missed_call);
                    binding.callstatuslayout.callstatus.setTextSize(16);
                    binding.callstatuslayout.callstatus.setTextColor(getActivity().getResources().getColor(R.color.black));
                }
                binding.callstatuslayout.ivCallEnd.setVisibility(View.GONE);
                binding.callstatuslayout.ivClose.setVisibility(View.VISIBLE);
                ExpressManager.getInstance().leaveRoom(channel);
            } else {
                callstatuslayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A visible fake-call layout is closed first; the screen stays open.
        if (binding.liveFakeCallLayout.liveFakeCallLayout.getVisibility() == View.VISIBLE) {
            hideFakeCall();
        } else {
            // Goes home only when no support dialog, accepted call, payment screen, profile visit,
            // permission click or settings visit is in progress; isProfileViewClick is cleared
            // either way, so the next back press can leave.
            if (!(Constants.isSupportDialogShow) && !(isCallAccept) && !(Constants.isOpenPaymentActivity) && !(Constants.isProfileViewClick) && !(Constants.isLiveCallPermissionClick) && !(Constants.isSettingsRedirect)) {
                Intent intent = new Intent(activity, NewMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
            Constants.isProfileViewClick = false;
        }
    }

    @Override
    public void onJoinSuccess() {
        // A join counts as a call only when isCall was set beforehand; it then starts the call on
        // the channel built from the host and viewer ids and marks the call as started.
        if (isCall) {
            isOnJoinSuccess = true;
            startOfflineVideoCall(model, getActivity().getString(R.string.call_channel, model.getUser_id(), prefsHelper.getPref("user_id")));
            isCallStart = true;
        }
    }

    /**
     * A failed join outside a call shows the end card with unknown duration and audience; a
     * failed call join leaves the calling state.
     */
    @Override
    public void onJoinFailed() {
        if (!isCall) {
            isOffline = true;
            binding.newLiveEndLayout.liveEndDuration.setText("-");
            binding.newLiveEndLayout.liveEndAudience.setText("-");
            endLive();
        } else {
            isCall = false;
            liveBottomButtonLayout.mVideocallBtn.setVisibility(View.VISIBLE);
            liveBottomButtonLayout.mVideocallEndBtn.setVisibility(View.GONE);
            callstatuslayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPermissionGranted() {
        // Shows the ringing state with the hang-up button before checkStatusAndCall continues the
        // call flow.
        Constants.isSettingsRedirect = false;
        binding.callstatuslayout.liveCallStatusLayout.setVisibility(View.VISIBLE);
        binding.callstatuslayout.callstatusmissedlotiee.setVisibility(View.GONE);
        binding.callstatuslayout.callstatusringinglotiee.setVisibility(View.VISIBLE);
        binding.callstatuslayout.callstatus.setText(R.string.call_ringing);
        binding.callstatuslayout.ivCallEnd.setVisibility(View.VISIBLE);
        binding.callstatuslayout.ivClose.setVisibility(View.GONE);
        checkStatusAndCall(this);
    }

    @Override
    public void onPermissionDenied() {
        // Restores the call button and sets isSettingsRedirect, which keeps onBackPressed from
        // leaving while the permission dialog is handled; a touch on the main views or a later
        // grant clears it.
        checkUserType();
        Constants.isSettingsRedirect = true;
        showPermissionDialog();
    }

    /**
     * Stops the ringing audio if it is playing, clears the payment flag and hides the fake-call
     * layout.
     */
    private void hideFakeCall() {
        Constants.isOpenPaymentActivity = false;
        if (AudioPlayer.isPlaying())
            AudioPlayer.stopAudio();
        binding.liveFakeCallLayout.liveFakeCallLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAddListener() {
        addCallLogChildListener(callLogChildEventListener);
        stopOutGoingTimer();
        startOutGoingTimer();
    }

    /**
     * Full teardown for this room: cancels a running call as a timeout, stops both countdowns and
     * the outgoing timer, and detaches the member, premium, chat and lucky listeners. The call-log
     * listener is detached only when the call_log_key pref is non-empty.
     */
    @Override
    public void onRemoveAllListener() {
        Constants.PREVIUOUS_CHAT_LOG_ID = null;
        joined_Chat_firebaseID = null;
        if (isCallStart)
            cancelCall(true);
        stopOutGoingTimer();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (giftCountDownTimer != null) {
            giftCountDownTimer.cancel();
            giftCountDownTimer = null;
        }
        if (memberValueEventListener != null)
            databaseReferenceMember.removeEventListener(memberValueEventListener);
        // The member reference and listener are nulled, so onRoomExtraInfoUpdate attaches a fresh
        // one for the next room.
        databaseReferenceMember = null;
        memberValueEventListener = null;
        if (newPremiumValueEventListener != null)
            premiumDatabaseReference.removeEventListener(newPremiumValueEventListener);
        if (chatChildEventListener != null)
            removeRealtimeChatCallLogChildListener(chatChildEventListener);
        if (luckyChildEventListener != null)
            removeRealtimeNofifyChildListener(luckyChildEventListener);
        if (callLogChildEventListener != null && !((prefsHelper.getPref("call_log_key", "0")).equals(null))
                && !(prefsHelper.getPref("call_log_key", "0")).equals(""))
            removeCallLogChildListener(callLogChildEventListener);
    }

    @Override
    public void onViewProfileClick(AllUserModeV1.UsersBean model) {
        Constants.ISNOTIFY = false;
        Constants.isProfileViewClick = true;
        Intent intent = new Intent(getActivity(), NewUiProfileActivity.class);
        intent.putExtra("user_id", model.getUser_id());
        intent.putExtra("model", model);
        intent.putExtra("intent_from", "live");
        startActivity(intent);
        finish();
    }

    @Override
    public void onAudienceProfileClick(RealtimeChatModel realtimeChatModel) {
        Constants.ISNOTIFY = false;
        Constants.isProfileViewClick = true;
        Intent intent = new Intent(getActivity(), NewUiProfileActivity.class);
        intent.putExtra("user_id", realtimeChatModel.getUser_id());
        intent.putExtra("model", model);
        intent.putExtra("intent_from", "live");
        startActivity(intent);
        finish();
    }

    @Override
    public void onVideoCallClick() {
        isCall = true;
        videoCallStart();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onMentionClick(String name) {
        if (liveMessageEditLayout != null) {
            liveMessageEditLayout.setVisibility(View.VISIBLE);
            liveMessageEditText.setText("@" + name + " ");
            liveMessageEditText.setFocusableInTouchMode(true);
            liveMessageEditText.setFocusable(true);
            liveMessageEditText.requestFocus();
            liveMessageEditText.setSelection((name.length() + 2));
            inputMethodManager.showSoftInput(liveMessageEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void updateFollow() {
        binding.addFollow.setVisibility(View.GONE);
        binding.newLiveEndLayout.liveEndFollowBtn.setVisibility(View.GONE);
        if (countDownTimer != null)
            countDownTimer.cancel();
        realtimeChatAdapter.disableView();
    }

    @Override
    public void onLevelClick(RealtimeChatModel realtimeData) {
        if (!levelDialogFragment.isAdded()) {
            levelDialogFragment.setOnDialogButtonClickListener(realtimeData, this);
            levelDialogFragment.show(getChildFragmentManager(), "Level");
        }
    }

    @Override
    public void onChatUserItemClick(RealtimeChatModel realtimeChatModel, boolean type) {
        if (!type) {
            if (realtimeChatModel.getType().equals("1")) {
                if (model.getUser_id().equals(realtimeChatModel.getUser_id())) {
                    showProfileDialog(this, model);
                } else {
                    showProfilePopup(this, realtimeChatModel, 2);
                }
            } else {
                if (!liveUserProfileDialog.isAdded()) {
                    liveUserProfileDialog.setOnDialogButtonClickListener(realtimeChatModel, model, this);
                    liveUserProfileDialog.show(getChildFragmentManager(), "LiveProfile");
                }
            }
        } else {
            if (!reportDialogFragment.isAdded()) {
                reportDialogFragment.setonDialogButtonClickListener(this);
                reportDialogFragment.show(getChildFragmentManager(), "report");
            }
        }
    }

    @Override
    public void onPremiumCick(RealtimeChatModel realtimeChatModel) {
        showProfilePopup(this, realtimeChatModel, 0);
    }

    @Override
    public void onRemoveItem(int position) {
        if (premiumList.size() > 0)
            premiumList.clear();
    }

    @Override
    public void onClickedReport(String reason) {
        if (reportDialogFragment.isAdded()) {
            reportDialogFragment.dismiss();
        }
        // Every reason except "Other" shows a thank-you toast; the dialog is closed in both cases.
        if (!"Other".equalsIgnoreCase(reason))
            Toast.makeText(getActivity().getApplicationContext(), "Thank you for your report, we will deal with it as soon as possible", Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDestroy() {
        // Handler callbacks are removed at once and again inside the posted runnable, which runs
        // after onDestroy returns; that runnable detaches the member and premium listeners and the
        // chat and premium adapters.
        handlerVideoStart.removeCallbacksAndMessages(null);
        outGoingHandler.removeCallbacksAndMessages(null);
        new Handler().post(() -> {

            outGoingHandler.removeCallbacksAndMessages(null);
            if (databaseReferenceMember != null)
                databaseReferenceMember.removeEventListener(memberValueEventListener);

            if (premiumValueEventListener != null)
                chatDatabaseReference.removeEventListener(premiumValueEventListener);

            if (newPremiumValueEventListener != null)
                premiumDatabaseReference.removeEventListener(newPremiumValueEventListener);

            binding.chatRecycler.setAdapter(null);
            binding.premiumAnimationRecycler.setAdapter(null);
            premiumAnimationAdapter = null;
            realtimeChatAdapter = null;
        });

        // Observer removal and gift countdown cancelling happen before super.onDestroy.
        videoViewModel.getMutableCallEndData().removeObservers(this);
        if (dialog != null) {
            dialog.cancel();
            dialog.dismiss();
        }
        if (giftCountDownTimer != null)
            giftCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.clmainlivelayout:
            case R.id.singleLiveConstraint:
            case R.id.doubleTapImg:
            case R.id.chatRecycler:
            case R.id.single_live_video_layout:
            case R.id.meberlayout:
            case R.id.chatRecyclerConstraint:
            case R.id.bottomConstraint:
                Constants.isSettingsRedirect = false;
                Constants.isOpenPaymentActivity = false;
                if (binding.audiencelistLayout.audienceConstraint.getVisibility() == View.VISIBLE) {
                    binding.memberConstraint.setVisibility(View.VISIBLE);
                    binding.audiencelistLayout.audienceConstraint.setVisibility(View.GONE);
                } else {
                    inputMethodManager.hideSoftInputFromWindow(liveMessageEditLayout.getWindowToken(), 0);
                }
                break;
        }
        return false;
    }

    /**
     * Only user_type "0" sees the video call button and its icon; the change runs on the UI thread
     * because cancelCall and Zego room callbacks also call this.
     */
    private void checkUserType() {
        if (!prefsHelper.getPref("user_type").equals("0")) {
            getActivity().runOnUiThread(() -> {
                liveBottomButtonLayout.liveVideoCallBtn.setVisibility(View.GONE);
                liveBottomButtonLayout.liveVideoBtnImg.setVisibility(View.GONE);
            });
        } else {
            getActivity().runOnUiThread(() -> {
                liveBottomButtonLayout.liveVideoCallBtn.setVisibility(View.VISIBLE);
                liveBottomButtonLayout.liveVideoBtnImg.setVisibility(View.VISIBLE);
            });
        }
    }

    /**
     * Opens a new gift dialog only when GIFT_FLAG is "enable", then may lift the gift strip above
     * it. controlY is the chat height plus 50 dp; if that is below 450 dp and the strip is at or
     * below its rest Y, the new Y is 450 dp − controlY − y + 200. Example at 2 px/dp: chat 200 px
     * gives 300; with y 700 the result is 900 − 300 − 700 + 200 = 100. onGiftDismiss restores the
     * rest Y.
     */
    private void openGiftDialog() {
        if (Constants.GIFT_FLAG.equals("enable")) {
            giftDialogFragment = new GiftFragmentBottomDialog(this);
            // The gift dialog is told the viewer is a host whenever user_type is not "0".
            hostUser = !prefsHelper.getPref("user_type").equals("0");
            giftDialogFragment.setData(model, hostUser, true);
            giftDialogFragment.show(getChildFragmentManager(), "gift");
            int controlY = binding.chatRecycler.getLayoutParams().height + AutoSizeUtils.dp2px(com.blankj.utilcode.util.Utils.getApp(), 50);
            int maxControlY = AutoSizeUtils.dp2px(com.blankj.utilcode.util.Utils.getApp(), 450);
            float y = binding.giftControlLayout.getY();
            if (controlY < maxControlY && y >= giftControlY) {
                binding.giftControlLayout.setY(maxControlY - controlY - y + 200);
            }
        }

    }

    @Override
    public void onGiftsentSuccess(String giftName, String giftCount, String luckyCoin, GiftModel.Tab.CategoryItem sentGiftInfo) {
        // Builds the chat gift record from the viewer prefs, the sent item and the host model;
        // gift count, user ids and gift id must be numeric text for the parse calls.
        Gift gift = new Gift(Integer.parseInt(giftCount), prefsHelper.getPref("profile_picture"), prefsHelper.getPref("name"), Long.parseLong(prefsHelper.getPref("user_id")), Integer.parseInt(prefsHelper.getPref("user_type")), prefsHelper.getPref("level", "Lv0"), Long.parseLong(sentGiftInfo.getGift_id()), false, sentGiftInfo.getIcon(), 0, sentGiftInfo.getGift_name(), 2, 0, model.getProfile_image(), model.getName(), Long.parseLong(model.getUser_id()), "", sentGiftInfo.getIcon_type(), sentGiftInfo.getAnimation_file(), sentGiftInfo.getAnimation_type(), sentGiftInfo.getAnimation(), sentGiftInfo.getCoin());
        insertRealtimeChatFirebase(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"), LiveChatEnum.GIFT.getValue(), LiveChatEnum.GIFT.getValue(), isLive, Constants.PREMIUM_USER, gift);

        // A luckyCoin of null or "0" means no lucky win.
        if (luckyCoin != null && !luckyCoin.equals("0")) {
            luckyWinDialog.show(getActivity().getSupportFragmentManager(), "lucky");
            luckyWinDialog.setData(giftName, giftCount, luckyCoin);

            GlobalWinGiftEntity giftData = new GlobalWinGiftEntity(gift.getFromUserId(), gift.getFromName(), gift.getFromUserSex(), gift.getFromHead(), gift.getFromUserVlevel(), gift.getCount(), gift.getName(), "", gift.getIcon(), String.valueOf(gift.getGiftId()), gift.getToUserId(), gift.getToName(), Integer.parseInt(model.getUser_type()), gift.getToHeadUrl(), model.getLevel(), Long.parseLong(luckyCoin), gift.getToUserId(), String.valueOf(gift.getToUserId()), true, gift.getIcon_type(), model.getAge(), model.getLanguage(), model.getLocation(), model.getCall_rate(), true);
            long giftSpendCoin = gift.getCount() * Long.parseLong(gift.getGiftCoin());

            if (Long.parseLong(luckyCoin) > giftSpendCoin) {
                insertRealtimeLuckyCoinFirebase(giftData);
            }
        }
    }

    @Override
    public void onPlanDialog() {
        showLowCoinsDialog(diamondCoinsPlansListener, redeemListener, this);
    }

    @Override
    public void onGiftDismiss() {
        binding.giftControlLayout.setY(giftControlY);
    }

    @Override
    public void onReportClick() {
        if (!reportDialogFragment.isAdded()) {
            reportDialogFragment.setonDialogButtonClickListener(this);
            reportDialogFragment.show(getChildFragmentManager(), "Report");
        }
    }

    @Override
    public void onProfileClick(RealtimeChatModel item) {
        showProfilePopup(this, item, 0);
    }

    @Override
    public void onGlobalLayout() {
        giftControlY = binding.giftControlLayout.getY();
        binding.giftControlLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    /**
     * observeForever is not bound to the fragment lifecycle and runs for every insert result. Only
     * a successful insert on the caller side with a non-empty call log id writes the realtime call
     * record, timestamped as current UTC ms minus TIME_DIFFERENT, and then calls onAddListener on
     * the listener passed in.
     */
    public void getInsertCall(SetCallLogListener setCallLogListener) {
        liveViewModel.getMutableInsertCall().observeForever(insertCallModel -> {
            if (insertCallModel != null) {
                if (insertCallModel.isStatus()) {
                    callLogId = String.valueOf(insertCallModel.getCall_log_id());
                    String userid = prefsHelper.getPref("user_id");
                    String username = prefsHelper.getPref("name");
                    String userimage = prefsHelper.getPref("profile_picture");
                    String usericeccount = prefsHelper.getPref("diamond");
                    String userdevicetoken = prefsHelper.getPref("device_token");
                    String userusertype = prefsHelper.getPref("user_type");

                    String otheruserid = model.getUser_id();
                    String othername = model.getName();
                    String otherimage = model.getProfile_image();
                    String otherusertype = model.getUser_type();
                    String otherdevicetoken = model.getDevice_token();
                    String call_rate = model.getCall_rate();

                    if ((callLogId != null && !callLogId.equals("")) && from.equalsIgnoreCase("caller")) {
                        long timestamp = Utils.currentUTCms() - Constants.TIME_DIFFERENT;
                        insertRealTimeCallFirebase(callLogId, callService, timestamp, true, userid, username, userimage, usericeccount, userusertype, userdevicetoken, otheruserid, othername, otherimage, otherusertype, otherdevicetoken, channel, call_rate);
                        setCallLogListener.onAddListener();

                    }
                }
            } else {
                Log.e("Insert call", "getInsertCall");
            }
        });
    }

    @Override
    public void onLuckyGoSwitch(AllUserModeV1.UsersBean usersBean) {
        leavechannel(false);
        new Handler().postDelayed(() -> {
            updateView(getActivity(), usersBean, true, diamondCoinsPlansListener);
        }, 500);
    }

    @Override
    public void onFollowAPISuccess(boolean type) {
        if (type) {
            binding.addFollow.setVisibility(View.GONE);
            binding.newLiveEndLayout.liveEndFollowBtn.setVisibility(View.GONE);
            realtimeChatAdapter.disableView();
        }
    }

    @Override
    public void onFollowAPIFailure(String error) {

    }

    @Override
    public void onDismiss() {
        if (binding.liveFakeCallLayout.liveFakeCallLayout.getVisibility() == View.VISIBLE) {
            if (Integer.parseInt(prefsHelper.getPref("diamond")) <= 10) {
                hideFakeCall();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Adds the host follow card (itemType 1) to the chat on a tick whose remaining time is under
     * one second, since millisUntilFinished / 1000 is then 0; for example 850 ms gives 0. The
     * timer runs only while the host is not followed, and a follow cancels it.
     */
    public void followCountTime(AllUserModeV1.UsersBean model) {
        counterTime = Constants.FOLLOW_COUNTER;
        if (realtimeChatList != null) {
            countDownTimer = new CountDownTimer(Constants.FOLLOW_TIMMER, Constants.FOLLOW_INTERVAL) {
                public void onTick(long millisUntilFinished) {
                    counterTime--;

                    if (((millisUntilFinished / 1000)) == 0) {
                        RealtimeChatModel realtimeChat2 = new RealtimeChatModel();
                        realtimeChat2.setLevel(model.getLevel());
                        realtimeChat2.setAvailable_diamonds("0");
                        realtimeChat2.setAvailable_diamonds("0");
                        realtimeChat2.setItemType(1);
                        realtimeChat2.setUser_id(model.getUser_id());
                        realtimeChat2.setImage(model.getProfile_image());
                        realtimeChat2.setName(model.getName());
                        realtimeChat2.setUser_type(model.getUser_type());
                        realtimeChatList.add(realtimeChat2);
                        if (realtimeChatAdapter != null) {
                            realtimeChatAdapter.notifyDataSetChanged();
                        }
                    }
                }

                public void onFinish() {
                }
            }.start();
        }
    }

    /**
     * Builds a bottom sheet with the host image and name inviting a gift; tapping it closes the
     * sheet and opens the gift dialog. It is shown without a dim only when the activity is not
     * finishing and image is set, and a BadTokenException from a gone window is caught.
     */
    public void openGiftDialogAudience() {
        if (!activity.isFinishing()) {
            dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
            View view = activity.getLayoutInflater().inflate(R.layout.gift_lay, null);
            dialog.setContentView(view);
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.const_gift);
            CircleImageView imageView = view.findViewById(R.id.profile_img);
            AppCompatTextView textView = view.findViewById(R.id.tv_name);
            commonMethods.imageLoaderCircleImage(activity, imageView, image);
            textView.setText(name);
            constraintLayout.setOnClickListener(view1 -> {
                dialog.dismiss();
                openGiftDialog();
            });

            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            if (image != null) {
                try {
                    dialog.show();
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * giftCounter drops by one on each tick of the GIFT_TIMMER timer, and the invitation opens on
     * the tick that makes it exactly 0, for example the third tick when it starts at 3. updateView
     * resets the counter, and hideCounter stops the timer.
     */
    public void giftCountTime() {
        giftCountDownTimer = new CountDownTimer(Constants.GIFT_TIMMER, Constants.GIFT_INTERVAL) {
            public void onTick(long millisUntilFinished) {
                giftCounter--;
                if (giftCounter == 0) {
                    openGiftDialogAudience();
                }
            }

            public void onFinish() {
            }
        }.start();
    }

    @Override
    public void onKickOut(RealtimeChatModel model) {

    }
    @Override
    public void onPause() {
        // The gift dialog is closed whenever the fragment pauses.
        super.onPause();
        if (giftDialogFragment.isAdded())
            giftDialogFragment.dismiss();
    }
    @Override
    public void onRequestCall(RealtimeChatModel model) {

    }
}
