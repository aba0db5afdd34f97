/*
 * Shows a shareable card for a goal sign-in and lets the user share it. initView reads the day
 * count, watcher count, goal title and aid from the launching Intent, fills the bound views
 * through refresh, shows today's date, and starts getSignTip, whose network reply later fills
 * _content. share opens Tool's share dialog; its begain and end hooks swap which view nodes are
 * visible. Back navigation, by the btBack button or the system key, reopens ActivityGoalContent
 * when aid is positive and otherwise just finishes. QQ and Qzone share results come back through
 * onActivityResult into qqShareListener.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.newHome.NewMeFragment;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityGoalSignShare extends BaseActivity {
    TextView _day;
    TextView _content;
    ImageView _head;
    TextView _myName;
    TextView _goal;
    TextView _watchNum;
    ImageView _bg;
    View _headBar;
    View _unShareNode;
    View _shareShowNode;
    View _share;
    TextView _tip_share;
    /**
     * Read from the "aid" extra in initView, default 0; a positive value makes both back paths
     * open ActivityGoalContent for that id.
     */
    private int aid = 0;
    /**
     * Receives QQ and Qzone share results that onActivityResult forwards through
     * Tencent.handleResultData; its callbacks take no action on the outcome.
     */
    public IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError e) {
        }
    };
    private TextView year;
    private TextView month;
    private TextView dayNow;
    /**
     * Month names from R.array.time, indexed by the zero-based Calendar.MONTH, so January reads
     * item 0 and December item 11.
     */
    private List<String> monthList;
    /**
     * Asynchronous: _content changes only if the reply has HTTP code 200 and a non-empty ret_data,
     * and then only the first item's Title is used; a failure or an empty list leaves the text as
     * laid out.
     */
    public void getSignTip() {
        NetManager.getInstance().getGoalSignTip(new Callback<Net.ReqGoal.BackHotGoal>() {
            @Override
            public void onResponse(Call<Net.ReqGoal.BackHotGoal> call, Response<Net.ReqGoal.BackHotGoal> response) {
                if (200 == response.code()) {
                    Net.ReqGoal.BackHotGoal data = response.body();
                    if (data.ret_data != null && data.ret_data.size() > 0) {
                        refreshTip(data.ret_data.get(0).Title);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqGoal.BackHotGoal> call, Throwable t) {

            }
        });
    }

    /**
     * Bound to btBack by the view binding; follows the same aid rule as onBackPressed.
     */
    void onBack() {
        if (aid > 0) {
            Intent intent = new Intent(this, ActivityGoalContent.class);
            intent.putExtra("aid", aid);
            intent.putExtra("uid", DataManager.getInstance().getUserInfo().uid);
            startActivity(intent);
            finish();
        }
        else {
            finish();
        }
    }

    /**
     * Tags the share as "AimsSignShare" in DataManager and turns off the WeChat extra picture
     * before Tool.showShareDlg opens, anchored at _share. begain shows _shareShowNode and hides
     * _unShareNode and the header bar; end restores all three, so the two hooks must stay exact
     * mirrors.
     */
    void share() {
        DataManager.getInstance()._currentShareType = "AimsSignShare";
        Tool.setWxShareAddPic(false);
        Tool.showShareDlg(this, _share, new Tool.OnCreateSharePic() {
            @Override
            public void begain() {
                _shareShowNode.setVisibility(View.VISIBLE);
                _unShareNode.setVisibility(View.GONE);
                _headBar.setVisibility(View.GONE);
            }

            @Override
            public void end() {
                _shareShowNode.setVisibility(View.GONE);
                _unShareNode.setVisibility(View.VISIBLE);
                _headBar.setVisibility(View.VISIBLE);
            }
        }, new NewMeFragment.OnMe() {
            @Override
            public void onBack() {

            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because the binding looks up every
        // required id in the window and fails if one is missing.
        setContentView(R.layout.activity_goal_sign_share);
        ButterKnife.bind(this);
        aid = getIntent().getIntExtra("aid", 0);

        // A shareGetPoint of 0 hides the hint; any other value, for example 5, is shown inside the
        // reward sentence.
        if (DataManager.getInstance().getConfig().shareGetPoint == 0) {
            _tip_share.setVisibility(View.GONE);
        }
        else {
            _tip_share.setVisibility(View.VISIBLE);
            _tip_share.setText("每日首次分享，可获得" + DataManager.getInstance().getConfig().shareGetPoint + "个升学豆。快去分享吧~");
        }
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Runs in the background; refresh below fills the other views first and the tip text
        // arrives later.
        getSignTip();
        Intent intent = getIntent();
        // Missing extras default to 1 for both day and watcher count; refresh also maps values of
        // zero or less to 1.
        int day = intent.getIntExtra("day", 1);
        int watchNum = intent.getIntExtra("num", 1);
        String goal = Tool.getOkStr(intent.getStringExtra("title"));
        // Tool.getOkStr's result is tested for length, so an empty or absent title shows the
        // built-in example goal.
        if (goal.length() <= 0) {
            goal = "背单词，每天早上背15个单词";
        }
        String tip = String.format("我在<font color=\"#f4f113\">%s</font>设了这个目标，每天进步一点点。在这里和志同道合的同学，一起努力学习。长按二码下载APP围观我，并加入我们吧！", this.getResources().getString(R.string.app_name));
        refresh(day, watchNum, goal);

        //显示这月的日历
        year = findViewById(R.id.year);
        month = findViewById(R.id.month);
        dayNow = findViewById(R.id.dayNow);
        Calendar calendar = Calendar.getInstance();
        // Concatenating with "" turns the int into text, so on the 5th of a month dayNow shows
        // "5".
        dayNow.setText("" + calendar.get(Calendar.DAY_OF_MONTH));
        year.setText(""+ calendar.get(Calendar.YEAR));
        monthList = Arrays.asList(getResources().getStringArray(R.array.time));
        month.setText(monthList.get(calendar.get(Calendar.MONTH)));

    }

    /**
     * Picks a background at random: nextInt(s.length) returns 0 to 12 for these 13 drawables, so
     * every index is valid and any drawable added to the array joins the draw.
     */
    private void refresh(int day, int watchNum, String goal) {
        Random ra =new Random();
        int s[] = {R.drawable.a39,R.drawable.a38, R.drawable.a12, R.drawable.a13, R.drawable.a14, R.drawable.a4,R.drawable.a5,R.drawable.a20,R.drawable.a19, R.drawable.a21, R.drawable.a23, R.drawable.a26, R.drawable.a27};
        int pos = ra.nextInt(s.length);
        Glide.with(this).load(s[pos]).into(_bg);
        DataManager.getInstance().refreshHead(this, _head, DataManager.getInstance().getUserInfo().hearUrl);
        _myName.setText(Tool.getOkStr(DataManager.getInstance().getUserInfo().getName()));
        // Values of zero or less show as 1: day -3 displays "1", watchNum 0 displays "1", while
        // watchNum 42 displays "42".
        if (day <= 0) day = 1;
        _day.setText("" + day);
        _goal.setText(goal);
        if (watchNum > 0) {
            _watchNum.setText(String.format("%d", watchNum));
        }
        else {
            _watchNum.setText("1");
        }
    }

    void refreshTip(String content) {
        _content.setText(Tool.getOkStr(content));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only QQ or Qzone requests with resultCode -1 (Activity.RESULT_OK) reach the Tencent SDK;
        // every other result is ignored here.
        if (requestCode == Constants.REQUEST_QQ_SHARE || requestCode == Constants.REQUEST_QZONE_SHARE) {
            if (-1 == resultCode) {
                Tencent.handleResultData(data, qqShareListener);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as onBack: with aid 7, ActivityGoalContent opens with aid 7 and the current
        // user's uid, then this screen finishes.
        if (aid > 0) {
            Intent intent = new Intent(this, ActivityGoalContent.class);
            intent.putExtra("aid", aid);
            intent.putExtra("uid", DataManager.getInstance().getUserInfo().uid);
            startActivity(intent);
            finish();
        }
        else {
            finish();
        }

    }
}
