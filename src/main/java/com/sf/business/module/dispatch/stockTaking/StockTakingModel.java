/*
 * Holds the stock-taking counters and the codes scanned in this session, and wraps three network
 * calls. queryInventory seeds both counters from the server, and submitScan moves one item from
 * not counted to counted and remembers its code. queryContactStatus only returns the server's flag
 * and changes no state. Every call treats a result code other than 200 as a failure by throwing
 * ExecuteException inside the map step, so the observer takes its failure path.
 */
package com.sf.business.module.dispatch.stockTaking;

import com.sf.frame.base.BaseTaskExecutor;

import app.net.api.ApiManager;
import app.net.ExecuteException;
import app.net.ExecuteObserver;

import java.util.List;
import java.util.Vector;

public class StockTakingModel extends BaseTaskExecutor {
    private int counted;
    private int noCounted;
    /**
     * Holds only codes confirmed by submitScan, and the shown code never removes any, so a repeat
     * scan is caught locally before any request.
     */
    private List<String> scannedCodes = new Vector<>();


    void queryContactStatus(String code, ExecuteObserver<String> observer) {
        execute(ApiManager.getInstance().getSendOrderApi().queryMailNoInfo(code).map(baseResult -> {
            if (baseResult.code != 200) {
                throw new ExecuteException(baseResult.code, baseResult.msg);
            }
            return baseResult.data;
        }), observer);
    }

    public int getCounted() {
        return counted;
    }

    public int getNoCounted() {
        return noCounted;
    }

    public boolean isScanned(String code) {
        return scannedCodes.contains(code);
    }

    void queryInventory(String type, ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getSendOrderApi().queryInventoryByNetwork(type).map(baseResult -> {
            if (baseResult.code != 200) {
                throw new ExecuteException(baseResult.code, baseResult.msg);
            }
            // With null data the counters keep their previous values, zero on the first load, yet
            // success is still reported.
            if (baseResult.data != null) {
                noCounted = baseResult.data.noCounted;
                counted = baseResult.data.counted;
            }
            return true;
        }), observer);
    }

    void submitScan(String code, ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getSendOrderApi().checkInventoryMailNo(code).map(baseResult -> {
            if (baseResult.code != 200) {
                throw new ExecuteException(baseResult.code, baseResult.msg);
            }
            // Counts shift locally instead of being queried again; e.g. 10 left and 3 counted
            // becomes 9 left and 4 counted.
            noCounted--;
            counted++;
            scannedCodes.add(code);
            return true;
        }), observer);
    }
}
