/*
 * Wraps UserSystemApi2 for the station's user-system calls: settings, printers, take-number rules,
 * notices and address lookup. Most methods hand the service's Observable back unchanged, so
 * callers read BaseResult.code themselves. getUserInfoConfig, getTakeNumRules and queryAddress
 * unwrap the answer instead. An ExecuteException thrown in those maps reaches subscribers as
 * onError, carrying either the server's code and message or -10001 for an answer with nothing
 * usable. getConcatenatedData also maps the answer, but it never fails on a bad code.
 */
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

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

import retrofit2.http.Body;
import retrofit2.http.Query;

import java.util.ArrayList;
import java.util.List;

public class UserSystemStoreApi {
    private final UserSystemApi2 service;

    /**
     * The service is created once per instance, and every method shares it.
     */
    public UserSystemStoreApi(String url, OkHttpClient okHttpClient) {
        this.service = ApiClientFactory.create(url, okHttpClient, UserSystemApi2.class);
    }

    /**
     * Success needs code 200 and a non-empty list, and only the first entry is returned. An empty
     * list at code 200 fails with -10001, and any other code fails with the server's own code and
     * message.
     */
    public Observable<GetUserInfoConfig> getUserInfoConfig() {
        return this.service.listPersonalConfig()
                .map(userInfo -> {
                    if (userInfo.code == 200) {
                        if (CollectionUtils.isEmpty(userInfo.data)) {
                            throw new ExecuteException(-10001, "未获取到用户配置信息");
                        }

                        return userInfo.data.get(0);
                    }

                    throw new ExecuteException(userInfo.code, userInfo.msg);
                });
    }

    public Observable<BaseResult<List<PrintDeviceInfo>>> getPrintDevices() {
        // The platform tag "android" is fixed here.
        return this.service.listPrinterInformation("android");
    }

    public Observable<BaseResult<List<SendV2SelectByNetworkIdBean>>> getSendV2NetworkList() {
        return this.service.selectSendV2ByNetworkId();
    }

    /**
     * Unlike getUserInfoConfig, an empty answer at code 200 is not an error. Otherwise each
     * TakeNumSetting is converted in the server's order, so two settings give a two-entry list.
     */
    public Observable<List<TakeNumRuleEntity>> getTakeNumRules() {
        return this.service.listShelfNameConfig().map(rules -> {
            if (rules.code == 200) {

                // A new list is built even when the answer is empty, so subscribers get an empty
                // list rather than null.
                List<TakeNumRuleEntity> rules1 = new ArrayList<>();

                if (!CollectionUtils.isEmpty(rules.data)) {
                    for (TakeNumSetting item : rules.data) {
                        rules1.add(item.convertShelfData());
                    }
                }
                return rules1;
            }

            throw new ExecuteException(rules.code, rules.msg);
        });
    }

    public Observable<BaseResult<SmssettingsV2NoticeTimeBean>> getNoticeTime() {
        return this.service.getNoticeTime();
    }

    public Observable<BaseResult<SmssettingsV2NoticeTypeBean>> getNoticeType() {
        return this.service.getNoticeType();
    }

    public Observable<BaseResult<GetUserInfo>> getUserInfo() {
        return this.service.getPersonalInfo();
    }

    public Observable<BaseResult<List<InsteadInfoBean>>> getInsteadInfoList() {
        return this.service.listInsteadSignInfo();
    }

    public Observable<BaseResult<Object>> saveTakeNumSetting(TakeNumSetting bean) {
        return this.service.saveAuxiliary(bean);
    }

    public Observable<BaseResult<List<SelectDispatcherBean>>> getSelectDispatchers(String networkId) {
        return this.service.selectDispatcher(networkId);
    }

    /**
     * code and msg are copied whatever their values, and a non-200 answer is not turned into an
     * error, so the caller must check code. The template pieces are joined with no separator:
     * ["ab", "cd"] gives "abcd". A null or empty array leaves data null.
     */
    public Observable<BaseResult<String>> getConcatenatedData(String shelfName) {
        return this.service.selectPrintTemplateByShelfName(shelfName)
                .map(templates -> {
                    BaseResult<String> result = new BaseResult<>();
                    result.code = templates.code;
                    result.msg = templates.msg;

                    // 这里要做拼接处理一下
                    if (templates.data != null && templates.data.length > 0) {
                        StringBuilder builder = new StringBuilder();
                        for (String temp : templates.data) {
                            builder.append(temp);
                        }
                        result.data = builder.toString();
                    }
                    return result;
                });
    }

    public Observable<BaseResult<Object>> saveNoticeTime(SaveNoticeTimeBody body) {
        return this.service.saveNoticeTime(body);
    }

    public Observable<BaseResult<Object>> saveSmsSetting(SaveSmsSettingBean body) {
        return this.service.saveSmsSettings(body);
    }

    public Observable<BaseResult<Object>> addSystemSendV2(SystemSendV2AddBody sendV2AddBody) {
        return this.service.addSendV2(sendV2AddBody);
    }

    public Observable<BaseResult<Object>> removeConfig(String configId) {
        return this.service.deleteSendV2(configId);
    }

    public Observable<BaseResult<Object>> savePrintDevice(@Body PrintDeviceInfo body) {
        return this.service.savePrinterInformation(body);
    }

