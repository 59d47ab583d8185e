/*
 * Maps a local file path to its COS key and URL. Request names one or many keys and records its
 * own creation time.
 */
package com.sf.api.bean;

public class CosUploadBean {

    public String filePath;
    public String cosKey;
    public String cosUrl;


    public static class Request {
        public String cosKey;
        public String[] cosKeys;
        public String projectName = "YSF";
        public boolean randomFlag;
        public long timestamp;

        public Request() {
            timestamp = System.currentTimeMillis();
        }
    }
}
