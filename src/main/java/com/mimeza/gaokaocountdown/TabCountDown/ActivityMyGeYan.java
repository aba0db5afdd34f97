/*
 * Shows the logged-in user's own history entries in a paged list with pull-to-refresh and
 * load-more. Both gestures and the first load go through getList, which records the requested page
 * in a shared RefreshCount before the request and, in the reply, either replaces the adapter's
 * rows (page 1) or appends to them. The RefreshCount is then told whether the load worked, so the
 * refresh layout can stop its animation. A user who is not logged in gets an empty list without a
 * request.
 */
package com.mimeza.gaokaocountdown.TabCountDown;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.MyGeYanHistoryBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class ActivityMyGeYan extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView _recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout _refreshLayout;

    MyGeYanAdapter _adapter;

    /**
     * Holds the current page and page size shared by getList, the reply handler and the load-more
     * listener.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount= new ActivityDaKaRank.RefreshCount();

    /**
     * Loads one page; page 1 replaces the list and any higher page is appended.
     */
    public void getList(int page)
    {
        // Without a login the list is cleared and the load is reported as finished, so the spinner
        // stops.
        if ( !DataManager.getInstance().isLogin())
        {
            _adapter.reresh(new ArrayList<>());
            _refreshCount.loadOver( true,_refreshLayout);
            return;
        }
        Net.ReqStudyCenter.ReqStudyCenterMy p= new Net.ReqStudyCenter.ReqStudyCenterMy();
        p.page= page;
        p.limit= _refreshCount.getPageSize();
        p.uid= DataManager.getInstance().getUserInfo().uid;

        // Set before sending because the reply decides between replace and append by reading this
        // value back.
        _refreshCount.setCurrentPage(page);

        Tool.showLoading(this);
        NetManager.getInstance().getMyHistroyGeYan(p, new retrofit2.Callback<MyGeYanHistoryBean>() {
            @Override
            public void onResponse(Call<MyGeYanHistoryBean> call, Response<MyGeYanHistoryBean> response) {
                Tool.hideLoading();

                if ( 200 == response.code())
                {
                    MyGeYanHistoryBean r= response.body();

                    // The total count comes from the reply and is passed on together with the
                    // refresh layout.
                    _refreshCount.setMaxCount(r.getRet_count(),_refreshLayout);

                    _refreshCount.loadOver(true,_refreshLayout);

                    // For example, a pull-to-refresh sets page 1 and replaces the rows, while
                    // load-more from page 2 sets page 3 and appends.
                    if ( 1 == _refreshCount.getCurrentPage())
                    {
                        _adapter.reresh(r.getRet_data());
                    }
                    else
                    {
                        _adapter.add(r.getRet_data());
                    }
                }
                else
                {
                    // A non-200 reply is reported as a failed load and the list is left unchanged.
                    _refreshCount.loadOver(false,_refreshLayout);
                }
            }

            @Override
            public void onFailure(Call<MyGeYanHistoryBean> call, Throwable t) {
                // Hides the loading view here too, because this path skips onResponse.
                _refreshCount.loadOver(false,_refreshLayout);
                Tool.hideLoading();

            }
        });
    }

    @OnClick({R.id.btBack})
    void onBack()
    {
        this.finish();
    }

    /**
     * Builds the list, hooks up both gestures, then loads the first page.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_ge_yan);
        ButterKnife.bind(this);


        LinearLayoutManager manager = new LinearLayoutManager(this);
        _recyclerView.setLayoutManager(manager);
        _recyclerView.addItemDecoration(new SpaceItemDecoration(3));

        _adapter= new MyGeYanAdapter(this);
        // Turns off nested scrolling so the list does not pass its scroll to an outer scrolling
        // parent.
        _recyclerView.setNestedScrollingEnabled(false);
        _recyclerView.setAdapter(_adapter);



        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                getList(1);
            }
        });

        _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Asks for the page after the last one requested.
                getList(_refreshCount.getCurrentPage() + 1);
            }
        });

        getList(1);
    }
}
