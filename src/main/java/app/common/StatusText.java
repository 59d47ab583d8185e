/*
 * Maps status 1 and status 2 to their display labels; any other value returns an empty string,
 * never null.
 */
package app.common;

public class StatusText {
    public static String getStatusText(int status) {
        String text = "";
        switch (status) {
            case 1:
                text = "待上门";
                break;
            case 2:
                text = "待自提";
                break;
            default:
                break;
        }
        return text;
    }
}
