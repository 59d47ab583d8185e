/*
 * Hands out one cached instance of each HTTP API wrapper, built lazily on first request and kept
 * in apiCache under a string key for the life of the process. Every wrapper gets its own
 * OkHttpClient from createClientBuilder, whose first interceptor adds fixed headers and the
 * session token and whose second is LoggingInterceptor, so logging sees the headers already added.
 * The base URL is read from SessionStore only when a wrapper is first built, so a later change
 * there does not reach wrappers already cached. The alias getters at the end return those same
 * cached objects.
 */
package app.net.api;

import android.text.TextUtils;

import app.common2.LogUtils;
import app.net.client.FinanceApi;
import app.net.client.ImageUploadApi;
import app.net.client.IncomeOrderApi;
import app.net.client.NoBodyApi;
import app.net.client.PersonalSettingsApi;
import app.net.client.SendOrderApi;
import app.net.client.SendOrderInputApi;
import app.net.client.UserSystemStoreApi;
import app.net.client.WarehouseApi;
import app.network.SessionStore;

import okhttp3.Request;
import okhttp3.OkHttpClient;

import java.util.HashMap;
import java.util.Map;

public class ApiManager {
    /**
     * Lazily created single manager; getInstance builds it under the class lock.
     */
    public static ApiManager instance;
    /**
     * Wrapper objects by key; each getter writes its own key once and casts the value back on
     * later calls, so one key must always hold one type.
     */
    private final Map<String, Object> apiCache = new HashMap<>();

