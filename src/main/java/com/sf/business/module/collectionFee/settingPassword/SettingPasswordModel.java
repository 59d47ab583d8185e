/*
 * Task executor for the password screen; it declares nothing of its own.
 */
package com.sf.business.module.collectionFee.settingPassword;

import com.sf.frame.base.BaseTaskExecutor;

public class SettingPasswordModel extends BaseTaskExecutor {
}
