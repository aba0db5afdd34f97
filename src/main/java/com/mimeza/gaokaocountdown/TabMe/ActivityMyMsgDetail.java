/*
 * Shows one category of the user's messages as a paged list with pull-to-refresh and load-more,
 * where the category comes from the "msgType" intent extra. initView binds the views and builds
 * the adapter. For types 1 to 5 it attaches refresh and load-more listeners that call the matching
 * fetch method, then loads page 1. Every fetch method shares the _refreshCount page state, tags
 * the returned items with its type number through MyMsg.parseSystemMsg, and then either replaces
 * the adapter's list (page 1) or appends to it. Pull-to-refresh and onPause both pass the current
 * type to MyMsg.refreshReqTime and then call MyMsg.save.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.BaseActivity;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityMyMsgDetail extends BaseActivity {

    @BindView(R.id.title)
    TextView _title;
    @BindView(R.id.recyclerView)
    RecyclerView _recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout _refreshLayout;

    /**
     * Created in initView before any fetch starts, so the response callbacks can always hand data
     * to it.
     */
    private AdapterMyMsgDetail _adpterMsg;
    /**
     * Starts at 3 and is overwritten in initView from the intent; the refresh listeners and
     * onPause pass it to MyMsg.
     */
    private int _msgType = 3;
    /**
     * Page state for whichever fetch method this screen uses; initView wires only one category, so
     * one counter covers it.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();

    /**
     * Wired to the btBack view by the generated binding class through a debouncing click listener.
     */
    @OnClick(R.id.btBack)
    void onBack(){
        finish();
    }

    /*系统消息*/
    private void getMsgSystem(int page){
        // Loads one page of ten system messages; page 1 replaces the list and higher pages append.
        // The page is recorded when the request is sent and put back if the request fails, and
        // load-more adds one to it.
        final int lastPage = _refreshCount.getCurrentPage();
        // The page is stored before the request so the callback's page-1 check sees the requested
        // page. For example, load-more from page 2 stores 3; a 200 response appends, and a failure
        // puts 2 back so the next load-more asks for 3 again.
        _refreshCount.setCurrentPage(page);
        Net.ReqMsg.ReqGetMsg req = new Net.ReqMsg.ReqGetMsg();
        req.limit = 10;
        req.page = page;
        // Only this fetch method puts the user id from DataManager into the request.
        req.uid = DataManager.getInstance().getUserInfo().uid;
        // Hidden again in both onResponse and onFailure.
        Tool.showLoading(ActivityMyMsgDetail.this);
        NetManager.getInstance().getSystemMsg(req, new Callback<Net.ReqMsg.BackAskReplyMsg>() {
            @Override
            public void onResponse(Call<Net.ReqMsg.BackAskReplyMsg> call, Response<Net.ReqMsg.BackAskReplyMsg> response) {
                Tool.hideLoading();
                // Receives true for any HTTP response, including non-200 codes; false is passed
                // only from onFailure.
                _refreshCount.loadOver(true, _refreshLayout);
                if (200 == response.code()){
                    Net.ReqMsg.BackAskReplyMsg back = response.body();
                    // The total count reported by the server goes to the counter together with the
                    // layout, before the items are handled.
                    _refreshCount.setMaxCount(back.ret_count, _refreshLayout);
                    if (null != back.ret_data){
                        // The items are tagged with type 3 before the adapter sees them.
                        MyMsg.parseSystemMsg(back.ret_data, 3);
                        // Reads the counter at callback time instead of the page argument, so page
                        // 1 clears and replaces the list and later pages append to it.
                        if (1 == _refreshCount.getCurrentPage()){
                            _adpterMsg.refreshMsg(back.ret_data, 3);
                        } else {
                            _adpterMsg.addMsg(back.ret_data);
                        }
                    }
                } else {
                    // A non-200 response keeps the list unchanged and restores the page that was
                    // current before this request.
                    _refreshCount.setCurrentPage(lastPage);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqMsg.BackAskReplyMsg> call, Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false, _refreshLayout);
                // A network failure ends the load with false and restores the previous page, the
                // same as a non-200 response.
                _refreshCount.setCurrentPage(lastPage);
            }
        });
    }

    /*问答回复*/
    private void getMsgAskReply(int page){
        // Same flow as getMsgSystem, but for Q&A replies with type number 2, and the request
        // carries no user id.
        final int lastPage = _refreshCount.getCurrentPage();
        _refreshCount.setCurrentPage(page);
        Net.ReqMsg.ReqGetMsg req = new Net.ReqMsg.ReqGetMsg();
        req.limit = 10;
        req.page = page;
        Tool.showLoading(ActivityMyMsgDetail.this);
        NetManager.getInstance().getAskReplyMsg(req, new Callback<Net.ReqMsg.BackAskReplyMsg>() {
            @Override
            public void onResponse(Call<Net.ReqMsg.BackAskReplyMsg> call, Response<Net.ReqMsg.BackAskReplyMsg> response) {
                Tool.hideLoading();
                _refreshCount.loadOver(true, _refreshLayout);
                if (200 == response.code()){
                    Net.ReqMsg.BackAskReplyMsg back = response.body();
                    _refreshCount.setMaxCount(back.ret_count, _refreshLayout);
                    if (null != back.ret_data){
                        MyMsg.parseSystemMsg(back.ret_data, 2);
                        if (1 == _refreshCount.getCurrentPage()){
                            _adpterMsg.refreshMsg(back.ret_data, 2);
                        } else {
                            _adpterMsg.addMsg(back.ret_data);
                        }
                    }
                } else {
                    _refreshCount.setCurrentPage(lastPage);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqMsg.BackAskReplyMsg> call, Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false, _refreshLayout);
                _refreshCount.setCurrentPage(lastPage);
            }
        });
    }

    /*目标回复*/
    private void getMsgGoalReply(int page){
        // Same flow as getMsgSystem, but for goal replies with type number 1, and the request
        // carries no user id.
        final int lastPage = _refreshCount.getCurrentPage();
        _refreshCount.setCurrentPage(page);
        Net.ReqMsg.ReqGetMsg req = new Net.ReqMsg.ReqGetMsg();
        req.limit = 10;
        req.page = page;
        Tool.showLoading(ActivityMyMsgDetail.this);
        NetManager.getInstance().getGoalReplyMsg(req, new Callback<Net.ReqMsg.BackAskReplyMsg>() {
            @Override
            public void onResponse(Call<Net.ReqMsg.BackAskReplyMsg> call, Response<Net.ReqMsg.BackAskReplyMsg> response) {
                Tool.hideLoading();
                _refreshCount.loadOver(true, _refreshLayout);
                if (200 == response.code()){
                    Net.ReqMsg.BackAskReplyMsg back = response.body();
                    _refreshCount.setMaxCount(back.ret_count, _refreshLayout);
                    if (null != back.ret_data){
                        MyMsg.parseSystemMsg(back.ret_data, 1);
                        if (1 == _refreshCount.getCurrentPage()){
                            _adpterMsg.refreshMsg(back.ret_data, 1);
                        } else {
                            _adpterMsg.addMsg(back.ret_data);
                        }
                    }
                } else {
                    _refreshCount.setCurrentPage(lastPage);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqMsg.BackAskReplyMsg> call, Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false, _refreshLayout);
                _refreshCount.setCurrentPage(lastPage);
            }
        });
    }

    /*目标关注收益*/
    private void getGoalWatchCash(int page){
        // Same flow as getMsgSystem, but for goal-watch earnings with type number 4, and the
        // request carries no user id.
        final int lastPage = _refreshCount.getCurrentPage();
        _refreshCount.setCurrentPage(page);
        Net.ReqMsg.ReqGetMsg req = new Net.ReqMsg.ReqGetMsg();
        req.limit = 10;
        req.page = page;
        Tool.showLoading(ActivityMyMsgDetail.this);
        NetManager.getInstance().getWatchGoalGain(req, new Callback<Net.ReqMsg.BackAskReplyMsg>() {
            @Override
            public void onResponse(Call<Net.ReqMsg.BackAskReplyMsg> call, Response<Net.ReqMsg.BackAskReplyMsg> response) {
                Tool.hideLoading();
                _refreshCount.loadOver(true, _refreshLayout);
                if (200 == response.code()){
                    Net.ReqMsg.BackAskReplyMsg back = response.body();
                    _refreshCount.setMaxCount(back.ret_count, _refreshLayout);
                    if (null != back.ret_data){
                        MyMsg.parseSystemMsg(back.ret_data, 4);
                        if (1 == _refreshCount.getCurrentPage()){
                            _adpterMsg.refreshMsg(back.ret_data, 4);
                        } else {
                            _adpterMsg.addMsg(back.ret_data);
                        }
                    }
                } else {
                    _refreshCount.setCurrentPage(lastPage);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqMsg.BackAskReplyMsg> call, Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false, _refreshLayout);
                _refreshCount.setCurrentPage(lastPage);
            }
        });
    }

    /*目标关注消息*/
    private void getGoalWatch(int page){
        // Same flow as getMsgSystem, but for goal-watch messages with type number 5, and the
        // request carries no user id.
        final int lastPage = _refreshCount.getCurrentPage();
        _refreshCount.setCurrentPage(page);
        Net.ReqMsg.ReqGetMsg req = new Net.ReqMsg.ReqGetMsg();
        req.limit = 10;
        req.page = page;
        Tool.showLoading(ActivityMyMsgDetail.this);
        NetManager.getInstance().getWatchGoalMsg(req, new Callback<Net.ReqMsg.BackAskReplyMsg>() {
            @Override
            public void onResponse(Call<Net.ReqMsg.BackAskReplyMsg> call, Response<Net.ReqMsg.BackAskReplyMsg> response) {
                Tool.hideLoading();
                _refreshCount.loadOver(true, _refreshLayout);
                if (200 == response.code()){
                    Net.ReqMsg.BackAskReplyMsg back = response.body();
                    _refreshCount.setMaxCount(back.ret_count, _refreshLayout);
                    if (null != back.ret_data){
                        MyMsg.parseSystemMsg(back.ret_data, 5);
                        if (1 == _refreshCount.getCurrentPage()){
                            _adpterMsg.refreshMsg(back.ret_data, 5);
                        } else {
                            _adpterMsg.addMsg(back.ret_data);
                        }
                    }
                } else {
                    _refreshCount.setCurrentPage(lastPage);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqMsg.BackAskReplyMsg> call, Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false, _refreshLayout);
                _refreshCount.setCurrentPage(lastPage);
            }
        });
    }

    /**
     * Sets up the screen and starts the first load. The views must be bound and the adapter
     * created before the switch, because every branch immediately starts a request whose callback
     * uses both.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_msg_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // When the extra is missing or Tool.isStrOk rejects it, the title keeps the layout's text.
        if (Tool.isStrOk(title)){
            _title.setText(Tool.getOkStr(title));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        _recyclerView.setLayoutManager(layoutManager);
        // getDimension returns pixels as a float, which is truncated to int for the item spacing.
        _recyclerView.addItemDecoration(new SpaceItemDecoration((int)getResources().getDimension(R.dimen.y20)));
        _adpterMsg = new AdapterMyMsgDetail(this);
        _recyclerView.setNestedScrollingEnabled(false);
        _recyclerView.setAdapter(_adpterMsg);
        // Falls back to 3 (system messages) when the intent has no "msgType" extra.
        _msgType = intent.getIntExtra("msgType", 3);
        // Each case attaches its own refresh and load-more listeners and loads page 1. A value
        // outside 1 to 5 attaches no listeners and loads nothing, so the list stays empty.
        switch (_msgType){
            case 1:{
                _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // Pull-to-refresh records the request time for this type and saves MyMsg
                        // before fetching page 1 again.
                        MyMsg.refreshReqTime(_msgType);
                        MyMsg.save(ActivityMyMsgDetail.this);
                        getMsgGoalReply(1);
                    }
                });
                _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // Asks for one past the current page; a failed page has been put back.
                        getMsgGoalReply(_refreshCount.getCurrentPage() + 1);
                    }
                });
                // Initial load when the screen opens; the refresh listener is not called for it,
                // so no request time is recorded here.
                getMsgGoalReply(1);
            }break;
            case 2:{
                _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        MyMsg.refreshReqTime(_msgType);
                        MyMsg.save(ActivityMyMsgDetail.this);
                        getMsgAskReply(1);
                    }
                });
                _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        getMsgAskReply(_refreshCount.getCurrentPage() + 1);
                    }
                });
                getMsgAskReply(1);
            }break;
            case 3:{
                _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        MyMsg.refreshReqTime(_msgType);
                        MyMsg.save(ActivityMyMsgDetail.this);
                        getMsgSystem(1);
                    }
                });
                _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        getMsgSystem(_refreshCount.getCurrentPage() + 1);
                    }
                });
                getMsgSystem(1);
            }break;
            case 4:{
                _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        MyMsg.refreshReqTime(_msgType);
                        MyMsg.save(ActivityMyMsgDetail.this);
                        getGoalWatchCash(1);
                    }
                });
                _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        getGoalWatchCash(_refreshCount.getCurrentPage() + 1);
                    }
                });
                getGoalWatchCash(1);
            }break;
            case 5:{
                _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        MyMsg.refreshReqTime(_msgType);
                        MyMsg.save(ActivityMyMsgDetail.this);
                        getGoalWatch(1);
                    }
                });
                _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        getGoalWatch(_refreshCount.getCurrentPage() + 1);
                    }
                });
                getGoalWatch(1);
            }break;
        }
    }

    /**
     * Records the request time for the shown type and saves it every time the screen leaves the
     * foreground, including just before it closes.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MyMsg.refreshReqTime(_msgType);
        MyMsg.save(ActivityMyMsgDetail.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
