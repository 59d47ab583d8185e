/*
 * Transfer screen built on the scanning activity. It collects a waybill number, a take number, a
 * phone number and a remark, and lets the user toggle between a shelf mode and a shipping mode.
 * Clicks and field events go to TransferPresenter2 through the TransferPresenter contract. The
 * presenter calls back through TransferView to fill fields and open the print, shelf-rule and
 * notification dialogs. Each dialog is created on first use, registered in dialogList, and then
 * reused with fresh values on every later call.
 */
package com.sf.business.module.transfer;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import com.sf.api.bean.PrintDeviceInfo;
import com.sf.api.bean.userSystem.PrintSettingData;
import com.sf.api.bean.userSystem.SmssettingsV2NoticeTimeBean;
import com.sf.api.bean.userSystem.SmssettingsV2NoticeTypeBean;
import com.sf.business.module.data.TakeNumRuleEntity;
import com.sf.business.scan.view.BaseScanActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BaseSettingsBinding;

import app.common.ClearFocusWatcher;
import app.common.ViewUtils;
import app.dialog.PrintSettingDialog;
import app.dialog.ShelfNumberListDialog;
import app.dialog.SmsNotificationDialog;
import app.scan.model.RecognizeResult;

import java.util.List;

/**
 * 移库
 *
 */
public class TransferActivity extends BaseScanActivity<TransferPresenter> implements TransferView {

    /**
     * Bound in initView; every view method here assumes initView has already run.
     */
    private BaseSettingsBinding binding9;                            // 视图绑定
    private PrintSettingDialog printDialog;                         // 打印设置对话框
    private ShelfNumberListDialog takeNumRuleDialog;                // 取件货架对话框

