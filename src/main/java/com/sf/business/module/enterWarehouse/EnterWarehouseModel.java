/*
 * Holds the state of the warehouse-entry screen and runs its server calls through the inherited
 * execute, where each response is mapped either into a cached field or into an ExecuteException
 * for the observer. A waybill scan through loadDalsaVioData fills dalsaVioData and may choose the
 * carrier and a matching recipient from expressManList, so that match needs the recipient list
 * loaded first. saveOrder copies the scanned data into the order when the waybill numbers agree,
 * and clearScanData breaks that link. The chosen recipient is kept both in expressMan and in
 * dalsaVioData, and setExpressMan keeps the two in step.
 */
package com.sf.business.module.enterWarehouse;

import android.text.TextUtils;

import com.sf.api.bean.GetTakeCode;
import com.sf.api.bean.SaveOrderInfo;
import com.sf.api.bean.sendOrder.ExpressManInfo;
import com.sf.api.bean.upgrade.UpgradeInfo;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.module.data.TakeNumRuleEntity;
import com.sf.frame.base.BaseResult;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.net.api.ApiManager;
import app.net.upgrade.UpgradeManager;
import app.user.UserSession;
import app.common.CourierIcons;
import app.common.StatusMessages;
import app.common.ValidationUtils;
import app.common2.CollectionUtils;
import app.printer.PrinterManager;

import java.util.ArrayList;
import java.util.List;

public class EnterWarehouseModel extends BaseTaskExecutor {
    //快递公司列表
    private List<QueryExpressCompanyList> expressCompanyList;

    //取件码规则列表
    private List<TakeNumRuleEntity> takeNumRules;

    //收件人列表
    private List<ExpressManInfo> expressManList;

    //快递公司
    private QueryExpressCompanyList expressCompany;

    //收件人
    private ExpressManInfo expressMan;

    //取件码
    private GetTakeCode takeCode;

    //扫描条码后获取到的数据
    private DalsaVioUiData dalsaVioData;

    /**
     * 获取收件人列表
     *
     * @param observer
     */
    void loadExpressManList(ExecuteObserver<Boolean> observer) {
        // Any code other than 200 fails the call with the server's code and message. A null list
        // is stored as empty, so later lookups such as findExpressManByExpressId see an empty list
        // rather than null.
        execute(ApiManager.getInstance().getSendOrderApi().queryExpressManInfos()
                .map(resultBase -> {
                    if (resultBase.code != 200)
                        throw new ExecuteException(resultBase.code, resultBase.msg);
                    if (resultBase.data == null)
                        resultBase.data = new ArrayList<>();
                    expressManList = resultBase.data;
                    return true;
                }), observer);
    }

    /**
     * 获取取件码规则
     *
     * @param observer
     */
    void loadTakeNumRules(ExecuteObserver<Boolean> observer) {
        // The response is stored as returned, with no code check. selectTakeNumRule,
        // addTakeNumRules and saveTakeNumRule all work on this cached list.
        execute(ApiManager.getInstance().getUserSystemApi().getTakeNumRules()
                .map(takeNumRuleEntities -> {
                    takeNumRules = takeNumRuleEntities;
                    return true;
                }), observer);
    }

