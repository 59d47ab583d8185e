/*
 * Lists the screen operations the presenter drives: showing the rule list with its click and edit
 * flags, refreshing it, renaming the two bottom buttons and switching the tab highlight between
 * add and confirm modes.
 */
package com.sf.business.module.setting.takeNumSetting;

import com.sf.business.module.data.TakeNumRuleEntity;
import com.sf.frame.base.BaseView;

import java.util.List;

/**
 * Extends BaseView, which supplies the dialog, message and navigation calls used alongside these.
 */
public interface TakeNumberSettingView extends BaseView {
    /** 显示取件码规则列表 */
    void showRules(List<TakeNumRuleEntity> list, boolean isClickDisabled, boolean isEditable);
    /** 刷新列表数据 */
    void refreshList();
    /** 设置适配器的模式选项 */
    void setAdapterModes(boolean isClickDisabled, boolean isEditable);
    /** 设置底部两按钮的名称 */
    void setBottomButtons(String leftButton, String rightButton);

    /** 进入到 "新增" 模式 */
    void showAddMode();
    /** 进入到 "确定" 模式 */
    void showConfirmMode();
}
