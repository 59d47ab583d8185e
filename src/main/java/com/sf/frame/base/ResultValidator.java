/*
 * Stateless map step applied to each executed task's result. Values that are not a BaseResult pass
 * as they are, and a BaseResult passes only with code 200. Any other code, or a null value,
 * becomes an ExecuteException.
 */
package com.sf.frame.base;

import app.net.ExecuteException;

public final class ResultValidator implements io.reactivex.functions.Function {
    public static final ResultValidator INSTANCE = new ResultValidator();

    private ResultValidator() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        if (obj != null) {
            if (obj instanceof BaseResult) {
                BaseResult baseResult = (BaseResult) obj;
                // The server's code and msg go into the exception, so BaseTaskExecutor can act on
                // codes such as 401 or 409.
                if (baseResult.code != 200) {
                    throw new ExecuteException(baseResult.code, baseResult.msg);
                }
            }
            return obj;
        }
        throw new ExecuteException(-1, "数据异常：result is null.");
    }
}
