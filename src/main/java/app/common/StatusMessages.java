/*
 * Static map from approval status codes "1" to "4" to the prompt text shown to the user; any other
 * code gets null from get.
 */
package app.common;

import java.util.HashMap;
import java.util.Map;

public class StatusMessages {

    public static Map<String, String> APPROVAL_STATUS_MESSAGES = new HashMap<>();

    static {
        APPROVAL_STATUS_MESSAGES.put("1", "当前无操作顺丰件资质，请到个人中心提交信息");
        APPROVAL_STATUS_MESSAGES.put("2", "信息正在审核中，不能操作顺丰件");
        APPROVAL_STATUS_MESSAGES.put("3", "你的申请已驳回，请到个人中心重新提交");
        APPROVAL_STATUS_MESSAGES.put("4", "你的申请已通过，请到个人中心缴纳押金");
    }

}
