/*
 * Shows one goal check-in with its comments in a paged, pull-to-refresh list and posts new
 * comments or replies. getDetail(page) stores the page in _refreshCount before it asks the server.
 * On an answer, page 1 replaces the adapter's content with the whole check-in, and later pages
 * append only its comments. setTalkToId and showTalk are public and set the reply target and the
 * keyboard. onSend checks the text, the login and Tool.baiDuCheckStr before sendTalk posts the
 * text; a successful post resets the target to the check-in and reloads page 1.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One goal check-in ("sid", of goal "aid") with its comments, and an input at the bottom that
 * comments on the check-in or, after setTalkToId with a comment id, replies to that comment.
 */
public class ActivityGoalSignContent extends BaseActivity {
    SmartRefreshLayout _refreshLayout;
    EditText _input;
    AdapterGoalSignContent _adapter;
    /**
     * Page state shared by pull-to-refresh and load-more: it holds the current page and page size
     * and passes the server's count and the load result to the refresh layout.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();
    /**
     * Taken from the intent and never changed; _aid, by contrast, can be replaced by the server's
     * value in getDetail.
     */
    private int _sid;
    private int _aid;
    /**
     * Comment being replied to; 0 means the check-in itself.
     */
    private int _talkToId = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goal_sign_content);
        _sid = getIntent().getIntExtra("sid", 0);
        _aid = getIntent().getIntExtra("aid", 0);
        _refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        _input = (EditText) findViewById(R.id.input);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        _adapter = new AdapterGoalSignContent(this);
        // Gives the adapter this activity as its _fatherNode before the adapter is attached to the
        // list.
        _adapter._fatherNode = this;
        recyclerView.setAdapter(_adapter);
        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDetail(1);
            }
        });
        _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // getDetail stores the page before it asks, so this value is one past the last
                // page requested.
                getDetail(_refreshCount.getCurrentPage() + 1);
            }
        });
        findViewById(R.id.btBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSend();
            }
        });
        // First load when the screen opens.
        getDetail(1);
    }

    /**
     * Chooses what the next comment answers: id 0 is the check-in, any other id a comment. The
     * name shows in the input hint.
     */
    public void setTalkToId(int id, String name, String content, boolean showName) {
        _talkToId = id;
        // When showName is false the hint is the plain prompt whatever the id; sendTalk uses
        // setTalkToId(0, "", "", false) to return to commenting on the check-in.
        _input.setHint(showName ? "回复" + Tool.getOkNick(name) + "：" + Tool.getOkStr(content) : "说点什么吧");
    }

    public void showTalk(boolean show) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            _input.requestFocus();
            // The keyboard is shown only if the input-method service is available.
            if (imm != null) imm.showSoftInput(_input, InputMethodManager.SHOW_IMPLICIT);
        } else if (imm != null) {
            // Hides the keyboard using the input's window token.
            imm.hideSoftInputFromWindow(_input.getWindowToken(), 0);
        }
    }

    private void getDetail(int page) {
        // Stored before the call so that the page-1 check in onResponse reads the page of this
        // request.
        _refreshCount.setCurrentPage(page);
        NetManager.getInstance().getGoalSignDetail(_sid, _refreshCount.getPageSize(), page, new Callback<Net.ReqGoal.BackGoalSignInfo>() {
            @Override
            public void onResponse(Call<Net.ReqGoal.BackGoalSignInfo> call, Response<Net.ReqGoal.BackGoalSignInfo> response) {
                if (200 == response.code()) {
                    Net.ReqGoal.BackGoalSignInfo info = response.body();
                    // The count and the end of loading are reported for every 200 answer,
                    // including ones where ret_success is false.
                    _refreshCount.setMaxCount(info.ret_count, _refreshLayout);
                    _refreshCount.loadOver(true, _refreshLayout);
                    if (info.ret_success && info.ret_data != null && info.ret_data.size() > 0) {
                        // Only the first element of ret_data is read; page 1 uses the whole
                        // object, and later pages use only its Commemt list.
                        Net.ReqGoal.GoalSignInfo sign = info.ret_data.get(0);
                        // A null Commemt is replaced by an empty list, so neither reresh nor add
                        // receives null.
                        if (sign.Commemt == null) sign.Commemt = new java.util.ArrayList<>();
                        // A positive Aid from the server overrides the intent's aid that sendTalk
                        // sends; a value of 0 or less keeps the current one.
                        if (sign.Aid > 0) _aid = sign.Aid;
                        // For example, getDetail(1) after a send replaces everything, while
                        // getDetail(3) from load-more appends that page's comments.
                        if (1 == _refreshCount.getCurrentPage()) {
                            _adapter.reresh(sign);
                        } else {
                            _adapter.add(sign.Commemt);
                        }
                    } else {
                        Tool.Tip(info.ret_msg, ActivityGoalSignContent.this);
                    }
                } else {
                    // A non-200 answer ends loading as a failure; onFailure does the same for a
                    // network error.
                    _refreshCount.loadOver(false, _refreshLayout);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqGoal.BackGoalSignInfo> call, Throwable t) {
                _refreshCount.loadOver(false, _refreshLayout);
            }
        });
    }

    private void onSend() {
        final String text = _input.getText().toString().trim();
        // The text is trimmed first, so input made only of spaces counts as empty.
        if (text.length() < 1) {
            Tool.Tip("说点什么吧！", this);
            return;
        }
        if (!DataManager.getInstance().isLogin()) {
            Tool.wantUserToRegist(this);
            return;
        }
        // The text is posted only when the check reports byNextStep as true.
        Tool.baiDuCheckStr(text, this, new Tool.IBaiDuCheck() {
            @Override
            public void OnCheckBack(boolean byNextStep) {
                if (byNextStep) sendTalk(text);
            }
        });
    }

    /**
     * Type 0 comments on the check-in, type 1 replies to comment rcid.
     */
    private void sendTalk(String text) {
        Net.ReqGoal.ReqGoalTalk req = new Net.ReqGoal.ReqGoalTalk();
        req.aid = _aid;
        req.sid = _sid;
        // For example, _talkToId 0 sends type 0 with rcid 0, and _talkToId 57 sends type 1 with
        // rcid 57.
        req.type = _talkToId > 0 ? 1 : 0;
        req.rcid = _talkToId;
        // onSend has already required a login before this point.
        req.cuid = DataManager.getInstance().getUserInfo().uid;
        req.context = text;
        Tool.showLoading(this);
        NetManager.getInstance().goalTalk(req, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Tool.hideLoading();
                if (200 == response.code()) {
                    Net.back back = response.body();
                    // ret_msg is shown for any 200 answer, whether it reports success or failure.
                    Tool.Tip(back.ret_msg, ActivityGoalSignContent.this);
                    if (back.ret_success) {
                        // After a success the input is cleared, the target goes back to the
                        // check-in, the keyboard closes and page 1 reloads to show the new
                        // comment; after a failure the text stays for another try.
                        _input.setText("");
                        setTalkToId(0, "", "", false);
                        showTalk(false);
                        getDetail(1);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }
}
