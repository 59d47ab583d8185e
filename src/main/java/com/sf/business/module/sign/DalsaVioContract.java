/*
 * Declares the presenter and view pair for a screen that scans a waybill barcode, takes a proof
 * photo and submits the sign-off. The abstract presenter is built on CapturePresenter, so camera
 * preview and decoding come from that base class. The view also exposes navigation to the list,
 * pay and photo-viewer screens.
 */
package com.sf.business.module.sign;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.sf.business.scan.decoding.DecodeResult;
import com.sf.business.scan.view.CapturePresenter;
import com.sf.business.scan.view.CaptureView;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract for the sign-off scan screen. The presenter builds on CapturePresenter, with
 * DalsaVioModel as its model.
 */
public interface DalsaVioContract {

    abstract class Presenter extends CapturePresenter<View, DalsaVioModel> {

        /**
         * ocrFrameInterval is handed unchanged to CapturePresenter. DalsaVioPresenter passes 4.0.
         */
        public Presenter(Activity activity, View view, float ocrFrameInterval) {
            super(activity, view, ocrFrameInterval);
        }

        /**
         * Called once with the screen's launch intent, before scanning starts.
         */
        abstract void init(Intent intent);

        abstract void onClear();

        abstract void onScanned(DecodeResult result);

        /**
         * The remark is sent along with the sign-off upload.
         */
        abstract void onConfirm(String remark);

        abstract void onReadBitImage();

        abstract void onTakePicture();

        /**
         * Receives results of screens opened through View.intoActivity, such as the system camera.
         */
        abstract void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface View extends CaptureView {

        void clear();

        void updateManualPhotoStatus(boolean isShow);

        void updateBitmap(boolean isRotate, Bitmap bitmap);

        void updateData(DalsaVioUiData uiData);

        void intoActivity(int requestCode, Intent intent);

        /**
         * Hands every queried entry and the stored photo path to a screen that handles several
         * parcels at once.
         */
        void intoSignListActivity(List<DalsaVioUiData> uiDataList, String imgFileName);

        void intoSignPayActivity(DalsaVioUiData uiData);

        void intoReadBitActivity(ArrayList<String> imgFileName);
    }
}
