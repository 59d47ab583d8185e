/*
 * File-system helpers rooted at a YSF folder on external storage. The directory getters create
 * their folder on first use, the delete helpers walk trees through deleteRecursively, and bitmaps
 * are written through saveBitmap. writeResponseToFile writes a downloaded body into a file region
 * that starts at the offset already read. cleanOldFilesAsync runs deleteOlderThan on an RxJava io
 * thread.
 */
package app.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.sf.api.bean.upgrade.DownloadInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class FileUtils {

    /**
     * Both the result and any error are dropped; dispose the returned Disposable to stop the
     * pipeline.
     */
    public static Disposable cleanOldFilesAsync(String pathname, long timestamp) {
        return Observable.just(pathname)
                .map(it -> {
                    FileUtils.deleteOlderThan(new File(it), timestamp);
                    return Boolean.TRUE;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                }, it -> {
                });
    }

    /**
     * Returns false for null, for missing files and for directories; otherwise returns the result
     * of File.delete.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists() || file.isDirectory())
            return false;
        return file.delete();
    }

    /**
     * Deletes every file in the tree but never a directory, so subfolders remain as empty
     * directories.
     */
    public static void deleteRecursively(File directory) {
        if (!directory.exists())
            return;
        File[] files = directory.listFiles();
        if (files != null)
            for (File item : files) {
                if (item.isDirectory()) {
                    deleteRecursively(item);
                } else {
                    item.delete();
                }
            }
    }

    /**
     * Only files directly inside directory are checked against timestamp; a subdirectory is
     * emptied whatever the age of its files. A file whose lastModified equals timestamp is
     * deleted.
     */
    public static void deleteOlderThan(File directory, long timestamp) {
        if (!directory.exists())
            return;
        File[] files = directory.listFiles();
        if (files != null)
            for (File item : files) {
                if (item.isDirectory()) {
                    deleteRecursively(item);
                } else if (item.lastModified() <= timestamp) {
                    item.delete();
                }
            }
    }

    /**
     * 清空文件夹，但不删除文件夹
     *
     * @param pathname - 文件夹路径
     */
    public static void clearDirectory(String pathname) {
        // Because deleteRecursively never deletes directories, dir and all of its subfolders stay
        // in place.
        File dir = new File(pathname);
        deleteRecursively(dir);
    }

    /**
     * 将含有content://的URI解析为路径，如果不是，则直接返回URI
     */
    public static String resolveFilePath(String uri, Context context) {
        if (uri.contains("content://")) {
            return getPathFromUri(Uri.parse(uri), context);
        } else {
            return uri;
        }
    }

    /**
     * Like the other folder getters, this creates the folder if it is missing and does not check
     * whether mkdirs succeeded.
     */
    public static String getAppUpgradeDir() {
        File file = new File(getRootDir(), "AppUpgrade");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Points into the app's internal files directory; unlike the other getters, it creates no
     * folder.
     */
    public static File getAppFile(Context context, String fileName) {
        return new File(context.getFilesDir(), "apps/" + fileName);
    }

    /**
     * Debug builds use a separate Debug_UniWgt folder, which keeps the two sets of files apart.
     */
    public static File getUniWgtFile(boolean isDebug, String fileName) {
        File file = new File(getRootDir(), isDebug ? "Debug_UniWgt" : "UniWgt");
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file, fileName);
    }

    public static String getCustomCameraDir() {
        File file = new File(getRootDir(), "CustomCamera");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Only content-scheme URIs are queried, for the media DATA column of the first row; any other
     * scheme, an empty result or a null cursor gives null.
     */
    public static String getPathFromUri(Uri uri, Context context) {
        String path = null;
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] projection = new String[]{MediaStore.Images.ImageColumns.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                        if (column_index > -1) {
                            path = cursor.getString(column_index);
                        }
                    }
                } finally {
                    // Closed in finally, so the cursor is released even if reading the column
                    // throws.
                    cursor.close();
                }
            }
        }
        return path;
    }

    /**
     * 计算单个文件或文件夹的大小
     *
     * @param file - Java File 对象
     */
    public static long getFileSize(File file) {
        // A missing file counts as 0; a directory is the recursive sum of its contents.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        } else {
            long size = 0;
            File[] fileList = file.listFiles();
            if (fileList != null)
                for (File item : fileList) {
                    size += getFileSize(item);
                }
            return size;
        }
    }

    public static String getCrashDir() {
        File file = new File(getRootDir(), "Crash");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static String getRootDir() {
        return Environment.getExternalStorageDirectory() + "/YSF/";
    }

    public static String getSignDir() {
        File file = new File(getRootDir(), "Sign");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static String getWarehousingDir() {
        File file = new File(getRootDir(), "Warehousing");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Returns false only on IOException; the stream is flushed and closed before success is
     * reported.
     */
    public static boolean saveBitmap(File file, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(format, quality, out);
            out.flush();
            out.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean saveJpeg(String path, Bitmap bitmap) {
        return saveBitmapToPath(path, bitmap, Bitmap.CompressFormat.JPEG, 80);
    }

    public static boolean saveBitmapToPath(String path, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        File file = new File(path);
        return saveBitmap(file, bitmap, format, quality);
    }

    /**
     * Writes the body into destFile starting at downloadInfo.getReadLength() and returns how many
     * bytes this call wrote.
     */
    public static int writeResponseToFile(ResponseBody body, File destFile, DownloadInfo downloadInfo) throws IOException {
        if (!destFile.getParentFile().exists()) {
            destFile.getParentFile().mkdirs();
        }
        // A stored length of 0 means unknown, so the body's own contentLength is used instead.
        long total = downloadInfo.getContentLength() == 0 ? body.contentLength() : downloadInfo.getContentLength();
        long position = downloadInfo.getReadLength();
        int numberBytes = 0;
        RandomAccessFile randomAccessFile = new RandomAccessFile(destFile, "rwd");
        FileChannel channelOut = randomAccessFile.getChannel();
        try {
            // Maps the region from position to total, and mapping extends the file if it is
            // shorter. Example: total 10000 and readLength 4000 map 6000 bytes at offset 4000, and
            // the body must not hold more than that.
            MappedByteBuffer mappedBuffer = channelOut.map(FileChannel.MapMode.READ_WRITE, position,
                    total - position);
            byte[] buffer = new byte[1024 << 2];
            int len;
            while ((len = body.byteStream().read(buffer)) != -1) {
                mappedBuffer.put(buffer, 0, len);
                numberBytes += len;
            }
        } finally {
            // The nested finally closes the channel and the file even if closing the body stream
            // throws.
            try {
                body.byteStream().close();
            } finally {
                channelOut.close();
                randomAccessFile.close();
            }
        }
        return numberBytes;
    }

}
