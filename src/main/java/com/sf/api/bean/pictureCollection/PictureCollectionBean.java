/*
 * Picture storage key and URL. Request carries a project name, random flag, timestamp and key.
 */
package com.sf.api.bean.pictureCollection;

public class PictureCollectionBean {

    public String cosKey;
    public String cosUrl;

    public static class Request {
        public String projectName;
        public boolean randomFlag;
        public Long timestamp;
        public String cosKey;
    }
}
