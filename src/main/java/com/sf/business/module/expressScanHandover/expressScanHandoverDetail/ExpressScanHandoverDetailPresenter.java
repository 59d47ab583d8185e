/*
 * Binds the handover-detail view and model types together as the presenter base, adding nothing of
 * its own.
 */
package com.sf.business.module.expressScanHandover.expressScanHandoverDetail;

import com.sf.frame.base.BasePresenter;

public abstract class ExpressScanHandoverDetailPresenter extends BasePresenter<ExpressScanHandoverDetailView, ExpressScanHandoverDetailModel> {
}
