package com.sf.business.scan.scanBarcode;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.json.JSONObject;

import com.sf.business.scan.newScanView.BaseScanPresenter;
import com.sf.business.scan.newScanView.NewBaseScanActivity;
import com.sf.business.scan.newScanView.ScanPresenter;
import com.sf.business.scan.newScanView.ScanView;
import com.sf.frame.base.BaseTaskExecutor;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.TabBarOnlyBinding;
import com.sf.uniapp.GoToUniPageUtils;

import app.feedback.SoundPlayer;
import app.ui.ScreenUtils;
import app.scan.model.RecognizeResult;
import app.common.StringUtils;
import app.common.ViewUtils;

/**
 * Scans one barcode, reports it either as a uni event or as a result Intent, then closes.
 */
public class ScanBarcodeActivity extends NewBaseScanActivity<ScanPresenter<ScanView, BaseTaskExecutor>> {
    private String intoType;
    private boolean uniResultMode;
    private TabBarOnlyBinding binding;

    @Override
    protected ScanPresenter<ScanView, BaseTaskExecutor> createPresenter() {
        return new BaseScanPresenter<ScanView, BaseTaskExecutor>() {

            @Override
            protected boolean isImageScanMode() {
                // Not image mode, so isScanEnabled is always true and the ScanCamera path is
                // always attempted.
                return false;
            }

            @Override
            protected void handleResult(RecognizeResult result) {
                // Stops further recognition and the timeout first, so only one result is reported
                // before closing.
                restartScan();
                SoundPlayer.getInstance().play("扫描成功");
                if (uniResultMode) {
                    // 转义并加引号（含控制字符，如 GS1 码的分隔符），保证拼出的 JSON 合法
                    String s = JSONObject.quote(result.text);
                    GoToUniPageUtils.sendUniMPEvent("ScanResult", String.format("{\"intoType\":\"%s\",\"barcode\":%s}", intoType, s));
                } else {
                    Intent intent = new Intent();
                    // The barcode is returned under "intoData", the same key the caller uses for
                    // the title.
                    intent.putExtra("intoData", result.text);
                    getView().setResultIntent(intent);
                }
                getView().closeActivity();
            }

            @Override
            protected BaseTaskExecutor createModel() {
                return new BaseTaskExecutor();
            }
        };
    }

    @Override
    public Rect getFramingRect(int minHeight) {
        // The padding comes from auto_default_padding, and 3f is passed as the ratio argument.
        return ScreenUtils.getScreenRect(ScanBarcodeActivity.this, minHeight, ViewUtils.getDimensionPixelSize2(R.dimen.auto_default_padding), 3f);
    }

    @Override
    public View createScanView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_scan_barcode, null, false);
        // This runs inside super.onCreate through initListeners, so the binding is ready when
        // initView reads it.
        binding = DataBindingUtil.bind(contentView);
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(R.color.auto_translucent, false);
        initView();
    }

    private void initView() {
        String intoId = getIntent().getStringExtra("intoData");
        if (TextUtils.isEmpty(intoId)) {
            // A missing or empty extra falls back to the default title.
            intoId = "扫描";
        }
        binding.tabBarView.setTitle(intoId);
        String bottomText = getIntent().getStringExtra("intoData2");
        intoType = getIntent().getStringExtra("intoType");
        uniResultMode = getIntent().getBooleanExtra("isUniResult", false);
        binding.tabBarView.setLeftClickListener(v -> finish());
        getScanAreaView().setScanText(StringUtils.nullToEmpty(bottomText));
        presenter.setSimultaneousMode(false);
        presenter.setContinuousDecode(true); // 设置连扫模式
    }
}
