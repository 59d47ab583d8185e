/*
 * Shows a contact form that the presenter fills from the launching Intent. On save it passes the
 * four field values back to the presenter, which stores the contact and closes the screen.
 */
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
        // The form is filled only after the binding is set, because the presenter writes into
        // these views through showContactDetails or showContactInfo.
        presenter.loadContactFromIntent(getIntent());
        // The arguments follow saveContact(mobile, name, address, remark): civPhone holds the
        // phone, civName the name, etInputAddress the trimmed address and ctvRemark the remark.
        binding.btnSave.setOnClickListener(v -> presenter.saveContact(binding.civPhone.getText(), binding.civName.getText(), binding.etInputAddress.getText().toString().trim(), binding.ctvRemark.getText()));
    }

    @Override
    public void showContactDetails(ContactsBaseInfoEntity contact) {
        // Fills all four fields from the entity, which is either a stored contact or a new one
        // holding only phone and name.
        binding.civPhone.setText(contact.getTel());
        binding.civName.setText(contact.getContact());
        binding.etInputAddress.setText(contact.getAddress());
        binding.ctvRemark.setText(contact.getRemark());
    }

    @Override
    public void showContactInfo(String tel, String contact) {
        // Used when the Intent carried no phone, so only phone and name are set.
        binding.civPhone.setText(tel);
        binding.civName.setText(contact);
    }
}
