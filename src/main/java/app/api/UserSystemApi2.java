/*
 * Retrofit declarations for usersystem endpoints covering network, staff, express-company,
 * printer, shelf-name, instead-sign, send v2, SMS and version data. Every method returns an RxJava
 * Observable of BaseResult, with a typed payload except in modifyPrinterInformation. Two paths are
 * shared: saveAuxiliary and saveAuxiliaryPickupCode POST different bodies to one auxiliary path,
 * and getNetworkId and getAuxiliaryNetworkId decode the same GET into different beans. Some query
 * names differ from the Java parameter names: equipmentName and equipmentType both go out as
 * deviceType, and mobilePhone goes out as searchValue. Only queryLabelPrintInfoBatch and
 * getDeviceVersion send the NotNeedToken header.
 */
package app.api;

import com.sf.api.bean.ClerkBean;
import com.sf.api.bean.PrintDeviceInfo;
import com.sf.api.bean.QueryVersionInfo;
import com.sf.api.bean.userSystem.BatchPrintBean;
import com.sf.api.bean.userSystem.BatchPrintDeviceInfo;
import com.sf.api.bean.userSystem.BatchPrintInfo;
import com.sf.api.bean.userSystem.GetConfigureProductList;
import com.sf.api.bean.userSystem.GetUserInfo;
import com.sf.api.bean.userSystem.GetUserInfoConfig;
import com.sf.api.bean.userSystem.InsteadInfoBean;
import com.sf.api.bean.userSystem.NetWorkIdBean;
import com.sf.api.bean.userSystem.NetworkBaseInfo;
import com.sf.api.bean.userSystem.NetworkSetting;
import com.sf.api.bean.userSystem.PickupCodePrintInfo;
import com.sf.api.bean.userSystem.PrintSettingData;
import com.sf.api.bean.userSystem.QueryAddressBean;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.api.bean.userSystem.SaveNoticeTimeBody;
import com.sf.api.bean.userSystem.SaveSmsSettingBean;
import com.sf.api.bean.userSystem.SendGoodsTypeBean;
import com.sf.api.bean.userSystem.SendV2SelectByNetworkIdBean;
import com.sf.api.bean.userSystem.SmssettingsV2NoticeTimeBean;
import com.sf.api.bean.userSystem.SmssettingsV2NoticeTypeBean;
import com.sf.api.bean.userSystem.SystemSendV2AddBody;
import com.sf.api.bean.userSystem.TakeNumSetting;
import com.sf.api.bean.warehouse.SelectDispatcherBean;
import com.sf.frame.base.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

/**
 * Describe: UserSystem公共接口
 */
public interface UserSystemApi2 {

    /**
     * 查询网点基础信息
     */
    @GET("usersystem/wx/network/getNetworkBaseInfoByUserId")
    Observable<BaseResult<NetworkBaseInfo>> getNetworkBaseInfo();

    /**
     * 根据网点查询快递公司列表
     *
     * @param networkId 网点id
     */
    @GET("usersystem/wx/logisticsCompany/queryExpressInfoByNetworkIdList")
    Observable<BaseResult<List<QueryExpressCompanyList>>> queryExpressInfoByNetworkIdList(@Query("networkId") String networkId);


    /**
     * 查询网点可发快递配置
     */
    @GET("usersystem/wx/system/networkExpressProduct/queryList")
    Observable<BaseResult<List<QueryExpressCompanyList>>> queryNetworkExpressProducts();

    /**
     * 查询某个类型的业务字典对象
     */
    @GET("usersystem/wx/dict/data/getWxDictType/{type}")
    Observable<BaseResult<List<SendGoodsTypeBean>>> getSendGoodsTypes(@Path("type") String type);

    /**
     * 保存打印配置信息
     */
    @POST("usersystem/wx/system/PrinterInformationSaving")
    Observable<BaseResult<Object>> savePrinterInformation(@Body PrintDeviceInfo printerInformationParams);

    /**
     * 查询当前的自动打印设置信息
     */
    @GET("usersystem/wx/system/PrinterInformationSaving/queryAutomaticPrintingInfo")
    Observable<BaseResult<PrintSettingData>> queryAutomaticPrintingInfo(@Query("deviceType") String equipmentName, @Query("equipmentType") int equipmentType);

    /**
     * 查询打印机列表
     *
     * @param equipmentType 设备类型
     */
    @GET("usersystem/wx/system/PrinterInformationSaving/list")
    Observable<BaseResult<List<PrintDeviceInfo>>> listPrinterInformation(@Query("deviceType") String equipmentType);

    /**
     * 修改打印机配置信息
     */
    @POST("usersystem/wx/system/PrinterInformationSaving/modify")
    Observable<BaseResult> modifyPrinterInformation(@Body BatchPrintDeviceInfo printDeviceInfo);

    /**
     * 删除打印机配置信息
     */
    @DELETE("usersystem/wx/system/PrinterInformationSaving/{id}")
    Observable<BaseResult<Object>> deletePrinterInformation(@Path("id") String printerId);

    /**
     * 获取格口列表信息
     */
    @GET("usersystem/networkShelfNameConfig/list")
    Observable<BaseResult<List<TakeNumSetting>>> listShelfNameConfig();

    /**
     * 新增取件码辅助设置
     */
    @POST("usersystem/networkShelfNameConfig/insert")
    Observable<BaseResult<String>> insertShelfNameConfig(@Body TakeNumSetting takeNumSetting);

    /**
     * 删除取件码辅助设置
     */
    @DELETE("usersystem/networkShelfNameConfig/{id}")
    Observable<BaseResult<Object>> deleteShelfNameConfig(@Path("id") String id);

