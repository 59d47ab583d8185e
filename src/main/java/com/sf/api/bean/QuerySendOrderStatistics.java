/*
 * Per-state send-order counts, one int each. A count that is never set reads 0.
 */
package com.sf.api.bean;

public class QuerySendOrderStatistics {
  public int alreadySendCount;
  public int waitSendCount;
  public int waitDeliveredCount;
  public int alreadyCabinetCount;
  public int alreadyTakeCount;
  public int waitHandleCount;
  public int waitSelfMention;
  public int proxyWaitHandleCount;
  public int readyInput;
}
