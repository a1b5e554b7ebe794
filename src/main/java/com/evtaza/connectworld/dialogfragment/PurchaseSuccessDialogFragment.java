/*
 * Shows a purchase-success dialog that plays a sound as soon as its view is built and closes from
 * a single button. When the fragment was shown with the tag of the main, fake-call or
 * request-video-call screen, the close tap first tells the listener set through setListener; any
 * other tag just dismisses. The player created in init is stopped and released in onDetach.
 */
package com.evtaza.connectworld.dialogfragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.FakeCallActivity;
import com.evtaza.connectworld.activity.NewMainActivity;
import com.evtaza.connectworld.activity.RequestVideoCallActivity;
import com.evtaza.connectworld.databinding.FragmentPurchaseSuccessDialogBinding;

public class PurchaseSuccessDialogFragment extends DialogFragment {

    public static final String TAG = "PurchaseSuccessDialogFragment";
    private FragmentPurchaseSuccessDialogBinding binding;
    private MediaPlayer mp;

    PurchaseSuccessDialogListener purchaseSuccessDialogListener;

    public PurchaseSuccessDialogFragment() {
    }

    /**
     * Takes no arguments; the listener is set separately, so an instance the system recreates has
     * none and its close button only dismisses.
     */
    public static PurchaseSuccessDialogFragment newInstance() {
        PurchaseSuccessDialogFragment fragment = new PurchaseSuccessDialogFragment();
        return fragment;
    }

    public void setListener(PurchaseSuccessDialogListener purchaseSuccessDialogListener) {
        this.purchaseSuccessDialogListener = purchaseSuccessDialogListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created for DialogTheme2 to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme2);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPurchaseSuccessDialogBinding.inflate(getLayoutInflater());

        init();

        return binding.getRoot();
    }

    private void init() {

        // A new player is created each time the view is built, and it starts playing at once.
        mp = MediaPlayer.create(getActivity(), R.raw.purchase);

        // Resetting on completion returns the player to idle, so onDetach finds it not playing and
        // only releases it.
        mp.setOnCompletionListener(mediaPlayer -> {
            mediaPlayer.reset();
        });
        mp.start();

        binding.successCloseBtn.setOnClickListener(v -> {

            // getTag returns the tag given when the dialog was shown, which is compared with each
            // screen's TAG constant.
            if (getTag().equals(NewMainActivity.TAG) || getTag().equals(FakeCallActivity.TAG) || getTag().equals(RequestVideoCallActivity.TAG)) {

                if (purchaseSuccessDialogListener != null) {
                    purchaseSuccessDialogListener.onDismissSuccessDialog();
                }
                dismiss();
            } else {
                dismiss();
            }
        });


    }

    public interface PurchaseSuccessDialogListener {
        void onDismissSuccessDialog();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the player if it is still playing, then releases it. Failures from the player's
        // state go to Crashlytics instead of crashing the detach.
        try {
            if (mp != null) {
                if (mp.isPlaying()) {
                    mp.stop();
                }
                mp.release();
                mp = null;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
