/*
 * Saves captured bitmaps as JPEG files in the warehousing directory and later uploads the files
 * found there, deleting each one after a successful upload. loadPendingFiles fills pendingFiles in
 * a background task, then uploadNext runs a one-at-a-time chain: it takes a file, uploadFile sends
 * it, and both upload callbacks call uploadNext again until the list is empty. The shared task
 * field blocks a second scan while a scan or an upload is in flight.
 */
package app.upload;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.common.FileUtils;
import app.common.ImageUtils;
import app.common2.CollectionUtils;
import app.common2.LogUtils;
import app.common2.RxUtils;
import app.net.ExecuteObserver;
import app.net.api.ApiManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * @desc : 图片上传类
 */

public class ImageUploader {

    public static ImageUploader instance;
    /**
     * A synchronized list, filled in the scan task and drained by uploadNext.
     */
    private List<File> pendingFiles = new Vector<>();//待上传文件
    private Disposable task;

    public static ImageUploader getInstance() {
        if (instance == null) {
            synchronized (ImageUploader.class) {
                if (instance == null) {
                    instance = new ImageUploader();
                }
            }
        }
        return instance;
    }

    private synchronized void uploadNext() throws Exception {
        if (!CollectionUtils.isEmpty(pendingFiles)) {
            // Files are taken from the end, so they are uploaded in reverse scan order.
            File photo = pendingFiles.remove(pendingFiles.size() - 1);
            LogUtils.error("图片上传，剩余待上传数量:" + pendingFiles.size());
            if (photo.exists()) {
                // The parent directory name is passed as dir, which uploadFile only writes to the
                // log.
                uploadFile(photo.getParentFile().getName(), photo);
            } else {
                try {
                    FileUtils.deleteFile(photo);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // A missing file is skipped by recursing straight to the next one, so a run of
                // missing files recurses once per file.
                uploadNext();
            }
        } else {
            LogUtils.error("图片上传完成");
        }
    }

    private void saveBitmap(File dest, Bitmap bitmap) {
        RxUtils.subscribe(Observable.create(emitter -> {
                    boolean result = FileUtils.saveBitmap(dest, bitmap, Bitmap.CompressFormat.JPEG, 100);
                    // The bitmap is recycled after saving, so callers must not reuse it once they
                    // have handed it to saveAndGetName.
                    ImageUtils.recycleSafely(bitmap);
                    emitter.onNext(result);
                }),
                new ExecuteObserver<Boolean>(dest.getAbsolutePath()) {
                    @Override
                    protected void onFailure(int code, String message) throws Exception {
                        LogUtils.error(String.format("图片保存(操作异常)：%s", getData()));
                    }

                    @Override
                    protected void onSuccess(Boolean data) throws Exception {
                        LogUtils.error(String.format("图片保存(%s)：%s", data, getData()));
                    }
                });
    }

    public String saveAndGetName(Bitmap bitmap, String company, String waybill) {
        try {
            if (!ImageUtils.isBitmapValid(bitmap)) {
                return null;
            }
            String imageName;
            String filePath;
            //保存至本地文件
            if (!TextUtils.isEmpty(waybill)) {
                // Company A with waybill 123 gives A-123.jpeg, and an empty waybill gives A.jpeg;
                // equal names target the same path.
                imageName = company + "-" + waybill + ".jpeg";
                filePath = FileUtils.getWarehousingDir() + "/" + company + "-" + waybill + ".jpeg";
            } else {
                imageName = company + ".jpeg";
                filePath = FileUtils.getWarehousingDir() + "/" + company + ".jpeg";
            }
            File file = new File(filePath);
            // Saving runs asynchronously, so the name can be returned before the file is written,
            // and a failed save is only logged.
            saveBitmap(file, bitmap);
            return imageName;
        } catch (Throwable e) {
            LogUtils.logException(e);
        }
        return null;
    }

    public void loadPendingFiles() {
        if (RxUtils.isActive(task)) {//异步任务执行中，过滤
            return;
        }
        task = RxUtils.subscribe(Observable.create(emitter -> {
                    // The directory is rescanned only when the list is empty, and only one level
                    // of subdirectories is read.
                    if (CollectionUtils.isEmpty(pendingFiles)) {
                        File logDir = new File(FileUtils.getWarehousingDir());
                        if (logDir.exists()) {
                            File[] files = logDir.listFiles();
                            if (files != null) {
                                for (File file : files) {
                                    if (file.isDirectory()) {
                                        File[] children = file.listFiles();
                                        if (children != null) {
                                            pendingFiles.addAll(new ArrayList<>(Arrays.asList(children)));
                                        }
                                    } else {
                                        pendingFiles.add(file);
                                    }
                                }
                            }
                        }
                    }
                    emitter.onNext(!CollectionUtils.isEmpty(pendingFiles));
                }),
                new ExecuteObserver<Boolean>() {
                    @Override
                    protected void onFailure(int code, String message) throws Exception {
                        LogUtils.error(message);
                        task = null;
                    }

                    @Override
                    protected void onSuccess(Boolean data) throws Exception {
                        task = null;
                        if (data) {
                            LogUtils.error("waitUploadList:" + pendingFiles.size());
                            uploadNext();
                        }
                    }
                });
    }

    public void cancel() {
        // Only the current scan or upload is disposed; pendingFiles keeps its entries, and the
        // next loadPendingFiles uploads them without rescanning.
        RxUtils.dispose(task);
    }

    public void uploadFile(String dir, File photo) {
        String fileName = photo.getName();
        LogUtils.error("上传文件：dir = " + dir + ",fileName = " + fileName);

        // Replacing task keeps loadPendingFiles blocked while an upload is in flight.
        task = RxUtils.subscribe(ApiManager.getInstance().getUploadFileApi().uploadFile(fileName, photo),
                new ExecuteObserver<Boolean>(photo) {
                    @Override
                    protected void onFailure(int code, String message) throws Exception {
                        LogUtils.error("图片上传成功:" + message);
                        // A failed file is not re-added and stays on disk, so it is retried only
                        // by a later scan run while the list is empty.
                        uploadNext();
                    }

                    @Override
                    protected void onSuccess(Boolean data) throws Exception {
                        File photo = (File) getData();
                        try {
                            boolean deleteSuccess = FileUtils.deleteFile(photo);
                            LogUtils.error("图片上传成功，本地图片删除成功：" + deleteSuccess);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        uploadNext();
                    }
                });
    }

}
