/*
 * Shows a scratch card that reveals a diamond offer, then charges for it through Google Play
 * Billing, a Razorpay checkout or a UPI app intent, depending on country and a gateway code.
 * onCreateView reads the stored scratch-card settings into a DiamondsPlanModel and schedules a
 * Razorpay order; it also registers two LiveData observers that carry the purchase to its end.
 * Each payment path reports back through onActivityResult, onPaymentSuccess or onPurchasesUpdated,
 * and these funnel into setResultAndFinish, which registers the purchase with the server only on
 * success. The purchaseDiamond observer then updates stored user stats and notifies the
 * DiamondPurchaseListener, which must be set before any purchase completes.
 */
package com.evtaza.connectworld.dialogfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Lifecycle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.RazorpayClient;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.databinding.FragmentScratchDialogBinding;
import com.evtaza.connectworld.listener.DiamondPurchaseListener;
import com.evtaza.connectworld.model.DiamondsPlanModel;
import com.evtaza.connectworld.model.SettingsModel;
import com.evtaza.connectworld.utils.CommonMethods;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.connectworld.zego.view.activity.ZegoOnGoingActivity;

import dev.skymansandy.scratchcardlayout.listener.ScratchListener;
import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the Play Billing PurchasesUpdatedListener itself, so the client built in
 * InAppPaymentProcess delivers purchase results straight to onPurchasesUpdated.
 */
public class ScratchDialogFragment extends BaseDialogFragment implements View.OnClickListener, PurchasesUpdatedListener {

    public static final String TAG = "ScratchDialogFragment";

    /**
     * Holds the UPI app chooser sheet; stays null until the claim button picks the direct gateway,
     * which is why onDestroy checks it before hiding.
     */
    private BottomSheetDialog multiplePaymentBottomSheetDialog;
    private FragmentScratchDialogBinding binding;
    private Activity activity;
    private int method;
    /**
     * Raw plan fields copied from the stored scratch card; orderId is the local receipt id also
     * sent to Razorpay when the order is created.
     */
    private String purchasePlanID, planName, cost, diamondCount, note, disclaimer, orderId, paymentGateWay, mobileRandom;
    /**
     * finalOrderId is null until GenerateOrder completes, and purchaseId is filled only after a
     * Play purchase has been consumed.
     */
    private String success, successtitle, button_text, transactionID, finalOrderId, purchaseId,sku, plan_note, upiID, gpayupi_id, phonepay_upi_id, mc, tr, name, url, card;
    /**
     * The plan sent to the server on success; setPlanModel rewrites its payment method, plan type
     * and gateway just before each payment path starts.
     */
    private DiamondsPlanModel.planBean model;
    DiamondPurchaseListener listener;
    private SettingsModel.Scratchcard scratchModel;
    /**
     * True when the dialog is shown with ZegoOnGoingActivity.TAG as its tag; it makes
     * purchaseDiamond compute the new diamond balance locally instead of taking the server total.
     */
    boolean isFromVideoCall = false;
    private String paymentType = "Normal";
    /**
     * Diamonds granted by this purchase, base count plus any offer bonus, computed only on the
     * video-call path.
     */
    int currentPurchaseDiamond = 0;
    PaymentData razorPaymentData;

    public ScratchDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments; all plan data comes from preferences in getScratchCardDetail, so the
     * caller only has to set the purchase listener and a tag.
     */
    public static ScratchDialogFragment newInstance() {
        ScratchDialogFragment fragment = new ScratchDialogFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen style with no frame so the scratch layout covers the whole window.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentScratchDialogBinding.inflate(getLayoutInflater());
        // getTag() is the tag passed to show(); it must not be null here or the equals call
        // throws.
        if (getTag().equals(ZegoOnGoingActivity.TAG)) {
            isFromVideoCall = true;
        }
        // Order matters: init creates orderId before getScratchCardDetail builds the model from
        // it, and the model must exist before getCredentials schedules order generation, which
        // reads its cost.
        init();
        setListener();
        beforeScratch();
        scratchCard();
        getScratchCardDetail();
        getCredentials();
        // Both observers are registered now so that results from the asynchronous payment paths
        // are caught later.
        getValidateInApp();
        purchaseDiamond();
        // Inflate the layout for this fragment
        return binding.getRoot();
    }

