/*
 * Network calls for the settings screen: fetching the NetWorkIdBean record, saving the
 * auto-printing flag, and saving the printer device. Each call maps a response with code 200 to
 * its result and turns any other code into an ExecuteException carrying the server's code and
 * message before passing the stream to execute. The fetched record is cached in networkIdBean and
 * reused by savePrintInfo.
 */
package com.sf.business.module.pickupCodePrinting.setting;

import com.sf.api.bean.userSystem.BatchPrintDeviceInfo;
import com.sf.api.bean.userSystem.NetWorkIdBean;
import com.sf.api.bean.userSystem.PickupCodePrintInfo;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.net.api.ApiManager;

public class PrintTemplateSettingModel extends BaseTaskExecutor {
	/**
	 * Works in two steps: it takes the NetWorkIdBean from the cache, or fetches and caches it, and
	 * then posts its id with automaticPrinting set to 1 for on or 2 for off.
	 */
	public void savePrintInfo(boolean isAutoPrinting, ExecuteObserver<Object> observer) {
		NetWorkIdBean cached = networkIdBean;
		// 已有网点信息时直接使用，否则先从服务器获取
		execute((cached == null ? ApiManager.getInstance()
											.getUserSystemApi()
											.getNetworkId()
											.map(data -> {
												if (data.code == 200) {
													return networkIdBean = (NetWorkIdBean) data.data;
												} else {
													throw new ExecuteException(
														data.code, data.msg);
												}
											}) // 获取自动打印设置数据
								  : io.reactivex.Observable.just(cached))
					.flatMap(auto -> {
						PickupCodePrintInfo bean =
							new PickupCodePrintInfo();
						// Reads the cached field rather than the stream value; both paths above
						// have set it by this point.
						bean.id = networkIdBean.id;
						bean.automaticPrinting =
							isAutoPrinting ? 1 : 2;
						// 提交自动打印设置数据到服务器
						return ApiManager.getInstance()
										 .getUserSystemApi()
										 .printPickupCode(bean)
										 .map(data -> {
											 if (data.code == 200) {
												 return data.data;
											 } else {
												 throw new ExecuteException(
													 data.code,
													 data.msg);
											 }
										 });
					}), observer);
	}
	
	/**
	 * Also fills the cache, so a later savePrintInfo skips the extra request.
	 */
	public void fetchNetWorkId(ExecuteObserver<NetWorkIdBean> observer) {
		execute(ApiManager.getInstance()
						  .getUserSystemApi()
						  .getNetworkId()
						  .map(data -> {
							  if (data.code == 200) {
								  return networkIdBean = (NetWorkIdBean) data.data;
							  } else {
								  throw new ExecuteException(
									  data.code, data.msg);
							  }
						  }), observer); // 获取自动打印设置数据
	}
	
	/**
	 * Shared by fetchNetWorkId and savePrintInfo; it stays null until a fetch returns code 200.
	 */
	private NetWorkIdBean networkIdBean;
	
	/**
	 * Emits true only on code 200; any other code becomes an ExecuteException.
	 */
	void saveBatchDevice(BatchPrintDeviceInfo bean, ExecuteObserver<Boolean> observer) {
		execute(ApiManager.getInstance()
						  .getUserSystemApi()
						  .batchSaveDevices(bean)
						  .map(data -> {
							  if (data.code == 200) {
								  return true;
							  } else {
								  throw new ExecuteException(data.code,
									  data.msg);
							  }
						  }), observer); // 提交打印设备信息到服务器
	}
	
	public PrintTemplateSettingModel() {}
}
