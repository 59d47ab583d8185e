/*
 * Plain holder of payUrl and payAmount, both kept as unchecked strings.
 */
package com.sf.api.bean;

public class GetPayUrlData {
    public String payUrl;
    public String payAmount;
}
