/*
 * Shows a dialog whose content is the inflated agent layout, styled with DialogTheme2 in onCreate
 * and stretched to the full screen width in onStart.
 */
package com.evtaza.connectworld.dialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.databinding.FragmentAgentDialogBinding;

public class AgentDialogFragment extends DialogFragment {
    private FragmentAgentDialogBinding binding;

    public AgentDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size is set in onStart because the dialog window exists by then; the height follows
        // the content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogTheme2);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with the fragment's own inflater and no parent, so the container
        // passed in plays no part in its layout parameters.
        binding = FragmentAgentDialogBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }
}
