/*
 * Holds the signing screen's image slots, the photo-tab path and the QR request, on top of the
 * shared scan-sign base that supplies the selected ids and execute. imageList keeps filled slots
 * with at most one empty placeholder at the end, where the next picked image goes. fillLastImage,
 * removeImage and getEmptyImageIndex all rely on this shape.
 */
package com.sf.business.module.sign.send;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.sf.business.module.data.UploadImageData;
import com.sf.mylibrary.R;

import app.common.ViewUtils;
import app.common2.CollectionUtils;
import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.net.api.ApiManager;
import app.network.SessionStore;
import app.scanner.barcode.BarcodeBitmaps;
import app.dalsavio.DalsaVioPresenter;

import java.util.ArrayList;
import java.util.List;

public class SendSignModel extends DalsaVioPresenter {
    private List<UploadImageData> imageList = new ArrayList<>();
    private int maxImageCount = 6;
    private String photoPath;

    public void fillLastImage(String path) {
        // getImageList() runs before the index is computed, so an empty list gets its placeholder
        // first and get never sees index -1.
        getImageList().get(imageList.size() - 1).filePath = path;
        // Example: [A, empty] becomes [A, B] and then [A, B, empty]; filling the sixth slot adds
        // nothing.
        if (imageList.size() < getMaxImageCount()) {
            imageList.add(new UploadImageData());
        }
    }

    public int getEmptyImageIndex() {
        if (!CollectionUtils.isEmpty(imageList)) {
            // Gives the number of filled slots: [A, B, empty] gives 2, six filled slots give 6,
            // and an empty list gives 0.
            int totalImage = imageList.size();
            if (TextUtils.isEmpty(imageList.get(totalImage - 1).filePath)) {
                return totalImage - 1;
            } else {
                return totalImage;
            }
        }
        return 0;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public int getMaxImageCount() {
        return maxImageCount;
    }

    void requestQrCode(ExecuteObserver<Bitmap> executeObserver) {
        execute(ApiManager.getInstance()
                .getUserSystemApi()
                .getUserInfo()
                .map(result -> {
                    if (result.code != 200) throw new ExecuteException(result.code, result.msg);
                    if (result.data == null
                            || result.data.user == null
                            || TextUtils.isEmpty(result.data.user.userId))
                        throw new ExecuteException(-10001, "服务器返回用户ID为空");
                    // The payload embeds the base URL, the first selected id and the server's
                    // userId, so at least one id must be selected.
                    String url = String.format("%s/yjywechat/{\"qrcode_type\":\"20\",\"orderId\":\"%s\",\"userId\":\"%s\"}",
                            SessionStore.getBaseUrl(),
                            getSelectedIds().get(0),
                            result.data.user.userId);
                    int size = ViewUtils.getDimensionPixelSize2(R.dimen.dp_350);
                    return BarcodeBitmaps.encodeQrCode(url, size, size);
                }), executeObserver);
    }

    public List<UploadImageData> getImageList() {
        if (imageList.size() == 0) {
            imageList.add(new UploadImageData());
        }
        return imageList;
    }

    public void removeImage(int index) {
        // An index past the end is ignored. A full list regains its placeholder: removing index 2
        // from six filled slots leaves five plus an empty one.
        if (index < imageList.size()) {
            imageList.remove(index);
        }
        if (imageList.size() > 0 && !TextUtils.isEmpty(imageList.get(imageList.size() - 1).filePath)) {
            imageList.add(new UploadImageData());
        }
    }


}
