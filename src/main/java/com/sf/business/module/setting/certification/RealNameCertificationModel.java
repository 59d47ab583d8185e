/*
 * Holds the state of one verification attempt: the optional contact, the phone number and the two
 * picked ID images. It sends that state to the server. Text submission builds the request straight
 * from the typed values, while image submission first uploads both pictures and then sends the
 * paths they return. Both routes end in certify, which turns a non-200 reply into an error and
 * marks the held contact as verified on success.
 */
package com.sf.business.module.setting.certification;

import com.sf.api.bean.incomeOrder.ContactsInfo;
import com.sf.api.bean.incomeOrder.RealNameCertification;
import com.sf.business.module.data.UploadImageData;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.api.ApiManager;
import app.net.ExecuteException;
import app.net.ExecuteObserver;

import io.reactivex.Observable;

public class RealNameCertificationModel extends BaseTaskExecutor {

    /**
     * Set only when the screen was opened for an existing contact. Its name goes into every
     * request, and it is updated after a successful certification.
     */
    private ContactsInfo contactsInfo;
    private String phone;

    private UploadImageData frontImage;
    private UploadImageData backImage;

    public ContactsInfo getContactsInfo() {
        return contactsInfo;
    }

    public void setContactsInfo(ContactsInfo contactsInfo) {
        this.contactsInfo = contactsInfo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    UploadImageData getFrontImage() {
        return frontImage;
    }

    void setFrontImagePath(String filePath) {
        // Created lazily, so a null image means no picture has been picked yet; the presenter
        // relies on that to block submission.
        if (frontImage == null){
            frontImage = new UploadImageData();
        }
        frontImage.filePath = filePath;
    }

    UploadImageData getBackImage() {
        return backImage;
    }

    void setBackImagePath(String filePath) {
        if (backImage == null){
            backImage = new UploadImageData();
        }
        backImage.filePath = filePath;
    }

    String getContactName() {
        return contactsInfo != null ? contactsInfo.name : null;
    }

    /**提交方式一**/
    void submitTextCertification(String cardName, String cardNumber, ExecuteObserver<Boolean> observer){
        RealNameCertification certification = new RealNameCertification();
        certification.cardName = cardName;
        certification.cardId = cardNumber;
        certification.phone = phone;
        certification.pickUpContName = getContactName();

        execute(certify(certification), observer);
    }

    /**提交方式二**/
    void submitImageCertification(ExecuteObserver<Boolean> observer){
        // Zip waits for both uploads and pairs their results into [frontPath, backPath]; the true
        // flag delays errors until both sources finish. The certification request is sent only
        // after both paths are known.
        Observable<Boolean> ob = Observable.zip(ApiManager.getInstance().getUploadFileApi().uploadImageIfNeeded(frontImage),
                        ApiManager.getInstance().getUploadFileApi().uploadImageIfNeeded(backImage),
                        (front, back) -> new String[]{front.imagePath, back.imagePath}, true)
                .flatMap(paths -> {
                    RealNameCertification certification = new RealNameCertification();
                    certification.pickUpContName = getContactName();
                    certification.avatarUrl = paths[0];
                    certification.nationalEmblemUrl = paths[1];
                    certification.phone = phone;

                    return certify(certification);
                });

        execute(ob, observer);
    }

    //提交认证信息
    Observable<Boolean> certify(RealNameCertification certification) {
        return ApiManager.getInstance().getIncomeOrderApi().certifyRealName(certification).map(baseResult -> {
            // Any code other than 200 is thrown, so the stream ends with an error carrying the
            // server's code and message instead of emitting true.
            if (baseResult.code != 200) {
                throw new ExecuteException(baseResult.code, baseResult.msg);
            }

            //认证成功后，改变联系人数据
            if (contactsInfo != null) {
                contactsInfo.certification = "1";
            }

            return true;
        });
    }

}
