/*
 * Shows a bottom sheet with a single retry button for network problems. The caller registers a
 * Network callback through setonDialogButtonClickListener before showing it. A tap on retry closes
 * the sheet and then calls onNetwork if a callback was given, so the caller can try its request
 * again. The window is stretched to full width when the dialog starts.
 */
package com.evtaza.connectworld.dialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evtaza.connectworld.R;

import java.util.Objects;

public class NetworkDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private LinearLayoutCompat retryBtn;
    private Network listener;
    private String status;

    public NetworkDialogFragment() {
    }

    @Override
    public void onStart() {
        super.onStart();
        Objects.requireNonNull(getDialog()).getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.network_layout, container, false);
        init(view);
        setListener();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    //Links UI
    private void init(View v) {
        retryBtn = v.findViewById(R.id.retryBtn);
    }

    //Sets a Listener
    private void setListener() {
        retryBtn.setOnClickListener(this);
    }

    /**
     * Stores the status text and callback; the listener may be null, and onClick checks for that.
     */
    public void setonDialogButtonClickListener(String status,
                                               Network listener) {
        this.status = status;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // dismiss runs before the switch, so every click closes the sheet and the retry callback
        // starts after the close has been requested.
        dismiss();
        switch (view.getId()) {
            case R.id.retryBtn:
                if (listener != null) {
                    listener.onNetwork();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public interface Network {
        void onNetwork();
    }
}
