package com.sf.business.module.enterWarehouse.edit;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.sf.frame.base.BaseMvpActivity;
import com.sf.greendao.entity.ContactsBaseInfoEntity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.SimpleFormBaseBinding;

/**
 * 编辑联系人界面。
 *
 */
public class ContractEditActivity extends BaseMvpActivity<ContractEditPresenter> implements ContractEditView {
    private SimpleFormBaseBinding binding;

    @Override
    protected ContractEditPresenter createPresenter() {
        return new ContractEditPresenterImpl();
    }


    @Override
    protected int getBarColor() {
        return R.color.auto_blue_054C94;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contract_edit);
        binding.tabBarView.setLeftClickListener(v -> finish());
        // The form is filled from the intent before the save button is wired.
        presenter.loadContactFromIntent(getIntent());
        // The arguments follow saveContact(mobile, name, address, remark): itemTwo holds the
        // phone, itemOne the name, inputView the trimmed address and itemThree the remark.
        binding.saveButton.setOnClickListener(v -> presenter.saveContact(binding.itemTwo.getText(), binding.itemOne.getText(), binding.inputView.getText().toString().trim(), binding.itemThree.getText()));
    }

    @Override
    public void showContactDetails(ContactsBaseInfoEntity contact) {
        binding.itemTwo.setText(contact.getTel());
        binding.itemOne.setText(contact.getContact());
        binding.inputView.setText(contact.getAddress());
        binding.itemThree.setText(contact.getRemark());
    }

    @Override
    public void showContactInfo(String tel, String contact) {
        binding.itemTwo.setText(tel);
        binding.itemOne.setText(contact);
    }
}
