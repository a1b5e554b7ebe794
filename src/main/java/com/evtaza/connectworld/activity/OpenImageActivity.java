/*
 * Shows the activity_open_image layout and does nothing else: it reads no intent extras and wires
 * up no views.
 */
package com.evtaza.connectworld.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evtaza.connectworld.R;

public class OpenImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_image);
    }
}
