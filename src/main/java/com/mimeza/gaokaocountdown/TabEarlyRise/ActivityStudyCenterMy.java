/*
 * Lists the user's purchases in a list that can be pulled to refresh or scrolled to load more.
 * initView reads the box-only flag, wires up the list and loads page 1. getList builds the request
 * from the user id, the page size, the page and that flag, and records the page before sending. On
 * a 200 reply the total count goes to the refresh counter; page 1 replaces the adapter's rows and
 * later pages append to them.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's purchases, paged. The "just" extra 1 lists only the box-shop goods (justBox).
 */
public class ActivityStudyCenterMy extends BaseActivity {
    SmartRefreshLayout _refreshLayout;
    AdpterStudyCenterMy _adapter;
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();
    /**
     * Fixed for the life of the screen and sent with every page request.
     */
    private boolean _justBox;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_study_center_my);
        // Any other value, or a missing extra, lists all purchases.
        _justBox = getIntent().getIntExtra("just", 0) == 1;
        _refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        _adapter = new AdpterStudyCenterMy(this);
        recyclerView.setAdapter(_adapter);
        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getList(1);
            }
        });
        _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the one requested last.
                getList(_refreshCount.getCurrentPage() + 1);
            }
        });
        findViewById(R.id.btBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getList(1);
    }

    private void getList(int page) {
        Net.ReqStudyCenter.ReqStudyCenterMy req = new Net.ReqStudyCenter.ReqStudyCenterMy();
        req.uid = DataManager.getInstance().getUserInfo().uid;
        req.limit = _refreshCount.getPageSize();
        req.page = page;
        req.justBox = _justBox;
        // Set before the call; the callback reads it to choose between replacing and appending.
        _refreshCount.setCurrentPage(page);
        NetManager.getInstance().getStudyCenterMy(req, new Callback<Net.ReqStudyCenter.BackStudyCenterMy>() {
            @Override
            public void onResponse(Call<Net.ReqStudyCenter.BackStudyCenterMy> call, Response<Net.ReqStudyCenter.BackStudyCenterMy> response) {
                if (200 == response.code()) {
                    Net.ReqStudyCenter.BackStudyCenterMy info = response.body();
                    _refreshCount.setMaxCount(info.ret_count, _refreshLayout);
                    _refreshCount.loadOver(true, _refreshLayout);
                    // If another request changed the page in the meantime, this reads the newer
                    // value.
                    if (1 == _refreshCount.getCurrentPage()) {
                        _adapter.refresh(info.ret_data);
                    } else {
                        _adapter.add(info.ret_data);
                    }
                } else {
                    // A non-200 reply ends loading with false and leaves the list unchanged.
                    _refreshCount.loadOver(false, _refreshLayout);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqStudyCenter.BackStudyCenterMy> call, Throwable t) {
                _refreshCount.loadOver(false, _refreshLayout);
            }
        });
    }
}
