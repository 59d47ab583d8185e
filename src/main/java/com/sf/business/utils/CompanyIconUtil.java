/*
 * Maps courier company display names to icon resources in a static table that is filled once when
 * the class loads. getIcon looks a name up by exact match.
 */
package com.sf.business.utils;

import android.text.TextUtils;

import com.sf.mylibrary.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 快递公司图标加载
 */
public class CompanyIconUtil {

    public static Map<String, Integer> iconMap = new HashMap<>();

    static {
        iconMap.put("顺丰速运", R.mipmap.ic_sf);
        iconMap.put("百世快递", R.mipmap.ic_bs);
        iconMap.put("德邦速递", R.mipmap.ic_db);
        iconMap.put("京东物流", R.mipmap.ic_jd);
        iconMap.put("圆通速递", R.mipmap.ic_yt);
        iconMap.put("韵达速递", R.mipmap.ic_yd);
        iconMap.put("申通快递", R.mipmap.ic_st);
        iconMap.put("全峰速递", R.mipmap.ic_qf);
        iconMap.put("中通快递", R.mipmap.ic_zt);
        iconMap.put("天天快递", R.mipmap.ic_tt);
        iconMap.put("速尔快递", R.mipmap.ic_se);
        iconMap.put("EMS", R.mipmap.ic_ems);
        iconMap.put("中国邮政", R.mipmap.ic_yz);
        iconMap.put("优速快递", R.mipmap.ic_ys);
        iconMap.put("苏宁物流", R.mipmap.ic_sn);
        iconMap.put("极兔速递", R.mipmap.ic_jt);
    }

    /**
     * 获取快递公司图标
     *
     * @param companyCode
     * @return
     */
    public static int getIcon(String companyCode) {
        // Lookup keys are the display names above. An empty, null or unlisted value gets the
        // generic company drawable, so the later get never returns null for unboxing.
        if (TextUtils.isEmpty(companyCode) || !iconMap.containsKey(companyCode)) {
            return R.drawable.ic_express_company;
        } else {
            return iconMap.get(companyCode);
        }
    }
}
