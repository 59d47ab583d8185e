/*
 * Wraps the user-system print API and the printer manager for pickup-code label printing.
 * loadPrintSetting fetches the station's print setting, renames a few size codes and caches the
 * result. The presenter reads it with getPrintSetting and may replace it with setPrintSetting when
 * a settings screen returns. fetchBatchPrintList hands the server's label list straight to the
 * observer, and sendPrintTask runs a print job through PrinterManager.
 */
package com.sf.business.module.pickupCodePrinting;

import com.sf.api.bean.userSystem.BatchPrintBean;
import com.sf.api.bean.userSystem.BatchPrintInfo;
import com.sf.api.bean.userSystem.PrintSettingData;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.api.ApiManager;
import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.printer.PrinterManager;

import java.util.List;

public class PickupCodeModel extends BaseTaskExecutor {
    private PrintSettingData printSetting;

    void fetchBatchPrintList(BatchPrintInfo info, ExecuteObserver<List<BatchPrintBean>> observer) {
        execute(ApiManager.getInstance().getUserSystemApi().getBatchPrintList(info).map(result -> {
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }
            return result.data;
        }), observer);
    }

    public PrintSettingData getPrintSetting() {
        return printSetting;
    }

    void sendPrintTask(String printModel, String printModelId, String opList, String programData, ExecuteObserver<Boolean> observer) {
        execute(PrinterManager.getInstance().print(printModel, printModelId, opList, programData), observer, false, true);
    }

    void loadPrintSetting(ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getUserSystemApi().getPrintSetting().map(result -> {
            // A non-200 code skips this block and reaches the throw below, leaving any cached
            // setting untouched.
            if (result.code == 200) {
                // A station with no default printer yet gets no data: it starts from an empty setting.
                printSetting = result.data != null ? result.data : new PrintSettingData();
                // Size codes with a template suffix are renamed, e.g. "60*40*3" becomes
                // "60*40模板3"; any other value, null included, is kept unchanged.
                if ("40*30*2".equals(printSetting.printSize)) {
                    printSetting.printSize = "40*30模板2";
                } else if ("50*30*2".equals(printSetting.printSize)) {
                    printSetting.printSize = "50*30模板2";
                } else if ("60*40*2".equals(printSetting.printSize)) {
                    printSetting.printSize = "60*40模板2";
                } else if ("60*40*3".equals(printSetting.printSize)) {
                    printSetting.printSize = "60*40模板3";
                }
                return true;
            }
            throw new ExecuteException(result.code, result.msg);
        }), observer);
    }

    public void setPrintSetting(PrintSettingData printSetting) {
        this.printSetting = printSetting;
    }
}
