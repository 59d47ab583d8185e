/*
 * Helpers for the photo flow: the two picker choices, an Intent for the in-app camera screen, the
 * display URL of an UploadImageData, and starting a UCrop crop session. cropImage returns the
 * destination path at once; the cropped file is written only when the UCrop screen finishes.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.sf.business.camera.CustomCameraActivity;
import com.sf.business.module.data.UploadImageData;
import com.sf.mylibrary.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import app.dialog.SelectOption;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageUtils2 {

    /**
     * 添加图片，获取展示图
     */
    public static String getImageUrl(UploadImageData shortData) {
        // A remote URL is used only when there is no local file, the item is marked uploaded and
        // it has a server path. The server path is appended to a fixed host prefix.
        if (TextUtils.isEmpty(shortData.filePath) && shortData.isUpload && !TextUtils.isEmpty(shortData.imagePath)) {
            return "https://images.example" + shortData.imagePath;
        }

        return "file:///" + shortData.filePath;
    }


    /**
     * 获取照片选择的类型
     */
    public static List<SelectOption> getPickerOptions() {
        List<SelectOption> localSelectOptionList = new ArrayList<>();
        // Each option passes the same text as both constructor arguments.
        localSelectOptionList.add(new SelectOption("拍照", "拍照"));
        localSelectOptionList.add(new SelectOption("相册选择", "相册选择"));

        return localSelectOptionList;
    }

    /**
     * 新建一个照相机的 intent  保存在指定文件夹
     *
     * @param imagePath 图片保存路径
     */
    public static Intent newCameraIntent(Context context, String imagePath) {
        Intent cameraIntent = new Intent(context, CustomCameraActivity.class);
        // The save path travels to the camera screen as the string extra "imgPath".
        cameraIntent.putExtra("imgPath", imagePath);
        return cameraIntent;
    }

    /**
     * 裁剪图片
     */
    public static String cropImage(Activity activity, String filePath) {
        Uri sourceUri = Uri.fromFile(new File(filePath));
        //新的裁剪文件
        File newFile = new File(FileUtils.getSignDir(), DateUtils.formatNow("yyyy_MM_dd_HH_mm_ss") + ".jpeg");
        String destinationFileName = newFile.getAbsolutePath();
        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(newFile));
        UCrop.Options options = new UCrop.Options();
        // The crop screen allows scaling and rotating, hides its bottom controls and lets the crop
        // frame take any aspect ratio.
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        // 52 is passed to start together with a slide-in animation resource.
        uCrop.start(activity, 52, R.anim.slide_in_right);
        // The path is returned before cropping happens, so the file exists only after the crop
        // screen finishes successfully.
        return destinationFileName;
    }
}
