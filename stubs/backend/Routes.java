/*
 * Stand-in for the app's backend, which can't be had here: the route table of BackendServer.
 * Each path that the app's Retrofit interfaces (app.api.*, com.sf.api.api.SendOrderApi) name is
 * given a resource (a group of records kept as JSON objects) and an operation. Nothing here is a
 * fixed answer: every reply is made from the records that earlier requests left.
 */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

final class Routes {

    private Routes() {
    }

    /**
     * Resource name, then its key field and the other fields a record may be found by. A record
     * saved without its key gets a new one.
     */
    static final Map<String, String[]> KEYS = new LinkedHashMap<>();

    static {
        String[] keys = {
                "order orderId mailno", // send-order: the station's send orders
                "expressman expressManId", // send-order/expressman: the couriers
                "bigOrder orderId mailno", // big-send-order: the transfer station's orders
                "handover orderId", // send-order/input/v2: third-party hand-over list
                "relocation id",
                "incomeOrder orderId",
                "address id",
                "printer id",
                "shelfName id",
                "printTemplate shelfName", // a shelf's label template
                "insteadSign id",
                "sendV2 id",
                "payOrder prepayid", // a pay order is known by its (WeChat) prepay id
                "bankCard id",
                "accountDetail associatedOrder", // an account usage record, by the order it belongs to
                "switch code", // finance/sync/switch: one switch per code, e.g. EXP or NET
                "commandOrder orderId mailno", // a parcel's command order and its key (commandCode)
                "customerCard customerCode", // monthly customer cards, by the encrypted code the app sends
                "package packageCode", // warehouse/packageInfo
                "vehicle sealStrip", // warehouse/vehicleInfo
                "dispatcher dispatcherId dispatcherName", // the station's dispatchers
        };
        for (String line : keys) {
            String[] parts = line.split(" ");
            KEYS.put(parts[0], java.util.Arrays.copyOfRange(parts, 1, parts.length));
        }
    }

