/*
 * Describes one express company and lets it serve as a selectable list item: getText and toString
 * show the name, isSatisfyFilter matches by name prefix, and a private flag tracks selection.
 */
package com.sf.api.bean.userSystem;

import com.google.gson.annotations.SerializedName;
import com.sf.business.module.data.BaseSelectItemEntity;
import com.sf.frame.base.BaseBean;

/**
 * <p>
 *      查询物流信息实体
 * </p>
 *
 */
public class QueryExpressCompanyList extends BaseBean implements BaseSelectItemEntity {
    /**
     * Gson reads this id from a companyId, expressId or id key and writes it back as companyId.
     */
    @SerializedName(value = "companyId", alternate = {"expressId", "id"})
    public int expressId;
    /**物流公司名称*/
    public String logisticsCompanyName;
    /**物流公司图片*/
    public String logisticsCompanyImg;
    /**物流公司编码*/
    public String logisticsCompanyCode;
    private boolean isSelected;


    @Override
    public String getText() {
        return logisticsCompanyName == null ? "" : logisticsCompanyName;
    }

    @Override
    public boolean isSatisfyFilter(String filter) {
        // A null name never matches; an empty filter matches any non-null name.
        return logisticsCompanyName != null && logisticsCompanyName.startsWith(filter);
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
    public String toString() {
        return logisticsCompanyName == null ? "" : logisticsCompanyName;
    }

    public boolean isFW(){
        // True when the name equals the fixed label or the id is 314, so either field alone is
        // enough.
        return ("丰网速运".equals(logisticsCompanyName) || expressId == 314);
    }

    public boolean isSF() {
        return "SF".equals(logisticsCompanyCode);
    }
}
