/*
 * Holds state shared across the screen's steps and wraps three API calls through
 * BaseModel.execute. These are the network id, the selected express company and the cached company
 * list. queryExpress's mapping rejects non-200 responses and already-stored waybills by throwing
 * ExecuteException, which errors the Rx stream. Otherwise it replaces or clears the selected
 * company before the observer sees the result, so the presenter can read getExpressCompany inside
 * onSuccess. queryExpressCompanyList fills the cache that the presenter reuses. saveOrderInfo
 * sends networkId, so setNetworkId must run first.
 */
package com.sf.business.module.scanPickUp;

import android.text.TextUtils;

import com.sf.api.bean.QueryExpressBean;
import com.sf.api.bean.QueryExpressCompanyList;
import com.sf.api.bean.SaveOrderInfo;
import com.sf.api.bean.ScanOrderInfo;
import com.sf.api.util.RxApiFactory;
import com.sf.frame.base.BaseModel;
import com.sf.frame.base.BaseResult;
import com.sf.frame.execute.ExecuteException;
import com.sf.frame.execute.ExecuteObserver;
import com.sf.frame.utils.ListUtil;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ScanPickUpModel extends BaseModel {
    /**
     * Set from the launching intent in init and sent with every saveOrderInfo; stays null if the
     * extra was absent.
     */
    private String networkId;
    /**
     * Null means no company is chosen, and the presenter's onConfirm refuses to submit in that
     * case. Written both by queryExpress and by setExpressCompany.
     */
    private QueryExpressCompanyList expressCompany;
    /**
     * Null until a list request succeeds; only non-empty lists are ever stored here.
     */
    private List<QueryExpressCompanyList> companyList;

    public void setExpressCompany(QueryExpressCompanyList expressCompany) {
        this.expressCompany = expressCompany;
    }

    public QueryExpressCompanyList getExpressCompany() {
        return expressCompany;
    }

    public List<QueryExpressCompanyList> getCompanyList() {
        return companyList;
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    void queryExpress(String waybillCode, ExecuteObserver<QueryExpressBean.Result> observer) {
        execute(RxApiFactory.getDefault()
                .getSendOrderApi()
                .queryExpress(waybillCode)
                .map(new Function<BaseResult<QueryExpressBean.Result>, QueryExpressBean.Result>() {
                    @Override
                    public QueryExpressBean.Result apply(BaseResult<QueryExpressBean.Result> result) throws Exception {
                        // Any non-200 code becomes an error carrying the server's code and message
                        // instead of a result.
                        if (result.code != 200) {
                            throw new ExecuteException(result.code, result.msg);
                        }
                        // A code-200 response is still rejected when the waybill is already
                        // stored; the error keeps code 200.
                        if (result.data.alreadyStore == 1) {
                            throw new ExecuteException(result.code, "该运单号已入仓");
                        }
                        // Each successful lookup overwrites the selection, even one the user
                        // picked by hand. When expressCode is empty the selection is cleared, so
                        // the user must pick a company before confirming.
                        if (!TextUtils.isEmpty(result.data.expressCode)) {
                            expressCompany = new QueryExpressCompanyList();
                            expressCompany.expressId = result.data.expressId;
                            expressCompany.logisticsCompanyName = result.data.expressName;
                            expressCompany.logisticsCompanyImg = result.data.expressIcon;
                            expressCompany.logisticsCompanyCode = result.data.expressCode;
                        } else {
                            expressCompany = null;
                        }

                        return result.data;
                    }
                }), observer);
    }

    void queryExpressCompanyList(ExecuteObserver<List<QueryExpressCompanyList>> observer) {
        execute(RxApiFactory.getDefault()
                .getSendOrderApi()
                .queryExpressCompanyList()
                .map(new Function<BaseResult<List<QueryExpressCompanyList>>, List<QueryExpressCompanyList>>() {
                    @Override
                    public List<QueryExpressCompanyList> apply(BaseResult<List<QueryExpressCompanyList>> result) throws Exception {
                        if (result.code != 200) {
                            throw new ExecuteException(result.code, result.msg);
                        }
                        // A null or empty list is treated as failure with local code -10001. It is
                        // therefore never cached, and the next request fetches again.
                        if (ListUtil.isEmpty(result.data)) {
                            throw new ExecuteException(-10001, "获取到派件公司列表为空");
                        }
                        companyList = result.data;
                        return result.data;
                    }
                }), observer);
    }

    void saveOrderInfo(String mailno, String phone, ExecuteObserver<BaseResult<Object>> observer) {
        SaveOrderInfo orderInfo = new SaveOrderInfo();
        orderInfo.mailno = mailno;
        orderInfo.phone = phone;

        ScanOrderInfo infoBean = new ScanOrderInfo();
        infoBean.networkId = networkId;
        // Each submission carries exactly one order record.
        infoBean.data = new ArrayList<>(1);
        infoBean.data.add(orderInfo);

        execute(RxApiFactory.getDefault()
                .getSendOrderApi()
                .scanOrderInput(infoBean), observer);
    }
}
