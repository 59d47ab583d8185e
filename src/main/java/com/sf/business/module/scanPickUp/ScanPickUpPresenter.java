/*
 * Drives the scan pickup screen. Scanned or typed waybills go through a server lookup whose result
 * fills the view, and confirm validates and submits. Success clears the form and restarts
 * decoding. Selection and the company cache live in the model, while the waybill and phone are
 * read back from the view. Reset goes through a confirm dialog and is carried out in
 * onDialogConfirm, matched by its tag.
 */
package com.sf.business.module.scanPickUp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.sf.api.bean.QueryExpressBean;
import com.sf.api.bean.QueryExpressCompanyList;
import com.sf.business.scan.decoding.DecodeResult;
import app.common.ValidationUtils;
import com.sf.frame.Config;
import com.sf.frame.base.BaseResult;
import com.sf.frame.execute.ExecuteObserver;
import com.sf.frame.utils.ListUtil;
import com.sf.frame.utils.LogUtil;
import com.sf.uniapp.BusinessUtil;

import java.util.List;

public class ScanPickUpPresenter extends ScanPickUpContract.Presenter {

    @Override
    protected ScanPickUpModel createModel() {
        return new ScanPickUpModel();
    }

    public ScanPickUpPresenter(Activity context, ScanPickUpContract.View view) {
        super(context, view, 3.0F);
    }

    @Override
    void init(Intent intent) {
        // A missing networkId extra leaves it null, and later submissions send null.
        getModel().setNetworkId(intent.getStringExtra("networkId"));
    }

    /**
     * 扫码结果
     */
    @Override
    void onScanned(DecodeResult decodeResult) {
        // The waybill already shown decides how this scan is handled.
        String waybill = getView().getWaybill();
        // A scan with no barcode is taken as phone-only and is accepted only once a waybill is
        // shown. Decoding restarts either way.
        if (TextUtils.isEmpty(decodeResult.barcode)) {
            if (!TextUtils.isEmpty(waybill)) {
                getView().updatePhone(decodeResult.phone);
            } else {
                getView().showMessage("请先扫描运单号");
            }
            startDecode();
        } else {
            // Rescanning the shown waybill skips the lookup and only refreshes the phone if one
            // was decoded. For example, with "A" shown, scanning "A" keeps it, while scanning "B"
            // looks up B.
            if (!TextUtils.isEmpty(waybill) && waybill.equals(decodeResult.barcode)) {
                if (!TextUtils.isEmpty(decodeResult.phone)) {
                    getView().updatePhone(decodeResult.phone);
                }
                startDecode();
            } else {
                // queryWaybill restarts decoding itself, on failure and when no phone is found.
                queryWaybill(decodeResult);
            }
        }
        updateScanText();
    }


    @Override
    void onInputWaybill(String waybill) {
        // Inputs shorter than 8 characters are rejected without a request.
        if (waybill.length() < 8) {
            getView().showMessage("请输入正确的运单号");
        } else {
            queryWaybill(new DecodeResult(waybill));
        }
    }

    /**
     * 查询运单号
     */
    private void queryWaybill(DecodeResult decodeResult) {
        getView().showLoadingDialog("获取数据...");
        // The DecodeResult is passed as observer data so onSuccess can read back this scan's
        // barcode and phone via getData.
        getModel().queryExpress(decodeResult.barcode, new ExecuteObserver<QueryExpressBean.Result>(decodeResult) {
            @Override
            protected void onFail(int code, String message) throws Exception {
                getView().dismissLoadingDialog();
                getView().showMessage(message);
                // A failed lookup clears the whole form, including any waybill shown before.
                getView().clear();
                startDecode();
            }

            @Override
            protected void onSuccess(QueryExpressBean.Result data) throws Exception {
                LogUtil.e(data.toString());
                getView().dismissLoadingDialog();
                DecodeResult barcode = (DecodeResult) getData();
                getView().updateWaybill(barcode.barcode);

                if (!TextUtils.isEmpty(data.address)) {
                    getView().updateAddress(true, data.address);
                } else {
                    getView().updateAddress(false, "");
                }

                // The model's selection was just set or cleared by queryExpress's mapping. The -1
                // position marks it as not picked from the list.
                if (getModel().getExpressCompany() != null) {
                    onSelectCompany(getModel().getExpressCompany(), -1);
                }

                // Phone priority is the server's tel, then the scanned phone. Only when neither
                // exists is decoding restarted to capture one.
                if (!TextUtils.isEmpty(data.tel)) {
                    getView().updatePhone(data.tel);
                } else if (!TextUtils.isEmpty(barcode.phone)) {
                    getView().updatePhone(barcode.phone);
                } else {
                    startDecode();
                }

                checkConfirm();
                updateScanText();
            }
        });
    }

