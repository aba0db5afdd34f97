/*
 * Builds the study tab: a header with shortcut entries that each open another screen, an
 * auto-playing image banner, and a paged list of posts under a pull-to-refresh layout.
 * onCreateView inflates the data-bound layout, wires the listeners and creates the list adapter.
 * It then fires two network requests, one for the list's first page and one for the banner. The
 * list request moves the shared _refreshCount page forward before the call and puts it back when
 * the call fails, so refresh and load-more ask for the right page. Banner clicks look up
 * _dataBanner by position, which must stay in the same order as the image URLs.
 */
package com.mimeza.gaokaocountdown.TabStudy;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mimeza.gaokaocountdown.BaseFragment;
import com.mimeza.gaokaocountdown.Bean.GoalAdBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKa;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.TabMe.ActivityScoreManagement;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.CustomDecoration;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.WebActivity;
import com.mimeza.gaokaocountdown.databinding.FragmentStudyBinding;
import com.mimeza.gaokaocountdown.shop.ShoppingActivity;
import com.mimeza.gaokaocountdown.test.NewTestActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentStudy extends BaseFragment {

    private View rootView;
    protected FragmentStudyBinding _binding;

    private StudyAdapter studyAdapter;

    /**
     * Full image URLs for the banner, rebuilt on each banner response as base URL plus each item's
     * logo path; entry i here shows item i of _dataBanner.
     */
    private List<String> imageUrl = new ArrayList<String>();

    private GoalAdBean retDataBeanBanner;

    /**
     * Banner items from the last banner response that carried a list; OnBannerClick reads it by
     * position, so its order must match imageUrl. The response's list replaces it rather than
     * being copied into it.
     */
    private List<GoalAdBean.RetDataBean> _dataBanner = new ArrayList<GoalAdBean.RetDataBean>();

    /**
     * Paging state shared by pull-down refresh, load-more and the response handler: the current
     * page, the page size sent as limit, and the total count reported by the server.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();

    /**
     * Points at the most recently created instance; onDestroy clears it only while it still points
     * here.
     */
    private static FragmentStudy sInstance;

    public static FragmentStudy newInstance() {
        FragmentStudy fragment = new FragmentStudy();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstance = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Comparing first keeps a newer instance's registration when an older instance is
        // destroyed later.
        if (sInstance == this) {
            sInstance = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters: the listeners and the adapter must exist before getData and
        // getBannerData, whose callbacks push results into studyAdapter and _binding.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_study, container, false);
        rootView = _binding.getRoot();

        initView();
        initRecyclerView();
        getData(1);
        getBannerData();
        return rootView;
    }


    private void initView() {
        _binding.tabStudyMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getMyActivity(), AcitivityStudyMethod.class);
                startActivity(intent);
            }
        });
        _binding.tabStudyViews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getMyActivity(), AcitivityStudyViews.class);
                startActivity(intent);
            }
        });
        _binding.tabStudyGays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getMyActivity(), ActivityScoreManagement.class);
                startActivity(intent);
            }
        });
        _binding.tabCareerPlanning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getMyActivity(), ActivityCareerPlannin.class);
                startActivity(intent);
            }
        });
        _binding.wantTouGao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getMyActivity(), ActivityGaysCreate.class);
                startActivity(intent);
            }
        });
        //刷新和上拉加载
        _binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) { //下拉刷新
                // Pull-down always reloads page 1, which replaces the list instead of appending to
                // it.
                getData(1);
            }
        });
        _binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) { //上拉加载
                // Asks for the page after the current one; getData advances _refreshCount itself
                // and rolls it back on failure. For example, with current page 2 this asks for 3,
                // and if that fails the next pull-up asks for 3 again.
                getData(_refreshCount.getCurrentPage()+1);
            }
        });



        _binding.earlydaka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent( getMyActivity(), ActivityDaKa.class);
                startActivity(intent);
            }
        });

        _binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Chooses the target by action id: 1 opens the test screen, 2 opens the store page
                // but only when the app type is 1, and 3 opens the shop. Anything else, including
                // 2 with another app type, opens the news page in WebActivity.
                if(_dataBanner!=null){
                    if(_dataBanner.get(position).getActionId() == 1){
                        Intent intent = new Intent( getMyActivity(), NewTestActivity.class);
                        startActivity(intent);
                    }else if(_dataBanner.get(position).getActionId() == 2 && ConfigManager.getInstance().getAppType() == 1){
                        launchAppDetail(null);
                    }else if(_dataBanner.get(position).getActionId() == 3){
                        Intent intent = new Intent(getMyActivity(), ShoppingActivity.class);
                        startActivity(intent);
                    }
                    else{
                        Intent intent = new Intent(getMyActivity(), WebActivity.class);
                        // Example: base URL B, nid 42 and app type 1 give B +
                        // "System/News/Detail?id=42&appVersion=1"; title, intro, nid and goods id
                        // ride along as extras for the web screen.
                        intent.putExtra("adUrl",ConfigManager.getInstance().getBaseUrl() +  "System/News/Detail?id="+_dataBanner.get(position).getNid()+"&appVersion="+ConfigManager.getInstance().getAppType());
                        intent.putExtra("title",_dataBanner.get(position).getTitle());
                        intent.putExtra("intro",_dataBanner.get(position).getIntro());
                        intent.putExtra("showTalk",true);

                        intent.putExtra("nid",_dataBanner.get(position).getNid());
                        intent.putExtra("classId",_dataBanner.get(position).getGoodsId());
                        getMyActivity().startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Opens the store details page for a fixed market: URI; the argument only narrows which app
     * may handle it. Any exception, such as no app able to open the URI, is caught and printed
     * rather than thrown, and when getMyActivity returns null nothing starts.
     */
    public void launchAppDetail(String pkgName) {
        try {
            Uri uri = Uri.parse("market://details?id=com.cqzhzy.volunteer");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            // Null or empty leaves the intent open to any handler; the banner click passes null.
            if (!TextUtils.isEmpty(pkgName)) {
                intent.setPackage(pkgName);
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (getMyActivity() != null) {
                getMyActivity().startActivityForResult(intent, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Configures the banner from the current imageUrl and starts it; it runs after each banner
     * response that carries a list.
     */
    private void startBanner() {
        //设置banner样式
        _binding.banner.setBannerStyle(1);
        //设置指示器位置
        _binding.banner.setIndicatorGravity(6);
        //设置图片加载器
        _binding.banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        _binding.banner.setImages(imageUrl);
        //设置自动轮播
        _binding.banner.isAutoPlay(true);
        //设置轮播时间
        _binding.banner.setDelayTime(3000);
        //banner设置方法全部调用完毕时最后调用
        _binding.banner.start();


    }

    /**
     * Sets up a vertical list with a divider drawable and the adapter in MAIN mode; the adapter
     * starts empty and getData fills it.
     */
    private void initRecyclerView() {
        studyAdapter = new StudyAdapter(getMyActivity(),StudyAdapter.MAIN);
        LinearLayoutManager manager = new LinearLayoutManager(getMyActivity());
        _binding.recyclerView.setLayoutManager(manager);
        _binding.recyclerView.setNestedScrollingEnabled(true);
        //添加分割线
        _binding.recyclerView.addItemDecoration(new CustomDecoration(getMyActivity(),LinearLayoutManager.VERTICAL, R.drawable.decoration_fenge,0));

        _binding.recyclerView.setAdapter(studyAdapter);

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Banner image loader: the banner hands each entry of imageUrl to displayImage, and Glide
     * fetches it into that slide's ImageView.
     */
    public static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            //Glide 加载图片简单用法
            Glide.with(context).load(path).into(imageView);

        }
    }

    /**
     * Fetches banner items for a fixed category and sends appVersion 3, unlike getData, which
     * sends the configured app type. The loading indicator shown here is hidden on success and on
     * failure alike.
     */
    private void getBannerData() {
        Net.ReqGoal.ReqViewsBean reqViewsBean = new Net.ReqGoal.ReqViewsBean();
        reqViewsBean.category = "学习中心广告";
        reqViewsBean.appVersion = 3;
        Tool.showLoading(getActivity());
        NetManager.getInstance().GetNewsData(reqViewsBean, new Callback<GoalAdBean>() {
            @Override
            public void onResponse(Call<GoalAdBean> call, Response<GoalAdBean> response) {
                if (200 == response.code()) {
                    retDataBeanBanner = response.body();
                    // Only a response with a non-null list replaces the banner; otherwise the
                    // previous items and images stay as they were.
                    if(retDataBeanBanner.getRet_data()!=null){
                        _dataBanner.clear();
                        // The old list is cleared before the field is pointed at the response's
                        // own list.
                        _dataBanner = retDataBeanBanner.getRet_data();
                        imageUrl.clear();
                        // The loop variable shadows the field of the same name; each pass appends
                        // one full URL, which keeps imageUrl in step with _dataBanner.
                        for (GoalAdBean.RetDataBean retDataBeanBanner :
                                retDataBeanBanner.getRet_data()) {
                            imageUrl.add(ConfigManager.getInstance().getBaseUrl() + retDataBeanBanner.getLogo());
                        }
                       startBanner();
                    }
                }
                Tool.hideLoading();
            }

            @Override
            public void onFailure(Call<GoalAdBean> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }


    /**
     * Loads one page of the list: page 1 replaces the adapter contents and scrolls to the top,
     * while any other page is appended.
     */
    private void getData(final int page) {
        Net.ReqGoal.ReqGetHotBean reqGetHotBean = new Net.ReqGoal.ReqGetHotBean();
        reqGetHotBean.appVersion = ConfigManager.getInstance().getAppType();
        reqGetHotBean.page = page;
        reqGetHotBean.limit = _refreshCount.getPageSize();
        // Moves the current page forward before the request so onResponse can tell page 1 from
        // later pages; previousPage is what a failure restores.
        final int previousPage = _refreshCount.getCurrentPage();
        _refreshCount.setCurrentPage(page);
        Tool.showLoading(getActivity());
        NetManager.getInstance().GetHot(reqGetHotBean, new Callback<GoalAdBean>() {
            @Override
            public void onResponse(Call<GoalAdBean> call, Response<GoalAdBean> response) {
                if (200 == response.code()) {
                    GoalAdBean dataBeans = response.body();
                    if (dataBeans.isRet_success()) {
                        // Passes the server's total count, then ends the refresh or load-more
                        // animation as successful.
                        _refreshCount.setMaxCount(dataBeans.getRet_count(), _binding.refreshLayout);
                        _refreshCount.loadOver(true, _binding.refreshLayout);

                        // Reads the page that was set before the request, so a refresh replaces
                        // the data and jumps to the top, while load-more appends.
                        if (1 == _refreshCount.getCurrentPage()) {
                            if (dataBeans.getRet_data().size() >= 0) {
                                    studyAdapter.reresh(dataBeans.getRet_data(),false, StudyAdapter.MAIN);
                                _binding.recyclerView.scrollToPosition(0);
                            }

                        } else {
                            studyAdapter.add(dataBeans.getRet_data(),false);
                        }
                    } else {
                        // A reply that is not a success, a non-200 code or a network failure each
                        // ends the animation as failed and restores the page, so the same page is
                        // requested next time.
                        _refreshCount.loadOver(false, _binding.refreshLayout);
                        _refreshCount.setCurrentPage(previousPage);
                    }
                } else {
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
