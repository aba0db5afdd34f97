/*
 * Shows one question and its answers in a list that can be pulled to refresh or scrolled to load
 * more. initView reads the extras and wires up the list and buttons. onResume calls refresh, which
 * loads page 1, and load-more asks sendGetDetail for the next page. Each response updates the page
 * count and _content, then either rebuilds the adapter (page 1) or appends to it. The
 * school-question override set on DataManager at start is cleared in onDestroy, so it holds only
 * while this screen lives.
 */
package com.mimeza.gaokaocountdown.TabAsk;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.AskReplyDetailBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.newHome.NewMeFragment;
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
 * One question with its answers, given by the "qid" extra. "content" is the question text used
 * until the detail arrives; "forceNotGoalSchoolAsk" marks a question opened from a school page as
 * an ordinary one while this screen is open.
 */
public class ActivityAskDetail extends BaseActivity {
    SmartRefreshLayout _refreshLayout;
    AskDetailAdapter _adapter;
    /**
     * Tracks the current page, page size and total count; sendGetDetail moves it to the requested
     * page before the call and puts it back when the call fails.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();
    private int _qid;
    /**
     * Latest question text: the extra at first, then the question of the newest non-empty
     * response; reply and share both use it.
     */
    private String _content;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ask_detail);
        // 0 when the extra is missing; requests then go out with qid 0.
        _qid = getIntent().getIntExtra("qid", 0);
        _content = getIntent().getStringExtra("content");
        // Set on the DataManager singleton, so it stays in force until onDestroy resets it to
        // false.
        DataManager.getInstance().setForceNotSchoolAsk(getIntent().getBooleanExtra("forceNotGoalSchoolAsk", false));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        _adapter = new AskDetailAdapter(this, true);
        _adapter._detail = this;
        recyclerView.setAdapter(_adapter);

        _refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                sendGetDetail(1);
            }
        });
        _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 2 has loaded, this asks for page 3.
                sendGetDetail(_refreshCount.getCurrentPage() + 1);
            }
        });

        findViewById(R.id.btBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btReply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityAskDetail.this, ActivityAskReply.class);
                intent.putExtra("qid", _qid);
                intent.putExtra("content", Tool.getOkStr(_content));
                intent.putExtra("bReplyQuestion", true);
                startActivity(intent);
            }
        });
        findViewById(R.id.btShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share type is recorded on DataManager before the dialog opens.
                DataManager.getInstance()._currentShareType = DataManager.ShareQuestion;
                // The share link carries the question id and the app type as query parameters, and
                // ConfigManager turns the path into a full address.
                Tool.showShareTextExDlg(ActivityAskDetail.this, "只想与你分享有趣的内容", Tool.getOkStr(_content),
                        ConfigManager.getInstance().getFullUrl("System/Question/ShareQuestion?qid=" + _qid + "&appVersion=" + ConfigManager.getInstance().getAppType()),
                        new NewMeFragment.OnMe() {
                            @Override
                            public void onBack() {
                            }
                        });
            }
        });
    }

    /**
     * Reloads page 1 when coming back, so an answer written on the reply screen shows up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after initView on the first open, so it is where the first load
        // happens.
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with initView, so the override does not outlast this screen.
        DataManager.getInstance().setForceNotSchoolAsk(false);
    }

    public void refresh() {
        sendGetDetail(1);
    }

    /**
     * Page 1 rebuilds the question and its answers; later pages append answers.
     */
    private void sendGetDetail(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("qid", _qid + "");
        map.put(Net.ReqAsk.ReqAakMainList.limit, _refreshCount.getPageSize() + "");
        map.put(Net.ReqAsk.ReqAakMainList.page, page + "");
        // Kept so that a failed or non-200 reply can put the page number back; otherwise the next
        // load-more would skip the page that failed. Example: at page 2, load-more sets 3; on
        // failure the counter returns to 2, and the next try asks for 3 again.
        final int previousPage = _refreshCount.getCurrentPage();
        _refreshCount.setCurrentPage(page);
        NetManager.getInstance().sendGetAskDetail(map, new Callback<AskReplyDetailBean>() {
            @Override
            public void onResponse(Call<AskReplyDetailBean> call, Response<AskReplyDetailBean> response) {
                if (200 == response.code()) {
                    AskReplyDetailBean obj = response.body();
                    // The total answer count from the server is passed along with the layout.
                    _refreshCount.setMaxCount(obj.getRet_count(), _refreshLayout);
                    _refreshCount.loadOver(true, _refreshLayout);
                    if (obj.getRet_data() != null && obj.getRet_data().size() > 0) {
                        // The first item's question replaces _content, so reply and share use the
                        // server's text.
                        _content = obj.getRet_data().get(0).getQuestion();
                        // Reads the page set before the call; a newer request started in the
                        // meantime will have changed it.
                        if (1 == _refreshCount.getCurrentPage()) {
                            _adapter.reresh(obj);
                        } else {
                            _adapter.add(obj);
                        }
                    } else if (1 == _refreshCount.getCurrentPage()) {
                        Tool.Tip(obj.getRet_msg(), ActivityAskDetail.this);
                    }
                } else {
                    _refreshCount.loadOver(false, _refreshLayout);
                    _refreshCount.setCurrentPage(previousPage);
                }
            }

            @Override
            public void onFailure(Call<AskReplyDetailBean> call, Throwable t) {
                _refreshCount.loadOver(false, _refreshLayout);
                _refreshCount.setCurrentPage(previousPage);
            }
        });
    }
}
