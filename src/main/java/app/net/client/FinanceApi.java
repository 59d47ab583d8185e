/*
 * Wraps a finance service built once in the constructor and forwards each call for bank cards,
 * withdrawals, usage details, fee lists, top-up amounts, payment orders and the cash-mode switch.
 * Every method returns the service's Observable of BaseResult unchanged, so checking the result
 * code is left to the subscriber. Only two methods change what is sent: savePayOrder stamps an app
 * type onto the caller's body, and checkCashMode turns a boolean into a mode string.
 */
package app.net.client;

import com.sf.api.bean.finance.AddBankCardBody;
import com.sf.api.bean.finance.AddGuoSouBody;
import com.sf.api.bean.finance.AddWithdrawBody;
import com.sf.api.bean.finance.ChargeMoneyBean;
import com.sf.api.bean.finance.GetBankCardListBean;
import com.sf.api.bean.finance.GetConsignFeeListBean;
import com.sf.api.bean.finance.GetUsersYijiayiStatusBody;
import com.sf.api.bean.finance.GetfeeListByMailnoBean;
import com.sf.api.bean.finance.SavePayOrderBody;
import com.sf.api.bean.finance.UsersYijiayiStatusBean;
import com.sf.api.bean.finance.YbDetailsBean;
import com.sf.frame.base.BaseResult;

import app.net.api.ApiClientFactory;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

import java.util.List;

public class FinanceApi {

    /**
     * Created once from the base URL and HTTP client and shared by every method; it is final, so a
     * different endpoint needs a new FinanceApi.
     */
    private final app.api.FinanceApi service;

    public FinanceApi(String baseUrl, OkHttpClient okHttpClient) {
        this.service = ApiClientFactory.create(baseUrl, okHttpClient, app.api.FinanceApi.class);
    }

    public Observable<BaseResult<Object>> addBankCard(AddBankCardBody body) {
        return this.service.addBankCard(body);
    }

    public Observable<BaseResult<Object>> addGuoSou(AddGuoSouBody body) {
        return this.service.addGuoSou(body);
    }

    public Observable<BaseResult<Object>> addWithdraw(AddWithdrawBody body) {
        // The public name addWithdraw forwards to the service method addWithdrawal.
        return this.service.addWithdrawal(body);
    }

    public Observable<BaseResult<Object>> deleteBankCard(String id) {
        return this.service.deleteBankCard(id);
    }

    public Observable<BaseResult<List<YbDetailsBean>>> getYbDetails(YbDetailsBean.Body body) {
        return this.service.getAccountUsageDetail(body);
    }

    public Observable<BaseResult<List<GetBankCardListBean>>> getBankCards() {
        return this.service.getBankCardList();
    }

    public Observable<BaseResult<List<GetConsignFeeListBean>>> getConsignFees() {
        return this.service.getConsignFeeList();
    }

    public Observable<BaseResult<UsersYijiayiStatusBean>> getYijiayiStatus(GetUsersYijiayiStatusBody getUser) {
        return this.service.getUsersYijiayiStatus(getUser);
    }

    public Observable<BaseResult<List<GetfeeListByMailnoBean>>> getFeeListByMailno(String queryType,
                                                                            String timeType,
                                                                            String mailNo,
                                                                            Integer pageNum,
                                                                            Integer pageSize) {
        // All five query values are passed through as given, including null Integers, with no
        // paging checks here.
        return this.service.getFeeListByMailno(queryType, timeType, mailNo, pageNum, pageSize);
    }

    public Observable<BaseResult<List<ChargeMoneyBean>>> getChargeMoney(Integer appType) {
        return this.service.listChargeMoney(appType);
    }

    public Observable<BaseResult<String>> savePayOrder(SavePayOrderBody body) {
        // This writes into the caller's own body object, so any appType the caller set is replaced
        // by 3 and the object still holds 3 after the call.
        body.setAppType(3);
        return this.service.savePayOrder(body);
    }

    public Observable<BaseResult<Boolean>> checkCashMode(boolean printMode, String networkId) {
        String mode;
        // A true printMode sends "NET" and a false one sends "EXP", so checkCashMode(true, id)
        // becomes switchFlag("NET", id).
        if (printMode) {
            mode = "NET";
        } else {
            mode = "EXP";
        }
        return this.service.switchFlag(mode, networkId);
    }
}
