/*
 * Mutable, serializable record of one download: its url, save path, total content length, bytes
 * read so far and a progress number. Nothing here keeps these consistent, and progress is never
 * derived from readLength and contentLength. Whoever updates one field must update the related
 * ones too.
 */
package com.sf.api.bean.upgrade;

import java.io.Serializable;

public class DownloadInfo implements Serializable {
    private String url;
    private String savePath;
    private long contentLength;
    private long readLength;
    private int progress;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Any int is accepted; no range such as 0 to 100 is enforced.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }
}
