package com.evtaza.connectworld;

import static com.evtaza.connectworld.AppHarness.backend;
import static com.evtaza.connectworld.AppHarness.next;
import static com.evtaza.connectworld.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.activity.ChooseLanguageActivity;
import com.evtaza.connectworld.activity.MaleRegisterSkipActivity;
import com.evtaza.connectworld.activity.NameActivity;
import com.evtaza.connectworld.activity.NewLoginActivity;
import com.evtaza.connectworld.activity.NewMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The app's start as a phone runs it: the launcher from the manifest, the login screen, quick
 * registration (name, optional profile, language) and the main screen listing hosts from the backend.
 * Each screen it shows is saved as a PNG in target/screens (the README's start command runs this).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private static final File SCREENS = new File("target/screens");

    private static void shot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        SCREENS.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(SCREENS, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void launcherLeadsThroughQuickRegistrationToTheMainScreen() throws Exception {
        backend();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(1, launchers.size());
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch.setClassName(RuntimeEnvironment.getApplication(), launcher.getName())).setup().get();
        shot(splash, "1-splash");

        NewLoginActivity login = next(splash, NewLoginActivity.class);
        assertFalse("settings stored", PrefsHelper.getPrefsHelper(login).getPref(PrefsHelper.ZEGO_APP_ID, "").isEmpty());
        shot(login, "2-login");
        login.findViewById(R.id.termsRadioBtn).performClick();
        login.findViewById(R.id.rippleQuickLoginLayout).performClick();

        NameActivity name = next(login, NameActivity.class);
        ((EditText) name.findViewById(R.id.nameEdTxt)).setText("Ravi");
        shot(name, "3-name");
        name.findViewById(R.id.nextBtn).performClick();

        MaleRegisterSkipActivity profile = next(name, MaleRegisterSkipActivity.class);
        shot(profile, "4-profile");
        profile.findViewById(R.id.skipBtn).performClick();

        ChooseLanguageActivity language = next(profile, ChooseLanguageActivity.class);
        RecyclerView languages = language.findViewById(R.id.languageRecycle);
        waitFor("the language list", () -> languages.getChildCount() > 0);
        shot(language, "5-language");
        language.findViewById(R.id.nextBtn).performClick();

        NewMainActivity main = next(language, NewMainActivity.class);
        String userId = PrefsHelper.getPrefsHelper(main).getPref("user_id");
        assertTrue("registered with a numeric id", userId.matches("\\d+"));
        RecyclerView hosts = main.findViewById(R.id.newLiveRecycler);
        waitFor("hosts from the backend", () -> hosts.getAdapter() != null && hosts.getAdapter().getItemCount() > 0
                && hosts.getChildCount() > 0);
        TextView firstHost = hosts.getChildAt(0).findViewById(R.id.userName);
        assertFalse(firstHost.getText().toString().isEmpty());
        shot(main, "6-main");
    }
}
