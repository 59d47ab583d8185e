/*
 * Contract for the password screen's presenter: one request for a verification code.
 */
package com.sf.business.module.collectionFee.settingPassword;

import com.sf.frame.base.BasePresenter;

public abstract class SettingPasswordPresenter extends BasePresenter<SettingPasswordView, SettingPasswordModel> {
    abstract void requestVerifyCode(String userName);
}
