/*
 * Shows live broadcasts to a viewer in a ViewPager2 whose page list grows by one entry on each
 * forward swipe, and also handles diamond purchases made from the live screen. Start-up may run a
 * settings fetch first, and its callbacks lead to init, which shows the intent's user on page 0
 * once that fragment exists. Each page change goes through selectedPage, which leaves the old
 * page's channel and either shows again a user stored in previousModel or asks liveViewModel for
 * the next live. The observer in getLiveData then fills the page held in the fragment and position
 * fields. Payment, scratch-card, phone-number and success dialogs are shared instances held by
 * Utils and chained through the listener callbacks at the end.
 */
package com.evtaza.connectworld.zego.view.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.activity.NewMainActivity;
import com.evtaza.connectworld.databinding.ActivityZegoLiveViewPagerBinding;
import com.evtaza.connectworld.dialogfragment.DiamondDialogFragmentNew;
import com.evtaza.connectworld.dialogfragment.GetPhoneNoDialog;
import com.evtaza.connectworld.dialogfragment.NetworkDialogFragment;
import com.evtaza.connectworld.dialogfragment.PaymentDialogFragment;
import com.evtaza.connectworld.dialogfragment.PurchaseSuccessDialogFragment;
import com.evtaza.connectworld.listener.DiamondPurchaseListener;
import com.evtaza.connectworld.listener.LiveNotificationListenserV1;
import com.evtaza.connectworld.listener.SettingsListener;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.DiamondPurchaseSuccessModel;
import com.evtaza.connectworld.model.DiamondsPlanModel;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.connectworld.zego.service.base.ZegoBaseActivity;
import com.evtaza.connectworld.zego.service.base.ZegoBaseFragment;
import com.evtaza.connectworld.zego.view.adapter.ZegoViewPagerAdapter;
import com.evtaza.connectworld.zego.view.fragment.ZegoLiveViewPagerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that pages through live streams in a ViewPager2.
 */


public class ZegoLiveViewPagerActivity extends ZegoBaseActivity implements ZegoBaseFragment.onSomeEventListener, LiveNotificationListenserV1, NetworkDialogFragment.Network, SettingsListener, DiamondPurchaseListener, DiamondDialogFragmentNew.DiamondCoinsPlansListener, PaymentResultWithDataListener, PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener, GetPhoneNoDialog.OnCloseClickListener {

    private static final String TAG = "ZegoLiveViewPagerActivity";
    /**
     * Page keys backing the adapter; they start as two entries and grow or shrink by one per
     * swipe, so there is always a further page to swipe into.
     */
    private final List<String> stringList = new ArrayList<>();
    private ActivityZegoLiveViewPagerBinding binding;
    ZegoViewPagerAdapter myadapter;
    AllUserModeV1.UsersBean model;
    AllUserModeV1.UsersBean apimodel;
    private ZegoLiveViewPagerFragment fragment;
    /**
     * User shown at each page position, filled by the first runnable, by each live response and by
     * notification clicks; backward swipes and notification jumps read it to show a page again.
     */
    HashMap<Integer, AllUserModeV1.UsersBean> previousModel = new HashMap<Integer, AllUserModeV1.UsersBean>();
    /**
     * Running count of lives received, sent with each getLive request; reset to 0 when the server
     * reports no live.
     */
    private int currentPosition = 0;
    /**
     * User id of the live currently shown, sent with getLive so the next request is made relative
     * to it.
     */
    private String current_Live_User_id;
    /**
     * Keeps page-change handling off until the runnable has put the intent's user on page 0.
     */
    private boolean isFirstTime = true;
    /**
     * Last page passed to selectedPage; the live-data observer stores its result under this
     * position.
     */
    private int position = 0;
    private int currentItem = 0;
    /**
     * Page selected before the current one; comparing against it tells a forward swipe from a
     * backward one.
     */
    private int previousPosition = 0;
    private Boolean isLastData = false;
    private Boolean isDataAvailable = false;
    /**
     * Set by onLiveNotificationClick so the next selectedPage takes the first branch even though
     * the move is forward.
     */
    private boolean isLiveNotificationClick = false;
    private final Handler mHandler = new Handler();
    private Runnable mRunnable;
    private final boolean scratchCardPurchase = false;
    /**
     * True between onStart and onDestroy; onOpenScratchCard checks it before showing a dialog.
     */
    private boolean isActivityStart = false;

