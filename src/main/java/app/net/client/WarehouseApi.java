/*
 * Client for warehouse vehicle work: batch unloading, cancelling an unload, checking a seal,
 * saving out-stock orders, unsealing, and listing the packages tied to a seal strip. Most calls
 * return the service's BaseResult Observable as is. getPackageList unwraps the result itself and
 * reports failures as ExecuteException errors.
 */
package app.net.client;

import com.sf.api.bean.warehouse.BatchUnloadVehicles;
import com.sf.api.bean.warehouse.OutStockOrdersBean;
import com.sf.api.bean.warehouse.UnsealVehicle;
import com.sf.business.module.data.PackageEntity;
import com.sf.frame.base.BaseResult;

import app.api.VehicleApi;
import app.net.api.ApiClientFactory;
import app.net.ExecuteException;

import app.common2.CollectionUtils;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.List;

public class WarehouseApi {

    private final VehicleApi service;

    public WarehouseApi(String baseUrl, OkHttpClient okHttpClient) {
        // "/warehouse/" is added to the given base URL by plain string joining, so a base URL that
        // already ends in "/" gets a double slash.
        this.service = ApiClientFactory.create(baseUrl + "/warehouse/", okHttpClient, VehicleApi.class);
    }

    public Observable<BaseResult<Object>> batchUnloadVehicles(BatchUnloadVehicles vehicles) {
        return this.service.unloadVehicles(vehicles);
    }

    public Observable<BaseResult<Object>> cancelUnload(String id) {
        // cancelUnload forwards the id to the service call isCanOutStockOrder.
        return this.service.isCanOutStockOrder(id);
    }

    public Observable<BaseResult<Object>> queryUnsealed(String sealId) {
        return this.service.isUnsealVehicle(sealId);
    }

    public Observable<BaseResult<Object>> saveOutStockOrders(OutStockOrdersBean bean) {
        return this.service.outStockOrders(bean);
    }

    public Observable<List<PackageEntity>> getPackageList(String sealStrip) {
        return this.service.queryPackagesBySealStrip(sealStrip).map(result -> {
            if (result.code == 200) {
                // Here a 200 with no packages is an error (-10001), unlike the empty rule list
                // accepted in UserSystemStoreApi.
                if (CollectionUtils.isEmpty(result.data)) {
                    throw new ExecuteException(-10001, "该封车条未查询相关的包裹列表！！！");
                }
                // Each returned string becomes a PackageEntity with the flag false, in the order
                // the server sent them, so three strings give three entities.
                List<PackageEntity> list = new ArrayList<>();
                for (String packagePrefix : result.data) {
                    list.add(new PackageEntity(packagePrefix, false));
                }
                return list;
            }

            // A non-200 code is thrown with the server's own code and message, unlike the fixed
            // -10001 used for an empty list.
            throw new ExecuteException(result.code, result.msg);
        });
    }

    public Observable<BaseResult<Object>> unsealVehicle(UnsealVehicle vehicle) {
        return this.service.unsealVehicle(vehicle);
    }
}