    /**
     * Only describe is sent, as shelfName; the other fields of rule are not sent. The original
     * rule is handed to TakeNumRuleBinder, which maps the server's answer.
     */
    public Observable<TakeNumRuleEntity> addTakeNumRule(TakeNumRuleEntity rule) {
        // 先将数据转换成接口需要的数据
        TakeNumSetting info = new TakeNumSetting();
        info.shelfName = rule.describe;
        return this.service.insertShelfNameConfig(info).map(new TakeNumRuleBinder(rule));
    }

    /**
     * Sends the bean, as given, to the service's insertInsteadSignInfo endpoint.
     */
    public Observable<BaseResult<String>> queryInsteadInfo(InsteadInfoBean bean) {
        return this.service.insertInsteadSignInfo(bean);
    }

    public Observable<BaseResult<Object>> printPickupCode(PickupCodePrintInfo printInfo) {
        return this.service.saveAuxiliaryPickupCode(printInfo);
    }

    public Observable<BaseResult<List<BatchPrintBean>>> getBatchPrintList(BatchPrintInfo info) {
        return this.service.queryLabelPrintInfoBatch(info);
    }

    public Observable<BaseResult<Boolean>> isEnabled() {
        return this.service.checkRemove();
    }

    public Observable<BaseResult<Object>> deleteDevice(@Query("deviceId") String deviceId) {
        return this.service.deletePrinterInformation(deviceId);
    }

    /**
     * Only rule.id goes to the server.
     */
    public Observable<BaseResult<Object>> deleteTakeNumRule(TakeNumRuleEntity rule) {
        return this.service.deleteShelfNameConfig(rule.id);
    }

    public Observable<BaseResult<Object>> removeNetwork(String networkId) {
        return this.service.deleteInsteadSignInfo(networkId);
    }

    public Observable<BaseResult<QueryVersionInfo>> getVersionInfo(String type, String versionNo) {
        return this.service.getDeviceVersion(type, versionNo);
    }

    public Observable<BaseResult<NetWorkIdBean>> getNetworkId() {
        return this.service.getNetworkId();
    }

    /**
     * The result is a raw BaseResult, so callers get data untyped.
     */
    public Observable<BaseResult> batchSaveDevices(BatchPrintDeviceInfo devices) {
        return this.service.modifyPrinterInformation(devices);
    }

    /**
     * The server returns the address as a JSON string in data, which is parsed here into a
     * QueryAddressBean before the check.
     */
    public Observable<QueryAddressBean> queryAddress(String address) {
        QueryAddressBean.Request request = new QueryAddressBean.Request();
        request.address = address;

        return this.service.getAddress(request)
                .map(addressBean -> {
                    // At code 200, data must be non-null. The Java literal "\\\\" is the regex \\,
                    // which matches a single backslash, so every backslash is removed:
                    // {\"city\":\"X\"} becomes {"city":"X"}, and a backslash inside a value is
                    // dropped as well.
                    if (addressBean.code == 200) {
                        // 去掉返回数据中的反斜杠
                        String data = addressBean.data.replaceAll("\\\\","");

                        QueryAddressBean bean
                                = GsonUtils.fromJson(data, QueryAddressBean.class);

                        // As in ImageUploadApi.recognizeAddress, one filled field among province,
                        // city and county is enough, and all three empty fails with -10001.
                        if (TextUtils.isEmpty(bean.province) && TextUtils.isEmpty(bean.city) && TextUtils.isEmpty(bean.county)) {
                            throw new ExecuteException(-10001, "未查询到地址信息");
                        }

                        return bean;
                    }

                    throw new ExecuteException(addressBean.code, addressBean.msg);
                });
    }

    /**
     * Both arguments are fixed here, so callers cannot choose the platform tag or the number.
     */
    public Observable<BaseResult<PrintSettingData>> getPrintSetting() {
        return this.service.queryAutomaticPrintingInfo("android", 2);
    }

    /**
     * The three arguments go into one request object, and recipientList is passed as the same list
     * the caller gave.
     */
    public Observable<BaseResult<List<GetConfigureProductList>>> getConfigureProductList(String networkId,
                                                                                  String logisticsCompanyCode,
                                                                                  List<GetConfigureProductList.Body> recipientList) {
        GetConfigureProductList.Request request = new GetConfigureProductList.Request();
        request.logisticsCompanyCode = logisticsCompanyCode;
        request.networkId = networkId;
        request.recipientList = recipientList;
        return this.service.queryMatchingRulesList(request);
    }

    public Observable<BaseResult<List<QueryExpressCompanyList>>> getExpressCompanies() {
        return this.service.queryNetworkExpressProducts();
    }

    /**
     * networkId goes unchanged to queryExpressInfoByNetworkIdList, while getExpressCompanies above
     * takes no argument.
     */
    public Observable<BaseResult<List<QueryExpressCompanyList>>> getExpressCompaniesByCode(String networkId) {
        return this.service.queryExpressInfoByNetworkIdList(networkId);
    }

    public Observable<BaseResult<List<SendGoodsTypeBean>>> getSendGoodsTypes(String billId) {
        return this.service.getSendGoodsTypes(billId);
    }

    public Observable<BaseResult<NetworkBaseInfo>> getNetworkBaseInfo() {
        return this.service.getNetworkBaseInfo();
    }

    public Observable<BaseResult<List<ClerkBean>>> getClerks() {
        return this.service.queryNetworkMembers();
    }

    /**
     * Reads the network setting through getAuxiliaryNetworkId and passes the answer on unmapped.
     */
    public Observable<BaseResult<NetworkSetting>> getNetworkSetting() {
        return this.service.getAuxiliaryNetworkId();
    }

}
