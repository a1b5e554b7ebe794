/*
 * A bottom sheet for buying a diamond plan. When it opens, it logs an analytics event and picks a
 * face image from the stored diamond balance. It also loads the saved plans on a background thread
 * into a grid with three columns, showing a spinner during the load. The adapter reports a tapped
 * plan through onDiamondConfirmClick, which stores it in model. The confirm button then passes
 * model to mListener.onPlanSelect. Callers attach listeners through the setter overloads before
 * showing the sheet. When the sheet detaches, it may ask the listener to open a scratch card, then
 * resets the payment flag and drops the listener.
 */
package com.evtaza.connectworld.dialogfragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.adapter.DiamondPlanAdapterNew;
import com.evtaza.connectworld.databinding.FragmentDiamondDialogBinding;
import com.evtaza.connectworld.listener.RedeemListener;
import com.evtaza.connectworld.model.DiamondsPlanModel;
import com.evtaza.connectworld.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DiamondDialogFragmentNew extends BottomSheetDialogFragment implements View.OnClickListener, DiamondPlanAdapterNew.DiamondConfirmListener {
    /**
     * Read by the adapter, by the confirm button and in onDetach, and set to null when the sheet
     * detaches.
     */
    private DiamondCoinsPlansListener mListener;
    private RedeemListener redeemListener;
    private FragmentDiamondDialogBinding binding;
    /**
     * Called only when the sheet was shown with the tag "Live Low Coin", so it must be set for
     * that tag.
     */
    private DiamondDialogDismissListener diamondDialogDismissListener;
    private FirebaseAnalytics mFirebaseAnalytics;
    private PrefsHelper prefsHelper;
    private List<DiamondsPlanModel.planBean> list;
    private RedeemDialogFragment redeemDialogFragment;
    private boolean isAlert;
    public static final String TAG = "DiamondDialogFragmentNew";

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme_2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDiamondDialogBinding.inflate(getLayoutInflater());
        init();
        setFirebaseEvent(prefsHelper.getPref("user_id"), "event_coin_purchase_window");
        // The balance is stored as a string with a default of "0"; for example "7" shows the
        // crying icon and "25" shows the smiley, while a non-numeric value throws
        // NumberFormatException.
        if (Integer.parseInt(prefsHelper.getPref("diamond", "0")) <= 10) {
            Glide.with(getActivity())
                    .load(R.drawable.ic_crying)
                    .thumbnail(0.4f)
                    .centerInside()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.img);

        } else {
            Glide.with(getActivity())
                    .load(R.drawable.ic_call_smilly)
                    .thumbnail(0.4f)
                    .centerInside()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.img);
        }
        // The thread pool executor keeps the plan load from queuing behind other AsyncTasks.
        new AddDiamondPlanAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return binding.getRoot();
    }

    private void init() {
        prefsHelper = PrefsHelper.getPrefsHelper(getActivity());
        list = new ArrayList<>();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        redeemDialogFragment = new RedeemDialogFragment();
        binding.diamondConfirmBtn.setOnClickListener(this);

        binding.closeBtn.setOnClickListener(this);

        Utils.getSettingsData(prefsHelper);


    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // getTag() is dereferenced, so the sheet must be shown with a tag.
        if (getTag().equals("Live Low Coin"))
            diamondDialogDismissListener.onDismiss();
    }

    /**
     * Each overload replaces mListener; this one leaves the other settings unchanged.
     */
    public void setonDialogButtonClickListener(DiamondCoinsPlansListener listener) {
        this.mListener = listener;
    }

    /**
     * Also records isAlert along with the plan listener.
     */
    public void setonDialogButtonClickListener(DiamondCoinsPlansListener listener, boolean isAlert) {
        this.mListener = listener;
        this.isAlert = isAlert;
    }

    /**
     * Also records a redeem listener along with the plan listener.
     */
    public void setonDialogButtonClickListener(DiamondCoinsPlansListener listener, RedeemListener redeemListener) {
        this.mListener = listener;
        this.redeemListener = redeemListener;
    }


    public void setonDialogDismissListener(DiamondDialogDismissListener diamondDialogDismissListener) {
        this.diamondDialogDismissListener = diamondDialogDismissListener;
    }

    private void setUpRecyclerView() {
        binding.diamondRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Passing this as the confirm listener is what updates model when a plan is tapped.
        binding.diamondRecycler.setAdapter(new DiamondPlanAdapterNew(getActivity(), mListener, list, this));
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.closeBtn: {
                dismiss();
                break;
            }
            case R.id.diamondConfirmBtn: {
                // Sends the last plan reported by the adapter; before any plan is tapped, model is
                // null and onPlanSelect receives null.
                mListener.onPlanSelect(model);
                break;
            }
        }
    }

    public void setFirebaseEvent(String uid, String planMassage) {
        // The user id is set before logging, so the event is tied to the current user; the bundle
        // always carries the same "trail" entry.
        mFirebaseAnalytics.setUserId(uid);
        Bundle netCreditsbundle = new Bundle();
        netCreditsbundle.putString("trail", "trail_value");
        mFirebaseAnalytics.logEvent(planMassage, netCreditsbundle);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.diamondRecycler.setAdapter(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Offer the scratch card when the dialog closes without a successful payment
        if (Constants.SCRATCH_CARD_FLAG.equals("enable")) {
            if (prefsHelper.getPref("scratch_card_user", true)) {
                if (!Constants.isPAYMENTSCUEESS && mListener != null) {
                    Constants.isOpenPaymentActivity = true;
                    mListener.onOpenScratchCard();
                }
            }
        }

        // Reset on every detach, so the next sheet starts with no recorded payment.
        Constants.isPAYMENTSCUEESS = false;

        mListener = null;
    }


    /**
     * The last plan reported through onDiamondConfirmClick; it is read by the confirm button.
     */
    DiamondsPlanModel.planBean model;

    @Override
    public void onDiamondConfirmClick(DiamondsPlanModel.planBean model) {
        this.model = model;
    }

    /**
     * Implemented by the caller to receive the chosen plan and the request to open a scratch card.
     */
    public interface DiamondCoinsPlansListener {
        void onPlanSelect(DiamondsPlanModel.planBean planBean);

        void onOpenScratchCard();
    }


    public interface DiamondDialogDismissListener {
        void onDismiss();
    }

    public class AddDiamondPlanAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background load, so the spinner covers the whole
            // load.
            binding.diamondLoading.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            // Plans are copied before the grid is set up, so the adapter is created with the full
            // list.
            list.addAll(prefsHelper.getPlan());
            // The sheet may have been closed meanwhile, leaving no activity.
            Activity activity = getActivity();
            if (activity == null) return null;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setUpRecyclerView();
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(String voids) {
            super.onPostExecute(voids);
            // onPostExecute runs on the UI thread after doInBackground returns, and hides the
            // spinner there.
            binding.diamondLoading.setVisibility(View.GONE);
        }
    }


}
