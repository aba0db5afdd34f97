/*
 * Shows a tabbed list of study items: the general-courses tab pages through study-center videos,
 * while each other tab pages through asks posted under a topic built from the tab's text. The
 * selected tab text is kept in category. In the refresh, load-more and tab-click handlers it
 * decides whether GetNormalData or sendGetList runs, and whether the llPerfectMethod entry is
 * shown. Both loaders write the requested page into the shared _refreshCount before sending and
 * compare against it on reply, so a reply that no longer matches the current page or tab is
 * dropped. Page 1 replaces the adapter contents and scrolls to the top; later pages are appended.
 */
package com.mimeza.gaokaocountdown.TabStudy;

import android.content.Intent;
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
import com.mimeza.gaokaocountdown.databinding.ActivityStudyMethodBinding;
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

public class AcitivityStudyMethod extends BaseActivity {
    protected ActivityStudyMethodBinding _binding;
    private StudyAdapter studyAdapter;
    /**
     * Text of the selected tab; a value containing 通用课程 sends refresh and load-more to
     * GetNormalData, and any other value sends them to sendGetList.
     */
    private String category = "通用课程";
    /**
     * Category handed to ActivityGaysCreate; it follows the selected tab text.
     */
    private String createCategory = "通用课程";
    /**
     * Topic for the ask list, set to 学伴分享 followed by the tab text on each tab click; it stays
     * empty until a tab is clicked.
     */
    private String shareCategory = "";
    /**
     * The tab views in the order tvToList adds them; the list must be filled before initView
     * attaches the click listeners.
     */
    private List<TextView> textViews = new ArrayList<>();
    /**
     * Output buffer that parseToAd reuses on every call.
     */
    private List<GoalAdBean.RetDataBean> tongList = new ArrayList<>();
    private List<GoalAdBean.RetDataBean> mainList  = new ArrayList<>();
    /**
     * Passed as the first list to refreshMethodData for page 1 of a topic; only GetListData fills
     * it, so it stays empty otherwise.
     */
    private List<GoalAdBean.RetDataBean> AdList  = new ArrayList<>();
    /**
     * Current page, page size and total count, shared by both loaders and by load-more to pick the
     * next page.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding must exist before tvToList and initRecyclerView run, because both read its
        // views.
        _binding = DataBindingUtil.setContentView(this,R.layout.activity_study_method);
        tvToList();
        initRecyclerView();
        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The screen opens on the general-courses tab, which matches the initial category value.
        GetNormalData(1);
        _binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 of the source the selected tab uses, and shows the
                // llPerfectMethod entry only for topic tabs.
                if (category.contains("通用课程")){
                    GetNormalData(1);
                    _binding.llPerfectMethod.setVisibility(View.GONE);
                }else{
                    sendGetList(1);
                    _binding.llPerfectMethod.setVisibility(View.VISIBLE);
                }

            }
        });
        _binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (category.contains("通用课程")){
                    // Load-more asks for the page after the last one requested; for example, with
                    // current page 2 it requests page 3.
                    GetNormalData(_refreshCount.getCurrentPage()+1);
                    _binding.llPerfectMethod.setVisibility(View.GONE);
                }else{
                    sendGetList(_refreshCount.getCurrentPage()+1);
                    _binding.llPerfectMethod.setVisibility(View.VISIBLE);

                }

            }
        });
        _binding.btCreateAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AcitivityStudyMethod.this,ActivityGaysCreate.class);
                intent.putExtra("category",createCategory);

                startActivity(intent);
            }
        });
        // Each tab click updates all three category fields from the tab text before loading, so
        // the loader and the stale-reply checks see the new tab.
        for (TextView textView : textViews) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    category = ((TextView)v).getText().toString().trim();
                    shareCategory = "学伴分享"+((TextView)v).getText().toString().trim();
                    createCategory = ((TextView)v).getText().toString().trim();

                    setTabBg(textView);
                    // Page 1 of the newly selected source replaces whatever the previous tab
                    // showed.
                    if (textView.getText().equals("通用课程")){
                        GetNormalData(1);
                        _binding.llPerfectMethod.setVisibility(View.GONE);
                    } else{
                        sendGetList(1);
                        _binding.llPerfectMethod.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        _binding.llPerfectMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen for the selected tab, which reads category and
                // shareCategory from these extras.
                Intent intent = new Intent(AcitivityStudyMethod.this,AcitivityStudyMethodDetail.class);
                intent.putExtra("category",category);
                intent.putExtra("shareCategory",shareCategory);
                startActivity(intent);
            }
        });

    }
    //设置选中tab的UI
    private void setTabBg(TextView textView) {
        // Resets every tab to the unselected look first and then highlights the clicked one, so
        // only one tab stays highlighted.
        for (TextView view : textViews) {
            view.setBackgroundResource(R.drawable.method_tab_bg2);
            view.setTextColor(getResources().getColor(R.color.method_tc));
        }
        textView.setBackgroundResource(R.drawable.method_tab_bg1);
        textView.setTextColor(getResources().getColor(R.color.white));
    }

    private void tvToList() {
        // Collects the tab views that initView wires with click listeners.
        textViews.add(_binding.tvMethod1);
        textViews.add(_binding.tvMethod2);
        textViews.add(_binding.tvMethod3);
        textViews.add(_binding.tvMethod6);
        textViews.add(_binding.tvMethod7);
        textViews.add(_binding.tvMethod8);
    }

    private void initRecyclerView() {
        // The adapter starts in METHOD mode; each page-1 load then picks METHOD or AD according to
        // its source.
        studyAdapter = new StudyAdapter(this,StudyAdapter.METHOD);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        _binding.recyclerView.setLayoutManager(linearLayoutManager);
        _binding.recyclerView.setNestedScrollingEnabled(true);
        _binding.recyclerView.addItemDecoration(new CustomDecoration(this, 1,
                R.drawable.decoration_fenge, 0));
        _binding.recyclerView.setAdapter(studyAdapter);
    }
//    通用课程
    private void GetNormalData(int page){
        Net.ReqStudyCenter.ReqStudyCenterList studyCenterList = new Net.ReqStudyCenter.ReqStudyCenterList();
        // The request category is fixed, whatever tab is selected.
        studyCenterList.category = "塑造自我";
        studyCenterList.page = page;
        studyCenterList.limit = _refreshCount.getPageSize();
        // Recording the page before sending lets onResponse spot replies that a later request has
        // made stale.
        _refreshCount.setCurrentPage(page);
        Tool.showLoading(this);
        NetManager.getInstance().getStudyCenterGoodsList(studyCenterList, new Callback<Net.ReqStudyCenter.BackStudyCenterList>() {
            @Override
            public void onResponse(Call<Net.ReqStudyCenter.BackStudyCenterList> call, Response<Net.ReqStudyCenter.BackStudyCenterList> response) {
                Tool.hideLoading();
                // A reply is dropped when a newer request has changed the current page or the user
                // has left the general tab. For example, if page 3 is in flight and the user
                // refreshes to page 1, the page-3 reply sees 3 != 1 and is discarded. A dropped
                // load-more is still finished as failed, so its load-more state ends.
                if (page != _refreshCount.getCurrentPage() || !category.contains("通用课程")) {
                    if (page > 1) _binding.refreshLayout.finishLoadMore(false);
                    return;
                }
                if (200 == response.code()){
                    Net.ReqStudyCenter.BackStudyCenterList backStudyCenterList = response.body();
                    _refreshCount.setMaxCount(backStudyCenterList.ret_count, _binding.refreshLayout);
                    _refreshCount.loadOver(true, _binding.refreshLayout);
                    if (1 == _refreshCount.getCurrentPage()) {
                        if (backStudyCenterList.ret_data.size() >= 0) {
                            //刷新第一页数据
                            studyAdapter.reresh(parseToAd(backStudyCenterList),true,StudyAdapter.METHOD);
                            _binding.recyclerView.scrollToPosition(0);
                        }
                    } else {
                        // Later pages are appended to what the adapter already holds, without
                        // clearing it.
                        studyAdapter.add(parseToAd(backStudyCenterList), false);
                    }

                } else {
                    _refreshCount.loadOver(true, _binding.refreshLayout);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqStudyCenter.BackStudyCenterList> call, Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(true, _binding.refreshLayout);
            }
        });
    }

    /**
     * Maps each study-center row to a video-flagged RetDataBean, with ShopName as title, Src as
     * logo and ClassId as nid. It clears and refills the tongList field and returns that same
     * instance, so each call overwrites the list the previous call returned.
     */
    private List<GoalAdBean.RetDataBean> parseToAd(Net.ReqStudyCenter.BackStudyCenterList backStudyCenterList) {
        tongList.clear();
        for (int i=0;i<backStudyCenterList.ret_data.size();i++){
            GoalAdBean.RetDataBean retDataBean = new GoalAdBean.RetDataBean();
            retDataBean.setCreateTime(backStudyCenterList.ret_data.get(i).CreateTime);
            retDataBean.setTitle(backStudyCenterList.ret_data.get(i).ShopName);
            retDataBean.setLogo(backStudyCenterList.ret_data.get(i).Src);
            retDataBean.setNid(backStudyCenterList.ret_data.get(i).ClassId);
            retDataBean.isVideo = true;
            tongList.add(retDataBean);
        }
        return tongList;
    }

