/*
 * Hosts the add and edit address form: it binds the layout, wires each control to a presenter
 * call, then asks the presenter to load from the launching intent, which decides whether edit mode
 * is shown. The presenter in turn reads field text and pushes state back through the AddressView
 * methods here, so the mapping of form fields to their meaning lives only in this class.
 */
package com.sf.business.module.setting.address.newlyAdded;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sf.api.bean.incomeOrder.ContactsInfo;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.FormBinding;

import app.common.StringUtils;

public class NewlyAddedAddressActivity extends BaseMvpActivity<AddressPresenter> implements AddressView {

    private FormBinding binding;

    private void initView() {
        // The title starts in add mode; setEditMode, called from loadFromIntent, sets it again for
        // either mode.
        binding.titleLayout.tvTitle.setText("新增地址");
        binding.toolbarLayout.tvCancel.setText("删除");
        binding.toolbarLayout.tvConfirm.setText("保存");

        // Back closes the screen without saving or setting a result.
        binding.titleLayout.ivBack.setOnClickListener(view -> finish());
        binding.toolbarLayout.tvCancel.setOnClickListener(view -> presenter.deleteAddress());
        binding.toolbarLayout.tvConfirm.setOnClickListener(view -> presenter.saveAddress());
        binding.toolbarLayout.tvConfirm.setSelected(true);
        binding.concealedCapacity.setViewClickListener(i -> presenter.onRegionPicked(i));
        // The box has already toggled itself when the listener runs, so its new state is sent.
        binding.ivChargingParkCount.setViewClickListener(i -> presenter.setDefaultAddress(binding.ivChargingParkCount.isChecked()));
        // ivEmployees selects address type 2 and ivChargingTeamCount type 1; showAddressType keeps
        // the two boxes exclusive.
        binding.ivEmployees.setViewClickListener(i -> presenter.setAddressType(2));
        binding.ivChargingTeamCount.setViewClickListener(i -> presenter.setAddressType(1));
        binding.tvLocation.setOnClickListener(o -> {
            // Recognition text comes from marketHallAddress, not from the detail address field.
            String address = binding.marketHallAddress.getText().toString();
            presenter.recognizeAddress(address);
        });
        binding.recordCount.setOnClickListener(o -> {
            presenter.openContactPicker();
        });

        // Must run after binding and listeners are set, since the presenter calls straight back
        // into the view.
        presenter.loadFromIntent(getIntent());
    }

    @Override
    public void showAddressType(int type) {
        // Only type 2 shows the default checkbox; any other value hides it and checks the type 1
        // box.
        if (type == 2) {
            binding.ivChargingParkCount.setVisibility(View.VISIBLE);
            binding.ivEmployees.setChecked(true);
            binding.ivChargingTeamCount.setChecked(false);
        } else {
            binding.ivChargingParkCount.setVisibility(View.GONE);
            binding.ivEmployees.setChecked(false);
            binding.ivChargingTeamCount.setChecked(true);
        }
    }

    @Override
    public void setDefaultChecked(boolean checked) {
        binding.ivChargingParkCount.setChecked(checked);
    }

    @Override
    public String getAddress() {
        // Form fields are mapped as follows: deductionRatio holds the detail address,
        // downRatio the name and dxRatio the phone.
        return binding.deductionRatio.getText();
    }

    @Override
    public void showContactInfo(ContactsInfo contactsInfo) {
        // Region text comes from getCountyAddress; the other three fields go through nullToEmpty
        // so a null shows as blank.
        binding.concealedCapacity.setText(contactsInfo.getCountyAddress());
        binding.deductionRatio.setText(StringUtils.nullToEmpty(contactsInfo.address));
        binding.dxRatio.setText(StringUtils.nullToEmpty(contactsInfo.phone));
        binding.downRatio.setText(StringUtils.nullToEmpty(contactsInfo.name));

    }

    @Override
    public String getName() {
        return binding.downRatio.getText();
    }

    @Override
    public String getPhone() {
        return binding.dxRatio.getText();
    }

    @Override
    public void setEditMode(boolean editMode) {
        // Edit mode shows the delete button and hides the type rows and region hint; add mode
        // reverses each of these.
        if (editMode) {
            binding.titleLayout.tvTitle.setText("编辑地址");
            binding.toolbarLayout.tvCancel.setVisibility(View.VISIBLE);
            binding.rlChargingTeamCount.setVisibility(View.GONE);
            binding.rlChargingParkCount.setVisibility(View.GONE);
            binding.tvMarketHallAreaText.setVisibility(View.GONE);
            binding.toolbarLayout.tvConfirm.setBackgroundResource(R.drawable.right_whole_round_orange_bg);
            binding.concealedCapacity.setRightIconResource(-1);

        } else {
            binding.titleLayout.tvTitle.setText("新增地址");
            binding.toolbarLayout.tvCancel.setVisibility(View.GONE);
            binding.rlChargingTeamCount.setVisibility(View.VISIBLE);
            binding.rlChargingParkCount.setVisibility(View.VISIBLE);
            binding.tvMarketHallAreaText.setVisibility(View.VISIBLE);
            binding.toolbarLayout.tvConfirm.setBackgroundResource(R.drawable.whole_round_orange_bg);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before initView, which dereferences it throughout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_newly_added_address);
        initView();
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenterImpl();
    }

}
