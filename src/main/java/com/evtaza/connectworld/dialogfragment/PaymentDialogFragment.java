package com.evtaza.connectworld.dialogfragment;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.razorpay.Checkout;
import com.razorpay.Order;
import com.razorpay.PaymentData;
import com.razorpay.RazorpayClient;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.base.BaseBottomSheet;
import com.evtaza.connectworld.databinding.FragmentPaymentDialogBinding;
import com.evtaza.connectworld.enumclass.PaymentTypeEnum;
import com.evtaza.connectworld.listener.DiamondPurchaseListener;
import com.evtaza.connectworld.model.DiamondsPlanModel;
import com.evtaza.connectworld.model.PaymentMethodModel;
import com.evtaza.connectworld.model.SettingsModel;
import com.evtaza.connectworld.utils.AlarmService;
import com.evtaza.connectworld.utils.CommonMethods;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.connectworld.zego.viewmodel.CommonViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every card and radio button wired in setListener, and as the
 * PurchasesUpdatedListener given to the BillingClient built in InAppPaymentProcess, so Play
 * purchase outcomes arrive in onPurchasesUpdated.
 */
public class PaymentDialogFragment extends BaseBottomSheet implements View.OnClickListener,
        PurchasesUpdatedListener {

    public static final String TAG = "PaymentDialogFragment";
    /**
     * Name of the selected PaymentTypeEnum constant, empty until setVisibilityIcons or a click
     * picks one. onGoingPaymentMethod and setBackgroundMethod pass it to PaymentTypeEnum.valueOf,
     * which throws IllegalArgumentException on an empty or unknown name, so it must hold a
     * constant name before confirmBtn is pressed.
     */
    private String tag = "";
    /**
     * Request codes for the UPI intents; onActivityResult accepts only these three, and
     * paymentEvent maps each back to an app-specific analytics event.
     */
    private final int GPAY_UPI_REQUEST_CODE = 1000, PHONEPE_UPI_REQUEST_CODE = 1001, PAYTM_UPI_REQUEST_CODE = 1002;
    private List<PaymentMethodModel> payList;
    private BillingClient billingClient;
    private DiamondsPlanModel.planBean model;
    private SettingsModel.RazorPayCredential razorPayModel;
    private String phonepay_upi_id, gpayupi_id, paytm_upi, gpay_upi, phonepe_upi, name, url;
    /**
     * Gateway switches are read as strings from the same settings entry and turned into ints by
     * Integer.parseInt in getPaymentMethod. orderId is the receipt sent when creating the Razorpay
     * order, and finalOrderId is the id that order creation returns, null until it finishes.
     * listener is set in setPaymentDetails and told the purchase outcome in purchaseDiamond.
     */
    private String orderId, finalOrderId, isCashFree, isRazorPay, isGooglePay, only_gpay, only_direct, upiID, mc, tr, transactionID, transactionNote;    DiamondPurchaseListener listener;
    private List<String> valueList;
    private FragmentPaymentDialogBinding binding;
    /**
     * Plan cost multiplied by 100, so a cost of "49" gives 4900.0; the same value is used for
     * order creation in GenerateOrder and for the Checkout options.
     */
    private double amount;
    private boolean isPhonePe, isGpay;
    /**
     * Play purchase id built after a successful consume as package name plus "." plus SKU; reused
     * as both payment id and order reference when server validation succeeds.
     */
    private String purchaseId;
    private String status;
    /**
     * Analytics label; purchaseDiamond sets it to "Scratch_Card" when the plan is a scratch card,
     * otherwise "Normal".
     */
    private String token, paymentType = "Normal";
    public AlarmService alarmService;
    CommonViewModel commonViewModel;
    PaymentData razorPaymentData;
    /**
     * Diamonds added locally after a video-call purchase: the plan's coin count plus any offer.
     */
    int currentPurchaseDiamond = 0;
    /**
     * When true, purchaseDiamond adds the bought diamonds to the stored balance itself instead of
     * storing the server's total.
     */
    boolean isFromVideoCall;

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the sheet's window to full width and lets its height follow the content;
        // getDialog() is expected to be non-null by the time onStart runs for a dialog fragment.
        getDialog().getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is created, which is why the
        // theme is applied in onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The binding must exist first because every following step touches its views.
        binding = FragmentPaymentDialogBinding.inflate(getLayoutInflater());
        Utils.getGeneralData(getContext());
        Utils.getSettingsData(prefsHelper);
        // Order matters: init parses model.getCost(), so setPaymentDetails must be called before
        // the sheet is shown, and init creates the commonViewModel that purchaseDiamond and
        // getValidateInApp observe.
        init();
        setListener();
        // Decides which cards show and which method starts selected, from the gateway settings.
        getPaymentMethod();
        onClickEmail();
        // Starts Razorpay order creation about 100 ms later; Razorpay methods do nothing until
        // that stores finalOrderId.
        getCredentials();
        // Registers the observers for the server's purchase reply and for the Play validation
        // reply, before any payment can complete.
        purchaseDiamond();
        getValidateInApp();
        return binding.getRoot();
    }

    private void init() {
        valueList = new ArrayList<>();
        payList = new ArrayList<>();

        // Random receipt id prefixed "order_", sent as the receipt when GenerateOrder creates the
        // Razorpay order.
        orderId = "order_" + generateRandomId(14);
        // The transaction id is kept both in Constants and locally; Constants.TRANSACTION_ID is
        // what the UPI URI carries as tn and what setResultAndFinish sends to the server.
        Constants.TRANSACTION_ID = transactionID = "Tid_" + generateRandomNumbers(6);
        Constants.isReceivedFakeCall = false;
        // Converts the plan cost string to subunits; a non-numeric cost makes Double.parseDouble
        // throw here, and a null model throws before the view is returned.
        amount = Double.parseDouble(model.getCost()) * 100;
        // Scoped to the host activity, so this ViewModel and its LiveData outlive the sheet and
        // are shared with other fragments of the same activity.
        commonViewModel = new ViewModelProvider(getActivity()).get(CommonViewModel.class);
        alarmService = new AlarmService(getContext());

        // Records that the payment sheet was opened for this user.
        setFirebaseEvent(prefsHelper.getPref("user_id"), "event_payment_activity");
        // Created before any setPaymentFailedAlerm call later in this class can run.
        alarmService.createNotifyChannel();


    }

    /**
     * Routes all cards and their radio buttons to onClick; the card and radio of each "other"
     * option lead to the same case.
     */
    private void setListener() {
        binding.paymentCloseBtn.setOnClickListener(this);
        binding.confirmBtn.setOnClickListener(this);
        binding.razorGpayCard.setOnClickListener(this);
        binding.razorPhonepeCard.setOnClickListener(this);
        binding.razorPaytmCard.setOnClickListener(this);
        binding.directGpayCard.setOnClickListener(this);
        binding.directPhonepeCard.setOnClickListener(this);
        binding.directPaytmCard.setOnClickListener(this);
        binding.otherCard.setOnClickListener(this);
        binding.rbOtherCard.setOnClickListener(this);
        binding.otherUPI.setOnClickListener(this);
        binding.rbOtherUPI.setOnClickListener(this);
        binding.otherInApp.setOnClickListener(this);
        binding.rbOtherInApp.setOnClickListener(this);
    }

    /**
     * Must be called before the sheet is shown: init reads the plan cost from model, and
     * purchaseDiamond calls listener without a null check. The same plan object is later changed
     * in place by setPlanModel.
     */
    public void setPaymentDetails(DiamondsPlanModel.planBean planBean, DiamondPurchaseListener listener, boolean videoCall) {
        this.model = planBean;
        this.listener = listener;
        this.isFromVideoCall = videoCall;
    }

    @Override
    public void onClick(View v) {
        // Each card click selects its method, highlights it and starts payment at once; confirmBtn
        // instead starts whatever tag already holds. Both first raise the two Constants
        // payment-in-progress flags, which onDestroy clears.
        switch (v.getId()) {

            case R.id.paymentCloseBtn:
                // Closing only dismisses; the flags raised by a started payment are cleared later
                // in onDestroy.
                Log.e("IsTrue", String.valueOf(Constants.isOpenPaymentActivity));
                dismiss();
                break;
            case R.id.confirmBtn:
                Constants.isVideoCallPaymentProcess = true;
                Constants.isLivePaymentProcess = true;
                onGoingPaymentMethod(tag);
                break;
            case R.id.razorGpayCard:
                tag = PaymentTypeEnum.RAZORPAY_GPAY.name();
                setBackgroundMethod(tag);
                Constants.isVideoCallPaymentProcess = true;
                Constants.isLivePaymentProcess = true;
                onGoingPaymentMethod(tag);
                break;
            case R.id.razorPhonepeCard:
                tag = PaymentTypeEnum.RAZORPAY_PHONEPE.name();
                setBackgroundMethod(tag);
                Constants.isVideoCallPaymentProcess = true;
                Constants.isLivePaymentProcess = true;
                onGoingPaymentMethod(tag);
                break;
            case R.id.razorPaytmCard:
                tag = PaymentTypeEnum.RAZORPAY_PAYTM.name();
                setBackgroundMethod(tag);
                Constants.isVideoCallPaymentProcess = true;
                Constants.isLivePaymentProcess = true;
                onGoingPaymentMethod(tag);
                break;
            case R.id.directGpayCard:
                tag = PaymentTypeEnum.DIRECT_GPAY.name();
                setBackgroundMethod(tag);
                Constants.isVideoCallPaymentProcess = true;
                Constants.isLivePaymentProcess = true;
                onGoingPaymentMethod(tag);
                break;
            case R.id.directPhonepeCard:
                tag = PaymentTypeEnum.DIRECT_PHONEPE.name();
                setBackgroundMethod(tag);
                Constants.isVideoCallPaymentProcess = true;
                Constants.isLivePaymentProcess = true;
                onGoingPaymentMethod(tag);
                break;
            case R.id.directPaytmCard:
                tag = PaymentTypeEnum.DIRECT_PAYTM.name();
                setBackgroundMethod(tag);
                Constants.isVideoCallPaymentProcess = true;
                Constants.isLivePaymentProcess = true;
                onGoingPaymentMethod(tag);
                break;

            case R.id.otherCard:
            case R.id.rbOtherCard:
                tag = PaymentTypeEnum.OTHER_CARD.name();
                setBackgroundMethod(tag);
                Constants.isVideoCallPaymentProcess = true;
                Constants.isLivePaymentProcess = true;
                onGoingPaymentMethod(tag);
                break;
            case R.id.otherUPI:
            case R.id.rbOtherUPI:
                tag = PaymentTypeEnum.OTHER_UPI.name();
                setBackgroundMethod(tag);
                Constants.isVideoCallPaymentProcess = true;
                Constants.isLivePaymentProcess = true;
                onGoingPaymentMethod(tag);
                break;
            case R.id.otherInApp:
            case R.id.rbOtherInApp:
                tag = PaymentTypeEnum.OTHER_INAPP.name();
                setBackgroundMethod(tag);
                Constants.isVideoCallPaymentProcess = true;
                Constants.isLivePaymentProcess = true;
                onGoingPaymentMethod(tag);
                break;
            default:
                break;
        }
    }

    /**
     * Decides which payment rows are visible and preselects a method, but only when
     * Constants.COUNTRY_CODE is "in"; elsewhere only in-app billing remains. Switch values are the
     * ints parsed in getPaymentMethod, with 1 meaning on. Preselection takes the first enabled
     * card while tag is still empty, checking Razorpay cards before direct ones. Example: razor 1,
     * CHECK_GPAY false, CHECK_PHONEPE true gives RAZORPAY_PHONEPE, and no later card replaces it.
     */
    private void setVisibilityIcons(int cashfree, int razor, int gPayUpi, int only_gpay, int only_direct,
                                    int googlepay_status, int phonepe_status, int paytm_status) {

        if (Constants.COUNTRY_CODE.equals("in")) {

            /**
             *
             * Razor Pay
             * */
            if (razor == 1) {
                binding.otherCard.setVisibility(View.VISIBLE);
                binding.otherUPI.setVisibility(View.VISIBLE);

                // The Razorpay app row shows only when at least one Constants.CHECK_* flag is
                // true; each card whose flag is false is dimmed to half alpha, disabled and
                // reported as an analytics event.
                if (Constants.CHECK_GPAY || Constants.CHECK_PHONEPE || Constants.CHECK_PAYTM) {
                    binding.razorpayLinearCard.setVisibility(View.VISIBLE);
                    if (Constants.CHECK_GPAY) {
                        // Only the first enabled card claims the default, because later checks
                        // find tag no longer empty.
                        if ("".equals(tag)) {
                            tag = PaymentTypeEnum.RAZORPAY_GPAY.name();
                            setBackgroundMethod(tag);
                        }

                        binding.razorGpayCard.setEnabled(true);
                    } else {
                        binding.razorGpayCard.setAlpha(0.5f);
                        binding.razorGpayCard.setEnabled(false);
                        setFirebaseEvent(prefsHelper.getPref("user_id"), "event_payment_gpay_upi_hide");
                    }
                    if (Constants.CHECK_PHONEPE) {
                        if ("".equals(tag)) {
                            tag = PaymentTypeEnum.RAZORPAY_PHONEPE.name();
                            setBackgroundMethod(tag);
                        }

                        binding.razorPhonepeCard.setEnabled(true);
                    } else {
                        binding.razorPhonepeCard.setAlpha(0.5f);
                        binding.razorPhonepeCard.setEnabled(false);
                        setFirebaseEvent(prefsHelper.getPref("user_id"), "event_payment_phonepay_upi_hide");
                    }
                    if (Constants.CHECK_PAYTM) {
                        if ("".equals(tag)) {
                            tag = PaymentTypeEnum.RAZORPAY_PAYTM.name();
                            setBackgroundMethod(tag);
                        }

                        binding.razorPaytmCard.setEnabled(true);
                    } else {
                        binding.razorPaytmCard.setAlpha(0.5f);
                        binding.razorPaytmCard.setEnabled(false);
                        setFirebaseEvent(prefsHelper.getPref("user_id"), "event_payment_paytm_upi_hide");
                    }
                } else {
                    binding.razorpayLinearCard.setVisibility(View.GONE);
                    setFirebaseEvent(prefsHelper.getPref("user_id"), "event_payment_all_upi_hide");
                }


            } else {
                // With Razorpay off, the Razorpay app row and the other-card and other-UPI options
                // are hidden.
                binding.razorpayLinearCard.setVisibility(View.GONE);
                binding.otherCard.setVisibility(View.GONE);
                binding.otherUPI.setVisibility(View.GONE);

            }
            /**
             *
             * Direct Payments
             * */
            if (only_direct == 1) {
                if (Constants.CHECK_GPAY || Constants.CHECK_PHONEPE || Constants.CHECK_PAYTM) {
                    binding.directLinearCard.setVisibility(View.VISIBLE);
                    if (googlepay_status == 1 && Constants.CHECK_GPAY) {
                        binding.directGpayCard.setEnabled(true);

                        if ("".equals(tag)) {
                            tag = PaymentTypeEnum.DIRECT_GPAY.name();
                            setBackgroundMethod(tag);
                        }
                    } else {
                        binding.directGpayCard.setAlpha(0.5f);
                        binding.directGpayCard.setEnabled(false);
                        setFirebaseEvent(prefsHelper.getPref("user_id"), "event_payment_gpay_upi_hide");
                    }
                    if (phonepe_status == 1 && Constants.CHECK_PHONEPE) {
                        binding.directPhonepeCard.setEnabled(true);

                        if ("".equals(tag)) {
                            tag = PaymentTypeEnum.DIRECT_PHONEPE.name();
                            setBackgroundMethod(tag);
                        }
                    } else {
                        binding.directPhonepeCard.setAlpha(0.5f);
                        binding.directPhonepeCard.setEnabled(false);
                        setFirebaseEvent(prefsHelper.getPref("user_id"), "event_payment_phonepay_upi_hide");
                    }
                    if (paytm_status == 1 && Constants.CHECK_PAYTM) {
                        binding.directPaytmCard.setEnabled(true);

                        if ("".equals(tag)) {
                            tag = PaymentTypeEnum.DIRECT_PAYTM.name();
                            setBackgroundMethod(tag);
                        }
                    } else {
                        binding.directPaytmCard.setAlpha(0.5f);
                        binding.directPaytmCard.setEnabled(false);
                        setFirebaseEvent(prefsHelper.getPref("user_id"), "event_payment_paytm_upi_hide");
                    }

                } else {
                    binding.directLinearCard.setVisibility(View.GONE);
                }

            } else {
                binding.directLinearCard.setVisibility(View.GONE);

            }

            // When neither app row is visible the selection is forced: OTHER_UPI when Razorpay is
            // on, otherwise OTHER_INAPP. With both rows hidden neither block above set a default,
            // so nothing is overwritten.
            if (binding.directLinearCard.getVisibility() == View.GONE && binding.razorpayLinearCard.getVisibility() == View.GONE) {
                if (razor == 1) {
                    binding.rbOtherUPI.setChecked(true);
                    tag = PaymentTypeEnum.OTHER_UPI.name();
                    setBackgroundMethod(tag);
                } else {
                    binding.rbOtherInApp.setChecked(true);
                    tag = PaymentTypeEnum.OTHER_INAPP.name();
                    setBackgroundMethod(tag);
                }


            }
        } else {
            // Outside India every gateway row is hidden and in-app billing is preselected.
            binding.razorpayLinearCard.setVisibility(View.GONE);
            binding.directLinearCard.setVisibility(View.GONE);
            binding.otherCard.setVisibility(View.GONE);
            binding.otherUPI.setVisibility(View.GONE);

            binding.rbOtherInApp.setChecked(true);
            tag = PaymentTypeEnum.OTHER_INAPP.name();
            setBackgroundMethod(tag);
        }
    }

    /**
     * Mirrors a selection in the views: the chosen app card gets dark_blue_2 and the other app
     * cards white, and only the matching "other" radio stays checked. It also writes tag, so
     * calling it with any handled constant keeps tag and views in step. valueOf throws on names
     * that are not constants, and OTHER_NETBANKING and OTHER_WALLET have no case here, so they
     * leave the views unchanged.
     */
    public void setBackgroundMethod(String method) {

        PaymentTypeEnum typeEnum = PaymentTypeEnum.valueOf(method);

        switch (typeEnum) {

            case RAZORPAY_GPAY:
                tag = PaymentTypeEnum.RAZORPAY_GPAY.name();
                binding.rbOtherCard.setChecked(false);
                binding.rbOtherUPI.setChecked(false);
                binding.rbOtherInApp.setChecked(false);

                binding.razorGpayCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.dark_blue_2));
                binding.razorPhonepeCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.razorPaytmCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));

                binding.directGpayCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.directPhonepeCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.directPaytmCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));

                break;

            case RAZORPAY_PHONEPE:
                tag = PaymentTypeEnum.RAZORPAY_PHONEPE.name();
                binding.rbOtherCard.setChecked(false);
                binding.rbOtherUPI.setChecked(false);
                binding.rbOtherInApp.setChecked(false);

                binding.razorGpayCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.razorPhonepeCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.dark_blue_2));
                binding.razorPaytmCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));

                binding.directGpayCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.directPhonepeCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.directPaytmCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));

                break;

            case RAZORPAY_PAYTM:
                tag = PaymentTypeEnum.RAZORPAY_PAYTM.name();
                binding.rbOtherCard.setChecked(false);
                binding.rbOtherUPI.setChecked(false);
                binding.rbOtherInApp.setChecked(false);

                binding.razorGpayCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.razorPhonepeCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.razorPaytmCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.dark_blue_2));

                binding.directGpayCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.directPhonepeCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.directPaytmCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));

                break;

            case DIRECT_GPAY:
                tag = PaymentTypeEnum.DIRECT_GPAY.name();
                binding.rbOtherCard.setChecked(false);
                binding.rbOtherUPI.setChecked(false);
                binding.rbOtherInApp.setChecked(false);

                binding.razorGpayCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.razorPhonepeCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.razorPaytmCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));

                binding.directGpayCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.dark_blue_2));
                binding.directPhonepeCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.directPaytmCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));

                break;

            case DIRECT_PHONEPE:
                tag = PaymentTypeEnum.DIRECT_PHONEPE.name();
                binding.rbOtherCard.setChecked(false);
                binding.rbOtherUPI.setChecked(false);
                binding.rbOtherInApp.setChecked(false);

                binding.razorGpayCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.razorPhonepeCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.razorPaytmCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));

                binding.directGpayCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.directPhonepeCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.dark_blue_2));
                binding.directPaytmCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));

                break;

            case DIRECT_PAYTM:
                tag = PaymentTypeEnum.DIRECT_PAYTM.name();
                binding.rbOtherCard.setChecked(false);
                binding.rbOtherUPI.setChecked(false);
                binding.rbOtherInApp.setChecked(false);

                binding.razorGpayCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.razorPhonepeCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.razorPaytmCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));

                binding.directGpayCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.directPhonepeCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.directPaytmCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.dark_blue_2));

                break;
            // Choosing an "other" option clears every app card highlight and checks only its own
            // radio.
            case OTHER_CARD:
                tag = PaymentTypeEnum.OTHER_CARD.name();
                binding.rbOtherCard.setChecked(true);
                binding.rbOtherUPI.setChecked(false);
                binding.rbOtherInApp.setChecked(false);

                binding.directGpayCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.directPhonepeCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.directPaytmCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.razorGpayCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.razorPhonepeCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.razorPaytmCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));

                break;
            case OTHER_UPI:
                tag = PaymentTypeEnum.OTHER_UPI.name();
                binding.rbOtherCard.setChecked(false);
                binding.rbOtherUPI.setChecked(true);
                binding.rbOtherInApp.setChecked(false);

                binding.directGpayCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.directPhonepeCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.directPaytmCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.razorGpayCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.razorPhonepeCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.razorPaytmCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));

                break;

            case OTHER_INAPP:
                tag = PaymentTypeEnum.OTHER_INAPP.name();
                binding.rbOtherCard.setChecked(false);
                binding.rbOtherUPI.setChecked(false);
                binding.rbOtherInApp.setChecked(true);

                binding.directGpayCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.directPhonepeCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.directPaytmCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.razorGpayCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.razorPhonepeCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.razorPaytmCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));

                break;
        }
    }


    /**
     * Dispatches the selected method to its gateway after storing the values from setPlanModel on
     * the plan, so that setResultAndFinish later reports the right method, type and gateway.
     * Razorpay methods share initializePay with a Checkout prefill method, DIRECT_* send a UPI
     * intent to a fixed app package, and OTHER_INAPP starts Play Billing.
     */
    private void onGoingPaymentMethod(String method) {
        PaymentTypeEnum typeEnum = PaymentTypeEnum.valueOf(method);
        // Records the method name before dispatch; valueOf above has already rejected an empty
        // tag.
        Utils.eventTracking(typeEnum.toString(), prefsHelper);
        switch (typeEnum) {

            case RAZORPAY_GPAY:
            case RAZORPAY_PHONEPE:
            case RAZORPAY_PAYTM:
                // All three RAZORPAY_* cards open Checkout with the same generic "upi" prefill,
                // exactly as OTHER_UPI does; which card was tapped is not passed to Checkout.
                setPlanModel("UPI", "Normal", "RazorPay");
                initializePay("upi");
                break;
            case DIRECT_GPAY:
                setFirebaseEvent(prefsHelper.getPref("user_id"), "event_gpay_upi_open");
                setPlanModel("Google Pay", "Normal", "Direct");
                // payWithUPI compares against these exact package strings to choose the payee id
                // and request code.
                payWithUPI("com.google.android.apps.nbu.paisa.user");
                break;
            case DIRECT_PHONEPE:
                setFirebaseEvent(prefsHelper.getPref("user_id"), "event_phonepay_upi_open");
                setPlanModel("PhonePe", "Normal", "Direct");
                payWithUPI("com.phonepe.app");
                break;
            case DIRECT_PAYTM:
                setFirebaseEvent(prefsHelper.getPref("user_id"), "event_paytm_upi_open");
                setPlanModel("PayTm", "Normal", "Direct");
                payWithUPI("net.one97.paytm");
                break;
            case OTHER_CARD:
                // OTHER_CARD goes through Checkout prefilled as netbanking and is recorded as
                // "NetBanking".
                setPlanModel("NetBanking", "Normal", "RazorPay");
                initializePay("netbanking");
                break;
            case OTHER_UPI:
                setPlanModel("UPI", "Normal", "RazorPay");
                initializePay("upi");
                break;
            case OTHER_INAPP:
                setFirebaseEvent(prefsHelper.getPref("user_id"), "event_inapp_upi_open");
                setPlanModel("InApp", "Normal", "Google");
                InAppPaymentProcess();
                break;
            case OTHER_NETBANKING:
                setPlanModel("NetBanking", "Normal", "RazorPay");
                initializePay("netbanking");
                break;
            case OTHER_WALLET:
                setPlanModel("Wallet", "Normal", "RazorPay");
                initializePay("wallet");
                break;
        }
    }

    /**
     * A click before GenerateOrder returns, or after it failed, is ignored with no feedback;
     * razorPayModel is the credential chosen in getCredentials.
     */
    public void initializePay(String paymentMethod) {

        // The order id stays null until order generation has finished successfully
        if (finalOrderId != null && !finalOrderId.equals("")) {
            initializeRazorPay(razorPayModel, finalOrderId, paymentMethod);
        }

    }

    /**
     * Changes the plan object passed to setPaymentDetails in place; these three values are what
     * setResultAndFinish sends with the purchase.
     */
    public void setPlanModel(String paymentMethod, String planType, String gateway) {
        model.setPayment_method(paymentMethod);
        model.setPlan_type(planType);
        model.setGateway(gateway);
    }

    /**
     * Makes part of the support text tappable so that it opens a support mail carrying the user's
     * id and name.
     */
    public void onClickEmail() {
        SpannableString ss = new SpannableString(getString(R.string.payment_support_text, getActivity().getResources().getString(R.string.help_email)));
        ClickableSpan clickEmail = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Utils.supportToMail(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"), false, getActivity(), "Need support for Recharging");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The tappable part is drawn white and underlined.
                ds.setColor(getResources().getColor(R.color.white));
                ds.setUnderlineText(true);
            }
        };
        // The span covers characters 59 to 82 of the formatted string; setSpan throws
        // IndexOutOfBoundsException if that text is shorter than 83 characters, so these offsets
        // have to follow any change to the string resources.
        ss.setSpan(clickEmail, 59, 83, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.paymentSupportTxt.setText(ss);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        binding.paymentSupportTxt.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Takes the stored Razorpay credentials; the loop leaves razorPayModel at the last entry, so
     * with several only the last is used, and with an empty list it stays null, making the order
     * task fail inside its try. A null list shows a toast and reports failure; any exception here
     * is only logged.
     */
    public void getCredentials() {
        Constants.RAZORPAY_CREDENTIAL = prefsHelper.getRazorPayCredential();
        try {

            if (Constants.RAZORPAY_CREDENTIAL != null) {
                for (SettingsModel.RazorPayCredential credential : Constants.RAZORPAY_CREDENTIAL) {
                    razorPayModel = credential;
                }
                // Handler() binds to the calling thread's looper, the main thread here since
                // onCreateView runs there; the order task itself runs on the shared AsyncTask
                // thread pool.
                new Handler().postDelayed(() -> {
                    new GenerateOrder(razorPayModel).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "order_generation");
                }, 100);
            } else {
                Toast.makeText(getActivity(), R.string.response_is_null, Toast.LENGTH_SHORT).show();
                setResultAndFinish(null, null, false);
            }

        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }

    }

    /**
     * Opens Razorpay Checkout for the order from GenerateOrder, with the key id from the
     * credential and the same subunit amount used to create the order. Prefill email and contact
     * are added only for methods other than wallet and netbanking, built from mobileRandom from
     * the base class. Any exception while building or opening shows its message and reports
     * failure through setResultAndFinish.
     */
    private void initializeRazorPay(SettingsModel.RazorPayCredential model, String finalOrderId, String method) {
        Checkout checkout = new Checkout();
        checkout.setKeyID(model.getRazorpay_production_key_id());
        checkout.setImage(R.drawable.splash_logo);
        // preload is a static call that prepares Checkout before open is called.
        Checkout.preload(getActivity());
        Log.e("Order Id:", finalOrderId);
        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            options.put("description", this.model.getPlan_name());
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("order_id", finalOrderId);
            options.put("theme.color", "#3700B3");
            options.put("currency", "INR");
            options.put("amount", amount);//pass amount in currency subunits
            options.put("prefill.method", method);
            if (!method.equals("wallet") && !method.equals("netbanking")) {
                options.put("prefill.email", mobileRandom + "@" + getString(R.string.domain));
                options.put("prefill.contact", mobileRandom);
            }
            checkout.open(getActivity(), options);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            setResultAndFinish(null, null, false);
        }
    }

    /**
     * Reports a Razorpay success; the payment id and order id from PaymentData become the
     * paymentId and orderRefId sent to the server.
     */
    public void onPaymentSuccess(String s, PaymentData data) {
        Toast.makeText(getActivity(), "Payment success", Toast.LENGTH_SHORT).show();
        setResultAndFinish(data.getPaymentId(), data.getOrderId(), true);

    }

    /**
     * On a Razorpay error only a payment-failed alert for the plan is scheduled through
     * alarmService; the sheet stays open for another try.
     */
    public void onPaymentError(int i, String s) {

        alarmService.setPaymentFailedAlerm(10, model, getString(R.string.payment_failed_notify_content), true);

    }

    /**
     * Common end point of every payment path. It always sets Constants.isReceivedFakeCall; on
     * success it also sets Constants.isPAYMENTSCUEESS and posts the purchase through
     * commonViewModel.diamondPurchase, whose reply is handled in purchaseDiamond. On failure
     * nothing else happens and the sheet stays open.
     */
    private void setResultAndFinish(String paymentId, String orderRefId, boolean isPurchased) {

        Constants.isReceivedFakeCall = true;
        if (isPurchased)
            Constants.isPAYMENTSCUEESS = true;

        if (isPurchased) {
            // Sends the plan id twice, the method, type and gateway from setPlanModel, the cost
            // string and Constants.TRANSACTION_ID. The version tag is the first character of
            // app_name plus "-V" plus the version name, so an app name starting with "X" at
            // version 2.0 gives "X-V2.0". authHeader comes from the base class.
            commonViewModel.diamondPurchase(prefsHelper.getPref("user_id"), prefsHelper.getPref("user_type"),
                    model.getCoin_purchase_plan_id(), model.getPayment_method(), model.getCoin_purchase_plan_id(), model.getPlan_type(),
                    model.getCost(), model.getGateway(),
                    Constants.TRANSACTION_ID, getString(R.string.app_name).charAt(0) + "-V" + getCurrentVersionName(),
                    prefsHelper.getPref("referrer_code", ""), authHeader, paymentId, orderRefId);
        }

    }


    /**
     * Launches the chosen UPI app only if commonMethods reports its package installed; otherwise a
     * toast names the app to install. Each package gets its own payee id and request code, and any
     * package other than the two named falls to the last branch with upiID. gpayupi_id and upiID
     * both come from getUpi_id in getPaymentMethod.
     */
    private void payWithUPI(String packageName) {

        if (commonMethods.isUPIInstalled(getActivity(), packageName)) {
            if (packageName.equals("com.phonepe.app")) {
                getUpiPaymentUri(name, phonepay_upi_id, model.getPlan_name(), mc, tr, model.getCost(), url, packageName, PHONEPE_UPI_REQUEST_CODE);

            } else if (packageName.equals("com.google.android.apps.nbu.paisa.user")) {
                getUpiPaymentUri(name, gpayupi_id, model.getPlan_name(), mc, tr, model.getCost(), url, packageName, GPAY_UPI_REQUEST_CODE);
            } else {
                getUpiPaymentUri(name, upiID, model.getPlan_name(), mc, tr, model.getCost(), url, packageName, PAYTM_UPI_REQUEST_CODE);
            }
        } else {
            if (packageName.equals("com.phonepe.app"))
                Toast.makeText(getActivity(), "Please Install PhonePe", Toast.LENGTH_SHORT).show();
            else if (packageName.equals("com.google.android.apps.nbu.paisa.user"))
                Toast.makeText(getActivity(), "Please Install GPay", Toast.LENGTH_SHORT).show();
            else Toast.makeText(getActivity(), "Please Install PayTm", Toast.LENGTH_SHORT).show();
        }

    }

    private void getUpiPaymentUri(String name, String upiId, String note, String merchantCode, String transactionRef, String amount, String url1, String packageName, int requestCode) {
        Uri uri = new Uri.Builder()
                .scheme("upi")
                .authority("pay")
                .appendQueryParameter("pa", upiId)
                .appendQueryParameter("pn", name)
                .appendQueryParameter("tn", Constants.TRANSACTION_ID)
                .appendQueryParameter("mc", merchantCode)
                .appendQueryParameter("tr", transactionRef)
                .appendQueryParameter("am", amount)
                .appendQueryParameter("cu", "INR")
                .appendQueryParameter("url", url1)
                .build();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.setPackage(packageName);
        try {
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            Log.e("TAG", "" + e.getMessage());
            Toast.makeText(getActivity(), "Please try another UPI", Toast.LENGTH_SHORT).show();
        }
    }

    private void getPaymentMethod() {
        for (int i = 0; i < Constants.PAYMENTGATEWAY.size(); i++) {
            isCashFree = Constants.PAYMENTGATEWAY.get(i).getCashfree_upi();
            isRazorPay = Constants.PAYMENTGATEWAY.get(i).getRazor_pay_upi();
            isGooglePay = Constants.PAYMENTGATEWAY.get(i).getGpay_upi();
            upiID = Constants.PAYMENTGATEWAY.get(i).getUpi_id();
            only_gpay = Constants.PAYMENTGATEWAY.get(i).getOnly_gpay();
            only_direct = Constants.PAYMENTGATEWAY.get(i).getOnly_direct();
            mc = Constants.PAYMENTGATEWAY.get(i).getMc();
            tr = Constants.PAYMENTGATEWAY.get(i).getTr();
            name = Constants.PAYMENTGATEWAY.get(i).getPn();
            url = Constants.PAYMENTGATEWAY.get(i).getUrl();
            gpayupi_id = Constants.PAYMENTGATEWAY.get(i).getUpi_id();
            phonepay_upi_id = Constants.PAYMENTGATEWAY.get(i).getPhonepe_id();
            gpay_upi = Constants.PAYMENTGATEWAY.get(i).getGpay_upi();
            phonepe_upi = Constants.PAYMENTGATEWAY.get(i).getPhonepe_upi();
            paytm_upi = Constants.PAYMENTGATEWAY.get(i).getPaytm_upi();
        }
        setVisibilityIcons(Integer.parseInt(isCashFree), Integer.parseInt(isRazorPay), Integer.parseInt(isGooglePay),
                Integer.parseInt(only_gpay), Integer.parseInt(only_direct), Integer.parseInt(gpay_upi),
                Integer.parseInt(phonepe_upi), Integer.parseInt(paytm_upi));


    }

    /**
     * Handles the UPI app's reply. A null Intent is ignored entirely, so no success, failure or
     * alert follows. For the three UPI request codes, an accepted result code passes the
     * "response" extra on, and any other code is treated as a cancel by passing "nothing".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("Check_Pay", "in fragment onActivityResult " + requestCode);
        if (data != null) {
            if (requestCode == GPAY_UPI_REQUEST_CODE || requestCode == PHONEPE_UPI_REQUEST_CODE || requestCode == PAYTM_UPI_REQUEST_CODE) {

                //Success Transaction Code : 11

                if ((RESULT_OK == resultCode) || (resultCode == 11)) {
                    if (data != null) {
                        // The "response" extra is the reply string that upiPaymentDataOperation
                        // parses.
                        String trxt = data.getStringExtra("response");
                        Log.d("Check_Pay", "in fragment data response " + trxt);
                        ArrayList<String> dataList = new ArrayList<>();
                        dataList.add(trxt);
                        upiPaymentDataOperation(dataList, requestCode);

                    } else {
                        ArrayList<String> dataList = new ArrayList<>();
                        dataList.add("nothing");
                        upiPaymentDataOperation(dataList, requestCode);
                    }
                } else {
                    //when user simply back without payment
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add("nothing");
                    upiPaymentDataOperation(dataList, requestCode);
                }
            }
        }
    }

    /**
     * Parses the UPI reply as key=value pairs separated by '&', picking out Status (lowercased),
     * ApprovalRefNo or txnRef, and txnId; any segment without '=' marks the reply as cancelled.
     * Example: "txnId=T1&Status=SUCCESS&txnRef=R9" gives status "success", txnId "T1" and
     * approvalRefNo "R9", and takes the success path, while "nothing" has no '=' and takes the
     * cancel path. The packageName parameter receives the request code and is used only for
     * analytics.
     */
    private void upiPaymentDataOperation(ArrayList<String> data, int packageName) {

        // Offline, the reply is dropped after a toast: nothing is reported and no alert is
        // scheduled.
        if (CommonMethods.isConnectionAvailable(getActivity())) {
            String str = data.get(0);
            String paymentCancel = "";
            // A missing response extra becomes "discard", which has no '=' and so ends as a
            // cancel.
            if (str == null) str = "discard";
            String status = "";
            String approvalRefNo = "";
            String txnId = "";
            // An empty reply splits into one empty segment, which also counts as a cancel; in a
            // value containing '=', only the text between the first and second '=' is kept.
            String response[] = str.split("&");
            for (int i = 0; i < response.length; i++) {
                String equalStr[] = response[i].split("=");
                if (equalStr.length >= 2) {
                    if (equalStr[0].equalsIgnoreCase("Status")) {
                        status = equalStr[1].toLowerCase();
                    } else if (equalStr[0].equalsIgnoreCase("ApprovalRefNo") || equalStr[0].equalsIgnoreCase("txnRef")) {
                        approvalRefNo = equalStr[1];
                    } else if (equalStr[0].equalsIgnoreCase("txnId")) {
                        txnId = equalStr[1];
                    }
                } else {
                    paymentCancel = "Payment cancelled";
                }
            }
            // Success takes priority over cancel: a reply with Status=SUCCESS is accepted even if
            // another segment lacked '='. Cancel and failure both report failure and schedule a
            // payment-failed alert.
            if (status.equals("success")) {
                Toast.makeText(getActivity(), "Payment successful.", Toast.LENGTH_SHORT).show();
                paymentEvent("success", packageName);
                setResultAndFinish(txnId, approvalRefNo, true);
            } else if ("Payment cancelled".equals(paymentCancel)) {
                Toast.makeText(getActivity(), "Payment cancelled", Toast.LENGTH_SHORT).show();
                paymentEvent("cancel", packageName);
                setResultAndFinish(null, null, false);
                alarmService.setPaymentFailedAlerm(10, model, getString(R.string.payment_failed_notify_content), true);
            } else {
                Toast.makeText(getActivity(), "Transaction failed.Please try again", Toast.LENGTH_SHORT).show();
                paymentEvent("failed", packageName);
                setResultAndFinish(null, null, false);
                alarmService.setPaymentFailedAlerm(10, model, getString(R.string.payment_failed_notify_content), true);
            }
        } else {
            Toast.makeText(getActivity(), "Internet connection is not available. Please check and try again", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Clears the two payment-in-progress flags raised in onClick and isOpenPaymentActivity, ends
     * any billing connection and clears Checkout user data; exceptions here are recorded to
     * Crashlytics instead of escaping teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            Constants.isLivePaymentProcess = false;
            Constants.isVideoCallPaymentProcess = false;
            Constants.isOpenPaymentActivity = false;
            if (billingClient != null) billingClient.endConnection();
            Checkout.clearUserData(getActivity());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /*
     *
     * < In-App Payment >
     *
     * */
    private void InAppPaymentProcess() {
        // Builds a new BillingClient each time in-app is chosen, with this fragment as purchase
        // listener and pending purchases enabled, then connects. Only a successful setup goes on
        // to the SKU query; any other result or a disconnect just shows a toast and leaves the
        // sheet open.
        try {
            billingClient = BillingClient.newBuilder(getActivity()).setListener(this).enablePendingPurchases().build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // The billing client is ready. You can query purchases here.
                        // This doesn't mean that your app is set up correctly in the console -- it just
                        // means that you have a connection to the Billing service.
                        getTheDetailsProduct();
                    } else {
                        Toast.makeText(getActivity().getApplicationContext(), "Error onBillingSetupFinished: " + billingResult.getResponseCode(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Toast.makeText(getActivity().getApplicationContext(), "Billing, Billing service disconnected", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Toast.makeText(getActivity().getApplicationContext(), "Exception startPurchasingComments: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Queries Play for the plan's single SKU as an in-app product. Only the first result is used,
     * and the flow starts only if its SKU equals the plan's; a mismatch does nothing, while an
     * error, null or empty list shows a toast.
     */
    private void getTheDetailsProduct() {
        List<String> skuList = new ArrayList<>();
        skuList.add(model.getSku());
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // Process the result.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            if (skuDetailsList != null) {
                                if (skuDetailsList.size() > 0) {
                                    SkuDetails skuDetails = skuDetailsList.get(0);
                                    String sku = skuDetails.getSku();
                                    String price = skuDetails.getPrice();
                                    if (model.getSku().equals(sku)) {
                                        startPurchasingProduct(skuDetails);
                                    }
                                } else
                                    Toast.makeText(getActivity().getApplicationContext(), "skuDetails is empty onSkuDetailsResponse", Toast.LENGTH_SHORT).show();

                            } else
                                Toast.makeText(getActivity().getApplicationContext(), "skuDetails is null onSkuDetailsResponse", Toast.LENGTH_SHORT).show();

                        } else
                            Toast.makeText(getActivity().getApplicationContext(), "Error onSkuDetailsResponse", Toast.LENGTH_SHORT).show();

                    }
                });

    }

    /**
     * launchBillingFlow only reports whether the purchase screen could open; the purchase outcome
     * arrives later in onPurchasesUpdated.
     */
    private void startPurchasingProduct(SkuDetails skuDetails) {
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        BillingResult responseCode = billingClient.launchBillingFlow(getActivity(), billingFlowParams);
        if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Toast.makeText(getActivity().getApplicationContext(), "Billing flow launched", Toast.LENGTH_SHORT).show();
        } else if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(getActivity().getApplicationContext(), "You canceled the purchase", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity().getApplicationContext(), "Billing flow launch error: " + responseCode.getResponseCode(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Receives Play purchase results. On OK only the first purchase is consumed, which makes the
     * in-app product purchasable again; a successful consume builds purchaseId and asks the server
     * to validate the token, whose answer arrives in getValidateInApp. A failed consume, a user
     * cancel or any other code reports failure through setResultAndFinish, and an OK result with a
     * null list also falls into the last branch.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            Toast.makeText(getActivity().getApplicationContext(), "Purchase success. Consuming now", Toast.LENGTH_SHORT).show();
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchases.get(0).getPurchaseToken()).build();
            ConsumeResponseListener onConsumePurchase = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String outToken) {

                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // handle consume success
                        setFirebaseEvent(prefsHelper.getPref("user_id"), "event_inapp_upi_purchase_success");
                        // Example: package "com.example.app" and SKU "diamonds_1" give
                        // "com.example.app.diamonds_1".
                        purchaseId = getActivity().getApplicationContext().getPackageName() + "." + model.getSku();

                        commonViewModel.validateGoogleInApp(purchaseId, getActivity().getApplicationContext().getPackageName(), outToken);


                    } else {
                        setFirebaseEvent(prefsHelper.getPref("user_id"), "event_inapp_upi_purchase_failed");
                        Toast.makeText(getActivity().getApplicationContext(), "Error onConsumeResponse" + billingResult.getResponseCode(), Toast.LENGTH_SHORT).show();
                        setResultAndFinish(null, null, false);
                    }
                }
            };
            billingClient.consumeAsync(consumeParams, onConsumePurchase);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            setFirebaseEvent(prefsHelper.getPref("user_id"), "event_inapp_upi_purchase_cancelled");
            Toast.makeText(getActivity().getApplicationContext(), "You cancelled the purchase", Toast.LENGTH_SHORT).show();
            setResultAndFinish(null, null, false);
        } else {
            setFirebaseEvent(prefsHelper.getPref("user_id"), "event_inapp_upi_purchase_failed");
            // Handle any other error codes.
            Toast.makeText(getActivity().getApplicationContext(), "Error onPurchasesUpdated " + billingResult.getResponseCode(), Toast.LENGTH_SHORT).show();
            setResultAndFinish(null, null, false);
        }
    }

    /**
     * Observes the server's Play validation reply with the activity as lifecycle owner, so the
     * observer stays registered while the activity lives, even after this sheet closes. The reply
     * must be JSON with an int code, a boolean purchased and a message: code 200 with purchased
     * true counts as success and sends purchaseId as both ids, while any other code or purchased
     * false reports failure. Malformed JSON is only logged, leaving the sheet waiting.
     */
    public void getValidateInApp() {
        commonViewModel.getMutableGoogleValidateData().observe(getActivity(), response -> {
            if (response != null) {
                try {
                    // The response is parsed again from its toString(), so its string form must be
                    // the JSON text.
                    JSONObject result = new JSONObject(response.toString());
                    int code = result.getInt("code");
                    if (code == 200) {
                        boolean isPurchased = result.getBoolean("purchased");
                        if (isPurchased) {

                            Log.e("Message ", "" + result.getString("message"));

                            Toast.makeText(getActivity().getApplicationContext(), "" + result.getString("message"), Toast.LENGTH_SHORT).show();
                            setResultAndFinish(purchaseId, purchaseId, true);

                        } else {
                            Toast.makeText(getActivity().getApplicationContext(), "" + result.getString("message"), Toast.LENGTH_SHORT).show();
                            setResultAndFinish(null, null, false);
                        }
                    } else {
                        Toast.makeText(getActivity().getApplicationContext(), "Try Again .., Please contact support team", Toast.LENGTH_SHORT).show();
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
     * Creates the Razorpay order off the main thread. onPreExecute shows a progress indicator on
     * the UI thread, doInBackground creates the order with the credential's key id and secret and
     * returns its id, and onPostExecute hides the progress and stores the id in finalOrderId for
     * initializePay. On any exception the result is null, so Razorpay methods do nothing.
     */
    public class GenerateOrder extends AsyncTask<String, Void, String> {

        private final SettingsModel.RazorPayCredential model;

        public GenerateOrder(SettingsModel.RazorPayCredential model) {
            this.model = model;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress("Please wait..!");
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                JSONObject options = new JSONObject();
                // The amount and receipt come from init, so Checkout later uses the same amount as
                // the order.
                options.put("amount", amount);
                options.put("currency", "INR");
                options.put("receipt", orderId);
                options.put("payment_capture", true);
                RazorpayClient razorpay = null;
                razorpay = new RazorpayClient(model.getRazorpay_production_key_id(), model.getRazorpay_production_key_secret());
                Order order = razorpay.Orders.create(options);
                return order.get("id");
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                setResultAndFinish(null, null, false);
                return null;


            }


        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            hideProgress();
            // A null here leaves finalOrderId null, which initializePay treats as having no order.
            finalOrderId = s;
        }
    }

    /**
     * Handles the server's reply to diamondPurchase. It acts only when the view lifecycle is
     * RESUMED, so values delivered while the view is merely started are passed over. On a true
     * status it stores the new diamond balance and profile counts, logs purchase analytics,
     * dismisses the sheet and notifies the listener; a false status or a null model notifies
     * failure. Either way it then removes its observers, so one sheet handles at most one reply.
     */
    public void purchaseDiamond() {
        commonViewModel.getMutablePurchaseData().observe(getViewLifecycleOwner(), discoverModel -> {
            if (getViewLifecycleOwner().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                if (discoverModel != null) {

                    Log.e("Check_PaymentType", "BaseCall purchaseDiamond Status : " + discoverModel.isStatus());
                    if (discoverModel.isStatus()) {

                        Log.e("Check_PaymentType", "BaseCall purchaseDiamond Total Diamond : " + discoverModel.getUser_detail().getTotal_diamond());

                        Toast.makeText(getActivity().getApplicationContext(), "Diamond Purchase success", Toast.LENGTH_SHORT).show();
                        // From a video call the balance is computed locally: coins_count plus
                        // offer when offer_status is set, added to the stored "diamond". Example:
                        // 100 coins, offer 20 and a stored 50 give 170. Otherwise the server's
                        // total is stored as it is. Non-numeric values make Integer.parseInt
                        // throw.
                        if (isFromVideoCall) {
                            currentPurchaseDiamond = Integer.parseInt(model.getCoins_count());
                            if (model.isOffer_status()) {
                                currentPurchaseDiamond = currentPurchaseDiamond + Integer.parseInt(model.getOffer());
                            }
                            int diamond = currentPurchaseDiamond + Integer.parseInt(prefsHelper.getPref("diamond"));
                            prefsHelper.savePref("diamond", String.valueOf(diamond));
                        } else {
                            prefsHelper.savePref("diamond", discoverModel.getUser_detail().getTotal_diamond());
                        }

                        // The reply's level, energy and follow counts replace the stored ones, and
                        // first_payment is marked true.
                        prefsHelper.savePref("level", discoverModel.getUser_detail().getLevel());
                        prefsHelper.savePref("energy", discoverModel.getUser_detail().getEnergy());
                        prefsHelper.savePref("following", discoverModel.getUser_detail().getFollowing());
                        prefsHelper.savePref("followers", discoverModel.getUser_detail().getFollowers());
                        prefsHelper.savePref("first_payment", true);
                        Utils.setFacebookPurchaseLog(getActivity(), model.getPlan_name(), model.getCoin_purchase_plan_id(), "INR", model.getCost());

                        paymentType = model.isScratchCard() ? "Scratch_Card" : "Normal";
                        Log.e("Check_PaymentType", "BaseCall isScratchCard : " + model.isScratchCard() + " paymentType : " + paymentType);

                        // This second log call of the same name also carries the referral values
                        // from prefs, and the analytics call below adds the paymentType chosen
                        // above.
                        Utils.setFacebookPurchaseLog(getActivity(), model.getSku(), model.getPlan_name(),
                                prefsHelper.getPref("referrer_redeem", ""), prefsHelper.getPref("referrer_code", ""),
                                model.getCost(), prefsHelper.getPref("user_id"));

                        Utils.setAnalyticsPurchaseEvent(getActivity(), model.getSku(), model.getPlan_name(), prefsHelper.getPref("referrer_code", ""),
                                prefsHelper.getPref("user_id"), model.getCost(), prefsHelper.getPref("referrer_redeem", ""), paymentType);

                        // dismiss comes before the listener call, so the listener runs with the
                        // sheet already closing.
                        dismiss();
                        listener.onDiamondPurchaseSuccess(discoverModel, false);
                        Utils.eventTracking("pay_suc", prefsHelper);
                        Utils.sessionTrackingDestroy(activity, prefsHelper);
                    } else {
                        listener.onDiamondPurchaseFailed();
                        Utils.eventTracking("pay_fal", prefsHelper);
                        Utils.sessionTrackingDestroy(activity, prefsHelper);
                        Toast.makeText(getActivity().getApplicationContext(), "cannot purchase Diamonds", Toast.LENGTH_SHORT).show();
                    }
                    // After either outcome the cached user events are read and sent with the user
                    // id.
                    Utils.readUserEventsToCacheFile(getActivity());
                    commonViewModel.eventTrackApi("" + prefsHelper.getPref("user_id"), "" + Constants.EVENT_TRACKING, getActivity());
                } else {
                    listener.onDiamondPurchaseFailed();
                    Utils.eventTracking("pay_fal", prefsHelper);
                    Utils.sessionTrackingDestroy(activity, prefsHelper);
                    Toast.makeText(getActivity().getApplicationContext(), "cannot purchase Diamonds", Toast.LENGTH_SHORT).show();
                }

                commonViewModel.getMutablePurchaseData().removeObservers(getViewLifecycleOwner());
            }
        });
    }

    /**
     * Maps an outcome and a UPI request code to an analytics event name. "success" and "cancel"
     * pick their own names and any other outcome counts as failed; within each, a code that is
     * neither the gpay nor the phonepe code falls to the paytm name.
     */
    public void paymentEvent(String event, int packageName) {

        if (event.equals("success")) {
            if (packageName == GPAY_UPI_REQUEST_CODE) {
                setFirebaseEvent(prefsHelper.getPref("user_id"), "event_gpay_upi_purchase_success");
            } else if (packageName == PHONEPE_UPI_REQUEST_CODE) {
                setFirebaseEvent(prefsHelper.getPref("user_id"), "event_phonepay_upi_purchase_success");
            } else {
                setFirebaseEvent(prefsHelper.getPref("user_id"), "event_paytm_upi_purchase_success");
            }
        } else if (event.equals("cancel")) {
            if (packageName == GPAY_UPI_REQUEST_CODE) {
                setFirebaseEvent(prefsHelper.getPref("user_id"), "event_gpay_upi_purchase_cancelled");
            } else if (packageName == PHONEPE_UPI_REQUEST_CODE) {
                setFirebaseEvent(prefsHelper.getPref("user_id"), "event_phonepay_upi_purchase_cancelled");
            } else {
                setFirebaseEvent(prefsHelper.getPref("user_id"), "event_paytm_upi_purchase_cancelled");
            }
        } else {
            if (packageName == GPAY_UPI_REQUEST_CODE) {
                setFirebaseEvent(prefsHelper.getPref("user_id"), "event_gpay_upi_purchase_failed");
            } else if (packageName == PHONEPE_UPI_REQUEST_CODE) {
                setFirebaseEvent(prefsHelper.getPref("user_id"), "event_phonepay_upi_purchase_failed");
            } else {
                setFirebaseEvent(prefsHelper.getPref("user_id"), "event_paytm_upi_purchase_failed");
            }
        }


    }


}
