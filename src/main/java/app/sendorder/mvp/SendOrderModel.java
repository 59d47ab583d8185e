/*
 * Wraps the send-order and user-system API calls for presenters, running each request through the
 * inherited execute with an ExecuteObserver. Most write calls map the server reply so that any
 * code other than 200 becomes an ExecuteException, which turns the reply into a stream error
 * instead of a success value. Three lookup lists (express companies, networks, clerks) are cached
 * in fields. loadAllData fills whichever lists are still null, loadClerks and loadNetworks refresh
 * one list each, and getters expose them. The selected flags on the cached network beans become
 * the smallNetworkIds filter of the list and statistics queries.
 */
package app.sendorder.mvp;

import android.text.TextUtils;

import com.sf.api.bean.ClerkBean;
import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.QuerySendOrder;
import com.sf.api.bean.sendOrder.TransferSendOrderStatistics;
import com.sf.api.bean.sendOrder.UpdateTransferSendOrder;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseResult;
import com.sf.frame.base.BaseTaskExecutor;

import app.common2.CollectionUtils;
import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.net.api.ApiManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理寄件订单相关业务
 */
public class SendOrderModel extends BaseTaskExecutor {
    /**
     * Cached network beans whose selected flags decide which ids the queries send; stays null
     * until a load sets it from the response data.
     */
    private List<NetworkInfoBean> networkList;
    private  List<ClerkBean> clerkList;
    private List<QueryExpressCompanyList> expressCompanyList;

    /**
     * Collects the networkId of every selected bean in list order. For example, with three cached
     * networks of which two are selected, the result holds those two ids. Null means no filter and
     * is returned both for a null or empty cache and when nothing is selected.
     */
    private List<String> getSelectedNetworkIds(){
        if (CollectionUtils.isEmpty(networkList)) {
            return null;
        }
        List<String> networkIds = new ArrayList<>();
        for (NetworkInfoBean infoBean : networkList) {
            if (infoBean.isSelected()) {
                networkIds.add(infoBean.networkId);
            }
        }
        // An empty list is turned into null so the request carries no network filter rather than
        // an empty one.
        return networkIds.isEmpty() ? null : networkIds;
    }

    public void queryDalsaVioData(String preOrderCode, ExecuteObserver<DalsaVioUiData> observer) {
        execute(ApiManager.getInstance().getSendOrderApi().queryDalsaVioInfo(preOrderCode)
                , observer);
    }

    public void queryTransferStatistics(QuerySendOrder querySendOrder, ExecuteObserver<BaseResult<TransferSendOrderStatistics>> observer) {
        // Overwrites any filter the caller put on querySendOrder with the current selection from
        // the cache.
        querySendOrder.smallNetworkIds = getSelectedNetworkIds();
        execute(ApiManager.getInstance().getSendOrderApi().queryTransferStatistics(querySendOrder)
                , observer, true, false);
    }

    public void queryDalsaVioList(QuerySendOrder querySendOrder,int scanViewIndex, ExecuteObserver<List<DalsaVioUiData>> observer) {
        // Uses the same filter step as the statistics query, so the list and the counts follow one
        // selection.
        querySendOrder.smallNetworkIds = getSelectedNetworkIds();
        execute(ApiManager.getInstance().getSendOrderApi().queryDalsaVioPage(querySendOrder, scanViewIndex)
                , observer);
    }

    public void submitBatch(String[] orderIds, String remark, ExecuteObserver<BaseResult<Object>> observer) {
        execute(ApiManager.getInstance().getSendOrderApi().transferSendBack(orderIds, remark)
                , observer);
    }

    void confirmSign(DalsaVioUiData data, ExecuteObserver<BaseResult<String>> observer) {
        // Only the orderId of data is sent; the reply holds the number that the presenter
        // validates before dialing.
        execute(ApiManager.getInstance().getSendOrderApi().queryPhone(data.orderId)
                , observer);
    }

