/*
 * Shows a paged, pull-to-refresh list of users in one of five modes picked by the launching
 * intent: users with the same target, a user's follows, their fans, onlookers of a goal, or a
 * blacklist. initView reads the "id", "type" and "name" extras, sets the title, wires the refresh
 * and load-more listeners, and fires the first page request for the chosen mode. Each mode has its
 * own request method, but all of them share the _refreshCount pager and the _adapter. Page 1
 * replaces the list and later pages are appended. The id is sent as shid in the default mode and
 * as uid in every other mode.
 */
package com.mimeza.gaokaocountdown.TabGoal;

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

//目标同学列表
public class ActivityNiceUnivercityUserList extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView _recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout _refreshLayout;
    /**
     * Values expected in the "type" extra. Any value not listed here falls through to the default
     * getData request and its "目标为…的同学" title.
     */
    public static final int TYPE_WATCH = 2;//关注
    public static final int TYPE_FANS = 3;//粉丝
    public static final int TYPE_USER_LIST = 1;//目标同学列表
    public static final int TYPE_GOAL_WATCH_USER_LIST = 4;//围观
    public static final int TYPE_BLACK = 5;//黑名单
    /**
     * Pager state shared by every request method. It holds the page size, the current page and the
     * total count. Load-more reads getCurrentPage, so it must always hold the last page requested.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();

    private AdapterNiceUnivercityUserList _adapter;
    @BindView(R.id.centerTitle)
    TextView _centerTitle;
    /**
     * Filled from the "id" extra and -1 if that extra is missing. It goes out as shid in getData
     * and as uid in the other four requests.
     */
    private int _shid = 0;//目标
    private int _type = TYPE_USER_LIST;
    private String _name = "";

    /**
     * Loads one page of the default list, keyed by shid. The current page is recorded before the
     * call so the callback can tell a reload from an append.
     */
    public void getData(int page) {
        Net.reqUser.ReqGetGoalSchoolGoalWithId postData = new Net.reqUser.ReqGetGoalSchoolGoalWithId();
        postData.shid = _shid;
        postData.limit = _refreshCount.getPageSize();
        postData.page = page;
        // onResponse reads this back through getCurrentPage to choose between reresh and add, so
        // it must be set before the request is sent.
        _refreshCount.setCurrentPage(page);
        Tool.showLoading(this);
        NetManager.getInstance().getGoalSchoolUserList(postData, new Callback<Net.reqUser.BackGetGoalSchoolUserList>() {
            @Override
            public void onResponse(@NonNull Call<Net.reqUser.BackGetGoalSchoolUserList> call, @NonNull Response<Net.reqUser.BackGetGoalSchoolUserList> response) {
                Tool.hideLoading();
                if (200 == response.code()) {
                    Net.reqUser.BackGetGoalSchoolUserList back = response.body();
                    // Ends the layout's refresh or load-more state as a success, then passes it
                    // the server's total count.
                    _refreshCount.loadOver(true, _refreshLayout);
                    _refreshCount.setMaxCount(back.ret_count, _refreshLayout);
                    // For example, pull-to-refresh asks for page 1 and the list is replaced. A
                    // load-more after page 2 asks for page 3, and those rows are appended.
                    if (1 == _refreshCount.getCurrentPage()) {
                        _adapter.reresh(back.ret_data);
                    } else {
                        _adapter.add(back.ret_data);
                    }
                } else {
                    // A non-200 reply only ends the spinner as a failure. The list stays as it
                    // was.
                    _refreshCount.loadOver(false, _refreshLayout);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Net.reqUser.BackGetGoalSchoolUserList> call, @NonNull Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false, _refreshLayout);
            }
        });
    }

    /**
     * Loads one page of the follow list for the user in _shid, sent as uid. The page is rolled
     * back to previousPage on any failure.
     */
    private void getWatch(int page) {
        Net.reqUser.ReqGetGoalSchoolGoalWithId postData = new Net.reqUser.ReqGetGoalSchoolGoalWithId();
        postData.uid = _shid;
        postData.limit = _refreshCount.getPageSize();
        postData.page = page;
        // Saved so that a failed load-more does not skip a page. For example, the current page is
        // 2, load-more asks for 3 and fails, the page is restored to 2, and the next load-more
        // asks for 3 again.
        final int previousPage = _refreshCount.getCurrentPage();
        _refreshCount.setCurrentPage(page);
        Tool.showLoading(this);
        NetManager.getInstance().getWatch(postData, new Callback<Net.reqUser.BackGetGoalSchoolUserList>() {
            @Override
            public void onResponse(@NonNull Call<Net.reqUser.BackGetGoalSchoolUserList> call, @NonNull Response<Net.reqUser.BackGetGoalSchoolUserList> response) {
                Tool.hideLoading();
                if (200 == response.code()) {
                    Net.reqUser.BackGetGoalSchoolUserList back = response.body();
                    _refreshCount.loadOver(true, _refreshLayout);
                    _refreshCount.setMaxCount(back.ret_count, _refreshLayout);
                    if (1 == _refreshCount.getCurrentPage()) {
                        _adapter.reresh(back.ret_data);
                    } else {
                        _adapter.add(back.ret_data);
                    }
                } else {
                    _refreshCount.loadOver(false, _refreshLayout);
                    _refreshCount.setCurrentPage(previousPage);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Net.reqUser.BackGetGoalSchoolUserList> call, @NonNull Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false, _refreshLayout);
                _refreshCount.setCurrentPage(previousPage);
            }
        });
    }

    /**
     * Same flow and rollback as getWatch, but it calls the fans endpoint.
     */
    private void getFans(int page) {
        Net.reqUser.ReqGetGoalSchoolGoalWithId postData = new Net.reqUser.ReqGetGoalSchoolGoalWithId();
        postData.uid = _shid;
        postData.limit = _refreshCount.getPageSize();
        postData.page = page;
        final int previousPage = _refreshCount.getCurrentPage();
        _refreshCount.setCurrentPage(page);
        Tool.showLoading(this);
        NetManager.getInstance().getFans(postData, new Callback<Net.reqUser.BackGetGoalSchoolUserList>() {
            @Override
            public void onResponse(@NonNull Call<Net.reqUser.BackGetGoalSchoolUserList> call, @NonNull Response<Net.reqUser.BackGetGoalSchoolUserList> response) {
                Tool.hideLoading();
                if (200 == response.code()) {
                    Net.reqUser.BackGetGoalSchoolUserList back = response.body();
                    _refreshCount.loadOver(true, _refreshLayout);
                    _refreshCount.setMaxCount(back.ret_count, _refreshLayout);
                    if (1 == _refreshCount.getCurrentPage()) {
                        _adapter.reresh(back.ret_data);
                    } else {
                        _adapter.add(back.ret_data);
                    }
                } else {
                    _refreshCount.loadOver(false, _refreshLayout);
                    _refreshCount.setCurrentPage(previousPage);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Net.reqUser.BackGetGoalSchoolUserList> call, @NonNull Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false, _refreshLayout);
                _refreshCount.setCurrentPage(previousPage);
            }
        });
    }

    /**
     * Same flow and rollback as getWatch, but it builds a ReqMyGoalList request and calls the goal
     * onlooker endpoint. The response type is shared with the other lists.
     */
    protected void getGoalWatchUserList(int page) {
        Net.ReqGoal.ReqMyGoalList postData = new Net.ReqGoal.ReqMyGoalList();
        postData.uid = _shid;
        postData.limit = _refreshCount.getPageSize();
        postData.page = page;
        final int previousPage = _refreshCount.getCurrentPage();
        _refreshCount.setCurrentPage(page);
        Tool.showLoading(this);
        NetManager.getInstance().getGoalWatchList(postData, new Callback<Net.reqUser.BackGetGoalSchoolUserList>() {
            @Override
            public void onResponse(@NonNull Call<Net.reqUser.BackGetGoalSchoolUserList> call, @NonNull Response<Net.reqUser.BackGetGoalSchoolUserList> response) {
                Tool.hideLoading();
                if (200 == response.code()) {
                    Net.reqUser.BackGetGoalSchoolUserList back = response.body();
                    _refreshCount.loadOver(true, _refreshLayout);
                    _refreshCount.setMaxCount(back.ret_count, _refreshLayout);
                    if (1 == _refreshCount.getCurrentPage()) {
                        _adapter.reresh(back.ret_data);
                    } else {
                        _adapter.add(back.ret_data);
                    }
                } else {
                    _refreshCount.loadOver(false, _refreshLayout);
                    _refreshCount.setCurrentPage(previousPage);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Net.reqUser.BackGetGoalSchoolUserList> call, @NonNull Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false, _refreshLayout);
                _refreshCount.setCurrentPage(previousPage);
            }
        });
    }

    @OnClick(R.id.btBack)
    void onBack() {
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nice_univercity_user_list);
        ButterKnife.bind(this);
        // A missing "type" extra means TYPE_USER_LIST. The name may be null, and it is checked
        // below before use.
        _shid = getIntent().getIntExtra("id", -1);
        _type = getIntent().getIntExtra("type", TYPE_USER_LIST);
        _name = getIntent().getStringExtra("name");
        // The title is only set when the name passes isStrOk, and the name is first reduced
        // through getOkNick. Otherwise the title view keeps whatever the layout gives it, except
        // in onlooker mode.
        if (Tool.isStrOk(_name)) {
            _name = Tool.getOkNick(_name);
            if (TYPE_FANS == _type) {
                _centerTitle.setText(_name + "/粉丝列表");
            } else if (TYPE_WATCH == _type) {
                _centerTitle.setText(_name + "/关注列表");
            } else if (TYPE_GOAL_WATCH_USER_LIST==_type){
                _centerTitle.setText("围观");
            } else if (TYPE_BLACK == _type) {
                _centerTitle.setText(_name + "/黑名单");
            } else {
                _centerTitle.setText("目标为" + _name + "的同学");
            }
        }
        // Onlooker mode gets its title even when the name is missing or rejected, because the
        // branch above only runs for a usable name.
        if (TYPE_GOAL_WATCH_USER_LIST == _type) {
            _centerTitle.setText("围观");
        }

        // Pull-to-refresh always reloads page 1 of the current mode. That request replaces the
        // adapter's contents.
        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (TYPE_FANS == _type)
                    getFans(1);
                else if (TYPE_WATCH == _type) {
                    getWatch(1);
                } else if (TYPE_GOAL_WATCH_USER_LIST==_type){
                    getGoalWatchUserList(1);
                } else if (TYPE_BLACK == _type) {
                    getBlackList(1);
                } else
                    getData(1);
            }
        });
        // Asks for the page after the last one requested. The rollbacks in the request methods
        // keep this number from jumping past a page that failed.
        _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (TYPE_FANS == _type)
                    getFans(_refreshCount.getCurrentPage() + 1);
                else if (TYPE_WATCH == _type) {
                    getWatch(_refreshCount.getCurrentPage() + 1);
                } else if (TYPE_GOAL_WATCH_USER_LIST==_type){
                    getGoalWatchUserList(_refreshCount.getCurrentPage() + 1);
                } else if (TYPE_BLACK == _type) {
                    getBlackList(_refreshCount.getCurrentPage() + 1);
                } else
                    getData(_refreshCount.getCurrentPage() + 1);
            }
        });
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this);
        _recyclerView.setLayoutManager(recyclerViewLayoutManager);
        _adapter = new AdapterNiceUnivercityUserList(this);
        // Scrolling is left to the refresh layout around the list rather than nested into a
        // parent.
        _recyclerView.setNestedScrollingEnabled(false);
        _recyclerView.setAdapter(_adapter);
        // The first load runs only after the adapter is attached, because every response callback
        // writes into _adapter.
        if (TYPE_FANS == _type)
            getFans(1);
        else if (TYPE_WATCH == _type) {
            getWatch(1);
        } else if (TYPE_GOAL_WATCH_USER_LIST==_type){
            // Only onlooker mode uses a page size of 20. It is set before the first request, so
            // refresh and load-more later send the same limit.
            _refreshCount.setPageSize(20);
            getGoalWatchUserList(1);
        } else if (TYPE_BLACK == _type) {
            getBlackList(1);
        } else
            getData(1);

    }

    /**
     * Loads one page of the blacklist for the user in _shid, sent as uid, with the same rollback
     * as getWatch.
     */
    private void getBlackList(int page) {
        Net.reqUser.ReqGetGoalSchoolGoalWithId postData = new Net.reqUser.ReqGetGoalSchoolGoalWithId();
        postData.uid = _shid;
        postData.limit = _refreshCount.getPageSize();
        postData.page = page;
        final int previousPage = _refreshCount.getCurrentPage();
        _refreshCount.setCurrentPage(page);
        Tool.showLoading(this);
        NetManager.getInstance().GetBlackList(postData, new Callback<Net.reqUser.BackGetGoalSchoolUserList>() {
            @Override
            public void onResponse(@NonNull Call<Net.reqUser.BackGetGoalSchoolUserList> call, @NonNull Response<Net.reqUser.BackGetGoalSchoolUserList> response) {
                Tool.hideLoading();
                if (200 == response.code()) {
                    Net.reqUser.BackGetGoalSchoolUserList back = response.body();
                    // A 200 reply updates the pager and list only when ret_success is true. When
                    // it is false, the layout and the list are both left as they were.
                    if (back.ret_success) {
                        _refreshCount.loadOver(true, _refreshLayout);
                        _refreshCount.setMaxCount(back.ret_count, _refreshLayout);
                        if (1 == _refreshCount.getCurrentPage()) {
                            _adapter.reresh(back.ret_data);
                        } else {
                            _adapter.add(back.ret_data);
                        }
                    }
                } else {
                    _refreshCount.loadOver(false, _refreshLayout);
                    _refreshCount.setCurrentPage(previousPage);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Net.reqUser.BackGetGoalSchoolUserList> call, @NonNull Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false, _refreshLayout);
                _refreshCount.setCurrentPage(previousPage);
            }
        });

    }
}
