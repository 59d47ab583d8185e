/*
 * Ties the presenter to the handover view and model types of the base presenter.
 */
package com.sf.business.module.expressScanHandover;

import com.sf.frame.base.BasePresenter;

public abstract class ExpressScanHandoverPresenterBase extends BasePresenter<ExpressScanHandoverView, ExpressScanHandoverModel> {
}
