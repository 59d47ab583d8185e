package com.sf.business.module.takePictureSign;

/**
 * Shared stateless instance. apply returns its argument as Object[] and throws ClassCastException
 * for a non-array.
 */
public final class IdentityArrayFunction implements f.a.o.d_2 {
    public static final IdentityArrayFunction INSTANCE = new IdentityArrayFunction();

    private IdentityArrayFunction() {
    }

    @Override
    public final Object apply(Object o) throws Exception {
        Object[] it = (Object[]) o;
        return it;
    }
}
