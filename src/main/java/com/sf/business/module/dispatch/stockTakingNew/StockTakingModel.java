/*
 * Holds the stock-taking counts, the shelf list and the codes counted in this session. It wraps
 * three requests whose results update that state before the observer is notified. Each request
 * throws ExecuteException for any reply code other than 200, so state changes only on success. The
 * presenter reads the getters in its success callbacks.
 */
package com.sf.business.module.dispatch.stockTakingNew;

import com.sf.api.bean.sendOrder.SelectInventoryInfoByShelfIdsV2Bean;
import com.sf.api.bean.sendOrder.SelectInventoryInfoByShelfIdsV2Body;
import com.sf.api.bean.sendOrder.SelectShelfAndUnCheckNumV2Bean;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.api.ApiManager;
import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.common2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class StockTakingModel extends BaseTaskExecutor {
    /**
     * Counted and uncounted totals from the last inventory query, adjusted locally by each
     * successful count.
     */
    private int countedNum;
    private int uncountedNum;
    private List<SelectShelfAndUnCheckNumV2Bean> shelfList;

    /**
     * Vector, a synchronized list, because codes are added inside the request mapping and read by
     * isScanned.
     */
    private List<String> scannedCodes = new Vector<>();

    public int getCountedNum() {
        return countedNum;
    }

    public int getUncountedNum() {
        return uncountedNum;
    }

    public List<SelectShelfAndUnCheckNumV2Bean> getShelfList() {
        return shelfList;
    }

    void queryInventory(SelectInventoryInfoByShelfIdsV2Body body, ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getSendOrderApi().queryInventoryByShelfIdsV2(body)
                .map(data -> {
                    if (data.code != 200) {
                        throw new ExecuteException(data.code, data.msg);
                    }
                    // Without data the previous counts stay unchanged.
                    if (data.data != null) {
                        countedNum = data.data.getCounted();
                        uncountedNum = data.data.getNoCounted();
                    }
                    return true;
                }), observer);
    }

    /**
     * Only knows codes counted while this model exists that came back with exist flag 1.
     */
    public boolean isScanned(String code) {
        return scannedCodes.contains(code);
    }

    void loadShelfList(ExecuteObserver<Boolean> executeObserver) {
        execute(ApiManager.getInstance().getSendOrderApi().queryShelfAndUncheckNum()
                .map(data -> {
                    // Checked first, so a failed load leaves no list and the next tap asks again.
                    if (data.code != 200) {
                        throw new ExecuteException(data.code, data.msg);
                    }
                    // Created on the first successful load only; the presenter treats a null list
                    // as not loaded yet.
                    if (shelfList == null) {
                        shelfList = new ArrayList<>();
                    }
                    CollectionUtils.replaceList(shelfList, data.data);
                    return true;
                }), executeObserver);
    }

    void submitInventory(Long[] shelfCodes, String waybillCode, ExecuteObserver<SelectInventoryInfoByShelfIdsV2Bean> observer) {
        execute(ApiManager.getInstance().getSendOrderApi().checkInventory(shelfCodes, waybillCode)
                .map(data -> {
                    if (data.code != 200) {
                        throw new ExecuteException(data.code, data.msg);
                    }
                    // Exist flag 1 means the parcel is in stock and now counted, so 12 remaining
                    // and 30 counted become 11 and 31. Any other flag changes nothing here.
                    if ("1".equals(data.data.getExistFlag())) {
                        uncountedNum--;
                        countedNum++;
                        scannedCodes.add(waybillCode);
                    }
                    return data.data;
                }), observer);
    }
}
