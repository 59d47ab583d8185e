/*
 * Hosts a full-screen portrait scan screen whose camera work lives in the presenter P. Subclasses
 * supply the layout, view ids and beep sound through the abstract getters, and onCreate binds
 * those views and routes flashlight taps to the presenter. Each onStart checks the required
 * permissions; while any is missing the scan layout is hidden, and the presenter's onResume and
 * onPause are forwarded only once isAuthorized is set. isActivityResumed lets a grant that arrives
 * after the activity resumed still start the presenter. The CaptureView methods turn presenter
 * callbacks into toasts, a browser intent, a finished result or a viewfinder refresh.
 */
package com.sf.business.scan.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.sf.business.scan.decoding.DecodeResult;
import com.sf.frame.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 常规扫码控制层
 */

public abstract class CaptureActivity<P extends CapturePresenter> extends BaseMvpActivity<P> implements CaptureView {

    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    private View scanView;
    /**
     * Checked on every onStart, and whichever are missing are requested together under request
     * code 1.
     */
    private final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.CAMERA,
            Manifest.permission.VIBRATE,
    };
    /**
     * Set when nothing is missing or every requested permission came back granted; this class
     * never clears it, so once set it stays set.
     */
    private boolean isAuthorized;
    /**
     * Mirrors onResume and onPause so a permission result knows whether the presenter must be
     * resumed right away.
     */
    private boolean isActivityResumed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, otherwise Android throws, so this
        // order must be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(getLayoutId());
        // The three ids come from the subclass and must exist in its layout; the casts fail if
        // they point at other view types.
        scanView = findViewById(getScanViewId());
        viewfinderView = (ViewfinderView) findViewById(getViewfinderViewId());
        surfaceView = (SurfaceView) findViewById(getSurfaceViewId());
//        闪光灯监听
        viewfinderView.setOnFlashlightClickListener(new ViewfinderView.OnFlashlightClickListener() {
            @Override
            public void onFlashlight() {
                mPresenter.onFlashlight();
            }
        });
        // Called after every view is bound, so a subclass can use them in initView.
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, so permissions revoked in
        // the meantime are asked for again.
        requestPermission();
    }

    private void requestPermission() {
        List<String> noPermission = new ArrayList<>();
        boolean canRequest = false;
        // Collects only the permissions not yet granted; canRequest is true exactly when that list
        // is non-empty.
        for (String permis : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permis) != PackageManager.PERMISSION_GRANTED) {
                noPermission.add(permis);
                canRequest = true;
            }
        }
        if (canRequest) {
            ActivityCompat.requestPermissions(this, noPermission.toArray(new String[noPermission.size()]), 1);
            // The scan layout stays hidden until onRequestPermissionsResult sees every entry
            // granted.
            scanView.setVisibility(View.GONE);
        } else {
            isAuthorized = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as for an interrupted request, counts as not granted.
        boolean isAllGranted = grantResults.length > 0;
        boolean canAskAgain = false;
        for (int i = 0; i < grantResults.length; i++) {
            // A denied entry that may still be asked for triggers one new request for whatever is still missing.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    canAskAgain = true;
                }
                isAllGranted = false;
            }
        }
        // requestPermission rebuilds the list, so only permissions still missing are asked for
        // again.
        if (canAskAgain) {
            requestPermission();
        }
        if (isAllGranted) {
            isAuthorized = true;
            // The presenter is resumed here only if the activity's onResume has already run
            // while unauthorized.
            if (isActivityResumed)
                mPresenter.onResume();
            scanView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityResumed = true;
        // Until authorized the presenter never opens the camera; onRequestPermissionsResult
        // resumes it later.
        if (isAuthorized)
            mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityResumed = false;
        // Paired with onResume: the presenter is paused only if it could have been resumed.
        if (isAuthorized)
            mPresenter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwarded whatever the permission state, so the presenter's inactivity timer is always
        // shut down.
        mPresenter.onDestroy();
    }

    @Override
    public void onResult(DecodeResult result) {
        // Default handling just toasts the result text; subclasses can override it.
        Toast.makeText(CaptureActivity.this,result.toString(),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinishResult(int resultCode, Intent returnIntent) {
        // Hands the result back to the caller and closes the scan screen.
        setResult(resultCode, returnIntent);
        finish();
    }

    @Override
    public void onResultUrl(String url) {
        // Opens the scanned URL with whatever app handles ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        startActivity(intent);
    }

    @Override
    public SurfaceHolder getHolder() {
        // The presenter registers itself as callback on this holder to learn when the surface
        // exists.
        return surfaceView.getHolder();
    }

    @Override
    public void onRefreshViewFinder() {
        viewfinderView.onRefresh();
    }

    @Override
    public AssetFileDescriptor getSoundFile() {
        // The presenter closes this descriptor once it has handed it to its MediaPlayer.
        return getResources().openRawResourceFd(getSoundRawId());
    }

    protected void setScanText(String text) {
        // Null or empty text is shown as an empty string.
        text = TextUtils.isEmpty(text) ? "" : text;
        viewfinderView.setScanText(text);
    }


    @Override
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 初始化控件
     */
    protected abstract void initView();

    protected abstract int getLayoutId();

    /**
     * 扫描框同级，返回 surface的 id
     *
     * @return id
     */
    protected abstract int getSurfaceViewId();

    /**
     * 扫描框
     *
     * @return id
     */
    protected abstract int getViewfinderViewId();

    /**
     * 扫描框布局
     *
     * @return id
     */
    protected abstract int getScanViewId();

    /**
     * 声音
     *
     * @return id
     */
    protected abstract int getSoundRawId();
}
