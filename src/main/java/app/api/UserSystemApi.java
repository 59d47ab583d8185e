package app.api;

import com.sf.api.bean.userSystem.NetWorkIdBean;
import com.sf.api.bean.userSystem.PickupCodePrintInfo;
import com.sf.frame.base.BaseResult;

import f.a.f_2;

import j.z.a_2;
import j.z.e_2;
import j.z.m;

/**
 * Both paths sit under usersystem/wx/system/auxiliary. Saving uses the bare base path, and the
 * lookup adds /networkId to it.
 */
public interface UserSystemApi {
    /**
     * 查询寄件资源网络
     */
    @e_2("usersystem/wx/system/auxiliary/networkId")
    f_2<BaseResult<NetWorkIdBean>> getNetworkId();

    /**
     * 存储取件码打印机连接地址
     */
    @m("usersystem/wx/system/auxiliary")
    f_2<BaseResult<Object>> saveAuxiliary(@a_2 PickupCodePrintInfo body);
}
