/*
 * Pairs an array of package codes with one seal strip string.
 */
package com.sf.api.bean.warehouse;

/**
 * <p>
 *      批量卸车实体类
 * </p>
 *
 */
public class BatchUnloadVehicles {
    public String[] packageCodes;
    public String sealStrip;
}
