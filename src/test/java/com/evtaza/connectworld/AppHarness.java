package com.evtaza.connectworld;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import com.evtaza.connectworld.model.LoginModel;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.utils.Utils;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backendstub.BackendServer;

/** Test helpers: the backend stand-in beside the app, and waiting while the app works. */
public final class AppHarness {
    private static BackendServer backend;

    private AppHarness() {
    }

    /** Starts the backend stand-in once per test JVM and points the app's settings at it. */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            try {
                backend = BackendServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("api.base.url", backend.baseUrl());
            System.setProperty("fcm.send.url", backend.baseUrl() + "fcm/send");
        }
        return backend;
    }

    /**
     * Runs the main looper (where network answers and database events arrive) until cond holds; the
     * looper's clock moves on 50 ms a round, so delayed steps of the app run as on a phone.
     */
    public static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Registers a new user with the backend (guest_register.php, as the last sign-up step does) and
     * keeps the session the way the app's login does: saveUserDetail and a Firebase session.
     * gender "female" makes a host (user_type 1), "male" a caller (user_type 0).
     */
    public static LoginModel signIn(String name, String gender) {
        backend();
        android.app.Application app = RuntimeEnvironment.getApplication();
        okhttp3.MediaType text = okhttp3.MediaType.parse("text/plain");
        java.util.function.Function<String, okhttp3.RequestBody> part = s -> okhttp3.RequestBody.create(text, s);
        LoginModel model;
        try {
            model = RetrofitClient.getLoginApiClient().create(API.class).getnewguestregister(
                    part.apply(Utils.getAndroidID(app) + name), part.apply(name), part.apply(""), part.apply(gender),
                    part.apply("Hindi"), part.apply(""), part.apply(""), part.apply(""), part.apply("in"),
                    part.apply("India"), part.apply("25"), part.apply(""), part.apply("36"), null).execute().body();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        assertNotNull(model);
        new Utils().saveUserDetail(PrefsHelper.getPrefsHelper(app), model, Utils.getAndroidID(app));
        String key = model.getUser_detail().getFirebase_user_key();
        if (key == null || key.isEmpty()) FirebaseAuth.getInstance().signInAnonymously();
        else FirebaseAuth.getInstance().signInWithCustomToken(key);
        return model;
    }

    /** The backend stand-in's own record of the user's cards raised to card_default_value (no endpoint lets a client raise it there). */
    @SuppressWarnings("unchecked")
    public static void cardsAtApprovalThreshold(String userId) {
        try {
            Field f = BackendServer.class.getDeclaredField("backend");
            f.setAccessible(true);
            Object b = f.get(backend());
            synchronized (b) {
                Field settings = b.getClass().getDeclaredField("settings"), users = b.getClass().getDeclaredField("users");
                settings.setAccessible(true);
                users.setAccessible(true);
                ((Map<String, Map<String, String>>) users.get(b)).get(userId).put("cards", ((JsonObject) settings.get(b)).get("card_default_value").getAsString());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs step while the app's background tasks wait, then lets them run: their answers come after
     * what step did (a screen closed, say).
     */
    public static void late(Runnable step) {
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        try {
            step.run();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            ShadowPausedAsyncTask.overrideExecutor(null);
        }
        held.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until fm holds a fragment under tag with its view made, and gives it. */
    public static <T extends Fragment> T shown(FragmentManager fm, String tag, Class<T> cls) {
        waitFor(tag + " dialog", () -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null);
        return cls.cast(fm.findFragmentByTag(tag));
    }

    /** Turns the phone: Android destroys the activity and makes it again from its saved state. */
    public static <T extends Activity> T turned(T activity) {
        ActivityController<T> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
        return controller.recreate().get();
    }

    /** Waits until from starts an activity of the given class, and creates it as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName() + " to start", () -> {
            Intent i;
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        assertNotNull(found[0]);
        return Robolectric.buildActivity(cls, found[0]).setup().get();
    }
}
