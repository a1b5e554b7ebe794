/*
 * Lets a signed-in user edit their stored profile and send the changes to the server. onCreate
 * builds three spinners whose lists each start with a placeholder, then preselects the saved
 * preference values. init fills the name, bio and picture from the same preferences. A new picture
 * comes in through onActivityResult and compressImage, both of which write the file field.
 * CheckProfile reads the form and the file and calls updateProfile. That sends a multipart edit
 * request; on a successful status it saves the returned user details and restarts the app at
 * NewMainActivity in a fresh task.
 */
package com.evtaza.connectworld.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evtaza.connectworld.CompressImage;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.base.BaseCallActivity;
import com.evtaza.connectworld.databinding.ActivityEditProfileBinding;
import com.evtaza.connectworld.model.LoginModel;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.utils.CommonMethods;
import com.evtaza.connectworld.utils.Utils;
import com.vanniktech.emoji.EmojiPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileActivity extends BaseCallActivity {
    private static final String TAG = EditProfileActivity.class.getSimpleName();
    EmojiPopup emojiPopup;
    /**
     * language's "Hindi" default is replaced in onCreate by the spinner's first item. mobile and
     * location are never reassigned in this class, so updateProfile always receives them as empty
     * strings.
     */
    String name = "", bio = "", age = "", location = "", category = "", language = "Hindi", mobile = "";
    ActivityEditProfileBinding binding;
    Activity activity;
    CommonMethods commonMethods;
    private ArrayAdapter<String> categoryAdapter;
    /**
     * Each list keeps a placeholder at index 0, so list positions run one ahead of the real
     * choices.
     */
    public List<String> categoryList;
    private ArrayAdapter<String> languageAdapter;
    public List<String> languageList;
    private ArrayAdapter<String> ageAdapter;
    public List<String> ageList;


    /**
     * Null unless a picture was picked on this screen; CheckProfile passes it on as is, and a null
     * file means no image part is sent.
     */
    private File file;
    /**
     * Each position is computed from the spinner's default selection right after its adapter is
     * set, which is the placeholder at index 0.
     */
    private int categorySpinnerPos = 0,languageSpinnerPos = 0,ageSpinnerPos = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditProfileBinding.inflate(getLayoutInflater());
        // The status bar color is set before the content view; both only change this activity's
        // window.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blue));
        setContentView(binding.getRoot());
        activity = this;

        commonMethods = new CommonMethods();

        categoryList = new ArrayList<>();
        languageList = new ArrayList<>();
        ageList = new ArrayList<>();

        // init only touches the text fields, emoji popup and picture, so running it before the
        // lists are filled is fine. It needs binding and activity, which are set above.
        init();

        // The placeholder texts must match the strings CheckProfile compares against exactly, or a
        // placeholder would be sent as a real value.
        categoryList.add(0, "Select a category");
        languageList.add(0, "Select a language");
        ageList.add(0, "Select a age");


        categoryList.addAll(Constants.CATEGORYLIST);
        languageList.addAll(Constants.LANGUAGELIST);
        // Adds ages 18 to 75 inclusive, 58 entries, giving 59 items with the placeholder.
        for (int i = 18; i <= 75; i++){
            ageList.add(String.valueOf(i));
        }



        categoryAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item,
                categoryList);
        categoryAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        binding.categorySpinner.setAdapter(categoryAdapter);

        // Right after setAdapter the selection is index 0, so this reads the placeholder and the
        // following setSelection keeps position 0.
        category = binding.categorySpinner.getSelectedItem().toString();
        categorySpinnerPos = categoryAdapter.getPosition(category);
        binding.categorySpinner.setSelection(categorySpinnerPos);

        // An empty stored category keeps the placeholder. Otherwise getPosition looks up the
        // stored text, and it returns -1 when that text is not one of the list entries.
        if (prefsHelper.getPref("category").equalsIgnoreCase(""))
            binding.categorySpinner.setSelection(categorySpinnerPos);
        else
        {
        int spinnerPosition = categoryAdapter.getPosition(prefsHelper.getPref("category"));
        binding.categorySpinner.setSelection(spinnerPosition);
        }






        // Built the same way as the category spinner: placeholder first, then the constant list,
        // then the stored preference is selected if it is not empty.
        languageAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item,
                languageList);
        languageAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        binding.languageSpinner.setAdapter(languageAdapter);

        language = binding.languageSpinner.getSelectedItem().toString();
        languageSpinnerPos = languageAdapter.getPosition(language);
        binding.languageSpinner.setSelection(languageSpinnerPos);

        if (prefsHelper.getPref("language").equalsIgnoreCase(""))
            binding.languageSpinner.setSelection(languageSpinnerPos);
        else
        {

            int spinnerPosition = languageAdapter.getPosition(prefsHelper.getPref("language"));
            binding.languageSpinner.setSelection(spinnerPosition);
        }


        ageAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item,
                ageList);
        ageAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        binding.ageSpinner.setAdapter(ageAdapter);

        age = binding.ageSpinner.getSelectedItem().toString();
        ageSpinnerPos = ageAdapter.getPosition(age);
        binding.ageSpinner.setSelection(ageSpinnerPos);

        // For a stored age of "25", getPosition returns 8: "18" sits at index 1, so 25 is at 1 +
        // 7.
        if (prefsHelper.getPref("age").equalsIgnoreCase(""))
            binding.ageSpinner.setSelection(ageSpinnerPos);
        else
        {
        int spinnerPosition1 = ageAdapter.getPosition(prefsHelper.getPref("age"));
        binding.ageSpinner.setSelection(spinnerPosition1);
        }



        binding.backarrow.setOnClickListener(view -> onBackPressed());
        // The edit icon and the picture itself both start the same picker flow; the result arrives
        // in onActivityResult.
        binding.editicon.setOnClickListener(view -> {
            askReadWritePermissionChooseImage();
        });

        binding.profileimg.setOnClickListener(view -> {
            askReadWritePermissionChooseImage();
        });



        binding.submitBtn.setOnClickListener(view -> {


            // The button does no checks of its own; validation and building the request all happen
            // in CheckProfile.
            CheckProfile();
        });

    }

    public void init() {
        // Stored values fill the form, and the name is trimmed before it is shown.
        binding.completeNameEd.setText(prefsHelper.getPref("name").trim());
        binding.completeBioEd.setText(prefsHelper.getPref("user_bio"));
        setUpEmojiPopup();
        // The bio field gets CommonMethods.EMOJI_FILTER as its only input filter, replacing any
        // filters from the layout.
        binding.completeBioEd.setFilters(new InputFilter[]{CommonMethods.EMOJI_FILTER});
        binding.completeBioEd.enableKeyboardInput();
        commonMethods.imageLoaderView(activity, binding.profileimg, prefsHelper.getPref("profile_picture"));

    }

    private void setUpEmojiPopup() {
        // The popup is anchored to the root layout so it can open over the bio field it types
        // into.
        emojiPopup = EmojiPopup.Builder.fromRootView(binding.maineditprofilelyt).build(binding.completeBioEd);
    }


    private void CheckProfile() {

        // A name that is empty after trimming is rejected with a toast and focus goes back to the
        // name field; nothing is sent.
        if (!binding.completeNameEd.getText().toString().trim().isEmpty() && !binding.completeNameEd.getText().toString().trim().startsWith(" ") ) {
            String namefinal = binding.completeNameEd.getText().toString().trim();

            // The bio is sent untrimmed and may be empty.
            String biofinal = binding.completeBioEd.getText().toString();
            bio = biofinal;


            // A placeholder still being selected is sent as an empty string, so the server never
            // receives placeholder text.
            if (binding.categorySpinner.getSelectedItem().toString().equalsIgnoreCase("Select a category")) {
                category = "";
            } else {
                category = binding.categorySpinner.getSelectedItem().toString();
            }

            if (binding.ageSpinner.getSelectedItem().toString().equalsIgnoreCase("Select a age")) {
                age = "";
            } else {
                age = binding.ageSpinner.getSelectedItem().toString();
            }

            if (binding.languageSpinner.getSelectedItem().toString().equalsIgnoreCase("Select a language")) {
                language = "";
            } else {
                language = binding.languageSpinner.getSelectedItem().toString();
            }



            // namefinal is the trimmed name. file is the picture from this screen or null, and
            // mobile and location are still the empty field defaults.
            updateProfile(namefinal, biofinal, file, mobile, language, age, location, category);
        }
        else
        {


            Toast.makeText(activity, "Please enter a valid name ", Toast.LENGTH_SHORT).show();
            binding.completeNameEd.requestFocus();

        }




    }


    /**
     * Every text value is wrapped as a multipart body. The image part, under the form name
     * "profile_image" with the file's own name, is built only when a file exists, so filePart
     * stays null when no picture was chosen.
     */
    private void updateProfile(final String name, final String bio, final File userimage, String mobile, String language, String age, String location, String category) {
        showProgress(getString(R.string.please_wait));

        MultipartBody.Part filePart = null;
        if (userimage != null) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), userimage);
            filePart = MultipartBody.Part.createFormData("profile_image", userimage.getName(), fileBody);


        }
        // The user id and user type come from stored preferences and not from the form, so they
        // identify the account being edited.
        RequestBody id = RequestBody.create(MediaType.parse("multipart/form-data"), prefsHelper.getPref("user_id"));
        RequestBody dotname = RequestBody.create(MediaType.parse("multipart/form-data"), name);
        RequestBody dotbio = RequestBody.create(MediaType.parse("multipart/form-data"), bio);
        RequestBody dotmobile_num = RequestBody.create(MediaType.parse("multipart/form-data"), mobile);
        RequestBody dotlanguage = RequestBody.create(MediaType.parse("multipart/form-data"), language);
        RequestBody dotage = RequestBody.create(MediaType.parse("multipart/form-data"), age);

        RequestBody dotlocation = RequestBody.create(MediaType.parse("multipart/form-data"), location);
        RequestBody dotcategory = RequestBody.create(MediaType.parse("multipart/form-data"), category);

        RequestBody doutusertype = RequestBody.create(MediaType.parse("multipart/form-data"), prefsHelper.getPref("user_type"));




        // The arguments are positional and have to follow the order declared in API.editprofile,
        // which differs from the order the bodies are built above.
        Call<LoginModel> editprofile = RetrofitClient.getLoginApiClient().create(API.class).editprofile(id,doutusertype,dotname, dotbio,dotage,dotmobile_num,dotlocation,dotlanguage,dotcategory, filePart);
        editprofile.enqueue(new Callback<LoginModel>() {
                                @Override
                                public void onResponse
                                        (Call<LoginModel> call, Response<LoginModel> response) {
                                    // A missing body, such as an unparsed error response, gets its
                                    // own toast and a debug log of the HTTP message.
                                    if (response.body() != null) {

                                        if (response.body().isStatus()) {
                                            hideProgress();
                                            LoginModel loginModel = response.body();
                                            try {
                                                // The call sits inside try, so an exception here is
                                                // recorded and the update still goes on to the
                                                // toast, navigation and save below.
                                                loginModel.getUser_detail().getFirebase_user_key();
                                            } catch (Exception e) {
                                                FirebaseCrashlytics.getInstance().recordException(e);
                                            }


                                            Toast.makeText(getApplicationContext(), "profile update successfully", Toast.LENGTH_SHORT).show();

                                            Intent i = new Intent(activity, NewMainActivity.class);
                                            // Clearing the task and starting a new one leaves
                                            // NewMainActivity as the only screen, so back cannot
                                            // return to this form.
                                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(i);
                                            finish();

                                            // finish does not end this callback, so the returned
                                            // details are still saved after the new activity has
                                            // been requested.
                                            utils.saveUserDetail(prefsHelper, loginModel, Utils.getAndroidID(EditProfileActivity.this));

                                        } else {
                                            hideProgress();
                                            Toast.makeText(getApplicationContext(), "response body null message", Toast.LENGTH_SHORT).show();
                                        }


                                    } else {
                                        hideProgress();
                                        Log.d("TAG", "response null error is " + response.message());
                                        Toast.makeText(getApplicationContext(), "resposne is null", Toast.LENGTH_SHORT).show();
                                    }


                                }

                                @Override
                                public void onFailure(Call<LoginModel> call, Throwable t) {
                                    // Network or conversion errors end here; the form is left as
                                    // is so the user can submit again.
                                    t.printStackTrace();
                                    Toast.makeText(getApplicationContext(), R.string.api_error, Toast.LENGTH_SHORT).show();
                                    hideProgress();

                                }
                            }

        );

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so file and the shown picture stay unchanged.
        if (resultCode == RESULT_OK) {
            // 104: camera capture
            if (requestCode == 104) {

                // As in the sign-up flow, the camera image is found through the inherited
                // cameraUri; data is not read on this branch.
                String path = getPath(activity, cameraUri);
                if (path != null) {
                    File imgFile = new File(path);

                    // Images over 5000 KB, about 5 MB, are rejected with a toast, and file keeps
                    // its earlier value.
                    if (getImageSizeInKb(imgFile) > 5000) {
                        Toast.makeText(getApplicationContext(), "Please Select file below 5MB", Toast.LENGTH_SHORT).show();
                    } else {
                        // Set before compressImage, which works on the field; the compression
                        // callback may later replace it with the compressed file.
                        file = imgFile;
                        compressImage();

                        // Both Glide listeners hide the progress and return false, so Glide still
                        // shows the image or its error in binding.profileimg.
                        showProgress(getString(R.string.please_wait));

                        Glide.with(activity)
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
                                .into(binding.profileimg);
                    }


                } else {
                    Toast.makeText(getApplicationContext(), "path is null", Toast.LENGTH_SHORT).show();
                }
            // 105: gallery pick
            } else if (requestCode == 105) {
                // The gallery result has to yield an intent, a Uri and a resolvable path in turn;
                // the first one missing produces its own toast.
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        String path = getPath(activity, uri);
                        if (path != null) {


                            File imgFile = new File(path);
                            if (getImageSizeInKb(imgFile) > 5000) {
                                Toast.makeText(activity, "Please Select file below 5MB", Toast.LENGTH_SHORT).show();
                                // Nothing has been shown yet at this point, so returning before
                                // the shared hideProgress is harmless.
                                return;
                            } else {
                                file = imgFile;
                                compressImage();


                                Log.d(TAG, uri + ", " + file + ", " + path);
                                showProgress(getString(R.string.please_wait));


                                Glide.with(activity)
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
                                        }).into(binding.profileimg);
                                // Returning keeps the progress visible until Glide's listener
                                // removes it.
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

    @Override
    public void onBackPressed() {
        // Plain default back handling; unsent edits are simply dropped.
        super.onBackPressed();

    }

    /**
     * Same compression step as at sign-up. If compressCurrentBitmapFile is true, compressBitmap's
     * callback swaps the compressed file into the field that CheckProfile later uploads.
     */
    private void compressImage() {
        try {
            if (CompressImage.INSTANCE.compressCurrentBitmapFile(file)) {
                CompressImage.INSTANCE.compressBitmap(activity, file, new Function1<File, Unit>() {
                    @Override
                    public Unit invoke(File file) {
                        // The qualified assignment writes the activity field and not the lambda
                        // parameter that has the same name.
                        EditProfileActivity.this.file = file;
                        return null;
                    }
                });
            }
        } catch (Exception ex) {
            // On an exception the original, uncompressed file stays in the field and will be
            // uploaded as it is.
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }
}
