/*
 * Form access, card image display and mode switching that the verification presenter calls on its
 * screen.
 */
package com.sf.business.module.setting.certification;

import com.sf.frame.base.BaseView;

public interface RealNameCertificationView extends BaseView {
    void setName(String name);
    String getName();
    String getIdNumber();

    void showFrontImage(String uri);

    boolean isAgreementChecked();
    void showBackImage(String uri);

    void showMode(int mode);
}
