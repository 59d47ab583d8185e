package app.api;

import com.sf.frame.base.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Paths are relative; with SendOrderInputApi's base this becomes
 * ".../send-order/input/v2/getTakeCode".
 */
public interface ShelfApi {

    /**
     * 查询可用的格口提货码
     */
    @GET("v2/getTakeCode")
    Observable<BaseResult<String>> getTakeCode(@Query("shelfName") String shelfName);

}
