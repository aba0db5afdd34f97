/*
 * Shows the logged-in user's points records as a paged list, reusing the balance-detail adapter by
 * copying each points record into a cash-change record. Pull-to-refresh loads page 1 and replaces
 * the list; load-more asks for the page after the current one and appends it. _refreshCount holds
 * the current page, the page size and the total count shared between a request and its callback,
 * and it ends the refresh layout's loading state. A logged-out user gets no request and an empty
 * list.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.CashChangeBean;
import com.mimeza.gaokaocountdown.Bean.PointRecordBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.MyPointRecordBinding;
import com.mimeza.gaokaocountdown.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyPointRecordActivity extends BaseActivity {
    protected MyPointRecordBinding _binding;
    private MyBalanceDetailAdapter _adapter;
    /**
     * Holds the page number a request is for, read again in its callback to decide between replace
     * and append.
     */
    ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();

    /**
     * Nothing here adds to this list, so the logged-out view is always empty.
     */
    private List<CashChangeBean.RetDataBean> cList = new ArrayList<>();
    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.my_point_record);
        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        _binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always starts again from page 1, which makes the response replace the
                // list.
                getDetail(1);
            }
        });

        _binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests one past the recorded page, for example page 3 after pages 1 and 2
                // loaded.
                getDetail(_refreshCount.getCurrentPage() + 1);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        _binding.recyclerView.setLayoutManager(layoutManager);
        _adapter = new MyBalanceDetailAdapter(this);
        _binding.recyclerView.setNestedScrollingEnabled(false);
        _binding.recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.y10)));
        _binding.recyclerView.setAdapter(_adapter);

        getDetail(1);
    }

    /**
     * index is a 1-based page number. Loading stays shown until a response or failure arrives, and
     * both paths hide it and end the layout's load state.
     */
    protected void getDetail(int index) {
        Net.ReqStudyCenter.ReqStudyCenterMy req = new Net.ReqStudyCenter.ReqStudyCenterMy();
        if (DataManager.getInstance().isLogin()) {
            req.uid = DataManager.getInstance().getUserInfo().uid;
            req.limit = _refreshCount.getPageSize();
            req.page = index;
            // The page is recorded before the request so the response can tell replace from
            // append. After a failure it goes back to the previous index.
            final int previousPage = _refreshCount.getCurrentPage();
            _refreshCount.setCurrentPage(index);
            Tool.showLoading(this);
            NetManager.getInstance().GetRewardIntegralRecord(req, new retrofit2.Callback<PointRecordBean>() {
                @Override
                public void onResponse(Call<PointRecordBean> call, Response<PointRecordBean> response) {
                    Tool.hideLoading();
                    if (200 == response.code()) {
                        PointRecordBean back = response.body();
                        // The server's total count is passed with the layout before loadOver(true)
                        // ends the load for this page.
                        _refreshCount.setMaxCount(back.getRet_count(), _binding.refreshLayout);
                        _refreshCount.loadOver(true, _binding.refreshLayout);
                        // Page 1 replaces the adapter's data and any later page is appended, so a
                        // refresh clears rows loaded earlier.
                        if (1 == _refreshCount.getCurrentPage()) {
                            _adapter.refresh(parsePointToCash(back.getRet_data()));
                        } else {
                            _adapter.add(parsePointToCash(back.getRet_data()));
                        }
                    } else {
                        // Non-200 answers are treated like a failure: the load ends unsuccessfully
                        // and the page number goes back.
                        _refreshCount.loadOver(false, _binding.refreshLayout);
                        _refreshCount.setCurrentPage(previousPage);
                    }
                }

                @Override
                public void onFailure(Call<PointRecordBean> call, Throwable t) {
                    Tool.hideLoading();
                    _refreshCount.loadOver(false, _binding.refreshLayout);
                    _refreshCount.setCurrentPage(previousPage);
                }
            });
        } else {
            // Without a login, no request is made and the list is replaced with the empty local
            // list.
            _adapter.refresh(cList);
        }
    }

    /**
     * The points count is placed in the overage-count field, so the adapter shows points where it
     * would show a balance. Source, creation time, id and uid are copied unchanged, in the same
     * order as the input.
     */
    private List<CashChangeBean.RetDataBean> parsePointToCash(List<PointRecordBean.RetDataBean> list){
        List<CashChangeBean.RetDataBean> list1 = new ArrayList<>();
        list1.clear();
        for (PointRecordBean.RetDataBean bean:list) {
            CashChangeBean.RetDataBean  bean1 =  new CashChangeBean.RetDataBean();
            bean1.setOverageCount(bean.getIntegralCount());
            bean1.setSource(bean.getSource());
            bean1.setCreateTime(bean.getCreateTime());
            bean1.setId(bean.getId());
            bean1.setUid(bean.getUid());
            list1.add(bean1);
        }
        return list1;
    }
}
