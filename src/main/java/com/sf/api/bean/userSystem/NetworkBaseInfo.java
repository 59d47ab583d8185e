package com.sf.api.bean.userSystem;

/**
 * <p>
 *      网点基础信息
 * </p>
 *
 */
public class NetworkBaseInfo {
    /**网点ID*/
    public String networkId;
    /**网点名称*/
    public String networkName;
    /**纬度*/
    public double latitude;
    /**经度*/
    public double longitude;
    /**网点照片*/
    public String networkPhoto;
    /**网点编码*/
    public String networkJobNo;
    /**网点代理号*/
    public String networkProxyNo;
    /**网点所属 省级代码*/
    public String provinceCode;
    /**网点所属 省级名称*/
    public String provinceName;
    /**网点所属 市级代码*/
    public String cityCode;
    /**网点所属 市级名称*/
    public String cityName;
    /**网点所属 区县级代码*/
    public String districtCode;
    /**网点所属 区县级名称*/
    public String districtName;
    /**网点地址*/
    public String address;
    /**手机*/
    public String mobile;
    /**联系人*/
    public String contact;
    /**所属区域*/
    public String ownCode;
    /**网点所属镇*/
    public String townCode;
    /**网点所属镇*/
    public String townName;

    /**网点辅助信息*/
    public NetworkBaseInfoConfig networkBaseInfoAuxiliary;


    /**
     * Returns only the network name so a list or log shows it. It returns null, not an empty
     * string, when networkName is unset.
     */
    @Override
    public String toString() {
        return networkName;
    }
}
