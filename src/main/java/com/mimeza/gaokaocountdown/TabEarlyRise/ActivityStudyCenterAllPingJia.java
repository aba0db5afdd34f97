/*
 * Shows reviews for one class, taken from the "id" intent extra, in a RecyclerView wrapped in a
 * SmartRefreshLayout. A pull to refresh calls send(1), and loading more calls send with the next
 * page. send records the new page before the request and puts back the previous page if the
 * request fails. A response for page 1 replaces the adapter's items, and a response for any later
 * page appends to them.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityStudyCenterAllPingJia extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView _recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout _refreshLayout;

    private AdpterStudyCenterPingJia _adapter;

    /**
     * Holds the current page, the page size and the total count from the server, and it also tells
     * the refresh layout when loading ends.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();
    private int _classId = 0;

    private void send(int page) {
        // Saves the prior page so a failed request can roll back: from page 2, load-more sends 3,
        // a failure resets to 2, and the next load-more asks for 3 again.
        final int lastPage = _refreshCount.getCurrentPage();
        _refreshCount.setCurrentPage(page);
        Net.ReqStudyCenter.ReqStudyCenterPingJia info = new Net.ReqStudyCenter.ReqStudyCenterPingJia();
        info.limit = _refreshCount.getPageSize();
        info.page = page;
        info.classid = _classId;

        Tool.showLoading(this);
        NetManager.getInstance().getStudyCenterPingJia(info, new Callback<Net.ReqStudyCenter.BackStudyCenterPingJia>() {
            @Override
            public void onResponse(Call<Net.ReqStudyCenter.BackStudyCenterPingJia> call, Response<Net.ReqStudyCenter.BackStudyCenterPingJia> response) {
                Tool.hideLoading();
                if (200 == response.code()) {
                    Net.ReqStudyCenter.BackStudyCenterPingJia info = response.body();
                    // ret_count gives the server's total, which RefreshCount compares against what
                    // has loaded.
                    _refreshCount.setMaxCount(info.ret_count, _refreshLayout);

                    // The check reads the page stored before the request, so a send(1) refresh
                    // replaces the list instead of appending to it.
                    if (1 == _refreshCount.getCurrentPage()) {
                        _adapter.refresh(info.ret_data);
                    } else {
                        _adapter.add(info.ret_data);
                    }
                    _refreshCount.loadOver(true, _refreshLayout);
                } else {
                    _refreshCount.loadOver(false, _refreshLayout);
                    _refreshCount.setCurrentPage(lastPage);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqStudyCenter.BackStudyCenterPingJia> call, Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false, _refreshLayout);
                _refreshCount.setCurrentPage(lastPage);
            }
        });
    }

    @OnClick(R.id.btBack)
    void onBack() {
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_study_center_all_ping_jia);
        ButterKnife.bind(this);

        // Without the extra, the class id is 0 and is sent as such.
        _classId = getIntent().getIntExtra("id", 0);

        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                send(1);
            }
        });
        _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next page is derived from the last page that loaded successfully.
                send(_refreshCount.getCurrentPage() + 1);
            }
        });

        // The page size must be set before the first send, so the initial request asks for 5
        // items.
        _refreshCount.setPageSize(5);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        _recyclerView.setLayoutManager(mLayoutManager);
        _adapter = new AdpterStudyCenterPingJia(this);
        // Turning off nested scrolling lets the list scroll together with the surrounding refresh
        // layout.
        _recyclerView.setNestedScrollingEnabled(false);
        _recyclerView.setAdapter(_adapter);
        send(1);
    }
}
