package com.evtaza.connectworld.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.databinding.ActivityChooseBioBinding;

/**
 * Sign-up step after the age: takes a short bio and passes it, with the earlier sign-up extras,
 * on to ChooseProfileActivity.
 */
public class ChooseBioActivity extends AppCompatActivity {
    ActivityChooseBioBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseBioBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(view -> onBackPressed());
        binding.nextBtn.setOnClickListener(view -> {
            String bio = binding.completeBioEd.getText().toString().trim();
            if (bio.isEmpty()) {
                Toast.makeText(this, R.string.enter_bio, Toast.LENGTH_SHORT).show();
                return;
            }
            // Keeps gender, name, age, location, mobile, country, type, email, gmailid and
            // gmailimage under their keys; the category is not asked on this path.
            Intent intent = new Intent(this, ChooseProfileActivity.class);
            intent.putExtras(getIntent());
            intent.putExtra("bio", bio);
            intent.putExtra("category", "");
            startActivity(intent);
        });
    }
}
