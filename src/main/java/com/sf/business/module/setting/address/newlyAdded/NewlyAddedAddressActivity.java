package com.sf.business.module.setting.address.newlyAdded;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sf.api.bean.incomeOrder.ContactsInfo;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.FormBinding;

import app.common.StringUtils;

/**
 * Screen for adding or editing one address. Clicks are passed to the presenter, and the presenter
 * updates this screen through the AddressView calls below.
 */
public class NewlyAddedAddressActivity extends BaseMvpActivity<AddressPresenter> implements AddressView {

    private FormBinding binding;

    private void initView() {
        binding.refreshListLayout.titleTextView.setText("新增地址");
        binding.toolbarLayout.deleteButton.setText("删除");
        binding.toolbarLayout.saveButton.setText("保存");

        binding.refreshListLayout.backView.setOnClickListener(view -> finish());
        binding.toolbarLayout.deleteButton.setOnClickListener(view -> presenter.deleteAddress());
        binding.toolbarLayout.saveButton.setOnClickListener(view -> presenter.saveAddress());
        binding.toolbarLayout.saveButton.setSelected(true);
        binding.firstItemView.setViewClickListener(i -> presenter.onRegionPicked(i));
        // Sends the opposite of the current checked state. The box changes only when the presenter
        // calls setDefaultChecked back.
        binding.firstCheckView.setViewClickListener(i -> presenter.setDefaultAddress(!binding.firstCheckView.isChecked()));
        // The type values 2 and 1 must match the values that showAddressType tests.
        binding.thirdCheckView.setViewClickListener(i -> presenter.setAddressType(2));
        binding.secondCheckView.setViewClickListener(i -> presenter.setAddressType(1));
        binding.titleTextView.setOnClickListener(o -> {
            String address = binding.inputEditText.getText().toString();
            presenter.recognizeAddress(address);
        });
        binding.iconImageView.setOnClickListener(o -> {
            presenter.openContactPicker();
        });

        // Must run after the setup above, because edit mode replaces the title text set at the
        // top.
        presenter.loadFromIntent(getIntent());
    }

    /**
     * Only type 2 shows the default-address option. Any other value, 0 included, is shown as type
     * 1 with the option hidden.
     */
    @Override
    public void showAddressType(int type) {
        if (type == 2) {
            binding.firstCheckView.setVisibility(View.VISIBLE);
            binding.thirdCheckView.setChecked(true);
            binding.secondCheckView.setChecked(false);
        } else {
            binding.firstCheckView.setVisibility(View.GONE);
            binding.thirdCheckView.setChecked(false);
            binding.secondCheckView.setChecked(true);
        }
    }

    @Override
    public void setDefaultChecked(boolean checked) {
        binding.firstCheckView.setChecked(checked);
    }

    @Override
    public String getAddress() {
        // Form fields are mapped as follows: secondItemView holds the detail address,
        // thirdItemView the name and fourthItemView the phone.
        return binding.secondItemView.getText();
    }

    @Override
    public void showContactInfo(ContactsInfo contactsInfo) {
        binding.firstItemView.setText(contactsInfo.getCountyAddress());
        binding.secondItemView.setText(StringUtils.nullToEmpty(contactsInfo.address));
        binding.fourthItemView.setText(StringUtils.nullToEmpty(contactsInfo.phone));
        binding.thirdItemView.setText(StringUtils.nullToEmpty(contactsInfo.name));

    }

    @Override
    public String getName() {
        return binding.thirdItemView.getText();
    }

    @Override
    public String getPhone() {
        return binding.fourthItemView.getText();
    }

    @Override
    public void setEditMode(boolean editMode) {
        if (editMode) {
            binding.refreshListLayout.titleTextView.setText("编辑地址");
            binding.toolbarLayout.deleteButton.setVisibility(View.VISIBLE);
            binding.secondLayout.setVisibility(View.GONE);
            binding.firstLayout.setVisibility(View.GONE);
            binding.subtitleTextView.setVisibility(View.GONE);
            binding.toolbarLayout.saveButton.setBackgroundResource(R.drawable.right_whole_round_orange_bg);
            binding.firstItemView.setRightIconResource(-1);

        } else {
            binding.refreshListLayout.titleTextView.setText("新增地址");
            binding.toolbarLayout.deleteButton.setVisibility(View.GONE);
            binding.secondLayout.setVisibility(View.VISIBLE);
            binding.firstLayout.setVisibility(View.VISIBLE);
            binding.subtitleTextView.setVisibility(View.VISIBLE);
            binding.toolbarLayout.saveButton.setBackgroundResource(R.drawable.whole_round_orange_bg);

        }
    }

    /**
     * The binding must be inflated before initView, because initView uses it straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_newly_added_address);
        initView();
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenterImpl();
    }

}
