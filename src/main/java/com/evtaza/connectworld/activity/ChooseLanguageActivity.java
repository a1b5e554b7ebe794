package com.evtaza.connectworld.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.adapter.ChooseLanguageAdapter;
import com.evtaza.connectworld.base.BaseCallActivity;
import com.evtaza.connectworld.databinding.ActivityChooseLanguageBinding;
import com.evtaza.connectworld.model.LoginModel;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.utils.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Last sign-up step: the user picks a language, then the account is registered with every field
 * the earlier steps passed on (a Google sign-up through google_login_register.php, any other with
 * its photo through guest_register.php) and the app opens.
 */
public class ChooseLanguageActivity extends BaseCallActivity {

    /**
     * The picked language; ChooseLanguageAdapter writes it on every pick.
     */
    public static String language = "";

    ActivityChooseLanguageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        List<String> languages = Constants.LANGUAGELIST;
        // The adapter starts with the first row checked.
        language = languages.isEmpty() ? "" : languages.get(0);
        binding.languageRecycle.setLayoutManager(new LinearLayoutManager(this));
        binding.languageRecycle.setAdapter(new ChooseLanguageAdapter(this, languages, new HashMap<>()));
        binding.nextBtn.setOnClickListener(v -> register());
    }

    /**
     * One item named after the picked language, rebuilt on every pick; it registers as Next does.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.nextBtn, Menu.NONE, language).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nextBtn) {
            register();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void register() {
        showProgress(getString(R.string.please_wait));
        String androidId = Utils.getAndroidID(this);
        String token = prefsHelper.getPref(PrefsHelper.DEVICE_TOKEN, "");
        String referral = prefsHelper.getPref(PrefsHelper.REFERRER_CODE, "");
        API api = RetrofitClient.getLoginApiClient().create(API.class);
        Call<LoginModel> call;
        if (NewLoginActivity.GOOGLE.equals(extra("type"))) {
            // The sign-up type is sent as the origin of the account.
            call = api.getnewgoogleloginregister(androidId, extra("name"), token, extra("gender"), extra("email"),
                    extra("gmailid"), language, extra("bio"), extra("category"), extra("mobile"), extra("country"),
                    extra("location"), extra("age"), extra("type"), extra("gmailimage"), referral, getCurrentVersionName());
        } else {
            // No photo was picked when "image" is null; the part is then left out.
            File image = (File) getIntent().getSerializableExtra("image");
            MultipartBody.Part photo = image == null ? null : MultipartBody.Part.createFormData("profile_image",
                    image.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), image));
            call = api.getnewguestregister(part(androidId), part(extra("name")), part(token), part(extra("gender")),
                    part(language), part(extra("bio")), part(extra("category")), part(extra("mobile")),
                    part(extra("country")), part(extra("location")), part(extra("age")), part(referral),
                    part(getCurrentVersionName()), photo);
        }
        call.enqueue(new NewLoginActivity.LoginCallback(this) {
            @Override
            void onLogin(LoginModel loginModel) {
                NewLoginActivity.enterApp(ChooseLanguageActivity.this, loginModel);
            }
        });
    }

    /**
     * A sign-up extra, "" when a step did not pass it (MaleRegisterSkipActivity passes no country).
     */
    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    /**
     * A text part; null (no ANDROID_ID, say) goes as "".
     */
    private static RequestBody part(String value) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), value == null ? "" : value);
    }
}
