/*
 * Client for order-intake calls: saving, listing, updating and deleting contacts, uploading batch
 * orders, checking value-added services and delivery range, batch freight, print data and
 * real-name certification, all through one service built in the constructor. Most methods return
 * the service's BaseResult Observable untouched. uploadSendInput and checkDeliveryRange unwrap the
 * result instead: code 200 becomes a plain value, and any other code is thrown as ExecuteException
 * with the server's code and message, which reaches subscribers as an error. checkAddedValue and
 * calculateFreight first pack their separate arguments into a request object.
 */
package app.net.client;

import com.sf.api.bean.incomeOrder.BatchCalculationFreight;
import com.sf.api.bean.incomeOrder.CheckAddedValue;
import com.sf.api.bean.incomeOrder.CheckAddressDeliveryRange;
import com.sf.api.bean.incomeOrder.ContactsInfo;
import com.sf.api.bean.incomeOrder.GetBatchPrintData;
import com.sf.api.bean.incomeOrder.GetReceiptPrintDataBody;
import com.sf.api.bean.incomeOrder.RealNameCertification;
import com.sf.api.bean.incomeOrder.UploadSendInputData;
import com.sf.frame.base.BaseResult;

import app.net.api.ApiClientFactory;
import app.net.ExecuteException;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

import java.util.List;

public class IncomeOrderApi {
    /**
     * Final and shared by every method; built from the URL given to the constructor.
     */
    private final app.api.IncomeOrderApi service;

    public IncomeOrderApi(String url, OkHttpClient okHttpClient) {
        this.service = ApiClientFactory.create(url, okHttpClient, app.api.IncomeOrderApi.class);
    }

    public Observable<BaseResult<ContactsInfo>> saveContact(ContactsInfo info) {
        return this.service.addAddress(info);
    }

    public Observable<String[]> uploadSendInput(UploadSendInputData data) {
        // The mapping runs per emitted response, turning the order list into just its ids.
        return this.service.insertBatchOrder(data).map(orderInfo -> {
            if (orderInfo.code == 200) {

                // The array is sized from the returned list and filled in the same order, so two
                // returned orders give a two-element array, and an empty list gives an empty
                // array.
                String[] orderIds = new String[orderInfo.data.size()];
                for (int i = 0; i < orderIds.length; i++) {
                    orderIds[i] = orderInfo.data.get(i).orderId;
                }
                return orderIds;
            }

            // Any code other than 200 ends the stream with an error, so subscribers never get a
            // partial id array.
            throw new ExecuteException(orderInfo.code, orderInfo.msg);
        });
    }

    public Observable<BaseResult<List<CheckAddedValue>>> checkAddedValue(
            String networkId,// 网点ID
            String productId, // 产品ID
            String logisticsCompanyId,// 物流公司ID
            String[] destAddressIds// 收寄地址id 集合
    ) {
        // Fields are copied one by one without checks, and destAddressIds is stored by reference,
        // not copied.
        CheckAddedValue.Request request = new CheckAddedValue.Request();
        request.networkId = networkId;
        request.productId = productId;
        request.logisticsCompanyId = logisticsCompanyId;
        request.destAddressIds = destAddressIds;
        return this.service.checkAddedValue(request);
    }

    public Observable<Boolean> checkDeliveryRange(String srcAddressId, String[] destAddressIds) {
        CheckAddressDeliveryRange checkAddressDeliveryRange = new CheckAddressDeliveryRange();
        checkAddressDeliveryRange.srcAddressId = srcAddressId;
        checkAddressDeliveryRange.destAddressIds = destAddressIds;

        // The Observable only ever emits true, because a non-200 code becomes an ExecuteException,
        // so a failed check arrives as an error and never as false.
        return this.service.checkOrderAddress(checkAddressDeliveryRange).map(result -> {
            if (result.code == 200) {
                return true;
            }

            throw new ExecuteException(result.code, result.msg);
        });
    }

    public Observable<BaseResult<Object>> deleteContact(String id) {
        return this.service.deleteAddress(id);
    }

    public Observable<BaseResult<List<BatchCalculationFreight>>> calculateFreight(String customerCode,
                                                                           int logisticsCompanyId,
                                                                           String logisticsCompanyCode,
                                                                           String productId,
                                                                           String networkId,
                                                                           String srcAddressId,
                                                                           List<BatchCalculationFreight.Body> freightProductDTOList) {
        // Here logisticsCompanyId is an int, while checkAddedValue takes it as a String; the list
        // of freight items is passed by reference with no checks.
        BatchCalculationFreight.Request request = new BatchCalculationFreight.Request();
        request.customerCode = customerCode;
        request.logisticsCompanyId = logisticsCompanyId;
        request.logisticsCompanyCode = logisticsCompanyCode;
        request.productId = productId;
        request.networkId = networkId;
        request.srcAddressId = srcAddressId;
        request.freightProductDTOList = freightProductDTOList;

        return this.service.getBatchFreight(request);
    }

    public Observable<BaseResult<String>> getBatchPrintData(GetBatchPrintData.Request request) {
        return this.service.getBatchPrintData(request);
    }

    public Observable<BaseResult<String>> getReceiptPrintData(GetReceiptPrintDataBody body) {
        return this.service.getReceiptPrintData(body);
    }

    /**
     * Unlike the other calls, this returns ContactsInfo.Result directly rather than a BaseResult
     * wrapper.
     */
    public Observable<ContactsInfo.Result> getContactsResult() {
        return this.service.getDefaultAddress();
    }

    public Observable<BaseResult<List<ContactsInfo>>> getContactsList() {
        return this.service.listContacts();
    }

    public Observable<BaseResult<Object>> certifyRealName(RealNameCertification info) {
        return this.service.certifyIdentity(info);
    }

    public Observable<BaseResult<ContactsInfo>> updateContact(ContactsInfo body) {
        return this.service.modifyAddress(body);
    }


}
