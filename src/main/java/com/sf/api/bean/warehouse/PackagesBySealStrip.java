package com.sf.api.bean.warehouse;

/**
 * <p>
 *     根据封签查询包裹号实体
 * </p>
 *
 */
public class PackagesBySealStrip {

    /**
     * One package found under a seal strip; each row repeats the seal and dispatcher data.
     */
    public String id;
    /** 网点资源 */
    public String networkProxyNo;
    /** 中转编号 */
    public String networkJobNo;
    /** 运单号 */
    public String packageCode;
    /** 派件员id */
    public String dispatcherId;
    /** 派件员名称 */
    public String dispatcherName;
    /** 封签号 */
    public String sealStrip;

}
