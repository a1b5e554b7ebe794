/*
 * Onboarding step that collects an age from a spinner and forwards the sign-up values received in
 * its Intent to the next screen. The list holds a placeholder followed by the ages 18 to 75. A
 * female user must pick an age and goes on to ChooseBioActivity. Any other user sees a skip
 * control that clears the age and opens ChooseProfileActivity, and for them the Next button starts
 * nothing.
 */
package com.evtaza.connectworld.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.LocationRequest;
import com.evtaza.connectworld.databinding.ActivityChooseAgeBinding;

import java.util.ArrayList;
import java.util.List;

public class ChooseAgeActivity extends AppCompatActivity {

    private static final String TAG = ChooseAgeActivity.class.getCanonicalName();
    ActivityChooseAgeBinding binding;
    List<String> ageList;
    Activity activity;
    /**
     * init replaces these defaults with getStringExtra, which returns null for a missing extra, so
     * gender can be null. The checks below handle this: one tests for null explicitly, and the
     * other calls equalsIgnoreCase on the literal.
     */
    String gender = "";
    String name = "";
    String age = "";
    String address = null;
    String mobile = "";
    String countryCode = "";
    String locationMain = "";
    String type = "";
    String email = "";
    String gmailid = "";
    String gmailimg = "";
    private LocationRequest locationRequest;
    private ArrayAdapter<String> ageAdapter;
    private final boolean isRedirected = false;
    private int ageSpinnerPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseAgeBinding.inflate(getLayoutInflater());
        activity = this;
        setContentView(binding.getRoot());
        ageList = new ArrayList<>();

        // Must run before the gender check below, which depends on the extras read here.
        init();

        // Index 0 is the placeholder, so positions 1 to 58 map to ages 18 to 75. For example, "30"
        // sits at position 13.
        ageList.add(0, "Select a age");
        for (int i = 18; i <= 75; i++) {
            ageList.add(String.valueOf(i));
        }

        ageAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, ageList);
        ageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.ageSpinner.setAdapter(ageAdapter);
        // With a fresh adapter the selected item is the placeholder, so ageSpinnerPos starts at 0.
        age = binding.ageSpinner.getSelectedItem().toString();
        ageSpinnerPos = ageAdapter.getPosition(age);
        binding.ageSpinner.setSelection(ageSpinnerPos);

        // The skip option is hidden for female users, which forces them to choose an age.
        if (gender != null && gender.equalsIgnoreCase("female")) {
            binding.skipConstraint.setVisibility(View.GONE);
        } else {
            binding.skipConstraint.setVisibility(View.VISIBLE);
        }

        // Skipping sends an empty age and goes straight to the profile step.
        binding.skipConstraint.setOnClickListener(view -> {
            age = "";
            profileIntent();
        });

        binding.backBtn.setOnClickListener(view -> onBackPressed());
        binding.nextBtn.setOnClickListener(view -> {

            // The selection is read again on each click. Position 0 means the placeholder is still
            // chosen, which triggers the toast instead of moving on.
            age = binding.ageSpinner.getSelectedItem().toString();
            ageSpinnerPos = ageAdapter.getPosition(age);

            if ("female".equalsIgnoreCase(gender)) {

                if (ageSpinnerPos == 0) {
                    Toast.makeText(activity, "Please select the age", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(activity, ChooseBioActivity.class);
                    intent.putExtra("gender", gender);
                    intent.putExtra("name", name);
                    intent.putExtra("age", age);
                    intent.putExtra("location", locationMain);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("country", countryCode);
                    intent.putExtra("type", type);
                    intent.putExtra("email", email);
                    intent.putExtra("gmailid", gmailid);
                    intent.putExtra("gmailimage", gmailimg);
                    startActivity(intent);
                }

            }


        });
    }

    /**
     * Unlike the bio path, it sends mobile as an empty string, sends no country extra, and
     * supplies empty bio and category values itself.
     */
    private void profileIntent() {
        Intent intent = new Intent(activity, ChooseProfileActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("gender", gender);
        intent.putExtra("age", age);
        intent.putExtra("location", locationMain);
        intent.putExtra("bio", "");
        intent.putExtra("category", "");
        intent.putExtra("mobile", "");
        intent.putExtra("type", type);
        intent.putExtra("email", email);
        intent.putExtra("gmailid", gmailid);
        intent.putExtra("gmailimage", gmailimg);
        startActivity(intent);
    }

    /**
     * The extra keys read here, such as "country" and "gmailimage", are the same keys passed on to
     * ChooseBioActivity.
     */
    private void init() {
        gender = getIntent().getStringExtra("gender");
        name = getIntent().getStringExtra("name");
        mobile = getIntent().getStringExtra("mobile");
        countryCode = getIntent().getStringExtra("country");
        type = getIntent().getStringExtra("type");
        email = getIntent().getStringExtra("email");
        gmailid = getIntent().getStringExtra("gmailid");
        gmailimg = getIntent().getStringExtra("gmailimage");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