    private NotificationManagerCompat notificationManager;
    private int notificationId;

    @Override
    public void onStart() {
        super.onStart();
        isActivityStart = true;
        Utils.eventTracking("zlvp", prefsHelper);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        isAudience = true;
        super.onCreate(savedInstanceState);
        binding = ActivityZegoLiveViewPagerBinding.inflate(getLayoutInflater());
        hideStatusBar(false);
        setContentView(binding.getRoot());
        isLive = true;
        Constants.ISLIVEVIEWPAGERACTIVITY = true;
        // Registers this screen for live-notification clicks; onDestroy clears the static
        // reference again.
        Constants.liveNotificationListenserV1 = this;
        intentWayFrom = getIntent().getStringExtra("intent_way_from");
        notificationManager = NotificationManagerCompat.from(getApplicationContext());
        notificationId = getIntent().getIntExtra("notificatioId", 0);
        // Removes the notification that opened this screen, using the same id in its tag; with no
        // extra the id is 0 and the tag is LIVE_0.
        notificationManager.cancel("LIVE_" + notificationId, notificationId);
        // Because && binds tighter than ||, settings are fetched first either when opened from a
        // notification while the app is not in the foreground, or whenever GIFT_FLAG is empty;
        // init then runs from onSuccess or onFailed. Otherwise init runs at once.
        if ("notify".equals(intentWayFrom) && !intentWayFrom.isEmpty() && !Constants.ISAPPFORGROUNT || Constants.GIFT_FLAG.isEmpty()) {
            Utils.SettingsAsync settingsAsync = new Utils.SettingsAsync(this, prefsHelper, mFirebaseAnalytics, this, getAppVersion());
            settingsAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            init();
        }
    }

    private void init() {
        // Starts from an empty map, dropping any users stored by an earlier run of init.
        previousModel = new HashMap<>();
        addData();
        myadapter = new ZegoViewPagerAdapter(this, this, stringList);
        binding.viewPager.setAdapter(myadapter);
        binding.viewPager.setOffscreenPageLimit(2);
        // User the viewer tapped to open this screen; page 0 shows it, and it is the fallback when
        // the server returns no live.
        model = getIntent().getParcelableExtra("model");

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // A forward swipe from page p appends the key p+1, so going from page 0 to 1 takes
                // the list from 2 to 3 entries; a backward swipe removes the first entry equal to
                // p+1.
                if (!isFirstTime) {
                    if (position > previousPosition) {
                        String id = String.valueOf(previousPosition + 1);
                        stringList.add(id);
                        binding.viewPager.getAdapter().notifyDataSetChanged();

                    } else {
                        String id = String.valueOf(previousPosition + 1);
                        stringList.remove(id);
                        binding.viewPager.getAdapter().notifyDataSetChanged();

                    }
                    // Raises the limit with the list so pages already created are kept while the
                    // viewer moves back and forth.
                    binding.viewPager.setOffscreenPageLimit(stringList.size());
                    selectedPage(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float v, int i1) {
                if (isDataAvailable) {
                    isDataAvailable = false;
                    isLastData = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e("debugLog6", "-------------------------------- >View Pager State :" + state);
            }
        });

        mRunnable = () -> {
            // If page 0's fragment is not there yet, the runnable is posted again; other errors
            // from updateView are only logged.
            ZegoLiveViewPagerFragment fragment = (ZegoLiveViewPagerFragment) myadapter.getFragment(0);
            if (fragment == null) {
                mHandler.postDelayed(mRunnable, 300);
                return;
            }
            // Records page 0's user so a later backward swipe to page 0 can show it again.
            previousModel.put(0, model);
            try {
                fragment.updateView(this, model, true, this);
                // Page changes are handled only from here on.
                isFirstTime = false;
            } catch (Exception e) {
                Log.e(TAG, "Error OutSide : " + e.getMessage());
            }
            current_Live_User_id = model.getUser_id();
        };
        // First attempt after 300 ms; the runnable retries at the same interval until page 0's
        // fragment exists.
        mHandler.postDelayed(mRunnable, 300);
        // Subscribes to live responses; each later getLive call from selectedPage is answered
        // there.
        getLiveData();
    }


