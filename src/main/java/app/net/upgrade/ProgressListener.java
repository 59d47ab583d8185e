/*
 * Callback with bytes read so far, body length, and end-of-stream flag.
 */
package app.net.upgrade;

public interface ProgressListener {

    void onProgress(long totalRead, long contentLength, boolean done);
}
