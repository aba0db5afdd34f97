/*
 * Shows a paged list of news items for the category passed in the launching intent, with
 * pull-to-refresh and load-more. setData handles all three triggers (startup, refresh and
 * load-more). It records the requested page in _refreshCount before sending, and puts the previous
 * page back when the request fails, so a failed load-more is retried with the same page number.
 * Page 1 replaces the adapter contents and is kept in AdList; later pages are appended.
 * sendGetList and parseAskToAd turn the topic's asks into adapter items that are handed over
 * together with AdList.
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
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.CustomDecoration;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.ActivityStudyMethodDetailsBinding;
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

public class AcitivityStudyMethodDetail extends BaseActivity {
    protected ActivityStudyMethodDetailsBinding _binding;
    /**
     * Items from the latest page-1 reply; sendGetList passes them to the adapter together with the
     * asks.
     */
    private List<GoalAdBean.RetDataBean> AdList  = new ArrayList<>();
    private StudyAdapter studyAdapter;
    /**
     * Current page, page size and total count for this screen; it is a separate instance from the
     * list screen's.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();
    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_study_method_details);
        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecyclerView();
        _binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                setData(1);
            }
        });
        _binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the current page plus one.
                setData(_refreshCount.getCurrentPage()+1);

            }
        });
        // Initial load; refresh also restarts at page 1.
        setData(1);

    }
    private void initRecyclerView() {
        studyAdapter = new StudyAdapter(this,StudyAdapter.METHOD);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        _binding.recyclerView.setLayoutManager(linearLayoutManager);
        _binding.recyclerView.setNestedScrollingEnabled(true);
        _binding.recyclerView.addItemDecoration(new CustomDecoration(this, 1,
                R.drawable.decoration_fenge, 0));
        _binding.recyclerView.setAdapter(studyAdapter);
    }
    private void setData(int page){
        Net.ReqGoal.ReqViewsBean body = new Net.ReqGoal.ReqViewsBean();
        // Read from the intent on every call, so each page uses the category the list screen
        // passed.
        body.category = getIntent().getStringExtra("category");
        body.appVersion = ConfigManager.getInstance().getAppType();
        body.pro = 0;
        body.page = page;
        body.limit = _refreshCount.getPageSize();
        // Saved so a failed request can restore it. For example, with current page 2, load-more
        // sets 3; a failure puts 2 back, so the next load-more asks for 3 again.
        final int previousPage = _refreshCount.getCurrentPage();
        _refreshCount.setCurrentPage(page);
        Tool.showLoading(this);
        NetManager.getInstance().GetNewsData(body, new Callback<GoalAdBean>() {
            @Override
            public void onResponse(Call<GoalAdBean> call, Response<GoalAdBean> response) {
                // Loading is hidden after any response code. loadOver runs on every response code.
                if (200 == response.code()) {
                    GoalAdBean goalAdBean = response.body();
                    _refreshCount.setMaxCount(goalAdBean.getRet_count(), _binding.refreshLayout);
                    _refreshCount.loadOver(true,_binding.refreshLayout);
                    if (1 == _refreshCount.getCurrentPage()) {
                        //刷新第一页数据
                        if (goalAdBean.getRet_data().size() >= 0) {
                            AdList.clear();
                            AdList = goalAdBean.getRet_data();
                            studyAdapter.reresh(AdList,false,StudyAdapter.METHOD);
                            _binding.recyclerView.scrollToPosition(0);
                        }
                    } else {
                        // Later pages are appended to the adapter; AdList keeps only page 1.
                        studyAdapter.add(goalAdBean.getRet_data(), false);
                    }
                } else {
                    // A non-200 reply ends loading as unsuccessful and rolls back the page, the
                    // same as a network failure.
                    _refreshCount.loadOver(false,_binding.refreshLayout);
                    _refreshCount.setCurrentPage(previousPage);
                }
                Tool.hideLoading();
            }

            @Override
            public void onFailure(Call<GoalAdBean> call, Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false,_binding.refreshLayout);
                _refreshCount.setCurrentPage(previousPage);
            }
        });
    }

    /**
     * Fetches up to 1000 asks on page 1 for the shareCategory extra with pro set to 1. It then
     * hands AdList and the mapped asks to refreshMethodDetailData in AD mode; nothing changes if
     * the reply is not 200.
     */
    private void sendGetList(){
        Map<String,String> params = new HashMap<>();
        params.put(Net.ReqAsk.ReqAakMainList.question,"");
        params.put(Net.ReqAsk.ReqAakMainList.limit,"1000");
        params.put(Net.ReqAsk.ReqAakMainList.page,"1");
        params.put(Net.ReqAsk.ReqAakMainList.pro,"1");
        params.put(Net.ReqAsk.ReqAakMainList.topic,getIntent().getStringExtra("shareCategory"));
        NetManager.getInstance().sendAskMainList(params, new Callback<Net.ReqAsk.AckAskMainList>() {
            @Override
            public void onResponse(Call<Net.ReqAsk.AckAskMainList> call, Response<Net.ReqAsk.AckAskMainList> response) {
                Tool.hideLoading();
                if (response.code() == 200) {
                    Net.ReqAsk.AckAskMainList mainList = response.body();
                    if (mainList.ret_data.size() >=0) {
                        studyAdapter.refreshMethodDetailData(AdList, parseAskToAd(mainList), StudyAdapter.AD);
                    }

                }
            }

            @Override
            public void onFailure(Call<Net.ReqAsk.AckAskMainList> call, Throwable t) {
                Tool.hideLoading();

            }
        });

    }

    /**
     * Copies each ask into a new RetDataBean, with Topic stored as category and item type 0; a
     * fresh list is returned on each call.
     */
    private List<GoalAdBean.RetDataBean> parseAskToAd(Net.ReqAsk.AckAskMainList ackAskMainList) {
        List<GoalAdBean.RetDataBean> datas = new ArrayList<>();
        datas.clear();

        for (Net.ReqAsk.AskMainList mainList : ackAskMainList.ret_data) {
            GoalAdBean.RetDataBean retDataBean = new GoalAdBean.RetDataBean();
            retDataBean.setTitle(mainList.Title);
            retDataBean.setCreateTime(mainList.CreateTime);
            retDataBean.setQANum(mainList.QANum);
            retDataBean.setAvator(mainList.Avator);
            retDataBean.setGrade(mainList.Grade);
            retDataBean.setQid(mainList.qid);
            retDataBean.setSrc(mainList.Src);
            retDataBean.setQuestion(mainList.Question);
            retDataBean.setSrcMin(mainList.SrcMin);
            retDataBean.setUid(mainList.Uid);
            retDataBean.setLikes(mainList.Likes);
            retDataBean.setTop(mainList.isTop);
            retDataBean.setNikeName(mainList.NikeName);
            retDataBean.setType(mainList.Type);
            retDataBean.setCategory(mainList.Topic);
            retDataBean.setHtml(mainList.Html);
            retDataBean.setItemType(0);

            datas.add(retDataBean);
        }
        return datas;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
