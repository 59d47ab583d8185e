/*
 * Sends images to the image service behind ImageApi, and to upload addresses that the service
 * hands out. The three upload...IfNeeded methods share one path: buildImagePart turns an
 * UploadImageData's bitmap or file into a multipart "file" part, the matching ImageApi call sends
 * it, and imageResultMapper writes the stored name and URL back into that same UploadImageData.
 * uploadFile first asks for an upload address and then posts the picture there, and
 * recognizeAddress sends a picture and returns the address read from it. Server failures reach
 * subscribers as ExecuteException errors carrying the server's code and message.
 */
package app.net.client;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.sf.api.bean.ImageResult;
import com.sf.api.bean.userSystem.QueryAddressBean;
import com.sf.business.module.data.UploadImageData;
import com.sf.frame.base.BaseResult;

import app.api.ImageApi;
import app.common.FileUtils;
import app.common.ImageUtils;
import app.net.ExecuteException;
import app.net.api.ApiClientFactory;
import app.net.api.ApiManager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileInputStream;

public class ImageUploadApi {
    private ImageApi api;

    public ImageUploadApi(String imageUrl, OkHttpClient.Builder clientBuilder) {
        this.api = ApiClientFactory.create(imageUrl, clientBuilder.build(), ImageApi.class);
    }

    /**
     * Uses data.bitmap when it is set, and only otherwise decodes data.filePath, which must then
     * be non-null. A bitmap is always sent as image/png under a name made from the current time in
     * milliseconds, while a file keeps its own name.
     */
    private MultipartBody.Part buildImagePart(UploadImageData data) throws ExecuteException {
        String fileName;
        MediaType mediaType;
        Bitmap bitmap;
        //判断是否存在bitmap图片
        if (data.bitmap != null) {
            mediaType = MediaType.parse("image/png");
            bitmap = data.bitmap;
            fileName = System.currentTimeMillis() + ".png";
        } else {
            File file = new File(data.filePath);
            String mimeType;
            // The test looks for ".png" anywhere in the path: "/pics/a.png" gives image/png, and a
            // path without it, such as "/pics/a.jpeg", gives image/jpg.
            if (data.filePath.contains(".png")) {
                mimeType = "image/png";
            } else {
                mimeType = "image/jpg";
            }
            mediaType = MediaType.parse(mimeType);
            bitmap = ImageUtils.decodeFile(data.filePath);
            fileName = file.getName();
        }

        //压缩后过小的图片视为不可用
        byte[] bytes = ImageUtils.bitmapToBytes(bitmap, data.maxUploadSize);
        // A null result, or one under 1024 bytes, fails with -10001, so a 900-byte result is never
        // sent.
        if (bytes == null || bytes.length < 1024) {
            throw new ExecuteException(-10001, "图片不可用，无法上传");
        }
        return MultipartBody.Part.createFormData("file", fileName, RequestBody.create(mediaType, bytes));
    }

