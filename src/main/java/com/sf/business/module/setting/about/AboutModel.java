/*
 * Empty task executor used as the model type for the about presenter.
 */
package com.sf.business.module.setting.about;

import com.sf.frame.base.BaseTaskExecutor;

public class AboutModel extends BaseTaskExecutor {


}
