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
                "bigOrder orderId mailno", // big-send-order: the transfer station's orders
                "handover orderId", // send-order/input/v2: third-party hand-over list
                "relocation id",
                "incomeOrder orderId",
                "address id",
                "printer id",
                "shelfName id",
                "insteadSign id",
                "sendV2 id",
                "payOrder id",
                "bankCard id",
                "withdrawal id",
                "guoSou id",
                "package packageCode", // warehouse/packageInfo
                "vehicle sealStrip", // warehouse/vehicleInfo
        };
        for (String line : keys) {
            String[] parts = line.split(" ");
            KEYS.put(parts[0], java.util.Arrays.copyOfRange(parts, 1, parts.length));
        }
    }

    /**
     * "METHOD path | resource | operation args". Paths are relative to the base URL; {name} takes
     * one segment. Operations (see BackendServer.handle):
     * list [keys]           records that match every scalar the request carries, paged by
     *                       pageNum/pageSize; "keys" answers the key values only
     * save reply [each=f] [set...]   insert or merge (by key or another key field) what the body
     *                       carries; one record per element of list field f, or per id of an
     *                       id list; reply is record, id, list or none
     * update reply          merge the body into the record its key names
     * detail p              the record whose key field equals request value p, else code 404
     * find p|f=v [>field]   as detail, but 200 with no data when there is none
     * delete                remove the records whose ids the path or the body names
     * state set...          change fields of the records whose ids the request names
     * put / one             a single settings record: merge the body in / read it
     * upload, uploadUrl, downloadUrl   files kept by the server under /files/
     * none                  code 200, no data
     * A "set" is f=value (a constant; empty clears), f=@g (the request's field g) or f (the
     * request's field f).
     */
    static final String[] TABLE = {
            // send-order: the station's orders
            "POST send-order/order/sendorder/saveSendOrderInput | order | save record",
            "POST send-order/wx/sendorder/sendOrderInput | order | save record",
            "POST send-order/wx/sendorder/sacnOrderInput | order | save none",
            "POST send-order/wx/sendorder/sendOrderReadyInput | order | save none each=data",
            "POST send-order/wx/sendorder/querySendOrder | order | list",
            "GET send-order/wx/sendorder/inventoryCheckList | order | list",
            "POST send-order/wx/sendorder/V2/inventoryCheckListV2 | order | list",
            "POST send-order/send/signature/querySendOrderSignature | order | list",
            "GET send-order/wx/sendorder/queryDetail | order | detail orderId",
            "POST send-order/wx/sendorder/queryExpress | order | find mailno",
            "POST send-order/wx/sendorder/changePhone | order | update none",
            "POST send-order/wx/sendorder/changeTakeCode | order | update none",
            "POST send-order/wx/sendorder/changeDeliveryMode | order | state orderType",
            "POST send-order/wx/sendorder/changeDispatcher | order | state dispatcherId dispatcherName",
            "POST send-order/wx/sendorder/changeNetwork | order | state networkId",
            "POST send-order/send/agency/changeExpressMan | order | state expressManId",
            // type: 30 to hand over, 1 to fetch, 5 to pick up, 4 done, 8 in a locker, 11 on the
            // shelf waiting to go out, 12 gone out (statusId 7 normally, 8 returned)
            "POST send-order/wx/sendorder/sendOrderUpShelf | order | state type=11",
            "POST send-order/wx/sendorder/orderReturn | order | state type=12 statusId=8",
            "POST send-order/wx/sendorder/v2/orderReturn | order | state type=12 statusId=8",
            "POST send-order/wx/sendorder/signOrder | order | state type=4 signType remark stayWhyCode stayWhyTime",
            "POST send-order/wx/sendorder/batchsignOrder | order | state type=4 signType signUrl remark",
            "POST send-order/wx/sendorder/signOtherOrder | order | state type=4 signType signUrl remark",
            "POST send-order/wx/sendorder/saveInsteadSign | order | state type=4 signType signUrl remark insteadSignPeople insteadSignSite",
            "POST send-order/wx/customerCard/signSendOrderCustomerCard | order | state type=4 customerCode",
            "DELETE send-order/send/signature/{orderId} | order | state signUrl= signsUrl=",
            "POST send-order/wx/sendorder/querySmsCount | order | none",
            "POST send-order/wx/sendorder/getPaymentStatus | order | none",
            "POST send-order/wx/sendorder/getPaymentUrl | order | none",
            "GET send-order/wx/sendorder/getNeedPayment | order | none",
            "GET send-order/wx/sendorder/wphReturnOrder | order | none",
            "GET send-order/wx/sendorder/getLabelPrint | order | none",
            "GET send-order/wx/sendorder/checkCabinetRoute | order | none",
            "GET send-order/wx/sendorder/queryWantedCodeState | order | none",
            "GET send-order/wx/customerCard/checkCustomerCard | order | none",
            "GET send-order/wx/customerCard/getOrderVerifyCustomerCard | order | none",
            "GET send-order/wx/sendorder/queryUserSpecial | order | none",
            "GET send-order/wx/sendorder/orderStatistics | order | none",
            "POST send-order/wx/sendorder/V2/selectInventoryInfoByShelfIdsV2 | order | none",
            "POST send-order/wx/sendorder/V2/inventoryCheckV2 | order | none",
            "POST send-order/wx/sendorder/inventoryCheck | order | none",
            "POST send-order/wx/sendorder/inventoryCheckNum | order | none",
            "GET send-order/wx/sendorder/queryPhone | order | none",
            "POST send-order/wx/sendorder/queryCommandOrderInfo | order | none",
            "POST send-order/wx/sendorder/checkCommand | order | none",
            "GET send-order/wx/sendorder/checkMailNoIsSpecialMonthCard | order | none",
            "GET send-order/wx/sendorder/getTakeCode | order | none",
            "GET send-order/input/v2/getTakeCode | order | none",
            "POST send-order/wx/sendorder/sendSms | order | none",
            "GET send-order/wx/sendorder/V2/selectShelfAndUnCheckNumV2 | shelf | list",
            "GET send-order/wx/sendorder/queryProxyNetwork | network | list",
            "GET send-order/expressman/worker/queryExpressman | expressman | list",
            "GET send-order/customer/getNetworkCustomerInfoList | customer | list",
            "GET send-order/wx/order/exception/queryByExpressId | exception | list",
            "POST send-order/send/relocation/saveRelocation | relocation | save record",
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
            "POST big-send-order/wx/sendorder/big/connection/orderStatistics | bigOrder | none",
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
            "GET usersystem/wx/system/PrinterInformationSaving/queryAutomaticPrintingInfo | printer | none",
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
            "POST usersystem/wx/system/auxiliary | auxiliary | put",
            "GET usersystem/wx/system/auxiliary/networkId | auxiliary | one",
            "POST usersystem/wx/smssettings/v2/saveSmsSettings | smsSettings | put",
            "GET usersystem/wx/smssettings/v2/noticeType | smsSettings | one",
            "POST usersystem/wx/smssettings/v2/saveNoticeTime | noticeTime | put",
            "GET usersystem/wx/smssettings/v2/noticeTime | noticeTime | one",
            "GET usersystem/wx/network/getNetworkBaseInfoByUserId | network | none",
            "GET usersystem/wx/logisticsCompany/queryExpressInfoByNetworkIdList | expressCompany | list",
            "GET usersystem/wx/system/networkExpressProduct/queryList | expressProduct | list",
            "GET usersystem/wx/dict/data/getWxDictType/{type} | dict | list",
            "GET usersystem/wx/sendOrder/queryNetworkMember | member | list",
            "GET usersystem/system/networkmember/selectDispatcher | dispatcher | list",
            "POST usersystem/wx/freight/product/queryBatchSfProductMatchingRulesList | productRule | list",
            "POST usersystem/basic/v2/queryLabelPrintInfoBatchV2 | labelPrint | list",
            "GET usersystem/system/auxiliary/personal/list | personalConfig | list",
            "GET usersystem/system/remove/check | device | none",
            "GET usersystem/system/printTemplate/selectPrintTemplateByShelfName | printTemplate | none",
            "GET usersystem/device/version/getDeviceVersion | device | none",
            "GET usersystem/wx/user/getPersonalInfo | user | none",
            "POST usersystem/common/ocrimg/getAddress | ocr | none",
            "POST usersystem/common/ocrimg/getAddressAccurateBasic | ocr | none",
            // finance
            "POST finance/wx/pay/order/savePayOrder | payOrder | save id",
            "POST finance/wx/bankCard/addBankCard | bankCard | save none",
            "GET finance/wx/bankCard/getBankCardList | bankCard | list",
            "POST finance/wx/bankCard/delBankCard/{id} | bankCard | delete",
            "POST finance/wx/withdrawal/addWithdrawalByMoney | withdrawal | save none",
            "POST finance/wx/finance/fenganghr/addGuoSou | guoSou | save none",
            "POST finance/wx/finance/fenganghr/getUsersYijiayiStatus | guoSou | none",
            "GET finance/wx/accountbalance/getfeeListByMailno | fee | list",
            "GET finance/wx/accountbalance/getConsignFeeList | consignFee | list",
            "POST finance/wx/accountTranDetail/getAccountUsageDetail | accountDetail | list",
            "GET finance/wx/chargemoney/v2/listChargeMoney | chargeMoney | list",
            "GET finance/sync/switch/switchFlag | switch | none",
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
            "POST income-order/wx/income/identity/certification | identity | none",
            "POST income-order/wx/income/express/getBatchPrintData | incomeOrder | none",
            "POST income-order/wx/income/express/getReceiptPrintData | incomeOrder | none",
            // warehouse (WarehouseApi puts these under warehouse/)
            "POST warehouse/packageInfo/unloadVehicles | package | save none packageStatus=unloaded",
            "POST warehouse/packageInfo/outStockOrders | package | state packageStatus=outStock dispatcherId dispatcherName networkId",
            "GET warehouse/packageInfo/queryPackagesBySealStrip | package | list keys",
            "GET warehouse/packageInfo/isCanOutStockOrder | package | none",
            "POST warehouse/vehicleInfo/unsealVehicle | vehicle | save none unsealed=1",
            "GET warehouse/vehicleInfo/isUnsealVehicle | vehicle | none",
    };
}