    /**
     * 保存订单
     *
     * @param saveInfo     订单信息
     * @param checkPhoneBlacklist   拦截电话黑名单
     * @param observer
     */
    void saveOrder(SaveOrderInfo saveInfo, boolean checkPhoneBlacklist, ExecuteObserver<SaveOrderInfo.Result> observer) {
        // Scan data applies only to the waybill it was read for: when mailno equals the scanned
        // waybill, the address, recipient id and storage flags come from the scan. mailno must not
        // be null while scan data is held.
        if (null != dalsaVioData && saveInfo.mailno.equals(dalsaVioData.waybill)) {
            saveInfo.address = dalsaVioData.address;
            // The contact is overwritten only when it is empty or is one of the two placeholder
            // customer labels, so a name the user typed is kept.
            if (TextUtils.isEmpty(saveInfo.concat) || "新客户".equals(saveInfo.concat) || "老客户".equals(saveInfo.concat)) {
                saveInfo.concat = dalsaVioData.contact;
            }
            saveInfo.logisticsId = dalsaVioData.logisticsId;
            saveInfo.isInputTemporaryStorage = dalsaVioData.isInputTemporaryStorage;
            saveInfo.needInputTemporaryStorageTel = dalsaVioData.needInputTemporaryStorageTel;
        }
        io.reactivex.Observable<BaseResult<SaveOrderInfo.Result>> saveOrderRequest;
        // The phone lookup is skipped when the caller turns it off or the scanned parcel is in
        // temporary-storage mode, and the interception flag is then sent empty.
        if (!checkPhoneBlacklist || isTemporaryStorage()) {
            saveInfo.isExpressInterception = "";
            saveOrderRequest = ApiManager.getInstance().getSendOrderApi().saveOrderInfo(saveInfo);
        } else {
            // The save is chained after the special-customer lookup. It is sent only when the
            // lookup returns 200 and the type is neither 3 nor 4.
            saveOrderRequest = ApiManager.getInstance().getSendOrderApi().queryUserSpecial(saveInfo.phone)
                    .flatMap(queryUserSpecialBaseResult -> {
                        if (queryUserSpecialBaseResult.code != 200) {
                            throw new ExecuteException(queryUserSpecialBaseResult.code, queryUserSpecialBaseResult.msg);
                        } else if (queryUserSpecialBaseResult.data != null && queryUserSpecialBaseResult.data.type == 3) {
                            // Types 3 and 4 both fail with -10003 and a yes/no question. Calling
                            // again with checkPhoneBlacklist false skips the lookup and saves
                            // directly.
                            throw new ExecuteException(-10003, "该客户已被拉黑，是黑名单客户，是否继续入库此件？");
                        } else if (queryUserSpecialBaseResult.data != null && queryUserSpecialBaseResult.data.type == 4) {
                            throw new ExecuteException(-10003, "该客户需要送货上门（禁止代收），是否继续入库此件？");
                        } else {
                            // Records that the phone lookup ran and passed.
                            saveInfo.isExpressInterception = "1";
                            return ApiManager.getInstance().getSendOrderApi().saveOrderInfo(saveInfo);
                        }
                    });
        }
        execute(saveOrderRequest
                .map(resultBase -> {
                    // Codes 200, 202 and 602 count as saved, and for 202 and 602 the server's msg
                    // is copied into the result's remark. Codes 600 and 601 fail with fixed local
                    // messages, and every other code fails with the server's own message.
                    switch (resultBase.code) {
                        case 200:
                            return resultBase.data;
                        case 202:
                            resultBase.data.remark = resultBase.msg;
                            return resultBase.data;
                        case 600:
                            throw new ExecuteException(600, "您的网点工号、代理编码不正确，请修正后才能进行顺丰件入库");
                        case 601:
                            throw new ExecuteException(601, "快递公司不允许此类快件放入驿站，请确认是否入库?");
                        case 602:
                            resultBase.data.remark = resultBase.msg;
                            return resultBase.data;
                        case 700:
                        case 603:
                            throw new ExecuteException(resultBase.code, resultBase.msg);
                        default:
                            throw new ExecuteException(resultBase.code, resultBase.msg);
                    }
                }), observer);
    }

    /**
     * 检查是否需要升级：升级检测（UpgradeManager）已查到新版本时为 true。
     */
    void checkUpgrade(ExecuteObserver<Boolean> observer) {
        UpgradeInfo upgradeInfo = UpgradeManager.getInstance().getUpgradeInfo();
        // Reads the result UpgradeManager has already cached, so no request is made. A missing
        // result counts as no upgrade, and the value still reaches the observer through execute.
        execute(io.reactivex.Observable.just(upgradeInfo != null && upgradeInfo.isUpdate), observer);
    }

    void printLabel(String model, String modelId, String printerModel, String programData, ExecuteObserver<Boolean> observer) {
        // Hands the print job straight to PrinterManager and reports its Boolean result.
        execute(PrinterManager.getInstance().print(model, modelId, printerModel, programData), observer, false, true);
    }

