/*
 * RxJava map step that writes the bitmap given at construction to the input path and emits that
 * same path downstream.
 */
package app.common;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

public final class BitmapSaver implements Function {
    public final Bitmap bitmap;

    public BitmapSaver(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final Object apply(Object input) throws Exception {
        Bitmap image = this.bitmap;
        String path = (String) input;
        // A path containing ".png" anywhere is saved as PNG, any other path as JPEG, both at
        // quality 100.
        FileUtils.saveBitmapToPath(path, image, path.contains(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100);
        return path;
    }
}
