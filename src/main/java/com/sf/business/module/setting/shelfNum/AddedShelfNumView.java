/*
 * Screen updates the add-shelf presenter makes: the bottom button's state and label, and the
 * barcode area.
 */
package com.sf.business.module.setting.shelfNum;

import android.graphics.Bitmap;

import com.sf.frame.base.BaseView;

public interface AddedShelfNumView extends BaseView {

    void setButtonState(boolean enable, String text);

    void showBarcode(boolean show, String text, Bitmap bitmap);
}