    /**
     * 保存自助下单配置
     */
    @POST("usersystem/wx/system/auxiliary")
    Observable<BaseResult<Object>> saveAuxiliary(@Body TakeNumSetting takeNumSetting);

    /**
     * 保存自助下单配置
     */
    @POST("usersystem/wx/system/auxiliary")
    Observable<BaseResult<Object>> saveAuxiliaryPickupCode(@Body PickupCodePrintInfo pickupCodePrintInfo);

    /**
     * 查询提货点等关联取件码
     */
    @GET("usersystem/wx/system/auxiliary/networkId")
    Observable<BaseResult<NetWorkIdBean>> getNetworkId();

    /**
     * 查询热敏快速打印设置
     */
    @GET("usersystem/wx/system/auxiliary/networkId")
    Observable<BaseResult<NetworkSetting>> getAuxiliaryNetworkId();


    /**
     * 查询网点人员信息
     */
    @GET("usersystem/wx/sendOrder/queryNetworkMember")
    Observable<BaseResult<List<ClerkBean>>> queryNetworkMembers();

    /**
     * 批量查询产品匹配规则
     */
    @POST("usersystem/wx/freight/product/queryBatchSfProductMatchingRulesList")
    Observable<BaseResult<List<GetConfigureProductList>>> queryMatchingRulesList(@Body GetConfigureProductList.Request request);

    /**
     * 查询打印面单信息
     */
    @Headers("NotNeedToken:true")
    @POST("usersystem/basic/v2/queryLabelPrintInfoBatchV2")
    Observable<BaseResult<List<BatchPrintBean>>> queryLabelPrintInfoBatch(@Body BatchPrintInfo body);

    /**
     * 查询是否拆除
     */
    @GET("usersystem/system/remove/check")
    Observable<BaseResult<Boolean>> checkRemove();

    /**
     * 根据格口号查询打印模板
     */
    @GET("usersystem/system/printTemplate/selectPrintTemplateByShelfName")
    Observable<BaseResult<String[]>> selectPrintTemplateByShelfName(@Query("shelfName") String shelfName);

    /**
     * 查询代签信息
     */
    @GET("usersystem/system/insteadSignInfo/list")
    Observable<BaseResult<List<InsteadInfoBean>>> listInsteadSignInfo();

    /**
     * 删除代签信息
     */
    @DELETE("usersystem/system/insteadSignInfo/{ids}")
    Observable<BaseResult<Object>> deleteInsteadSignInfo(@Path("ids") String ids);

    /**
     * 新增代签信息
     */
    @POST("usersystem/system/insteadSignInfo/insert")
    Observable<BaseResult<String>> insertInsteadSignInfo(@Body InsteadInfoBean insteadInfoBean);

    /**
     * Adds a send v2 record by POSTing the SystemSendV2AddBody as the request body, serialized by
     * whatever converter the Retrofit instance uses. It works with the other two send/v2 methods:
     * selectSendV2ByNetworkId, which takes no arguments and returns the list of records, and
     * deleteSendV2, which removes one record by id. The response payload is typed as Object, so a
     * caller gets no typed data back and can rely only on the BaseResult wrapper itself to tell
     * whether the add succeeded.
     */
    @POST("usersystem/system/send/v2/add")
    Observable<BaseResult<Object>> addSendV2(@Body SystemSendV2AddBody systemSendV2AddBody);

    /**
     * 查询具体快递公司信息
     */
    @GET("usersystem/system/send/v2/selectByNetworkId")
    Observable<BaseResult<List<SendV2SelectByNetworkIdBean>>> selectSendV2ByNetworkId();

    @DELETE("usersystem/system/send/v2/{id}")
    Observable<BaseResult<Object>> deleteSendV2(@Path("id") String id);

    /**
     * 查询版本号信息
     */
    @GET("usersystem/device/version/getDeviceVersion")
    @Headers("NotNeedToken:true")
    Observable<BaseResult<QueryVersionInfo>> getDeviceVersion(@Query("deviceVersion") String deviceVersion, @Query("deviceType") String deviceType);

    /**
     * 查询个性化配置信息
     */
    @GET("usersystem/system/auxiliary/personal/list")
    Observable<BaseResult<List<GetUserInfoConfig>>> listPersonalConfig();

    /**
     * 查询个人信息
     */
    @GET("usersystem/wx/user/getPersonalInfo")
    Observable<BaseResult<GetUserInfo>> getPersonalInfo();

    /**
     * 查询短信配置模块信息
     */
    @GET("usersystem/wx/smssettings/v2/noticeType")
    Observable<BaseResult<SmssettingsV2NoticeTypeBean>> getNoticeType();

    /**
     * 查询超时提醒时间
     */
    @GET("usersystem/wx/smssettings/v2/noticeTime")
    Observable<BaseResult<SmssettingsV2NoticeTimeBean>> getNoticeTime();

    /**
     * 保存短信配置
     */
    @POST("usersystem/wx/smssettings/v2/saveSmsSettings")
    Observable<BaseResult<Object>> saveSmsSettings(@Body SaveSmsSettingBean smsSettingBean);

    /**
     * 查询派件员列表
     */
    @GET("usersystem/system/networkmember/selectDispatcher")
    Observable<BaseResult<List<SelectDispatcherBean>>> selectDispatcher(@Query("searchValue") String mobilePhone);

    /**
     * 地址识别接口
     */
    @POST("usersystem/common/ocrimg/getAddress")
    Observable<BaseResult<String>> getAddress(@Body QueryAddressBean.Request addressRequest);

    /**
     * 保存短信配置超时提醒时间
     */
    @POST("usersystem/wx/smssettings/v2/saveNoticeTime")
    Observable<BaseResult<Object>> saveNoticeTime(@Body SaveNoticeTimeBody saveNoticeTimeBody);
}