    /**
     * "METHOD path [condition...] | resource | operation args". Paths are relative to the base
     * URL; {name} takes one segment. A route with conditions is taken only when the request's
     * field f is non-empty ("f"), equals v ("f=v") or names a held record of the route's resource
     * ("f@"); otherwise the next route of the path is.
     * Operations (see BackendServer.handle); ".f" makes one answer field f of the record found:
     * list [keys|.f] [named] [f=v|f!=v|f=r.g@h|-f|any=h:...]   records that match every scalar the request
     *                       carries, paged by pageNum/pageSize; "keys" answers the key values
     *                       only; f=v: only records whose f is v (empty v: that lack f); f!=v:
     *                       whose f is not v; f=r.g@h: whose f is field g of the held r record
     *                       that the request's h names (h is then not compared); -f: the
     *                       request's f is not compared; any=h:f^,g*n: with the request's h
     *                       given, only records whose f starts with it or whose g holds it (when
     *                       it has n characters or more); named: of those, the records whose
     *                       keys the request names, in that order
     * save reply [each=f] [need=r.f=v|r.f!=v else=msg [code=n]] [set...]   insert or merge (by key or
     *                       another key field) what the body carries; one record per element of list field f,
     *                       or per id of an id list; reply is record, id, list, json (the
     *                       record as JSON text) or none. While
     *                       settings record r is held with field f other than v (with !=: equal to v),
     *                       nothing is stored and the reply is code n (200 unless given) with msg
     * update reply          merge the body into the record its key names
     * detail p [.f]         the record whose key field equals request value p, else code 404
     * find p|f=v|* [>field|.f] [else=json] [set...]   as detail, but 200 with no data (or json) when
     *                       there is none (or it lacks f); "*" takes the first record that matches every scalar
     *                       the request carries; the answer carries the sets that follow
     * check p f...          code 200 when the record p names holds each field f the request
     *                       carries with the same value, else code 400 (404 for no record)
     * join p .f             field f of the records whose ids the request names, joined
     * delete                remove the records whose ids the path or the body names
     * state [all=f|match=g@h] set...  change fields of the records whose ids the request
     *                       names; with all=f and no ids, while the request's f is true, of every
     *                       record that matches the request's other scalars; with match=g@h and
     *                       no ids, of every record whose g is the request's h and that matches
     *                       the request's other scalars
     * count f [g...] name=v...   among the records that match every scalar the request carries
     *                       other than f and g..., name is the number whose field f is v
     *                       (an empty v: that lack field f); answered as fields of data,
     *                       except "total" as the reply's total
     * mark p flag [set...]  the record p names gets the sets and answers {flag:"1"}; none held
     *                       answers {flag:"0"}
     * code p f=v n          code n while the record p names holds f=v, else 200
     * put reply [set...] / one [>f]   a single settings record: merge the body in (reply record or
     *                       none) / read it (empty when never saved; >f: as data's field f)
     * upload, uploadUrl, downloadUrl   files kept by the server under /files/
     * region p              the province, city, county and detail of the request's text p, as JSON text
     * none                  code 200, no data
     * A "set" is f=value (a constant; empty clears), f=@g (the request's field g), f=-@g (it
     * negated), f=r.g@h (field g of the held r record that the request's field h names), f=r.g
     * (field g of settings record r), f=$now (the
     * time now) or f (the request's field f). Records the app never posts are given with
     * BackendServer.put(path, json).
     */
    static final String[] TABLE = {
            // send-order: the station's orders
            "POST send-order/order/sendorder/saveSendOrderInput | order | save record",
            "POST send-order/wx/sendorder/sendOrderInput | order | save record",
            "POST send-order/wx/sendorder/sacnOrderInput | order | save none",
            "POST send-order/wx/sendorder/sendOrderReadyInput | order | save none each=data",
            // linkQuery 1: the parcels of the customer (phone) of the waybill named
            "POST send-order/wx/sendorder/querySendOrder linkQuery=1 | order | list phone=order.phone@mailno",
            "POST send-order/wx/sendorder/querySendOrder | order | list",
            // noCounted 1: the parcels not yet counted (inventoryCheck marks them)
            "GET send-order/wx/sendorder/inventoryCheckList noCounted=1 | order | list counted= -noCounted",
            "GET send-order/wx/sendorder/inventoryCheckList | order | list",
            // type 1: the parcels counted (inventoryCheckV2 marks them), else those not yet counted
            "POST send-order/wx/sendorder/V2/inventoryCheckListV2 type=1 | order | list counted=1 -type",
            "POST send-order/wx/sendorder/V2/inventoryCheckListV2 | order | list counted= -type",
            // the pickup queue: the parcels not yet signed; searchValue: those whose waybill or
            // take code starts with it or whose phone holds it (4 characters or more), as the
            // app's own filter (DalsaVioUiData.isMeetConditions) matches them
            "POST send-order/send/signature/querySendOrderSignature | order | list type!=4 any=searchValue:mailno^,phone*4,takeCode^",
            "GET send-order/wx/sendorder/queryDetail | order | detail orderId",
            "POST send-order/wx/sendorder/queryExpress | order | find mailNo",
            "POST send-order/wx/sendorder/changePhone | order | state phone recipientPhone=@phone",
            "POST send-order/wx/sendorder/changeTakeCode | order | update none",
            "POST send-order/wx/sendorder/changeDeliveryMode | order | state orderType",
            "POST send-order/wx/sendorder/changeDispatcher | order | state dispatcherId dispatcherName",
            "POST send-order/wx/sendorder/changeNetwork | order | state networkId",
            "POST send-order/send/agency/changeExpressMan | order | state expressManId logisticsName=expressman.name@expressManId",
            // type: 30 to hand over, 1 to fetch, 5 to pick up, 4 done, 8 in a locker, 11 on the
            // shelf waiting to go out, 12 gone out (statusId 7 normally, 8 returned)
            "POST send-order/wx/sendorder/sendOrderUpShelf | order | state type=11",
            "POST send-order/wx/sendorder/orderReturn | order | state type=12 statusId=8",
            "POST send-order/wx/sendorder/v2/orderReturn | order | state type=12 statusId=8",
            // signType 2 with a stay reason marks the parcel as an exception (sendOrderState 60)
            "POST send-order/wx/sendorder/signOrder signType=2 stayWhyCode | order | state sendOrderState=60 remark stayWhyCode stayWhyTime",
            // a signed parcel (sendOrderState 40) records who signed it: the held user's userName and nickName
            "POST send-order/wx/sendorder/signOrder | order | state type=4 sendOrderState=40 signType remark stayWhyCode stayWhyTime userName=user.userName nickName=user.nickName",
            "POST send-order/wx/sendorder/batchsignOrder | order | state type=4 sendOrderState=40 signType signsUrl=@signUrl remark userName=user.userName nickName=user.nickName",
            "POST send-order/wx/sendorder/signOtherOrder | order | state type=4 sendOrderState=40 signType signsUrl=@signUrl remark userName=user.userName nickName=user.nickName",
            "POST send-order/wx/sendorder/saveInsteadSign | order | state type=4 sendOrderState=40 signType signsUrl=@signUrl remark insteadSignPeople insteadSignSite userName=user.userName nickName=user.nickName",
            "POST send-order/wx/customerCard/signSendOrderCustomerCard | order | state type=4 sendOrderState=40 customerCode userName=user.userName nickName=user.nickName",
            "DELETE send-order/send/signature/{orderId} | order | state signUrl= signsUrl=",
            // smsNoticeStatus: 3 not notified, 4 sent (notifying), 1 delivered, 2 failed
            "POST send-order/wx/sendorder/querySmsCount | order | count smsNoticeStatus total=3",
            // payStatus: 1 paid; payUrl and payAmount: the QR pay of the order
            "POST send-order/wx/sendorder/getPaymentStatus | order | detail orderId .payStatus",
            "POST send-order/wx/sendorder/getPaymentUrl | order | detail orderId",
            "GET send-order/wx/sendorder/getNeedPayment | order | none",
            "GET send-order/wx/sendorder/wphReturnOrder | order | detail orderId", // incomeOrderId: its WPH collect order
            "GET send-order/wx/sendorder/getLabelPrint | order | detail orderId .printDTO",
            // the held parcel's checkResult (2 refuses) and checkMsg
            "GET send-order/wx/sendorder/checkCabinetRoute | order | detail mailno",
            "GET send-order/wx/sendorder/queryWantedCodeState | order | find mailno .wantedInfo",
            // checkCustomerCard: whether the order may be paid by a monthly customer card
            "GET send-order/wx/customerCard/checkCustomerCard | order | detail orderId .checkCustomerCard",
            "GET send-order/wx/customerCard/getOrderVerifyCustomerCard | customerCard | detail customerCode",
            "GET send-order/wx/sendorder/queryUserSpecial | order | none",
            // the tabs' counts by type, whatever tab (type, orderType) the request comes from
            "GET send-order/wx/sendorder/orderStatistics | order | count type orderType readyInput=30 waitSendCount=1 waitSelfMention=5 alreadySendCount=4 alreadyCabinetCount=8 waitDeliveredCount=11 alreadyTakeCount=12",
            "POST send-order/wx/sendorder/V2/selectInventoryInfoByShelfIdsV2 | order | none",
            "POST send-order/wx/sendorder/selectInventoryInfoByShelfIds | order | count counted counted=1 noCounted=",
            "POST send-order/wx/sendorder/V2/inventoryCheckV2 | order | mark mailno existFlag counted=1",
            "POST send-order/wx/sendorder/inventoryCheck mailno@ | order | mark mailno existFlag counted=1",
            "POST send-order/wx/sendorder/inventoryCheck | order | detail mailno", // not held: 404
            "POST send-order/wx/sendorder/inventoryCheckNum | order | count counted counted=1 noCounted=",
            "GET send-order/wx/sendorder/queryPhone orderId@ | order | detail orderId .phone",
            "GET send-order/wx/sendorder/queryPhone | bigOrder | detail orderId .phone",
            // a command order: mailno, commandType (1 key, 2 ID card, 3 either), wxUrl, and the
            // commandCode and idCard (last six) that checkCommand compares with what is posted
            "POST send-order/wx/sendorder/queryCommandOrderInfo | commandOrder | detail orderId",
            "POST send-order/wx/sendorder/checkCommand | commandOrder | check orderId commandCode idCard",
            "GET send-order/wx/sendorder/checkMailNoIsSpecialMonthCard | order | find mailNo .specialMonthCard else=0",
            // shelfName a held parcel's waybill (Transfer): that parcel, with its shelf and take code;
            // else the next take code on shelf shelfName: how many parcels the station has put on it
            // (sendOrderSource 3)
            "GET send-order/wx/sendorder/getTakeCode shelfName@ | order | detail shelfName",
            "GET send-order/wx/sendorder/getTakeCode | order | count sendOrderSource takeCode=3",
            "GET send-order/input/v2/getTakeCode | order | none",
            // the orders named by data, or with flag every order of the query, are sent a notice
            "POST send-order/wx/sendorder/sendSms | order | state all=flag smsNoticeStatus=4",
            "GET send-order/wx/sendorder/V2/selectShelfAndUnCheckNumV2 | shelf | list",
            "GET send-order/wx/sendorder/queryProxyNetwork | network | list",
            "GET send-order/expressman/worker/queryExpressman | expressman | list",
            "GET send-order/customer/getNetworkCustomerInfoList | customer | list",
            "GET send-order/wx/order/exception/queryByExpressId | exception | list",
            // refused with code 501 while the station's SMS balance (smsBalance, held by BackendServer.hold) is 0
            "POST send-order/send/relocation/saveRelocation | relocation | save record need=smsBalance.count!=0 code=501 else=短信余额不足，请先充值",
            // send-order/input/v2: orders handed over to a third party
            "POST send-order/input/v2/saveThirdPartySendOrderReadyInputBatch | handover | save list",
            "GET send-order/input/v2/selectThirdPartySendOrderReadyInput | handover | list",
            "POST send-order/input/v2/deleteSendOrderReadyInputByIds | handover | delete",
            "POST send-order/input/v2/changeSendOrderTel | handover | update none",
            // big-send-order: sendOrderState 3 pre-entered, 4 being connected, 5 handed over,
            // 6 sent back, 11 arrived
            "POST big-send-order/wx/sendorder/big/scanInput | bigOrder | save record",
            "POST big-send-order/wx/sendorder/big/scanToInput | bigOrder | save record",
            "POST big-send-order/wx/sendorder/big/querySendOrder | bigOrder | list",
            "POST big-send-order/big/station/return/list | bigOrder | list",
            "GET big-send-order/wx/sendorder/big/queryDetail | bigOrder | detail orderId",
            "POST big-send-order/wx/sendorder/big/connectionScanInput | bigOrder | detail mailno",
            "POST big-send-order/wx/sendorder/big/updateSendOrder | bigOrder | update none",
            "POST big-send-order/wx/sendorder/big/updateReadyInput | bigOrder | update none",
            "POST big-send-order/wx/sendorder/big/removeReadyInput | bigOrder | delete",
            "POST big-send-order/wx/sendorder/big/arriveOrder | bigOrder | state sendOrderState=11",
            "POST big-send-order/wx/sendorder/big/arriveSaveOrderPreInput | bigOrder | state sendOrderState=3 smallNetworkId",
            "POST big-send-order/wx/sendorder/big/connection | bigOrder | state sendOrderState=4 connectionPersonId connectionPersonName",
            "POST big-send-order/wx/sendorder/big/handover | bigOrder | state sendOrderState=5 handoverNetworkId=@networkId",
            "POST big-send-order/wx/sendorder/big/sendBack | bigOrder | state sendOrderState=6",
            "POST big-send-order/wx/sendorder/big/confirmReadyInput | bigOrder | state alreadyStore=1",
            "POST big-send-order/wx/sendorder/big/sendSms | bigOrder | none",
            // the tabs' counts by sendOrderState: returned 6, arrived 11, pre-inbound 3, loading 4, handed over 5
            "POST big-send-order/wx/sendorder/big/connection/orderStatistics | bigOrder | count sendOrderState sendBackCount=6 arriveCount=11 readyInputCount=3 connectionCount=4 connectEndCount=5",
            "GET big-send-order/wx/sendorder/big/queryOperateRecord | operateRecord | list",
            "GET big-send-order/wx/sendorder/big/queryDrivers | driver | list",
            "GET big-send-order/wx/sendorder/big/querySmallNetwork | smallNetwork | list",
            // files
            "POST usersystem/common/uploadImage | file | upload",
            "POST send-order/common/uploadCospublicImage | file | upload",
            "POST income-order/common/uploadCospublicImage | file | upload",
            "POST send-order/wx/sendorder/uploadSignImage | file | upload",
            "GET send-order/common/getInputUploadUrl | file | uploadUrl",
            "GET send-order/common/getInputDownloadUrl | file | downloadUrl",
            // usersystem
            "POST usersystem/wx/system/PrinterInformationSaving | printer | save none",
            "GET usersystem/wx/system/PrinterInformationSaving/list | printer | list",
            "POST usersystem/wx/system/PrinterInformationSaving/modify | printer | update none",
            // the default printer, with the auto-print flag that the auxiliary settings keep
            "GET usersystem/wx/system/PrinterInformationSaving/queryAutomaticPrintingInfo | printer | find printDefault=1 automaticPrinting=auxiliary.automaticPrinting",
            "DELETE usersystem/wx/system/PrinterInformationSaving/{id} | printer | delete",
            "POST usersystem/networkShelfNameConfig/insert | shelfName | save id",
            "GET usersystem/networkShelfNameConfig/list | shelfName | list",
            "DELETE usersystem/networkShelfNameConfig/{id} | shelfName | delete",
            "POST usersystem/system/insteadSignInfo/insert | insteadSign | save id",
            "GET usersystem/system/insteadSignInfo/list | insteadSign | list",
            "DELETE usersystem/system/insteadSignInfo/{ids} | insteadSign | delete",
            "POST usersystem/system/send/v2/add | sendV2 | save none",
            "GET usersystem/system/send/v2/selectByNetworkId | sendV2 | list",
            "DELETE usersystem/system/send/v2/{id} | sendV2 | delete",
            "POST usersystem/wx/system/auxiliary | auxiliary | put record",
            "GET usersystem/wx/system/auxiliary/networkId | auxiliary | one",
            // smsCount names the notice (10, 30, 40, 50: one of the notice types; 20: the automatic
            // notice, read as noticeTime's timeOutFlag), type its state (1 on, 2 off)
            "POST usersystem/wx/smssettings/v2/saveSmsSettings smsCount=20 | noticeTime | put none timeOutFlag=@type",
            "POST usersystem/wx/smssettings/v2/saveSmsSettings smsCount=10 | smsSettings | put none 30= 40= 50= 10=@type",
            "POST usersystem/wx/smssettings/v2/saveSmsSettings smsCount=30 | smsSettings | put none 10= 40= 50= 30=@type",
            "POST usersystem/wx/smssettings/v2/saveSmsSettings smsCount=40 | smsSettings | put none 10= 30= 50= 40=@type",
            "POST usersystem/wx/smssettings/v2/saveSmsSettings smsCount=50 | smsSettings | put none 10= 30= 40= 50=@type",
            "POST usersystem/wx/smssettings/v2/saveSmsSettings | smsSettings | put none",
            "GET usersystem/wx/smssettings/v2/noticeType | smsSettings | one",
            "POST usersystem/wx/smssettings/v2/saveNoticeTime | noticeTime | put none",
            "GET usersystem/wx/smssettings/v2/noticeTime | noticeTime | one",
            "GET usersystem/wx/network/getNetworkBaseInfoByUserId | network | one",
            "GET usersystem/wx/logisticsCompany/queryExpressInfoByNetworkIdList | expressCompany | list",
            "GET usersystem/wx/system/networkExpressProduct/queryList | expressProduct | list",
            "GET usersystem/wx/dict/data/getWxDictType/{type} | dict | list",
            "GET usersystem/wx/sendOrder/queryNetworkMember | member | list",
            // searchValue: the dispatcher of that name
            "GET usersystem/system/networkmember/selectDispatcher | dispatcher | list dispatcherName=dispatcher.dispatcherName@searchValue",
            "POST usersystem/wx/freight/product/queryBatchSfProductMatchingRulesList | productRule | list",
            "POST usersystem/basic/v2/queryLabelPrintInfoBatchV2 | labelPrint | list",
            "GET usersystem/system/auxiliary/personal/list | personalConfig | list",
            "GET usersystem/system/remove/check | device | none",
            // template fragments (programData) held per shelfName, one for each shelf that shelfName
            // names ("C7,B5-3"), joined by the app
            "GET usersystem/system/printTemplate/selectPrintTemplateByShelfName | printTemplate | list named -shelfName .programData",
            "GET usersystem/device/version/getDeviceVersion | device | none",
            // the logged-in user (userId, userName, nickName), held as given by BackendServer.put
            "GET usersystem/wx/user/getPersonalInfo | user | one >user",
            "POST usersystem/common/ocrimg/getAddress | ocr | region address",
            // what a photo reads as: the held ocr record (BackendServer.put); none held reads as no address
            "POST usersystem/common/ocrimg/getAddressAccurateBasic | ocr | one",
            // finance
            "POST finance/wx/pay/order/savePayOrder | payOrder | save json package=Sign=WXPay", // its pay parameters; never paid
            // refused, in the words the app looks for, while the held sign-up state is not 3 (signed)
            // the card is listed by its number (bankNo) under the name it was added with (bankName)
            "POST finance/wx/bankCard/addBankCard | bankCard | save none need=guoSou.signingStatus=3 else=签约成功后才能添加银行卡 bankNo=@bankCodeNo bankName=@bankAccount",
            "GET finance/wx/bankCard/getBankCardList | bankCard | list",
            "POST finance/wx/bankCard/delBankCard/{id} | bankCard | delete",
            // a withdrawal is an account usage record of its own order: money going out
            "POST finance/wx/withdrawal/addWithdrawalByMoney | accountDetail | save none tranTotalAmount=-@withdrawalMoney tranTypeExplain=提现 tranTime=$now",
            // the sign-up state: signingStatus 3 signed, 1 signing, 2 failed; a sign-up signs
            "POST finance/wx/finance/fenganghr/addGuoSou | guoSou | put none signingStatus=3",
            "POST finance/wx/finance/fenganghr/getUsersYijiayiStatus | guoSou | one",
            "GET finance/wx/accountbalance/getfeeListByMailno | fee | list",
            "GET finance/wx/accountbalance/getConsignFeeList | consignFee | list",
            "POST finance/wx/accountTranDetail/getAccountUsageDetail | accountDetail | list",
            "GET finance/wx/chargemoney/v2/listChargeMoney | chargeMoney | list",
            // a switch record: code, optionally value (the network id), and switchFlag
            "GET finance/sync/switch/switchFlag | switch | find * .switchFlag else=false", // a switch never set is off
            // income-order
            "POST income-order/wx/system/address/app/add | address | save record",
            "POST income-order/wx/system/address/app/modify | address | update record",
            "GET income-order/wx/system/address/app/list | address | list",
            "GET income-order/wx/system/address/app/list/acquiescence | address | find acquiescenceStatus=1 >jAddress",
            "DELETE income-order/wx/system/address/{id} | address | delete",
            "POST income-order/wx/income/order/insertBatchOrderV2 | incomeOrder | save list each=incomeOrderList",
            "POST income-order/wx/income/order/getBatchFreight | freight | list",
            "POST income-order/wx/income/order/checkAddedValue | addedValue | list",
            "POST income-order/wx/income/order/checkOrderAddress | incomeOrder | none",
            // the contact it names (pickUpContName, phone) is certified and keeps what is sent
            "POST income-order/wx/income/identity/certification pickUpContName | address | state match=name@pickUpContName certification=1 cardName cardId avatarUrl nationalEmblemUrl",
            "POST income-order/wx/income/identity/certification | identity | save none",
            // the orders' label print data (programData) and receipt print data (receiptData)
            "POST income-order/wx/income/express/getBatchPrintData | incomeOrder | join orderId .programData",
            "POST income-order/wx/income/express/getReceiptPrintData | incomeOrder | detail orderId .receiptData",
            // warehouse (WarehouseApi puts these under warehouse/)
            "POST warehouse/packageInfo/unloadVehicles | package | save none packageStatus=unloaded",
            "POST warehouse/packageInfo/outStockOrders | package | state packageStatus=outStock dispatcherId dispatcherName networkId",
            "GET warehouse/packageInfo/queryPackagesBySealStrip | package | list keys",
            "GET warehouse/packageInfo/isCanOutStockOrder | package | detail packageCode",
            "POST warehouse/vehicleInfo/unsealVehicle | vehicle | save none unsealed=1",
            "GET warehouse/vehicleInfo/isUnsealVehicle | vehicle | code sealStrip unsealed=1 201", // 201: already unsealed
    };
}
