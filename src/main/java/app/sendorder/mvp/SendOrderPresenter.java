/*
 * Base presenter for send-order screens that drives a SendOrderModel and hands results to a
 * SignCallback. Lookup methods pass cached model data to the callback at once when it is present;
 * otherwise they show a loading dialog, load through the model and call back after success. Action
 * methods show a loading dialog, call one model request and dismiss the dialog. On success they
 * call the callback with the order ids, the request or the result, and on failure they show the
 * server message in a wait dialog. The dialog handlers for the virtual-number type either look up
 * and dial the receiver's number or dial the record's virtual number.
 */
package app.sendorder.mvp;

import com.sf.api.bean.ClerkBean;
import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.QuerySendOrder;
import com.sf.api.bean.sendOrder.TransferSendOrderStatistics;
import com.sf.api.bean.sendOrder.UpdateTransferSendOrder;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BasePresenter;
import com.sf.frame.base.BaseResult;
import com.sf.frame.base.BaseView;

import app.common.SystemUtils;
import app.common.ValidationUtils;
import app.net.ExecuteObserver;
import app.dalsavio.SignCallback;

/**
 * 寄件订单MVP 的Presenter基类
 */
public abstract class SendOrderPresenter<V extends BaseView, M extends SendOrderModel> extends BasePresenter<V, M> {
    /**
     * Goes straight to the callback only when all three model lists are loaded. Otherwise
     * loadAllData fetches just the missing ones, and the callback gets the same querySendOrder
     * once they arrive. On failure the callback is never called and the message is shown instead.
     */
    protected void applyOrderData(QuerySendOrder querySendOrder, SignCallback signCallback) {
        if (getModel().getExpressCompanyList() != null
                && getModel().getNetworkList() != null
                && getModel().getClerkList() != null) {
            signCallback.accept(querySendOrder);
        } else {
            getView().showLoadingDialog("获取数据...");
            getModel().loadAllData(new ExecuteObserver<Boolean>() {
                @Override
                protected void onFailure(int i, String s) {
                    getView().dismissLoadingDialog();
                    getView().showWaitDialog(s);
                }

                @Override
                protected void onSuccess(Boolean Boolean) {
                    getView().dismissLoadingDialog();
                    signCallback.accept(querySendOrder);
                }
            });
        }

    }

