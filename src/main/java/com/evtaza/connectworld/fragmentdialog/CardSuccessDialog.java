package com.evtaza.connectworld.fragmentdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.databinding.CardSuccessLayoutBinding;

/**
 * Confirms that the daily free-call card was collected and shows how many cards the user now
 * has (the "cards" pref, saved before this dialog is shown).
 */
public class CardSuccessDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NewDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CardSuccessLayoutBinding binding = CardSuccessLayoutBinding.inflate(inflater, container, false);
        PrefsHelper prefsHelper = PrefsHelper.getPrefsHelper(requireContext());
        binding.dialogScartchSaveCostTxt.setText(getString(R.string.available_text, prefsHelper.getPref("cards", "0")));
        binding.dialogCloseBtn.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
