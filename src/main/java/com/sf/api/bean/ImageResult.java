package com.sf.api.bean;

/**
 * Answer of an image upload: code 200 is success, fileName and url name the stored image.
 */
public class ImageResult {
    public int code;
    public String msg;
    public String fileName;
    public String url;
}
