package app.api;

import com.sf.api.bean.incomeOrder.BatchCalculationFreight;
import com.sf.api.bean.incomeOrder.CheckAddedValue;
import com.sf.api.bean.incomeOrder.CheckAddressDeliveryRange;
import com.sf.api.bean.incomeOrder.ContactsInfo;
import com.sf.api.bean.incomeOrder.GetBatchPrintData;
import com.sf.api.bean.incomeOrder.GetReceiptPrintDataBody;
import com.sf.api.bean.incomeOrder.RealNameCertification;
import com.sf.api.bean.incomeOrder.SendInputData;
import com.sf.api.bean.incomeOrder.UploadSendInputData;
import com.sf.frame.base.BaseResult;

import f.a.f_2;

import j.z.a_2;
import j.z.e_2;
import j.z.m;
import j.z.q;

import java.util.List;

/**
 * 收件业务接口
 */
public interface IncomeOrderApi {
    /**
     * 实名认证
     */
    @m("income-order/wx/income/identity/certification")
    f_2<BaseResult<Object>> certifyIdentity(@a_2 RealNameCertification bodyList);

    /**
     * 收件信息计算运费
     *
     * @param bodyList 收件订单信息列表
     */
    @m("income-order/wx/income/order/getBatchFreight")
    f_2<BaseResult<List<BatchCalculationFreight>>> getBatchFreight(
            @a_2 BatchCalculationFreight.Request bodyList);


    /**
     * 保存收件员填写的收件信息
     *
     * @param bodyList 收件订单信息列表
     */
    @m("income-order/wx/income/order/insertBatchOrderV2")
    f_2<BaseResult<List<SendInputData>>> insertBatchOrder(@a_2 UploadSendInputData bodyList);


    /**
     * 获取验视接口
     */
    @m("income-order/wx/income/order/checkAddedValue")
    f_2<BaseResult<List<CheckAddedValue>>> checkAddedValue(
            @a_2 CheckAddedValue.Request bodyList);

    /**
     * 查询寄件地址的最新收派件的范围
     */
    @m("income-order/wx/income/order/checkOrderAddress")
    f_2<BaseResult<Object>> checkOrderAddress(@a_2 CheckAddressDeliveryRange body);

    /**
     * 获取批量打印数据
     */
    @m("income-order/wx/income/express/getBatchPrintData")
    f_2<BaseResult<String>> getBatchPrintData(@a_2 GetBatchPrintData.Request body);

    /**
     * 获取快递收件单
     */
    @m("income-order/wx/income/express/getReceiptPrintData")
    f_2<BaseResult<String>> getReceiptPrintData(@a_2 GetReceiptPrintDataBody body);

    /**
     * 添加联系人信息
     */
    @m("income-order/wx/system/address/app/add")
    f_2<BaseResult<ContactsInfo>> addAddress(@a_2 ContactsInfo body);

    /**
     * 修改联系人信息
     */
    @m("income-order/wx/system/address/app/modify")
    f_2<BaseResult<ContactsInfo>> modifyAddress(@a_2 ContactsInfo body);

    /**
     * 查询联系人列表
     */
    @e_2("income-order/wx/system/address/app/list")
    f_2<BaseResult<List<ContactsInfo>>> listContacts();

    /**
     * 查询默认联系人
     */
    @e_2("income-order/wx/system/address/app/list/acquiescence")
    f_2<ContactsInfo.Result> getDefaultAddress();

    //删除联系人信息
    @j.z.b_2("income-order/wx/system/address/{id}")
    f_2<BaseResult<Object>> deleteAddress(@q("id") String id);
}
