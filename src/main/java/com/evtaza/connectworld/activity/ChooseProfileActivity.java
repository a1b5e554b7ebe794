/*
 * Runs the profile-picture step of sign-up and passes everything collected so far on to
 * ChooseLanguageActivity. onCreate reads the earlier screens' values from the intent in init, then
 * uses gender and type to decide which views show, so init has to run before those checks. A
 * picture picked by camera or gallery comes back through onActivityResult. There it is
 * size-checked, stored in the file field, compressed and previewed with Glide. The next or skip
 * action then forwards all the received extras plus that file, and for female users without the
 * google_login type it only goes on once a picture has been chosen.
 */
package com.evtaza.connectworld.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evtaza.connectworld.CompressImage;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.base.BaseCallActivity;
import com.evtaza.connectworld.utils.CommonMethods;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ChooseProfileActivity extends BaseCallActivity implements View.OnClickListener {

    private static final String TAG = ChooseProfileActivity.class.getSimpleName();
    CommonMethods commonMethods;
    private AppCompatButton nextBtn;
    /**
     * The empty-string defaults only last until init, which replaces each one with getStringExtra,
     * so any extra the caller left out becomes null.
     */
    private String name = "", gender = "", bio = "", age = "", location = "", category = "", mobile = "", countryCode = "",type="",email="",gmailid="",gmailimg="";
    private CircleImageView profileImg;
    private AppCompatTextView profileName;
    private ConstraintLayout galleryConstraint, skipConstraint, imageConstraint;
    private LottieAnimationView profileLottie;
    /**
     * The chosen picture. It stays null until a pick passes the size check, and a successful
     * compression may later swap it for the compressed file.
     */
    private File file;
    private AppCompatButton backBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_profile);

        commonMethods = new CommonMethods();
        init();
        initUI();
        setListener();
        // The literal-first comparison gives false for a null gender, so a missing gender takes
        // the else branch. Female users and google_login users get no skip option, and everyone
        // else sees it.
        if ("female".equalsIgnoreCase(gender)) {
            skipConstraint.setVisibility(View.GONE);
        } else {
            if (type.equalsIgnoreCase("google_login"))
        skipConstraint.setVisibility(View.GONE);
            else
            skipConstraint.setVisibility(View.VISIBLE);

        }

        // For google_login the account picture from the gmailimage extra takes the place of the
        // gallery picker and the animation, and no local file is needed to continue.
        if (type.equalsIgnoreCase("google_login"))
        {
            galleryConstraint.setVisibility(View.GONE);
            profileLottie.setVisibility(View.GONE);
            imageConstraint.setVisibility(View.VISIBLE);
            commonMethods.imageLoaderView(ChooseProfileActivity.this, profileImg, gmailimg + "");

            profileName.setText(name);

        }
        else
        {
        profileLottie.setVisibility(View.VISIBLE);
            galleryConstraint.setVisibility(View.VISIBLE);

        }
        
        
    }


    /**
     * View lookups and extra reads both happen here, so every later method can rely on the views
     * and the registration fields being set.
     */
    private void init() {
        galleryConstraint = findViewById(R.id.galleryConstraint);
        skipConstraint = findViewById(R.id.skipConstraint);
        nextBtn = findViewById(R.id.nextBtn);
        backBtn = findViewById(R.id.backBtn);
        imageConstraint = findViewById(R.id.imageConstraint);
        profileLottie = findViewById(R.id.profileLottie);
        profileImg = findViewById(R.id.profileImg);
        profileName = findViewById(R.id.profileName);

        // Each key read here is written back under the same key in languageIntent, so the next
        // screen receives the same set of values.
        name = getIntent().getStringExtra("name");
        gender = getIntent().getStringExtra("gender");
        age = getIntent().getStringExtra("age");
        location = getIntent().getStringExtra("location");
        bio = getIntent().getStringExtra("bio");
        category = getIntent().getStringExtra("category");
        mobile = getIntent().getStringExtra("mobile");
        countryCode = getIntent().getStringExtra("country");
        type = getIntent().getStringExtra("type");
        email = getIntent().getStringExtra("email");
        gmailid = getIntent().getStringExtra("gmailid");
        gmailimg = getIntent().getStringExtra("gmailimage");


    }

    private void initUI() {
        // Runs after init so that name already holds the intent value; a null name leaves the text
        // view empty.
        profileName.setText(name);
    }

    private void setListener() {
        galleryConstraint.setOnClickListener(this);
        skipConstraint.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks from all four registered views are routed by view id; an id not listed falls
        // through and does nothing.
        switch (view.getId()) {

            case R.id.galleryConstraint:
                askReadWritePermissionChooseImage();
                break;

            case R.id.nextBtn:
            case R.id.skipConstraint:

                // google_login continues without a picked file. Female users must have picked a
                // picture first, otherwise only a toast is shown; anyone else may go on without one.
                if (type.equalsIgnoreCase("google_login")) {
                    languageIntent();

                } else if ("female".equalsIgnoreCase(gender)) {
                    if (file == null) {
                        Toast.makeText(this, "Please upload a profile picture", Toast.LENGTH_SHORT).show();
                    } else {
                        languageIntent();
                    }

                } else {
                    languageIntent();
                }

                break;

            case R.id.backBtn:
                onBackPressed();
                break;
        }
    }

    /**
     * Starts ChooseLanguageActivity with every value from init under its original key, plus the
     * current file under "image". That file may be null, or it may be the compressed replacement
     * if the compression callback has already run.
     */
    private void languageIntent() {
        Intent in = new Intent(this, ChooseLanguageActivity.class);
        in.putExtra("name", name);
        // File is Serializable, so this resolves to putExtra(String, Serializable).
        in.putExtra("image", file);
        in.putExtra("gender", gender);
        in.putExtra("age", age);
        in.putExtra("location", location);
        in.putExtra("bio", bio);
        in.putExtra("category", category);
        in.putExtra("mobile", mobile);
        in.putExtra("country", countryCode);

        in.putExtra("type", type);
        in.putExtra("email", email);
        in.putExtra("gmailid", gmailid);
        in.putExtra("gmailimage", gmailimg);
        startActivity(in);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks are ignored, which leaves file and the preview as they were.
        if (resultCode == RESULT_OK) {
            // 104: camera capture
            if (requestCode == 104) {

                // The camera result is read from the inherited cameraUri and not from the returned
                // intent, so data is never consulted on this branch.
                String path = getPath(this, cameraUri);
                if (path != null) {
                    File imgFile = new File(path);

                    // An oversized camera image only gets a toast. No progress is shown, so there
                    // is nothing to hide.
                    if (getImageSizeInKb(imgFile) > 5000) {
                        Toast.makeText(getApplicationContext(), "Please Select file below 5MB", Toast.LENGTH_SHORT).show();
                    }

                    else {
                        // The field is assigned before compressImage because compressImage reads
                        // file and not a parameter.
                        file = imgFile;
                        compressImage();

                        // The progress shown here is hidden by whichever Glide listener fires.
                        // Both return false, so Glide still handles the result and puts the image
                        // or error into profileImg itself.
                        showProgress(getString(R.string.please_wait));
                        imageConstraint.setVisibility(View.VISIBLE);
                        profileLottie.setVisibility(View.GONE);
                        Glide.with(ChooseProfileActivity.this)
                                .load(file)
                                .listener(new RequestListener<Drawable>() {
                                              @Override
                                              public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                  hideProgress();
                                                  return false;
                                              }

                                              @Override
                                              public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                  hideProgress();
                                                  return false;
                                              }
                                          }
                                )
                                .into(profileImg);
                    }


                } else {
                    Toast.makeText(getApplicationContext(), "path is null", Toast.LENGTH_SHORT).show();
                }
            // 105: gallery pick
            } else if (requestCode == 105) {
                // Each failed step of the gallery result (no intent, no Uri, no resolvable path)
                // ends in its own toast and then in the shared hideProgress below.
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        String path = getPath(this, uri);
                        if (path != null) {


                            File imgFile = new File(path);
                            if (getImageSizeInKb(imgFile) > 5000) {
                                Toast.makeText(this, "Please Select file below 5MB", Toast.LENGTH_SHORT).show();
                                // Returning here skips the shared hideProgress; no progress had
                                // been shown at this point.
                                return;
                            } else {
                                file = imgFile;
                                compressImage();


                                // Logs the picked Uri, the stored file and the resolved path
                                // together, which makes it possible to compare what the picker
                                // returned with what was loaded.
                                Log.d(TAG, uri + ", " + file + ", " + path);
                                showProgress(getString(R.string.please_wait));

                                imageConstraint.setVisibility(View.VISIBLE);
                                profileLottie.setVisibility(View.GONE);
                                Glide.with(ChooseProfileActivity.this)
                                        .load(file.getAbsolutePath())
                                        .listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                                hideProgress();
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                hideProgress();
                                                return false;
                                            }
                                        }).into(profileImg);
                                // Leaving early keeps the progress up until the Glide listener
                                // hides it, instead of hiding it right after the load starts.
                                return;


                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "path is null", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "uri is null", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "data is null", Toast.LENGTH_SHORT).show();
                }

                // Reached on every gallery outcome except the early returns for an oversized image
                // or a started image load.
                hideProgress();

            }
        }
    }

    /**
     * The first CompressImage call decides whether the current file gets compressed. If it does,
     * compressBitmap hands the result to the callback, which overwrites the activity's file field.
     */
    private void compressImage() {
        try {
            if (CompressImage.INSTANCE.compressCurrentBitmapFile(file)) {
                CompressImage.INSTANCE.compressBitmap(ChooseProfileActivity.this, file, new Function1<File, Unit>() {
                    @Override
                    public Unit invoke(File file) {
                        // The qualified name is needed because the lambda parameter is also called
                        // file. Assigning plain file here would only change the parameter.
                        ChooseProfileActivity.this.file = file;
                        return null;
                    }
                });
            }
        } catch (Exception ex) {
            // Any exception from either compression call is recorded rather than thrown, and file
            // keeps the uncompressed image, which can still be forwarded.
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Only delegates to the default back handling, which closes this screen and returns to the
     * previous sign-up step.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
