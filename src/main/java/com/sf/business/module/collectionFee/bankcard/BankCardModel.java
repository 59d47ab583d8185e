/*
 * Wraps the finance API calls behind the bank-card screen: add, delete, list and signing-status
 * query. Each call maps code 200 to a result and any other code to an ExecuteException with the
 * server's code and message, then runs through execute to the given observer. Only the card list
 * is kept as state.
 */
package com.sf.business.module.collectionFee.bankcard;

import com.sf.api.bean.finance.AddBankCardBody;
import com.sf.api.bean.finance.GetBankCardListBean;
import com.sf.api.bean.finance.GetUsersYijiayiStatusBody;
import com.sf.api.bean.finance.UsersYijiayiStatusBean;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.api.ApiManager;
import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.common2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class BankCardModel extends BaseTaskExecutor {
    /**
     * One list object for the model's life; loadCardList refills it and the presenter copies
     * intent data into it, so the adapter built over it sees each update.
     */
    private List<GetBankCardListBean> cardList = new ArrayList<>();

    void addCard(AddBankCardBody requestBody, ExecuteObserver<String> observer) {
        execute(ApiManager.getInstance().getFinanceApi().addBankCard(requestBody).map(result -> {
            if (result.code == 200) {
                // On success the server's message text is returned, because the presenter decides
                // from that text whether signing must come first.
                return result.msg;
            } else
                throw new ExecuteException(result.code, result.msg);
        }), observer);
    }

    void deleteCard(String bankCardId, ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getFinanceApi().deleteBankCard(bankCardId).map(result -> {
            if (result.code == 200) {
                return true;
            } else
                throw new ExecuteException(result.code, result.msg);
        }), observer);
    }

    public List<GetBankCardListBean> getCardList() {
        return cardList;
    }

    void loadCardList(ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getFinanceApi().getBankCards().map(result -> {
            if (result.code == 200) {
                CollectionUtils.replaceList(cardList, (List) result.data);
                return true;
            } else
                throw new ExecuteException(result.code, result.msg);
        }), observer);
    }

    /**
     * The reply data is cast to the status bean, whose status and sign type choose the presenter's
     * next dialog.
     */
    void querySigningStatus(GetUsersYijiayiStatusBody body, ExecuteObserver<UsersYijiayiStatusBean> observer) {
        execute(ApiManager.getInstance().getFinanceApi().getYijiayiStatus(body).map(result -> {
            if (result.code == 200) {
                return (UsersYijiayiStatusBean) result.data;
            } else
                throw new ExecuteException(result.code, result.msg);
        }), observer);
    }
}
