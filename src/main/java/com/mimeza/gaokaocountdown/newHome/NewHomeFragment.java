/*
 * Builds the home screen: a pull-to-refresh list of message-type rows, plus a swipeable banner
 * whose optional first page shows the user's first active goal with a progress ring and motto,
 * followed by one page per ad. onCreateView wires the views, requests the ads and starts a handler
 * loop. The ad response and the goal-list response each rebuild the whole banner through
 * initBanner, so whichever arrives last decides the final page set. The motto loop runs one second
 * after start and then every ten seconds; onPause stops it, onResume restarts it, and resuming or
 * being shown again reloads messages, goals and motto.
 */
package com.mimeza.gaokaocountdown.newHome;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.gaokaocountdown.BaseFragment;
import com.mimeza.gaokaocountdown.Bean.GoalAdBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabCountDown.ActivityCountDownGeYan;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityEarlyRise;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalContent;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.Cons;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.GlideUtils;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.WebActivity;
import com.mimeza.gaokaocountdown.databinding.NewHomeFragmentBinding;
import com.mimeza.gaokaocountdown.shop.ShoppingActivity;
import com.mimeza.gaokaocountdown.test.NewTestActivity;
import com.gcssloop.widget.RCRelativeLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewHomeFragment extends BaseFragment {
    /**
     * Set in onCreateView; every loader and callback reaches the views through it, so none of them
     * may run before the view exists.
     */
    protected NewHomeFragmentBinding _binding;
    private View view;
    /**
     * Host callback for the switch-to-old-home button; while it is null that button does nothing,
     * not even store the flag.
     */
    private OnButtonClick onButtonClick;
    /**
     * Ad entries, one banner page each; getBannerData replaces the list reference with each new
     * response.
     */
    private List<GoalAdBean.RetDataBean> _dataBanner = new ArrayList<>();
    /**
     * Whole ad response; initBanner reads each logo from it by the same index i used for
     * _dataBanner, so both must come from one response.
     */
    private GoalAdBean retDataBeanBanner;//首页广告banner
    private NewInfoAdapter newInfoAdapter;
    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }
    @Override
    public void onPause() {
        super.onPause();
        // Stops the repeating motto runnable while paused; onResume removes and reposts it.
        _handler.removeCallbacks(_runnable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.new_home_fragment, container, false);
        view = _binding.getRoot();
        initView();
        // Ads are requested once per view creation; the goal list requested inside initView
        // triggers its own banner rebuild independently.
        getBannerData();
        // First motto tick after one second; the runnable then reschedules itself every ten
        // seconds.
        _handler.postDelayed(_runnable, 1000);
        return view;
    }

    private void initView(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        Date d1 = new Date(System.currentTimeMillis());
        _binding.time.setText("早起打卡");
        newInfoAdapter = new NewInfoAdapter(R.layout.item_new_my_msg, null);
        // A one-column grid in vertical orientation, which behaves as a plain list.
        initRecyclerView(_binding.rvInfo,newInfoAdapter,GridLayoutManager.VERTICAL);
        getInfomation();
        getMyGoalList();
        _binding.btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getMyActivity(), PushActivity.class);
                startActivity(intent);
            }
        });
        newInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the llClick child react; the row's msgType and unread count go to
                // the detail screen, and logged-out users are sent to registration instead.
                if(view.getId()==R.id.llClick){
                    if (DataManager.getInstance().isLogin()) {
                        Intent intent = new Intent(getContext(), ActivityNewMsgDetail.class);
                        intent.putExtra("type",((InfomationBean.RetObjectBean)newInfoAdapter.getData().get(position)).getMsgType());
                        intent.putExtra("unReadNum",((InfomationBean.RetObjectBean)newInfoAdapter.getData().get(position)).getCount());
                        startActivity(intent);
                    } else {
                        Tool.wantUserToRegist(getContext());
                    }
                }
            }
        });
        // Pull-to-refresh reloads messages and goals; only the getInfomation path ends the refresh
        // animation through _refreshCount.
        _binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getInfomation();
                getMyGoalList();
            }
        });
        // The message list is a single page, so load-more is turned off.
        _binding.refreshLayout.setEnableLoadMore(false);
        _binding.btToOld.setOnClickListener(new View.OnClickListener() { // 新版切换到老版
            @Override
            public void onClick(View v) {
                if(onButtonClick!=null){
                    // Stores isOldHome as "true" before telling the host, so the choice persists
                    // after the host swaps the screen.
                    ShareFormalData.saveData(getContext(),"isOldHome","true");
                    onButtonClick.onClick();
                }
            }
        });
        _binding.time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//早起打卡界面
                Intent intent = new Intent(getContext(), ActivityEarlyRise.class);
                startActivity(intent);
            }
        });

    }
    /**
     * Shared list setup; setHasFixedSize(false) lets the list resize as rows are added or removed.
     */
    private void initRecyclerView(RecyclerView rv, BaseQuickAdapter adapter,int orientation) {
        rv.setHasFixedSize(false);//固定布局大小 true 自适应大小 false
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        layoutManager.setOrientation(orientation);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
    }

    public NewHomeFragment() {
    }

    /**
     * Takes no arguments; all data is fetched after the view is created.
     */
    public static NewHomeFragment newInstance() {
        NewHomeFragment fragment = new NewHomeFragment();
        return fragment;
    }

    /**
     * Fills the message list: logged in, the server list replaces the rows, but only on a body
     * with ret_success, otherwise the old rows stay; logged out, seven placeholder rows are shown
     * instead.
     */
    private void getInfomation() {// 首页获取消息通知
        if (DataManager.getInstance().isLogin()) {
            NetManager.getInstance().GetMainMsg(new Callback<InfomationBean>() {
                @Override
                public void onResponse(Call<InfomationBean> call, Response<InfomationBean> response) {
                    InfomationBean msg = response.body();
                    // Ends the refresh animation before checking the body, so a failed or empty
                    // reply still stops the spinner.
                    _refreshCount.loadOver(true, _binding.refreshLayout);
                    if (msg != null && msg.isRet_success()) {
                        newInfoAdapter.getData().clear();
                        newInfoAdapter.addData(msg.getRet_object());
                        newInfoAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<InfomationBean> call, Throwable t) {
                    _refreshCount.loadOver(true, _binding.refreshLayout);
                }
            });
        }else {
            // Placeholder rows with count 0 in fixed order: like, notice, cash, point, reply,
            // follow, goal, so tapping any of them leads to the registration prompt.
            List<InfomationBean.RetObjectBean> ret_object=new ArrayList<>();
            InfomationBean.RetObjectBean bean2 = new InfomationBean.RetObjectBean();
            bean2.setCount(0);
            bean2.setMsgType("like");
            ret_object.add(bean2);

            InfomationBean.RetObjectBean bean3 = new InfomationBean.RetObjectBean();
            bean3.setCount(0);
            bean3.setMsgType("notice");
            ret_object.add(bean3);

            InfomationBean.RetObjectBean bean4 = new InfomationBean.RetObjectBean();
            bean4.setCount(0);
            bean4.setMsgType("cash");
            ret_object.add(bean4);

            InfomationBean.RetObjectBean bean5 = new InfomationBean.RetObjectBean();
            bean5.setCount(0);
            bean5.setMsgType("point");
            ret_object.add(bean5);

            InfomationBean.RetObjectBean bean6 = new InfomationBean.RetObjectBean();
            bean6.setCount(0);
            bean6.setMsgType("reply");
            ret_object.add(bean6);

            InfomationBean.RetObjectBean bean7 = new InfomationBean.RetObjectBean();
            bean7.setCount(0);
            bean7.setMsgType("follow");
            ret_object.add(bean7);

            InfomationBean.RetObjectBean bean8 = new InfomationBean.RetObjectBean();
            bean8.setCount(0);
            bean8.setMsgType("goal");
            ret_object.add(bean8);
            // The logged-out path also ends the refresh animation, since no network callback will.
            _refreshCount.loadOver(true, _binding.refreshLayout);
            newInfoAdapter.getData().clear();
            newInfoAdapter.addData(ret_object);
            newInfoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends the refresh layout's loading state via loadOver(true, layout) once messages arrive or
     * fail.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount=new ActivityDaKaRank.RefreshCount();
    /**
     * Active goals (state 0 or 1) from getMyGoalList; only the first one is shown, as banner page
     * 0.
     */
    private List<Net.ReqGoal.MyGoalItem> myGoalItems = new ArrayList<>();
    /**
     * Latest motto text; seyFirstBanner puts it on a freshly built goal page, refreshGeYan updates
     * it.
     */
    private String Motto="";
    private CompletedView mTasksView;
    private int mTotalProgress = 365;

    private int mCurrentProgress = 0;

    //第一轮播图
    private void initBanner() {
            //初始化
        List<View> viewList = new ArrayList<>();
        viewList.clear();
        // Rebuilds the page list from scratch on each call: the goal page first when at least one
        // active goal exists, then one page per ad. For example, one active goal and three ads
        // give four pages with the goal page at index 0.
        if(myGoalItems.size()>0){
            seyFirstBanner(viewList);
        }
        if(_dataBanner.size()>0){
            for (int i=0;i<_dataBanner.size();i++){
                View normalView = View.inflate(getMyActivity(), R.layout.new_home_banner_item1, null);
                ImageView loadImage=normalView.findViewById(R.id.ivLoadImage);
                RCRelativeLayout rlBtn=	normalView.findViewById(R.id.rlBtn);
                // The ad index is stored on the button so the click handler can find its entry
                // without capturing the loop variable.
                rlBtn.setTag(i);
                rlBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int)v.getTag();
                        if (_dataBanner == null){
                            return;
                        }

                        // _dataBanner can be swapped by a later response with fewer entries after
                        // the pages were built, so stale indexes are ignored.
                        if (position < 0 || position >= _dataBanner.size()){
                            return;
                        }
                        // Dispatch by actionId: 1 opens the test screen, 2 the store page, 3 the
                        // shop, 4 an external app; anything else opens the web detail page.
                        if(1==_dataBanner.get(position).getActionId()){//跳转套卷测试
                            Intent intent=new Intent(getMyActivity(), NewTestActivity.class);
                            startActivity(intent);
                        } else if(2==_dataBanner.get(position).getActionId()&&ConfigManager.getInstance().getAppType() == 1) {//跳转应用商店
                            launchAppDetail(null);
                        }else if(3==_dataBanner.get(position).getActionId()){//跳转商店
                            Intent intent=new Intent(getMyActivity(), ShoppingActivity.class);
                            startActivity(intent);
                        }else if(4==_dataBanner.get(position).getActionId()){//跳转抖音
                            // When the named package is installed the ad opens it through a custom
                            // URI; otherwise it falls back to the same web detail page as the
                            // default branch.
                            if(checkAppInstalled(getMyActivity(),"com.ss.android.ugc.aweme")){
                                Intent intent = new Intent();
                                intent.setData(Uri.parse("snssdk1128://user/profile/100000000000001"));
                                startActivity(intent);
                            }else {
                                Intent intent=new Intent(getMyActivity(), WebActivity.class);
                                // Detail URL is base + "System/News/Detail?id=" + nid +
                                // "&appVersion=" + app type; nid 42 with app type 1 gives
                                // ...Detail?id=42&appVersion=1.
                                intent.putExtra("adUrl", ConfigManager.getInstance().getBaseUrl()+"System/News/Detail?id="+_dataBanner.get(position).getNid()+"&appVersion="+ConfigManager.getInstance().getAppType());
                                intent.putExtra("title", _dataBanner.get(position).getTitle());
                                intent.putExtra("intro", _dataBanner.get(position).getIntro());
                                intent.putExtra("showTalk", true);
                                intent.putExtra("nid", _dataBanner.get(position).getNid());
                                intent.putExtra("classId", _dataBanner.get(position).getGoodsId());
                                getContext().startActivity(intent);
                            }
                        }else{
                            // Default branch: web detail page with title, intro, nid and goods id
                            // (sent as classId), with showTalk on.
                            Intent intent=new Intent(getMyActivity(), WebActivity.class);
                            intent.putExtra("adUrl", ConfigManager.getInstance().getBaseUrl()+"System/News/Detail?id="+_dataBanner.get(position).getNid()+"&appVersion="+ConfigManager.getInstance().getAppType());
                            intent.putExtra("title", _dataBanner.get(position).getTitle());
                            intent.putExtra("intro", _dataBanner.get(position).getIntro());
                            intent.putExtra("showTalk", true);
                            intent.putExtra("nid", _dataBanner.get(position).getNid());
                            intent.putExtra("classId", _dataBanner.get(position).getGoodsId());
                            getContext().startActivity(intent);
                        }
                    }
                });
                // Logo URL is the base URL plus the relative logo path of the entry at the same
                // index.
                GlideUtils.initImageWithFileCache(getMyActivity(), ConfigManager.getInstance().getBaseUrl() + retDataBeanBanner.getRet_data().get(i).getLogo(),loadImage);
				viewList.add(normalView);
            }
        }
        // No goal page and no ads yet (e.g. logged out): an empty auto-playing banner divides by zero.
        if (viewList.isEmpty()) return;
        // Autoplay is on, and the indicator is hidden when only one page exists.
        _binding.banner.setData(viewList);
        _binding.banner.setAutoPlayAble(true);
        _binding.banner.setIsNeedShowIndicatorOnOnlyOnePage(false);
    }

    /**
     * Linear scan of the installed package list for an exact name match; a null or empty name, or
     * an empty list, gives false.
     */
    public static boolean checkAppInstalled(Context context, String pkgName){
        if (pkgName == null || pkgName.isEmpty()){
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> info = packageManager.getInstalledPackages(0);
        if(info == null || info.isEmpty())
            return false;
        for (int i = 0; i < info.size(); i++) {
            if(pkgName.equals(info.get(i).packageName)){
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the goal page from the first active goal: title in tv1, motto in tv2, and a progress
     * ring fed with remaning, challenDay and state.
     */
    private void seyFirstBanner(List<View> viewList) {
        View normalView = LayoutInflater.from(getMyActivity()).inflate(R.layout.item_banner_1, null);
        TextView tv1 = (TextView) normalView.findViewById(R.id.tv1);
        TextView tv2 = (TextView) normalView.findViewById(R.id.tv2);
        // The title is set only when Tool.isStrOk accepts it; otherwise the layout's own text
        // stays.
        if (Tool.isStrOk(myGoalItems.get(0).Title)) {
            tv1.setText(myGoalItems.get(0).Title);
        }
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Tapping the motto opens the motto screen.
        tv2.setOnClickListener(new View.OnClickListener() {//点击每日格言
            @Override
            public void onClick(View v) {
                Intent countDown = new Intent(getMyActivity(), ActivityCountDownGeYan.class);
                startActivity(countDown);
            }
        });
        // Motto may still be empty on the first build; refreshGeYan later writes the text into
        // page 0.
        tv2.setText(Motto);

        CompletedView tasksView = (CompletedView) normalView.findViewById(R.id.tasksView);
        tasksView.setProgress(myGoalItems.get(0).remaning, myGoalItems.get(0).challenDay, myGoalItems.get(0).state);

        viewList.add(normalView);
        tasksView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击圆圈
                // Cons.isHome is set before launching so the goal screen can see it was opened
                // from the home page.
                Cons.isHome=true;
                Intent intent = new Intent(getMyActivity(), ActivityGoalContent.class);
                // The goal screen receives the goal's Aid, isHome=true and the logged-in user's
                // uid.
                intent.putExtra("aid", myGoalItems.get(0).Aid);
                intent.putExtra("isHome",true);
                intent.putExtra("uid", DataManager.getInstance().getUserInfo().uid);
                startActivity(intent);
            }
        });
    }
    //获取应用市场
    public void launchAppDetail(String packageName) {
        try {
            // The market URI targets a fixed package id; packageName only pins which store app
            // handles it, and null, as the banner passes, lets the system choose.
            Uri uri = Uri.parse("market://details?id="+"com.cqzhzy.volunteer");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName);
            }
            // NEW_TASK lets the store open in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Started with request code 1 through the host activity; exceptions, such as no app
            // handling market URIs, are caught and printed.
            if(getMyActivity()!=null){
                getMyActivity().startActivityForResult(intent, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            onResumeCommon();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips the reload on resume; onHiddenChanged covers it when it is
        // shown.
        if(isVisible()){
            onResumeCommon();
        }
        // Restarts the motto loop that onPause removed.
        _handler.removeCallbacks(_runnable);
        _handler.postDelayed(_runnable, 1000);
    }

    /**
     * Shared reload: messages, goal list, then the motto, fetched from the server when
     * canGetMainPageGeYan allows, otherwise taken from the cached user info.
     */
    private void onResumeCommon(){
        getInfomation();
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        Date d1 = new Date(System.currentTimeMillis());
        _binding.time.setText("早起打卡");
        getMyGoalList();
        if (DataManager.getInstance().getUserInfo().canGetMainPageGeYan()) {
            getMainPageGeYan();
        } else {
            refreshGeYan();
        }
    }
    /**
     * Requests ads of category "首页广告" with appVersion 1 behind a loading indicator, which is
     * hidden on both success and failure.
     */
    private void getBannerData() {//首页banner
        Net.ReqGoal.ReqViewsBean req = new Net.ReqGoal.ReqViewsBean();
        req.category = "首页广告";
        req.appVersion=1;
        Tool.showLoading(getActivity());
        NetManager.getInstance().GetNewsData(req, new Callback<GoalAdBean>() {
            @Override
            public void onResponse(Call<GoalAdBean> call, Response<GoalAdBean> response) {
                // On HTTP 200 with ret_data present, the list is replaced and the banner rebuilt
                // unless the activity is finishing; other codes leave the current banner alone.
                if (200 == response.code()) {
                    retDataBeanBanner = response.body();
                    if (retDataBeanBanner.getRet_data() != null) {
                        _dataBanner.clear();
                        _dataBanner = retDataBeanBanner.getRet_data();
                        if(!getMyActivity().isFinishing()){
                            initBanner();
                        }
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
     * Created with the constructing thread's looper; the motto runnable is posted here.
     */
    private Handler _handler=new Handler();
    private Runnable _runnable=new Runnable(){
        @Override
        public void run() {
            // Reposts itself before the work so the ten-second cycle continues whichever branch
            // runs.
            _handler.postDelayed(_runnable,  10000);
            if (DataManager.getInstance().getUserInfo().canGetMainPageGeYan()) {
                getMainPageGeYan();
            } else {
                refreshGeYan();
            }
        }
    };

    /**
     * Fetches the motto and caches it in user info; failures are ignored and the next ten-second
     * tick tries again.
     */
    private void getMainPageGeYan() {
        NetManager.getInstance().sendGetMainPageGeYan(new Callback<Net.ackMainPageGeYan>() {
            @Override
            public void onResponse(Call<Net.ackMainPageGeYan> call, Response<Net.ackMainPageGeYan> response) {
                // Responses arriving once checkIsOver() is true are dropped before touching state
                // or views.
                if (checkIsOver())
                    return;

                if (response.code() == 200) {
                    Net.ackMainPageGeYan ack = response.body();
                    // Only a non-empty list counts; its first entry becomes todayGeYan, is stamped
                    // with the request time and saved, then passed to onGetMainGeYan and shown.
                    if (ack.ret_data != null && ack.ret_data.size() > 0) {
                        DataManager.getInstance().getUserInfo().todayGeYan = ack.ret_data.get(0);
                        DataManager.getInstance().getUserInfo().todayGeYan.reqTime = System.currentTimeMillis();
                        DataManager.getInstance().saveUserInfo(getContext());
                        DataManager.getInstance().onGetMainGeYan(true, ack.ret_data.get(0), getContext());
                        refreshGeYan();
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ackMainPageGeYan> call, Throwable t) {

            }
        });
    }

    /**
     * Shows the cached motto; returns early when user info or the motto is missing.
     */
    private void refreshGeYan() {
        if (DataManager.getInstance().getUserInfo() == null) {
            return;
        }

        if (DataManager.getInstance().getUserInfo().todayGeYan == null) {
            return;
        }

        String geYan = DataManager.getInstance().getUserInfo().todayGeYan.Content;
        if (geYan != null && geYan.length() > 0) {
            // Page 0 is the goal page only when an active goal exists, so without goals the motto
            // is neither stored nor shown.
            if (myGoalItems.size() > 0) {
                Motto = Tool.getOkStr(geYan).trim();
                // Before the banner has pages getItemView(0) is null; Motto is still kept, and the
                // next seyFirstBanner uses it.
                if(_binding.banner.getItemView(0)!=null){
                    TextView tv2 = (TextView) _binding.banner.getItemView(0).findViewById(R.id.tv2);
                    tv2.setText(Motto);
                }
            }
        }

        String user = DataManager.getInstance().getUserInfo().todayGeYan.NikeName;
        if (user != null) {
            if (user.length() > 0) {
            }
        }
    }
    /**
     * Loads page 1 with up to 10 goals and keeps states 0 and 1; states [2, 0, 1] keep two goals,
     * and the state-0 one becomes the goal page. Logged out, no request is made and the banner is
     * rebuilt from the current lists.
     */
    public void getMyGoalList() {
        if(DataManager.getInstance().isLogin()){
            Net.ReqGoal.ReqMyGoalList req = new Net.ReqGoal.ReqMyGoalList();
            req.limit = 10;
            req.page = 1;
            NetManager.getInstance().getMyGoalList(req, new Callback<Net.ReqGoal.BackMyGoalList>() {
                @Override
                public void onResponse(Call<Net.ReqGoal.BackMyGoalList> call, Response<Net.ReqGoal.BackMyGoalList> response) {
                    if (200 == response.code()) {
                        Net.ReqGoal.BackMyGoalList ret = response.body();
                        if (ret.ret_data != null){
                            // Cleared only after a body arrives, so a failed refresh keeps the
                            // previous goals instead of emptying the goal page.
                            myGoalItems.clear();

                            for (int i = 0; i < ret.ret_data.size(); i++) {
                                if (ret.ret_data.get(i).state == 0||ret.ret_data.get(i).state == 1) {
                                    myGoalItems.add(ret.ret_data.get(i));
                                }
                            }
                            // Skipped while the activity is finishing, because initBanner inflates
                            // views with the activity.
                            if(!getMyActivity().isFinishing()){
                                initBanner();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Net.ReqGoal.BackMyGoalList> call, Throwable t) {
                }
            });
        }else {
            if(!getMyActivity().isFinishing()){
                initBanner();
            }
        }
    }

    /**
     * Implemented by the host to swap in the old home screen when the user asks for it.
     */
    public interface OnButtonClick {
        void onClick();
    }
}
