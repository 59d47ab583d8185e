/*
 * Centered dialog for entering one waybill: number, phone, remark and express company, with a
 * nested company picker. open must be called first, because it stores the action type, the company
 * list and the waybill object (a new one when null) and fills the fields from it. Confirm
 * validates the input, writes it into that same waybill and passes it to onWaybillSubmit with the
 * stored action type, leaving the dialog open. Cancel closes the dialog and reports a null
 * waybill.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.sf.api.bean.sendOrder.ReadyInputWaybill;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.SignInfoBindingBase;

import app.common.CourierIcons;
import app.common.ToastUtils;
import app.common.ValidationUtils;
import app.common.dialog.ActionDialog;
import app.common.dialog.BaseDialog;

import java.util.List;

/**
 * 运单录入窗口
 */
public abstract class WaybillInputDialog extends BaseDialog {

    private SignInfoBindingBase binding;
    /**
     * Edited in place: applyCompany writes the company fields, and confirm writes the number,
     * phone and remark.
     */
    private ReadyInputWaybill waybill;
    private ExpressCompanyDialog companyPicker;
    private String actionType;
    /**
     * The list the company picker shows; set by open.
     */
    private List<QueryExpressCompanyList> companies;

    protected WaybillInputDialog(Context context) {
        super(context, R.style.dialog_style);
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_waybill_input,
                null,
                false
        );

        ActionDialog.showWithLayout(this, binding.getRoot(), 0.95f, 0f, Gravity.CENTER);
        setListeners();
    }

    private void setListeners() {
        binding.titleBinding.tvCancel.setOnClickListener(v -> {
            dismiss();
            // The dialog closes before the subclass is told, with a fixed type string and no
            // waybill.
            onWaybillSubmit("取消录入",null);
        });

        binding.firstText.setOnClickListener(v -> showCompanyPicker());

        binding.titleBinding.tvConfirm.setOnClickListener(v -> {
            String waybillNo = binding.thirdEdit.getText().toString().trim();
            String phoneOrTel = binding.firstEdit.getText().toString().trim();
            // Checks run in order and stop at the first failure. A valid waybill number is
            // required. The phone is optional but must be a valid phone or landline when given. A
            // company must already be chosen.
            if (!ValidationUtils.isWaybillNumber(waybillNo)) {
                ToastUtils.getInstance().showToast("请输入正确的运单号");
            } else if (!TextUtils.isEmpty(phoneOrTel) && !ValidationUtils.isPhoneOrTel(phoneOrTel)) {
                ToastUtils.getInstance().showToast("请输入正确的手机号");
            } else if (waybill.expressId == null) {
                ToastUtils.getInstance().showToast("请选择对应物流公司信息");
            } else {
                waybill.mailno = waybillNo;
                waybill.phone = phoneOrTel;
                waybill.remark = binding.secondEdit.getText().toString().trim();
                // Nothing is dismissed here, so closing after a submit is left to the subclass.
                onWaybillSubmit(actionType, waybill);
            }
        });
    }

    /**
     * Every field is rewritten from waybill, so text typed since the last submit is replaced by
     * the stored values.
     */
    private void bindWaybill(ReadyInputWaybill waybill) {
        // 运单号
        if (!TextUtils.isEmpty(waybill.mailno)) {
            binding.thirdEdit.setText(waybill.mailno);
            binding.thirdEdit.setSelection(waybill.mailno.length());
            // With a number already filled, focus moves to the phone field.
            binding.firstEdit.requestFocus();
        } else {
            binding.thirdEdit.getText().clear();
        }
        // 手机号
        if (!TextUtils.isEmpty(waybill.phone)) {
            binding.firstEdit.setText(waybill.phone);
            binding.firstEdit.setSelection(waybill.phone.length());
        } else {
            binding.firstEdit.getText().clear();
        }
        // 备注
        if (!TextUtils.isEmpty(waybill.remark)) {
            binding.secondEdit.setText(waybill.remark);
            binding.secondEdit.setSelection(waybill.remark.length());
        } else {
            binding.secondEdit.getText().clear();
        }
        bindCompany();
    }

    @Override
    public void dismiss() {
        // Closing this dialog also closes a company picker that is still showing.
        if (ActionDialog.isDialogShowing(companyPicker)) {
            companyPicker.dismiss();
        }
        super.dismiss();
    }

    void showCompanyPicker() {
        if (companyPicker == null) {
            // Created once. Inside onCompanySelected, dismiss closes the picker, then the chosen
            // company is applied to the waybill.
            companyPicker = new ExpressCompanyDialog(getContext()) {
                @Override
                protected void onCompanySelected(int position, QueryExpressCompanyList company) {
                    dismiss();
                    applyCompany(company);
                }
            };
        }
        // The company list is passed in again each time the picker opens, so a list set by a later
        // open call appears.
        companyPicker.setCompanies(companies,null);
        companyPicker.show();
    }

    public void applyCompany(QueryExpressCompanyList company) {
        // The numeric id is stored as a string, and this is the field confirm checks for null. The
        // image path goes through CourierIcons.resolveImagePath.
        waybill.expressId = String.valueOf(company.expressId);
        waybill.expressName = company.logisticsCompanyName;
        waybill.expressIcon = CourierIcons.resolveImagePath(company.logisticsCompanyImg);
        waybill.expressCode = company.logisticsCompanyCode;
        bindCompany();
    }

    /** Only the company icon and name are redrawn, so text typed into the other fields stays. */
    private void bindCompany() {
        Glide.with(getContext())
                .load(waybill.expressIcon)
                .placeholder(R.drawable.ic_express_company)
                .error(R.drawable.ic_express_company)
                .into(binding.firstImage);
        // Without a company name, the label falls back to a fixed placeholder text.
        binding.firstText.setText(TextUtils.isEmpty(waybill.expressName) ? "物流公司" : waybill.expressName);
    }

    public abstract void onWaybillSubmit(String actionType, ReadyInputWaybill waybill);

    /**
     * title goes to the header text. The fields are then rewritten from the waybill, replacing any
     * text left from an earlier use.
     */
    public void open(String title, String actionType, ReadyInputWaybill waybill, List<QueryExpressCompanyList> companies) {
        this.actionType = actionType;
        this.waybill = waybill;
        this.companies = companies;
        binding.secondText.setText(title);
        if (this.waybill == null) {
            this.waybill = new ReadyInputWaybill();
        }
        bindWaybill(this.waybill);
    }
}
