/*
 * RxJava mapping step that saves one captured bitmap to the file path it receives and then emits
 * that same path.
 */
package com.sf.business.module.sign;

import android.graphics.Bitmap;

import app.common.FileUtils;

import io.reactivex.functions.Function;

/**
 * Writes the bitmap to the incoming path and passes the path on.
 */
public final class SaveBitmapFunction implements Function {
    public final Bitmap bitmap;

    public SaveBitmapFunction(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final Object apply(Object input) throws Exception {
        Bitmap source = this.bitmap;
        String path = (String) input;
        Bitmap.CompressFormat format;
        // A path containing ".png" anywhere is saved as PNG, and any other path as JPEG, always at
        // quality 100. SignModel passes ".jpg" paths, so it gets JPEG.
        if (path.contains(".png")) {
            format = Bitmap.CompressFormat.PNG;
        } else {
            format = Bitmap.CompressFormat.JPEG;
        }

        FileUtils.saveBitmapToPath(path, source, format, 100);
        return path;
    }
}
