/*
 * Activity that shows a month calendar of daily check-in records, where each day carries a summary
 * score (State), a mood score (Mood), a diary, a news card of images and texts, and a song played
 * through MusicService. Changing the month calls sendGetRiLiData, whose result refreshRiLi turns
 * into one scheme Calendar per day with a JSON flag string. Selecting a date calls
 * sendGetRiLiDetailInfo, whose result refrshToday renders into the day panel. Radio clicks build a
 * request with getInfo and post it with sendModify, and the reply comes back through the static
 * sInstance into oneDayInfoModify. The selected year, month and day, _currentSelectDayInfo and the
 * _riLiData/_mData pair are shared by all of these paths.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mimeza.gaokaocountdown.BaseActivity;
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
import retrofit2.Response;

/**
 * Registers itself as the date, year and month listener of _calendarView in initView, so calendar
 * navigation drives all data loading.
 */
public class ActivityEarlyRise extends BaseActivity implements CalendarView.OnDateSelectedListener,
        CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener {

    /**
     * Mirrors whether the song is playing; loadMusic resets it to false so each newly loaded song
     * starts paused.
     */
    private boolean _isPlayedMusic = false;

    @BindView(R.id.music_check)
    CheckBox _musicCheck;

    @BindView(R.id.musicName)
    TextView _musicName;

    @BindView(R.id.musicPlayer)
    TextView _musicPlayer;

    @BindView(R.id.musicBoth)
    View _btMusic;

    @BindView(R.id.waveHeader)
    MultiWaveHeader waveHeader;

    @BindView(R.id.bt_back)
    RelativeLayout _btBack;

    @OnClick(R.id.bt_back)
    void onBack() {
        finish();
    }

    /**
     * Sends pause or play according to the current flag, then flips the flag and syncs the
     * checkbox, so the three stay in step only if every toggle goes through here.
     */
    @OnClick(R.id.musicBoth)
    void onClickPlayMusic() {
        if(_isPlayedMusic) {
            pauseMusic();
        }else{
            playMusic();
        }

        _isPlayedMusic = !_isPlayedMusic;
        _musicCheck.setChecked(_isPlayedMusic);
    }

    /**
     * Every music command is a fresh startService intent carrying an integer under "msg"; in this
     * file 1 loads a URL, 2 pauses and 3 plays. After loading, playback state and the wave
     * animation are reset to stopped until the user taps.
     */
    private void loadMusic(String url)
    {
        Intent intent = new Intent(this, MusicService.class);

        Bundle bd = new Bundle();
        bd.putInt("msg", 1);
        bd.putString("url", url);
        intent.putExtras(bd);

        startService(intent);

        _isPlayedMusic = false;
        _musicCheck.setChecked(_isPlayedMusic);
        waveHeader.stop();
    }

    /**
     * Sends command 3 and starts the wave animation, which serves as the visual playing indicator.
     */
    private void playMusic()
    {
        Intent intent = new Intent(this, MusicService.class);

        Bundle bd = new Bundle();
        bd.putInt("msg", 3);
        intent.putExtras(bd);

        startService(intent);

        waveHeader.start();
    }

    /**
     * Sends command 2 and stops the wave so the indicator matches the paused state.
     */
    private void pauseMusic()
    {
        Intent intent = new Intent(this, MusicService.class);

        Bundle bd = new Bundle();
        bd.putInt("msg", 2);
        intent.putExtras(bd);

        startService(intent);

        waveHeader.stop();
    }

    /**
     * sInstance is set first so onOneDayInfoModify can reach this screen. ButterKnife.bind must
     * follow setContentView, because the bound fields are looked up in the inflated layout.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        sInstance = this;
        setContentView(R.layout.fragment_early_rise);
        ButterKnife.bind(this);

        _btBack.setVisibility(View.VISIBLE);

        _calendarView.setOnDateSelectedListener(this);
        _calendarView.setOnYearChangeListener(this);
        _calendarView.setOnMonthChangeListener(this);

        waveHeader.setColorAlpha(0.3f);
        waveHeader.setWaveHeight(50);
        waveHeader.setGradientAngle(360);
        waveHeader.setProgress(0.8f);
        waveHeader.setVelocity(5);
        // Flips the wave header vertically so the waves hang downward.
        waveHeader.setScaleY(-1);

        // Tags hold the score each button stands for: the first button is 7, then 5, 3 and 1.
        // onClickZj and onClickFeel parse these into State and mood, and refrshToday maps the same
        // four values back to buttons.
        _radio1.setTag(7);
        _radio2.setTag(5);
        _radio3.setTag(3);
        _radio4.setTag(1);

        _radioFeel1.setTag(7);
        _radioFeel2.setTag(5);
        _radioFeel3.setTag(3);
        _radioFeel4.setTag(1);

        _btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Static handle used by onOneDayInfoModify; onDestroy clears it only when it still points to
     * the instance being destroyed, so a newer instance is not cut off.
     */
    private static ActivityEarlyRise sInstance = null;

    @BindView(R.id.calendarView)
    CalendarView _calendarView;

    @BindView(R.id.layout_calendar)
    CalendarLayout _calendarLayout;

    @BindView(R.id.radio_feel)
    RadioGroup _radioFeel;

    @BindView(R.id.calendar_background)
    View _riLiBg;

    @BindView(R.id.day)
    TextView _day;

    @BindView(R.id.month_day)
    TextView _month_day;

    @BindView(R.id.year)
    TextView _year;

    @BindView(R.id.btFeel1)
    RadioButton _radioFeel1;

    @BindView(R.id.btFeel2)
    RadioButton _radioFeel2;

    @BindView(R.id.btFeel3)
    RadioButton _radioFeel3;

    @BindView(R.id.btFeel4)
    RadioButton _radioFeel4;

    @BindView(R.id.radio_zj)
    RadioGroup _radioZj;

    @BindView(R.id.btZj1)
    RadioButton _radio1;

    @BindView(R.id.btZj2)
    RadioButton _radio2;

    @BindView(R.id.btZj3)
    RadioButton _radio3;

    @BindView(R.id.btZj4)
    RadioButton _radio4;

    @BindView(R.id.dayNewsNode)
    View _dayNewsNode;

    @BindView(R.id.dayNewsTitle)
    TextView _dayNewsTitle;

    @BindView(R.id.dayNewsContent1)
    ImageView _dayNewsContent1;

    @BindView(R.id.dayNewsContent2)
    ImageView _dayNewsContent2;

    @BindView(R.id.dayNewsContent3)
    ImageView _dayNewsContent3;

    @BindView(R.id.dayNewsContent4)
    ImageView _dayNewsContent4;

    @BindView(R.id.dayNewsText1)
    TextView _dayNewsText1;

    @BindView(R.id.dayNewsText2)
    TextView _dayNewsText2;

    @BindView(R.id.dayNewsText3)
    TextView _dayNewsText3;

    @BindView(R.id.planNode)
    LinearLayout _planNode;

    @BindView(R.id.diaryContent)
    TextView _diaryContent;

    @BindView(R.id.daKaTime)
    TextView _daKaTime;

    /**
     * Reassigned on each showRiLi call; the calendar layout keeps the current animation.
     */
    private TranslateAnimation _translateAnimation;
    /**
     * Set as soon as a slide starts, not when it ends, so change() toggles correctly even
     * mid-animation.
     */
    private boolean _bShowRiLi = false;

    /**
     * Maps day of month to the record for the loaded month; rebuilt from scratch on each
     * refreshRiLi.
     */
    private HashMap<Integer, Net.riLiDataItem> _mData = new HashMap<>();
    /**
     * Year, month and day stay -1 until onDateSelected or onMonthChange first runs; refresh checks
     * year > 0 to tell whether a date has been chosen.
     */
    private int _currentSelectMonth = -1;
    private int _currentSelectYear = -1;
    private int _currentSelectDay = -1;
    private Net.riLiDataItem _currentSelectDayInfo = null;
    /**
     * Month records as last received or as patched by oneDayInfoModify; refreshRiLi replaces it
     * with whatever list it is given.
     */
    private ArrayList<Net.riLiDataItem> _riLiData = new ArrayList<>();

    void onGoToToday()
    {
        _calendarView.scrollToCurrent(true);
    }

    /**
     * Toggles the calendar panel by sliding it in or out through showRiLi.
     */
    void change()
    {
        showRiLi(!_bShowRiLi);
    }

    /**
     * On HTTP 200 with a non-empty ret_data, the first record goes through the static
     * onOneDayInfoModify, which patches the month list and redraws the panel. A non-200 reply is
     * dropped without notice, and only a transport failure shows a toast.
     */
    void sendModify(final Net.reqModifyRiLi reqModify)
    {
        NetManager.getInstance().sendModifyRiLi(reqModify, new retrofit2.Callback<Net.ackGetRiLiData>() {
            @Override
            public void onResponse(Call<Net.ackGetRiLiData> call, Response<Net.ackGetRiLiData> response) {
                if(checkIsOver()) {
                    return;
                }

                if (response.code() == 200) {
                    Net.ackGetRiLiData ret = response.body();

                    if(ret.ret_data != null && ret.ret_data.size() > 0) {
                        onOneDayInfoModify(ret.ret_data.get(0));
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ackGetRiLiData> call, Throwable t) {
                if(checkIsOver()) {
                    return;
                }
                Toast.makeText(ActivityEarlyRise.this, "修改失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a modify request for the selected date from the user's uid. Year and month come from
     * the fields and day from the calendar's selected date, all zero-padded, so month 3 and day 7
     * become "03" and "07". Existing plan, diary, State and Mood are copied so that changing one
     * score does not blank the others.
     */
    private Net.reqModifyRiLi getInfo()
    {
        Net.reqModifyRiLi reqModify = new Net.reqModifyRiLi();

        int myUid = DataManager.getInstance().getUserInfo().uid;

        int day = _calendarView.getSelectedCalendar().getDay();
        String today = String.format("%d-%02d-%02d", _currentSelectYear, _currentSelectMonth, day);

        reqModify.id = myUid;
        reqModify.today = today;

        if(_currentSelectDayInfo != null) {
            reqModify.PlanToday = _currentSelectDayInfo.PlanToday;
            reqModify.Diary = _currentSelectDayInfo.Diary;
            reqModify.State = _currentSelectDayInfo.State;
            reqModify.mood = _currentSelectDayInfo.Mood;
        }
        return reqModify;
    }


    /**
     * The loading indicator is hidden in both callbacks. On 200 the cached record is cleared
     * before reading ret_data, so a day with no record renders an empty panel. bModifyEvent false
     * lets news and music reload for the new day.
     */
    private void sendGetRiLiDetailInfo()
    {
        Tool.showLoading(this);
        NetManager.getInstance().sendGetRiLiDetailData(_currentSelectYear, _currentSelectMonth, _currentSelectDay, new retrofit2.Callback<Net.ackGetRiLiData>() {
            @Override
            public void onResponse(Call<Net.ackGetRiLiData> call, Response<Net.ackGetRiLiData> response) {
                Tool.hideLoading();
                if(checkIsOver()) {
                    return;
                }

                if (response.code() == 200) {
                    Net.ackGetRiLiData ret = response.body();

                    _currentSelectDayInfo = null;

                    if(ret.ret_data != null && ret.ret_data.size() > 0) {
                        _currentSelectDayInfo = ret.ret_data.get(0);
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
     * An empty list is passed when ret_data is null or empty, so refreshRiLi still wipes the
     * previous month's marks.
     */
    private void sendGetRiLiData(int year, int month)
    {
        Tool.showLoading(this);
        NetManager.getInstance().sendGetRiLiData(year, month, new retrofit2.Callback<Net.ackGetRiLiData>() {
            @Override
            public void onResponse(Call<Net.ackGetRiLiData> call, Response<Net.ackGetRiLiData> response) {
                Tool.hideLoading();
                if(checkIsOver()) {
                    return;
                }

                if (response.code() == 200) {
                    Net.ackGetRiLiData ret = response.body();
                    ArrayList<Net.riLiDataItem> riLiDataItems = new ArrayList<>();

                    if(ret.ret_data != null && ret.ret_data.size() > 0) {
                        riLiDataItems = ret.ret_data;
                    }

                    refreshRiLi(riLiDataItems);
                }
            }

            @Override
            public void onFailure(Call<Net.ackGetRiLiData> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    /**
     * Slides the calendar between 800 px above and its resting place over 400 ms. Both views are
     * made visible first so a hide slide can be seen, and only the hide path makes them invisible,
     * when the animation ends. clearAnimation cancels any slide still running.
     */
    private void showRiLi(boolean bShow)
    {
        _calendarLayout.clearAnimation();
        _riLiBg.setVisibility(View.VISIBLE);
        _calendarLayout.setVisibility(View.VISIBLE);

        if(bShow) {
            _translateAnimation = new TranslateAnimation(0.0f, 0.0f,
                    -800.0f, 0.0f);
        }else{
            _translateAnimation = new TranslateAnimation(0.0f, 0.0f,
                    0.0f, -800.0f);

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

        _translateAnimation.setDuration(400);
        _calendarLayout.setAnimation(_translateAnimation);
        _translateAnimation.startNow();

        _bShowRiLi = bShow;
    }

    /**
     * Opens the check-in screen without passing any data.
     */
    void onEnterDaKa()
    {
        Intent intent = new Intent(this, ActivityDaKa.class);
        this.startActivity(intent);
    }

    /**
     * Passes the selected date unpadded as "year-month-day" under "data", so month 3 and day 7
     * give "-3-7" at the end, unlike the zero-padded form from getInfo.
     */
    void addPlan()
    {
        Intent intent = new Intent(this, ActivityMakePlanEx.class);

        Calendar selectCalendar = _calendarView.getSelectedCalendar();
        String initSearchStr = String.format("%d-%d-%d", selectCalendar.getYear(), selectCalendar.getMonth(), selectCalendar.getDay());
        intent.putExtra("data", initSearchStr);
        this.startActivity(intent);
    }

    /**
     * The full request from getInfo is handed over through DataManager; the existing diary is also
     * put in the intent, after Tool.getOkStrEx, only when it is non-empty.
     */
    void writeDiary()
    {
        Intent intent = new Intent(this, ActivityWriteDiary.class);

        Net.reqModifyRiLi reqModify = getInfo();
        DataManager.getInstance().setModifyRiLiInfo(reqModify);

        if(_currentSelectDayInfo != null && _currentSelectDayInfo.Diary != null && _currentSelectDayInfo.Diary.length() > 0) {
            intent.putExtra("data", Tool.getOkStrEx(_currentSelectDayInfo.Diary));
        }

        this.startActivity(intent);
    }

    /**
     * Each of the four clickable views checks its matching radio button, and any unmatched id
     * falls to the first. The checked button's tag becomes the new State, and the reply updates
     * the screen through oneDayInfoModify. Without a login, only the registration prompt runs.
     */
    @OnClick({R.id.newCheckLeftBt1, R.id.newCheckLeftBt2, R.id.newCheckLeftBt3, R.id.newCheckLeftBt4})
    void onClickZj(View v)
    {
        if(DataManager.getInstance().isLogin()) {
            switch (v.getId()) {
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

            RadioButton pRadioButton = (RadioButton) _radioZj.findViewById(_radioZj.getCheckedRadioButtonId());
            if (pRadioButton != null) {
                // The tag is the Integer set in initView, so toString yields "7", "5", "3" or "1".
                String tag = pRadioButton.getTag().toString();
                if (tag != null && tag.length() > 0) {
                    Toast.makeText(this, "修改总结成功！", Toast.LENGTH_SHORT).show();
                    int zj = Integer.parseInt(tag);

                    Net.reqModifyRiLi reqModify = getInfo();
                    reqModify.State = zj;

                    sendModify(reqModify);
                }
            }
        } else {
            Tool.wantUserToRegist(this);
        }
    }

    /**
     * Same flow as onClickZj, but for the mood group, writing the parsed tag into mood instead of
     * State.
     */
    @OnClick({R.id.newCheckRightBt1, R.id.newCheckRightBt2, R.id.newCheckRightBt3, R.id.newCheckRightBt4})
    void onClickFeel(View v)
    {
        if(DataManager.getInstance().isLogin()) {
            switch (v.getId()) {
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

            RadioButton pRadioButton = (RadioButton) _radioFeel.findViewById(_radioFeel.getCheckedRadioButtonId());
            if (pRadioButton != null) {
                String tag = pRadioButton.getTag().toString();
                if (tag != null && tag.length() > 0) {
                    Toast.makeText(this, "修改心情成功！", Toast.LENGTH_SHORT).show();
                    int feel = Integer.parseInt(tag);

                    Net.reqModifyRiLi reqModify = getInfo();
                    reqModify.mood = feel;

                    sendModify(reqModify);
                }
            }
        } else {
            Tool.wantUserToRegist(this);
        }
    }

    /**
     * Holder for one day's news card. The no-argument constructor leaves every field null, which
     * the null checks in refreshDayNewsOneImg and refreshDayNewsOneText turn into hidden images
     * and texts.
     */
    public class DayNewsInfo
    {
        public String _title;
        public String _img1;
        public String _img2;
        public String _img3;
        public String _img4;

        public String _text1;
        public String _text2;
        public String _text3;

        public DayNewsInfo(){

        }

        public DayNewsInfo(String title, String img1, String img2, String img3, String img4, String text1, String text2, String text3)
        {
            _title = title;
            _img1 = img1;
            _img2 = img2;
            _img3 = img3;
            _img4 = img4;

            _text1 = text1;
            _text2 = text2;
            _text3 = text3;
        }
    }

    /**
     * The button is hidden first, so missing info or source leaves it hidden. With "A&B" the name
     * shows "《A》" and the player shows Tool.addOwnerFlag("B"). Java's split drops trailing empty
     * parts, so "A&" yields one part and clears the player text.
     */
    private void refreshDayMusic(String szInfo, String szSrc){
        _btMusic.setVisibility(View.GONE);

        if(Tool.isStrOk(szInfo) && Tool.isStrOk(szSrc)){
            _btMusic.setVisibility(View.VISIBLE);

            // song name and singer are separated by '&'
            String[] strings = szInfo.split("&");
            if(strings.length > 0) {
                String szName = String.format("《%s》", strings[0]);
                _musicName.setText(szName);
            }

            if(strings.length > 1){
                String szPlayer = strings[1];
                _musicPlayer.setText(Tool.addOwnerFlag(szPlayer));
            }else{
                _musicPlayer.setText("");
            }


            // Loading resets playback to paused, so the song never starts by itself.
            loadMusic(szSrc);
        }
    }

    /**
     * The view is hidden unless the URL is non-empty, and then it is loaded by Glide from the
     * server's full URL. On load the view is sized to the screen width: a 1080 px screen and a
     * 600×400 image give a height of 1080*400/600 = 720. Any exception, including division by a
     * zero intrinsic width, is swallowed, leaving the view blank.
     */
    private void refreshDayNewsOneImg(String szImgUrl, ImageView pImgView){
        pImgView.setVisibility(View.GONE);

            if(szImgUrl != null && szImgUrl.length() > 0){
                pImgView.setVisibility(View.VISIBLE);

                try {
                    Glide.with(this).load(NetManager.getInstance().getFullUrl(szImgUrl)).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            try{
                                int intrinsicWidth = resource.getIntrinsicWidth();
                                int intrinsicHeight = resource.getIntrinsicHeight();

                                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                                DisplayMetrics dm = new DisplayMetrics();
                                wm.getDefaultDisplay().getMetrics(dm);
                                int screenWidth = dm.widthPixels;

                                // scale the image to the screen width, keeping its aspect ratio
                                int displayHeight = screenWidth * intrinsicHeight / intrinsicWidth;
                                ViewGroup.LayoutParams para = pImgView.getLayoutParams();
                                para.height = displayHeight;
                                para.width = screenWidth;

                                pImgView.setImageDrawable(resource);
                            }catch (Exception e){

                            }
                        }
                    });
                }catch (Exception e){

                }
            }
    }

    /**
     * Hidden for null or empty text, otherwise shown with the text, so stale text from an earlier
     * day never stays visible.
     */
    private void refreshDayNewsOneText(String szText, TextView pTextView){
        pTextView.setVisibility(View.GONE);

            if(szText != null && szText.length() > 0) {
                pTextView.setVisibility(View.VISIBLE);
                pTextView.setText(szText);
            }
    }

    /**
     * The title is written only when valid, so an invalid title leaves the previous one on screen.
     * The news node's visibility depends on the three texts alone; images are shown or hidden
     * inside it independently.
     */
    void refreshDayNews(DayNewsInfo info)
    {
        if(Tool.isStrOk(info._title)) {
            _dayNewsTitle.setText(info._title);
        }

        boolean hasText = false;
        if(Tool.isStrOk(info._text1) || Tool.isStrOk(info._text2) || Tool.isStrOk(info._text3)) {
            hasText = true;
        }

        if(hasText) {
            _dayNewsNode.setVisibility(View.VISIBLE);
        }else{
            _dayNewsNode.setVisibility(View.GONE);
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
     * updateCurrentDate lets a day boundary crossed while paused move the "today" marker. The
     * force-reload flag is consumed once: refresh runs, then the flag is cancelled.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        _calendarView.updateCurrentDate();
        _calendarView.scrollToCurrent(true);

        if(DataManager.getInstance().isForceReloadRiLi()) {
            refresh();
            DataManager.getInstance().cancleForceReloadRiLi();
        }
    }

    /**
     * Stores the selection and updates the header, then requests the details. Because the request
     * is asynchronous, refrshToday(null) clears the panel first so the previous day's data does
     * not linger while loading. The open calendar auto-hides on any day except the 1st.
     */
    @Override
    public void onDateSelected(Calendar calendar, boolean b) {
        _currentSelectYear = calendar.getYear();
        _currentSelectMonth = calendar.getMonth();
        _currentSelectDay = calendar.getDay();

        _month_day.setText(calendar.getMonth() + "月");
        _day.setText(String.format("%02d", calendar.getDay()));
        _year.setText("." + String.valueOf(calendar.getYear()));

        sendGetRiLiDetailInfo();
        refrshToday(null, false);

        if(_bShowRiLi && calendar.getDay() != 1)
        {
            showRiLi(false);
        }
    }

    /**
     * First pass indexes records by day of month parsed from TodayTime as "yyyy-MM-dd", also
     * storing it in item.day. Records with a null or unparseable TodayTime are skipped, and for a
     * repeated day the later record wins. Only the day is keyed, so year and month in TodayTime
     * are ignored.
     */
    private void refreshRiLi(ArrayList<Net.riLiDataItem> items)
    {
        _riLiData = items;

        _mData.clear();

        for(int i = 0; i < items.size(); i++)
        {
            Net.riLiDataItem item = items.get(i);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                if(item.TodayTime != null) {
                    date = simpleDateFormat.parse(item.TodayTime);

                    java.util.Calendar cal = java.util.Calendar.getInstance();
                    cal.setTime(date);
                    item.day = cal.get(java.util.Calendar.DAY_OF_MONTH);

                    _mData.put(item.day, item);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        List<Calendar> schemes = new ArrayList<>();

        // Marks are built for the currently selected year and month, not necessarily the month
        // that was requested.
        int monthDays = Tool.getMonthDaysCount(_currentSelectYear, _currentSelectMonth);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        java.util.Calendar todayCal = java.util.Calendar.getInstance();
        int todayY = todayCal.get(java.util.Calendar.YEAR);
        int todayM = todayCal.get(java.util.Calendar.MONTH)+1;
        int todayD = todayCal.get(java.util.Calendar.DATE);

        Gson gson = new Gson();

        // Second pass builds one Calendar for every day of the month, so days without a record
        // still get a scheme holding dayFlagItem's default feel and zj.
        for(int i = 0; i < monthDays; i++)
        {
            Calendar calendar = new Calendar();
            calendar.setYear(_currentSelectYear);
            calendar.setMonth(_currentSelectMonth);
            calendar.setDay(i + 1);

            ColorfulMonthView.dayFlagItem dayFlagItem = new ColorfulMonthView.dayFlagItem();
            if(_mData.containsKey(i + 1)) {
                dayFlagItem.feel = _mData.get(i + 1).Mood;
                dayFlagItem.zj = _mData.get(i + 1).State;
            }

            String todayStr = String.format("%d/%d/%d", todayY, todayM, todayD);
            String dayStr = String.format("%d/%d/%d", _currentSelectYear, _currentSelectMonth, i + 1);
            try {
                Date date1 = simpleDateFormat.parse(todayStr);
                Date date2 = simpleDateFormat.parse(dayStr);

                // pass is true for today and earlier: if today is the 5th of this month, day 5
                // gives true and day 6 false. A parse failure leaves pass at its default.
                if(date2.getTime() <= date1.getTime())
                    dayFlagItem.pass = true;
                else
                    dayFlagItem.pass = false;
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The whole flag item is serialized to JSON and stored as the day's scheme string,
            // which is how feel, zj and pass reach the calendar view.
            String json = gson.toJson(dayFlagItem);
            String scheme_temp = json;
            calendar.setScheme(scheme_temp );

            schemes.add(calendar);
        }

        _calendarView.setSchemeDate(schemes);
    }

    /**
     * setFlags replaces every paint flag, so anti-aliasing has to be turned back on after setting
     * either the strike-through or 0.
     */
    void setPlanOver(TextView pTxt, boolean bOver)
    {
        if(bOver){
            pTxt.setTextColor(this.getResources().getColor(R.color.fontLightGray));

            pTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            pTxt.getPaint().setAntiAlias(true);//设置不锯齿
        }else{
            pTxt.setTextColor(this.getResources().getColor(R.color.fontGray));

            pTxt.getPaint().setFlags(0);
            pTxt.getPaint().setAntiAlias(true);//设置不锯齿
        }
    }

    /**
     * Requests the month only when logged in and a year has been chosen; otherwise it clears the
     * calendar marks. The day details are requested in both cases.
     */
    private void refresh()
    {
        if(DataManager.getInstance().isLogin() && _currentSelectYear > 0) {
            sendGetRiLiData(_currentSelectYear, _currentSelectMonth);
            sendGetRiLiDetailInfo();
        }else {
            refreshRiLi(new ArrayList<Net.riLiDataItem>());
            sendGetRiLiDetailInfo();
        }
    }

    /**
     * Resets time, diary and both radio groups before filling from the record, so fields absent
     * from the record stay cleared. Only State and Mood values of 7, 5, 3 and 1 check a button;
     * any other value leaves the group empty.
     */
    private void refrshToday(Net.riLiDataItem riLiDataItem, boolean bModifyEvent)
    {
        _daKaTime.setText("未打卡");
        _diaryContent.setText("");
        _diaryContent.setVisibility(View.GONE);

        _radioZj.clearCheck();
        _radioFeel.clearCheck();

        if(riLiDataItem != null) {
            if(Tool.isStrOkEx(riLiDataItem.CreateTime)) {
                Date date = Tool.parseServerTime(riLiDataItem.CreateTime);
                java.util.Calendar cal = java.util.Calendar.getInstance();
                cal.setTime(date);

                // Hour and minute are zero-padded, so 7 and 5 show as "07:05".
                String szTime = String.format("%02d:%02d", cal.get(java.util.Calendar.HOUR_OF_DAY), cal.get(java.util.Calendar.MINUTE));
                _daKaTime.setText(szTime);
            }

            if(Tool.isStrOkEx(riLiDataItem.Diary)) {
                _diaryContent.setText(riLiDataItem.Diary);
                _diaryContent.setVisibility(View.VISIBLE);
            }

            switch (riLiDataItem.State)
            {
                case 7:
                    _radioZj.check(_radio1.getId());
                    break;
                case 5:
                    _radioZj.check(_radio2.getId());
                    break;
                case 3:
                    _radioZj.check(_radio3.getId());
                    break;
                case 1:
                    _radioZj.check(_radio4.getId());
                    break;
                default:
                    break;
            }

            switch (riLiDataItem.Mood)
            {
                case 7:
                    _radioFeel.check(_radioFeel1.getId());
                    break;
                case 5:
                    _radioFeel.check(_radioFeel2.getId());
                    break;
                case 3:
                    _radioFeel.check(_radioFeel3.getId());
                    break;
                case 1:
                    _radioFeel.check(_radioFeel4.getId());
                    break;
                default:
                    break;
            }

            // A modify event skips news and music, because loadMusic would stop a song that is
            // playing just because a score changed.
            if(!bModifyEvent) {
                refreshDayNews(new DayNewsInfo(riLiDataItem.Source, riLiDataItem.Src1, riLiDataItem.Src2, riLiDataItem.Src3,
                        riLiDataItem.Src4, riLiDataItem.Text1, riLiDataItem.Text2, riLiDataItem.Text3));
                refreshDayMusic(riLiDataItem.SongName, riLiDataItem.SongSrc);
            }
        }else{
            // A null record clears the news card but leaves the music button as it was.
            refreshDayNews(new DayNewsInfo());
        }
    }

    @Override
    public void onYearChange(int year) {
        _year.setText("." + String.valueOf(year));
    }

    /**
     * Stores the new year and month, but not the day. Logged out, it clears both the calendar
     * marks and the day panel instead of requesting data.
     */
    @Override
    public void onMonthChange(int year, int month) {
        _currentSelectYear = year;
        _currentSelectMonth = month;

        if(DataManager.getInstance().isLogin()) {
            sendGetRiLiData(year, month);
        }else {
            refreshRiLi(new ArrayList<Net.riLiDataItem>());
            refrshToday(null, false);
        }
    }

    /**
     * Sets the alpha of the whole window; 1 is opaque and 0 fully transparent.
     */
    public void backgroundAlpha(float bgAlpha) {
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Forwards to the live instance, or does nothing once none exists, so a late reply after this
     * screen closes is dropped.
     */
    public static void onOneDayInfoModify(Net.riLiDataItem info){
        if(sInstance != null){
            sInstance.oneDayInfoModify(info);
        }
    }

    /**
     * Replaces the first month record whose TodayTime is a suffix of the new record's TodayTime,
     * otherwise appends it. It then rebuilds the calendar marks and refreshes the panel without
     * reloading news or music. With a null record the list is left as is, and the panel takes the
     * null path.
     */
    public void oneDayInfoModify(Net.riLiDataItem info){
        _currentSelectDayInfo = info;

        if(_riLiData != null && _currentSelectDayInfo != null) {
            boolean bEdit = false;
            for(int i = 0; i < _riLiData.size(); i++ ){
                Net.riLiDataItem item = _riLiData.get(i);
                if(_currentSelectDayInfo.TodayTime != null && item.TodayTime != null) {
                    if (_currentSelectDayInfo.TodayTime.endsWith(item.TodayTime)) {
                        _riLiData.set(i, _currentSelectDayInfo);
                        bEdit = true;
                        break;
                    }
                }
            }

            if(!bEdit){
                _riLiData.add(_currentSelectDayInfo);
            }
        }

        refreshRiLi(_riLiData);
        refrshToday(_currentSelectDayInfo, true);
    }

    private boolean checkIsOver()
    {
        return false;
    }

    /**
     * The identity check keeps a newer instance's registration intact when an older instance is
     * destroyed later.
     */
    @Override
    protected void onDestroy() {
        if(sInstance == this) {
            sInstance = null;
        }
        super.onDestroy();
    }
}