    public  void updateTransferOrder(UpdateTransferSendOrder updateTransferOrder, ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getSendOrderApi().updateTransferSendOrder(updateTransferOrder)
                        .map(sfResult -> {
                            if (sfResult.code != 200) {
                                throw new ExecuteException(sfResult.code, sfResult.msg);
                            }
                            return true;
                        }), observer);
    }

    public  void preStockIn(String[] orderIds, String networkId, ExecuteObserver<String> observer) {
        execute(ApiManager.getInstance().getSendOrderApi().batchPreEnterWarehouse(orderIds, networkId)
                .map(sfResult -> {
                    if (sfResult.code != 200) {
                        throw new ExecuteException(sfResult.code, sfResult.msg);
                    }
                    // An empty or null data string on success falls back to the fixed success
                    // text, so the observer always has a message to show.
                    return !TextUtils.isEmpty(sfResult.data)?sfResult.data:"操作成功";
                }), observer);
    }

    public List<ClerkBean> getClerkList() {
        return clerkList;
    }

    /**
     * Builds a new list of cloneData() results instead of returning the cached beans. networkList
     * must already be loaded, because its size is read without a null check; the presenter calls
     * this only after such a check or after a successful load.
     */
    public List<NetworkInfoBean> getNetworkListCopy() {
        List<NetworkInfoBean> networkInfoBeans = new ArrayList<>(networkList.size());
        for (NetworkInfoBean infoBean : networkList) {
            networkInfoBeans.add(infoBean.cloneData());
        }
        return networkInfoBeans;
    }

    public List<QueryExpressCompanyList> getExpressCompanyList() {
        return expressCompanyList;
    }

    public List<NetworkInfoBean> getNetworkList() {
        return networkList;
    }

    public  void handoverOrders(String[] orderIds, String networkId, ExecuteObserver<String> observer) {
        execute(ApiManager.getInstance().getSendOrderApi().handoverNetwork(orderIds, networkId)
                        .map(sfResult -> {
                            if (sfResult.code != 200) {
                                throw new ExecuteException(sfResult.code, sfResult.msg);
                            }
                            return !TextUtils.isEmpty(sfResult.data)?sfResult.data:"操作成功";
                        }), observer);
    }

    public void handoverToClerk(String[] orderId, ClerkBean clerkBean, ExecuteObserver<Boolean> observer ) {
        execute(ApiManager.getInstance().getSendOrderApi().loadCarConnect(orderId, clerkBean)
                .map(sfResult -> {
                    if (sfResult.code != 200) {
                        throw new ExecuteException(sfResult.code, sfResult.msg);
                    }
                    return true;
                }), observer);
    }

    public void loadClerks(ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getSendOrderApi().queryClerkList().map(sfResult ->
        {
            if (sfResult.code != 200) {
                throw new ExecuteException(sfResult.code, sfResult.msg);
            }
            // The cache is replaced only after the 200 check, so a failed reply leaves the
            // previous clerk list in place.
            clerkList = sfResult.data;
            return true;
        }), observer);
    }

    public void loadNetworks(ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getSendOrderApi().queryNetworkInfos().map(sfResult ->
        {
            if (sfResult.code != 200) {
                throw new ExecuteException(sfResult.code, sfResult.msg);
            }
            networkList = sfResult.data;
           return true;
        }), observer);
    }

    /**
     * Runs up to three requests in order: express companies, then networks, then clerks. Each
     * flatMap step skips its request when that cache is already non-null, so with only networks
     * cached, two requests go out. A non-200 reply at any step ends the chain with an error and
     * the later lists are not fetched, while lists set by earlier steps stay cached.
     */
    public void loadAllData(ExecuteObserver<Boolean> observer) {
        execute(Observable.just(true)

                .flatMap((position) -> {
                    if (expressCompanyList == null) {
                        return ApiManager.getInstance().getUserSystemApi().getExpressCompanies().map((sfResult) -> {
                            if (sfResult.code != 200) {
                                throw new ExecuteException(sfResult.code, sfResult.msg);
                            } else {
                                // If the reply's data is null, the field stays null and the next
                                // call repeats this request.
                                this.expressCompanyList = sfResult.data;
                                return true;
                            }
                        });
                    } else {
                        return Observable.just(true);
                    }
                }).flatMap((position) -> {
            if (this.networkList == null) {
                return ApiManager.getInstance().getSendOrderApi().queryNetworkInfos().map((sfResult) -> {
                    if (sfResult.code != 200) {
                        throw new ExecuteException(sfResult.code, sfResult.msg);
                    } else {
                        this.networkList = sfResult.data;
                        return true;
                    }
                });
            } else {
                return Observable.just(true);
            }
        })
                .flatMap((position) -> {
                    if (this.clerkList == null) {
                        return ApiManager.getInstance().getSendOrderApi().queryClerkList().map((sfResult) -> {
                            if (sfResult.code != 200) {
                                throw new ExecuteException(sfResult.code, sfResult.msg);
                            } else {
                                this.clerkList = sfResult.data;
                                return true;
                            }
                        });
                    } else {
                        return Observable.just(true);
                    }
                })
                , observer);
    }
}