    /**
     * 扫描电子面单后根据返回数据，设置与面单有关的数据
     *
     * @param waybill
     * @param observer
     */
    void loadDalsaVioData(String waybill, ExecuteObserver<DalsaVioUiData> observer) {
        execute(ApiManager.getInstance().getSendOrderApi().queryExpressForInput(waybill, false)
                .map(mWaybillReplenish -> {
                    // Replaces any earlier scan data, so a new scan drops the recipient set for
                    // the previous waybill.
                    dalsaVioData = DalsaVioUiData.handlerResult(mWaybillReplenish, null);
                    // When isSf() holds and a user is logged in, an approval status listed in
                    // APPROVAL_STATUS_MESSAGES fails the scan with -10008 and that status's
                    // message. dalsaVioData has already been replaced by then.
                    if (dalsaVioData.isSf() && UserSession.getInstance().getUserInfo() != null) {
                        String approvalStatus = UserSession.getInstance().getUserInfo().sfApprovalStatus;
                        if (StatusMessages.APPROVAL_STATUS_MESSAGES.containsKey(approvalStatus))
                            throw new ExecuteException(-10008, StatusMessages.APPROVAL_STATUS_MESSAGES.get(approvalStatus));
                    }
                    // The scanned number is kept so that saveOrder can tell whether an order
                    // belongs to this scan.
                    dalsaVioData.waybill = waybill;

                    // 设置快递公司
                    if (!TextUtils.isEmpty(mWaybillReplenish.expressId)
                            && !TextUtils.isEmpty(mWaybillReplenish.expressCode)
                            && !TextUtils.isEmpty(mWaybillReplenish.expressName)) {
                        // The carrier is set only when id, code and name are all present.
                        // Otherwise it is cleared, so a carrier from an earlier scan is not
                        // carried over.
                        expressCompany = new QueryExpressCompanyList();
                        // expressId arrives as text and must parse as an int, or the call fails
                        // with NumberFormatException.
                        expressCompany.expressId = Integer.parseInt(mWaybillReplenish.expressId);
                        expressCompany.logisticsCompanyName = mWaybillReplenish.expressName;
                        expressCompany.logisticsCompanyImg = mWaybillReplenish.expressIcon;
                        expressCompany.logisticsCompanyCode = mWaybillReplenish.expressCode;
                        // A unique recipient for this carrier comes first, then the currently
                        // selected recipient. With neither, the values set by handlerResult stay.
                        ExpressManInfo matchManInfo = findExpressManByExpressId(mWaybillReplenish.expressId);
                        if (matchManInfo != null) {
                            dalsaVioData.logisticsId = matchManInfo.expressManId;
                            dalsaVioData.expressManName = matchManInfo.name;
                        } else if (expressMan != null) { // 没有唯一匹配的“收件人”时，使用当前选中的“收件人”
                            dalsaVioData.logisticsId = expressMan.expressManId;
                            dalsaVioData.expressManName = expressMan.name;
                        }
                    } else {
                        expressCompany = null;
                    }
                    return dalsaVioData;
                }), observer);
    }

    /**
     * 获取快递公司列表
     *
     * @param observer
     */
    void loadExpressCompanyList(ExecuteObserver<List<QueryExpressCompanyList>> observer) {
        execute(ApiManager.getInstance().getUserSystemApi().getExpressCompanies()
                .map(expressCompanyBaseResult -> {
                    if (expressCompanyBaseResult.code == 200) {
                        // A null or empty list is an error (-10001), not a valid result, so the
                        // cached company list is never set to empty.
                        if (CollectionUtils.isEmpty(expressCompanyBaseResult.data)) {
                            throw new ExecuteException(-10001, "获取到派件公司列表为空");
                        } else {
                            expressCompanyList = expressCompanyBaseResult.data;
                            return expressCompanyBaseResult.data;
                        }
                    } else {
                        throw new ExecuteException(expressCompanyBaseResult.code, expressCompanyBaseResult.msg);
                    }
                }), observer);
    }

