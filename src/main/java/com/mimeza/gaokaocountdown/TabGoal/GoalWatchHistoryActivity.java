/*
 * Shows a paged list of the user's watched goal history inside a pull-to-refresh layout.
 * Pull-to-refresh and the initial load request page 1, while load-more requests the page after the
 * one last recorded. Both go through getList, which sends a history request and either replaces
 * the adapter contents (page 1) or appends to them. The shared _count holds the current page, page
 * size and total count, so late responses for superseded pages can be ignored and failed pages
 * rolled back.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class GoalWatchHistoryActivity extends BaseActivity {

    RecyclerView _recyclerView;
    SmartRefreshLayout _refreshLayout;
    TextView _centerTitle;

    private GoalMainAdapter _adpter;
    /**
     * Shared by the refresh listeners and the network callbacks. It records which page is current,
     * the page size sent as the request limit, and the total count used to decide whether more
     * pages exist.
     */
    private ActivityDaKaRank.RefreshCount _count = new ActivityDaKaRank.RefreshCount();

    // Loads one page of the watched goal history; logged-out users get an empty list
    public void getList(final int page) {
        // The page is recorded before the request, and the response handler compares it to drop
        // responses that a newer request has overridden.
        _count.setCurrentPage(page);
        Net.ReqGoal.ReqGoalMainItem item = new Net.ReqGoal.ReqGoalMainItem();
        item.type = 3;
        item.limit = _count.getPageSize();
        item.page = page;
        item.isHistory = 1;
        // Logged-out users are never sent a request. Load-more is turned off here so that
        // scrolling to the bottom cannot ask for page 2 of an empty list.
        if (!DataManager.getInstance().isLogin()) {
            ArrayList<Net.ReqGoal.GoalMainItem> list = new ArrayList<Net.ReqGoal.GoalMainItem>();
            _adpter.refresh(list, false);
            _count.loadOver(true, _refreshLayout);
            _refreshLayout.setEnableLoadMore(false);
            return;
        }
        Tool.showLoading(this);
        NetManager.getInstance().sendGetGoalMainList(item, new retrofit2.Callback<Net.ReqGoal.BackGoalMainItem>() {
            @Override
            public void onResponse(Call<Net.ReqGoal.BackGoalMainItem> call, Response<Net.ReqGoal.BackGoalMainItem> response) {
                // The loading indicator is hidden before the staleness check, so it is dismissed
                // even for a dropped response. For example, if page 3 is in flight and the user
                // pulls to refresh, the current page becomes 1 and the late page-3 reply is
                // ignored.
                Tool.hideLoading();
                if (page != _count.getCurrentPage()) {
                    return;
                }
                // A non-200 status or a body with null ret_data both fall through to loadFailed.
                if (200 == response.code()) {
                    Net.ReqGoal.BackGoalMainItem item = response.body();
                    if (null != item.ret_data) {
                        _count.setMaxCount(item.ret_count, _refreshLayout);
                        _count.loadOver(true, _refreshLayout);
                        // Page 1 replaces the whole list, which clears old rows on refresh; later
                        // pages are appended.
                        if (page == 1) {
                            _adpter.refresh(item.ret_data, false);
                        } else {
                            _adpter.add(item.ret_data);
                        }
                        return;
                    }
                }
                loadFailed(page);
            }

            @Override
            public void onFailure(Call<Net.ReqGoal.BackGoalMainItem> call, Throwable t) {
                Tool.hideLoading();
                if (page == _count.getCurrentPage()) {
                    loadFailed(page);
                }
            }
        });
    }

    /**
     * Undoes the page advance from getList so the next load-more retries the same page. For
     * example, if page 3 fails, the current page goes back to 2 and load-more asks for 3 again.
     * Page 1 is never decremented, which keeps the page at 1 or more.
     */
    private void loadFailed(int page) {
        if (page > 1) {
            _count.setCurrentPage(page - 1);
        }
        _refreshLayout.finishRefresh();
        _refreshLayout.finishLoadMore();
    }

    void onBack() {
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goal_watch_history);
        ButterKnife.bind(this);
        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList(1);
            }
        });
        _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The current page is only moved back on failure, so this is the last page that
                // was requested and not rolled back.
                getList(_count.getCurrentPage() + 1);
            }
        });
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(this);
        _recyclerView.setLayoutManager(mLayoutManager);
        _adpter = new GoalMainAdapter(GoalWatchHistoryActivity.this);
        _recyclerView.setNestedScrollingEnabled(false);
        _recyclerView.setAdapter(_adpter);
        // Runs after the adapter is created because getList uses _adpter on both the logged-out
        // and response paths.
        getList(1);
    }
}
