package app.net.client;

import android.text.TextUtils;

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
import com.sf.business.module.data.TakeNumRuleEntity;
import com.sf.frame.base.BaseResult;

import app.api.UserSystemApi2;
import app.net.api.ApiClientFactory;
import app.common.GsonUtils;
import app.net.ExecuteException;

import app.common2.CollectionUtils;

import f.a.f_2;

import h.x;

import j.z.a_2;
import j.z.r;

import java.util.ArrayList;
import java.util.List;

public class SystemApi {
    private final UserSystemApi2 service;

    /**
     * The url is used exactly as given, whereas WarehouseApi appends a path to its base.
     */
    public SystemApi(String url, x okHttpClient) {
        this.service = ApiClientFactory.create(url, okHttpClient, UserSystemApi2.class);
    }

    /**
     * Resolves to the first config entry only; any further entries in data are dropped.
     */
    public f_2<GetUserInfoConfig> getUserInfoConfig() {
        return this.service.listPersonalConfig()
                .x(userInfo -> {
                    if (userInfo.code == 200) {
                        // A 200 with no entries still counts as failure, reported with the local
                        // code -10001 rather than a server code.
                        if (CollectionUtils.isEmpty(userInfo.data)) {
                            throw new ExecuteException(-10001, "未获取到用户配置信息");
                        }

                        return userInfo.data.get(0);
                    }

                    // Any non-200 response is rethrown with the server's own code and message.
                    throw new ExecuteException(userInfo.code, userInfo.msg);
                });
    }

    public f_2<BaseResult<List<PrintDeviceInfo>>> getPrintDevices() {
        // The platform is fixed to "android" here and in getPrintSetting; callers cannot choose
        // it.
        return this.service.listPrinterInformation("android");
    }

    public f_2<BaseResult<List<SendV2SelectByNetworkIdBean>>> getSendV2NetworkList() {
        return this.service.selectSendV2ByNetworkId();
    }

    /**
     * Unlike getUserInfoConfig, a 200 with null or empty data yields an empty list, not an error.
     */
    public f_2<List<TakeNumRuleEntity>> getTakeNumRules() {
        return this.service.listShelfNameConfig().x(rules -> {
            if (rules.code == 200) {

                List<TakeNumRuleEntity> rules1 = new ArrayList<>();

                if (!CollectionUtils.isEmpty(rules.data)) {
                    for (TakeNumSetting item : rules.data) {
                        // The output keeps the order of rules.data, one entity per setting.
                        rules1.add(item.convertShelfData());
                    }
                }
                return rules1;
            }

            throw new ExecuteException(rules.code, rules.msg);
        });
    }

    public f_2<BaseResult<SmssettingsV2NoticeTimeBean>> getNoticeTime() {
        return this.service.getNoticeTime();
    }

    public f_2<BaseResult<SmssettingsV2NoticeTypeBean>> getNoticeType() {
        return this.service.getNoticeType();
    }

    public f_2<BaseResult<GetUserInfo>> getUserInfo() {
        return this.service.getPersonalInfo();
    }

    public f_2<BaseResult<List<InsteadInfoBean>>> getInsteadInfoList() {
        return this.service.listInsteadSignInfo();
    }

    public f_2<BaseResult<Object>> saveTakeNumSetting(TakeNumSetting bean) {
        return this.service.saveAuxiliary(bean);
    }

    public f_2<BaseResult<List<SelectDispatcherBean>>> getSelectDispatchers(String networkId) {
        return this.service.selectDispatcher(networkId);
    }

    /**
     * The result always carries the server code and msg, even when code is not 200; nothing is
     * thrown here, so callers must check code themselves.
     */
    public f_2<BaseResult<String>> getConcatenatedData(String shelfName) {
        return this.service.selectPrintTemplateByShelfName(shelfName)
                .x(templates -> {
                    BaseResult<String> result = new BaseResult<>();
                    result.code = templates.code;
                    result.msg = templates.msg;

                    // 这里要做拼接处理一下
                    if (templates.data != null && templates.data.length > 0) {
                        // Fragments are joined in order with no separator, e.g. ["ab", "cd"]
                        // becomes "abcd". When data is null or empty, result.data stays null.
                        StringBuilder builder = new StringBuilder();
                        for (String temp : templates.data) {
                            builder.append(temp);
                        }
                        result.data = builder.toString();
                    }
                    return result;
                });
    }

    public f_2<BaseResult<Object>> saveNoticeTime(SaveNoticeTimeBody body) {
        return this.service.saveNoticeTime(body);
    }

    public f_2<BaseResult<Object>> saveSmsSetting(SaveSmsSettingBean body) {
        return this.service.saveSmsSettings(body);
    }

    public f_2<BaseResult<Object>> addSystemSendV2(SystemSendV2AddBody sendV2AddBody) {
        return this.service.addSendV2(sendV2AddBody);
    }

    public f_2<BaseResult<Object>> removeConfig(String configId) {
        return this.service.deleteSendV2(configId);
    }

