/*
 * Holds the withdrawal screen's state: the available fee, the cached bank card list, the selected
 * card and the withdrawal type, all written and read by the presenter. It also runs the screen's
 * two network calls. Both calls turn a response code other than 200 into an ExecuteException
 * inside the map step, so the observer receives it as a failure.
 */
package com.sf.business.module.collectionFee.withdraw;

import com.sf.api.bean.finance.AddWithdrawBody;
import com.sf.api.bean.finance.GetBankCardListBean;
import com.sf.frame.base.BaseResult;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.net.api.ApiManager;

import app.common2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class WithdrawModel extends BaseTaskExecutor {
    /**
     * Stays 0 until the presenter stores the fee, so before that any positive amount fails the
     * presenter's limit check.
     */
    private float availableFee = 0;
    private final List<GetBankCardListBean> bankCards = new ArrayList<>();
    private GetBankCardListBean selectedCard;
    /**
     * Defaults to None, whose code is an empty string.
     */
    private WithdrawType withdrawType = WithdrawType.None;

    public void withdraw(String withdrawalMoney, String withdrawalType, String bankCardId, ExecuteObserver<Boolean> observer) {
        AddWithdrawBody body = new AddWithdrawBody();
        body.userType = "2";
        body.withdrawalMoney = withdrawalMoney;
        body.withdrawalType = withdrawalType;
        body.bankCardId = bankCardId;

        execute(ApiManager.getInstance().getFinanceApi().addWithdraw(body)
                .map(beanBaseResult -> {
                    if (beanBaseResult.code != 200) {
                        throw new ExecuteException(beanBaseResult.code, beanBaseResult.msg);
                    }

                    // On a 200 response only the code matters; the response body is not read.
                    return true;
                }), observer);
    }

    public float getAvailableFee() {
        return availableFee;
    }

    public void loadBankCards(ExecuteObserver<BaseResult<List<GetBankCardListBean>>> obs) {
        execute(ApiManager.getInstance().getFinanceApi().getBankCards().map(beanBaseResult -> {
            if (beanBaseResult.code != 200) {
                throw new ExecuteException(beanBaseResult.code, beanBaseResult.msg);
            }

            // The cached list is updated before the result reaches the observer. getBankCards
            // returns this same list, and the card picker is opened with it.
            CollectionUtils.replaceList(bankCards, beanBaseResult.data);

            return beanBaseResult;
        }), obs);
    }

    public List<GetBankCardListBean> getBankCards() {
        return bankCards;
    }

    public GetBankCardListBean getSelectedCard() {
        return selectedCard;
    }

    public WithdrawType getWithdrawType() {
        return withdrawType;
    }

    public void setAvailableFee(float val) {
        this.availableFee = val;
    }

    public void setSelectedCard(GetBankCardListBean val) {
        this.selectedCard = val;
    }

    public void setWithdrawType(WithdrawType val) {
        this.withdrawType = val;
    }
}
