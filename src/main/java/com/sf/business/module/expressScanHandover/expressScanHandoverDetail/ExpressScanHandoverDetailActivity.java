/*
 * Shows one scanned parcel's detail and lets the user either hand it over or edit the recipient
 * phone and contact name. Every bottom-button click is passed to the presenter's onButtonClick
 * with the button's current label, so the label text is both the command and the screen's mode:
 * "编辑"/"交接" while read-only, "取消"/"完成" while editing. The presenter loads the order named by the
 * launching intent and pushes it back through showDetail, and reads edited values back through
 * getPhone and getName when saving.
 */
package com.sf.business.module.expressScanHandover.expressScanHandoverDetail;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.ExpressInfoBaseBinding;

import app.common.ExpressStatus;
import app.common.SystemUtils;
import app.common.ViewUtils;

public class ExpressScanHandoverDetailActivity extends BaseMvpActivity<ExpressScanHandoverDetailPresenterImpl> implements ExpressScanHandoverDetailView {

    private ExpressInfoBaseBinding binding;
    /**
     * Snapshot of the phone and contact taken when edit mode is entered and written back if the
     * user presses "取消"; both are null until the first edit.
     */
    private String savedPhone;
    private String savedContact;

    private void initView() {
        binding.tabBarView.setLeftClickListener(v -> finish());
        binding.bottomLayout.editButton.setText("编辑");
        binding.bottomLayout.submitButton.setText("交接");
        binding.tvWaybill.setOnClickListener(v -> presenter.onButtonClick("复制运单"));

        // The screen starts read-only; this needs binding, which onCreate sets before calling
        // initView.
        setEditable(false);
        // Dials whatever the phone field holds at tap time, so after a completed edit it calls the
        // edited number.
        binding.ivCall.setOnClickListener(v -> SystemUtils.callPhone(getContext(), binding.etPhone.getText().toString().trim()));
        // 编辑状态监听
        binding.bottomLayout.editButton.setOnClickListener(v -> {
            // The presenter gets the label before it is toggled below, so it receives "编辑" or
            // "取消", both of which it ignores; moving this after the toggle would send the new
            // mode's command instead.
            presenter.onButtonClick(binding.bottomLayout.editButton.getText().toString().trim());
            // The label picks the branch: "编辑" enters edit mode, and any other text, in practice
            // "取消", discards the edits and returns to read-only.
            if ("编辑".equals(binding.bottomLayout.editButton.getText().toString().trim())) {
                // 切换到编辑状态
                savedPhone = binding.etPhone.getText().toString().trim();
                savedContact = binding.nameItem.getText();

                setEditable(true);
                binding.ivCall.setVisibility(View.GONE);

                // 按钮变为"取消"和"完成"
                binding.bottomLayout.editButton.setText("取消");
                binding.bottomLayout.submitButton.setText("完成");

                // Take code and creation date are not editable and are greyed while editing; the
                // cancel branch and the "完成" path below restore their normal colours.
                binding.takeCodeItem.setContentTextColor(ViewUtils.getColor2(R.color.btn_gray));
                binding.takeCodeItem.setNameTextColor(ViewUtils.getColor2(R.color.btn_gray));
                binding.createDateItem.setContentTextColor(ViewUtils.getColor2(R.color.btn_gray));
                binding.createDateItem.setNameTextColor(ViewUtils.getColor2(R.color.btn_gray));
            } else {
                // 恢复原始数据
                binding.etPhone.setText(savedPhone);
                binding.nameItem.setText(savedContact);

                setEditable(false);
                binding.ivCall.setVisibility(View.VISIBLE);

                // 按钮变为"编辑"和"交接"
                binding.bottomLayout.editButton.setText("编辑");
                binding.bottomLayout.submitButton.setText("交接");

                binding.takeCodeItem.setContentTextColor(ViewUtils.getColor2(R.color.auto_enable_text));
                binding.takeCodeItem.setNameTextColor(ViewUtils.getColor2(R.color.auto_gray));
                binding.createDateItem.setContentTextColor(ViewUtils.getColor2(R.color.auto_enable_text));
                binding.createDateItem.setNameTextColor(ViewUtils.getColor2(R.color.auto_gray));
            }
        });

        // 提交按钮点击事件
        binding.bottomLayout.submitButton.setOnClickListener(v -> {
            // As with the edit button, the pre-toggle label goes to the presenter: "交接" starts the
            // handover request, and "完成" makes the presenter read phone and name and submit them.
            presenter.onButtonClick(binding.bottomLayout.submitButton.getText().toString().trim());
            // Only "完成" changes the screen here; for "交接" the layout stays as it is and the
            // presenter reports the result.
            if (("完成").equals(binding.bottomLayout.submitButton.getText().toString().trim())) {
                setEditable(false);
                binding.ivCall.setVisibility(View.VISIBLE);

                // 按钮变为"编辑"和"交接"
                binding.bottomLayout.editButton.setText("编辑");
                binding.bottomLayout.submitButton.setText("交接");

                binding.takeCodeItem.setContentTextColor(ViewUtils.getColor2(R.color.auto_enable_text));
                binding.takeCodeItem.setNameTextColor(ViewUtils.getColor2(R.color.auto_gray));
                binding.createDateItem.setContentTextColor(ViewUtils.getColor2(R.color.auto_enable_text));
                binding.createDateItem.setNameTextColor(ViewUtils.getColor2(R.color.auto_gray));
                // Shown at once, without waiting for the request submitChanges started; the
                // presenter also shows its own message on success or a wait dialog on failure.
                showMessage("修改成功");

            }
        });

        // Runs last, so every listener is in place before the loaded detail arrives.
        presenter.handleIntent(getIntent());
    }

