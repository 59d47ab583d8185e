/*
 * Hosts the about screen with an update check. Tapping the version item asks the presenter to
 * check for updates. The presenter then drives one reusable upgrade dialog through the AboutView
 * callbacks. Button presses inside that dialog are routed back to the presenter's confirm or
 * action handler, together with the dialog's flag string.
 */
package com.sf.business.module.setting.about;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.TabItemBinding;

import app.common2.AppUtils;
import app.common.dialog.ActionDialog;
import app.common.dialog.UpgradeDialog;

public class AboutNewActivity extends BaseMvpActivity<AboutPresenter> implements AboutView {
    private UpgradeDialog upgradeDialog;
    private TabItemBinding binding;

    @Override
    public void showToast(String msg) {
        // Here the received string is treated as an APK file path and handed to the installer. It
        // is not shown as text. The presenter passes the downloaded file's path.
        AppUtils.installApk(getApplicationContext(), msg);
    }

    @Override
    public void updateProgress(int progress) {
        // Progress is applied only while the helper reports the dialog as showing. Updates that
        // arrive otherwise are dropped.
        if (ActionDialog.isDialogShowing(upgradeDialog)) {
            upgradeDialog.setProgress(progress);
        }
    }

    @Override
    public void dismissDialog() {
        ActionDialog.dismissDialog(upgradeDialog);
    }

    @Override
    protected int getBarColor() {
        return R.color.auto_blue_054C94;
    }

    @Override
    public void showUpgradeDialog(String title, String dialogFlag, String content, String confirmButton, String cancelButton, boolean enableProgress, boolean enableCancel) {
        // The dialog is built once and then reused, so later calls only replace its text, buttons
        // and flags before showing it again.
        if (upgradeDialog == null) {
            upgradeDialog = new UpgradeDialog(this) {
                @Override
                public void startUpgrade(boolean download, String dialogFlag) {
                    // A true value routes to the presenter's confirm handling, for example
                    // starting a download or installing. A false value routes to its action
                    // handling, for example dismissing or downloading again.
                    if (download) {
                        presenter.handleDialogConfirm(dialogFlag, null);
                    } else {
                        presenter.handleDialogAction(dialogFlag, null);
                    }
                }
            };
        }
        upgradeDialog.showUpgradeInfo(title, dialogFlag, content, confirmButton, cancelButton, enableProgress, enableCancel);
        upgradeDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_new);
        binding.tabBarView.setLeftClickListener(view -> finish());
        // The version text is fixed here and is not read from the package.
        binding.tvPrompt.setText("Version 1.1.88");
        binding.tabBarView.setTitle("关于" + getString(R.string.app_name));
        binding.tvName.setText(getString(R.string.app_name));
        binding.itemView.setText("Version 1.1.88");
        // Tapping the version row starts the update check. Its outcome arrives later through the
        // presenter's event handling.
        binding.itemView.setViewClickListener(view -> presenter.checkUpdate());
    }


    @Override
    public void setTitleColor(int status) {
        super.setTitleColor(status);
    }

    @Override
    protected AboutPresenter createPresenter() {
        return new AboutPresenterImpl();
    }
}
