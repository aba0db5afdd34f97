/*
 * Lets the user edit a personal countdown (tip text and end date), restore it to a preset, and
 * toggle the daily-motto and lock-screen options. Edits live only in the tipInput and endTimeInput
 * views until onSave or onReset copies them into the shared DataManager config. That step writes
 * the config locally, refreshes the WidgetCountDown1 home-screen widget and, when logged in,
 * uploads the countdown as JSON. initView must run first: it binds the views, fills both fields
 * from the preset and then overlays any stored values. The _bChange flag links the edit actions to
 * the back button's unsaved-changes prompt.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.app.DatePickerDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RemoteViews;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.WidgetCountDown1;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CountSettingActivity extends BaseActivity {
    @BindView(R.id.tipInput)
    EditText tipInput;
    @BindView(R.id.endTimeInput)
    TextView endTimeInput;
    @BindView(R.id.textRule)
    TextView textRule;
    @BindView(R.id.switchMotton)
    Switch switchMotton;
    @BindView(R.id.tipZhongKao)
    TextView _tipZhongKao;
    @BindView(R.id.btSetDeskTeach)
    TextView btSetDeskTeach;
    @BindView(R.id.btSetWidgetTeach)
    TextView btSetWidgetTeach;
    @BindView(R.id.switchLockScreen)
    Switch _switchLockScreen;

    /**
     * Set when the user opens the date picker or taps the tip field, and cleared by the save
     * button; the back button reads it to decide whether to ask before discarding edits.
     */
    private boolean _bChange = false;

    /**
     * Copies the two fields into the shared countdown config and marks it as the user's own. The
     * end date gets " 00:00" appended so it matches the "yyyy-MM-dd HH:mm" pattern initView
     * parses; for example "2025-06-07" is stored as "2025-06-07 00:00". The local save runs before
     * any network call, so a failed upload still keeps the edit on the device.
     */
    protected void onSave()
    {
        DataManager.getInstance().getConfig()._myCountDown.bEnableMy = true;
        DataManager.getInstance().getConfig()._myCountDown.endTime = endTimeInput.getText().toString()+" 00:00";
        DataManager.getInstance().getConfig()._myCountDown.tip = tipInput.getText().toString();
        DataManager.getInstance().saveConfig(this);

        // Rebuilds the widget text from the just-saved config: time1 gets the tip and time2 the
        // days left as computed by DataManager, so the save must come first. updateAppWidget with
        // a ComponentName replaces the layout of every WidgetCountDown1 instance.
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.widget_count_down1);
        remoteViews.setTextViewText(R.id.time1, DataManager.getInstance().getConfig()._myCountDown.tip);
        remoteViews.setTextViewText(R.id.time2, "" + DataManager.getInstance().getCountDownLeftTime(this).getShowLeftDay());

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        ComponentName componentName = new ComponentName(this, WidgetCountDown1.class);
        appWidgetManager.updateAppWidget(componentName, remoteViews);

        // The screen closes only when the server answers HTTP 200 with ret_success. On any other
        // response, or on a network failure, a message is shown and the user stays here. Without a
        // login nothing is uploaded; the user is asked to register and the screen also stays open.
        if (DataManager.getInstance().isLogin()) {
            NetManager.getInstance().saveUserConfig(new Gson().toJson(DataManager.getInstance().getConfig()._myCountDown), new Callback<Net.reqUser.BackUserConfig>() {
                @Override
                public void onResponse(Call<Net.reqUser.BackUserConfig> call, Response<Net.reqUser.BackUserConfig> response) {
                    if (response.code() == 200) {
                        Net.reqUser.BackUserConfig data = response.body();
                        Tool.Tip(data.ret_msg, CountSettingActivity.this);
                        if (data.ret_success) {
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Net.reqUser.BackUserConfig> call, Throwable t) {
                    Tool.Tip("网络异常，上传失败", CountSettingActivity.this);
                }
            });
        }
        else
            Tool.wantUserToRegist(this);
    }

    /**
     * Single handler for every button listed in the annotation; the generated binding routes each
     * click here, and the view id selects the branch.
     */
    @OnClick({R.id.btBack, R.id.btRight, R.id.btDel, R.id.btChangeEndtime, R.id.btMainBgSetting, R.id.btSwitch, R.id.btSetDeskTeach, R.id.btSetWidgetTeach, R.id.btShowLockScreen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btBack:
                // Unsaved edits open a two-button dialog: one button discards and closes, the
                // other runs onSave, which closes only after a successful upload. Each dialog
                // button's tag holds its AlertDialog so the listener can dismiss it.
                if (_bChange) {
                    Tool.createCommonDlgTwoButton(false, this, "修改未保存，确定不保存直接退出吗？", "不保存", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialog dlg = (AlertDialog) v.getTag();
                            dlg.dismiss();
                            CountSettingActivity.this.finish();
                        }
                    }, "保存", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialog dlg = (AlertDialog) v.getTag();
                            dlg.dismiss();
                            CountSettingActivity.this.onSave();
                        }
                    }, "系统提示");
                }
                else
                    finish();
                break;
            case R.id.btRight: {
                // Clearing the flag before saving means a later back press closes without a
                // prompt, even if the upload then fails.
                _bChange = false;
                onSave();
            }
            break;
            case R.id.btDel:
            {
                // Clears only the tip text; _bChange is not set here.
                tipInput.setText("");
            }
            break;
            case R.id.btChangeEndtime: {
                _bChange = true;
                // Fallback start values for the picker, kept when the end-date text is empty or
                // cannot be parsed as yyyy-MM-dd.
                int year = 2019;
                int month = 6;
                int day = 7;

                String oldTextgao = endTimeInput.getText().toString();
                if (Tool.isStrOk(oldTextgao)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date date = sdf.parse(oldTextgao);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        year = calendar.get(Calendar.YEAR);
                        // Calendar.MONTH is zero-based, which is the form DatePickerDialog takes,
                        // so no adjustment is made here; onDateSet adds 1 back when writing the
                        // text.
                        month = calendar.get(Calendar.MONTH);
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker dp, int year, int month, int day) {
                        // Writes the pick back in the same yyyy-MM-dd form that the parser above
                        // and onSave expect; for example year 2025, month 5, day 7 becomes
                        // 2025-06-07. Only the text view changes, and nothing is persisted until a
                        // save.
                        endTimeInput.setText(String.format("%d-%02d-%02d", year, month + 1, day));
                    }
                }, year, month, day);
                datePickerDialog.show();
                // Hides the soft keyboard, which may still be open from editing the tip.
                Tool.closeKeyboard(this);
            }
            break;
            case R.id.btMainBgSetting:
            {
                startActivity(new Intent(this, MainBgSettingActivity.class));
                break;
            }
            case R.id.btSwitch:
            {
                // The prompt describes the state the toggle will switch to: when mainGeYanFixed is
                // true it offers to turn daily updates on, otherwise it offers to fix a single
                // motto.
                Tool.createCommonDlgTwoButton(false, this, DataManager.getInstance().getConfig()._myCountDown.mainGeYanFixed ? "开启自动更新，每天显示往期最佳格言" : "关闭自动更新，固定显示一句格言", "取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AlertDialog dlg = (AlertDialog) v.getTag();
                                dlg.dismiss();
                            }
                        }, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog dlg = (AlertDialog) v.getTag();
                        dlg.dismiss();

                        // Confirming flips the flag and shows the switch as checked when updates
                        // are automatic (not fixed). It then saves locally and sends the config to
                        // the server at once, independent of the save button and _bChange.
                        DataManager.getInstance().getConfig()._myCountDown.mainGeYanFixed = !DataManager.getInstance().getConfig()._myCountDown.mainGeYanFixed;
                        CountSettingActivity.this.switchMotton.setChecked(!DataManager.getInstance().getConfig()._myCountDown.mainGeYanFixed);
                        DataManager.getInstance().saveConfig(CountSettingActivity.this);
                        DataManager.getInstance().sendConfigToServer();

                        Tool.Tip("更改成功！", CountSettingActivity.this);
                    }
                }, "格言自动更新");

            }
            break;
            case R.id.btSetDeskTeach:
            {
                DataManager.getInstance().enterSetToDeskTeach(this);
            }
            break;
            case R.id.btSetWidgetTeach:
            {
                DataManager.getInstance().enterSetLockTeach(this);
            }
            break;
            case R.id.btShowLockScreen:
            {
                // The lock-screen switch is not clickable, so its checked state mirrors the stored
                // bUserLockScreen, and negating it toggles the setting. refreshLockScreen then
                // resyncs the switch, and the main activity held by DataManager is told to recheck
                // the lock screen.
                DataManager.getInstance().getConfig().bUserLockScreen = !_switchLockScreen.isChecked();
                DataManager.getInstance().saveConfig(this);

                refreshLockScreen();

                DataManager.getInstance()._mainActivity.checkLockScreen();
            }
            break;
        }
    }

    /**
     * Applies the preset: resetCountDown overwrites both fields, then the same save, widget
     * refresh and upload as in onSave run on those values. Unlike onSave, it calls
     * partiallyUpdateAppWidget on each widget id, which merges the two texts into the existing
     * widget views instead of replacing the layout.
     */
    private void onReset()
    {
        resetCountDown();
        DataManager.getInstance().getConfig()._myCountDown.bEnableMy = true;
        DataManager.getInstance().getConfig()._myCountDown.endTime = endTimeInput.getText().toString()+" 00:00";
        DataManager.getInstance().getConfig()._myCountDown.tip = tipInput.getText().toString();
        DataManager.getInstance().saveConfig(this);

        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.widget_count_down1);
        remoteViews.setTextViewText(R.id.time1, DataManager.getInstance().getConfig()._myCountDown.tip);
        remoteViews.setTextViewText(R.id.time2, "" + DataManager.getInstance().getCountDownLeftTime(this).getShowLeftDay());
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(new ComponentName(this, WidgetCountDown1.class)), remoteViews);

        if (DataManager.getInstance().isLogin()) {
            NetManager.getInstance().saveUserConfig(new Gson().toJson(DataManager.getInstance().getConfig()._myCountDown), new Callback<Net.reqUser.BackUserConfig>() {
                @Override
                public void onResponse(Call<Net.reqUser.BackUserConfig> call, Response<Net.reqUser.BackUserConfig> response) {
                    if (response.code() == 200) {
                        Net.reqUser.BackUserConfig data = response.body();
                        Tool.Tip(data.ret_msg, CountSettingActivity.this);
                        if (data.ret_success) {
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Net.reqUser.BackUserConfig> call, Throwable t) {
                    Tool.Tip("网络异常，上传失败", CountSettingActivity.this);
                }
            });
        }
        else
            Tool.wantUserToRegist(this);
    }

    /**
     * Works out the same preset as resetCountDown, but only to show it in the confirmation dialog;
     * nothing changes unless the user confirms, which calls onReset.
     */
    @OnClick({R.id.btReset})
    void onClickResetCountDown()
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        int year = calendar.get(Calendar.YEAR);
        // month is one-based here (Calendar.MONTH + 1), so the rollover tests below compare
        // against 6 for June.
        int month = calendar.get(Calendar.MONTH)+1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        String oldTextTip = String.format("距离%d年高考仅剩", year);
        int endMonth = 6;
        int endDay = 7;

        // App type 2 targets June 22 and moves to the next year from June 25. Type 3 targets
        // December 22 of the current year with no rollover. Any other type targets June 7 and
        // moves to the next year from June 9. For example, on 2024-06-10 the last branch gives
        // 2025-06-07, while on 2024-06-08 it gives 2024-06-07.
        if (ConfigManager.getInstance().getAppType() == 2) {
            endDay = 22;
            year = (month == 6 && day >= 25) || month > 6 ? year+1 : year;
            oldTextTip = String.format("距离%d年中考仅剩", year);
            _tipZhongKao.setVisibility(View.VISIBLE);
        }
        else if (ConfigManager.getInstance().getAppType() == 3) {
            endMonth = 12;
            endDay = 22;
            oldTextTip = String.format("距离%d年考研仅剩", year);
        }
        else
        {
            year = (month == 6 && day >= 9) || month > 6 ? year+1 : year;
            oldTextTip = String.format("距离%d年高考仅剩", year);
        }

        // The dialog shows the preset tip and the date as yyyy-MM-dd; endMonth is already
        // one-based, so no +1 is added.
        Tool.createCommonDlgTwoButton(false, this, String.format("是否还原为\n提示语：%s\n结束日期：%s", oldTextTip, String.format("%d-%02d-%02d", year, endMonth, endDay)), "否", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog dlg = (AlertDialog) v.getTag();
                dlg.dismiss();
            }
        }, "是", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog dlg = (AlertDialog) v.getTag();
                dlg.dismiss();

                onReset();
            }
        }, "还原倒计时");
    }

    /**
     * Fills the tip and end-date fields with the preset for the current app type and date, using
     * the same rules as onClickResetCountDown. It only changes views, so callers must save
     * afterwards to persist it. For app type 2 it also makes _tipZhongKao visible.
     */
    void resetCountDown()
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH)+1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        String oldTextTip = String.format("距离%d年高考仅剩", year);
        int endMonth = 6;
        int endDay = 7;

        if (ConfigManager.getInstance().getAppType() == 2) {
            endDay = 22;
            year = (month == 6 && day >= 25) || month > 6 ? year+1 : year;
            oldTextTip = String.format("距离%d年中考仅剩", year);
            _tipZhongKao.setVisibility(View.VISIBLE);
        }
        else if (ConfigManager.getInstance().getAppType() == 3) {
            endMonth = 12;
            endDay = 22;
            oldTextTip = String.format("距离%d年考研仅剩", year);
        }
        else
        {
            year = (month == 6 && day >= 9) || month > 6 ? year+1 : year;
            oldTextTip = String.format("距离%d年高考仅剩", year);
        }

        Tool.setEditText(tipInput, oldTextTip);

        // The variable is reused for the formatted end date; for example 2025, 6, 7 becomes
        // "2025-06-07".
        oldTextTip = String.format("%d-%02d-%02d", year, endMonth, endDay);

        endTimeInput.setText(oldTextTip);
    }

    @Override
    protected void initView(Bundle bundle) {
        setContentView(R.layout.count_setting_activity);
        ButterKnife.bind(this);
        textRule.setText("倒计时计算规则：\n" +
                "\n" +
                "系统默认计时截止为结束日期的0：00分，不足24小时用分秒表示。\n" +
                "\n" +
                "例如：结束日期为2019/6/7日0：00，假设此刻为2019/6/6日12：00，截止日期则显示为 0天12小时0分0秒，假设此刻为2019/6/1日12：00，截止日期则显示为 5天12小时0分0秒\n");

        // setFlags replaces the whole paint flag set, so antialiasing is switched back on right
        // afterwards for both teaching links.
        btSetDeskTeach.getPaint().setFlags(8);
        btSetDeskTeach.getPaint().setAntiAlias(true);
        btSetWidgetTeach.getPaint().setFlags(8);
        btSetWidgetTeach.getPaint().setAntiAlias(true);

        resetCountDown();

        // The stored tip is used only when the custom countdown is enabled and Tool.isStrOk
        // accepts the tip.
        if (DataManager.getInstance().getConfig()._myCountDown.bEnableMy && Tool.isStrOk(DataManager.getInstance().getConfig()._myCountDown.tip)) {
            Tool.setEditText(tipInput, DataManager.getInstance().getConfig()._myCountDown.tip);
        }

        // The stored endTime carries a time part (see onSave); parsing and reformatting drops it,
        // so "2025-06-07 00:00" shows as 2025-06-07. A parse failure leaves the preset date in
        // place and only logs the stack trace.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (Tool.isStrOk(DataManager.getInstance().getConfig()._myCountDown.endTime))
        {
            try {
                Date endDate = sdf.parse(DataManager.getInstance().getConfig()._myCountDown.endTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(endDate);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH)+1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                String oldTextzhong = String.format("%d-%02d-%02d", year, month, day);
                endTimeInput.setText(oldTextzhong);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The switch is display-only; its state changes only through the btSwitch row's
        // confirmation dialog.
        switchMotton.setClickable(false);
        switchMotton.setChecked(!DataManager.getInstance().getConfig()._myCountDown.mainGeYanFixed);

        // A tap on the tip field counts as an edit for the back-button prompt.
        tipInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _bChange = true;
            }
        });

        // Also display-only; btShowLockScreen toggles the stored value, and refreshLockScreen
        // mirrors it here.
        _switchLockScreen.setClickable(false);

        refreshLockScreen();
    }

    /**
     * Mirrors the stored lock-screen flag onto the switch. It is called after each change so the
     * switch stays in step with the value btShowLockScreen negates.
     */
    protected void refreshLockScreen()
    {
        _switchLockScreen.setChecked(DataManager.getInstance().getConfig().bUserLockScreen);
    }
}
