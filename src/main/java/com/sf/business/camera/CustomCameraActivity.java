/*
 * Capture screen that hosts a SurfaceView and leaves all camera work to CameraPresenterImpl.
 * Buttons call the presenter, and onResume/onPause forward to resume/pause. The presenter calls
 * back to show shutter state and to finish with the saved path. initView runs in onCreate after
 * the layout is bound, so handleIntent can read the SurfaceHolder before the first resume.
 */
package com.sf.business.camera;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import androidx.databinding.DataBindingUtil;

import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.CameraBindingBase;

/**
 * 自定义拍照页面
 */
public class CustomCameraActivity extends BaseMvpActivity<CameraPresenter> implements CameraView {

    private CameraBindingBase binding;

    /**
     * The flash icon's selected state is flipped locally on each tap; it is never read back from
     * the driver.
     */
    private void initView() {
        binding.backImage.setOnClickListener(v -> finish());
        binding.flashlightImage.setOnClickListener(v -> {
            binding.flashlightImage.setSelected(!binding.flashlightImage.isSelected());
            presenter.toggleFlash();
        });
        binding.takePictureImage.setOnClickListener(v -> presenter.takePhoto());

        // Must come after the listeners and the binding, because the presenter reads the surface
        // holder from this activity here.
        presenter.handleIntent(getIntent());
    }

    @Override
    public void setCapturing(boolean capturing) {
        binding.takePictureImage.setSelected(capturing);
    }

    /**
     * Puts the path under imgPath with RESULT_OK only when the path is non-empty; otherwise the
     * screen just closes without setting a result.
     */
    @Override
    public void finishWithResult(String imagePath) {
        if (!TextUtils.isEmpty(imagePath)) {
            Intent i = new Intent();
            i.putExtra("imgPath", imagePath);
            setResult(RESULT_OK, i);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_camera);
        initView();
    }

    @Override
    protected CameraPresenter createPresenter() {
        return new CameraPresenterImpl();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    /**
     * Read by the presenter in handleIntent, so the binding must already exist at that point.
     */
    @Override
    public SurfaceHolder getSurfaceHolder() {
        return binding.surfaceView.getHolder();
    }
}
