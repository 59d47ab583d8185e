/*
 * Single-field holder for one user configuration flag stored as int.
 */
package com.sf.api.bean.userSystem;

public class GetUserInfoConfig {
    /**
     * 是否支持网点垫付 1-支持，0-不支持
     */
    public int agencyExpensesPayment;
}
