/*
 * Thrown by BasePresenter.getView after detachView; toString wraps the standard text in braces
 * with the class name.
 */
package com.sf.frame.base;

public class NullViewException extends RuntimeException {
    public NullViewException() {
        super("view is null.");
    }

    public NullViewException(String detailMessage) {
        super(detailMessage);
    }

    @Override
    public String toString() {
        return "{ NullViewException:" + super.toString() + " }";
    }
}
