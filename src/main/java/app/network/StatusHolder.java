/*
 * Process-wide, lazily created singleton holding one int status code that any caller may read or
 * overwrite.
 */
package app.network;

public class StatusHolder {
    private static StatusHolder instance;
    /**
     * Starts at -1 until setCode is first called.
     */
    private int code = -1;

    private StatusHolder() {
    }

    public static StatusHolder getInstance() {
        if (instance == null) {
            synchronized (StatusHolder.class) {
                if (instance == null) {
                    instance = new StatusHolder();
                }
            }
        }
        return instance;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
