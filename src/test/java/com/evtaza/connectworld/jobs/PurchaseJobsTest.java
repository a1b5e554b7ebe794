/*
 * Drives the app's purchase screens end to end under Robolectric. Each test signs a caller in,
 * launches through the splash screen to the main screen, then taps through the plan grid, payment
 * sheet, scratch card, redeem or share dialogs. It then checks toasts, started intents, alarms,
 * notifications and the diamond balance. The private helpers chain: openMain gives the main
 * screen, account selects its settings tab, and diamondSheet and paymentSheet each go one dialog
 * further. The shown helper waits for a dialog fragment before its views are read. Balances are
 * compared both with the local "diamond" preference and with the server's answer, so a credit on
 * only one side fails.
 */
package com.evtaza.connectworld.jobs;

import static com.evtaza.connectworld.AppHarness.late;
import static com.evtaza.connectworld.AppHarness.next;
import static com.evtaza.connectworld.AppHarness.signIn;
import static com.evtaza.connectworld.AppHarness.turned;
import static com.evtaza.connectworld.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.NewMainActivity;
import com.evtaza.connectworld.activity.SplashActivity;
import com.evtaza.connectworld.dialogfragment.DiamondDialogFragmentNew;
import com.evtaza.connectworld.dialogfragment.PaymentDialogFragment;
import com.evtaza.connectworld.dialogfragment.ScratchDialogFragment;
import com.evtaza.connectworld.fragment.MyAccountFragment;
import com.evtaza.connectworld.model.DiamondsPlanModel;
import com.evtaza.connectworld.receiver.PaymentBroadcastReceiver;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.utils.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Buying diamonds, the scratch-card offer, redeem codes, a free card for sharing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseJobsTest {
    /**
     * Package name that the direct-UPI tests install and then expect as the target package of the
     * payment intent.
     */
    private static final String GPAY = "com.google.android.apps.nbu.paisa.user";

    /**
     * Runs before every test, so each test starts with fragments that were never added:
     * getDialog() returns null and isAdded() is false until a test opens them.
     */
    @Before
    public void freshDialogs() {
        // As in a new process: Utils keeps the shared purchase dialogs in static fields, Constants the payment's outcome.
        Utils.paymentDialogFragment = new PaymentDialogFragment();
        Utils.diamondDialogFragmentNew = new DiamondDialogFragmentNew();
        Utils.scratchDialogFragment = ScratchDialogFragment.newInstance();
        Constants.isPAYMENTSCUEESS = false;
    }

    /** Signs in a caller and starts the app from the launcher: splash (settings) -> main screen. */
    private static NewMainActivity openMain(String name) {
        signIn(name, "male");
        // The launch intent carries ACTION_MAIN and CATEGORY_LAUNCHER and names SplashActivity
        // explicitly, as a launcher tap would.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        // setup() takes the splash screen through create, start and resume; next is given it and
        // the expected class, and its result is returned as the main screen.
        return next(Robolectric.buildActivity(SplashActivity.class, launch).setup().get(), NewMainActivity.class);
    }

    /**
     * Selecting the settings item swaps the account page into fragment_container; waiting until
     * mainLay is shown keeps the cast below from reading whatever fragment was there before.
     */
    private static MyAccountFragment account(NewMainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.bottom_nav_settings);
        waitFor("the account page", () -> main.findViewById(R.id.mainLay) != null && main.findViewById(R.id.mainLay).isShown());
        return (MyAccountFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * A dialog's views live in its own window, not the activity's hierarchy, so this waits until
     * the dialog exists and is showing, then returns that window's decor view for lookups.
     */
    private static View shown(DialogFragment f) {
        waitFor(f.getClass().getSimpleName(), () -> f.getDialog() != null && f.getDialog().isShowing());
        return f.getDialog().getWindow().getDecorView();
    }

    /** The account's "add coin": the plan grid. */
    private static View diamondSheet(NewMainActivity main) {
        // The account page must be on screen before addCoinConstraint can be found and clicked.
        account(main);
        main.findViewById(R.id.addCoinConstraint).performClick();
        return shown(Utils.diamondDialogFragmentNew);
    }

    /** Taps the first plan of the grid: the payment sheet for it. */
    private static View paymentSheet(NewMainActivity main) {
        RecyclerView plans = diamondSheet(main).findViewById(R.id.diamondRecycler);
        // The grid fills asynchronously, so its first child is tapped only once one exists.
        waitFor("the plans", () -> plans.getChildCount() > 0);
        plans.getChildAt(0).performClick();
        return shown(Utils.paymentDialogFragment);
    }

    private static JSONObject setting(NewMainActivity main, String key) throws Exception {
        // Settings are stored as JSON array strings; the first element is the object the tests
        // read, such as a plan's cost and id.
        return new JSONArray(PrefsHelper.getPrefsHelper(main).getPref(key)).getJSONObject(0);
    }

    private static String diamonds(NewMainActivity main) throws IOException {
        String id = PrefsHelper.getPrefsHelper(main).getPref("user_id");
        // Reads the server's balance with a synchronous execute() on the test thread; a null body
        // would throw here and fail the test.
        return RetrofitClient.getLoginApiClient().create(API.class).getAvailableDiamond(id, "0").execute().body().getAvailable_chest().getDiamond();
    }

    private static void install(String pkg) {
        PackageInfo app = new PackageInfo();
        app.packageName = pkg;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = pkg;
        // Registers a bare package with Robolectric's package manager, so the app sees the UPI or
        // share target as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    /** Scratch card: claim only after scratching. */
    private static View scratchAndClaim() {
        View scratch = shown(Utils.scratchDialogFragment);
        View card = scratch.findViewById(R.id.scratchCard), claim = scratch.findViewById(R.id.scratchClaimRewardBtn);
        assertFalse(claim.isShown());
        // Every event shares the same down and event time t.
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The card is swept row by row every 20 pixels, from y 0 to its height inclusive, across
        // its full width. For example, a 200-pixel card gets 11 rows of two moves each.
        for (int y = 0; y <= card.getHeight(); y += 20) {
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, card.getWidth(), y, 0));
        }
        // The claim button is checked only after the whole surface was swept, so any coverage
        // threshold up to full still passes.
        assertTrue(claim.isShown());
        claim.performClick();
        return scratch;
    }

    /** Plan grid -> payment sheet; Play Billing ends cancelled, Razorpay gets no order here: nothing is bought. */
    @Test
    public void buyingDiamondsEndsUnpaid() throws Exception {
        NewMainActivity main = openMain("PayBuyer");
        // The server balance is taken before any tapping; both final asserts compare against it.
        String before = diamonds(main);
        // the plan sheet closed before its plans are read
        account(main);
        // late wraps opening and dismissing the plan sheet; paymentSheet then opens it again and
        // still has to find plans in the grid.
        late(() -> {
            main.findViewById(R.id.addCoinConstraint).performClick();
            shown(Utils.diamondDialogFragmentNew);
            Utils.diamondDialogFragmentNew.dismiss();
        });
        View pay = paymentSheet(main);
        // otherInApp starts Play Billing; the test waits only for the cancellation toast.
        pay.findViewById(R.id.otherInApp).performClick();
        waitFor("the cancelled purchase", () -> ShadowToast.showedToast("You cancelled the purchase"));
        pay.findViewById(R.id.otherUPI).performClick();
        // The order attempt counts as finished when the newest dialog is a ProgressDialog that is
        // no longer showing.
        waitFor("the order attempt", () -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
        // With no order created, no activity may have been started from the main screen.
        assertNull("no order, no Checkout", shadowOf(main).getNextStartedActivity());
        assertEquals(before, PrefsHelper.getPrefsHelper(main).getPref("diamond"));
        assertEquals(before, diamonds(main));
    }

    /** The country gate: outside India the payment sheet offers Google in-app only. */
    @Test
    public void outsideIndiaOnlyInAppIsOffered() throws Exception {
        NewMainActivity main = openMain("PayAbroad");
        PrefsHelper prefs = PrefsHelper.getPrefsHelper(main);
        // Only country_code inside the stored settings JSON is rewritten to us; the other fields
        // are kept.
        prefs.savePref("settings", new JSONObject(prefs.getPref("settings")).put("country_code", "us").toString());
        try {
            View pay = paymentSheet(main);
            // The four other payment rows must be hidden; a missing view would make findViewById
            // return null and the call would throw.
            for (int id : new int[]{R.id.razorpayLinearCard, R.id.directLinearCard, R.id.otherCard, R.id.otherUPI}) assertFalse(pay.findViewById(id).isShown());
            assertTrue(pay.findViewById(R.id.otherInApp).isShown());
        } finally {
            // COUNTRY_CODE is a static field, so it is set back to in on every exit path;
            // otherwise later tests would see the foreign country.
            Constants.COUNTRY_CODE = "in";
        }
    }

    /** Direct UPI: the app's cancelled answer leaves a reminder whose tap reopens the payment sheet for that plan. */
    @Test
    public void cancelledUpiPaymentRemindsAndReopensThePlan() throws Exception {
        install(GPAY);
        NewMainActivity main = openMain("PayUpi");
        String before = diamonds(main);
        JSONObject plan = setting(main, "plan");
        View pay = paymentSheet(main);
        pay.findViewById(R.id.directGpayCard).performClick();
        IntentForResult upi = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GPAY, upi.intent.getPackage());
        Uri uri = upi.intent.getData();
        assertEquals("upi://pay", uri.getScheme() + "://" + uri.getAuthority());
        assertEquals(plan.getString("cost"), uri.getQueryParameter("am"));
        // The UPI app answers RESULT_CANCELED with an empty intent.
        shadowOf(main).receiveResult(upi.intent, Activity.RESULT_CANCELED, new Intent());
        waitFor("the cancel message", () -> ShadowToast.showedToast("Payment cancelled"));
        assertEquals(before, diamonds(main));

        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The reminder must fire about ten minutes ahead. The delay in milliseconds is divided by
        // 60000 and rounded, so 600000 ms gives 10, and anything from 9.5 to 10.5 minutes passes.
        assertEquals(10, Math.round((alarm.triggerAtTime - SystemClock.elapsedRealtime()) / 60000.0));
        // The sheet is closed before the alarm fires, so reopening it later can only come from the
        // reminder path.
        pay.findViewById(R.id.paymentCloseBtn).performClick();
        // Sending the alarm's PendingIntent by hand runs what the alarm would trigger; a
        // notification tagged PAY_FAIL with id 200 must then appear.
        alarm.operation.send();
        NotificationManager notes = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the reminder", () -> shadowOf(notes).getNotification("PAY_FAIL", 200) != null);
        Intent retry = new Intent(main, PaymentBroadcastReceiver.class).setAction("paymentClick");
        // FLAG_NO_CREATE returns the existing PendingIntent for the paymentClick broadcast rather
        // than making one. If none exists it returns null and send() throws, failing the test.
        PendingIntent.getBroadcast(main, 0, retry, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE).send();
        NewMainActivity again = next(main, NewMainActivity.class);
        // The reopened main screen carries the plan as a parcelable coinModel extra, whose id must
        // match the stored plan setting.
        DiamondsPlanModel.planBean asked = again.getIntent().getParcelableExtra("coinModel");
        assertEquals(plan.getString("coin_purchase_plan_id"), asked.getCoin_purchase_plan_id());
        shown(Utils.paymentDialogFragment);
        // The shared payment fragment must now belong to the new main screen, and the reminder
        // must be gone.
        assertEquals(again, Utils.paymentDialogFragment.getActivity());
        assertNull(shadowOf(notes).getNotification("PAY_FAIL", 200));
    }

    /** Direct UPI: the backend can't verify the UPI app's "success" answer: nothing is credited, the app's failure path shows. */
    @Test
    public void upiSuccessAnswerIsNotCreditedUnverified() throws Exception {
        install(GPAY);
        NewMainActivity main = openMain("PayUpiSuccess");
        String before = diamonds(main);
        paymentSheet(main).findViewById(R.id.directGpayCard).performClick();
        IntentForResult upi = shadowOf(main).getNextStartedActivityForResult();
        // The response extra reports a success status, a transaction id and an approval reference.
        // The test still expects the failure toast and the contact_admin sheet, with the balance
        // unchanged locally and on the server.
        shadowOf(main).receiveResult(upi.intent, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=T77&Status=SUCCESS&ApprovalRefNo=R77"));
        waitFor("the failure", () -> ShadowToast.showedToast("cannot purchase Diamonds"));
        waitFor("the support sheet", () -> main.getSupportFragmentManager().findFragmentByTag("contact_admin") != null);
        assertEquals(before, diamonds(main));
        assertEquals(before, PrefsHelper.getPrefsHelper(main).getPref("diamond"));
    }

    /** Closing the plan sheet unpaid offers the scratch card; paid by direct UPI, the UPI app's answer reaches it; a used offer is not offered again. */
    @Test
    public void scratchUpiAnswerReachesTheOffer() throws Exception {
        install(GPAY);
        NewMainActivity main = openMain("PayScratchUpi");
        PrefsHelper prefs = PrefsHelper.getPrefsHelper(main);
        // The offer is copied with gateway_v16 set to 3 and saved back as a one-element array; the
        // following steps expect the app picker with a gPayLinear row.
        JSONObject offer = setting(main, "scratch_card_detail").put("gateway_v16", "3");
        prefs.savePref("scratch_card_detail", new JSONArray().put(offer).toString());
        // Closing the plan sheet without paying is what brings up the scratch card.
        diamondSheet(main).findViewById(R.id.closeBtn).performClick();
        scratchAndClaim();
        // After claiming, the newest dialog is the app picker. Its gPayLinear row starts the UPI
        // intent, whose am must equal the offer's cost.
        Dialog apps = ShadowDialog.getLatestDialog();
        apps.findViewById(R.id.gPayLinear).performClick();
        IntentForResult upi = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(offer.getString("cost"), upi.intent.getData().getQueryParameter("am"));
        // A FAILURE status in the response must produce the retry toast.
        shadowOf(main).receiveResult(upi.intent, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=T1&Status=FAILURE"));
        waitFor("the failure message", () -> ShadowToast.showedToast("Transaction failed.Please try again"));

        Utils.scratchDialogFragment.dismiss();
        // For the second half the offer is dismissed and scratch_card_user is saved as false.
        // Closing the plan sheet then must not add the scratch fragment.
        prefs.savePref("scratch_card_user", false);
        diamondSheet(main).findViewById(R.id.closeBtn).performClick();
        // Waiting until the plan sheet is removed gives a scratch card time to be added before the
        // check.
        waitFor("the sheet to close", () -> !Utils.diamondDialogFragmentNew.isAdded());
        assertFalse(Utils.scratchDialogFragment.isAdded());
    }

    /** A code adds its diamonds once; a used or unknown code is refused with the server's message. */
    @Test
    public void redeemCodeAddsDiamondsOnce() throws Exception {
        NewMainActivity main = openMain("PayRedeem");
        int before = Integer.parseInt(diamonds(main));
        MyAccountFragment account = account(main);
        // Each row pairs a code with the exact toast expected; the repeated code and the unknown
        // one must leave the balance at the first credit.
        String[][] answers = {{"WELCOME50", "redeemed 50 diamonds"}, {"WELCOME50", "code already redeemed"}, {"NOPE", "invalid code"}};
        for (String[] a : answers) {
            main.findViewById(R.id.redeemConstraint).performClick();
            View dialog = shown(account.redeemDialogFragment);
            ((EditText) dialog.findViewById(R.id.redeemEd)).setText(a[0]);
            dialog.findViewById(R.id.redeemSubBtn).performClick();
            waitFor("the answer", () -> ShadowToast.getLatestToast() != null);
            assertEquals(a[1], ShadowToast.getTextOfLatestToast());
            // The wait expects before + 50 after every round. For example, 120 becomes 170 after
            // the first code and stays 170 after both refusals.
            waitFor("the balance", () -> String.valueOf(before + 50).equals(PrefsHelper.getPrefsHelper(main).getPref("diamond")));
            // Clearing toasts makes the next round's wait see that round's answer instead of this
            // one.
            ShadowToast.reset();
        }
        assertEquals(String.valueOf(before + 50), diamonds(main));
        // the phone turns with the dialog open: the main screen is made again, and redeems as before
        main.findViewById(R.id.redeemConstraint).performClick();
        shown(account.redeemDialogFragment);
        // turned gives the recreated main screen; its account page must be selected again, and the
        // redeem dialog must open from it.
        NewMainActivity turnedMain = turned(main);
        MyAccountFragment turnedAccount = account(turnedMain);
        turnedMain.findViewById(R.id.redeemConstraint).performClick();
        shown(turnedAccount.redeemDialogFragment);
    }

    /** A WhatsApp share adds a card, once a day. */
    @Test
    public void sharingOnWhatsAppEarnsACardOnceADay() throws Exception {
        NewMainActivity main = openMain("PayShare");
        PrefsHelper prefs = PrefsHelper.getPrefsHelper(main);
        // The card count is read before sharing and must rise by exactly one.
        int cards = Integer.parseInt(prefs.getPref("cards"));
        MyAccountFragment account = account(main);
        main.findViewById(R.id.shareConstraint).performClick();
        View dialog = shown(account.shareDialogFragment);
        RecyclerView days = dialog.findViewById(R.id.shareRecycler);
        waitFor("today's row", () -> days.getChildCount() > 0);
        days.getChildAt(0).findViewById(R.id.btn_share).performClick();
        // Before the install, the share button must only show a toast that WhatsApp is missing.
        waitFor("no WhatsApp", () -> ShadowToast.showedToast("Whatsapp have not been installed"));
        install("com.whatsapp");
        // After the install, the same row starts a share intent for com.whatsapp for result.
        days.getChildAt(0).findViewById(R.id.btn_share).performClick();
        IntentForResult share = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.whatsapp", share.intent.getPackage());
        // A RESULT_OK answer with null data must be enough for the card_collect child fragment to
        // appear in the share dialog.
        shadowOf(main).receiveResult(share.intent, Activity.RESULT_OK, null);
        waitFor("the card", () -> account.shareDialogFragment.getChildFragmentManager().findFragmentByTag("card_collect") != null);
        assertEquals(String.valueOf(cards + 1), prefs.getPref("cards"));
        // Today's row must hide its share button once shared, which is what limits sharing to once
        // a day.
        waitFor("today's row shared", () -> days.getChildCount() > 0 && !days.getChildAt(0).findViewById(R.id.btn_share).isShown());
    }
}
