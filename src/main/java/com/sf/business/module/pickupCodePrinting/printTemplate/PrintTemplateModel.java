/*
 * Empty task executor that serves as the model for the template picker.
 */
package com.sf.business.module.pickupCodePrinting.printTemplate;

import com.sf.frame.base.BaseTaskExecutor;

public class PrintTemplateModel extends BaseTaskExecutor {
	public PrintTemplateModel() {}
}
