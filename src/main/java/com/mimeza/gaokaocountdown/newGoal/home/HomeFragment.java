/*
 * Runs the home screen: a main countdown whose day, hour, minute and second text is redrawn every
 * second, a paged list of the user's other countdowns, a daily motto, and a background that is
 * either an image or a muted looping video. onCreateView inflates and caches the view once and
 * init wires listeners and asks the server for page 1. onResume and onHiddenChanged run a shared
 * refresh that restarts the one-second runnable and the adapter timers; onPause and hiding stop
 * them. All countdown, motto and display settings are read from and saved back to the DataManager
 * singleton, and some of them are also pushed to the home-screen widget through AppWidgetManager.
 */
package com.mimeza.gaokaocountdown.newGoal.home;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimeza.gaokaocountdown.MainApplication;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabCountDown.ActivityCountDownGeYan;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityEarlyRise;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalCreateIndex;
import com.mimeza.gaokaocountdown.TabMe.CountSettingExActivity;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.MessageEvent;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.newGoal.CountDownBean;
import com.mimeza.gaokaocountdown.newGoal.CountDownClassifyActivity;
import com.mimeza.gaokaocountdown.newGoal.HomeAddCountDownActivity;
import com.mimeza.gaokaocountdown.newGoal.MyCountDownListBean;
import com.mimeza.gaokaocountdown.newGoal.net.Net;
import com.mimeza.gaokaocountdown.newGoal.net.NetManager;
import com.mimeza.gaokaocountdown.newHome.ShareFormalData;
import com.mimeza.gaokaocountdown.newWallPaper.CustomVideoView;
import com.mimeza.gaokaocountdown.newWallPaper.MainBgBean;
import com.mimeza.gaokaocountdown.newWallPaper.SelectVideoActivity;
import com.mimeza.gaokaocountdown.widget.SpaceItemDecoration;
import com.mimeza.gaokaocountdown.widget.WidgetCountDown1;
import com.danikula.videocache.HttpProxyCacheServer;
import com.gcssloop.widget.RCRelativeLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view hierarchy is inflated once and kept in rootView, so view fields and listeners set by
 * init survive later onCreateView calls on the same instance.
 */
public class HomeFragment extends FastFragment
{
    RecyclerView _recyclerView;
    SmartRefreshLayout _refreshLayout;
    RelativeLayout _countDownClass;
    RelativeLayout _btShare;
    RelativeLayout btQieHuan;
    RCRelativeLayout rlMotto;
    RelativeLayout rlMotto1;
    TextView time;
    private HttpProxyCacheServer proxy;
    private String proxyUrl;
    private HomeAdapter _adapter;
    /**
     * Set when the user pulls to refresh; the wallpaper callbacks read it to decide whether to
     * close the refresh header with a success or failure result.
     */
    private boolean isReresh = false;

    /**
     * Tracks the page last requested and the server's total count; its getPageSize value is sent
     * as the request limit and setMaxCount receives the layout so it can adjust loading more.
     */
    protected RefreshCount _refreshCount = new RefreshCount(100);
    private OnFragmentInteractionListener mListener;

    ImageView mainBg;
    RelativeLayout _createTip;
    TextView _textMotto;
    TextView _textEndTime;
    TextView _textLeftDay;
    TextView _textLeftHour;
    TextView _mainCountDownText;
    TextView _time5;
    TextView _textBg;
    TextView _picSubmitMotto;
    TextView _dayContent;
    TextView _dayPlayer;
    TextView _dayContent1;
    TextView _dayPlayer1;
    TextView textErae;
    RelativeLayout btSubmit;
    View _shareNode;
    CustomVideoView videoView;
    private View rootView;

