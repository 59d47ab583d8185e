/*
 * Lists the user's bank cards and lets one be picked and returned to the caller, deleted after
 * confirmation, or added through two dialogs. A footer item opens a notice dialog whose confirm
 * opens the add-card form; the form checks its fields and passes name and number to the presenter.
 * The presenter loads or refreshes the list through showBankCards. Both dialogs are built lazily
 * on first use and reused afterwards.
 */
package com.sf.business.module.collectionFee.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sf.api.bean.finance.GetBankCardListBean;
import com.sf.business.utils.view.CustomItemView;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BaseTabBarListBinding;

import app.adapter.BankCardAdapter;
import app.dialog.AddBankCardDialog;
import app.common.dialog.ConfigurableDialog;

import java.util.List;

public class BankCardActivity extends BaseMvpActivity<BankCardPresenter> implements BankCardView {

    private BaseTabBarListBinding binding;
    private BankCardAdapter adapter;
    private AddBankCardDialog addCardDialog;
    private ConfigurableDialog bindDialog;

    private void initView() {
        binding.tabBar.setLeftClickListener(v -> finish());
        // Inflated without a parent and added as a footer, so the add entry sits after the last
        // card.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_bank_card_listview_foot, null);
        binding.recyclerList.addFooterView(view);

        CustomItemView civMyTeam = view.findViewById(R.id.civMyTeam);
        civMyTeam.setViewClickListener(new CustomItemView.ViewClickListener() {
            @Override
            public void onClick(int viewPosition) {
                showBindDialog();
            }
        });
        presenter.initFromIntent(getIntent());

    }

    @Override
    public void showBankCards(List<GetBankCardListBean> cardList){
        // Built once over the model's list object; later loads refill that same object, so only a
        // redraw is signalled.
        if (adapter==null){
            //第一次绑定
            adapter = new BankCardAdapter(this, cardList) {
                @Override
                protected void onItemClick(GetBankCardListBean card) {
                    // Picking a card ends the screen and returns it as the intoData extra with
                    // RESULT_OK, for a caller that started this screen for a result.
                    Intent intent = new Intent();
                    intent.putExtra("intoData", card);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                protected void onDeleteClick(GetBankCardListBean card) {
                    // Nothing is deleted here; the presenter first asks for confirmation.
                    presenter.confirmDelete(card);
                }
            };
            binding.recyclerList.setAdapter(adapter);
        }else{
            //更新
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getBarColor() {
        return R.color.auto_blue_054C94;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_card);
        initView();
    }

    @Override
    protected BankCardPresenter createPresenter() {
        return new BankCardPresenterImpl();
    }

    public void showAddCardDialog() {
        if (addCardDialog == null) {
            addCardDialog = new AddBankCardDialog(this) {
                @Override
                protected void onSubmit(String name, String code) {
                    // Each empty field shows a prompt and returns with the dialog still open; only
                    // with both filled is it closed and the card submitted. E.g. name filled,
                    // number empty: the number prompt appears and nothing is sent.
                    if (TextUtils.isEmpty(name)) {
                        showMessage("请输入持卡人姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(code)) {
                        showMessage("请输入银行卡号码");
                        return;
                    }
                    dismiss();
                    presenter.addBankCard(name, code);
                }
            };
            // Registered with the base class's dialogList once, at creation.
            dialogList.add(addCardDialog);
        }
        // initViews runs before every show, not only the first.
        addCardDialog.initViews();
        addCardDialog.show();
    }

    public void showBindDialog(){
        if (bindDialog==null){
            bindDialog = new ConfigurableDialog(this){
                @Override
                protected void onConfirm(String action, Object data) {
                    // The base confirm runs first, then the add form opens, so this notice comes
                    // before the form.
                    super.onConfirm(action, data);
                    //确认绑定添加银行卡
                    showAddCardDialog();
                }
            };
            bindDialog.setMessageText("请绑定全国性商业银行一类卡账户，否则可能无法正常提现");
            bindDialog.setConfirmTextWithColor("确定",R.color.auto_blue_1558ec);
            bindDialog.setCancelText("");
            dialogList.add(bindDialog);
        }
        bindDialog.show();
    }
}
