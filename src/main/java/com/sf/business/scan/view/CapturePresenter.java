/*
 * Runs the camera side of a scan screen and reports to a CaptureView. onResume and onPause, which
 * the activity calls only once permissions are granted, open and close the camera through
 * CameraManager as the surface comes and goes, create or quit the CaptureActivityHandler, and take
 * or drop the beep player and a timed wake lock. The isOpenOcrDecode flag, persisted with SpUtil,
 * gates all camera work, and toggling it animates the content height while pausing or resuming the
 * camera. The meanwhile-decode flag picks which message the handler gets and which prompt text is
 * shown, and takePicture saves a rotated JPEG off the main thread.
 */
package com.sf.business.scan.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import androidx.annotation.CallSuper;
import android.util.Log;
import android.view.SurfaceHolder;

import com.sf.business.scan.camera.CameraManager;
import com.sf.business.scan.decoding.CaptureActivityHandler;
import com.sf.business.scan.decoding.DecodeResult;
import com.sf.business.scan.decoding.InactivityTimer;
import com.sf.business.utils.BitmapUtils;
import com.sf.business.utils.DateUtils;
import app.common.FileUtils;
import com.sf.frame.base.BaseModel;
import com.sf.frame.base.BasePresenter;
import com.sf.frame.base.BaseResult;
import com.sf.frame.utils.SpUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public abstract class CapturePresenter<V extends CaptureView, M extends BaseModel> extends BasePresenter<V, M> implements MediaPlayer.OnCompletionListener, SurfaceHolder.Callback, CaptureCallback, Camera.PictureCallback {

    /**
     * Stays null if creating it threw; every use checks for null first.
     */
    PowerManager.WakeLock wakeLock = null;
    /**
     * surface是否已创建
     */
    private boolean hasSurface;
    /**
     * 对应的 activity
     */
    private Activity context;
    /**
     * 界面View
     */
    private CaptureView mView;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;
    /**
     * Notified on each decode result and shut down in onDestroy.
     */
    private InactivityTimer inactivityTimer;
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;
    /**
     * Created in initCamera and quit and nulled in release; message senders skip their work while
     * it is null.
     */
    private CaptureActivityHandler handler;
    /**
     * Makes the delayed layout setup in onResume run only on the first resume of this presenter.
     */
    private boolean isInit;
    private boolean isAutoPicture;

    @SuppressLint("InvalidWakeLockTag")
    public CapturePresenter(Activity context, CaptureView view, float dis) {
        this.context = context;
        this.mView = view;
        // CameraManager is set up with the application context and dis before anything asks for
        // CameraManager.get().
        CameraManager.init(context.getApplicationContext(), dis);
        inactivityTimer = new InactivityTimer(context);
        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Defaults to true when nothing has been saved yet.
        isOpenOcrDecode = SpUtil.getBoolean(context.getApplicationContext(), "isOpenOcrDecode", true);
    }

    /**
     * 恢复
     */
    void onResume() {
        // While no surface exists, this presenter registers as surface callback, so surfaceCreated
        // opens the camera later.
        if (!hasSurface) {
            mView.getHolder().addCallback(CapturePresenter.this);
            mView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        if (isOpenOcrDecode) {
            if (hasSurface) {// 防止二次进入activity不调用surfaceCreated方法
                initCamera(mView.getHolder());
            }
        }
        playBeep = true;
        AudioManager audioService = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Beep is only allowed in normal ringer mode, re-checked on every resume.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // Must follow the playBeep decision, since initBeepSound builds no player when beeping is
        // off.
        initBeepSound();
        vibrate = true;

        if (wakeLock != null) {
            try {
                // Acquired with a 15 * 60 * 1000 = 900000 ms timeout. onPause releases it; the
                // field is kept so later resumes take the lock again.
                wakeLock.acquire(15 * 60 * 1000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!isInit) {
            // Posted 50 ms later rather than run at once; with OCR off it fetches and caches the
            // initial content height first, then stretches the content to the maximum height.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isOpenOcrDecode) {
                        getInitialContentViewHeight();
                        getView().setContentViewHeight(getContentMaxHeight());
                        getView().updateSwitchOcrStatus(false);
                    }
                }
            }, 50L);
            isInit = true;
        }
    }

    /**
     * 暂停
     */
    void onPause() {
        // When OCR is off no camera is opened here, so only the wake lock and beep player are
        // released.
        if (isOpenOcrDecode)
            release();
        if (wakeLock != null) {
            try {
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Cleared in finally so the next resume builds a fresh player even if release
                // threw.
                mediaPlayer = null;
            }
        }
    }

    protected void onStopPreview() {
        // Both preview calls are no-ops while OCR decoding is off.
        if (isOpenOcrDecode)
            CameraManager.get().stopPreview();
    }

    protected void onStartPreview() {
        if (isOpenOcrDecode) {
            CameraManager.get().startPreview();
            // Queues the decode start message, which startDecode sends 1000 ms later.
            startDecode();
        }
    }

    @Override
    public void onDestroy() {
        inactivityTimer.shutdown();
    }

    private void release() {
        if (handler != null) {
            // The handler is quit before the driver closes and then nulled, so the next initCamera
            // builds a new one.
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    public void onFlashlight() {
        try {
            CameraManager.get().switchFlashLight();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.e("info", "surfaceCreated -- 初始化摄像头");
        // Guarded so only the first surfaceCreated after a surfaceDestroyed opens the camera.
        if (!hasSurface) {
            hasSurface = true;
            if (isOpenOcrDecode)
                initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // If opening the camera throws, the method returns without a handler, so later message
            // senders do nothing.
            CameraManager.get().openDriver(surfaceHolder);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        if (handler == null) {
            // A new handler is told the current meanwhile mode at once, which covers switches made
            // while no handler existed.
            handler = new CaptureActivityHandler(this);
            onSwitchMeanwhileDecode(isOpenMeanwhileDecode);
        }
    }

    private void initBeepSound() {
        // Builds the player only when beeping is allowed and none exists; the AssetFileDescriptor
        // is closed right after its descriptor is handed over.
        if (playBeep && mediaPlayer == null) {
            context.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(this);
            AssetFileDescriptor file = mView.getSoundFile();
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // Without a player playBeepSoundAndVibrate skips the sound, but vibration still
                // happens.
                mediaPlayer = null;
            }
        }
    }

    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    public void startDecode() {
        if (handler != null) {
            // Sends message 258 after 1000 ms; nothing is sent when no handler exists.
            handler.sendEmptyMessageDelayed(258, 1000L);
        }
    }

    /**
     * 切换扫描模式
     */
    public void onSwitchMeanwhileDecode(boolean isOpenMeanwhileDecode) {
        if (handler != null) {
            int what;
            if (isOpenMeanwhileDecode) {
                // 274 is sent when meanwhile decoding is on, 275 when off; without a handler the
                // message is dropped and initCamera resends the mode later.
                what = 274;
            } else {
                what = 275;
            }
            handler.sendEmptyMessage(what);
        }
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Rewinds so the next start replays the beep from its beginning.
        player.seekTo(0);
    }

    @Override
    public void onResult(DecodeResult result) {
        // Order per result: reset the inactivity timer, beep and vibrate, then pass the result to
        // the view.
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        mView.onResult(result);
    }

    @Override
    public void onRefreshViewFinder() {
        mView.onRefreshViewFinder();
    }

    @Override
    public void onFinishResult(int result, Intent intent) {
        mView.onFinishResult(result, intent);
    }

    @Override
    public void onResultUrl(String url) {
        mView.onResultUrl(url);
    }

    @Override
    public void onInit(int type) {
        // Any init failure type is shown to the user as an error message containing that number.
        mView.onError("初始化错误：" + type);
    }

    /**
     * 切换识别模式
     */
    @CallSuper
    @Override
    public void onDialogConfirm(String dialogTag, Object data) {
        // Matches the tag that onSwitchMeanwhileDecode() passes to showPromptDialog, so confirming
        // that prompt turns meanwhile decoding on and the SF decode display off.
        if ("切换识别模式".equals(dialogTag)) {
            isOpenMeanwhileDecode = true;
            getView().updateMeanwhileDecode(isOpenMeanwhileDecode);
            onSwitchMeanwhileDecode(true);
            getView().updateSfDecode(false);
            updateScanText();
        }
    }

    /**
     * 关闭同时识别，并更新顺丰识别状态
     *
     * @param isOpenMeanwhileDecode 为 true 时关闭顺丰识别显示
     */
    protected void onSwitchSfDecode(boolean isOpenMeanwhileDecode) {
        // The parameter shadows the field: the field is always set false, and the parameter only
        // feeds updateSfDecode(!isOpenMeanwhileDecode); initDecodeModel(1) passes true, so
        // updateSfDecode(false) is called.
        this.isOpenMeanwhileDecode = false;
        updateScanText();
        onSwitchMeanwhileDecode(this.isOpenMeanwhileDecode);
        getView().updateMeanwhileDecode(this.isOpenMeanwhileDecode);
        getView().updateSfDecode(!isOpenMeanwhileDecode);
    }

    /**
     * 初始化扫描状态
     *
     * @param type
     */
    public void initDecodeModel(int type) {
        // Type 1 takes the SF decode route, type 2 only marks meanwhile decoding off on the view,
        // and any other type turns it on and updates the text; only type 1 also messages the
        // handler.
        switch (type) {
            case 1:
                onSwitchSfDecode(true);
                break;
            case 2: {
                CaptureView view1 = getView();
                isOpenMeanwhileDecode = false;
                view1.updateMeanwhileDecode(false);
                break;
            }
            default: {
                CaptureView view = getView();
                isOpenMeanwhileDecode = true;
                view.updateMeanwhileDecode(true);
                updateScanText();
                break;
            }
        }
    }

    /**
     * 切换同时识别模式
     */
    protected void onSwitchMeanwhileDecode() {
        // Turning meanwhile decoding off is immediate, while turning it on waits for the user to
        // confirm the prompt handled in onDialogConfirm.
        if (isOpenMeanwhileDecode) {
            isOpenMeanwhileDecode = false;
            getView().updateMeanwhileDecode(isOpenMeanwhileDecode);
            updateScanText();
            onSwitchMeanwhileDecode(isOpenMeanwhileDecode);
        } else {
            getView().showPromptDialog("提示", "是否开启同时识别运单号和手机号？", "开启", "切换识别模式", null);
        }
    }

    protected void updateScanText() {
        // The text depends on both flags; only meanwhile on with a waybill present, or meanwhile
        // off with one present, differ from the plain phone-number prompt.
        if (isOpenMeanwhileDecode) {
            if (isExistWaybill()) {
                getView().updateScanText("请将扫描线对准手机号，同时将运单号放入识别范围");
            } else {
                getView().updateScanText("请将扫描线对准手机号");
            }
        } else {
            if (isExistWaybill()) {
                getView().updateScanText("将扫描线对准运单号");
            } else {
                getView().updateScanText("请将扫描线对准手机号");
            }
        }
    }

    /**
     * Zero means not computed yet; see getContentMaxHeight.
     */
    private int maxContentViewHeight;

    private int initialContentViewHeight;
    private boolean isOpenOcrDecode;
    private boolean isOpenMeanwhileDecode;
    /**
     * Holds the height animation; while it runs, a second switch is refused.
     */
    private Disposable disposable;

    protected void onSwitchOpenOrcDecode() {
        if (disposable != null && !disposable.isDisposed()) {
            getView().showToastMessage("状态切换中，请勿重复操作");
            return;
        }
        // Auto photo is switched off on every OCR toggle.
        onSwitchAutoPhoto(false);
        if (isOpenOcrDecode) {
            // Turning OCR off animates from the initial to the maximum height; onPause runs while
            // the flag is still true so release closes the camera, and only then is the flag
            // cleared.
            startContentViewHeight(getInitialContentViewHeight(), getContentMaxHeight());
            onPause();
            getView().updateSwitchOcrStatus(isOpenOcrDecode = false);
        } else {
            // The flag is set true on the main thread before any animation tick is delivered
            // there, so the final tick sees it and resumes the camera.
            startContentViewHeight(getContentMaxHeight(), getInitialContentViewHeight());
            getView().updateSwitchOcrStatus(isOpenOcrDecode = true);
        }
        // Saved so the next presenter's constructor starts in the same mode.
        SpUtil.put(getView().getViewContext(), "isOpenOcrDecode", isOpenOcrDecode);
    }

    /**
     * 平滑切换
     */
    private void startContentViewHeight(final int startValue, final int endValue) {
        // intervalRange emits 1 to 21, the first at once and then every 15 ms; from 400 to 1000,
        // scale is 600 / 20 = 30, so tick 1 sets 430 and tick 20 sets exactly 1000.
        final float scale = (endValue - startValue) * 1.0f / 20;
        disposable = Observable.intervalRange(1, 21, 0, 15, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long integer) throws Exception {
                        // Tick 21 sets no height; it refreshes the viewfinder and resumes the
                        // camera only if OCR is on.
                        if (integer <= 20) {
                            int height = (int) (startValue + scale * integer);
                            getView().setContentViewHeight(height);
                        } else if (integer == 21) {
                            if (isOpenOcrDecode) {
                                getView().onRefreshViewFinder();
                                onResume();
                            }
                        }
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops a running height animation so no late tick touches the view.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }

        // Cancelling a pending save also clears isTakePicture, otherwise takePicture would stay
        // blocked.
        if (saveDisposable != null && !saveDisposable.isDisposed()) {
            saveDisposable.dispose();
            saveDisposable = null;
            isTakePicture = false;
        }
    }

    /**
     * 扫描区域最大高度
     */
    protected int getContentMaxHeight() {
        // Cached after the first call; a computed value of 0 is recomputed on the next call.
        if (maxContentViewHeight == 0) {
            maxContentViewHeight = getView().getRootViewHeight() - getView().getTitleViewHeight();
        }
        return maxContentViewHeight;
    }

    /**
     * 初始化的扫描区域高度
     */
    protected int getInitialContentViewHeight() {
        if (initialContentViewHeight == 0) {
            // Cached the same way, and read from the view instead of from the root and title
            // heights.
            initialContentViewHeight = mView.initialContentViewHeight();
        }
        return initialContentViewHeight;
    }

    //拍照
    protected void takePicture() {
        // Blocks a second shot until the save finishes or fails.
        if (isTakePicture)
            return;
        isTakePicture = true;
        getView().showLoading("拍照中...");
        CameraManager.get().takePicture(this);
    }

    private Disposable saveDisposable;
    //    防止重复拍照
    private boolean isTakePicture;

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {

        // On the single scheduler the JPEG bytes are decoded, rotated by 90 degrees and saved
        // under the sign directory with a timestamp name; the path travels in msg and the bitmap
        // in data.
        saveDisposable = Observable.just(data).map(new Function<byte[], BaseResult<Bitmap>>() {
            @Override
            public BaseResult<Bitmap> apply(byte[] bytes) throws Exception {
                Bitmap bitmap = BitmapUtils.getBitmap(bytes);
                String path = FileUtils.getSignDir() + "/" + DateUtils.getNowTime("yyyy_MM_dd_HH_mm_ss") + ".jpeg";
                bitmap = BitmapUtils.setBitmapRotate(bitmap, 90.0f, bitmap.getWidth(), bitmap.getHeight());
                FileUtils.saveJpeg(path, bitmap);
                BaseResult<Bitmap> baseResult = new BaseResult<>();
                baseResult.msg = path;
                baseResult.data = bitmap;
                return baseResult;
            }
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<Bitmap>>() {
                    @Override
                    public void accept(BaseResult<Bitmap> baseResult) throws Exception {
                        isTakePicture = false;
                        // Success stops the preview before the subclass hook runs; the error path
                        // leaves the preview running so the user can try again.
                        onStopPreview();
                        getView().dismissLoading();
                        onPictureSuccess(baseResult.msg, baseResult.data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        isTakePicture = false;
                        getView().dismissLoading();
                        getView().showToastMessage("拍照失败，请重新点击拍照");
                    }
                });
    }

    protected void onSwitchAutoPhoto(boolean isAutoPicture) {
        // Returns early when nothing changes, so the view is updated only on a real switch.
        if (this.isAutoPicture == isAutoPicture) {
            return;
        }
        this.isAutoPicture = isAutoPicture;
        getView().updateAutoPhotoStatus(this.isAutoPicture);
    }

    public boolean isAutoPicture() {
        return isAutoPicture;
    }

    public boolean isOpenOcrDecode() {
        return isOpenOcrDecode;
    }

    /**
     * 拍照成功
     *
     * @param result
     */
    protected void onPictureSuccess(String result, Bitmap bitmap) {

    }

    /**
     * Decides between the waybill and phone-number prompts in updateScanText.
     */
    protected abstract boolean isExistWaybill();


}
