package com.evtaza.connectworld;

import static com.evtaza.connectworld.AppHarness.backend;
import static com.evtaza.connectworld.AppHarness.next;
import static com.evtaza.connectworld.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.activity.ChooseLanguageActivity;
import com.evtaza.connectworld.activity.MaleRegisterSkipActivity;
import com.evtaza.connectworld.activity.NameActivity;
import com.evtaza.connectworld.activity.NewLoginActivity;
import com.evtaza.connectworld.activity.NewMainActivity;
import com.evtaza.connectworld.activity.NewUiProfileActivity;
import com.evtaza.connectworld.dialogfragment.DiamondDialogFragmentNew;
import com.evtaza.connectworld.utils.Utils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start as a phone of 360 x 740 dp runs it, walked by touch: the launcher from the
 * manifest, the login screen, quick registration (name, optional profile, language), the main
 * screen listing hosts from the backend, its tabs, the diamond sheet and a host's profile. On each
 * screen every control is checked to have a size, to lie on the screen and to be reached by a touch
 * at its centre. Each screen is saved in target/screens as a PNG, and as a list of its views' places
 * and sizes (the README's start command runs this).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AppStartTest {
    private static final File SCREENS = new File("target/screens");

    /** Checks the controls of the app's view in a window and saves a picture of the window. */
    private static void screen(View content, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View root = content.getRootView();
        List<String> faults = new ArrayList<>();
        findFaults(content, root, faults);
        assertTrue(name + ": " + faults, faults.isEmpty());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        SCREENS.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(SCREENS, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(SCREENS, name + ".txt"))) {
            printViews(root, "", out);
        }
    }

    /** Each shown view's class, id, place in the window and size, indented by depth. */
    private static void printViews(View v, String indent, PrintWriter out) {
        if (v.getVisibility() != View.VISIBLE) return;
        Rect r = windowRect(v);
        out.println(indent + v.getClass().getSimpleName() + " " + (v.getId() != View.NO_ID ? label(v) : "") + " " + r.left + "," + r.top
                + " " + r.width() + "x" + r.height() + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printViews(((ViewGroup) v).getChildAt(i), indent + " ", out);
    }

    private static void screen(Activity activity, String name) throws IOException {
        screen(activity.findViewById(android.R.id.content), name);
    }

    /** A control is a shown, clickable view that the app gave an id. */
    private static void findFaults(View v, View root, List<String> faults) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() != View.NO_ID && v.isClickable()) {
            String fault = fault(v, root);
            if (fault != null) faults.add(label(v) + " " + fault);
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findFaults(((ViewGroup) v).getChildAt(i), root, faults);
    }

    /**
     * Why a control can't be used, or null. The screen bounds it unless it lies in a list, which
     * bounds the controls of its first row (the later rows scroll in), or in a scroll view, a page
     * that isn't shown or a later list row, which the check leaves alone.
     */
    private static String fault(View v, View root) {
        if (v.getWidth() == 0 || v.getHeight() == 0) return "is 0 px";
        Rect bounds = new Rect(0, 0, root.getWidth(), root.getHeight());
        for (View child = v; child.getParent() instanceof View && child != root; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            if (parent instanceof RecyclerView) {
                Rect list = windowRect(parent);
                if (!Rect.intersects(list, bounds)) return null;
                if (parent.getParent() instanceof androidx.viewpager2.widget.ViewPager2) {
                    if (windowRect(child).left != list.left) return null;
                } else if (((RecyclerView) parent).getChildAdapterPosition(child) != 0) return null;
                else bounds = list;
            } else if (parent instanceof android.widget.ScrollView || parent instanceof androidx.core.widget.NestedScrollView
                    || parent instanceof android.widget.HorizontalScrollView) return null;
        }
        Rect r = windowRect(v);
        if (!bounds.contains(r)) return "is off the screen at " + r;
        View hit = touched(root, r.centerX(), r.centerY());
        for (View h = hit; h != null; h = h.getParent() instanceof View ? (View) h.getParent() : null)
            if (h == v) return null;
        return "is covered by " + (hit == null ? "nothing that takes a touch" : label(hit));
    }

    private static String label(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException noName) {
            return v.getClass().getSimpleName();
        }
    }

    private static Rect windowRect(View v) {
        int[] p = new int[2];
        v.getLocationInWindow(p);
        return new Rect(p[0], p[1], p[0] + v.getWidth(), p[1] + v.getHeight());
    }

    /** The view that a touch at x, y in the window reaches: the last drawn clickable one there. */
    private static View touched(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE || !windowRect(v).contains(x, y)) return null;
        if (v instanceof ViewGroup) {
            // as Android hands a touch on: the highest child first, later ones first at one height
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) children.add(((ViewGroup) v).getChildAt(i));
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View hit = touched(children.get(i), x, y);
                if (hit != null) return hit;
            }
        }
        return v.isClickable() ? v : null;
    }

    /** Touches the centre of a control, as a finger does, after checking that the touch reaches it. */
    private static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = v.getRootView();
        assertTrue("shown: " + v, v.isShown());
        String fault = fault(v, root);
        assertEquals(label(v) + " can be touched", null, fault);
        Rect r = windowRect(v), shown = new Rect();
        assertTrue(label(v) + " is in sight", v.getGlobalVisibleRect(shown) && shown.contains(r.centerX(), r.centerY()));
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitIdle() {
        waitFor("the screen to settle", new java.util.function.BooleanSupplier() {
            int rounds;

            @Override
            public boolean getAsBoolean() {
                return ++rounds > 60;
            }
        });
    }

    @Test
    public void launcherLeadsByTouchThroughQuickRegistrationToTheMainScreenAndItsTabs() throws Exception {
        backend();
        // as in a new process: Utils keeps the shared diamond sheet in a static field
        Utils.diamondDialogFragmentNew = new DiamondDialogFragmentNew();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(1, launchers.size());
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch.setClassName(RuntimeEnvironment.getApplication(), launcher.getName())).setup().get();
        screen(splash, "1-splash");

        NewLoginActivity login = next(splash, NewLoginActivity.class);
        assertFalse("settings stored", PrefsHelper.getPrefsHelper(login).getPref(PrefsHelper.ZEGO_APP_ID, "").isEmpty());
        screen(login, "2-login");
        tap(login.findViewById(R.id.termsRadioBtn));
        tap(login.findViewById(R.id.rippleQuickLoginLayout));

        NameActivity name = next(login, NameActivity.class);
        ((EditText) name.findViewById(R.id.nameEdTxt)).setText("Ravi");
        screen(name, "3-name");
        tap(name.findViewById(R.id.nextBtn));

        MaleRegisterSkipActivity profile = next(name, MaleRegisterSkipActivity.class);
        screen(profile, "4-profile");
        tap(profile.findViewById(R.id.skipBtn));

        ChooseLanguageActivity language = next(profile, ChooseLanguageActivity.class);
        RecyclerView languages = language.findViewById(R.id.languageRecycle);
        waitFor("the language list", () -> languages.getChildCount() > 0);
        screen(language, "5-language");
        tap(languages.getChildAt(0));
        tap(language.findViewById(R.id.nextBtn));

        NewMainActivity main = next(language, NewMainActivity.class);
        String userId = PrefsHelper.getPrefsHelper(main).getPref("user_id");
        assertTrue("registered with a numeric id", userId.matches("\\d+"));
        RecyclerView hosts = main.findViewById(R.id.newLiveRecycler);
        waitFor("hosts from the backend", () -> hosts.getAdapter() != null && hosts.getAdapter().getItemCount() > 0
                && hosts.getChildCount() > 0);
        TextView firstHost = hosts.getChildAt(0).findViewById(R.id.userName);
        assertFalse(firstHost.getText().toString().isEmpty());
        screen(main, "6-main");

        TabLayout tabs = main.findViewById(R.id.tabLayout);
        for (int i = 1; i < tabs.getTabCount(); i++) {
            tap(tabs.getTabAt(i).view);
            waitIdle();
            screen(main, "7-tab-" + i);
        }
        int[] items = {R.id.bottom_nav_chat, R.id.bottom_nav_trend, R.id.bottom_nav_settings, R.id.bottom_nav_search};
        for (int item : items) {
            tap(main.findViewById(item));
            waitIdle();
            screen(main, "8-" + main.getResources().getResourceEntryName(item));
        }

        tap(main.findViewById(R.id.homeAddCoinConstraints));
        waitFor("the diamond sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog diamonds = ShadowDialog.getLatestDialog();
        waitFor("the plans", () -> ((RecyclerView) diamonds.findViewById(R.id.diamondRecycler)).getChildCount() > 0);
        screen((View) diamonds.findViewById(R.id.diamondRecycler).getParent(), "9-diamonds");
        tap(diamonds.findViewById(R.id.closeBtn));
        waitFor("the sheet to close", () -> !diamonds.isShowing());

        RecyclerView list = main.findViewById(R.id.newLiveRecycler);
        waitFor("hosts again", () -> list.getChildCount() > 0);
        tap(list.getChildAt(0).findViewById(R.id.userImg));
        NewUiProfileActivity host = next(main, NewUiProfileActivity.class);
        waitIdle();
        screen(host, "10-host-profile");
    }
}
