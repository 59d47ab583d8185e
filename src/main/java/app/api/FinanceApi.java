/*
 * Declares the Retrofit endpoints under the finance/ prefix for fee and balance records, payment
 * orders, top-up lists, withdrawals and bank cards. Each method returns a cold RxJava Observable,
 * so no request goes out until it is subscribed, and every reply is wrapped in BaseResult. Integer
 * query parameters are left out of the URL when null, while the int type of listChargeMoney is
 * always sent.
 */
package app.api;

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

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

public interface FinanceApi {
    /**
     * Sends code and value as query parameters on a GET, and the reply is read as a Boolean; a
     * null argument leaves that parameter out of the URL.
     */
    @retrofit2.http.GET("finance/sync/switch/switchFlag")
    io.reactivex.Observable<BaseResult<Boolean>> switchFlag(@Query("code") String code, @Query("value") String value);

    /**
     * 获取寄件记录列表
     */
    @GET("finance/wx/accountbalance/getfeeListByMailno")
    Observable<BaseResult<List<GetfeeListByMailnoBean>>> getFeeListByMailno(
            @Query("courierUserId") String courierUserId,
            @Query("beginTime") String beginTime,
            @Query("endTime") String endTime,
            @Query("pageNum") Integer pageNum,
            @Query("pageSize") Integer pageSize);

    /**
     * 余额报表
     */
    @GET("finance/wx/accountbalance/getConsignFeeList")
    Observable<BaseResult<List<GetConsignFeeListBean>>> getConsignFeeList();

    /**
     * 余额明细
     */
    @POST("finance/wx/accountTranDetail/getAccountUsageDetail")
    Observable<BaseResult<List<YbDetailsBean>>> getAccountUsageDetail(@Body YbDetailsBean.Body body);

    /**
     * 生成支付订单
     */
    @POST("finance/wx/pay/order/savePayOrder")
    Observable<BaseResult<String>> savePayOrder(@Body SavePayOrderBody body);


    /**
     * 获取充值列表
     *
     * @param type 交易类型
     */
    @GET("finance/wx/chargemoney/v2/listChargeMoney")
    Observable<BaseResult<List<ChargeMoneyBean>>> listChargeMoney(@Query("type") int type);


    /**
     * 删除银行卡
     */
    @POST("finance/wx/bankCard/delBankCard/{id}")
    Observable<BaseResult<Object>> deleteBankCard(@Path("id") String bankCardId);


    /**
     * 提现发起接口
     */
    @POST("finance/wx/withdrawal/addWithdrawalByMoney")
    Observable<BaseResult<Object>> addWithdrawal(@Body AddWithdrawBody body);

    /**
     * Posts the given AddGuoSouBody through the configured converter, and the reply is read as
     * BaseResult<Object>, so any payload comes back untyped.
     */
    @POST("finance/wx/finance/fenganghr/addGuoSou")
    Observable<BaseResult<Object>> addGuoSou(@Body AddGuoSouBody body);

    /**
     * Adds a bank card from the body, and the payload is untyped; deleteBankCard removes a card by
     * the id placed in the URL path.
     */
    @POST("finance/wx/bankCard/addBankCard")
    Observable<BaseResult<Object>> addBankCard(@Body AddBankCardBody body);

    /**
     * Unlike the GET lookups in this file, this status query is a POST with its criteria in
     * GetUsersYijiayiStatusBody, and the result is typed as UsersYijiayiStatusBean.
     */
    @POST("finance/wx/finance/fenganghr/getUsersYijiayiStatus")
    Observable<BaseResult<UsersYijiayiStatusBean>> getUsersYijiayiStatus(@Body GetUsersYijiayiStatusBody body);

    /**
     * 获取银行卡
     */
    @GET("finance/wx/bankCard/getBankCardList")
    Observable<BaseResult<List<GetBankCardListBean>>> getBankCardList();
}