    public static ApiManager getInstance() {
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }
        return instance;
    }

    private ApiManager() {
    }

    /**
     * Every client built here carries two interceptors in this order: the header one below, then
     * LoggingInterceptor, with logging on only when LogUtils is enabled.
     */
    private OkHttpClient.Builder createClientBuilder(int connectTimeout, int readTimeout, int writeTimeout) {
        return ApiClientFactory.newClientBuilder(connectTimeout, readTimeout, writeTimeout, (chain -> {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // Fixed headers are added to every request; addHeader appends, so a request that
            // already sets one of these names ends up with both values.
            builder.addHeader("Content-Type", "application/json;charset=UTF-8");
            builder.addHeader("Connection", "Keep-Alive");
            builder.addHeader("deviceType", "eshoufa");
            builder.addHeader("versionNo", "1.1.88");

            // A request carrying a NotNeedToken header, of any value, is sent without
            // authorization, and the marker header itself stays on the request. An empty session
            // id also adds no authorization.
            if (request.header("NotNeedToken") == null) {
                String token = SessionStore.getSessionId();
                if (!TextUtils.isEmpty(token)) {
                    builder.addHeader("authorization", token);
                }
            }
            Request newReq = builder.build();
            return chain.proceed(newReq);
        }), new LoggingInterceptor(LogUtils.isEnabled()));
    }

    private OkHttpClient createClient() {
        // Timeouts in seconds: 15 to connect, 30 to read, 30 to write.
        return createClientBuilder(15, 30, 30).build();
    }

    /**
     * 获取用户系统暴露的api
     */
    public UserSystemStoreApi getUserSystemStoreApi() {
        UserSystemStoreApi api;
        // Builds the wrapper on first call with a new client and the current base URL, then
        // returns the cached one; every getter below follows this pattern with its own key.
        if (!apiCache.containsKey("userSystemApi")) {
            synchronized (ApiManager.class) {
                api = new UserSystemStoreApi(SessionStore.getBaseUrl(), createClient());
                apiCache.put("userSystemApi", api);
            }
        } else {
            api = (UserSystemStoreApi) apiCache.get("userSystemApi");
        }
        return api;
    }

    /**
     * 获取仓库操作暴露的接口
     */
    public WarehouseApi getWarehouseApi() {
        WarehouseApi api;
        if (!apiCache.containsKey("warehouseApi")) {
            synchronized (ApiManager.class) {
                api = new WarehouseApi(SessionStore.getBaseUrl(), createClient());
                apiCache.put("warehouseApi", api);
            }
        } else {
            api = (WarehouseApi) apiCache.get("warehouseApi");
        }
        return api;
    }

    /**
     * 获取财务暴露的接口
     */
    public FinanceApi getFinanceApi() {
        FinanceApi api;
        if (!apiCache.containsKey("financeApi")) {
            synchronized (ApiManager.class) {
                api = new FinanceApi(SessionStore.getBaseUrl(), createClient());
                apiCache.put("financeApi", api);
            }
        } else {
            api = (FinanceApi) apiCache.get("financeApi");
        }
        return api;
    }

    /**
     * 获取收件订单暴露的api
     */
    public IncomeOrderApi getIncomeOrderApi() {
        IncomeOrderApi api;
        if (!apiCache.containsKey("incomeOrderApi")) {
            synchronized (ApiManager.class) {
                api = new IncomeOrderApi(SessionStore.getBaseUrl(), createClient());
                apiCache.put("incomeOrderApi", api);
            }
        } else {
            api = (IncomeOrderApi) apiCache.get("incomeOrderApi");
        }
        return api;
    }

    /**
     * 获取寄件订单提交暴露的api
     */
    public SendOrderInputApi getSendOrderInputApi() {
        SendOrderInputApi api;
        if (!apiCache.containsKey("sendOrderInputApi")) {
            synchronized (ApiManager.class) {
                api = new SendOrderInputApi(SessionStore.getBaseUrl(), createClient());
                apiCache.put("sendOrderInputApi", api);
            }
        } else {
            api = (SendOrderInputApi) apiCache.get("sendOrderInputApi");
        }
        return api;
    }

    /**
     * 获取上传文件暴露的api
     */
    public ImageUploadApi getUploadFileApi() {
        ImageUploadApi api;
        if (!apiCache.containsKey("uploadFileApi")) {
            synchronized (ApiManager.class) {
                // The upload wrapper is given the unbuilt client builder, with the same timeouts
                // and interceptors, instead of a finished client.
                api = new ImageUploadApi(SessionStore.getBaseUrl(), createClientBuilder(15, 30, 30));
                apiCache.put("uploadFileApi", api);
            }
        } else {
            api = (ImageUploadApi) apiCache.get("uploadFileApi");
        }
        return api;
    }

    /**
     * 获取寄件订单暴露的api
     */
    public SendOrderApi getSendOrderApi() {
        SendOrderApi api;
        if (!apiCache.containsKey("sendOrderApi")) {
            synchronized (ApiManager.class) {
                api = new SendOrderApi(SessionStore.getBaseUrl(), createClient());
                apiCache.put("sendOrderApi", api);
            }
        } else {
            api = (SendOrderApi) apiCache.get("sendOrderApi");
        }
        return api;
    }

    /**
     * 个人设置
     */
    public PersonalSettingsApi getPersonalSettingsApi() {
        PersonalSettingsApi api;
        if (!apiCache.containsKey("PersonalSettingsApi")) {
            synchronized (ApiManager.class) {
                api = new PersonalSettingsApi(SessionStore.getBaseUrl(), createClient());
                apiCache.put("PersonalSettingsApi", api);
            }
        } else {
            api = (PersonalSettingsApi) apiCache.get("PersonalSettingsApi");
        }
        return api;
    }


    /**
     * 获取无请求体的请求
     */
    public NoBodyApi getNoBodyApi() {
        NoBodyApi api;
        if (!apiCache.containsKey("noBodyApi")) {
            synchronized (ApiManager.class) {
                api = new NoBodyApi(SessionStore.getBaseUrl(), createClient());
                apiCache.put("noBodyApi", api);
            }
        } else {
            api = (NoBodyApi) apiCache.get("noBodyApi");
        }
        return api;

    }

    /**
     * Names the models use for the user-system wrapper: the same cached UserSystemStoreApi.
     */
    public UserSystemStoreApi getUserSystemApi() {
        // These three aliases share getUserSystemStoreApi's cached object, so they never build a
        // second wrapper.
        return getUserSystemStoreApi();
    }

    public UserSystemStoreApi getUserApi() {
        return getUserSystemStoreApi();
    }

    public UserSystemStoreApi getSettingApi() {
        return getUserSystemStoreApi();
    }

    /**
     * The transfer screens use the send-order wrapper.
     */
    public SendOrderApi getTransferApi() {
        return getSendOrderApi();
    }

    /**
     * Alias for getUploadFileApi, sharing its cached wrapper.
     */
    public ImageUploadApi getUploadApi() {
        return getUploadFileApi();
    }
}
