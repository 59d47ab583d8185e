/*
 * Callbacks the settings presenter uses to show the size, printer model, auto-printing state or a
 * whole passed-in setting.
 */
package com.sf.business.module.pickupCodePrinting.setting;

import com.sf.api.bean.userSystem.PrintSettingData;
import com.sf.frame.base.BaseView;

public interface PrintTemplateSettingView extends BaseView {
	void showPrintSize(String size);
	
	void setAutoPrinting(boolean isAutoPrinting);
	
	void showModel(String model);
	
	void showSettings(PrintSettingData printSettingData);
	
}
