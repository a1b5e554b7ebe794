package com.evtaza.connectworld.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evtaza.connectworld.databinding.ActivityPrivacyBinding;

/**
 * Shows the privacy policy or the terms, the page named by the "URL" extra; a pull reloads it.
 */
public class PrivacyActivity extends AppCompatActivity {
    ActivityPrivacyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        WebViewActivity.setUpWebView(binding.webView, new WebViewActivity.PageClient(binding.webProgressBar));
        binding.webView.loadUrl(getIntent().getStringExtra("URL"));
        // The bar shows the reload's progress, so the refresh circle is taken down at once.
        binding.webSwipeRefresh.setOnRefreshListener(() -> {
            binding.webView.reload();
            binding.webSwipeRefresh.setRefreshing(false);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.webView.destroy();
    }
}
