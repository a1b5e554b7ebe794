package com.evtaza.connectworld.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.dialogfragment.AlertPopupFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

/**
 * Helpers the screens share: Realtime Database references, image loading, the blocked-user alert
 * with its countdown, and small device checks.
 */
public class CommonMethods {

    /**
     * Drops any typed text that holds an emoji (surrogate pairs and pictographic symbols).
     */
    public static final InputFilter EMOJI_FILTER = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    };

    private AlertPopupFragment blockedAlert;
    private CountDownTimer countDownTimer;

    /**
     * root/child; an empty root or child is left out, so ("", "calls") is the node "calls".
     */
    public DatabaseReference firebaseDatabaseReference(String root, String child) {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        if (root == null || root.isEmpty()) {
            return child == null || child.isEmpty() ? database.getReference() : database.getReference(child);
        }
        DatabaseReference reference = database.getReference(root);
        return child == null || child.isEmpty() ? reference : reference.child(child);
    }

    public void imageLoaderView(Context context, ImageView imageView, String url) {
        RequestBuilder<Drawable> request = load(context, url);
        if (request != null) request.placeholder(Utils.getShimmerDrawable()).into(imageView);
    }

    /**
     * For icons whose URL ends in .svg. Glide decodes the raster formats; the build has no SVG
     * decoder, so an actual SVG file ends on Glide's error state.
     */
    public void imageLoaderSvg(Context context, ImageView imageView, String url) {
        RequestBuilder<Drawable> request = load(context, url);
        if (request != null) request.into(imageView);
    }

    public void imageLoaderCircleImage(Context context, ImageView imageView, String url) {
        RequestBuilder<Drawable> request = load(context, url);
        if (request != null) request.circleCrop().into(imageView);
    }

    public void imageCircle(Context context, ImageView imageView, String url) {
        imageLoaderCircleImage(context, imageView, url);
    }

    /**
     * The animation plays while the image loads and is hidden once it has loaded or failed.
     */
    public void imageLoaderWithLottieAnimation(Context context, ImageView imageView, LottieAnimationView loading, String url) {
        RequestBuilder<Drawable> request = load(context, url);
        if (request == null) return;
        loading.setVisibility(View.VISIBLE);
        loading.playAnimation();
        request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                hide(loading);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                hide(loading);
                return false;
            }
        }).into(imageView);
    }

    private static void hide(LottieAnimationView loading) {
        loading.cancelAnimation();
        loading.setVisibility(View.GONE);
    }

    /**
     * Null when the screen is already gone, since Glide refuses loads for a destroyed activity.
     */
    private static RequestBuilder<Drawable> load(Context context, String url) {
        if (context == null || context instanceof Activity && ((Activity) context).isDestroyed()) {
            return null;
        }
        return Glide.with(context).load(url);
    }

    /**
     * True on the logged-in user's own id.
     */
    public boolean checkSelfUser(Context context, String userId) {
        return userId != null && userId.equals(PrefsHelper.getPrefsHelper(context).getPref(PrefsHelper.ID));
    }

    public boolean isUPIInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isConnectionAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Loads the animation at url and plays it once parsed; the caller sets its own callback.
     */
    public static void svgaImageViewFromUrl(String url, SVGAImageView imageView) {
        try {
            SVGAParser.Companion.shareParser().decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    imageView.setVideoItem(videoItem);
                    imageView.startAnimation();
                }

                @Override
                public void onError() {
                    FirebaseCrashlytics.getInstance().log("svga load failed: " + url);
                }
            });
        } catch (MalformedURLException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The blocked-user popup (it has no close button) and the stored BLOCKED flag.
     */
    public void showAlert(String status, PrefsHelper prefsHelper, Activity activity) {
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            blockedAlert = new AlertPopupFragment(activity.getString(R.string.user_blocked), "blocked");
            blockedAlert.show(((FragmentActivity) activity).getSupportFragmentManager(), "alert");
        }
        prefsHelper.savePref(PrefsHelper.BLOCKED, status);
    }

    /**
     * True from showAlert until that popup is removed, so it is not shown twice.
     */
    public boolean isShowAlert() {
        // show() sets the tag at once; the tag is cleared again once the removed popup is destroyed
        return blockedAlert != null && blockedAlert.getTag() != null && !blockedAlert.isRemoving();
    }

    /**
     * Counts millis down on the disabled button as HH:mm:ss. At the end the ban is over: the
     * stored block state is cleared and the button and dialog can close again.
     */
    public void showCount(AppCompatTextView button, long millis, Dialog dialog, DialogFragment owner, PrefsHelper prefsHelper) {
        stopCountDownTimer();
        CharSequence label = button.getText();
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long s = millisUntilFinished / 1000;
                button.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
            }

            @Override
            public void onFinish() {
                countDownTimer = null;
                prefsHelper.delete(PrefsHelper.BLOCK_HOURS);
                prefsHelper.delete(PrefsHelper.BLOCKED_HOURS);
                prefsHelper.delete(PrefsHelper.DATE);
                prefsHelper.savePref(PrefsHelper.IS_FIRST, "0");
                if (!owner.isAdded()) return;
                button.setText(label);
                button.setEnabled(true);
                button.setClickable(true);
                if (dialog != null) dialog.setCancelable(true);
            }
        }.start();
    }

    /**
     * Returns whether a countdown was running.
     */
    public boolean stopCountDownTimer() {
        if (countDownTimer == null) return false;
        countDownTimer.cancel();
        countDownTimer = null;
        return true;
    }
}
