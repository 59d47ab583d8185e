/*
 * Shows one dispatch order's details and action buttons, using a data-binding layout and a
 * presenter that supplies the data. onCreate inflates the layout, then initView wires the
 * clickable views to the presenter and finally hands it the launching Intent; the presenter then
 * calls back into showDetail and the dialog methods declared by SendDetailView. showDetail fills
 * the text rows and ends in updateStatusView, which picks the visible sections and buttons from
 * the order's status. Most clicks send a label string to presenter.onActionClick, and several send
 * the view's current text, so relabelling a view also changes the action it sends. Dialogs are
 * built on first use and then reused.
 */
package com.sf.business.module.sign.sendDetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.sf.api.bean.ClerkBean;
import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.sendOrder.ExpressManInfo;
import com.sf.business.image.ReadBigImageActivity;
import com.sf.business.module.data.BaseSelectIconItemEntity;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.OrderDetailBindingBase;

import app.adapter.ImageGridAdapter;
import app.adapter.SpecialTagAdapter;
import app.user.UserSession;
import app.common.ViewUtils;
import app.dialog.ExceptionReason;
import app.dialog.ExceptionReasonDialog;
import app.dialog.ExpressSelectDialog;
import app.dialog.ImagePreviewDialog;
import app.dialog.TransferListDialog;
import app.common2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SendDetailActivity extends BaseMvpActivity<SendDetailPresenter> implements SendDetailView {

    private OrderDetailBindingBase binding;
    /**
     * Set only when showSignInfo receives a non-empty image list; until then it stays null.
     */
    private ImageGridAdapter signImageAdapter;

    /**
     * Each of these dialogs is created the first time its show method runs and reused afterwards,
     * so their result callbacks are bound once.
     */
    private ExpressSelectDialog expressManDialog;
    private TransferListDialog clerkDialog;
    private ExceptionReasonDialog exceptionDialog;

    /**
     * Image preview opened by showTip; built lazily like the other dialogs.
     */
    private ImagePreviewDialog tipDialog;

    /**
     * The courier button is visible when the order has no courier name or is not an Sf order, and
     * never for an estate business user. Example: name "A", isSf() true gives false || false =
     * false, so the button is hidden whatever the user type.
     */
    private void updateBindExpressVisibility(DalsaVioUiData data) {
        boolean isShowNoSubscribeExpress = (TextUtils.isEmpty(data.expressManName) || !data.isSf()) && !UserSession.getInstance().isEstateBusiness();
        binding.titleBinding.courierButton.setVisibility(isShowNoSubscribeExpress ? View.VISIBLE : View.GONE);
    }

    /**
     * Used only for status 40: makes the detail section visible and fills the sign type, sign
     * account and signer name.
     */
    private void showSignInfo(DalsaVioUiData data) {
        binding.abnormalSignText.setText(data.sendTypeDescribe);

        binding.detailLayout.setVisibility(View.VISIBLE);
        binding.abnormalReturnText.setText(data.signAccount);

        binding.abnormalDispatchTypeText.setText(data.signUserName);

        // With an empty or null image list the grid keeps whatever adapter it had before, possibly
        // none.
        if (!CollectionUtils.isEmpty(data.signImgList)) {
            signImageAdapter = new ImageGridAdapter(this, data.signImgList) {
                @Override
                protected void onItemClick(int position) {
                    presenter.onSignImageClick(position);
                }
            };
            // Thumbnails are laid out three per row; clicks report only the position, and the
            // presenter resolves which image it is.
            binding.signImageListView.setLayoutManager(new GridLayoutManager(this, 3));
            binding.signImageListView.setAdapter(signImageAdapter);
        }
    }

    /**
     * Wires the listeners before asking the presenter for data, so any view callback the presenter
     * makes afterwards finds them in place.
     */
    private void initView() {
        binding.dispatchBottomOptionBinding.tvTitle.setText("派件详情");
        binding.signBinding.tvLeft.setText("异常");
        binding.signBinding.tvRight.setText("签收");
        binding.dispatchBottomOptionBinding.ivBack.setOnClickListener(view1 -> finish());
        // Both side buttons send their current label text, so the action received depends on the
        // text showDetail last set on them.
        binding.signBinding.rlLeft.setOnClickListener(view -> presenter.onActionClick(binding.signBinding.tvLeft.getText().toString().trim()));
        binding.signBinding.rlRight.setOnClickListener(view -> presenter.onActionClick(binding.signBinding.tvRight.getText().toString().trim()));

        // The editors report only the confirmed new text; the first lambda argument is ignored.
        binding.takeCodeEdit.setModifyConfirmListener((text1, szNewText) -> presenter.onTakeCodeModified(szNewText));
        binding.phoneNumberEdit.setModifyConfirmListener((text1, szNewText) -> presenter.onPhoneModified(szNewText));
        binding.callText.setOnClickListener(view12 -> presenter.onActionClick("拨打电话"));
        binding.titleBinding.smsButton.setOnClickListener(view12 -> presenter.onActionClick("发送短信"));
        binding.titleBinding.handOverButton.setOnClickListener(view12 -> presenter.onActionClick("移交订单"));
        binding.titleBinding.deliveryModeButton.setOnClickListener(view12 -> presenter.onActionClick(binding.titleBinding.deliveryModeButton.getText().toString().trim()));
        binding.sendTypeText.setOnClickListener(view12 -> presenter.onActionClick(binding.sendTypeText.getText().toString().trim()));
        binding.exceptionMessageText.setOnClickListener(view12 -> presenter.onActionClick(binding.exceptionMessageText.getText().toString().trim()));
        binding.abnormalReDispatchText.setOnClickListener(view12 -> presenter.onActionClick("退回"));
        binding.productNameText.setOnClickListener(view12 -> presenter.onActionClick("重新派送"));

        // Horizontal list used by showDetail for the special-tag adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.imageListView.setLayoutManager(linearLayoutManager);
        binding.titleBinding.courierButton.setOnClickListener(view12 -> presenter.onActionClick("绑定快递员"));

        binding.signBinding.rlCenter.setOnClickListener(view12 -> presenter.onActionClick("拍照签收"));
        binding.signOperationLayout.setOnClickListener(view12 -> presenter.onActionClick("查看大图"));

        // Must stay last: the presenter reads the launching Intent here and may immediately push
        // data back through showDetail.
        presenter.jumpToActivity(getIntent());
    }

    /**
     * Fills the order rows, then delegates the status-dependent layout to updateStatusView. Each
     * optional row is shown only when its text is non-empty and hidden otherwise, so calling this
     * again for other data also clears stale rows.
     */
    @Override
    public void showDetail(DalsaVioUiData data) {
        binding.takeCodeEdit.setContent(data.takeCode);
        binding.waybillText.setText(data.companyName + " " + data.waybill);
        binding.timeText.setText(data.warehouseTime);

        binding.addressText.setText(data.recipientAddress);
        binding.signNameText.setText(data.recipientConcat);
        binding.phoneNumberEdit.setContent(data.recipientPhone);

        if (!TextUtils.isEmpty(data.orderAttribution)) {
            binding.expressManNameText.setText(data.orderAttribution);
            binding.expressManNameText.setVisibility(View.VISIBLE);
        } else {
            binding.expressManNameText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.productName)) {
            binding.signAccountText.setText(data.productName);
            binding.signAccountText.setVisibility(View.VISIBLE);
        } else {
            binding.signAccountText.setVisibility(View.GONE);
        }

        // wantedCodeState may be null; the null check guards the field access.
        if (data.wantedCodeState != null && !TextUtils.isEmpty(data.wantedCodeState.wantedInfo)) {
            binding.nameText.setText(data.wantedCodeState.wantedInfo);
            binding.nameText.setVisibility(View.VISIBLE);
        } else {
            binding.nameText.setVisibility(View.GONE);
        }

        // The finish-button label is picked in priority order: isWphReplacement, then
        // isAlreadyDropCounter, then isNeedPay, else the default. Example: an order where both
        // isAlreadyDropCounter() and isNeedPay() are true gets the second label, because the
        // else-if chain stops at the first match.
        String szFinishButton = "签收";

        if (data.isWphReplacement()) {
            szFinishButton = "揽收";
        } else if (data.isAlreadyDropCounter()) {
            szFinishButton = "收款/上门派件";
        } else if (data.isNeedPay()) {
            szFinishButton = "收款/签收";
        }
        binding.signBinding.tvRight.setText(szFinishButton);
        // The same label goes on this text, and because its click sends its own text, both views
        // send the same action.
        binding.exceptionMessageText.setText(szFinishButton);

        // The adapter is replaced on every call with a non-empty list; an empty list just hides
        // the row.
        if (!CollectionUtils.isEmpty(data.specialList)) {
            SpecialTagAdapter adapter = new SpecialTagAdapter(this, data.specialList);
            binding.imageListView.setAdapter(adapter);
            binding.imageListView.setVisibility(View.VISIBLE);
        } else {
            binding.imageListView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.expressManName)) {
            binding.wantedCodeStateText.setText(String.format("快递员：%s", data.expressManName));
            binding.wantedCodeStateText.setVisibility(View.VISIBLE);
        } else {
            binding.wantedCodeStateText.setVisibility(View.GONE);
        }

        // The divider line is shown and hidden together with the SMS failure text.
        if (!TextUtils.isEmpty(data.esResult)) {
            binding.smsFailText.setText("发送失败原因：" + data.esResult);
            binding.smsFailText.setVisibility(View.VISIBLE);
            binding.line4View.setVisibility(View.VISIBLE);
        } else {
            binding.smsFailText.setVisibility(View.GONE);
            binding.line4View.setVisibility(View.GONE);
        }

        // The company placeholder icon is used both while loading and when the URL fails to load.
        Glide.with(this)
                .load(data.companyNameUrl)
                .placeholder(R.drawable.ic_express_company)
                .error(R.drawable.ic_express_company)
                .into(binding.companyIconImage);

        // Runs last so the status rules can override visibility and editability set above.
        updateStatusView(data);
    }


    /**
     * sendType 2 gets one label on both mode views and hides hand-over; any other value gets the
     * other label and shows hand-over.
     */
    public void updateSendTypeButtons(final DalsaVioUiData data) {
        if (data.sendType == 2) {
            binding.titleBinding.deliveryModeButton.setText("派件上门");
            binding.sendTypeText.setText("派件上门");
            binding.titleBinding.handOverButton.setVisibility(View.GONE);
        } else {
            binding.titleBinding.deliveryModeButton.setText("客户自取");
            binding.sendTypeText.setText("客户自取");
            binding.titleBinding.handOverButton.setVisibility(View.VISIBLE);
        }

        // This only hides the two views; when isEvaluate() is false their visibility is left as it
        // was.
        if (data.isEvaluate()) {
            binding.titleBinding.deliveryModeButton.setVisibility(View.GONE);
            binding.sendTypeText.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the layout from data.status; every branch ends by setting abnormalSignText, with a
     * null description becoming an empty string.
     */
    public void updateStatusView(final DalsaVioUiData data) {
        // Statuses 10, 20, 30 and 50 share the editable layout: the bottom option bar is shown and
        // the exception panel hidden.
        if (data.status == 10
                || data.status == 20
                || data.status == 30
                || data.status == 50
        ) {
            binding.abnormalOperationLayout.setVisibility(View.GONE);
            binding.ascriptionText.setVisibility(View.GONE);
            binding.bottomOptionLayout.setVisibility(View.VISIBLE);

            // updateSmsButton runs after the send-type update and also sets the take-code editor,
            // enabling it only when smsNoticeStatus is 3.
            updateSendTypeButtons(data);  //  派件上门 客户自取
            updateSmsButton(data);

            setPhoneModifyState(true, false);
            updateBindExpressVisibility(data);
            binding.abnormalSignText.setText(TextUtils.isEmpty(data.sendTypeDescribe) ? "" : data.sendTypeDescribe);
        } else if (data.status == 40) {
            binding.bottomOptionLayout.setVisibility(View.GONE);
            binding.abnormalOperationLayout.setVisibility(View.GONE);
            binding.ascriptionText.setVisibility(View.GONE);
            binding.specialStatusLayout.setVisibility(View.VISIBLE);

            setTakeCodeModifyState(false, false);
            setPhoneModifyState(false, false);
            showSignInfo(data);
            binding.abnormalSignText.setText(TextUtils.isEmpty(data.sendTypeDescribe) ? "" : data.sendTypeDescribe);
        } else if (data.status == 150) {
            binding.abnormalOperationLayout.setVisibility(View.GONE);
            binding.ascriptionText.setVisibility(View.GONE);
            binding.bottomOptionLayout.setVisibility(View.VISIBLE);

            binding.titleBinding.handOverButton.setVisibility(View.GONE);
            binding.titleBinding.deliveryModeButton.setVisibility(View.GONE);
            binding.titleBinding.confirmButton.setVisibility(View.GONE);
            binding.titleBinding.courierButton.setVisibility(View.GONE);
            binding.signBinding.rlLeft.setVisibility(View.GONE);
            binding.signBinding.rlRight.setVisibility(View.VISIBLE);
            binding.signBinding.rlRight.setBackgroundResource(R.drawable.whole_round_orange_bg_padding);

            updateSmsButton(data);
            setPhoneModifyState(true, false);
            binding.abnormalSignText.setText(TextUtils.isEmpty(data.sendTypeDescribe) ? "" : data.sendTypeDescribe);
        } else if (data.status == 60) {
            binding.detailLayout.setVisibility(View.GONE);

            binding.bottomOptionLayout.setVisibility(View.GONE);
            binding.abnormalOperationLayout.setVisibility(View.VISIBLE);
            binding.specialStatusLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.exceptionDescribe)) {
                binding.ascriptionText.setText(data.exceptionDescribe);
                binding.ascriptionText.setVisibility(View.VISIBLE);
            }
            setPhoneModifyState(true, false);
            setTakeCodeModifyState(false, false);
            updateSendTypeButtons(data);
            binding.abnormalSignText.setText(TextUtils.isEmpty(data.sendTypeDescribe) ? "" : data.sendTypeDescribe);
        } else {
            binding.abnormalOperationLayout.setVisibility(View.GONE);
            binding.ascriptionText.setVisibility(View.GONE);
            binding.bottomOptionLayout.setVisibility(View.GONE);
            binding.detailLayout.setVisibility(View.GONE);
            binding.specialStatusLayout.setVisibility(View.GONE);
            binding.abnormalSignText.setText(TextUtils.isEmpty(data.sendTypeDescribe) ? "" : data.sendTypeDescribe);
        }
    }

    /**
     * bEditable enables editing; bCommit is passed on as the modify icon state.
     */
    @Override
    public void setTakeCodeModifyState(boolean bEditable, boolean bCommit) {
        binding.takeCodeEdit.setEnableModify(bEditable);
        binding.takeCodeEdit.setModifyIconStatus(bCommit);
    }

    @Override
    public void launchIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void showBigImages(ArrayList<String> images, int position) {
        ReadBigImageActivity.intoActivity(this, images, position);
    }

    @Override
    public void setPhoneModifyState(boolean bEditable, boolean bCommit) {
        binding.phoneNumberEdit.setEnableModify(bEditable);
        binding.phoneNumberEdit.setModifyIconStatus(bCommit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_detail);
        initView();
    }

    /**
     * Returns SignDetailPresenter, a concrete subclass of the abstract SendDetailPresenter.
     */
    @Override
    protected SendDetailPresenter createPresenter() {
        return new SignDetailPresenter();
    }

    /**
     * The loading dialog is dismissed only when the preview is first created; later calls just
     * load the new URL and show it again.
     */
    @Override
    public void showTip(String szImageUrl) {
        if (tipDialog == null) {
            dismissLoadingDialog();
            tipDialog = new ImagePreviewDialog(this) {
            };
            dialogList.add(tipDialog);
        }
        tipDialog.loadImage(szImageUrl);
        tipDialog.show();
    }

    /**
     * The dialog forwards the chosen index, clerk and network to the presenter and does not pass
     * on its order-data argument.
     */
    @Override
    public void showClerkDialog(List<ClerkBean> clerkBeans, List<NetworkInfoBean> subBranch) {
        if (clerkDialog == null) {
            clerkDialog = new TransferListDialog(this) {
                @Override
                protected void onResult(int selectedIndex, ClerkBean clerkPersonByThis, NetworkInfoBean networkByThis, DalsaVioUiData signUiDataByThis) {
                    presenter.onClerkSelected(selectedIndex, clerkPersonByThis, networkByThis);
                }
            };
            dialogList.add(clerkDialog);
        }
        // The first argument is passed as null; only the clerk and branch lists are supplied.
        clerkDialog.setData(null, clerkBeans, subBranch);
        clerkDialog.show();
    }

    /**
     * The order data is given to the dialog with the reasons and comes back with the selection, so
     * the presenter gets the order the dialog was opened for.
     */
    @Override
    public void showExceptionDialog(List<ExceptionReason> reasons, DalsaVioUiData data) {
        if (exceptionDialog == null) {
            exceptionDialog = new ExceptionReasonDialog(this) {
                @Override
                protected void onSelected(String type, DalsaVioUiData dataByThis, ExceptionReason reason) {
                    presenter.onExceptionReasonSelected(reason, dataByThis);
                }
            };
            dialogList.add(exceptionDialog);
        }

        exceptionDialog.setData("异常原因", "异常", reasons, data);
        exceptionDialog.show();
    }

    /**
     * smsNoticeStatus 3 shows the send label in the enabled colour and unlocks the take code; any
     * other value shows the resend label in the disabled colour and locks the take code.
     */
    @Override
    public void updateSmsButton(DalsaVioUiData data) {
        if (data.smsNoticeStatus == 3) {
            setTakeCodeModifyState(true, false);
            binding.titleBinding.smsButton.setText("发送短信");
            binding.titleBinding.smsButton.setTextColor(ViewUtils.getColor2(R.color.auto_enable_text));
        } else {
            binding.titleBinding.smsButton.setTextColor(ViewUtils.getColor2(R.color.auto_unable_text));
            binding.titleBinding.smsButton.setText("重发短信");
            setTakeCodeModifyState(false, false);
        }
    }

    /**
     * The selected item is cast to ExpressManInfo, which holds because the dialog is filled from
     * an ExpressManInfo list.
     */
    @Override
    public void showExpressManDialog(List<ExpressManInfo> expressManInfoList) {
        if (expressManDialog == null) {
            expressManDialog = new ExpressSelectDialog(this) {
                @Override
                protected void onSelected(String type, BaseSelectIconItemEntity b, Object data) {
                    presenter.onExpressManSelected(type, (ExpressManInfo) b, data);
                }
            };
            dialogList.add(expressManDialog);
        }
        // show2 loads the title and list, and show then displays the dialog.
        expressManDialog.show2("选择快递员", "选择快递员", expressManInfoList, null);
        expressManDialog.show();
    }
}
