/*
 * Drives the withdrawal screen. initData reads the fee and withdrawal type from the launching
 * intent, shows and stores the fee, and loads bank cards, selecting the first one. A card picked
 * in BankCardActivity comes back under request code 2000 and replaces the selection.
 * submitWithdraw validates the input and opens a confirmation dialog whose tag map carries the
 * values. Confirming calls doWithdraw, which on success lowers the stored fee locally, posts the
 * new value on RxBus and closes the screen.
 */
package com.sf.business.module.collectionFee.withdraw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import com.sf.api.bean.finance.BankCardListData;
import com.sf.api.bean.finance.GetBankCardListBean;
import com.sf.business.module.collectionFee.bankcard.BankCardActivity;
import com.sf.frame.base.BaseResult;
import com.sf.mylibrary.R;

import app.net.ExecuteObserver;
import app.common2.CollectionUtils;
import app.common2.KeyValue;
import app.common2.RxBus;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawPresenterImpl extends WithdrawPresenter {
    @Override
    protected WithdrawModel createModel() {
        return new WithdrawModel();
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);

        // 2000 is the request code used in openBankCardList. The picked card arrives as the
        // serializable "intoData" extra, is shown, and becomes the selection.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            GetBankCardListBean selectedModel = (GetBankCardListBean) data.getSerializableExtra("intoData");
            getView().showBankCard(selectedModel);
            getModel().setSelectedCard(selectedModel);
        }
    }

    @Override
    public void handleDialogAction(String action, Object tag) {
        super.handleDialogAction(action, tag);
    }

    @Override
    public void handleDialogConfirm(String action, Object tag) {
        super.handleDialogConfirm(action, tag);
        // This action string must match the one passed to showConfirmDialog in submitWithdraw, and
        // the tag is that method's dataMap.
        if ("开始提现".equals(action)) {
            Map<String, Object> dataMap = (Map<String, Object>) tag;
            GetBankCardListBean card = (GetBankCardListBean) dataMap.get("card");
            String fee = (String) dataMap.get("fee");
            // These values were autoboxed as Float when put into the map, so these casts unbox
            // them.
            float ftFee = (float) dataMap.get("ftFee");
            float availableFee = (float) dataMap.get("availableFee");
            doWithdraw(getView().getContext(), card, fee, ftFee, availableFee);
        }
    }

    /**
     * 提交提现
     */
    @Override
    void submitWithdraw(String amount) {
        Context context = getView().getContext();
        if (TextUtils.isEmpty(amount)) {
            String hint = context.getString(R.string.please_input_withdraw_fee);
            getView().showMessage(hint);
            return;
        }

        // An unparseable amount leaves ftAmount at 0, so it gets the same please-input message as
        // an empty one.
        float ftAmount = 0f;
        try {
            ftAmount = Float.parseFloat(amount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (ftAmount <= 0) {
            String hint = context.getString(R.string.please_input_withdraw_fee);
            getView().showMessage(hint);
            return;
        }
        float availableFee = getModel().getAvailableFee();
        // This is a float comparison with the stored fee. With 56.8 available, 60 is rejected and
        // 56.8 passes.
        if(ftAmount > availableFee){
            String hint = context.getString(R.string.input_fee_exceed_available_value);
            getView().showMessage(hint);
            return;
        }

        GetBankCardListBean selectedCard = getModel().getSelectedCard();
        // The empty placeholder card stored when no cards load is rejected here if its id is
        // empty.
        if (selectedCard == null || TextUtils.isEmpty(selectedCard.getId())) {
            String hint = context.getString(R.string.please_select_withdraw_bank_card);
            getView().showMessage(hint);
            return;
        }

        // The typed text goes to the server as the amount; the two floats are only used for the
        // local balance update after success.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("card", selectedCard);
        dataMap.put("fee", amount);
        dataMap.put("ftFee", ftAmount);
        dataMap.put("availableFee", availableFee);
        getView().showConfirmDialog("温馨提示",
                "确认提现到银行卡",
                "确定",
                R.color.auto_orange_F5AA00,
                "取消",
                R.color.auto_orange_F5AA00,
                "开始提现",
                dataMap);
    }

    @Override
    void initData(Intent data) {
        // The "intoData" extra holds the fee as text, and "intoData2" holds the WithdrawType.
        String feeString = data.getStringExtra("intoData");
        WithdrawType withdrawType = (WithdrawType) data.getSerializableExtra("intoData2");
        if (!TextUtils.isEmpty(feeString)) {
            SpannableString spannableString = new SpannableString("¥" + feeString);
            // Only the currency sign at index 0 is drawn at half size.
            spannableString.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getView().showFee(spannableString);
        }

        //保存有效金额，用来后面做计算
        if (!TextUtils.isEmpty(feeString)) {
            getModel().setAvailableFee(Float.parseFloat(feeString));
        }
        getModel().setWithdrawType(withdrawType);

        // Cards load after the fee is stored. loadBankCards opens its own loading dialog.
        loadBankCards();
    }

    void openBankCardList() {
        List<GetBankCardListBean> cardList = getModel().getBankCards();
        BankCardListData data = new BankCardListData();
        // The picker gets the model's cached list, which stays empty until loadBankCards has
        // succeeded.
        data.data = cardList;

        Context context = getView().getContext();
        //判断容器
        if (context instanceof Activity) {
            Intent intent = new Intent(context, BankCardActivity.class);
            intent.putExtra("intoData", data);
            ((Activity) context).startActivityForResult(intent, 2000);
        }
    }

    private void loadBankCards() {
        String hint = getView().getContext().getString(R.string.loading);
        getView().showLoadingDialog(hint);
        getModel().loadBankCards(new ExecuteObserver<BaseResult<List<GetBankCardListBean>>>() {
            @Override
            protected void onFailure(int code, String errorMessage) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(errorMessage);
            }

            @Override
            protected void onSuccess(BaseResult<List<GetBankCardListBean>> data) throws Exception {
                getView().dismissLoadingDialog();
                GetBankCardListBean bindCard = null;
                if (data != null && !CollectionUtils.isEmpty(data.data)) {
                    //默认取第一条作为绑定卡
                    bindCard = data.data.get(0);
                }else{
                    // With no cards, a new empty bean is shown and selected instead of null.
                    // showBankCard skips it if it has no bank name, and submitWithdraw rejects it
                    // if it has no id.
                    bindCard = new GetBankCardListBean();
                }
                getView().showBankCard(bindCard);
                getModel().setSelectedCard(bindCard);
            }
        });
    }

    private void doWithdraw(Context context, GetBankCardListBean bindCard, String amount, float ftAmount, float availableFee) {
        String hint = context.getString(R.string.loading);
        getView().showLoadingDialog(hint);
        // Sends the code of the stored type: "7" for COLLECTION_FEE, an empty string for None.
        String withdrawalType = getModel().getWithdrawType().getCode();
        String bankCardId = bindCard.getId();
        getModel().withdraw(amount, withdrawalType, bankCardId, new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String errorMessage) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(errorMessage);
            }

            @Override
            protected void onSuccess(Boolean data) throws Exception {
                getView().dismissLoadingDialog();

                String hint = getView().getContext().getString(R.string.withdraw_success);
                getView().showMessage(hint);
                // Computed locally as money, to two decimals: 56.80 - 20.50 gives 36.30.
                BigDecimal newAvailableFee = new BigDecimal(String.valueOf(availableFee))
                        .subtract(new BigDecimal(String.valueOf(ftAmount))).setScale(2, RoundingMode.HALF_UP);
                // Formatted the same way as in initData, so the view's substring(1) strips the
                // sign here too.
                SpannableString spannableString = new SpannableString("¥" + newAvailableFee);
                spannableString.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                getView().showFee(spannableString);
                // Storing the result means any later submission from this instance is checked
                // against the reduced balance.
                getModel().setAvailableFee(newAvailableFee.floatValue());

                // Subscribers receive the new balance as text under the key "withdrawComplete"
                // before the screen closes.
                RxBus.getInstance().post(new KeyValue("withdrawComplete", "" + newAvailableFee));
                getView().closeActivity();
            }
        });
    }
}
