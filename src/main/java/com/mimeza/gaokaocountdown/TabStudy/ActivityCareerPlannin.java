/*
 * Shows a paged list for one fixed category, loaded with GetNewsData. initView wires the back
 * button, pull-to-refresh and load-more, sets up the RecyclerView and loads page 1. setData
 * records the requested page in RefreshCount. A 200 reply then replaces the list for page 1 or
 * appends to it for later pages. A non-200 reply or a failure ends the load as failed and restores
 * the previous page. There are no category tabs, so the category and the app version are constants
 * in every request.
 */
package com.mimeza.gaokaocountdown.TabStudy;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.GoalAdBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.Tool.CustomDecoration;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.ActivityCareerPlanningBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityCareerPlannin extends BaseActivity {

    protected ActivityCareerPlanningBinding _binding;
    /**
     * Holds the page last requested and the page size; shared by load-more, setData and the
     * response handler.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();
    private StudyAdapter studyAdapter;
    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_career_planning);
        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        _binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts at page 1, which replaces the whole list.
                setData(1);
            }
        });
        _binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests the page after the last one loaded, since a failed request puts the page
                // back; page 1 is only asked for on refresh or first load.
                setData(_refreshCount.getCurrentPage() + 1);
            }
        });
        // The adapter must be set before the first setData, whose response writes into it.
        initRecyclerView();
        setData(1);
    }
    private void initRecyclerView(){
        studyAdapter = new StudyAdapter(this,StudyAdapter.VIEWS);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        _binding.recyclerView.setLayoutManager(llm);
        _binding.recyclerView.setNestedScrollingEnabled(true);
        // 添加分割线
        CustomDecoration decoration = new CustomDecoration(this,1, R.drawable.decoration_fenge,0);
        _binding.recyclerView.addItemDecoration(decoration);
        _binding.recyclerView.setAdapter(studyAdapter);
    }

    /**
     * Example: after page 1 loads, load-more calls setData(2). previousPage is 1 and the stored
     * page becomes 2. A 200 reply appends page 2's rows; a non-200 reply or a failure sets the
     * stored page back to 1, so the next load-more asks for 2 again.
     */
    private void setData(int currentPage){

        Net.ReqGoal.ReqViewsBean mReqViewsBean= new Net.ReqGoal.ReqViewsBean();
        // Category and app version are fixed, so requests differ only in page number.
        mReqViewsBean.category = "生涯规划";
        mReqViewsBean.appVersion = 3;
        mReqViewsBean.page = currentPage;
        mReqViewsBean.limit = _refreshCount.getPageSize();
        final int previousPage = _refreshCount.getCurrentPage();
        _refreshCount.setCurrentPage(currentPage);
        Tool.showLoading(this);
        NetManager.getInstance().GetNewsData(mReqViewsBean, new Callback<GoalAdBean>() {
            @Override
            public void onResponse(Call<GoalAdBean> call, Response<GoalAdBean> response) {
                // Any code other than 200 counts as a failure and leaves the list unchanged.
                if(200 == response.code()){
                    GoalAdBean body = response.body();
                    _refreshCount.setMaxCount(body.getRet_count(),_binding.refreshLayout);
                    _refreshCount.loadOver(true, _binding.refreshLayout);
                    // Reads the page stored before the request, so 1 means a refresh or the first
                    // load.
                    if(1 == _refreshCount.getCurrentPage()){
                        if(body.getRet_data().size() < 0){

                        }else{
                            studyAdapter.reresh(body.getRet_data(),false,StudyAdapter.VIEWS);
                            _binding.recyclerView.scrollToPosition(0);

                        }
                    }else{
                        // Pages after the first are appended to the rows already shown.
                        studyAdapter.add(body.getRet_data(),false);
                    }
                }else{
                    _refreshCount.loadOver(false, _binding.refreshLayout);
                    _refreshCount.setCurrentPage(previousPage);
                }
                Tool.hideLoading();
            }

            @Override
            public void onFailure(Call<GoalAdBean> call, Throwable t) {
                // Ends the refresh layout's load with false, as a non-200 response in onResponse
                // does.
                _refreshCount.loadOver(false, _binding.refreshLayout);
                _refreshCount.setCurrentPage(previousPage);
                Tool.hideLoading();
            }
        });
    }
}
