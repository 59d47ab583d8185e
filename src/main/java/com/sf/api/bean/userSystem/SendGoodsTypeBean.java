/*
 * Wraps one goods-type dictionary entry as a selectable item whose label is shown and filtered by
 * prefix, and which decides whether free text input is offered.
 */
package com.sf.api.bean.userSystem;

import com.sf.business.module.data.BaseSelectInputItemEntity;

/**
 * <p>
 *     寄件货物类型
 * </p>
 *
 */
public class SendGoodsTypeBean implements BaseSelectInputItemEntity {
    public String dictType;
    public String dictCode;
    /** 货物类型名 */
    public String dictLabel;
    public String dictValue;
    public String remark;
    public boolean isSelected;


    @Override
    public String getText() {
        return dictLabel == null ? "" : dictLabel;
    }

    @Override
    public boolean isSatisfyFilter(String filter) {
        // A null label never matches the filter.
        return dictLabel != null && dictLabel.startsWith(filter);
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public boolean isEnableInput() {
        // Only the exact label 其它 enables input; any other label, including null, returns false.
        return "其它".equals(dictLabel);
    }

    @Override
    public String toString() {
        return getText();
    }
}
