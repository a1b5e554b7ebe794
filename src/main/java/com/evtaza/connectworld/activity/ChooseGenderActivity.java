package com.evtaza.connectworld.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evtaza.connectworld.databinding.ActivityChooseGenderBinding;

/**
 * Sign-up step of a new login that asks for the gender. Male goes on to MaleRegisterSkipActivity,
 * female to ChooseAgeActivity, each with the login's sign-up extras and the chosen gender.
 */
public class ChooseGenderActivity extends AppCompatActivity {

    ActivityChooseGenderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseGenderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The two buttons are not in a group: checking one clears the other.
        binding.femaleRadioBtn.setOnCheckedChangeListener((button, checked) -> {
            if (checked) binding.maleRadioBtn.setChecked(false);
        });
        binding.maleRadioBtn.setOnCheckedChangeListener((button, checked) -> {
            if (checked) binding.femaleRadioBtn.setChecked(false);
        });
        binding.nextBtn.setOnClickListener(view -> {
            if (binding.femaleRadioBtn.isChecked()) {
                startActivity(new Intent(getIntent()).setClass(this, ChooseAgeActivity.class).putExtra("gender", "female"));
            } else if (binding.maleRadioBtn.isChecked()) {
                startActivity(new Intent(getIntent()).setClass(this, MaleRegisterSkipActivity.class).putExtra("gender", "male"));
            } else {
                Toast.makeText(this, "Please select the gender", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
