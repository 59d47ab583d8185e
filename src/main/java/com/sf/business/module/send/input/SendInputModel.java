/*
 * Holds the state of the send form, including the network config, courier company, pay mode,
 * product, sender, one SendReceivedData per receiver and the picked images, and runs the form's
 * requests through BaseTaskExecutor.execute. loadInitialData fills the network, company list,
 * goods types and sender. The presenter then sets the company, product and receivers before
 * calling loadProducts, checkAddedValues, calculateFreight, queryContactsCheck and uploadImages.
 * Those calls read network, expressCompany, productType, senderContact and each receiver's
 * contactsInfo without null checks, so these must be set first. Replies from the added-value check
 * and the freight calculation are written back into the receiver entries, matched by destination
 * contact id.
 */
package com.sf.business.module.send.input;

import android.text.TextUtils;

import com.sf.api.bean.incomeOrder.BatchCalculationFreight;
import com.sf.api.bean.incomeOrder.CheckAddedValue;
import com.sf.api.bean.incomeOrder.ContactsInfo;
import com.sf.api.bean.incomeOrder.UploadSendInputData;
import com.sf.api.bean.userSystem.GetConfigureProductList;
import com.sf.api.bean.userSystem.NetworkBaseInfo;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.api.bean.userSystem.SendGoodsTypeBean;
import com.sf.business.module.data.PayMode;
import com.sf.business.module.data.SendReceivedData;
import com.sf.business.module.data.UploadImageData;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.common2.CollectionUtils;
import app.common2.LogUtils;
import app.net.api.ApiManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class SendInputModel extends BaseTaskExecutor {

    private PayMode payMode;
    private GetConfigureProductList productType;
    private NetworkBaseInfo network;
    private List<QueryExpressCompanyList> expressCompanyList;
    private List<SendGoodsTypeBean> goodsTypes;
    private QueryExpressCompanyList expressCompany;
    private ContactsInfo senderContact;
    /**
     * One entry per receiver, kept in list order; the activity's adapter holds this same instance.
     * Vector locks each single call, and the rx callbacks below also change the entries.
     */
    private List<SendReceivedData> receivedDataList=new Vector<>();
    private List<UploadImageData> images;
    /**
     * Set only by a successful calculateFreight.
     */
    private double totalFreight;
    /**
     * Cache of product lists keyed by logisticsCompanyCode, filled by loadProducts and read by
     * getProductsForCompany.
     */
    private Map<String, List<GetConfigureProductList>> productMap=new HashMap<>();

    private SendReceivedData copyReceivedData(SendReceivedData intendCopy, ContactsInfo contactsInfo){
        // The copy keeps only the template's goods type and resets the weight to 1.0; freight,
        // packing and fresh fields keep the defaults of a new SendReceivedData.
        SendReceivedData receivedData=new SendReceivedData();
        receivedData.contactsInfo=contactsInfo;
        receivedData.goodsType=intendCopy.goodsType;
        receivedData.weight=1.0D;
        return receivedData;
    }

    List<PayMode> getPayModes(){
        // Returns null until a company is chosen. Sender pay is always offered; an SF company adds
        // receiver pay, and also month-card pay when the network flag allows it. Example: SF with
        // showMonthCardPay == 1 gives three modes, and a non-SF company gives one.
        if(expressCompany==null){
            return null;
        }else {
            List<PayMode> payModes=new ArrayList<>();
            payModes.add(PayMode.getSendPay());
            if(expressCompany.isSF()){
                payModes.add(PayMode.getReceivedPay());
                if(isMonthCardPayAvailable()){
                    payModes.add(PayMode.getMonthCardPay());
                }
            }
            return payModes;
        }
    }

    boolean isMonthCardPayAvailable(){
        // True only when network and its auxiliary info are both present and showMonthCardPay
        // equals 1.
        if(network !=null){
            if( network.networkBaseInfoAuxiliary!=null &&
                    1==network.networkBaseInfoAuxiliary.showMonthCardPay){
                return true;
            }
        }
        return false;
    }

    public SendReceivedData getFirstReceivedData(){
        SendReceivedData receivedData=null;
        // Creates and stores an empty first entry when the list is empty, so the list holds at
        // least one entry after this call.
        if(receivedDataList.isEmpty()){
            receivedData=new SendReceivedData();
            receivedDataList.add(receivedData);
        }else {
            receivedData=receivedDataList.get(0);
        }
        return receivedData;
    }

    public List<UploadImageData> getImages() {
        // A new list starts with one entry that has no file path; addImagePath fills that slot.
        if(images==null){
            images=new ArrayList<>();
            images.add(new UploadImageData());
        }
        return images;
    }

    public void removeImage(int position){
        // Needs getImages to have run first, because images is not created here.
        images.remove(position);
        if(images.size()>0){
            UploadImageData data=images.get(images.size()-1);
            // A last entry with a file path means the list was full at six with no empty slot, so
            // one is added back. Example: six filled entries, remove one, leaving five filled, so
            // an empty slot is appended. Removing from [a, empty] leaves [empty] and nothing is
            // added.
            if(!TextUtils.isEmpty(data.filePath)){
                images.add(new UploadImageData());
            }
        }
    }
    public void removeReceivedData(SendReceivedData data){
        receivedDataList.remove(data);
    }

    public QueryExpressCompanyList getExpressCompany() {
        return expressCompany;
    }

    public List<QueryExpressCompanyList> getExpressCompanyList() {
        return expressCompanyList;
    }

    public List<SendGoodsTypeBean> getGoodsTypes() {
        return goodsTypes;
    }

    public NetworkBaseInfo getNetworkInfo(){
        return network;
    }

    public PayMode getPayMode() {
        return payMode;
    }

    public GetConfigureProductList getProductType() {
        return productType;
    }

    public void setExpressCompany(QueryExpressCompanyList expressCompany) {
        this.expressCompany = expressCompany;
        // The available pay modes depend on the company (see getPayModes), so a company change
        // resets the choice to sender pay.
        this.payMode=PayMode.getSendPay();
    }

    public void setPayMode(PayMode payMode) {
        this.payMode = payMode;
    }

    public void setProductType(GetConfigureProductList productType) {
        this.productType = productType;
    }

    public void setSenderContact(ContactsInfo senderContact) {
        this.senderContact=senderContact;
    }

    public void setReceiverContact(int position, ContactsInfo receiverContact) {
        // position must be a valid index of receivedDataList.
        receivedDataList.get(position).contactsInfo=receiverContact;
    }

    public void setReceiverContacts(List<ContactsInfo> receiverContacts){
        // Keeps the first entry, with its goods type and weight, and drops the rest before
        // rebuilding.
        SendReceivedData first=getFirstReceivedData();
        receivedDataList.clear();
        receivedDataList.add(first);

        if(!CollectionUtils.isEmpty(receiverContacts)){
            //1、把第一个收件地址设置好
            first.contactsInfo=receiverContacts.remove(0);
            if(!receiverContacts.isEmpty()){
                for (ContactsInfo c : receiverContacts){
                    receivedDataList.add(copyReceivedData(first,c));
                }
            }
        }else {
            //至少保留一个收件项
            first.contactsInfo=null;
        }
    }

    /**
    * 加载初始化数据
    * */
    void loadInitialData(ExecuteObserver<Boolean> observer){
        // Runs three requests in parallel and emits a single TRUE once all have finished. Each map
        // returns TRUE whatever the reply code is, so a non-200 reply only leaves its field unset;
        // the observer sees an error only when a request itself fails.
        ApiManager apis=ApiManager.getInstance();
        //3个接口，全部加载成功，才可以进行下一步
        io.reactivex.Observable networkTask=apis.getUserSystemApi().getNetworkBaseInfo()
                .flatMap(networkBaseInfoRspV5 -> {
                    if(networkBaseInfoRspV5.code==200){
                        //网点配置
                        network=networkBaseInfoRspV5.data;
                        // The company list needs network.networkId, so it is chained after the
                        // network request and only requested when that reply is 200.
                        return apis.getUserSystemApi().getExpressCompaniesByCode(network.networkId)
                                .map(queryExpressCompanyListRspV53 -> {
                                    //物流公司
                                    if(queryExpressCompanyListRspV53.code==200){
                                        expressCompanyList=queryExpressCompanyListRspV53.data;
                                    }
                                    return Boolean.TRUE;
                                });
                    }
                    return io.reactivex.Observable.just(Boolean.TRUE);
                });
        io.reactivex.Observable goodsTypeTask=apis.getUserSystemApi().getSendGoodsTypes("items_type")
                .map(getConfigureListV5Rsp->{
                    if(getConfigureListV5Rsp.code ==200){
                        goodsTypes=getConfigureListV5Rsp.data;
                    }
                    return Boolean.TRUE;
                });
        io.reactivex.Observable senderTask=apis.getIncomeOrderApi().getContactsResult()
                .map(jAddrV5Rsp -> {
                    if(jAddrV5Rsp.code==200){
                        senderContact=jAddrV5Rsp.jAddress;
                    }
                    return Boolean.TRUE;

                });
        // zipArray with delayError true and a buffer size of 4; the combined value is ignored and
        // replaced by TRUE.
        io.reactivex.Observable allTask=io.reactivex.Observable.zipArray(objects -> Boolean.TRUE,
                true,4, networkTask,goodsTypeTask,senderTask);

        execute(allTask,observer);
    }

    void uploadImages(ExecuteObserver<String[]> observer){
        io.reactivex.Observable uploadImagesTask;
        // A size greater than 1 means there may be a filled entry besides the empty slot;
        // otherwise the order is submitted with no image paths.
        if(images.size()>1){
            List<UploadImageData> postImages=new ArrayList<>();
            for (UploadImageData d:images){
                if(!TextUtils.isEmpty(d.filePath)){
                    postImages.add(d);
                }
            }
            // Only entries with a file path are uploaded, so the empty slot is skipped.
            if(!postImages.isEmpty()){
                io.reactivex.Observable<?>[] postObservables=new io.reactivex.Observable<?>[postImages.size()];
                for(int i=0;i< postImages.size();i++){
                    UploadImageData postImage= postImages.get(i);
                    postObservables[i]=
                            ApiManager.getInstance().getUploadFileApi().uploadIncomeImageIfNeeded(postImage);
                }
                uploadImagesTask=
                        io.reactivex.Observable.zipArray(objects -> objects,true, postObservables.length,postObservables)
                                .flatMap(objects->{
                                    StringBuilder builder=new StringBuilder();
                                    for(int i=0;i<objects.length;i++){
                                        LogUtils.error(objects[i].getClass().toString());

                                        // Each upload result is cast to UploadImageData, and its
                                        // imagePath is joined with commas. Example: paths x and y
                                        // give "x,y".
                                        UploadImageData image=(UploadImageData) objects[i];
                                        builder.append(image.imagePath);
                                        if(i<objects.length-1){
                                            builder.append(",");
                                        }
                                    }

                                    // The order is submitted only after every upload has emitted,
                                    // and the observer receives the String[] from uploadSendInput.
                                    return createSubmitObservable(builder.toString());
                                });
            }else {
                uploadImagesTask= createSubmitObservable(null);
            }
        }else {
            uploadImagesTask=createSubmitObservable(null);
        }
        execute(uploadImagesTask,observer);
    }

    public void addImagePath(String path){
        // Writes into the last entry, which is the empty slot, and adds a new slot only while
        // there are fewer than six entries. Example: [a, b, c, d, e, empty] becomes six filled
        // entries with no slot.
        images.get(images.size()-1).filePath=path;
        if(images.size()<6){
            images.add(new UploadImageData());
        }
    }
    /**
     * 上传寄件单
     * */
    io.reactivex.Observable<String[]> createSubmitObservable(String imagePath) {

        // Needs payMode, network, expressCompany, productType and senderContact to be set, and
        // each receiver to have contactsInfo and goodsType, because all are dereferenced here.
        UploadSendInputData data =new UploadSendInputData();

        data.goodsImages=imagePath;

        data.orderType="80";
        data.payMethod=String.valueOf(payMode.getKey());

        //网点配置
        data.networkId= network.networkId;
        data.networkName= network.networkName;

        data.expressId=String.valueOf(expressCompany.expressId);
        data.expressCode=expressCompany.logisticsCompanyCode;
        data.expressIcon=expressCompany.logisticsCompanyImg;
        data.expressName=expressCompany.logisticsCompanyName;
        data.expressType=productType.id;
        data.expressTypeName=productType.productName;

        data.jcontact=senderContact.name;
        data.jmobile=senderContact.phone;
        data.jid=senderContact.id;
        data.jcity=senderContact.cityName;
        data.jprovince=senderContact.provinceName;
        data.jcounty=senderContact.countyName;
        data.srcCountyId=senderContact.countyId;
        data.jaddress=senderContact.address;

        data.incomeOrderList=new ArrayList<>();
        UploadSendInputData.Body body=null;
        // One Body per receiver, in list order, carrying the freight and added-value fields that
        // calculateFreight and checkAddedValues wrote into the entry.
        for(SendReceivedData r: receivedDataList){
            body=new UploadSendInputData.Body();
            body.amount=r.freight;
            body.cargoTotalWeight=r.weight;
            body.dragThings=r.goodsType.dictLabel;
            body.valuationDeclareFee=r.valuationDeclareFee;
            body.isSupportFresh=r.supportFresh;
            body.packingFeeLimit=r.packingFeeLimit;
            body.fresh=r.isFreshKeeping;
            body.packing=r.packingMoney;

            ContactsInfo c=r.contactsInfo;
            body.dcontact=c.name;
            body.dmobile=c.phone;
            body.id=c.id;
            body.dcity=c.cityName;
            body.dprovince=c.provinceName;
            body.dcounty=c.countyName;
            body.destCountyId=c.countyId;
            body.daddress=c.address;

            data.incomeOrderList.add(body);
        }
        return ApiManager.getInstance().getIncomeOrderApi().uploadSendInput(data);
    }


    void calculateFreight(ExecuteObserver<Boolean> observer){
        List<BatchCalculationFreight.Body> bodyList=new ArrayList<>();
        BatchCalculationFreight.Body body;
        // Each receiver is sent with its destination contact id, the key the reply is matched back
        // on.
        for(SendReceivedData r: receivedDataList){
            body=new BatchCalculationFreight.Body();
            body.destAddressId=r.contactsInfo.id;
            body.packing=r.packingMoney;
            body.fresh=r.isFreshKeeping;
            body.weight=r.weight;
            body.valuationDeclareFee=r.valuationDeclareFee;
            bodyList.add(body);
        }
        execute(ApiManager.getInstance().getIncomeOrderApi()
                .calculateFreight("",
                                expressCompany.expressId,
                                expressCompany.logisticsCompanyCode,
                                productType.id,
                                network.networkId,
                                senderContact.id,
                                bodyList)
                        .map(batchCalculationFreightRsp -> {
                            if(batchCalculationFreightRsp.code ==200){
                                List<BatchCalculationFreight> data=batchCalculationFreightRsp.data;
                                for(BatchCalculationFreight b: data){
                                    for(SendReceivedData r: receivedDataList){
                                        // An entry's freight is set from the reply item with the
                                        // same destination id; entries sharing a contact id get
                                        // the same amount.
                                        if(r.contactsInfo.id.equals(b.destAddressId)){
                                            r.freight=b.freightAmount;
                                        }
                                    }
                                }
                                // The total is read from the last item of the reply.
                                totalFreight = data.get(data.size() - 1).totalAmount;
                            }else {
                                // A non-200 code becomes an ExecuteException, so the observer gets
                                // an error and no freight is changed.
                                throw new ExecuteException(batchCalculationFreightRsp.code,batchCalculationFreightRsp.msg);
                            }
                            return Boolean.TRUE;
                        })
        ,observer);
    }

    /**
     * 查询是否可派送
    * */
    void queryContactsCheck(ExecuteObserver<Boolean> observer) {

        // Destination ids follow list order; every receiver must have a contact.
        String[] arr=new String[receivedDataList.size()];
        for(int i=0;i<arr.length;i++){
            arr[i]=receivedDataList.get(i).contactsInfo.id;
        }

        execute(ApiManager.getInstance()
                        .getIncomeOrderApi()
                        .checkDeliveryRange(
                                senderContact.id,
                                arr
                        ),
                observer
        );
    }

    /**
     * 产品类型
     * */
    void loadProducts(ExecuteObserver<List<GetConfigureProductList>> observer){
        List<GetConfigureProductList.Body> bodyList=new ArrayList<>();
        for(SendReceivedData r: receivedDataList){
            SendGoodsTypeBean goodsType=r.goodsType;
            // A receiver without a goods type is sent as an empty string rather than null.
            String goodsTypeText=goodsType!=null?goodsType.toString():"";
            bodyList.add(
                    new GetConfigureProductList.Body(goodsTypeText,
                            r.weight,
                            r.contactsInfo.id
                            )
            );
        }
        execute(ApiManager.getInstance()
                        .getUserSystemApi()
                        .getConfigureProductList(
                                network.networkId,
                                expressCompany.logisticsCompanyCode,
                                bodyList
                        ).map(getConfigureProductListV5RspResult -> {
                                    if(getConfigureProductListV5RspResult.code==200){
                                        List<GetConfigureProductList> data= getConfigureProductListV5RspResult.data;
                                        // Cached under the company code used for the request, so
                                        // switching back to a company can reuse its list through
                                        // getProductsForCompany.
                                        productMap.put(expressCompany.logisticsCompanyCode,data);
                                        return data;
                                    }else {
                                        throw new ExecuteException(getConfigureProductListV5RspResult.code,getConfigureProductListV5RspResult.msg);
                                    }
                                })
        ,observer);
    }

    public List<GetConfigureProductList> getProductsForCompany(){
        // Returns null when no list has been loaded for the current company; expressCompany must
        // be set.
        return productMap.get(expressCompany.logisticsCompanyCode);
    }

    void checkAddedValues(ExecuteObserver<Boolean> observer){
        String[] destIds =new String[receivedDataList.size()];
        for(int i = 0; i< destIds.length; i++){
            destIds[i] = receivedDataList.get(i).contactsInfo.id;
        }
        execute(ApiManager.getInstance().getIncomeOrderApi().checkAddedValue(
                network.networkId,
                productType.id,
                String.valueOf(expressCompany.expressId),
                destIds
        ).map(getAddedValuesListV5RspResult -> {
                    if(getAddedValuesListV5RspResult.code==200){
                        List<CheckAddedValue> addedValues=getAddedValuesListV5RspResult.data;
                        if(!CollectionUtils.isEmpty(addedValues)){
                            for (CheckAddedValue addedValue:addedValues){

                                for(SendReceivedData data: receivedDataList){
                                    if(data.contactsInfo.id.equals(addedValue.destAddressId)){
                                        //判断是否强制打包
                                        if(addedValue.forcePacking){
                                            // Forced packing marks the entry and sets both the
                                            // packing limit and the packing money to the returned
                                            // limit; a false forcePacking leaves earlier packing
                                            // values as they were.
                                            data.isForcePacking=true;
                                            data.packingFeeLimit=data.packingMoney=Double.valueOf(addedValue.packingFeeLimit);
                                        }
                                        //判断是否支持鲜活
                                        data.supportFresh=addedValue.supportFresh;
                                        // Fresh keeping is turned on only when supportFresh is
                                        // exactly "1".
                                        data.isFreshKeeping="1".equals(data.supportFresh);
                                    }
                                }
                            }
                        }
                    }else {
                        throw new ExecuteException(getAddedValuesListV5RspResult.code,getAddedValuesListV5RspResult.msg);
                    }
                    return Boolean.TRUE;
                }),observer
        );

    }

    public List<ContactsInfo> getReceiverContacts(){
        // Entries without a contact are skipped, so the result can be shorter than
        // receivedDataList.
        List<ContactsInfo> contacts=new ArrayList<>();
        for(SendReceivedData r: receivedDataList){
            ContactsInfo c=r.contactsInfo;
            if(c!=null){
                contacts.add(c);
            }
        }
        return contacts;
    }

    public List<SendReceivedData> getReceivedDataList() {
        // Returns the live Vector, not a copy; the activity's adapter shows this same list.
        return receivedDataList;
    }

    public ContactsInfo getSenderContact() {
        return senderContact;
    }

    public double getTotalFreight() {
        return totalFreight;
    }

    /**
     * 列表为空或每一项都有收件人时返回true
     * */
    public boolean hasAllReceiverContacts(){
        boolean complete=true;
        if(!receivedDataList.isEmpty()){
            for(SendReceivedData r: receivedDataList){
                if(r.contactsInfo==null){
                    complete=false;
                }
            }
        }
        return complete;
    }

    /**
     * 列表为空或每一项都有物品类型时返回true
     * */
    public boolean hasAllGoodsTypes(){
        boolean complete=true;
        if(!receivedDataList.isEmpty()){
            for(SendReceivedData r: receivedDataList){
                if(r.goodsType==null){
                    complete=false;
                }
            }
        }
        return complete;
    }
}
