/*
 * Parcel detail screen that shows one order's waybill, company, contact, driver, station, remark,
 * status and operation timeline. Buttons only pass action labels to the presenter: the two
 * operate-bar buttons send whatever text showStatus last put on them, and the fixed buttons send
 * their own labels. The presenter loads the order, calls back showOrderData and then
 * showOperateRecords, and picker choices come back through onItemSelected.
 */
package com.sf.business.module.bigPostStation.expressDetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.sf.api.bean.sendOrder.QueryOperateRecord;
import com.sf.business.module.data.BaseSelectItemEntity;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.ActivityExpressDetailsBinding;

import app.adapter.TimeAxisAdapter;
import app.user.UserSession;
import app.common.StringUtils;
import app.dialog.SelectItemDialog;

import java.util.List;

/**
 * 快件详情
 */
public class ExpressDetailsActivity extends BaseMvpActivity<ExpressDetailsPresenter> implements ExpressDetailsView {
    private ActivityExpressDetailsBinding binding;
    /**
     * Created on first use and added to dialogList; later calls reuse the same dialog with new
     * data.
     */
    private SelectItemDialog selectDialog;

    /**
     * Built on the first showOperateRecords call with that list; later calls only notify it, so
     * they redraw the list the adapter was built with.
     */
    private TimeAxisAdapter<QueryOperateRecord> adapter;

    private void initView() {
        binding.titleBar.titleText.setText("快件详情");
        binding.titleBar.backButton.setOnClickListener((v) -> finish());
        // The operate bar starts hidden; showStatus reveals it only for statuses that offer
        // actions.
        binding.operateBar.operatePanel.setVisibility(View.GONE);


        // The action is read from the button's current label, so the texts set in showStatus
        // double as the action keys the presenter switches on.
        binding.operateBar.actionButton1.setOnClickListener(v -> {
            presenter.handleAction(binding.operateBar.actionButton1Text.getText().toString().trim());
        });

        binding.operateBar.actionButton2.setOnClickListener(v -> {
            presenter.handleAction(binding.operateBar.actionButton2Text.getText().toString().trim());
        });

        binding.contactTaButton.setOnClickListener(v ->
                presenter.handleAction("联系TA")
        );

        binding.changeClerkButton.setOnClickListener(v ->
                presenter.handleAction("修改司机")
        );

        binding.changeNetworkButton.setOnClickListener(v ->
                presenter.handleAction("修改站点")
        );
        presenter.handleIntent(getIntent());
    }

    /**
     * Maps the status code to a label and to the actions offered. Status 3 labels the two buttons
     * for loading and for returning to the courier. Status 4 offers handing to a small station or
     * returning to the warehouse, unless the user is a delivery user. Statuses 5 and 6 hide every
     * action. Any other code leaves the text and buttons untouched.
     */
    public void showStatus(int status) {

        switch (status) {
            case 3:
                binding.statusText.setText("预入仓");
                binding.operateBar.operatePanel.setVisibility(View.VISIBLE);
                binding.operateBar.actionButton2Text.setText("退回小哥");
                binding.operateBar.actionButton1Text.setText("装车接驳");
                break;
            case 4:
                binding.statusText.setText("接驳中");
                // Delivery users get no actions at this stage and cannot change the station or the
                // driver.
                if (UserSession.getInstance().isDeliveryUser()) {
                    binding.operateBar.operatePanel.setVisibility(View.GONE);
                    binding.changeNetworkButton.setVisibility(View.GONE);
                    binding.changeClerkButton.setVisibility(View.GONE);
                } else {
                    binding.operateBar.operatePanel.setVisibility(View.VISIBLE);
                    binding.operateBar.actionButton2Text.setText("退回仓库");
                    binding.operateBar.actionButton1Text.setText("交给小驿站");
                }
                break;
            case 5:
                binding.statusText.setText("已交接");
                binding.operateBar.operatePanel.setVisibility(View.GONE);
                binding.changeClerkButton.setVisibility(View.GONE);
                binding.changeNetworkButton.setVisibility(View.GONE);
                break;
            case 6:
                binding.statusText.setText("已退回");
                binding.operateBar.operatePanel.setVisibility(View.GONE);
                binding.changeClerkButton.setVisibility(View.GONE);
                binding.changeNetworkButton.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public <T extends BaseSelectItemEntity> void showSelectDialog(String title, String tag, List<T> items, boolean disableConfirmBtnAtStart, DalsaVioUiData signUiData) {
        if (selectDialog == null) {
            selectDialog = new SelectItemDialog(ExpressDetailsActivity.this) {
                @Override
                protected void onSelected(String tag, BaseSelectItemEntity item, Object signUiData) {
                    // The presenter casts this extra back to the order for the edit actions.
                    presenter.onItemSelected(tag, item, signUiData);
                }
            };
            dialogList.add(selectDialog);
        }
        selectDialog.setData(title, tag, items, disableConfirmBtnAtStart, signUiData);
        selectDialog.show();
    }

    @Override
    public void showOrderData(DalsaVioUiData signUiData) {

        // Called again after each driver or station edit, so every field is rewritten from the
        // order passed in.
        binding.waybillText.setText(signUiData.waybill);

        binding.companyNameText.setText(signUiData.companyName);

        // A null contact name becomes empty text and is joined to the formatted phone by a space.
        String contact = StringUtils.nullToEmpty(signUiData.contact) + " " + signUiData.showPhone();
        binding.contactText.setText(contact);

        // The change-driver button is shown only when a driver is set; showStatus below can hide
        // it again.
        if (!TextUtils.isEmpty(signUiData.connectionPersonName)) {
            binding.connectionPersonText.setText(signUiData.connectionPersonName);
            binding.connectionPersonLabel.setVisibility(View.VISIBLE);
            binding.connectionPersonText.setVisibility(View.VISIBLE);
            binding.changeClerkButton.setVisibility(View.VISIBLE);
        } else {
            binding.connectionPersonLabel.setVisibility(View.GONE);
            binding.connectionPersonText.setVisibility(View.GONE);
            binding.changeClerkButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(signUiData.remark)) {
            binding.remarkText.setText(signUiData.remark);
            binding.remarkText.setVisibility(View.VISIBLE);
        } else {
            binding.remarkText.setVisibility(View.GONE);
        }
        Glide.with(this).load(signUiData.companyNameUrl).placeholder(R.drawable.ic_express_company).error(R.drawable.ic_express_company).into(binding.companyLogo);
        // Must run after the visibility settings above, because it can hide the same buttons for
        // statuses 4, 5 and 6.
        showStatus(signUiData.status);

        String network = signUiData.smallNetworkName;
        if (5 == signUiData.status) { // 如果是已交接的, 站点名称要使用交接小驿站名称
            network = signUiData.handoverNetworkName;
        }

        // A null station name becomes empty text.
        network = StringUtils.nullToEmpty(network);
        binding.networkText.setText(network);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_express_details);
        initView();
    }

    @Override
    protected ExpressDetailsPresenter createPresenter() {
        return new ExpressDetailsPresenterImpl();
    }

    /**
     * The first call builds the adapter and a vertical layout manager; later calls only refresh.
     */
    @Override
    public void showOperateRecords(List<QueryOperateRecord> data) {
        if (adapter == null) {
            adapter = new TimeAxisAdapter<>(this, data);
            binding.recordList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            binding.recordList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