    /**
     * 设置输入框是否可编辑
     */
    private void setEditable(boolean editable) {
        // TYPE_CLASS_NUMBER asks for a numeric keyboard while editing; TYPE_NULL in read-only mode
        // sets no input class for the field.
        if (editable) {
            // 切换到编辑模式
            binding.etPhone.requestFocus();
            binding.etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            // 切换到只读模式
            binding.etPhone.clearFocus();
            binding.etPhone.setInputType(InputType.TYPE_NULL);
        }

        // 确保输入框状态同步
        binding.etPhone.setCursorVisible(editable);
        // Turning off focus in touch mode keeps a tap from focusing the field while read-only.
        binding.etPhone.setFocusableInTouchMode(editable);
        binding.nameItem.setEditable(editable);
    }

    @Override
    public String getPhone() {
        return binding.etPhone.getText().toString().trim();
    }

    @Override
    protected int getBarColor() {
        return R.color.auto_blue_054C94;
    }

    @Override
    public String getName() {
        return binding.nameItem.getText();
    }

    @Override
    public void showDetail(DalsaVioUiData data) {
        binding.tvExpressName.setText(data.companyName);
        binding.tvWaybill.setText(data.waybill);
        ViewUtils.loadImageWithPlaceholder(getContext(), binding.ivExpressIcon, data.companyNameUrl, R.drawable.svg_express_company_orange);

        // An empty status text hides the badge instead of showing a blank one.
        String status = ExpressStatus.getStatusText(data.status);
        if (!TextUtils.isEmpty(status)) {
            binding.tvStatus.setText(status);
            binding.tvStatus.setVisibility(View.VISIBLE);
        } else {
            binding.tvStatus.setVisibility(View.GONE);
        }

        // Each showDetail call overwrites both editable fields, including any unsaved edits.
        binding.etPhone.setText(data.recipientPhone);
        binding.nameItem.setText(data.recipientConcat);
        binding.takeCodeItem.setText(data.takeCode);
        binding.createDateItem.setText(data.createTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before initView, which uses it throughout.
        binding = DataBindingUtil.setContentView(ExpressScanHandoverDetailActivity.this, R.layout.activity_express_scan_handover_detail);
        initView();
    }

    @Override
    protected ExpressScanHandoverDetailPresenterImpl createPresenter() {
        return new ExpressScanHandoverDetailPresenterImpl();
    }
}
