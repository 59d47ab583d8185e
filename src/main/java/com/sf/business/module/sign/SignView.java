/*
 * Display operations the sign presenter drives: the photo thumbnail and photo-row visibility, the
 * order fields, the remark text, clearing the form, and opening the image preview or order-list
 * screens.
 */
package com.sf.business.module.sign;

import android.graphics.Bitmap;

import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.scan.view.ScanView;

import java.util.ArrayList;
import java.util.List;

public interface SignView extends ScanView {
    void openImagePreview(ArrayList<String> urls);

    void showPhoto(boolean hasPic, Bitmap photo);

    void openSignList(List<DalsaVioUiData> dataList, String signImagePath);

    void setPhotoVisible(boolean canShow);

    String getRemark();

    void clear();

    void showOrderData(DalsaVioUiData uiOrder);
}
