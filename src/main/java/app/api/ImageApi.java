package app.api;

import com.sf.api.bean.ImageResult;
import com.sf.api.bean.userSystem.QueryAddressBean;
import com.sf.frame.base.BaseResult;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Describe: 所有查询，上传图片的接口
 */
public interface ImageApi {

    /**
     * The upload methods return ImageResult rather than BaseResult. ImageUploadApi checks its
     * code for 200, then reads fileName and url. ImageUploadApi always names the multipart part
     * "file". getInputUploadUrl sends its mailno argument as the cosKey query.
     */
    @Multipart
    @POST("usersystem/common/uploadImage")
    Observable<ImageResult> uploadImage(@Part MultipartBody.Part part);

    /**
     * senderOrder
     */
    @GET("send-order/common/getInputDownloadUrl")
    Observable<BaseResult<String>> getInputDownloadUrl(@Query("mailno") String mailno);

    /**
     * 识别图片中的地址
     */
    @Multipart
    @POST("usersystem/common/ocrimg/getAddressAccurateBasic")
    Observable<BaseResult<QueryAddressBean>> recognizeAddress(@Part MultipartBody.Part file);

    /**
     * 把图片上传到公有云 ---  收派件中心的COS
     */
    @Multipart
    @POST("income-order/common/uploadCospublicImage")
    Observable<ImageResult> uploadIncomeCospublicImage(@Part MultipartBody.Part file);

    /**
     * senderOrder
     */
    @GET("send-order/common/getInputUploadUrl")
    Observable<BaseResult<String>> getInputUploadUrl(@Query("terminal") String terminal, @Query("cosKey") String mailno);

    /**
     * 把图片上传到公有云 ---  派件中心的COS
     */
    @Multipart
    @POST("send-order/common/uploadCospublicImage")
    Observable<ImageResult> uploadSendCospublicImage(@Part MultipartBody.Part file);

}
