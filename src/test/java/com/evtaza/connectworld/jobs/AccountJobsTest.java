/*
 * Drives the app's account flows end to end under Robolectric against the harness backend. Each
 * test builds real activities, clicks their views, and then checks toasts, started intents, shared
 * preferences and, through the Retrofit API, what the backend stored. The helpers at the top build
 * screens (launch, mainAs, settingsTab), follow activities started outside a known activity
 * (started, wasStarted), hand push messages to the messaging service (push) and advance the main
 * looper (idle). Tests share state through the app's preferences, the static Constants fields and
 * the api.base.url system property, so the tests that change the last two restore them in finally
 * blocks.
 */
package com.evtaza.connectworld.jobs;

import static com.evtaza.connectworld.AppHarness.backend;
import static com.evtaza.connectworld.AppHarness.cardsAtApprovalThreshold;
import static com.evtaza.connectworld.AppHarness.next;
import static com.evtaza.connectworld.AppHarness.shown;
import static com.evtaza.connectworld.AppHarness.signIn;
import static com.evtaza.connectworld.AppHarness.turned;
import static com.evtaza.connectworld.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.ChooseAgeActivity;
import com.evtaza.connectworld.activity.ChooseBioActivity;
import com.evtaza.connectworld.activity.ChooseGenderActivity;
import com.evtaza.connectworld.activity.ChooseLanguageActivity;
import com.evtaza.connectworld.activity.ChooseProfileActivity;
import com.evtaza.connectworld.activity.EditProfileActivity;
import com.evtaza.connectworld.activity.MaleRegisterSkipActivity;
import com.evtaza.connectworld.activity.NameActivity;
import com.evtaza.connectworld.activity.NewLoginActivity;
import com.evtaza.connectworld.activity.NewMainActivity;
import com.evtaza.connectworld.activity.NewUiProfileActivity;
import com.evtaza.connectworld.activity.PrivacyActivity;
import com.evtaza.connectworld.activity.SplashActivity;
import com.evtaza.connectworld.dialogfragment.AlertPopupFragment;
import com.evtaza.connectworld.dialogfragment.NetworkDialogFragment;
import com.evtaza.connectworld.firebase.FirebaseServiceV1;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.LoginModel;
import com.evtaza.connectworld.model.NewUserProfileDetailModel;
import com.evtaza.connectworld.receiver.InstallReferrerReceiver;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.utils.Utils;
import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Map;