    /**
     * 请求相机、震动和蓝牙权限
     */
    private final String[] permissions2 = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.VIBRATE, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN};
    /**
     * Created lazily by showNoticeSettings and shared by the notice-time and notice-method
     * pickers.
     */
    private SmsNotificationDialog noticeDialog2;

    @Override
    public void setWaybillNo(String waybillNo) {
        binding9.itemFive.setText(waybillNo);
    }

    @Override
    public void setRemark(String remark) {
        binding9.inputText.setText(remark);
    }

    @Override
    public void showPrintDialog(boolean mustPrint, String printMode, String printSize) {
        // The keyboard is hidden only when the dialog is first built; reopening reuses the
        // instance and only refreshes its values.
        if (printDialog == null) {
            hideSoftInput();
            printDialog = new PrintSettingDialog(this) {
                @Override
                protected void onButtonClick(int action) {
                    // Actions 0 and 1 close the dialog before the presenter sees them, while any
                    // other action leaves it open. Every action is still forwarded.
                    if (action == 0 || action == 1) {
                        dismiss();
                    }
                    presenter.onPrintAction(action);
                }

                @Override
                public void onConfirm(PrintSettingData settingData) {
                    presenter.onPrintSettingChanged(settingData);
                }
            };
            dialogList.add(printDialog);
        }
        printDialog.setValues(mustPrint, printMode, printSize);
        printDialog.show();
    }

    @Override
    public void clearInputs() {
        // Clears the remark, take-number and waybill fields but leaves the phone number and
        // customer name.
        binding9.inputText.getText().clear();
        binding9.itemFour.clearText();
        binding9.itemFive.clearText();
    }

    @Override
    protected TransferPresenter createPresenter() {
        return new TransferPresenter2();
    }

    @Override
    public void setTakeNumber(String takeNum) {
        binding9.itemFour.setText(takeNum);
    }

    @Override
    public String getWaybillNo() {
        return binding9.itemFive.getText();
    }

    @Override
    public void setCustomerName(String customerName) {
        binding9.itemThree.setText(customerName);
    }

    @Override
    public void setPhoneNo(String phoneNo) {
        binding9.valueText.setText(phoneNo);
    }

    @Override
    public void showTakeNumRules(List<TakeNumRuleEntity> takeNumRules) {
        if (takeNumRuleDialog == null) {
            (takeNumRuleDialog = new ShelfNumberListDialog(this) {
                @Override
                protected void onShelfChosen(String shelfNumber, TakeNumRuleEntity shelfData) {
                    presenter.onTakeNumRuleSelected(shelfNumber, shelfData);
                }
            }).setAllowEmpty(true);
            dialogList.add(takeNumRuleDialog);
        }
        takeNumRuleDialog.updateData(takeNumRules);
        takeNumRuleDialog.show();
    }

    @Override
    public void showNoticeSettings(int dateIndex, SmssettingsV2NoticeTimeBean timeBean, SmssettingsV2NoticeTypeBean typeBean) {
        if (noticeDialog2 == null) {
            hideSoftInput();
            noticeDialog2 = new SmsNotificationDialog(this) {
                @Override
                public void onTypeChanged(String timeType) {
                    // Type "3" keeps the dialog open; every other type closes it before the
                    // presenter is told.
                    if (!"3".equals(timeType)) {
                        dismiss();
                    }
                    presenter.onNoticeTimeChanged(timeType);
                }

                @Override
                public void onFrequencyChanged(int freqIndex) {
                    // A frequency choice always closes the dialog before the presenter is told.
                    dismiss();
                    presenter.onNoticeTypeChanged(freqIndex);
                }

                @Override
                protected void onButtonClick(int action) {
                }
            };
            dialogList.add(noticeDialog2);
        }

        // dateIndex 1 comes from the notice-time row and 2 from the notice-method row, as wired in
        // initView. The index picks both the title and the selection shown.
        if (dateIndex == 1) {
            noticeDialog2.setTitleText("通知时间");
        } else {
            noticeDialog2.setTitleText("通知方式");
        }

        noticeDialog2.updateSelection(dateIndex, timeBean, typeBean);
        noticeDialog2.show();
    }

    @Override
    public String getPhoneNo() {
        // The text is trimmed, so a field holding only spaces reads as an empty string.
        return binding9.valueText.getText().toString().trim();
    }

    @Override
    public void showQrCode(String waybillNo, Bitmap bitmap) {

    }

    @Override
    protected String getPromptTitle() {
        return "移库";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequiredPermissions(permissions2);
    }

    @Override
    public void updatePrintDevice(PrintDeviceInfo printDeviceInfo) {
        // Does nothing until showPrintDialog has created the dialog.
        if (printDialog != null) {
            printDialog.setDeviceInfo(printDeviceInfo);
        }
    }

    @Override
    protected int getBarColor() {
        return R.color.auto_blue_054C94;
    }

    @Override
    protected void initView() {
        super.initView();
        // The transfer layout is inflated into the scan activity's content area, and the scan
        // panel starts hidden.
        binding9 = DataBindingUtil.bind(inflateScanContent(R.layout.activity_transfer, 0));
        updateControlVisibility(true, false, false, false, false);
        setScanPanelVisible(false);

        binding9.settingsLayout.editButton.setText("重置");
        binding9.settingsLayout.submitButton.setText("提交");

        // 重置按钮
        binding9.settingsLayout.editButton.setOnClickListener(v -> {
            // Reset clears only the waybill and take number; the phone number and remark stay.
            binding9.itemFive.clearText();
            binding9.itemFour.clearText();
        });

        // 提交按钮
        binding9.settingsLayout.submitButton.setOnClickListener(v -> {
            // Field values are read at click time. The two booleans are the shelf-mode and
            // shipping-mode selections.
            presenter.submitTransfer(
                    binding9.itemFive.getText(),
                    binding9.avatarImage.isSelected(),
                    binding9.arrowIcon.isSelected(),
                    binding9.valueText.getText().toString().trim(),
                    binding9.inputText.getText().toString().trim()
            );
        });


        // 默认选择货架
        binding9.avatarImage.setSelected(true);
        // 货架
        binding9.extraLayout.setOnClickListener(v -> {
            // Tapping toggles shelf mode, and switching it on clears shipping mode, but a second
            // tap can leave neither selected. The take-number row is shown and the shipping rows
            // hidden whatever the new state is.
            binding9.avatarImage.setSelected(!binding9.avatarImage.isSelected());
            if (binding9.avatarImage.isSelected()) {
                binding9.arrowIcon.setSelected(false);
                binding9.titleText.setTextColor(getResources().getColor(R.color.auto_gray_999999));
                binding9.descriptionText.setTextColor(getResources().getColor(R.color.auto_gray_333333));
            } else {
                binding9.descriptionText.setTextColor(getResources().getColor(R.color.auto_gray_999999));
            }
            binding9.buttonLayout.setVisibility(View.GONE);
            binding9.headerLayout.setVisibility(View.GONE);

            binding9.itemFour.setVisibility(View.VISIBLE);
        });
        // 发货
        binding9.footerLayout.setOnClickListener(v -> {
            // Mirrors the shelf handler: it toggles shipping mode and clears shelf mode when
            // switching on. On every tap it shows the shipping rows and hides the take-number row.
            binding9.arrowIcon.setSelected(!binding9.arrowIcon.isSelected());
            if (binding9.arrowIcon.isSelected()) {
                binding9.avatarImage.setSelected(false);
                binding9.descriptionText.setTextColor(getResources().getColor(R.color.auto_gray_999999));
                binding9.titleText.setTextColor(getResources().getColor(R.color.auto_gray_333333));
            } else {
                binding9.titleText.setTextColor(getResources().getColor(R.color.auto_gray_999999));
            }

            binding9.buttonLayout.setVisibility(View.VISIBLE);
            binding9.headerLayout.setVisibility(View.VISIBLE);
            binding9.itemFour.setVisibility(View.GONE);
        });

        binding9.itemFive.setViewClickListener(v -> {
            // Tapping the waybill row makes it editable and moves focus into it, so the focus-loss
            // and editor-action queries below can then fire.
            binding9.itemFive.setEditable(true);
            binding9.itemFive.getContentView().requestFocus();
        });
        // 客户姓名
        binding9.itemThree.setViewClickListener(v -> {
            presenter.queryCustomer(true);
        });
        // 通知时间
        binding9.itemTwo.setViewClickListener(v -> {
            presenter.selectSmsOption(1, true);
        });
        // 通知方式
        binding9.itemOne.setViewClickListener(v -> {
            presenter.selectSmsOption(2, true);
        });
        binding9.valueText.setOnClickListener(v -> {
            presenter.openScanner();
        });

        hideSoftInput();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Gives the content area the screen height left after two fixed dimensions and one third
        // of the height. For example, a 1800 px screen with the two dimensions totalling 400 px
        // leaves 1800 − 400 − 600 = 1000 px.
        int extraSpace = (int) (displayMetrics.heightPixels
                - ViewUtils.getDimensionPixelSize2(R.dimen.dp_140)
                - ViewUtils.getDimensionPixelSize2(R.dimen.auto_default_padding)
                - displayMetrics.heightPixels / 3f);
        ViewGroup.LayoutParams layoutParams = binding9.contentLayout.getLayoutParams();
        layoutParams.height = extraSpace;
        binding9.contentLayout.setLayoutParams(layoutParams);

        binding9.itemFive.getContentView().setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) { // 取消焦点
                // Losing focus triggers a waybill query, guarded by isViewAttached so that no
                // query runs once the presenter has no view.
                if (presenter.isViewAttached()) {
                    presenter.queryWaybill(binding9.itemFive.getText());
                }
            }
        });
        binding9.itemFive.getContentView().addTextChangedListener(new ClearFocusWatcher(binding9.itemFive.getContentView()));
        binding9.itemFive.getContentView().setOnEditorActionListener((v, actionId, event) -> {
            // Next and Done both query the waybill and hide the keyboard. Returning false leaves
            // the action unconsumed, so the system's default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.queryWaybill(binding9.itemFive.getText());
                ViewUtils.hideKeyboard(binding9.itemFive.getContentView());
            }
            return false;
        });

        // Called last so that every listener above exists before the presenter starts filling
        // fields from the intent.
        presenter.loadIntentData(getIntent());
    }

    @Override
    public void updatePrintContent(String printSize) {
        if (printDialog != null) {
            printDialog.setPrintSize(printSize);
        }
    }


    @Override
    public void showResult(RecognizeResult result) {
        // Scanner results are not handled here; the presenter receives them as they are.
        presenter.handleScanResult(result);
    }


    @Override
    public void showNoticeSummary(SmssettingsV2NoticeTimeBean timeBean, SmssettingsV2NoticeTypeBean typeBean) {
        String timeString = "";
        if (timeBean != null) {
            String sendFlag = timeBean.getSendFlag();
            // Send flags 1 and 3 show the notice-method row and 2 hides it. Any other flag leaves
            // the row as it was and writes an empty time label.
            if ("1".equals(sendFlag)) {
                binding9.itemOne.setVisibility(View.VISIBLE);
                timeString = "移库即发送";
            } else if ("2".equals(sendFlag)) {
                binding9.itemOne.setVisibility(View.GONE);
                timeString = "稍后手动发送";
            } else if ("3".equals(sendFlag)) {
                binding9.itemOne.setVisibility(View.VISIBLE);
                timeString = "自定义发送";
            }

            binding9.itemTwo.setText(timeString);
        }

        if (typeBean != null) {
            String typeString = "";
            // The flags are checked in this order, and the first one equal to "1" picks the label.
            // If none is "1", the label is cleared.
            if ("1".equals(typeBean.get_$50())) {
                typeString = "微信/短信";
            } else if ("1".equals(typeBean.get_$10())) {
                typeString = "短信";
            } else if ("1".equals(typeBean.get_$30())) {
                typeString = "云呼（语音短信）";
            } else if ("1".equals(typeBean.get_$40())) {
                typeString = "短信+云呼";
            }

            binding9.itemOne.setText(typeString);
        }
    }
}
