package app.printer.connection;

import app.printer.data.PrintData;

/**<br/>
 * 可打印设备<br/>
 */
public interface Printer {
    /**
     * 连接打印机
     */
    boolean connect() throws Exception;

    /**
     * 断开连接
     */
    void disconnect();

    /**
     * 打印数据
     */
    boolean print(PrintData data) throws Exception;

    /**
     * 获取打印机类型
     */
    String getType();

    /**
     * 获取MAC地址
     */
    String getMac();

    /**
     * 判断是否已连接
     */
    boolean isConnected();
}
