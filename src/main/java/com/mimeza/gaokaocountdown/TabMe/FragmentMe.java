package com.mimeza.gaokaocountdown.TabMe;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabAsk.ActivityAskMy;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityEarlyRise;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityMakePlanEx;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityStudyCenter;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityStudyCenterMy;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalCreateIndex;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalHowToUse;
import com.mimeza.gaokaocountdown.TabGoal.ActivityNiceUnivercity;
import com.mimeza.gaokaocountdown.TabGoal.GoalWatchHistoryActivity;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.MessageEvent;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.shop.ShoppingActivity;
import com.mimeza.gaokaocountdown.test.NewTestActivity;
import com.mimeza.gaokaocountdown.widget.MyInfoHead;
import com.mimeza.gaokaocountdown.widget.WidgetCountDown1;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.loader.ImageLoader;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import org.devio.takephoto.app.TakePhotoFragment;
import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Me" tab. Shows the login header, message and point counts, and navigation tabs. An image picked
 * through TakePhotoFragment becomes the countdown widget's background.
 */
public class FragmentMe extends TakePhotoFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @Bind(R.id.pointNum)
    TextView _pointNum;
    @Bind(R.id.pointNumOld)
    TextView _pointNumOld;

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout _refreshLayout;
    private Activity mActivity;
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();
    private String mParam1;
    private String mParam2;

    View rootView;
    MyInfoHead _myInfoHead;
    private int _newMsgNum = 0;
    public FragmentMe() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    public static FragmentMe newInstance(){
        FragmentMe fragment = new FragmentMe();
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional. newInstance sets none, so both params stay null on that path.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls, so returning to the tab reuses it
        // instead of inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_me, container ,false);
        }
        // A reused rootView may still be attached to the container from the previous view
        // creation. Adding a view that already has a parent throws IllegalStateException, so it is
        // detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent() ;
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        initComponent();
        // This registration is paired with the unregister in onDestroy. onDataSynEvent receives
        // login and logout events only while registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    /**
     * Forwards to the host only while attached, because onDetach clears mListener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    public Context getMyContext() {
        return mActivity;
    }
    /**
     * The host must implement OnFragmentInteractionListener, or attaching throws. Both onAttach
     * overloads store the activity, so getMyContext has it whichever overload runs.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
            mActivity = (Activity)context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Uses the compressed file when compression produced one, otherwise the original. The path is
     * saved to config before the worker thread starts, and the thread reads it back from config.
     */
    @Override
    public void takeSuccess(TResult result) {
        String path = result.getImage().getOriginalPath();
        if (result.getImage().isCompressed())
        {
            path = result.getImage().getCompressPath();
        }
        Tool.Tip("更改小部件壁纸成功！", getMyContext());
        DataManager.getInstance().getConfig().setWidgetBg(path);
        DataManager.getInstance().saveConfig(getMyContext());
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            FileInputStream fis = new FileInputStream(DataManager.getInstance().getConfig().getWidgetBg());
                            // The decoded bitmap is copied as mutable ARGB_8888 before it is
                            // turned into a rounded-corner image. A file that cannot be decoded
                            // leaves the widget unchanged.
                            Bitmap decoded = BitmapFactory.decodeStream(fis);
                            fis.close();
                            if (decoded == null) {
                                return;
                            }
                            Bitmap bitmap  = decoded.copy(Bitmap.Config.ARGB_8888 , true);
                            RemoteViews remoteViews = new RemoteViews(mActivity.getPackageName(), R.layout.widget_count_down1);
                            remoteViews.setImageViewBitmap(R.id.bg, Tool.createRoundConerImage(bitmap, getMyContext()));
                            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getMyContext());
                            // Updating by ComponentName applies the same RemoteViews to every
                            // placed WidgetCountDown1 instance.
                            ComponentName componentName = new ComponentName(mActivity, WidgetCountDown1.class);
                            appWidgetManager.updateAppWidget(componentName, remoteViews);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
        ).start();
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * One handler serves the settings button and both head views. A logged-in user goes to profile
     * info, anyone else to login.
     */
    @OnClick({R.id.btSetting, R.id.headView, R.id.headViewEx})
    void onLogin() {
        if (DataManager.getInstance().isLogin()) {
            startActivity(new Intent(getMyContext(), ActivityMyInfo.class));
        }
        else{
            startActivity(new Intent(getMyContext(), ActivityLogin.class));
        }
    }
    @OnClick({R.id.tabRiLi, R.id.tabPlan, R.id.tabMyPurcharse, R.id.tabMyTest, R.id.tabPoint, R.id.tabStudyCenter, R.id.tabStudyCenterEx, R.id.tabScoreManagement, R.id.tabGoal, R.id.tabGoalSchool, R.id.tabWatch, R.id.tabVip, R.id.tabAsk, R.id.tabEvaluation, R.id.tabHelp, R.id.ad, R.id.tabSetting, R.id.tabShop, R.id.tabPointOld})
    void onClickTab(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tabShop:
                startActivity(new Intent(getMyContext(), ShoppingActivity.class));
                break;
            case R.id.tabEvaluation:
            {
                startActivity(new Intent(getMyContext(), NewTestActivity.class));
            }
            break;
            case R.id.tabVip:
                startActivity(new Intent(getMyContext(), NewBuyVipActivity.class));
                break;
            case R.id.tabSetting:
                startActivity(new Intent(getMyContext(), ActivitySetting.class));
                break;
            case R.id.tabMyPurcharse:
                startActivity(new Intent(getMyContext(), ActivityStudyCenterMy.class));
                break;
            case R.id.tabGoalSchool:
                startActivity(new Intent(getMyContext(), ActivityNiceUnivercity.class));
                break;
            case R.id.tabPoint:
                startActivity(new Intent(getMyContext(), MyBalanceActivity.class));
                break;
            case R.id.tabPointOld:
                startActivity(new Intent(getMyContext(), ActivityMyPoint.class));
                break;
            case R.id.tabGoal:
                startActivity(new Intent(getMyContext(), ActivityGoalCreateIndex.class));
                break;
            case R.id.tabWatch:
                startActivity(new Intent(getMyContext(), GoalWatchHistoryActivity.class));
                break;
            case R.id.tabStudyCenter:
            // The two study-center tabs and the ad all open the same activity.
            case R.id.tabStudyCenterEx:
                startActivity(new Intent(getMyContext(), ActivityStudyCenter.class));
                break;
            case R.id.tabMyTest:
                break;
            case R.id.tabPlan:
            {
                Intent intent = new Intent(getMyContext(), ActivityMakePlanEx.class);
                Calendar calendar=Calendar.getInstance();
                calendar.setTime(new Date(System.currentTimeMillis()));
                // Calendar.MONTH is zero-based, hence the +1. No zero padding is applied, so the
                // fifth of March is passed as year-3-5.
                String strToday = String.format("%d-%d-%d",  calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1 , calendar.get(Calendar.DATE)) ;
                intent.putExtra("data", strToday);
                startActivity(intent);

            }
            break;
            case R.id.tabRiLi:
                startActivity(new Intent(getMyContext(), ActivityEarlyRise.class));
                break;
            case R.id.tabScoreManagement:
                startActivity(new Intent(getMyContext(), ActivityScoreManagement.class));
                break;
            case R.id.tabAsk:
                startActivity(new Intent(getMyContext(), ActivityAskMy.class));
                break;
            case R.id.tabHelp:
                startActivity(new Intent(getMyContext(), ActivityGoalHowToUse.class));
                break;
            case R.id.ad:
                startActivity(new Intent(getMyContext(), ActivityStudyCenter.class));
                break;

        }
    }
    private void refresh() {
        // The new-user flag is cleared and saved before the profile screen opens, so the forced
        // profile prompt appears only once per new login. showSureBt marks this entry path for
        // ActivityMyInfo.
        if (DataManager.getInstance().getConfig().isNewUser && DataManager.getInstance().getConfig().isLogin) {
            DataManager.getInstance().getConfig().isNewUser = false;
            DataManager.getInstance().saveConfig(getMyContext());
            Intent intent = new Intent(getMyContext(), ActivityMyInfo.class);
            intent.putExtra("showSureBt", true);
            startActivity(intent);
        }
        boolean isLogin = DataManager.getInstance().isLogin();
        _myInfoHead.setLogin(isLogin);
        if (isLogin) {
            // getNewMsg resets the count to 0 and answers later. num3 below therefore reads the
            // reset value, and the real total reaches the header through onAddNewMsg as replies
            // arrive.
            getNewMsg();
            MyInfoHead.UserSimpleInfo userSimpleInfo = new MyInfoHead.UserSimpleInfo();
            userSimpleInfo.name = DataManager.getInstance().getUserInfo().getName();
            userSimpleInfo.headUrl = DataManager.getInstance().getUserInfo().hearUrl;
            userSimpleInfo.location = DataManager.getInstance().getUserInfo().location;
            userSimpleInfo.haveNum3 = true;
            userSimpleInfo.uid = DataManager.getInstance().getUserInfo().uid;
            userSimpleInfo.num1 = DataManager.getInstance().getUserInfo().Fans;
            userSimpleInfo.num2 = DataManager.getInstance().getUserInfo().Attentions;
            userSimpleInfo.num3 = _newMsgNum;
            userSimpleInfo.goalSchool = DataManager.getInstance().getUserInfo().AimsSchool;
            userSimpleInfo.sex = DataManager.getInstance().getUserInfo().male;
            userSimpleInfo.gaokaoYear = DataManager.getInstance().getConfig().gaoKaoYear+"";
            userSimpleInfo.grade = DataManager.getInstance().getUserInfo().grade;
            userSimpleInfo.type = DataManager.getInstance().getUserInfo().userType;
            _myInfoHead.refresh(userSimpleInfo, getMyContext());
            // The old point count is shown with a "个" suffix and cleared when logged out.
            _pointNumOld.setText("" + DataManager.getInstance().getUserInfo().IntegralCount + "个");
        }else{
            _pointNumOld.setText("");
        }
    }

    /**
     * Delivered on the main thread because refresh and modifyTel touch views and open a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        if (event.opType.equals(MessageEvent.MsgOnLoginOk)) {
            refresh();

            // After every successful login, a user with no usable SafeTel is asked for a phone
            // number.
            if (!Tool.isStrOk(DataManager.getInstance().getUserInfo().SafeTel)) {
                modifyTel();
            }
        }
        else if(event.opType.equals(MessageEvent.MsgOnLoginOut)){
            refresh();
        }
    }
    /**
     * Reuses the nickname-change dialog layout as a numeric phone-number prompt. Empty input
     * leaves the dialog open. A rejected number shows the server message and reopens the prompt,
     * so it repeats until the server accepts one.
     */
    private void modifyTel(){

        View view = LayoutInflater.from(getMyContext()).inflate(R.layout.dlg_user_info_change_nick, null);
        view.setBackgroundColor(Color.argb(0,0,0,0));
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(getMyContext()).create();
        dialog.setView(view, 0, 0, 0, 0);
        final EditText nickInput = view.findViewById(R.id.inputNick);
        nickInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        nickInput.setHint("请输入常用手机号");
        TextView btSure = view.findViewById(R.id.btSave);
        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String safeTel = nickInput.getText().toString();
                if (safeTel.length() > 0) {
                    dialog.dismiss();
                    Net.reqLoginModify req = new Net.reqLoginModify();
                    req.authChannel = DataManager.getInstance().getUserInfo().AuthChannel;
                    req.username = DataManager.getInstance().getUserInfo().tel;
                    req.safetel =safeTel;
                    req.uid = DataManager.getInstance().getUserInfo().uid;
                    Tool.showLoading(getActivity());
                    NetManager.getInstance().BindTel(req, new Callback<Net.back>() {
                        @Override
                        public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                            Tool.hideLoading();
                            Net.back pb = response.body();
                            if (pb == null) return;
                            if (pb.ret_success){
                                // On success the stored SafeTel is taken from ret_msg, not from
                                // the typed text.
                                DataManager.getInstance().getUserInfo().SafeTel = pb.ret_msg;
                                DataManager.getInstance().saveUserInfo(getMyContext());
                            }
                            else{
                                Tool.Tip(pb.ret_msg, getMyContext());
                                modifyTel();
                            }
                        }

                        @Override
                        public void onFailure(Call<Net.back> call, Throwable t) {
                            Tool.hideLoading();
                        }
                    });
                }

            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dlg) {
                InputMethodManager inputManager =
                        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    // 1 is InputMethodManager.SHOW_IMPLICIT. The keyboard is requested once the
                    // dialog is shown so it targets the input field.
                    inputManager.showSoftInput(nickInput, 1);
                }
            }
        });
        dialog.show();
    }

    private void initComponent() {
        // Pull-to-refresh. When logged out it only stops the spinner. When logged in it reloads
        // message counts and logs in again with the stored credentials to fetch fresh user info.
        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                if (!DataManager.getInstance().isLogin()) {
                    _refreshCount.loadOver(true, _refreshLayout);
                }
                else{
                    getNewMsg();
                    Net.reqLogin req = new Net.reqLogin();
                    req.username = DataManager.getInstance().getConfig().userName;
                    req.password = DataManager.getInstance().getConfig().userPass;
                    NetManager.getInstance().sendLogin(getMyContext(), req, new Callback<Net.ackLogin>() {
                        @Override
                        public void onResponse(Call<Net.ackLogin> call, Response<Net.ackLogin> response) {
                            // The spinner is stopped on any HTTP response, before the body is
                            // checked. A transport failure stops it with a failed state instead.
                            _refreshCount.loadOver(true, _refreshLayout);
                            if (response.code() == 200) {
                                Net.ackLogin pb = response.body();
                                String msg = pb.ret_msg;
                                // ret_code 4 leaves the current user info untouched.
                                if(pb.ret_code == 4)
                                {
                                    return;
                                }
                                // User data is replaced only when the login succeeded and returned
                                // at least one record. The first record is used.
                                if (pb.ret_success && pb.ret_data.size() > 0) {
                                    DataManager.getInstance().onUserLoginOk(pb.ret_data.get(0), pb.ret_ticket, mActivity);
                                    refresh();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Net.ackLogin> call, Throwable t) {
                            _refreshCount.loadOver(false, _refreshLayout);
                            Log.d("", "err");
                        }
                    });
                }

            }
        });
        // Only pull-down refresh is offered on this page. Load-more is disabled.
        _refreshLayout.setEnableLoadMore(false);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    private FragmentMe.OnFragmentInteractionListener mListener;


    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Rebuilds the unread total from zero with five independent requests. Each uses the last read
     * time of its own category (MyMsg keys 3, 2, 1, 4, 5). The same param object is reused, with
     * pretime set again before each call. limit and page are 1 because only ret_count is read from
     * each reply.
     */
    private void getNewMsg(){
        _newMsgNum = 0;
        Net.ReqMsg.ReqGetMsg param = new Net.ReqMsg.ReqGetMsg();
        param.limit = 1;
        param.page = 1;
        param.pretime = MyMsg.getLastReqTimeStr(3);

        NetManager.getInstance().getSystemMsg(param, new Callback<Net.ReqMsg.BackAskReplyMsg>() {
            @Override
            public void onResponse(Call<Net.ReqMsg.BackAskReplyMsg> call, Response<Net.ReqMsg.BackAskReplyMsg> response) {
                // A non-200 reply or a failure adds nothing, so the total can undercount but is
                // never carried over from an earlier refresh.
                if (200 == response.code()){
                    int msgGet = response.body().ret_count;
                    onAddNewMsg(msgGet);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqMsg.BackAskReplyMsg> call, Throwable t) {

            }
        });
        param.pretime = MyMsg.getLastReqTimeStr(2);

        NetManager.getInstance().getAskReplyMsg(param, new Callback<Net.ReqMsg.BackAskReplyMsg>() {
            @Override
            public void onResponse(Call<Net.ReqMsg.BackAskReplyMsg> call, Response<Net.ReqMsg.BackAskReplyMsg> response) {
                if (200 == response.code()){
                    int msgGet = response.body().ret_count;
                    onAddNewMsg(msgGet);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqMsg.BackAskReplyMsg> call, Throwable t) {

            }
        });
        param.pretime = MyMsg.getLastReqTimeStr(1);

        NetManager.getInstance().getGoalReplyMsg(param, new Callback<Net.ReqMsg.BackAskReplyMsg>() {
            @Override
            public void onResponse(Call<Net.ReqMsg.BackAskReplyMsg> call, Response<Net.ReqMsg.BackAskReplyMsg> response) {
                if (200 == response.code()){
                    int msgGet = response.body().ret_count;
                    onAddNewMsg(msgGet);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqMsg.BackAskReplyMsg> call, Throwable t) {

            }
        });
        param.pretime = MyMsg.getLastReqTimeStr(4);

        NetManager.getInstance().getWatchGoalGain(param, new Callback<Net.ReqMsg.BackAskReplyMsg>() {
            @Override
            public void onResponse(Call<Net.ReqMsg.BackAskReplyMsg> call, Response<Net.ReqMsg.BackAskReplyMsg> response) {
                if (200 == response.code()){
                    int msgGet = response.body().ret_count;
                    onAddNewMsg(msgGet);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqMsg.BackAskReplyMsg> call, Throwable t) {

            }
        });
        param.pretime = MyMsg.getLastReqTimeStr(5);

        NetManager.getInstance().getWatchGoalMsg(param, new Callback<Net.ReqMsg.BackAskReplyMsg>() {
            @Override
            public void onResponse(Call<Net.ReqMsg.BackAskReplyMsg> call, Response<Net.ReqMsg.BackAskReplyMsg> response) {
                if (200 == response.code()){
                    int msgGet = response.body().ret_count;
                    onAddNewMsg(msgGet);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqMsg.BackAskReplyMsg> call, Throwable t) {

            }
        });
    }
    /**
     * The replies arrive in any order on the callback thread. Each adds its count and pushes the
     * running total to the header. For example, replies of 2, 0 and 3 show 2, then 2, then 5.
     */
    private void onAddNewMsg(int msgNum){
        _newMsgNum += msgNum;
        _myInfoHead.refreshNewMsgNum(_newMsgNum);
    }


    /**
     * Banner image loader backed by Glide. The path object is passed to Glide unchanged, so any
     * source Glide can load (URL string, Uri, resource id) works.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
