/*
 * Defines the contract between the scan pickup screen's view and its presenter. The view exposes
 * the current waybill and phone text and setters for the waybill, phone, address, company and
 * confirm button. The presenter is a CapturePresenter bound to ScanPickUpModel, and
 * implementations receive scan results, typed waybills, company picks, confirm and reset actions.
 */
package com.sf.business.module.scanPickUp;

import android.app.Activity;
import android.content.Intent;

import com.sf.api.bean.QueryExpressCompanyList;
import com.sf.business.scan.decoding.DecodeResult;
import com.sf.business.scan.view.CapturePresenter;
import com.sf.business.scan.view.CaptureView;

import java.util.List;

public interface ScanPickUpContract {

    interface View extends CaptureView {

        String getWaybill();

        String getPhone();

        void clear();

        void updateConfirm(boolean enable, String text);

        void updateWaybill(String waybill);

        void updatePhone(String phone);

        void updateAddress(boolean show, String address);

        void updateCompanyName(String url, String companyName);

        void updateCompanyList(List<QueryExpressCompanyList> list, QueryExpressCompanyList selected);
    }

    /**
     * The range argument goes unchanged to CapturePresenter; ScanPickUpPresenter passes 3.0.
     */
    abstract class Presenter extends CapturePresenter<View, ScanPickUpModel> {

        public Presenter(Activity activity, View view, float range) {
            super(activity, view, range);
        }

        abstract void init(Intent intent);

        abstract void onScanned(DecodeResult decodeResult);

        abstract void onInputWaybill(String waybill);

        abstract void onSelectCompany(QueryExpressCompanyList expressCompany, int position);

        abstract void onConfirm(String waybill, String phone);

        abstract void onReset();

        abstract void loadCompanyList();

        abstract void loadExpressCompanyList();

    }

}
