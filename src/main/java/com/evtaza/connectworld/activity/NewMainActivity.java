/*
 * Runs the app's main screen: a bottom navigation bar swaps fragments in one container, and a
 * banner pops up for incoming chat messages. The screen also handles diamond and scratch card
 * purchases, redeem codes, agent binding, approval checks, a time-based block notice and Play
 * in-app updates. Startup goes from onCreate to showPage, which either calls ini directly or first
 * runs Utils.SettingsAsync, whose onSuccess or onFailed callback then calls ini. EventBus events
 * arrive only while the activity is registered, between onStart and onStop. Shared dialog
 * instances held as static fields of Utils are reused, and each is checked with isAdded before
 * show or dismiss.
 */
package com.evtaza.connectworld.activity;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.login.LoginManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonElement;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.base.BaseCallActivity;
import com.evtaza.connectworld.base.BaseFragment;
import com.evtaza.connectworld.dialogfragment.AlertPopupFragment;
import com.evtaza.connectworld.dialogfragment.DiamondDialogFragmentNew;
import com.evtaza.connectworld.dialogfragment.GetPhoneNoDialog;
import com.evtaza.connectworld.dialogfragment.NetworkDialogFragment;
import com.evtaza.connectworld.dialogfragment.PaymentDialogFragment;
import com.evtaza.connectworld.dialogfragment.PurchaseSuccessDialogFragment;
import com.evtaza.connectworld.dialogfragment.SupportDialog;
import com.evtaza.connectworld.enumclass.UserTypeEnum;
import com.evtaza.connectworld.fragment.MyAccountFragment;
import com.evtaza.connectworld.fragment.NewProfileFragment;
import com.evtaza.connectworld.fragment.RankListFragment;
import com.evtaza.connectworld.fragment.SearchFragment;
import com.evtaza.connectworld.fragment.UsersChatListFragment;
import com.evtaza.connectworld.listener.DiamondPurchaseListener;
import com.evtaza.connectworld.listener.RedeemListener;
import com.evtaza.connectworld.listener.SettingsListener;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.DiamondPurchaseSuccessModel;
import com.evtaza.connectworld.model.DiamondsPlanModel;
import com.evtaza.connectworld.model.NotificationModelResponse;
import com.evtaza.connectworld.model.UserModelV1;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.roomdb.dao.UserDao;
import com.evtaza.connectworld.roomdb.db.AppDB;
import com.evtaza.connectworld.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides the navigation and click listeners, the class receives callbacks from purchase,
 * settings, network, redeem, Razorpay, phone number and support dialogs, so most dialog results
 * come back here.
 */
public class NewMainActivity extends BaseCallActivity implements NavigationView.OnNavigationItemSelectedListener, DiamondDialogFragmentNew.DiamondCoinsPlansListener, DiamondPurchaseListener, View.OnClickListener, SettingsListener, NetworkDialogFragment.Network, RedeemListener, PaymentResultWithDataListener, PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener, GetPhoneNoDialog.OnCloseClickListener, SupportDialog.OnButtonClickListener {

