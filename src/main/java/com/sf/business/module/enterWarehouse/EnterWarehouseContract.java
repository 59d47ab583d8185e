/*
 * Declares the contract between a scanning warehouse-entry screen and its presenter, both built on
 * the capture base classes. The presenter receives scans, typed waybills, company selection, focus
 * changes, resets and a confirm carrying the form values. The view exposes setters to fill the
 * form and company list, and getters the presenter can use to read the current field values.
 */
package com.sf.business.module.enterWarehouse;

import android.app.Activity;

import com.sf.api.bean.QueryExpressCompanyList;
import com.sf.business.scan.decoding.DecodeResult;
import com.sf.business.scan.view.CapturePresenter;
import com.sf.business.scan.view.CaptureView;

import java.util.List;

public interface EnterWarehouseContract {

    abstract class Presenter extends CapturePresenter<View, EnterWarehouseModel> {

        /**
         * The constructor only forwards activity, view and scale to CapturePresenter.
         */
        public Presenter(Activity activity, View view, float scale) {
            super(activity, view, scale);
        }

        abstract void onInputWaybill(String waybill);

        /**
         * onConfirm takes the field values and the switch state as arguments, alongside the
         * getters the view also offers for reading them.
         */
        abstract void onConfirm(String waybill, String phone, String goodsShelvesNumber, String goodsShelvesNumber2, String takePieceNumber, boolean isSwitchOn);

        abstract void onScanned(DecodeResult result);

        abstract void onReset();

        abstract void loadExpressCompanyList();

        abstract void loadCompanyList();

        abstract void onSelectCompany(QueryExpressCompanyList entity, int position);

        abstract void onFocusChange(boolean isFocus);

    }

    interface View extends CaptureView {

        void clear(boolean isInputWaybill);

        void updateConfirm(boolean enable, String result);

        void updateAddress(boolean enable, String address);

        void updateCompanyName(String companyName, String url);

        void updateWaybill(String waybill);

        void updatePhone(String phone);

        void updateCompanyList(List<QueryExpressCompanyList> list, QueryExpressCompanyList selectEntity);

        void updateGoodsShelvesNumber(String number1, String number2);

        String getWaybill();

        String getPhone();

        String getGoodsShelvesNumber();

        String getGoodsShelvesNumber2();

        String getTakePieceNumber();

    }

}
