/*
 * Shows a single web page in a WebView, taking the URL and an optional title from the launching
 * intent. setUpWebView installs a progress-bar chrome client and a PageClient subclass before the
 * first load, so progress and errors from that load are seen. A main-frame load error swaps the
 * WebView for the empty layout. The refresh button then either reloads the same URL or, without a
 * connection, shows the empty layout again. The WebView pauses and resumes with the activity,
 * reloads on every resume and is destroyed with it.
 */
package com.evtaza.connectworld.activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.evtaza.connectworld.databinding.ActivityWebViewBinding;

public class WebViewActivity extends AppCompatActivity {
    ActivityWebViewBinding binding;
    String title = "";
    String webviewurl = "";

    Activity activity;

    /**
     * True only when an active network exists and reports itself connected; with no active network
     * the result is false.
     */
    public static Boolean isConnected(Activity context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnected());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        activity = WebViewActivity.this;

        title = getIntent().getStringExtra("title");
        webviewurl = getIntent().getStringExtra("weburl");

        // Start with the page shown and the empty layout hidden; only the error callback or the
        // refresh button swaps them.
        binding.webviewtxt.setVisibility(View.VISIBLE);
        binding.emptyLyt.setVisibility(View.GONE);


        // A null or empty title leaves whatever text the layout already has.
        if (title != null && !title.equalsIgnoreCase("")) {
            binding.title.setText(title);
        }
        setUpWebView(binding.webviewtxt, new webClient(binding.prloading));
        binding.webviewtxt.loadUrl(webviewurl);

        binding.backarrow.setOnClickListener(view -> WebViewActivity.this.onBackPressed());
        binding.refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked before loading, so when offline the page is not
                // requested and the empty layout stays visible.
                if (isConnected(activity)) {
                    binding.emptyLyt.setVisibility(View.GONE);
                    binding.webviewtxt.setVisibility(View.VISIBLE);
                    binding.webviewtxt.loadUrl(webviewurl);
                } else {
                    binding.emptyLyt.setVisibility(View.VISIBLE);
                    binding.webviewtxt.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.webviewtxt.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.webviewtxt.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webviewtxt.onResume();
        // Runs on every resume, including the first one right after onCreate has started the
        // initial load, so the current page is fetched again each time the activity comes back.
        binding.webviewtxt.reload();
    }

    /**
     * The WebView setup the app's web pages share: JavaScript and zoom on, the client's bar follows
     * the loading progress.
     */
    static void setUpWebView(WebView webView, PageClient client) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Each progress step, from 0 to 100, makes the bar visible and sets its value;
                // PageClient.onPageFinished is what hides it again.
                client.bar.setVisibility(View.VISIBLE);
                client.bar.setProgress(progress);
            }
        });
        webView.setWebViewClient(client);
        webView.setVerticalScrollBarEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    static class PageClient extends WebViewClient {
        private final ProgressBar bar;

        PageClient(ProgressBar bar) {
            this.bar = bar;
        }

        /**
         * Loading the URL here and returning true keeps every followed link inside this WebView
         * instead of handing it to another app.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            bar.setVisibility(View.GONE);
        }
    }

    /**
     * An inner, non-static class, so it can reach the activity's binding to switch the page and
     * the empty layout.
     */
    public class webClient extends PageClient {
        webClient(ProgressBar bar) {
            super(bar);
        }

        /**
         * Each main-frame error reported here hides the page and shows the empty layout; only the refresh
         * button brings the page back.
         */
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Errors for sub-resources such as images or scripts are passed over, so a partly
            // broken page stays visible.
            if (request.isForMainFrame()) {
                binding.webviewtxt.setVisibility(View.GONE);
                binding.emptyLyt.setVisibility(View.VISIBLE);
            }

        }
    }


}
