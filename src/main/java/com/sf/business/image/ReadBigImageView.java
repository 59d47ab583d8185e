/*
 * View contract for the image viewer: display the pages and the counter text.
 */
package com.sf.business.image;

import com.sf.frame.base.BaseView;

import java.util.List;

public interface ReadBigImageView extends BaseView {

    void showImages(List<String> imageUrls, int position);

    void setIndicatorText(String text);
}
