/*
 * Shows a read-only list of help entries fetched from the server, one row per entry, using
 * GoalHowToUseAdapter. initView sets up the list and then requests entries for the type passed in
 * the launching intent; the response replaces the adapter's data. Pull-to-refresh and load-more
 * are turned off, so the list loads once per creation. The back button closes the screen.
 */
package com.mimeza.gaokaocountdown.newGoal.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.HelpListBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.newGoal.net.Net;
import com.mimeza.gaokaocountdown.newGoal.net.NetManager;
import com.mimeza.gaokaocountdown.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class GoalHowToUseActivity extends BaseActivity {
    GoalHowToUseAdapter _adpter;
    @BindView(R.id.recyclerView)
    RecyclerView _recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout _refreshLayout;

    /**
     * Shows the loading indicator and hides it on both success and failure; on failure the list
     * keeps its current contents. A null response body empties the list, because reresh treats
     * null as no data.
     */
    public void getList(int type) {
        showLoading();
        NetManager.getInstance().create(Net.Req.class).getHelpList(type).enqueue(new NetManager.CallbackEx<ArrayList<HelpListBean>>() {
            @Override
            public void onOk(Call<ArrayList<HelpListBean>> call, Response<ArrayList<HelpListBean>> response) {
                hideLoading();
                _adpter.reresh(response.body());
            }

            @Override
            public void onFailed() {
                hideLoading();
            }
        });
    }

    @OnClick(R.id.btBack)
    void onBack() {
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.goal_how_to_use_activity);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        _recyclerView.setLayoutManager(manager);
        _recyclerView.addItemDecoration(new SpaceItemDecoration((int)getResources().getDimension(R.dimen.y3)));

        _adpter = new GoalHowToUseAdapter(this);
        _recyclerView.setAdapter(_adpter);

        _refreshLayout.setEnableRefresh(false);
        _refreshLayout.setEnableLoadMore(false);

        // Defaults to type 1 when the intent carries no "type" extra.
        int type = getIntent().getIntExtra("type", 1);
        getList(type);
    }
}
