/*
 * Callbacks through which the presenter updates the photo grid and the photo count text.
 */
package com.sf.business.module.takePictureSign;

import com.sf.business.module.data.UploadImageData;
import com.sf.frame.base.BaseView;

import java.util.List;

public interface TakePictureSignView extends BaseView {
    void showPictures(List<UploadImageData> imageList);

    void showCountText(String format);
}