/**
 * Account and onboarding jobs run through the app: start and settings, sign-up, login, logout and
 * bans, profile editing, the own dashboard, account deletion, policy pages, referral links, agent
 * binding and host approval.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    // ------------------------------------------------------------------ helpers

    private static Application app() {
        // Every helper reaches the same Robolectric application, so preferences and its queue of
        // started intents are shared by all steps of a test.
        return RuntimeEnvironment.getApplication();
    }

    private static PrefsHelper prefs() {
        // Preferences are read and written directly here to check what the screens saved, such as
        // user_id, settings and the referrer code.
        return PrefsHelper.getPrefsHelper(app());
    }

    private static API api() {
        // A separate client onto the login API lets tests query or seed the backend outside any
        // screen; a new one is created on each call.
        return RetrofitClient.getLoginApiClient().create(API.class);
    }

    private static String unique(String name) {
        // Appends the last five decimal digits of the nanosecond clock, 0 to 99999; for example,
        // 123456789012 % 100000 gives 89012. Two calls can still give the same suffix.
        return name + (System.nanoTime() % 100000);
    }

    /** Starts the app from its launcher screen, or from a link when one is given. */
    private static SplashActivity launch(Uri link) {
        // The harness backend is touched first, before the splash issues any request.
        backend();
        // A null link gives ACTION_MAIN with null data, as from the launcher; a link gives
        // ACTION_VIEW with that Uri, as a deep link reaches the splash.
        Intent intent = new Intent(app(), SplashActivity.class).setAction(link == null ? Intent.ACTION_MAIN : Intent.ACTION_VIEW).setData(link);
        // setup() runs create, start, post-create, resume and visible, so the splash has already
        // begun its work when it is returned.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** A signed-in user on the main screen. */
    private static NewMainActivity mainAs(String name, String gender) {
        // The user is registered and stored before launch, so the splash finds a session and goes
        // on to the main screen instead of the login.
        signIn(unique(name), gender);
        return next(launch(null), NewMainActivity.class);
    }

    /** Waits for an activity started from anywhere in the app (a service, the application) and creates it. */
    private static <T extends Activity> T started(Class<T> cls) {
        // A one-slot array lets the lambda record the match, since a lambda may not assign a
        // captured local.
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName() + " to start", () -> {
            Intent i;
            // Each poll drains the application's whole queue of started intents. The last matching
            // intent wins, and non-matching ones are discarded, so a later started or wasStarted
            // will not see them.
            while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
                // Intents without a component, such as implicit ones, are skipped.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        // The matched intent is given to a fresh activity, so its extras reach onCreate.
        return Robolectric.buildActivity(cls, found[0]).setup().get();
    }

    /** Whether an activity of the class was started since the last look. */
    private static boolean wasStarted(Class<? extends Activity> cls) {
        Intent i;
        // Unlike started, this does not wait. It returns true at the first match, leaving any
        // later intents queued, and returns false once the queue is empty.
        while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return true;
        }
        return false;
    }

    private static void idle(int millis) {
        // Advances the main looper's clock by the given time, running the posted and delayed
        // messages that fall due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Fragment settingsTab(NewMainActivity main) {
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottomNavigationView))
                .setSelectedItemId(R.id.bottom_nav_settings);
        // The container's fragment is read once after the selection and captured for the wait
        // below.
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The wait ends when mainLay is visible, which its label ties to the profile arriving, so
        // callers get a tab whose buttons act on loaded data.
        waitFor("the profile from the backend", () -> tab.requireView().findViewById(R.id.mainLay).getVisibility() == View.VISIBLE);
        return tab;
    }

    private static NewUserProfileDetailModel.ProfileDetail profileOnBackend(String userId) throws IOException {
        // The second argument is passed empty. A null body, as for a deleted user, becomes null
        // here instead of throwing.
        NewUserProfileDetailModel model = api().getProfileDetails(userId, "").execute().body();
        return model == null ? null : model.getUser_detail();
    }

    /** Hands a data message to the app's push service, as FCM does. */
    private static void push(Map<String, String> data) {
        // Copies every entry into a bundle as string extras, from which the RemoteMessage is
        // built.
        Bundle bundle = new Bundle();
        data.forEach(bundle::putString);
        // A new service is set up for each push, and onMessageReceived runs at once on the test
        // thread.
        Robolectric.setupService(FirebaseServiceV1.class).onMessageReceived(new RemoteMessage(bundle));
    }

    private static void select(Spinner spinner, String item) {
        // Compares each item's toString with the wanted text. With no match the selection is left
        // unchanged; with several matches the last one stays selected.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i).toString())) spinner.setSelection(i);
        }
    }

    // ------------------------------------------------------------------ start, settings, updates

    @Test
    public void startFetchesTheSettingsAndOpensTheMainScreenForASignedInUser() {
        // The sign-in comes before launch, so the splash ends on the main screen.
        signIn(unique("Arun"), "male");
        SplashActivity splash = launch(null);
        NewMainActivity main = next(splash, NewMainActivity.class);
        // what SettingsAsync stored is what the screens read
        JsonObject stored = JsonParser.parseString(prefs().getPref("settings", "")).getAsJsonObject();
        assertTrue(stored.has("force_update"));
        assertFalse(prefs().getPlan().isEmpty());
        // The stored JSON's language list and the static Constants list must have the same size,
        // showing the parsed settings were copied into Constants.
        assertEquals(stored.get("languagelist").getAsJsonArray().size(), Constants.LANGUAGELIST.size());
        assertNotNull(Constants.FORCEUPDATE);
        // isFinishing shows the splash ended itself after starting the main screen.
        assertTrue(splash.isFinishing());
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    @Test
    public void startWaitsForTheNetworkAndAForcedUpdateHoldsTheApp() {
        // The real base URL is kept so it can be restored.
        String base = backend().baseUrl();
        // api.base.url is pointed at port 9 on the loopback address, where the requests are
        // expected to fail, so the splash shows its network dialog.
        System.setProperty("api.base.url", "http://127.0.0.1:9/");
        SplashActivity offline;
        try {
            offline = launch(null);
            NetworkDialogFragment network = shown(offline.getSupportFragmentManager(), "Network", NetworkDialogFragment.class);
            // The property is restored before the retry, so the retried request reaches the
            // backend.
            System.setProperty("api.base.url", base);
            View retry = network.requireView().findViewById(R.id.retryBtn);
            // The button is clicked only once it is shown and laid out with a height.
            waitFor("a retry button to tap", () -> retry.isShown() && retry.getHeight() > 0);
            retry.performClick();
        } finally {
            // The finally block restores the URL even if a wait or assertion above throws, so
            // later tests are not left pointing at the dead port.
            System.setProperty("api.base.url", base);
        }
        // With no user signed in, the retried start ends on the login screen.
        next(offline, NewLoginActivity.class);

        // the settings list version 1 for a forced update: the splash does not let the user in
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "1";
        // This splash starts with the package's versionName already set to 1.
        SplashActivity old = launch(null);
        // Waits for the settings to be saved, then idles three seconds so any delayed hand-over
        // would have run.
        waitFor("settings", () -> !prefs().getPref("settings", "").isEmpty());
        idle(3000);
        // No started activity and a splash that is not finishing show the app held the user at the
        // update.
        assertNull(shadowOf(old).getNextStartedActivity());
        assertFalse(old.isFinishing());
    }

    // ------------------------------------------------------------------ sign-up

    @Test
    public void femaleSignUpTakesGenderAgeBioPhotoAndLanguageAndRegistersAHost() throws IOException {
        NewLoginActivity login = next(launch(null), NewLoginActivity.class);
        // The terms radio must be checked before a login button acts, as the mobile login test
        // shows.
        login.findViewById(R.id.termsRadioBtn).performClick();
        // Builds a 10-digit number: the digit 8, then the clock's last nine digits zero-padded; a
        // nanoTime ending in 000001234 gives 8000001234.
        String number = "8" + String.format("%09d", System.nanoTime() % 1_000_000_000L);
        loginByPhone(login, number);
        ChooseGenderActivity gender = next(login, ChooseGenderActivity.class);
        // Next without a gender only shows a toast and starts nothing.
        gender.findViewById(R.id.nextBtn).performClick();
        assertEquals("Please select the gender", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(gender).getNextStartedActivity());
        gender.findViewById(R.id.maleRadioBtn).performClick();
        gender.findViewById(R.id.femaleRadioBtn).performClick();
        // Clicking female after male left male unchecked, so the two buttons act as one group.
        assertFalse(((RadioButton) gender.findViewById(R.id.maleRadioBtn)).isChecked());
        gender.findViewById(R.id.nextBtn).performClick();

        ChooseAgeActivity age = next(gender, ChooseAgeActivity.class);
        // The phone number is carried to the age step as the mobile extra.
        assertEquals(number, age.getIntent().getStringExtra("mobile"));
        // The female path hides the age skip; the male test below uses it.
        assertEquals(View.GONE, age.findViewById(R.id.skipConstraint).getVisibility());
        age.findViewById(R.id.nextBtn).performClick();
        assertEquals("Please select the age", ShadowToast.getTextOfLatestToast());
        // The age is chosen by matching the spinner item's text, 24.
        select(age.findViewById(R.id.ageSpinner), "24");
        age.findViewById(R.id.nextBtn).performClick();

        ChooseBioActivity bio = next(age, ChooseBioActivity.class);
        // An empty bio is refused with the enter_bio toast.
        bio.findViewById(R.id.nextBtn).performClick();
        assertEquals(bio.getString(R.string.enter_bio), ShadowToast.getTextOfLatestToast());
        ((EditText) bio.findViewById(R.id.completeBioEd)).setText("Singer from Pune");
        bio.findViewById(R.id.nextBtn).performClick();

        ChooseProfileActivity profile = next(bio, ChooseProfileActivity.class);
        profile.findViewById(R.id.nextBtn).performClick();
        assertEquals("Please upload a profile picture", ShadowToast.getTextOfLatestToast());
        // Both permissions are granted up front, so the gallery tap goes on to the image source
        // dialog.
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.CAMERA);
        profile.findViewById(R.id.galleryConstraint).performClick();
        waitFor("the image source dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_gallery).performClick();
        // The gallery choice starts an ACTION_PICK for a result; its intent is kept so the test
        // can answer it.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 64 by 64 PNG is written to the cache directory, so the picked Uri points to a file
        // that decodes.
        File photo = new File(app().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering the pick with RESULT_OK and a file Uri sets the profile photo that Next then
        // uploads.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        profile.findViewById(R.id.nextBtn).performClick();

        ChooseLanguageActivity language = next(profile, ChooseLanguageActivity.class);
        RecyclerView languages = language.findViewById(R.id.languageRecycle);
        // Waits until at least two language rows are bound. Row 1 is picked, and its label is read
        // from the same row to compare with what the backend stored.
        waitFor("the languages", () -> languages.getChildCount() > 1);
        languages.getChildAt(1).performClick();
        String picked = ((TextView) languages.getChildAt(1).findViewById(R.id.langTxt)).getText().toString();
        language.findViewById(R.id.nextBtn).performClick();
        next(language, NewMainActivity.class);
        // The new profile is read back from the backend by the stored user id.
        NewUserProfileDetailModel.ProfileDetail stored = profileOnBackend(prefs().getPref("user_id"));
        // The app stores user_type 1 for this female registration; the approval test later sees it
        // become 2.
        assertEquals("1", prefs().getPref("user_type"));
        assertEquals("female", stored.getGender());
        assertEquals(picked, stored.getLanguage());
        assertEquals("24", stored.getAge());
        assertEquals("Singer from Pune", stored.getUser_bio());
        // The uploaded photo is served under the backend's files path.
        assertTrue(stored.getProfile_image().startsWith(backend().baseUrl() + "files/"));
    }

    @Test
    public void aNameIsRequiredAndAMaleWhoSkipsTheAgeStillReachesTheLastStep() {
        backend();
        // Built without an intent, the name step needs no earlier screens.
        NameActivity nameStep = Robolectric.buildActivity(NameActivity.class).setup().get();
        ((EditText) nameStep.findViewById(R.id.nameEdTxt)).setText("   ");
        nameStep.findViewById(R.id.nextBtn).performClick();
        // A name of spaces counts as empty: the field gets an error and nothing starts.
        assertNotNull(((EditText) nameStep.findViewById(R.id.nameEdTxt)).getError());
        assertNull(shadowOf(nameStep).getNextStartedActivity());

        // the male path through the age step
        Intent start = new Intent(app(), ChooseAgeActivity.class).putExtra("gender", "male").putExtra("name", "Vikram")
                .putExtra("mobile", "").putExtra("type", "quick").putExtra("email", "").putExtra("gmailid", "").putExtra("gmailimage", "");
        // The extras give the age step what earlier steps would pass: male gender, a name, type
        // quick, and empty mobile, email and Google fields.
        ChooseAgeActivity age = Robolectric.buildActivity(ChooseAgeActivity.class, start).setup().get();
        // For a male, the age skip goes straight to the photo step, passing over the bio step.
        age.findViewById(R.id.skipConstraint).performClick();
        ChooseProfileActivity profile = next(age, ChooseProfileActivity.class);
        // The photo step shows its skip for a male.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.skipConstraint).getVisibility());
        profile.findViewById(R.id.skipConstraint).performClick();
        ChooseLanguageActivity language = next(profile, ChooseLanguageActivity.class);
        // The gender extra is handed on to the language step.
        assertEquals("male", language.getIntent().getStringExtra("gender"));
    }

    // ------------------------------------------------------------------ login, logout

    @Test
    public void mobileLoginSendsANewUserToSignUpAndAReturningOneToTheMainScreen() {
        NewLoginActivity login = next(launch(null), NewLoginActivity.class);
        // With the terms not accepted, the click only toasts and opens no dialog.
        login.findViewById(R.id.rippleMobileLoginLayout).performClick();
        assertEquals(login.getString(R.string.accept_terms), ShadowToast.getTextOfLatestToast());
        assertTrue(login.getSupportFragmentManager().getFragments().isEmpty());
        login.findViewById(R.id.termsRadioBtn).performClick();

        // A 10-digit number starting with 9, built like the female one from the clock's last nine
        // digits.
        String number = "9" + String.format("%09d", System.nanoTime() % 1_000_000_000L);
        loginByPhone(login, number);
        ChooseGenderActivity gender = next(login, ChooseGenderActivity.class);
        gender.findViewById(R.id.maleRadioBtn).performClick();
        gender.findViewById(R.id.nextBtn).performClick();
        // A new male goes to a single name step instead of the female age, bio and photo steps.
        MaleRegisterSkipActivity signUp = next(gender, MaleRegisterSkipActivity.class);
        assertEquals(number, signUp.getIntent().getStringExtra("mobile"));
        ((EditText) signUp.findViewById(R.id.completeNameEd)).setText(unique("Mohan"));
        signUp.findViewById(R.id.nextBtn).performClick();
        ChooseLanguageActivity language = next(signUp, ChooseLanguageActivity.class);
        // Next is pressed with no language picked, and the app still goes on to the main screen.
        language.findViewById(R.id.nextBtn).performClick();
        NewMainActivity main = next(language, NewMainActivity.class);
        // Kept to check that logging in again with the same number returns the same account.
        String userId = prefs().getPref("user_id");

        // after a logout, the same number again
        settingsTab(main).requireView().findViewById(R.id.settingLogOutBtn).performClick();
        // The login screen is looked for in the application's queue, not in the main screen's own.
        NewLoginActivity again = started(NewLoginActivity.class);
        // Logout removed the stored user id and signed out of Firebase Auth.
        assertFalse(prefs().isPrefExists("user_id"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // After logout the settings are fetched again; the app id key reappearing in the
        // preferences marks that fetch as done before the next login.
        waitFor("the settings, fetched again", () -> prefs().isPrefExists(PrefsHelper.ZEGO_APP_ID));
        again.findViewById(R.id.termsRadioBtn).performClick();
        loginByPhone(again, number);
        // A known number goes straight to the main screen, skipping gender and sign-up.
        next(again, NewMainActivity.class);
        assertEquals(userId, prefs().getPref("user_id"));

        // Google and Facebook sign-in start their libraries' screens
        again.findViewById(R.id.rippleGoogleLoginLayout).performClick();
        // wasStarted drains the queue up to its match, so each check sees only intents since the
        // one before.
        assertTrue(wasStarted(SignInHubActivity.class));
        again.findViewById(R.id.rippleFacebookLoginLayout).performClick();
        assertTrue(wasStarted(FacebookActivity.class));
    }

    /**
     * Opens the phone dialog and submits the number. The caller must have accepted the terms
     * first, or the click only toasts.
     */
    private static void loginByPhone(NewLoginActivity login, String number) {
        login.findViewById(R.id.rippleMobileLoginLayout).performClick();
        // Waits until a dialog fragment has its view, since the fragment is added and inflated
        // after the click returns.
        waitFor("the phone number dialog", () -> login.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DialogFragment && f.getView() != null));
        // The first dialog fragment found is taken as the phone dialog.
        DialogFragment phone = (DialogFragment) login.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();
        ((EditText) phone.requireView().findViewById(R.id.edtMobileNo)).setText(number);
        phone.requireView().findViewById(R.id.nextBtn).performClick();
    }

    // ------------------------------------------------------------------ forced logout, block

    @Test
    public void aLoginOnAnotherDeviceOrTooManyCancelledCallsEndTheSession() throws IOException {
        backend();
        // oldToken is the first device's push token, built from the number so it can be found in
        // the outbox.
        String number = "8" + String.format("%09d", System.nanoTime() % 1_000_000_000L), oldToken = "token-" + number;
        // Logs the number in from phone-A with oldToken, and stores that session as the app's own.
        LoginModel first = api().getlogindetails("mobile_login", "", "", number, "91", "", "", "phone-A", 0, "36", oldToken, "").execute().body();
        new Utils().saveUserDetail(prefs(), first, "phone-A");
        // A second login of the same number from phone-B, with another token.
        api().getlogindetails("mobile_login", "", "", number, "91", "", "", "phone-B", 0, "36", "token-B" + number, "").execute();
        // The harness backend records outgoing pushes at fcm/outbox, read here with a plain OkHttp
        // call.
        okhttp3.Response outbox = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(backend().baseUrl() + "fcm/outbox").build()).execute();
        JsonObject sent = null;
        // Keeps the data of the last message addressed to oldToken.
        for (JsonElement m : JsonParser.parseString(outbox.body().string()).getAsJsonObject().getAsJsonArray("messages")) {
            if (oldToken.equals(m.getAsJsonObject().get("to").getAsString())) sent = m.getAsJsonObject().getAsJsonObject("data");
        }
        assertNotNull("the backend pushes to the old device", sent);
        // Only type and body are handed to the app, the data the backend sent.
        push(Map.of("type", sent.get("type").getAsString(), "body", sent.get("body").getAsString()));
        // The push makes the app start the login screen from the service.
        started(NewLoginActivity.class);
        assertFalse(prefs().isPrefExists("user_id"));

        // MISSED_CALL_BLOCK: cancelled calls reached the settings' threshold
        signIn(unique("Kiran"), "male");
        next(launch(null), NewMainActivity.class);
        try {
            // The block threshold and the cancelled-call count are both set to 3, so a main screen
            // created now reaches the limit.
            Constants.MISSED_CALL_BLOCK = "3";
            Constants.MANUAL_COUNT = 3;
            // The check runs while this main screen is set up.
            Robolectric.buildActivity(NewMainActivity.class).setup();
        } finally {
            // The finally block resets both statics to 0 so later tests are not blocked.
            Constants.MISSED_CALL_BLOCK = "0";
            Constants.MANUAL_COUNT = 0;
        }
        NewLoginActivity blocked = started(NewLoginActivity.class);
        // The login intent carries Blocked_user true, and the blocked toast shows.
        assertTrue(blocked.getIntent().getBooleanExtra("Blocked_user", false));
        assertEquals(blocked.getString(R.string.user_blocked), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().isPrefExists("user_id"));
    }

    // ------------------------------------------------------------------ bans

    @Test
    @Config(qualifiers = "mr-rIN") // a phone in Marathi writes its dates in Devanagari digits by default
    public void aTemporaryBanShowsItsCountdownOnEveryStartThatDayAndAPermanentOneHasNoWayOut() {
        signIn(unique("Sunil"), "male");
        next(launch(null), NewMainActivity.class);
        // The two-hour ban's push type; it starts the main screen anew with the alert popup.
        push(Map.of("type", "2_hour_bloked"));
        NewMainActivity banned = started(NewMainActivity.class);
        AlertPopupFragment popup = shown(banned.getSupportFragmentManager(), "alert", AlertPopupFragment.class);
        assertEquals(banned.getString(R.string.user_blocked) + " for 2 hours",
                ((TextView) popup.requireView().findViewById(R.id.showMsgTxt)).getText().toString());
        assertEquals(View.VISIBLE, popup.requireView().findViewById(R.id.tv_remain_time).getVisibility());
        // The popup's submit stays disabled while the remaining time is shown.
        assertFalse(popup.requireView().findViewById(R.id.submitBtn).isEnabled());
        // The stored date must equal what getTodayDate returns now, the same value a later start
        // compares against.
        assertEquals(Utils.getTodayDate(), prefs().getPref(PrefsHelper.DATE, ""));

        // the ban's date is stored as Utils.getTodayDate() writes it, so a restart that day shows the ban again
        NewMainActivity restarted = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // A new main screen with no push shows the popup again from the stored ban alone.
        shown(restarted.getSupportFragmentManager(), "alert", AlertPopupFragment.class);
        // turning the phone makes the popup again with its words
        AlertPopupFragment again = shown(turned(restarted).getSupportFragmentManager(), "alert", AlertPopupFragment.class);
        // The same text after turning shows the message is kept when the popup is recreated.
        assertEquals(banned.getString(R.string.user_blocked) + " for 2 hours",
                ((TextView) again.requireView().findViewById(R.id.showMsgTxt)).getText().toString());

        // The permanent ban's push type.
        push(Map.of("type", "blocked"));
        NewMainActivity forever = started(NewMainActivity.class);
        AlertPopupFragment permanent = shown(forever.getSupportFragmentManager(), "alert", AlertPopupFragment.class);
        // With no submit button and a dialog that cannot be cancelled, the user cannot dismiss the
        // popup.
        assertEquals(View.GONE, permanent.requireView().findViewById(R.id.submitBtn).getVisibility());
        assertFalse(shadowOf(permanent.getDialog()).isCancelable());
    }

    // ------------------------------------------------------------------ edit profile

    @Test
    public void editProfileSavesTheNewNameAndAgeAndReturnsToTheMainScreen() throws IOException {
        NewMainActivity main = mainAs("Deepak", "male");
        settingsTab(main).requireView().findViewById(R.id.editProfileBtn).performClick();
        EditProfileActivity edit = next(main, EditProfileActivity.class);
        EditText name = edit.findViewById(R.id.completeNameEd);
        // A name of spaces is refused with a toast, and the screen stays.
        name.setText("  ");
        edit.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please enter a valid name ", ShadowToast.getTextOfLatestToast());

        String newName = unique("Deepak K");
        name.setText(newName);
        // The age is chosen by matching the spinner text, 31.
        select(edit.findViewById(R.id.ageSpinner), "31");
        edit.findViewById(R.id.submitBtn).performClick();
        // Saving returns to the main screen with a success toast.
        next(edit, NewMainActivity.class);
        assertEquals("profile update successfully", ShadowToast.getTextOfLatestToast());
        // The new name is written to the preferences as well as to the backend.
        assertEquals(newName, prefs().getPref("name"));
        NewUserProfileDetailModel.ProfileDetail stored = profileOnBackend(prefs().getPref("user_id"));
        assertEquals(newName, stored.getName());
        assertEquals("31", stored.getAge());
        assertEquals("India", stored.getLocation()); // the screen sends the location empty: it stays
    }

    // ------------------------------------------------------------------ dashboard, delete, policies

    @Test
    public void theSettingsTabShowsTheOwnBalanceAndOpensTheOwnProfile() {
        // signIn returns the login model, whose user detail gives the expected name, id and
        // diamond count.
        LoginModel.UserDetailBean me = signIn(unique("Gopal"), "male").getUser_detail();
        NewMainActivity main = next(launch(null), NewMainActivity.class);
        View tab = settingsTab(main).requireView();
        assertEquals(me.getName(), ((TextView) tab.findViewById(R.id.settingUserName)).getText().toString());
        // The diamond count is compared as text, exactly as the tab shows it.
        assertEquals(me.getDiamond(), ((TextView) tab.findViewById(R.id.settingDiamondCount)).getText().toString());

        // my profile opens with my own header
        tab.findViewById(R.id.settingProfileCard).performClick();
        // The profile card starts NewUiProfileActivity with a parcelable model holding the user's
        // own header.
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(NewUiProfileActivity.class.getName(), profile.getComponent().getClassName());
        AllUserModeV1.UsersBean header = profile.getParcelableExtra("model");
        assertEquals(me.getUser_id(), header.getUser_id());
        assertEquals(me.getName(), header.getName());
    }

    @Test
    public void deleteAccountRemovesTheUserFromTheBackendAndSignsOut() throws IOException {
        NewMainActivity main = mainAs("Manoj", "male");
        String userId = prefs().getPref("user_id");
        settingsTab(main).requireView().findViewById(R.id.settingDeleteBtn).performClick();
        // The delete button shows a confirmation AlertDialog, and its positive button confirms.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        started(NewLoginActivity.class);
        assertFalse(prefs().isPrefExists("user_id"));
        // profileOnBackend gives null once the backend no longer has the user.
        assertNull(profileOnBackend(userId));
    }

    @Test
    public void privacyAndTermsOpenTheirPages() {
        NewMainActivity main = mainAs("Harish", "male");
        View tab = settingsTab(main).requireView();
        tab.findViewById(R.id.privacyConstraint).performClick();
        PrivacyActivity privacy = next(main, PrivacyActivity.class);
        // Both policy pages are PrivacyActivity's WebView; the loaded URL tells them apart.
        assertEquals(Constants.PRIVACY_POLICY, shadowOf((android.webkit.WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
        tab.findViewById(R.id.termsConstraint).performClick();
        // main is still the current activity, so the terms click starts a second PrivacyActivity.
        PrivacyActivity terms = next(main, PrivacyActivity.class);
        assertEquals(Constants.TERMS_CONDITION, shadowOf((android.webkit.WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());

        NameActivity nameStep = Robolectric.buildActivity(NameActivity.class).setup().get();
        TextView box = nameStep.findViewById(R.id.privacyCheckBox);
        ((Spanned) box.getText()).getSpans(0, box.getText().length(), ClickableSpan.class)[0].onClick(box);
        Intent page = shadowOf(nameStep).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The name step opens its policy with ACTION_VIEW to another app, not with the in-app
        // page.
        assertEquals(Constants.TASTIE_PRIVACY_POLICY, page.getDataString());
    }

    // ------------------------------------------------------------------ referral, agent, approval

    @Test
    public void aReferralLinkOrInstallReferrerIsKeptAndSentWithTheRegistration() throws IOException {
        // A link with no code must not break the start: the splash still reaches the login.
        next(launch(Uri.parse("com.figure.livefriends://r")), NewLoginActivity.class); // a link without a code still opens the app
        // This link carries my_code=77 in its path and ref=77 in its query; 77 is the code stored.
        SplashActivity splash = launch(Uri.parse("com.figure.livefriends://r/mytype=1&my_code=77?ref=77"));
        NewLoginActivity login = next(splash, NewLoginActivity.class);
        assertEquals("77", prefs().getPref(PrefsHelper.REFERRER_CODE, ""));

        // the Play install referrer, handed on as the app does
        new InstallReferrerReceiver().onReceive(app(), new Intent(InstallReferrerReceiver.ACTION_INSTALL_REFERRER)
                .putExtra("referrer", "utm_source%3Dpartner%26my_type%3D1%26my_code%3D88"));
        // A short idle lets work posted by the receiver run. The install referrer's code, 88, then
        // replaces the link's 77.
        idle(100);
        assertEquals("88", prefs().getPref(PrefsHelper.REFERRER_CODE, ""));

        login.findViewById(R.id.termsRadioBtn).performClick();
        // The quick login asks only for a name.
        login.findViewById(R.id.rippleQuickLoginLayout).performClick();
        NameActivity nameStep = next(login, NameActivity.class);
        ((EditText) nameStep.findViewById(R.id.nameEdTxt)).setText(unique("Ajay"));
        nameStep.findViewById(R.id.nextBtn).performClick();
        MaleRegisterSkipActivity profile = next(nameStep, MaleRegisterSkipActivity.class);
        // Skipping the profile step registers the user without a photo.
        profile.findViewById(R.id.skipBtn).performClick();
        ChooseLanguageActivity language = next(profile, ChooseLanguageActivity.class);
        language.findViewById(R.id.nextBtn).performClick();
        next(language, NewMainActivity.class);
        // Looks the user up by id and device id, with no phone or token, to read the referral the
        // backend recorded.
        LoginModel back = api().getlogindetails("", prefs().getPref("user_id"), "", "", "", "", "", Utils.getAndroidID(app()), 0, "36", "", "").execute().body();
        // The referral sent with the registration is 88, the last code stored.
        assertEquals("88", back.getUser_detail().getReferral());
    }

    @Test
    public void anAgentLinkBindsAHostToTheAgentOnceSheAccepts() throws IOException {
        signIn(unique("Rekha"), "female");
        // The agent link carries type 3 and code A100, and the signed-in female is offered the
        // binding.
        NewMainActivity main = next(launch(Uri.parse("com.figure.livefriends://r/mytype=3&my_code=A100")), NewMainActivity.class);
        // The offer is a dialog fragment tagged agent.
        shown(main.getSupportFragmentManager(), "agent", DialogFragment.class);
        // the phone turns: the offer is made again
        DialogFragment offer = shown(turned(main).getSupportFragmentManager(), "agent", DialogFragment.class);
        // llleft is the accepting choice; the binding follows.
        offer.requireView().findViewById(R.id.llleft).performClick();
        // A successful bind empties agent_bind_id. The default x tells an absent key apart from an
        // emptied one.
        waitFor("the binding", () -> prefs().getPref("agent_bind_id", "x").isEmpty());
        assertEquals("AgentBind Successfully ", ShadowToast.getTextOfLatestToast());
        // The backend confirms the host is bound to A100.
        assertTrue(api().verifyAgentID(prefs().getPref("user_id"), "A100").execute().body().isAgent_bind());

        // a caller's account takes no agent
        signIn(unique("Suresh"), "male");
        // A pending agent code is planted for a male user.
        prefs().savePref("agent_bind_id", "A100");
        NewMainActivity caller = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // After a second of idling the code has been cleared, and no agent offer is shown.
        idle(1000);
        assertEquals("", prefs().getPref("agent_bind_id", "x"));
        assertNull(caller.getSupportFragmentManager().findFragmentByTag("agent"));
    }

    @Test
    public void aHostWaitingForApprovalAsksAgainFromTheGoLiveGateUntilApproved() {
        NewMainActivity main = mainAs("Pooja", "female");
        // The container's first fragment is the dashboard.
        Fragment dashboard = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor("the dashboard", () -> dashboard.getView() != null && dashboard.requireView().findViewById(R.id.mainprofilelyt).getVisibility() == View.VISIBLE);
        // The approval state arrives through the view model's live data; non-null means the
        // backend answered.
        waitFor("the approval state", () -> main.videoViewModel.getMutableCheckApproval().getValue() != null);
        assertEquals("1", prefs().getPref("user_type"));

        // A count of 120 cards is stored for the gate to read.
        prefs().savePref("cards", "120"); // past the 99 cards a host may earn before approval
        dashboard.requireView().findViewById(R.id.gotolivebtn).performClick();
        // The gate dialog is shown by the dashboard's child fragment manager under the tag
        // Approve.
        DialogFragment gate = shown(dashboard.getChildFragmentManager(), "Approve", DialogFragment.class);
        assertEquals("Waiting to approve", ((TextView) gate.requireView().findViewById(R.id.approveDescTxt)).getText().toString());
        // The value is cleared so the wait below sees only a new answer.
        main.videoViewModel.getMutableCheckApproval().setValue(null);
        gate.requireView().findViewById(R.id.approveOkBtn).performClick();
        // the pending dialog asks the backend again
        waitFor("a fresh approval answer", () -> main.videoViewModel.getMutableCheckApproval().getValue() != null);
        // A pending answer adds no approval dialog to the activity.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("Approve"));

        // Once the backend's card record reaches card_default_value, the next check approves the host.
        cardsAtApprovalThreshold(prefs().getPref("user_id"));
        main.videoViewModel.getMutableCheckApproval().setValue(null);
        dashboard.requireView().findViewById(R.id.gotolivebtn).performClick();
        shown(dashboard.getChildFragmentManager(), "Approve", DialogFragment.class).requireView().findViewById(R.id.approveOkBtn).performClick();
        // The approval dialog is shown by the activity's own manager, not the dashboard's.
        DialogFragment approved = shown(main.getSupportFragmentManager(), "Approve", DialogFragment.class);
        assertEquals("Your approved in Host to Special Host User", ((TextView) approved.requireView().findViewById(R.id.approveDescTxt)).getText().toString());
        // user_type 2, call_rate 1 and the special flag record the promotion.
        assertEquals("2", prefs().getPref("user_type"));
        assertEquals("1", prefs().getPref("call_rate"));
        assertTrue(prefs().getPref("special_user_approved", false));
    }

    // ------------------------------------------------------------------ usage tracking

    @Test
    public void theEventsOfASessionAreKeptWhenTheAppGoesToTheBackground() throws IOException {
        signIn(unique("Nitin"), "male");
        // The controller is kept so the splash can later be paused and stopped.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, new Intent(app(), SplashActivity.class).setAction(Intent.ACTION_MAIN)).setup();
        Intent[] toMain = new Intent[1];
        // Polls the splash's own started queue; the assignment inside the lambda keeps the intent.
        waitFor("the main screen", () -> (toMain[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        ActivityController<NewMainActivity> main = Robolectric.buildActivity(NewMainActivity.class, toMain[0]).setup();
        // Both activities are paused and stopped, moving the app to the background.
        splash.pause().stop();
        main.pause().stop(); // the user leaves the app
        File file = new File(app().getCacheDir(), "user_events.txt");
        // A missing file reads as empty, so the assertion then fails and shows empty text.
        String kept = file.exists() ? new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8") : "";
        // The (?s) flag lets the dot span lines. The file must hold an entry of hnm, a comma, text
        // without a semicolon, a bar, whole seconds with s, and a semicolon, such as hnm,x|12s;.
        assertTrue(kept, kept.matches("(?s).*hnm,[^;]*\\|\\d+s;.*"));
    }
}
