/*
 * Lists the callbacks the presenter uses to update the send form; the activity implements them by
 * setting text and visibility on bound views and by creating or refreshing its adapters and
 * dialogs. showReceiverInfo and showReceivedList switch the receiver area between a single address
 * card and an editable list.
 */
package com.sf.business.module.send.input;

import com.sf.api.bean.userSystem.SendGoodsTypeBean;
import com.sf.business.module.data.BaseSelectItemEntity;
import com.sf.business.module.data.SendReceivedData;
import com.sf.business.module.data.UploadImageData;
import com.sf.frame.base.BaseView;

import java.util.List;

public interface SendInputView extends BaseView {
    void showSenderInfo(String name,String address);

    void showProductType(String type);
    void showReceiverInfo(String name,String address);
    void showGoodsTypeDialog(SendReceivedData receivedData, List<SendGoodsTypeBean> goodsTypeInfoList);
    void showNote(String note);
    void showImages(List<UploadImageData> images);
    void showTotalAmount(String money);
    void setPayRelatedVisible(boolean haveCheck);
    void showPayMethod(String method);
    void showCompanyName(boolean haveCheck,String name);
    void showGoodsType(String goodsType);
    /**
     * The activity treats the boolean as whether rows may be added or deleted, and keeps the list
     * instance from its first call.
     */
    void showReceivedList(boolean view,List<SendReceivedData> receivedDataList);
    void refreshList();
    <T extends BaseSelectItemEntity> void showSelectItemDialog(String itemName,String title, List<T> data, boolean singleChoice,SendReceivedData intendSource);
}