    /**
     * The arguments bundle is empty, so onCreate's getArguments call has nothing to read.
     */
    public static HomeFragment newInstance()
    {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public HomeFragment()
    {

    }

    /**
     * Used by onToOld; when it is null that button does nothing at all.
     */
    private OnButtonClick onButtonClick;

    public void setOnButtonClick(OnButtonClick onButtonClick)
    {
        this.onButtonClick = onButtonClick;
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * Setup runs only on the first call; later calls reuse rootView and only refresh the
     * countdown, holiday text, colours and layout mode.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        if (null == rootView){
            rootView = inflater.inflate(R.layout.home_fragment, container, false);
            ButterKnife.bind(this, rootView);
            init();
            refreshWallPaper();
        }
        // A view can have only one parent, so the cached rootView is removed from any container it
        // was left in before being returned for a new one.
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (null != viewGroup){
            viewGroup.removeView(rootView);
        }
        // Registration is made on the first onCreateView only, and unregistration in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // These refreshes run on every view request so a returning fragment shows current data
        // without waiting for the one-second tick.
        refreshCountDown();
        refreshOutHoliday();

        refreshTextColor();

        setShow(DataManager.getInstance().getConfig().isQieHuan);
        return rootView;
    }

    /**
     * Forwards the uri to the host activity stored in onAttach; after onDetach mListener is null
     * and the call is dropped.
     */
    public void onButtonPressed(Uri uri)
    {
        if (mListener != null)
        {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener, otherwise attaching fails with a
        // RuntimeException naming the context.
        if (context instanceof OnFragmentInteractionListener)
        {
            mListener = (OnFragmentInteractionListener) context;
        } else
        {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        mListener = null;
    }

    //点击右边 展示PopWindow
    void onClickRight(View v)
    {
        View contentView;
        contentView = LayoutInflater.from(getMyActivity()).inflate(R.layout.home_pop_dlg ,null);
        // The last argument makes the popup focusable so it takes touches first; the transparent
        // ColorDrawable gives it a background so outside touches can dismiss it.
        final PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int[] location= new int[2];
        v.getLocationOnScreen(location);

        pop.setBackgroundDrawable(new ColorDrawable(0));
        // The x offset shifts the popup left by the anchor's width plus the x30 dimension, so it
        // opens to the left under the anchor.
        pop.showAsDropDown(v, -(int)(v.getWidth() + getMyActivity().getResources().getDimension(R.dimen.x30)), 0);
        pop.setOutsideTouchable(true);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener()
        {

            @Override
            public void onDismiss()
            {
            }
        });

        //为PopWindow菜单设置监听
        ((View)contentView.findViewById(R.id.btAddNewCountDown)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getMyActivity(), HomeAddCountDownActivity.class);
                startActivity(intent);
                pop.dismiss();
            }
        });
        ((View)contentView.findViewById(R.id.btMainSetting)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getMyActivity(), CountSettingExActivity.class);
                startActivity(intent);
                pop.dismiss();
            }
        });
        ((View)contentView.findViewById(R.id.btCountDownClassifyManager)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Managing categories needs an account; logged-out users get the registration
                // prompt instead, and the popup is closed in both cases.
                if (DataManager.getInstance().isLogin())
                {
                    Intent intent = new Intent(getMyActivity(), CountDownClassifyActivity.class);
                    startActivity(intent);
                }
                else {
                    Tool.wantUserToRegist(getMyActivity());
                }
                pop.dismiss();
            }
        });
        ((View)contentView.findViewById(R.id.btCountDownHelp)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                pop.dismiss();
                Intent intent = new Intent(getMyActivity(), GoalHowToUseActivity.class);
                // The help screen receives type 3 to pick which help content to show.
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
        ((View)contentView.findViewById(R.id.btnVideo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                Intent intent = new Intent(getMyActivity(),SelectVideoActivity.class);
                // Tells the video picker that it was opened for the home background.
                intent.putExtra("type","home");
                startActivity(intent);
            }
        });
    }

    //左边按钮功能
    void onClickLeft()
    {
    }

    //点击切换按钮
    void onClickQieHuan()
    {
        // Fast repeated taps are ignored so the flag cannot flip twice from one gesture.
        if (Tool.isFastDoubleClick()) return;
        // setShow gets the negated flag before the flag itself is flipped, so the layout shown and
        // the stored value end up matching; the config is then saved.
        setShow(!DataManager.getInstance().getConfig().isQieHuan);
        DataManager.getInstance().getConfig().isQieHuan = !DataManager.getInstance().getConfig().isQieHuan;
        DataManager.getInstance().saveConfig(getContext());
    }
    /**
     * True shows the motto-only layout rlMotto1 and hides the countdown list and rlMotto; false
     * restores the list and rlMotto.
     */
    private void setShow(boolean b) {
        if (b){
            rlMotto.setVisibility(View.GONE);
            rlMotto1.setVisibility(View.VISIBLE);
            _recyclerView.setVisibility(View.GONE);
        }
        else{
            _recyclerView.setVisibility(View.VISIBLE);
            rlMotto.setVisibility(View.VISIBLE);
            rlMotto1.setVisibility(View.GONE);
        }
    }

    //史册
    void onHistory()
    {
        startActivity(new Intent(getMyActivity(),ActivityCountDownGeYan.class));
    }

    //提交
    void onSubmit()
    {
        startActivity(new Intent(getMyActivity(),ActivityCountDownGeYan.class));
    }

    //时刻
    void ontime()
    {
        startActivity(new Intent(getContext(),ActivityEarlyRise.class));
    }

    //返回旧版
    void onToOld()
    {
        // The "false" value is saved under isOldHome before the callback runs, and nothing happens
        // when no callback was set.
        if (onButtonClick != null) {
            //存储isOldHome
            ShareFormalData.saveData(getMyActivity(), "isOldHome", "false");
            onButtonClick.onClick();
        }
    }

    //点击分享按钮，显示分享弹出框
    void onClickShare()
    {
        Share.setCurrentShareType("首页分享");
        Share.setAddErPic(false);
        // begin hides the share and switch buttons while the picture of _shareNode is being made,
        // and end shows them again, so the buttons are absent from the shared image.
        Share.showSharePicDlgEx(getMyActivity(), _shareNode, new Share.ICreateSharePic()
        {
            @Override
            public void begin()
            {
                _btShare.setVisibility(View.GONE);
                btQieHuan.setVisibility(View.GONE);
            }

            @Override
            public void end()
            {
                _btShare.setVisibility(View.VISIBLE);
                btQieHuan.setVisibility(View.VISIBLE);
            }
        }, "");
    }

    void onClickMainCountDown()
    {
        Intent intent = new Intent(getMyActivity(), HomeAddCountDownActivity.class);
        CountDownBean bean = DataManager.getInstance().getUserInfo().getCountDownManger().getMainCountDown();
        // Gson turns a null main countdown into the text "null", so the edit screen still receives
        // an info extra in that case.
        String json = new Gson().toJson(bean);
        intent.putExtra("info", json);
        startActivity(intent);
    }


    protected void init()
    {
        // The create-goal tip is hidden once the user has goals or the visible flag was set
        // earlier, for example after a list with more than two items arrived.
        if (DataManager.getInstance().getUserInfo().getGoalNumber() > 0
            || DataManager.getInstance().getUserInfo().isVisiable())
        {
            //把目标任务数提示去掉
            _createTip.setVisibility(View.GONE);
        }

        _createTip.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getContext(), ActivityGoalCreateIndex.class);
                startActivity(intent);
            }
        });

        // The refresh header triggers at half of its height.
        _refreshLayout.setHeaderTriggerRate(0.5f);
        _refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                // The list request runs asynchronously, so finishRefresh here closes the header
                // right away instead of after the response.
                isReresh = true;
                getCountDownList(1);
                _refreshLayout.finishRefresh();
            }
        });

        _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                // getCountDownList records the page before sending, so load more continues from
                // the last requested page even when that request failed.
                getCountDownList(_refreshCount.getCurrentPage() + 1);
                _refreshLayout.finishLoadMore();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getMyActivity());
        _recyclerView.setLayoutManager(layoutManager);
        // 设置上下间距
        int spacingInPixels = (int) getResources().getDimension(R.dimen.y10);
        _recyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        _adapter = new HomeAdapter(getMyActivity());
        // Nested scrolling is turned off so the list scrolls together with the refresh layout
        // instead of on its own.
        _recyclerView.setNestedScrollingEnabled(false);
        _recyclerView.setAdapter(_adapter);

        _countDownClass.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!DataManager.getInstance().isLogin())
                {
                    Tool.wantUserToRegist(getMyActivity());
                    return;
                }
                Intent intent = new Intent(getMyActivity(), CountDownClassifyActivity.class);
                startActivity(intent);
            }
        });

        getCountDownList(1);

        // A new motto is fetched only when the stored user info says one may be requested;
        // otherwise the cached motto is drawn.
        if (DataManager.getInstance().getUserInfo().canGetMainPageGeYan())
        {
            getMainPageGeYan();
        }
        else
        {
            refreshGeYan();
        }

        // The lock-screen check runs only for logged-in users and goes through the activity stored
        // in DataManager.
        if (DataManager.getInstance().isLogin())
        {
            DataManager.getInstance()._mainActivity.checkLockScreen();
        }
    }

    private void refreshGeYan()
    {
        // Without user info or a stored motto the previous texts stay; empty content or nickname
        // also leaves its two views as they were.
        if (DataManager.getInstance().getUserInfo() == null)
        {
            return;
        }
        if (DataManager.getInstance().getUserInfo().todayGeYan == null)
        {
            return;
        }
        String content = DataManager.getInstance().getUserInfo().todayGeYan.Content;
        if (content != null && content.length() > 0)
        {
            // Both copies are filled because setShow switches between the two layouts that hold
            // them.
            _dayContent.setText(Tool.getOkStr(content).trim());
            _dayContent1.setText(Tool.getOkStr(content).trim());
        }

        String nick = DataManager.getInstance().getUserInfo().todayGeYan.NikeName;
        if (nick != null && nick.length() > 0)
        {
            _dayPlayer.setText(Tool.addOwnerFlag( Tool.getOkNick(nick)));
            _dayPlayer1.setText(Tool.addOwnerFlag( Tool.getOkNick(nick)));
        }

        // The widget is updated even when content or nick is null or empty.
        updataWidget(content,nick);

    }

    private void getCountDownList(int page)
    {
        // Logged-out users get no request, and both pull-to-refresh and load more are switched
        // off.
        if (DataManager.getInstance().isLogin())
        {
            Net.Req.ReqPage reqPage = new Net.Req.ReqPage();
            reqPage.uid = "" + DataManager.getInstance().getUserInfo().uid;

            reqPage.limit = _refreshCount.getPageSize();
            reqPage.page = page;
            // The page is stored before the request so onOk can tell a first page from an appended
            // one.
            _refreshCount.setCurrentPage(page);

            _refreshLayout.setEnableLoadMore(true);
            _refreshLayout.setEnableRefresh(true);
            NetManager.getInstance().create(Net.Req.class).getMyCountDownList(Net.java2Map(reqPage)).enqueue(new NetManager.CallbackEx<MyCountDownListBean>()
            {
                @Override
                public void onOk(Call<MyCountDownListBean> call, Response<MyCountDownListBean> response)
                {
                    MyCountDownListBean bean1 = response.body();
                    // An empty list from the server makes a default countdown; its add callback
                    // reloads page 1 once the add succeeds.
                    if(bean1.getRet_data() != null&&bean1.getRet_data().size()<=0) {
                        createNewCountDown();
                    }
                    // More than two countdowns set the visible flag and save it, so the create tip
                    // stays hidden from then on; for example three items set it, two do not.
                    if(bean1.getRet_data() != null&&bean1.getRet_data().size()>2){
                        DataManager.getInstance().getUserInfo().setVisiable(true);
                        DataManager.getInstance().saveConfig(getMyActivity());
                    }
                    // The local countdown manager is merged with the page just received before
                    // either redraw path below runs.
                    DataManager.getInstance().getUserInfo().getCountDownManger().synchCountDownWithServer(CountDownBean.parse(bean1), getMyActivity(), _refreshCount.getCurrentPage());
                    _refreshCount.setMaxCount(response.body().getRet_count(), _refreshLayout);
                    // Page 1 redraws the header and replaces the list from the local manager,
                    // while later pages append the parsed beans to the adapter.
                    if (1 == _refreshCount.getCurrentPage())
                    {
                        refreshCountDown();
                    }
                    else
                    {
                        _adapter.add(CountDownBean.parse(bean1));
                    }
                }

                @Override
                public void onFailed()
                {

                }
            });
        }
        else
        {
            _refreshLayout.setEnableLoadMore(false);
            _refreshLayout.setEnableRefresh(false);
        }
    }

    /**
     * The header is filled only when a main countdown exists; the list, the tip and the holiday
     * text are refreshed in either case.
     */
    private void refreshCountDown()
    {
        CountDownBean bean = DataManager.getInstance().getUserInfo().getCountDownManger().getMainCountDown();
        if (bean != null)
        {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            // Only the date part of the end time is shown, in the yyyy-MM-dd pattern.
            _textEndTime.setText(String.format("目标截止：%s", formatter.format(new Date(bean.getEndTime()))));
            _mainCountDownText.setText(bean.getTitle());
            refreshMainCountTime();
        }
        _adapter.refresh(DataManager.getInstance().getUserInfo().getCountDownManger().getOtherCountDown());
        // The tip hides if there are goals, at least two other countdowns or the visible flag;
        // logging out hides it regardless of these.
        if (DataManager.getInstance().getUserInfo().getGoalNumber() > 0
                || DataManager.getInstance().getUserInfo().getCountDownManger().getOtherCountDown().size() >= 2
                || DataManager.getInstance().getUserInfo().isVisiable())
        {
            //把目标任务数提示去掉
            _createTip.setVisibility(View.GONE);
        }
        if (!DataManager.getInstance().isLogin()) {
            _createTip.setVisibility(View.GONE);
        }
        refreshOutHoliday();
    }

    //刷新页面倒计时
    protected void refreshMainCountTime()
    {
        // The overdue label starts hidden each tick and is shown again only in the past-end
        // branch.
        textErae.setVisibility(View.GONE);

        CountDownBean bean = DataManager.getInstance().getUserInfo().getCountDownManger().getMainCountDown();
        if (bean != null)
        {
            long curTime = System.currentTimeMillis();
            // Milliseconds left are divided into whole seconds and cast to int, so only
            // differences up to Integer.MAX_VALUE seconds, about 24855 days, fit.
            int leftSecond = (int) ((bean.getEndTime() - curTime) / 1000);
            if (leftSecond < 0){


                // The ended-countdown dialog is shown once per countdown id; the ids already shown
                // are kept in the user info list and saved.
                boolean isShowed = false;
                List<Integer> list = DataManager.getInstance().getUserInfo().getIsShowedTip();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) == bean.getId()  ){
                        isShowed = true;
                        Log.i("dasdad123",""+ bean.getId());
                    }
                    else
                        Log.i("dasdad",""+ bean.getId());
                }
                if (!isShowed) {
                    DataManager.getInstance().getUserInfo().getIsShowedTip().add(bean.getId());
                    DataManager.getInstance().saveUserInfo(getContext());
                    final CreateTimerDialog _createTimerDialog = new CreateTimerDialog(getContext());
                    _createTimerDialog.show();
                    _createTimerDialog.setData(false,true,null,0);
                    _createTimerDialog.setOneBtnTip("您的倒计时“" + bean.getTitle() + "”已到达时间，可点击倒计时进行修改。");
                    _createTimerDialog.setGray();
                    _createTimerDialog.setTipOnClick(new CreateTimerDialog.TipOnClick() {
                        @Override
                        public View.OnClickListener OneBtn() {
                            return new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    _createTimerDialog.dismiss();
                                }
                            };
                        }
                    });
                }

                // Past the end time the elapsed time is shown instead, with the overdue label
                // visible; for example 90 seconds past shows as 90 seconds.
                leftSecond = Math.abs(leftSecond);
                textErae.setVisibility(View.VISIBLE);
            }
            else {
                // When a countdown is in the future again, for example after its end time was
                // edited, its id is dropped so the dialog can appear again; the text check matches
                // substrings, so id 1 also matches 12, and the loop removes only equal ids.
                if (DataManager.getInstance().getUserInfo().getIsShowedTip().toString().contains(bean.getId()+"")){
                    List<Integer> list = DataManager.getInstance().getUserInfo().getIsShowedTip();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) == bean.getId()){
                            list.remove(i);
                        }
                    }
                    DataManager.getInstance().getUserInfo().setIsShowedTip(list);
                    DataManager.getInstance().saveUserInfo(getContext());
                }
            }
            long leftSecond1 = leftSecond;
            // The day count adds one to whole days, so any part of a day counts as a day: 90061
            // seconds gives 1 whole day, so 2 days, then 3661 seconds left, which is 1 hour, 1
            // minute and 1 second, shown as 1小时01分01秒.
            int leftDay = (int) (leftSecond1 / (24 * 3600)) + 1;
            leftSecond1 = leftSecond1 % (24 * 3600);
            int leftHour = (int)(leftSecond1 / 3600);
            leftSecond1 = leftSecond1 % 3600;
            int leftMinute = (int)(leftSecond1 / 60);
            int leftSecond2 = (int)(leftSecond1 % 60);
            _textLeftDay.setText("" + leftDay);
            _textLeftHour.setText(String.format("%d小时%02d分%02d秒", leftHour, leftMinute, leftSecond2));

            // For the pinned countdown the widget settings are written and saved and the widget is
            // updated on every tick, so it keeps following the main countdown.
            if (bean.isTop())
            {
                DataManager.getInstance().getConfig()._myCountDown.bEnableMy = true;
                DataManager.getInstance().getConfig()._myCountDown.endTime = Tool.getTimeStr("yyyy-MM-dd HH:mm:ss", bean.getEndTime());
                DataManager.getInstance().getConfig()._myCountDown.tip = bean.getTitle();
                DataManager.getInstance().saveConfig(getMyActivity());
                RemoteViews view = new RemoteViews(getMyActivity().getPackageName(),
                        R.layout.widget_count_down1);
                view.setTextViewText(R.id.time1, DataManager.getInstance().getConfig()._myCountDown.tip);
                view.setTextViewText(R.id.time2, "" + DataManager.getInstance().getCountDownLeftTime(getMyActivity()).getShowLeftDay());
                AppWidgetManager manager = AppWidgetManager.getInstance(getMyActivity());
                manager.updateAppWidget(new ComponentName(getMyActivity(), WidgetCountDown1.class), view);
            }
        }
    }

    //刷新倒计时文本的颜色
    protected void refreshTextColor()
    {
        //未登录时使用白色
        int fontColor = DataManager.getInstance().isLogin() ? DataManager.getInstance().getConfig()._myCountDown.widgetFontColor :Color.WHITE;
        _textMotto.setTextColor(fontColor);
        _textEndTime.setTextColor(fontColor);
        _textLeftDay.setTextColor(fontColor);
        _textLeftHour.setTextColor(fontColor);
        _mainCountDownText.setTextColor(fontColor);
        textErae.setTextColor(fontColor);
        textErae.setTextColor(fontColor);
        _time5.setTextColor(fontColor);
        _picSubmitMotto.setTextColor(fontColor);
        _dayContent.setTextColor(fontColor);
        _dayContent1.setTextColor(fontColor);
        _dayPlayer.setTextColor(fontColor);
        _dayPlayer1.setTextColor(fontColor);

        // White text gets a transparent strip behind it, black text a green one, and any other
        // colour uses the text colour itself as the background.
        if (Color.WHITE == fontColor)
        {
            _textBg.setBackgroundColor(Color.argb(0, 0, 0, 0));
        }
        else
        {
            if (Color.BLACK == fontColor)
            {
                _textBg.setBackgroundColor(getResources().getColor(R.color.green));
            }
            else
            {
                _textBg.setBackgroundColor(fontColor);
            }
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // removeCallbacks drops every pending post of the runnable, which stops the one-second
        // chain until onResumeCommon posts it again.
        _handler.removeCallbacks(_runnable);
        if (_adapter != null)
        {
            _adapter.cancelAllTimers();
        }

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Pairs with the guarded registration in onCreateView; EventBus keeps a reference to
        // registered subscribers until they are unregistered.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the handler can start requests that later touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event)
    {
        if (event.opType.equals(MessageEvent.MsgOnModifyCountDown) || event.opType.equals(MessageEvent.MsgOnLoginOk))
        {
            // A changed countdown or a fresh login reloads the list from the first page.
            getCountDownList(1);
        }
    }

    public interface OnFragmentInteractionListener
    {
        void onFragmentInteraction(Uri uri);
    }

    public interface OnButtonClick
    {
        void onClick();
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getMyActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getMyActivity().getWindow().setAttributes(lp);
    }

    /**
     * A no-argument Handler uses the Looper of the thread that creates the fragment, so the
     * runnable runs on that thread.
     */
    private Handler _handler = new Handler();

    // 每秒刷新一次主倒计时
    private Runnable _runnable = new Runnable()
    {
        @Override
        public void run()
        {
            // The runnable posts itself again before redrawing, so it keeps running once a second
            // until removeCallbacks is called.
            _handler.postDelayed(_runnable, 1000);
            refreshMainCountTime();
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment redraws and restarts the timers; hiding stops the tick and the
        // adapter timers, as onPause does.
        if (hidden == false){
            onResumeCommon();
        }
        else {
            _handler.removeCallbacks(_runnable);
            if (_adapter != null)
            {
                _adapter.cancelAllTimers();
            }
        }
    }

    /**
     * Shared by onResume and onHiddenChanged; the first tick is posted one second out because
     * refreshCountDown has just drawn the current values.
     */
    private void onResumeCommon(){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        time.setText("早起打卡");
        refreshCountDown();
        _handler.postDelayed(_runnable, 1000);
        if (_adapter != null)
        {
            _adapter.startAllTimers();
        }
        // The same fetch-or-cached choice as in init, so the motto is refreshed each time the page
        // is shown.
        if (DataManager.getInstance().getUserInfo().canGetMainPageGeYan())
        {
            getMainPageGeYan();
        }
        else
        {
            refreshGeYan();
        }
        refreshWallPaper();
        refreshTextColor();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With show/hide transactions, onResume also runs for a hidden fragment, so the refresh
        // runs only when not hidden (isVisible() is still false on the first resume, before the
        // window is attached). onHiddenChanged covers the moment it is shown again.
        if (!isHidden()) {
            onResumeCommon();
        }
    }

    private void refreshWallPaper() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        time.setText("早起打卡");
        // Background type 1 with a stored path loads that image, type 3 with a stored path loads a
        // server address, and anything else falls through to the video.
        if (DataManager.getInstance().getConfig()._myCountDown.firstPageBgChangeType == 1 && Tool.isStrOk(DataManager.getInstance().getConfig()._myCountDown.myFirstPageBg))
        {
            //draw bg lcoal
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.main_day_15);
            Glide.with(getContext()).load(Tool.getOkStr(DataManager.getInstance().getConfig()._myCountDown.myFirstPageBg)).apply(options).into(mainBg);
            videoView.setVisibility(View.GONE);
            mainBg.setVisibility(View.VISIBLE);
            // The share button is shown only when the background is a still image; the video
            // branch hides it.
            _btShare.setVisibility(View.VISIBLE);
        }
        else if (DataManager.getInstance().getConfig()._myCountDown.firstPageBgChangeType == 3  && Tool.isStrOk(DataManager.getInstance().getConfig()._myCountDown.myFirstPageBg)) {
            //draw from the net
            refreshBg(DataManager.getInstance().getConfig()._myCountDown.myFirstPageBg);
            videoView.setVisibility(View.GONE);
            mainBg.setVisibility(View.VISIBLE);
            _btShare.setVisibility(View.VISIBLE);
        }
        else {
            //draw the video
            videoView.setVisibility(View.VISIBLE);
            mainBg.setVisibility(View.GONE);
            _btShare.setVisibility(View.GONE);
            initView();
        }
    }


    private void initView() {
        MainBgBean bean = DataManager.getInstance().getConfig()._myCountDown.getMainBgBean();
        // localNum -1 streams the remote video through the cache proxy's local address, 0 and 1
        // pick bundled raw videos, and any other value keeps the path set earlier.
        if (bean.getLocalNum() == -1) {
            proxy = MainApplication.getProxy(getMyActivity().getApplicationContext());
            proxyUrl = proxy.getProxyUrl(bean.getVideoUrl());
            videoView.setVideoPath(proxyUrl);
        }

        else if (bean.getLocalNum() == 0)
            videoView.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.video_night_1));
        else if (bean.getLocalNum() == 1)
            videoView.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.video_day_1));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                //缩放模式
                mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                // The background video is silent: its volume is set to zero on both channels once
                // it is ready.
                mp.setVolume(0f,0f);
            }
        });
        videoView.start();
        // Restarting on completion makes the video loop for as long as the view lives.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.start();
            }
        });
    }

    private void refreshBg(String url)
    {
        try
        {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.main_day_15);
            // The stored value is turned into a full address by NetManager; any exception is
            // swallowed, so the current image stays when loading fails.
            Glide.with(getContext()).load(com.mimeza.gaokaocountdown.Tool.NetManager.getInstance().getFullUrl(url)).apply(options).into(mainBg);
        }
        catch (Exception e)
        {

        }
    }

    public void sendGetWallPaper()
    {
        com.mimeza.gaokaocountdown.Tool.NetManager.getInstance().sendGetWallPaper(new Callback<com.mimeza.gaokaocountdown.Tool.Net.ackGetWallPaper>()
        {
            @Override
            public void onResponse(Call<com.mimeza.gaokaocountdown.Tool.Net.ackGetWallPaper> call, Response<com.mimeza.gaokaocountdown.Tool.Net.ackGetWallPaper> response)
            {
                // The response is ignored when checkIsOver reports the page is finished, so no
                // views are touched.
                if (checkIsOver())
                {
                    return;
                }
                if (isReresh)
                {
                    _refreshLayout.finishRefresh(true);
                }
                // The holiday text is redrawn on every response, even one that is not 200.
                refreshOutHoliday();
                if (response.code() == 200)
                {
                    com.mimeza.gaokaocountdown.Tool.Net.ackGetWallPaper ack = response.body();
                    if (ack.ret_data != null && ack.ret_data.size() > 0)
                    {
                        com.mimeza.gaokaocountdown.Tool.Net.ackGetWallPaperItem item = ack.ret_data.get(0);
                        // Only the first returned wallpaper is used; it is drawn only when the
                        // pull-refresh setting allows, but it is always saved as the main
                        // background with the fetch time.
                        if (DataManager.getInstance().getConfig()._myCountDown.canXiaLaRefreshFirstPageBg())
                        {
                            refreshBg(item.Src);
                        }
                        DataManager.getInstance().getConfig().setMainBg(item.Src);
                        DataManager.getInstance().getConfig()._lastGetWallPaperTime = System.currentTimeMillis();
                        DataManager.getInstance().saveConfig(getContext());
                    }
                }
            }

            @Override
            public void onFailure(Call<com.mimeza.gaokaocountdown.Tool.Net.ackGetWallPaper> call, Throwable t)
            {
                if (isReresh)
                {
                    _refreshLayout.finishRefresh(false);
                }
            }
        });
    }


    ////////////////////////////////////////////////////////////////////////////个研
    private void getMainPageGeYan()
    {
        com.mimeza.gaokaocountdown.Tool.NetManager.getInstance().sendGetMainPageGeYan(new Callback<com.mimeza.gaokaocountdown.Tool.Net.ackMainPageGeYan>()
        {
            @Override
            public void onResponse(Call<com.mimeza.gaokaocountdown.Tool.Net.ackMainPageGeYan> call, Response<com.mimeza.gaokaocountdown.Tool.Net.ackMainPageGeYan> response)
            {
                if (checkIsOver())
                {
                    return;
                }
                if (response.code() == 200)
                {
                    com.mimeza.gaokaocountdown.Tool.Net.ackMainPageGeYan ack = response.body();
                    if (ack.ret_data != null && ack.ret_data.size() > 0)
                    {
                        // The first motto returned becomes today's motto, stamped with the request
                        // time so later code can decide whether to fetch again, then saved and
                        // drawn.
                        DataManager.getInstance().getUserInfo().todayGeYan = ack.ret_data.get(0);
                        DataManager.getInstance().getUserInfo().todayGeYan.reqTime = System.currentTimeMillis();
                        DataManager.getInstance().saveUserInfo(getContext());
                        DataManager.getInstance().onGetMainGeYan(true, ack.ret_data.get(0), getContext());
                        refreshGeYan();
                    }
                }
            }

            // A failed request leaves the cached motto on screen.
            @Override
            public void onFailure(Call<com.mimeza.gaokaocountdown.Tool.Net.ackMainPageGeYan> call, Throwable t)
            {

            }
        });
    }

    ////////////////////////////////////////////////////////////////////////////////////////////倒计时小部件
    public void updataWidget(String content,String nick){
        // Skipped when no activity is reachable, for example when the fragment is detached.
        if (getMyActivity() != null) {
            RemoteViews view = new RemoteViews(getMyActivity().getPackageName(),
                    R.layout.widget_count_down1);
            // Each update builds a new RemoteViews from the widget layout and sets only the motto
            // and author texts on it.
            view.setTextViewText(R.id.say, content);
            view.setTextViewText(R.id.user, Tool.addOwnerFlag(Tool.getOkNick(nick)));
            AppWidgetManager manager = AppWidgetManager.getInstance(getMyActivity());
            manager.updateAppWidget(new ComponentName(getMyActivity(), WidgetCountDown1.class), view);
        }
    }
    private void refreshOutHoliday()
    {
        // The pattern ends in the literal text 00:00, so the end time is passed as its date at
        // midnight in yyyy-MM-dd 00:00 form.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd 00:00");
        CountDownBean bean = DataManager.getInstance().getUserInfo().getCountDownManger().getMainCountDown();
        if (bean == null)
        {
            return;
        }
        String str = formatter.format(new Date(bean.getEndTime()));
        int outDay = DataManager.getInstance().getOutHolidayLeftTime(str);
        // A negative day count leaves the previous text in place.
        if (outDay >= 0)
        {
            _time5.setText(String.format("去除周末及节假日仅剩%d天", outDay));
        }
    }
    /**
     * Kept in a field because the add callback reads it after createNewCountDown returns and the
     * method reassigns it, so it cannot be a captured local.
     */
    String timestr;
    private void createNewCountDown()
    {
                // Only logged-in users get a default countdown; its title comes from the
                // configured countdown tip.
                if (DataManager.getInstance().isLogin())
        {
            // 创建倒计时事件
            long timeMillis = new Date().getTime();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            CountDownBean bean = new CountDownBean();
            DataManager.MyCountDown t = DataManager.getInstance().getConfig()._myCountDown;
                    bean.setTitle(DataManager.getInstance().getCountDownTip());
            if (!Tool.isStrOk(t.endTime))
            {
                // With no saved end time, the end is built from the configured gaokao year with
                // the fixed month and day in the call, at midnight; SimpleDateFormat accepts the
                // one-digit fields this format makes.
                timestr = String.format("%d-%d-%d %d:%d:%d", DataManager.getInstance().getConfig().gaoKaoYear, 12, 22, 0, 0, 0);
                try
                {
                    Date date = simpleDateFormat.parse(timestr);
                    timeMillis = date.getTime();
                }
                catch (ParseException e)
                {
                    // On a parse failure timeMillis keeps the current time, so the countdown ends
                    // now.
                    e.printStackTrace();
                }
            }
            else
            {
                // The saved end time is used with seconds appended, so it is expected in
                // yyyy-MM-dd HH:mm form; reformatting writes timestr back in the full pattern.
                timestr = DataManager.getInstance().getConfig()._myCountDown.endTime + ":00";
                try
                {
                    Date date = simpleDateFormat.parse(timestr);
                    timeMillis = date.getTime();
                    timestr = simpleDateFormat.format(date);
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
            }
            bean.setEndTime(timeMillis);
            // After the add reports success, page 1 is reloaded and the widget config is pointed
            // at the new countdown, saved, and pushed to the widget.
            DataManager.getInstance().getUserInfo().getCountDownManger().onAddCountDown(bean, timeMillis, false, new CallHome()
            {
                @Override
                public void back()
                {
                    getCountDownList(1);
                    DataManager.getInstance().getConfig()._myCountDown.bEnableMy = true;
                    DataManager.getInstance().getConfig()._myCountDown.endTime = timestr;
                    DataManager.getInstance().getConfig()._myCountDown.tip = DataManager.getInstance().getCountDownTip();
                    DataManager.getInstance().saveConfig(getMyActivity());
                    RemoteViews view = new RemoteViews(getMyActivity().getPackageName(),
                            R.layout.widget_count_down1);
                    view.setTextViewText(R.id.time1, DataManager.getInstance().getConfig()._myCountDown.tip);
                    view.setTextViewText(R.id.time2, "" + DataManager.getInstance().getCountDownLeftTime(getMyActivity()).getShowLeftDay());
                    AppWidgetManager manager = AppWidgetManager.getInstance(getMyActivity());
                    manager.updateAppWidget(new ComponentName(getMyActivity(), WidgetCountDown1.class), view);
                }
            }, getMyActivity());
        }
    }
}
