/*
 * Rewrites raw print text before sending. When GAP-SENSE is absent, it replaces POSTFEED, or
 * failing that PREFEED, with GAP-SENSE. It then turns one kind of line-break marker into CRLF, and
 * only the first marker kind found is replaced. Null data throws.
 */
package app.printer.data;

import app.common2.LogUtils;

/**<br/>
 * 打印数据转换器<br/>
 */
public class PrintDataConverter {
    /**
     * 转换数据
     *
     * @param printerModel  打印机型号
     * @param data          数据内容
     */
    public static PrintData convertData(String printerModel, String data) throws Exception {
    if(!data.contains("GAP-SENSE")) {       // 不包含 GAP-SENSE 时进行替换
        if(data.contains("POSTFEED")) {     // 如果有　POSTFEED 则替换成 GAP-SENSE
            data = data.replaceAll("POSTFEED", "GAP-SENSE");
        } else if(data.contains("PREFEED")) {
            data = data.replaceAll("PREFEED", "GAP-SENSE");
        }
    }

    if(data.contains("[lineFeed]")) {  // 替换换行符
        // The bracket is escaped because replaceAll takes a regex.
        data = data.replaceAll("\\[lineFeed]", "\r\n");
    } else if(data.contains("\u9e37")) {  // 替换换行符
        data = data.replaceAll("\u9e37", "\r\n");
    } else if(data.contains("\\ww")) {  // 替换换行符
        // A backslash followed by ww becomes CRLF, then every remaining backslash is removed. For
        // example, A\wwB\C becomes A, CRLF, BC.
        data = data.replaceAll("\\\\ww", "\r\n").replaceAll("\\\\", "");
    }
        PrintData printData = new PrintData();
        printData.setContent(data);
        LogUtils.debug("转换后的打印数据：" + printData.getContent());
        return printData;
    }
}