    private void init() {
        // Local receipt id used in the Razorpay order and in the plan model.
        orderId = "order_" + generateRandomId(14);
        // Stored both in the field and in Constants.TRANSACTION_ID; setResultAndFinish sends the
        // Constants copy to the server.
        Constants.TRANSACTION_ID = transactionID = "Tid_" + generateRandomNumbers(6);
        // Builds a phone-number-like string, "6" followed by generateRandomNumbers(9), used as
        // Razorpay prefill contact and email user part.
        mobileRandom = "6" + generateRandomNumbers(9);
        // These three flags decide in onClick and in the chooser sheet whether the direct UPI
        // route and each app's row are offered.
        Constants.CHECK_GPAY = commonMethods.isUPIInstalled(activity, "com.google.android.apps.nbu.paisa.user");
        Constants.CHECK_PHONEPE = commonMethods.isUPIInstalled(activity, "com.phonepe.app");
        Constants.CHECK_PAYTM = commonMethods.isUPIInstalled(activity, "net.one97.paytm");
    }

    private void setListener() {
        binding.scratchClaimRewardBtn.setOnClickListener(this);
        binding.scratchCloseBtn.setOnClickListener(this);
    }

    /**
     * Must be called before a purchase result arrives, because purchaseDiamond calls listener
     * without a null check.
     */
    public void setPurchaseListener(DiamondPurchaseListener purchaseListener) {
        this.listener = purchaseListener;
    }

    /**
     * Fills the visible texts from the plan fields; it runs at the end of getScratchCardDetail,
     * after those fields are set.
     */
    private void initUI() {
        binding.scratchPlanName.setText(planName);
        binding.scratchCost.setText(getString(R.string.Rs, cost));
        binding.scratchNote.setText(note);
        binding.scratchNote1.setText(note);
        binding.scratchDisclaimer.setText(disclaimer);
        binding.scratchClaimRewardBtn.setText(button_text);
        setUpBottomSheetDialog(activity, cost);
    }

    private void scratchCard() {
        // Brush width of 80 dip; with the 40 percent threshold below, once roughly 40 percent of
        // the cover is wiped the library reveals the rest and fires onScratchComplete.
        binding.scratchCard.setScratchWidthDip(80f);
        binding.scratchCard.setRevealFullAtPercent(40);
        binding.scratchCard.setScratchEnabled(true);
        binding.scratchCard.resetScratch();
        binding.scratchCard.revealScratch();

        // The hand hint disappears on the first touch; the claim button stays hidden until the
        // scratch is complete, so payment cannot start before the reveal.
        binding.scratchCard.setScratchListener(new ScratchListener() {
            @Override
            public void onScratchStarted() {
                binding.handLottie.setVisibility(View.GONE);
            }

            @Override
            public void onScratchProgress(@NonNull ScratchCardLayout scratchCardLayout, int i) {

            }

            // Shows the claim button and swaps the static trophy image for its animation before
            // replaying the star and trophy animations.
            @Override
            public void onScratchComplete() {
                binding.scratchClaimRewardBtn.setVisibility(View.VISIBLE);
                binding.scratchNote1.setVisibility(View.VISIBLE);
                binding.starLottie.setVisibility(View.VISIBLE);
                binding.trophyImg.setVisibility(View.GONE);
                binding.trophyLottie.setVisibility(View.VISIBLE);
                afterScratch();
            }
        });
    }

    /**
     * Holds both animations on their first frame so nothing plays before the user scratches.
     */
    private void beforeScratch() {
        binding.starLottie.setProgress(0f);
        binding.starLottie.pauseAnimation();
        binding.trophyLottie.setProgress(0f);
        binding.trophyLottie.pauseAnimation();
    }

    /**
     * Rewinds each animation to frame 0 before playing, so it replays from the start even if it
     * had already advanced.
     */
    private void afterScratch() {
        binding.starLottie.setProgress(0f);
        binding.starLottie.pauseAnimation();
        binding.starLottie.playAnimation();

        binding.trophyLottie.setProgress(0f);
        binding.trophyLottie.pauseAnimation();
        binding.trophyLottie.playAnimation();
    }

