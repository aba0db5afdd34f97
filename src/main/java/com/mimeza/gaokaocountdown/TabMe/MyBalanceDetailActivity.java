/*
 * Shows two paged record lists in one RecyclerView and switches between them with two title tabs:
 * tab 0 loads through cashDetail into _adapterCash, and tab 1 loads through cashChange into
 * _adapter. setChosePage swaps the adapter and stores _currentPage, and the pull-to-refresh and
 * load-more listeners read that value to choose which loader to call. Both loaders share one
 * _refreshCount for page size and current page. Each loader records the requested page before the
 * call and steps it back by one when a later page fails. Page 1 replaces the adapter's contents
 * and later pages append to them; initView must run first because it binds the views and creates
 * both adapters before the first load.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.CashChangeBean;
import com.mimeza.gaokaocountdown.Bean.CashDetailBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyBalanceDetailActivity  extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView _recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout _refreshLayout;

    private MyBalanceDetailAdapter _adapter;

    /**
     * One counter serves both tabs, so every tab switch reloads from page 1 instead of resuming
     * the other tab's position.
     */
    ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();

    /**
     * Requests one page of cash change records sized by the counter. For example, if the counter
     * is on page 2, load-more asks for page 3; if that fails, the counter goes back to 2, so the
     * next load-more asks for page 3 again.
     */
    protected void getDetail(final int page)
    {
        Net.ReqStudyCenter.ReqStudyCenterMy my = new Net.ReqStudyCenter.ReqStudyCenterMy();
        my.limit = _refreshCount.getPageSize();
        my.page = page;
        // The page is stored before the request because the response callback reads it back to
        // decide between replacing and appending.
        _refreshCount.setCurrentPage(page);
        Tool.showLoading(this);
        NetManager.getInstance().cashChange(my, new Callback<CashChangeBean>() {
            @Override
            public void onResponse(Call<CashChangeBean> call, Response<CashChangeBean> response) {
                Tool.hideLoading();
                if (200 == response.code()) {
                    CashChangeBean bean = response.body();
                    // The server's total record count is passed to the counter together with the
                    // layout it controls.
                    _refreshCount.setMaxCount(bean.getRet_count(), _refreshLayout);
                    _refreshCount.loadOver(true, _refreshLayout);
                    // Page 1 replaces the list, so an empty first page becomes the adapter's
                    // single no-data row, while later pages append after the rows already shown.
                    if (1 == _refreshCount.getCurrentPage())
                        _adapter.refresh(bean.getRet_data());
                    else
                        _adapter.add(bean.getRet_data());
                }
                else
                {
                    _refreshCount.loadOver(false, _refreshLayout);
                    // Page 1 is never rolled back, since a failed first load leaves the counter at
                    // 1 for the next refresh.
                    if (page > 1)
                        _refreshCount.setCurrentPage(page - 1);
                }
            }

            @Override
            public void onFailure(Call<CashChangeBean> call, Throwable t) {
                Tool.hideLoading();

                _refreshCount.loadOver(false, _refreshLayout);
                if (page > 1)
                    _refreshCount.setCurrentPage(page - 1);
            }
        });
    }
    private MyCashDetailAdapter _adapterCash;
    /**
     * Follows the same flow as getDetail, but builds a ReqGetMsg request, calls cashDetail and
     * fills _adapterCash.
     */
    private void getCashDetail(final int page)
    {
        Net.ReqMsg.ReqGetMsg reqMsg = new Net.ReqMsg.ReqGetMsg();
        reqMsg.limit = _refreshCount.getPageSize();
        reqMsg.page = page;
        _refreshCount.setCurrentPage(page);
        Tool.showLoading(this);
        NetManager.getInstance().cashDetail(reqMsg, new Callback<CashDetailBean>() {
            @Override
            public void onResponse(Call<CashDetailBean> call, Response<CashDetailBean> response) {
                Tool.hideLoading();
                if (200 == response.code()) {
                    CashDetailBean bean = response.body();
                    _refreshCount.setMaxCount(bean.getRet_count(), _refreshLayout);
                    _refreshCount.loadOver(true, _refreshLayout);
                    if (1 == _refreshCount.getCurrentPage())
                        _adapterCash.refresh(bean.getRet_data());
                    else
                        _adapterCash.add(bean.getRet_data());
                }
                else
                {
                    _refreshCount.loadOver(false, _refreshLayout);
                    if (page > 1)
                        _refreshCount.setCurrentPage(page - 1);
                }
            }

            @Override
            public void onFailure(Call<CashDetailBean> call, Throwable t) {
                Tool.hideLoading();

                _refreshCount.loadOver(false, _refreshLayout);
                if (page > 1)
                    _refreshCount.setCurrentPage(page - 1);
            }
        });
    }
    @BindView(R.id.title1)
    TextView _title1;
    @BindView(R.id.title2)
    TextView _title2;
    /**
     * Clicking a tab always reloads page 1, even when that tab is already selected, so it also
     * acts as a manual refresh.
     */
    @OnClick({R.id.title1, R.id.title2})
    void onChangePage(View v)
    {
        switch (v.getId())
        {
            case R.id.title1:
                setChosePage(0);
                getCashDetail(1);
                break;
            case R.id.title2:
                setChosePage(1);
                getDetail(1);
                break;
        }
    }

    @OnClick(R.id.btBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.my_balance_detail_activity);
        ButterKnife.bind(this);
        // Both gestures dispatch on _currentPage, which setChosePage must already have set before
        // any pull or scroll happens.
        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if(_currentPage == 0)
                {
                    getCashDetail(1);
                }
                else
                {
                    getDetail(1);
                }
            }
        });
        _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(_currentPage == 0)
                {
                    // The next page comes from the shared counter, which the last successful or
                    // rolled-back request left on the page now shown.
                    getCashDetail(_refreshCount.getCurrentPage() + 1);
                }
                else{
                    getDetail(_refreshCount.getCurrentPage() + 1);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        _recyclerView.setLayoutManager(manager);
        _adapter = new MyBalanceDetailAdapter(this);
        _adapterCash = new MyCashDetailAdapter(this);
        _recyclerView.setNestedScrollingEnabled(false);
        // Sets the gap between rows from the y10 dimension, converted to whole pixels.
        _recyclerView.addItemDecoration(new SpaceItemDecoration((int)getResources().getDimension(R.dimen.y10)));

        // Starts on tab 0 and loads its first page so the screen is not empty on entry.
        setChosePage(0);
        getCashDetail(1);
    }
    /**
     * Holds 0 for the cashDetail tab and 1 for the cashChange tab, and both refresh listeners read
     * it.
     */
    private int _currentPage = 0;
    /**
     * Any value other than 0 selects the second tab; the chosen title turns green, the other turns
     * gray, and the matching adapter is attached.
     */
    private void setChosePage(int i)
    {
        if(i == 0)
        {
            _title1.setTextColor(getResources().getColor(R.color.fontGreen));
            _title2.setTextColor(getResources().getColor(R.color.fontGray));
            _recyclerView.setAdapter(_adapterCash);
        }
        else
        {
            _title1.setTextColor(getResources().getColor(R.color.fontGray));
            _title2.setTextColor(getResources().getColor(R.color.fontGreen));
            _recyclerView.setAdapter(_adapter);
        }
        _currentPage = i;
    }
}
