/*
 * Withdrawal kinds. getCode gives the value that doWithdraw sends as withdrawalType: "7", or an
 * empty string for None.
 */
package com.sf.business.module.collectionFee.withdraw;

/**
 * 提现类型
 */
public enum WithdrawType {
    //托收费 提现
    COLLECTION_FEE("7","托收费"),

    None("","none");

    private String code;
    private WithdrawType(String code,String desc){
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
