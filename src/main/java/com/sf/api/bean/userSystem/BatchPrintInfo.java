package com.sf.api.bean.userSystem;

/**
 * <p>
 *      批量打印信息
 * </p>
 *
 */
public class BatchPrintInfo {
    /** 打印机型号 */
    public String model;
    /** 打印的标签尺寸 */
    public String printSize;
    /** 起始编号 */
    public String beginValue;
    /** 固定值 */
    public String fixedValue;
    /** 打印张数 */
    public int printNum;
}
