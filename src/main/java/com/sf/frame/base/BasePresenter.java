/*
 * Sits between a view and a task model. attachView stores the view and creates a fresh model,
 * detachView drops the view, and destroy stops the model and disposes the event subscription.
 * After detach, getView stops the model's tasks and throws. The class also drives photo capture
 * and gallery picking: it keeps the camera file path between launching the camera and its result,
 * then hands the chosen paths to subclass hooks.
 */
package com.sf.frame.base;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sf.mylibrary.R;

import app.common.DateUtils;
import app.common.FileUtils;
import app.core.common.util.GlideEngine;
import app.common.ImageUtils2;
import app.dialog.SelectOption;
import app.common2.KeyValue;
import app.common2.RxBus;
import app.common2.RxUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BasePresenter<V extends BaseView, M extends BaseTaskExecutor> {
    private V view;
    private M model;
    private Disposable disposable;
    private String pendingImagePath;

    protected void attachView(V view) {
        this.view = view;
        // A new model is created on each attach.
        this.model = this.createModel();
    }

    protected void detachView() {
        this.view = null;
    }

    public M getModel() {
        return this.model;
    }

    public V getView() {
        V view = this.view;
        // After detachView, the model's tasks are stopped before throwing, so calls made after the
        // screen is gone do not keep work alive.
        if (view == null) {
            M model = this.model;
            if (model != null) {
                model.stopExecuteTask();
            }

            throw new NullViewException("getView: view is null.");
        } else {
            return view;
        }
    }

    /**
     * Returns false once the view is detached.
     */
    public boolean isViewAttached() {
        return this.view != null;
    }

    public void onStart2() {
    }

    public void onItemSelected(SelectOption option) {
        if ("拍照".equals(option.code)) {
            // The file name is the current time to the second, so two shots in the same second get
            // the same path. Request code 50 is matched in onActivityResult2.
            this.pendingImagePath = FileUtils.getSignDir() + "/" + DateUtils.formatNow("yyyy_MM_dd_HH_mm_ss") + ".jpeg";
            this.getView().startActivityForResult2(50, ImageUtils2.newCameraIntent(this.getView().getContext(), this.pendingImagePath));
        } else if ("相册选择".equals(option.code)) {
            // Opens the image picker for up to 6 images in a 3-column grid with no camera cell;
            // the result returns under request code 51.
            PictureSelector.create((Activity)this.getView().getContext()).openGallery(PictureMimeType.ofImage()).theme(R.style.picture_default_style).imageSpanCount(3).maxSelectNum(6).isCamera(false).imageEngine(GlideEngine.createEngine()).forResult(51);
        }

    }

    public void handleDialogAction(String tag, Object data) {
    }

    public void handleDialogConfirm(String tag, Object data) {
    }

    protected abstract M createModel();

    protected void onImagesSelected(List<String> images) {
    }

    public void destroy() {
        if (this.model != null) {
            this.model.onDestroy();
        }

        this.unsubscribeEvents();
    }

    protected void onImagePicked(String tempImageFile) {
    }

    public void cancelTasks() {
        if (this.model != null) {
            this.model.stopExecuteTask();
        }

    }

    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so cancelled picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            List images;
            // For the camera, the path stored before launch is the result: it goes to
            // onImagePicked and, as a one-item list, to onImagesSelected.
            if (requestCode == 50) {
                this.onImagePicked(this.pendingImagePath);
                images = new ArrayList(1);
                images.add(this.pendingImagePath);
                this.onImagesSelected(images);
            } else if (requestCode == 51) {
                images = PictureSelector.obtainMultipleResult(data);
                // onImagePicked gets only the first picked image, while onImagesSelected gets all
                // of them, each path resolved through FileUtils in pick order.
                this.onImagePicked(FileUtils.resolveFilePath(((LocalMedia)images.get(0)).getPath(), this.getView().getContext()));
                List paths = new ArrayList(images.size());
                Iterator iterator = images.iterator();

                while(iterator.hasNext()) {
                    LocalMedia image = (LocalMedia)iterator.next();
                    paths.add(FileUtils.resolveFilePath(image.getPath(), this.getView().getContext()));
                }

                this.onImagesSelected(paths);
            }
        }

    }

    public void takePhoto() {
        this.pendingImagePath = FileUtils.getSignDir() + "/" + DateUtils.formatNow("yyyy_MM_dd_HH_mm_ss") + ".jpeg";
        this.getView().startActivityForResult2(50, ImageUtils2.newCameraIntent(this.getView().getContext(), this.pendingImagePath));
    }

    protected void subscribeEvents() {
        // A new subscription is made only when none is live, so repeated calls do not deliver each
        // event twice.
        if (this.disposable == null || this.disposable.isDisposed()) {
            this.disposable = RxBus.getInstance().subscribe(new RxBus.Subscriber() {
                @Override
                protected void onEvent(KeyValue value) throws Exception {
                    BasePresenter.this.onEvent(value);
                }
            });
        }

    }

    protected void onEvent(KeyValue value) {
    }

    protected void unsubscribeEvents() {
        // Called from destroy, so events stop once the presenter is destroyed.
        RxUtils.dispose(this.disposable);
    }
}
