/*
 * Reads the send-resource network id and stores pickup-code printer details through two
 * usersystem/ endpoints, each returning a cold RxJava Observable of BaseResult.
 */
package app.api;

import com.sf.api.bean.userSystem.NetWorkIdBean;
import com.sf.api.bean.userSystem.PickupCodePrintInfo;
import com.sf.frame.base.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface UserSystemApi {
    /**
     * 查询寄件资源网络
     */
    @GET("usersystem/wx/system/auxiliary/networkId")
    Observable<BaseResult<NetWorkIdBean>> getNetworkId();

    /**
     * 存储取件码打印机连接地址
     */
    @POST("usersystem/wx/system/auxiliary")
    Observable<BaseResult<Object>> saveAuxiliary(@Body PickupCodePrintInfo body);
}