    /**
     * Seeds the two starting page keys, 0 and 1, so a second page is there to swipe to at once.
     */
    private void addData() {
        for (int i = 0; i <= 1; i++) {
            stringList.add(String.valueOf(i));
        }
    }


    @Override
    public void onBackPressed() {
        // Back is handed to the fragment of the visible page; if the adapter is gone or the
        // fragment is not attached, nothing happens and the screen stays open.
        ZegoLiveViewPagerFragment fragment = myadapter == null ? null : (ZegoLiveViewPagerFragment) myadapter.getFragment(binding.viewPager.getCurrentItem());
        if (fragment != null && fragment.isAdded()) {
            fragment.onBackPressed();
        }
    }

    @Override
    public void someEvent(Boolean dismissDialog) {
        Constants.ISLIVEVIEWPAGERACTIVITY = false;
        if (Constants.ISNOTIFY) {
            Constants.ISNOTIFY = false;
            startActivity(new Intent(ZegoLiveViewPagerActivity.this, NewMainActivity.class));
            ZegoLiveViewPagerActivity.this.finish();
        } else {
            ZegoLiveViewPagerActivity.this.finish();
            ZegoLiveViewPagerActivity.this.finishAndRemoveTask();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Clears the adapter, the static listener and pending callbacks so nothing refers to this
        // destroyed screen; removing callbacks matters because the runnable reads myadapter, which
        // is now null.
        myadapter = null;
        Constants.liveNotificationListenserV1 = null;
        binding.viewPager.setAdapter(null);
        mHandler.removeCallbacksAndMessages(null);
        isActivityStart = false;
        super.onDestroy();
    }

    @Override
    public void onNetwork() {
        Utils.SettingsAsync settingsAsync = new Utils.SettingsAsync(this, prefsHelper, mFirebaseAnalytics, this, getAppVersion());
        settingsAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    /**
     * Leaves the previous page's channel and decides what the new page shows; it also sets
     * fragment and position, which the live-data observer uses, so it must run before the matching
     * response arrives.
     */
    private void selectedPage(int position) {
        this.position = position;
        myadapter.CurrentPosition(position);
        fragment = (ZegoLiveViewPagerFragment) myadapter.getFragment(position);

        // Going back, or arriving from a live-notification click, leaves the previous page's
        // channel and re-shows the user stored for this position, if previousModel holds an entry
        // for it.
        if (position < previousPosition || isLiveNotificationClick) {
            currentItem = position;
            if (isLiveNotificationClick) {
                isLiveNotificationClick = false;
            }
            // The page just left is found by previousPosition.
            myadapter.getFragment(previousPosition).leavechannel(false);
            AllUserModeV1.UsersBean previous = previousModel.get(position);
            if (previous != null && !previous.getUser_id().isEmpty()) {
                fragment.updateView(this, previous, true, this);
            }
        } else if (!isLastData) {
            // Forward branch: the page just left is one before the current item, except on page 0,
            // where index 0 is used.
            currentItem = binding.viewPager.getCurrentItem() - 1;

            if (position == 0) {
                currentItem = 0;
            }
            ZegoLiveViewPagerFragment fragment = (ZegoLiveViewPagerFragment) myadapter.getFragment(currentItem);
            try {
                fragment.leavechannel(false);
            } catch (Exception e) {
                Log.e(TAG, "onPageSelected Error : " + e.getMessage());
            }
            // Page 0 already shows the intent's user, so only later pages request a live; swiping
            // from 0 to 1 calls getLive with the current count and the shown user's id.
            if (position != 0) {
                liveViewModel.getLive(currentPosition, current_Live_User_id);
            }
        }
        // Stored after both branches so the next selection compares against this page.
        previousPosition = position;
        if (isLastData) {
            isDataAvailable = true;
            isLastData = false;
        }
    }

    @Override
    public void onLiveNotificationClick(AllUserModeV1.UsersBean model) {
        // Puts the user into the next slot and moves there; the flag sends selectedPage into its
        // first branch, which reads this entry back from previousModel. On page 2, for example,
        // the model goes under 3 and the pager moves to 3.
        previousModel.put(previousPosition + 1, model);
        isLiveNotificationClick = true;
        binding.viewPager.setCurrentItem(previousPosition + 1);
    }


    /**
     * Every response fills the page last chosen by selectedPage, using the fragment and position
     * fields it set.
     */
    private void getLiveData() {
        // Bound to this screen, so an answer that comes after the viewer left is dropped.
        liveViewModel.getMutableLiveData().observe(this, response -> {
            if (response != null) {
                try {
                    JSONObject jsonObject;
                    if (response.getBoolean("status")) {
                        JSONArray jsonArray = response.getJSONArray("live");

                        // Each entry is stored under the same position and shown on the same
                        // fragment, and currentPosition rises by one per entry, so two entries
                        // raise it by 2 before the next request.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonObject = jsonArray.getJSONObject(i);
                            // A missing key throws JSONException, which ends the loop and is only
                            // logged below.
                            apimodel = new AllUserModeV1.UsersBean(jsonObject.getString("user_id"), jsonObject.getString("name"), jsonObject.getString("profile_image"), jsonObject.getString("age"), jsonObject.getString("level"), jsonObject.getString("device_token"), jsonObject.getString("call_rate"), jsonObject.getString("language"), jsonObject.getString("location"), jsonObject.getString("user_type"),"");

                            current_Live_User_id = jsonObject.getString("user_id");
                            previousModel.put(position, apimodel);
                            fragment.updateView(this, apimodel, true, this);
                            isLastData = false;
                            currentPosition = currentPosition + 1;
                        }
                    } else {
                        // No live available: the page falls back to the user that opened the
                        // screen, and the count starts over at 0.
                        previousModel.put(position, model);
                        fragment.updateView(this, model, true, this);
                        current_Live_User_id = model.getUser_id();
                        isLastData = false;
                        currentPosition = 0;
                    }

                } catch (JSONException err) {
                    Log.e(TAG, "" + err.getMessage());
                    err.printStackTrace();
                }
            } else {
                // A null response only shows a toast; the page keeps what it showed.
                Toast.makeText(this, "No more data.!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onSuccess() {
        // The SDK is initialised before init builds the pages.
        application().initZEGOExpressSDK(this);
        init();
    }

    @Override
    public void onFailed() {
        // Without internet the network dialog is shown unless already attached, and its retry
        // arrives in onNetwork; with internet, init runs even though settings failed.
        if (!Constants.INTERNETCHECK) {
            if (!networkDialogFragment.isAdded()) {
                networkDialogFragment.setonDialogButtonClickListener("", this);
                networkDialogFragment.show(getSupportFragmentManager(), "Network");
            }
        } else init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            // Request 1001 ends in an "App updated" toast.
            if (requestCode == 1001) {
                Toast.makeText(this, "App updated", Toast.LENGTH_SHORT).show();
            } else {
                if (data != null) {
                    data.getExtras();
                }
            }
        } else {
            // On any non-OK result a msg extra, if present, is shown as a toast; errors while
            // reading it are only logged.
            try {
                if (data != null) {
                    Bundle message = data.getExtras();
                    if (message != null) {
                        String msg = message.getString("msg");
                        if (msg != null) {
                            Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "" + e.getMessage());
            }
        }
    }


    @Override
    public void onPlanSelect(DiamondsPlanModel.planBean model) {
        // Marks a payment as in progress; onResume and onDismissSuccessDialog clear it.
        Constants.isOpenPaymentActivity = true;
        // The payment dialog is a shared instance, so it is set up and shown only when not already
        // attached.
        if (!Utils.paymentDialogFragment.isAdded()) {
            Utils.paymentDialogFragment.setPaymentDetails(model, this, scratchCardPurchase);
            Utils.paymentDialogFragment.show(getSupportFragmentManager(), PaymentDialogFragment.TAG);
            Utils.eventTracking("Pzlv", prefsHelper);
        }
    }

    @Override
    public void onOpenScratchCard() {
        // Shown only between onStart and onDestroy, and only when not already attached.
        if (!Utils.scratchDialogFragment.isAdded() && isActivityStart) {
            Utils.scratchDialogFragment.setPurchaseListener(this);
            Utils.scratchDialogFragment.show(getSupportFragmentManager(), TAG);
        }
    }

    @Override
    public void onDiamondPurchaseSuccess(DiamondPurchaseSuccessModel model, boolean scratchCardPurchase) {
        Constants.isLivePaymentProcess = false;
        // Scratch-card purchases clear the scratch_card_user pref, show their own success dialog
        // and close the scratch dialog; other purchases ask for a phone number while
        // purchase_mobile_number_get is false, or else go straight to the success dialog.
        if (scratchCardPurchase) {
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
            // After a plan purchase the diamond plan dialog is closed either way.
            if (Utils.diamondDialogFragmentNew.isAdded()) {
                Utils.diamondDialogFragmentNew.dismiss();
            }
        }
        hideProgress();
    }


    @Override
    public void onDiamondPurchaseFailed() {
        Constants.isLivePaymentProcess = false;
        hideProgress();
        // Shows the support dialog only when not attached and flags it as shown in Constants.
        if (!Utils.supportDialog.isAdded()) {
            Constants.isSupportDialogShow = true;
            Utils.supportDialog.show(getSupportFragmentManager(), "contact_admin");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen clears the flag set in onPlanSelect.
        Constants.isOpenPaymentActivity = false;
    }

    @Override
    public void onDismissSuccessDialog() {
        Constants.isOpenPaymentActivity = false;
        // Closing the success dialog also closes the payment dialog if it is attached.
        if (Utils.paymentDialogFragment.isAdded()) {
            Utils.paymentDialogFragment.dismiss();
        }
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        // Razorpay reports every payment here, so the order id decides which dialog gets the
        // result: the scratch-card order goes to the scratch dialog, any other to the payment
        // dialog.
        if (Constants.scratchCard_RazorPay_OrderID.equals(paymentData.getOrderId())) {
            Utils.scratchDialogFragment.onPaymentSuccess(s, paymentData);
        } else {
            Utils.paymentDialogFragment.onPaymentSuccess(s, paymentData);
        }
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        try {
            Constants.isLivePaymentProcess = false;
            // Razorpay's error text is parsed as JSON and error.reason is shown; if parsing fails,
            // the payment dialog is not told and the exception goes to Crashlytics.
            JSONObject obj = new JSONObject(s);
            JSONObject error = obj.getJSONObject("error");
            String errorMessage = error.getString("reason");
            Toast.makeText(this, "" + errorMessage, Toast.LENGTH_LONG).show();
            if (Utils.paymentDialogFragment.isAdded()) {
                Utils.paymentDialogFragment.onPaymentError(i, s);
            }
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onClickListener() {
        // Runs after the phone number dialog closes or when no number is needed: that dialog is
        // dismissed and the success dialog is shown once, with this screen as its listener.
        if (Utils.getPhoneNoDialog.isAdded()) {
            Utils.getPhoneNoDialog.dismiss();
        }
        if (!Utils.purchaseSuccessDialogFragment.isAdded()) {
            Utils.purchaseSuccessDialogFragment.setListener(this);
            Utils.purchaseSuccessDialogFragment.show(getSupportFragmentManager(), TAG);
        }
    }
}
