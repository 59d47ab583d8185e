/*
 * Holds one type's paged order list, its paging flags, and the pending counts set by the manager's
 * applyStatistics.
 */
package com.sf.business.module.dispatch.dispatchManager;

import com.sf.business.module.data.DalsaVioUiData;

import app.common2.CollectionUtils;

import java.util.List;

public class ScanBatch {
    public List<DalsaVioUiData> items;
    public int pageIndex;
    public boolean hasMore;
    public boolean isEmpty;
    public boolean loaded;
    public boolean statsLoaded;
    public int waitHandleCount;
    public int proxyWaitHandleCount;

    public void loadPage(int pageIndex, List<DalsaVioUiData> list,
                            int pageSize, boolean replace) {
        this.pageIndex = pageIndex;
        this.loaded = true;
        // With pageSize 20, a page of 20 sets hasMore and a page of 7 clears it. list must be
        // non-null here.
        this.hasMore = list.size() >= pageSize;
        if (replace) CollectionUtils.replaceList(items, list);
        else if (items.size() <= 0 || list.size() <= 0) {
            if (list.size() > 0) items.addAll(list);
        } else {
            for (final DalsaVioUiData it : list) {
                if (!items.contains(it)) items.add(it);
            }
        }
        isEmpty = CollectionUtils.isEmpty(items);
    }
}
