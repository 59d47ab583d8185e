/*
 * Text helpers for display: turning plain text with line breaks into an HTML Spanned,
 * DecimalFormat number formatting, matching a masked phone number against a full one, stripping
 * characters, and converting null to empty.
 */
package app.common;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.text.DecimalFormat;

public class StringUtils {

    /**
     * html数据转换
     */
    public static Spanned toHtml(String htmlText) {
        // Html.fromHtml treats raw newlines as spaces, so they become <br/>. When the text holds
        // any "\r\n", only those pairs are replaced and a lone "\n" elsewhere stays.
        if (htmlText.contains("\r\n")) {
            htmlText = htmlText.replaceAll("\r\n", "<br/>");
        } else if (htmlText.contains("\n")) {
            htmlText = htmlText.replaceAll("\n", "<br/>");
        }
        return Html.fromHtml(htmlText);
    }

    public static String formatDouble(double num, String format) {
        // A new DecimalFormat is built on each call. With the pattern "0.00", 2.345 formats by
        // HALF_EVEN rounding, the DecimalFormat default.
        DecimalFormat df = new DecimalFormat(format);
        return df.format(num);
    }

    /**
     * 数字格式化
     */
    public static String formatInt(int num, String format) {
        DecimalFormat df = new DecimalFormat(format);
        return df.format(num);
    }


    /**
     * 掩码手机号和真实手机号的比对
     *
     * @param phone     真实手机号
     * @param phoneMask 掩码手机号
     */
    public static boolean isPhoneMatch(String phone, String phoneMask) {
        // The numbers match when the first 3 and last 4 characters agree. For example,
        // "13812345678" matches "138****5678". Both inputs must pass their format checks first, so
        // invalid input gives false.
        if (ValidationUtils.isPhoneOrTel(phone) && ValidationUtils.isMaskedPhone(phoneMask)) {
            String prefix = phoneMask.substring(0, 3);
            String postfix = phoneMask.substring(phoneMask.length() - 4);
            String phonePrefix = phone.substring(0, 3);
            String phonePostfix = phone.substring(phone.length() - 4);
            if (phonePrefix.equals(prefix) && phonePostfix.equals(postfix)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 去除非ASCII码字符，同时去除所有空白字符
     */
    public static String removeNonAscii(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Removes every character outside code points 0–127 and every whitespace character. For
        // example, "A 号1" becomes "A1". Null or empty input gives "".
        return str.replaceAll("[^\\x00-\\x7F]|[\\s]", "");
    }


    /**
     * 去除字符串中的 '\'
     */
    public static String removeBackslashes(String str) {
        // Null or empty input is returned as it is, so null stays null, unlike removeNonAscii,
        // which returns "".
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        return str.replaceAll("\\\\", "");
    }

    /**
     * double 对象转成字符串
     */
    public static String doubleToString(Double doubleData) {
        String str = "";
        if (doubleData != null) {
            // String.valueOf uses Java's double format, so 10000000.0 becomes "1.0E7" and 5
            // becomes "5.0".
            str = String.valueOf(doubleData);
        }
        return str;
    }


    public static String nullToEmpty(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

}
