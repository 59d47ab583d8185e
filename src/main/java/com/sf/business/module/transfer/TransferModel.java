/*
 * Data layer for the transfer screen, extending the notice-settings model. Most server calls turn
 * a non-200 reply into an ExecuteException and run through the inherited execute. Some calls also
 * cache the reply in fields that later lookups read: the print settings, the take-number rules,
 * the transfer result and the network id used for pickup-code printing. findTakeNumRule and
 * copyTakeNumRules only see rules after loadTakeNumRules or setTakeNumRules has run.
 */
package com.sf.business.module.transfer;

import com.sf.api.bean.GetTakeCode;
import com.sf.api.bean.sendOrder.TransferBean;
import com.sf.api.bean.userSystem.BatchPrintDeviceInfo;
import com.sf.api.bean.userSystem.NetWorkIdBean;
import com.sf.api.bean.userSystem.PickupCodePrintInfo;
import com.sf.api.bean.userSystem.PrintSettingData;
import com.sf.business.module.data.TakeNumRuleEntity;
import com.sf.business.module.notice.noticeSet.NoticeSetModel;
import com.sf.frame.base.BaseResult;

import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.net.api.ApiManager;
import app.common2.CollectionUtils;
import app.printer.PrinterManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class TransferModel extends NoticeSetModel {

    /**
     * Fetched once by printPickupCode and then reused for the life of the model.
     */
    private NetWorkIdBean netWorkId;
    private TransferBean transferResult;
    private PrintSettingData printSetting;
    private List<TakeNumRuleEntity> takeNumRules;
    /**
     * findTakeNumRule checks this before the full list.
     */
    private TakeNumRuleEntity selectedTakeNumRule;

    void printLabel(String model, String modelId, String printerModel, String programData, ExecuteObserver<Boolean> observer) {
        execute(PrinterManager.getInstance().print(model, modelId, printerModel, programData), observer, true);
    }

    void savePrintDeviceInfo(BatchPrintDeviceInfo printDeviceInfo, ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getUserSystemApi()
                .batchSaveDevices(printDeviceInfo)
                .map(base -> {
                    if (base.code != 200) {
                        throw new ExecuteException(base.code, base.msg);
                    }
                    return true;
                }), observer);
    }

    void loadPrintSetting(ExecuteObserver<PrintSettingData> observer) {
        execute(ApiManager.getInstance().getUserSystemApi()
                .getPrintSetting()
                .map(base -> {
                    if (base.code != 200) {
                        throw new ExecuteException(base.code, base.msg);
                    }
                    // Cached so that getPrintSetting can answer without another request.
                    printSetting = base.data;
                    return printSetting;
                }), observer);
    }

    public void setPrintSetting(PrintSettingData data) {
        this.printSetting = data;
    }

    void loadTakeNumRules(ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getUserSystemApi()
                .getTakeNumRules()
                .map(base -> {
                    // The reply is stored as the rule list directly, with no status check.
                    takeNumRules = base;
                    return true;
                }), observer);
    }

    public void setSelectedTakeNumRule(TakeNumRuleEntity selectedTakeNumRule) {
        this.selectedTakeNumRule = selectedTakeNumRule;
    }

    public TakeNumRuleEntity findTakeNumRule(String shelfCode) {
        // The selected rule wins when its text matches. Otherwise the first rule in the list with
        // that text is returned, or null if none matches or no rules are loaded.
        if (selectedTakeNumRule != null && selectedTakeNumRule.getText().equals(shelfCode)) {
            return selectedTakeNumRule;
        }

        if (!CollectionUtils.isEmpty(takeNumRules)) {
            for (TakeNumRuleEntity r : takeNumRules) {
                if (r.getText().equals(shelfCode)) {
                    return r;
                }
            }
        }

        return null;
    }

    public void printPickupCode(boolean print, ExecuteObserver<Object> observer) {
        Observable<NetWorkIdBean> netWorkIdTask;
        // The first call fetches the network id and caches it inside the stream; later calls start
        // from the cached value.
        if (netWorkId == null) {
            netWorkIdTask = ApiManager.getInstance().getPersonalSettingsApi()
                    .getNetworkId()
                    .map(base -> {
                        if (base.code != 200) {
                            throw new ExecuteException(base.code, base.msg);
                        }
                        netWorkId = base.data;
                        return netWorkId;
                    });
        } else {
            netWorkIdTask = Observable.just(netWorkId);
        }

        execute(netWorkIdTask.flatMap(netWorkIdBean -> {
            PickupCodePrintInfo info = new PickupCodePrintInfo();
            // Reads the field, which holds the same value as netWorkIdBean on either path.
            info.id = netWorkId.id;
            info.automaticPrinting = print ? 1 : 2;
            return ApiManager.getInstance().getPersonalSettingsApi()
                    .printPickupCode(info)
                    .map(base -> {
                        if (base.code != 200) {
                            throw new ExecuteException(base.code, base.msg);
                        }
                        return base.data;
                    });
        }), observer);
    }

    void submitTransfer(TransferBean.Request request, ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getSendOrderApi()
                .transferBean(request)
                .map(base -> {
                    // A 501 reply fails the same way as any other non-200 code. Only 200 stores
                    // the transfer result and emits true.
                    if (base.code == 501) {
                        throw new ExecuteException(base.code, base.msg);
                    } else if (base.code == 200) {
                        transferResult = base.data;
                        return true;
                    } else {
                        throw new ExecuteException(base.code, base.msg);
                    }
                }), observer);
    }

    void queryOrder(String waybillNo, ExecuteObserver<BaseResult<String>> observer) {
        // The raw BaseResult goes to the observer, so the caller must check its code.
        execute(ApiManager.getInstance().getSendOrderInputApi()
                .getTakeCode(waybillNo), observer);
    }

    public PrintSettingData getPrintSetting() {
        return printSetting;
    }

    public List<TakeNumRuleEntity> copyTakeNumRules(String shelfCode) {
        // Returns null until rules are loaded. Otherwise it returns a fresh list of new entities,
        // so marking one selected never changes the cached rules. For example, a shelfCode
        // matching the second rule's describe marks only that copy.
        if (takeNumRules != null) {
            List<TakeNumRuleEntity> list = new ArrayList<>();
            if (!CollectionUtils.isEmpty(takeNumRules)) {
                for (TakeNumRuleEntity r : takeNumRules) {
                    TakeNumRuleEntity data = new TakeNumRuleEntity(r.id, r.type, r.describe);
                    data.setSelected(r.describe.equals(shelfCode));
                    list.add(data);
                }
            }
            return list;
        }
        return null;
    }

    public void setTakeNumRules(List<TakeNumRuleEntity> takeNumRules) {
        // The first call keeps the given list itself. Later calls clear that list and copy the new
        // contents into it, so the first list is owned by the model and changed from then on.
        // Passing that same list back in would leave it empty.
        if (this.takeNumRules == null) {
            this.takeNumRules = takeNumRules;
        } else {
            this.takeNumRules.clear();
            this.takeNumRules.addAll(takeNumRules);
        }
    }

    public TransferBean getTransferResult() {
        return transferResult;
    }

    void getTakeCode(String existWaybillNo, ExecuteObserver<GetTakeCode> observer) {
        execute(ApiManager.getInstance().getSendOrderApi()
                .queryTakeCode(existWaybillNo)
                .map(base -> {
                    if (base.code != 200) {
                        throw new ExecuteException(base.code, base.msg);
                    }
                    return base.data;
                }), observer);
    }
}
