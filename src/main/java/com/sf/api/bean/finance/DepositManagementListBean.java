/*
 * Response for deposit records: a total, a code and a message wrap a list of DataDTO rows. Each
 * row holds account balances, money moved, order, courier and network data. All of it is exposed
 * through plain getters and setters that do no checks.
 */
package com.sf.api.bean.finance;

import java.util.List;

/**
 * DESC	押金管理
 */
public class DepositManagementListBean {

    private int total;
    private int code;
    private String msg;
    /**
     * Null when the response has no data array. getData returns this same list, so changes to it
     * change this bean.
     */
    private List<DataDTO> data;

    public int getTotal() {
        return total;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        private ParamsDTO params;
        private int accountBalanceId;
        private int accountBalanceType;
        /**
         * Amount fields are double, so a value like 0.1 is not exact and sums over many rows can
         * drift in the last digits.
         */
        private double accountMoney;
        private String accountName;
        private int accountTypeId;

        private double afterMoney;

        private double beforeMoney;
        private String beginTime;
        private String biggestDate;
        private String cashRegisterNumber;
        private int count;
        private String createBy;
        private int createByUserId;
        private String createTime;
        private String custid;
        private String dataScope;
        private String delFlag;
        private int depId;
        private String depIds;
        private String deptAncestors;
        /**
         * The element type is left open, so elements arrive as whatever the parser produces for
         * untyped JSON.
         */
        private List<?> deptIds;

        private double givingMoney;
        private double moneySum;

        private String encId;
        private String endTime;
        private String exportIds;
        /**
         * expressId and networkId are int here, so a missing value reads 0 rather than null.
         */
        private int expressId;
        private String expressName;
        private String expressTypeCode;
        private String expressTypeName;
        private int id;
        private int logType;
        private double money;
        private String monthCard;
        private int networkId;
        private String networkIds;
        private String networkName;
        private String orderNo;
        private int orderType;
        private int orderTypeAccountBalanceType;
        private int parentNetworkId;
        private String phone;
        private String searchValue;
        private String smallestDate;
        private int status;
        private String updateBy;
        private int updateByUserId;
        /**
         * Declared as Object, so its runtime type depends on what the parser produces; it is never
         * converted to a time.
         */
        private Object updateTime;
        private int userId;
        private String userName;
        private String remark;
        private String mailNo;
        private CellStyleMapDTO cellStyleMap;

        /**
         * Each getter and setter below passes its value straight through, with no copying or
         * validation.
         */
        public ParamsDTO getParams() {
            return params;
        }

        public int getAccountBalanceId() {
            return accountBalanceId;
        }

        public int getAccountBalanceType() {
            return accountBalanceType;
        }

        public double getAccountMoney() {
            return accountMoney;
        }

        public String getAccountName() {
            return accountName;
        }

        public int getAccountTypeId() {
            return accountTypeId;
        }

        public double getAfterMoney() {
            return afterMoney;
        }

        public double getBeforeMoney() {
            return beforeMoney;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getBiggestDate() {
            return biggestDate;
        }

        public String getCashRegisterNumber() {
            return cashRegisterNumber;
        }

        public int getCount() {
            return count;
        }

        public String getCreateBy() {
            return createBy;
        }

        public int getCreateByUserId() {
            return createByUserId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCustid() {
            return custid;
        }

        public String getDataScope() {
            return dataScope;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public int getDepId() {
            return depId;
        }

        public String getDepIds() {
            return depIds;
        }

        public String getDeptAncestors() {
            return deptAncestors;
        }

        public List<?> getDeptIds() {
            return deptIds;
        }

        public double getGivingMoney() {
            return givingMoney;
        }

        public double getMoneySum() {
            return moneySum;
        }

        public String getEncId() {
            return encId;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getExportIds() {
            return exportIds;
        }

        public int getExpressId() {
            return expressId;
        }

        public String getExpressName() {
            return expressName;
        }

        public String getExpressTypeCode() {
            return expressTypeCode;
        }

        public String getExpressTypeName() {
            return expressTypeName;
        }

        public int getId() {
            return id;
        }

        public int getLogType() {
            return logType;
        }

        public double getMoney() {
            return money;
        }

        public String getMonthCard() {
            return monthCard;
        }

        public int getNetworkId() {
            return networkId;
        }

        public String getNetworkIds() {
            return networkIds;
        }

        public String getNetworkName() {
            return networkName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getOrderTypeAccountBalanceType() {
            return orderTypeAccountBalanceType;
        }

        public int getParentNetworkId() {
            return parentNetworkId;
        }

        public String getPhone() {
            return phone;
        }

        public String getSearchValue() {
            return searchValue;
        }

        public String getSmallestDate() {
            return smallestDate;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public int getUpdateByUserId() {
            return updateByUserId;
        }

        public Object getUpdateTime() {
            return updateTime;
        }


        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getRemark() {
            return remark;
        }

        public String getMailNo() {
            return mailNo;
        }

        public CellStyleMapDTO getCellStyleMap() {
            return cellStyleMap;
        }

        public void setParams(ParamsDTO params) {
            this.params = params;
        }

        public void setAccountBalanceId(int accountBalanceId) {
            this.accountBalanceId = accountBalanceId;
        }

        public void setAccountBalanceType(int accountBalanceType) {
            this.accountBalanceType = accountBalanceType;
        }

        public void setAccountMoney(double accountMoney) {
            this.accountMoney = accountMoney;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setAccountTypeId(int accountTypeId) {
            this.accountTypeId = accountTypeId;
        }

        public void setAfterMoney(double afterMoney) {
            this.afterMoney = afterMoney;
        }

        public void setBeforeMoney(double beforeMoney) {
            this.beforeMoney = beforeMoney;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setBiggestDate(String biggestDate) {
            this.biggestDate = biggestDate;
        }

        public void setCashRegisterNumber(String cashRegisterNumber) {
            this.cashRegisterNumber = cashRegisterNumber;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateByUserId(int createByUserId) {
            this.createByUserId = createByUserId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCustid(String custid) {
            this.custid = custid;
        }

        public void setDataScope(String dataScope) {
            this.dataScope = dataScope;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setDepId(int depId) {
            this.depId = depId;
        }

        public void setDepIds(String depIds) {
            this.depIds = depIds;
        }

        public void setDeptAncestors(String deptAncestors) {
            this.deptAncestors = deptAncestors;
        }

        public void setDeptIds(List<?> deptIds) {
            this.deptIds = deptIds;
        }

        public void setGivingMoney(double givingMoney) {
            this.givingMoney = givingMoney;
        }

        public void setMoneySum(double moneySum) {
            this.moneySum = moneySum;
        }

        public void setEncId(String encId) {
            this.encId = encId;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setExportIds(String exportIds) {
            this.exportIds = exportIds;
        }

        public void setExpressId(int expressId) {
            this.expressId = expressId;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public void setExpressTypeCode(String expressTypeCode) {
            this.expressTypeCode = expressTypeCode;
        }

        public void setExpressTypeName(String expressTypeName) {
            this.expressTypeName = expressTypeName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLogType(int logType) {
            this.logType = logType;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setMonthCard(String monthCard) {
            this.monthCard = monthCard;
        }

        public void setNetworkId(int networkId) {
            this.networkId = networkId;
        }

        public void setNetworkIds(String networkIds) {
            this.networkIds = networkIds;
        }

        public void setNetworkName(String networkName) {
            this.networkName = networkName;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setOrderTypeAccountBalanceType(int orderTypeAccountBalanceType) {
            this.orderTypeAccountBalanceType = orderTypeAccountBalanceType;
        }

        public void setParentNetworkId(int parentNetworkId) {
            this.parentNetworkId = parentNetworkId;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        public void setSmallestDate(String smallestDate) {
            this.smallestDate = smallestDate;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateByUserId(int updateByUserId) {
            this.updateByUserId = updateByUserId;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }


        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }

        public void setCellStyleMap(CellStyleMapDTO cellStyleMap) {
            this.cellStyleMap = cellStyleMap;
        }

        /**
         * ParamsDTO and CellStyleMapDTO have no fields, so any content of those JSON objects is
         * dropped when parsing.
         */
        public static class ParamsDTO {
        }

        public static class CellStyleMapDTO {
        }
    }
}
