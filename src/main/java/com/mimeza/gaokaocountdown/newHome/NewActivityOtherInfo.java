/*
 * Shows another user's profile page with three tabs (goals, plans and asks), each filling its own
 * adapter on a single RecyclerView from paged server requests. initView reads the viewed user's id
 * from the "fid" intent extra and routes refresh and load-more to the current tab. It then selects
 * tab 0, whose first response also fills the header and the follow state. The tabs share one
 * _refreshCount pager (page size 5), and isLoading, set by the goal and plan requests, suppresses
 * load-more while one of them is pending. Follow, chat and block actions go through NetManager
 * callbacks that update the buttons; the block state is checked again on every resume.
 */
package com.mimeza.gaokaocountdown.newHome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.CommonRetBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabAsk.AskMainAdapter;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityMakePlanEx;
import com.mimeza.gaokaocountdown.TabEarlyRise.AdpterMakePlanHistory;
import com.mimeza.gaokaocountdown.TabGoal.AdapterGoalCreateIndex;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewActivityOtherInfo extends BaseActivity {

    SmartRefreshLayout _refreshLayout;
    RecyclerView _recyclerView;

    /**
     * Header view; it is given _info once the first goal-tab response has been parsed, and gets
     * only the fans count after each follow toggle.
     */
    NewMyInfoHead _headInfo;

    private AdapterGoalCreateIndex _adapter;
    private AdpterMakePlanHistory _adapter2;
    private AskMainAdapter _adapter3;

    RelativeLayout rlFocus;
    TextView btFocus;
    TextView title;
    TextView btCancelFocus;
    LinearLayout rlEmail;
    TextView _textRight;
    TextView tv3;
    TextView tv4;

    /**
     * True when the block check reports ret_count > 0; it turns the message button into an unblock
     * button in onChat.
     */
    private boolean isBlack=false;

    /**
     * Tags built from the header data (sex, then province and grade when present), passed to the
     * chat screen as "tagList".
     */
    private ArrayList<String> list=new ArrayList<>();
    /**
     * One pager serves all three tabs, and every request sets its current page, so switching tabs
     * always restarts at page 1.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();
    /**
     * Id of the user being viewed; it is -1 when the intent carries no "fid" extra.
     */
    private int _fid = 0;
    private String NickName = "";
    private String otherPic = "";
    private boolean _isGuanZu = false;

    private NewMyInfoHead.UserSimpleInfo _info = new NewMyInfoHead.UserSimpleInfo();

    List <TextView> _tab;
    /**
     * -1 means no tab is chosen yet, which lets the first showTabWithPageIndex(0) pass its
     * same-index check and load.
     */
    private int _curentPageIndex = -1;
    /**
     * Set after the first successful goal-tab response, so later pages and reloads do not rewrite
     * the header or the tag list.
     */
    private boolean _refershBaseInfo = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.new_activity_other_info);
        ButterKnife.bind(this);
        _fid = getIntent().getIntExtra("fid", -1);
        // Viewing your own profile hides the follow and message controls.
        if (_fid == DataManager.getInstance().getUserInfo().uid) {
            rlFocus.setVisibility(View.GONE);
            rlEmail.setVisibility(View.GONE);
        }

        // Five items per page, used as the limit by the goal, plan and ask requests alike.
        _refreshCount.setPageSize(5);

        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads page 1 of whichever tab is showing; the index picks the request, and
                // anything other than 0 or 1 goes to the ask list.
                if (_curentPageIndex == 0) {
                    getFriendInfo(1);
                } else if (_curentPageIndex == 1) {
                    sendGetUserPlanList(1);
                } else {
                    sendGetMyAsk(1);
                }
            }
        });
        _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page after the pager's current one, and is skipped while a goal or
                // plan request is still pending.
                if (_curentPageIndex == 0) {
                    if (!isLoading) getFriendInfo(_refreshCount.getCurrentPage() + 1);
                } else if (_curentPageIndex == 1) {
                    if (!isLoading) sendGetUserPlanList(_refreshCount.getCurrentPage() + 1);
                } else {
                    if (!isLoading) sendGetMyAsk(_refreshCount.getCurrentPage() + 1);
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        _recyclerView.setLayoutManager(linearLayoutManager);
        _adapter = new AdapterGoalCreateIndex(this);
        _adapter.isShowSelf = false;
        _adapter2 = new AdpterMakePlanHistory(this);
        _adapter3 = new AskMainAdapter(this);
        // Pull-to-refresh is turned off, so in practice only load-more reaches the listeners; tab
        // switches do the page-1 reloads.
        _refreshLayout.setEnableRefresh(false);
        _recyclerView.setNestedScrollingEnabled(true);
        _recyclerView.setAdapter(_adapter);
        // Starts in the not-followed state until a goal-tab response supplies the real flag.
        refreshGuanZu(false);
        // Because _curentPageIndex is still -1, this highlights tab 0, installs _adapter and
        // fetches its page 1.
        showTabWithPageIndex(0);
        isBlack();
    }

    private boolean isLoading = false;

    /**
     * Loads one page of the viewed user's plans into _adapter2. The page is stored before the call
     * so the callback can tell a fresh load from an append.
     */
    private void sendGetUserPlanList(int currentPage) {
        _refreshCount.setCurrentPage(currentPage);
        Net.reqUser.ReqGetUserPlan to = new Net.reqUser.ReqGetUserPlan();
        to.uid = _fid;
        to.limit = _refreshCount.getPageSize();
        to.page = currentPage;
        to.ispublic = false;
        isLoading = true;
        Tool.showLoading(this);
        NetManager.getInstance().getUserPlanHistoryList(to, new Callback<Net.reqUser.BackUsePlanList>() {
            @Override
            public void onResponse(Call<Net.reqUser.BackUsePlanList> call, Response<Net.reqUser.BackUsePlanList> response) {
                Tool.hideLoading();
                isLoading = false;
                if (200 == response.code()) {
                    Net.reqUser.BackUsePlanList backUsePlanList = response.body();
                    ArrayList<ActivityMakePlanEx.Plan> plans = new ArrayList<>();
                    // A null or empty ret_data yields an empty list, which on page 1 clears the
                    // adapter.
                    if (null != backUsePlanList.ret_data && backUsePlanList.ret_data.size() > 0) {
                        for (int i = 0; i < backUsePlanList.ret_data.size(); i++) {
                            plans.add(ActivityMakePlanEx.Plan.parse(backUsePlanList.ret_data.get(i)));
                        }
                    }
                    // The server total is passed to the pager together with the layout before the
                    // list is updated.
                    _refreshCount.setMaxCount(backUsePlanList.ret_count, _refreshLayout);

                    // Page 1 replaces the list; for example, load-more after page 1 sets page 2,
                    // and the result is appended.
                    if (1 == _refreshCount.getCurrentPage()) {
                        _adapter2.refresh(plans);
                    } else {
                        _adapter2.add(plans);
                    }
                    _refreshCount.loadOver(true, _refreshLayout);
                }
            }

            @Override
            public void onFailure(Call<Net.reqUser.BackUsePlanList> call, Throwable t) {
                Tool.hideLoading();
                isLoading = false;
                _refreshCount.loadOver(false, _refreshLayout);
            }
        });
    }

    /**
     * Loads one page of the viewed user's goals into _adapter. The response's ret_data is
     * positional: element 0 holds the header fields, element 1 the follow flag and element 2 the
     * goal list.
     */
    private void getFriendInfo(int page) {
        _refreshCount.setCurrentPage(page);
        Net.reqUser.reqFriendInfo r = new Net.reqUser.reqFriendInfo();
        r.fuid = _fid;
        r.page = page;
        r.limit = _refreshCount.getPageSize();
        isLoading = true;
        NetManager.getInstance().getFriendInfo(r, new Callback<Net.reqUser.BackFriendInfo>() {
            @Override
            public void onResponse(Call<Net.reqUser.BackFriendInfo> call, Response<Net.reqUser.BackFriendInfo> response) {
                isLoading = false;
                // Drops the response if the activity is no longer usable, before any view is
                // touched.
                if (!Tool.checkActivityIsOk(NewActivityOtherInfo.this))
                    return;
                if (200 == response.code()) {
                    Net.reqUser.BackFriendInfo p = response.body();
                    // A response with fewer than three elements is ignored entirely, so neither
                    // the header nor the list changes.
                    if (null == p.ret_data || p.ret_data.size() < 3)
                        return;

                    // Element 0 arrives as a generic parsed object, so it is written back to JSON
                    // and read again as FriendInfoHead.
                    Gson gson = new Gson();
                    String v0 = gson.toJson(p.ret_data.get(0));

                    if (!_refershBaseInfo) {
                        try {
                            Net.reqUser.FriendInfoHead infoHead = gson.fromJson(v0, Net.reqUser.FriendInfoHead.class);
                            _info.name = infoHead.NikeName;
                            title.setText(infoHead.NikeName + "的主页");
                            NickName = infoHead.NikeName;
                            otherPic = infoHead.Avator;
                            // Only fans and attentions are shown in the header; no third count.
                            _info.haveNum3 = false;

                            _info.location = infoHead.Province;
                            _info.sex = infoHead.Male;
                            _info.num1 = infoHead.Fans;
                            _info.num2 = infoHead.Attentions;

                            _info.headUrl = infoHead.Avator;
                            _info.uid = infoHead.FUid;
                            _info.goalSchool = infoHead.AimsSchool;
                            _info.gaokaoYear = infoHead.Year;
                            _info.grade = infoHead.Grade;
                            _info.type = infoHead.Type;
                            list.clear();
                            // Male equal to 1 gives "男生"; any other value, including 0, gives
                            // "女生".
                            if (infoHead.Male == 1) {
                                list.add("男生");
                            } else {
                                list.add("女生");
                            }

                            if (Tool.isStrOk(infoHead.Province)) {
                                list.add(infoHead.Province);
                            }

                            if (Tool.isStrOk(infoHead.Grade)) {
                                list.add(infoHead.Grade);
                            }

                            // Any exception while building the header is swallowed. The flag below
                            // is still set, so the header is not retried on later pages.
                            _headInfo.refresh(_info, NewActivityOtherInfo.this);
                        } catch (Exception e) {

                        }
                    }

                    // The follow flag is read and applied on every page, not only the first.
                    Boolean isFocus = (Boolean) p.ret_data.get(1); //是否关注
                    refreshGuanZu(isFocus);

                    ArrayList<Net.ReqGoal.MyGoalItem> arrayList = new ArrayList<>();
                    // Each goal is converted separately through JSON, so an item that fails to
                    // parse is dropped without affecting the rest.
                    ArrayList<Object> oo = (ArrayList<Object>) p.ret_data.get(2);
                    for (int i = 0; i < oo.size(); i++) {
                        try {
                            Object o = oo.get(i);
                            String va = gson.toJson(o);
                            Net.ReqGoal.MyGoalItem goalItem = gson.fromJson(va, Net.ReqGoal.MyGoalItem.class);
                            arrayList.add(goalItem);
                        } catch (Exception e) {

                        }
                    }

                    _refreshCount.setMaxCount(p.ret_count, _refreshLayout);
                    _refreshCount.loadOver(true, _refreshLayout);
                    if (1 == _refreshCount.getCurrentPage()) {
                        // Page 1 replaces the goal list, and later pages are appended.
                        _adapter.reresh(arrayList, "2", false);
                    } else {
                        _adapter.add(arrayList);
                    }
                    _refershBaseInfo = true;
                }
            }

            @Override
            public void onFailure(Call<Net.reqUser.BackFriendInfo> call, Throwable t) {
                isLoading = false;
                _refreshCount.loadOver(false, _refreshLayout);
            }
        });
    }


    void onBack() {
        finish();
    }


    /**
     * Needs a login; otherwise the user is asked to register. While the viewed user is blocked,
     * the button unblocks through delFriend. Otherwise it opens NewChatActivity with the target
     * id, nickname, avatar and tag list.
     */
    void onChat() {
        if (DataManager.getInstance().isLogin()) {
            if(isBlack){
                delFriend();
            }else {
                Intent intent = new Intent(this, NewChatActivity.class);
                intent.putExtra("toUid", _fid);
                intent.putExtra("Name", NickName);
                intent.putExtra("otherPic", otherPic);
                intent.putExtra("tagList", list);
                startActivity(intent);
            }
        } else {
            Tool.wantUserToRegist(this);
        }
    }

    /**
     * Toggles following the viewed user. A successful reply with ret_code 1 means now following,
     * so fans +1; any other code means unfollowed, so fans -1.
     */
    void onGz() {
        if (DataManager.getInstance().isLogin()) {
            NetManager.getInstance().attentionUser(_fid, new Callback<Net.back>() {
                @Override
                public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                    if (200 == response.code()) {
                        Net.back back = response.body();
                        // The server message is shown whether or not the call succeeded.
                        Tool.Tip(back.ret_msg, NewActivityOtherInfo.this);
                        if(back.ret_success){
                            if (1 == back.ret_code) {
                                _info.num1++;
                                refreshGuanZu(true);
                            } else {
                                _info.num1--;
                                refreshGuanZu(false);
                            }
                        }
                        // The fans count is pushed to the header on every 200 reply, unchanged
                        // when ret_success is false.
                        _headInfo.refreshFansNum(_info.num1);
                    }
                }

                @Override
                public void onFailure(Call<Net.back> call, Throwable t) {

                }
            });
        } else {
            Tool.wantUserToRegist(this);
        }
    }

    /**
     * Maps the three tab buttons to page indexes 0, 1 and 2.
     */
    void onClickTabBt(View view) {
        switch (view.getId()) {
            case R.id.tab1:
                showTabWithPageIndex(0);
                break;
            case R.id.tab2:
                showTabWithPageIndex(1);
                break;
            case R.id.tab3:
                showTabWithPageIndex(2);
                break;
        }
    }

    /**
     * Keeps the stored flag, the right-hand text with its colour and the two follow buttons in
     * step. Exactly one of btFocus and btCancelFocus is visible.
     */
    private void refreshGuanZu(boolean isFocus) {
        _isGuanZu = isFocus;
        if (_isGuanZu) {
            _textRight.setText("取消关注");
            _textRight.setTextColor(ContextCompat.getColor(this, R.color.fontRed));
            btFocus.setVisibility(View.GONE);
            btCancelFocus.setVisibility(View.VISIBLE);
        } else {
            btFocus.setVisibility(View.VISIBLE);
            btCancelFocus.setVisibility(View.GONE);
            _textRight.setText("关注");
            _textRight.setTextColor(ContextCompat.getColor(this, R.color.fontTitle2));
        }
    }

    private void setTabPageChosed(int index, boolean isChosed) {
        // Out-of-range indexes are ignored, which also covers the -1 start value.
        if (index < 0 || index >= _tab.size())
            return;
        if (isChosed) {
            _tab.get(index).setBackgroundResource(R.drawable.com_bt_1);
        } else {
            _tab.get(index).setBackgroundResource(R.drawable.com_bt_2);
        }
    }

    /**
     * Re-selecting the current tab does nothing. Otherwise the old tab is unhighlighted, the new
     * one highlighted, its adapter installed and page 1 requested.
     */
    private void showTabWithPageIndex(int index) {
        if (_curentPageIndex == index || index < 0 || index >= _tab.size())
            return;

        if (-1 != _curentPageIndex)
            setTabPageChosed(_curentPageIndex, false);

        _curentPageIndex = index;
        setTabPageChosed(_curentPageIndex, true);
        if (_curentPageIndex == 0) {
            _recyclerView.setAdapter(_adapter);
            getFriendInfo(1);
        }
        if (1 == _curentPageIndex) {
            _recyclerView.setAdapter(_adapter2);
            sendGetUserPlanList(1);
        }
        if (2 == _curentPageIndex) {
            _recyclerView.setAdapter(_adapter3);
            sendGetMyAsk(1);
        }
    }

    /**
     * Loads one page of the viewed user's asks into _adapter3. When nobody is logged in, the list
     * is cleared and the load ended without any request.
     */
    private void sendGetMyAsk(int page) {
        if (!DataManager.getInstance().isLogin()) {
            _refreshCount.loadOver(true, _refreshLayout);
            _adapter3.reresh(new ArrayList<>(), null);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(Net.ReqAsk.ReqAakMainList.limit, _refreshCount.getPageSize() + "");//每页显示的条目数
        map.put(Net.ReqAsk.ReqAakMainList.page, page + ""); // 显示请求页面的页码
        map.put("uid", _fid + "");
        // The page is stored before the call so the callback can choose between replacing and
        // appending.
        _refreshCount.setCurrentPage(page);
        Tool.showLoading(this);
        NetManager.getInstance().sendMyAsk(map, new Callback<Net.ReqAsk.AckAskMainList>() {
            @Override
            public void onResponse(Call<Net.ReqAsk.AckAskMainList> call, Response<Net.ReqAsk.AckAskMainList> response) {
                Tool.hideLoading();
                if (response.code() == 200) {
                    Net.ReqAsk.AckAskMainList body = response.body();
                    // The pager gets the count and is marked loaded even when ret_success is
                    // false. The list itself changes only on success.
                    _refreshCount.setMaxCount(body.ret_count, _refreshLayout);
                    _refreshCount.loadOver(true, _refreshLayout);
                    int idx = body.ret_count;
                    if (body.ret_success) {
                        if (1 == _refreshCount.getCurrentPage()) {
                            _adapter3.reresh(body.ret_data, null);
                        } else {
                            _adapter3.add(body.ret_data, null);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqAsk.AckAskMainList> call, Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false, _refreshLayout);
            }
        }, false);
    }


    /**
     * Only runs when logged in. It asks whether a block exists between the current user and _fid,
     * and a ret_count above 0 means blocked. The message button then reads "取消拉黑" and tv3 is
     * hidden.
     */
    private void isBlack(){
        if(DataManager.getInstance().isLogin()) {
            Net.Msg.ReqChatting r=new Net.Msg.ReqChatting();
            r.fromUid=DataManager.getInstance().getUserInfo().uid;
            r.toUid=_fid;
            NetManager.getInstance().IsBlack(r, new Callback<CommonRetBean>() {
                @Override
                public void onResponse(Call<CommonRetBean> call, Response<CommonRetBean> response) {
                    CommonRetBean bean=response.body();
                    // A null body or an unsuccessful reply leaves the current block state
                    // unchanged, and network failures are ignored as well.
                    if(bean!=null && bean.isRet_success()) {
                        if(bean.getRet_count()>0){
                            tv3.setVisibility(View.GONE);
                            tv4.setText("取消拉黑");
                            isBlack=true;
                        }else {
                            tv3.setVisibility(View.VISIBLE);
                            tv4.setText("留言");
                            isBlack=false;
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommonRetBean> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Sends a BlackList request for the current user and _fid with isDel false. On success the
     * message button and tv3 are restored and isBlack is cleared.
     */
    private void delFriend(){
        Net.Msg.ReqChatting r=new Net.Msg.ReqChatting();
        r.fromUid=DataManager.getInstance().getUserInfo().uid;
        r.toUid=_fid;
        r.isDel=false;
        NetManager.getInstance().BlackList(r, new Callback<CommonRetBean>() {
            @Override
            public void onResponse(Call<CommonRetBean> call, Response<CommonRetBean> response) {
                CommonRetBean bean=response.body();
                // A null body ends here without any tip.
                if(bean==null) return;
                Tool.Tip(bean.getRet_msg(),NewActivityOtherInfo.this);
                if(bean.isRet_success()){
                    tv3.setVisibility(View.VISIBLE);
                    tv4.setText("留言");
                    isBlack=false;
                }
            }

            @Override
            public void onFailure(Call<CommonRetBean> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        isBlack();
    }

}
