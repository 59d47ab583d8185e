/*
 * Coordinates pickup-code label printing between the screen and PickupCodeModel. loadData loads
 * the saved print setting into the view. navigateTo opens the template-setting, printer-choice or
 * template screen with request codes 102, 100 and 101, and onActivityResult2 stores what each one
 * returns. printLabels checks that every field is non-empty and asks the server for a batch of
 * label programs; printBatch then joins them into one job and sends it to the selected printer.
 * selectedPrinter is set only when the printer-choice screen returns, so that step must come
 * before a print.
 */
package com.sf.business.module.pickupCodePrinting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.sf.api.bean.PrintDeviceInfo;
import com.sf.api.bean.userSystem.BatchPrintBean;
import com.sf.api.bean.userSystem.BatchPrintInfo;
import com.sf.api.bean.userSystem.PrintSettingData;
import com.sf.business.module.pickupCodePrinting.printTemplate.PrintTemplateActivity;
import com.sf.business.module.pickupCodePrinting.setting.PrintTemplateSettingActivity;
import com.sf.business.module.print.setting.PrintSettingActivity;

import app.common2.CollectionUtils;
import app.net.ExecuteObserver;
import app.printer.PrinterManager;

import java.util.List;

public class PickupCodePresenterImpl extends PickupCodePresenter {
    private PrintDeviceInfo selectedPrinter;
    private PrinterManager printerHelper;

    public void loadPrintSetting() {
        getView().showLoadingDialog("加载数据");
        getModel().loadPrintSetting(new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String message) throws Exception {
                getView().showWaitDialog(message);
                getView().dismissLoadingDialog();
            }

            @Override
            protected void onSuccess(Boolean aBoolean) throws Exception {
                getView().dismissLoadingDialog();
                // The model maps every successful response to true, so this check only guards the
                // view update.
                if (aBoolean != null) {
                    getView().showPrintSetting(getModel().getPrintSetting());
                }
            }
        });
    }

    @Override
    protected PickupCodeModel createModel() {
        return new PickupCodeModel();
    }

    public void printBatch(List<BatchPrintBean> list) {
        getView().showLoadingDialog("打印标签...");
        StringBuilder content = new StringBuilder();
        // Program data from each item is appended in list order with no separator, e.g. items "A"
        // and "B" give "AB".
        for (BatchPrintBean b : list) {
            content.append(b.getProgramData());
        }
        // The op list is sent empty; model and modelId come from the printer picked on the
        // printer-choice screen.
        getModel().sendPrintTask(selectedPrinter.model, selectedPrinter.modelId, "", content.toString(), new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String message) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(message);
            }

            @Override
            protected void onSuccess(Boolean aBoolean) throws Exception {
                getView().showMessage("打印成功");
                getView().dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. Each request code is paired with the extra key
        // its screen returns: 100 and 102 with "intoData", 101 with "intoData2".
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100 && data.hasExtra("intoData")) {
                selectedPrinter = (PrintDeviceInfo) data.getSerializableExtra("intoData");
                getView().showPrintDevice(selectedPrinter);
            } else if (requestCode == 101 && data.hasExtra("intoData2")) {
                String template = data.getStringExtra("intoData2");
                getView().setPickupCode(template);
            } else if (requestCode ==  102 && data.hasExtra("intoData")) {
                PrintSettingData data_ = (PrintSettingData) data.getSerializableExtra("intoData");
                // Caching the setting in the model means a later navigateTo(1) passes the edited
                // setting back to that screen.
                getModel().setPrintSetting(data_);
                getView().showPrintSetting(data_);
            }
        }
    }

    @Override
    void navigateTo(int action) {
        if (action == 1) {
            Intent intent = new Intent(getView().getContext(), PrintTemplateSettingActivity.class);
            intent.putExtra("intoData", getModel().getPrintSetting());
            getView().startActivityForResult2(102, intent);
        } else if (action == 2) {
            Intent intent = new Intent(getView().getContext(), PrintSettingActivity.class);
            intent.putExtra("intoType", 2);
            getView().startActivityForResult2(100, intent);
        } else if (action == 3) {
            Intent intent = new Intent(getView().getContext(), PrintTemplateActivity.class);
            intent.putExtra("intoType", 10);
            // The current pickup-code text is sent so the template screen opens on it.
            intent.putExtra("intoData", getView().getPickupCode());
            getView().startActivityForResult2(101, intent);
        }
    }

    @Override
    void printLabels(String printModel, String printSize, String fixedValue, String beginValue, String printNum) {
        // The checks run in this order and stop at the first empty field, so each tap shows at
        // most one message.
        if (TextUtils.isEmpty(printSize)) {
            getView().showMessage("请选择打印模板");
            return;
        }
        if (TextUtils.isEmpty(printModel)) {
            getView().showMessage("请选择打印机");
            return;
        }
        if (TextUtils.isEmpty(fixedValue)) {
            getView().showMessage("请输入标签固定值");
            return;
        }
        if (TextUtils.isEmpty(beginValue)) {
            getView().showMessage("请输入初始值");
            return;
        }
        if (TextUtils.isEmpty(printNum)) {
            getView().showMessage("请输入打印个数");
            return;
        }

        BatchPrintInfo info = new BatchPrintInfo();
        // The printer model is taken from selectedPrinter, not from the printModel argument, which
        // is only checked for emptiness.
        info.model = selectedPrinter.model;
        info.printSize = printSize;
        info.fixedValue = fixedValue;
        info.beginValue = beginValue;
        // printNum must be a decimal integer string; text such as "5a" makes parseInt throw before
        // the request is sent.
        info.printNum = Integer.parseInt(printNum);

        getModel().fetchBatchPrintList(info, new ExecuteObserver<List<BatchPrintBean>>() {
            @Override
            protected void onFailure(int code, String message) throws Exception {
                // On failure only a message is shown; no loading dialog is open yet, because
                // printBatch opens it.
                getView().showMessage(message);
            }

            @Override
            protected void onSuccess(List<BatchPrintBean> list) throws Exception {
                // An empty or missing list is reported as an unsupported printer model.
                if (!CollectionUtils.isEmpty(list)) {
                    if (null == printerHelper) {
                        printerHelper = PrinterManager.getInstance();
                    }
                    printBatch(list);
                } else {
                    getView().showMessage("不支持此型号的打印机");
                }
            }
        });
    }

    @Override
    void loadData() {
        loadPrintSetting();
    }


}
