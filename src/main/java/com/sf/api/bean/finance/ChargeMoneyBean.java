package com.sf.api.bean.finance;

/**
 * Read-only holder of six private string fields, with prices and counts kept as text. With no
 * setters and no constructor arguments, the fields stay null unless reflection fills them.
 */
public class ChargeMoneyBean {
    private String id;
    private String code1;
    private String price;
    private String originalPrice;
    private String topUpNumber;
    private String onceCost;

    public String getId() {
        return id;
    }

    public String getCode1() {
        return code1;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getTopUpNumber() {
        return topUpNumber;
    }

    public String getOnceCost() {
        return onceCost;
    }
}
