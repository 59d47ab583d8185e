/*
 * Runs a countdown with one tick per second that keeps the code button disabled with the seconds
 * left, then re-enables it. The timer's disposable is held so repeat taps start no second timer
 * and destroy can stop it.
 */
package com.sf.business.module.collectionFee.settingPassword;

import app.common.RxTimer;
import app.common2.RxUtils;

import io.reactivex.disposables.Disposable;

public class SettingPasswordPresenterImpl extends SettingPasswordPresenter {
    private Disposable countdownDisposable;

    @Override
    protected SettingPasswordModel createModel() {
        return new SettingPasswordModel();
    }

    private void startCountdown() {
        if (RxUtils.isActive(countdownDisposable)) {
            return;
        }
        long duration = 60;
        countdownDisposable = RxTimer.intervalRange(1, duration, 1000, current -> {
            // With duration 60, current 1 shows 59s and disables the button; current 60 restores
            // the original label.
            if (current == duration) {
                getView().updateSendCodeButton("获取验证码", true);
            } else {
                getView().updateSendCodeButton((duration - current) + "s后重新获取", false);
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        RxUtils.dispose(countdownDisposable);
    }

    @Override
    void requestVerifyCode(String userName) {
        startCountdown();
    }
}
