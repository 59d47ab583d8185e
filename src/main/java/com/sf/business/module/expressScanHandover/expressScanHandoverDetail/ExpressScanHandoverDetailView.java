/*
 * Lets the presenter fill the detail screen with a loaded order and read back the edited phone and
 * contact name.
 */
package com.sf.business.module.expressScanHandover.expressScanHandoverDetail;

import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseView;

public interface ExpressScanHandoverDetailView extends BaseView {
    String getPhone();
    String getName();

    void showDetail(DalsaVioUiData data);
}
