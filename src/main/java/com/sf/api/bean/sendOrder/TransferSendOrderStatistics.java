package com.sf.api.bean.sendOrder;

/**
 * All counts are primitives, so a missing count reads 0.
 */
public class TransferSendOrderStatistics {


    public int readyInputCount;//预入库

    public int arriveCount;//到件

    public int connectionCount;//装车接驳

    public int connectEndCount;//交接驿站

    public int sendBackCount;//退回快递小哥
}
