/*
 * Lets the user create a countdown entry, or edit one passed in as JSON under the "info" extra,
 * and then save or delete it through the DataManager's countdown manager. The end moment lives in
 * timeStr as epoch milliseconds. The date and time pickers rewrite it, and refreshWithInfo redraws
 * the two text fields from it, either as a solar date with weekday or as a lunar year followed by
 * month and day names. Saving runs the other way: saveDate parses those displayed texts back into
 * a timestamp, so the text layouts written by refreshWithInfo, initShowTime and the lunar selector
 * must match the substring offsets it uses. A category picked on another screen comes back through
 * the static cotage field, which onResume reads and which the save, delete and discard paths reset
 * before calling finish().
 */
package com.mimeza.gaokaocountdown.newGoal;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.HomeAddCountDownActivityBinding;
import com.mimeza.gaokaocountdown.newGoal.home.CallHome;
import com.mimeza.gaokaocountdown.newGoal.lunar.CalendarSelector;
import com.mimeza.gaokaocountdown.newGoal.lunar.LunarUtil;
import com.mimeza.gaokaocountdown.widget.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeAddCountDownActivity extends BaseActivity {

    /**
     * Generated binding for home_add_count_down_activity; every view on this screen is reached
     * through it.
     */
    private HomeAddCountDownActivityBinding _bind;
    /**
     * Category text shared with the category screen: it is filled from the current label before
     * that screen opens and read back in onResume. Because it is static it outlives this instance,
     * so each closing path resets it to empty.
     */
    public static String cotage = "";
    /**
     * Entry on screen: a fresh bean when creating, replaced in initView by the parsed "info" extra
     * when editing.
     */
    private CountDownBean _info = new CountDownBean();
    /**
     * Stays true unless initView parses an entry; it chooses add versus modify in saveBack and
     * hides the delete button.
     */
    private boolean _isCreateNew;

    private int replyType;   //每X周期重复
    private boolean isReply = false; //是否重复
    private boolean isLunar = false; //是否农历
    /**
     * Repeat count chosen on the number wheel, always its index plus one, so 1 to 99.
     */
    private int dayNumber;
    /**
     * Lunar month and day names, indexed from 0, so number n maps to the name at n - 1. The
     * parsing code turns a name back into n with indexOf or a loop, and it assumes each name is
     * two characters long.
     */
    private List<String> monthList;
    private List<String> dayList;
    /**
     * Start positions handed to CalendarSelector: the year as an offset from 1901, the day as day
     * minus one, and the month as month minus one, or the month number itself for a leap month.
     */
    private int yearPosition;
    private int monthPosition;
    private int dayPosition;
    /**
     * Recreated on every tap of the date text while lunar mode is on.
     */
    private CalendarSelector mCalendarSelector;
    private Map<String, Integer> timeList = new HashMap<>();
    /**
     * End moment in epoch milliseconds, local time; each picker starts from it and writes its
     * result back into it.
     */
    private long timeStr;
    private int saveYear;
    private int saveMonth;
    private int saveDay;
    /**
     * Written by saveDate from the displayed text and copied into the bean that saveBack builds.
     */
    private boolean saveLeap; //是否闰月
    /**
     * Wheel indices restored when the repeat dialog opens again; editing an entry sets them to
     * eachDays - 1 and eachType - 1.
     */
    private int replyNumberPosition = 0;
    private int replyTypePosition = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Shows the layout and returns its binding in one call, so _bind must be assigned before
        // any view access below.
        _bind = DataBindingUtil.setContentView(HomeAddCountDownActivity.this, R.layout.home_add_count_down_activity);

        monthList = Arrays.asList(getResources().getStringArray(R.array.month_lunar));
        dayList = Arrays.asList(getResources().getStringArray(R.array.day_lunar));

        // Assume creation until a valid "info" entry is parsed below.
        _isCreateNew = true;

        _bind.diaClassify.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Default repeat label; editing a repeating entry overwrites it further down.
        setRepeatTypeText("不重复");

        _bind.diaClassify.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only logged-in users may pick a category; everyone else gets the registration
                // prompt. The current label is sent along and also kept in cotage.
                if (DataManager.getInstance().isLogin()) {
                    Intent intent = new Intent(HomeAddCountDownActivity.this, EditClassifyActivity.class);
                    cotage = _bind.diaClassify.getText().toString();
                    intent.putExtra("cotage", cotage);
                    startActivity(intent);
                } else {
                    Tool.wantUserToRegist(HomeAddCountDownActivity.this);
                }
            }
        });

        _bind.diaReply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickReplyType();
            }
        });

        // Edit mode needs a non-empty extra that parses to a bean; a missing or unparsable extra
        // keeps the screen in create mode.
        String infoStr = getIntent().getStringExtra("info");
        if (Tool.isStrOk(infoStr)) {
            CountDownBean item = Tool.fromJson(infoStr, CountDownBean.class);
            if (item != null) {
                _info = item;
                timeStr = _info.getEndTime();
                isLunar = _info.isLunar();
                saveLeap = _info.isLeapMonth();
                // This is set before the switch listener is attached further down, so restoring
                // the flag does not call initShowTime on date text that is still empty.
                _bind.btLunar.setChecked(isLunar);

                // A pinned entry gets no delete button.
                if (_info.isTop()) {
                    _bind.btRight.setVisibility(View.GONE);
                }
                Tool.setEditText(_bind.edTitle, _info.getTitle());
                if (Tool.isStrOk(_info.getCategory())) {
                    _bind.diaClassify.setText(_info.getCategory());
                }

                // A nonzero repeatType means the entry repeats. eachType 1 to 4 selects day, week,
                // month or year wording, and any other value keeps the "不重复" label.
                if (_info.getRepeatType() != 0) {
                    switch (_info.getEachType()) {
                        case 1:
                            setRepeatTypeText("每" + _info.getEachDays() + "天重复");
                            break;
                        case 2:
                            setRepeatTypeText("每" + _info.getEachDays() + "周重复");
                            break;
                        case 3:
                            setRepeatTypeText("每" + _info.getEachDays() + "月重复");
                            break;
                        case 4:
                            setRepeatTypeText("每" + _info.getEachDays() + "年重复");
                            break;
                    }
                    // The wheels are zero-based, so "every 3 units of type 2" is restored to
                    // positions 2 and 1.
                    replyNumberPosition = _info.eachDays - 1;
                    replyTypePosition = _info.eachType - 1;
                    isReply = true;
                    replyType = _info.getEachType();
                    dayNumber = _info.getEachDays();
                }
                _bind.txtTitle.setText("编辑倒计时");
                _isCreateNew = false;
            }
        }

        if (_isCreateNew) {
            // Targets tomorrow at midnight. Adding 86,400,000 ms lands on tomorrow, and only its
            // year, month and day are kept and re-parsed with the time set to 0:0:0. Calendar
            // months are zero-based, so 1 is added before formatting. The lenient SimpleDateFormat
            // parse accepts single-digit fields such as "3" under MM.
            Date date = new Date(System.currentTimeMillis() + 1 * 24 * 60 * 60 * 1000);//一天后
            Calendar cl = Calendar.getInstance();
            cl.setTime(date);
            SimpleDateFormat sformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            int yearTime = cl.get(Calendar.YEAR);
            int monthTime = cl.get(Calendar.MONTH);
            monthTime = monthTime + 1;
            int dayTime = cl.get(Calendar.DAY_OF_MONTH);
            String time = String.format("%d-%d-%d %d:%d:%d", yearTime, monthTime, dayTime, 0, 0, 0);
            try {
                Date da = sformat.parse(time);
                timeStr = da.getTime();
            } catch (Exception e) {
            }
            // A new entry has nothing to delete.
            _bind.btRight.setVisibility(View.GONE);
        }

        _bind.btBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // Delete confirmation: the left button removes the entry by id and closes the screen,
        // while the right button only dismisses the dialog.
        _bind.btRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                View dlg = LayoutInflater.from(HomeAddCountDownActivity.this).inflate(R.layout.dlg_common2, null);
                dlg.setBackgroundColor(Color.TRANSPARENT);
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeAddCountDownActivity.this).setView(dlg);
                // show() returns the dialog that is already on screen; it is kept final so the
                // button handlers can dismiss it.
                final AlertDialog dialog = builder.show();

                TextView txtTitle = (TextView) dlg.findViewById(R.id.title);
                txtTitle.setText(R.string.app_name);

                TextView txtContent = (TextView) dlg.findViewById(R.id.content);
                txtContent.setText("确定删除？");

                TextView btShop = (TextView) dlg.findViewById(R.id.btLeft);
                btShop.setVisibility(View.VISIBLE);
                btShop.setText("删除");
                btShop.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataManager.getInstance().getUserInfo().getCountDownManger().onDelCountDown(_info.getId());
                        dialog.dismiss();
                        cotage = "";
                        finish();
                    }
                });
                TextView btRemindAfter = (TextView) dlg.findViewById(R.id.btCenter);
                btRemindAfter.setVisibility(View.GONE);
                TextView btOpenNow = (TextView) dlg.findViewById(R.id.btRight);
                btOpenNow.setVisibility(View.VISIBLE);
                btOpenNow.setText("取消");
                btOpenNow.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Set after show(), which lets the back key or an outside tap dismiss the dialog
                // as well.
                dialog.setCancelable(true);
            }
        });

        // isLunar is updated first because initShowTime treats the text as being in the other
        // calendar: turning lunar on parses solar text, and turning it off parses lunar text.
        _bind.btLunar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isLunar = isChecked;
                initShowTime(_bind.txtEndTime.getText().toString());
            }
        });

        //设置时间
        OnClickListener endTimeClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lunar mode opens the selector at the stored positions; solar mode opens a
                // DatePickerDialog instead.
                if (isLunar) {
                    mCalendarSelector = new CalendarSelector(HomeAddCountDownActivity.this, yearPosition, monthPosition, dayPosition, new CalendarSelector.ICalendarSelectorCallBack() {
                        @Override
                        public void transmitPeriod(HashMap<String, String> period) {
                            // The year, month and day strings are concatenated as shown, with the
                            // month keeping any "闰" prefix. saveDate and initShowTime later cut
                            // this layout apart by offset.
                            _bind.txtEndTime.setText(period.get("year") + period.get("month") + period.get("day"));
                            // timeStr follows the pick, as the solar date of that lunar day, so a
                            // later hour pick redraws this date and not the one before it.
                            boolean leap = period.get("month").startsWith("闰");
                            // The "闰" prefix is stripped before the month lookup and passed as the
                            // leap flag instead. The names become 1-based numbers through indexOf
                            // + 1.
                            int[] rg = LunarUtil.lunarToSolar(Tool.getInt(period.get("year")), monthList.indexOf(period.get("month").replace("闰", "")) + 1, dayList.indexOf(period.get("day")) + 1, leap);
                            Calendar c = Calendar.getInstance();
                            c.setTime(new Date(timeStr));
                            // Setting only year, month and day keeps the hour, minute and second
                            // of the previous timeStr. rg[1] is 1-based, so 1 is subtracted to get
                            // Calendar's zero-based month.
                            c.set(rg[0], rg[1] - 1, rg[2]);
                            timeStr = c.getTimeInMillis();
                            // refreshWithInfo decides on "闰" from the bean's leap flag, so storing
                            // it here keeps later redraws consistent with this pick.
                            _info.setLeapMonth(leap);
                        }
                    });
                    mCalendarSelector.show(_bind.txtEndTime);
                } else {
                    Calendar calendar = Calendar.getInstance();
                    // The picker opens on the stored date.
                    calendar.setTime(new Date(timeStr));

                    DatePickerDialog.OnDateSetListener dateSetLitener = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            Calendar c = Calendar.getInstance();
                            c.setTime(new Date(timeStr));
                            // Only the date changes; the time of day is taken from timeStr.
                            // DatePicker months are zero-based, so month 11 is written as 12 in
                            // the string below.
                            int hour = c.get(Calendar.HOUR_OF_DAY);
                            int minute = c.get(Calendar.MINUTE);
                            int second = c.get(Calendar.SECOND);

                            String time = String.format("%d-%d-%d %d:%d:%d", year, month + 1, dayOfMonth, hour, minute, second);
                            SimpleDateFormat sformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            try {
                                Date da = sformat.parse(time);
                                timeStr = da.getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Redraws both text fields from the new timeStr.
                            refreshWithInfo(_info);
                        }
                    };

                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog dateDlg = new DatePickerDialog(HomeAddCountDownActivity.this, dateSetLitener, year, month, day);
                    dateDlg.show();
                }
            }
        };
        _bind.txtEndTime.setOnClickListener(endTimeClickListener);

        OnClickListener hourClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(timeStr));

                TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        Calendar c = Calendar.getInstance();
                        c.setTime(new Date(timeStr));
                        int year = c.get(Calendar.YEAR);
                        int month = c.get(Calendar.MONTH);
                        int day = c.get(Calendar.DAY_OF_MONTH);

                        // Keeps the stored date and resets seconds to 0; picking 8:05 formats as
                        // "…8:5:0", which is parsed leniently to 08:05:00.
                        String time = String.format("%d-%d-%d %d:%d:%d", year, month + 1, day, hourOfDay, minute, 0);
                        SimpleDateFormat sformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        timeList.put("hourOfDay", hourOfDay);
                        timeList.put("minute", minute);
                        try {
                            Date da = sformat.parse(time);
                            timeStr = da.getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        refreshWithInfo(_info);
                    }
                };
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                // The last argument selects the 24-hour view.
                TimePickerDialog timePickerDialog = new TimePickerDialog(HomeAddCountDownActivity.this, timeSetListener, hour, minute, true);
                timePickerDialog.show();
            }
        };
        _bind.txtEndTimeHour.setOnClickListener(hourClickListener);


        _bind.btSetMain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row toggles the switch. The switch itself is made non-clickable just below,
                // so only taps on the row change it.
                _bind.swSetMain.setChecked(!_bind.swSetMain.isChecked());
            }
        });
        _bind.swSetMain.setClickable(false);

        _bind.btSave.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBack();
            }
        });

        // First draw of the date, the time and the set-main row from the initial timeStr and
        // _info.
        refreshWithInfo(_info);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A category picked on the other screen arrives here when this screen resumes; an empty
        // value leaves the label unchanged.
        if (Tool.isStrOk(cotage)) {
            _bind.diaClassify.setText(cotage);
        }
    }

    private void saveBack() {
        // A blank title, or a repeat reported by Tool.isFastDoubleClick, shows the title tip and
        // stops without saving.
        if (!Tool.isStrOk(_bind.edTitle.getText().toString()) || Tool.isFastDoubleClick()) {
            Tool.Tip("请输入倒计时标题！", HomeAddCountDownActivity.this);
            return;
        }
        if (DataManager.getInstance().isLogin()) {
            // saveDate must run before setLeapMonth below, because it is what sets saveLeap from
            // the displayed text.
            long currentTime = saveDate();
            CountDownBean bean = new CountDownBean();
            bean.setLeapMonth(saveLeap);
            // The placeholder label is never stored as a category.
            if (!_bind.diaClassify.getText().toString().equals("选择分类")) {
                bean.setCategory(_bind.diaClassify.getText().toString());
            }

            // isTop is only set while the switch is visible; otherwise it keeps the new bean's
            // default.
            if (_bind.swSetMain.getVisibility() == View.VISIBLE) {
                bean.setTop(_bind.swSetMain.isChecked());
            }
            bean.setTitle(_bind.edTitle.getText().toString());

            // repeatType 0 means no repeat. Otherwise 1 is stored with the count and the unit,
            // which initView reads back as 1 day, 2 week, 3 month or 4 year.
            if (!isReply) {
                bean.setRepeatType(0);
            } else {
                bean.setRepeatType(1);
                bean.setEachDays(dayNumber);
                bean.setEachType(replyType);
            }

            bean.setLunar(isLunar);
            // New entries go to onAddCountDown with a callback that does nothing. Edits keep the
            // original id and update the local widget before calling onModifyCountDown.
            if (_isCreateNew) {
                DataManager.getInstance().getUserInfo().getCountDownManger().onAddCountDown(bean, currentTime, true, new CallHome() {
                    @Override
                    public void back() {

                    }
                }, this);
            } else {
                bean.setId(_info.getId());
                DataManager.getInstance().modifyLocalWidget(bean, this);

                DataManager.getInstance().getUserInfo().getCountDownManger().onModifyCountDown(bean, currentTime, this);
            }
            // The screen closes right after handing the bean off, without waiting for any result.
            cotage = "";
            finish();
        } else {
            Tool.wantUserToRegist(HomeAddCountDownActivity.this);
        }
    }

    /**
     * Leave prompt: 取消 discards and closes, while 保存 runs saveBack, which closes after saving.
     */
    private void back() {
        View dlg = LayoutInflater.from(HomeAddCountDownActivity.this).inflate(R.layout.dlg_common2, null);
        dlg.setBackgroundColor(Color.TRANSPARENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(HomeAddCountDownActivity.this).setView(dlg);
        final AlertDialog dialog = builder.show();

        TextView txtTitle = (TextView) dlg.findViewById(R.id.title);
        txtTitle.setText(R.string.app_name);

        TextView txtContent = (TextView) dlg.findViewById(R.id.content);
        txtContent.setText("将此次编辑保存？");

        TextView btShop = (TextView) dlg.findViewById(R.id.btLeft);
        btShop.setVisibility(View.VISIBLE);
        btShop.setText("取消");
        btShop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                cotage = "";
                finish();
            }
        });
        TextView btRemindAfter = (TextView) dlg.findViewById(R.id.btCenter);
        btRemindAfter.setVisibility(View.GONE);
        TextView btOpenNow = (TextView) dlg.findViewById(R.id.btRight);
        btOpenNow.setVisibility(View.VISIBLE);
        btOpenNow.setText("保存");
        btOpenNow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                saveBack();
                // saveBack finishes the screen once it has saved; a refused save keeps the edits.
                if (isFinishing()) {
                    cotage = "";
                    finish();
                }
            }
        });
        dialog.setCancelable(true);
    }

    //设置设置重复的文字
    private void setRepeatTypeText(String str) {
        // Wrapping the text in a <u> tag and passing it through Html.fromHtml underlines it,
        // matching the underline drawn on the category label.
        _bind.diaReply.setText(Html.fromHtml("<u>" + str + "</u>"));
    }

    /**
     * Converts the date text when the lunar switch flips; timeDate is the text as it was before
     * the flip.
     */
    private void initShowTime(String timeDate) {
        if (isLunar) {
            // Solar text begins with "yyyy-MM-dd", so the first ten characters split on "-" give
            // year, month and day. solarToLunar returns the lunar year, month and day, plus a leap
            // flag at index 3.
            String yearAndTime = timeDate.substring(0, 10);
            int[] bt = LunarUtil.solarToLunar(Integer.parseInt(yearAndTime.split("-")[0]), Integer.parseInt(yearAndTime.split("-")[1]), Integer.parseInt(yearAndTime.split("-")[2]));
            // A zero flag means a regular month, shown without "闰" with monthPosition bt[1] - 1. A
            // leap month gets bt[1] instead.
            if (bt[3] == 0) {
                _bind.txtEndTime.setText(bt[0] + "年" + monthList.get(bt[1] - 1) + dayList.get(bt[2] - 1));
                monthPosition = bt[1] - 1;
            } else {
                _bind.txtEndTime.setText(bt[0] + "年" + "闰" + monthList.get(bt[1] - 1) + dayList.get(bt[2] - 1));
                monthPosition = bt[1];
            }
            // A lunar year of 1901 + k gives position k.
            yearPosition = bt[0] - 1901;
            dayPosition = bt[2] - 1;
        } else {
            // Lunar text is a four-digit year, "年", an optional "闰", then a two-character month
            // name and a two-character day name. With "闰" present the month sits at 6–8 and the
            // day at 8–10, otherwise at 5–7 and 7–9. A name that is not found leaves 0.
            int year = Integer.parseInt(timeDate.substring(0, 4));
            int month, day;
            boolean isleapMonth = false;

            if (timeDate.contains("闰")) {
                month = 0;
                for (int i = 0; i < monthList.size(); i++) {
                    if (timeDate.substring(6, 8).equals(monthList.get(i))) {
                        month = i + 1;
                    }
                }
                day = 0;
                for (int j = 0; j < dayList.size(); j++) {
                    if (timeDate.substring(8, 10).equals(dayList.get(j))) {
                        day = j + 1;
                    }
                }
                isleapMonth = true;
            } else {
                month = 0;
                for (int i = 0; i < monthList.size(); i++) {
                    if (timeDate.substring(5, 7).equals(monthList.get(i))) {
                        month = i + 1;
                    }
                }
                day = 0;
                for (int j = 0; j < dayList.size(); j++) {
                    if (timeDate.substring(7, 9).equals(dayList.get(j))) {
                        day = j + 1;
                    }
                }
            }
            // Back to solar. The result is parsed as midnight of that date, so timeStr loses its
            // time of day, while the hour text field keeps what it showed.
            int[] rg = LunarUtil.lunarToSolar(year, month, day, isleapMonth);
            String dayss = Long.toString(rg[2]);
            String monthss = Long.toString(rg[1]);
            if (rg[2] < 10) {
                dayss = "0" + dayss;
            }
            if (rg[1] < 10) {
                monthss = "0" + monthss;
            }
            String time = String.format("%d-%d-%d", rg[0], Integer.parseInt(monthss), Integer.parseInt(dayss));
            SimpleDateFormat sformat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date da = sformat.parse(time);
                timeStr = da.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // "E" appends the weekday name after the date.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd E");
            _bind.txtEndTime.setText(simpleDateFormat.format(new Date(timeStr)));
        }
    }

    /**
     * Rebuilds the end timestamp from the two text fields, not from timeStr. It returns
     * milliseconds, falls back to the current time if parsing fails, and records the leap flag in
     * saveLeap.
     */
    private long saveDate() {
        String dateAndTimeSave = _bind.txtEndTime.getText().toString();
        int yearRiSave;
        int monthRiSave;
        int dayRiSave;
        boolean isleapMonth = false;
        // In lunar mode the lunar year, month number and day number go straight into the
        // year-month-day string, with no conversion to the solar calendar.
        if (isLunar) {
            yearRiSave = Integer.parseInt(dateAndTimeSave.substring(0, 4));
            if (dateAndTimeSave.contains("闰")) {
                monthRiSave = 0;
                for (int i = 0; i < monthList.size(); i++) {
                    if (dateAndTimeSave.substring(6, 8).equals(monthList.get(i))) {
                        monthRiSave = i + 1;
                    }
                }
                dayRiSave = 0;
                for (int j = 0; j < dayList.size(); j++) {
                    if (dateAndTimeSave.substring(8, 10).equals(dayList.get(j))) {
                        dayRiSave = j + 1;
                    }
                }
                isleapMonth = true;
            } else {
                monthRiSave = 0;
                for (int i = 0; i < monthList.size(); i++) {
                    if (dateAndTimeSave.substring(5, 7).equals(monthList.get(i))) {
                        monthRiSave = i + 1;
                    }
                }
                dayRiSave = 0;
                for (int j = 0; j < dayList.size(); j++) {
                    if (dateAndTimeSave.substring(7, 9).equals(dayList.get(j))) {
                        dayRiSave = j + 1;
                    }
                }
            }
        } else {
            String yearAndTime = dateAndTimeSave.substring(0, 10);
            yearRiSave = Integer.parseInt(yearAndTime.split("-")[0]);
            monthRiSave = Integer.parseInt(yearAndTime.split("-")[1]);
            dayRiSave = Integer.parseInt(yearAndTime.split("-")[2]);
        }
        // The hour text is "HH:mm:ss" as written by refreshWithInfo: characters 0–2 give the hour
        // and 3–5 the minute, and seconds become 0.
        String timeSave = _bind.txtEndTimeHour.getText().toString();
        int hourOfDay = Integer.parseInt(timeSave.substring(0, 2));
        int minute = Integer.parseInt(timeSave.substring(3, 5));
        String time = String.format("%d-%d-%d %d:%d:%d", yearRiSave, monthRiSave, dayRiSave, hourOfDay, minute, 0);
        SimpleDateFormat sformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long currentTime = new Date().getTime();
        // saveLeap is assigned before the parse, so it holds even when parsing fails.
        saveLeap = isleapMonth;
        try {
            Date da = sformat.parse(time);
            currentTime = da.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return currentTime;
    }

    /**
     * Redraws the date and time text from timeStr and shows or hides the set-main row for the
     * item; a null item changes nothing.
     */
    protected void refreshWithInfo(CountDownBean item) {
        if (item != null) {
            try {
                if (isLunar) {
                    SimpleDateFormat sformat = new SimpleDateFormat("yyyy-MM-dd");
                    String temp = sformat.format(new Date(timeStr));

                    String lunar = temp.split("-")[0];
                    String lunarMonth = temp.split("-")[1];
                    String lunarDay = temp.split("-")[2];
                    // The solar year, month and day of timeStr are converted to lunar, mapped to
                    // names and to selector positions.
                    int[] bt = LunarUtil.solarToLunar(Tool.getInt(lunar), Tool.getInt(lunarMonth), Tool.getInt(lunarDay));
                    int year = bt[0];
                    String yearStr = year + "";
                    yearPosition = Integer.parseInt(yearStr) - 1901;
                    String day = dayList.get(bt[2] - 1);
                    String month = monthList.get(bt[1] - 1);
                    dayPosition = bt[2] - 1;
                    saveYear = bt[0];
                    saveDay = bt[2];
                    saveDay = bt[1];
                    // The "闰" prefix follows the item's leap flag, set by the selector or by the
                    // loaded entry, not the flag in bt[3].
                    if (item.isLeapMonth()) {
                        _bind.txtEndTime.setText(yearStr + "年" + "闰" + month + day);
                        monthPosition = bt[1];
                    } else {
                        monthPosition = bt[1] - 1;
                        _bind.txtEndTime.setText(yearStr + "年" + month + day);
                    }
                } else {
                    SimpleDateFormat sformat = new SimpleDateFormat("yyyy-MM-dd E");
                    _bind.txtEndTime.setText(sformat.format(new Date(timeStr)));
                }
                SimpleDateFormat sTime = new SimpleDateFormat("HH:mm:ss");
                // The time is always written as HH:mm:ss, the layout saveDate slices.
                _bind.txtEndTimeHour.setText(sTime.format(new Date(timeStr)));
            } catch (Exception e) {

            }
            // Pinned entries hide the set-main row; for any other entry it is shown with the
            // switch turned off.
            if (item.isTop()) {
                _bind.btSetMain.setVisibility(View.GONE);

            } else {
                _bind.btSetMain.setVisibility(View.VISIBLE);
                _bind.swSetMain.setChecked(false);
            }
        }
    }

    /**
     * Shows the repeat dialog: one wheel for the count and one for the unit, with confirm and
     * no-repeat buttons.
     */
    private void clickReplyType() {
        View dlg = LayoutInflater.from(HomeAddCountDownActivity.this).inflate(R.layout.select_reply_dlg, null);
        dlg.setBackgroundColor(Color.TRANSPARENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(HomeAddCountDownActivity.this).setView(dlg);
        final AlertDialog dialog = builder.show();

        final WheelView number = (WheelView) dlg.findViewById(R.id.number);
        number.setOffset(1);
        List<String> listItems = new ArrayList<String>();
        // The wheel lists 1 to 99, so index i shows i + 1.
        for (int i = 1; i < 100; i++) {
            listItems.add(i + "");
        }
        number.setItems(listItems);

        final WheelView replyType = (WheelView) dlg.findViewById(R.id.type);
        replyType.setOffset(1);
        replyType.setItems(Arrays.asList(getResources().getStringArray(R.array.time_type)));

        // Reopens on the previous choice, or on 0 and 0 the first time.
        number.setSeletion(replyNumberPosition);
        replyType.setSeletion(replyTypePosition);

        dlg.findViewById(R.id.btSure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String reply = number.getSeletedItem();
                String type = replyType.getSeletedItem();
                // Wheel indices are zero-based and the stored values 1-based: number index 2 with
                // type index 1 stores "every 3 of type 2", which initView shows as "每3周重复".
                dayNumber = number.getSeletedIndex() + 1;
                // Qualified because the local WheelView named replyType hides the field.
                HomeAddCountDownActivity.this.replyType = replyType.getSeletedIndex() + 1;
                setRepeatTypeText("每 " + reply + " " + type + " 重复");
                isReply = true;

                dialog.dismiss();
                // Kept so the next opening of the dialog starts on this choice.
                replyNumberPosition = number.getSeletedIndex();
                replyTypePosition = replyType.getSeletedIndex();
            }
        });

        dlg.findViewById(R.id.no_reply).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // dayNumber, replyType and the wheel positions are left as they are; saveBack
                // ignores the first two while isReply is false.
                isReply = false;
                setRepeatTypeText("不重复");
                dialog.dismiss();
            }
        });
    }

    private void SelectReplyPosition() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return false;
    }
}
