/*
 * Application entry point that starts the shared libraries, the local AppDB database and, for a
 * signed-in user, the online presence record, then tracks whether any activity is visible.
 * onCreate stores itself in the static fields and runs init, which must come first because it
 * creates mAuth and prefsHelper. If a user is signed in, it reads users/<uid> and, when
 * online_status is "1", registers a server timestamp to be written to that user's online field on
 * disconnect. The activity callbacks count started activities to set Constants.ISAPPFORGROUNT and
 * to end session tracking when the app goes to the background.
 */
package com.evtaza.connectworld;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.opensource.svgaplayer.SVGAParser;
import com.evtaza.connectworld.roomdb.dao.UserDao;
import com.evtaza.connectworld.roomdb.db.AppDB;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.zegoexpress.ExpressManager;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.ios.IosEmojiProvider;

public class MilkyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "MilkyApplication";
    /**
     * Set in onCreate; getInstance returns null before that runs.
     */
    private static MilkyApplication app;
    public static Context sContext;
    public AppEventsLogger appEventsLogger;
    private FirebaseAuth mAuth;
    public FirebaseAnalytics mFirebaseAnalytics;
    private DatabaseReference mRootDatabase;
    private DatabaseReference mUserDatabase;
    public UserDao myDao;
    public AppDB myDb;
    private PrefsHelper prefsHelper;
    /**
     * Number of activities between onStart and onStop; 0 means none is visible.
     */
    private int activityReferences = 0;
    /**
     * Holds whether the last stopped activity was stopping for a configuration change such as a
     * rotation, so that stop/start pair is not treated as leaving and returning.
     */
    private boolean isActivityChangingConfigurations = false;
    Utils utils = new Utils();

    public static MilkyApplication getInstance() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before init and the rest of setup, so code reached through getInstance or
        // sContext during setup finds them set.
        app = this;
        sContext = this;
        init();
        registerActivityLifecycleCallbacks(this);
        // mAuth is created by init just above; without that call this check would throw.
        if (this.mAuth.getCurrentUser() != null) {
            // Firebase requires persistence to be enabled before the database instance is used in
            // any other way, so this call precedes every getReference.
            FirebaseDatabase.getInstance().setPersistenceEnabled(true);
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
            this.mAuth = firebaseAuth;
            final String uid = firebaseAuth.getCurrentUser().getUid();
            this.mRootDatabase = FirebaseDatabase.getInstance().getReference();
            // Rejects a uid that arrived as the literal text "null". In that case mUserDatabase
            // stays unset and insertLastSeen is skipped.
            if (uid != null && !uid.equals("null")) {
                this.mUserDatabase = FirebaseDatabase.getInstance().getReference().child("users").child(uid);
                insertLastSeen(uid);
            }
        }
        com.blankj.utilcode.util.Utils.init(this);
        SVGAParser.Companion.shareParser().init(this);
        this.myDb = AppDB.Companion.getInstance(this);
        this.myDao = this.myDb.getUserDao();
        this.utils.sessionTrackingInitialize(this.prefsHelper);
    }

    /**
     * Reads the user's record once, and registers the disconnect write only when online_status is
     * the string "1".
     */
    private void insertLastSeen(final String currentUid) {
        this.mUserDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot != null && dataSnapshot.child("online_status").getValue() != null && dataSnapshot.child("online_status").getValue().toString().equals("1")) {
                    MilkyApplication.this.checkAndChangeStatus(currentUid, ServerValue.TIMESTAMP);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    private void checkAndChangeStatus(String token, final Object status) {
        // token is the uid passed from insertLastSeen. The key-equality query confirms users/<uid>
        // exists before writing through mUserDatabase, which onCreate pointed at the same path.
        this.mRootDatabase.child("users").orderByKey().equalTo(token).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    // The server resolves ServerValue.TIMESTAMP when the disconnect happens, so
                    // online records the time the connection dropped, not the time of this call.
                    MilkyApplication.this.mUserDatabase.child("online").onDisconnect().setValue(status);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    public void init() {
        this.mAuth = FirebaseAuth.getInstance();
        this.prefsHelper = new PrefsHelper(this);
        // MODE_NIGHT_AUTO_BATTERY selects the dark theme while the device's battery saver is on.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
        EmojiManager.install(new IosEmojiProvider());
        this.appEventsLogger = AppEventsLogger.newLogger(this);
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    public UserDao getMyDao() {
        return this.myDao;
    }

    public AppDB getMyDb() {
        return this.myDb;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Log.e("backroundforeground", "onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.e("backroundforeground", "onActivityStarted");
        this.activityReferences++;
        // When switching activities, the new one starts before the old one stops, so the count
        // goes 1, 2, 1 and never reaches 0. Only a start from 0 marks the app as foreground.
        if (this.activityReferences == 1 && !this.isActivityChangingConfigurations) {
            Log.e("backroundforeground", "forground");
            Constants.ISAPPFORGROUNT = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.e("backroundforeground", "onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.e("backround", "onActivityStopped");
        // On a rotation, the stop sees isChangingConfigurations as true, so the count drops to 0
        // without marking the background. The recreated activity's start to 1 is also skipped, and
        // the flag is refreshed at the next stop.
        this.isActivityChangingConfigurations = activity.isChangingConfigurations();
        this.activityReferences--;
        if (this.activityReferences == 0 && !this.isActivityChangingConfigurations) {
            Log.e("backround", "backround");
            Constants.ISAPPFORGROUNT = false;
            // Session tracking ends only on this real move to the background.
            Utils.sessionTrackingDestroy(activity, this.prefsHelper);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.e("backround", "onActivityDestroyed");
    }

    public void initZEGOExpressSDK(Activity mContext) {
        // Long.parseLong throws NumberFormatException if the zego_app_id preference is missing or
        // not numeric. The engine is created with the application object rather than the activity
        // passed in.
        ExpressManager.getInstance().createEngine(mContext.getApplication(), Long.parseLong(this.prefsHelper.getPref("zego_app_id")));
    }
}
