/*
 * Shows a month calendar of a user's daily check-in records together with a detail panel for the
 * selected day. Calendar callbacks (month change, date select) store the selected year, month and
 * day in fields, then fetch month data and day detail through NetManager. Month data is keyed by
 * day-of-month and turned into per-day JSON scheme strings for the calendar. The day detail fills
 * the check-in time, diary, two radio groups (summary and mood, scored 7/5/3/1), news images and
 * texts, and a song. The song is driven by MusicService intents whose "msg" extra is 1 (load url),
 * 3 (play) or 2 (pause). Edits go out as a full request built from the current day's record, and
 * the reply comes back through a static hook that updates the cached month list and re-renders.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mimeza.gaokaocountdown.BaseFragment;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.ColorfulMonthView;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.wave.MultiWaveHeader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment registers itself with the calendar view as date-select, year-change and
 * month-change listener, so all calendar-driven state changes enter through the three callback
 * methods below.
 */
public class FragmentEarlyRise extends BaseFragment implements CalendarView.OnDateSelectedListener, CalendarView.OnYearChangeListener
        , CalendarView.OnMonthChangeListener
{
    /**
     * Holds the most recently created instance, set in onCreate; onOneDayInfoModify forwards to it
     * and does nothing while it is still null.
     */
    private static FragmentEarlyRise sInstance;

    public FragmentEarlyRise() {
        // Required empty public constructor
    }
    /**
     * Creates the fragment with no arguments; all state is built later from calendar callbacks and
     * network replies.
     */
    public static FragmentEarlyRise newInstance() {
        FragmentEarlyRise fragment = new FragmentEarlyRise();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstance = this;
    }

    /**
     * Cached so the layout is inflated, bound and configured only once; later onCreateView calls
     * reuse the same view and the same bound fields.
     */
    private View rootView = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_early_rise, container, false);
            ButterKnife.bind(this, rootView);

            _calendarView.setOnDateSelectedListener(this);
            _calendarView.setOnYearChangeListener(this);
            _calendarView.setOnMonthChangeListener(this);

            waveHeader.setColorAlpha(0.3f);
            waveHeader.setWaveHeight(50);
            waveHeader.setGradientAngle(360);
            waveHeader.setProgress(0.8f);
            waveHeader.setVelocity(5);
            waveHeader.setScaleY(-1.0f);
        }
        // A view can have only one parent, so the cached view is detached from its previous
        // container before being returned; otherwise adding it again would fail.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Tags hold the score each button stands for (first button 7, down to fourth button 1);
        // the click handlers parse them back to ints and refrshToday maps stored scores back to
        // the same buttons.
        _radio1.setTag(7);
        _radio2.setTag(5);
        _radio3.setTag(3);
        _radio4.setTag(1);
        _radioFeel1.setTag(7);
        _radioFeel2.setTag(5);
        _radioFeel3.setTag(3);
        _radioFeel4.setTag(1);

        return rootView;
    }

    @BindView(R.id.horizontalWaveView) MultiWaveHeader waveHeader;
    /**
     * Toggles playback: pauses when the flag says playing, otherwise plays, then flips the flag
     * and mirrors it on the checkbox so the two stay in step.
     */
    void onClickPlayMusic() {
        if (_isPlayedMusic) {
            pauseMusic();
        }
        else {
            playMusic();
        }
        _isPlayedMusic = !_isPlayedMusic;
        _musicCheck.setChecked(_isPlayedMusic);
    }

    @BindView(R.id.tvYear)
    TextView _year;
    @BindView(R.id.tvMonthDay) TextView _month_day;
    @BindView(R.id.tvLunar) TextView _day;
    @BindView(R.id.calendarLayout) CalendarLayout _calendarLayout;
    @BindView(R.id.calendarView) CalendarView _calendarView;
    @BindView(R.id.ivRiLiBg) View _riLiBg;
    @BindView(R.id.tvDaKa) TextView _daKaTime;
    @BindView(R.id.fanKuiContent) TextView _diaryContent;
    @BindView(R.id.btMaybeIsLie) View _btMusic;
    @BindView(R.id.tvMuiscName) TextView _musicName;
    @BindView(R.id.tvMusicPlayer) TextView _musicPlayer;
    @BindView(R.id.ck_music) CheckBox _musicCheck;
    @BindView(R.id.plan_node) LinearLayout _planNode;
    /**
     * All intents, toasts and system services use the activity from getMyActivity() as their
     * context.
     */
    private Context getContextEx () {
        return getMyActivity();
    }
    /**
     * Sends a load request only when the url differs from the last one loaded, so reselecting a
     * day with the same song keeps playback going. A new song resets the state to not playing and
     * stops the wave animation; the initial empty _lastMusicUrl lets the first non-empty url
     * through.
     */
    private void loadMusic(String url) {
        if (!_lastMusicUrl.equals(url)) {
            Intent intent = new Intent(getContextEx(), MusicService.class);
            Bundle data = new Bundle();
            data.putInt("msg", 1);
            data.putString("url", url);
            intent.putExtras(data);
            getContextEx().startService(intent);
            _isPlayedMusic = false;
            _musicCheck.setChecked(_isPlayedMusic);
            waveHeader.stop();
            _lastMusicUrl = url;
        }
    }
    /**
     * Message code 3 asks MusicService to play; the wave header animates only while music plays.
     */
    private void playMusic() {
        Intent intent = new Intent(getContextEx(), MusicService.class);
        Bundle data = new Bundle();
        data.putInt("msg", 3);
        intent.putExtras(data);
        getContextEx().startService(intent);
        waveHeader.start();
    }
    /**
     * Message code 2 asks MusicService to pause and stops the wave animation with it.
     */
    private void pauseMusic() {
        Intent intent = new Intent(getContextEx(), MusicService.class);
        Bundle data = new Bundle();
        data.putInt("msg", 2);
        intent.putExtras(data);
        getContextEx().startService(intent);
        waveHeader.stop();
    }
    private boolean _isPlayedMusic = false;
    private String _lastMusicUrl = "";
    /**
     * On every return to the screen the calendar is moved to today; a reload flag set in
     * DataManager triggers one refresh and is then cleared so it does not repeat.
     */
    @Override
    public void onResume() {
        super.onResume();
        _calendarView.updateCurrentDate();
        _calendarView.scrollToCurrent(true);

        if (DataManager.getInstance().isForceReloadRiLi()) {
            refresh();
            DataManager.getInstance().cancleForceReloadRiLi();
        }
    }

    /**
     * Whether the expanded calendar is on screen; toggled by showRiLi at the start of its
     * animation.
     */
    private boolean _bShowRiLi = false;
    /**
     * Maps day-of-month (1..31) to that day's record for the displayed month; rebuilt by
     * refreshRiLi.
     */
    private HashMap<Integer, Net.riLiDataItem> _mData = new HashMap<>();
    /**
     * The selected year, month and day stay -1 until the first calendar callback; refresh() checks
     * the year > 0 before requesting month data.
     */
    private int _currentSelectMonth = -1;
    private int _currentSelectYear = -1;
    private int _currentSelectDay = -1;
    /**
     * Record of the selected day from the last detail or modify reply; null when the day has no
     * record.
     */
    private Net.riLiDataItem _currentSelectDayInfo = null;
    /**
     * Records of the displayed month; refreshRiLi keeps the list it is given and oneDayInfoModify
     * edits it in place.
     */
    private ArrayList<Net.riLiDataItem> _riLiData = new ArrayList<>();

    @BindView(R.id.new_ck_zj_1) RadioButton _radio1;
    @BindView(R.id.new_ck_zj_2) RadioButton _radio2;
    @BindView(R.id.new_ck_zj_3) RadioButton _radio3;
    @BindView(R.id.new_ck_zj_4) RadioButton _radio4;
    @BindView(R.id.radio_zj) RadioGroup _radioZj;
    @BindView(R.id.new_ck_feel_1) RadioButton _radioFeel1;
    @BindView(R.id.new_ck_feel_2) RadioButton _radioFeel2;
    @BindView(R.id.new_ck_feel_3) RadioButton _radioFeel3;
    @BindView(R.id.new_ck_feel_4) RadioButton _radioFeel4;
    @BindView(R.id.radio_feel) RadioGroup _radioFeel;

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        _currentSelectYear = calendar.getYear();
        _currentSelectMonth = calendar.getMonth();
        _currentSelectDay = calendar.getDay();

        _month_day.setText(calendar.getMonth() + "月");
        // Day is zero-padded to two digits, e.g. 5 is shown as "05".
        _day.setText(String.format("%02d", calendar.getDay()));
        _year.setText("."  + String.valueOf(calendar.getYear()));
        sendGetRiLiDetailInfo();
        refrshToday(null, false);
        if (_bShowRiLi) {
            if (calendar.getDay() != 1) {
                showRiLi(false);
            }
        }
    }
    @Override
    public void onYearChange(int year) {
        _year.setText("." + String.valueOf(year));
    }
    @Override
    public void onMonthChange(int year, int month) {
        _currentSelectYear = year;
        _currentSelectMonth = month;
        if (DataManager.getInstance().isLogin()) {
            sendGetRiLiData(year, month);
        }
        else {
            ArrayList<Net.riLiDataItem> list = new ArrayList<>();
            refreshRiLi(list);
            refrshToday(null, false);
        }
    }
    /**
     * The server returns the changed item. The first one is applied through the static hook, so it
     * reaches the current instance. A network failure is reported with a toast.
     */
    void sendModify(Net.reqModifyRiLi req) {
        NetManager.getInstance().sendModifyRiLi(req, new Callback<Net.ackGetRiLiData>() {
            @Override
            public void onResponse(Call<Net.ackGetRiLiData> call, Response<Net.ackGetRiLiData> response) {
                if (checkIsOver())
                    return;

                if (response.code() == 200) {
                    Net.ackGetRiLiData result = response.body();
                    // An empty or missing ret_data leaves the current state unchanged.
                    if (result.ret_data != null && result.ret_data.size() > 0) {
                        onOneDayInfoModify(result.ret_data.get(0));
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ackGetRiLiData> call, Throwable t) {
                if (checkIsOver())
                    return;
                Toast.makeText(getContextEx(),"修改失败！",Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Builds a modify request for the selected day. The user id comes from DataManager, and the
     * plan, diary, state and mood are copied from the current record, so a caller that changes one
     * field sends the others unchanged. With no record those fields keep the request's defaults.
     */
    private Net.reqModifyRiLi getInfo() {
        Net.reqModifyRiLi info = new Net.reqModifyRiLi();
        info.id = DataManager.getInstance().getUserInfo().uid;

        int day = _calendarView.getSelectedCalendar().getDay();
        // Year and month come from the stored fields but the day from the calendar's selected
        // date; month 6 and day 9 are formatted as "-06-09".
        info.today = String.format("%d-%02d-%02d", _currentSelectYear, _currentSelectMonth, day);


        if (_currentSelectDayInfo != null) {
            info.PlanToday = _currentSelectDayInfo.PlanToday;
            info.Diary = _currentSelectDayInfo.Diary;
            info.State = _currentSelectDayInfo.State;
            info.mood = _currentSelectDayInfo.Mood;
        }

        return info;
    }

    /**
     * Shows the loading indicator and hides it in both callbacks. A 200 reply replaces
     * _currentSelectDayInfo with the first returned item, or null when none. The panel is then
     * refreshed with bIsOnModify false, so news and music are reloaded too; any other status
     * leaves the panel as onDateSelected cleared it.
     */
    private void sendGetRiLiDetailInfo() {
        Tool.showLoading((Activity) getContextEx());
        NetManager.getInstance().sendGetRiLiDetailData(_currentSelectYear, _currentSelectMonth, _currentSelectDay, new Callback<Net.ackGetRiLiData>() {
            @Override
            public void onResponse(Call<Net.ackGetRiLiData> call, Response<Net.ackGetRiLiData> response) {
                Tool.hideLoading();
                if (checkIsOver())
                    return;

                if (response.code() == 200) {
                    Net.ackGetRiLiData result = response.body();
                    _currentSelectDayInfo = null;
                    if (result.ret_data != null && result.ret_data.size() > 0) {
                        _currentSelectDayInfo = result.ret_data.get(0);
                    }
                    refrshToday(_currentSelectDayInfo, false);
                }
            }

            @Override
            public void onFailure(Call<Net.ackGetRiLiData> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }
    /**
     * Fetches the month's records; a 200 reply with null or empty ret_data is rendered as an empty
     * list, which clears every day's marks.
     */
    private void sendGetRiLiData(int year, int month) {
        Tool.showLoading((Activity) getContextEx());
        NetManager.getInstance().sendGetRiLiData(year, month, new Callback<Net.ackGetRiLiData>() {
            @Override
            public void onResponse(Call<Net.ackGetRiLiData> call, Response<Net.ackGetRiLiData> response) {
                Tool.hideLoading();
                if (checkIsOver())
                    return;

                if (response.code() == 200) {
                    Net.ackGetRiLiData result = response.body();
                    ArrayList<Net.riLiDataItem> list = new ArrayList<>();
                    if (result.ret_data != null && result.ret_data.size() > 0) {
                        list = result.ret_data;
                    }
                    refreshRiLi(list);
                }
            }

            @Override
            public void onFailure(Call<Net.ackGetRiLiData> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }
    @OnClick(R.id.btToday)
    void onGoToToday() {
        _calendarView.scrollToCurrent(true);
    }
    @OnClick(R.id.calendarOpenBt)
    void change() {
        showRiLi(!_bShowRiLi);
    }
    /**
     * Any running slide is cleared first, and both views are made visible so the slide-out can be
     * seen. Showing slides the calendar down from -800 px to 0. Hiding slides it from 0 to -800 px
     * and makes both views invisible only when the animation ends. The flag changes immediately,
     * not at animation end.
     */
    private void showRiLi(boolean bShow) {
        _calendarLayout.clearAnimation();
        _riLiBg.setVisibility(View.VISIBLE);
        _calendarLayout.setVisibility(View.VISIBLE);

        if (bShow) {
            _translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -800,
                    Animation.ABSOLUTE, 0.0f);
        } else {
            _translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, -800);
            _translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    _calendarLayout.setVisibility(View.INVISIBLE);
                    _riLiBg.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // Both directions last 400 ms; startNow begins the animation without waiting for the next
        // frame.
        _translateAnimation.setDuration(400);
        _calendarLayout.setAnimation(_translateAnimation);
        _translateAnimation.startNow();
        _bShowRiLi = bShow;
    }

    @OnClick(R.id.btClick)
    void onEnterDaKa() {
        startActivity(new Intent(getContextEx(), ActivityDaKa.class));
    }
    private TranslateAnimation _translateAnimation;

    /**
     * Passes the selected date unpadded, so month 6 day 9 becomes "-6-9", unlike the zero-padded
     * form getInfo sends.
     */
    @OnClick(R.id.btAddPlan)
    void addPlan() {
        Intent intent = new Intent(getContextEx(), ActivityMakePlanEx.class);
        CalendarView calendarView = _calendarView;
        String content = String.format("%d-%d-%d"
                , calendarView.getSelectedCalendar().getYear()
                ,  calendarView.getSelectedCalendar().getMonth()
                , calendarView.getSelectedCalendar().getDay());
        intent.putExtra("data", content);
        startActivity(intent);
    }

    /**
     * Stores the full modify request in DataManager before opening the diary screen. The existing
     * diary is passed through Tool.getOkStrEx as an extra only when it is non-empty.
     */
    @OnClick(R.id.btWriteDiary)
    void writeDiary() {
        Intent intent = new Intent(getContextEx(), ActivityWriteDiary.class);
        DataManager.getInstance().setModifyRiLiInfo(getInfo());
        if (_currentSelectDayInfo != null) {
            if (_currentSelectDayInfo.Diary != null && _currentSelectDayInfo.Diary.length() > 0) {
                intent.putExtra("data", Tool.getOkStrEx(_currentSelectDayInfo.Diary));
            }
        }
        startActivity(intent);
    }

    /**
     * Requires login, otherwise shows the registration prompt. Each left button checks its radio,
     * with the first button and any other id falling to the first radio. The checked radio's tag
     * is parsed (7, 5, 3 or 1) into State on a request from getInfo and sent. The toast is shown
     * when the request is sent, before any reply.
     */
    @OnClick({R.id.newCheckLeftBt1, R.id.newCheckLeftBt2
            , R.id.newCheckLeftBt3, R.id.newCheckLeftBt4})
    void onClickZj(View view) {
        if (DataManager.getInstance().isLogin()) {
            switch (view.getId()) {
                case R.id.newCheckLeftBt2:
                    _radioZj.check(_radio2.getId());
                    break;
                case R.id.newCheckLeftBt3:
                    _radioZj.check(_radio3.getId());
                    break;
                case R.id.newCheckLeftBt4:
                    _radioZj.check(_radio4.getId());
                    break;
                default:
                    _radioZj.check(_radio1.getId());
                    break;
            }
            RadioButton radioButton = (RadioButton) _radioZj.findViewById(_radioZj.getCheckedRadioButtonId());
            if (radioButton != null ) {
                String value = radioButton.getTag().toString();
                if (value != null && value.length() > 0) {
                    Toast.makeText(getContextEx(),"修改总结成功！",Toast.LENGTH_SHORT).show();
                    int st = Integer.parseInt(value);
                    Net.reqModifyRiLi req = getInfo();
                    req.State = st;
                    sendModify(req);
                }
            }
        }
        else {
            Tool.wantUserToRegist(getContextEx());
        }
    }

    /**
     * Same flow as onClickZj for the right-hand buttons, but the parsed tag is written to mood
     * instead of State.
     */
    @OnClick({R.id.newCheckRightBt1, R.id.newCheckRightBt2
            , R.id.newCheckRightBt3, R.id.newCheckRightBt4})
    void onClickFeel(View view) {
        if (DataManager.getInstance().isLogin()) {
            switch (view.getId()) {
                case R.id.newCheckRightBt2:
                    _radioFeel.check(_radioFeel2.getId());
                    break;
                case R.id.newCheckRightBt3:
                    _radioFeel.check(_radioFeel3.getId());
                    break;
                case R.id.newCheckRightBt4:
                    _radioFeel.check(_radioFeel4.getId());
                    break;
                default:
                    _radioFeel.check(_radioFeel1.getId());
                    break;
            }

            RadioButton radioButton = (RadioButton) _radioFeel.findViewById(_radioFeel.getCheckedRadioButtonId());
            if (radioButton != null ) {
                String value = radioButton.getTag().toString();
                if (value != null && value.length() > 0) {
                    Toast.makeText(getContextEx(),"修改心情成功！",Toast.LENGTH_SHORT).show();
                    int mood = Integer.parseInt(value);
                    Net.reqModifyRiLi req = getInfo();
                    req.mood = mood;
                    sendModify(req);
                }
            }
        }
        else {
            Tool.wantUserToRegist(getContextEx());
        }
    }

    /**
     * Holds the day's title, up to four image paths and three texts; the no-argument constructor
     * leaves every field null, which makes refreshDayNews hide all images and texts.
     */
    public class DayNewsInfo {
        public DayNewsInfo(){}
        public DayNewsInfo(String tile, String img1, String img2, String img3, String img4, String t1, String t2, String t3) {
            _title = tile;
            _img1 = img1;
            _img2 = img2;
            _img3 = img3;
            _img4 = img4;
            _text1 = t1;
            _text2 = t2;
            _text3 = t3;
        }
        public String _title;
        public String _img1;
        public String _img2;
        public String _img3;
        public String _img4;
        public String _text1;
        public String _text2;
        public String _text3;
    }
    @BindView(R.id.tvDayNewsTitle) TextView _dayNewsTitle;

    @BindView(R.id.day_news_node) View _dayNewsNode;
    @BindView(R.id.imgDayContent1) ImageView _dayNewsContent1;
    @BindView(R.id.imgDayContent2) ImageView _dayNewsContent2;
    @BindView(R.id.imgDayContent3) ImageView _dayNewsContent3;
    @BindView(R.id.imgDayContent4) ImageView _dayNewsContent4;
    /**
     * The view is hidden first and shown only for a non-empty path. Once Glide delivers the
     * drawable it is scaled to screen width keeping its aspect ratio: an 800x600 image on a 1080
     * px wide screen gets height 600*1080/800 = 810. Exceptions in loading or sizing are
     * swallowed, including division by a zero intrinsic width.
     */
    private void refreshDayNewsOneImg(String img, ImageView view) {
        view.setVisibility(View.GONE);
        if (img != null && img.length() > 0) {
            view.setVisibility(View.VISIBLE);
            try {
                Glide.with(getMyActivity()).load(NetManager.getInstance().getFullUrl(img)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        try {
                            int nOldWidth = resource.getIntrinsicWidth(); //获得源图片的宽
                            int nOldHeight = resource.getIntrinsicHeight(); //获得源图片的高

                            WindowManager wm = (WindowManager) getContextEx().getSystemService(Context.WINDOW_SERVICE);
                            DisplayMetrics dm = new DisplayMetrics();
                            wm.getDefaultDisplay().getMetrics(dm);
                            int screenWidth = dm.widthPixels;
                            int nWidth = screenWidth;

                            int nHeight = nOldHeight * nWidth / nOldWidth;
                            // The existing layout params object is edited in place, and the
                            // drawable is then set on the view.
                            ViewGroup.LayoutParams lp = view.getLayoutParams();
                            lp.height = nHeight;
                            lp.width = nWidth;
                            view.setImageDrawable(resource);
                        } catch (Exception ex) {

                        }
                    }
                });
            }
            catch (Exception ex) {

            }
        }
    }

    @BindView(R.id.day_nes_text1) TextView _dayNewsText1;
    @BindView(R.id.day_nes_text2) TextView _dayNewsText2;
    @BindView(R.id.day_nes_text3) TextView _dayNewsText3;
    /**
     * The song button is hidden unless both name and url pass Tool.isStrOk. The name is split on
     * '&' into title and singer: "A&B" shows "《A》" and the singer text from addOwnerFlag("B"), and
     * a name without '&' clears the singer. A name made only of '&' splits to an empty array, so
     * the title text stays as it was. A valid url is handed to loadMusic.
     */
    private void refreshDayMusic(String musicName, String url) {
        _btMusic.setVisibility(View.GONE);
        if (Tool.isStrOk(musicName) && Tool.isStrOk(url)) {
            _btMusic.setVisibility(View.VISIBLE);
            String[] ss = musicName.split("&");
            if (ss.length > 0) {
                _musicName.setText(String.format("《%s》", ss[0]));
            }
            if (ss.length > 1) {
                _musicPlayer.setText(Tool.addOwnerFlag(ss[1]));
            }
            else {
                _musicPlayer.setText("");
            }
            loadMusic(url);
        }
    }
    /**
     * Hides the text view unless the text is non-empty, so missing paragraphs take no space.
     */
    private void refreshDayNewsOneText (String text, TextView textView) {
        textView.setVisibility(View.GONE);
        if (text != null && text.length() > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }
    /**
     * The title is replaced only when valid, so a missing title leaves the previous one shown. The
     * text block is hidden when none of the three texts is valid, while each image slot decides
     * its own visibility.
     */
    void refreshDayNews(DayNewsInfo info) {
        if (Tool.isStrOk(info._title)) {
            _dayNewsTitle.setText(info._title);
        }

        if (Tool.isStrOk(info._text1) == false
                && Tool.isStrOk(info._text2) == false
                && Tool.isStrOk(info._text3) == false) {
            _dayNewsNode.setVisibility(View.GONE);
        }
        else {
            _dayNewsNode.setVisibility(View.VISIBLE);
        }

        refreshDayNewsOneImg(info._img1, _dayNewsContent1);
        refreshDayNewsOneImg(info._img2, _dayNewsContent2);
        refreshDayNewsOneImg(info._img3, _dayNewsContent3);
        refreshDayNewsOneImg(info._img4, _dayNewsContent4);
        refreshDayNewsOneText(info._text1, _dayNewsText1);
        refreshDayNewsOneText(info._text2, _dayNewsText2);
        refreshDayNewsOneText(info._text3, _dayNewsText3);
    }

    /**
     * Entry point used by the modify reply; forwarding through sInstance reaches the latest
     * created fragment.
     */
    public static void onOneDayInfoModify(Net.riLiDataItem item) {
        if (sInstance != null) {
            sInstance.oneDayInfoModify(item);
        }
    }
    /**
     * Makes the item the selected day's record, replacing the month entry whose TodayTime is a
     * suffix of the item's TodayTime or appending it when none matches. Marks and panel are then
     * re-rendered with bIsOnModify true, so news and music are not reloaded. A null item leaves
     * the list untouched and clears the panel.
     */
    public void oneDayInfoModify(Net.riLiDataItem item) {
        _currentSelectDayInfo = item;
        if (_riLiData != null && _currentSelectDayInfo != null) {
            boolean bIsAdd = false;
            for (int n = 0; n < _riLiData.size(); ++n) {
                Net.riLiDataItem item1 = _riLiData.get(n);
                if (_currentSelectDayInfo.TodayTime != null && item1.TodayTime != null && _currentSelectDayInfo.TodayTime.endsWith(item1.TodayTime)) {
                    bIsAdd = true;
                    _riLiData.set(n, _currentSelectDayInfo);
                    break;
                }
            }

            if (bIsAdd == false) {
                _riLiData.add(_currentSelectDayInfo);
            }
        }
        refreshRiLi(_riLiData);

        refrshToday(_currentSelectDayInfo, true);
    }

    /**
     * Keeps the given list as _riLiData and rebuilds _mData. Each TodayTime is parsed as
     * yyyy-MM-dd, and its day-of-month is written back into the item's day field and used as key.
     * Items are keyed only by day, so a later item with the same day replaces an earlier one.
     * Unparseable dates are printed and skipped.
     */
    private void refreshRiLi(ArrayList<Net.riLiDataItem> list) {
        _riLiData = list;
        _mData.clear();

        for (int n = 0; n < list.size(); ++n) {
            Net.riLiDataItem info = list.get(n);
            SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
            Date date = null;
            try {
                if (info.TodayTime != null) {
                    date = formatter.parse(info.TodayTime);
                    java.util.Calendar ca = java.util.Calendar.getInstance();
                    ca.setTime(date);
                    info.day = ca.get(java.util.Calendar.DATE);
                    _mData.put(info.day, info);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // One scheme entry is built for every day of the selected month, with the count from
        // Tool.getMonthDaysCount; days without a record keep the default feel and zj values.
        List<com.haibin.calendarview.Calendar> schemes = new ArrayList<>();
        int maxDay = Tool.getMonthDaysCount(_currentSelectYear , _currentSelectMonth);

        SimpleDateFormat date_formatter = new SimpleDateFormat("yyyy/MM/dd");
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int currentYear = calendar.get(java.util.Calendar.YEAR);
        int currentMonth = calendar.get(java.util.Calendar.MONTH) + 1;
        int currentDay = calendar.get(java.util.Calendar.DAY_OF_MONTH);

        Gson gson = new Gson();
        for (int n = 0; n < maxDay; ++n) {
            com.haibin.calendarview.Calendar day = new Calendar();
            day.setYear(_currentSelectYear);
            day.setMonth(_currentSelectMonth);
            day.setDay(n + 1);

            ColorfulMonthView.dayFlagItem item = new ColorfulMonthView.dayFlagItem();
            if (_mData.containsKey(n + 1)) {
                item.feel = _mData.get(n + 1).Mood;
                item.zj = _mData.get(n + 1).State;
            }

            // Today and the scheme day are both parsed at midnight in yyyy/MM/dd form, so today
            // itself counts as passed; every day after today gets pass false.
            String currentDate = String.format("%d/%d/%d", currentYear, currentMonth, currentDay);
            String curDate = String.format("%d/%d/%d", _currentSelectYear, _currentSelectMonth, n + 1);

            try {
                Date date1 = date_formatter.parse(currentDate);
                Date _date = date_formatter.parse(curDate);
                if (_date.getTime() <= date1.getTime()) {
                    item.pass = true;
                }
                else {
                    item.pass = false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The day's feel, zj and pass are serialized to JSON and stored as the calendar day's
            // scheme string, and the full list replaces the calendar's schemes in one call.
            String content = gson.toJson(item);
            day.setScheme(content);
            schemes.add(day);
        }
        _calendarView.setSchemeDate(schemes);
    }

    /**
     * setFlags replaces every paint flag, so antialiasing is set again after adding or clearing
     * the strike-through. A finished plan shows light gray struck-through text, an open one plain
     * gray text.
     */
    void setPlanOver(TextView content, boolean bOver) {
        if (bOver) {
            content.setTextColor(getResources().getColor(R.color.fontLightGray));
            content.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            content.getPaint().setAntiAlias(true);
        }
        else {
            content.setTextColor(getResources().getColor(R.color.fontGray));
            content.getPaint().setFlags(0);
            content.getPaint().setAntiAlias(true);
        }
    }
    /**
     * When logged in with a month already chosen, both month data and day detail are requested.
     * Otherwise the marks are rendered from an empty list and the day detail is still requested.
     */
    private void refresh() {
        if (DataManager.getInstance().isLogin() && _currentSelectYear > 0) {
            sendGetRiLiData(_currentSelectYear, _currentSelectMonth);
            sendGetRiLiDetailInfo();
        }
        else {
            ArrayList<Net.riLiDataItem> list = new ArrayList<>();
            refreshRiLi(list);
            sendGetRiLiDetailInfo();
        }
    }

    /**
     * Resets the panel to its empty state first (no-check-in text, hidden diary, no radio
     * checked), then fills it from the record. A null record also clears the news section.
     */
    private void refrshToday(Net.riLiDataItem infoEx, boolean bIsOnModify) {
        _daKaTime.setText("未打卡");
        _diaryContent.setText("");
        _diaryContent.setVisibility(View.GONE);

        _radioZj.clearCheck();
        _radioFeel.clearCheck();

        if (infoEx != null) {
            if (Tool.isStrOkEx(infoEx.CreateTime)) {
                java.util.Calendar ca = java.util.Calendar.getInstance();
                // CreateTime is parsed by Tool.parseServerTime and shown as 24-hour HH:mm, e.g.
                // 7:05 as "07:05".
                ca.setTime(Tool.parseServerTime(infoEx.CreateTime));
                _daKaTime.setText(String.format("%02d:%02d", ca.get(java.util.Calendar.HOUR_OF_DAY), ca.get(java.util.Calendar.MINUTE)));
            }

            if (Tool.isStrOkEx(infoEx.Diary)) {
                _diaryContent.setText(infoEx.Diary);
                _diaryContent.setVisibility(View.VISIBLE);
            }

            // Stored scores map back to the radios whose tags carry the same value: 7 to the
            // first, 5 to the second, 3 to the third, 1 to the fourth. Any other value leaves the
            // group unchecked.
            switch (infoEx.State) {
                case 3:
                    _radioZj.check(_radio3.getId());
                    break;
                case 5:
                    _radioZj.check(_radio2.getId());
                    break;
                case 1:
                    _radioZj.check(_radio4.getId());
                    break;
                case 7:
                    _radioZj.check(_radio1.getId());
                    break;
            }

            switch (infoEx.Mood) {
                case 3:
                    _radioFeel.check(_radioFeel3.getId());
                    break;
                case 5:
                    _radioFeel.check(_radioFeel2.getId());
                    break;
                case 1:
                    _radioFeel.check(_radioFeel4.getId());
                    break;
                case 7:
                    _radioFeel.check(_radioFeel1.getId());
                    break;
            }

            // News and music are skipped after an edit so a modify reply does not reload images or
            // restart the song.
            if (bIsOnModify == false) {
                refreshDayNews(new DayNewsInfo(infoEx.Source
                        , infoEx.Src1
                        , infoEx.Src2
                        , infoEx.Src3
                        , infoEx.Src4
                        , infoEx.Text1
                        , infoEx.Text2
                        , infoEx.Text3));
                refreshDayMusic(infoEx.SongName, infoEx.SongSrc);
            }
        } else {
            refreshDayNews(new DayNewsInfo());
        }
    }

    /**
     * Changes the whole host window's transparency by writing the alpha into its attributes and
     * setting them back.
     */
    public void backgroundAlpha(float bgAlpha){
        WindowManager.LayoutParams lp = ((Activity)getContextEx()).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity)getContextEx()).getWindow().setAttributes(lp);
    }

    /**
     * Callback contract with one method taking a Uri.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
