/*
 * Passes an Object[] through an RxJava chain unchanged after DalsaVioPresenter.validateSignArray
 * checks it; any other input fails the cast with ClassCastException.
 */
package app.dalsavio;

import io.reactivex.functions.Function;

public final class SignArrayPassThrough implements Function {
    public static final SignArrayPassThrough INSTANCE = new SignArrayPassThrough();

    private SignArrayPassThrough() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Object[] objArr = (Object[]) obj;
        DalsaVioPresenter.validateSignArray(objArr);
        return objArr;
    }
}
