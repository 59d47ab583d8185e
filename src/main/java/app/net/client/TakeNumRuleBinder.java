/*
 * An RxJava Function for a BaseResult of String: on code 200 it stores the result's data as the id
 * of the held TakeNumRuleEntity and returns that same entity; any other code throws
 * ExecuteException with the server's code and message.
 */
package app.net.client;

import com.sf.business.module.data.TakeNumRuleEntity;
import com.sf.frame.base.BaseResult;

import app.net.ExecuteException;

import io.reactivex.functions.Function;

public final class TakeNumRuleBinder implements Function {

    public final TakeNumRuleEntity entity;

    public TakeNumRuleBinder(TakeNumRuleEntity entity) {
        this.entity = entity;
    }

    @Override
    public final Object apply(Object object) throws Exception {
        TakeNumRuleEntity t = this.entity;
        // An unchecked cast, so input of another type fails with ClassCastException.
        BaseResult<String> result = (BaseResult<String>) object;
        if (result.code == 200) {
            t.id = result.data;

            return t;
        }

        throw new ExecuteException(result.code, result.msg);
    }
}
