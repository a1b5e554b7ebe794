package com.evtaza.connectworld;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.time.Duration;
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
