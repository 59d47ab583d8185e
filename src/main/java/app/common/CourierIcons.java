/*
 * Holds a static map from courier display names to icon resource ids, and builds image URLs
 * against the base URL kept by SessionStore.
 */
package app.common;

import com.sf.mylibrary.R;

import app.network.SessionStore;

import java.util.HashMap;
import java.util.Map;

public class CourierIcons {

    /**
     * Public and mutable; a name not listed here gets null from get.
     */
    public static Map<String, Integer> courierIcons = new HashMap<>();

    static {
        courierIcons.put("顺丰速运", R.mipmap.ic_sf);
        courierIcons.put("百世快递", R.mipmap.ic_bs);
        courierIcons.put("德邦速递", R.mipmap.ic_db);
        courierIcons.put("京东物流", R.mipmap.ic_jd);
        courierIcons.put("圆通速递", R.mipmap.ic_yt);
        courierIcons.put("韵达速递", R.mipmap.ic_yd);
        courierIcons.put("申通快递", R.mipmap.ic_st);
        courierIcons.put("全峰速递", R.mipmap.ic_qf);
        courierIcons.put("中通快递", R.mipmap.ic_zt);
        courierIcons.put("天天快递", R.mipmap.ic_tt);
        courierIcons.put("速尔快递", R.mipmap.ic_se);
        courierIcons.put("EMS", R.mipmap.ic_ems);
        courierIcons.put("中国邮政", R.mipmap.ic_yz);
        courierIcons.put("优速快递", R.mipmap.ic_ys);
        courierIcons.put("苏宁物流", R.mipmap.ic_sn);
        courierIcons.put("极兔速递", R.mipmap.ic_jt);
    }


    /**
     * 转化为正确的图片路径
     *
     * @param raw 原始数据
     */
    public static String resolveImagePath(String raw) {
        String imgUrl;
        // An input that already contains the base URL is returned unchanged; anything else is
        // treated as a name under /img.
        if (raw.contains(SessionStore.getBaseUrl()))
            imgUrl = raw;
        else
            imgUrl = buildImagePath(raw);
        return imgUrl;
    }

    /**
     * Null-safe because the literal is on the left, so a null status returns false.
     */
    public static boolean isStatusOne(String status) {
        return "1".equals(status);
    }

    public static String buildImagePath(String imgName) {
        // The name is appended without a separator, so "/a.png" gives the base URL followed by
        // "/img/a.png".
        return SessionStore.getBaseUrl() + "/img" + imgName;
    }

}
