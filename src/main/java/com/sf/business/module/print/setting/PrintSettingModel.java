/*
 * Server access for the printer settings screen. It keeps one shared printer list that the view's
 * adapter displays directly. initFromIntent must run first: it reads the print job settings from
 * the "intoData" extra and creates that list, which fetchPrinters refills and deletePrinter trims.
 * fetchPrintData picks an endpoint by label type, and sendPrint hands the returned label data to
 * the printer manager.
 */
package com.sf.business.module.print.setting;

import android.content.Intent;
import android.text.TextUtils;

import com.sf.api.bean.PrintDeviceInfo;
import com.sf.api.bean.incomeOrder.GetBatchPrintData;
import com.sf.api.bean.incomeOrder.GetReceiptPrintDataBody;
import com.sf.api.bean.incomeOrder.PrintSettingBean;
import com.sf.frame.base.BaseResult;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.api.ApiManager;
import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.common2.CollectionUtils;
import app.printer.PrinterManager;
import app.common.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class PrintSettingModel extends BaseTaskExecutor {

    private PrintSettingBean printSettings;

    private List<PrintDeviceInfo> printers;

    void initFromIntent(Intent intent) {
        // Null when the screen opens without a print job; hasOrderIds then reports false, so row
        // printing stays disabled.
        printSettings = GsonUtils.getObjectExtra(intent, "intoData", PrintSettingBean.class);
        printers = new ArrayList<>();
    }

    boolean hasOrderIds() {
        return printSettings != null && printSettings.getOrderIds().length > 0;
    }

    /**
     * Joins the ids with commas: ids {"A","B"} build "A,B,", and the trailing comma is removed to
     * give "A,B". Returns null when there are no ids.
     */
    private String joinOrderIds() {
        if (hasOrderIds()) {
            StringBuilder orderIds = new StringBuilder();
            for (String s : printSettings.getOrderIds()) {
                orderIds.append(s).append(",");
            }

            int lastIndex = orderIds.length();
            if (lastIndex > 0) {
                orderIds.delete(lastIndex - 1, lastIndex);
                return orderIds.toString();
            }
        }

        return null;
    }

    void fetchPrinters(ExecuteObserver<List<PrintDeviceInfo>> observer) {
        io.reactivex.Observable<List<PrintDeviceInfo>> obs = ApiManager.getInstance().getUserSystemApi()
                .getPrintDevices()
                .map(result -> {
                    if (result.code != 200) {
                        throw new ExecuteException(result.code, result.msg);
                    }

                    // An empty server list leaves the previous contents in place rather than
                    // clearing them.
                    if (!CollectionUtils.isEmpty(result.data)) {
                        printers.clear();
                        printers.addAll(result.data);
                    }

                    // The same list instance is returned every time, so the adapter built on it
                    // stays current.
                    return printers;
                });
        execute(obs, observer);
    }

    void sendPrint(String model, String modelId, String deviceType, String labelUrl, ExecuteObserver<Boolean> observer) {
        io.reactivex.Observable<Boolean> obs = PrinterManager.getInstance().print(model, modelId, deviceType, labelUrl);
        execute(obs, observer, true);
    }

    void fetchPrintData(PrintDeviceInfo printer, ExecuteObserver<String> observer) {
        io.reactivex.Observable<BaseResult<String>> obs = null;

        // Requires printSettings to be set. Label type 4 sends all order ids joined, type 3 sends
        // only the first order id with the printer model, and any other type sends the id array
        // with the model.
        if (printSettings.getLabelType() == 4) {
            obs = ApiManager.getInstance().getUserSystemApi()
                    .getConcatenatedData(joinOrderIds());
        } else if (printSettings.getLabelType() == 3) { //小票标签
            GetReceiptPrintDataBody body = new GetReceiptPrintDataBody();
            body.setOrderId(printSettings.getOrderIds()[0]);
            body.setPrinterModel(printer.model);

            obs = ApiManager.getInstance().getIncomeOrderApi()
                    .getReceiptPrintData(body);
        } else {
            GetBatchPrintData.Request body = new GetBatchPrintData.Request();
            body.orderIds = printSettings.getOrderIds();
            body.printerModel = printer.model;

            obs = ApiManager.getInstance().getIncomeOrderApi().getBatchPrintData(body);
        }

        execute(obs.map(result -> {
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }

            // A 200 reply without data is still treated as a failure, reported with a fixed local
            // error code and message.
            if (TextUtils.isEmpty(result.data)) {
                throw new ExecuteException(-10001, "未获取到打印数据");
            }

            return result.data;
        }), observer);
    }

    void deletePrinter(PrintDeviceInfo item, ExecuteObserver<BaseResult<Object>> observer) {
        io.reactivex.Observable<BaseResult<Object>> obs = ApiManager.getInstance().getUserSystemApi()
                .deleteDevice(item.id)
                .map(result -> {
                    if (result.code != 200) {
                        throw new ExecuteException(result.code, result.msg);
                    }

                    // The item leaves the shared list only after the server confirms, so the
                    // view's refreshList then shows the deletion.
                    printers.remove(item);
                    return result;
                });
        execute(obs, observer);
    }
}
