/*
 * Runs a scan screen that collects a waybill number, a recipient phone, a logistics company, a
 * courier and a pickup code before confirmation. Scan results, text edits, focus changes, clicks
 * and dialog choices are forwarded to the presenter, which pushes display changes back through the
 * view methods. Phone input is looked up in the contacts repository to fill a customer-type label
 * and a suggestion popup. The popup and each selection dialog are created on first use, kept in
 * fields and reused; the dialogs are also registered in dialogList. The bindings used everywhere
 * are set in initView, so view methods must not run before it.
 */
package com.sf.business.module.enterWarehouse;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.sf.api.bean.sendOrder.ExpressManInfo;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.business.module.data.BaseSelectIconItemEntity;
import com.sf.business.module.data.TakeNumRuleEntity;
import com.sf.business.module.enterWarehouse.edit.ContractEditActivity;
import com.sf.business.scan.view.BaseScanActivity;
import com.sf.business.utils.view.SimpleTextWatcher;
import com.sf.greendao.entity.ContactsBaseInfoEntity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.GoodsFormBinding;

import app.contacts.repo.ContactsRepository;
import app.scan.model.RecognizeResult;
import app.dialog.ExpressCompanyDialog;
import app.dialog.ExpressSelectDialog;
import app.dialog.PhonePopupWindow;
import app.dialog.ShelfNumberDialog;
import app.dialog.TemporaryStorageDialog;
import app.common.StringUtils;
import app.common.ValidationUtils;
import app.common.ViewUtils;
import app.common2.CollectionUtils;

/**
 * Getters return trimmed field text, and setters only change widgets; every decision goes to the
 * presenter returned by createPresenter.
 */
