/*
 * Holds a user's account, network and role fields as public strings, with cloneData copying part
 * of another instance into this one.
 */
package com.sf.api.bean.userSystem;

public class UserInfo {

    /*
     * 基本信息
     */
    public String account;
    public String networkId;
    public String userName;
    public String nickName;
    public String phonenumber;
    public String userId;

    /*
     * 用户信息
     */
    public String networkName;
    public String userType;// 用户类型1、网点2、小件员
    public String businessType;// 1-收派 2-仓配
    public String parentUserType;
    public String type;
    public String noticeSwitch; //通知开关 配送到派件的时候接受通知

    public String isHouseEstateOutsource;

    /**
     * 升级4.0认证
     * 1:已认证
     * 2:未认证
     * 3:认证中
     * 4:认证失败
     */
    public String sfApprovalStatus;


    /**
     * 克隆其他用户信息数据
     *
     * @param info
     */
    public void cloneData(UserInfo info) {
        // info must be non-null; only seven fields are copied, so account, userType, businessType,
        // parentUserType, type, noticeSwitch and isHouseEstateOutsource keep their current values.
        userName = info.userName;
        userId = info.userId;
        phonenumber = info.phonenumber;
        nickName = info.nickName;
        networkId = info.networkId;
        networkName = info.networkName;
        sfApprovalStatus = info.sfApprovalStatus;
    }
}
