/*
 * Decodes images from a path or byte array at reduced size in RGB_565, rotates bitmaps with a
 * Matrix, and saves captured photos. Each decode runs twice: a bounds-only pass reads the size,
 * calculateInSampleSize picks a divisor against 480x800, and then the real decode applies it.
 * saveImageCapture chains these off the main thread and overwrites the file with the result.
 */
package com.sf.business.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.sf.frame.base.BaseResult;

import app.common.FileUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 图片处理工具类
 */
public class BitmapUtils {


    /***
     * 旋转图片
     * @param bitmap
     * @param degrees
     * @param minx
     * @param miny
     * @return
     */
    public static Bitmap setBitmapRotate(Bitmap bitmap, float degrees, int minx, int miny) {
        Bitmap bmp;
        Matrix matrix = new Matrix();
        //执行图片的旋转动作
        matrix.setRotate(degrees);
        // Takes a minx by miny region from the top-left corner and rotates it, so passing the
        // source's own width and height rotates the whole image. A 90 degree turn swaps width and
        // height.
        bmp = Bitmap.createBitmap(bitmap, 0, 0, minx, miny, matrix, true);
        return bmp;

    }

    /**
     * @return 压缩比例后的图片
     * 根据比例压缩图片
     */
    public static Bitmap getBitmap(String picPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // The bounds-only pass fills outWidth and outHeight without allocating pixels, and its
        // null return is ignored.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picPath, options);

        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(picPath, options);

        return bitmap;
    }

    /**
     * @return 压缩比例后的图片
     * 根据比例压缩图片
     */
    public static Bitmap getBitmap(byte[] b) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(b, 0, b.length, options);

        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length, options);
        return bitmap;
    }

    /**
     * 计算 inSampleSize 用于压缩图片
     * @param options
     * @param targetWidth
     * @param targetHeight
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int targetWidth, int targetHeight) {
        // 源图片的宽度
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;

        // Only an image larger than 480x800 in either direction is shrunk. For 1080x1920,
        // widthRatio is round(2.25)=2 and heightRatio is round(2.4)=2, giving 2. The smaller ratio
        // is taken so neither side falls far below its target. For 400x1000 both ratios round to
        // 1, so nothing is shrunk.
        if (width > targetWidth || height > targetHeight) {
            // 计算出实际宽度和目标宽度的比率
            int widthRatio = Math.round((float) width / (float) targetWidth);
            int heightRatio = Math.round((float) height / (float) targetHeight);

            inSampleSize = widthRatio < heightRatio ? widthRatio : heightRatio;
        }

        return inSampleSize;
    }


    /**
     * 保存拍照图片
     */
    public static Disposable saveImageCapture(String picPath, Consumer<BaseResult<Bitmap>> onNext, Consumer<Throwable> onError) {
        return Observable.just(picPath)
                .map(new Function<String, BaseResult<Bitmap>>() {
                    @Override
                    public BaseResult<Bitmap> apply(String s) throws Exception {
                        Bitmap bitmap = getBitmap(s);
                        // A landscape result is turned to portrait by a 90 degree rotation before
                        // saving.
                        if (bitmap.getWidth() > bitmap.getHeight()) {
                            bitmap = BitmapUtils.setBitmapRotate(bitmap, 90, bitmap.getWidth(), bitmap.getHeight());
                        }
                        // Overwrites the original file at the same path with the downsampled,
                        // possibly rotated bitmap.
                        FileUtils.saveJpeg(s, bitmap);
                        BaseResult baseResult = new BaseResult();
                        baseResult.msg = s;
                        baseResult.data = bitmap;
                        return baseResult;
                    }
                })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }
}
