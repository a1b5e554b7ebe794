package com.evtaza.connectworld.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.databinding.FragmentRedeemDialogBinding;
import com.evtaza.connectworld.listener.RedeemListener;

public class RedeemDialogFragment extends DialogFragment implements View.OnClickListener {

    private FragmentRedeemDialogBinding binding;
    private RedeemListener listener;

    public RedeemDialogFragment() {
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Transparent window background, so only the layout's own background is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog that the system recreates has lost its caller's listener; the screen that
        // redeems, when it hosts the dialog, takes its place.
        if (listener == null && getActivity() instanceof RedeemListener)
            listener = (RedeemListener) getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentRedeemDialogBinding.inflate(getLayoutInflater());

        init();
        setListener();
        return binding.getRoot();
    }

    private void init() {
    }

    private void setListener() {

        binding.redeemSubBtn.setOnClickListener(this);
        binding.redeemCloseBtn.setOnClickListener(this);
    }

    public void setRedeemListener(RedeemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the entered code when the dialog detaches. A dialog that the phone restored and
        // the account page then replaced never made its view.
        if (binding != null)
            binding.redeemEd.setText("");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.redeemSubBtn:

                String code = binding.redeemEd.getText().toString();
                // An empty entry shows an error and keeps the dialog open.
                if (code == null || "".equals(code)) {
                    binding.redeemEd.setError("Please fill the field");
                } else {
                    // The dialog is dismissed only when a listener is set. Without one (a host
                    // that doesn't redeem), the same error appears even though text was entered.
                    if (listener != null) {
                        listener.onRedeemSuccess(code);
                        dismiss();
                        // Leaves the switch so the error line below is skipped.
                        break;
                    }
                    binding.redeemEd.setError("Please fill the field");
                }
                break;
            case R.id.redeemCloseBtn:
                dismiss();
                break;
        }
    }
}
