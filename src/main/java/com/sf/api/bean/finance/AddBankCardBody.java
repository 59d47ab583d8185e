/*
 * Keeps bankAccount, bankCodeNo and isDefault, set once by the constructor and private afterwards.
 * Only the first two have getters, and no setters exist.
 */
package com.sf.api.bean.finance;

public class AddBankCardBody {
    private String bankAccount;
    private String bankCodeNo;
    private String isDefault;

    /**
     * Each argument is stored as given, nulls included, without any validation.
     */
    public AddBankCardBody(String bankAccount, String bankCodeNo, String isDefault) {
        this.bankAccount = bankAccount;
        this.bankCodeNo = bankCodeNo;
        this.isDefault = isDefault;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankCodeNo() {
        return bankCodeNo;
    }
}