    private void getScratchCardDetail() {
        // Expects at least one stored scratch card; with an empty list scratchModel stays null and
        // the getters below cannot be called.
        List<SettingsModel.Scratchcard> scratchcards = prefsHelper.getScratchCardDetail();
        // The last stored scratch card is used
        for (SettingsModel.Scratchcard data : scratchcards) {
            scratchModel = data;
        }
        purchasePlanID = scratchModel.getCoin_purchase_plan_id();
        planName = scratchModel.getPlan_name();
        cost = scratchModel.getCost();
        // The method code is stored as text and parsed here; a non-numeric value throws
        // NumberFormatException.
        method = Integer.parseInt(scratchModel.getMethod());
        diamondCount = scratchModel.getCoins_count();
        note = scratchModel.getNote();
        disclaimer = scratchModel.getDisclaimer();
        success = scratchModel.getSuccess();
        successtitle = scratchModel.getSuccesstitle();
        button_text = scratchModel.getButton_text();
        paymentGateWay = scratchModel.getGateway_v16();
        upiID = scratchModel.getUpi_id();
        gpayupi_id = scratchModel.getGpay_id();
        phonepay_upi_id = scratchModel.getPhonepe_id();
        mc = scratchModel.getMc();
        tr = scratchModel.getTr();
        name = scratchModel.getPn();
        url = scratchModel.getUrl();
        plan_note = scratchModel.getPlan_note();
        sku = scratchModel.getSku();
        card = scratchModel.getCard();
        // Maps the gateway code to the gateway label stored on the model: "2" gives RazorPay, "3"
        // gives Direct, and anything else keeps Google.
        String paymentGateway = "Google";
        if (paymentGateWay.equals("2")) {
            paymentGateway = "RazorPay";
        } else if (paymentGateWay.equals("3")) {
            paymentGateway = "Direct";
        }
        // The plan id is passed twice, and the plan starts as an in-app Offer; onClick overwrites
        // payment method and gateway before paying.
        model = new DiamondsPlanModel.planBean(purchasePlanID, planName, cost, diamondCount, "InApp", purchasePlanID, "Offer", paymentGateway, orderId,sku);
        // Marks the plan as a scratch card so purchaseDiamond logs its analytics paymentType as
        // "Scratch_Card" rather than "Normal".
        model.setScratchCard(true);
        model.setCard(card);
        initUI();
    }

