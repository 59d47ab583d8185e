package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sf.api.bean.incomeOrder.GetBatchPrintData;
import com.sf.api.util.RxApiFactory;
import com.sf.frame.base.BaseResult;
import com.sf.uniapp.ApplicationProxy;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.net.api.ApiManager;
import io.reactivex.observers.TestObserver;

/**
 * A request goes from ApiManager (or RxApiFactory, which the sign screen uses) through a wrapper to
 * a server on the loopback address, at the base URL that the host sends on the
 * "com.sf.frame.Config" broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {
    private HttpServer server;
    private volatile String answer;
    private volatile int status = 200;
    private final AtomicInteger requests = new AtomicInteger();
    private volatile String requestLine;
    private volatile String requestBody;
    private volatile String authorization;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            requestLine = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            authorization = exchange.getRequestHeaders().getFirst("authorization");
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            requestBody = body.toString("UTF-8");
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();

        Application application = RuntimeEnvironment.getApplication();
        new ApplicationProxy().onCreate(application);
        Intent intent = new Intent("com.sf.frame.Config");
        intent.setPackage(application.getPackageName());
        intent.putExtra("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        intent.putExtra("token", "t0k");
        application.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        // API objects keep the URL they were built with; each test starts with none cached.
        ApiManager.instance = null;
        RxApiFactory.instance = null;
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void aRequestReachesTheConfiguredServerAndReturnsItsBaseResult() {
        answer = "{\"code\":200,\"msg\":\"ok\",\"data\":\"^XA label ^XZ\"}";
        GetBatchPrintData.Request request = new GetBatchPrintData.Request();
        request.orderIds = new String[]{"SF1001"};
        request.printerModel = "HM-A300";

        TestObserver<BaseResult<String>> observer =
                ApiManager.getInstance().getIncomeOrderApi().getBatchPrintData(request).test();
        observer.awaitTerminalEvent(10, TimeUnit.SECONDS);

        observer.assertNoErrors();
        BaseResult<String> result = observer.values().get(0);
        assertEquals(200, result.code);
        assertEquals("^XA label ^XZ", result.data);
        assertEquals("POST /income-order/wx/income/express/getBatchPrintData", requestLine);
        assertTrue(requestBody, requestBody.contains("\"orderIds\":[\"SF1001\"]"));
        assertEquals("Bearer t0k", authorization);
    }

    @Test
    public void aCodeOtherThan200ArrivesAsExecuteExceptionWithTheServersMessage() {
        answer = "{\"code\":500,\"msg\":\"收件地址超出派送范围\",\"data\":null}";

        TestObserver<Boolean> observer = ApiManager.getInstance().getIncomeOrderApi()
                .checkDeliveryRange("A1", new String[]{"B1"}).test();
        observer.awaitTerminalEvent(10, TimeUnit.SECONDS);

        observer.assertError(ExecuteException.class);
        ExecuteException error = (ExecuteException) observer.errors().get(0);
        assertEquals(500, error.getCode());
        assertEquals("收件地址超出派送范围", error.getDisplayMessage());
        assertEquals("POST /income-order/wx/income/order/checkOrderAddress", requestLine);
    }

    @Test
    public void aSignThatTheServerAnswersWithAnUnlistedStatusIsSentOnce() {
        status = 409;
        answer = "{\"code\":409,\"msg\":\"订单已签收\",\"data\":null}";

        TestObserver<BaseResult<Object>> observer = RxApiFactory.getDefault().getSendOrderApi()
                .uploadSignInfo(Collections.singletonList("O1"), 5, "sign.jpg", "").test();
        observer.awaitTerminalEvent(10, TimeUnit.SECONDS);

        observer.assertNotComplete();
        assertEquals(1, requests.get());
    }
}
