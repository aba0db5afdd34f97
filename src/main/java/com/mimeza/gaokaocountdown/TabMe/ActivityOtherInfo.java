/*
 * Shows another user's profile, identified by the "fid" intent extra, with two tabs that share one
 * RecyclerView and one SmartRefreshLayout. Tab 0 loads the user's goals through getFriendInfo,
 * which on first success also fills the header and sets the follow button; tab 1 loads their plan
 * history through sendGetUserPlanList. Both requests share _refreshCount and isLoading, so paging
 * state belongs to whichever tab is current, and switching tabs reloads page 1. The follow button
 * calls onGz, which toggles the follow through the server and updates the fan count shown in the
 * header. ButterKnife.bind in initView fills the view fields and must run before any of them are
 * used.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityMakePlanEx;
import com.mimeza.gaokaocountdown.TabEarlyRise.AdpterMakePlanHistory;
import com.mimeza.gaokaocountdown.TabGoal.AdapterGoalCreateIndex;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.MyInfoHead;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ActivityOtherInfo extends BaseActivity {

    /**
     * Id of the user being shown; -1 when the intent has no "fid" extra. It is sent as fuid for
     * friend info and as uid for the plan list.
     */
    private int _fid = 0;
    /**
     * Mirrors what the right-hand button shows; only refreshGuanZu changes it.
     */
    private boolean _isGuanZu = false;

    /**
     * Injected by ButterKnife.bind in initView; null before that and after unbinding.
     */
    TextView _textRight;

    MyInfoHead _headInfo;
    RecyclerView _recyclerView;
    SmartRefreshLayout _refreshLayout;
    /**
     * Paging state for both tabs: page size, current page and total count. Each request sets the
     * current page before it is sent, so the response can tell whether page 1 (replace the list)
     * or a later page (append) came back.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();

    /**
     * Tab buttons in page order, tab1 then tab2, so a page index is also an index into this list.
     */
    List<TextView> _tab;
    private AdapterGoalCreateIndex _adapter;

    private MyInfoHead.UserSimpleInfo _info = new MyInfoHead.UserSimpleInfo();

    /**
     * -1 means no tab is selected yet; this lets the first showTabWithPageIndex(0) pass its
     * "different index" check and skip deselecting a previous tab.
     */
    private int _curentPageIndex = -1;

    private AdpterMakePlanHistory _adapter2;

    /**
     * Becomes true after the first fully handled friend-info response; after that, later pages and
     * reloads leave the header as it is.
     */
    private boolean _refershBaseInfo = false;

    /**
     * True while a list request is in flight; load-more checks it so a second fling does not start
     * a duplicate request for the same next page.
     */
    private boolean isLoading = false;


    void onBack() {
        finish();
    }

    void onGz() {

        // Guests are sent to the registration prompt instead of calling the server.
        if (DataManager.getInstance().isLogin()) {
            NetManager.getInstance().attentionUser(_fid, new retrofit2.Callback<Net.back>() {
                @Override
                public void onResponse(Call<Net.back> call, Response<Net.back> response) {

                    // Any HTTP 200 shows the server message. Only a successful reply changes
                    // state: ret_code 1 means the user is now followed and adds one fan, and any
                    // other code removes one. For example, 10 fans with ret_code 1 becomes 11 and
                    // the button switches to its red unfollow text.
                    if (200 == response.code()) {

                        Net.back data = response.body();
                        Tool.Tip(data.ret_msg, ActivityOtherInfo.this);

                        if (data.ret_success) {
                            if (1 == data.ret_code) {
                                _info.num1++;
                                refreshGuanZu(true);
                            } else {
                                _info.num1--;
                                refreshGuanZu(false);
                            }
                        }
                        // Runs for every 200 reply, so the header is redrawn even when ret_success
                        // is false and num1 is unchanged.
                        _headInfo.refreshFansNum(_info.num1);
                    }
                }

                // Network failures are ignored; the button and fan count keep their previous
                // values.
                @Override
                public void onFailure(Call<Net.back> call, Throwable t) {
                }
            });
        } else {
            Tool.wantUserToRegist(this);
        }
    }

    /**
     * tab1 selects page 0 (goals) and tab2 selects page 1 (plans); any other id does nothing.
     */
    void onClickTabBt(View view) {
        switch (view.getId()) {
            case R.id.tab1:
                showTabWithPageIndex(0);
                break;

            case R.id.tab2:
                showTabWithPageIndex(1);
                break;

            default:
                break;
        }
    }

    @Override
    protected void initView(Bundle bundle) {

        setContentView(R.layout.activity_other_info);
        // Must follow setContentView so the views exist, and must precede every use of the
        // injected fields below.
        ButterKnife.bind(this);

        _fid = getIntent().getIntExtra("fid", -1);

        // Both tabs request five items per page.
        _refreshCount.setPageSize(5);
        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads page 1 of whichever tab is current. Pull-to-refresh is switched off
                // further down, so this only runs if it is enabled again.
                if (_curentPageIndex == 0) getFriendInfo(1);
                else sendGetUserPlanList(1);
            }
        });

        _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Requests the page after the last one requested for the current tab, for example
                // page 3 after page 2, and does nothing while a request is still running.
                if (_curentPageIndex == 0) {
                    if (!isLoading) getFriendInfo(_refreshCount.getCurrentPage() + 1);
                } else {
                    if (!isLoading) sendGetUserPlanList(_refreshCount.getCurrentPage() + 1);
                }
            }
        });

        LinearLayoutManager lm = new LinearLayoutManager(this);
        _recyclerView.setLayoutManager(lm);

        _adapter = new AdapterGoalCreateIndex(this);
        _adapter.isShowSelf = false;

        _adapter2 = new AdpterMakePlanHistory(this);

        // Only load-more stays active, so the list grows by pages and is not reloaded by pulling
        // down.
        _refreshLayout.setEnableRefresh(false);
        _recyclerView.setNestedScrollingEnabled(true);

        _recyclerView.setAdapter(_adapter);

        // The button starts in the not-followed state; the real state comes from the first
        // friend-info response.
        refreshGuanZu(false);
        // The first call passes the index check because _curentPageIndex is -1, which selects tab
        // 0 and loads the goals from page 1.
        showTabWithPageIndex(0);
    }

    /**
     * Stores the follow state and restyles the right-hand button: red unfollow text when followed,
     * plain follow text otherwise.
     */
    private void refreshGuanZu(boolean is) {

        _isGuanZu = is;
        if (_isGuanZu) {
            _textRight.setText("取消关注");
            _textRight.setTextColor(ContextCompat.getColor(this, R.color.fontRed));

        } else {
            _textRight.setText("关注");
            _textRight.setTextColor(ContextCompat.getColor(this, R.color.fontTitle2));
        }
    }

    private void showTabWithPageIndex(int pageIndex) {

        // Ignores a click on the tab already shown and any index outside the two bound tabs, so
        // repeated taps never restart a load.
        if (_curentPageIndex != pageIndex && pageIndex >= 0 && pageIndex < _tab.size()) {

            if (-1 != _curentPageIndex) setTabPageChosed(_curentPageIndex, false);

            _curentPageIndex = pageIndex;

            setTabPageChosed(_curentPageIndex, true);

            // Each tab brings its own adapter and always starts again from page 1; for example,
            // moving from tab 0 to tab 1 restyles both buttons, installs _adapter2 and requests
            // plan page 1.
            if (_curentPageIndex == 0) {
                _recyclerView.setAdapter(_adapter);
                getFriendInfo(1);
            }

            if (1 == _curentPageIndex) {

                _recyclerView.setAdapter(_adapter2);
                sendGetUserPlanList(1);
            }
        }
    }

    private void setTabPageChosed(int index, boolean c) {

        // Out-of-range indexes are ignored; com_bt_1 marks the selected tab and com_bt_2 an
        // unselected one.
        if (index >= 0 && index < _tab.size()) {

            if (c) {
                _tab.get(index).setBackgroundResource(R.drawable.com_bt_1);

            } else {

                _tab.get(index).setBackgroundResource(R.drawable.com_bt_2);
            }
        }
    }

    private void getFriendInfo(int page) {

        // Recorded before sending so onResponse can compare against page 1 and loadOver can report
        // on this page.
        _refreshCount.setCurrentPage(page);

        Net.reqUser.reqFriendInfo req = new Net.reqUser.reqFriendInfo();
        req.fuid = _fid;
        req.page = page;
        req.limit = _refreshCount.getPageSize();
        isLoading = true;

        NetManager.getInstance().getFriendInfo(req, new retrofit2.Callback<Net.reqUser.BackFriendInfo>() {
            @Override
            public void onResponse(Call<Net.reqUser.BackFriendInfo> call, Response<Net.reqUser.BackFriendInfo> response) {

                // Cleared before the activity check so the flag cannot stay set if the screen has
                // gone away and the response is dropped.
                isLoading = false;

                if (!Tool.checkActivityIsOk(ActivityOtherInfo.this)) return;

                if (200 == response.code()) {

                    Net.reqUser.BackFriendInfo data = response.body();

                    // No payload counts as a failed load for the refresh layout, and nothing else
                    // changes.
                    if (null == data.ret_data) {
                        _refreshCount.loadOver(false, _refreshLayout);
                        return;
                    }

                    // ret_data holds: [0] user head info, [1] follow state, [2] goal list
                    if (data.ret_data.size() < 3) {
                        _refreshCount.loadOver(false, _refreshLayout);
                        return;
                    }

                    // Entries in ret_data arrive as generic objects, so each one is turned back
                    // into JSON and parsed into its typed class.
                    Gson gs = new Gson();

                    String json = gs.toJson(data.ret_data.get(0));

                    // A header that fails to parse is skipped silently; the list still loads and
                    // the header stays as it was.
                    if (!_refershBaseInfo) {
                        try {
                            Net.reqUser.FriendInfoHead h = gs.fromJson(json, Net.reqUser.FriendInfoHead.class);
                            _info.name = h.NikeName;
                            _info.haveNum3 = false;
                            _info.location = h.Province;
                            _info.sex = h.Male;
                            _info.num1 = h.Fans;
                            _info.num2 = h.Attentions;
                            _info.headUrl = h.Avator;
                            _info.uid = h.FUid;
                            _info.goalSchool = h.AimsSchool;
                            _info.gaokaoYear = h.Year;
                            _info.grade = h.Grade;
                            _info.type = h.Type;

                            _headInfo.refresh(_info, ActivityOtherInfo.this);
                        } catch (Exception exception) {
                        }
                    }

                    // The second entry is cast straight to Boolean and drives the follow button on
                    // every successful page.
                    Boolean gz = (Boolean) data.ret_data.get(1);
                    refreshGuanZu(gz);

                    ArrayList<Net.ReqGoal.MyGoalItem> list = new ArrayList<>();
                    ArrayList<Object> listData = (ArrayList<Object>) data.ret_data.get(2);

                    // Items that fail to parse are dropped one by one, so a page may hold fewer
                    // than five goals.
                    for (int i = 0; i < listData.size(); i++) {

                        try {

                            Gson gson = new Gson();
                            String json1 = gson.toJson(listData.get(i));
                            Net.ReqGoal.MyGoalItem i2 = gson.fromJson(json1, Net.ReqGoal.MyGoalItem.class);

                            list.add(i2);
                        } catch (Exception e) {

                        }
                    }
                    // The total count from the server goes to the paging state before the load is
                    // marked done.
                    _refreshCount.setMaxCount(data.ret_count, _refreshLayout);
                    _refreshCount.loadOver(true, _refreshLayout);


                    // Page 1 replaces the adapter's content; later pages are appended.
                    if (1 == _refreshCount.getCurrentPage())
                        _adapter.reresh(list, "2", false);
                    else _adapter.add(list);

                    _refershBaseInfo = true;
                } else {
                    _refreshCount.loadOver(false, _refreshLayout);
                }
            }

            @Override
            public void onFailure(Call<Net.reqUser.BackFriendInfo> call, Throwable t) {

                isLoading = false;
                _refreshCount.loadOver(false, _refreshLayout);
            }
        });
    }

    /**
     * Loads one page of the user's plan history into the second tab. It shares _refreshCount and
     * isLoading with getFriendInfo and also shows a loading indicator that both callbacks hide.
     */
    private void sendGetUserPlanList(int page) {

        _refreshCount.setCurrentPage(page);

        Net.reqUser.ReqGetUserPlan req = new Net.reqUser.ReqGetUserPlan();
        req.uid = _fid;
        req.limit = _refreshCount.getPageSize();
        req.page = page;
        // Sent with ispublic set to false.
        req.ispublic = false;
        isLoading = true;
        Tool.showLoading(this);

        NetManager.getInstance().getUserPlanHistoryList(req, new retrofit2.Callback<Net.reqUser.BackUsePlanList>() {
            @Override
            public void onResponse(Call<Net.reqUser.BackUsePlanList> call, Response<Net.reqUser.BackUsePlanList> response) {

                Tool.hideLoading();
                isLoading = false;

                if (200 == response.code()) {
                    Net.reqUser.BackUsePlanList data = response.body();

                    ArrayList<ActivityMakePlanEx.Plan> list = new ArrayList<>();

                    // A null or empty ret_data gives an empty list; each entry is turned into a
                    // Plan by Plan.parse.
                    if (null != data.ret_data && data.ret_data.size() > 0)
                        for (int i = 0; i < data.ret_data.size(); ++i) {

                            ActivityMakePlanEx.Plan p = ActivityMakePlanEx.Plan.parse(data.ret_data.get(i));

                            list.add(p);
                        }

                    // The total count is applied before the load is marked done; page 1 replaces
                    // the plan list and later pages append to it.
                    _refreshCount.setMaxCount(data.ret_count, _refreshLayout);

                    if (1 == _refreshCount.getCurrentPage())
                        _adapter2.refresh(list);
                    else _adapter2.add(list);

                    _refreshCount.loadOver(true, _refreshLayout);
                } else {
                    _refreshCount.loadOver(false, _refreshLayout);
                }
            }

            // The indicator is hidden and the flag cleared on failure too, so a later load-more
            // can try again.
            @Override
            public void onFailure(Call<Net.reqUser.BackUsePlanList> call, Throwable t) {
                Tool.hideLoading();
                isLoading = false;
                _refreshCount.loadOver(false, _refreshLayout);
            }
        });
    }


}
