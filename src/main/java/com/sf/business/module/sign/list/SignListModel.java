/*
 * Holds the waybill list and the bottom-photo file name read from the launch intent, and applies
 * the list edits the sign-list presenter asks for. These edits are collecting checked items,
 * select-all, and removing orders that were signed elsewhere. All methods read or change the same
 * scanList in place.
 */
package com.sf.business.module.sign.list;

import android.content.Intent;
import android.text.TextUtils;

import com.sf.business.module.data.DalsaVioUiData;
import com.sf.mylibrary.R;

import app.common.ViewUtils;
import app.common2.CollectionUtils;
import app.dalsavio.DalsaVioPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class SignListModel extends DalsaVioPresenter {
    private List<DalsaVioUiData> scanList;

    private String imageFileName;

    /**
     * Returns a new list of the checked items in list order. An empty result means nothing is
     * selected.
     */
    List<DalsaVioUiData> getCheckedItems() {
        List<DalsaVioUiData> list = new ArrayList<>();
        for (DalsaVioUiData item : scanList) {
            if (item.isChecked) {
                list.add(item);
            }
        }
        return list;
    }

    public String getImageFileName() {
        // Null and empty both come back as an empty string, so callers can test the result with
        // TextUtils.isEmpty without a null check.
        return TextUtils.isEmpty(imageFileName) ? "" : imageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public List<DalsaVioUiData> getScanList() {
        return scanList;
    }

    void readIntent(Intent intent) {
        scanList = (List<DalsaVioUiData>) intent.getSerializableExtra("list");
        imageFileName = intent.getStringExtra("imgFileName");
    }

    /**
     * Select-all checks every item except pay-on-delivery ones, whose waybills are gathered one
     * per line in brackets. For example, with two plain items and one pay-on-delivery item W, the
     * two are checked and the result is 运单号, then [W], then the colored warning. "OK" is returned
     * when no item was skipped, or when unchecking, which clears every item.
     */
    String applySelectAll(boolean isChecked) {
        if (isChecked) {
            StringBuilder sb = new StringBuilder();
            for (DalsaVioUiData item : scanList) {
                if (item.isPayOnDelivery) {
                    sb.append("[")
                            .append(item.waybill)
                            .append("]")
                            .append("\n");
                } else {
                    item.isChecked = true;
                }
            }
            if (sb.length() > 0) {
                String message = "运单号\n" + sb.toString() + ViewUtils.colorText("存在到付或代收货款金额，请选择单独支付签收", R.color.auto_warning_text);
                return message;
            }
        } else {
            for (DalsaVioUiData item : scanList) {
                item.isChecked = false;
            }
        }
        return "OK";
    }

    void removeOrders(String[] orders) {
        // Nothing happens for an empty list or for no order ids. Otherwise the iterator removes
        // each item whose orderId is among them, which avoids a ConcurrentModificationException.
        if (CollectionUtils.isEmpty(scanList) || orders == null || orders.length <= 0) {
            return;
        }

        List<String> orderList = Arrays.asList(orders);
        Iterator<DalsaVioUiData> iterator = scanList.iterator();
        while (iterator.hasNext()) {
            if (orderList.contains(iterator.next().orderId)) {
                iterator.remove();
            }
        }
    }
}
