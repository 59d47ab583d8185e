/*
 * Two constant string names, one for each label layout kind.
 */
package com.sf.print.util;

public class LabelType {
    /**
     * 面单
     */
    public static final String SF_TAKE_GOODS_LABEL = "SFTakeGoodsLabel";

    /**
     * 取件码
     */
    public static final String SF_TAKE_CODE_LABEL = "SFTakeCodeLabel";
}
