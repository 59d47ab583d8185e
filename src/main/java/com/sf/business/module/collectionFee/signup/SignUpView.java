/*
 * Adds no callbacks of its own beyond BaseView for the sign-up screen.
 */
package com.sf.business.module.collectionFee.signup;

import com.sf.frame.base.BaseView;

public interface SignUpView extends BaseView {
}
