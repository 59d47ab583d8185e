/*
 * Keeps the two typed shelf values, builds a description from them and asks the model to register
 * it as a rule. On success it stores the returned rule, sets it as the screen's result, draws it
 * as a Code 128 barcode and turns the button into a print button. A later click opens print
 * settings with the rule's text.
 */
package com.sf.business.module.setting.shelfNum;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.sf.api.bean.incomeOrder.PrintSettingBean;
import com.sf.business.module.data.TakeNumRuleEntity;
import com.sf.business.module.print.setting.PrintSettingActivity;
import com.sf.mylibrary.R;

import app.scanner.barcode.BarcodeBitmaps;
import app.common.GsonUtils;
import app.common.ViewUtils;
import app.net.ExecuteObserver;

public class AddedShelfNumPresenterImpl extends AddedShelfNumPresenter{

    /**
     * Either may be empty or null; generating needs at least one of them.
     */
    private String shelfNum;
    private String shelfLayer;

    @Override
    protected AddedShelfNumModel createModel() {
        return new AddedShelfNumModel();
    }

    @Override
    void handleResult(Intent data) {

    }


    @Override
    void onButtonClick(String btnTxt) {
        if ("生成条形码".equals(btnTxt)){
            generateBarcode();
        } else if ("打印条形码".equals(btnTxt)){
            // Reachable only after a successful generate, because only showBarcode sets the print
            // label, and it runs after the model's rule is set.
            Intent intent = new Intent(getView().getContext(), PrintSettingActivity.class);

            PrintSettingBean printSettingBean = new PrintSettingBean(
                    new String[]{getModel().getRule().getText()}, 4);
            intent.putExtra("intoData", GsonUtils.toJson(printSettingBean));
            getView().launchIntent(intent);
        }
    }

    @Override
    void onInputChanged(String title, String input) {
        if ("货架号".equals(title)){
            shelfNum = input;
        } else if ("货架层".equals(title)){
            shelfLayer = input;
        }

        updateGenerateButton();
    }

    //根据参数状态更新生成条形码按钮
    private void updateGenerateButton(){
        // Enabled as soon as either field has text. Resetting the label here also returns the
        // button to generate mode after any edit.
        boolean enable = !TextUtils.isEmpty(shelfNum) || !TextUtils.isEmpty(shelfLayer);
        getView().setButtonState(enable, "生成条形码");
    }

    //生成条形码
    private void generateBarcode(){
        // Handles a click that arrives while both fields are empty by refreshing the disabled
        // state.
        if (TextUtils.isEmpty(shelfNum) && TextUtils.isEmpty(shelfLayer)) {
            updateGenerateButton();
            return;
        }
        String describe;
        // For example, number "A3" and layer "2" give "A3-2", the number alone gives "A3", and the
        // layer alone gives "2".
        if (!TextUtils.isEmpty(shelfNum) && !TextUtils.isEmpty(shelfLayer)) {//货架号-货架层
            describe = shelfNum + "-" + shelfLayer;
        } else if (!TextUtils.isEmpty(shelfNum)) {//货架号
            describe = shelfNum;
        } else {//货架层
            describe = shelfLayer;
        }

        TakeNumRuleEntity info = new TakeNumRuleEntity(describe);

        getView().showLoadingDialog("加载数据...");
        getModel().requestRule(info, new ExecuteObserver<TakeNumRuleEntity>() {

            @Override
            protected void onFailure(int code, String error) throws Exception {
                getView().showWaitDialog(error);
                getView().dismissLoadingDialog();
            }

            @Override
            protected void onSuccess(TakeNumRuleEntity data) throws Exception {
                getView().dismissLoadingDialog();

                //获取数据成功
                getModel().setRule(data);

                //数据回传
                Intent intent = new Intent();
                intent.putExtra("intoData", data);
                getView().setResultIntent(intent);

                // Drawn from the returned rule's describe rather than the local text, so the
                // barcode shows what the server stored.
                showBarcode(data);
            }
        });
    }

    private void showBarcode(TakeNumRuleEntity rule){
        try {
            // Size comes from the dp_300 and dp_120 dimension resources converted to pixels; an
            // encoding failure is caught and reported without changing the button.
            Bitmap bitmap = BarcodeBitmaps.encodeCode128(rule.describe,
                    ViewUtils.getDimensionPixelSize2(R.dimen.dp_300),
                    ViewUtils.getDimensionPixelSize2(R.dimen.dp_120));

            getView().showBarcode(true, rule.describe, bitmap);
            getView().setButtonState(true, "打印条形码");
        } catch (Exception e) {
            e.printStackTrace();
            getView().showMessage("条形码生成识别，请重新点击生成");
        }
    }
}
