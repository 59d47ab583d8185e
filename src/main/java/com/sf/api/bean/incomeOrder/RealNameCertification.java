/*
 * Holds six unchecked strings, including two image addresses, avatarUrl and nationalEmblemUrl.
 */
package com.sf.api.bean.incomeOrder;

public class RealNameCertification {
    public String cardName;
    public String cardId;
    public String phone;
    public String pickUpContName;
    public String avatarUrl;
    public String nationalEmblemUrl;
}