    public static final String TAG = NewMainActivity.class.getSimpleName();
    /**
     * isApprove holds the last "status" value read from the approval response in getCheckApproval.
     */
    private boolean scratchCardPurchase = false, isApprove;
    private NotificationManagerCompat notificationManager;
    /**
     * Filled from the "notificatioId" extra, spelled that way, with 0 when the extra is absent;
     * onCreate uses it to cancel the matching notification.
     */
    private int notificationId;
    private String notificationTag, intentWayFrom = "";
    private LinearLayout notifyDialouge;
    private BottomNavigationView bottomNavigationView;
    private AppCompatTextView tvName, tvMessage, tvTime;
    private CircleImageView ivAvatar;
    /**
     * The most recent chat notification; the banner click in onClick reads it to open the chat
     * room, and nothing opens while it is still null.
     */
    NotificationModelResponse notifyResponse;
    PrefsHelper prefsHelper;
    private AppDB myDb;
    private UserDao myDao;
    /**
     * onMessageEvent shows the banner only while isChatFragment is false; isChatNotification is
     * reset to false when the banner hides.
     */
    boolean isChatFragment = false, isChatNotification = false;
    /**
     * Created lazily on the first banner and released and nulled when the banner hides, so each
     * banner sound starts from a fresh player.
     */
    private MediaPlayer mediaPlayer;
    private AllUserModeV1.UsersBean modelForAllUser;
    private final Utils utils = new Utils();
    private String redeemCode, agent_bind_id;
    String usertype = "";
    String isUpdate = Constants.FLEXIBLE;
    /**
     * Length of the block in hours; defaults to 1 and is replaced by the number before the first
     * underscore of the BLOCK_HOURS preference.
     */
    int blockedHours = 1;
    /**
     * Captured once when the activity object is built, so every date and time derived from it uses
     * that instant, not the moment the method runs.
     */
    Calendar cal = Calendar.getInstance();
    String date, totalHour;
    /**
     * Shared buffer with two roles in sequence: calculateCurrentHours appends the computed end
     * time, then showAlert clears it and writes the block message that blockAlert reads.
     */
    StringBuilder stringBuilder = new StringBuilder();
    AlertPopupFragment alertPopupFragment;
    private String paymentStatus = "";
    /**
     * True between onStart or onResume and onPause or onDestroy; the scratch card dialog is shown
     * only while it is true, so it appears only when the activity is in the foreground.
     */
    private boolean isActivityStart = false;
    SupportDialog supportDialog;
    private AppUpdateManager mAppUpdateManager;
    /**
     * Drives the in-app update flow: a finished download asks the user to complete the install, a
     * pending state restarts the update check, and a finished install removes this listener.
     */
    private final InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState installState) {
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                Utils.showCompleteUpdate(NewMainActivity.this, mAppUpdateManager);
            } else if (installState.installStatus() == InstallStatus.PENDING) {
                // A pending install starts the update check again with the user group that
                // updateTask computed.
                Utils.checkInAppUpdate(NewMainActivity.this, usertype + "", installStateUpdatedListener, mAppUpdateManager);
            } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                if (mAppUpdateManager != null) {
                    mAppUpdateManager.unregisterListener(installStateUpdatedListener);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        // Reads the notification id that opened this screen, so the matching system notification
        // can be cleared below.
        notificationId = getIntent().getIntExtra("notificatioId", 0);
        notificationManager = NotificationManagerCompat.from(getApplicationContext());
        notificationTag = getIntent().getStringExtra("tag");
        // A payment failure notification is cancelled by its fixed tag and id 200; any other is
        // cancelled by the tag "FAKE_" plus its id, so id 7 cancels tag "FAKE_7" with id 7.
        if (notificationTag != null && notificationTag.equals("PAY_FAIL")) {
            notificationManager.cancel("PAY_FAIL", 200);
        } else {
            notificationManager.cancel("FAKE_" + notificationId, notificationId);
        }
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Activity.KEYGUARD_SERVICE);
        // If the device is locked, every activity in the task is finished and the process exits,
        // so no further setup runs.
        if (keyguardManager.inKeyguardRestrictedInputMode()) {
            finishAffinity();
            System.exit(0);
        }
        application().initZEGOExpressSDK(this);
        prefsHelper = PrefsHelper.getPrefsHelper(this);
        showPage();

        // The block check runs only when the IS_FIRST preference equals "1".
        if (((String) prefsHelper.getPref(PrefsHelper.IS_FIRST, "")).equals("1"))
            getCurrentDate();

        // A missing user id reads as the default "0" and sends the user through logout.
        if (((String) prefsHelper.getPref("user_id", "0")).equals("0")) {
            Utils.logout(NewMainActivity.this, prefsHelper, "", "");
        }
    }


    /**
     * Picks the startup path. Settings are fetched first when the screen was opened from a
     * notification while the app was not in the foreground, or when Constants.GIFT_FLAG is empty;
     * the task's callbacks then call ini. Otherwise ini runs at once.
     */
    public void showPage() {
        intentWayFrom = getIntent().getStringExtra("intent_way_from");
        // The update manager is created before either path reaches ini, because updateTask and the
        // install listener need it.
        mAppUpdateManager = AppUpdateManagerFactory.create(this);
        // "notify".equals is evaluated first, so a null intentWayFrom fails the check before
        // isEmpty is ever called on it.
        if (("notify".equals(intentWayFrom) && !intentWayFrom.isEmpty() && !Constants.ISAPPFORGROUNT) || Constants.GIFT_FLAG.isEmpty())
            new Utils.SettingsAsync(this, prefsHelper, mFirebaseAnalytics, this, getCurrentVersionName()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            ini();
    }

    /**
     * Binds views, runs the blocked user check, opens the payment dialog when launched with
     * purchase data, and starts observing approval results that onResume later requests.
     */
    private void init() {
        // The database must be assigned before checkBlockedUser, which clears it when the user is
        // blocked.
        myDb = AppDB.Companion.getInstance(NewMainActivity.this);
        myDao = myDb.getUserDao();
        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        notifyDialouge = findViewById(R.id.notifyDialouge);
        tvMessage = findViewById(R.id.tvMessage);
        tvTime = findViewById(R.id.tvTime);
        ivAvatar = findViewById(R.id.ivAvatar);
        tvName = findViewById(R.id.tvName);
        // The call request views are fields inherited from BaseCallActivity and are looked up
        // inside the call request layout, not the whole window.
        callRequestLayout1 = findViewById(R.id.callRequestLayout);
        live_call_requestImg1 = callRequestLayout1.findViewById(R.id.live_call_requestImg);
        live_call_requestName1 = callRequestLayout1.findViewById(R.id.live_call_requestName);
        live_call_requestDecline1 = callRequestLayout1.findViewById(R.id.live_call_requestDecline);
        live_call_requestAccept1 = callRequestLayout1.findViewById(R.id.live_call_requestAccept);
        // A null tint list makes the navigation icons keep their own colours instead of one tint.
        bottomNavigationView.setItemIconTintList(null);
        checkBlockedUser();
        // When launched with the "Receiver_Data" flag, the parcelable plan in "coinModel" goes
        // straight into the payment flow.
        if (getIntent().getBooleanExtra("Receiver_Data", false)) {
            DiamondsPlanModel.planBean model = getIntent().getParcelableExtra("coinModel");
            onPlanSelect(model);
            Utils.eventTracking("Phnm", prefsHelper);
        }
        getCheckApproval();
    }

    /**
     * Despite its name, reads pending redeem and agent ids from preferences, not from the intent.
     * A non-empty redeem code is sent for verification. A pending agent id is checked only for
     * user types other than "0"; type "0" clears it instead.
     */
    private void getIntentData() {
        redeemCode = prefsHelper.getPref("referrer_redeem", "");
        agent_bind_id = prefsHelper.getPref("agent_bind_id", "");
        if (redeemCode != null && !redeemCode.equals("")) {
            showProgress("Please wait ..,");
            commonViewModel.verifyToken(prefsHelper.getPref("user_id"), prefsHelper.getPref("user_type"), redeemCode);
        }
        if (!prefsHelper.getPref("user_type", "").equals("0")) {
            if (agent_bind_id != null && !agent_bind_id.equals("")) {
                // The verify request is issued first and getAgentBindID then observes its result,
                // which it handles in a SupportDialog.
                commonViewModel.verifyAgentID(prefsHelper.getPref("user_id"), agent_bind_id);
                getAgentBindID();
            }
        } else prefsHelper.savePref("agent_bind_id", "");

    }

    private void setListenr() {
        // Navigation selection is routed to this activity's onNavigationItemSelected.
        bottomNavigationView.setOnNavigationItemSelectedListener(this::onNavigationItemSelected);
        notifyDialouge.setOnClickListener(this);
    }

    /**
     * Replaces the single container with commitNow, so the swap completes before the method
     * returns. A null fragment is ignored, and nothing is committed once the fragment manager is
     * destroyed.
     */
    private void loadFragment(Fragment baseFragment) {
        FragmentManager fm = getSupportFragmentManager();
        if (baseFragment != null) {
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            if (!fm.isDestroyed())
                fragmentTransaction.replace(R.id.fragment_container, baseFragment).commitNow();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // An unhandled item id leaves this null, so loadFragment does nothing, yet the selection
        // is still reported as handled.
        BaseFragment newFragment = null;
        switch (item.getItemId()) {
            case R.id.bottom_nav_search:
                newFragment = SearchFragment.newInstance(NewMainActivity.this);
                break;
            case R.id.bottom_nav_chat:
                newFragment = new UsersChatListFragment();
                break;
            case R.id.bottom_nav_trend:
                newFragment = RankListFragment.newInstance(this, this);
                break;
            case R.id.bottom_nav_settings:
                // User type "0" gets the account screen on the settings tab; every other type gets
                // the profile screen.
                if (prefsHelper.getPref("user_type").equalsIgnoreCase("0")) {
                    newFragment = MyAccountFragment.newInstance(this, this);
                } else {
                    newFragment = NewProfileFragment.newInstance();
                }
                break;
        }
        loadFragment(newFragment);
        return true;
    }


    /**
     * Request code 1001 is handled as the result of the update flow. Any other result code comes
     * with data, and its "msg" extra, if present, is shown as a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                Toast.makeText(this, "App updated", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 1001 && resultCode != RESULT_OK) {
            Toast.makeText(this, "Cancel ", Toast.LENGTH_SHORT).show();
            if (isUpdate.equalsIgnoreCase(Constants.FLEXIBLE)) {
                Toast.makeText(this, "App not updated", Toast.LENGTH_SHORT).show();
            } else {
                // This local shadows the field of the same name and holds the return value of
                // setForceUpdate; a false result shows "App updated".
                boolean isUpdate = Utils.setForceUpdate(this, getCurrentVersionName(), usertype + "", installStateUpdatedListener, mAppUpdateManager);
                if (!isUpdate)
                    Toast.makeText(this, "App updated", Toast.LENGTH_SHORT).show();
            }
        } else if (data != null) {
            try {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String str = bundle.getString("msg");
                    if (str != null) {
                        Toast.makeText(getApplicationContext(), "" + str, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "" + e.getMessage());
            }

        }
    }


    /**
     * Reuses the shared payment dialog; a second plan selection while it is showing is ignored.
     */
    @Override
    public void onPlanSelect(DiamondsPlanModel.planBean model) {
        if (!Utils.paymentDialogFragment.isAdded()) {
            Utils.paymentDialogFragment.setPaymentDetails(model, this, false);
            Utils.paymentDialogFragment.show(getSupportFragmentManager(), PaymentDialogFragment.TAG);
            Utils.eventTracking("Phnmps", prefsHelper);
        }
    }

    /**
     * Shows the shared scratch card dialog only when it is not already added and the activity is
     * in the foreground.
     */
    @Override
    public void onOpenScratchCard() {
        if (!Utils.scratchDialogFragment.isAdded()) {
            if (isActivityStart) {
                Utils.scratchDialogFragment.setPurchaseListener(this);
                Utils.scratchDialogFragment.show(getSupportFragmentManager(), TAG);
            }
        }
    }

    /**
     * Refreshes the diamond balance first. A scratch card purchase clears the scratch card flag,
     * shows its success dialog and closes the scratch card dialog. A normal purchase asks once for
     * a phone number unless "purchase_mobile_number_get" is true, in which case it goes straight
     * to the success dialog, then closes the plan dialog.
     */
    @Override
    public void onDiamondPurchaseSuccess(DiamondPurchaseSuccessModel model, boolean scratchCardPurchase) {
        getAvailableDiamonds(prefsHelper);
        if (scratchCardPurchase) {
            prefsHelper.savePref("scratch_card_user", false);
            utils.scratchCardPaymentSuccessDialog(this, true);
            if (Utils.scratchDialogFragment.isAdded())
                Utils.scratchDialogFragment.dismiss();
        } else {
            if (!Utils.getPhoneNoDialog.isAdded() && !prefsHelper.getPref("purchase_mobile_number_get", false)) {
                Utils.getPhoneNoDialog.show(getSupportFragmentManager(), TAG);
                // The listener is set right after show; the dialog's close button later calls
                // onClickListener, which shows the purchase success dialog.
                Utils.getPhoneNoDialog.setOnDialogButtonClickListener(NewMainActivity.this);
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
        hideProgress();
        // On a failed purchase the shared support dialog is shown once, under the tag
        // "contact_admin".
        if (!Utils.supportDialog.isAdded())
            Utils.supportDialog.show(getSupportFragmentManager(), "contact_admin");
    }

    /**
     * Runs on the main thread. It stores the notification for a later click, animates in the
     * banner with name, HTML-rendered message and avatar, plays the message sound and starts the 5
     * second hide timer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NotificationModelResponse notifyModel) {
        notifyResponse = notifyModel;
        if (!isChatFragment) {
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
            notifyDialouge.setAnimation(animation);
            notifyDialouge.setVisibility(View.VISIBLE);
            tvName.setText(notifyModel.getName());
            tvMessage.setText(HtmlCompat.fromHtml(notifyModel.getMessage(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            startStopOutGoingCall(true);
            commonMethods.imageCircle(NewMainActivity.this, ivAvatar, notifyModel.getProfilePic());
            notifyCountDown();
        }
    }

    /**
     * A call request event is passed straight to the inherited callRequestLayoutHide handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallRequest(AllUserModeV1.UsersBean modelForAllUser) {
        callRequestLayoutHide(modelForAllUser);
    }


    /**
     * Schedules a one-shot task after 5000 ms on a non-daemon Timer. The hide work is posted to
     * the UI thread because view changes must run there. It zooms the banner out, hides it and
     * stops the sound.
     */
    private void notifyCountDown() {
        Timer t = new Timer(false);
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        isChatNotification = false;
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);
                        notifyDialouge.setAnimation(animation);
                        notifyDialouge.setVisibility(View.GONE);
                        startStopOutGoingCall(false);
                    }
                });
            }
        }, 5000);
    }

    /**
     * true starts the message sound, creating the player if needed; false stops and releases it,
     * then nulls the field so the next start builds a new one. Errors from stop or release are
     * only printed.
     */
    private void startStopOutGoingCall(boolean isComing) {
        if (isComing) {
            if (mediaPlayer == null)
                mediaPlayer = MediaPlayer.create(this, R.raw.web_message);
            mediaPlayer.start();
            mediaPlayer.setLooping(false);
        } else {
            if (mediaPlayer != null) {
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

    /**
     * Clicking the banner opens the chat room for the last notification. The user id is parsed to
     * a long, so a non-numeric id throws NumberFormatException.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.notifyDialouge:
                if (notifyResponse != null) {
                    Intent i = new Intent(this, ChatRoomActivity.class);
                    i.putExtra("firebaseUserId", notifyResponse.getFireBaseId());
                    i.putExtra("conversationId", notifyResponse.getConversation());
                    i.putExtra("name", notifyResponse.getName());
                    i.putExtra("profileImage", notifyResponse.getProfilePic());
                    i.putExtra("userId", Long.parseLong(notifyResponse.getUserId()));
                    i.putExtra("deviceToken", notifyResponse.getDeviceId());
                    i.putExtra("energy", notifyResponse.getEnergy());
                    i.putExtra("zego_url", notifyResponse.getZego_url());
                    i.putExtra("navFlag", "Notify");
                    startActivity(i);
                }
                break;
        }
    }

    /**
     * Registration is guarded because EventBus throws when the same subscriber registers twice,
     * and onStart can run again after onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        Utils.eventTracking("hnm", prefsHelper);
        isActivityStart = true;
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    /**
     * The install listener is removed here only in flexible update mode; in any other mode it
     * stays registered while stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (isUpdate.equalsIgnoreCase(Constants.FLEXIBLE)) {
            if (mAppUpdateManager != null) {
                mAppUpdateManager.unregisterListener(installStateUpdatedListener);
            }
        }
    }

    /**
     * Reads Constants.MISSED_CALL_BLOCK as an integer. A non-zero value that is at most
     * Constants.MANUAL_COUNT, for example 3 with a count of 5, signs the user out of Firebase and
     * Facebook. It also clears preferences and the Room database, then restarts at login with the
     * back stack cleared. A value of 0 skips all of this, and a non-numeric value throws
     * NumberFormatException.
     */
    private void checkBlockedUser() {
        int blockedValue = Integer.parseInt(Constants.MISSED_CALL_BLOCK);
        if (blockedValue != 0) {
            if (blockedValue <= Constants.MANUAL_COUNT) {
                FirebaseUser firebaseUser = getFirebaseUser();
                setStatusOffline(firebaseUser);
                FirebaseAuth.getInstance().signOut();
                LoginManager.getInstance().logOut();
                prefsHelper.clearAllPref();
                Utils.clearRoomDB(myDb);
                // Saved after clearAllPref so the blocked flag survives the wipe.
                prefsHelper.savePref("blocked_user", true);
                Intent intent = new Intent(NewMainActivity.this, NewLoginActivity.class);
                intent.putExtra("Blocked_user", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
    }

    /**
     * Subscribes to the "fakeCallNotify" messaging topic and only logs whether the subscription
     * succeeded.
     */
    private void getAnotherFirebaseSubscribe() {
        FirebaseMessaging firebaseMessaging;
        firebaseMessaging = FirebaseMessaging.getInstance();
        firebaseMessaging.subscribeToTopic("fakeCallNotify").addOnCompleteListener(task -> {
            String msg = getString(R.string.msg_subscribed);
            if (!task.isSuccessful()) {
                msg = getString(R.string.msg_subscribe_failed);
            }
            Log.d(TAG, msg);
        });
    }

    /**
     * User type "0" with any cards or diamonds, and every other user type, get the exit dialog
     * directly. A type "0" user with neither needs two presses: the first starts a call to a
     * recently active user, shows a toast and sets "isBackButton"; the next press shows the exit
     * dialog. Non-numeric "cards" or "diamond" values throw NumberFormatException.
     */
    @Override
    public void onBackPressed() {
        if (prefsHelper.getPref("user_type").equalsIgnoreCase("0")) {
            if (Integer.parseInt(prefsHelper.getPref("cards", "0")) > 0 || Integer.parseInt(prefsHelper.getPref("diamond", "0")) > 0) {
                CloseApp();
            } else {
                if (prefsHelper.getPref("isBackButton", false)) {
                    new androidx.appcompat.app.AlertDialog.Builder(this)
                            .setMessage("Do you want to exit application?")
                            .setPositiveButton("Yes", (dialog, which) -> {
                                // "Yes" opens the home screen without finishing this activity, so
                                // the app stays in the background.
                                Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                                homeIntent.addCategory(Intent.CATEGORY_HOME);
                                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(homeIntent);

                                // Clearing the flag makes the next back press start the two-step
                                // sequence again.
                                prefsHelper.clearBackButton("isBackButton");

                            })
                            .setNegativeButton("No", (dialog, which) -> {
                                //Stay on same screen
                            }).show();
                } else {
                    getRecentActiveUsers();
                    Toast.makeText(getApplicationContext(), "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                    prefsHelper.savePref("isBackButton", true);
                }
            }
        } else {
            CloseApp();
        }
    }

    /**
     * Shows the same exit confirmation as the second back press: "Yes" goes to the home screen and
     * clears "isBackButton", "No" does nothing.
     */
    private void CloseApp() {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage("Do you want to exit application?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                    homeIntent.addCategory(Intent.CATEGORY_HOME);
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(homeIntent);
                    prefsHelper.clearBackButton("isBackButton");

                })
                .setNegativeButton("No", (dialog, which) -> {
                    //Stay on same screen
                }).show();
    }

    /**
     * Fetches recently active users and opens an outgoing video call request to the last user in
     * the returned array, because the loop overwrites model and modelForAllUser on each pass. The
     * call screen starts with the task cleared. Any exception while parsing or launching is sent
     * to Crashlytics.
     */
    private void getRecentActiveUsers() {
        setFirebaseEvent(prefsHelper.getPref("user_id"), "api_RecentActiveUser.php");
        // Replaces the inherited apiInterface with one built on the login client before the call.
        apiInterface = RetrofitClient.getLoginApiClient().create(API.class);
        apiInterface.getRecentActiveUser().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                try {
                    if (response.body() != null) {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getBoolean("status")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("users");
                            UserModelV1 model = null;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                model = new UserModelV1(
                                        obj.getString("user_id"),
                                        obj.getString("name"),
                                        obj.getString("age"),
                                        obj.getString("gender"),
                                        obj.getString("user_bio"),
                                        obj.getString("profile_image"),
                                        obj.getString("verification"),
                                        obj.getString("level_id"),
                                        obj.getString("device_token"),
                                        obj.getString("call_rate"),
                                        obj.getString("location"),
                                        obj.getString("category"),
                                        obj.getString("language"),
                                        obj.getString("user_type")
                                );
                                // Copies the fields the call screen needs into the bean that is
                                // passed as the "model" extra.
                                modelForAllUser = new AllUserModeV1.UsersBean(model.getUser_id(), model.getName(), model.getProfile_image(), model.getDevice_token(), model.getCall_rate(), model.getUser_type());
                            }

                            Intent inVideo = new Intent(NewMainActivity.this, RequestVideoCallActivity.class);
                            inVideo.putExtra("user_id", model.getUser_id());
                            inVideo.putExtra("name", model.getName());
                            inVideo.putExtra("device_token", model.getDevice_token());
                            inVideo.putExtra("peer_image", model.getProfile_image());
                            inVideo.putExtra("intent_from", "caller");
                            inVideo.putExtra("user_type", model.getUser_type());
                            inVideo.putExtra("model", modelForAllUser);
                            inVideo.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(inVideo);

                        }
                    }
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                showApiError(TAG, t);
            }
        });
    }


    /**
     * Releases the sound player, stops the block popup timer if one was shown, and detaches the
     * approval observer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release MediaPlayer Object
        if (mediaPlayer != null)
            mediaPlayer.release();
        if (alertPopupFragment != null)
            alertPopupFragment.stopTimer();
        videoViewModel.getMutableCheckApproval().removeObservers(this);
        isActivityStart = false;
    }

    /**
     * Order matters: init binds the views that setListenr and the fragment selection below use.
     * The default tab is profile for user types "1" and "2" and search for the rest. A "from"
     * extra of "Chat" then replaces it with the chat list.
     */
    private void ini() {
        init();
        getIntentData();
        setListenr();
        getAnotherFirebaseSubscribe();
        getVerifyModel();
        getSupportPerson();
        if (prefsHelper.getPref("user_type").equals("1") || prefsHelper.getPref("user_type").equals("2")) {
            bottomNavigationView.getMenu().findItem(R.id.bottom_nav_settings).setChecked(true);
            loadFragment(NewProfileFragment.newInstance());
        } else {
            loadFragment(SearchFragment.newInstance(NewMainActivity.this));
        }
        if ("Chat".equals(getIntent().getStringExtra("from"))) {
            bottomNavigationView.getMenu().findItem(R.id.bottom_nav_chat).setChecked(true);
            loadFragment(new UsersChatListFragment());
        }
        updateTask();
        commonViewModel.getSupport();
    }

    /**
     * Compares the app version with the force and lite thresholds of each group, checking male,
     * then female, then host; the first match sets the group name, and no match leaves it empty.
     * The result is stored in usertype for later update checks and passed to setForceUpdate.
     */
    public void updateTask() {
        String usertypeEn = "";
        if (Utils.checkForUpdate(getCurrentVersionName(), Constants.FORCEUPDATE.getForce_male_user()) || Utils.checkForUpdate(getCurrentVersionName(), Constants.LITEUPDATE.getLite_male_user()))
            usertypeEn = "male";
        else if (Utils.checkForUpdate(getCurrentVersionName(), Constants.FORCEUPDATE.getForce_female_user()) || Utils.checkForUpdate(getCurrentVersionName(), Constants.LITEUPDATE.getLite_female_user()))
            usertypeEn = "female";
        else if (Utils.checkForUpdate(getCurrentVersionName(), Constants.FORCEUPDATE.getForce_host()) || Utils.checkForUpdate(getCurrentVersionName(), Constants.LITEUPDATE.getLite_host()))
            usertypeEn = "host";

        usertype = usertypeEn;
        Utils.setForceUpdate(NewMainActivity.this, getCurrentVersionName(), usertypeEn + "", installStateUpdatedListener, mAppUpdateManager);
    }

    /**
     * Retries the settings fetch when the network dialog asks for it; the result comes back
     * through onSuccess or onFailed.
     */
    @Override
    public void onNetwork() {
        new Utils.SettingsAsync(this, prefsHelper, mFirebaseAnalytics, this, getCurrentVersionName()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Settings loaded, so the normal screen setup runs.
     */
    @Override
    public void onSuccess() {
        ini();
    }

    /**
     * When Constants.INTERNETCHECK is false the network dialog is shown once; when it is true,
     * setup continues with ini despite the failed settings fetch.
     */
    @Override
    public void onFailed() {
        if (!Constants.INTERNETCHECK) {
            if (!networkDialogFragment.isAdded()) {
                networkDialogFragment.setonDialogButtonClickListener("", NewMainActivity.this);
                networkDialogFragment.show(getSupportFragmentManager(), "Network");
            }
        } else {
            ini();
        }
    }

    /**
     * The first run saves the creation date as dd/MM/yyyy and runs the block check. Later runs
     * check again only when the saved date equals Utils.getTodayDate.
     */
    public void getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ENGLISH);
        String currentDate = prefsHelper.getPref(PrefsHelper.DATE, "0");
        if (currentDate.equals("0")) {
            String dateAfter = sdf.format(cal.getTime());
            prefsHelper.savePref(PrefsHelper.DATE, dateAfter);
            getBlockHours();
        } else {
            if (currentDate.equals(Utils.getTodayDate())) {
                getBlockHours();
            }
        }
    }

    /**
     * An empty BLOCK_HOURS preference means no block. "blocked" shows the alert with "1" through
     * commonMethods. Any other value takes its number before the first underscore as the hour
     * count, so "3_5" gives 3, and then checks the clock.
     */
    private void getBlockHours() {
        String blockedHours = prefsHelper.getPref(PrefsHelper.BLOCK_HOURS, "");
        if (!blockedHours.equals("")) {
            if (blockedHours.equals("blocked")) {
                commonMethods.showAlert("1", prefsHelper, NewMainActivity.this);
            } else {
                String[] str = blockedHours.split("_");
                this.blockedHours = Integer.parseInt(str[0]);
                calculateCurrentHours();
            }
        }

    }

    /**
     * Splits the creation time into hour, minute and second. With no saved end time, it adds
     * blockedHours to the hour, saves the result and alerts; for example 14:20:05 with 3 hours
     * saves 17:20:05. With a saved end time, it alerts only while now is before it by hour and
     * minute; with end 17:20, 17:10 alerts and 17:25 does not. Seconds are not compared.
     */
    public void calculateCurrentHours() {
        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm:ss");
        date = parseFormat.format(cal.getTime());
        Log.d("Hours :", date);
        String[] str = date.split(":");
        totalHour = prefsHelper.getPref(PrefsHelper.BLOCKED_HOURS, "");
        Log.e("Blocked Hours :", totalHour);
        if (totalHour.equals("")) {
            // The hour from the "HH" pattern is always between 0 and 23, so this test always
            // passes.
            if (Integer.parseInt(str[0]) < 24) {
                str[0] = String.valueOf(Integer.parseInt(str[0]) + blockedHours);
                // Appends to the shared buffer; showAlert clears it right after reading totalHour.
                stringBuilder.append(str[0]).append(":").append(str[1]).append(":").append(str[2]);
                totalHour = stringBuilder.toString();
                prefsHelper.savePref(PrefsHelper.BLOCKED_HOURS, stringBuilder.toString());
                Log.e("Total Hours :", stringBuilder.toString());
                showAlert();
            }
        } else {
            String[] str2 = totalHour.split(":");
            if (Integer.parseInt(str[0]) < Integer.parseInt(str2[0])) {
                showAlert();
            } else if (Integer.parseInt(str[0]) == Integer.parseInt(str2[0])) {
                if (Integer.parseInt(str[1]) < Integer.parseInt(str2[1])) {
                    showAlert();
                }
            }
        }
    }

    /**
     * Parses now and the end time with the same pattern, so both fall on the same base day and
     * their difference is the time left in milliseconds; 14:20:05 to 17:20:05 gives 10800000. It
     * then builds the message with "hour" for 1 and "hours" for more.
     */
    public void showAlert() {

        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm:ss");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = parseFormat.parse(date);
            d2 = parseFormat.parse(totalHour);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.e("END Time", String.valueOf(d2.getTime()));
        Log.e("START Time", String.valueOf(d1.getTime()));
        long diff = d2.getTime() - d1.getTime();
        Log.e("Seconds :", String.valueOf(diff));
        StringBuilder message = new StringBuilder();
        message.append(getResources().getString(R.string.user_blocked)).append(" for ").append(blockedHours);
        if (blockedHours > 1) {
            message.append(" hours");
        } else {
            message.append(" hour");
        }
        // The buffer still holds the end time from calculateCurrentHours; clearing it first leaves
        // only the message for blockAlert.
        stringBuilder.setLength(0);
        stringBuilder.append(message);
        blockAlert(String.valueOf(diff));
    }


    /**
     * The time argument is the remaining milliseconds as text, as computed in showAlert.
     */
    public void blockAlert(String time) {
        // The popup text comes from the stringBuilder field, which showAlert() fills with the
        // block message.
        alertPopupFragment = new AlertPopupFragment(stringBuilder.toString(), time);
        alertPopupFragment.show(getSupportFragmentManager(), "alert");
    }

    /**
     * Applies only to user type "1". An approved status promotes the user to the special type with
     * call rate "1", shows the approval dialog and opens the profile. An unapproved status with
     * "statusNum" equal to "1" shows the dialog with the not-approved status. Missing keys are
     * caught and printed.
     */
    private void getCheckApproval() {
        videoViewModel.getMutableCheckApproval().observe(this, response -> {
            if (response != null) {
                try {
                    isApprove = response.getBoolean("status");
                    if (prefsHelper.getPref("user_type").equals("1")) {
                        if (isApprove) {
                            prefsHelper.savePref("special_user_approved", true);
                            // The stored user type changes here, which later changes the settings
                            // tab and the approval checks in onResume.
                            prefsHelper.savePref("user_type", "" + UserTypeEnum.SPECIAL_USER.getValue());
                            prefsHelper.savePref("call_rate", "1");
                            approvalDialogFragment.setApproveStatus(isApprove);
                            approvalDialogFragment.show(getSupportFragmentManager(), "Approve");
                            loadFragment(NewProfileFragment.newInstance());
                        } else {
                            if (response.getString("statusNum").equals("1")) {
                                prefsHelper.savePref("special_user_approved", false);
                                approvalDialogFragment.setApproveStatus(isApprove);
                                approvalDialogFragment.show(getSupportFragmentManager(), "Approve");
                            }
                        }
                    }
                } catch (Exception e) {

                    e.printStackTrace();

                }
            }
        });
    }

    /**
     * Handles the agent verification result. A valid id that is not yet bound opens a
     * SupportDialog whose buttons call onAcceptIgnoreClick. An id already bound shows an
     * informational dialog and clears the pending id, and an invalid one clears it too.
     */
    private void getAgentBindID() {
        commonViewModel.getMutableVerifyAgent().observe(this, response -> {
            if (response != null) {
                try {
                    boolean status = response.isStatus();
                    boolean is_agent_bind = response.isAgent_bind();
                    if (status) {
                        if (!is_agent_bind) {
                            supportDialog = new SupportDialog();
                            supportDialog.setOnDialogButtonClickListener(this, response);
                            supportDialog.show(getSupportFragmentManager(), "agent");
                        } else {
                            supportDialog = new SupportDialog();
                            supportDialog.show(getSupportFragmentManager(), "already_agent");
                            prefsHelper.savePref("agent_bind_id", "");
                        }
                    } else {
                        prefsHelper.savePref("agent_bind_id", "");
                    }

                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Old observers are removed first, so accepting more than once does not stack observers that
     * would each show a toast.
     */
    private void getAgentBindIDData() {
        commonViewModel.getMutableAgentBindingData().removeObservers(this);
        commonViewModel.getMutableAgentBindingData().observe(this, response -> {
            if (response != null) {
                try {
                    // A successful binding clears the pending agent id so it is not sent again on
                    // the next start; a failure keeps it.
                    if (response.getBoolean("status")) {
                        Toast.makeText(NewMainActivity.this, "AgentBind Successfully ", Toast.LENGTH_SHORT).show();
                        prefsHelper.savePref("agent_bind_id", "");
                    } else {
                        Toast.makeText(NewMainActivity.this, "Oops something went wrong.\nPlease Contact to your Agent ", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * For user types other than "0", each return to the foreground asks again for the approval
     * status; the answer arrives in the observer set up by getCheckApproval.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isActivityStart = true;
        if (!prefsHelper.getPref("user_type").equals("0"))
            videoViewModel.checkApproval(prefsHelper.getPref("user_id"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag keeps onOpenScratchCard from showing its dialog while the activity is
        // paused.
        isActivityStart = false;
    }


    /**
     * The progress indicator is hidden right after the verification request is issued.
     */
    @Override
    public void onRedeemSuccess(String redeemCode) {
        showProgress("Please wait ..,");
        commonViewModel.verifyToken(prefsHelper.getPref("user_id"), prefsHelper.getPref("user_type"), redeemCode);
        hideProgress();
    }

    @Override
    public void onRedeemFailed() {
        Log.e(TAG, "NewMainActivity onRedeemFailed");
    }

    @Override
    public void onDismissSuccessDialog() {
        loadFragment(SearchFragment.newInstance(NewMainActivity.this));
    }

    /**
     * Razorpay results arrive at the activity, so the order id decides the target: a match with
     * the scratch card order goes to the scratch card dialog, and anything else goes to the
     * payment dialog.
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
     * Expects a JSON body with an "error" object holding "reason". It shows the reason and
     * forwards the error to the payment dialog if it is showing; unparseable input is sent to
     * Crashlytics.
     */
    @Override
    public void onPaymentError(int errorCode, String errorResponse, PaymentData paymentData) {
        try {
            JSONObject obj = new JSONObject(errorResponse);
            JSONObject desc = obj.getJSONObject("error");
            paymentStatus = desc.getString("reason");
            Toast.makeText(this, "" + desc.getString("reason"), Toast.LENGTH_LONG).show();
            if (Utils.paymentDialogFragment.isAdded())
                Utils.paymentDialogFragment.onPaymentError(errorCode, errorResponse);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Called from the phone number dialog's close button and directly after a purchase. It closes
     * the phone dialog if open and shows the purchase success dialog once.
     */
    @Override
    public void onClickListener() {
        if (Utils.getPhoneNoDialog.isAdded())
            Utils.getPhoneNoDialog.dismiss();
        if (!Utils.purchaseSuccessDialogFragment.isAdded()) {
            Utils.purchaseSuccessDialogFragment.setListener(this);
            Utils.purchaseSuccessDialogFragment.show(getSupportFragmentManager(), TAG);
        }
    }

    /**
     * supportDialog is set in getAgentBindID before this callback can fire. Accepting sends the
     * binding request and observes its result; ignoring clears the pending agent id.
     */
    @Override
    public void onAcceptIgnoreClick(boolean accept) {
        if (supportDialog.isAdded())
            supportDialog.dismiss();
        if (accept) {
            commonViewModel.agentBinding(prefsHelper.getPref("user_id"), agent_bind_id, prefsHelper.getPref("user_type"));
            getAgentBindIDData();
        } else
            prefsHelper.savePref("agent_bind_id", "");
    }
}
