/*
 * Reads the page data from the intent, falling back to an empty WebLoadData. It then sets up the
 * title bar, the confirm button and a WebView with JavaScript enabled. The readToEnd flag is
 * shared by the button listener, the page-finished callback and the scroll listener. The last two
 * only ever set it to true, and each enables the button when it does.
 */
package com.sf.business.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.sf.business.module.data.WebLoadData;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.WebViewBinding;

/**
 * Shows a clause or other page given as a WebLoadData in the "intoData" extra. The bottom button
 * confirms that it was read and ends the screen with RESULT_OK; for a clause that must be read to
 * the end (isMustSlideEnd), the button works only once the page has been scrolled to its end.
 */
public class WebActivity extends FragmentActivity {
    private WebViewBinding binding;
    private WebLoadData data;
    private boolean readToEnd;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        data = (WebLoadData) getIntent().getSerializableExtra("intoData");
        if (data == null) {
            data = new WebLoadData();
        }
        binding.layoutTitle.tvTitle.setText(TextUtils.isEmpty(data.title) ? "" : data.title);
        binding.layoutTitle.ivBack.setOnClickListener(v -> finish());

        // A page without the scroll requirement counts as read at once, so the button starts
        // enabled.
        readToEnd = !data.isMustSlideEnd;
        binding.layoutBottomOne.messageText.setText("我已阅读");
        binding.layoutBottomOne.messageText.setEnabled(readToEnd);
        binding.layoutBottomOne.messageText.setOnClickListener(v -> {
            if (readToEnd) {
                setResult(RESULT_OK);
                finish();
            }
        });

        WebView webView = binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The title from the intent data wins. Otherwise the loaded page's own title is
                // shown.
                binding.layoutTitle.tvTitle.setText(TextUtils.isEmpty(data.title) ? view.getTitle() : data.title);
                // Posted so the check runs after layout, since a content height of 0 would
                // otherwise look like a page with nothing to scroll. A page that fits without
                // scrolling is marked read here, because no scroll event would come for it.
                view.post(() -> {
                    if (!readToEnd && view.getContentHeight() > 0 && !view.canScrollVertically(1)) {
                        readToEnd = true;
                        binding.layoutBottomOne.messageText.setEnabled(true);
                    }
                });
            }
        });
        webView.setOnScrollChangeListener((View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> {
            if (!readToEnd && !v.canScrollVertically(1)) {
                readToEnd = true;
                binding.layoutBottomOne.messageText.setEnabled(true);
            }
        });
        if (!TextUtils.isEmpty(data.url)) {
            webView.loadUrl(data.url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and leaves only when there is none.
        // Leaving this way sets no result.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
