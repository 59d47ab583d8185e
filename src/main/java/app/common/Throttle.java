/*
 * Rate limiter that admits a call only after interval milliseconds have passed since the last
 * admitted call.
 */
package app.common;

public class Throttle {
    private long interval;
    private long lastTime;

    public Throttle(long interval) {
        this.interval = interval;
    }

    public boolean tryAcquire() {
        long current = System.currentTimeMillis();
        // The comparison is strict: with interval 500, a call admitted at 1000 means 1500 is
        // rejected but 1501 is admitted. Rejected calls don't move the window, and lastTime starts
        // at 0, so the first call passes.
        if (current - lastTime > interval) {
            lastTime = current;
            return true;
        }
        return false;
    }
}
