/*
 * Measures wall-clock time since start() and logs it with the label through LogUtils.error.
 */
package app.common;

import app.common2.LogUtils;

public class StopWatch {
    private long startTime;
    private String label;

    public StopWatch(String label) {
        this.label = label;
    }

    /**
     * start() must run first; otherwise startTime is 0 and the result is the whole epoch time in
     * milliseconds.
     */
    public long elapsedMillis() {
        long current = System.currentTimeMillis();
        return current - startTime;
    }

    public String elapsedText() {
        return elapsedMillis() + "ms";
    }

    public void logElapsed() {
        LogUtils.error(label + " -- 耗时：（" + elapsedMillis() + "）");
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }
}
