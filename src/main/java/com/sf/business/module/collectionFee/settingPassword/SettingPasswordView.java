/*
 * Lets the password presenter set the code button's text and enabled state.
 */
package com.sf.business.module.collectionFee.settingPassword;

import com.sf.frame.base.BaseView;

public interface SettingPasswordView extends BaseView {
    void updateSendCodeButton(String text, boolean isEnabled);
}
