/*
 * Contract for the sign-up presenter: read the launching intent and submit the four form fields.
 */
package com.sf.business.module.collectionFee.signup;

import android.content.Intent;

import com.sf.frame.base.BasePresenter;

public abstract class SignUpPresenter extends BasePresenter<SignUpView, SignUpModel> {
    abstract void readIntent(Intent intent);
    abstract void submitSignUp(String name, String phoneNumber, String userNumber, String userAddress);
}
