/*
 * Fee record for one mail number: courier, transaction type and remark, commission, withdrawable
 * amount, fee status and times. All values are kept as strings and read or written through plain
 * accessors.
 */
package com.sf.api.bean.finance;

public class GetfeeListByMailnoBean {

    /**
     * expressId is a String here, unlike the int used in DepositManagementListBean's rows.
     */
    private String expressId;
    private String tranRemark;
    private String submissionTime;
    /**
     * Amounts such as commission and withdrawalable are strings, so callers must parse them before
     * doing arithmetic and must handle null or non-numeric text.
     */
    private String commission;
    private String mailno;
    private String expressIcon;
    private String tranType;
    private String createTime;
    private String withdrawalable;
    private String feeStatus;

    /**
     * Accessors return and store values as given; nothing is trimmed, parsed or defaulted.
     */
    public String getExpressId() {
        return expressId;
    }

    public String getTranRemark() {
        return tranRemark;
    }

    public String getSubmissionTime() {
        return submissionTime;
    }

    public String getCommission() {
        return commission;
    }

    public String getMailno() {
        return mailno;
    }

    public String getExpressIcon() {
        return expressIcon;
    }

    public String getTranType() {
        return tranType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getWithdrawalable() {
        return withdrawalable;
    }

    public String getFeeStatus() {
        return feeStatus;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public void setTranRemark(String tranRemark) {
        this.tranRemark = tranRemark;
    }

    public void setSubmissionTime(String submissionTime) {
        this.submissionTime = submissionTime;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setMailno(String mailno) {
        this.mailno = mailno;
    }

    public void setExpressIcon(String expressIcon) {
        this.expressIcon = expressIcon;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setWithdrawalable(String withdrawalable) {
        this.withdrawalable = withdrawalable;
    }

    public void setFeeStatus(String feeStatus) {
        this.feeStatus = feeStatus;
    }
}
