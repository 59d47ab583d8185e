package app.printer.util;

import android.text.TextUtils;

import app.printer.connection.Printer;

/**<br/>
 * 打印机工具类<br/>
 */
public class PrinterUtils {
    /**
     * 判断当前打印机是否就是给定MAC地址的打印机（可继续使用）
     * <p>
     * False for no printer or an empty MAC; otherwise the printer's MAC must equal the given one.
     */
    public static boolean isValidPrinter(Printer printer, String mac) {
        if (printer == null || TextUtils.isEmpty(mac)) {
            return false;
        }
        return mac.equals(printer.getMac());
    }
}
