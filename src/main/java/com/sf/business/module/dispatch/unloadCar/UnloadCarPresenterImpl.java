/*
 * Runs the unload workflow: the first scan is treated as a seal strip, and later scans as
 * packages. The strip is checked; if it is still sealed, an input dialog asks for a waybill to
 * unseal it, and its package list is then loaded. Only after that load succeeds is the strip
 * stored, which switches later scans to package matching and enables manual entry and unloading.
 * Unloading sends every barcode and closes the screen on success; the unloading flag blocks a
 * second submit while one is in flight.
 */
package com.sf.business.module.dispatch.unloadCar;

import android.content.Intent;
import android.text.TextUtils;

import com.sf.business.module.data.PackageEntity;

import app.common2.CollectionUtils;
import app.net.ExecuteObserver;
import app.scan.model.RecognizeResult;

public class UnloadCarPresenterImpl extends UnloadCarPresenter {
    /**
     * The three placeholders are the scanned count, the total and the seal strip; for example 3,
     * 10 and "A" render as 封车条(3/10)：A with colored numbers.
     */
    public String sealStripFormat = "封车条(<font color='#4077f2'>%s</font>/<font color='#FF510D'>%s</font>)：<font color='#FF510D'>%s</font>";
    /**
     * Set while a batch unload request is running, so further calls to unloadVehicle do nothing
     * until it ends.
     */
    private boolean unloading;

    /**
     * 点击手动添加或删除（包裹码）回调
     */
    @Override
    void handleDialogAction2(String action, Object data) {
        if ("手动添加".equals(action)) {
            if (!getModel().hasSealStrip()) {
                getView().showMessage("请先扫描封车条进行解封车辆后，再操作录入");
            } else {
                getView().showInputDialog("手动添加", "请输入包裹码", "添加包裹码", null, null);
            }
        } else if ("删除".equals(action)) {
            // The package goes to the confirm dialog as its data and returns as "确认删除" in
            // handleDialogConfirm.
            getView().showMessageDialog("温馨提示", "是否确认删除该包裹码？", "删除", "确认删除", data);
        }

    }

    @Override
    void onUnloadClick() {
        if (!getModel().hasSealStrip()) {
            getView().showMessage("请先扫描封车条");
        } else if (CollectionUtils.isEmpty(getModel().getPackages())) {
            getView().showMessage("请先扫描包裹码");
        } else {
            // For example, 10 loaded packages with 7 scanned gives a diff of 3, and the user must
            // confirm before unloading; a diff of 0 unloads at once.
            int diff = getModel().getPackages().size() - getModel().getScannedCount();
            if (diff == 0) {
                unloadVehicle();
            } else {
                getView().showMessageDialog("温馨提示", "还有" + diff + "票未扫描，是否确认卸车？", "确认卸车", "确认卸车", null);
            }
        }

    }

    @Override
    void handleIntent(Intent mIntent) {
        getView().showMessage2("请扫描封车条");
        // 包裹列表
        getView().showPackages(getModel().getPackages());
    }

    @Override
    void onDialogConfirm(String title, String text, Object data) {
        // Both titles match the button texts passed to showInputDialog, and for unsealing the data
        // is the seal strip.
        if ("解封车辆".equals(title)) {
            unsealAndLoad(String.valueOf(data), text);
        } else if ("添加包裹码".equals(title)) {
            scanPackage(text);
        }

    }

    @Override
    void onScanResult3(RecognizeResult result) {
        String text = result.text;
        if (TextUtils.isEmpty(text)) {
            getView().hideScanLine();
            return;
        }

        // An open dialog takes the scan as its input, so a scan meant for the unseal or add dialog
        // is not matched against packages.
        if (getView().isDialogShowing()) {
            showScanSuccess();
            getView().setDialogCode(text);
            sendFocusDelayed(500 * 3);
        } else if (!getModel().hasSealStrip()) {
            showScanSuccess();
            querySealStrip(text);
        } else {
            scanPackage(text);
        }
    }

    @Override
    public void handleDialogConfirm(String action, Object data) {
        super.handleDialogConfirm(action, data);
        if ("确认删除".equals(action)) {
            PackageEntity packageEntity = (PackageEntity) data;
            if (getModel().removePackage(packageEntity)) {
                getView().showMessage("已删除");
                getView().refreshAdapter();
            }
        } else if ("确认卸车".equals(action)) {
            unloadVehicle();
        }

    }

