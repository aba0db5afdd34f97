/*
 * Shows one goal school's detail screen: a header from the "info" extra, plus two tabs, a goal
 * list and an ask list, that share one RecyclerView and one paged SmartRefreshLayout. initView
 * parses the extra into _info, wires the header's check button, builds the tab items and selects
 * tab 0. Each tab switch puts in a new adapter and requests page 1, and load-more asks getGoal or
 * getAsk for the current page plus one, chosen by _lastIndex. Both request methods record the page
 * in the shared _refreshCount before sending. The DataManager goal-school flag is set true in
 * initView and false in onDestroy.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabAsk.ActivityAskDetail;
import com.mimeza.gaokaocountdown.TabAsk.AskMainAdapter;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.GoalSchoolHead;
import com.mimeza.gaokaocountdown.widget.SpaceItemDecoration;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Expects an "info" extra holding a GoalSchoolItem as JSON. Without it the header is left unfilled
 * and _info keeps its default instance.
 */
public class ActivityNiceUnivercityDetail extends BaseActivity {




    @BindView(R.id.icon)
    ImageView _icon;
    @BindView(R.id.name)
    TextView _name;
    @BindView(R.id.flag211)
    ImageView _flag211;
    @BindView(R.id.flag985)
    ImageView _flag985;
    @BindView(R.id.flagzh)
    TextView _flagzh;
    @BindView(R.id.flagbk)
    TextView _flagbk;
    @BindView(R.id.viewAllStudent)
    TextView _viewAllStudent;
    @BindView(R.id.check)
    ImageView _check;
    @BindView(R.id.btJoinAsk)
    View _btJoinAsk;

    @OnClick(R.id.btBack)
    void onBack(){
        finish();
    }

    @OnClick(R.id.btRight)
    void onRight(){
        startActivity(new Intent(this,ActivityNiceUnivercitySet.class));
    }

    @OnClick(R.id.btJoinAsk)
    void onJoinAsk(){
        // Sends the current _info back out as JSON under the same "info" key. The button is
        // visible only on the ask tab, because onEnterTab hides it for tab 0.
        Intent intent=new Intent(this, ActivityNiceUnivercityAskCreate.class);
        intent.putExtra("info",new Gson().toJson(_info));

        startActivity(intent);
    }




    //tabs
    @OnClick(R.id.tab1)
    void onClickTab1(){
        onEnterTab(0);
    }

    @OnClick(R.id.tab2)
    void onClickTab2(){
        onEnterTab(1);
    }

    @BindView(R.id.tab1_1)
    TextView _tab1_1;
    @BindView(R.id.tab1_2)
    View _tab1_2;
    @BindView(R.id.tab2_1)
    TextView _tab2_1;
    @BindView(R.id.tab2_2)
    View _tab2_2;


    @BindView(R.id.recyclerView)
    RecyclerView _recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout _refreshLayout;
    @BindView(R.id.head)
    GoalSchoolHead _head;
    @BindView(R.id.hotNode)
    View _hotNode;

    /**
     * Index 0 is the goal tab and index 1 the ask tab. initView adds them in that order, which
     * matches the indices onEnterTab uses.
     */
    private ArrayList<sTabItem> _list=new ArrayList<>();
    /**
     * Pairs a tab title with its underline. It is an inner class because its colours are resolved
     * against the activity as context. A new item starts unselected.
     */
    public class sTabItem{
        public TextView _title;
        public View _line;

        public sTabItem(TextView title,View line){
            _title=title;
            _line=line;
            setChose(false);
        }
        public void setChose(boolean chose){
            if(chose){
                _title.setTextColor(ContextCompat.getColor(  ActivityNiceUnivercityDetail.this,R.color.fontGreen));
                _line.setVisibility(View.VISIBLE);
            }
            else{
                _title.setTextColor(ContextCompat.getColor(  ActivityNiceUnivercityDetail.this,R.color.fontTitle1));
                _line.setVisibility(View.GONE);
            }
        }
    }

