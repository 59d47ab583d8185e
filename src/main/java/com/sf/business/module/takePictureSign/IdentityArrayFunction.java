package com.sf.business.module.takePictureSign;

/**
 * Shared stateless instance. apply returns its array argument unchanged.
 */
public final class IdentityArrayFunction implements io.reactivex.functions.Function<Object[], Object[]> {
    public static final IdentityArrayFunction INSTANCE = new IdentityArrayFunction();

    private IdentityArrayFunction() {
    }

    @Override
    public final Object[] apply(Object[] it) throws Exception {
        return it;
    }
}
