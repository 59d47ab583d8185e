/*
 * Callbacks the stock-taking presenter uses to update the screen. Count labels receive
 * HTML-formatted text, and the shelf dialog takes the shelf list plus the selected ids, which may
 * be null.
 */
package com.sf.business.module.dispatch.stockTakingNew;

import com.sf.api.bean.sendOrder.SelectShelfAndUnCheckNumV2Bean;
import com.sf.business.scan.view.ScanView;

import java.util.List;

public interface StockTakingView extends ScanView {
    /**
     * 显示剩余
     */
    void showRemainingCount(String countText);

    /**
     * 显示已盘
     */
    void showTotalCount(String countText);

    /**
     * 清空输入框
     */
    void clearInput();

    /**
     * 显示编码输入
     */
    void showCodeInputDialog();

    /**
     * 显示库位选择弹窗
     */
    void showShelfSelectDialog(List<SelectShelfAndUnCheckNumV2Bean> shelfSelectList, Long[] selectedShelfs);
}
