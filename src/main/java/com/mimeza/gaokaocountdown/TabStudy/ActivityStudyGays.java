/*
 * Lists shared posts, with an ad banner and a flipping marquee of recent likes above the list. On
 * creation it fires three independent requests: the post list, the banner ads and the like list.
 * Their responses fill the RecyclerView, the banner and the marquee. Each request shows the shared
 * loading indicator and hides it on response or failure. The back button closes the screen and the
 * create button opens ActivityGaysCreate.
 */
package com.mimeza.gaokaocountdown.TabStudy;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.GoalAdBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.CustomDecoration;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.ActivityStudyGaysBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityStudyGays extends BaseActivity {
    protected ActivityStudyGaysBinding _binding;
    private GaysStudyAdapter _adapter;
    /**
     * Ad entries from the last banner response. imageUrl holds their full logo URLs in the same
     * order.
     */
    private List<GoalAdBean.RetDataBean> _dataBanner = new ArrayList<>();
    private List<String> imageUrl = new ArrayList<>();
    private GoalAdBean retDataBeanBanner;
    /**
     * Rebuilt by StartMarquee each time the like list arrives.
     */
    private MarqueeFactoryAdapter marqueeFactoryAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_study_gays);
        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        _binding.btCreateAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ActivityStudyGays.this, ActivityGaysCreate.class));
            }
        });
        // The adapter must exist before sendGetList runs, because its response is handed straight
        // to _adapter.
        initRecyclerView();
        sendGetList();
        getBannerData();
        getHot();
    }

    /**
     * Wraps marqueeFactoryBeanList in a new adapter, attaches it and starts flipping. It is called
     * only after getHot has filled the list.
     */
    private void StartMarquee() {
        marqueeFactoryAdapter = new MarqueeFactoryAdapter(this);
        marqueeFactoryAdapter.setData(marqueeFactoryBeanList);
        _binding.marqueeView.setMarqueeFactory(marqueeFactoryAdapter);
        _binding.marqueeView.startFlipping();

    }

    private void getBannerData() {
        Net.ReqGoal.ReqViewsBean req = new Net.ReqGoal.ReqViewsBean();
        // The category and appVersion select which ads the server returns for this screen.
        req.category = "学伴分享广告";
        req.appVersion = 3;
        Tool.showLoading(ActivityStudyGays.this);
        NetManager.getInstance().GetNewsData(req, new Callback<GoalAdBean>() {
            @Override
            public void onResponse(Call<GoalAdBean> call, Response<GoalAdBean> response) {
                if (200 == response.code()) {
                    retDataBeanBanner = response.body();
                    if (retDataBeanBanner.getRet_data() != null) {
                        // The old list is cleared and the field then points at the response list.
                        _dataBanner.clear();
                        _dataBanner = retDataBeanBanner.getRet_data();
                        imageUrl.clear();
                        for (GoalAdBean.RetDataBean bean : retDataBeanBanner.getRet_data()) {
                            imageUrl.add(ConfigManager.getInstance().getBaseUrl() + bean.getLogo());
                        }
                        startBanner();
                    }
                }
                // Hidden for any HTTP code, not only 200.
                Tool.hideLoading();
            }

            @Override
            public void onFailure(Call<GoalAdBean> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    private void startBanner() {
        // circle indicator, centered
        _binding.banner.setBannerStyle(1);
        _binding.banner.setIndicatorGravity(6);
        _binding.banner.setImageLoader(new FragmentStudy.GlideImageLoader());
        _binding.banner.setImages(imageUrl);
        _binding.banner.isAutoPlay(true);
        // Each slide shows for 3.5 seconds before auto-play moves on.
        _binding.banner.setDelayTime(3500);
        _binding.banner.start();
    }

    private void initRecyclerView() {
        _adapter = new GaysStudyAdapter(ActivityStudyGays.this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        _binding.recyclerView.setLayoutManager(linearLayoutManager);
        _binding.recyclerView.setNestedScrollingEnabled(false);
        // Item changes do not resize the RecyclerView itself, so it can skip measuring itself
        // again when the adapter updates.
        _binding.recyclerView.setHasFixedSize(true);
        _binding.recyclerView.addItemDecoration(new CustomDecoration(ActivityStudyGays.this, 1, R.drawable.height16_bg, 0));
        _binding.recyclerView.setAdapter(_adapter);
    }

    private void sendGetList() {
        Map<String, String> regMap = new HashMap<>();
        // Requests page 1 with up to 100 posts, an empty question filter and the share topic. No
        // later page is requested.
        regMap.put(Net.ReqAsk.ReqAakMainList.question, "");
        regMap.put(Net.ReqAsk.ReqAakMainList.limit, "100");
        regMap.put(Net.ReqAsk.ReqAakMainList.page, "1");
        regMap.put(Net.ReqAsk.ReqAakMainList.topic, "学伴分享");

        Tool.showLoading(ActivityStudyGays.this);
        NetManager.getInstance().sendAskMainList(regMap, new Callback<Net.ReqAsk.AckAskMainList>() {
            @Override
            public void onResponse(Call<Net.ReqAsk.AckAskMainList> call, Response<Net.ReqAsk.AckAskMainList> response) {
                Tool.hideLoading();
                if (response.code() == 200) {
                    Net.ReqAsk.AckAskMainList objs = response.body();
                    // The list updates only when the server reports success. Otherwise it keeps
                    // its current contents.
                    if (objs.ret_success) {
                        _adapter.reresh(objs.ret_data);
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
     * Marquee rows built by getHot and read by StartMarquee.
     */
    List<MarqueeFactoryBean> marqueeFactoryBeanList = new ArrayList<>();

    private void getHot() {
        Net.ReqGoal.ReqStudyFriendLikeList req = new Net.ReqGoal.ReqStudyFriendLikeList();
        req.appVersion = 3;
        Tool.showLoading(ActivityStudyGays.this);
        NetManager.getInstance().GetStudyFriendLikeList(req, new Callback<GoodLikeBean>() {
            @Override
            public void onResponse(Call<GoodLikeBean> call, Response<GoodLikeBean> response) {
                if (200 == response.code()) {
                    GoodLikeBean obj = response.body();
                    if (obj.getRet_data() != null) {
                        // Cleared before rebuilding so a repeated response does not append
                        // duplicates.
                        marqueeFactoryBeanList.clear();
                        for (GoodLikeBean.RetDataBean bean : obj.getRet_data()) {
                            MarqueeFactoryBean marqueeFactoryBean = new MarqueeFactoryBean();
                            marqueeFactoryBean.setFromUser(bean.getFromUser());
                            marqueeFactoryBean.setToUser(bean.getToUser());
                            // The title is wrapped in 《》 marks, so Title becomes 《Title》.
                            marqueeFactoryBean.setInfo("《" + bean.getTitle() + "》");
                            marqueeFactoryBeanList.add(marqueeFactoryBean);
                        }
                        StartMarquee();
                    }
                }
                Tool.hideLoading();
            }

            @Override
            public void onFailure(Call<GoodLikeBean> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    private boolean _bSendReq = false;
}
