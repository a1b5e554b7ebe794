package com.evtaza.connectworld.live;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.databinding.HostLiveBottomButtonLayoutBinding;
import com.evtaza.connectworld.databinding.LiveBottomButtonLayoutBinding;
import com.evtaza.connectworld.roomdb.dao.UserDao;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.connectworld.utils.WaveLoadingView;
import com.evtaza.connectworld.utils.fonticon.FontIconView;

/**
 * Button bar at the bottom of a live or a call. Role 1 (a viewer in a live) gets the viewer bar:
 * gift, video call and end-call buttons; role 2 (the host of a live, or either side of a call)
 * gets the host bar: gift, beauty, coins, chat list, and in a call the reward gauge. setRole comes
 * before init, which inflates the bar once; the screen sets click listeners on the public views
 * and handles them by id. The message hint and the settings button go to the listener.
 */
public class LiveBottomButtonLayout extends FrameLayout implements View.OnClickListener {

    private static final int ROLE_HOST = 2;

    // Viewer bar (role 1).
    public View mVideocallBtn;
    public View mVideocallEndBtn;
    public View mFun2;
    public View liveVideoCallBtn;
    public ImageView liveVideoBtnImg;
    public View liveEndImg;

    // Host bar (role 2).
    public View hostgiftiv;
    public View hostCoiniv;
    public View liveEndiv;
    public View onLiveChat;
    public View rewardConstraint;
    public FontIconView hostbeautyfv;
    public WaveLoadingView waveLoadingView;

    private int role = 1;
    private int inflatedRole;
    private boolean videoCall;
    private boolean freeService;
    private View messageHint;
    private View settingButton;
    private LiveBottomButtonListener listener;

    public LiveBottomButtonLayout(Context context) {
        super(context);
    }

    public LiveBottomButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveBottomButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * Inflates the bar for the role; called again with the same role it keeps the views (and the
     * click listeners set on them).
     */
    public void init(Context context) {
        if (inflatedRole != role) {
            removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(context);
            if (role == ROLE_HOST) {
                HostLiveBottomButtonLayoutBinding binding = HostLiveBottomButtonLayoutBinding.inflate(inflater, this, true);
                hostgiftiv = binding.liveBottomBtnGift;
                hostCoiniv = binding.onGoingCoinBtn;
                liveEndiv = binding.liveEndImg;
                onLiveChat = binding.onLiveChat;
                rewardConstraint = binding.rewardConstraint;
                hostbeautyfv = binding.liveBottomBtnBeauty;
                waveLoadingView = binding.waveLoadingView;
                messageHint = binding.liveBottomMessageInputHint;
                settingButton = binding.settingLinear;
                settingButton.setOnClickListener(this);
            } else {
                LiveBottomButtonLayoutBinding binding = LiveBottomButtonLayoutBinding.inflate(inflater, this, true);
                mVideocallBtn = binding.liveBottomBtnCall;
                mVideocallEndBtn = binding.liveBottomBtnEndcall;
                mFun2 = binding.liveBottomBtnFun2;
                liveVideoCallBtn = binding.liveVideoCallBtn;
                liveVideoBtnImg = binding.liveVideoBtnImg;
                liveEndImg = binding.liveEndImg;
                messageHint = binding.liveBottomMessageInputHint;
            }
            messageHint.setOnClickListener(this);
            inflatedRole = role;
        }
        applyCallState();
    }

    public void setLiveBottomButtonListener(LiveBottomButtonListener listener) {
        this.listener = listener;
    }

    /**
     * True inside a video call: the viewer bar swaps its call button for the end-call button; the
     * host bar shows the reward gauge instead of the coin and chat-list buttons.
     */
    public void setVideoCall(boolean videoCall) {
        this.videoCall = videoCall;
        applyCallState();
    }

    /**
     * A free call (paid with a card) earns no reward, so the reward gauge is hidden.
     */
    public void setService(boolean isFree) {
        freeService = isFree;
        applyCallState();
    }

    /**
     * Shows on the video call button what a call with this host costs: a card when the call is
     * free and the user has a card or can collect today's shared card, otherwise diamonds.
     */
    public void setVideoCondition(int callRate, PrefsHelper prefsHelper, Activity activity, UserDao dao) {
        if (liveVideoBtnImg == null) {
            return;
        }
        int cards;
        try {
            cards = Integer.parseInt(prefsHelper.getPref("cards"));
        } catch (NumberFormatException e) {
            cards = 0;
        }
        if (callRate > 0 || cards > 0) {
            liveVideoBtnImg.setImageResource(callRate > 0 ? R.drawable.ic_diamond : R.drawable.ic_profile_card);
            return;
        }
        // Room may not be queried on the main thread.
        AsyncTask.execute(() -> {
            boolean shareCard = dao.getIsEnable(Utils.getTodayDate());
            activity.runOnUiThread(() -> liveVideoBtnImg.setImageResource(shareCard ? R.drawable.ic_profile_card : R.drawable.ic_diamond));
        });
    }

    private void applyCallState() {
        if (inflatedRole == ROLE_HOST) {
            rewardConstraint.setVisibility(videoCall && !freeService ? VISIBLE : GONE);
            hostCoiniv.setVisibility(videoCall ? GONE : VISIBLE);
            onLiveChat.setVisibility(videoCall ? GONE : VISIBLE);
        } else if (inflatedRole != 0) {
            mVideocallBtn.setVisibility(videoCall ? GONE : VISIBLE);
            mVideocallEndBtn.setVisibility(videoCall ? VISIBLE : GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == messageHint) {
            listener.onLiveBottomLayoutShowMessageEditor();
        } else if (v == settingButton) {
            listener.onLiveBottomLayoutSettingClicked();
        }
    }

    public interface LiveBottomButtonListener {
        void onLiveBottomLayoutShowMessageEditor();

        void onLiveBottomLayoutSettingClicked();
    }
}
