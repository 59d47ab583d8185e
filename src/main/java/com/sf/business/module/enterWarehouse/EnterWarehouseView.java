/*
 * Lists the operations the presenter uses to drive the entry screen: filling and reading fields,
 * toggling the button, tip and courier card, and opening selection dialogs. The screen implements
 * it, and every choice made in a dialog returns through the matching presenter callback.
 */
package com.sf.business.module.enterWarehouse;

import android.graphics.Bitmap;

import com.sf.api.bean.sendOrder.ExpressManInfo;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.business.module.data.TakeNumRuleEntity;
import com.sf.business.scan.view.ScanView;

import java.util.List;

public interface EnterWarehouseView extends ScanView {
    // ===== UI 展示相关 =====
    void setWaybillNo(String text);

    void setConfirmButton(boolean enable, String content);

    void setInputCode(String text);

    String getInputCode();

    void setCompanyInput(String companyName);

    void showTakeNumRules(List<TakeNumRuleEntity> rules);

    void setCompanyConfirmed(boolean confirmed);

    void setActionVisible(boolean visible);

    void setPhone(String phoneNumber);

    void showCourier(String courierName, String iconUrl);

    void showCompany(String iconUrl, String companyName);

    /**
     * The last argument is the value the dialog starts with; the screen's implementation reports
     * the result through onInfoConfirmed.
     */
    void showInfoDialog(String title, String content, boolean isInto, String text);

    void showExpressCompanyDialog(List<QueryExpressCompanyList> companies, QueryExpressCompanyList current);

    // ===== 数据获取相关 =====
    String getWaybillNo();

    String getCompanyInput();

    String getCustomerName();

    // ===== 交互相关 =====
    void fillCustomer(String phone, String cname);

    void setTip(boolean visible, String text);

    void setPhoneInputState(boolean enable, String content);

    /**
     * true also clears the pickup code input; both values clear every other field and the tip.
     */
    void resetForm(boolean onReset);

    // 获取电话
    String getPhone();

    /**
     * Passing show false with "" and null hides the card and empties it.
     */
    void showCourierCard(boolean show, String name, Bitmap icon);

    // 快递员选择弹窗
    void showExpressManDialog(List<ExpressManInfo> list);
}
