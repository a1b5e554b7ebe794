/*
 * Base for screens that adds shared window and UI helpers on top of BaseCallActivity. onCreate
 * drops the title bar, registers a one-shot layout callback, and caches the status bar height and
 * display size into protected fields that subclasses read later. The other methods are independent
 * helpers: hiding the status bar and keeping the screen on for any window, two centered dialogs
 * built from one layout, throttled toasts, and a lookup of the installed version name. Subclasses
 * override onGlobalLayoutCompleted to run code once the content view has been measured.
 */
package com.evtaza.connectworld.live;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.base.BaseCallActivity;

public abstract class BaseActivity extends BaseCallActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Height in pixels of the system status bar, read once in onCreate; 0 when the platform
     * dimension is not found.
     */
    protected int systemBarHeight;
    /**
     * Display width and height in pixels from the default display metrics, filled only by
     * getDisplaySize during onCreate.
     */
    protected int displayWidth;
    protected int displayHeight;
    private BottomSheetDialog mSheetDialog;
    private final int ACTION_SHEET_DIALOG_STYLE_RES = R.style.live_room_dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setGlobalLayoutListener();
        systemBarHeight = getStatusBarHeight();
        getDisplaySize();
    }

    /**
     * Listens on the content root and removes itself on the first layout pass, so
     * onGlobalLayoutCompleted runs once per activity rather than on every relayout.
     */
    private void setGlobalLayoutListener() {
        final View layout = findViewById(android.R.id.content);
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener before the hook runs means a relayout triggered inside the
                // hook cannot call it again.
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                onGlobalLayoutCompleted();
            }
        });
    }

    /**
     * Hook called once after the first global layout, when view sizes are known; empty by default.
     */
    protected void onGlobalLayoutCompleted() {}

    /**
     * Lets the window draw behind a transparent status bar: the translucent flag is cleared and
     * the bar-background flag added so setStatusBarColor takes effect, and the fullscreen layout
     * flag extends content under the bar.
     */
    protected void hideStatusBar(Window window, boolean isFullScreenLandscape) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    protected void hideStatusBar(boolean isFullScreenLandscape) {
        hideStatusBar(getWindow(), isFullScreenLandscape);
    }

    private int getStatusBarHeight() {
        Resources resources = getResources();
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension is missing, so that case yields 0 instead of
        // a lookup with an invalid id.
        return identifier > 0 ? resources.getDimensionPixelSize(identifier) : identifier;
    }

    protected void keepScreenOn(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void getDisplaySize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        displayWidth = displayMetrics.widthPixels;
        displayHeight = displayMetrics.heightPixels;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Dismisses only when a sheet exists and is on screen, so calling it with nothing shown does
     * nothing.
     */
    protected void dismissActionSheetDialog() {
        if (mSheetDialog != null && mSheetDialog.isShowing()) {
            mSheetDialog.dismiss();
        }
    }

    /**
     * The cancel button only dismisses; the confirm button runs the listener and nothing else, so
     * that listener must dismiss the returned dialog itself if it should close.
     */
    protected Dialog showDialog(@StringRes int title, @StringRes int message, View.OnClickListener listener) {
        final Dialog dialog = new Dialog(this, R.style.live_room_dialog_center_in_window);
        dialog.setContentView(R.layout.live_room_dialog);
        ((AppCompatTextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        ((AppCompatTextView) dialog.findViewById(R.id.dialog_message)).setText(message);
        dialog.findViewById(R.id.dialog_negative_button).setOnClickListener(view -> dialog.dismiss());
        dialog.findViewById(R.id.dialog_positive_button).setOnClickListener(listener);
        // Applies the same transparent status bar treatment to the dialog's own window before it
        // is shown.
        hideStatusBar(dialog.getWindow(), false);
        dialog.show();
        return dialog;
    }

    /**
     * Both buttons take caller text and listeners and neither dismisses on its own, so each
     * listener decides whether to close the returned dialog.
     */
    protected Dialog showDialog(String title, String message, @StringRes int confirmRes,
                                @StringRes int cancelRes, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        final Dialog dialog = new Dialog(this, R.style.live_room_dialog_center_in_window);
        dialog.setContentView(R.layout.live_room_dialog);
        ((AppCompatTextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        ((AppCompatTextView) dialog.findViewById(R.id.dialog_message)).setText(message);
        AppCompatTextView negative = dialog.findViewById(R.id.dialog_negative_button);
        negative.setText(cancelRes);
        negative.setOnClickListener(cancelListener);
        AppCompatTextView confirm = dialog.findViewById(R.id.dialog_positive_button);
        confirm.setText(confirmRes);
        confirm.setOnClickListener(confirmListener);
        hideStatusBar(dialog.getWindow(), false);
        dialog.show();
        return dialog;
    }

    /**
     * Minimum gap in milliseconds between toasts that are actually shown.
     */
    private final int TOAST_SHORT_INTERVAL = 2000;
    /**
     * Time of the last shown toast; it starts at 0, so the first toast is always shown.
     */
    private long mLastToastTime;

    protected void showShortToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    protected void showLongToast(String message) {
        showToast(message, Toast.LENGTH_LONG);
    }

    protected void showToast(String message, int length) {
        long now = System.currentTimeMillis();
        // Toasts inside the gap are dropped, not queued, and only a shown toast moves the
        // timestamp; e.g. shown at t=0, a call at 1500 is dropped, one at 2000 is dropped too (not
        // greater), and one at 2001 is shown.
        if (now - mLastToastTime > TOAST_SHORT_INTERVAL) {
            Toast.makeText(this, message, length).show();
            mLastToastTime = now;
        }
    }

    /**
     * Returns the versionName of this package, or null if the package lookup throws
     * NameNotFoundException.
     */
    public String getAppVersion() {
        String version = null;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

}
