/*
 * Models one scanned waybill row in a selectable list. convertData either fills a given or new
 * entity from an EnterWarehousingBean through copyData, or builds a fresh one from an
 * AddScannedSendOrder with status fixed at 2. The second copyData overwrites the display fields
 * from another entity. Equality and hashing combine orderId and waybill, so rows that share an id
 * but have different waybills stay distinct. Selection state sits in a private flag that copying
 * leaves alone.
 */
package com.sf.business.module.data;

import android.text.TextUtils;

import com.sf.api.bean.sendOrder.AddScannedSendOrder;
import com.sf.api.bean.sendOrder.EnterWarehousingBean;

import app.common.CourierIcons;
import app.common.StringUtils;

import java.util.Objects;

public class ScanWaybillEntity implements BaseSelectItemEntity {
    public String orderId;
    public String rawOrderId;
    public String waybill;
    public String phone;
    public int status;
    public boolean isWeChatNotice;
    public boolean isNewUser;
    public String shelfId;
    public String shelfName;
    public String takeCode;
    public String expressIcon;
    public String expressId;
    public String expressName;
    public String receivedName;
    public String remarks;
    public String interceptionTip;
    public String logisticsId;
    public String logisticsName;
    /**
     * Selection flag; neither copyData overload touches it.
     */
    private boolean isSelected;

    @Override
    public boolean isSatisfyFilter(String keyword) {
        return false;
    }

    /**
     * Resolves the icon path on demand; a missing icon gives an empty string.
     */
    public String getExpressIconUrl() {
        return !TextUtils.isEmpty(expressIcon) ? CourierIcons.resolveImagePath(expressIcon) : "";
    }

    /**
     * Joins shelf name and take code with a hyphen, e.g. "A1" and "1002" give "A1-1002"; without a
     * shelf name only the take code is returned, which may be null.
     */
    public String getTakeCodeInfo() {
        if (!TextUtils.isEmpty(shelfName)) {
            return String.format("%s-%s", shelfName, takeCode);
        }
        return takeCode;
    }

    /**
     * Reuses the given entity or creates a new one, then fills it from result; result must not be
     * null.
     */
    public static ScanWaybillEntity convertData(ScanWaybillEntity scanWaybillEntity, EnterWarehousingBean result) {
        if (scanWaybillEntity == null) {
            scanWaybillEntity = new ScanWaybillEntity();
        }
        scanWaybillEntity.copyData(result);
        return scanWaybillEntity;
    }

    /**
     * Builds a new entity with status 2 and only the listed fields; orderId, icon and remarks stay
     * null, so equality rests on the waybill.
     */
    public static ScanWaybillEntity convertData(AddScannedSendOrder result) {
        ScanWaybillEntity scanWaybillEntity = new ScanWaybillEntity();
        scanWaybillEntity.status = 2;
        scanWaybillEntity.waybill = result.mailno;
        scanWaybillEntity.phone = result.tel;
        scanWaybillEntity.shelfName = result.shelfName;
        scanWaybillEntity.takeCode = result.takeCode;
        scanWaybillEntity.shelfId = result.shelfId;
        scanWaybillEntity.receivedName = result.contact;
        scanWaybillEntity.logisticsId = result.logisticsId;
        scanWaybillEntity.logisticsName = result.logisticsName;
        return scanWaybillEntity;
    }

    /**
     * Copies every display field from the bean, and both orderId and rawOrderId take the bean's
     * orderId. Boxed Integer fields are null-checked before unboxing: a null state gives 0 and
     * null flags give false.
     */
    public void copyData(EnterWarehousingBean result) {
        orderId = result.orderId;
        rawOrderId = result.orderId;
        status = result.sendOrderState != null ? result.sendOrderState : 0;
        waybill = result.mailno;
        isNewUser = result.isNewUser != null && result.isNewUser == 1;
        phone = result.tel;
        isWeChatNotice = result.enableSendWxMsg != null && result.enableSendWxMsg == 1;
        // Remarks merge up to three parts joined by a full-width comma: the bean's remarks,
        // checkMsg when checkCode is present and not 200, and interceptionTip when it is
        // non-empty. The separator is added only after existing text; e.g. "A", code 500 with "B",
        // and tip "C" give "A，B，C".
        StringBuilder remarksSb = new StringBuilder(StringUtils.nullToEmpty(result.remarks));
        if (result.checkCode != null && result.checkCode != 200) {
            if (remarksSb.length() > 0) {
                remarksSb.append("，");
            }
            remarksSb.append(StringUtils.nullToEmpty(result.checkMsg));
        }
        if (!TextUtils.isEmpty(result.interceptionTip)) {
            if (remarksSb.length() > 0) {
                remarksSb.append("，");
            }
            remarksSb.append(result.interceptionTip);
        }
        remarks = remarksSb.toString();
        shelfId = result.shelfId;
        shelfName = result.shelfName;
        takeCode = result.takeCode;
        expressIcon = result.icon;
        expressId = result.id;
        expressName = result.name;
        receivedName = result.contact;
        interceptionTip = result.interceptionTip;
        logisticsId = result.logisticsId;
        logisticsName = result.logisticsName;
    }

    /**
     * Overwrites the display fields but not status or selection; rawOrderId comes from the
     * source's orderId, not its rawOrderId.
     */
    public void copyData(ScanWaybillEntity scanWaybillEntity) {
        orderId = scanWaybillEntity.orderId;
        rawOrderId = scanWaybillEntity.orderId;
        waybill = scanWaybillEntity.waybill;
        phone = scanWaybillEntity.phone;
        isWeChatNotice = scanWaybillEntity.isWeChatNotice;
        isNewUser = scanWaybillEntity.isNewUser;
        shelfId = scanWaybillEntity.shelfId;
        shelfName = scanWaybillEntity.shelfName;
        takeCode = scanWaybillEntity.takeCode;
        expressIcon = scanWaybillEntity.expressIcon;
        expressId = scanWaybillEntity.expressId;
        expressName = scanWaybillEntity.expressName;
        receivedName = scanWaybillEntity.receivedName;
        remarks = scanWaybillEntity.remarks;
        interceptionTip = scanWaybillEntity.interceptionTip;
        logisticsId = scanWaybillEntity.logisticsId;
        logisticsName = scanWaybillEntity.logisticsName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ScanWaybillEntity.class != o.getClass()) return false;
        ScanWaybillEntity that = (ScanWaybillEntity) o;
        // Both orderId and waybill must match, nulls included; hashCode uses the same two fields.
        return Objects.equals(orderId, that.orderId) && Objects.equals(waybill, that.waybill);
    }

    @Override
    public int hashCode() {
        return Objects.hash(orderId, waybill);
    }

    @Override
    public String getText() {
        return waybill;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean currentSelected) {
        isSelected = currentSelected;
    }
}
