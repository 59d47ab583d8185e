/*
 * Runs the app-upgrade flow through events. checkUpdate only starts UpgradeManager; results come
 * back through onEvent under the keys "appUpgrade", "downloadProgress" and "downloadStatus". Those
 * events are received only after onStart2 has subscribed. Dialog responses are routed by tag: they
 * either start a download, which shows a progress dialog, or install the downloaded file.
 * Installation goes through the view's showToast, which takes the file path.
 */
package com.sf.business.module.setting.about;

import android.content.Intent;

import com.sf.api.bean.upgrade.DownloadInfo;
import com.sf.api.bean.upgrade.UpgradeInfo;

import app.common2.KeyValue;
import app.common2.LogUtils;
import app.common.ToastUtils;
import app.net.upgrade.UpgradeManager;

public class AboutPresenterImpl extends AboutPresenter {

    private void promptInstall() {
        // The dialog is shown first and installation of the stored file path starts straight
        // after, so the user sees the install prompt behind the installer.
        UpgradeInfo upgradeInfoResult = UpgradeManager.getInstance().getUpgradeInfo();
        getView().showUpgradeDialog("安装APP", "升级提示", "下载完成，开始安装？", "安装APP", "重新下载", true, false);
        getView().showToast(upgradeInfoResult.filePath);
    }

    @Override
    protected AboutModel createModel() {
        return new AboutModel();
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        // Only this result code triggers installing the downloaded file again. Every other result
        // code is ignored.
        if (resultCode == 10012) {
            getView().showToast(UpgradeManager.getInstance().getUpgradeInfo().filePath);
        }
    }

    @Override
    public void handleDialogAction(String tag, Object data) {
        LogUtils.error("onDialogCancel -- " + tag);
        // "升级确认" only closes the dialog. "安装APP" restarts the download behind a cancellable
        // progress dialog. Any other tag is only logged.
        if ("升级确认".equals(tag)) {
            getView().dismissDialog();
        } else if ("安装APP".equals(tag)) {
            getView().showUpgradeDialog("开始升级", "开始更新", "升级文件下载", "等待下载", "取消", true, true);
            UpgradeManager.getInstance().prepareDownload();
        }
    }

    @Override
    public void handleDialogConfirm(String tag, Object data) {
        // "升级确认" starts the download with a progress dialog. "安装APP" installs the file at the
        // stored path. Other tags do nothing.
        if ("升级确认".equals(tag)) {
            getView().showUpgradeDialog("开始升级", "开始更新", "升级文件下载", "等待下载", "取消", true, true);
            UpgradeManager.getInstance().prepareDownload();
        } else if ("安装APP".equals(tag)) {
            getView().showToast(UpgradeManager.getInstance().getUpgradeInfo().filePath);
        }
    }

    @Override
    protected void onEvent(KeyValue keyValue) {
        super.onEvent(keyValue);
        if ("appUpgrade".equals(keyValue.key)) {
            // The cast assumes that the value under this key is always an UpgradeInfo.
            UpgradeInfo result = (UpgradeInfo) keyValue.value;
            if (result.isUpdate) {
                getView().dismissLoadingDialog();
                // The last argument enables cancelling only when upgradeType equals "1". Any other
                // value, including null, gives false.
                getView().showUpgradeDialog("升级确认", "升级提示", result.upgradeContent, "开始更新", "取消", false, "1".equals(result.upgradeType));
            } else {
                ToastUtils.getInstance().showToast("当前已是最新版本,无需更新!");
            }

        } else if ("downloadProgress".equals(keyValue.key)) {
            DownloadInfo downloadInfo = (DownloadInfo) keyValue.value;
            // Values above 100 are dropped. For example, 100 is forwarded and 101 is ignored.
            if (downloadInfo.getProgress() <=100)
            getView().updateProgress(downloadInfo.getProgress());
        } else if ("downloadStatus".equals(keyValue.key)) {
            // The value is unboxed as a boolean. False offers a retry dialog. True fills the bar
            // to 100 before prompting installation.
            if (!(boolean) keyValue.value) {
                getView().showUpgradeDialog("升级确认", "升级提示", "下载失败，是否重新下载？", "重新下载", "取消", true, false);
            } else {
                getView().updateProgress(100);
                promptInstall();
            }
        }
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // Subscribing after the base start is what lets onEvent receive the upgrade and download
        // events.
        subscribeEvents();
    }

    @Override
    void checkUpdate() {
        // Only initialises UpgradeManager. Whether an update exists is reported later as an
        // "appUpgrade" event.
        UpgradeManager.getInstance().init();
    }

}
