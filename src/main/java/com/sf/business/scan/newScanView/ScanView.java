package com.sf.business.scan.newScanView;

import android.graphics.Rect;
import android.view.View;

import com.sf.frame.base.BaseView;

public interface ScanView extends BaseView {
    void setFlashlightVisible(boolean visible);

    /**
     * 获取取景区域的一个矩形
     *
     * @param minHeight 取景区高度参考值
     * @return 取景区域矩形
     */
    Rect getFramingRect(int minHeight);

    /**
     * May return null, in which case the activity adds no overlay.
     */
    View createScanView();
}
