/*
 * Callbacks the about presenter uses to drive the upgrade dialog, its progress bar and APK
 * installation.
 */
package com.sf.business.module.setting.about;

import com.sf.frame.base.BaseView;

public interface AboutView extends BaseView {
    void showToast(String msg);

    void updateProgress(int progress);

    void dismissDialog();

    void showUpgradeDialog(String title, String dialogFlag, String content, String confirmButton, String cancelButton, boolean enableProgress, boolean enableCancel);
}