    @Override
    protected UnloadCarModel createModel() {
        return new UnloadCarModel();
    }

    @Override
    public float getScanScale() {
        return 1.3f * 2;
    }

    /**
     * A barcode not in the list and a repeat scan are both rejected; only a first scan of a listed
     * package marks it and updates the header count.
     */
    private void scanPackage(String text) {
        PackageEntity packageEntity = getModel().findByBarcode(text);
        if (packageEntity == null) {
            getView().showWaitDialog("该包裹码不属于此车辆，请确认后再扫描");
            sendFocusDelayed(500 * 3);
        } else if (packageEntity.isHasScanned) {
            getView().showWaitDialog("该包裹码已扫描，请勿重复扫描");
            sendFocusDelayed(500 * 3);
        } else {
            showScanSuccess();
            getModel().markScanned(packageEntity);
            getView().refreshAdapter();
            getView().dismissDialog();
            getView().showMessage("扫描成功：" + text);
            getView().setHeaderHtml(String.format(sealStripFormat, getModel().getScannedCount(), getModel().getPackages().size(), getModel().getSealStrip()));
            sendFocusDelayed(500 * 3);
        }
    }

    private void unloadVehicle() {
        if (unloading) {
            return;
        }
        unloading = true;
        getView().showLoadingDialog("上传数据...");
        // Includes unscanned packages, which is why onUnloadClick asks for confirmation when some
        // are missing.
        String[] codes = getModel().getBarcodes();
        getModel().batchUnload(codes, new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                unloading = false;
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(Boolean data) throws Exception {
                unloading = false;
                getView().dismissLoadingDialog();
                getView().showMessage("操作成功");
                getView().closeActivity();
            }
        });
    }

    private void querySealStrip(String text) {
        getView().showLoadingDialog("查询数据...");
        getModel().checkVehicleUnsealed(text, new ExecuteObserver<Boolean>(text) {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                // -10009 is the model's code for a strip that is still sealed; the strip travels
                // as the dialog's data to unsealAndLoad.
                if (code == -10009) {
                    getView().showInputDialog("解封车辆\n封车条：" + String.valueOf((Object) getData()), "请扫描或输入车内任意运单", "解封车辆", null, getData());
                    sendFocusDelayed(500 * 6);
                } else {
                    getView().showWaitDialog(msg);
                    sendFocusDelayed(500 * 3);
                }
            }

            @Override
            protected void onSuccess(Boolean data) throws Exception {
                // getData is the scanned text given to the observer, and it is passed on as the
                // seal strip.
                loadPackageList((String) getData());
            }
        });
    }

    private void loadPackageList(String sealStrip) {
        getView().showLoadingDialog("获取列表...");
        getModel().loadPackages(sealStrip, new ExecuteObserver<Boolean>(sealStrip) {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().showWaitDialog(msg);
                getView().dismissLoadingDialog();
                getView().dismissDialog();
                sendFocusDelayed(500 * 3);
            }

            @Override
            protected void onSuccess(Boolean data) throws Exception {
                getView().dismissLoadingDialog();
                getView().dismissDialog();
                sendFocusDelayed(500 * 3);
                // The strip is stored only here, so a failed load leaves the screen still
                // expecting a seal strip scan.
                getModel().setSealStrip((String) getData());
                getView().setHeaderHtml(String.format(sealStripFormat, getModel().getScannedCount(), getModel().getPackages().size(), getData()));

                getView().showMessage2("请扫描包裹码");
                getView().refreshAdapter();
            }
        });
    }

    /**
     * Unseals with any waybill from the vehicle, then loads the packages as an already unsealed
     * strip would.
     */
    private void unsealAndLoad(String sealStrip, String mailno) {
        getView().showLoadingDialog("上传数据...");
        getModel().unsealVehicle(sealStrip, mailno, new ExecuteObserver<Boolean>(sealStrip) {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().showMessage(msg);
                getView().dismissLoadingDialog();
            }

            @Override
            protected void onSuccess(Boolean data) throws Exception {
                getView().showMessage("封车条解封成功");
                loadPackageList((String) getData());
            }
        });
    }
}