    /**
     * The returned function changes and returns the caller's own UploadImageData. Filling
     * imagePath here is one of the two conditions that make a later ...IfNeeded call skip the
     * upload. Any code other than 200 becomes an ExecuteException with the server's code and
     * message.
     */
    private Function<ImageResult, UploadImageData> imageResultMapper(UploadImageData data) {
        return result -> {
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }

            data.imagePath = result.fileName;
            data.imageUrl = result.url;
            return data;
        };
    }

    /**
     * 获取上传地址后上传本地图片
     *
     * @param mailno   上传区分标记
     * @param fileFile 上传图片文件
     */
    public Observable<Boolean> uploadFile(String mailno, File fileFile) {
        // Makes two requests in order: the address request must answer code 200 with non-null
        // data, and then the picture goes to that address; the posted response is dropped and the
        // stream emits true.
        return api.getInputUploadUrl("android", mailno)
                .flatMap(result -> {
                    if (result.code == 200 && result.data != null) {
                        return Observable.just(result.data);
                    } else {
                        return Observable.error(new ExecuteException(0, result.msg));
                    }

                })
                .flatMap(uploadUrl -> {
                    Bitmap sourceBitmap;
                    // The stream is closed when the block ends; decodeStream gives null for bytes
                    // it cannot read as an image, which leads to the else branch below.
                    try (FileInputStream inputStream = new FileInputStream(fileFile)) {
                        sourceBitmap = BitmapFactory.decodeStream(inputStream);
                    }
                    if (sourceBitmap != null) {
                        byte[] bytes = ImageUtils.bitmapToBytes(sourceBitmap, 100);
                        MediaType mediaType = MediaType.parse("image/jpeg");
                        RequestBody body = RequestBody.create(mediaType, bytes);
                        // The body is the raw image bytes, not a multipart form, posted to the
                        // full address the server gave.
                        return ApiManager.getInstance().getNoBodyApi().sendBody(uploadUrl, body);
                    } else {
                        try {
                            //无法解析的图片直接删除
                            FileUtils.deleteFile(fileFile);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // FileUtils.deleteFile runs on the file before this error; a failure while
                        // deleting is only printed, and the same error still follows.
                        throw new ExecuteException(-10000, "本地图片异常上传失败");
                    }
                })
                .map(body -> true);
    }

    public Observable<BaseResult<String>> getInputDownloadUrl(String mailNo) {
        return api.getInputDownloadUrl(mailNo);
    }

    /**
     * 识别地址信息
     */
    public Observable<QueryAddressBean> recognizeAddress(String imagePath) {
        // Decoding and packing the image happen when this method is called, not on subscription as
        // in the ...IfNeeded methods.
        File file = new File(imagePath);
        String mimeType;
        if (imagePath.contains(".png")) mimeType = "image/png";
        else mimeType = "image/jpg";

        Bitmap sourceBitmap = ImageUtils.decodeFile(imagePath);

        byte[] bytes = ImageUtils.bitmapToBytes(sourceBitmap, 512);
        MediaType mediaType = MediaType.parse(mimeType);
        RequestBody body = RequestBody.create(mediaType, bytes);
        MultipartBody.Part image = MultipartBody.Part.createFormData("file", file.getName(), body);
        return api.recognizeAddress(image)
                .map(result -> {
                    if (result.code != 200) {
                        throw new ExecuteException(result.code, result.msg);
                    }

                    QueryAddressBean data = result.data;
                    // A result is refused with -10001 only when province, city and county are all
                    // empty; one filled field, such as city alone, is enough.
                    if (TextUtils.isEmpty(data.province)
                            && TextUtils.isEmpty(data.city)
                            && TextUtils.isEmpty(data.county)) {
                        throw new ExecuteException(-10001, "未查询到地址信息");
                    }

                    return data;
                });
    }

    public Observable<UploadImageData> uploadIncomeImageIfNeeded(UploadImageData data) {
        // Uploads when isUpload is false or imagePath is empty; otherwise data passes through
        // untouched. Because the part is built inside flatMap, decoding waits for subscription, so
        // an unusable image arrives as onError instead of being thrown from this call.
        if (!data.isUpload || TextUtils.isEmpty(data.imagePath)) {
            return Observable.just(data)
                    .flatMap(t -> api.uploadIncomeCospublicImage(buildImagePart(data)))
                    .map(imageResultMapper(data));
        } else {
            return Observable.just(data);
        }
    }

    public Observable<UploadImageData> uploadSendImageIfNeeded(UploadImageData data) {
        // Same rules as uploadIncomeImageIfNeeded, through the send-side endpoint.
        if (!data.isUpload || TextUtils.isEmpty(data.imagePath)) {
            return Observable.just(data)
                    .flatMap(t -> api.uploadSendCospublicImage(buildImagePart(data)))
                    .map(imageResultMapper(data));
        } else {
            return Observable.just(data);
        }
    }

    public Observable<UploadImageData> uploadImageIfNeeded(UploadImageData data) {
        // Same rules again, through the general uploadImage endpoint.
        if (!data.isUpload || TextUtils.isEmpty(data.imagePath)) {
            return Observable.just(data)
                    .flatMap(t -> api.uploadImage(buildImagePart(data)))
                    .map(imageResultMapper(data));
        } else {
            return Observable.just(data);
        }
    }
}
