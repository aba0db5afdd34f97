/*
 * Shows a paged list of items fetched with GetNewsData, filtered by one of four category tabs.
 * initView collects the tab TextViews, wires the back button, pull-to-refresh, load-more and tab
 * taps, sets up the RecyclerView, then loads page 1. Every load goes through setData. It builds a
 * request from the current category, the app type and the RefreshCount page size, and records the
 * requested page in RefreshCount. On a 200 reply it replaces the list for page 1 or appends to it
 * for later pages. The category field and RefreshCount are the state shared by all these paths.
 */
package com.mimeza.gaokaocountdown.TabStudy;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.GoalAdBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.CustomDecoration;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.ActivityStudyViewsBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AcitivityStudyViews extends BaseActivity {

    protected ActivityStudyViewsBinding _binding;
    /**
     * Category sent with every request. It starts as the first tab's label and is replaced by the
     * tapped tab's trimmed text.
     */
    private String category = "政策导读";
    /**
     * Holds the page last requested and the page size. Load-more reads it to pick the next page,
     * and the response handler reads it to choose between replacing and appending.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();
    private List<TextView> textViews= new ArrayList<>();
    private StudyAdapter studyAdapter;
    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_study_views);
        // Must run before the tab loop below, which iterates this list; run later, that loop would
        // see an empty list and attach no listeners.
        tvToList();
        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        _binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                setData(1);
            }
        });
        _binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next page follows the last one loaded. setData stores the page before the
                // call and puts the previous one back on failure, so a failed load-more is asked
                // for again.
                setData(_refreshCount.getCurrentPage() + 1);
            }
        });
        // A tab tap switches the category, highlights that tab and reloads from page 1, so the old
        // category's rows are replaced rather than appended.
        for (TextView tv:textViews
                ) {
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    category = ((TextView)v).getText().toString().trim();
                    setTabBg(tv);
                    setData(1);
                }
            });
        }
        // The adapter must exist before the first setData, whose response writes into it.
        initRecyclerView();
        setData(1);
    }
    /**
     * Every tab is reset to the unselected background and color before the tapped one is marked,
     * so exactly one tab ends up highlighted.
     */
    private void setTabBg(TextView tv){
        for (TextView t:textViews
             ) {
            t.setBackgroundResource(R.drawable.method_tab_bg2);
            t.setTextColor(getResources().getColor(R.color.method_tc));
        }
        tv.setBackgroundResource(R.drawable.method_tab_bg1);
        tv.setTextColor(getResources().getColor(R.color.white));
    }

    private void tvToList(){
        textViews.add(_binding.tvMethod1);
        textViews.add(_binding.tvMethod2);
        textViews.add(_binding.tvMethod3);
        textViews.add(_binding.tvMethod4);
    }
    private void initRecyclerView(){
        // Created in VIEWS mode, the same mode passed to reresh on page-1 loads.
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
     * Example: after pages 1 and 2 have loaded, load-more calls setData(3). previousPage is 2 and
     * the stored page becomes 3. A 200 reply appends page 3's rows; a non-200 reply or a failure
     * sets the stored page back to 2.
     */
    private void setData(final int currentPage){

        Net.ReqGoal.ReqViewsBean mReqViewsBean= new Net.ReqGoal.ReqViewsBean();
        mReqViewsBean.category = category;
        // The app version comes from ConfigManager here, not from a fixed number.
        mReqViewsBean.appVersion = ConfigManager.getInstance().getAppType();
        mReqViewsBean.page = currentPage;
        mReqViewsBean.limit = _refreshCount.getPageSize();
        // Stored before the call so onResponse can tell page 1 (replace and scroll to top) from
        // later pages (append). A failure ends the load, then puts the previous page back.
        final int previousPage = _refreshCount.getCurrentPage();
        _refreshCount.setCurrentPage(currentPage);
        Tool.showLoading(this);
        NetManager.getInstance().GetNewsData(mReqViewsBean, new Callback<GoalAdBean>() {
            @Override
            public void onResponse(Call<GoalAdBean> call, Response<GoalAdBean> response) {
                // A non-200 response skips the list update and ends the load as failed.
                if(200 == response.code()){
                    GoalAdBean body = response.body();
                    // The total count and the layout go to RefreshCount before the load is ended
                    // as successful.
                    _refreshCount.setMaxCount(body.getRet_count(),_binding.refreshLayout);
                    _refreshCount.loadOver(true, _binding.refreshLayout);
                    // Reads the page stored before the request, so 1 means a refresh, the first
                    // load or a tab change.
                    if(1 == _refreshCount.getCurrentPage()){
                        if(body.getRet_data().size() < 0){

                        }else{
                            studyAdapter.reresh(body.getRet_data(),false,StudyAdapter.VIEWS);
                            _binding.recyclerView.scrollToPosition(0);
                        }
                    }else{
                        // Later pages are appended, keeping earlier rows in place.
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
                Tool.hideLoading();
                _refreshCount.loadOver(false, _binding.refreshLayout);
                _refreshCount.setCurrentPage(previousPage);
            }
        });
    }
}
