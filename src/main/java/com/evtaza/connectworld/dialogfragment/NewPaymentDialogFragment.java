/*
 * Shows the new payment layout as a full-width bottom sheet in the shared custom theme.
 * newInstance builds it with no arguments. onCreateView inflates the layout through view binding
 * and keeps the binding so the fragment can reach its views.
 */
package com.evtaza.connectworld.dialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.databinding.FragmentNewPaymentDialogBinding;

import java.util.Objects;

public class NewPaymentDialogFragment extends BottomChatDialogFragment {
    public static final String TAG = "NewPaymentDialogFragment";

    private FragmentNewPaymentDialogBinding binding;

    public static NewPaymentDialogFragment newInstance(){
        return new NewPaymentDialogFragment();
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through the fragment's own inflater with no container. The binding is kept in a
        // field so its views stay reachable after creation.
        binding = FragmentNewPaymentDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

}
