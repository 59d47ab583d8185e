/*
 * Lists what the key-verification presenter needs from its screen: switching between key and
 * ID-card modes, showing order details, reading and clearing input, and launching intents.
 */
package com.sf.business.module.sign.secretKeyAuth;

import android.content.Intent;

import com.sf.api.bean.sendOrder.QueryCommandOrderInfo;
import com.sf.frame.base.BaseView;

public interface SecretKeyAuthView extends BaseView {
    void showIdCardMode();

    void showOrderInfo(QueryCommandOrderInfo.Result result);

    String getSecretKeyInput();

    void clearInput();

    void setSwitchVisible(boolean visible);

    void showSecretKeyMode();

    @Override
    void launchIntent(Intent intent);
}
