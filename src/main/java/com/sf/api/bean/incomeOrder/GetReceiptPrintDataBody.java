package com.sf.api.bean.incomeOrder;

/**
 * Write-only body: orderId and printerModel are set through setters and have no getters.
 */
public class GetReceiptPrintDataBody {
    private String orderId;
    private String printerModel;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrinterModel(String printerModel) {
        this.printerModel = printerModel;
    }
}
