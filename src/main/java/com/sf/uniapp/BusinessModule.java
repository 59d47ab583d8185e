/*
 * Bridges uni-app/Weex JavaScript calls into native code. gotoNativePage maps a page-name string
 * to an Activity and starts it with the caller's data. init, saveLoginInfo and saveUserInfo push
 * session values to the rest of the app through a "com.sf.frame.Config" broadcast limited to this
 * package. Every exposed method is marked @JSMethod(uiThread = true), so the JS side invokes them
 * on the main thread, where the Toast and startActivity calls run. The only state the module holds
 * is the throttle that gates navigation; session values go to SessionStore and StatusHolder.
 */
package com.sf.uniapp;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sf.api.bean.sendOrder.ReadyInputWaybill;
import com.sf.business.module.bigPostStation.expressDetails.ExpressDetailsActivity;
import com.sf.business.module.bigPostStation.returnWarehouse.ReturnWarehouseActivity;
import com.sf.business.module.bigPostStation.transfer.TransferConnectionActivity;
import com.sf.business.module.bigPostStation.transferManager.TransferManagerActivity;
import com.sf.business.module.bigPostStation.waitWarehouse.WaitWarehouseActivity;
import com.sf.business.module.collectionFee.CollectionFeeActivity;
import com.sf.business.module.dispatch.dispatchManager.DispatchManagerActivity;
import com.sf.business.module.dispatch.outWarehouse.selectDispatcher.SelectOutWarehouseActivity;
import com.sf.business.module.dispatch.queuingPickUpList.QueuingPickUpListActivity;
import com.sf.business.module.dispatch.stockTaking.StockTakingActivity_old;
import com.sf.business.module.dispatch.unloadCar.UnloadCarActivity;
import com.sf.business.module.enterWarehouse.EnterWarehouseActivity;
import com.sf.business.module.expressScanHandover.ExpressScanHandoverActivity;
import com.sf.business.module.pickupCodePrinting.PickupCodePrintingActivity;
import com.sf.business.module.print.search.SearchPrintDeviceActivity;
import com.sf.business.module.print.setting.PrintSettingActivity;
import com.sf.business.module.setting.about.AboutNewActivity;
import com.sf.business.module.setting.takeNumSetting.TakeNumberSettingActivity;
import com.sf.business.module.sign.DalsaVioActivity;
import com.sf.business.module.sign.pay.SignPayActivity;
import com.sf.business.module.sign.secretKeyAuth.SecretKeyAuthActivity;
import com.sf.business.module.sign.send.SendSignActivity;
import com.sf.business.module.sign.sendDetail.SendDetailActivity;
import com.sf.business.module.transfer.TransferActivity;
import com.sf.business.scan.scanBarcode.ScanBarcodeActivity;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import app.common.GsonUtils;
import app.common.Throttle;
import app.network.SessionStore;
import app.network.StatusHolder;
import app.common2.LogUtils;

/**
 * Registered with the Weex engine as a WXModule; mWXSDKInstance, inherited from WXModule, supplies
 * the Context every method uses to launch screens and send broadcasts.
 */
public class BusinessModule extends WXModule {

    /**
     * One instance is shared by every gotoNativePage call on this module and decides whether a
     * navigation request proceeds; it is built with 500L, and init and the save methods never
     * consult it.
     */
    private final Throttle eventTimeLimit = new Throttle(500L);

