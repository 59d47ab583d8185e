/*
 * A stateless RxJava mapping function with one shared instance: it casts its input to an Object
 * array, passes it to SendInputModel.processArray and returns that array.
 */
package com.sf.business.module.send.input;

import io.reactivex.functions.Function;

public final class ArrayMapper implements Function {
    public static final ArrayMapper INSTANCE = new ArrayMapper();

    private ArrayMapper() {
    }

    @Override
    public final Object apply(Object value) throws Exception {
        Object[] array = (Object[]) value;
        SendInputModel.processArray(array);
        return array;
    }
}
