/*
 * Shows a live countdown screen with a daily quote and a background wallpaper, and mirrors the
 * quote onto a home-screen widget. onCreateView inflates and binds the layout once and sets up
 * pull-to-refresh. onResume starts a one-second Handler tick that redraws the countdown texts, and
 * onPause stops it. onResume also loads the quote (from the network or from stored user info) and
 * the wallpaper. Network callbacks write results into the DataManager singleton, then redraw from
 * it, and they return early when checkIsOver() reports true. Click handlers are wired by
 * FragmentCountDownEs_ViewBinding and open other activities or the share dialog.
 */
package com.mimeza.gaokaocountdown.TabCountDown;

import android.app.Activity;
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimeza.gaokaocountdown.BaseFragment;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityStudyCenter;
import com.mimeza.gaokaocountdown.TabMe.ActivitySetting;
import com.mimeza.gaokaocountdown.TabMe.CountSettingActivity;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.newHome.NewMeFragment;
import com.mimeza.gaokaocountdown.widget.WidgetCountDown1;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentCountDownEs extends BaseFragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set to true by the pull-down listener in onCreateView. While it is true, wallpaper responses
     * end the refresh indicator, with success on any response and failure on a network error.
     * Nothing shown resets it.
     */
    private boolean isReresh = false;
    /**
     * Becomes true only at the end of onCreateView, after ButterKnife has filled the view fields,
     * so refreshTime cannot touch unbound TextViews before that.
     */
    private boolean _createView = false;
    /**
     * Runs _runnable on the looper of the thread that built the fragment.
     */
    private Handler _handler = new Handler();

    /**
     * The view fields are package-private rather than private because
     * FragmentCountDownEs_ViewBinding assigns them directly and clears them in unbind.
     */
    CheckBox _checkLockScreen;
    ImageView _bg;
    View _sharePic;
    TextView _shareTip;
    TextView _shareTip2;
    View _sharePng;
    TextView _time1;
    TextView _time2;
    TextView _time3;
    TextView _time4;
    TextView _time5;
    TextView _dayContent;
    TextView _dayPlayer;
    SmartRefreshLayout _refreshLayout;
    View _btSubmit;

    /**
     * Self-rescheduling ticker. onResume posts it and onPause removes it, so the texts update once
     * a second only while the fragment is resumed.
     */
    private Runnable _runnable = new Runnable() {
        @Override
        public void run() {
            // The next tick is queued before the redraw, so an exception in refreshTime would not
            // stop the tick that is already queued.
            _handler.postDelayed(_runnable,1000);

            refreshTime();
        }
    };

    private String mParam1;
    private String mParam2;

    View rootView = null;

    private OnFragmentInteractionListener mListener;

    public FragmentCountDownEs() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentCountDownEs.
     */
    public static FragmentCountDownEs newInstance(String param1, String param2) {
        // The two strings travel in the argument Bundle so they survive the fragment being
        // recreated, and onCreate reads them back.
        FragmentCountDownEs fragment = new FragmentCountDownEs();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        // The context is cast to Activity for super.onAttach, so it must be an Activity. It must
        // also implement OnFragmentInteractionListener, otherwise a RuntimeException is thrown.
        super.onAttach((Activity)context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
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
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Requests the quote. Only the first item of ret_data is handed to DataManager, and
     * refreshGeYan then reads the quote back from the user info. Failures are ignored.
     */
    private void getMainPageGeYan() {
        NetManager.getInstance().sendGetMainPageGeYan(new Callback<Net.ackMainPageGeYan>() {
            @Override
            public void onResponse(Call<Net.ackMainPageGeYan> call, Response<Net.ackMainPageGeYan> response) {
                if (checkIsOver())
                    return;

                if (response.code() == 200) {
                    Net.ackMainPageGeYan ack = response.body();
                    // An empty or null list leaves the current quote and widget unchanged.
                    if (ack.ret_data != null && ack.ret_data.size() > 0) {
                        DataManager.getInstance().onGetMainGeYan(true, ack.ret_data.get(0), FragmentCountDownEs.this.getContext());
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
     * Requests a wallpaper from the pull-down listener or from refreshWallPaper. The first
     * returned item is shown only when the countdown settings allow it. It is always stored as the
     * main background with the current time, and the config is saved, so refreshWallPaper can
     * reuse it later the same day.
     */
    public void sendGetWallPaper () {
        NetManager.getInstance().sendGetWallPaper(new Callback<Net.ackGetWallPaper>() {
            @Override
            public void onResponse(Call<Net.ackGetWallPaper> call, Response<Net.ackGetWallPaper> response) {
                if (checkIsOver()) {
                    return;
                }
                if (isReresh) {
                    _refreshLayout.finishRefresh(true);
                }

                // The holiday-adjusted day count is redrawn on any response, even a non-200 one.
                refreshOutHoliday();
                if (response.code() == 200) {
                    Net.ackGetWallPaper ack = response.body();

                    if (ack.ret_data != null && ack.ret_data.size() > 0) {
                        Net.ackGetWallPaperItem item = ack.ret_data.get(0);

                        if (DataManager.getInstance().getConfig()._myCountDown.canXiaLaRefreshFirstPageBg()) {
                            refreshBg(item.Src);
                        }
                        DataManager.getInstance().getConfig().setMainBg(item.Src);
                        DataManager.getInstance().getConfig()._lastGetWallPaperTime = System.currentTimeMillis();
                        DataManager.getInstance().saveConfig(getContext());
                    }

                }
            }

            @Override
            public void onFailure(Call<Net.ackGetWallPaper> call, Throwable t) {
                if (isReresh) {
                    _refreshLayout.finishRefresh(false);
                }
            }
        });
    }

    void onClickLockScreen() {
       Intent intent = new Intent(getContext(), ActivitySetting.class);
       getContext().startActivity(intent);
    }

    void onShowRiLi () {
        Intent it = new Intent(getContext(), ActivityStudyCenter.class);
        getContext().startActivity(it);
    }

    /**
     * Marks the share type, then opens the share dialog over _sharePic. begain hides the submit
     * button and share icon and shows both tips while the picture is made, and end reverses this.
     * The tips end INVISIBLE, as onCreateView leaves _shareTip. The onBack callback does nothing.
     */
    void onClickShare() {
        DataManager.getInstance()._currentShareType = "MottoShare";
        Tool.setWxShareAddPic(true);
        Tool.showShareDlg(getMyActivity(), _sharePic, new Tool.OnCreateSharePic() {
            @Override
            public void begain() {
                _btSubmit.setVisibility(View.GONE);
                _sharePng.setVisibility(View.GONE);
                _shareTip.setVisibility(View.VISIBLE);
                _shareTip2.setVisibility(View.VISIBLE);
            }

            @Override
            public void end() {
                _shareTip.setVisibility(View.INVISIBLE);
                _shareTip2.setVisibility(View.INVISIBLE);

                _btSubmit.setVisibility(View.VISIBLE);
                _sharePng.setVisibility(View.VISIBLE);
            }
        }, new NewMeFragment.OnMe() {
            @Override
            public void onBack() {

            }
        });
    }

    void onChangeCountDown() {
        Intent intent = new Intent(getMyActivity(), CountSettingActivity.class);
        startActivity(intent);

    }

    void onHistory() {
        // onHistory and onSubmit open the same activity.
        Intent intent = new Intent(getContext(), ActivityCountDownGeYan.class);
        startActivity(intent);
    }

    void onSubmit () {
        Intent intent = new Intent(getContext(), ActivityCountDownGeYan.class);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated view is kept across view recreation, so the layout is inflated only on the
        // first call.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_count_down, container, false);
        }

        // A reused rootView may still belong to the previous container. Adding a View that already
        // has a parent throws an IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Bind must come before any use of the _ fields below, which it fills through the
        // ViewBinding constructor.
        ButterKnife.bind(this, rootView);
        _shareTip.setVisibility(View.INVISIBLE);

        // The checkbox mirrors the stored bUserLockScreen flag, and the main activity is asked to
        // recheck lock-screen state.
        _checkLockScreen.setChecked(DataManager.getInstance().getConfig().bUserLockScreen);
        DataManager.getInstance()._mainActivity.checkLockScreen();
        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isReresh = true;
                sendGetWallPaper();
            }
        });

        _refreshLayout.setEnableLoadMore(false);
        _createView = true;
        return rootView;
    }

    /**
     * Redraws the date line, the countdown tip, the remaining days and the clock part. For
     * example, a LeftTime of hour 5, min 3, second 9 shows "05:03:09".
     */
    private void refreshTime() {
        if (!_createView)
            return;

        _time1.setText(Tool.StringData());

        int years = DataManager.getInstance().getConfig().gaoKaoYear;
        _time2.setText(DataManager.getInstance().getCountDownTip());

        DataManager.LeftTime leftTime = DataManager.getInstance().getCountDownLeftTime(getMyActivity());
        _time3.setText(leftTime.getShowLeftDay() + "");
        _time4.setText(String.format("%02d:%02d:%02d", leftTime.hour, leftTime.min, leftTime.second));
    }

    /**
     * Returns silently when there is no user info or no todayGeYan. Content and nick are each
     * written only when non-empty, so an empty field keeps the old text. The widget is still
     * updated with whatever values were read.
     */
    private void refreshGeYan() {
        if (DataManager.getInstance().getUserInfo() == null)
            return;
        if (DataManager.getInstance().getUserInfo().todayGeYan == null)
            return;

        String str = DataManager.getInstance().getUserInfo().todayGeYan.Content;
        if (str != null && str.length() > 0) {
            this._dayContent.setText(Tool.getOkStr(str).trim());
        }
        String nick = DataManager.getInstance().getUserInfo().todayGeYan.NikeName;
        if (nick != null && nick.length() > 0) {
            this._dayPlayer.setText(Tool.addOwnerFlag(Tool.getOkNick(nick)));
        }

        updataWidget(str, nick);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTime();
        // Started after an immediate refreshTime, so the first redraw happens without waiting one
        // second.
        _handler.postDelayed(_runnable,1000);

        // The network is hit only when user info allows it. Otherwise the stored quote is shown.
        if (DataManager.getInstance().getUserInfo().canGetMainPageGeYan()) {
            getMainPageGeYan();
        } else {
            refreshGeYan();
        }

        refreshWallPaper();
        refreshOutHoliday();
    }

    private void refreshOutHoliday() {
        // A negative result means there is no count to show, and the previous text stays.
        // Otherwise the count fills the %d of the Chinese sentence.
        int day = DataManager.getInstance().getOutHolidayLeftTime("");
        if (day < 0)
            return;
        String str = String.format("去除周末及节假日仅剩%d天", day);
        _time5.setText(str);
    }

    /**
     * Picks the background source in order. Type 1 with a usable custom image loads it directly
     * after getOkStr. Type 3 loads it through refreshBg, so it goes through getFullUrl. Any other
     * case uses the daily wallpaper.
     */
    private void refreshWallPaper() {
        if (DataManager.getInstance().getConfig()._myCountDown.firstPageBgChangeType == 1
                && Tool.isStrOk(DataManager.getInstance().getConfig()._myCountDown.myFirstPageBg)) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.main_day_15);
            Glide.with(getContext()).load(Tool.getOkStr(DataManager.getInstance().getConfig()._myCountDown.myFirstPageBg)).apply(options).into(_bg);
            return;
        }
        if (DataManager.getInstance().getConfig()._myCountDown.firstPageBgChangeType == 3
                && Tool.isStrOk(DataManager.getInstance().getConfig()._myCountDown.myFirstPageBg)) {
            refreshBg(DataManager.getInstance().getConfig()._myCountDown.myFirstPageBg);
            return;
        }

        // The calendar dates of the last fetch and of now are compared field by field. The +1 on
        // MONTH does not change the comparison. If no fetch time was ever stored (0), the old date
        // falls in 1970, so a fetch follows.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(DataManager.getInstance().getConfig()._lastGetWallPaperTime));
        int oldYear = calendar.get(Calendar.YEAR);
        int oldMonth = calendar.get(Calendar.MONTH) + 1;
        int oldDay = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTime(new Date(System.currentTimeMillis()));
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);

        // fetch a new wallpaper at most once a day, otherwise reuse the stored one
        if (oldYear != curYear || oldMonth != curMonth || oldDay != curDay) {
            sendGetWallPaper();
        } else if (Tool.isStrOk(DataManager.getInstance().getConfig().getMainBg())) {
            refreshBg(DataManager.getInstance().getConfig().getMainBg());
        }
    }

    /**
     * Server paths are expanded by getFullUrl and loaded into _bg with a placeholder. Any
     * exception is swallowed, so a failed load leaves the current image.
     */
    private void refreshBg(String url) {
        try {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.main_day_15);
            Glide.with(getContext()).load(NetManager.getInstance().getFullUrl(url)).apply(options).into(_bg);
        } catch (Exception e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the queued tick, which stops the chain started in onResume.
        _handler.removeCallbacks(_runnable);
    }

    /**
     * Pushes the quote to every instance of WidgetCountDown1 by building fresh RemoteViews and
     * replacing the widget's views through AppWidgetManager. It does nothing when getMyActivity()
     * returns null, for example after a late callback.
     */
    public void updataWidget (String say, String user) {
        if (getMyActivity() == null)
            return;
        RemoteViews remoteViews = new RemoteViews(getMyActivity().getPackageName(), R.layout.widget_count_down1);
        remoteViews.setTextViewText(R.id.say, say);
        // The user text gets the same getOkNick and addOwnerFlag treatment as _dayPlayer, while
        // say is passed unchanged.
        remoteViews.setTextViewText(R.id.user, Tool.addOwnerFlag(Tool.getOkNick(user)));

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getMyActivity());
        appWidgetManager.updateAppWidget(new ComponentName(getMyActivity(), WidgetCountDown1.class), remoteViews);
    }
}
