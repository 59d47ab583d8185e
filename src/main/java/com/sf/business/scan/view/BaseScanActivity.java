package com.sf.business.scan.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.ScanBaseBinding;

import app.feedback.VoicePlayer;
import app.scan.model.RecognizeResult;
import app.common.ViewUtils;
import app.network.ActivityStack;
import app.common2.PrefsUtils;

/**
 * Scan screen with a control bar. Clicks are routed to the presenter, the subclass supplies the
 * title, and the subclass may block the back button.
 */
public abstract class BaseScanActivity<P extends ScanPresenter<?, ?>> extends BaseMvpActivity<P> implements ScanView, View.OnClickListener {
    private ScanBaseBinding binding;
    private final String[] permissions = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA", "android.permission.VIBRATE",
    };

    private void setCameraLayoutVisibility(int visibility) {
        binding.cameraLayout.setVisibility(visibility);
    }

    @Override
    public void showResult(RecognizeResult result) {
        showMessage(result.toString());
    }

    public void setBarcodeSwitchVisible(boolean visible) {
        binding.ivSwitchBarcode.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setAutoPhotoVisible(boolean visible) {
        binding.ivSwitchMeanwhileDecode.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public int getScreenHeight() {
        return binding.previewLayout.getHeight();
    }

    @Override
    public boolean isFlashSupported() {
        // Reports the barcode switch's selected state, which setTipVisible sets. It does not query
        // the hardware.
        return binding.ivSwitchBarcode.isSelected();
    }

    @Override
    public void setScanEnabled(boolean visible) {
        if (visible) {
            binding.tvCloseOcr.setText("红外扫描");
            binding.ocrLayout.setVisibility(View.VISIBLE);
        } else {
            binding.tvCloseOcr.setText("图片识别");
            binding.ocrLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideScanLine() {
        presenter.scheduleFocus();
    }

    @Override
    public void showSimultaneousMode(boolean enable) {
        binding.ivSwitchMeanwhileDecode.setSelected(enable);
    }

    @Override
    public void setScanHeight(int height) {
        ViewGroup.LayoutParams layoutParams = binding.contentContainer.getLayoutParams();
        // 0 means wrap content; any other value is a height in pixels.
        if (height == 0) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.height = height;
        }
        binding.contentContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void setAutoPhotoState(boolean on) {
        binding.tvAutoPhoto.setSelected(on);
        // The selected state, label and icon always change together.
        if (on) {
            binding.tvAutoPhoto.setText("自动拍照");
            ViewUtils.setCompoundDrawables(this, binding.tvAutoPhoto, R.drawable.svg_blue_photo, 0, 0, 0);
        } else {
            binding.tvAutoPhoto.setText("手动拍照");
            ViewUtils.setCompoundDrawables(this, binding.tvAutoPhoto, R.drawable.svg_ban_photo, 0, 0, 0);
        }
    }

    protected void initView() {
        // The save-picture checkbox is restored from preferences and defaults to false when unset.
        binding.cbSavePic.setChecked(PrefsUtils.getBoolean(ActivityStack.getInstance().getAppContext(), "transfer_connection_isSavePic", false));
        binding.ivSoundSwitch.setSelected(VoicePlayer.getInstance().isEnabled());

        binding.ivBack.setOnClickListener(this);
        binding.ivFlashlight.setOnClickListener(this);
        binding.ivSwitchMeanwhileDecode.setOnClickListener(this);
        binding.tvCloseOcr.setOnClickListener(this);
        binding.tvAutoPhoto.setOnClickListener(this);
        binding.tvTitle.setText(getPromptTitle());
        binding.ivSwitchBarcode.setOnClickListener(this);
        binding.ivInput.setOnClickListener(this);
        binding.ivSoundSwitch.setOnClickListener(this);
        // Every change of the checkbox goes to presenter.setSavePicture.
        binding.cbSavePic.setCheckedChangeListener(isChecked -> presenter.setSavePicture(isChecked));
    }

    @Override
    protected void onPermissionsChecked(int permissionCode, boolean allGranted) {
        if (permissionCode == 1 && !allGranted) {
            // 8 is View.GONE and 0 is View.VISIBLE. Denial under code 1 hides the camera layout. A
            // grant under code 0 shows it and starts the scan loop.
            setCameraLayoutVisibility(8);
        } else if (permissionCode == 0 && allGranted) {
            setCameraLayoutVisibility(0);
            presenter.startScanLoop();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            // Subclasses can veto leaving by overriding isBackAllowed.
            if (isBackAllowed()) {
                this.finish();
            }
            return;
        }
        if (id == R.id.ivFlashlight) {
            // The button's state is flipped locally before the presenter call.
            binding.ivFlashlight.setSelected(!binding.ivFlashlight.isSelected());
            presenter.requestAutoFocus();
            return;
        }
        if (id == R.id.ivSwitchMeanwhileDecode) {
            presenter.switchRecognitionMode();
            return;
        }
        if (id == R.id.tvCloseOcr) {
            presenter.showSwitchScanModeDialog();
            return;
        }
        if (id == R.id.tvAutoPhoto) {
            // Passes the opposite of the current selection. The label changes only when
            // setAutoPhotoState is called.
            presenter.setAutoPhoto(!binding.tvAutoPhoto.isSelected());
            return;
        }
        if (id == R.id.ivSwitchBarcode) {
            presenter.setTipVisible(!binding.ivSwitchBarcode.isSelected());
        } else if (id == R.id.ivInput) {
            presenter.onCameraReady();
        } else if (id == R.id.ivSoundSwitch) {
            // Toggled locally first, then the new state is passed on.
            binding.ivSoundSwitch.setSelected(!binding.ivSoundSwitch.isSelected());
            presenter.setPhoneBroadcast(binding.ivSoundSwitch.isSelected());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(R.color.auto_translucent, false);
        // The binding must exist before the presenter takes the surface holder and before initView
        // wires the controls.
        this.binding = (ScanBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_base_scan);
        presenter.initCamera(this, binding.surfaceView.getHolder());
        setRequiredPermissions(permissions);
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isPermissionsGranted()) {
            presenter.stopScan();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPermissionsGranted()) {
            presenter.startScanLoop();
        }
        // The framing rect is reapplied on every resume, even without permissions.
        binding.viewfinderView.setFramingRect(presenter.getScanRect());
    }

    protected View inflateScanContent(int layoutId, int height) {
        View ext = LayoutInflater.from(this).inflate(layoutId, null, false);
        // 0 means match parent. The width -1 is MATCH_PARENT.
        if (height == 0) {
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // Earlier content is removed, so the container holds one view at most.
        binding.contentContainer.removeAllViews();
        binding.contentContainer.addView(ext, -1, height);
        return ext;
    }

    protected void setScanPanelVisible(boolean visible) {
        binding.ivInput.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    protected void updateControlVisibility(boolean showPanel, boolean showTab, boolean showAuto, boolean showTorch, boolean showTitle) {
        // ocrLayout depends only on presenter.legacyMode. showPanel drives the flashlight,
        // showTorch drives tvAutoPhoto, and showTitle drives the save checkbox.
        binding.ocrLayout.setVisibility(!presenter.legacyMode ? android.view.View.VISIBLE : android.view.View.GONE);
        binding.ivFlashlight.setVisibility(showPanel ? android.view.View.VISIBLE : android.view.View.GONE);
        setAutoPhotoVisible(showAuto);
        binding.tvAutoPhoto.setVisibility(showTorch ? android.view.View.VISIBLE : android.view.View.GONE);
        binding.cbSavePic.setVisibility(showTitle ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void showMessage2(String message) {
        // In legacy mode the prompt text is never shown.
        if (!presenter.legacyMode) {
            binding.viewfinderView.setScanText(message);
        }
    }

    @Override
    public void setDecodeMode(boolean showAuto) {
        binding.tvCloseOcr.setVisibility(showAuto ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    protected void setSoundSwitchVisible(boolean visible) {
        binding.ivSoundSwitch.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void hideLoading() {
        presenter.cancelFocus();
    }

    @Override
    public void setScanDelay(long timeout) {
        presenter.sendFocusDelayed(timeout);
    }

    @Override
    public int getScanTop() {
        return binding.contentContainer.getHeight();
    }

    public TextView getTitleView() {
        return binding.tvTitle;
    }

    protected abstract String getPromptTitle();

    protected boolean isBackAllowed() {
        return true;
    }

    @Override
    public int getTitleHeight() {
        return binding.topBar.getBottom();
    }

    @Override
    public void setTipVisible(boolean isSelected) {
        binding.ivSwitchBarcode.setSelected(isSelected);
    }
}
