/*
 * Declares the callbacks the entry screen invokes for scan results, field edits, focus changes,
 * dialog choices and button clicks. The screen creates a concrete subclass in createPresenter and
 * calls these package-private methods directly; the subclass answers through the view interface.
 */
package com.sf.business.module.enterWarehouse;

import android.content.Intent;

import com.sf.api.bean.sendOrder.ExpressManInfo;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.business.module.data.TakeNumRuleEntity;
import com.sf.business.scan.view.ScanPresenter;

import app.scan.model.RecognizeResult;

public abstract class EnterWarehousePresenter extends ScanPresenter<EnterWarehouseView, EnterWarehouseModel> {
    // 处理 Intent
    abstract void handleIntent(Intent intent);

    abstract void handleScanResult(RecognizeResult result);

    // 清空物流公司
    abstract void clearCompany();

    // 打开选择物流公司
    abstract void openCompanySelector();

    abstract void onWaybillChanged(String text);

    abstract void onPhoneChanged(String text);

    /**
     * Also receives the company dialog's open and close state, not only field focus.
     */
    abstract void onFocusChanged(boolean hasFocus);

    /**
     * The screen passes 1 for customItemOne and 0 for the company label.
     */
    abstract void onSelectTypeClicked(int type);

    abstract void onCourierClicked();

    /**
     * Called from the info dialog with the entered code and its two flags.
     */
    abstract void onInfoConfirmed(String value, boolean isConfirm, boolean isFinish);

    abstract void onReset();

    abstract void confirm();

    abstract void onCompanySelected(QueryExpressCompanyList data, int index);

    abstract void onTakeNumRuleSelected(boolean isSelected, TakeNumRuleEntity data);

    abstract void onExpressManSelected(ExpressManInfo data);
}
