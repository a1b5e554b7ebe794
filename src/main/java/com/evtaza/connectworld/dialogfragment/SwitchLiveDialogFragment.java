/*
 * Asks the user to confirm switching to another live user. Cancel only closes the dialog; confirm
 * passes the model given to setOnListener back to that listener, then closes. Listener and model
 * are held only in fields, so they must be set on each new instance before it is shown.
 */
package com.evtaza.connectworld.dialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.databinding.FragmentSwitchLiveDialogBinding;
import com.evtaza.connectworld.model.AllUserModeV1;

public class SwitchLiveDialogFragment extends DialogFragment implements View.OnClickListener {
    private FragmentSwitchLiveDialogBinding binding;
    private LuckySwitchLiveListener luckySwitchLiveListener;
    private AllUserModeV1.UsersBean model;

    public SwitchLiveDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The NewDialog style is applied in onCreate, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.NewDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSwitchLiveDialogBinding.inflate(getLayoutInflater());
        setListener();
        return binding.getRoot();
    }

    private void setListener() {
        binding.switchLiveCancelBtn.setOnClickListener(this);
        binding.switchLiveConfirmlBtn.setOnClickListener(this);
    }

    /**
     * This should be called before confirm is tapped; without a listener, confirm only closes the
     * dialog. The model is passed back exactly as given.
     */
    public void setOnListener(LuckySwitchLiveListener luckySwitchLiveListener, AllUserModeV1.UsersBean model) {
        this.luckySwitchLiveListener = luckySwitchLiveListener;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.switchLiveCancelBtn:
                dismiss();
                break;
            case R.id.switchLiveConfirmlBtn:
                if (luckySwitchLiveListener != null) {
                    // The model may be null if setOnListener received null; it is passed along
                    // unchecked.
                    luckySwitchLiveListener.onLuckyGoSwitch(model);
                }
                // The dialog closes after the callback returns, whether or not a listener was set.
                dismiss();
                break;
        }
    }

    public interface LuckySwitchLiveListener {
        void onLuckyGoSwitch(AllUserModeV1.UsersBean model);
    }
}
