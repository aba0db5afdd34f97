/*
 * Searches questions by keyword and shows the results in a paged list with pull-to-refresh and
 * load-more. A search click, a pull-down and a load-more all go through sendGetList. It asks
 * NetManager for one page and records that page number in _refreshCount before the reply arrives.
 * The reply callback then either replaces the adapter's list for page 1 or appends to it, and
 * shows or hides the empty-results view.
 */
package com.mimeza.gaokaocountdown.TabAsk;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityAskSearch extends BaseActivity {

    @BindView(R.id.txtSearch) EditText _txtSearch;
    @BindView(R.id.recyclerView) RecyclerView _recyclerView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout _refreshLayout;
    @BindView(R.id.noData) View _noData;
    AskSearchAdapter _adapter;
    /**
     * Shared paging state: it tracks the current page and the page size, and is given the result
     * count and the end of each load.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();

    @OnClick(R.id.btBack) void onBack(){
        finish();
    }

    /**
     * A blank or whitespace-only query only shows a tip; any real query restarts from page 1.
     */
    @OnClick(R.id.btSearch) void onSearch(){
        if (_txtSearch.getText().toString().trim().length() > 0){
            sendGetList(1);
        }else{
            Tool.Tip("请输入感兴趣的关键字！", this);
        }
    }

    @Override
    protected void initView(Bundle saveInstance) {
        setContentView(R.layout.activity_ask_search);
        ButterKnife.bind(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        _recyclerView.setLayoutManager(manager);
        _adapter = new AskSearchAdapter(this);
        _recyclerView.setNestedScrollingEnabled(false);
        _recyclerView.setAdapter(_adapter);

        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                sendGetList(1);
            }
        });
        _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the page after the one last recorded. For example, once page
                // 2 has been requested, the next call asks for page 3.
                sendGetList(_refreshCount.getCurrentPage() + 1);
            }
        });
        // The empty-results view stays hidden until a reply reports a count.
        _noData.setVisibility(View.GONE);
    }

    /**
     * page is 1-based: 1 starts a new result list and anything higher appends. Limit and page are
     * sent as strings.
     */
    private void sendGetList(final int page){
        Map map = new HashMap();
        map.put(Net.ReqAsk.ReqAakMainList.question, _txtSearch.getText().toString().trim());
        map.put(Net.ReqAsk.ReqAakMainList.limit, "" + _refreshCount.getPageSize());
        map.put(Net.ReqAsk.ReqAakMainList.page, "" + page);
        map.put(Net.ReqAsk.ReqAakMainList.topic, "");
        // This is stored before the request so load-more can ask for the page after it.
        final int prevPage = _refreshCount.getCurrentPage();
        _refreshCount.setCurrentPage(page);
        NetManager.getInstance().sendAskMainList(map, new Callback<Net.ReqAsk.AckAskMainList>() {
            @Override
            public void onResponse(Call<Net.ReqAsk.AckAskMainList> call, Response<Net.ReqAsk.AckAskMainList> response) {
                // Only HTTP 200 is handled. Any other code leaves the list and the empty view as they
                // are, and ends the refresh or load with false.
                if (200 == response.code()){
                    Net.ReqAsk.AckAskMainList ack = response.body();
                    _refreshCount.setMaxCount(ack.ret_count, _refreshLayout);
                    _refreshCount.loadOver(true, _refreshLayout);
                    // ret_count alone decides the empty view, whatever ret_success says.
                    if (ack.ret_count > 0){
                        _noData.setVisibility(View.GONE);
                    }else{
                        _noData.setVisibility(View.VISIBLE);
                    }
                    // When ret_success is false, the count and the empty view have still been
                    // updated, but the list keeps its old rows.
                    if (ack.ret_success){
                        // Page 1 discards the earlier rows so a new search or pull-down starts a
                        // fresh list; later pages append behind them.
                        if (1 == page){
                            _adapter.reresh(ack.ret_data);
                        }else{
                            _adapter.add(ack.ret_data);
                        }
                    }
                }else{
                    _refreshCount.loadOver(false, _refreshLayout);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqAsk.AckAskMainList> call, Throwable t) {
                // Ends the refresh or load with false while the failed page is still recorded, then
                // puts the recorded page back to the value it had before this request, unless a
                // newer request has changed it.
                _refreshCount.loadOver(false, _refreshLayout);
                if (_refreshCount.getCurrentPage() == page){
                    _refreshCount.setCurrentPage(prevPage);
                }
            }
        });
    }
}
