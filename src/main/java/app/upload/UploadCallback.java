/*
 * Receives either upload progress with response data or an error code.
 */
package app.upload;

/**
 * @desc : 上传状态回调
 */

public interface UploadCallback {
    void onError(int code, Object message);

    void onProgress(Object data, int progress);
}
