/*
 * Wraps a user-system service that ApiClientFactory builds from a base URL and an OkHttp client.
 * Both methods return the service's Observable without changing it.
 */
package app.net.client;

import com.sf.api.bean.userSystem.NetWorkIdBean;
import com.sf.api.bean.userSystem.PickupCodePrintInfo;
import com.sf.frame.base.BaseResult;

import app.api.UserSystemApi;
import app.net.api.ApiClientFactory;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

public class PersonalSettingsApi {

    private final UserSystemApi api;

    /**
     * The base URL is used as given, whereas SendOrderInputApi adds a path to its base.
     */
    public PersonalSettingsApi(String baseUrl, OkHttpClient httpClient) {
        this.api = ApiClientFactory.create(baseUrl, httpClient, UserSystemApi.class);
    }

    public Observable<BaseResult<Object>> printPickupCode(PickupCodePrintInfo pickupCodePrintInfo) {
        // Despite the name, this only forwards to saveAuxiliary. Nothing is sent until the
        // Observable is subscribed.
        return api.saveAuxiliary(pickupCodePrintInfo);
    }
    public Observable<BaseResult<NetWorkIdBean>> getNetworkId() {
        return api.getNetworkId();
    }
}
