package com.evtaza.connectworld.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.databinding.ActivityNewsFeedBinding;

/**
 * Shows one admin blog post: the page of the "url" extra under a bar with the "title" extra and
 * the address, with share and close buttons.
 */
public class NewsFeedActivity extends AppCompatActivity {
    ActivityNewsFeedBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewsFeedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        binding.postUserName.setText(title);
        binding.postUrl.setText(url);

        WebViewActivity.setUpWebView(binding.webview, new WebViewActivity.PageClient(binding.progressBar));
        binding.webview.loadUrl(url);

        binding.postCloseBtn.setOnClickListener(v -> finish());
        // The same share as the post's own share button on the dashboard.
        binding.postShareBtn.setOnClickListener(v -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            shareIntent.putExtra(Intent.EXTRA_TEXT, url);
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.webview.destroy();
    }
}
