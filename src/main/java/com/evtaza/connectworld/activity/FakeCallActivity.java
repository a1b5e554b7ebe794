/*
 * Stages a simulated outgoing call to the user passed in the "model" extra, then leads into the
 * diamond purchase flow. After a zoom-in animation on the cancel view ends, a looping outgoing
 * tone plays; a 3000 ms delayed task stops the tone and opens the shared low-coins diamond dialog.
 * Choosing a plan opens the payment dialog, and Razorpay results are routed by order ID to either
 * the scratch-card or the payment dialog. A successful purchase may ask for a phone number and
 * then shows the purchase-success dialog, whose dismissal posts "Profile_Updated" and closes the
 * screen. All dialogs are shared static instances in Utils, so each show is guarded with isAdded.
 */
package com.evtaza.connectworld.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.base.BaseCallActivity;
import com.evtaza.connectworld.dialogfragment.DiamondDialogFragmentNew;
import com.evtaza.connectworld.dialogfragment.GetPhoneNoDialog;
import com.evtaza.connectworld.dialogfragment.PaymentDialogFragment;
import com.evtaza.connectworld.dialogfragment.PurchaseSuccessDialogFragment;
import com.evtaza.connectworld.listener.DiamondPurchaseListener;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.DiamondPurchaseSuccessModel;
import com.evtaza.connectworld.model.DiamondsPlanModel;
import com.evtaza.connectworld.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FakeCallActivity extends BaseCallActivity implements View.OnClickListener,
        PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener,
        DiamondDialogFragmentNew.DiamondCoinsPlansListener,
        DiamondPurchaseListener,
        PaymentResultWithDataListener,
        GetPhoneNoDialog.OnCloseClickListener {

    public static final String TAG = "FakeCallActivity";

    private MediaPlayer mediaPlayer;
    private CircleImageView fakeCallImgProfile;
    private TextView fakeCallTxtCallerName;
    private TextView fakeCallTxtCallStatus;
    private TextView fakeCallTxtCall_rate;
    private LinearLayout fakeCallViewVideoCallCancel;
    private ImageView fakeCallImgCancel;
    /**
     * Milliseconds between onCreate and the point where the tone stops and the low-coins dialog
     * appears.
     */
    private static final int DELAY = 3000;
    private LinearLayout fakeCallBottomView;
    private AllUserModeV1.UsersBean model;
    private final boolean scratchCardPurchase = false;
    private Context context;
    private ImageView fakeCallBackImg;
    private String scratchSuccess;
    private String scratchSuccessMessage;
    /**
     * Set true in onStart and onResume and false in onPause and onDestroy; onOpenScratchCard shows
     * the scratch card only while it is true.
     */
    private boolean isActivityStart = false;

    @Override
    public void onStart() {
        super.onStart();
        isActivityStart = true;
        Utils.eventTracking("fc", prefsHelper);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_call);
        setFirebaseEvent(prefsHelper.getPref("user_id"), "event_fake_call_activity");
        init();
        initUI();
        setListener();
        cancelVideoCallAnimation();

        // Handler() binds to the looper of the thread running onCreate, which is the main thread.
        // The tone is always stopped, but the dialog is skipped if the activity is already
        // finishing, for example after the user tapped cancel within the 3 seconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startStopOutGoingCall(false);
                if (!isFinishing()) {
                    showLowCoinsDialog();
                }
            }
        }, DELAY);

    }

    private void init() {
        context = this;
        fakeCallImgProfile = findViewById(R.id.fakeCallImgProfile);
        fakeCallTxtCallerName = findViewById(R.id.fakeCallTxtCallerName);
        fakeCallTxtCallStatus = findViewById(R.id.fakeCallTxtCallStatus);
        fakeCallTxtCall_rate = findViewById(R.id.fakeCallTxtCall_rate);
        fakeCallViewVideoCallCancel = findViewById(R.id.fakeCallViewVideoCallCancel);
        fakeCallBottomView = findViewById(R.id.fakeCallBottomView);
        fakeCallImgCancel = findViewById(R.id.fakeCallImgCancel);
        fakeCallBackImg = findViewById(R.id.fakeCallBackImg);
        // May be null; initUI then leaves the caller views at their layout defaults.
        model = getIntent().getParcelableExtra("model");
    }

    private void initUI() {
        if (model != null) {
            // Concatenating with "" turns a null name into the text "null" rather than passing
            // null to setText.
            fakeCallTxtCallerName.setText(model.getName() + "");
            fakeCallTxtCallStatus.setText("Connecting...");
            commonMethods.imageLoaderView(this, fakeCallImgProfile, model.getProfile_image());
            commonMethods.imageLoaderView(this, fakeCallBackImg, model.getProfile_image());
        }
    }

    private void setListener() {
        fakeCallImgCancel.setOnClickListener(this);
    }

    private void showLowCoinsDialog() {
        // The dialog is a shared static instance, so isAdded prevents adding it twice. The
        // listener is set to this activity so that onPlanSelect and onOpenScratchCard come back
        // here. show can throw, for example IllegalStateException once state is saved; the
        // exception is recorded in Crashlytics instead of crashing.
        if (!Utils.diamondDialogFragmentNew.isAdded()) {
            Utils.diamondDialogFragmentNew.setonDialogButtonClickListener(this, true);
            try {
                Utils.diamondDialogFragmentNew.show(getSupportFragmentManager(), "Low Coin");
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }
    }

    private void cancelVideoCallAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        // The animation waits 600 ms before it starts, so the tone begins only after that offset
        // plus the animation's own duration.
        animation.setStartOffset(600);
        fakeCallViewVideoCallCancel.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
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

    private void startStopOutGoingCall(boolean isPlay) {
        if (isPlay) {
            // The player is created on the first play and reused by later play calls while it is
            // still held.
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(FakeCallActivity.this, R.raw.outgoing);
            }

            mediaPlayer.start();

            mediaPlayer.setLooping(true);
        } else {
            if (mediaPlayer != null) {
                // The player is stopped, released and set to null so the next play creates a fresh
                // one; any exception from stop or release is printed and swallowed.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPlanSelect(DiamondsPlanModel.planBean product) {
        if (!Utils.paymentDialogFragment.isAdded()) {
            // The selected plan is handed to the shared payment dialog; the "Pfc" event is tracked
            // only when the dialog is actually shown.
            Utils.paymentDialogFragment.setPaymentDetails(product, this, false);
            Utils.paymentDialogFragment.show(getSupportFragmentManager(), PaymentDialogFragment.TAG);
            Utils.eventTracking("Pfc", prefsHelper);
        }
    }

    @Override
    public void onOpenScratchCard() {
        // Both conditions must hold: the scratch dialog is not already added, and the activity is
        // between start/resume and pause.
        if (!Utils.scratchDialogFragment.isAdded() && isActivityStart) {
            Utils.scratchDialogFragment.setPurchaseListener(this);
            Utils.scratchDialogFragment.show(getSupportFragmentManager(), TAG);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the tone so it does not keep playing after the screen is gone, and dismisses the
        // shared diamond dialog if it is still attached.
        startStopOutGoingCall(false);
        if (Utils.diamondDialogFragmentNew.isAdded()) {
            Utils.diamondDialogFragmentNew.dismiss();
        }

        isActivityStart = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityStart = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityStart = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Dismisses the shared diamond dialog before finishing so it is not left attached.
        if (Utils.diamondDialogFragmentNew.isAdded()) {
            Utils.diamondDialogFragmentNew.dismiss();
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fakeCallImgCancel:
                if (Utils.diamondDialogFragmentNew.isAdded()) {
                    Utils.diamondDialogFragmentNew.dismiss();
                }
                finish();
                break;
        }
    }

    @Override
    public void onDiamondPurchaseSuccess(DiamondPurchaseSuccessModel data, boolean scratchCardPurchase) {
        // For a scratch-card purchase, the "scratch_card_user" pref is cleared, the scratch
        // success dialog is shown and the scratch dialog is dismissed. Otherwise, if no phone
        // number has been collected yet (pref "purchase_mobile_number_get" is false) and the phone
        // dialog is not showing, the user is asked for a number and the dialog reports back
        // through onClickListener. If either condition fails, onClickListener is called directly.
        if (scratchCardPurchase) {
            prefsHelper.savePref("scratch_card_user", false);
            utils.scratchCardPaymentSuccessDialog(this, true);
            if (Utils.scratchDialogFragment.isAdded()) {
                Utils.scratchDialogFragment.dismiss();
            }
        } else {
            if (!Utils.getPhoneNoDialog.isAdded()
                    && !prefsHelper.getPref("purchase_mobile_number_get", false)) {
                Utils.getPhoneNoDialog.show(getSupportFragmentManager(), TAG);
                Utils.getPhoneNoDialog.setOnDialogButtonClickListener(this);
            } else {
                onClickListener();
            }
            if (Utils.diamondDialogFragmentNew.isAdded()) {
                Utils.diamondDialogFragmentNew.dismiss();
            }
        }
        // The progress indicator is hidden on both branches.
        hideProgress();
    }

    @Override
    public void onDiamondPurchaseFailed() {
        // A failed purchase opens the shared support dialog under the tag "contact_admin", at most
        // once at a time.
        if (!Utils.supportDialog.isAdded()) {
            Utils.supportDialog.show(getSupportFragmentManager(), "contact_admin");
        }
    }

    @Override
    public void onDismissSuccessDialog() {
        // Posts the plain string "Profile_Updated" to the default EventBus for subscribers
        // elsewhere, then closes the screen.
        EventBus.getDefault().post("Profile_Updated");
        finish();
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        // Only an order ID equal to the stored scratch-card order goes to the scratch dialog;
        // every other successful payment is handled by the payment dialog.
        if (Constants.scratchCard_RazorPay_OrderID.equals(paymentData.getOrderId())) {
            Utils.scratchDialogFragment.onPaymentSuccess(s, paymentData);
        } else {
            Utils.paymentDialogFragment.onPaymentSuccess(s, paymentData);
        }
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        try {
            // The error string is expected to be JSON shaped like {"error":{"reason":...}}, and
            // the reason is shown in a toast. If it is not JSON or a key is missing, the
            // JSONException is only recorded: no toast appears and the payment dialog is not told.
            JSONObject jsonObject = new JSONObject(s);
            JSONObject er = jsonObject.getJSONObject("error");
            String errorReason = er.getString("reason");
            Toast.makeText(this, "" + errorReason, Toast.LENGTH_LONG).show();
            if (Utils.paymentDialogFragment.isAdded()) {
                Utils.paymentDialogFragment.onPaymentError(i, s);
            }
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onClickListener() {
        // Reached from the phone-number dialog's callback or directly from
        // onDiamondPurchaseSuccess. It closes the phone dialog if it is open and shows the
        // purchase-success dialog once; dismissing that dialog comes back through
        // onDismissSuccessDialog.
        if (Utils.getPhoneNoDialog.isAdded()) {
            Utils.getPhoneNoDialog.dismiss();
        }
        if (!Utils.purchaseSuccessDialogFragment.isAdded()) {
            Utils.purchaseSuccessDialogFragment.setListener(this);
            Utils.purchaseSuccessDialogFragment.show(getSupportFragmentManager(), TAG);
        }
    }
}
