/*
 * Shows the balance stored under the "diamond" preference in a bottom sheet, with a purchase-coins
 * link. The balance is read again each time the view is created. The only click listener set is on
 * purchase_coin: a tap there closes the sheet and, if a SelectGiftDialogListener was set through
 * setonDialogButtonClickListener, calls onPurchaseCoinsClick.
 */
package com.evtaza.connectworld.dialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.model.GiftsModel;
import com.evtaza.connectworld.retrofit.API;

import java.util.List;

public class SentGiftDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private RecyclerView rcyGift;
    private SelectGiftDialogListener mListener;
    private AppCompatTextView tvCoins, purchase_coin;
    private ProgressBar gifts_progressbar;
    private API apiInterface;
    private List<GiftsModel.GiftBean> list;
    private String authToken;
    private PrefsHelper prefsHelper;

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gift, container, false);
        init(view);
        setListener();
        prefsHelper = PrefsHelper.getPrefsHelper(getActivity());
        // The stored preference string is shown as-is.
        tvCoins.setText(prefsHelper.getPref("diamond"));
        return view;
    }

    /**
     * Stores the listener and token; call before the sheet is shown.
     */
    public void setonDialogButtonClickListener(SelectGiftDialogListener mListener, String authToken) {
        this.mListener = mListener;
        this.authToken = authToken;
    }

    private void init(View view) {
        rcyGift = view.findViewById(R.id.rcyGift);
        tvCoins = view.findViewById(R.id.tvCoins);
        purchase_coin = view.findViewById(R.id.purchase_coin);
        gifts_progressbar = view.findViewById(R.id.gifts_progressbar);
    }

    private void setListener() {
        purchase_coin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With a listener, the sheet is dismissed before onPurchaseCoinsClick runs; the dismiss
        // below then runs for any tapped view.
        if (v.getId() == R.id.purchase_coin) {
            if (mListener != null) {
                dismiss();
                mListener.onPurchaseCoinsClick();
            }
        }
        dismiss();

    }

    public interface SelectGiftDialogListener {
        void onPurchaseCoinsClick();

        void onGiftSelect(int position, GiftsModel.GiftBean gift);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the caller's listener once detached, so later taps skip onPurchaseCoinsClick and
        // only dismiss.
        mListener = null;
    }
}
