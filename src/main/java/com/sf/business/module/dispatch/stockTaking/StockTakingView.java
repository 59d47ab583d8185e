/*
 * Scan view plus the two rows that show the formatted counts.
 */
package com.sf.business.module.dispatch.stockTaking;

import com.sf.business.scan.view.ScanView;

public interface StockTakingView extends ScanView {
    void showRemaining(String text);

    void showTotal(String text);
}
