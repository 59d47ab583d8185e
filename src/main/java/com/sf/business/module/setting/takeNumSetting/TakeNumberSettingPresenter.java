/*
 * Declares the actions the pick-up code screen forwards: handling the start intent, switching
 * tabs, bottom-button and item clicks, and finishing with a result.
 */
package com.sf.business.module.setting.takeNumSetting;

import android.content.Intent;

import com.sf.business.module.data.TakeNumRuleEntity;
import com.sf.frame.base.BasePresenter;

/**
 * Ties the screen's view interface to its model.
 */
public abstract class TakeNumberSettingPresenter extends BasePresenter<TakeNumberSettingView, TakeNumberSettingModel> {
    /** 处理带来的Intent */
    abstract void handleIntent(Intent intent);
    /** 切换模式 */
    abstract void switchMode(int mode);

    /** 底部按钮的点击回调 */
    abstract void onButtonClick(String text);
    /** item按钮的点击回调 */
    abstract void onItemAction(int clickId, int position, TakeNumRuleEntity itemData);

    /** 结束Activity并返回结果 */
    abstract void finishWithResult();
}