    /**
     * Clerks come from the model cache, which is loaded first if it is null; the callback receives
     * the model's own list, not a copy.
     */
    protected void applyClerks(SignCallback signCallback) {
        if (getModel().getClerkList() != null) {
            signCallback.accept(getModel().getClerkList());
        } else {
            getView().showLoadingDialog("获取数据...");
            getModel().loadClerks(new ExecuteObserver<Boolean>() {

                @Override
                protected void onFailure(int i, String s) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showWaitDialog(s);
                }

                @Override
                protected void onSuccess(Boolean aBoolean) throws Exception {
                    getView().dismissLoadingDialog();
                    signCallback.accept(getModel().getClerkList());
                }
            });
        }
    }

    /**
     * Asks the server for the receiver's number of this order and dials it only when
     * ValidationUtils accepts it as a phone or landline number; otherwise a message is shown and
     * the callback is skipped.
     */
    protected void confirmReceiver(DalsaVioUiData dalsaVioUiData, SignCallback signCallback) {
        getView().showLoadingDialog("获取数据...");
        getModel().confirmSign(dalsaVioUiData, new ExecuteObserver<BaseResult<String>>(dalsaVioUiData) {
            @Override
            protected void onFailure(int i, String s) {
                getView().showWaitDialog(s);
                getView().dismissLoadingDialog();
            }

            @Override
            protected void onSuccess(BaseResult<String> result) {
                getView().dismissLoadingDialog();
                if (ValidationUtils.isPhoneOrTel(result.data)) {
                    SystemUtils.callPhone(getView().getContext(),  result.data);
                    // signCallback may be null, which is what handleDialogAction passes.
                    if (signCallback != null){
                        // The callback receives the whole BaseResult, not only the number.
                        signCallback.accept(result);
                    }
                }else {
                   getView().showMessage("收件人号码有误，请确认");
                }
            }
        });
    }

    /**
     * Unlike applyClerks, this passes the cloned beans from getNetworkListCopy rather than the
     * beans whose selected flags the model reads for the query filter.
     */
    protected void applyNetworks(SignCallback signCallback) {
        if (getModel().getNetworkList() != null) {
            signCallback.accept(getModel().getNetworkListCopy());
        } else {
            getView().showLoadingDialog("获取数据...");
            getModel().loadNetworks(new ExecuteObserver<Boolean>() {
                @Override
                protected void onFailure(int i, String s) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showWaitDialog(s);
                }

                @Override
                protected void onSuccess(Boolean aBoolean) throws Exception {
                    getView().dismissLoadingDialog();
                    signCallback.accept(getModel().getNetworkListCopy());

                }
            });
        }
    }
    /*
    * 查询寄件数据
    * */
    protected void loadDalsaVio(String expressNum, SignCallback signCallback) {
        // Looks up one record, sending expressNum as the preOrderCode; the callback gets the
        // returned DalsaVioUiData.
        getView().showLoadingDialog("加载数据...");
        getModel().queryDalsaVioData(expressNum, new ExecuteObserver<DalsaVioUiData>() {
            @Override
            protected void onFailure(int i, String s) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(s);
            }

            @Override
            protected void onSuccess(DalsaVioUiData dalsaVioUiData) throws Exception {
                getView().dismissLoadingDialog();
                signCallback.accept(dalsaVioUiData);
            }
        });
    }

    /*
    * 查询快件统计数量
    * */
    protected void loadStatistics(QuerySendOrder querySendOrder, SignCallback signCallback) {
        // Runs without a loading dialog, and a failure only shows a short message. The model
        // overwrites smallNetworkIds from the network selection, and on success the callback gets
        // result.data, the statistics object.
        getModel().queryTransferStatistics(querySendOrder, new ExecuteObserver<BaseResult<TransferSendOrderStatistics>>() {
            @Override
            protected void onFailure(int i, String s) throws Exception {
                getView().showMessage(s);
            }

            @Override
            protected void onSuccess(BaseResult<TransferSendOrderStatistics> result) throws Exception {
                signCallback.accept(result.data);
            }
        });
    }

    protected void submitOrders(String[]  orderIds, String extra, SignCallback signCallback) {
        getView().showLoadingDialog("提交中...");
        getModel().submitBatch(orderIds, extra, new ExecuteObserver<BaseResult<Object>>() {
            @Override
            protected void onFailure(int i, String s) throws Exception {
                getView().showWaitDialog(s);
                getView().dismissLoadingDialog();
            }

            @Override
            protected void onSuccess(BaseResult<Object> result) throws Exception {
                getView().dismissLoadingDialog();
                getView().showMessage("操作成功");
                // The callback gets the same orderIds array that was submitted.
                signCallback.accept(orderIds);
            }
        });
    }
    /*
    * 监听虚拟电话拨号界面是否点击
    * */
    @Override
    public void handleDialogAction(String type, Object data) {
        super.handleDialogAction(type, data);
        // data must be a DalsaVioUiData whenever type matches, or the cast throws
        // ClassCastException. The super handler runs first.
        if ("虚拟号码拨打电话".equals(type)){
            // No callback is passed, so a valid number is dialed and nothing further happens.
            confirmReceiver((DalsaVioUiData) data, null);
        }
    }
    /*
    * 虚拟电话拨号确认键
    * */
    @Override
    public void  handleDialogConfirm(String type, Object data) {
        super.handleDialogConfirm(type, data);
        if ("虚拟号码拨打电话".equals(type)){
            // On confirm, the virtualPhone stored on the record is dialed directly, without the
            // server lookup and number check that handleDialogAction performs.
            DalsaVioUiData dalsaVioUiData = (DalsaVioUiData) data;
            SystemUtils. callPhone(getView().getContext(), dalsaVioUiData.virtualPhone);
        }
    }
    protected void submitTransferOrder(UpdateTransferSendOrder updateTransferOrder, SignCallback signCallback) {
        getView().showLoadingDialog("提交数据...");
        // The observer is built with updateTransferOrder, and onSuccess passes the observer's
        // getData() to the callback.
        getModel().updateTransferOrder(updateTransferOrder, new ExecuteObserver<Boolean>(updateTransferOrder) {
            @Override
            protected void onFailure(int i, String s) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(s);
            }

            @Override
            protected void onSuccess(Boolean Boolean) throws Exception {
                getView().dismissLoadingDialog();
                getView().showMessage("操作成功");
                signCallback.accept(getData());
            }
        });
    }

    protected void  submitPreStock(String[] orderIds, NetworkInfoBean networkInfoBean, SignCallback signCallback) {
        getView().showLoadingDialog("预入仓申请请稍后");
        getModel().preStockIn(orderIds, networkInfoBean.networkId, new ExecuteObserver<String>(orderIds) {
            @Override
            protected void onFailure(int i, String s) throws Exception {
                getView().dismissLoadingDialog();
                // Code 408 replaces the server message with a fixed text saying part of the batch
                // was pre-stocked and the rest timed out and should be retried; every other code
                // shows the server message.
                if (i == 408){
                    getView().showWaitDialog("部分预入仓，部分交接超时请重试");
                }else {
                    getView().showWaitDialog(s);
                }

            }

            @Override
            protected void onSuccess(String s) throws Exception {
                getView().dismissLoadingDialog();
                // Shows the server's data text, or the model's fixed fallback when that text was
                // empty.
                getView().showMessage(s);
                // getData() comes from the observer built with orderIds.
                signCallback.accept(getData());
            }
        });
    }

    protected void handoverOrdersToNetwork(String[] orderIds, NetworkInfoBean networkInfoBean, SignCallback signCallback) {
        getView().showLoadingDialog("交接中请稍后");
        getModel().handoverOrders(orderIds, networkInfoBean.networkId, new ExecuteObserver<String>(orderIds) {
            @Override
            protected void onFailure(int i, String s) throws Exception {
                getView().dismissLoadingDialog();
                // As in submitPreStock, code 408 gets a fixed text about a partial handover and a
                // timeout instead of the server message.
                if (i == 408){
                    getView().showWaitDialog("部分交接成功，部分交接超时请重试");
                }else {
                    getView().showWaitDialog(s);
                }

            }

            @Override
            protected void onSuccess(String s) throws Exception {
                getView().dismissLoadingDialog();
                getView().showMessage(s);
                signCallback.accept(getData());
            }
        });
    }

    protected void handoverOrdersToClerk(String[] orderIds, ClerkBean clerkBean, SignCallback signCallback) {
        getView().showLoadingDialog("交接中请稍后");
        getModel().handoverToClerk(orderIds, clerkBean, new ExecuteObserver<Boolean>(orderIds) {
            @Override
            protected void onFailure(int i, String s) throws Exception {
                getView().dismissLoadingDialog();
                // Uses the same 408 handling and text as the network handover.
                if (i == 408){
                    getView().showWaitDialog("部分交接成功，部分交接超时请重试");
                }else {
                    getView().showWaitDialog(s);
                }

            }

            @Override
            protected void onSuccess(Boolean value) throws Exception {
                getView().dismissLoadingDialog();
                // The model maps success to true only, so a fixed success text is shown here
                // rather than a server message.
                getView().showMessage("操作成功");
                // The callback again gets getData() from the observer built with orderIds.
                signCallback.accept(getData());
            }
        });
    }

}
