/*
 * Callbacks the picker presenter uses to redraw the size buttons, template buttons and previews.
 */
package com.sf.business.module.pickupCodePrinting.printTemplate;

import com.sf.frame.base.BaseView;

public interface PrintTemplateView extends BaseView {
	void selectSizeButton(int type);
	
	void selectTemplateButton(int type);
	
	void showTemplate(int type);
}
