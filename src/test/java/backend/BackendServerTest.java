/*
 * Drives the app's IncomeOrderApi and SendOrderApi wrappers against a BackendServer on a free
 * local port. setUp starts the server and runs the app's ApplicationProxy start. It then points
 * the app at the server with the config broadcast and clears ApiManager.instance, so the next
 * getInstance builds its API objects with that URL. The tests cover saving, listing and deleting
 * contacts, an unknown order's error, and a seeded command order checked against right and wrong
 * secret keys. tearDown stops the server after each test.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sf.api.bean.CheckSecretKey;
import com.sf.api.bean.incomeOrder.ContactsInfo;
import com.sf.api.bean.sendOrder.QueryCommandOrderInfo;
import com.sf.frame.base.BaseResult;
import com.sf.uniapp.ApplicationProxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.net.ExecuteException;
import app.net.api.ApiManager;
import app.net.client.IncomeOrderApi;
import app.net.client.SendOrderApi;
import io.reactivex.observers.TestObserver;

/**
 * The app's own API wrappers against the backend stand-in, pointed at it by the host's
 * "com.sf.frame.Config" broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendServerTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl gives the address actually bound.
        server = BackendServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        new ApplicationProxy().onCreate(app);
        // setPackage limits the broadcast to the app's own receivers.
        app.sendBroadcast(new Intent("com.sf.frame.Config")
                .setPackage(app.getPackageName())
                .putExtra("url", server.baseUrl())
                .putExtra("token", "token"));
        // Robolectric delivers the broadcast through the main looper, so it must be idled before
        // any API is built.
        shadowOf(Looper.getMainLooper()).idle();
        // The API objects keep the URL they were built with, so each test starts a new manager.
        ApiManager.instance = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ContactsInfo contact(String name, String phone) {
        ContactsInfo info = new ContactsInfo();
        info.name = name;
        info.phone = phone;
        return info;
    }

    private static List<String> names(BaseResult<List<ContactsInfo>> result) {
        List<String> names = new ArrayList<>();
        for (ContactsInfo info : result.data) {
            names.add(info.name);
        }
        return names;
    }

    @Test
    public void savedContactsAreListedUntilDeleted() {
        IncomeOrderApi api = ApiManager.getInstance().getIncomeOrderApi();
        // blockingFirst waits on the test thread for the first emission; data is the contact as
        // saved, with the id the server gave it.
        ContactsInfo first = api.saveContact(contact("Li", "13800000001")).blockingFirst().data;
        ContactsInfo second = api.saveContact(contact("Wang", "13800000002")).blockingFirst().data;

        // The list keeps the order of saving.
        assertEquals(List.of("Li", "Wang"), names(api.getContactsList().blockingFirst()));

        assertEquals(200, api.deleteContact(first.id).blockingFirst().code);
        BaseResult<List<ContactsInfo>> left = api.getContactsList().blockingFirst();
        assertEquals(List.of("Wang"), names(left));
        // Checks by id that the remaining contact is the second one saved, not merely one with the
        // same name.
        assertEquals(second.id, left.data.get(0).id);
    }

    @Test
    public void detailOfUnknownOrderFailsWithServerCode() {
        // test() subscribes at once; awaitTerminalEvent waits up to 10 s for the call to end.
        TestObserver<?> observer = ApiManager.getInstance().getSendOrderApi()
                .queryDalsaVioInfo("SF0000000000").test();
        observer.awaitTerminalEvent(10, TimeUnit.SECONDS);
        // The failure must arrive as an ExecuteException carrying the server's NOT_FOUND code, not
        // as a generic error.
        observer.assertError(e -> e instanceof ExecuteException
                && ((ExecuteException) e).getCode() == BackendServer.NOT_FOUND);
        ExecuteException error = (ExecuteException) observer.errors().get(0);
        // The message is also used as the assertion text, so a failure shows it; it must name the
        // order number.
        assertTrue(error.getDisplayMessage(), error.getDisplayMessage().contains("SF0000000000"));
    }

    @Test
    public void seededCommandOrderIsShownAndRefusesAWrongKey() {
        // Seeds the body the server returns for this path, so the query has an order to show.
        server.put("send-order/wx/sendorder/queryCommandOrderInfo",
                "{\"orderId\":\"7\",\"mailno\":\"SF7\",\"commandType\":\"1\",\"commandCode\":\"123456\"}");
        SendOrderApi api = ApiManager.getInstance().getSendOrderApi();
        QueryCommandOrderInfo query = new QueryCommandOrderInfo();
        query.orderId = "7";
        assertEquals("SF7", api.queryCommandOrderInfo(query).blockingFirst().data.mailno);

        CheckSecretKey key = new CheckSecretKey();
        key.orderId = "7";
        key.commandCode = "654321";
        // A wrong key still gives a response, with a code other than 200, rather than an error;
        // the seeded key gives 200.
        assertNotEquals(200, api.verifySecretKey(key).blockingFirst().code);
        key.commandCode = "123456";
        assertEquals(200, api.verifySecretKey(key).blockingFirst().code);
    }
}
