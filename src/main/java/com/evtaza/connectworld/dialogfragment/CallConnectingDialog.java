/*
 * Shows a call-connecting screen styled with CallDialogTheme; its animated background starts as
 * soon as the view is created.
 */
package com.evtaza.connectworld.dialogfragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.evtaza.connectworld.R;

public class CallConnectingDialog extends DialogFragment {

    private ConstraintLayout callDialog;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CallDialogTheme);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View callConnectingDialog = inflater.inflate(R.layout.call_connecting_layout, container, false);
        callDialog = callConnectingDialog.findViewById(R.id.callDialog);
        // The cast needs the background of callDialog in the layout to be an AnimationDrawable;
        // any other drawable throws ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) callDialog.getBackground();
        // A 10 ms enter fade and a 1000 ms exit fade make each new frame appear almost at once
        // while the previous one fades out over a second.
        animationDrawable.setEnterFadeDuration(10);
        animationDrawable.setExitFadeDuration(1000);
        animationDrawable.start();
        return callConnectingDialog;
    }
}