    /**
     * -1 means no tab is chosen yet, so the first onEnterTab has nothing to deselect. Afterwards
     * it decides which request refresh and load-more call.
     */
    private int _lastIndex=-1;

    /**
     * One pager shared by both tabs. Switching tabs restarts it by requesting page 1.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount= new ActivityDaKaRank.RefreshCount();

    private GoalMainAdapter _adapter1;
    private AskMainAdapter _adapter2;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag that initView set to true.
        DataManager.getInstance().onEnterGoalSchool(false);
    }

    /**
     * Starts as an empty instance so reading _info.id cannot hit null when the extra is missing or
     * fails to parse.
     */
    private Net.reqUser.GoalSchoolItem _info=new  Net.reqUser.GoalSchoolItem();

    /**
     * Sends the school id and shows the server's ret_msg as a tip. On ret_success, a ret_code of 1
     * sets the header's setting button state to true and any other code sets it to false. A failed
     * call changes nothing.
     */
    private void sendReq(int shid){

        NetManager.getInstance().setMyGoalSchool(shid, new retrofit2.Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                if(200==response.code()){
                    Net.back b=response.body();
                    Tool.Tip(b.ret_msg,ActivityNiceUnivercityDetail.this);
                    if(b.ret_success){
                        if(1==b.ret_code){
                            _head.refreshSettingBtState(true);
                        }
                        else{
                            _head.refreshSettingBtState(false);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {

            }
        });
    }



    /**
     * page is final so the callbacks can use it. The current page is stored before the call, so a
     * load-more from page 2 requests page 3 and marks 3 as current right away.
     */
    private void getGoal(final int page){

        Net.reqUser.ReqGetGoalSchoolGoalWithId k=new Net.reqUser.ReqGetGoalSchoolGoalWithId();
        k.limit=_refreshCount.getPageSize();
        k.page=page;
        k.shid=_info.id;
        _refreshCount.setCurrentPage(page);


        Tool.showLoading(this);
        NetManager.getInstance().getGoalSchoolGoal(k, new retrofit2.Callback<Net.ReqGoal.BackGoalMainItem>() {
            @Override
            public void onResponse(Call<Net.ReqGoal.BackGoalMainItem> call, Response<Net.ReqGoal.BackGoalMainItem> response) {
                Tool.hideLoading();
                if(200==response.code()){
                    Net.ReqGoal.BackGoalMainItem b=response.body();
                    // A body without ret_data leaves the list untouched and ends the load-more as
                    // failed.
                    if(b.ret_data!=null){
                        int count=b.ret_count;
                        // The total count and the end of loading are reported to the pager before
                        // the adapter changes.
                        _refreshCount.setMaxCount(count,_refreshLayout);
                        _refreshCount.loadOver(true,_refreshLayout);
                        // Page 1 (from a tab switch or a refresh) replaces the rows; later pages
                        // are appended.
                        if(1==_refreshCount.getCurrentPage()){
                            _adapter1.refreshWithMyGoalSchool(b.ret_data);
                        }
                        else{
                            _adapter1.add(b.ret_data);
                        }
                    }
                    else{
                        onGoalPageFailed(page);
                    }
                }
                else{
                    onGoalPageFailed(page);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqGoal.BackGoalMainItem> call, Throwable t) {
                Tool.hideLoading();
                onGoalPageFailed(page);
            }
        });
    }

    /**
     * Moves the current page back by one so the next load-more asks again for the same page. For
     * example, failing on page 3 resets current to 2, and the next load-more requests 3 again.
     */
    private void onGoalPageFailed(int page){
        _refreshCount.setCurrentPage(page-1);
        _refreshLayout.finishLoadMore(false);
    }

    /**
     * Same request shape as getGoal, but a failure only stops load-more as failed. The current
     * page stays at the value that was requested.
     */
    private void getAsk(int page){

        Net.reqUser.ReqGetGoalSchoolGoalWithId k=new Net.reqUser.ReqGetGoalSchoolGoalWithId();
        k.limit=_refreshCount.getPageSize();
        k.page=page;
        k.shid=_info.id;
        _refreshCount.setCurrentPage(page);


        Tool.showLoading(this);

        NetManager.getInstance().getGoalSchoolAsk(k, new retrofit2.Callback<Net.ReqAsk.AckAskMainList>() {
                @Override
                public void onResponse(Call<Net.ReqAsk.AckAskMainList> call, Response<Net.ReqAsk.AckAskMainList> response) {
                    Tool.hideLoading();
                    if(200==response.code()){
                        Net.ReqAsk.AckAskMainList b=response.body();
                        // Count and load completion are applied for any 200 response, but the rows
                        // change only when ret_success is set.
                        _refreshCount.setMaxCount(b.ret_count,_refreshLayout);
                        _refreshCount.loadOver(true,_refreshLayout);
                        if(b.ret_success){
                            if(1==_refreshCount.getCurrentPage()){
                                _adapter2.reresh(b.ret_data,null);
                            }
                            else{
                                _adapter2.add(b.ret_data,null);
                            }
                        }


                    }
                    else{
                        _refreshLayout.finishLoadMore(false);
                    }
                }

                @Override
                public void onFailure(Call<Net.ReqAsk.AckAskMainList> call, Throwable t) {
                    Tool.hideLoading();
                    _refreshLayout.finishLoadMore(false);
                }
            }
        );
    }

    /**
     * Tapping the tab that is already selected does nothing. The range check skips deselecting
     * when _lastIndex is still -1. Each switch builds a fresh adapter, which drops the other tab's
     * rows, and the join button is shown only for index 1.
     */
    private void onEnterTab(int index){

        if(_lastIndex!=index){
            if(0<=_lastIndex && _lastIndex<2){
                _list.get(_lastIndex).setChose(false);
            }
            _lastIndex=index;
            _list.get(_lastIndex).setChose(true);


            _btJoinAsk.setVisibility(View.GONE);

            if(0==index){
                _adapter1=new GoalMainAdapter(this);
                _recyclerView.setAdapter(_adapter1);

                getGoal(1);
            }
            else{
                _adapter2=new AskMainAdapter(this);
                _recyclerView.setAdapter(_adapter2);

                getAsk(1);

                _btJoinAsk.setVisibility(View.VISIBLE);

            }

        }


    }
    /**
     * Three hot-question slots. This list and _listTitle are parallel by index.
     */
    @BindViews({R.id.hot1Node, R.id.hot2Node, R.id.hot3Node})
    List<View> _listNode;

    @BindViews({R.id.hot1Title, R.id.hot2Title, R.id.hot3Title})
    List<TextView> _listTitle;



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The layout must be set before binding, and binding must happen before any bound field is
        // used.
        setContentView(R.layout.activity_nice_univercity_detail);



        ButterKnife.bind(this);

        DataManager.getInstance().onEnterGoalSchool(true);

        String str=getIntent().getStringExtra("info");
        // A parse failure is swallowed and skips only the header fill. The detail button enable
        // and the check callback are still installed.
        if(Tool.isStrOk(str)){
            Gson g=new Gson();
            try{
                _info= g.fromJson(str, Net.reqUser.GoalSchoolItem.class);
                _head.refreshWithInfo(_info,this);

                _head.setDetailBtGoToSchoolRealDetail(_info,this);
            } catch (Exception e) {
            }
            _head.setBtDetailEnable(true);
             _head.setCheckCallBack(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // A logged-in user sends the request with _info.id; anyone else gets the
                     // registration prompt.
                     if(DataManager.getInstance().isLogin()){
                         sendReq(_info.id);
                     }
                     else{
                         Tool.wantUserToRegist(  ActivityNiceUnivercityDetail.this);
                     }


                 }
             });


        }



        _list.add(new sTabItem(_tab1_1,_tab1_2));
        _list.add(new sTabItem(_tab2_1,_tab2_2));
        // Selects the goal tab, which sets _lastIndex to 0 and sends the first getGoal(1).
        onEnterTab(0);

        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if(_lastIndex==0){
                    getGoal(1);
                }
                else{
                    getAsk(1);
                }

            }
        });
    _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            if(_lastIndex==0){
                getGoal(_refreshCount.getCurrentPage()+1);
            }
            else{
                getAsk(_refreshCount.getCurrentPage()+1);
            }
        }
    });
        // Pull-down refresh is switched off here, so new data comes in through tab switches and
        // load-more.
        _refreshLayout.setEnableRefresh(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        _recyclerView.setLayoutManager(layoutManager);
        _recyclerView.addItemDecoration(new SpaceItemDecoration((int)getResources().getDimension(R.dimen.y20)));

        _recyclerView.setNestedScrollingEnabled(true);



        // _lastIndex is already 0 after onEnterTab(0), so this takes the goal branch.
        if(_lastIndex==0){
            _adapter1=new GoalMainAdapter(this);
            _recyclerView.setAdapter(_adapter1);

            getGoal(1);

        }
        else{
            _adapter2=new AskMainAdapter(this);
            _recyclerView.setAdapter(_adapter2);

            getAsk(1);
            _btJoinAsk.setVisibility(View.VISIBLE);
        }


    }
    /**
     * Updates the hot block only on HTTP 200. A failure leaves the block as it was.
     */
    public void getHotQA(){
        NetManager.getInstance().getGoalSchoolHotQa( new retrofit2.Callback<Net.ReqAsk.AckAskMainList>() {
            @Override
            public void onResponse(Call<Net.ReqAsk.AckAskMainList> call, Response<Net.ReqAsk.AckAskMainList> response) {
                if(200== response.code()){
                    Net.ReqAsk.AckAskMainList b=response.body();

                    refreshHotQA(b.ret_data);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqAsk.AckAskMainList> call, Throwable t) {

            }
        });
    }

    /**
     * Fills up to three slots. With 2 items, slots 0 and 1 are shown, slot 2 is hidden, and
     * _hotNode is visible; with 0 items, every slot and _hotNode are hidden.
     */
    private void refreshHotQA(ArrayList<Net.ReqAsk.AskMainList> dd){




        int i=0;
        for(;i<3;i++){
            if(!(i<dd.size())){
               break;
            }

            _listNode.get(i).setVisibility(View.VISIBLE);
            // Each item is stored in its slot's tag, so the same listener code reads the right
            // question for any slot.
            _listNode.get(i).setTag(dd.get(i));

            _listNode.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Net.ReqAsk.AskMainList sd=(Net.ReqAsk.AskMainList)v.getTag();
                    // Only a positive Qid opens ActivityAskDetail, passing the id, the question
                    // text and forceNotGoalSchoolAsk set to true.
                    if(sd.Qid>0){
                        Intent intent=new Intent(ActivityNiceUnivercityDetail.this, ActivityAskDetail.class);


                        intent.putExtra("qid",sd.Qid);
                        intent.putExtra("content",sd.Question);

                        intent.putExtra("forceNotGoalSchoolAsk",true);

                        startActivity(intent);
                    }


                }
            });

            _listTitle.get(i).setText(dd.get(i).Question);
        }
        // i carries on from where the first loop stopped, so only the slots left without an item
        // are hidden.
        for(;i<3;i++){
            _listNode.get(i).setVisibility(View.GONE);
        }

        if(dd.size()>0){
            _hotNode.setVisibility(View.VISIBLE);
        }
        else{
            _hotNode.setVisibility(View.GONE);
        }



    }


}
