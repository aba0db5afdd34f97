/*
 * Shows an exam countdown screen: days left, a clock ticking every second, the end date, a
 * working-day count, today's motto with its author, and a background image, and copies the motto
 * into the WidgetCountDown1 home-screen widget. onCreateView inflates the layout once, binds the
 * views and sets pull-to-refresh to fetch a new wallpaper. onResume fills every view, starts a
 * one-second Handler loop that onPause stops, and then fetches or reuses the motto and background.
 * Network callbacks write their results into the DataManager config or user info and then repaint
 * from there. The remaining methods open other activities or the share dialog.
 */
package com.mimeza.gaokaocountdown.TabCountDown;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimeza.gaokaocountdown.BaseFragment;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityStudyCenter;
import com.mimeza.gaokaocountdown.TabMe.CountSettingExActivity;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.newHome.NewMeFragment;
import com.mimeza.gaokaocountdown.widget.WidgetCountDown1;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentCountDown extends BaseFragment
{
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public FragmentCountDown()
    {

    }

    /**
     * Puts the two strings in the arguments Bundle rather than in fields, so onCreate can read
     * them back after the framework recreates the fragment.
     */
    public static  FragmentCountDown newInstance(String param1, String param2)
    {
        FragmentCountDown fragment = new FragmentCountDown();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the bare constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    /**
     * Holds the host activity only between onAttach and onDetach, so onButtonPressed does nothing
     * while the fragment is detached.
     */
    private OnFragmentInteractionListener mListener;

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
        // The host activity must implement the interface, or attaching fails with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener)
        {
            mListener = (OnFragmentInteractionListener) context;
        }
        else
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

    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }

    /**
     * Requests today's motto. On HTTP 200 with a non-empty list, the first item goes to
     * DataManager.onGetMainGeYan, and refreshGeYan then reads it back from the user info. A
     * failure or an empty list leaves the motto views as they were.
     */
    private void getMainPageGeYan()
    {
        NetManager.getInstance().sendGetMainPageGeYan(new Callback<Net.ackMainPageGeYan>() {
            @Override
            public void onResponse(Call<Net.ackMainPageGeYan> call, Response<Net.ackMainPageGeYan> response)
            {
                // Returns before touching views or config whenever checkIsOver reports true.
                if( checkIsOver()) return;

                if( response.code() == 200)
                {
                    Net.ackMainPageGeYan o = response.body();
                    if( o.ret_data != null  && o.ret_data.size() > 0)
                    {
                        DataManager.getInstance().onGetMainGeYan(true, o.ret_data.get(0), getContext() );

                        refreshGeYan();
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ackMainPageGeYan> call, Throwable t)
            {
            }
        });
    }


    /**
     * Set by the pull-to-refresh listener so that the wallpaper callbacks know they must close the
     * refresh animation.
     */
    private boolean isReresh = false;
    /**
     * Called from pull-to-refresh and from refreshWallPaper. On success it saves the first item's
     * Src as the main background and stamps _lastGetWallPaperTime, so refreshWallPaper on the same
     * calendar day loads the saved URL instead of calling the network again.
     */
    public void sendGetWallPaper()
    {
        NetManager.getInstance().sendGetWallPaper(new Callback<Net.ackGetWallPaper>() {
            @Override
            public void onResponse(Call<Net.ackGetWallPaper> call, Response<Net.ackGetWallPaper> response)
            {
                if( checkIsOver()) return;

                // The working-day line is repainted on any response, whatever its status code.
                if( isReresh) _refreshLayout.finishRefresh(true);
                refreshOutHoliday();
                if( response.code() == 200)
                {
                    Net.ackGetWallPaper o = response.body();
                    if( o.ret_data != null  && o.ret_data.size() > 0)
                    {
                        Net.ackGetWallPaperItem item = o.ret_data.get(0);


                        // The new image is drawn at once only if the countdown settings allow it,
                        // but the URL is saved in either case.
                        if( DataManager.getInstance().getConfig()._myCountDown.canXiaLaRefreshFirstPageBg()) refreshBg(item.Src);
                        DataManager.getInstance().getConfig().setMainBg(item.Src);
                        DataManager.getInstance().getConfig()._lastGetWallPaperTime = System.currentTimeMillis();

                        DataManager.getInstance().saveConfig(getContext());
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ackGetWallPaper> call, Throwable t) {
                // finishRefresh(false) ends the pull animation as a failed refresh.
                if( isReresh) _refreshLayout.finishRefresh( false);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if( rootView == null) {
            // The view is inflated only once and the same rootView is reused when the fragment's
            // view is created again.
            rootView = inflater.inflate(R.layout.fragment_count_down, container, false);
        }

        // A reused view may still be attached to its old container, and adding a view that already
        // has a parent throws, so it is detached first.
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if( viewGroup != null)
        {
            viewGroup.removeView( rootView);
        }

        // Binding runs on every call so that the fields point at rootView's children.
        ButterKnife.bind( this, rootView);
        _shareTip.setVisibility( View.INVISIBLE);

        // The checkbox shows the stored bUserLockScreen flag.
        _checkLockScreen.setChecked( DataManager.getInstance().getConfig().bUserLockScreen);
        DataManager.getInstance()._mainActivity.checkLockScreen();

        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                isReresh = true;

                sendGetWallPaper();
            }
        });

        // Only pull-down refresh is used; pull-up loading is turned off.
        _refreshLayout.setEnableLoadMore( false);


        // From here on refreshTime may write to the bound views.
        _createView = true;

        return rootView;
    }


    void onClickLockScreen()
    {
        startActivity( new Intent(getMyActivity(), CountSettingExActivity.class));
    }

    void onShowRiLi()
    {
        startActivity( new Intent(getMyActivity(), ActivityStudyCenter.class));
    }

    /**
     * Tags the share as "MottoShare" and opens the share dialog over _sharePic. begain hides the
     * submit button and share icon and shows both tips; end reverses this. The layout therefore
     * differs only between those two calls.
     */
    void onClickShare()
    {
        DataManager.getInstance()._currentShareType = "MottoShare";
        Tool.setWxShareAddPic( true);
        Tool.showShareDlgEx(getMyActivity(), _sharePic, new Tool.OnCreateSharePic()
        {
            @Override
            public void begain()
            {
                _btSubmit.setVisibility( View.GONE);
                _sharePng.setVisibility( View.GONE);
                _shareTip.setVisibility( View.VISIBLE);
                _shareTip2.setVisibility( View.VISIBLE);
            }

            @Override
            public void end()
            {
                _shareTip.setVisibility( View.INVISIBLE);
                _shareTip2.setVisibility( View.INVISIBLE);
                _btSubmit.setVisibility( View.VISIBLE);
                _sharePng.setVisibility( View.VISIBLE);
            }
        }, "", new NewMeFragment.OnMe()
        {
            @Override
            public void onBack()
            {

            }
        });
    }

    /**
     * Opens the same settings activity as onClickLockScreen.
     */
    void onChangeCountDown()
    {
        startActivity( new Intent(getMyActivity(), CountSettingExActivity.class));
    }

    void onHistory()
    {
        startActivity( new Intent(getMyActivity(), ActivityCountDownGeYan.class));
    }

    /**
     * Opens the same motto activity as onHistory.
     */
    void onSubmit()
    {
        startActivity( new Intent(getMyActivity(), ActivityCountDownGeYan.class));
    }

    /**
     * These fields are null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.bg)
    ImageView _bg;
    @BindView(R.id.time1)
    TextView _time1;
    @BindView(R.id.time2)
    TextView _time2;
    @BindView(R.id.time3)
    TextView _time3;
    @BindView(R.id.time4)
    TextView _time4;
    @BindView(R.id.time5)
    TextView _time5;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout _refreshLayout;
    @BindView(R.id.sharePic)
    View _sharePic;
    @BindView(R.id.btSubmit)
    View _btSubmit;
    @BindView(R.id.sharePng)
    View _sharePng;
    @BindView(R.id.picSubmitMotto)
    TextView _picSubmitMotto;
    @BindView(R.id.shareTip)
    TextView _shareTip;
    @BindView(R.id.dayContent)
    TextView _dayContent;
    @BindView(R.id.dayPlayer)
    TextView _dayPlayer;
    @BindView(R.id.shareTip2)
    TextView _shareTip2;
    @BindView(R.id.checkLockScreen)
    CheckBox _checkLockScreen;


    View rootView;


    /**
     * Applies the widget font color from the countdown settings to the five time lines and to the
     * motto text and author.
     */
    protected void refreshCholor()
    {
        int color = DataManager.getInstance().getConfig()._myCountDown.widgetFontColor;
        _time1.setTextColor( color);
        _time2.setTextColor( color);
        _time3.setTextColor( color);
        _time4.setTextColor( color);
        _time5.setTextColor( color);
        _dayContent.setTextColor( color);
        _dayPlayer.setTextColor( color);
    }

    /**
     * Returns when there is no user or no todayGeYan. An empty content or name leaves that view's
     * previous text. The content is passed through getOkStr and trimmed; the name is passed
     * through getOkNick and then addOwnerFlag.
     */
    private void refreshGeYan()
    {
        if( DataManager.getInstance().getUserInfo() == null) return;
        if( DataManager.getInstance().getUserInfo().todayGeYan == null) return;

        String c = DataManager.getInstance().getUserInfo().todayGeYan.Content;
        if( c != null && c.length() > 0)
        {
            String okContent = Tool.getOkStr(c);
            _dayContent.setText( okContent.trim());
        }

        String d = DataManager.getInstance().getUserInfo().todayGeYan.NikeName;
        if( d != null && d.length() > 0)
        {
            String shownName = Tool.getOkNick( d);
            shownName = Tool.addOwnerFlag(shownName);
            _dayPlayer.setText( shownName);
        }

        // the widget receives the raw values and formats the name itself
        updataWidget(c, d);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Paints the clock at once, because the first tick comes one second later.
        refreshTime();
        _handler.postDelayed(_runnable, 1000);
        // Fetches a motto only when the user info allows it; otherwise the stored motto is shown.
        if( DataManager.getInstance().getUserInfo() != null && DataManager.getInstance().getUserInfo().canGetMainPageGeYan())
        {
            getMainPageGeYan();
        }
        else
        {
            refreshGeYan();
        }

        refreshWallPaper();
        refreshOutHoliday();

        // f2 parses the stored endTime and f1 rewrites it with Chinese year, month and day markers
        // plus the weekday name.
        SimpleDateFormat f1 = new SimpleDateFormat("yyyy年MM月dd日 E");
        SimpleDateFormat f2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try
        {
            // An endTime that does not match f2 throws, and the catch leaves _time1 unchanged.
            Date s = f2.parse(DataManager.getInstance().getConfig()._myCountDown.endTime);
            String t = f1.format(s);
            _time1.setText("截止时间：" + t);
        }
        catch( Exception e) {}

        refreshCholor();
    }

    private void refreshOutHoliday()
    {
        // A negative result leaves _time5 as it was. A result of 30 shows "去除周末及节假日仅剩30天".
        int leftDay = DataManager.getInstance().getOutHolidayLeftTime("");
        if( leftDay >= 0)
        {
            _time5.setText("去除周末及节假日仅剩" + String.format("%d", leftDay) + "天");
        }
    }

    /**
     * Background types 1 and 3 use the user's own image when one is set. Type 1 loads it directly
     * with a placeholder, and type 3 loads it through refreshBg and getFullUrl. Any other case
     * uses the daily wallpaper.
     */
    private void refreshWallPaper()
    {
        if( DataManager.getInstance().getConfig()._myCountDown.firstPageBgChangeType == 1 && Tool.isStrOk( DataManager.getInstance().getConfig()._myCountDown.myFirstPageBg))
        {
            RequestOptions q = new RequestOptions();
            q.placeholder( R.drawable.main_day_15);
            Glide.with( getContext()).load( Tool.getOkStr(DataManager.getInstance().getConfig()._myCountDown.myFirstPageBg)).apply( q).into(_bg);
        }
        else if( DataManager.getInstance().getConfig()._myCountDown.firstPageBgChangeType == 3 && Tool.isStrOk( DataManager.getInstance().getConfig()._myCountDown.myFirstPageBg))
        {
            refreshBg(DataManager.getInstance().getConfig()._myCountDown.myFirstPageBg);
        }
        else
        {
            // Compares year, month and day of the last fetch with the current time in the default
            // time zone. A zero timestamp falls on a day long past, so the first run always
            // fetches.
            long d1 = DataManager.getInstance().getConfig()._lastGetWallPaperTime;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(d1));
            int y1 = calendar.get(Calendar.YEAR);
            int m1 = calendar.get(Calendar.MONTH) + 1;
            int d11 = calendar.get(Calendar.DAY_OF_MONTH);

            d1 = System.currentTimeMillis();
            calendar.setTime(new Date(d1));
            int y1Now = calendar.get(Calendar.YEAR);
            int m1Now = calendar.get(Calendar.MONTH) + 1;
            int d11Now = calendar.get(Calendar.DAY_OF_MONTH);

            boolean b1 = false;

            if (y1 == y1Now && m1 == m1Now && d11 == d11Now) b1 = true;

            if( b1 == false)
            {
                sendGetWallPaper();
            }
            else
            {
                // On the same day the saved main background is drawn, if it is not empty.
                if( Tool.isStrOk(DataManager.getInstance().getConfig().getMainBg()))
                {
                    refreshBg( DataManager.getInstance().getConfig().getMainBg());
                }
            }
        }
    }

    /**
     * Turns the path into a full URL with getFullUrl before loading. Any exception while starting
     * the load is swallowed and the current image stays.
     */
    private void refreshBg(String url)
    {
        try
        {
            RequestOptions q = new RequestOptions();
            q.placeholder( R.drawable.main_day_15);
            Glide.with( getContext()).load( NetManager.getInstance().getFullUrl(url)).into(_bg);
        }
        catch(Exception e) {}
    }

    /**
     * Stays false until onCreateView finishes, so Handler ticks before that return at once.
     */
    private boolean _createView = false;


    /**
     * Writes the tip to _time2 and the days left to _time3. The remaining time goes to _time4 as
     * zero-padded hh:mm:ss, so hour 5, minute 3 and second 9 appear as "05:03:09".
     */
    private void refreshTime()
    {
        if( _createView == false) return;

        int year = DataManager.getInstance().getConfig().gaoKaoYear;
        String tip = DataManager.getInstance().getCountDownTip();
        _time2.setText( tip);
        DataManager.LeftTime t = DataManager.getInstance().getCountDownLeftTime( getMyActivity());
        _time3.setText( t.getShowLeftDay() + "");
        _time4.setText( String.format("%02d:%02d:%02d",t.hour,t.min,t.second));
    }

    private Handler _handler = new Handler();
    /**
     * Schedules the next tick before refreshing, so it repeats every second until onPause removes
     * it.
     */
    private Runnable _runnable = new Runnable() {
        @Override
        public void run() {
            _handler.postDelayed(_runnable, 1000);
            refreshTime();
        }
    };


    @Override
    public void onPause()
    {
        super.onPause();
        // Stops the loop so that no tick writes to the views while the fragment is paused.
        _handler.removeCallbacks( _runnable);
    }

    /**
     * Builds RemoteViews from the widget layout, sets the motto and the formatted name, and pushes
     * them through updateAppWidget with the WidgetCountDown1 ComponentName, which updates every
     * instance of that widget. Returns when no activity is available.
     */
    public void updataWidget(String font, String name)
    {
        if(getMyActivity() == null) return;
        RemoteViews rv = new RemoteViews(getMyActivity().getPackageName(), R.layout.widget_count_down1);
        rv.setTextViewText(R.id.say, font);
        rv.setTextViewText(R.id.user, Tool.addOwnerFlag(Tool.getOkNick( name)));
        AppWidgetManager manager = AppWidgetManager.getInstance(getMyActivity());
        ComponentName provider = new ComponentName(getMyActivity(), WidgetCountDown1.class);
        manager.updateAppWidget(provider, rv);
    }

}
