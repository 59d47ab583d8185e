/*
 * Declares what the picker screen calls on its presenter: template and size clicks, reading the
 * launch intent, and confirming.
 */
package com.sf.business.module.pickupCodePrinting.printTemplate;

import android.content.Intent;

import com.sf.frame.base.BasePresenter;

public abstract class PrintTemplatePresenter
	extends BasePresenter<PrintTemplateView, PrintTemplateModel> {
	abstract void setSelectedTemplate(int index);

	abstract void setSelectedSize(int size);

	abstract void loadIntent(Intent intent);

	abstract void confirmSelection();
}
