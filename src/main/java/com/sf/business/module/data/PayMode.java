/*
 * Selectable pay methods: three shared constants hold codes 1, 2 and 3 with their labels and are
 * reached through the static getters. The public constructor can still make other instances. Each
 * item shows its value as its text and filters on it.
 */
package com.sf.business.module.data;

/**
 * A pay method of a sent order: key is sent as payMethod, value is shown.
 */
public class PayMode implements BaseSelectItemEntity {
    /**
     * These are single shared instances, so setSelected on one changes it in every list that holds
     * it. Reset the selection before reusing them.
     */
    private static final PayMode SEND_PAY = new PayMode(1, "寄付");
    private static final PayMode RECEIVED_PAY = new PayMode(2, "到付");
    private static final PayMode MONTH_CARD_PAY = new PayMode(3, "月结");

    private final int key;
    private final String value;
    private boolean isSelected;

    public PayMode(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public static PayMode getSendPay() {
        return SEND_PAY;
    }

    public static PayMode getReceivedPay() {
        return RECEIVED_PAY;
    }

    public static PayMode getMonthCardPay() {
        return MONTH_CARD_PAY;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String getText() {
        return value == null ? "" : value;
    }

    @Override
    public boolean isSatisfyFilter(String filter) {
        // The match is a case-sensitive substring test on the label, and a null label or a null
        // filter never matches.
        return value != null && filter != null && value.contains(filter);
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