    /**
     * 加载取件码开关
     *
     * @param observer
     */
    void loadTakeNumSwitch(ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getUserSystemApi().isEnabled()
                .map(booleanBaseResult -> {
                    if (booleanBaseResult.code != 200) {
                        throw new ExecuteException(booleanBaseResult.code, booleanBaseResult.msg);
                    } else {
                        // The switch value is also written to the session through setLoggedIn
                        // before it is returned.
                        UserSession.getInstance().setLoggedIn(booleanBaseResult.data);
                        return booleanBaseResult.data;
                    }
                }), observer);
    }

    /**
     * 添加取件码规则
     *
     * @param takeNumRules 提货码规则
     * @param describe     提货码规则的描述
     * @return 规则描述不存在时为 true
     */
    boolean addTakeNumRules(List<TakeNumRuleEntity> takeNumRules, String describe) {
        // Works on the cached list in place: its contents are replaced by the given rules and the
        // list object stays the same. When nothing is cached yet, the rules are only checked and
        // not stored.
        List<TakeNumRuleEntity> takeNumRuleList = getTakeNumRules();
        if (!CollectionUtils.isEmpty(takeNumRuleList)) {
            takeNumRuleList.clear();
        }

        // With null or empty input the cache ends up cleared and true is returned. Example: cached
        // [A, B] and input [C] with describe "C" leave the cache as [C] and return false.
        if (!CollectionUtils.isEmpty(takeNumRules)) {
            boolean isExist = false;
            for (int i = 0; i < takeNumRules.size(); i++) {
                TakeNumRuleEntity rule = takeNumRules.get(i);
                // Each rule's describe must be non-null, because equals is called on it.
                if (rule.describe.equals(describe)) {
                    isExist = true;
                    break;
                }
            }

            if (takeNumRuleList != null) {
                takeNumRuleList.addAll(takeNumRules);
            }

            return !isExist;

        } else {
            return true;
        }
    }

    /**
     * 设置取件码规则的选择。
     *
     * @param describe
     */
    void selectTakeNumRule(String describe) {
        List<TakeNumRuleEntity> takeNumRules = getTakeNumRules();
        if (!CollectionUtils.isEmpty(takeNumRules)) {
            /**
             * 选择取件码规则
             */
            for (TakeNumRuleEntity rule : takeNumRules) {
                // Every rule whose describe equals the argument ends up selected and all others
                // are cleared, so a null or unknown describe leaves none selected.
                rule.setSelected(rule.describe.equals(describe));
            }
        }
    }

    /**
     * 保存取件码规则
     *
     * @param takeNumRuleEntity 取件码规则
     * @param observer
     */
    void saveTakeNumRule(TakeNumRuleEntity takeNumRuleEntity, ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getUserSystemApi().addTakeNumRule(takeNumRuleEntity)
                .map(baseResultBase -> {
                    // The rule is appended locally once the request emits, without looking at the
                    // response code. The cached list must already be loaded.
                    takeNumRules.add(takeNumRuleEntity);
                    return true;
                }), observer);
    }

    /**
     * 获取取件码相关规则
     *
     * @param mailNo
     * @param observer
     */
    void loadTakeCode(String mailNo, ExecuteObserver<GetTakeCode> observer) {
        execute(ApiManager.getInstance().getSendOrderApi().queryTakeCode(mailNo)
                .map(takeCodeBaseResult -> {
                    if (takeCodeBaseResult.code == 200) {
                        // A 200 without data still counts as failure (-10001). The stored code
                        // feeds getAutoStoreValue.
                        if (takeCodeBaseResult.data == null) {
                            throw new ExecuteException(-10001, "未获取到取件码");
                        } else {
                            takeCode = takeCodeBaseResult.data;
                            return takeCodeBaseResult.data;
                        }
                    } else {
                        throw new ExecuteException(takeCodeBaseResult.code, takeCodeBaseResult.msg);
                    }
                }), observer);
    }

    /**
     * 清除从输入运单号码中解析的数据
     */
    public void clearScanData() {
        // After this, saveOrder no longer copies scan data, isTemporaryStorage returns false and
        // setExpressMan only updates the field.
        dalsaVioData = null;
    }

    /**
     * True only while scan data is held with isInputTemporaryStorage "1" and
     * needInputTemporaryStorageTel "2". In that case saveOrder skips the phone lookup.
     */
    public boolean isTemporaryStorage() {
        return null != dalsaVioData && "1".equals(dalsaVioData.isInputTemporaryStorage) && "2".equals(dalsaVioData.needInputTemporaryStorageTel);
    }

    /**
     * Returns the take code's autoStore as an int, or -1 when no code is loaded or autoStore fails
     * isDigits. For example "3" gives 3 and "a1" gives -1.
     */
    public int getAutoStoreValue() {
        return takeCode != null && ValidationUtils.isDigits(takeCode.autoStore) ? Integer.parseInt(takeCode.autoStore) : -1;
    }

    public ExpressManInfo findExpressManByExpressId(String expressId) {
        // No search is made when the recipient list is empty or isStatusOne holds for the id.
        // Every listed entry needs a non-null expressId.
        if (CollectionUtils.isEmpty(expressManList) || CourierIcons.isStatusOne(expressId))
            return null;
        List<ExpressManInfo> expressManInfoList = new ArrayList<>();
        for (ExpressManInfo manInfo : expressManList) {
            if (manInfo.expressId.equals(expressId)) {
                expressManInfoList.add(manInfo);
            }
        }
        // Only a single match counts. Zero or several recipients for the carrier give null, and
        // loadDalsaVioData then falls back to the selected recipient.
        if (expressManInfoList.size() == 1)
            return expressManInfoList.get(0);
        return null;
    }

    public QueryExpressCompanyList getExpressCompany() {
        return expressCompany;
    }

    /**
     * This is not a plain getter. It clears the selected recipient, and with it the recipient on
     * any held scan data, and unselects every entry before returning the cached list.
     */
    public List<ExpressManInfo> getExpressManList() {
        setExpressMan(null);
        if (!CollectionUtils.isEmpty(expressManList)) {
            for (ExpressManInfo expressManInfo : expressManList) {
                expressManInfo.setSelected(false);
            }
        }
        return expressManList;
    }

    public List<TakeNumRuleEntity> getTakeNumRules() {
        return takeNumRules;
    }

    public List<QueryExpressCompanyList> getExpressCompanyList() {
        return expressCompanyList;
    }

    /**
     * Keeps dalsaVioData in step with the selection; null clears logisticsId and expressManName.
     */
    public void setExpressMan(ExpressManInfo expressMan) {
        this.expressMan = expressMan;
        if (dalsaVioData != null) {
            if (expressMan == null) {
                dalsaVioData.logisticsId = null;
                dalsaVioData.expressManName = null;
            } else {
                dalsaVioData.logisticsId = expressMan.expressManId;
                dalsaVioData.expressManName = expressMan.name;
            }
        }
    }

    public void setExpressCompany(QueryExpressCompanyList expressCompany) {
        this.expressCompany = expressCompany;
    }

    /**
     * 在获取所有收件人的列表中，将已选中的收件人设置为选中状态。
     */
    public List<ExpressManInfo> markSelectedExpressMan() {
        // The recipient id from the scan data takes priority over the selected recipient. Every
        // entry's selected flag is rewritten, so only entries with that id end up selected, and
        // none when no id is found. The cached list itself is returned, or null when it was never
        // loaded.
        if (!CollectionUtils.isEmpty(expressManList)) {
            List<ExpressManInfo> expressManInfoList = new ArrayList<>(expressManList.size());
            String expressManId = null;
            if (dalsaVioData != null && !TextUtils.isEmpty(dalsaVioData.logisticsId)) {
                expressManId = dalsaVioData.logisticsId;
            } else if (expressMan != null) {
                expressManId = expressMan.expressManId;
            }
            for (ExpressManInfo manInfo : expressManList) {
                if (manInfo.expressManId.equals(expressManId)) {
                    manInfo.setSelected(true);
                } else {
                    manInfo.setSelected(false);
                }
                expressManInfoList.add(manInfo);
            }
        }
        return expressManList;
    }
}
