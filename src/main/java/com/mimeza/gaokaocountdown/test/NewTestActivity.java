/*
 * Lists tests by category, with a single-column category list on top and a paged list of tests
 * below. GetCategory builds the categories from a local 精选 entry plus the server's categories.
 * Picking one stores its name in category and reloads page 1 through getTestList. getTestList
 * shares _refreshCount with pull-to-refresh and load-more, and it tags each request with
 * _listRequestSeq so that only the newest reply may touch the rows or the page counter. Rows open
 * NewTestDetailActivity, and the right button opens NewMyTestActivity for logged-in users.
 */
package com.mimeza.gaokaocountdown.test;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.TabMe.ActivitySelfEvaluation;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.NewTestActivityBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewTestActivity extends BaseActivity {
    protected NewTestActivityBinding _binding;

    private NewTestTitleAdapter newTestTitleAdapter;
    private NewTestChildAdapter newTestChildAdapter;

    private TestClassifyBean testClassifyBean;
    /**
     * Holds the latest accepted reply body; a stale reply returns before it is assigned.
     */
    private TestChildBean  testChildBean;

    /**
     * Category rows shown in rvTitle. Once GetCategory has had a reply, index 0 is always the
     * local 精选 entry.
     */
    private List<TestClassifyBean.RetDataBean> cotegeList = new ArrayList<>();
    /**
     * Selected category name. The 精选 value makes getTestList send pro=1 with an empty category
     * instead of a category name.
     */
    private String category = "精选";

    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();

    /**
     * Incremented by each getTestList call, and a callback whose captured number no longer matches
     * is ignored. For example, initView and GetCategory both ask for page 1 as seq 1 and then seq
     * 2, so if reply 1 arrives after reply 2 it is dropped.
     */
    private int _listRequestSeq = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.new_test_activity);
        newTestTitleAdapter = new NewTestTitleAdapter(R.layout.item_title_test, null);
        newTestChildAdapter = new NewTestChildAdapter(R.layout.item_child_test, null);
        initRecyclerView(_binding.rvTitle, newTestTitleAdapter, GridLayoutManager.VERTICAL);
        initRecyclerView(_binding.rvChild, newTestChildAdapter, GridLayoutManager.VERTICAL);

        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        _binding.btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in gets Tool.wantUserToRegist instead of the personal
                // test page.
                if(DataManager.getInstance().isLogin()) {
                    Intent intent = new Intent(NewTestActivity.this,NewMyTestActivity.class);
                    startActivity(intent);
                }else{
                    Tool.wantUserToRegist(NewTestActivity.this);
                }

            }
        });

        _binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _binding.cvShow.setVisibility(View.GONE);
            }
        });


        _binding.btnToLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewTestActivity.this,ActivitySelfEvaluation.class);
                startActivity(intent);
            }
        });

        _binding.testBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewTestActivity.this,ActivitySelfEvaluation.class);
                startActivity(intent);
            }
        });

        newTestTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // category is read first. Every row's flag is then cleared and the tapped row's
                // flag is set, so exactly one row is marked.
                category = cotegeList.get(position).getCategory();

                for(int i = 0;i < cotegeList.size();i ++){
                    cotegeList.get(i).setSelect(false);
                }
                cotegeList.get(position).setSelect(true);

                // The adapter is refilled from cotegeList so that the rows redraw with the new
                // flags.
                newTestTitleAdapter.getData().clear();
                newTestTitleAdapter.addData(cotegeList);
                newTestTitleAdapter.notifyDataSetChanged();

                // This check uses equals on two names, while getTestList uses contains to detect
                // 精选.
                if(category.equals("精选") || category.equals("职业兴趣")){
                    _binding.rvTestBag.setVisibility(View.VISIBLE);
                }else{
                    _binding.rvTestBag.setVisibility(View.GONE);
                }
                // A category change restarts at page 1, and the higher seq drops any reply still
                // pending for the old category.
                getTestList(1);

            }
        });

        newTestChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(NewTestActivity.this, NewTestDetailActivity.class);
                intent.putExtra("Tid",newTestChildAdapter.getData().get(position).getTestTitleId());
                intent.putExtra("isFree",newTestChildAdapter.getData().get(position).isFree());
                intent.putExtra("Category",newTestChildAdapter.getData().get(position).getCategory());
                startActivity(intent);
            }
        });

        _binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTestList(1);
            }
        });
        _binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
               getTestList(_refreshCount.getCurrentPage() + 1);
            }

        });

        // GetCategory and getTestList(1) run together. On success GetCategory calls getTestList(1)
        // again, and the seq check keeps only that later request's reply.
        GetCategory();

        getTestList(1);
    }

    /** 初始化recyclerview **/
    private void initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter baseQuickAdapter, int orientation) {
        recyclerView.setHasFixedSize(false);
        // A span count of 1 gives a single-column list.
        GridLayoutManager gridLayoutManagers = new GridLayoutManager(this, 1);
        gridLayoutManagers.setOrientation(orientation);
        recyclerView.setLayoutManager(gridLayoutManagers);
        recyclerView.setAdapter(baseQuickAdapter);
    }

    /**
     * Rebuilds cotegeList as a local 精选 entry marked selected, followed by each server category
     * unselected: a server reply of [A, B] gives [精选*, A, B]. The adapter is refilled only on a
     * successful reply. A null body or an unsuccessful reply leaves cotegeList with only the local
     * entry and the adapter untouched, and a network failure does nothing.
     */
    private void GetCategory(){
        NetManager.getInstance().GetCategory(new Callback<TestClassifyBean>() {
            @Override
            public void onResponse(Call<TestClassifyBean> call, Response<TestClassifyBean> response) {
                testClassifyBean = response.body();

                cotegeList.clear();
                TestClassifyBean.RetDataBean retDataBean1 = new TestClassifyBean.RetDataBean();
                retDataBean1.setSelect(true);
                retDataBean1.setCategory("精选");
                cotegeList.add(retDataBean1);

                if(testClassifyBean != null) {
                    if (testClassifyBean.isRet_success()) {
                        for (int i = 0; i < testClassifyBean.getRet_data().size(); i++) {
                            TestClassifyBean.RetDataBean retDataBean = new TestClassifyBean.RetDataBean();
                            retDataBean.setCategory(testClassifyBean.getRet_data().get(i));
                            retDataBean.setSelect(false);
                            cotegeList.add(retDataBean);
                        }

                        newTestTitleAdapter.getData().clear();
                        newTestTitleAdapter.addData(cotegeList);
                        newTestTitleAdapter.notifyDataSetChanged();

                        // Loads page 1 again now that the categories exist; its new seq outdates
                        // the request made from initView.
                        getTestList(1);
                    }
                }
            }
            @Override
            public void onFailure(Call<TestClassifyBean> call, Throwable t) { }
        });
    }


    /**
     * Fetches page pageInt for the current category. The page counter moves to pageInt before the
     * call, and prevPage is kept for rollback.
     */
    private void getTestList(int pageInt){
        Tool.showLoading(this);
        Net.reqUser.GetList PageReq = new Net.reqUser.GetList();
        PageReq.page = pageInt;
        PageReq.limit = _refreshCount.getPageSize();
        PageReq.category = category;
        final int prevPage = _refreshCount.getCurrentPage();
        final int seq = ++_listRequestSeq;
        _refreshCount.setCurrentPage(pageInt);

        // contains rather than equals selects the 精选 mode. That mode sends pro=1 with an empty
        // category, and any other category sends pro=0 with its name.
        if(category.contains("精选")){
            PageReq.pro = 1;
            PageReq.category = "";
        }else{
            PageReq.pro = 0;
        }

        NetManager.getInstance().GetList(PageReq, new Callback<TestChildBean>() {
            @Override
            public void onResponse(Call<TestChildBean> call, Response<TestChildBean> response) {
                // Loading is hidden before the stale check, so every reply, stale or not, hides
                // it.
                Tool.hideLoading();
                if (seq != _listRequestSeq) {
                    return;
                }
                testChildBean = response.body();

                if(testChildBean != null && testChildBean.isRet_success()) {
                    _refreshCount.setMaxCount(testChildBean.getRet_count(), _binding.refreshLayout);
                    _refreshCount.loadOver(true, _binding.refreshLayout);
                    // Page 1 clears the old rows, and an empty page 1 installs a full-size no-data
                    // view as the empty view.
                    if (1 == _refreshCount.getCurrentPage()) {
                       if(testChildBean.getRet_data().size() > 0){
                           newTestChildAdapter.getData().clear();
                           newTestChildAdapter.addData(testChildBean.getRet_data());
                        }else{
                           newTestChildAdapter.getData().clear();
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
                    // With the counter at 1, load-more asks for 2; if that fails the counter
                    // returns to 1, so the next load-more asks for 2 again.
                    _refreshCount.setCurrentPage(prevPage);
                }
            }

            @Override
            public void onFailure(Call<TestChildBean> call, Throwable t) {
                Tool.hideLoading();
                if (seq != _listRequestSeq) {
                    return;
                }
                // On failure the existing rows stay. The refresh or load-more state is ended with
                // a failed result, then the page goes back to the one before the request.
                _refreshCount.loadOver(false, _binding.refreshLayout);
                _refreshCount.setCurrentPage(prevPage);
            }
        });
    }
}
