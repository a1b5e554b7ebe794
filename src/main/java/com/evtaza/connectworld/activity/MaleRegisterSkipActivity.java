/*
 * Second registration step: collects a name, an optional category and age, and an optional profile
 * photo, then forwards them with the values received from the previous screen to
 * ChooseLanguageActivity. onCreate reads the incoming extras, fills the two spinners and wires the
 * buttons; next and skip run the same check. Photos come back through onActivityResult from camera
 * or gallery. They are size-checked and passed to compressImage, which may swap the file field for
 * a compressed copy. Glide then previews them while a progress indicator shows. Nothing is sent to
 * a server here; the collected values travel only as intent extras.
 */
package com.evtaza.connectworld.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evtaza.connectworld.CompressImage;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.base.BaseCallActivity;
import com.evtaza.connectworld.databinding.ActivityMaleRegisterSkipBinding;
import com.evtaza.connectworld.utils.CommonMethods;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MaleRegisterSkipActivity extends BaseCallActivity {

    ActivityMaleRegisterSkipBinding binding;
    Activity activity;

    String gender = "";
    String name = "";
    String age = "";
    String address = "India";
    String mobile = "";
    /**
     * Sent as the location extra; no shown code changes it, so the forwarded location is always
     * "India".
     */
    String locationMain = "India";
    /**
     * Chosen photo; stays null until a camera or gallery pick passes the size check, and is
     * forwarded as the image extra.
     */
    private File file;

    public List<String> categoryList;
    public List<String> languageList;
    public List<String> ageList;
    String type = "";
    String email = "";
    String gmailid = "";
    String gmailimg = "";

    String category = "";
    /**
     * Never reassigned in the shown code, so the bio extra is always empty.
     */
    String bio = "";
    private static final String TAG = MaleRegisterSkipActivity.class.getSimpleName();

    CommonMethods commonMethods;

    private int categorySpinnerPos = 0;
    private int ageSpinnerPos = 0;
    private ArrayAdapter<String> categoryAdapter;
    private ArrayAdapter<String> ageAdapter;

    private LocationRequest locationRequest;
    private FusedLocationProviderClient mFusedLocationClient;
    public MaleRegisterSkipActivity() {
    }

    private final boolean isRedirected = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMaleRegisterSkipBinding.inflate(getLayoutInflater());
        getWindow().setStatusBarColor(ContextCompat.getColor(MaleRegisterSkipActivity.this, R.color.blue));
        setContentView(binding.getRoot());
        activity = MaleRegisterSkipActivity.this;
        commonMethods = new CommonMethods();
        categoryList = new ArrayList<>();
        languageList = new ArrayList<>();
        ageList = new ArrayList<>();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        // Runs before the spinners are built; it reads the extras, fills the name field and picks
        // which photo layout is visible.
        init();

        // The placeholder sits at index 0 so CheckProfile can map it back to an empty age.
        ageList.add(0, "Select a age");

        categoryList.addAll(Constants.CATEGORYLIST);

        // Adds ages 18 through 75 inclusive, 58 entries, so the list holds 59 items and position 1
        // is "18".
        for (int i = 18; i <= 75; i++) {
            ageList.add(String.valueOf(i));
        }
        categoryAdapter = new ArrayAdapter<>(activity,
                android.R.layout.simple_spinner_item, categoryList);
        categoryAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);

        binding.categorySpinner.setAdapter(categoryAdapter);

        // The index of "Entertainment" within Constants.CATEGORYLIST becomes the default choice.
        int positionEntertainment = categoryAdapter.getPosition("Entertainment");

        // Set the default selection for the spinner
        binding.categorySpinner.setSelection(positionEntertainment);
        // Reading the selection back and selecting its index again leaves the spinner where it
        // was; category and categorySpinnerPos just record that default.
        category = binding.categorySpinner.getSelectedItem().toString();
        categorySpinnerPos = categoryAdapter
                .getPosition(category);
        binding.categorySpinner.setSelection(categorySpinnerPos);


        ageAdapter = new ArrayAdapter<>(activity,
                android.R.layout.simple_spinner_item, ageList);
        ageAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);

        binding.ageSpinner.setAdapter(ageAdapter);
        // A freshly attached adapter selects position 0, so age starts as the placeholder text and
        // ageSpinnerPos as 0.
        age = binding.ageSpinner.getSelectedItem().toString();
        ageSpinnerPos = ageAdapter
                .getPosition(age);
        binding.ageSpinner.setSelection(ageSpinnerPos);


        binding.backarrow.setOnClickListener(v -> onBackPressed());
        binding.backBtn.setOnClickListener(v -> onBackPressed());
        binding.profileimg.setOnClickListener(v -> askReadWritePermissionChooseImage());
        binding.uploadLyt.setOnClickListener(v -> askReadWritePermissionChooseImage());
        binding.editLyt.setOnClickListener(v -> askReadWritePermissionChooseImage());
        // Next and skip behave identically; both validate the name and move on.
        binding.nextBtn.setOnClickListener(v -> CheckProfile());
        binding.skipBtn.setOnClickListener(v -> CheckProfile());
    }

    public void init() {
        // On the path from NameActivity these carry name, type "quick", empty email and Gmail
        // values and gender "male"; no mobile extra is sent there, so mobile is null.
        gender = getIntent().getStringExtra("gender");
        name = getIntent().getStringExtra("name");
        mobile = getIntent().getStringExtra("mobile");
        type = getIntent().getStringExtra("type");
        email = getIntent().getStringExtra("email");
        gmailid = getIntent().getStringExtra("gmailid");
        gmailimg = getIntent().getStringExtra("gmailimage");
        binding.completeNameEd.setText(name);
        // type must be present because equalsIgnoreCase is called on it; a Google login shows the
        // edit layout and loads the Gmail image into the preview, any other type shows the upload
        // layout.
        if (type.equalsIgnoreCase("google_login")) {
            binding.editLyt.setVisibility(View.VISIBLE);
            binding.uploadLyt.setVisibility(View.GONE);
            commonMethods.imageLoaderView(MaleRegisterSkipActivity.this, binding.profileimg, gmailimg);
        } else {
            binding.editLyt.setVisibility(View.GONE);
            binding.uploadLyt.setVisibility(View.VISIBLE);
        }
    }


    private void CheckProfile() {

        // An empty name shows a toast and refocuses the field without leaving the screen.
        if (TextUtils.isEmpty(binding.completeNameEd.getText().toString())) {
            Toast.makeText(activity, "Please enter your name", Toast.LENGTH_SHORT).show();
            binding.completeNameEd.requestFocus();
        } else {
            name = binding.completeNameEd.getText().toString();
            // Placeholder selections become empty strings so the next screen receives "" rather
            // than the prompt; for example the default age "Select a age" is sent as "".
            if (binding.categorySpinner.getSelectedItem().toString()
                    .equalsIgnoreCase("Select a category")) {
                category = "";
            } else {
                category = binding.categorySpinner.getSelectedItem().toString();
            }
            if (binding.ageSpinner.getSelectedItem().toString()
                    .equalsIgnoreCase("Select a age")) {
                age = "";
            } else {
                age = binding.ageSpinner.getSelectedItem().toString();
            }
            updateProfile(name, bio, file, mobile, age, locationMain, category);
        }
    }


    private void updateProfile(String name, String bio, File file, String mobile, String age,
                               String location, String category) {
        // Only starts ChooseLanguageActivity with the collected values as extras; this activity is
        // not finished, so going back returns here with the entries kept.
        Intent intent = new Intent(activity, ChooseLanguageActivity.class);
        intent.putExtra("name", name);
        // A File is Serializable, so it travels as a serializable extra.
        intent.putExtra("image", file);
        intent.putExtra("gender", gender);
        intent.putExtra("age", age);
        intent.putExtra("location", location);
        intent.putExtra("bio", bio);
        intent.putExtra("category", category);
        intent.putExtra("mobile", mobile);
        intent.putExtra("type", type);
        intent.putExtra("email", email);
        intent.putExtra("gmailid", gmailid);
        intent.putExtra("gmailimage", gmailimg);
        startActivity(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, leaving the previous photo and layouts
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // 104: camera capture, 105: gallery pick
            if (requestCode == 104) {
                // cameraUri comes from the base class and is expected to refer to the captured
                // image.
                String path = getPath(activity, cameraUri);
                if (path != null) {
                    File imgFile = new File(path);
                    long image_size = getImageSizeInKb(imgFile);
                    // Anything over 5000 from getImageSizeInKb is rejected before file is
                    // assigned, so an earlier photo stays selected.
                    if (image_size > 5000) {
                        Toast.makeText(getApplicationContext(),
                                "Please Select file below 5MB", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    file = imgFile;
                    // Compression runs before the preview, and the Glide load uses whatever file
                    // holds once compressImage returns.
                    compressImage();
                    // The Glide listener hides this indicator whether the load succeeds or fails.
                    showProgress(getString(R.string.please_wait));
                    Glide.with(MaleRegisterSkipActivity.this)
                            .load(file)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                            boolean isFirstResource) {
                                    hideProgress();
                                    // Returning false lets Glide carry on with its normal handling
                                    // of the target.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    hideProgress();
                                    return false;
                                }
                            })
                            .into(binding.profileimg);
                    // Once a photo is picked the edit layout replaces the upload prompt.
                    binding.editLyt.setVisibility(View.VISIBLE);
                    binding.uploadLyt.setVisibility(View.GONE);
                } else {
                    Toast.makeText(getApplicationContext(),
                            "path is null", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 105) {
                // Each missing step (no data, no URI, no resolvable path) ends in a toast and
                // reaches the hideProgress call below.
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        String path = getPath(activity, uri);

                        if (path != null) {
                            File imgFile = new File(path);
                            long image_size = getImageSizeInKb(imgFile);
                            if (image_size > 5000) {
                                Toast.makeText(activity,
                                        "Please Select file below 5MB", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            file = imgFile;
                            compressImage();

                            Log.d(TAG, uri + ", " + file + ", " + path);

                            showProgress(getString(R.string.please_wait));
                            Glide.with(activity)
                                    .load(file.getAbsolutePath())
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                    boolean isFirstResource) {
                                            hideProgress();
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            hideProgress();
                                            return false;
                                        }
                                    })
                                    .into(binding.profileimg);
                            binding.editLyt.setVisibility(View.VISIBLE);
                            binding.uploadLyt.setVisibility(View.GONE);
                            return;
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    "path is null", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "uri is null", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(),
                            "data is null", Toast.LENGTH_SHORT).show();
                }
                // Runs for every gallery outcome except a started image load, whose listener hides
                // the progress.
                hideProgress();
            }
        }
    }

    private void compressImage() {
        try {
            // compressBitmap runs only when compressCurrentBitmapFile returns true; its callback
            // replaces the file field with the file it receives and returns null because it must
            // return a value.
            if (CompressImage.INSTANCE.compressCurrentBitmapFile(file)) {
                CompressImage.INSTANCE.compressBitmap(activity, file,
                        file -> {
                            // this.file is needed because the lambda parameter shadows the field.
                            this.file = file;
                            return null;
                        });
            }
        } catch (Exception e) {
            // Any exception is recorded to Crashlytics and swallowed, so the uncompressed file
            // stays in use.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onBackPressed() {
        // Both the back arrow and the back button route through here.
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }
}
