/*
 * Numeric helpers: a null-aware Double comparison, lenient parsing to Double, multiplication
 * through BigDecimal, and trimming trailing zeros from a decimal string.
 */
package app.common;

import java.math.BigDecimal;

public class NumberUtils {


    /**
     * Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 are unequal.
     */
    public static boolean isEqualDouble(Double d1, Double d2) {
        if ((d1 == null) && (d2 == null)) {
            return true;
        }
        if ((d1 != null) && (d2 != null)) {
            return d1.equals(d2);
        }
        return false;
    }

    /**
     * The number that text spells, or null when text is empty or not a number, such as a lone ".".
     */
    public static Double toDouble(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            // Double.valueOf also accepts surrounding whitespace, exponents such as "1e3", and
            // "NaN" or "Infinity", so these return numbers.
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static double multiplyDouble(double data1, double data2) {
        // Going through Double.toString gives BigDecimal the short decimal form, so 0.1 times 3
        // yields 0.3 rather than 0.30000000000000004.
        BigDecimal bd1 = new BigDecimal(Double.toString(data1));
        BigDecimal bd2 = new BigDecimal(Double.toString(data2));
        return bd1.multiply(bd2).doubleValue();
    }

    public static String trimTrailingZeros(String data) {
        // Only strings with a dot after the first character change. "1.500" becomes "1.5" and
        // "2.00" becomes "2."; the second replace then removes the dot to give "2". "100" and
        // ".50" come back unchanged.
        if (data != null && data.indexOf(".") > 0) {
            return data.replaceAll("0+?$", "").replaceAll("[.]$", "");
        }
        return data;
    }


}
