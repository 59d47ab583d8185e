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

import f.a.f_2;

import j.z.a_2;
import j.z.e_2;
import j.z.m;
import j.z.q;
import j.z.r;

import java.util.List;

public interface FinanceApi {
    /**
     * Lives under finance/sync rather than finance/wx like the rest of this interface; code and
     * value are both sent as strings, and a Boolean comes back.
     */
    @j.z.e_2("finance/sync/switch/switchFlag")
    f.a.f_2<BaseResult<Boolean>> switchFlag(@r("code") String code, @r("value") String value);

    /**
     * 获取寄件记录列表
     */
    @e_2("finance/wx/accountbalance/getfeeListByMailno")
    f_2<BaseResult<List<GetfeeListByMailnoBean>>> getFeeListByMailno(
            @r("courierUserId") String courierUserId,
            @r("beginTime") String beginTime,
            @r("endTime") String endTime,
            @r("pageNum") Integer pageNum,
            @r("pageSize") Integer pageSize);

    /**
     * 余额报表
     */
    @e_2("finance/wx/accountbalance/getConsignFeeList")
    f_2<BaseResult<List<GetConsignFeeListBean>>> getConsignFeeList();

    /**
     * 余额明细
     */
    @m("finance/wx/accountTranDetail/getAccountUsageDetail")
    f_2<BaseResult<List<YbDetailsBean>>> getAccountUsageDetail(@a_2 YbDetailsBean.Body body);

    /**
     * 生成支付订单
     */
    @m("finance/wx/pay/order/savePayOrder")
    f_2<BaseResult<String>> savePayOrder(@a_2 SavePayOrderBody body);


    /**
     * 获取充值列表
     *
     * @param type 交易类型
     */
    @e_2("finance/wx/chargemoney/v2/listChargeMoney")
    f_2<BaseResult<List<ChargeMoneyBean>>> listChargeMoney(@r("type") int type);


    /**
     * 删除银行卡
     */
    @m("finance/wx/bankCard/delBankCard/{id}")
    f_2<BaseResult<Object>> deleteBankCard(@q("id") String bankCardId);


    /**
     * 提现发起接口
     */
    @m("finance/wx/withdrawal/addWithdrawalByMoney")
    f_2<BaseResult<Object>> addWithdrawal(@a_2 AddWithdrawBody body);

    /**
     * Shares the fenganghr path segment with getUsersYijiayiStatus below; nothing typed comes
     * back, only Object.
     */
    @m("finance/wx/finance/fenganghr/addGuoSou")
    f_2<BaseResult<Object>> addGuoSou(@a_2 AddGuoSouBody body);

    /**
     * Pairs with deleteBankCard, which passes the card id in the path instead of sending a body.
     */
    @m("finance/wx/bankCard/addBankCard")
    f_2<BaseResult<Object>> addBankCard(@a_2 AddBankCardBody body);

    /**
     * The status lookup sends a body instead of query keys, and gets back a single bean rather
     * than a list.
     */
    @m("finance/wx/finance/fenganghr/getUsersYijiayiStatus")
    f_2<BaseResult<UsersYijiayiStatusBean>> getUsersYijiayiStatus(@a_2 GetUsersYijiayiStatusBody body);

    /**
     * 获取银行卡
     */
    @e_2("finance/wx/bankCard/getBankCardList")
    f_2<BaseResult<List<GetBankCardListBean>>> getBankCardList();
}
