/*
 * Bottom sheet built on BaseBottomSheet that shows the inflated chat layout, styled with
 * SheetDialog and stretched to the full screen width.
 */
package com.evtaza.connectworld.dialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.base.BaseBottomSheet;
import com.evtaza.connectworld.databinding.FragmentBottomChatDialogBinding;

public class BottomChatDialogFragment extends BaseBottomSheet {

    private FragmentBottomChatDialogBinding binding;
    public static final String TAG = "BottomChatDialogFragment";

    public BottomChatDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, when the dialog window exists: full width, with the height following
        // the content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.SheetDialog);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field, and its root becomes the sheet's content.
        binding = FragmentBottomChatDialogBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

}
