/*
 * Bitmap helpers. Files or byte arrays are decoded at reduced size, using a bounds-only first pass
 * and calculateInSampleSize. JPEG output is shrunk by stepping the quality down until it fits a
 * size limit. Two RxJava wrappers run either decode-rotate-compress-save or a plain save off the
 * main thread and deliver the result on it. Several methods recycle the bitmap they receive, so
 * callers must not reuse it.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.sf.frame.base.BaseResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import app.common2.LogUtils;

import java.io.ByteArrayOutputStream;

public class ImageUtils {

    /**
     * Both ratios are rounded and the smaller is taken, so the decoded image stays near or above
     * the requested size on one side. Example: 3000 wide by 4000 high against 480 by 800 gives a
     * width ratio of 6 and a height ratio of 5, so the sample size is 5; an image within both
     * limits gives 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / reqHeight);
            int widthRatio = Math.round((float) width / reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 图片进行质量压缩，并得到bitmap
     *
     * @param bitmap  原图bitmap
     * @param maxSize 压缩后最大内存KB
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        LogUtils.error("压缩前的质量：" + baos.size());
        // 压缩后的bitmap内存不能大于 maxSize KB
        float size = baos.size() * 1.0f / 1024;
        // Quality steps through 80, 70 and so on down to 0; if even 0 is too big, the next pass at
        // -10 writes nothing, the size drops to 0 and the loop ends with an empty buffer.
        while (size > maxSize) {
            quality -= 10; // 每次都减少10% 的质量进行压缩
            baos.reset(); // 重置 baos 即清空 baos
            if (quality >= 0 && quality <= 100) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos); // 降低质量压缩到 baos
            }
            size = baos.size() * 1.0f / 1024;
            LogUtils.error("压缩后的质量：" + baos.size());
        }
        // Because the input is recycled, the caller must use only the returned bitmap.
        bitmap.recycle(); // 回收原图
        return BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);
    }

    /**
     * On a new thread, this decodes at up to 480 by 800, rotates the image 90 degrees when it is
     * wider than tall, and compresses it to 100 KB. It then overwrites the source file as a
     * quality-80 JPEG and delivers the path in msg and the bitmap in data on the main thread.
     */
    public static Disposable processImageAsync(String url, Consumer<BaseResult<Bitmap>> onSuc,
                                              Consumer<Throwable> onError) {
        return Observable.just(url)
                .map(it -> {
                    // An undecodable file gives null here, and the resulting exception reaches
                    // onError.
                    Bitmap bitmap = decodeFile(it);
                    if (bitmap.getWidth() > bitmap.getHeight())
                        bitmap = rotateBitmap(bitmap, 90, bitmap.getWidth(), bitmap.getHeight());
                    bitmap = compressBitmap(bitmap, 100);
                    FileUtils.saveJpeg(it, bitmap);
                    BaseResult<Bitmap> result = new BaseResult<>();
                    result.msg = it;
                    result.data = bitmap;
                    return result;
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuc, onError);
    }

    /**
     * Uses the same quality stepping as compressBitmap but returns the JPEG bytes; null input
     * gives null, and the input bitmap is recycled.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, int maxSize) {
        if (bitmap == null)
            return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        LogUtils.error("压缩前的质量：" + baos.size());
        // 压缩后的bitmap内存不能大于 maxSize KB
        float size = baos.size() * 1.0f / 1024;
        while (size > maxSize) {
            quality -= 10; // 每次都减少10% 的质量进行压缩
            baos.reset(); // 重置 baos 即清空 baos
            if (quality >= 0 && quality <= 100) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos); // 降低质量压缩到 baos
            }
            size = baos.size() * 1.0f / 1024;
            LogUtils.error("压缩后的质量：" + baos.size());
        }
        bitmap.recycle(); // 回收原图
        return baos.toByteArray();
    }

    public static Disposable saveImageAsync(String filePath, Bitmap image, Consumer<String> onSuccess,
                                           Consumer<Throwable> onError) {
        // BitmapSaver writes the image and emits filePath, which onSuccess receives on the main
        // thread.
        return Observable.just(filePath)
                .map(new BitmapSaver(image))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * Limits the size to 480 by 800 through decodeSampledFile.
     */
    public static Bitmap decodeFile(String filePath) {
        return decodeSampledFile(filePath, 480, 800);
    }

    public static Bitmap decodeBytes(byte[] bytes) {
        return decodeSampledBytes(bytes, 480, 800);
    }

    /**
     * Non-positive limits fall back to 480 by 800; RGB_565 uses two bytes per pixel, half the
     * memory of ARGB_8888.
     */
    public static Bitmap decodeSampledFile(String filePath, int width, int height) {
        if (width <= 0) {
            width = 480;
        }
        if (height <= 0) {
            height = 800;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // The first decode only fills outWidth and outHeight, which calculateInSampleSize needs
        // before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public static Bitmap decodeSampledBytes(byte[] bytes, int width, int height) {
        if (width <= 0) {
            width = 480;
        }
        if (height <= 0) {
            height = 800;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    /**
     * Same as decodeSampledBytes but with the caller's pixel config.
     */
    public static Bitmap decodeSampledBytesWithConfig(byte[] bytes, int width, int height,
                                                      Bitmap.Config config) {
        if (width <= 0) {
            width = 480;
        }
        if (height <= 0) {
            height = 800;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    /**
     * A BitmapDrawable returns its own bitmap, so recycling the result affects the drawable.
     * Vector drawables, platform or VectorDrawableCompat, are drawn at intrinsic size in ARGB_8888. Any other type
     * gives null.
     */
    public static Bitmap drawableToBitmap(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && drawable instanceof VectorDrawable)
                || drawable instanceof VectorDrawableCompat) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The bounds must match the canvas, or the drawable would draw into an empty area.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * Returns false for null or recycled bitmaps, and for any throwable raised while checking.
     */
    public static boolean isBitmapValid(Bitmap bitmap) {
        try {
            return bitmap != null && !bitmap.isRecycled();
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    /**
     * Does nothing for null or already recycled bitmaps and swallows any error from recycle.
     */
    public static void recycleSafely(Bitmap bitmap) {
        try {
            if (isBitmapValid(bitmap)) {
                bitmap.recycle();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 旋转图片
     *
     * @param angle 旋转度数
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float angle, int width, int height) {
        // width and height select the source region from the top-left corner and default to 480 by
        // 800 when not positive; a zero or negative angle leaves the image unrotated.
        if (width <= 0) {
            width = 480;
        }
        if (height <= 0) {
            height = 800;
        }
        Matrix matrix = new Matrix();
        if (angle > 0) {
            matrix.setRotate(angle);
        }
        // Passing true for filter smooths the transformed pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
