/*
 * Tracks paging for a list shown in a SmartRefreshLayout: the current page, the page size and the
 * total item count. setMaxCount stores the total, turns load-more on or off through haveMore, then
 * ends the pending action as successful. loadOver alone ends it with the given result.
 */
package com.mimeza.gaokaocountdown.newGoal.home;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshCount {
    private int _currentPage = 1, _pageSize = 10, _maxCount = 0;

    public RefreshCount(int pageSize) {
        _pageSize = pageSize;
    }

    public boolean haveMore() {
        // More items remain while the pages loaded so far hold fewer than the total; for example,
        // page 2, size 10, total 25 gives 20 < 25, so true.
        return _currentPage * _pageSize < _maxCount;
    }

    public void setMaxCount(int count, SmartRefreshLayout smartRefreshLayout) {
        _maxCount = count;
        if (null != smartRefreshLayout)
            smartRefreshLayout.setEnableLoadMore(haveMore());

        loadOver(true, smartRefreshLayout);
    }

    public void loadOver(boolean suc, SmartRefreshLayout smartRefreshLayout) {
        if (null != smartRefreshLayout) {
            // Page 1 is treated as a pull-to-refresh, and any later page as a load-more, so the
            // matching spinner is stopped.
            if (1 == _currentPage) {
                smartRefreshLayout.finishRefresh(suc);
            } else {
                 smartRefreshLayout.finishLoadMore(suc);
            }
        }
    }

    public void setCurrentPage(int currentPage) {
        _currentPage = currentPage;
    }

    public int getCurrentPage() {
        return _currentPage;
    }

    public int getPageSize() {
        return _pageSize;
    }

    public void setPageSize(int pageSize) {
        _pageSize = pageSize;
    }
}
