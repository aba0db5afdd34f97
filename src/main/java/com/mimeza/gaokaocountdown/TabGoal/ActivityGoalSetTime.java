/*
 * Collects a goal's length in days and its allowed rest days, stores them in DataManager and moves
 * on to ActivityGoalCreatePoint. initView shows today's and tomorrow's dates and adds two text
 * watchers. inputDay turns red outside 7 to 1000; otherwise it recomputes the rest-day cap, which
 * also prefills inputDay2. inputDay2 turns red above that cap. The preset buttons TV1 to TV4 write
 * their number into inputDay. createGoalGold builds a create request from DataManager's _goal
 * fields, updates the user's balance and points, then sends VIP users to ActivityGoalCreateIndex
 * and others through a membership dialog.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.MainApplication;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabMe.NewBuyVipActivity;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.newGoal.home.CreateTimerDialog;

import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityGoalSetTime extends BaseActivity {

    EditText inputDay;
    EditText inputDay2;
    RadioButton check1;
    RadioButton check2;
    RadioGroup radioGroup;
    TextView t1;
    TextView t2;
    TextView TV1;
    TextView TV2;
    TextView TV3;
    TextView TV4;
    TextView maxRestTime;

    /**
     * Rest-day cap, rewritten each time inputDay holds a number in range; onClickSure checks
     * inputDay2 against it.
     */
    private int _maxRestDay = 1;

    /**
     * Inclusive bounds for the goal length, used both for the red colouring and in onClickSure.
     */
    private int _goalDayMax = 1000;
    private int _goalDayMin = 7;
    /**
     * Set to true just before the membership dialog is shown to a non-VIP user.
     */
    boolean isCreated = false;

    /**
     * A preset label such as "15天" loses its 天 suffix, giving 15; 7 is passed to getOkInt as the
     * default.
     */
    void onClickDayNum(TextView v) {
        String t = v.getText().toString();
        t = t.replace("天","");
        int day = Tool.getOkInt(t,7);
        String daystr = "" + day;
        // Setting the text fires inputDay's watcher, which clears all four highlights, so setBgTv
        // must run after this line to keep v highlighted.
        inputDay.setText(daystr);
        inputDay.setSelection(daystr.length());
        setBgTv(v);
    }

    private void setBgTv(TextView v) {
        TV1.setBackgroundResource(R.drawable.goa_set_time_check_1_1);
        TV2.setBackgroundResource(R.drawable.goa_set_time_check_1_1);
        TV3.setBackgroundResource(R.drawable.goa_set_time_check_1_1);
        TV4.setBackgroundResource(R.drawable.goa_set_time_check_1_1);
        v.setBackgroundResource(R.drawable.goa_set_time_check_1_2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in initView so that MainApplication stops tracking the closed
        // screen.
        MainApplication.removeActivity(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goal_set_time);
        ButterKnife.bind(this);
        MainApplication.addActivity(this);
        Calendar mycalendar = Calendar.getInstance();
        mycalendar.setTime(new Date(System.currentTimeMillis()));
        // Calendar.MONTH counts from 0, hence the +1; March gives 2 and prints as "03".
        String tstr = String.format("%d-%02d-%02d",mycalendar.get(Calendar.YEAR),mycalendar.get(Calendar.MONTH)+1,mycalendar.get(Calendar.DAY_OF_MONTH));
        t1.setText(tstr);
        // 24*3600*1000 is 86,400,000 ms, one day ahead, and fits in an int.
        mycalendar.setTime(new Date(System.currentTimeMillis()+24*3600*1000));
        tstr = String.format("%d-%02d-%02d",mycalendar.get(Calendar.YEAR),mycalendar.get(Calendar.MONTH)+1,mycalendar.get(Calendar.DAY_OF_MONTH));
        t2.setText(tstr);
        inputDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit, typed or preset, clears the preset highlight.
                TV1.setBackgroundResource(R.drawable.goa_set_time_check_1_1);
                TV2.setBackgroundResource(R.drawable.goa_set_time_check_1_1);
                TV3.setBackgroundResource(R.drawable.goa_set_time_check_1_1);
                TV4.setBackgroundResource(R.drawable.goa_set_time_check_1_1);
                int day = Tool.getOkInt(inputDay.getText().toString());
                // Out of range, the old _maxRestDay and inputDay2 are kept.
                if (day < _goalDayMin || day > _goalDayMax) {
                    inputDay.setTextColor(ContextCompat.getColor(ActivityGoalSetTime.this, R.color.fontRed));
                } else {
                    inputDay.setTextColor(ContextCompat.getColor(ActivityGoalSetTime.this,R.color.fontTitle1));
                    // This rewrites inputDay2, which fires its own watcher and recolours it.
                    rereshMaxRestDay();
                }
            }
        });
        inputDay2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String txt = inputDay2.getText().toString();
                // Empty text leaves the colour unchanged.
                if (txt.length() > 0) {
                    int day = Integer.parseInt(txt);
                    if (day <= _maxRestDay) {
                        inputDay2.setTextColor(ContextCompat.getColor(ActivityGoalSetTime.this,R.color.fontTitle1));
                    } else {
                        inputDay2.setTextColor(ContextCompat.getColor(ActivityGoalSetTime.this,R.color.fontRed));
                    }
                }
            }
        });
        // Fires the watcher once at start, so the cap becomes 8 and inputDay2 shows 8. TV3 is
        // highlighted afterwards because the watcher cleared it.
        inputDay.setText("30");
        inputDay.setSelection(2);
        TV3.setBackgroundResource(R.drawable.goa_set_time_check_1_2);
    }

    private void rereshMaxRestDay() {
        String txt = inputDay.getText().toString();
        if (txt.length() > 0) {
            // Text that does not parse is caught below, and the cap and inputDay2 keep their
            // values.
            try {
                Integer day = Integer.parseInt(txt);
                if (day != null) {
                    // at most two rest days per week of the goal
                    _maxRestDay = (int) (day / 7.0F * 2.0F);
                    maxRestTime.setText(String.format("最多休假天数%d天",_maxRestDay));
                    String s = "" + _maxRestDay;
                    inputDay2.setText(s);
                    inputDay2.setSelection(s.length());
                }
            } catch (Exception e) {
            }
        }
    }

    void onBack() {
        this.finish();
    }

    void onClickRight() {
        DataManager.showGoalRule(this);
    }

    void onClickSure() {
        // Empty or non-numeric text fails the range test and shows the day-count tip.
        int day = Tool.getOkInt(inputDay.getText().toString());
        // Defaults to -1, so an empty rest field fails day2 < 0 below.
        int day2 = Tool.getOkInt(inputDay2.getText().toString(),-1);
        if (day >= _goalDayMin && day <= _goalDayMax) {
            // Accepts 0 up to _maxRestDay inclusive; with the default 30 days that is 0 to 8.
            if (day2 > _maxRestDay || day2 < 0) {
                Tool.Tip("休假天数不符合要求！",this);
                return;
            }
            inputDay2.setTextColor(ContextCompat.getColor(this,R.color.fontTitle1));
            DataManager.getInstance()._goalTotalDay = day;
            DataManager.getInstance()._goalRestDay = day2;
            // 1 when check1 is chosen, otherwise 0; sent later as isSignToday.
            if (check1.isChecked()) {
                DataManager.getInstance()._goalIsTodayBegin = 1;
            } else {
                DataManager.getInstance()._goalIsTodayBegin = 0;
            }
            Intent intent = new Intent(this,ActivityGoalCreatePoint.class);
            startActivity(intent);
        } else {
            Tool.Tip("目标天数不符合要求！",this);
        }
    }

    public void createGoalGold() {
        // A logged-out user only gets the registration prompt, and no request is made.
        if(!DataManager.getInstance().isLogin())
        {
            Tool.wantUserToRegist(ActivityGoalSetTime.this);
            return;
        }

        final Net.ReqGoal.ReqCreateGoal req = new Net.ReqGoal.ReqCreateGoal();
        req.title = DataManager.getInstance()._goalName;
        req.challenDay = DataManager.getInstance()._goalTotalDay;
        req.sumVacaDay = DataManager.getInstance()._goalRestDay;
        // balance and proportion are always sent as 0.
        req.balance = 0;
        req.intro = DataManager.getInstance()._goalIntro;
        req.proportion = 0;
        req.isSignToday = DataManager.getInstance()._goalIsTodayBegin;
        // Both callbacks hide the loading view.
        Tool.showLoading(this);
        NetManager.getInstance().Create(req, new Callback<Net.ReqGoal.BackGoalSignInfo>() {
            @Override
            public void onResponse(Call<Net.ReqGoal.BackGoalSignInfo> call, Response<Net.ReqGoal.BackGoalSignInfo> response) {
                Tool.hideLoading();
                if (200 == response.code()) {
                    Net.ReqGoal.BackGoalSignInfo result = response.body();
                    // ret_msg is shown for every 200 reply, whether it succeeded or not.
                    Tool.Tip(result.ret_msg,ActivityGoalSetTime.this);
                    // Also requires a non-empty ret_data, although the values below come from
                    // ret_object and ret_ticket.
                    if (result.ret_success && result.ret_data != null && result.ret_data.size()>0) {
                        if (result.ret_success) {
                            String balance = result.ret_object.toString();
                            Float num = 0f;
                            try {
                                // If ret_object does not parse as a float, num stays 0 and the
                                // balance is stored as 0.
                                num = Float.parseFloat(balance);
                            } catch (Exception e) {

                            }
                            DataManager.getInstance().getUserInfo().Overage = num;
                            try {
                                // If ret_ticket does not parse, IntegralCount keeps its old value.
                                DataManager.getInstance().getUserInfo().IntegralCount = Integer.parseInt(result.ret_ticket);
                            }catch (Exception e){

                            }
                            // Saved before any navigation, so the new balance and points persist
                            // whichever path follows.
                            DataManager.getInstance().saveUserInfo(ActivityGoalSetTime.this);
                            // Only VIP users skip the dialog and go straight to
                            // ActivityGoalCreateIndex.
                            if (Tool.isVip(DataManager.getInstance().getUserInfo().userType)) {
                                MainApplication.clearActivity();
                                startActivity(new Intent(ActivityGoalSetTime.this,ActivityGoalCreateIndex.class));
                                finish();
                            }else{
                                isCreated = true;
                                showDialog();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqGoal.BackGoalSignInfo> call, Throwable t) {
                Tool.hideLoading();
                Tool.Tip("网络连接失败，请稍后重试！",ActivityGoalSetTime.this);
            }
        });
    }

    /**
     * Of the dialog's callbacks, only OnSaveOk and OnSaveCancel return listeners; the others
     * return null. Both buttons dismiss the dialog and end at ActivityGoalCreateIndex, either
     * directly or by way of NewBuyVipActivity.
     */
    private void showDialog() {
        final CreateTimerDialog createTimerDialog = new CreateTimerDialog(this);
        createTimerDialog.show();
        createTimerDialog.setData(false,false, null,0);
        // The message says the goal is visible only to its owner until membership is bought, after
        // which everyone can see it.
        String str_2="所定目标仅自己可见，开通会员后可使您的目标所有人可见，从而收获更多人关注和监督，更容易实现目标哦。";
        createTimerDialog.setFinishToast(str_2,"去开通","取消");
        createTimerDialog.setGray();
        createTimerDialog.setOnClick(new CreateTimerDialog.Onclick() {

            @Override
            public View.OnClickListener OnTimerOk() {
                return null;
            }

            @Override
            public View.OnClickListener OnTimerCancel() {
                return null;
            }

            @Override
            public View.OnClickListener OnSaveOk() {
                return new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        createTimerDialog.dismiss();
                        MainApplication.clearActivity();
                        Intent it =new Intent(ActivityGoalSetTime.this, NewBuyVipActivity.class);
                        // Passes the target screen's name under "to" for NewBuyVipActivity to
                        // read.
                        it.putExtra("to","ActivityGoalCreateIndex");
                        startActivity(it);
                        finish();
                    }
                };
            }

            @Override
            public View.OnClickListener OnSaveCancel() {
                return new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        createTimerDialog.dismiss();
                        MainApplication.clearActivity();
                        // Cancelling skips the purchase but still opens the created goal's index
                        // screen.
                        startActivity(new Intent(ActivityGoalSetTime.this,ActivityGoalCreateIndex.class));
                        finish();
                    }
                };
            }

            @Override
            public View.OnClickListener OnModifyOk() {
                return null;
            }


        });
    }
}
