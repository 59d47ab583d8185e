/*
 * Plain holder for a package's ID, its barcode and whether it has been scanned.
 */
package com.sf.business.module.data;

public class PackageEntity {

    /**
     * ID
     */
    public String id;
    /**
     * 条形码
     */
    public String barcode;
    /**
     * 是否已扫码
     */
    public boolean isHasScanned;

    public PackageEntity() {
    }

    /**
     * id stays null with this constructor.
     */
    public PackageEntity(String barcode, boolean isHasScanned) {
        this.barcode = barcode;
        this.isHasScanned = isHasScanned;
    }
}
