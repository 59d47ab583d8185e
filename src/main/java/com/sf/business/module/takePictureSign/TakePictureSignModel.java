/*
 * Holds the sign-off record and an editable photo list, uploads the photos and submits the sign
 * request. The list keeps filled entries followed by at most one empty placeholder slot for the
 * next photo. addPhoto, removePicture and getPictures keep that shape, and getPhotoIndex depends
 * on it. submitSign chains uploadImages into requestSign and hands the combined stream to the base
 * executor.
 */
package com.sf.business.module.takePictureSign;

import android.text.TextUtils;

import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.module.data.UploadImageData;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.net.api.ApiManager;
import app.common2.CollectionUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class TakePictureSignModel extends BaseTaskExecutor {

    //签收数据相关
    private DalsaVioUiData signData;


    /**
     *  图片相关
     */
    private List<UploadImageData> pictures = new ArrayList<>();
    /**
     * Upper bound on list entries: with 6, the sixth photo fills the last slot and no new
     * placeholder is appended.
     */
    private int maxCount = 6;


    /**
     * 拍照
     */
    public void addPhoto(String picturePath) {
        // Fills the trailing placeholder, so the list must be non-empty, which getPictures
        // ensures. Example: 5 entries (4 photos plus a placeholder) become 5 photos, and since 5 <
        // 6 a new placeholder is added, giving 6 entries.
        pictures.get(pictures.size() - 1).filePath = picturePath;
        if (pictures.size() < getMaxCount()){
            pictures.add(new UploadImageData());
        }
    }

    /**
     * 删除图片
     */
    public void removePicture(int position) {
        pictures.remove(position);
        // A placeholder is re-added only when the list was full of photos. For example, removing
        // one of 6 photos leaves 5 filled entries plus a new empty slot.
        if (pictures.size() > 0 && !TextUtils.isEmpty(pictures.get(pictures.size() - 1).filePath)){
            pictures.add(new UploadImageData());
        }
    }

    /**
     * 图片上传
     */
    Observable<String> uploadImages(List<UploadImageData> list) {
        List<UploadImageData> list1 = new ArrayList<>();
        for (UploadImageData p : list) {
            if (!TextUtils.isEmpty(p.filePath)) {
                list1.add(p);
            }
        }

        if (CollectionUtils.isEmpty(list1)) {
            // "-1" means there is nothing to upload; submitSign turns it into a null image URL
            // list.
            return Observable.just("-1");
        }

        int count = list1.size();
        Observable<UploadImageData>[] requests = new Observable[count];
        for (int i = 0; i < list1.size(); i++) {
            requests[i] = ApiManager.getInstance().getUploadFileApi().uploadImageIfNeeded(list1.get(i));
        }

        // zipArray emits once, after every upload has emitted, with results in request order.
        // delayError true lets the other uploads finish before an error is passed on. Two uploads
        // with imagePath a and b give "a,b".
        return Observable.zipArray(IdentityArrayFunction.INSTANCE, true, count, requests)
                .flatMap(result -> {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i1 = 0; i1 < result.length; i1++) {
                        UploadImageData imageData = (UploadImageData) result[i1];
                        stringBuilder.append(imageData.imagePath);
                        if (i1 < result.length - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    return Observable.just(stringBuilder.toString());
                });
    }

    public DalsaVioUiData getSignData() {
        return signData;
    }

    public void setSignData(DalsaVioUiData signData) {
        this.signData = signData;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public List<UploadImageData> getPictures() {
        if (pictures.size() == 0) {
            pictures.add(new UploadImageData());
        }
        return pictures;
    }

    public int getPhotoIndex() {
        if (CollectionUtils.isEmpty(pictures)) {
            return 0;
        }

        int count = pictures.size();
        // Only the last entry can be the placeholder, so 3 photos plus a placeholder gives 3, and
        // 6 photos give 6.
        if(TextUtils.isEmpty(pictures.get(count - 1).filePath)){
            return count - 1;
        }
        return count;
    }

    /**
     * 签收请求。
     */
    private Observable<Boolean> requestSign(String[] orderIds, int signFlag, String signImageUrls, String collectionCode) {
        return ApiManager.getInstance().getSendOrderApi()
                .uploadSignInfo(orderIds, signFlag, signImageUrls, collectionCode)
                .map(base -> {
                    // Any non-200 reply becomes an ExecuteException error in the stream instead of
                    // a true value.
                    if (base.code != 200) {
                        throw new ExecuteException(base.code, base.msg);
                    }
                    return true;
                });
    }

    public String[] getOrderIds(DalsaVioUiData uiData) {
        return new String[]{uiData.orderId};
    }

    public void submitSign(String[] orderIds, int signFlag, List<UploadImageData> imageDataList,
                           String collectionCode, ExecuteObserver<Boolean> observer) {
        Observable<Boolean> request;
        // A null list skips uploading and signs with no image URLs.
        if (imageDataList != null) {
            // 上传图片
            request = uploadImages(imageDataList)
                    .flatMap(imageUrls -> {
                        if ("-1".equals(imageUrls)) {
                            imageUrls = null;
                        }
                        return requestSign(orderIds, signFlag, imageUrls, collectionCode);
                    });
        } else {
            // 提交数据
            String imageUrls = null;
            request = requestSign(orderIds, signFlag, imageUrls, collectionCode);
        }

        execute(request, observer);
    }
}
