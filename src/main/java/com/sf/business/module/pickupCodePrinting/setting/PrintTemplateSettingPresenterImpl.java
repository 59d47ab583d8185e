/*
 * Drives the print settings screen. It starts from the settings passed in, lets the user pick a
 * size through PrintTemplateActivity (request 101) and a printer through PrintSettingActivity
 * (request 100), and then saves. Saving first stores the auto-printing flag; only when that flag
 * is on does it also store the printer device, with the size converted to the server form. The
 * resulting PrintSettingData, which keeps the size in its display form, goes back to the caller
 * under intoData, and the screen closes.
 */
package com.sf.business.module.pickupCodePrinting.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.sf.api.bean.PrintDeviceInfo;
import com.sf.api.bean.userSystem.BatchPrintDeviceInfo;
import com.sf.api.bean.userSystem.NetWorkIdBean;
import com.sf.api.bean.userSystem.PrintSettingData;
import com.sf.business.module.pickupCodePrinting.printTemplate.PrintTemplateActivity;
import com.sf.business.module.print.setting.PrintSettingActivity;

import app.net.ExecuteObserver;

public class PrintTemplateSettingPresenterImpl extends PrintTemplateSettingPresenter {
    /**
     * Size text in display form, such as 60*40模板3; it is set by the size picker result and by
     * save.
     */
    private String printSize;
    /**
     * Printer chosen on this screen. While it is null, device fields come from printSettingData.
     */
    private PrintDeviceInfo deviceInfo;
    /**
     * Settings passed in under intoData; may be null.
     */
    private PrintSettingData printSettingData;

