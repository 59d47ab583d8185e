/*
 * Declares vehicle and package endpoints for unsealing vehicles by seal strip, unloading, and
 * out-sorting packages. Each action has a GET check or lookup beside it: isUnsealVehicle and
 * queryPackagesBySealStrip take the same sealStrip query that unsealVehicle acts on, and
 * isCanOutStockOrder tests one packageCode ahead of the outStockOrders POST.
 */
package app.api;

import com.sf.api.bean.warehouse.BatchUnloadVehicles;
import com.sf.api.bean.warehouse.OutStockOrdersBean;
import com.sf.api.bean.warehouse.UnsealVehicle;
import com.sf.frame.base.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

/**
 * Paths carry no service prefix, so they resolve against the base URL of whichever Retrofit
 * instance creates this interface.
 */
public interface VehicleApi {

    /**
     * 判断车辆是否可以解封
     */
    @GET("vehicleInfo/isUnsealVehicle")
    Observable<BaseResult<Object>> isUnsealVehicle(@Query("sealStrip") String sealStrip);

    /**
     * 判断包裹是否能被外拣
     */
    @GET("packageInfo/isCanOutStockOrder")
    Observable<BaseResult<Object>> isCanOutStockOrder(@Query("packageCode") String packageCode);

    /**
     * 外拣
     */
    @POST("packageInfo/outStockOrders")
    Observable<BaseResult<Object>> outStockOrders(@Body OutStockOrdersBean unloadVehiclesBean);

    /**
     * 卸车
     */
    @POST("packageInfo/unloadVehicles")
    Observable<BaseResult<Object>> unloadVehicles(@Body BatchUnloadVehicles batchUnloadVehicles);

    /**
     * 根据封条号查询运单
     */
    @GET("packageInfo/queryPackagesBySealStrip")
    Observable<BaseResult<List<String>>> queryPackagesBySealStrip(@Query("sealStrip") String sealStrip);

    /**
     * 根据封条号解封车辆
     */
    @POST("vehicleInfo/unsealVehicle")
    Observable<BaseResult<Object>> unsealVehicle(@Body UnsealVehicle unsealVehicle);

}