    @Override
    void loadCompanyList() {
        getView().showLoadingDialog("获取数据...");
        getModel().queryExpressCompanyList(new ExecuteObserver<List<QueryExpressCompanyList>>() {
            @Override
            protected void onFail(int code, String message) throws Exception {
                getView().dismissLoadingDialog();
                getView().showMessage(message);
            }

            @Override
            protected void onSuccess(List<QueryExpressCompanyList> data) throws Exception {
                getView().dismissLoadingDialog();
                // The current selection is passed so the view can mark it in the list.
                getView().updateCompanyList(data, getModel().getExpressCompany());
            }
        });
    }

    /**
     * 重置按钮
     */
    @Override
    void onReset() {
        // The "重置运单" tag is what onDialogConfirm matches to perform the reset.
        getView().showConfirmDialog("提示", "确定重置运单数据？",
                "确定", com.sf.mylibrary.R.color.auto_sky_blue,
                "取消", com.sf.mylibrary.R.color.auto_black,
                "重置运单",
                null);
    }

    /**
     * 点击选择物流公司
     */
    @Override
    void loadExpressCompanyList() {
        // The cached list is reused when non-empty; otherwise a fetch fills the cache inside the
        // model's mapping.
        if (ListUtil.isEmpty(getModel().getCompanyList())) {
            loadCompanyList();
        } else {
            getView().updateCompanyList(getModel().getCompanyList(), getModel().getExpressCompany());
        }
    }

    /**
     * 选择物流公司
     */
    @Override
    void onSelectCompany(QueryExpressCompanyList expressCompany, int position) {
        getModel().setExpressCompany(expressCompany);
        String logoUrl = Config.getUrl() + "img/" + expressCompany.logisticsCompanyImg;
        getView().updateCompanyName(logoUrl, expressCompany.logisticsCompanyName);
    }

    /**
     * 点击确定
     */
    @Override
    void onConfirm(String waybill, String phone) {
        // Checks run in order, waybill, phone, then company; only the first failure's message is
        // shown.
        if (TextUtils.isEmpty(waybill)) {
            getView().showMessage("请扫描或输入运单号");
        } else if (!ValidationUtils.isPhoneOrTel(phone)) {
            getView().showMessage("请扫描或填写正确的手机或电话号码");
        } else if (getModel().getExpressCompany() == null) {
            getView().showMessage("物流公司不能为空，请选择");
        } else {
            getView().showLoadingDialog("提交数据...");
            // The waybill is kept as observer data so the label printed on success is for the
            // submitted waybill.
            getModel().saveOrderInfo(waybill, phone, new ExecuteObserver<BaseResult<Object>>(waybill) {
                @Override
                protected void onFail(int code, String message) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showMessage(message);
                }

                @Override
                protected void onSuccess(BaseResult<Object> finalResult) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showMessage("拣单成功");
                    // After clearing, checkConfirm sees empty fields and disables the button
                    // before decoding restarts.
                    getView().clear();
                    checkConfirm();
                    startDecode();
                    updateScanText();

                    BusinessUtil.playVoice("拣单成功", "home");
                    BusinessUtil.printLabel((String) getData(), "home");
                }
            });
        }
    }

    @Override
    public void onDialogConfirm(String cancelWith, Object data) {
        super.onDialogConfirm(cancelWith, data);
        // The super call runs first; only the reset tag triggers the extra clearing here.
        if ("重置运单".equals(cancelWith)) {
            getView().clear();
            getView().updateConfirm(false, "确认");
            startDecode();
            updateScanText();
        }
    }


    @Override
    protected boolean isExistWaybill() {
        // True exactly when the view's waybill text is empty.
        return TextUtils.isEmpty(getView().getWaybill());
    }

    private void checkConfirm() {
        String waybill = getView().getWaybill();
        String phone = getView().getPhone();
        // Disabled only when both the waybill is empty and the phone is invalid. A waybill with a
        // blank phone still enables it, and onConfirm then validates the phone.
        if (TextUtils.isEmpty(waybill) && !ValidationUtils.isPhoneOrTel(phone)) {
            getView().updateConfirm(false, "确认");
        } else {
            getView().updateConfirm(true, "确认");
        }
    }
}
