package com.sf.business.module.send.input;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sf.api.bean.incomeOrder.ContactsInfo;
import com.sf.business.module.setting.SettingsTestSupport;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * SendInputActivity, which nothing in the code starts, opened without extras as its handleIntent
 * reads none.
 */
@RunWith(RobolectricTestRunner.class)
public class SendInputActivityTest {
    private SettingsTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new SettingsTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void anOrderIsFilledInAndSubmittedWithItsFreight() throws IOException {
        support.backend.put("usersystem/wx/network/getNetworkBaseInfoByUserId", "{\"networkId\":\"N1\",\"networkName\":\"南山驿站\"}");
        support.backend.put("income-order/wx/system/address/app/list", "{\"id\":\"11\",\"type\":2,\"acquiescenceStatus\":1,\"certification\":\"1\",\"name\":\"张三\",\"phone\":\"13800138000\",\"provinceName\":\"广东省\",\"cityName\":\"深圳市\",\"countyName\":\"南山区\",\"countyId\":\"440305\",\"address\":\"科技园1号\"}");
        support.backend.put("usersystem/wx/logisticsCompany/queryExpressInfoByNetworkIdList", "{\"id\":\"1\",\"expressId\":1,\"logisticsCompanyName\":\"顺丰速运\",\"logisticsCompanyCode\":\"SF\"}");
        support.backend.put("usersystem/wx/dict/data/getWxDictType/items_type", "{\"id\":\"1\",\"dictLabel\":\"文件\",\"dictValue\":\"1\"}");
        support.backend.put("usersystem/wx/freight/product/queryBatchSfProductMatchingRulesList", "{\"id\":\"P1\",\"productName\":\"顺丰标快\"}");
        support.backend.put("income-order/wx/income/order/getBatchFreight", "{\"id\":\"1\",\"destAddressId\":\"12\",\"freightAmount\":12.5,\"totalAmount\":12.5}");
        Activity activity = Robolectric.buildActivity(SendInputActivity.class, new Intent(support.app, SendInputActivity.class)).setup().get();
        SettingsTestSupport.waitFor("the sender", () -> ((TextView) activity.findViewById(R.id.tvNameAndPhone)).getText().toString().startsWith("张三"));

        ContactsInfo receiver = new ContactsInfo();
        receiver.id = "12";
        receiver.type = 1;
        receiver.name = "李四";
        receiver.phone = "13900139000";
        receiver.provinceName = "广东省";
        receiver.cityName = "广州市";
        receiver.countyName = "天河区";
        receiver.address = "体育西路2号";
        Intent addressBook = pickReceiver(activity, receiver);
        assertEquals(1, addressBook.getIntExtra("intoType", 0));
        TextView freight = activity.findViewById(R.id.tvFreight);
        SettingsTestSupport.waitFor("the freight", () -> "￥12.5".contentEquals(freight.getText()));

        activity.findViewById(R.id.tvPlaceAnOrder).performClick();
        SettingsTestSupport.waitFor("the order", activity::isFinishing);
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        // The stand-in gave the order the first new key, "1"; a save of that key alone changes
        // nothing and answers the order as held.
        JsonObject order = support.call("POST", "income-order/wx/income/order/insertBatchOrderV2",
                Map.of("incomeOrderList", List.of(Map.of("orderId", "1")))).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("李四", order.get("dcontact").getAsString());
        assertEquals(12.5, order.get("amount").getAsDouble(), 0.001);
    }

    /**
     * Taps the receiver panel, which opens the address book, and hands receiver back as its pick;
     * returns the address book's intent.
     */
    private static Intent pickReceiver(Activity activity, ContactsInfo receiver) {
        Intent picked = new Intent();
        picked.putExtra("intoType", 1);
        picked.putExtra("intoData", receiver);
        SettingsTestSupport.tap(activity.findViewById(android.R.id.content), findText(activity.getWindow().getDecorView(), "请填写收件人信息"));
        Intent addressBook = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(addressBook, Activity.RESULT_OK, picked);
        return addressBook;
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aTapOnAddingSeveralReceiversOpensTheAddressBookToPickThem() {
        Activity activity = Robolectric.buildActivity(SendInputActivity.class, new Intent(support.app, SendInputActivity.class)).setup().get();

        SettingsTestSupport.tap(activity.findViewById(android.R.id.content), activity.findViewById(R.id.tvSendInputType));

        assertEquals(4, shadowOf(activity).getNextStartedActivityForResult().intent.getIntExtra("intoType", 0));
    }

    @Test
    public void placingAnOrderWithoutASenderAsksForOne() {
        Activity activity = Robolectric.buildActivity(SendInputActivity.class, new Intent(support.app, SendInputActivity.class)).setup().get();
        SettingsTestSupport.waitFor("the form", () -> true);

        activity.findViewById(R.id.tvPlaceAnOrder).performClick();

        assertEquals("请设置寄件信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickingAReceiverWithoutASenderAsksForOne() {
        support.backend.put("usersystem/wx/network/getNetworkBaseInfoByUserId", "{\"networkId\":\"N1\",\"networkName\":\"南山驿站\"}");
        support.backend.put("usersystem/wx/logisticsCompany/queryExpressInfoByNetworkIdList", "{\"id\":\"1\",\"expressId\":1,\"logisticsCompanyName\":\"顺丰速运\",\"logisticsCompanyCode\":\"SF\"}");
        support.backend.put("usersystem/wx/dict/data/getWxDictType/items_type", "{\"id\":\"1\",\"dictLabel\":\"文件\",\"dictValue\":\"1\"}");
        support.backend.put("usersystem/wx/freight/product/queryBatchSfProductMatchingRulesList", "{\"id\":\"P1\",\"productName\":\"顺丰标快\"}");
        Activity activity = Robolectric.buildActivity(SendInputActivity.class, new Intent(support.app, SendInputActivity.class)).setup().get();
        SettingsTestSupport.waitFor("the company", () -> findText(activity.getWindow().getDecorView(), "顺丰速运") != null);

        ContactsInfo receiver = new ContactsInfo();
        receiver.id = "12";
        receiver.type = 1;
        receiver.name = "李四";
        receiver.phone = "13900139000";
        pickReceiver(activity, receiver);

        assertEquals("请设置寄件信息", ShadowToast.getTextOfLatestToast());
    }
}
