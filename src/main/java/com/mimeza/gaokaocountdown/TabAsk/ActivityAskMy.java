/*
 * Lists the signed-in user's questions or answers in a paged list with two tabs. choseTab sets the
 * flag, recolours the tabs and reloads page 1. Pulling to refresh and load-more call sendGetList
 * with page 1 or the next page. sendGetList stops early for guests; otherwise it passes the flag
 * to NetManager.sendMyAsk, and on reply it either replaces or appends the adapter's rows. The page
 * counter is moved before each call and restored when the call fails.
 */
package com.mimeza.gaokaocountdown.TabAsk;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's own questions (tab 1) and the questions the user answered (tab 2), paged.
 */
public class ActivityAskMy extends BaseActivity {
    SmartRefreshLayout _refreshLayout;
    View _noData;
    TextView _tab1;
    TextView _tab2;
    AskMainAdapter _adapter;
    /**
     * Shared by both tabs; choseTab brings it back to page 1 through sendGetList.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();
    /**
     * false lists my questions, true my answers; sendMyAsk takes the same flag.
     */
    private boolean _isReply = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ask_my);
        _refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        _noData = findViewById(R.id.noData);
        _tab1 = (TextView) findViewById(R.id.tab1);
        _tab2 = (TextView) findViewById(R.id.tab2);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        _adapter = new AskMainAdapter(this);
        recyclerView.setAdapter(_adapter);

        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                sendGetList(1);
            }
        });
        _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                sendGetList(_refreshCount.getCurrentPage() + 1);
            }
        });
        findViewById(R.id.btBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        _tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseTab(false);
            }
        });
        _tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseTab(true);
            }
        });
        // The screen opens on the first tab, which also makes the first request.
        choseTab(false);
    }

    private void choseTab(boolean isReply) {
        _isReply = isReply;
        // The chosen tab is black and the other gray.
        _tab1.setTextColor(isReply ? Color.GRAY : Color.BLACK);
        _tab2.setTextColor(isReply ? Color.BLACK : Color.GRAY);
        sendGetList(1);
    }

    /**
     * Guests get an empty list and no request.
     */
    private void sendGetList(int page) {
        // Saved so that a failed call can put the counter back.
        final int previousPage = _refreshCount.getCurrentPage();
        _refreshCount.setCurrentPage(page);
        if (!DataManager.getInstance().isLogin()) {
            // Passes true to loadOver even though nothing is fetched, then shows the empty view
            // and the sign-up prompt.
            _refreshCount.loadOver(true, _refreshLayout);
            _noData.setVisibility(View.VISIBLE);
            Tool.wantUserToRegist(this);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(Net.ReqAsk.ReqAakMainList.limit, _refreshCount.getPageSize() + "");
        map.put(Net.ReqAsk.ReqAakMainList.page, page + "");
        // uid comes from the stored user info; the guest check above runs first.
        map.put("uid", DataManager.getInstance().getUserInfo().uid + "");
        // The tab flag is captured at send time; the callback compares it with the current one.
        final boolean isReply = _isReply;
        NetManager.getInstance().sendMyAsk(map, new Callback<Net.ReqAsk.AckAskMainList>() {
            @Override
            public void onResponse(Call<Net.ReqAsk.AckAskMainList> call, Response<Net.ReqAsk.AckAskMainList> response) {
                // A reply for the tab that is no longer shown is dropped.
                if (isReply != _isReply) return;
                if (200 == response.code()) {
                    Net.ReqAsk.AckAskMainList ack = response.body();
                    _refreshCount.setMaxCount(ack.ret_count, _refreshLayout);
                    _refreshCount.loadOver(true, _refreshLayout);
                    // The empty view follows the total count, not the size of this page.
                    _noData.setVisibility(ack.ret_count > 0 ? View.GONE : View.VISIBLE);
                    // When ret_success is false, the counts and the empty view are still updated,
                    // but the list stays as it was.
                    if (ack.ret_success) {
                        if (1 == _refreshCount.getCurrentPage()) {
                            _adapter.reresh(ack.ret_data, null);
                        } else {
                            _adapter.add(ack.ret_data, null);
                        }
                    }
                } else {
                    _refreshCount.loadOver(false, _refreshLayout);
                    // Example: at page 2, load-more set 3; a failed reply puts it back to 2.
                    _refreshCount.setCurrentPage(previousPage);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqAsk.AckAskMainList> call, Throwable t) {
                _refreshCount.loadOver(false, _refreshLayout);
                _refreshCount.setCurrentPage(previousPage);
            }
        }, isReply);
    }
}
