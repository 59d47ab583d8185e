/*
 * Payload for saving an order: courier, mail number, contact, address, shelf and take code, plus
 * storage and interception flags. Result brings back the order id, count, batch number, print data
 * and custodian fee.
 */
package com.sf.api.bean;

import com.sf.frame.base.BaseBean;

public class SaveOrderInfo extends BaseBean {

  public int expressId;
  public String expressName;
  public String mailno;
  public String phone;
  public String address;
  public String concat;
  /**
   * These are preset on every new instance and are sent unless a caller overwrites them.
   */
  public String deviceType = "android";
  public int equipmentType = 2;
  public int sendOrderSource = 3;
  public String isExpressInterception;
  public String logisticsId;
  public String inputCosKey;
  public String needInputTemporaryStorageTel;
  public String isInputTemporaryStorage;
  public String jtExpressInterception = "1";
  public String shelfName;
  public String takeCode;

    public class Result {

        public String orderId;
        public int count;
        public String batchNo;

        public int automaticPrinting;
        public GetLabelPrint printDTO;
        public String remark;

        public double custodianFee; //暂存费

    }
}