    private void submitBatchDevice(boolean isAutoPrinting) {
        // 将界面上的模板名称转换为提交给服务器的尺寸格式
        String size = printSize;
        // Variant display names become the server form, so 40*30模板2 becomes 40*30*2; plain sizes
        // pass through unchanged.
        if ("40*30模板2".equals(printSize)) {
            size = "40*30*2";
        } else if ("50*30模板2".equals(printSize)) {
            size = "50*30*2";
        } else if ("60*40模板2".equals(printSize)) {
            size = "60*40*2";
        } else if ("60*40模板3".equals(printSize)) {
            size = "60*40*3";
        }
        BatchPrintDeviceInfo bean = new BatchPrintDeviceInfo();
        bean.printSize = size;
        bean.deviceType = "android";
        bean.equipmentType = 2;
        bean.printDefault = 1;
        bean.printType = 2;
        // A printer picked on this screen takes precedence over the one in the passed settings.
        if (deviceInfo == null) {
            bean.id = printSettingData.id;
            bean.model = printSettingData.model;
            bean.modelId = printSettingData.modelId;
        } else {
            bean.id = deviceInfo.id;
            bean.model = deviceInfo.model;
            bean.modelId = deviceInfo.modelId;
        }
        getModel().saveBatchDevice(bean, new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int i, String s) throws Exception {
                // 如果提交失败，显示错误消息并重置自动打印状态
                getView().showWaitDialog(s); // 显示错误消息
                // The error text is passed to showWaitDialog and the checkbox is cleared, leaving
                // the screen open.
                getView().setAutoPrinting(false);
            }

            @Override
            protected void onSuccess(Boolean aBoolean) throws Exception {
                // 如果提交成功，显示成功消息并返回结果
                if (aBoolean) {
                    getView().showMessage("保存成功");
                    // Only a successful device save ends the screen with a result.
                    returnResult(isAutoPrinting);
                } else {
                    getView().showMessage("保存失败");
                    getView().setAutoPrinting(false);
                }
            }
        });
    }

    /**
     * Builds the settings returned to the caller. Unlike the server request, printSize keeps its
     * display form here.
     */
    private void returnResult(boolean isAutoPrinting) {
        PrintSettingData data = new PrintSettingData();
        data.automaticPrinting = isAutoPrinting ? 1 : 2;
        data.printSize = printSize;
        if (deviceInfo == null) {
            // When neither source exists, the returned settings carry no id or model.
            if (printSettingData != null) {
                data.id = printSettingData.id;
                data.model = printSettingData.model;
                data.modelId = printSettingData.modelId;
            }
        } else {
            data.id = deviceInfo.id;
            data.model = deviceInfo.model;
            data.modelId = deviceInfo.modelId;
        }
        getView().setResultIntent(new Intent().putExtra("intoData", data));
        getView().closeActivity();
    }

    @Override
    void checkSettings(boolean autoPrinting, String cancel, String confirm) {
        // Only switching auto printing on is checked. Both the size text and the printer text must
        // be non-empty, otherwise a message is shown and the box is unchecked again. The size
        // check returns first, so at most one message appears.
        if (autoPrinting) {
            boolean empty = TextUtils.isEmpty(cancel);
            if (empty) {
                getView().showMessage("请选择打印模板");
                getView().setAutoPrinting(false);
                return;
            }
            boolean empty1 = TextUtils.isEmpty(confirm);
            if (empty1) {
                getView().showMessage("请选择打印机");
                getView().setAutoPrinting(false);
            }
        }
    }

    /**
     * Refreshes the checkbox from the server value, which overrides what showSettings drew from
     * the intent. Failures are ignored and leave the box as it was, and the fetched record is
     * cached in the model for later saves.
     */
    public void loadAutoPrinting() {
        getModel().fetchNetWorkId(
            new ExecuteObserver<NetWorkIdBean>() {
                @Override
                protected void onSuccess(NetWorkIdBean data) throws Exception {
                    if (data != null) {
                        // 如果获取成功，设置自动打印状态
                        boolean isAutoPrinting = data.automaticPrinting == 1; // 1表示开启，2表示关闭
                        getView().setAutoPrinting(isAutoPrinting); // 更新UI
                    }
                }

                @Override
                protected void onFailure(int i, String s) throws Exception {
                }
            });
    }

    @Override
    protected PrintTemplateSettingModel createModel() {
        return new PrintTemplateSettingModel();
    }


    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        // Results other than RESULT_OK change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                if (data == null) {
                    return;
                }
                // The printer picker returns a PrintDeviceInfo under intoData.
                deviceInfo = (PrintDeviceInfo) data.getSerializableExtra("intoData");
                getView().showModel(deviceInfo.model);
            } else if (requestCode == 101) {
                if (data == null) {
                    return;
                }
                // The size picker returns its string under intoData2.
                printSize = data.getStringExtra("intoData2");
                getView().showPrintSize(printSize);
            }
        }
    }


    @Override
    void openSelectPage(int type, String msg) {
        // Type 1 opens the size picker with the current size so it can preselect it, and intoType
        // 2 puts that picker in template mode. Any other type opens the printer picker.
        if (type == 1) {
            Intent intent = new Intent(getView().getContext(), PrintTemplateActivity.class);
            intent.putExtra("intoType", 2);
            intent.putExtra("intoData", msg);
            getView().startActivityForResult2(101, intent);
        } else {
            Intent intent = new Intent(getView().getContext(), PrintSettingActivity.class);
            intent.putExtra("intoType", 2);
            getView().startActivityForResult2(100, intent);
        }
    }

    @Override
    void loadIntent(Intent intent) {
        // A null value here skips showSettings and leaves the views unfilled.
        printSettingData = (PrintSettingData) intent.getSerializableExtra("intoData");
        if (printSettingData != null) {
            getView().showSettings(printSettingData);
        }
        loadAutoPrinting();
    }

    @Override
    void save(boolean isAutoPrinting, String cancel, String confirm) {
        // The checks match checkSettings but do not clear the checkbox. Saving with auto printing
        // off needs neither a size nor a printer.
        if (isAutoPrinting) {
            boolean empty = TextUtils.isEmpty(cancel);
            if (empty) {
                getView().showMessage("请选择打印模板");
                return;
            }
            boolean empty1 = TextUtils.isEmpty(confirm);
            if (empty1) {
                getView().showMessage("请选择打印机");
                return;
            }
        }
        // Stored before the request so that submitBatchDevice and returnResult use the size shown
        // at save time.
        printSize = cancel;
        getModel().savePrintInfo(isAutoPrinting,
            new ExecuteObserver<Object>() {
                @Override
                protected void onFailure(int i, String s) throws Exception {
                    // 如果保存失败，显示错误消息
                    getView().showMessage(s);
                }

                @Override
                protected void onSuccess(Object o) throws Exception {
                    // With auto printing off, the device is not saved and the result is returned
                    // at once.
                    if (isAutoPrinting) {
                        submitBatchDevice(isAutoPrinting);
                    } else {
                        returnResult(isAutoPrinting);
                    }
                }
            });
    }
}
