/*
 * Holds one sealStrip and one mailno string as public fields.
 */
package com.sf.api.bean.warehouse;

/**
 * 强制卸车-sealStrip-封签号，mailno-运单号
 */
public class UnsealVehicle {
    public String sealStrip;
    public String mailno;
}
