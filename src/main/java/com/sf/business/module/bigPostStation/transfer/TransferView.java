/*
 * Callbacks the transfer presenter uses to drive the scanning screen: mode, name and input text,
 * network suggestions, the waybill list and its empty state, the waybill dialog and the popup
 * menu.
 */
package com.sf.business.module.bigPostStation.transfer;

import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.sendOrder.ReadyInputWaybill;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.business.module.data.PopupMenuListEntity;
import com.sf.business.scan.view.ScanView;

import java.util.List;

public interface TransferView extends ScanView {

    void setName(String name);

    void setCheckBox(boolean isCheck, boolean isChecked);

    void showConfirmDialog(String waybillNum, String mailNo, ReadyInputWaybill item, List<QueryExpressCompanyList> companyList);

    void setClearVisible(boolean isClear);

    void setInputText(String newText);

    void setNetworkList(List<NetworkInfoBean> list);

    /**
     * TransferConnectionActivity handles 1, 2 and 3; other values change no title or controls.
     */
    void setStatus(int i);

    void showPopupMenu(List<PopupMenuListEntity> list);

    void refreshList();

    void showWaybillList( List<ReadyInputWaybill> list);

    void setInputEnabled(boolean b);

    void dismissDialog();

    void setArrowIcon(boolean isExpand);

    /**
     * true when no waybill has been scanned yet.
     */
    void showEmptyView(boolean empty);


}
