/*
 * Callbacks the record presenter uses to show the list and total, switch load-more on or off, and
 * stop the refresh indicators.
 */
package com.sf.business.module.collectionFee.withdrawRecord;

import com.sf.api.bean.finance.YbDetailsBean;
import com.sf.frame.base.BaseView;

import java.util.List;

public interface WithdrawRecordView extends BaseView {
    void showRecords(List<YbDetailsBean> list, String total);
    void setLoadMoreEnabled(boolean enable);
    void finishLoading();
}
