/*
 * Shows the user's profile header (avatar, name, goal school, VIP state) above a paged list of
 * tests, and the list switches between two server lists by tab. positionTab decides which fetch
 * pull-to-refresh and load-more call: 0 goes to getMyData, which asks
 * NetManager.GetUserTestBuyList, and 1 goes to getLikeList, which asks NetManager.GetLikeTest.
 * Both fetches share one adapter and one _refreshCount. Page 1 replaces the rows, later pages
 * append, and a failed or unsuccessful reply puts the page counter back to its value before the
 * request. Tapping a row opens NewTestDetailActivity for that test.
 */
package com.mimeza.gaokaocountdown.test;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.TabMe.NewBuyVipActivity;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.NewMyTestActivityBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewMyTestActivity extends BaseActivity {
    protected NewMyTestActivityBinding _binding;
    private NewTestChildAdapter newTestChildAdapter;

    /**
     * Page state shared by both tabs. It supplies the page size sent as limit and the page last
     * requested, and it receives the server's total count and each load result together with
     * refreshLayout.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();
    /**
     * 0 while the first tab is chosen and 1 for the second; the third and fourth tabs never change
     * it.
     */
    private int positionTab = 0;

    /**
     * Last reply body from either fetch, overwritten by every response whichever tab asked for it.
     */
    private TestChildBean  testChildBean;
    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.new_my_test_activity);
        newTestChildAdapter = new NewTestChildAdapter(R.layout.item_child_test, null);
        initRecyclerView(_binding.rvMyTest, newTestChildAdapter, GridLayoutManager.VERTICAL);

        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        DataManager.getInstance().refreshHead(this, _binding.ivHeadPic, DataManager.getInstance().getUserInfo().hearUrl);
        _binding.nickName.setText(DataManager.getInstance().getUserInfo().getName());
        // A goal school that Tool.isStrOk rejects shows the 未设置 label instead, so both branches
        // always set the text.
        String goal = Tool.getGoalSchool(DataManager.getInstance().getUserInfo().AimsSchool);
        if(Tool.isStrOk(goal)){
            _binding.goalSchool.setText(String.format("目标学校：%s", goal));
        }else {
            _binding.goalSchool.setText(String.format("目标学校：%s", "未设置"));
        }

        _binding.llTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTextStyle(_binding.tvTab1, _binding.tab1);
                // positionTab is set before the fetch so that a later refresh or load-more goes to
                // this same list.
                positionTab = 0;
                getMyData(1);
            }
        });

        _binding.llTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positionTab = 1;
                setTextStyle(_binding.tvTab2, _binding.tab2);
                getLikeList(1);
            }
        });

        _binding.llTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only restyles the tab bar. positionTab and the rows stay as they were, so a
                // refresh on this tab still reloads whichever of the first two lists was chosen
                // last.
                setTextStyle(_binding.tvTab3,_binding.tab3);

            }
        });

        _binding.llTab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTextStyle(_binding.tvTab4, _binding.tab4);

            }
        });

        _binding.buyVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewMyTestActivity.this, NewBuyVipActivity.class);
                startActivity(intent);
            }
        });

        _binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // A refresh always restarts at page 1 of the list that positionTab selects.
                if(positionTab == 0){
                    getMyData(1);
                }else{
                    getLikeList(1);
                }
            }
        });
        _binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
               // The current page holds the last page requested, put back to the one before if
               // that request failed. After the second fetch it is 2, so this asks for page 3.
               if(positionTab == 0){
                   getMyData(_refreshCount.getCurrentPage() + 1);
               }else{
                   getLikeList(_refreshCount.getCurrentPage() + 1);
               }
            }

        });

        _binding.buyVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewMyTestActivity.this, NewBuyVipActivity.class);
                startActivity(intent);
            }
        });

        newTestChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(NewMyTestActivity.this, NewTestDetailActivity.class);
                // The three extras are read from the tapped row of the adapter's current data, so
                // position must index a row that is still in the list.
                intent.putExtra("Tid",newTestChildAdapter.getData().get(position).getTestTitleId());
                intent.putExtra("isFree",newTestChildAdapter.getData().get(position).isFree());
                intent.putExtra("Category",newTestChildAdapter.getData().get(position).getCategory());

                startActivity(intent);
            }
        });


        // VIP users see flagVip in place of the buy button; other users see the button and no
        // flag.
        if(Tool.isVip(DataManager.getInstance().getUserInfo().userType)) {
            _binding.buyVip.setVisibility(View.GONE);
            _binding.flagVip.setVisibility(View.VISIBLE);
        }else{
            _binding.buyVip.setVisibility(View.VISIBLE);
            _binding.flagVip.setVisibility(View.GONE);
        }

        // The first tab's list is loaded on start, which matches positionTab's initial value of 0.
        getMyData(1);
    }
    /** 初始化recyclerview **/
    private void initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter baseQuickAdapter, int orientation) {
        recyclerView.setHasFixedSize(false);
        // A span count of 1 turns the grid into a plain single-column list in the given
        // orientation.
        GridLayoutManager gridLayoutManagers = new GridLayoutManager(this, 1);
        gridLayoutManagers.setOrientation(orientation);
        recyclerView.setLayoutManager(gridLayoutManagers);
        recyclerView.setAdapter(baseQuickAdapter);
    }

    /**
     * Resets all four labels to normal weight and hides all four indicators, then bolds the given
     * label and shows the given indicator. The reset must come first, or the chosen tab would be
     * cleared again.
     */
    private void setTextStyle(TextView textView, View tab){
        _binding.tab1.setVisibility(View.GONE);
        _binding.tab2.setVisibility(View.GONE);
        _binding.tab3.setVisibility(View.GONE);
        _binding.tab4.setVisibility(View.GONE);

        _binding.tvTab1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        _binding.tvTab2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        _binding.tvTab3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        _binding.tvTab4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tab.setVisibility(View.VISIBLE);
    }

    /**
     * Loads page pages of the first tab's list. The counter moves to the new page before the call
     * so that the callback's page-1 check sees it. previousPage is kept so a failure can undo the
     * move: with the counter at 2, load-more asks for 3, and a failure sets it back to 2.
     */
    private void getMyData(int pages){
        Tool.showLoading(this);
        Net.ReqMsg.LikeTest likeTest = new Net.ReqMsg.LikeTest();
        likeTest.limit = _refreshCount.getPageSize();
        likeTest.page = pages;
        final int previousPage = _refreshCount.getCurrentPage();
        _refreshCount.setCurrentPage(pages);

        NetManager.getInstance().GetUserTestBuyList(likeTest, new Callback<TestChildBean>() {
            @Override
            public void onResponse(Call<TestChildBean> call, Response<TestChildBean> response) {
                // Retrofit gives a null body for non-2xx responses. The check below then skips
                // every list update and ends the load as failed, and the loading dialog is hidden.
                testChildBean = response.body();
                Tool.hideLoading();
                if(testChildBean != null && testChildBean.isRet_success()) {
                    _refreshCount.setMaxCount(testChildBean.getRet_count(), _binding.refreshLayout);
                    _refreshCount.loadOver(true, _binding.refreshLayout);
                    // Page 1 means a refresh or a tab switch, so the old rows, including those of
                    // the other tab, are cleared before the new ones go in.
                    if (1 == _refreshCount.getCurrentPage()) {
                        newTestChildAdapter.getData().clear();
                        if (testChildBean.getRet_data().size() > 0) {
                            newTestChildAdapter.addData(testChildBean.getRet_data());
                        }else{
                            // An empty first page installs a full-size no-data view as the
                            // adapter's empty view once the rows are cleared.
                            View view = getLayoutInflater().inflate(R.layout.search_item_nodata, null);
                            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                            view.setLayoutParams(layoutParams);
                            newTestChildAdapter.notifyDataSetChanged();
                            newTestChildAdapter.setEmptyView(view);
                        }
                    } else {
                        // Pages after the first append to the rows already shown.
                        newTestChildAdapter.addData(testChildBean.getRet_data());
                    }
                    newTestChildAdapter.notifyDataSetChanged();
                } else {
                    _refreshCount.loadOver(false, _binding.refreshLayout);
                    // Puts the counter back so that the next load-more asks for the same page
                    // again.
                    _refreshCount.setCurrentPage(previousPage);
                }
            }

            @Override
            public void onFailure(Call<TestChildBean> call, Throwable t) {
                Tool.hideLoading();
                // On failure the rows already shown stay. The refresh or load-more state is ended
                // with a failed result, then the page counter goes back.
                _refreshCount.loadOver(false, _binding.refreshLayout);
                _refreshCount.setCurrentPage(previousPage);
            }
        });
    }

    /**
     * Same flow as getMyData, but for the second tab's list from GetLikeTest, with the same page
     * move and rollback through previousPage.
     */
    private void getLikeList(int pages){

        Net.ReqMsg.LikeTest likeTest = new Net.ReqMsg.LikeTest();
        likeTest.limit = _refreshCount.getPageSize();
        likeTest.page = pages;
        final int previousPage = _refreshCount.getCurrentPage();
        _refreshCount.setCurrentPage(pages);

        NetManager.getInstance().GetLikeTest(likeTest, new Callback<TestChildBean>() {
            @Override
            public void onResponse(Call<TestChildBean> call, Response<TestChildBean> response) {
                testChildBean = response.body();

                Tool.hideLoading();
                if(testChildBean != null && testChildBean.isRet_success()) {
                    _refreshCount.setMaxCount(testChildBean.getRet_count(), _binding.refreshLayout);
                    _refreshCount.loadOver(true, _binding.refreshLayout);

                    // Page 1 replaces the rows, and an empty page 1 swaps in the no-data view.
                    if (1 == _refreshCount.getCurrentPage()) {
                        newTestChildAdapter.getData().clear();
                        if (testChildBean.getRet_data().size() > 0) {
                            newTestChildAdapter.addData(testChildBean.getRet_data());
                        }else{
                            View view = getLayoutInflater().inflate(R.layout.search_item_nodata, null);
                            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                            view.setLayoutParams(layoutParams);
                            newTestChildAdapter.notifyDataSetChanged();
                            newTestChildAdapter.setEmptyView(view);
                        }
                    }
                    else {
                         newTestChildAdapter.addData(testChildBean.getRet_data());
                    }
                    newTestChildAdapter.notifyDataSetChanged();
                } else {
                    _refreshCount.loadOver(false, _binding.refreshLayout);
                    // Undoes the page move, so a failed page 3 leaves the counter at 2.
                    _refreshCount.setCurrentPage(previousPage);
                }
            }

            @Override
            public void onFailure(Call<TestChildBean> call, Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false, _binding.refreshLayout);
                _refreshCount.setCurrentPage(previousPage);
            }
        });
    }
}
