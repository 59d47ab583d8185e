/*
 * Operations the settings screen forwards to its presenter: validating the auto-printing toggle,
 * opening the size or printer picker, reading the launch intent, and saving.
 */
package com.sf.business.module.pickupCodePrinting.setting;

import android.content.Intent;

import com.sf.frame.base.BasePresenter;

public abstract class PrintTemplateSettingPresenter
	extends
		BasePresenter<PrintTemplateSettingView, PrintTemplateSettingModel> {
	abstract void checkSettings(boolean autoPrinting, String cancel, String confirm);
	
	abstract void loadIntent(Intent intent);
	
	abstract void openSelectPage(int type, String intoData);
	
	abstract void save(boolean autoPrinting, String getText, String getText1);
}
