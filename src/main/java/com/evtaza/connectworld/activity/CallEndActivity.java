/*
 * Shows the summary screen after a one-to-one call ends or is missed, built from a
 * CallDetailsModel and extras in the launching Intent. onCreate runs init (binds views and reads
 * extras), then initUI (picks texts by host or viewer role and by free or paid service), then
 * setListeners, in that order because the later steps use the views and values init sets. A viewer
 * is routed to the other user's profile, while a host rejoins the Zego room and, on success,
 * relaunches the host live screen. Coin purchases pass through shared dialog instances held in
 * Utils: plan dialog, payment dialog, payment result callbacks, then an optional phone-number
 * dialog and a purchase-success dialog.
 */
package com.evtaza.connectworld.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.dialogfragment.DiamondDialogFragmentNew;
import com.evtaza.connectworld.dialogfragment.GetPhoneNoDialog;
import com.evtaza.connectworld.dialogfragment.PaymentDialogFragment;
import com.evtaza.connectworld.dialogfragment.PurchaseSuccessDialogFragment;
import com.evtaza.connectworld.listener.DiamondPurchaseListener;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.CallDetailsModel;
import com.evtaza.connectworld.model.DiamondPurchaseSuccessModel;
import com.evtaza.connectworld.model.DiamondsPlanModel;
import com.evtaza.connectworld.utils.CommonMethods;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.connectworld.zego.service.base.ZegoBaseActivity;
import com.evtaza.connectworld.zego.view.activity.ZegoHostLiveActivity;
import com.evtaza.connectworld.zego.view.listener.ZegoListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class CallEndActivity extends ZegoBaseActivity implements View.OnClickListener,
        DiamondDialogFragmentNew.DiamondCoinsPlansListener, DiamondPurchaseListener, ZegoListener,
        PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener, PaymentResultWithDataListener,
        GetPhoneNoDialog.OnCloseClickListener {
    /**
     * Used as the fragment tag for the scratch-card, phone-number and purchase-success dialogs
     * shown from this screen.
     */
    private static final String TAG = CallEndActivity.class.getSimpleName();
    private final boolean isCaller = false;
    /**
     * Replaced in init by the "isCallEnd" extra; false means a missed call, which hides the
     * duration and spent-coins rows.
     */
    private boolean isCallEnd = true;
    private CommonMethods commonMethods;
    private CircleImageView callEndProfileImg;
    private AppCompatTextView callEndName, callEndtxt;
    private AppCompatButton callEndProfileBtn;
    private TextView callEndTimeHour, callEndTimeMinutes, callEndTimeSeconds, callEndBalanceCoin, callEndSpentCoins;
    private LinearLayout callEndEndBtn, callEndtxtDuration;
    private CallDetailsModel callDetailsModel;
    private String callRate, duration, diamond, fromUserName, fromUserProfile,
            toUserId, toUserName, toUserProfile, toUserType, toUserDeviceToken, peerUserId;
    private int callDuration = 0;
    private CardView callEndPurchaseCoinBtn, callEndReasonConstraint;
    private boolean isDiamondEmpty;
    /**
     * Read from the Intent and passed unchanged to the host live screen in onJoinSuccess.
     */
    private String diamondSpent = null;
    private String balanceCoin;
    private final boolean scratchCardPurchase = false;

    /**
     * Set true in onStart and onResume and false in onPause and onDestroy, so it is true only
     * while the screen is visible; onOpenScratchCard checks it before showing its dialog.
     */
    private boolean isActivityStart = false;

    private String scratchSuccess, scratchSuccessMessage,
            totalCoinSpend;

    private boolean isHost;
    private String receivedGift;
    private boolean isCardRecieved;
    private String callService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_end);
        // The Zego SDK is initialised here, before init runs, so that joinZegoCloud further down
        // can be called for a host.
        setFirebaseEvent(prefsHelper.getPref("user_id"), "event_call_end_activity");
        application().initZEGOExpressSDK(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // If the activity is still in picture-in-picture mode, the app's launcher task is
            // brought to the front through moveLauncherTaskToFront.
            if (isInPictureInPictureMode()) {
                moveLauncherTaskToFront(this);
            }

        } else {
            if (isInPictureInPictureMode()) {
                moveLauncherTaskToFront(this);
            }
        }

        init();
        initUI();
        setListeners();
        // Only a host joins the Zego room, using its own stored user id and name; the result
        // arrives in onJoinSuccess or onJoinFailed.
        if (isHost) {
            joinZegoCloud(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"), this);
            getEndLive();
        }
    }

    private void init() {

        callEndProfileImg = findViewById(R.id.callEndProfileImg);
        callEndName = findViewById(R.id.callEndName);
        callEndProfileBtn = findViewById(R.id.callEndProfileBtn);

        callEndTimeHour = findViewById(R.id.callEndTimeHour);
        callEndTimeMinutes = findViewById(R.id.callEndTimeMinutes);
        callEndTimeSeconds = findViewById(R.id.callEndTimeSeconds);
        callEndSpentCoins = findViewById(R.id.callEndSpentCoins);

        callEndEndBtn = findViewById(R.id.callEndEndBtn);
        callEndReasonConstraint = findViewById(R.id.callEndReasonConstraint);

        callEndtxt = findViewById(R.id.callEndtxt);
        callEndtxtDuration = findViewById(R.id.callEndtxtDuration);
        callEndBalanceCoin = findViewById(R.id.callEndBalanceCoin);
        callEndPurchaseCoinBtn = findViewById(R.id.callEndPurchaseCoinBtn);

        commonMethods = new CommonMethods();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(CallEndActivity.this, R.color.colorPrimary));
        }

        Intent intent = getIntent();
        // Precondition: the Intent must carry a "model" parcelable and a "duration" string.
        // call_rate and duration must parse as integers, because they are parsed below with no try
        // block.
        callDetailsModel = intent.getParcelableExtra("model");
        fromUserName = callDetailsModel.getFrom_user_name();
        fromUserProfile = callDetailsModel.getFrom_user_profile();
        toUserId = callDetailsModel.getTo_user_id();
        toUserName = callDetailsModel.getTo_user_name();
        toUserProfile = callDetailsModel.getTo_user_profile();
        toUserType = callDetailsModel.getTo_user_type();
        toUserDeviceToken = callDetailsModel.getTo_user_device_token();
        duration = intent.getStringExtra("duration");
        callRate = callDetailsModel.getCall_rate();
        diamondSpent = intent.getStringExtra("diamondSpent");
        isDiamondEmpty = intent.getBooleanExtra("isDiamondEmpty", false);
        isCallEnd = intent.getBooleanExtra("isCallEnd", true);
        totalCoinSpend = intent.getStringExtra("totalCoinSpend");
        // The balance is read from preferences once, when the screen opens;
        // onDiamondPurchaseSuccess later replaces the shown text with the server's total.
        balanceCoin = prefsHelper.getPref("diamond");

        isHost = intent.getBooleanExtra("isHost", false);
        receivedGift = intent.getStringExtra("receivedGift");
        isCardRecieved = intent.getBooleanExtra("isCardRecieved", false);
        callService = callDetailsModel.getCall_service();


        // Both branches keep the headline visible and change only its text and the duration and
        // spent-coins rows.
        if (isCallEnd) {
            callEndtxt.setVisibility(View.VISIBLE);
            callEndtxtDuration.setVisibility(View.VISIBLE);
            callEndSpentCoins.setVisibility(View.VISIBLE);
            callEndtxt.setText("Call Ended");
        } else {
            callEndtxt.setVisibility(View.VISIBLE);
            callEndtxtDuration.setVisibility(View.GONE);
            callEndSpentCoins.setVisibility(View.GONE);
            callEndtxt.setText("Call Missed");

        }
        callDuration = Integer.parseInt(duration);

        // Cost is the rate multiplied by the seconds. For example, rate "10" and duration "65"
        // give "650".
        diamond = String.valueOf(Integer.parseInt(callRate) * Integer.parseInt(duration));
        peerUserId = prefsHelper.getPref("peer_id");
    }

    private void initUI() {
        // A host sees the caller's name and picture and has no profile or end buttons. A viewer
        // sees the callee's details and the buttons.
        if (isHost) {
            callEndProfileBtn.setVisibility(View.GONE);
            callEndEndBtn.setVisibility(View.GONE);
            callEndName.setText(fromUserName);
            commonMethods.imageLoaderCircleImage(CallEndActivity.this, callEndProfileImg, fromUserProfile);

            // Free calls are counted in cards. A host earns one only when the "isCardRecieved"
            // extra is true. Paid calls show totalCoinSpend as diamonds received, which requires
            // it to parse as an integer.
            if (callService.equals("free")) {
                if (isCardRecieved) {
                    callEndSpentCoins.setText("Received 1 Card");
                } else {
                    callEndSpentCoins.setText("Not Received Card,Because you not finished 1 min duration");
                }

            } else {
                callEndSpentCoins.setText("Received " + Integer.parseInt(totalCoinSpend) + " Diamonds");
            }

        } else {
            // Viewer branch: the deduction text mirrors the host's, and the balance row and the
            // low-diamond reason card are shown only here.
            callEndName.setText(toUserName);
            commonMethods.imageLoaderCircleImage(CallEndActivity.this, callEndProfileImg, toUserProfile);
            if (callService.equals("free")) {
                callEndSpentCoins.setText("Deducted 1 Card");
            } else {
                callEndSpentCoins.setText("Deducted " + Integer.parseInt(totalCoinSpend) + " Diamonds");
            }
            callEndBalanceCoin.setText("Total Coins : " + balanceCoin);
            // The reason card appears only when the call ended because the viewer's diamonds ran
            // out.
            if (isDiamondEmpty)
                callEndReasonConstraint.setVisibility(View.VISIBLE);
        }


        // Splits the total seconds into hours, minutes and seconds. For example, 3725 gives value
        // 62 minutes, so hours is 1, minutes is 62 % 60 = 2 and seconds is 5. Hours are not
        // wrapped, so very long calls show values above 23.
        try {
            int value = Integer.parseInt(duration) / 60;
            int timeHour = value / 60;
            int timeSecond = Integer.parseInt(duration) % 60;

            callEndTimeHour.setText(String.valueOf(timeHour));
            callEndTimeMinutes.setText(String.valueOf(value % 60));
            callEndTimeSeconds.setText(String.valueOf(timeSecond));

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    private void setListeners() {
        callEndProfileBtn.setOnClickListener(this);
        callEndEndBtn.setOnClickListener(this);
        callEndPurchaseCoinBtn.setOnClickListener(this);
    }

    /**
     * Builds a UsersBean from the callee's fields in the call details, using "-" and "" for fields
     * the call details do not hold. It opens NewUiProfileActivity marked as coming from a call,
     * then finishes so this screen is not returned to.
     */
    public void openProfilePage() {
        AllUserModeV1.UsersBean usersBean = new AllUserModeV1.UsersBean(callDetailsModel.getTo_user_id(),
                callDetailsModel.getTo_user_name(), callDetailsModel.getTo_user_profile(),
                "-", "", callDetailsModel.getTo_user_device_token(),
                callDetailsModel.getCall_rate(), "-", "", callDetailsModel.getTo_user_type(), "");
        Intent intent = new Intent(CallEndActivity.this, NewUiProfileActivity.class);
        intent.putExtra("user_id", callDetailsModel.getTo_user_id());
        intent.putExtra("model", usersBean);
        intent.putExtra("intent_way_from", "call");
        startActivity(intent);
        finish();
    }


    @Override
    public void onClick(View v) {
        // The end button and the profile button do the same thing. The purchase button shows the
        // shared plan dialog only when it is not already added, because showing an added
        // DialogFragment again throws. The listener is set first so that the choice reaches
        // onPlanSelect.
        switch (v.getId()) {

            case R.id.callEndEndBtn:
            case R.id.callEndProfileBtn:
                openProfilePage();
                break;
            case R.id.callEndPurchaseCoinBtn:
                if (!Utils.diamondDialogFragmentNew.isAdded()) {
                    Utils.diamondDialogFragmentNew.setonDialogButtonClickListener(this);
                    Utils.diamondDialogFragmentNew.show(getSupportFragmentManager(), "Low Coin");
                }
                break;

        }
    }

    @Override
    public void onPlanSelect(DiamondsPlanModel.planBean planDetails) {
        if (!Utils.paymentDialogFragment.isAdded()) {
            Utils.paymentDialogFragment.setPaymentDetails(planDetails, this, false);
            Utils.paymentDialogFragment.show(getSupportFragmentManager(), PaymentDialogFragment.TAG);

            Utils.eventTracking("Pce", prefsHelper);
        }
    }

    @Override
    public void onOpenScratchCard() {
        // The dialog is skipped while the activity is paused, because committing a DialogFragment
        // after the state has been saved throws IllegalStateException.
        if (!Utils.scratchDialogFragment.isAdded() && isActivityStart) {
            Utils.scratchDialogFragment.setPurchaseListener(this);
            Utils.scratchDialogFragment.show(getSupportFragmentManager(), TAG);
        }
    }


    @Override
    public void onDiamondPurchaseSuccess(DiamondPurchaseSuccessModel dataBean, boolean isScratched) {
        callEndBalanceCoin.setText("" + dataBean.getUser_detail().getTotal_diamond());
        if (isScratched) {
            prefsHelper.savePref("scratch_card_user", false);
            utils.scratchCardPaymentSuccessDialog(this, false);
            if (Utils.scratchDialogFragment.isAdded()) {
                Utils.scratchDialogFragment.dismiss();
            }
        } else {
            if (!Utils.getPhoneNoDialog.isAdded() && !prefsHelper.getPref("purchase_mobile_number_get", false)) {
                Utils.getPhoneNoDialog.show(getSupportFragmentManager(), TAG);
                // When the phone-number dialog closes, its callback is onClickListener, which then
                // shows the purchase-success dialog.
                Utils.getPhoneNoDialog.setOnDialogButtonClickListener(this);
            } else {
                onClickListener();
            }

            if (Utils.diamondDialogFragmentNew.isAdded())
                Utils.diamondDialogFragmentNew.dismiss();

        }
        hideProgress();
    }

    @Override
    public void onDiamondPurchaseFailed() {
        if (!Utils.supportDialog.isAdded()) {
            Utils.supportDialog.show(getSupportFragmentManager(), "contact_admin");
        }
    }

    @Override
    public void onJoinSuccess() {
        moveLauncherTaskToFront(this);
        Intent intent = new Intent(CallEndActivity.this, ZegoHostLiveActivity.class);
        intent.putExtra("name", fromUserName);
        intent.putExtra("image", fromUserProfile);
        intent.putExtra("duration", String.valueOf(duration));
        intent.putExtra("intent_from", "restart");
        intent.putExtra("diamondSpent", diamondSpent);
        intent.putExtra("receivedGift", receivedGift);
        intent.putExtra("callservice", callService);
        intent.putExtra("isCardRecieved", isCardRecieved);
        intent.putExtra("totalCoinSpend", totalCoinSpend);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        moveTaskToBack(true);

        startActivity(intent);
        finish();
    }

    @Override
    public void onJoinFailed() {
        liveViewModel.endLive(this, callDetailsModel.getTo_user_id(), callDetailsModel.getTo_user_type(), Utils.getDuration(Constants.previousLiveDuration), Constants.previousLiveDuration, Constants.LIVE_ID);
    }

    @Override
    public void onBackPressed() {
        openProfilePage();
    }

    /**
     * On Lollipop and later, it scans this app's own tasks and moves the first one whose base
     * intent has CATEGORY_LAUNCHER to the front, then stops. On older releases it moves every
     * running task whose base activity name contains the package name, with no break, so the last
     * match ends up on top.
     */
    public static void moveLauncherTaskToFront(Context context) {

        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (ActivityManager.AppTask task : am.getAppTasks()) {
                final Set<String> categories = task.getTaskInfo().baseIntent.getCategories();

                if (categories != null && categories.contains(Intent.CATEGORY_LAUNCHER)) {
                    task.moveToFront();
                    return;
                }
            }

        } else {
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(Integer.MAX_VALUE);
            for (int i = 0; i < tasks.size(); i++) {
                Log.d("Executed app", "Application executed : " + tasks.get(i).baseActivity.toShortString() + "\t\t ID: " + tasks.get(i).id + "");
                if (tasks.get(i).baseActivity.toShortString().indexOf(context.getPackageName()) > -1) {
                    am.moveTaskToFront(tasks.get(i).id, ActivityManager.MOVE_TASK_WITH_HOME);
                }
            }
        }

    }

    @Override
    public void onDismissSuccessDialog() {
        if (Utils.paymentDialogFragment.isAdded()) {
            Utils.paymentDialogFragment.dismiss();
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {
        if (Constants.scratchCard_RazorPay_OrderID.equals(paymentData.getOrderId())) {
            Utils.scratchDialogFragment.onPaymentSuccess(razorpayPaymentId, paymentData);
        } else {
            Utils.paymentDialogFragment.onPaymentSuccess(razorpayPaymentId, paymentData);
        }
    }

    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        try {
            JSONObject obj = new JSONObject(response);
            Toast.makeText(this, "" + obj.getJSONObject("error").getString("reason"), Toast.LENGTH_LONG).show();
            if (Utils.paymentDialogFragment.isAdded()) {
                Utils.paymentDialogFragment.onPaymentError(code, response);
            }
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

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
    public void onStart() {
        super.onStart();
        isActivityStart = true;
        // Logs the "ce" tracking event each time the screen becomes started, not only on first
        // creation.
        Utils.eventTracking("ce", prefsHelper);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityStart = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityStart = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActivityStart = false;
    }
}
