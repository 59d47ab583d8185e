/*
 * Presenter contract for pickup-code printing: loading settings, opening sub-screens by action
 * number, and checking inputs before printing labels.
 */
package com.sf.business.module.pickupCodePrinting;

import com.sf.frame.base.BasePresenter;

public abstract class PickupCodePresenter extends BasePresenter<PickupCodeView, PickupCodeModel> {
    abstract void navigateTo(int action);

    abstract void printLabels(String printModel, String printSize, String fixedValue, String beginValue, String printNum);


    abstract void loadData();
}
