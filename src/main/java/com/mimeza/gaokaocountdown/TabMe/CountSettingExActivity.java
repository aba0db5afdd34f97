/*
 * Lets the user edit a custom exam countdown (tip text and end date), the motto auto-update mode,
 * the lock-screen option and the home-screen widget's background and font color. Screen fields
 * start from the app type's default target date, then saved config values override them. Edits
 * change only the fields until onSave or onReset writes them into the shared DataManager config,
 * saves it, and redraws every WidgetCountDown1 instance through RemoteViews. When the user is
 * logged in, the countdown config is then uploaded, and the screen closes only after the server
 * reports success. The _bChange flag records unsaved edits so that Back can ask before leaving.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.newWallPaper.NewChoseWallPaperActivity;
import com.mimeza.gaokaocountdown.widget.WidgetCountDown1;
import com.google.gson.Gson;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorListener;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CountSettingExActivity extends BaseActivity {

    @BindView(R.id.tipInput)
    EditText tipInput;

    @BindView(R.id.endTimeInput)
    TextView endTimeInput;

    @BindView(R.id.switchMotton)
    Switch switchMotton;

    @BindView(R.id.textRule)
    TextView textRule;

    @BindView(R.id.tipZhongKao)
    TextView _tipZhongKao;

    @BindView(R.id.switchLockScreen)
    Switch _switchLockScreen;

    /**
     * Set by a tap on the tip field or on the end-date button and cleared only by btSave; btBack
     * reads it to decide whether to ask about unsaved edits.
     */
    private boolean _bChange = false;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.count_setting_ex_activity);
        ButterKnife.bind(this);

        // The rule text says the countdown ends at 0:00 of the end date, which matches the "
        // 00:00" that onSave and onReset append to the stored end time.
        textRule.setText("倒计时计算规则：\n\n系统默认计时截止为结束日期的0：00分，不足24小时用分秒表示。\n\n" +
                "例如：结束日期为2019/6/7日0：00，假设此刻为2019/6/6日12：00，截止日期则显示为 0天12小时0分0秒，假设此刻为2019/6/1日12：00，" +
                "截止日期则显示为 5天12小时0分0秒\n");

        // Fills both fields with the app type's default target first, so the saved values below
        // only overwrite them when they exist and parse.
        resetCountDown();

        // A saved tip is shown only when the custom countdown is enabled and the tip is non-empty;
        // otherwise the default tip from resetCountDown stays.
        if(DataManager.getInstance().getConfig()._myCountDown.bEnableMy && Tool.isStrOk(DataManager.getInstance().getConfig()._myCountDown.tip)) {
            Tool.setEditText(tipInput, DataManager.getInstance().getConfig()._myCountDown.tip);
        }

        // The stored end time carries a time part ("yyyy-MM-dd HH:mm"), but only the date is
        // shown. Calendar months are zero-based, hence the +1. If parsing fails, the default date
        // stays in the field.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if(Tool.isStrOk(DataManager.getInstance().getConfig()._myCountDown.endTime)){
            try {
                Date date = sd.parse(DataManager.getInstance().getConfig()._myCountDown.endTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int iY = calendar.get(Calendar.YEAR);
                int iM = calendar.get(Calendar.MONTH) + 1;
                int iD = calendar.get(Calendar.DATE);

                String strText = String.format("%d-%02d-%02d", iY, iM, iD);

                endTimeInput.setText(strText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The switch cannot be toggled by touch, so its checked state changes only when code sets
        // it. The btSwitch handler flips the config first and then mirrors it here.
        switchMotton.setClickable(false);
        // Checked means the motto auto-updates, which is the inverse of mainGeYanFixed.
        switchMotton.setChecked(!DataManager.getInstance().getConfig()._myCountDown.mainGeYanFixed);

        tipInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _bChange = true;
            }
        });

        // Like the motto switch, this one only displays config; btShowLockScreen changes the value
        // and then calls refreshLockScreen.
        _switchLockScreen.setClickable(false);
        refreshLockScreen();
    }

    /**
     * Reads bUserLockScreen from the shared config, so call it after every change to that flag to
     * keep the switch in step.
     */
    protected void refreshLockScreen(){
        _switchLockScreen.setChecked(DataManager.getInstance().getConfig().bUserLockScreen);
    }

    /**
     * The config is saved locally and the widget redrawn before the login check, so a guest's
     * edits are kept on the device even though they are not uploaded.
     */
    protected void onSave(){
        DataManager.getInstance().getConfig()._myCountDown.bEnableMy = true;
        // The date field holds "yyyy-MM-dd"; adding " 00:00" produces the "yyyy-MM-dd HH:mm" form
        // that initView parses back.
        DataManager.getInstance().getConfig()._myCountDown.endTime = endTimeInput.getText().toString() + " 00:00";
        DataManager.getInstance().getConfig()._myCountDown.tip = tipInput.getText().toString();

        DataManager.getInstance().saveConfig(this);

        // A new RemoteViews pushed with updateAppWidget(ComponentName, ...) applies to every
        // instance of WidgetCountDown1; only the tip and the remaining day count are set here.
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.widget_count_down1);
        remoteViews.setTextViewText(R.id.time1, DataManager.getInstance().getConfig()._myCountDown.tip);
        remoteViews.setTextViewText(R.id.time2, "" + DataManager.getInstance().getCountDownLeftTime(this).getShowLeftDay());

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        ComponentName name = new ComponentName(this, WidgetCountDown1.class);
        appWidgetManager.updateAppWidget(name, remoteViews);

        if(DataManager.getInstance().isLogin()) {
            NetManager.getInstance().saveUserConfig(new Gson().toJson(DataManager.getInstance().getConfig()._myCountDown), new Callback<Net.reqUser.BackUserConfig>() {
                @Override
                public void onResponse(Call<Net.reqUser.BackUserConfig> call, Response<Net.reqUser.BackUserConfig> response) {
                    // Only an HTTP 200 reply is handled. The server message is always shown, but
                    // the screen closes only when ret_success is true, so a rejected upload leaves
                    // the user on the page.
                    if (response.code() == 200) {
                        Net.reqUser.BackUserConfig backUserConfig = response.body();
                        Tool.Tip(backUserConfig.ret_msg, CountSettingExActivity.this);

                        if (backUserConfig.ret_success) {
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Net.reqUser.BackUserConfig> call, Throwable t) {
                    Tool.Tip("网络异常，上传失败", CountSettingExActivity.this);
                }
            });
        }else{
            Tool.wantUserToRegist(this);
        }
    }

    @OnClick({R.id.btSwitch,R.id.btSave,R.id.btDel,R.id.btBack,
            R.id.btChangeEndtime,R.id.btSetDeskTeach,R.id.btSetWidgetTeach,R.id.textRule,
            R.id.btShowLockScreen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btShowLockScreen:
            {
                // The new value is the opposite of what the switch now shows. Because the switch
                // always mirrors the config, this toggles the stored flag.
                DataManager.getInstance().getConfig().bUserLockScreen = !_switchLockScreen.isChecked();
                DataManager.getInstance().saveConfig(this);

                refreshLockScreen();

                // Lets the main activity apply the new lock-screen setting right away through the
                // _mainActivity reference held by DataManager.
                DataManager.getInstance()._mainActivity.checkLockScreen();
                break;
            }

            case R.id.btSetDeskTeach:
            {
                DataManager.getInstance().enterSetToDeskTeach(this);
                break;
            }

            case R.id.btSetWidgetTeach:
            {
                DataManager.getInstance().enterSetLockTeach(this);
                break;
            }

            //切换格言模式按钮
            case R.id.btSwitch: {
                // The prompt describes the mode the user would switch to: with a fixed motto it
                // offers auto-update, otherwise it offers to fix one motto.
                Tool.createCommonDlgTwoButton(false, this,
                        DataManager.getInstance().getConfig()._myCountDown.mainGeYanFixed ? "开启自动更新，每天显示往期最佳格言" :"关闭自动更新，固定显示一句格言",
                        "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((AlertDialog) v.getTag()).dismiss();
                            }
                        }, "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((AlertDialog) v.getTag()).dismiss();

                                // The flag is flipped only on confirm, then saved locally and sent
                                // to the server; cancel leaves the config untouched.
                                DataManager.getInstance().getConfig()._myCountDown.mainGeYanFixed =!DataManager.getInstance().getConfig()._myCountDown.mainGeYanFixed;

                                switchMotton.setChecked(!DataManager.getInstance().getConfig()._myCountDown.mainGeYanFixed);

                                DataManager.getInstance().saveConfig(CountSettingExActivity.this);
                                DataManager.getInstance().sendConfigToServer();
                                Tool.Tip("更改成功！", CountSettingExActivity.this);
                            }
                        }, "格言自动更新");

                break;
            }

            //倒计时截止日期文本框
            case R.id.btChangeEndtime: {
                // Opening the picker counts as a change even if the user then cancels it.
                _bChange = true;
                // Fallback picker date used when the field is empty or cannot be parsed. iM is
                // treated as a zero-based Calendar month, because one is added before formatting
                // below.
                int iY = 2019;
                int iM = 6;
                int iD = 7;

                String strText = endTimeInput.getText().toString();
                if (Tool.isStrOk(strText)) {

                    SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date date = sd.parse(strText);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        iY = calendar.get(Calendar.YEAR);
                        // Kept zero-based as Calendar returns it. For a field of "2024-06-07", iM
                        // becomes 5, and the preset string below becomes "2024-6-7".
                        iM = calendar.get(Calendar.MONTH);
                        iD = calendar.get(Calendar.DATE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);

                        int iY = calendar.get(Calendar.YEAR);
                        int iM = calendar.get(Calendar.MONTH);
                        int iD = calendar.get(Calendar.DATE);

                        // Converts the zero-based month back to 1-12 and zero-pads it, so the
                        // field keeps the "yyyy-MM-dd" form that onSave and initView rely on.
                        iM += 1;
                        String strText = String.format("%d-%02d-%02d", iY, iM, iD);

                        endTimeInput.setText(strText);
                    }
                }).build();

                // Presets the picker to the current field date. Any parse error is swallowed, and
                // the picker then opens on its own default date.
                SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    String strC = String.format("%d-%d-%d", iY, (iM+1), iD);
                    Date date = sd.parse(strC);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);

                    pickerView.setDate(calendar);
                } catch (Exception e) {

                }


                pickerView.show();

                // Hides the soft keyboard, which may still be open from the tip field, so it does
                // not cover the picker.
                Tool.closeKeyboard(this);
                break;
            }

            //删除按钮
            case R.id.btDel: {
                // Only clears the field; the config is not changed until the user saves.
                tipInput.setText("");
                break;
            }

            case R.id.btSave: {
                _bChange = false;
                onSave();
                break;
            }

            case R.id.btBack: {

                // With unsaved edits, the dialog offers either to leave at once or to run onSave.
                // After onSave, the activity closes only when a logged-in upload succeeds.
                if (_bChange) {
                    Tool.createCommonDlgTwoButton(false, this, "修改未保存，确定不保存直接退出吗？", "不保存", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((AlertDialog) v.getTag()).dismiss();
                            finish();
                        }
                    }, "保存", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((AlertDialog) v.getTag()).dismiss();
                            onSave();
                        }
                    }, "系统提示");
                } else {
                    finish();
                }
                break;
            }
        }
    }

    @OnClick({R.id.btMainBgSetting,R.id.btWidgetBgSetting,R.id.btColor})
    public void onClickOther(View view) {
        switch (view.getId()) {

            //小部件背景设置按钮
            case R.id.btWidgetBgSetting: {

                // The "type" extra tells the picker which background it is for: 2 for the widget
                // here, 1 for the main page below, each opening a different picker activity.
                Intent intent = new Intent(this, ChoseWallPaperActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);

                break;
            }

            case R.id.btMainBgSetting: {
                Intent intent = new Intent(this, NewChoseWallPaperActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);

                break;
            }

            case R.id.btColor: {
                changeColor();
                break;
            }
        }
    }

    /**
     * Shows a preview of the widget inside a dialog. Picker changes recolor only the preview; only
     * the confirm button stores the color and pushes it to the widget.
     */
    private void changeColor(){
        Dialog viewChoseColor = new Dialog(this, R.style.dialog);
        viewChoseColor.setContentView(R.layout.dlg_change_color);


        viewChoseColor.show();

        ImageView bg = viewChoseColor.findViewById(R.id.bg);
        ImageView textBg = viewChoseColor.findViewById(R.id.textBg);
        // The preview matches the widget: a half-gray round rect when the background is clear.
        // Otherwise the saved image file is used, and if it is missing or cannot be decoded the
        // layout's default stays.
        if (DataManager.getInstance().getConfig()._myCountDown.bWidgetBgClear) {
            bg.setImageResource(R.drawable.round_rect_half_gray);
            textBg.setVisibility(View.GONE);
        } else {
            try {

                // Reads the saved widget background file. If the file is missing, the exception is
                // only logged; if decoding returns null, the preview keeps its layout image.
                FileInputStream is;
                is = new FileInputStream(DataManager.getInstance().getConfig().getWidgetBg());
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bitmap != null) {
                    // The bitmap is given rounded corners so the preview matches the widget's
                    // rounded shape.
                    bitmap = Tool.createRoundConerImage(bitmap, this);

                    bg.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        TextView time0 = viewChoseColor.findViewById(R.id.time0);
        TextView time1 = viewChoseColor.findViewById(R.id.time1);
        TextView time2 = viewChoseColor.findViewById(R.id.time2);
        TextView say = viewChoseColor.findViewById(R.id.say);
        TextView user = viewChoseColor.findViewById(R.id.user);

        ColorPickerView colorPickerView = viewChoseColor.findViewById(R.id.colorPickerView);
        // Called as the user drags the picker or slider; it recolors only the preview text views.
        colorPickerView.setColorListener(new ColorListener() {
            @Override
            public void onColorSelected(int color, boolean fromUser) {

                time0.setTextColor(color);
                time1.setTextColor(color);
                time2.setTextColor(color);
                say.setTextColor(color);
                user.setTextColor(color);
            }
        });
        // Ties the brightness slider to the picker, so the color read on confirm includes the
        // chosen brightness.
        colorPickerView.attachBrightnessSlider((BrightnessSlideBar) viewChoseColor.findViewById(R.id.brightnessSlide));

        viewChoseColor.findViewById(R.id.btLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewChoseColor.dismiss();
            }
        });

        viewChoseColor.findViewById(R.id.btRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the picker's current color at confirm time, not the last value passed to
                // the listener.
                DataManager.getInstance().getConfig()._myCountDown.widgetFontColor = colorPickerView.getColor();
                DataManager.getInstance().saveConfig(CountSettingExActivity.this);
                DataManager.getInstance().sendConfigToServer();

                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.widget_count_down1);

                int iC = DataManager.getInstance().getConfig()._myCountDown.widgetFontColor ;
                remoteViews.setTextColor(R.id.time0, iC);
                remoteViews.setTextColor(R.id.time1, iC);
                remoteViews.setTextColor(R.id.time2, iC);
                // The widget gets time3 as well, which the preview dialog does not recolor.
                remoteViews.setTextColor(R.id.time3, iC);
                remoteViews.setTextColor(R.id.user, iC);
                remoteViews.setTextColor(R.id.say, iC);

                AppWidgetManager appWidgetManager=AppWidgetManager.getInstance(CountSettingExActivity.this);
                ComponentName name=new ComponentName(CountSettingExActivity.this, WidgetCountDown1.class);
                appWidgetManager.updateAppWidget(name, remoteViews);

                viewChoseColor.dismiss();
                Tool.Tip("更改颜色成功！", CountSettingExActivity.this);
            }
        });
    }

    //小部件：重置复原
    @OnClick({R.id.btReset})
    void onClickResetCountDown(){
        // Computes the same default target as resetCountDown and shows the _tipZhongKao label for
        // app type 2, but changes no fields itself; those are reset only when the user confirms
        // and onReset runs.
        Date curDate = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curDate);

        int iY = Calendar.getInstance().get(Calendar.YEAR);
        int iM = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int iD = Calendar.getInstance().get(Calendar.DATE);

        String strTip = String.format("距离%d年高考仅剩", iY);
        int iEM = 6;
        int iED = 0;
        if(ConfigManager.getInstance().getAppType() == 2){
            if((iM == 6 && iD >= 25) ||  (iM > 6)){
                iY++;
            }
            iED = 22;
            strTip = String.format("距离%d年中考仅剩", iY);
            _tipZhongKao.setVisibility(View.VISIBLE);
        }else if(ConfigManager.getInstance().getAppType() == 3){
            iED = 22;
            iEM = 12;
            strTip = String.format("距离%d年考研仅剩", iY);
        }else {
            if((iM == 6 && iD >= 9) ||  (iM > 6)){
                iY++;
                strTip = String.format("距离%d年高考仅剩", iY);
            }
            iED = 7;
        }

        String strEndDate = String.format("%d-%02d-%02d", iY, iEM, iED);

        Tool.createCommonDlgTwoButton(false, this,
                String.format("是否还原为\n首页背景将设为默认图片\n小部件背景将变为透明\n字体颜色将变为白色"), "否", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AlertDialog) v.getTag()).dismiss();
            }
        }, "是", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AlertDialog) v.getTag()).dismiss();
                // Reset requires a login; guests get the registration prompt and nothing is
                // changed.
                if(DataManager.getInstance().isLogin()){
                    onReset();
                }else{
                    Tool.wantUserToRegist(CountSettingExActivity.this);
                }
            }
        }, "还原");
    }

    /**
     * resetCountDown must run first, because the config is then filled from the freshly reset
     * fields rather than from whatever the user had typed.
     */
    private void onReset(){
        resetCountDown();
        DataManager.getInstance().getConfig()._myCountDown.bEnableMy = true;
        DataManager.getInstance().getConfig()._myCountDown.endTime = endTimeInput.getText().toString() + " 00:00";
        DataManager.getInstance().getConfig()._myCountDown.tip = tipInput.getText().toString();
        // Also reverts the main page background (change type 2), clears the widget background and
        // sets the font to white, matching what the confirm dialog announced.
        DataManager.getInstance().getConfig()._myCountDown.firstPageBgChangeType = 2;
        DataManager.getInstance().getConfig()._myCountDown.bWidgetBgClear = true;
        DataManager.getInstance().getConfig()._myCountDown.widgetFontColor = Color.WHITE;
        DataManager.getInstance().saveConfig(this);

        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.widget_count_down1);
        // The widget is redrawn to match the reset config: the half-gray rounded background, the
        // default text background image and white on all six text views.
        remoteViews.setImageViewResource(R.id.bg, R.drawable.round_rect_half_gray);
        remoteViews.setImageViewResource(R.id.textBg, R.drawable.default_head0);
        remoteViews.setTextColor(R.id.time0, Color.WHITE);
        remoteViews.setTextColor(R.id.time1, Color.WHITE);
        remoteViews.setTextColor(R.id.time2, Color.WHITE);
        remoteViews.setTextColor(R.id.time3, Color.WHITE);
        remoteViews.setTextColor(R.id.say, Color.WHITE);
        remoteViews.setTextColor(R.id.user, Color.WHITE);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        ComponentName name = new ComponentName(this, WidgetCountDown1.class);
        appWidgetManager.updateAppWidget(name, remoteViews);

        Tool.Tip("小部件已恢复默认！", this);

        // The upload repeats onSave's logic: the screen closes only on HTTP 200 with ret_success;
        // otherwise a message is shown and the page stays open.
        if(DataManager.getInstance().isLogin()) {
            NetManager.getInstance().saveUserConfig(new Gson().toJson(DataManager.getInstance().getConfig()._myCountDown), new Callback<Net.reqUser.BackUserConfig>() {
                @Override
                public void onResponse(Call<Net.reqUser.BackUserConfig> call, Response<Net.reqUser.BackUserConfig> response) {
                    if (response.code() == 200) {
                        Net.reqUser.BackUserConfig backUserConfig = response.body();
                        Tool.Tip(backUserConfig.ret_msg, CountSettingExActivity.this);

                        if (backUserConfig.ret_success) {
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Net.reqUser.BackUserConfig> call, Throwable t) {
                    Tool.Tip("网络异常，上传失败", CountSettingExActivity.this);
                }
            });
        }else{
            Tool.wantUserToRegist(CountSettingExActivity.this);
        }
    }

    /**
     * Derives the default tip and end date from today and the app type, and writes them into the
     * two fields only; the config is not touched.
     */
    void resetCountDown(){
        Date curDate = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curDate);

        int iY = Calendar.getInstance().get(Calendar.YEAR);
        int iM = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int iD = Calendar.getInstance().get(Calendar.DATE);

        String strTip = String.format("距离%d年高考仅剩", iY);
        int iEM = 6;
        int iED = 0;
        // App type 2 targets the 22nd of June and rolls to next year from the 25th of June onward.
        // For example, on the 30th of June in year Y the field becomes (Y+1)-06-22. It also shows
        // the _tipZhongKao label.
        if(ConfigManager.getInstance().getAppType() == 2){
            if((iM == 6 && iD >= 25) ||  (iM > 6)){
                iY++;
            }
            iED = 22;
            strTip = String.format("距离%d年中考仅剩", iY);
            _tipZhongKao.setVisibility(View.VISIBLE);
        }else if(ConfigManager.getInstance().getAppType() == 3){
            iED = 22;
            iEM = 12;
            strTip = String.format("距离%d年考研仅剩", iY);
        }else {
            // The default type targets the 7th of June and rolls over from the 9th of June onward.
            // For example, on the 10th of June in year Y the tip names year Y+1 and the field
            // becomes (Y+1)-06-07. On the 8th of June the field still shows year Y.
            if((iM == 6 && iD >= 9) ||  (iM > 6)){
                iY++;
                strTip = String.format("距离%d年高考仅剩", iY);
            }
            iED = 7;
        }

        Tool.setEditText(tipInput, strTip);

        // Zero-padding gives the "yyyy-MM-dd" form that onSave turns into "yyyy-MM-dd 00:00".
        String strEndDate = String.format("%d-%02d-%02d", iY, iEM, iED);
        endTimeInput.setText(strEndDate);
    }
}