    /**
     * Launches the Activity named by page. data and intoType come straight from JS and are mostly
     * forwarded untouched as the "intoData" and "intoType" string extras, but which extras a
     * screen receives depends on its case, and several screens receive none.
     */
    @JSMethod(uiThread = true)
    public void gotoNativePage(String page, String data, String intoType) {
        LogUtils.error("gotoNativePage -- " + page + ",data = " + data + ",intoType = " + intoType);
        // Checked before anything else, so a refused call returns silently: no toast even when
        // page is empty, and no screen is opened.
        if (!eventTimeLimit.tryAcquire()) return;
        // Both null and "" land here, which also keeps a null string out of the switch, since
        // switching on a null String throws NullPointerException.
        if (TextUtils.isEmpty(page)) {
            Toast.makeText(mWXSDKInstance.getContext(), "page is null", Toast.LENGTH_SHORT).show();
            return;
        }
        // Keys are the JS-side page names, which usually but not always match the class:
        // "AboutActivity" opens AboutNewActivity and "StockTakingActivity" opens
        // StockTakingActivity_old.
        switch (page) {
            case "EnterWarehouseActivity":
                // intent is declared in this first case and only assigned in later ones, because
                // all cases share the scope of the switch body.
                Intent intent = new Intent(mWXSDKInstance.getContext(), EnterWarehouseActivity.class);
                // The raw string from JS is passed as is; no parsing or validation happens in this
                // module for any case except ExpressDetailsActivity.
                intent.putExtra("intoData", data);
                mWXSDKInstance.getContext().startActivity(intent);
                break;
            case "DalsaVioActivity":
                // Screens opened like this get no extras, so any data and intoType sent from JS
                // are dropped.
                intent = new Intent(mWXSDKInstance.getContext(), DalsaVioActivity.class);
                mWXSDKInstance.getContext().startActivity(intent);
                break;
            case "PrintSettingActivity":
                intent = new Intent(mWXSDKInstance.getContext(), PrintSettingActivity.class);
                intent.putExtra("intoData", data);
                intent.putExtra("intoType", intoType);
                mWXSDKInstance.getContext().startActivity(intent);
                break;
            case "SearchPrintDeviceActivity":
                intent = new Intent(mWXSDKInstance.getContext(), SearchPrintDeviceActivity.class);
                mWXSDKInstance.getContext().startActivity(intent);
                break;
            case "SendSignActivity":
                intent = new Intent(mWXSDKInstance.getContext(), SendSignActivity.class);
                intent.putExtra("intoData", data);
                intent.putExtra("intoType", intoType);
                mWXSDKInstance.getContext().startActivity(intent);
                break;
            case "SignPayActivity":
                intent = new Intent(mWXSDKInstance.getContext(), SignPayActivity.class);
                intent.putExtra("intoData", data);
                intent.putExtra("intoType", intoType);
                mWXSDKInstance.getContext().startActivity(intent);
                break;
            case "AboutActivity":
                intent = new Intent(mWXSDKInstance.getContext(), AboutNewActivity.class);
                mWXSDKInstance.getContext().startActivity(intent);
                break;
            case "SecretKeyAuthActivity":
                intent = new Intent(mWXSDKInstance.getContext(), SecretKeyAuthActivity.class);
                intent.putExtra("intoData", data);
                intent.putExtra("intoType", intoType);
                mWXSDKInstance.getContext().startActivity(intent);
                break;
            case "SendDetailActivity":
                intent = new Intent(mWXSDKInstance.getContext(), SendDetailActivity.class);
                intent.putExtra("intoData", data);
                intent.putExtra("intoType", intoType);
                mWXSDKInstance.getContext().startActivity(intent);
                break;
            case "DispatchManagerActivity":
                intent = new Intent(mWXSDKInstance.getContext(), DispatchManagerActivity.class);
                intent.putExtra("intoData", data);
                mWXSDKInstance.getContext().startActivity(intent);
                break;
            case "QueuingPickUpListActivity":
                intent = new Intent(mWXSDKInstance.getContext(), QueuingPickUpListActivity.class);
                intent.putExtra("intoData", data);
                mWXSDKInstance.getContext().startActivity(intent);
                break;
            case "StockTakingActivity":
                intent = new Intent(mWXSDKInstance.getContext(), StockTakingActivity_old.class);
                intent.putExtra("intoData", data);
                mWXSDKInstance.getContext().startActivity(intent);
                break;
            case "TransferConnectionActivity":
                intent = new Intent(mWXSDKInstance.getContext(), TransferConnectionActivity.class);
                intent.putExtra("intoData", data);
                intent.putExtra("intoType", intoType);
                mWXSDKInstance.getContext().startActivity(intent);
                break;
            case "TransferManagerActivity":
                intent = new Intent(mWXSDKInstance.getContext(), TransferManagerActivity.class);
                intent.putExtra("intoData", data);
                intent.putExtra("intoType", intoType);
                mWXSDKInstance.getContext().startActivity(intent);
                break;
            case "ReturnWarehouseActivity":
                intent = new Intent(mWXSDKInstance.getContext(), ReturnWarehouseActivity.class);
                intent.putExtra("intoData", data);
                intent.putExtra("intoType", intoType);
                mWXSDKInstance.getContext().startActivity(intent);
                break;
            case "WaitWarehouseActivity":
                intent = new Intent(mWXSDKInstance.getContext(), WaitWarehouseActivity.class);
                intent.putExtra("intoData", data);
                intent.putExtra("intoType", intoType);
                mWXSDKInstance.getContext().startActivity(intent);
                break;
            case "TakeNumberSettingActivity":
                intent = new Intent(mWXSDKInstance.getContext(), TakeNumberSettingActivity.class);
                intent.putExtra("intoData", data);
                intent.putExtra("intoType", intoType);
                mWXSDKInstance.getContext().startActivity(intent);
                break;
            case "ExpressDetailsActivity":
                intent = new Intent(mWXSDKInstance.getContext(), ExpressDetailsActivity.class);
                // Unlike the other cases, data here is JSON that is parsed into
                // ReadyInputWaybill.Result, and only its orderId is forwarded as intoData; empty
                // or null data opens the screen with no intoData extra at all.
                if (!TextUtils.isEmpty(data)){
                    ReadyInputWaybill.Result result = GsonUtils.fromJson(data, ReadyInputWaybill.Result.class);
                    intent.putExtra("intoData", result.orderId);
                }
                mWXSDKInstance.getContext().startActivity(intent);
                break;
            case "CollectionFeeActivity":
                intent = new Intent(mWXSDKInstance.getContext(), CollectionFeeActivity.class);
                intent.putExtra("intoData", data);
                intent.putExtra("intoType", intoType);
                mWXSDKInstance.getContext().startActivity(intent);
                break;
            case "SelectOutWarehouseActivity":
                intent = new Intent(mWXSDKInstance.getContext(), SelectOutWarehouseActivity.class);
                intent.putExtra("intoData", data);
                intent.putExtra("intoType", intoType);
                mWXSDKInstance.getContext().startActivity(intent);
                break;
            case "UnloadCarActivity":
                intent = new Intent(mWXSDKInstance.getContext(), UnloadCarActivity.class);
                intent.putExtra("intoData", data);
                intent.putExtra("intoType", intoType);
                mWXSDKInstance.getContext().startActivity(intent);
                break;
            case "ExpressScanHandoverActivity":
                intent = new Intent(mWXSDKInstance.getContext(), ExpressScanHandoverActivity.class);
                mWXSDKInstance.getContext().startActivity(intent);
                break;
            case "PickupCodePrintingActivity":
                intent = new Intent(mWXSDKInstance.getContext(), PickupCodePrintingActivity.class);
                mWXSDKInstance.getContext().startActivity(intent);
                break;
            case "TransferActivity":
                intent = new Intent(mWXSDKInstance.getContext(), TransferActivity.class);
                mWXSDKInstance.getContext().startActivity(intent);
                break;
            case "ScanBarcodeActivity":
                intent = new Intent(mWXSDKInstance.getContext(), ScanBarcodeActivity.class);
                // The scanner gets a boolean flag in place of data: isUniResult set to true plus
                // intoType, and no intoData.
                intent.putExtra("isUniResult", true);
                intent.putExtra("intoType", intoType);
                mWXSDKInstance.getContext().startActivity(intent);
                break;
            default:
                // Unknown names are shown on screen together with the name that failed, and
                // nothing is launched.
                Toast.makeText(mWXSDKInstance.getContext(), "not find page -- " + page, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Called when the uni-app side starts. The status code is set even when token is empty; only
     * the broadcast and the session save depend on the token being present.
     */
    @JSMethod(uiThread = true)
    public void init(String appId, String token) {
        Log.e("BusinessModule", "init--" + appId);
        // The host has started: screens opened from now on stay open (BaseMvpActivity hands over at -1).
        StatusHolder.getInstance().setCode(1);
        if (!TextUtils.isEmpty(token)) {
            // The same action string is used by all three session methods, and receivers tell the
            // payloads apart by the extra key: "token", "AppUserInfo" or "DataUserInfo".
            // setPackage limits delivery to receivers inside this app.
            Intent intent = new Intent("com.sf.frame.Config");
            intent.setPackage(mWXSDKInstance.getContext().getPackageName());
            intent.putExtra("token", token);
            mWXSDKInstance.getContext().sendBroadcast(intent);
            // Besides the broadcast, the token is written directly into SessionStore as the
            // session id.
            SessionStore.setSessionId(token);
        }
    }

    /**
     * Follows the same broadcast pattern as init, carrying the login payload under "AppUserInfo";
     * empty or null input is ignored entirely.
     */
    @JSMethod(uiThread = true)
    public void saveLoginInfo(String loginInfo) {
        LogUtils.error("saveLoginInfo -- " + loginInfo);
        if (!TextUtils.isEmpty(loginInfo)) {
            Intent intent = new Intent("com.sf.frame.Config");
            intent.setPackage(mWXSDKInstance.getContext().getPackageName());
            intent.putExtra("AppUserInfo", loginInfo);
            mWXSDKInstance.getContext().sendBroadcast(intent);
            // Unlike saveUserInfo, the login payload is also stored in SessionStore.
            SessionStore.setUserInfo(loginInfo);
        }
    }

    /**
     * Broadcasts the payload under "DataUserInfo" only; nothing is written to SessionStore.
     */
    @JSMethod(uiThread = true)
    public void saveUserInfo(String userInfo) {
        LogUtils.error("saveUserInfo -- " + userInfo);
        if (!TextUtils.isEmpty(userInfo)) {
            Intent intent = new Intent("com.sf.frame.Config");
            intent.setPackage(mWXSDKInstance.getContext().getPackageName());
            intent.putExtra("DataUserInfo", userInfo);
            mWXSDKInstance.getContext().sendBroadcast(intent);
        }
    }

    @JSMethod(uiThread = true)
    public void update() {
        LogUtils.error("update 更新版本 ");
    }

}
