package com.sf.business.module.bigPostStation.transfer;

import com.sf.api.bean.sendOrder.ReadyInputWaybill;
import com.sf.frame.base.BaseResult;

import io.reactivex.functions.Function;

/**
 * Hands the waybill and the request result to the model, then emits the waybill.
 */
public final class WaybillStatusMapper implements Function {
    public final ReadyInputWaybill waybill;

    public WaybillStatusMapper(ReadyInputWaybill waybill) {
        this.waybill = waybill;
    }

    /**
     * The input must be a BaseResult or the cast throws ClassCastException. The result itself is
     * dropped, and only the waybill goes downstream.
     */
    @Override
    public final Object apply(Object obj) throws Exception {
        ReadyInputWaybill waybill = this.waybill;
        TransferModel.handleWaybillStatus(waybill, (BaseResult) obj);
        return waybill;
    }
}
