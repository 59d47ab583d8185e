/*
 * Callbacks the fee-details presenter uses: toggle load-more, show the accumulated list with sign
 * status and intent extra, stop indicators.
 */
package com.sf.business.module.collectionFee.details;

import com.sf.api.bean.finance.GetfeeListByMailnoBean;
import com.sf.frame.base.BaseView;

import java.util.List;

public interface CollectionFeeDetailsView extends BaseView {
    void setRefreshEnabled(boolean isEnabled);
    void showFeeList(List<GetfeeListByMailnoBean> list, boolean isSigned, String extraValue);
    void finishLoading();
}