    /**
     * Loads up to 1000 items of page 1 for shareCategory into AdList and then chains into
     * sendGetList, so the ask request starts only after AdList is set. The page argument only sets
     * the current page and is passed on; the request itself always asks for page 1.
     */
    private void GetListData(int page) {
        Net.ReqGoal.ReqViewsBean body = new Net.ReqGoal.ReqViewsBean();
        body.category = shareCategory;
        body.appVersion = ConfigManager.getInstance().getAppType();
        body.page = 1;
        body.limit = 1000;
        _refreshCount.setCurrentPage(page);
        Tool.showLoading(this);
        NetManager.getInstance().GetNewsData(body, new Callback<GoalAdBean>() {
            @Override
            public void onResponse(Call<GoalAdBean> call, Response<GoalAdBean> response) {
                if (200 == response.code()) {
                    GoalAdBean goalAdBean = response.body();
                    if (goalAdBean.getRet_data() != null){
                            AdList.clear();
                            // AdList is pointed at the reply's list rather than filled item by
                            // item.
                            AdList = goalAdBean.getRet_data();

                        // On success the loading indicator stays up until sendGetList's callback
                        // hides it.
                        sendGetList(page);
                    }
                }
            }

            @Override
            public void onFailure(Call<GoalAdBean> call, Throwable t) {
                Tool.hideLoading();
            }

        });
    }
    private void sendGetList(int page){
        // The page size comes from _refreshCount and the topic from the selected tab; all values
        // are sent as strings.
        Map<String,String> params = new HashMap<>();
        params.put(Net.ReqAsk.ReqAakMainList.question,"");
        params.put(Net.ReqAsk.ReqAakMainList.limit,""+_refreshCount.getPageSize());
        params.put(Net.ReqAsk.ReqAakMainList.page,""+page);
        params.put(Net.ReqAsk.ReqAakMainList.topic,shareCategory);

        _refreshCount.setCurrentPage(page);
        // Capturing the topic lets onResponse drop replies for a tab the user has since left. For
        // example, a reply for 学伴分享A that arrives after switching to tab B fails the equals check.
        final String topic = shareCategory;
        NetManager.getInstance().sendAskMainList(params, new Callback<Net.ReqAsk.AckAskMainList>() {
            @Override
            public void onResponse(Call<Net.ReqAsk.AckAskMainList> call, Response<Net.ReqAsk.AckAskMainList> response) {
                Tool.hideLoading();
                if (page != _refreshCount.getCurrentPage() || !topic.equals(shareCategory)) {
                    if (page > 1) _binding.refreshLayout.finishLoadMore(false);
                    return;
                }
                if (response.code() == 200) {
                    Net.ReqAsk.AckAskMainList mainList = response.body();
                    _refreshCount.setMaxCount(mainList.ret_count, _binding.refreshLayout);
                    _refreshCount.loadOver(true, _binding.refreshLayout);
                    if (1 == _refreshCount.getCurrentPage()) {
                        //刷新第一页数据
                        if (mainList.ret_data.size() >=0) {
                            // Page 1 hands AdList and the mapped asks to the adapter in AD mode,
                            // replacing its contents.
                            studyAdapter.refreshMethodData(AdList, parseAskToAd(mainList), StudyAdapter.AD);
                            _binding.recyclerView.scrollToPosition(0);
                        }
                    } else {
                        // Later pages append only the mapped asks, without AdList.
                        studyAdapter.add(parseAskToAd(mainList), false);
                    }

                } else {
                    _refreshCount.loadOver(true, _binding.refreshLayout);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqAsk.AckAskMainList> call, Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(true, _binding.refreshLayout);

            }
        });
        
    }

    /**
     * Builds a fresh list on each call, copying the ask fields one to one, with Topic stored as
     * category and item type 0.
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
            retDataBean.setUid(mainList.uid);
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

  
}
