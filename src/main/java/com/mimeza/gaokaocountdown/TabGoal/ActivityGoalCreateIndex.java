/*
 * Lists the user's own goals in pages inside a SmartRefreshLayout and opens the goal-creation
 * flow. Pulling to refresh and every onResume load page 1, which replaces the adapter's list;
 * loading more requests the current page plus one and appends the result. _refreshCount holds the
 * page size and the current page that both listeners depend on, and a failed load puts the page
 * back. When started with autoCreate and a goal name, the screen also opens ActivityGoalCreate
 * straight away, and QQ share results are forwarded to the Tencent SDK.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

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
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.math.BigInteger;
import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityGoalCreateIndex extends AppCompatActivity {

    private AdapterGoalCreateIndex _adapter;
    /**
     * Holds the page size and current page; the load-more listener derives the next page number
     * from it.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();

    RecyclerView _recyclerView;

    SmartRefreshLayout _refreshLayout;

    /**
     * The requested page is recorded before the call and put back if the load fails. The response
     * uses its own page index to choose between replacing the list (page 1) and appending to it.
     */
    public void getMyGoalList(final int pageIndex){
        Net.ReqGoal.ReqMyGoalList r = new Net.ReqGoal.ReqMyGoalList();
        r.limit = _refreshCount.getPageSize();
        r.page = pageIndex;
        // Example: if page 2 is loaded and load-more asks for page 3 but the call fails, the page
        // goes back to 2, so the next load-more asks for page 3 again instead of skipping it.
        final int previousPage = _refreshCount.getCurrentPage();
        _refreshCount.setCurrentPage(pageIndex);
        Tool.showLoading(this);
        NetManager.getInstance().getMyGoalList(r, new Callback<Net.ReqGoal.BackMyGoalList>() {
            @Override
            public void onResponse(Call<Net.ReqGoal.BackMyGoalList> call, Response<Net.ReqGoal.BackMyGoalList> response) {
                Tool.hideLoading();
                if (200 == response.code()){
                    Net.ReqGoal.BackMyGoalList t = response.body();
                    if (null != t.ret_data){
                        if (null != t.ret_ticket && t.ret_ticket.length() > 0){
                            // The ticket arrives as a string and is parsed as a BigInteger, so
                            // values of any length can be grouped; "1234567" is formatted as
                            // "1,234,567".
                            BigInteger bi = new BigInteger(t.ret_ticket);
                            DecimalFormat formatter = new DecimalFormat("###,###,###,###");
                            String ticket = formatter.format(bi);
                            // The total count and the layout are handed to _refreshCount, then
                            // loadOver gets true; the failure paths below pass false instead.
                            _refreshCount.setMaxCount(t.ret_count,_refreshLayout);
                            _refreshCount.loadOver(true,_refreshLayout);
                            // Page 1 replaces the adapter's list together with the formatted
                            // ticket; any later page only appends items and leaves the ticket
                            // unchanged.
                            if (1 == pageIndex){
                                _adapter.reresh(t.ret_data,ticket,true);
                            }else {
                                _adapter.add(t.ret_data);
                            }
                        }else {
                            _refreshCount.setMaxCount(t.ret_count,_refreshLayout);
                            _refreshCount.loadOver(true,_refreshLayout);
                            if (1 == pageIndex){
                                _adapter.reresh(t.ret_data,"",true);
                            }else {
                                _adapter.add(t.ret_data);
                            }
                        }
                    }else {
                        _refreshCount.loadOver(false,_refreshLayout);
                        _refreshCount.setCurrentPage(previousPage);
                    }
                }else {
                    _refreshCount.loadOver(false,_refreshLayout);
                    _refreshCount.setCurrentPage(previousPage);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqGoal.BackMyGoalList> call, Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false,_refreshLayout);
                _refreshCount.setCurrentPage(previousPage);
            }
        });
    }

    void onBack(){
        finish();
    }

    void onRight(){
        ActivityGoalCreateIndex.this.startActivity(new Intent(ActivityGoalCreateIndex.this, ActivityGoalHowToUse.class));
    }

    void onClickStart(){
        // The stored goal days are reset before the tip screen opens, so a new goal does not start
        // from values left over by an earlier one.
        DataManager.getInstance().resetGoalDay();
        startActivity(new Intent(ActivityGoalCreateIndex.this,ActivityGoalTip.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goal_create_index);
        ButterKnife.bind(this);


        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMyGoalList(1);

            }
        });
        _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The current page is updated as soon as a request is sent, so this reads the page
                // of the most recently requested load.
                getMyGoalList(_refreshCount.getCurrentPage()+1);
            }
        });
        LinearLayoutManager llm = new LinearLayoutManager(this);
        _recyclerView.setLayoutManager(llm);
        _adapter = new AdapterGoalCreateIndex(this);
        _recyclerView.setNestedScrollingEnabled(false);
        _recyclerView.setAdapter(_adapter);

        // ActivityGoalCreate opens on top of this screen, so leaving it through its dialog's
        // finish returns here; the name travels as the "goalName" extra, which ActivityGoalCreate
        // reads to prefill its name box.
        boolean autoCreate = getIntent().getBooleanExtra("autoCreate",false);
        if (autoCreate){//跳到目标
            String goal = getIntent().getStringExtra("goalName");
            if (Tool.isStrOk(goal)){

                Intent i = new Intent(ActivityGoalCreateIndex.this,ActivityGoalCreate.class);
                i.putExtra("goalName",goal);
                startActivity(i);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because onResume also follows onCreate, this is where the first load happens, and the
        // list reloads from page 1 on every return to this screen.
        getMyGoalList(1);
    }

    /**
     * The Tencent SDK needs a listener to deliver share results, but every callback here does
     * nothing.
     */
    public IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
        }
        @Override
        public void onError(UiError uiError) {
        }
        @Override
        public void onCancel() {
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10103: QQ share, 10104: QZone share
        if (requestCode == 10103 || requestCode == 10104) {
            // Only results with RESULT_OK reach Tencent.handleResultData; canceled results and
            // other request codes are dropped.
            if (resultCode == RESULT_OK) {
                Tencent.handleResultData(data, qqShareListener);
            }
        }
    }



}
