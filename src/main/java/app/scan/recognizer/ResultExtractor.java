/*
 * Pulls the value of the k5 entry from comma-separated key:value text and strips quotes. For
 * example, "k1:'a',k5:'b'" gives b; text without k5, or a k5 item without a colon, gives null.
 */
package app.scan.recognizer;

import android.text.TextUtils;

public class ResultExtractor {

    public static String extractValue(String ret) {
        if (!TextUtils.isEmpty(ret) && ret.contains("k5")) {
            String[] result = ret.split(",");
            for (String item : result) {
                if (item.contains("k5")) {
                    String[] parts = item.split(":", 2);
                    return parts.length < 2 ? null : parts[1].replace("\"", "").replace("'", "");
                }
            }
        }
        return null;
    }
}
