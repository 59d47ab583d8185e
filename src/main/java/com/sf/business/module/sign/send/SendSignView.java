/*
 * Lists what the signing presenter needs from its screen: showing each tab, the image dialog and
 * the QR image, hiding one tab button, and returning the drawn signature bitmap.
 */
package com.sf.business.module.sign.send;

import android.graphics.Bitmap;

import com.sf.business.module.data.UploadImageData;
import com.sf.frame.base.BaseView;

import app.dialog.SelectOption;

import java.util.List;

public interface SendSignView extends BaseView {
    void showUploadDialog(int imageCount, int imageSize, List<UploadImageData> images);

    void showProxySignTab();

    void showSelfSignTab();

    @Override
    void showActionSheet(List<SelectOption> options);

    void showSignImage(Bitmap bitmap);

    void showPhotoTab();

    void hideUploadButton();

    Bitmap getSignBitmap();
}
