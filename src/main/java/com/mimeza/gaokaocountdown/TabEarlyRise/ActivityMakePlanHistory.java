/*
 * Shows a paged list of the user's past plans, reusing the Plan model and the RefreshCount paging
 * from other screens. initView binds the views, wires pull-to-refresh to page 1 and load-more to
 * the next page, sets a page size of 5 and loads page 1. sendGetUserPlanList records the page
 * before requesting, and the callback uses it to choose between replacing the list and appending
 * to it. Unlike the current-plan screen, this one is not registered on EventBus, so it reloads
 * only through the refresh gestures.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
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
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityMakePlanHistory extends BaseActivity {

    RecyclerView _recyclerView;
    SmartRefreshLayout _refreshLayout;
    private AdpterMakePlanHistory _adapter;
    /**
     * Shared by the gesture listeners and the response callback; its current page decides replace
     * versus append.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();


    /**
     * Records the page first, so the callback reads back the page this call requested.
     */
    private void sendGetUserPlanList(int page) {
        _refreshCount.setCurrentPage(page);

        // When logged out, no request is made: gestures are disabled and the list is cleared.
        if (!DataManager.getInstance().isLogin()) {
            _refreshLayout.setEnableLoadMore(false);
            _refreshLayout.setEnableRefresh(false);
            _adapter.refresh(new ArrayList<>());
            return;
        }

        Net.reqUser.ReqGetUserPlan req = new Net.reqUser.ReqGetUserPlan();
        // This request names the user by uid and sends no date, unlike the current-plan request.
        req.uid=DataManager.getInstance().getUserInfo().uid;
        req.limit = _refreshCount.getPageSize();
        req.page = page;

        Tool.showLoading(this);
        NetManager.getInstance().getUserPlanHistoryList(req, new Callback<Net.reqUser.BackUsePlanList>() {
            @Override
            public void onResponse(Call<Net.reqUser.BackUsePlanList> call, Response<Net.reqUser.BackUsePlanList> response) {
                Tool.hideLoading();

                // A status other than 200 counts as a failed load and the body is ignored.
                if (200 != response.code()) {
                    _refreshCount.loadOver(false, _refreshLayout);
                    return;
                }

                Net.reqUser.BackUsePlanList ret = response.body();

                ArrayList<ActivityMakePlanEx.Plan> datas = new ArrayList<>();
                if (ret.ret_data != null && ret.ret_data.size() > 0) {
                    for (int i = 0; i < ret.ret_data.size(); ++i) {
                        // Uses the same parse as the current-plan screen, so dates lose their time
                        // part and repeating plans saved on an earlier day show their items
                        // unfinished.
                        ActivityMakePlanEx.Plan plan = ActivityMakePlanEx.Plan.parse(ret.ret_data.get(i));
                        datas.add(plan);
                    }
                }

                _refreshCount.setMaxCount(ret.ret_count, _refreshLayout);
                // Page 1 replaces all rows; any later page, for example page 2 from load-more, is
                // appended.
                if (1 == _refreshCount.getCurrentPage()) {
                    _adapter.refresh(datas);
                } else {
                    _adapter.add(datas);
                }

                _refreshCount.loadOver(true, _refreshLayout);
            }

            @Override
            public void onFailure(Call<Net.reqUser.BackUsePlanList> call, Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false, _refreshLayout);
            }
        });
    }

    void onBack()
    {
        finish();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_make_plan_history);

        ButterKnife.bind(this);
        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                sendGetUserPlanList(1);
            }
        });
        _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                sendGetUserPlanList(_refreshCount.getCurrentPage() + 1);
            }
        });
        // Set before the first request, because the request's limit comes from it.
        _refreshCount.setPageSize(5);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        _recyclerView.setLayoutManager(linearLayoutManager);
        _adapter = new AdpterMakePlanHistory(this);
        _recyclerView.setNestedScrollingEnabled(false);
        _recyclerView.setAdapter(_adapter);


        // The first load runs only after the adapter is attached, since the callback writes into
        // it.
        sendGetUserPlanList(1);
    }

}
