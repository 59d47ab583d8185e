package app.net.client;

import com.sf.api.bean.NoBodyEntity;

import app.api.DynamicUrlApi;
import app.net.api.NoBodyConverterFactory;

import io.reactivex.Observable;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class NoBodyApi {
    private final DynamicUrlApi api;

    public NoBodyApi(String baseUrl, OkHttpClient client) {
        this.api = createApi(baseUrl, client, DynamicUrlApi.class);
    }

    /**
     * Static, so other interfaces can reuse the same converter order.
     */
    public static <T> T createApi(String baseUrl, OkHttpClient client, Class<T> api) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        // Must stay before GsonConverterFactory.create(). Retrofit uses the first factory that accepts a type, so this
        // one gets first say on NoBodyEntity responses.
        builder.addConverterFactory(NoBodyConverterFactory.getInstance());   //空返回的特殊处理
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.client(client);
        return builder.build().create(api);
    }

    //发送请求，无返回对象
    public Observable<NoBodyEntity> sendBody(String url, RequestBody body) {
        // url is a full address, such as the one ImageUploadApi gets from getInputUploadUrl.
        return api.postUrl(url, body);
    }
}
