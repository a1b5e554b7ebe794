/*
 * Runs the caller's side of an outgoing video call. It shows the callee from the "model" extra and
 * asks the view model to start a call record. When the log id comes back, it writes a realtime
 * Firebase entry and listens on it for the callee's answer. A looping ring tone starts after the
 * cancel button's zoom animation, and a one-second timer counts outTimer up to CALL_CUT_TIMING,
 * when the call ends as missed. A "call_accept" change joins the Zego room once the call rate is
 * known, and a successful join hands callDetailsModel to ZegoOnGoingActivity; cancel and back both
 * go through an exit dialog.
 */
package com.evtaza.connectworld.zego.view.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.databinding.ActivityZegoOutGoingBinding;
import com.evtaza.connectworld.listener.BackEventListener;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.connectworld.zego.service.base.ZegoBaseActivity;
import com.evtaza.connectworld.zego.view.listener.ZegoListener;

import java.util.Timer;
import java.util.TimerTask;

public class ZegoOutGoingActivity extends ZegoBaseActivity implements View.OnClickListener, ZegoListener, BackEventListener {

    private static final String TAG = "ZegoOutGoingActivity";
    private ActivityZegoOutGoingBinding binding;
    private MediaPlayer mediaPlayer;
    /**
     * Callee record from the "model" extra; getInsertCall's observer reaches it as this.model
     * because its lambda parameter has the same name.
     */
    private AllUserModeV1.UsersBean model;
    /**
     * callRate stays null until the getCallRate observer fills it, and callLogId stays null until
     * the call-start result arrives; cancelCall sends callLogId as it is at that moment.
     */
    private String toUserId, fromUserId, callRate, callService, callLogId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityZegoOutGoingBinding.inflate(getLayoutInflater());
        hideStatusBar(false);
        setContentView(binding.getRoot());
        // Order matters: init sets databaseReference, intentData fills the ids that insertCallInDb
        // sends, and callConnect builds callLogChildEventListener before getViewModelData's
        // observer registers it.
        init();
        setListener();
        intentData();
        outGoingMethods();
        callConnect();
        getViewModelData();
    }

    private void init() {
        databaseReference = commonMethods.firebaseDatabaseReference(Constants.FIGURE_CALL_V4, "calllog_detail_v4");
    }

    private void setListener() {
        binding.outGoingImgCancel.setOnClickListener(this);
    }

    private void intentData() {
        // getParcelableExtra returns null when the extra is absent, and the next line then throws,
        // so callers must pass "model".
        model = getIntent().getParcelableExtra("model");
        name = model.getName();
        toUserId = model.getUser_id();
        deviceToken = model.getDevice_token();
        image = model.getProfile_image();
        // hostuid is the callee's id; it names the Firebase branch that the answer listener
        // watches.
        hostuid = model.getUser_id();
        callService = model.getCall_service();
        channel = getIntent().getStringExtra("channel");
        // The caller's own id comes from stored preferences, not from the intent.
        fromUserId = prefsHelper.getPref("user_id");

        initUI();
    }

    private void initUI() {
        commonMethods.imageLoaderView(this, binding.outGoingImgProfile, model.getProfile_image());
        commonMethods.imageLoaderView(this, binding.outGoingBackImg, model.getProfile_image());
        binding.outGoingTxtCallerName.setText("" + model.getName());
        binding.outGoingTxtCallRate.setText(getString(R.string.video_call_per_min, model.getCall_rate()));
        binding.outGoingTxtCallStatus.setText(getString(R.string.calling));
    }

    private void getViewModelData() {
        getInsertCall();
        getCallRate();
    }

    private void outGoingMethods() {
        cancelVideoCallAnimation();
        insertCallInDb();
        startOutGoingTimer();
    }

    private void cancelVideoCallAnimation() {
        Animation aniZoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        // The ring tone doesn't play at once: the zoom-in starts after a 600 ms offset, and
        // onAnimationEnd starts the tone.
        aniZoomIn.setStartOffset(600);
        binding.outGoingViewVideoCallCancel.startAnimation(aniZoomIn);
        aniZoomIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startStopOutGoingCall(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void insertCallInDb() {
        // Caller fields come from preferences and callee fields from model; the start time is the
        // current epoch time in milliseconds as a string. The result comes back through
        // getMutableCallsModel.
        videoViewModel.callStart(fromUserId, toUserId, prefsHelper.getPref("user_type"), model.getUser_type(), "8", deviceToken, prefsHelper.getPref("name"), name, image, prefsHelper.getPref("profile_picture"), callService, channel, String.valueOf(System.currentTimeMillis()));
    }

    private void startStopOutGoingCall(boolean isStart) {
        if (isStart) {
            // The player is made lazily and set to null on stop, so a start after a stop builds a
            // fresh one.
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(this, R.raw.outgoing);
            }
            mediaPlayer.start();
            // Looping is set after start; the tone repeats until the stop branch runs.
            mediaPlayer.setLooping(true);
        } else {
            if (mediaPlayer != null) {
                // If stop or release throws, the trace is printed and mediaPlayer keeps its old
                // reference.
                try {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void startOutGoingTimer() {
        outGoingTimer = new Timer();
        initializeOutGoingTimerTask();
        // The first run comes after one second, then one run each second; each run counts as one
        // tick of outTimer.
        outGoingTimer.schedule(outGoingTimerTask, 1000, 1000);
    }

    public void initializeOutGoingTimerTask() {
        outGoingTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Timer runs tasks on its own background thread, so the count and any cancel are
                // posted to outGoingHandler and run on that handler's thread. For example, with
                // CALL_CUT_TIMING of 30, the 30th tick, about 30 s after start, ends the call as
                // missed.
                outGoingHandler.post(() -> {
                    outTimer++;
                    if (outTimer == CALL_CUT_TIMING) {
                        cancelCall(true);
                        // Clearing the handler drops any outGoingRunnable posts queued by earlier
                        // ticks.
                        outGoingHandler.removeCallbacksAndMessages(null);
                    } else {
                        outGoingHandler.postDelayed(outGoingRunnable, 1000);
                    }
                });
            }
        };
    }

    public void stopOutGoingTimer() {
        if (outGoingTimer != null) {
            outGoingTimer.cancel();
            // Nulling makes a second call, as from cancelCall and then onDestroy, do nothing.
            outGoingTimer = null;
        }
    }

    /**
     * isTimeout true means timeout and is written as "call_missed". false means the user confirmed
     * exit and is written as "call_decline". Both paths stop the ring tone and timer and close the
     * screen.
     */
    private void cancelCall(boolean isTimeout) {
        Constants.isReceivedFakeCall = true;
        // The missed-call update is sent on both paths, before the realtime status is written.
        videoViewModel.updateMissedCall(callLogId, prefsHelper.getPref("user_id"), prefsHelper.getPref("user_type"));
        startStopOutGoingCall(false);
        stopOutGoingTimer();
        if (!isTimeout) {
            // The status goes to the callee's branch under the key held by callDetailsModel.
            updateRealTimeCallStatus("call_decline", toUserId, callDetailsModel.getCall_log_key());
            finish();
        } else {
            updateRealTimeCallStatus("call_missed", toUserId, callDetailsModel.getCall_log_key());
            finish();
        }
    }

    @Override
    public void onJoinSuccess() {
        // Tone and timer stop first so that neither outlives the hand-off.
        startStopOutGoingCall(false);
        stopOutGoingTimer();
        Intent intent = new Intent(this, ZegoOnGoingActivity.class);
        intent.putExtra("model", callDetailsModel);
        // NEW_TASK with CLEAR_TASK clears the current task, so back from the ongoing screen
        // doesn't return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void getInsertCall() {
        videoViewModel.getMutableCallsModel().observe(this, model -> {
            if (model != null) {
                // Inside this lambda, model is the call-start result; the callee record is
                // this.model.
                callLogId = String.valueOf(model.getCall_log_id());
                //my detail
                String fromUserId = prefsHelper.getPref("user_id");
                String fromName = prefsHelper.getPref("name");
                String fromImage = prefsHelper.getPref("profile_picture");
                String fromDiamond = prefsHelper.getPref("diamond");
                String fromDeviceToken = prefsHelper.getPref("device_token");
                String fromType = prefsHelper.getPref("user_type");
                //user detail
                String touid = this.model.getUser_id();
                String toname = this.model.getName();
                String toimage = this.model.getProfile_image();
                String toType = this.model.getUser_type();
                String toDeviceToken = this.model.getDevice_token();
                String callRate = this.model.getCall_rate();
                //common detail
                // Without a log id there is no realtime entry to write, so the screen closes.
                if (callLogId == null || callLogId.equals("")) {
                    finish();
                } else {
                    // callTime is the current UTC time in milliseconds minus the
                    // Constants.TIME_DIFFERENT offset.
                    long callTime = Utils.currentUTCms() - Constants.TIME_DIFFERENT;
                    // The realtime entry is written before the answer listener is attached to it.
                    insertRealTimeCallFirebase(callLogId, callService, callTime, true, fromUserId, fromName, fromImage, fromDiamond, fromType, fromDeviceToken, touid, toname, toimage, toType, toDeviceToken, channel, callRate);
                    addCallLogChildListener(callLogChildEventListener);
                    binding.outGoingTxtCallStatus.setText(getString(R.string.ringing));
                }
            } else {
                finish();
            }
        });
    }

    private void callConnect() {
        callLogChildEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                // Any changed child under the call-log entry is read as a status: "call_accept"
                // connects, "call_decline" closes, and other values are ignored.
                if (snapshot.getValue().equals("call_accept")) {
                    call_connected = "connected";
                    // If the rate is already known, joining goes ahead; otherwise the rate is
                    // requested, and the getCallRate observer joins when it arrives.
                    if (callRate != null && !callRate.equals("")) {
                        joinZegoCloud(channel, prefsHelper.getPref("name"), ZegoOutGoingActivity.this);
                    } else {
                        videoViewModel.getCallRate(toUserId,model.getUser_type());
                    }
                } else if (snapshot.getValue().equals("call_decline")) {
                    // A decline from the callee closes the screen, and onDestroy then stops tone
                    // and timer.
                    finish();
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

    private void addCallLogChildListener(ChildEventListener childEventListener) {
        // The path is the callee id and then the call_log_key stored in preferences; add and
        // remove build the same path so that the same listener is detached.
        databaseReference.child(hostuid).child(prefsHelper.getPref("call_log_key")).addChildEventListener(childEventListener);
    }

    private void removeCallLogChildListener(ChildEventListener childEventListener) {
        databaseReference.child(hostuid).child(prefsHelper.getPref("call_log_key")).removeEventListener(childEventListener);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.outGoingImgCancel) {
            // A tap within the first five ticks, about five seconds, adds to
            // Constants.MANUAL_COUNT even if the dialog is then dismissed.
            if (outTimer <= 5) {
                Constants.MANUAL_COUNT++;
            }
            // Nothing ends here; confirmation arrives through BackEventconfirm.
            showExitDialog(false, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ring tone and timer stop, and pending handler posts are dropped so that timer
        // callbacks don't run after the screen is gone.
        startStopOutGoingCall(false);
        stopOutGoingTimer();
        outGoingHandler.removeCallbacksAndMessages(null);
        // Detaching the listener stops a late status change from calling finish or joinZegoCloud
        // on a destroyed activity.
        removeCallLogChildListener(callLogChildEventListener);
        videoViewModel.getMutableCallsModel().removeObservers(this);
        videoViewModel.getMutableCallRateModel().removeObservers(this);
    }

    @Override
    public void BackEventconfirm() {
        cancelCall(false);
    }

    @Override
    public void onBackPressed() {
        // Back doesn't call super, so it never closes the screen directly; it shows the same
        // dialog as the cancel button.
        showExitDialog(false, this);
    }

    private void getCallRate() {
        videoViewModel.getMutableCallRateModel().observe(this, callRateModel -> {
            if (callRateModel != null) {
                // The observer acts only on non-null results and joins each time a rate arrives;
                // here the rate is requested only from the "call_accept" branch.
                callRate = callRateModel.getUser_detail().getCall_rate();
                joinZegoCloud(channel, prefsHelper.getPref("name"), ZegoOutGoingActivity.this);
            }
        });
    }

    @Override
    public void onJoinFailed() {

    }

}
