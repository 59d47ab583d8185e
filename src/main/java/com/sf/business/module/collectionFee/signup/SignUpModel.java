/*
 * Submits the sign-up body to the finance API through execute; a 200 code maps to true, any other
 * code becomes an ExecuteException carrying the server code and message.
 */
package com.sf.business.module.collectionFee.signup;

import com.sf.api.bean.finance.AddGuoSouBody;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.api.ApiManager;
import app.net.ExecuteException;
import app.net.ExecuteObserver;

public class SignUpModel extends BaseTaskExecutor {

    void signUp(AddGuoSouBody body, ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getFinanceApi().addGuoSou(body).map(result -> {
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }
            return true;
        }), observer);
    }
}
