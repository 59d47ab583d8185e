/*
 * Fetches a take code for a shelf name from the send-order input service.
 */
package app.net.client;

import com.sf.frame.base.BaseResult;

import app.api.ShelfApi;
import app.net.api.ApiClientFactory;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Describe: 派件单录入服务器
 */
public class SendOrderInputApi {

    private final ShelfApi api;

    public SendOrderInputApi(String baseUrl, OkHttpClient httpClient) {
        // The suffix ends in "/", which Retrofit requires of a base URL, and relative endpoint
        // paths resolve under it.
        this.api = ApiClientFactory.create(baseUrl + "/send-order/input/", httpClient, ShelfApi.class);
    }

    public Observable<BaseResult<String>> getTakeCode(String shelfName) {
        return api.getTakeCode(shelfName);
    }
}
