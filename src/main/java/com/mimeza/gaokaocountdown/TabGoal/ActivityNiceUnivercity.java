/*
 * Shows the signed-in user's goal universities in a pull-to-refresh list, split into the user's
 * chosen (ideal) schools and other suggested schools. getMyGoalSchool fetches both lists, converts
 * their loosely typed entries into GoalSchoolItem objects, drops suggestions already chosen and
 * passes both lists to the adapter. The list is fetched again on every resume, on pull-to-refresh
 * and whenever the adapter reports a change through onChange. getTestPrice runs once when the view
 * is built and stores a scaled price in DataManager.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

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
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityNiceUnivercity extends BaseActivity implements AdapterNiceUnivercity.IOnMyGoalSchoolChange {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout _refreshLayout;
    /**
     * Told when each fetch ends, with a success flag, so it can stop the refresh animation of
     * _refreshLayout.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();

    @BindView(R.id.recyclerView)
    RecyclerView _recyclerView;
    private AdapterNiceUnivercity _adapter;


    /**
     * Parses the price from ret_msg and stores it scaled by the config's proportionPoint and
     * rounded; e.g. "1.5" with proportionPoint 100 stores 150. A non-numeric message or a failed
     * request leaves the stored value unchanged.
     */
    public void getTestPrice(){
        NetManager.getInstance().getPrice("ProbabilityPrice", new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                if( 200 == response.code()){
                    try {
                        float price = Float.parseFloat(response.body().ret_msg);
                        DataManager.getInstance().setTestPerCost1(Math.round(price *  DataManager.getInstance().getConfig().proportionPoint));
                    }
                    catch (Exception ex){}

                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
            }
        });
    }


    /**
     * Loading is hidden and the refresh is ended on both the response and the failure path, so
     * neither stays on screen.
     */
    public void getMyGoalSchool(){
        Tool.showLoading(this);
        NetManager.getInstance().getMyGoalSchool(
                new Callback<Net.reqUser.BackMyGoalSchool>() {
                    @Override
                    public void onResponse(Call<Net.reqUser.BackMyGoalSchool> call, Response<Net.reqUser.BackMyGoalSchool> response) {
                        Tool.hideLoading();
                        _refreshCount.loadOver(true, _refreshLayout);
                        if( 200 == response.code()){
                            Net.reqUser.BackMyGoalSchool back = response.body();
                            // The body must hold at least two lists (ideal, then suggested);
                            // otherwise, or on a non-200 code, the adapter keeps its current rows.
                            if( back.ret_data != null && back.ret_data.size() >= 2){
                                // First list: the user's ideal schools; second list: other schools not already ideal
                                ArrayList<Net.reqUser.GoalSchoolItem> ll1 = new ArrayList<>();
                                ArrayList<Object> tempList = (ArrayList<Object>) back.ret_data.get(0);
                                HashMap FubrId = new HashMap<>();
                                Gson g = new Gson();
                                for( int i = 0 ; i < tempList.size();i ++){
                                    try {

                                        // The entries arrive as untyped objects, so each one is
                                        // written back to JSON and read again as a GoalSchoolItem;
                                        // an entry that fails this is skipped.
                                        String retStr = g.toJson(tempList.get(i));
                                        Net.reqUser.GoalSchoolItem item = g.fromJson(retStr, Net.reqUser.GoalSchoolItem.class);
                                        // Ideal items take School_ID as their id and are flagged
                                        // IsIdeal, and each School_ID is kept as a key to filter
                                        // the second list.
                                        item.id = item.School_ID;
                                        item.IsIdeal = true;
                                        ll1.add(item);
                                        FubrId.put(item.School_ID , 1);
                                    }catch (Exception ex){}
                                }

                                ArrayList<Net.reqUser.GoalSchoolItem> ll2 = new ArrayList<>();
                                tempList = (ArrayList<Object>) back.ret_data.get(1);
                                for( int i = 0 ;i < tempList.size(); i++){
                                    try {
                                        String retStr = g.toJson(tempList.get(i));
                                        Net.reqUser.GoalSchoolItem item = g.fromJson(retStr, Net.reqUser.GoalSchoolItem.class);
                                        // A suggestion whose id matches an ideal School_ID is
                                        // dropped; e.g. ideal School_ID 5 hides a suggested item
                                        // with id 5.
                                        if( FubrId.containsKey(item.id ) == false){
                                            ll2.add(item);
                                        }
                                    }
                                    catch (Exception ex){}
                                }

                                _adapter.reresh(ll1, ll2);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Net.reqUser.BackMyGoalSchool> call, Throwable t) {
                        _refreshCount.loadOver(false, _refreshLayout);
                        Tool.hideLoading();
                    }
                }
        );
    }

    @OnClick(R.id.btBack)
    void onBack() {
        finish();
    }


    @OnClick(R.id.btRight)
    void onRight() {
        startActivity(new Intent(this , ActivityNiceUnivercitySet.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nice_univercity);
        ButterKnife.bind(this);

        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMyGoalSchool();
            }
                                            });
        // Load-more also refetches the whole list, but it is switched off below, so only
        // pull-to-refresh triggers it.
        _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getMyGoalSchool();
            }
        });
        _refreshLayout.setEnableLoadMore(false);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        _recyclerView.setLayoutManager(linearLayoutManager);
        _adapter = new AdapterNiceUnivercity(this);
        _adapter.setDelegate(this);
        _recyclerView.setNestedScrollingEnabled(false);
        _recyclerView.setAdapter(_adapter);

        _refreshLayout.setEnableLoadMore(false);

        getTestPrice();


    }

    /**
     * Refetching here makes the list current again after returning from ActivityNiceUnivercitySet
     * or any other screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        getMyGoalSchool();
    }

    /**
     * Called by the adapter when a goal school changes; the lists are rebuilt from the server
     * rather than edited locally.
     */
    @Override
    public void onChange() {
        getMyGoalSchool();
    }
}
