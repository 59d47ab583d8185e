/*
 * Holds customerCode and isAvailable; the latter is a string rather than a boolean.
 */
package com.sf.api.bean;

public class VerifyCustomerCard {
    public String customerCode;
    public String isAvailable;
}
