/*
 * Maps integer waybill status codes to display labels and groups codes into sets: outbound (40,
 * 41, 120), abnormal mark (60) and in progress. Every method is a stateless lookup on the int
 * alone.
 */
package app.common;

public class ExpressStatus {

    public static String getStatusText(int expressStatus) {
        // This default label is returned for 0 and for any code without a case, including 10, 20
        // and 30.
        String expressStatusStr = "待出库";
        switch (expressStatus) {
            case 1:
                expressStatusStr = "待入仓";
                break;
            case 2:
                expressStatusStr = "已扫码";
                break;
            case 3:
                expressStatusStr = "预入仓";
                break;
            case 4:
                expressStatusStr = "已接驳";
                break;
            case 5:
                expressStatusStr = "已交接";
                break;
            case 6:
                expressStatusStr = "已退回";
                break;
            case 7:
                expressStatusStr = "装车接驳";
                break;
            case 40:
                expressStatusStr = "已出库";
                break;
            case 120:
                expressStatusStr = "异常出库";
                break;

            // Code 41 shares the label of code 40.
            case 41:
                expressStatusStr = "已出库";
                break;
            case 60:
                expressStatusStr = "异常标记";
                break;
            case 50:
                expressStatusStr = "超时件";
                break;

            case 39:
                expressStatusStr = "系统代签";
                break;


        }
        return expressStatusStr;
    }


    /**
     * 出库的运单状态
     */
    public static boolean isOutboundStatus(int integerExtra) {
        // These are the codes that getStatusText labels as outbound (40, 41) or abnormal outbound
        // (120).
        if (integerExtra == 40 || integerExtra == 41 || integerExtra == 120) {
            return true;
        }
        return false;
    }

    /**
     * 异常标记
     */
    public static boolean isAbnormalMark(int integerExtra) {
        // Only 60 counts as an abnormal mark, and isInProgress also treats it as in progress.
        if (integerExtra == 60) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for 10, 20, 30, 39, 50 and 60 and false for everything else. Codes 10, 20 and
     * 30 have no case of their own in getStatusText and get its default label.
     */
    public static boolean isInProgress(int expressStatus) {
        boolean result = false;
        switch (expressStatus) {
            case 10:
                result = true;
                break;
            case 20:
                result = true;
                break;
            case 30:
                result = true;
                break;
            case 60:
                result = true;
                break;
            case 50:
                result = true;
                break;
            case 39:
                result = true;
                break;
        }
        return result;
    }

}
