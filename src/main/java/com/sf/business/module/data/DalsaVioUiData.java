/*
 * Holds one send-order row for display and selection, filled from a QuerySendOrder.Result by
 * handlerResult. That method copies the raw fields, then branches on the order status to pick an
 * operation time, a status label and time strings, and finally builds the special tag list and
 * payment flags. The getters read those derived fields back for the UI. Equality and hashing rest
 * on orderId alone, so a row can be matched across refreshes by id. Selection state lives in
 * isChecked through the BaseSelectItemEntity methods.
 */
package com.sf.business.module.data;

import android.text.TextUtils;

import com.sf.api.bean.QuerySendOrder;
import com.sf.api.bean.WantedCodeState;
import com.sf.api.bean.sendOrder.SKSSNetworkCheckBean;
import com.sf.frame.base.BaseBean;
import com.sf.mylibrary.R;

import app.common.CourierIcons;
import app.common.StatusText;
import app.common.StringUtils;
import app.common.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DalsaVioUiData extends BaseBean implements Serializable, BaseSelectItemEntity {
    public String orderId = "";
    public String waybill = "";
    public String contact = "";
    /**
     * Phone taken from the result's encTel; the filters search it and showPhone displays it.
     */
    public String phone = "";
    public String virtualPhone = "";
    public String tel = "";
    public String address;
    public String addressSub;
    public String takeCode = "";
    public String companyName = "";
    public String companyNameUrl = "";
    public String expressId;
    public String expressCode;
    public String logisticsName;
    public String logisticsId;
    public String networkId;
    public String networkName;
    public String smallNetworkId;
    public String smallNetworkName;
    public String expressManName;
    public String connectionPersonId;
    public String connectionPersonName;
    public boolean enableSubMailno;
    /**
     * Selection flag, read and written through isSelected and setSelected.
     */
    public boolean isChecked;
    public boolean isPayOnDelivery;
    public int payStatus;
    public double cod;
    public double price;
    public boolean isPasswordExpress;
    public boolean isEnableValidation;
    public boolean isDirectSign;
    public boolean isNeedSignReceipt;
    public String signFileImg;
    public String remark = "";
    public String outWarehouseTime;
    public String warehouseDay;
    /**
     * Display time string that the status branch builds with a suffix; getTime returns it.
     */
    public String warehouseTime;
    public String warehouseTimeStr;
    public String recipientAddress;
    public String recipientConcat;
    public String recipientPhone;
    public int smsNoticeStatus;
    public String esResult;
    public int phoneNoticeStatus;
    public int status;
    public String orderAttribution;
    public int sendType;
    public String sendTypeDescribe;
    public String shelfId;
    public String exceptionDescribe;
    public String signAccount;
    public String signUserName;
    public boolean isWphReplacement;
    /**
     * Tag labels, rebuilt as a new list on every handlerResult call in a fixed order.
     */
    public List<String> specialList;
    public String productName = "";
    public WantedCodeState wantedCodeState;
    public String stayTimeOut;
    public String businessType;
    public boolean isTaExpress;
    public ArrayList<String> signImgList;
    public String specialMonthCardTag;
    public String customerAcctCode;
    public String isInputTemporaryStorage;
    public String inputTemporaryStorageTip;
    public String needInputTemporaryStorageTel;
    public String operationTime;
    public SKSSNetworkCheckBean skssNetworkCheckDTO;
    public String handoverNetworkId;
    public String handoverNetworkName;
    public String createTime;
    public boolean isPhotoSign;

    /**
     * Fills data, or a new instance when data is null, from result and returns it; result must not
     * be null. When an instance is reused, fields written only by some status branches
     * (exceptionDescribe, signImgList, handoverNetworkId, the sign strings) and flags set only
     * inside a condition keep their earlier values.
     */
    public static DalsaVioUiData handlerResult(QuerySendOrder.Result result, DalsaVioUiData data) {
        if (data == null) {
            data = new DalsaVioUiData();
        }
        data.orderId = result.orderId;
        data.waybill = result.mailno;
        data.takeCode = result.takeCode;
        data.contact = result.contact;
        data.address = result.address;
        data.addressSub = result.addressSub;
        data.phone = StringUtils.removeNonAscii(result.encTel);
        data.tel = StringUtils.removeNonAscii(result.tel);
        data.companyName = result.expressName;
        // The icon path is resolved only when present; a missing icon gives an empty string rather
        // than null.
        data.companyNameUrl = !TextUtils.isEmpty(result.expressIcon) ? CourierIcons.resolveImagePath(result.expressIcon) : "";
        data.expressId = result.expressId;
        data.expressCode = result.expressCode;
        data.logisticsName = result.logisticsName;
        data.logisticsId = result.logisticsId;
        data.outWarehouseTime = result.outStockTime;
        data.warehouseDay = result.storageDays;
        data.smsNoticeStatus = result.smsNoticeStatus;
        data.esResult = result.esResult;
        data.createTime = result.createTime;

        data.phoneNoticeStatus = result.phoneNoticeStatus;

        data.recipientAddress = result.recipientAddress;
        data.recipientConcat = result.recipientConcat;
        data.recipientPhone = result.recipientPhone;
        // Adds the "所属：" prefix to the attribution; statuses 3, 4, 5 and 6 below replace it with
        // other network names.
        data.orderAttribution = TextUtils.isEmpty(result.orderAttribution) ? "" : "所属：" + result.orderAttribution;
        data.status = result.sendOrderState;
        data.sendType = result.orderType;
        data.shelfId = result.shelfId;
        data.price = result.price;
        data.cod = result.cod;
        data.businessType = result.businessType;
        data.specialMonthCardTag = result.specialMonthCardTag;
        data.customerAcctCode = result.customerAcctCode;
        // A missing product name becomes empty, then "(子件)" is appended when enableSubMailno is
        // "1", e.g. "X" becomes "X(子件)".
        data.productName = !TextUtils.isEmpty(result.productName) ? result.productName : "";
        data.productName = "1".equals(result.enableSubMailno) ? data.productName + "(子件)" : data.productName;
        // wantedInfo is kept only when it reports isWanted; otherwise null is stored.
        data.wantedCodeState = result.wantedInfo != null && result.wantedInfo.isWanted() ? result.wantedInfo : null;

        // The stay label is built only for a positive count, e.g. 3 gives "已滞留3天"; zero or less
        // gives empty.
        data.stayTimeOut = result.stayTimeOut > 0 ? String.format("已滞留%s天", result.stayTimeOut) : "";
        data.networkId = result.networkId;
        data.networkName = result.networkName;
        data.smallNetworkId = result.smallNetworkId;
        data.smallNetworkName = result.smallNetworkName;
        data.connectionPersonId = result.connectionPersonId;
        data.connectionPersonName = result.connectionPersonName;
        data.expressManName = result.logisticsName;
        data.enableSubMailno = "1".equals(result.enableSubMailno);
        // Unlike its empty default, remark becomes null when the result has none.
        data.remark = !TextUtils.isEmpty(result.remark) ? "备注：" + result.remark : null;
        data.isInputTemporaryStorage = result.isInputTemporaryStorage;
        data.inputTemporaryStorageTip = result.inputTemporaryStorageTip;
        data.needInputTemporaryStorageTel = result.needInputTemporaryStorageTel;
        data.skssNetworkCheckDTO = result.skssNetworkCheckResultDTO;
        // Each status takes operationTime from its own source and gets its own label; the checks
        // run in order and only the first match applies.
        if (data.status == 11) {
            data.operationTime = result.arriveTime;
            data.sendTypeDescribe = "到件";
        } else if (data.status == 3) {
            data.orderAttribution = !TextUtils.isEmpty(result.smallNetworkName) ? "所属：" + result.smallNetworkName : "";
            data.operationTime = result.warehouseTime;
            data.sendTypeDescribe = "预入仓";
        } else if (data.status == 4) {
            data.orderAttribution = !TextUtils.isEmpty(result.smallNetworkName) ? "所属：" + result.smallNetworkName : "";
            data.operationTime = result.connectionTime;
            data.sendTypeDescribe = "接驳中";
        } else if (data.status == 5) {
            // Status 5 is the only one that takes its attribution and network fields from the
            // handover network.
            data.orderAttribution = !TextUtils.isEmpty(result.handoverNetworkName) ? "所属：" + result.handoverNetworkName : "";
            data.handoverNetworkId = result.handoverNetworkId;
            data.handoverNetworkName = result.handoverNetworkName;
            data.operationTime = result.handoverTime;
            data.sendTypeDescribe = "已交接";
        } else if (data.status == 6) {
            data.orderAttribution = !TextUtils.isEmpty(result.smallNetworkName) ? "所属：" + result.smallNetworkName : "";
            data.operationTime = result.returnTime;
            data.sendTypeDescribe = "已退回";
        } else if (data.status == 60) {
            // The change time is recorded only for stay reason "7"; other codes leave
            // exceptionDescribe untouched.
            if ("7".equals(result.stayWhyCode)) {
                data.exceptionDescribe = "改派时间：" + result.stayWhyTime;
            }
            data.sendTypeDescribe = "异常";
            data.warehouseTime = TextUtils.isEmpty(result.warehouseTime) ? "" : result.warehouseTime + " 入仓";
            data.warehouseTimeStr = !TextUtils.isEmpty(result.warehouseTimeStr) ? result.warehouseTimeStr + " 入仓" : "";
        } else if (data.status == 40) {
            data.sendTypeDescribe = "已完成";
            // For this status warehouseTime holds the out-of-stock time with a sign suffix, not a
            // warehouse time.
            data.warehouseTime = !TextUtils.isEmpty(result.outStockTime) ? result.outStockTime + " 签收" : "";
            // Plain concatenation, so a null userName or nickName shows as the text "null".
            data.signAccount = "签收人账号：" + result.userName;
            data.signUserName = "签收人姓名：" + result.nickName;
            // signsUrl is comma-separated, and each piece gets the fixed host prefix, e.g.
            // "/a.jpg,/b.jpg" yields two full URLs; String.split drops trailing empty pieces.
            if (!TextUtils.isEmpty(result.signsUrl)) {
                String[] split = result.signsUrl.split(",");
                data.signImgList = new ArrayList(split.length);
                for (String url : split) {
                    data.signImgList.add("https://files.example" + url);
                }
            }
        } else if (data.status == 120) {
            data.sendTypeDescribe = "退回";
            data.warehouseTime = TextUtils.isEmpty(result.warehouseTime) ? "" : result.warehouseTime + " 入仓";
            // For this status the second time string comes from outStockTime with a return suffix.
            data.warehouseTimeStr = !TextUtils.isEmpty(result.outStockTime) ? result.outStockTime + " 退回" : "";
        } else if (data.status == 150) {
            data.sendTypeDescribe = "已投柜";
            data.warehouseTime = TextUtils.isEmpty(result.warehouseTime) ? "" : result.warehouseTime + " 入仓";
            data.warehouseTimeStr = !TextUtils.isEmpty(result.warehouseTimeStr) ? result.warehouseTimeStr + " 入仓" : "";
        } else if (data.sendType < 150) {
            data.sendTypeDescribe = StatusText.getStatusText(result.orderType);
            data.warehouseTime = TextUtils.isEmpty(result.warehouseTime) ? "" : result.warehouseTime + " 入仓";
            data.warehouseTimeStr = !TextUtils.isEmpty(result.warehouseTimeStr) ? result.warehouseTimeStr + " 入仓" : "";
        }

        data.specialList = new ArrayList<>();
        // The receiver-pay tag needs both the flag and a positive price; the amount is appended as
        // a double, e.g. 12 prints as "到付：12.0".
        if (result.enableReceiverPay == 1 && result.price > 0) {
            data.specialList.add("到付：" + result.price);
        }
        if (result.cod > 0) {
            data.specialList.add("代收货款：" + result.cod);
        }
        if ("1".equals(result.enableSignBack)) {
            data.isNeedSignReceipt = true;
            data.specialList.add("签回单");
        }
        if ("1".equals(result.wphFlag)) {
            // The item counts as a replacement unless the return flag is also "1".
            data.isWphReplacement = !"1".equals(result.wphReturnFlag);
            data.specialList.add("唯品会揽换");
        }
        // passwordExpress values "1" and "5" exclude each other; for "1", validation is enabled
        // only when commandPass is "0".
        if ("1".equals(result.passwordExpress)) {
            data.isPasswordExpress = true;
            data.isEnableValidation = "0".equals(result.commandPass);
            data.specialList.add("密钥认证件");
        } else if ("5".equals(result.passwordExpress)) {
            data.isTaExpress = true;
            data.specialList.add("高价值");
        }
        // A paid order gets a tag and leaves isPayOnDelivery alone; otherwise pay-on-delivery
        // holds when receiver pay is enabled or the COD amount is positive.
        if (result.payStatus == 1) {
            data.specialList.add("支付成功");
        } else {
            data.isPayOnDelivery = result.enableReceiverPay == 1 || result.cod > 0;
        }

        return data;
    }

    public boolean isTaExpress() {
        return isTaExpress;
    }

    public boolean isEnableValidation() {
        // The raw validation field counts only when isPasswordExpress is also set.
        return isPasswordExpress && isEnableValidation;
    }

    public boolean isPhoneNoticeStatus() {
        // Statuses 0 and 3 read as false; every other value, negatives included, reads as true.
        return !(phoneNoticeStatus == 3 || phoneNoticeStatus == 0);
    }

    public String getTime() {
        return warehouseTime;
    }

    /**
     * Returns company and waybill separated by a space, or just the waybill when the company is
     * empty; a null waybill becomes empty.
     */
    public String getExpressNameAndWaybill() {
        if (!TextUtils.isEmpty(companyName)) {
            return String.format("%s %s", companyName, StringUtils.nullToEmpty(waybill));
        }
        return StringUtils.nullToEmpty(waybill);
    }

    /**
     * Each present part is coloured by ViewUtils and preceded by a space, so a non-empty result
     * starts with a space; with neither part present the result is empty.
     */
    public String getNameAndPhone() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(contact)) {
            sb.append(" ").append(ViewUtils.colorText(contact, R.color.auto_enable_text));
        }
        if (!TextUtils.isEmpty(phone)) {
            sb.append(" ").append(ViewUtils.colorText(phone, R.color.auto_orange_F5A623));
        }
        return sb.toString();
    }

    /**
     * Falls back to "----" when phone is null or empty.
     */
    public String showPhone() {
        String s;
        if (TextUtils.isEmpty(phone)) {
            s = "----";
        } else {
            s = phone;
        }
        return s;
    }

    /**
     * Returns null, not empty, when warehouseDay is missing; e.g. "5" gives "入库5天".
     */
    public String getResidenceTime() {
        return TextUtils.isEmpty(warehouseDay) ? null : String.format("入库%s天", warehouseDay);
    }

    public boolean isNeedSignReceipt() {
        return isNeedSignReceipt;
    }

    public boolean isWphReplacement() {
        return isWphReplacement;
    }

    /**
     * Needs both the pay-on-delivery flag from handlerResult and a payStatus other than 1.
     */
    public boolean isNeedPay() {
        return isPayOnDelivery && payStatus != 1;
    }

    public boolean isAlreadyDropCounter() {
        return status == 150;
    }

    public boolean isEvaluate() {
        return "8".equals(businessType);
    }

    public boolean isWanted() {
        return wantedCodeState != null && wantedCodeState.isWanted();
    }

    public boolean isSf() {
        // Any one of expressId "1", code "SF" or the company name is enough.
        return "1".equals(expressId) || "SF".equals(expressCode) || "顺丰速运".equals(companyName);
    }

    /**
     * Matches when waybill starts with key; failing that, when phone contains a key of at least 4
     * characters; failing that, when takeCode starts with key. key must not be null. E.g. key
     * "1234" matches phone "13812345678", but a 3-character key never matches through the phone.
     */
    public boolean isMeetConditions(String key) {
        boolean isMeet = false;
        if (!TextUtils.isEmpty(waybill)) {
            isMeet = waybill.startsWith(key);
        }
        if (!isMeet && !TextUtils.isEmpty(phone)) {
            if (key.length() >= 4) {
                isMeet = phone.contains(key);
            }
        }
        if (!isMeet && !TextUtils.isEmpty(takeCode)) {
            isMeet = takeCode.startsWith(key);
        }
        return isMeet;
    }

    @Override
    public boolean isSatisfyFilter(String key) {
        boolean isMeet = false;
        if (!TextUtils.isEmpty(waybill)) {
            isMeet = waybill.startsWith(key);
        }
        if (!isMeet && !TextUtils.isEmpty(phone)) {
            if (key.length() >= 4) {
                isMeet = phone.contains(key);
            }
        }
        if (!isMeet && !TextUtils.isEmpty(takeCode)) {
            isMeet = takeCode.startsWith(key);
        }
        return isMeet;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so subclass instances never compare equal.
        if (o == null || DalsaVioUiData.class != o.getClass()) return false;
        DalsaVioUiData that = (DalsaVioUiData) o;
        // Two distinct rows with a null orderId are never equal; hashCode hashes the same field.
        return orderId == null ? false : orderId.equals(that.orderId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(orderId);
    }

    @Override
    public String getText() {
        // The waybill is the text shown for this item in selection lists.
        return waybill;
    }

    @Override
    public boolean isSelected() {
        return isChecked;
    }

    @Override
    public void setSelected(boolean selected) {
        isChecked = selected;
    }

    @Override
    public String toString() {
        // Lists only some of the fields; network, sign image and temporary storage fields are left
        // out.
        return "DalsaVioUiData{" +
                "orderId='" + orderId + '\'' +
                ", waybill='" + waybill + '\'' +
                ", contact='" + contact + '\'' +
                ", phone='" + phone + '\'' +
                ", address='" + address + '\'' +
                ", takeCode='" + takeCode + '\'' +
                ", companyName='" + companyName + '\'' +
                ", companyNameUrl='" + companyNameUrl + '\'' +
                ", expressId='" + expressId + '\'' +
                ", expressCode='" + expressCode + '\'' +
                ", isChecked=" + isChecked +
                ", isPayOnDelivery=" + isPayOnDelivery +
                ", payStatus=" + payStatus +
                ", cod=" + cod +
                ", price=" + price +
                ", isPasswordExpress=" + isPasswordExpress +
                ", isEnableValidation=" + isEnableValidation +
                ", isDirectSign=" + isDirectSign +
                ", isNeedSignReceipt=" + isNeedSignReceipt +
                ", signFileImg='" + signFileImg + '\'' +
                ", remark='" + remark + '\'' +
                ", warehouseTime='" + warehouseTime + '\'' +
                ", warehouseTimeStr='" + warehouseTimeStr + '\'' +
                ", recipientAddress='" + recipientAddress + '\'' +
                ", recipientConcat='" + recipientConcat + '\'' +
                ", recipientPhone='" + recipientPhone + '\'' +
                ", smsNoticeStatus=" + smsNoticeStatus +
                ", esResult=" + esResult +
                ", phoneNoticeStatus=" + phoneNoticeStatus +
                ", status=" + status +
                ", orderAttribution='" + orderAttribution + '\'' +
                ", sendType=" + sendType +
                ", sendTypeDescribe='" + sendTypeDescribe + '\'' +
                ", shelfId='" + shelfId + '\'' +
                ", exceptionDescribe='" + exceptionDescribe + '\'' +
                ", signAccount='" + signAccount + '\'' +
                ", signUserName='" + signUserName + '\'' +
                ", isWphReplacement=" + isWphReplacement +
                ", specialList=" + specialList +
                ", productName='" + productName + '\'' +
                ", wantedCodeState=" + wantedCodeState +
                ", businessType='" + businessType + '\'' +
                '}';
    }
}
