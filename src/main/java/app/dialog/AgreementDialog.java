/*
 * Centered agreement dialog showing a web page, whose agree button calls onAgreed and then
 * dismisses. startCountdown locks the button for a few seconds and updates its label on each tick.
 * The timer disposable is shared between startCountdown and the dismiss listener, which disposes
 * it so ticks stop touching the views after the dialog closes.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.AgreementBaseBinding;

import app.common.RxTimer;
import app.common.dialog.ActionDialog;
import app.common.dialog.BaseDialog;
import app.common2.RxUtils;

import io.reactivex.disposables.Disposable;

/**
 * @Description 协议弹框
 */
public abstract class AgreementDialog extends BaseDialog {

    /**
     * Handle of the running countdown; each startCountdown call replaces it.
     */
    private Disposable timer;
    private int countdown;

    private AgreementBaseBinding binding;

    public AgreementDialog(Context context) {
        super(context, R.style.dialog_style);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_agreement, null, false);
        ActionDialog.showWithLayout(this, binding.getRoot(), 0.9f, 0, Gravity.CENTER);
        setupWebView();
    }

    /**
     * 设置WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        binding.webView.setWebChromeClient(new WebChromeClient());

        // Returning true after loading the URL in the same view keeps navigations inside this
        // WebView rather than handing them to another app.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        binding.webView.loadUrl("https://www.service.example/recharge");

        binding.btnAgree.setOnClickListener(v -> {
            onAgreed();
            dismiss();
        });

        // Registered once here, so each dismissal stops whatever countdown is current.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                RxUtils.dispose(timer);
            }
        });
    }

    protected abstract void onAgreed();

    /**
     * Starts from 5: the label reads 同意5S with the button disabled, and each tick lowers countdown
     * by one, so the first tick shows 同意4S. When countdown reaches 0 the label becomes 同意 and the
     * button is enabled.
     */
    public void startCountdown() {
        binding.btnAgree.setText("同意" + 5 + "S");
        binding.btnAgree.setEnabled(false);

        this.countdown = 5;

        this.timer = RxTimer.intervalRange(0, 5L, 1000L, index -> {
            countdown--;
            if (countdown > 0) {
                binding.btnAgree.setText(String.format("同意%sS", countdown));
                binding.btnAgree.setEnabled(false);
            } else {
                binding.btnAgree.setText("同意");
                binding.btnAgree.setEnabled(true);
            }
        });
    }
}