    /**
     * Claim button routing: outside country code "in" the plan always goes through Play Billing;
     * inside it, code "2" uses Razorpay UPI, code "3" opens the UPI app chooser when any supported
     * app is installed, and everything else falls back to Play Billing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.scratchClaimRewardBtn) {
            if (Constants.COUNTRY_CODE.equals("in")) {
                if (paymentGateWay.equals("2")) {
                    setPlanModel("UPI", "Offer", "RazorPay");
                    // Uses finalOrderId, which GenerateOrder sets about a second after the dialog
                    // opens, so a very early tap passes a null order id to checkout.
                    initializeRazorPay(razorPayModel, finalOrderId, "upi");
                } else if (paymentGateWay.equals("3")) {
                    if (Constants.CHECK_GPAY || Constants.CHECK_PHONEPE || Constants.CHECK_PAYTM) {
                        setUpMultiplePaymentBottomSheetDialog(activity);
                    } else {
                        setPlanModel("InApp", "Offer", "Google");
                        InAppPaymentProcess();
                    }
                } else {
                    setPlanModel("InApp", "Offer", "Google");
                    InAppPaymentProcess();
                }
            } else {
                setPlanModel("InApp", "Offer", "Google");
                InAppPaymentProcess();
            }

        } else if (id == R.id.scratchCloseBtn) {
            dismiss();
        }
    }

    /**
     * Takes the last stored Razorpay credential and, one second later, creates a Razorpay order
     * off the main thread; a null credential list shows a toast and reports failure instead.
     */
    public void getCredentials() {
        Constants.RAZORPAY_CREDENTIAL = prefsHelper.getRazorPayCredential();
        try {
            if (Constants.RAZORPAY_CREDENTIAL != null) {
                for (SettingsModel.RazorPayCredential data : Constants.RAZORPAY_CREDENTIAL) {
                    razorPayModel = data;

                }
                // The Handler is bound to the current thread's looper, so the delay runs on the UI
                // thread and then the task moves to the shared thread pool.
                new Handler().postDelayed(() -> {
                    new GenerateOrder(razorPayModel).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "order_generation");
                }, 1000);
            } else {
                Toast.makeText(activity, R.string.response_is_null, Toast.LENGTH_SHORT)
                        .show();
                setResultAndFinish(null, null, false);
            }
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }

    }

    /**
     * Creates a Razorpay order with the server API and stores its id in finalOrderId;
     * initializeRazorPay later passes that id to checkout.
     */
    private class GenerateOrder extends AsyncTask<String, Void, String> {

        private SettingsModel.RazorPayCredential razorPayCredential;

        public GenerateOrder(SettingsModel.RazorPayCredential razorPayModel) {
            this.razorPayCredential = razorPayModel;
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                JSONObject options = new JSONObject();
                // Razorpay expects the smallest currency unit, so a cost of "49" becomes 4900.0
                // paise.
                options.put("amount", Double.parseDouble(model.getCost()) * 100);
                options.put("currency", "INR");
                options.put("receipt", orderId);
                options.put("payment_capture", true);
                RazorpayClient razorpayClient = new RazorpayClient(razorPayCredential.getRazorpay_production_key_id(), razorPayCredential.getRazorpay_production_key_secret());
                // Returns the order's id field; any failure, including an unparsable cost or a
                // network error, is recorded to Crashlytics and returns null.
                return (String) razorpayClient.Orders.create(options).get("id");
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                setResultAndFinish(null, null, false);
            }
            return null;
        }

        /**
         * Runs on the UI thread; a null order id here means creation failed and finalOrderId stays
         * null.
         */
        @Override
        protected void onPostExecute(String orderId) {
            super.onPostExecute(orderId);
            Log.e("Check_RayzorPay", "onPostExecute " + orderId);
            finalOrderId = orderId;
        }
    }

    /**
     * Opens the Razorpay checkout for the plan, with the order id from GenerateOrder and the
     * payment method preselected; the result returns through onPaymentSuccess.
     */
    private void initializeRazorPay(SettingsModel.RazorPayCredential razorPayCredential, String razorpayOrderID, String method) {
        Log.e("Check_PaymentType", "Scratch initializeRazorPay Method : " + method);
        // Keeps the order id in a shared constant so it can be read where the Razorpay result is
        // handled outside this method.
        Constants.scratchCard_RazorPay_OrderID = razorpayOrderID;
        // Generates a fresh contact number for each checkout attempt instead of reusing the one
        // from init.
        mobileRandom = "6" + generateRandomNumbers(9);
        final Checkout checkout = new Checkout();
        checkout.setKeyID(razorPayCredential.getRazorpay_production_key_id());
        checkout.setImage(R.drawable.splash_logo);
        // Warms up checkout resources for this activity before open is called.
        Checkout.preload(activity);
        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            options.put("description", planName);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("order_id", razorpayOrderID);
            options.put("theme.color", "#3700B3");
            options.put("currency", "INR");
            // Same paise conversion as in GenerateOrder, so checkout and order carry the same
            // amount.
            options.put("amount", Double.parseDouble(cost) * 100);
            options.put("prefill.method", method);

            // For wallet payments no email or contact is prefilled; every other method gets the
            // generated number and an address at the app's domain string.
            if (!method.equals("wallet")) {
                options.put("prefill.email", mobileRandom + "@" + getString(R.string.domain));
                options.put("prefill.contact", mobileRandom);
            }

            checkout.open(activity, options);

        } catch (Exception e) {
            Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            setResultAndFinish(null, null, false);
        }
    }

    /**
     * Shows a bottom sheet listing only the installed UPI apps; tapping one sets the plan model to
     * that app with gateway Direct and launches its UPI intent.
     */
    private void setUpMultiplePaymentBottomSheetDialog(Context context) {
        multiplePaymentBottomSheetDialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.scratch_card_multiple_payment_layout, null);
        multiplePaymentBottomSheetDialog.setContentView(dialogView);
        multiplePaymentBottomSheetDialog.show();

        LinearLayoutCompat upiPaymentLinear = dialogView.findViewById(R.id.gPayLinear);
        LinearLayoutCompat phonePeLinear = dialogView.findViewById(R.id.phonePeLinear);
        LinearLayoutCompat paytm_layout = dialogView.findViewById(R.id.paytmLinear);

        // Each row is visible only when the matching flag from init is true, so the sheet never
        // offers an app that was not detected.
        int visiblePayGatewayUpi = (Constants.CHECK_GPAY) ? View.VISIBLE : View.GONE;
        upiPaymentLinear.setVisibility(visiblePayGatewayUpi);
        visiblePayGatewayUpi = (Constants.CHECK_PHONEPE) ? View.VISIBLE : View.GONE;
        phonePeLinear.setVisibility(visiblePayGatewayUpi);
        visiblePayGatewayUpi = (Constants.CHECK_PAYTM) ? View.VISIBLE : View.GONE;
        paytm_layout.setVisibility(visiblePayGatewayUpi);

        // onClick opens this sheet only when at least one flag is set, so this branch is reached
        // only if the flags change in between.
        if (!Constants.CHECK_GPAY && !Constants.CHECK_PHONEPE && !Constants.CHECK_PAYTM) {
            Toast.makeText(activity, "No one UPI apps not install your phone", Toast.LENGTH_SHORT).show();
            multiplePaymentBottomSheetDialog.dismiss();
        }

        // Each listener passes its own UPI payee id; Paytm uses the generic upiID, Google Pay and
        // PhonePe have dedicated ids.
        paytm_layout.setOnClickListener(v -> {
            setPlanModel("PayTm", "Offer", "Direct");
            payWithUPI(activity, name, upiID, plan_note, mc, tr, cost, url, "net.one97.paytm");
            hideMultiplePaymentBottomSheetDialog();
        });

        upiPaymentLinear.setOnClickListener(v -> {
            setPlanModel("Google Pay", "Offer", "Direct");
             payWithUPI(activity, name, gpayupi_id, plan_note, mc, tr, cost, url, "com.google.android.apps.nbu.paisa.user");
            hideMultiplePaymentBottomSheetDialog();
        });

        phonePeLinear.setOnClickListener(v -> {
            setPlanModel("PhonePe", "Offer", "Direct");
            payWithUPI(activity, name, phonepay_upi_id, plan_note, mc, tr, cost, url, "com.phonepe.app");
            hideMultiplePaymentBottomSheetDialog();
            showBottomSheetDialog();
        });


    }

    /**
     * Razorpay success callback: reports success with the payment and order ids from PaymentData,
     * not with the razorpayPaymentID argument.
     */
    public void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData) {
        Toast.makeText(activity, "Payment success", Toast.LENGTH_SHORT).show();
        setResultAndFinish(paymentData.getPaymentId(), paymentData.getOrderId(), true);
    }

    /**
     * Handles the UPI app's reply to request code 120 from getUpiPaymentUri; RESULT_OK and result
     * code 11 are read for a response string, any other code is treated as a cancel with the
     * marker "nothing".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent skips handling entirely, so no success or failure is reported in that
        // case.
        if ((data != null) && (requestCode == 120)) {
            if ((Activity.RESULT_OK == resultCode) || (resultCode == 11)) {
                if (data != null) {
                    String trxt = data.getStringExtra("response");
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add(trxt);
                    upiPaymentDataOperation(dataList);
                } else {
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add("nothing");
                    upiPaymentDataOperation(dataList);
                }
            } else {
                ArrayList<String> dataList = new ArrayList<>();
                dataList.add("nothing");
                upiPaymentDataOperation(dataList);
            }
        }
    }

    /**
     * Parses a UPI response query string of key=value pairs joined by "&" and reports success only
     * when Status is success. Example: "txnId=A1&Status=SUCCESS&ApprovalRefNo=77" gives status
     * "success", txnId "A1", txnRef "77".
     */
    private void upiPaymentDataOperation(ArrayList<String> data) {
        if (CommonMethods.isConnectionAvailable(activity)) {
            String str = data.get(0);
            // A missing response extra becomes "discard", which has no "=" and so is handled as a
            // cancel.
            if (str == null) {
                str = "discard";
            }
            String paymentCancel = "";
            String status = "";
            String txnId = "";
            String txnRef = "";
            // Any segment without "=", such as "nothing" or "discard", marks the payment as
            // cancelled, but a success status anywhere in the string still takes priority.
            String[] response = str.split("&");
            for (int i = 0; i < response.length; i++) {
                String[] equalStr = response[i].split("=");
                // Keys are compared case-insensitively; txnRef takes either ApprovalRefNo or
                // txnRef, whichever appears last.
                if (equalStr.length >= 2) {
                    if (equalStr[0].toLowerCase().equals("Status".toLowerCase())) {
                        status = equalStr[1].toLowerCase();
                    } else if (equalStr[0].toLowerCase().equals("ApprovalRefNo".toLowerCase()) || equalStr[0].toLowerCase().equals("txnRef".toLowerCase())) {
                        txnRef = equalStr[1];
                    } else if (equalStr[0].equalsIgnoreCase("txnId")) {
                        txnId = equalStr[1];
                    }
                } else {
                    paymentCancel = "Payment cancelled";
                }
            }
            if (status.equals("success")) {
                //Code to handle successful transaction here.
                Toast.makeText(activity, "Payment successful.", Toast.LENGTH_SHORT).show();
                setResultAndFinish(txnId, txnRef, true);
                 // Clears the scratch_card_user preference only after a successful UPI payment.
                 prefsHelper.savePref("scratch_card_user", false);
            } else if ("Payment cancelled".equals(paymentCancel)) {
                Toast.makeText(activity, "Payment cancelled", Toast.LENGTH_SHORT).show();
                setResultAndFinish(null, null, false);
            } else {
                //Code to handle failed transaction here.
                Toast.makeText(activity, "Transaction failed.Please try again", Toast.LENGTH_SHORT).show();
                setResultAndFinish(null, null, false);
            }
        } else {
            Toast.makeText(activity, "Internet connection is not available. Please check and try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Registers a successful payment with the server; for a failure it only logs, so each failure
     * path also shows its own toast.
     */
    private void setResultAndFinish(String razorpayPaymentID, String orderId, boolean status) {
        Log.e("Check_PaymentType", "Scratch setResultAndFinish isSuccess : " + status);
        Intent intent = new Intent();
        if (status) {
            // Sends the plan, the gateway chosen by setPlanModel, Constants.TRANSACTION_ID and a
            // version tag built from the first letter of the app name plus "-V" and the version
            // name, e.g. "A-V1.2"; the server reply reaches the purchaseDiamond observer.
            commonViewModel.diamondPurchase(prefsHelper.getPref("user_id"), prefsHelper.getPref("user_type"), model.getCoin_purchase_plan_id(), model.getPayment_method(), model.getCoin_purchase_plan_id(), model.getPlan_type(), model.getCost(), model.getGateway(), Constants.TRANSACTION_ID, getString(R.string.app_name).charAt(0) + "-V" + getCurrentVersionName(), prefsHelper.getPref("referrer_code", ""), authHeader, razorpayPaymentID, orderId);
        }
    }

    /**
     * Hides rather than dismisses, so the same sheet instance can be shown again.
     */
    private void hideMultiplePaymentBottomSheetDialog() {
        multiplePaymentBottomSheetDialog.hide();
    }

    /**
     * Clears the open-payment flag, ends the billing connection and hides both payment sheets;
     * billing errors are recorded to Crashlytics.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            Constants.isOpenPaymentActivity = false;
            if (billingClient != null)
                billingClient.endConnection();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        if (multiplePaymentBottomSheetDialog != null) {
            hideMultiplePaymentBottomSheetDialog();
        }
        if (dummyPaymentBottomSheetDialog != null) {
            hideBottomSheetDialog();
        }
    }

    /**
     * Starts the Play Billing chain: connect, query the plan's SKU, launch the purchase flow, then
     * consume and validate in onPurchasesUpdated.
     */
    private void InAppPaymentProcess() {
        try {
            // A new client is built on every call; enablePendingPurchases is required by this
            // Billing library before build.
            billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Product details are queried only after setup reports OK; other codes
                        // stop the flow with a toast and no failure report.
                        getTheDetailsProduct();
                    } else {
                        Toast.makeText(activity, "Error onBillingSetupFinished: " + billingResult.getResponseCode(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Toast.makeText(activity, "Billing, Billing service disconnected", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Toast.makeText(activity, "Exception startPurchasingComments: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks Play for the single in-app SKU stored on the model and starts the purchase with the
     * first result.
     */
    private void getTheDetailsProduct() {
        List<String> skuList = new ArrayList<>();
        skuList.add(model.getSku());
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (list != null) {
                        if (list.size() > 0) {
                            SkuDetails skuDetails = list.get(0);
                            String sku = skuDetails.getSku();
                            String price = skuDetails.getPrice();
                            // The purchase starts only when the returned SKU equals the model's
                            // SKU; a mismatch does nothing.
                            if (model.getSku().equals(sku)) {
                                startPurchasingProduct(skuDetails);
                            }
                        } else {
                            Toast.makeText(activity, "skuDetails is empty onSkuDetailsResponse", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, "skuDetails is null onSkuDetailsResponse", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "Error onSkuDetailsResponse", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Opens the Play purchase screen; the final result arrives in onPurchasesUpdated, so only
     * launch errors are handled here.
     */
    private void startPurchasingProduct(SkuDetails skuDetails) {
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Toast.makeText(activity, "Billing flow launched", Toast.LENGTH_SHORT).show();
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(activity, "You canceled the purchase", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Billing flow launch error: " + billingResult.getResponseCode(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On OK, consumes the first purchase so the same in-app product can be bought again, then asks
     * the server to validate its token; cancel and other codes report failure.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            Toast.makeText(activity, "Purchase success. Consuming now", Toast.LENGTH_SHORT).show();
            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String s) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // The id sent for validation is the package name plus "." plus the SKU; it
                        // is also stored in purchaseId for getValidateInApp.
                        purchaseId = activity.getPackageName() + "." + model.getSku();
                        commonViewModel.validateGoogleInApp(purchaseId, activity.getPackageName(), s);

                    } else {
                        Toast.makeText(activity, "Error onConsumeResponse" + billingResult.getResponseCode(), Toast.LENGTH_SHORT).show();
                        setResultAndFinish(null, null, false);
                    }
                }
            };
            // Only the first purchase in the list is consumed.
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(list.get(0).getPurchaseToken()).build();
            billingClient.consumeAsync(consumeParams, listener);

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(activity, "You cancelled the purchase", Toast.LENGTH_SHORT).show();
            setResultAndFinish(null, null, false);
        } else {
            Toast.makeText(activity, "Error onPurchasesUpdated " + billingResult.getResponseCode(), Toast.LENGTH_SHORT).show();
            setResultAndFinish(null, null, false);
        }
    }

    /**
     * Handles the server's Play validation reply: code 200 with purchased true registers the
     * purchase, using purchaseId as both payment and order id; other replies report failure.
     */
    public void getValidateInApp() {
        commonViewModel.getMutableGoogleValidateData().observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                try {
                    JSONObject object = new JSONObject(response.toString());
                    if (object.getInt("code") == 200) {
                        if (object.getBoolean("purchased")) {
                            Log.e("Message ", "" + object.getString("message"));
                            Toast.makeText(activity, "" + object.getString("message"), Toast.LENGTH_SHORT).show();
                            setResultAndFinish(purchaseId, purchaseId, true);
                        } else {
                            Toast.makeText(activity, "" + object.getString("message"), Toast.LENGTH_SHORT).show();
                            setResultAndFinish(null, null, false);
                        }
                    } else {
                        Toast.makeText(activity, "Try Again .., Please contact support team", Toast.LENGTH_SHORT).show();
                        setResultAndFinish(null, null, false);
                    }
                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e(TAG, "Error " + e.getMessage());
                }
            }
        });
    }

    /**
     * Finishes a registered purchase: on success it stores the new balance and user stats, logs
     * analytics and calls the listener; on failure it calls onDiamondPurchaseFailed.
     */
    public void purchaseDiamond() {
        commonViewModel.getMutablePurchaseData().observe(getViewLifecycleOwner(), response -> {
            // Updates delivered while the view is not resumed are ignored and leave the observer
            // attached for a later update.
            if (getViewLifecycleOwner().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                if (response != null) {
                    if (response.isStatus()) {
                        Toast.makeText(activity, "Diamond Purchase success", Toast.LENGTH_SHORT).show();
                        if(isFromVideoCall) {
                            // Video-call path adds the plan's diamonds locally: 100 coins with an
                            // active offer of 20 and a stored balance of 50 gives 170.
                            currentPurchaseDiamond = (Integer.parseInt(model.getCoins_count()));
                            if (model.isOffer_status())
                                currentPurchaseDiamond = currentPurchaseDiamond + (Integer.parseInt(model.getOffer()));

                            int balancePurchase = currentPurchaseDiamond + (Integer.parseInt(prefsHelper.getPref("diamond")));

                            prefsHelper.savePref("diamond", String.valueOf(balancePurchase));
                        }else {
                            // Outside a video call the server's total_diamond replaces the stored
                            // balance.
                            prefsHelper.savePref("diamond", response.getUser_detail().getTotal_diamond());
                        }

                        prefsHelper.savePref("level", response.getUser_detail().getLevel());
                        prefsHelper.savePref("energy", response.getUser_detail().getEnergy());
                        prefsHelper.savePref("following", response.getUser_detail().getFollowing());
                        prefsHelper.savePref("followers", response.getUser_detail().getFollowers());
                        prefsHelper.savePref("first_payment",true);
                        utils.setFacebookPurchaseLog(activity, model.getPlan_name(), model.getCoin_purchase_plan_id(), "INR", model.getCost());
                        // Scratch-card plans report paymentType "Scratch_Card" to analytics;
                        // others report "Normal".
                        paymentType = model.isScratchCard() ? "Scratch_Card" : "Normal";
                        Log.e("Check_PaymentType", "BaseCall isScratchCard : " + model.isScratchCard() + " paymentType : " + paymentType);
                        utils.setFacebookPurchaseLog(activity,model.getSku(),model.getPlan_name(),prefsHelper.getPref("referrer_redeem",""),prefsHelper.getPref("referrer_code",""),model.getCost(),prefsHelper.getPref("user_id"));
                        utils.setAnalyticsPurchaseEvent(activity,model.getSku(),model.getPlan_name(),prefsHelper.getPref("referrer_code",""),prefsHelper.getPref("user_id"),model.getCost(),prefsHelper.getPref("referrer_redeem",""),paymentType);
                        listener.onDiamondPurchaseSuccess(response, true);
                       Utils.eventTracking("pay_suc", prefsHelper);
                        Utils.sessionTrackingDestroy(activity, prefsHelper);
                    } else {
                        Toast.makeText(activity, "cannot purchase Diamonds", Toast.LENGTH_SHORT).show();
                        activity.setResult(Activity.RESULT_CANCELED, null);
                        listener.onDiamondPurchaseFailed();
                        Utils.eventTracking("pay_fal", prefsHelper);
                        Utils.sessionTrackingDestroy(activity, prefsHelper);
                    }
                    Utils.readUserEventsToCacheFile(getActivity());
                    commonViewModel.eventTrackApi(prefsHelper.getPref("user_id") + "", "" + Constants.EVENT_TRACKING, getActivity());
                } else {
                    listener.onDiamondPurchaseFailed();
                    Utils.eventTracking("pay_fal", prefsHelper);
                    Utils.sessionTrackingDestroy(activity, prefsHelper);
                    Toast.makeText(getActivity().getApplicationContext(), "cannot purchase Diamonds", Toast.LENGTH_SHORT).show();
                }
                // Removes this view owner's observers after the first handled update, so only one
                // purchase result is processed per dialog.
                commonViewModel.getMutablePurchaseData().removeObservers(getViewLifecycleOwner());
            }
        });
    }


    /**
     * Keeps the host activity for toasts, intents and billing; every method here uses this field,
     * so it is set before onCreateView runs.
     */
    @Override
    public void onAttach(@NonNull Activity context) {
        super.onAttach(context);
        activity = context;
    }

    /**
     * Launches the UPI app only if it is installed; otherwise shows a toast and closes the dialog.
     */
    public void payWithUPI(Activity activity, String name, String upiId, String note, String mc, String tr, String amount, String url, String packageName) {
        if (commonMethods.isUPIInstalled(activity, packageName)) {
            getUpiPaymentUri(activity, name, upiId, note, mc, tr, amount, url, packageName);
        } else {
            Toast.makeText(getActivity(), "UPI app not install in yours phone", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    private void getUpiPaymentUri(Activity activity, String name, String upiId, String note, String mc, String tr, String amount, String url, String packageName) {
        Uri uri = new Uri.Builder()
                .scheme("upi")
                .authority("pay")
                .appendQueryParameter("pa", upiId)
                .appendQueryParameter("pn", name)
                .appendQueryParameter("tn", note)
                .appendQueryParameter("mc", mc)
                .appendQueryParameter("tr", tr)
                .appendQueryParameter("am", amount)
                .appendQueryParameter("cu", "INR")
                .appendQueryParameter("url", url)
                .build();
        Intent upiPayIntent = new Intent(Intent.ACTION_VIEW);
        upiPayIntent.setData(uri);
        upiPayIntent.setPackage(packageName);
        try {
            // Request code 120 is the one onActivityResult checks.
            startActivityForResult(upiPayIntent, 120);
        } catch (Exception e) {
            // Fall back from PhonePe to Google Pay, then from Google Pay to Paytm
            if (upiPayIntent.getPackage().equals("com.phonepe.app")) {
                payWithUPI(activity, name, upiId, note, mc, tr, amount, url, "com.google.android.apps.nbu.paisa.user");
            } else if (upiPayIntent.getPackage().equals("com.google.android.apps.nbu.paisa.user")) {
                payWithUPI(activity, name, upiId, note, mc, tr, amount, url, "net.one97.paytm");
            } else {
                Toast.makeText(getActivity(), "This offer only for UPI apps", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        }

    }

    /**
     * Sets how and through which gateway the plan will be reported; each payment path calls it
     * first so setResultAndFinish sends the right values.
     */
    public void setPlanModel(String paymentMethod, String planType, String gateway) {
        model.setPayment_method(paymentMethod);
        model.setPlan_type(planType);
        model.setGateway(gateway);
    }
}
