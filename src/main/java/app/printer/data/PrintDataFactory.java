package app.printer.data;

import android.text.TextUtils;

import com.sf.print.util.DeviceType;

/**<br/>
 *  打印数据工厂类，根据打印机类型创建对应的打印数据<br/>
 */
public class PrintDataFactory {
    /**
     * 根据打印机类型，转换成对应类型的数据对象
     *
     * @param type          打印机类型
     * @param printerModel  打印机型号
     * @param content       数据内容
     * @return 不支持的打印机类型返回 null
     */
    public static PrintData createPrintData(String type, String printerModel, String content) throws Exception {
        // Only types that getDeviceType recognises are converted. Any other type returns null,
        // which callers must handle.
        if (!TextUtils.isEmpty(DeviceType.getDeviceType(type))) {
            return PrintDataConverter.convertData(printerModel, content);
        }
        return null;
    }
}