    public f_2<BaseResult<Object>> savePrintDevice(@a_2 PrintDeviceInfo body) {
        return this.service.savePrinterInformation(body);
    }

    /**
     * Only rule.describe is sent, as shelfName. The binder then writes the returned id into this
     * same rule object and emits it, so the caller's instance is changed.
     */
    public f_2<TakeNumRuleEntity> addTakeNumRule(TakeNumRuleEntity rule) {
        // 先将数据转换成接口需要的数据
        TakeNumSetting info = new TakeNumSetting();
        info.shelfName = rule.describe;
        return this.service.insertShelfNameConfig(info).x(new TakeNumRuleBinder(rule));
    }

    public f_2<BaseResult<String>> queryInsteadInfo(InsteadInfoBean bean) {
        return this.service.insertInsteadSignInfo(bean);
    }

    public f_2<BaseResult<Object>> printPickupCode(PickupCodePrintInfo printInfo) {
        return this.service.saveAuxiliaryPickupCode(printInfo);
    }

    public f_2<BaseResult<List<BatchPrintBean>>> getBatchPrintList(BatchPrintInfo info) {
        return this.service.queryLabelPrintInfoBatch(info);
    }

    public f_2<BaseResult<Boolean>> isEnabled() {
        return this.service.checkRemove();
    }

    public f_2<BaseResult<Object>> deleteDevice(@r("deviceId") String deviceId) {
        return this.service.deletePrinterInformation(deviceId);
    }

    public f_2<BaseResult<Object>> deleteTakeNumRule(TakeNumRuleEntity rule) {
        // Only rule.id is sent, so the rule must already carry an id, such as the one
        // addTakeNumRule writes into it.
        return this.service.deleteShelfNameConfig(rule.id);
    }

    public f_2<BaseResult<Object>> removeNetwork(String networkId) {
        return this.service.deleteInsteadSignInfo(networkId);
    }

    public f_2<BaseResult<QueryVersionInfo>> getVersionInfo(String type, String versionNo) {
        return this.service.getDeviceVersion(type, versionNo);
    }

    public f_2<BaseResult<NetWorkIdBean>> getNetworkId() {
        return this.service.getNetworkId();
    }

    public f_2<BaseResult> batchSaveDevices(BatchPrintDeviceInfo devices) {
        return this.service.modifyPrinterInformation(devices);
    }

    public f_2<QueryAddressBean> queryAddress(String address) {
        QueryAddressBean.Request request = new QueryAddressBean.Request();
        request.address = address;

        return this.service.getAddress(request)
                .x(addressBean -> {
                    if (addressBean.code == 200) {
                        // 去掉返回数据中的反斜杠
                        String data = addressBean.data.replaceAll("\\\\","");

                        // The regex "\\\\" matches one literal backslash, so every backslash is
                        // stripped before parsing, e.g. {\"city\":\"a\"} becomes {"city":"a"}.
                        // Backslashes inside values are removed too.
                        QueryAddressBean bean
                                = GsonUtils.fromJson(data, QueryAddressBean.class);

                        // Only when province, city and county are all empty is it treated as no
                        // result; any one non-empty field is enough to return the bean.
                        if (TextUtils.isEmpty(bean.province) && TextUtils.isEmpty(bean.city) && TextUtils.isEmpty(bean.county)) {
                            throw new ExecuteException(-10001, "未查询到地址信息");
                        }

                        return bean;
                    }

                    throw new ExecuteException(addressBean.code, addressBean.msg);
                });
    }

    public f_2<BaseResult<PrintSettingData>> getPrintSetting() {
        return this.service.queryAutomaticPrintingInfo("android", 2);
    }

    public f_2<BaseResult<List<GetConfigureProductList>>> getConfigureProductList(String networkId,
                                                                                  String logisticsCompanyCode,
                                                                                  List<GetConfigureProductList.Body> recipientList) {
        GetConfigureProductList.Request request = new GetConfigureProductList.Request();
        request.logisticsCompanyCode = logisticsCompanyCode;
        request.networkId = networkId;
        request.recipientList = recipientList;
        return this.service.queryMatchingRulesList(request);
    }

    public f_2<BaseResult<List<QueryExpressCompanyList>>> getExpressCompanies() {
        return this.service.queryNetworkExpressProducts();
    }

    public f_2<BaseResult<List<QueryExpressCompanyList>>> getExpressCompaniesByCode(String networkId) {
        return this.service.queryExpressInfoByNetworkIdList(networkId);
    }

    public f_2<BaseResult<List<SendGoodsTypeBean>>> getSendGoodsTypes(String billId) {
        return this.service.getSendGoodsTypes(billId);
    }

    public f_2<BaseResult<NetworkBaseInfo>> getNetworkBaseInfo() {
        return this.service.getNetworkBaseInfo();
    }

    public f_2<BaseResult<List<ClerkBean>>> getClerks() {
        return this.service.queryNetworkMembers();
    }

    public f_2<BaseResult<NetworkSetting>> getNetworkSetting() {
        return this.service.getAuxiliaryNetworkId();
    }

}