public class EnterWarehouseActivity extends BaseScanActivity<EnterWarehousePresenter>
        implements EnterWarehouseView {
    /**
     * Assigned in initView; every listener and view method dereferences it.
     */
    private GoodsFormBinding binding7;
    /**
     * Written only through setCompanyConfirmed; when true, a click on the company row shows a
     * toast instead of opening the selector.
     */
    private boolean companyConfirmed;
    /**
     * Created on the first non-empty candidate list and reused; it is closed when the list is
     * empty or the phone input is shorter than 4 characters.
     */
    private PhonePopupWindow contactPopup;
    /**
     * Each dialog field is built once with callbacks into the presenter; later calls reuse the
     * same instance with fresh data.
     */
    private TemporaryStorageDialog infoDialog;
    private ExpressCompanyDialog expressCompanyDialog;
    private ShelfNumberDialog takeNumRuleDialog;
    private ExpressSelectDialog expressManDialog;

    // ===== UI操作（纯UI） =====

    private void setCustomerType(String text) {
        // Empty text hides the label and its divider. Only the exact text "新客户" is shown in
        // orange; "老客户" and contact names are shown in gray.
        if (TextUtils.isEmpty(text)) {
            binding7.tvLabelOne.setVisibility(View.GONE);
            binding7.divider.setVisibility(View.GONE);
        } else {
            binding7.tvLabelOne.setVisibility(View.VISIBLE);
            binding7.divider.setVisibility(View.VISIBLE);
        }
        if ("新客户".equals(text)) {
            binding7.tvLabelOne.setTextColor(ViewUtils.getColor2(R.color.auto_orange_F5AA00));
        } else {
            binding7.tvLabelOne.setTextColor(ViewUtils.getColor2(R.color.auto_gray_999999));
        }
        binding7.tvLabelOne.setText(text);
    }

    /**
     * A non-empty list shows the popup anchored at ivFour. An empty list closes any open popup and
     * marks an 11-character phone as a new customer.
     */
    private void showContactPopup(java.util.List<ContactsBaseInfoEntity> list) {
        if (!CollectionUtils.isEmpty(list)) {
            if (contactPopup == null) {
                contactPopup = new PhonePopupWindow(this);
                // The listener is attached once, at creation; writing the tel into the phone field
                // re-enters the phone text watcher.
                contactPopup.setOnItemSelectedListener(contact -> {
                    // 选中后回填电话
                    binding7.customItemTwo.setText(contact.getTel());
                    // 显示联系人类型
                    String contactType = TextUtils.isEmpty(contact.getContact())
                            ? "老客户" : contact.getContact();
                    setCustomerType(contactType);
                });
            }
            contactPopup.show(list, binding7.ivFour);
        } else {
            if (binding7.customItemTwo.getText().length() == 11) {
                setCustomerType("新客户");
            }
            if (contactPopup != null) {
                contactPopup.close();
            }
        }
    }

    /**
     * Searches the repository and stops at the first entry whose tel equals the phone exactly,
     * filling the field and, if showType, its type. Without an exact hit it shows the candidates
     * and marks an 11-character phone "新客户". For example, "13800000000" against a single result
     * "13800000001" opens the popup with type "新客户".
     */
    private void matchContact(String phone, boolean showType) {
        java.util.List<ContactsBaseInfoEntity> list = ContactsRepository.getInstance().searchContacts(phone);
        boolean findExact = false;
        if (!CollectionUtils.isEmpty(list) && list.size() > 0) {
            for (ContactsBaseInfoEntity c : list) {
                if (phone.equals(c.getTel())) {
                    // 回填电话
                    binding7.customItemTwo.setText(c.getTel());
                    if (showType) {
                        String contactType = TextUtils.isEmpty(c.getContact())
                                ? "老客户" : c.getContact();
                        setCustomerType(contactType);
                    }
                    findExact = true;
                    break;
                }
            }
            if (!findExact) {
                // 未精确匹配，展示候选面板
                showContactPopup(list);
                if (phone.length() == 11) {
                    setCustomerType("新客户");
                }
            }
        } else if (showType) {
            setCustomerType("新客户");
        }
    }

    // ===== EnterWarehouseView 接口实现 =====

    @Override
    public void showResult(RecognizeResult result) {
        // The raw recognition result is handed over unparsed; the presenter decides what fills
        // each field.
        presenter.handleScanResult(result);
    }

    @Override
    public String getCompanyInput() {
        return binding7.tvLabelTwo.getText().toString().trim();
    }

    @Override
    public void setWaybillNo(String waybillNo) {
        binding7.customItemThree.setText(waybillNo);
    }

    @Override
    public void setConfirmButton(boolean enabled, String text) {
        binding7.tvThree.setText(text);
        // Text color, background and clickability switch together, so a disabled button also
        // ignores taps.
        if (enabled) {
            binding7.tvThree.setTextColor(getResources().getColor(R.color.auto_enable_text));
            binding7.tvThree.setBackgroundResource(R.drawable.round_orange_bg);
            binding7.tvThree.setEnabled(true);
        } else {
            binding7.tvThree.setTextColor(getResources().getColor(R.color.auto_unable_text));
            binding7.tvThree.setBackgroundResource(R.drawable.round_gray_bg);
            binding7.tvThree.setEnabled(false);
        }
    }

    @Override
    public void setInputCode(String inputCode) {
        binding7.etInput.setText(inputCode);
        // Moves the cursor past the last character, so further typing appends.
        if (!TextUtils.isEmpty(inputCode)) {
            binding7.etInput.setSelection(inputCode.length());
        }
    }

    @Override
    public String getInputCode() {
        return binding7.etInput.getText().toString().trim();
    }

    @Override
    public String getWaybillNo() {
        return binding7.customItemThree.getText().toString().trim();
    }

    @Override
    public void setCompanyInput(String companyName) {
        binding7.tvLabelTwo.setText(companyName);
        // The clear icon shows only while a name is present; tapping it calls
        // presenter.clearCompany.
        if (!TextUtils.isEmpty(companyName)) {
            binding7.ivOne.setVisibility(View.VISIBLE);
        } else {
            binding7.ivOne.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTakeNumRules(java.util.List<TakeNumRuleEntity> rules) {
        if (takeNumRuleDialog == null) {
            takeNumRuleDialog = new ShelfNumberDialog(this) {
                @Override
                protected void onRuleSelected(boolean isSelected, TakeNumRuleEntity data) {
                    presenter.onTakeNumRuleSelected(isSelected, data);
                }
            };
            dialogList.add(takeNumRuleDialog);
        }
        takeNumRuleDialog.showRules(rules);
        takeNumRuleDialog.show();
    }

    @Override
    public void setCompanyConfirmed(boolean confirmed) {
        // Only stored here; it is read when the company row is clicked.
        companyConfirmed = confirmed;
    }

    @Override
    public void setActionVisible(boolean visible) {
        binding7.llTwo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPhone(String phone) {
        // The field gets the phone with non-ASCII characters removed, but the contact match uses
        // the value as passed.
        binding7.customItemTwo.setText(StringUtils.removeNonAscii(phone));
        matchContact(phone, true);
    }

    @Override
    public void showCourier(String name, String iconUrl) {
        binding7.tvFour.setText(name);
        ViewUtils.loadImage(this, binding7.ivThree, iconUrl);
    }

    @Override
    public void showCompany(String logoUrl, String name) {
        // The same drawable serves as placeholder and error image, so a missing or failed logo
        // shows the default company icon.
        Glide.with(this).load(logoUrl).placeholder(R.drawable.ic_express_company)
                .error(R.drawable.ic_express_company).into(binding7.ivTwo);
        binding7.tvTwo.setText(name);
    }

    @Override
    public void showInfoDialog(String title, String content, boolean isNewGuest, String defaultValue) {
        if (infoDialog == null) {
            infoDialog = new TemporaryStorageDialog(this) {
                @Override
                protected void onSelected(String code, boolean isInto, boolean isTemporary) {
                    // Forwards the entered code and both flags unchanged.
                    presenter.onInfoConfirmed(code, isInto, isTemporary);
                }
            };
            dialogList.add(infoDialog);
        }
        infoDialog.setup(title, content, isNewGuest, defaultValue);
        infoDialog.show();
    }

    @Override
    public String getCustomerName() {
        return binding7.tvLabelOne.getText().toString().trim();
    }

    @Override
    public void showExpressCompanyDialog(java.util.List<QueryExpressCompanyList> companies,
                                         QueryExpressCompanyList selected) {
        if (expressCompanyDialog == null) {
            // Besides the selection and its index, the dialog reports opening and closing through
            // the presenter's focus callback.
            expressCompanyDialog = new ExpressCompanyDialog(this) {
                @Override
                protected void onCompanySelected(int index, QueryExpressCompanyList data) {
                    presenter.onCompanySelected(data, index);
                }

                @Override
                protected void onVisibilityChanged(boolean isOpen) {
                    presenter.onFocusChanged(isOpen);
                }
            };
            dialogList.add(expressCompanyDialog);
        }
        expressCompanyDialog.setCompanies(companies, selected);
        expressCompanyDialog.show();
    }

    @Override
    public void fillCustomer(String phone, String customerType) {
        // 回填电话
        binding7.customItemTwo.setText(phone);
        // 显示联系人类型
        String contactType = TextUtils.isEmpty(customerType) ? "老客户" : customerType;
        setCustomerType(contactType);
        matchContact(phone, false);
    }

    @Override
    protected void initView() {
        super.initView();
        // 使用 DataBindingUtil 绑定视图
        binding7 = DataBindingUtil.bind(inflateScanContent(R.layout.activity_enter_warehouse, 0));

        // 设置点击监听
        binding7.tvFive.setOnClickListener(this);
        binding7.tvThree.setOnClickListener(this);
        binding7.llFour.setOnClickListener(this);
        binding7.llFour.setOnClickListener(this);

        // 运单号输入框焦点 + 文本变化监听
        binding7.customItemThree.getContentView().setOnFocusChangeListener((v, hasFocus) -> {
            // Losing focus with a non-empty waybill reports it, and the focus change itself is
            // reported either way.
            if (!hasFocus) {
                String waybill = binding7.customItemThree.getText();
                if (!TextUtils.isEmpty(waybill)) {
                    presenter.onWaybillChanged(waybill);
                }
            }
            // 通知 Presenter 焦点变化
            presenter.onFocusChanged(hasFocus);
        });
        binding7.customItemThree.getContentView().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String waybill = s.toString().trim();
                // Emptying the waybill reports the empty value and clears the phone field.
                if (waybill.length() == 0) {
                    presenter.onWaybillChanged(waybill);
                    binding7.customItemTwo.clearText();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // More than 8 characters arriving in one change (for example, a pasted
                // 12-character waybill with count 12) clears focus. The focus listener then
                // reports the waybill.
                if (binding7.customItemThree.getContentView().hasFocus() && count > 8) {
                    binding7.customItemThree.getContentView().clearFocus();
                }
            }
        });
        // 电话输入框焦点 + 文本变化监听
        binding7.customItemTwo.getContentView().setOnFocusChangeListener((v, hasFocus) ->
                presenter.onFocusChanged(hasFocus));
        binding7.customItemTwo.getContentView().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = s.toString().trim();
                // 通知 Presenter 联动逻辑
                if (binding7.customItemTwo.hasFocus() || phone.length() == 0) {
                    presenter.onPhoneChanged(phone);
                }
                // 11位且有焦点时光标移到末尾
                if (s.length() == 11 && binding7.customItemTwo.isFocused()
                        && !TextUtils.isEmpty(binding7.customItemTwo.getText().toString().trim())) {
                    binding7.customItemTwo.getContentView().setSelection(binding7.customItemTwo.getText().toString().trim().length());
                }
                // Under 4 characters the type is cleared and no search runs. Replacing 11
                // characters with 11 in one step, as the setText below does, reports count and
                // before 11. That path only closes the popup and keeps the type, which stops the
                // setText below from looping back into a search.
                if (s.length() < 4 || (count == 11 && before == 11)) {
                    // Only inputs shorter than 4 characters clear the type; the 11-for-11
                    // replacement keeps it.
                    if (count != 11) {
                        setCustomerType("");
                    }
                    // 关闭联想面板
                    if (contactPopup != null) {
                        contactPopup.close();
                    }
                } else {
                    boolean findExact = false;
                    // The search uses the untrimmed text, and an exact hit additionally requires
                    // 11 characters equal to the contact's tel.
                    java.util.List<ContactsBaseInfoEntity> list = ContactsRepository.getInstance().searchContacts(s.toString());
                    if (!CollectionUtils.isEmpty(list)) {
                        for (ContactsBaseInfoEntity c : list) {
                            if (s.length() == 11 && s.toString().equals(c.getTel())) {
                                // 回填电话
                                binding7.customItemTwo.setText(c.getTel());
                                String contactType = TextUtils.isEmpty(c.getContact())
                                        ? "老客户" : c.getContact();
                                setCustomerType(contactType);
                                findExact = true;
                            }
                        }
                    }
                    // With no exact hit, an 11-character phone is labelled "新客户" first.
                    // showContactPopup then shows the candidates, or closes the popup when there
                    // are none.
                    if (!findExact) {
                        // 未精确匹配，显示联想面板
                        if (s.length() == 11) {
                            setCustomerType("新客户");
                        }
                        showContactPopup(list);
                    }
                }
            }
        });
        // 客户类型标签点击编辑联系人
        binding7.tvLabelOne.setOnClickListener(v -> {
            // Editing needs a shown type, an unmasked phone and a value accepted by isPhoneOrTel.
            // Only then is the edit screen opened with the phone and type as extras under request
            // code 102.
            String customerType = binding7.tvLabelOne.getText().toString().trim();
            if (TextUtils.isEmpty(customerType)) {
                return; // 没有客户类型不允许编辑
            }
            String phone = binding7.customItemTwo.getText().toString().trim();
            if (ValidationUtils.isMaskedPhone(phone)) {
                showMessage("脱敏手机号无法编辑联系人，请修改成明文手机号在编辑");
                return;
            }
            if (!ValidationUtils.isPhoneOrTel(phone)) {
                showMessage("手机号码输入有误，请修改后在编辑");
                return;
            }
            hideSoftInput();
            Intent intent = new Intent(this, ContractEditActivity.class);
            intent.putExtra("intoData", binding7.customItemTwo.getText().toString().trim());
            intent.putExtra("intoData2", binding7.tvLabelOne.getText().toString().trim());
            startActivityForResult2(102, intent);
        });
        // 输入框焦点变化通知 Presenter
        binding7.etInput.setOnFocusChangeListener((v, hasFocus) ->
                presenter.onFocusChanged(hasFocus));
        // The presenter tells the two selection rows apart by type: 1 for customItemOne, 0 for the
        // company label.
        binding7.customItemOne.setViewClickListener(v -> presenter.onSelectTypeClicked(1));
        // 物流公司选择
        binding7.tvLabelTwo.setOnClickListener(v -> presenter.onSelectTypeClicked(0));
        binding7.ivOne.setOnClickListener(v -> presenter.clearCompany());
        // 快递员选择
        binding7.tvFour.setOnClickListener(v -> presenter.onCourierClicked());
        // 设置扫码模式
        presenter.onScanModeChanged(0);
        // 设置条码开关可见
        setBarcodeSwitchVisible(true);
        // 设置音量开关可见
        setSoundSwitchVisible(true);
        // 处理 Intent
        presenter.handleIntent(getIntent());
    }

    @Override
    public void setTip(boolean visible, String text) {
        binding7.llOne.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding7.tvOne.setText(text);
    }

    @Override
    public void setPhoneInputState(boolean enabled, String hint) {
        binding7.customItemTwo.setEnabled(enabled);
        binding7.customItemTwo.setHint(hint);
    }

    @Override
    protected EnterWarehousePresenter createPresenter() {
        // The only place the concrete presenter is chosen.
        return new EnterWarehousePresenter2();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Reset and confirm are passed straight on. The company row first checks companyConfirmed.
        if (v.getId() == R.id.tvReset) {
            presenter.onReset();
        } else if (v.getId() == R.id.tvConfirm) {
            presenter.confirm();
        } else if (v.getId() == R.id.rlCompanyView) {
            if (companyConfirmed) {
                showToast("物流公司正确，请勿变更", true);
                return;
            }
            presenter.openCompanySelector();
        }
    }

    @Override
    public void resetForm(boolean onReset) {
        // Only onReset true clears the pickup code input; every call clears the other fields and
        // returns focus to the waybill field.
        if (onReset) {
            binding7.etInput.getText().clear();
        }
        binding7.customItemThree.requestFocus();
        binding7.tvTwo.setText("");
        binding7.customItemTwo.clearText();
        setCustomerType("");
        binding7.customItemThree.clearText();
        binding7.tvFour.setText("");
        hideSoftInput();
        // Restores the default courier and company images in place of any loaded ones.
        Glide.with((Context) this).load(R.drawable.svg_bind_express_man_2).into(binding7.ivThree);
        binding7.ivTwo.setImageResource(R.drawable.ic_express_company);
        // 清空快递员卡片信息
        showCourierCard(false, "", null);
        // 隐藏提示
        setTip(false, "");
    }

    @Override
    public String getPhone() {
        return binding7.customItemTwo.getText().toString().trim();
    }

    @Override
    public void showCourierCard(boolean show, String name, android.graphics.Bitmap bitmap) {
        // Name and bitmap are written even when hiding, so resetForm's call with "" and null also
        // clears the hidden card's content.
        if (show) {
            binding7.llThree.setVisibility(View.VISIBLE);
        } else {
            binding7.llThree.setVisibility(View.GONE);
        }
        binding7.tvSix.setText(name);
        binding7.ivFive.setImageBitmap(bitmap);
    }

    @Override
    public void showExpressManDialog(java.util.List<ExpressManInfo> list) {
        if (expressManDialog == null) {
            (expressManDialog = new ExpressSelectDialog(this) {
                @Override
                protected void onSelected(String key, BaseSelectIconItemEntity data, Object origin) {
                    presenter.onExpressManSelected((ExpressManInfo) data);
                }
            }).setOptional(true);
            dialogList.add(expressManDialog);
        }
        // The courier list is reloaded into the reused dialog on each call.
        expressManDialog.show2("选择快递员", "选择快递员", list, null);
        expressManDialog.show();
    }

    @Override
    protected String getPromptTitle() {
        // Title shown in the scan prompt.
        return "扫描入仓";
    }
}
