/*
 * Sends a PUT with a caller-built RequestBody to a full URL given on each call, attaching a fixed
 * NotNeedToken header.
 */
package app.api;

import com.sf.api.bean.NoBodyEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface DynamicUrlApi {
    @PUT
    @Headers("NotNeedToken:true")
    Observable<NoBodyEntity> postUrl(@Url String postUrl, @Body RequestBody body);
}
