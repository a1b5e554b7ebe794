package com.evtaza.connectworld.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.evtaza.connectworld.base.BaseCallActivity;
import com.evtaza.connectworld.databinding.ActivityRequestVideoCallBinding;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.zego.view.listener.PermissionListener;

/**
 * Full-screen call request from the host in the "model" extra. Attend goes the way of any call
 * button: a call when the balance allows it, else FakeCallActivity and its low-coin plans.
 * Decline, or Back, drops the request.
 */
public class RequestVideoCallActivity extends BaseCallActivity implements PermissionListener {

    public static final String TAG = "RequestVideoCallActivity";

    ActivityRequestVideoCallBinding binding;
    private AllUserModeV1.UsersBean model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRequestVideoCallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        model = getIntent().getParcelableExtra("model");
        // NotificationActivity forwards a static model, which is gone after the process died.
        if (model == null) {
            finish();
            return;
        }
        // The request notification is posted under the tag "FAKE_<caller id>".
        NotificationManagerCompat.from(this).cancel("FAKE_" + model.getUser_id(), getIntent().getIntExtra("notificatioId", 0));

        binding.requestCallName.setText(model.getName());
        if (TextUtils.isEmpty(model.getUser_bio())) {
            binding.requestCallBio.setVisibility(View.GONE);
        } else {
            binding.requestCallBio.setText(model.getUser_bio());
        }
        commonMethods.imageLoaderView(this, binding.requestCallImg, model.getProfile_image());
        commonMethods.imageLoaderView(this, binding.requestCallBackImg, model.getProfile_image());

        binding.requestAttenBtn.setOnClickListener(v -> checkCallCondition(model, this));
        binding.requestDeclineBtn.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onPermissionGranted() {
        checkStatusAndCall(model);
    }

    @Override
    public void onPermissionDenied() {
        showPermissionDialog();
    }

    @Override
    public void onBackPressed() {
        // Opened from a notification the request is alone in its task, so home comes next.
        if (isTaskRoot()) {
            startActivity(new Intent(this, NewMainActivity.class));
        }
        finish();
    }
}
