/*
 * Shows the result of a host approval request as either an approved screen or a pending screen.
 * The choice comes from a flag that the caller sets with setApproveStatus before showing the
 * dialog. onCreateView fills in the icon, the texts and the button tint from that flag, and both
 * buttons are handled by onClick. A listener set with setApproveListener is notified only when OK
 * is pressed in the pending state. The dialog takes the full width and closes on a touch outside
 * it.
 */
package com.evtaza.connectworld.dialogfragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.databinding.FragmentApprovalDialogBinding;
import com.evtaza.connectworld.listener.ApproveListener;

public class ApprovalDialogFragment extends DialogFragment implements View.OnClickListener {
    private FragmentApprovalDialogBinding binding;
    /**
     * This is a plain field rather than an argument, so it falls back to false if the system
     * recreates the fragment.
     */
    private boolean isApproved;
    private ApproveListener listener;

    public ApprovalDialogFragment() {
        // Required empty public constructor
    }


    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogTheme2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentApprovalDialogBinding.inflate(getLayoutInflater());
        // The window animation can be set here because the dialog already exists when onCreateView
        // runs.
        getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);

        init();
        setListener();
        // Approved shows a tick and a green OK button; pending shows a red cross and a red OK
        // button.
        if (isApproved) {
            binding.approveStatusImg.setImageResource(R.drawable.ic_accept_tick);
            binding.approveTitleTxt.setText("Congralulation");
            binding.approveDescTxt.setText("Your approved in Host to Special Host User");
            binding.approveOkBtn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4bad4f")));
        } else {
            binding.approveStatusImg.setImageResource(R.drawable.ic_cancel_red);
            binding.approveTitleTxt.setText("Oops");
            binding.approveDescTxt.setText("Waiting to approve");
            binding.approveOkBtn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#E24C4B")));
        }

        return binding.getRoot();
    }

    private void init() {

    }

    private void setListener() {
        binding.approveOkBtn.setOnClickListener(this);
        binding.approvalCloseBtn.setOnClickListener(this);
    }

    public void setApproveStatus(boolean isApproved) {
        this.isApproved = isApproved;
    }

    public void setApproveListener(ApproveListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Both buttons dismiss; OK on the pending state first asks the listener to check again.
            case R.id.approveOkBtn:
                // There is no break here: the OK case falls through into the close case and so is
                // also dismissed. The null check lets the dialog work without a listener.
                if (!isApproved && listener != null) listener.onApprovePending();
            case R.id.approvalCloseBtn:
                dismiss();
                break;

        }
    }

    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // Runs after the dialog has been created, so the setting applies to the live dialog.
        getDialog().setCanceledOnTouchOutside(true);
    }
}
