/*
 * Operation-record entry for a time axis. getStatus maps the numeric operationType to a label, and
 * getDetails joins the operation time with the operator's name.
 */
package com.sf.api.bean.sendOrder;

import com.sf.business.module.data.BaseTimeAxisEntity;

public class QueryOperateRecord implements BaseTimeAxisEntity{

    public String operationTime;

    public String operationUserName;

    /**
     * 2 预入仓扫描 3 确认预入仓
     * 4 确认装车接驳 5 交接驿站 6 退回快递小哥
     * 7 装车接驳扫描 8 退回仓库
     * 10 派件入库
     */
    public int operationType;

    @Override
    public String getStatus() {
        String str = "";
        // Codes outside the listed ones, such as 0, 1 or 9, match no case and return an empty
        // string.
        switch (operationType){
            case 2:
                str = "预入仓扫描";
                break;
            case 3:
                str = "确认预入仓";
                break;
            case 4:
                str = "确认装车接驳";
                break;
            case 5:
                str = "交接驿站";
                break;
            case 6:
                str = "退回快递小哥";
                break;
            case 7:
                str = "装车接驳扫描";
                break;
            case 8:
                str = "退回仓库";
                break;
            case 10:
                str = "派件入库";
                break;
        }

        return str;
    }

    @Override
    public String getDetails() {
        // e.g. time T and operator U give "T 操作人：U". A null field prints as "null".
        return operationTime + " 操作人：" + operationUserName;
    }
}
