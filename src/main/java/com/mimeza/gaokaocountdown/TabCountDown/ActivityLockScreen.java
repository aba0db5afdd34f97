/*
 * Shows a full-screen countdown over the lock screen that the user closes by sliding, with time
 * texts redrawn every second, a daily text entry and a background image. onCreate sets the window
 * to appear over the keyguard, binds the views, wires the slide-to-finish callback and picks the
 * background. onResume restarts the one-second tick, then either fetches the daily entry or
 * re-shows the stored one, and applies the configured font color; onPause stops the tick. All
 * shown values are read from the DataManager singleton, and NetManager replies are written into it
 * before the views are redrawn from it.
 */
package com.mimeza.gaokaocountdown.TabCountDown;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.SildingFinishLayout;

import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityLockScreen extends AppCompatActivity {

    @BindView(R.id.lock_root)
    SildingFinishLayout _lock_root;

    /**
     * Created on the main thread, so the runnable it posts also runs there and may touch the
     * views.
     */
    private Handler _handler= new Handler();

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
    @BindView(R.id.dayContent)
    TextView _dayContent;

    @BindView(R.id.dayPlayer)
    TextView _dayPlayer;

    @BindView(R.id.bg)
    ImageView _bg;

    @BindView(R.id.tipMove)
    TextView _tipMove;

    /**
     * One-second tick: posts itself again before redrawing, so the cycle keeps going until onPause
     * removes it.
     */
    private Runnable _runnable= new Runnable() {
        @Override
        public void run() {
            _handler.postDelayed(_runnable,1000);

            refreshTime();
        }
    };

    private int _showTime= 0;


    /**
     * Redraws the date, the countdown label, the days left and an hours/minutes/seconds line from
     * the DataManager countdown state.
     */
    private void refreshTime()
    {
        _time1.setText(Tool.StringData());

        int year= DataManager.getInstance().getConfig().gaoKaoYear;
        String str2= DataManager.getInstance().getCountDownTip();
        _time2.setText(str2);

        DataManager.LeftTime leftTime= DataManager.getInstance().getCountDownLeftTime(this);
        _time3.setText(leftTime.getShowLeftDay()+"");


        // Whole days are folded into the hour field, so with getDay() 2, hour 3, min 5 and second
        // 9 this shows "51小时05分09秒".
        String _tick = String.format("%02d小时%02d分%02d秒", leftTime.hour + leftTime.getDay() * 24, leftTime.min, leftTime.second);;
        _time4.setText(_tick);
    }

    /**
     * Shows the stored daily entry; returns without change when there is no user info or no entry
     * for today.
     */
    private  void refreshGeYan()
    {
        if ( DataManager.getInstance( ).getUserInfo( )== null )
        {
            return;
        }
        if ( DataManager.getInstance( ).getUserInfo( ).todayGeYan == null)
        {
            return;
        }

        String k= DataManager.getInstance( ).getUserInfo( ).todayGeYan.Content;

        // An empty or null field keeps whatever text the view already holds instead of blanking
        // it.
        if ( k != null &&  k.length( )> 0 )
        {
            _dayContent.setText( k);
        }

        k = DataManager.getInstance( ).getUserInfo( ).todayGeYan.NikeName;

        if ( k != null &&  k.length( )> 0 )
        {
            _dayPlayer.setText(Tool.addOwnerFlag(Tool.getOkNick(k)));
        }
    }

    /**
     * Asks the server for the daily entry; only a 200 reply with at least one item changes
     * anything, and a failure leaves the current text as it is.
     */
    private void getMainPageGeYan()
    {
        NetManager.getInstance().sendGetMainPageGeYan(new Callback<Net.ackMainPageGeYan>() {
            @Override
            public void onResponse(Call<Net.ackMainPageGeYan> call, Response<Net.ackMainPageGeYan> response) {
                if ( response.code()== 200 )
                {
                    Net.ackMainPageGeYan _r= response.body();

                    if ( _r.ret_data != null && _r.ret_data.size( )> 0 )
                    {
                        // Only the first item is used; it is stored in DataManager first because
                        // refreshGeYan reads the entry back from there.
                        DataManager.getInstance().onGetMainGeYan(true, _r.ret_data.get(0),getBaseContext());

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
     * Runs on every return to the screen, so the time is drawn at once and not one second later.
     */
    @Override
    public void onResume() {
        super.onResume();
        _showTime= 0;
        refreshTime();

        // Paired with removeCallbacks in onPause, so at most one tick chain runs while the screen
        // is visible.
        _handler.postDelayed(_runnable,1000);

        // Fetches a new entry only when the stored user info allows it; otherwise the entry
        // already held is shown.
        if (DataManager.getInstance().getUserInfo() != null && DataManager.getInstance().getUserInfo().canGetMainPageGeYan())
        {
            getMainPageGeYan();
        }
        else
        {
            refreshGeYan();
        }

        refreshCholor();
    }

    /**
     * Applies the one configured widget font color to all eight text views so they match any
     * background.
     */
    protected void refreshCholor()
    {
        int color= DataManager.getInstance().getConfig()._myCountDown.widgetFontColor;
        _time1.setTextColor(color);
        _time2.setTextColor(color);
        _time3.setTextColor(color);
        _time4.setTextColor(color);
        _time5.setTextColor(color);
        _dayContent.setTextColor(color);
        _dayPlayer.setTextColor(color);
        _tipMove.setTextColor(color);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the tick so the hidden activity does not keep redrawing.
        _handler.removeCallbacks(_runnable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set; it lets the activity show over the lock screen and turn
        // the screen on.
        initWindow();

        setContentView(R.layout.activity_lock_screen);
        ButterKnife.bind(this);

        // Finishing on slide is the only way this screen closes itself.
        _lock_root.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
            @Override
            public void onSildingFinish() {
                finish();
            }
        });
        // Touches are taken from the whole decor view, so a slide can start anywhere on the
        // screen.
        _lock_root.setTouchView(getWindow().getDecorView());

        // The background is picked once per creation, while the time and the daily entry are
        // redrawn on each resume.
        refreshWallPaper();
        refreshOutHoliday();
    }



    /**
     * Loads a server path, made into a full URL by NetManager, into the background; any exception
     * is swallowed so a bad path leaves the old image.
     */
    private void refreshBg(String bg)
    {
        try {

            RequestOptions options = new RequestOptions().placeholder(R.drawable.main_day_15);
            Glide.with(this)
                    .load(NetManager.getInstance().getFullUrl( bg))
                    .into(_bg);
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Shows the count of remaining days excluding weekends and holidays; a negative result leaves
     * the text unchanged.
     */
    private void refreshOutHoliday()
    {
        int left= DataManager.getInstance().getOutHolidayLeftTime("");
        if ( left >= 0 )
        {
            String s= String.format("去除周末及节假日仅剩%d天",left);
            _time5.setText( s );
        }
    }

    /**
     * Fetches a wallpaper and, on a 200 reply with at least one item, shows the first one.
     */
    public void sendGetWallPaper()
    {
        NetManager.getInstance().sendGetWallPaper(new Callback<Net.ackGetWallPaper>() {
            @Override
            public void onResponse(Call<Net.ackGetWallPaper> call, Response<Net.ackGetWallPaper> response) {
                if ( response.code( )== 200 )
                {
                    Net.ackGetWallPaper r= response.body();

                    if ( r.ret_data != null && r.ret_data.size( )> 0 )
                    {
                        Net.ackGetWallPaperItem item= r.ret_data.get(0);

                        refreshBg(item.Src);
                        // Storing the source and the fetch time, then saving, lets
                        // refreshWallPaper reuse this image for the rest of the day.
                        DataManager.getInstance().getConfig().setMainBg( item.Src);
                        DataManager.getInstance().getConfig()._lastGetWallPaperTime = System.currentTimeMillis();
                        DataManager.getInstance().saveConfig(getBaseContext());
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ackGetWallPaper> call, Throwable t) {

            }
        });
    }

    /**
     * Chooses the background: type 1 loads the user's own image string as given, type 3 loads it
     * through refreshBg as a server path, and any other case uses the daily wallpaper.
     */
    private void refreshWallPaper()
    {
        if ( DataManager.getInstance().getConfig()._myCountDown.firstPageBgChangeType == 1
                && Tool.isStrOk( DataManager.getInstance().getConfig()._myCountDown.myFirstPageBg))
        {
            RequestOptions options = new RequestOptions().placeholder(R.drawable.main_day_15);
            Glide.with(this)
                    .load( Tool.getOkStr(DataManager.getInstance().getConfig()._myCountDown.myFirstPageBg))
                    .apply(options)
                    .into(_bg);
            return;
        }else if ( DataManager.getInstance().getConfig()._myCountDown.firstPageBgChangeType == 3
                && Tool.isStrOk( DataManager.getInstance().getConfig()._myCountDown.myFirstPageBg))
        {
            refreshBg(DataManager.getInstance().getConfig()._myCountDown.myFirstPageBg);
            return;

        }

        // Compares the calendar date of the last fetch with today's; a fetch at 23:50 followed by
        // a check at 00:10 counts as a new day.
        Calendar calendar = Calendar.getInstance();
        // A stored time of 0 gives a 1970 date, which never matches today, so a first run always
        // fetches.
        calendar.setTime(new Date(DataManager.getInstance().getConfig()._lastGetWallPaperTime));

        int lastYear= calendar.get(calendar.YEAR);
        int lastMonth= calendar.get(calendar.MONTH)+1;
        int lastDay= calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTime(new Date(System.currentTimeMillis()));
        int currentYear= calendar.get(calendar.YEAR);
        int currentMonth= calendar.get(calendar.MONTH)+1;
        int currentDay= calendar.get(Calendar.DAY_OF_MONTH);

        // Fetch a new wallpaper at most once per day
        boolean ok= true;
        if ( lastYear != currentYear || lastMonth != currentMonth || lastDay != currentDay )
        {
            ok= false;
        }

        // On a new day the cached background is not drawn first; the image appears only once the
        // fetch succeeds.
        if ( !ok )
        {
            sendGetWallPaper();
        }
        else
        {
            // On the same day the saved background is shown, if one was stored.
            if ( Tool.isStrOk(DataManager.getInstance().getConfig().getMainBg()))
            {
                refreshBg(DataManager.getInstance().getConfig().getMainBg());
            }
        }
    }

    private void initWindow()
    {
        // From API 27 the activity methods replace the window flags, and the keyguard is asked to
        // dismiss itself.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 )
        {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            keyguardManager.requestDismissKeyguard(ActivityLockScreen.this, null);
        }
        else
        {
            // Older versions get the same effect through window flags.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD|
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        }
    }
}
