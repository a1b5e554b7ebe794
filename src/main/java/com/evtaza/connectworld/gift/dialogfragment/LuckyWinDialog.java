package com.evtaza.connectworld.gift.dialogfragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.databinding.DialogWinLuckyBinding;

/**
 * Tells the sender of a gift that it won lucky diamonds. One instance serves a whole live or call:
 * setData may come right after show(), before the view exists, and a win while the dialog is
 * still open replaces its text.
 */
public class LuckyWinDialog extends DialogFragment {

    private DialogWinLuckyBinding binding;
    private String giftName = "";
    private String giftCount = "";
    private String luckyCoin = "";
    // Set from show() until dismissal; isAdded() turns true only once the show transaction has run.
    private boolean shown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NewDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogWinLuckyBinding.inflate(inflater, container, false);
        binding.finish.setOnClickListener(v -> dismiss());
        bind();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        if (!shown && !isAdded()) {
            shown = true;
            super.show(manager, tag);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        shown = false;
    }

    public void setData(String giftName, String giftCount, String luckyCoin) {
        this.giftName = giftName;
        this.giftCount = giftCount;
        this.luckyCoin = luckyCoin;
        bind();
    }

    private void bind() {
        if (binding != null) {
            binding.text.setText("You won " + luckyCoin + " diamonds!");
            binding.giftCount.setText(giftName + " x" + giftCount);
        }
    }
}
