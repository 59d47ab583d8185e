/*
 * Abstract presenter for the about screen, adding only an update-check entry point.
 */
package com.sf.business.module.setting.about;

import com.sf.frame.base.BasePresenter;

public abstract class AboutPresenter extends BasePresenter<AboutView, AboutModel> {
    abstract void checkUpdate();
}
