/*
 * Shows a popup that cannot be cancelled and whose message and optional countdown come from the
 * fragment arguments set by the constructors. onCreateView reads those arguments, sets up the
 * dialog window, and then picks a mode from the counter value. With no counter, the remaining-time
 * view is hidden. With "blocked", the button and the remaining-time view are hidden, so the user
 * cannot close the popup. Any other value is parsed as a number and passed, with the disabled
 * submit button, to CommonMethods.showCount. stopTimer uses the same CommonMethods instance, which
 * is created only in onCreateView.
 */
package com.evtaza.connectworld.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.databinding.FragmentAlertPopupBinding;
import com.evtaza.connectworld.utils.CommonMethods;

public class AlertPopupFragment extends DialogFragment {
    FragmentAlertPopupBinding binding;
    String msg, counter;
    CommonMethods commonMethods;
    PrefsHelper prefsHelper;

    public AlertPopupFragment() {
        // Used when the system recreates the popup; the texts come back from the arguments.
    }
    public AlertPopupFragment(String msg) {
        this(msg, null);
    }
    public AlertPopupFragment(String msg,String counter) {
        Bundle args = new Bundle();
        args.putString("msg", msg);
        args.putString("counter", counter);
        // Keeping the texts in the arguments lets them come back when the system recreates the
        // popup through the empty constructor.
        setArguments(args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentAlertPopupBinding.inflate(getLayoutInflater());
        msg = getArguments().getString("msg");
        counter = getArguments().getString("counter");
        prefsHelper = PrefsHelper.getPrefsHelper(getContext());
        commonMethods = new CommonMethods();
        // setDialogUI runs before the view is returned because requestWindowFeature only takes
        // effect before the dialog content is set.
        setDialogUI();
        init();

        // For example, null or "" shows the message and an active button; "blocked" shows only the
        // message; "30000" shows a disabled button while showCount runs with 30000. Any other text
        // that is not numeric makes Long.parseLong throw NumberFormatException.
        if(counter == null || counter.equals("")){
            binding.tvRemainTime.setVisibility(View.GONE);
        }
        else {
            if(counter.equals("blocked")) {
                binding.submitBtn.setVisibility(View.GONE);
                binding.tvRemainTime.setVisibility(View.GONE);
            }else {
                binding.tvRemainTime.setVisibility(View.VISIBLE);
                binding.submitBtn.setVisibility(View.VISIBLE);
                binding.submitBtn.setClickable(false);
                binding.submitBtn.setEnabled(false);
                commonMethods.showCount(binding.submitBtn,Long.parseLong(counter),getDialog(),this,prefsHelper);
            }
        }

        binding.submitBtn.setOnClickListener(view -> {
            dismiss();
        });

        return binding.getRoot();
    }

    public void init(){
        binding.showMsgTxt.setText(msg);
    }

    public boolean stopTimer(){
       // Returns whatever CommonMethods.stopCountDownTimer reports, so it can only be called once
       // onCreateView has created commonMethods.
       return commonMethods.stopCountDownTimer();
    }

    private void setDialogUI() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
