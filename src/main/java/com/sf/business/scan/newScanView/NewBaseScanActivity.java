package com.sf.business.scan.newScanView;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.sf.business.utils.view.ScanAreaView;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.ScanFragmentBinding;

/**
 * Hosts a scan screen: the subclass adds its own overlay through createScanView and picks the
 * framing area through getFramingRect. The presenter drives the camera.
 */
public abstract class NewBaseScanActivity<P extends ScanPresenter<?, ?>> extends BaseMvpActivity<P> implements ScanView {


    private ScanFragmentBinding binding;
    private final String[] permissions = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA", "android.permission.VIBRATE",
    };

    private void initListeners() {
        View scanView = createScanView();
        if (scanView != null) {
            // A width and height of -1 are MATCH_PARENT, so the subclass view fills contentLayout.
            binding.contentLayout.addView(scanView, -1, -1);
        }
        binding.scanAreaView.setOnFlashlightClickListener(selected -> presenter.toggleFlashlight());
        updateFramingRect();
    }

    private void updateFramingRect() {
        //注意：等待取景视图完成布局、有尺寸后再设置取景区
        binding.scanAreaView.post(() -> {
            // Half the work is the reference height: one third of the scan area's height. For
            // example, a 1800 px tall view passes 600.
            Rect rect = getFramingRect(binding.scanAreaView.getHeight() / 3);
            binding.scanAreaView.setFrame(rect);
            presenter.setFramingRect(rect);
        });
    }

    @Override
    public void setFlashlightVisible(boolean visible) {
        setFlashlightPanelVisible(visible);
    }

    @Override
    protected void onPermissionsChecked(int permissionCode, boolean allGranted) {
        // Code 1 denied hides the camera panel, and code 0 granted resumes scanning. Any full
        // grant also recomputes the framing area.
        if (permissionCode == 1 && !allGranted) {
            setFlashlightPanelVisible(false);
        } else if (permissionCode == 0 && allGranted) {
            presenter.resumeScan();
        }
        if (allGranted) {
            updateFramingRect();
        }
    }

    /**
     * 设置控制面板显示
     * @param visible 是否显示
     */
    public final void setFlashlightPanelVisible(boolean visible) {
        if (visible) {
            binding.scanView.setVisibility(View.VISIBLE);
            binding.rootLayout.setBackgroundResource(R.color.transparent);
        } else {
            binding.scanView.setVisibility(View.GONE);
            binding.rootLayout.setBackgroundResource(R.color.auto_item_background);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The binding must exist before the presenter takes the surface holder and before
        // initListeners reads the binding's views.
        this.binding = (ScanFragmentBinding) DataBindingUtil.setContentView(this, R.layout.activity_new_base_scan);
        // The presenter gets the launching Intent so it can read the camera-mode extra.
        presenter.initScanner(this, binding.surfaceView.getHolder(),getIntent());
        setRequiredPermissions(permissions);
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.scanAreaView.recycleBitmaps();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Scanning is paused and resumed only once permissions are granted, so the camera is never
        // driven without access.
        if (isPermissionsGranted()) {
            presenter.pauseScan();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPermissionsGranted()) {
            presenter.resumeScan();
        }
    }

    protected ScanAreaView getScanAreaView() {
        return binding.scanAreaView;
    }

}
