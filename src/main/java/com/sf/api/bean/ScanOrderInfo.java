/*
 * Pairs one networkId with a list of SaveOrderInfo entries, which may be null.
 */
package com.sf.api.bean;

import java.util.List;

public class ScanOrderInfo {
    public String networkId;
    public List<SaveOrderInfo> data;
}
