/*
 * Screen operations the unload presenter needs beyond ScanView: header text, list display and
 * refresh, and one input dialog that scans can fill.
 */
package com.sf.business.module.dispatch.unloadCar;

import com.sf.business.module.data.PackageEntity;
import com.sf.business.scan.view.ScanView;

import java.util.List;

public interface UnloadCarView extends ScanView {
    void setHeaderHtml(String html);

    boolean isDialogShowing();

    void refreshAdapter();

    void showPackages(List<PackageEntity> packages);

    void setDialogCode(String code);

    void dismissDialog();

    void showInputDialog(String title, String rawCode, String buttonText, String hint, Object data);
}
