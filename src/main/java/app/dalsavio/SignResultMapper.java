/*
 * RxJava mapping step that passes its stored DalsaVioUiData and the incoming BaseResult to
 * DalsaVioPresenter.updateSignResult. It then emits that same data object instead of the result.
 */
package app.dalsavio;

import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseResult;

import io.reactivex.functions.Function;

public final class SignResultMapper implements Function {
    public final DalsaVioUiData data;

    public SignResultMapper(DalsaVioUiData dalsaVioUiData) {
        this.data = dalsaVioUiData;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        DalsaVioUiData dalsaVioUiData = this.data;
        DalsaVioPresenter.updateSignResult(dalsaVioUiData, (BaseResult) obj);
        return dalsaVioUiData;
    }
}
