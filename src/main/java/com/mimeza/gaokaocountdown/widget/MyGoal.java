/*
 * Shows a paged goal list of one type in a pull-to-refresh RecyclerView. Pull-to-refresh requests
 * page 1, and load-more requests the page after the one recorded in _count. getList sends the
 * request, then replaces the adapter's list for page 1 or appends for later pages. _count holds
 * page size, current page and total, shared by those listeners and the response handler, and the
 * constructor requests the first page.
 */
package com.mimeza.gaokaocountdown.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.TabGoal.GoalMainAdapter;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyGoal extends LinearLayout {
    Activity _context;
    private SmartRefreshLayout _refreshLayout;
    /**
     * Updated only after a page actually arrives, so a failed load-more asks for the same page
     * again next time.
     */
    private ActivityDaKaRank.RefreshCount _count = new ActivityDaKaRank.RefreshCount();
    private GoalMainAdapter _adpter;
    /**
     * Sent as req.type; type 3 also needs a logged-in user before any request is made.
     */
    private int _type = 1;
    /**
     * Passed to every adapter refresh, and it stays false in this class.
     */
    private boolean _bHaveHeader = false;

    public MyGoal(Activity context, int type, ViewPager viewPager) {
        super(context);
        _context = context;
        inflate(context, R.layout.item_my_goal_page, this);

        // Eight items per page, also sent as the request limit.
        _count.setPageSize(8);
        _type = type;

        _refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        _refreshLayout.setRefreshHeader(new ClassicsHeader((context)));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(true);

        // The spacing comes from the y15 dimension in pixels, with the fraction cut off by the int
        // cast.
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) this.getResources().getDimension(R.dimen.y15)));
        _adpter = new GoalMainAdapter(getContext());
        _adpter.viewPager = viewPager;
        recyclerView.setAdapter(_adpter);

        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList(1);
            }
        });
        _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the page after the last one loaded, for example 3 after page 2.
                getList(_count.getCurrentPage() + 1);
            }
        });

        // Loads page 1 as soon as the view is built.
        getList(1);
    }

    public MyGoal(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGoal(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void getList(final int page) {
        // The current page is recorded once the page has loaded, and the response uses it to
        // choose between replacing the list and appending to it.

        Net.ReqGoal.ReqGoalMainItem req = new Net.ReqGoal.ReqGoalMainItem();
        req.type = _type;
        req.limit = _count.getPageSize();
        req.page = page;

        // Type 3 without a login sends no request: it records the page, shows an empty list, ends
        // loading as finished and turns load-more off. For example, getList(1) while logged out
        // leaves an empty list and no loading dialog.
        if (3 == _type && !DataManager.getInstance().isLogin()) {
            _count.setCurrentPage(page);
            ArrayList<Net.ReqGoal.GoalMainItem> data = new ArrayList<>();
            _adpter.refresh(data, _bHaveHeader);
            _count.loadOver(true, _refreshLayout);
            _refreshLayout.setEnableLoadMore(false);
            return;
        }

        // Both callbacks call hideLoading on every path, which pairs with this call.
        Tool.showLoading(_context);
        NetManager.getInstance().sendGetGoalMainList(req, new Callback<Net.ReqGoal.BackGoalMainItem>() {
            @Override
            public void onResponse(@NonNull Call<Net.ReqGoal.BackGoalMainItem> call, @NonNull Response<Net.ReqGoal.BackGoalMainItem> response) {
                Tool.hideLoading();
                // Non-200 responses, and bodies whose ret_data is null, leave the list as it was
                // and end the refresh or load-more as failed.
                if (200 == response.code()) {
                    Net.ReqGoal.BackGoalMainItem item = response.body();
                    if (null != item.ret_data) {
                        // Recording the page here, after data arrives, makes the next load-more
                        // ask for page + 1.
                        _count.setCurrentPage(page);
                        _count.setMaxCount(item.ret_count, _refreshLayout);
                        _count.loadOver(true, _refreshLayout);
                        // Equals page == 1. For example, getList(1) replaces the list, while
                        // getList(3) appends to the rows of pages 1 and 2.
                        if (1 == _count.getCurrentPage()) {
                            _adpter.refresh(item.ret_data, _bHaveHeader);
                        } else {
                            _adpter.add(item.ret_data);
                        }
                        // Returning skips the failure endings below.
                        return;
                    }
                }
                // Both are ended as failed, because the call may have come from either refresh or
                // load-more.
                _refreshLayout.finishRefresh(false);
                _refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onFailure(@NonNull Call<Net.ReqGoal.BackGoalMainItem> call, @NonNull Throwable t) {
                Tool.hideLoading();
                _refreshLayout.finishRefresh(false);
                _refreshLayout.finishLoadMore(false);
            }
        });
    }
}
