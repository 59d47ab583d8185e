package com.sf.api.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sf.frame.base.BaseResult;
import com.sf.uniapp.ApplicationProxy;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.observers.TestObserver;

/**
 * The sign screen's requests go through RxApiFactory's client to the server that the host names
 * on the "com.sf.frame.Config" broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class RxApiFactoryTest {
    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] bytes = "{\"code\":409,\"msg\":\"订单已签收\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(409, bytes.length);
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
        RxApiFactory.instance = null;
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void aSignThatTheServerAnswersWithAnUnlistedStatusIsSentOnce() {
        TestObserver<BaseResult<Object>> observer = RxApiFactory.getDefault().getSendOrderApi()
                .uploadSignInfo(Collections.singletonList("O1"), 5, "sign.jpg", "").test();
        observer.awaitTerminalEvent(10, TimeUnit.SECONDS);

        observer.assertNotComplete();
        assertEquals(1, requests.get());
    }
}
