/*
 * Read-only shelf row with an array of shelf ids, a name and a count, plus a mutable isChecked
 * flag.
 */
package com.sf.api.bean.sendOrder;

public class SelectShelfAndUnCheckNumV2Bean {
    private Long[] shelfId;
    private String shelfName;
    private int num;
    private boolean isChecked;

    public Long[] getShelfId() {
        return shelfId;
    }

    public String getShelfName() {
        return shelfName;
    }

    public int getNum() {
        return num;
    }

    /**
     * Named getIsChecked rather than isChecked, so it pairs with setIsChecked below.
     */
    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
