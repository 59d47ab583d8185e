/*
 * Serializable holder for one image's upload state: bitmap, local and file paths, remote URL,
 * upload flag and a size limit defaulting to 100.
 */
package com.sf.business.module.data;

import android.graphics.Bitmap;

import java.io.Serializable;

public class UploadImageData implements Serializable {
    public int maxUploadSize = 100;
    public Bitmap bitmap;
    public String imagePath;
    public String imageUrl;
    public String filePath;
    public boolean isUpload;
}
