/*
 * Lets the presenter fill the fee screen: the record list with its withdrawal flag, or just a new
 * balance text.
 */
package com.sf.business.module.collectionFee;

import com.sf.api.bean.finance.GetConsignFeeListBean;
import com.sf.frame.base.BaseView;

import java.util.List;

public interface CollectionFeeView extends BaseView {
    void showFeeList(List<GetConsignFeeListBean> feeList, boolean withdrawable);

    void showFee(String fee);
}
