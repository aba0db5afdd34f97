/*
 * Shows a full-width dialog that either collects a reminder text and a number (the llShowTimer
 * panel) or shows a confirmation message (the llShowTip panel). The caller supplies all behavior:
 * its Onclick, TipOnClick and GetValue implementations return the listeners and watchers attached
 * to the buttons and the two edit texts. Views are looked up in onCreate, which Android runs on
 * the first show() or create(). Until then every view field is null, so setData, the set* methods
 * and clearText must be called only after that point.
 */
package com.mimeza.gaokaocountdown.newGoal.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.Tool;

public class CreateTimerDialog extends Dialog {
    private Context context;

    public CreateTimerDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    LinearLayout llShowTip;//提醒提示
    LinearLayout llShowTimer;//定时器设置
    LinearLayout llTimeTwoBtn;
    LinearLayout tipTwoBtn;
    TextView modifyTimeBtn, timerCancelBtn, timerOkBtn, saveCancelBtn, saveOneOkBtn, saveOkBtn;

    EditText etContent, etTime;
    TextView tvShow;

    TipOnClick tipOnClick;
    Onclick onclick;
    GetValue getValue;
    String et1 = "";
    String et2 = "";
    String text = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_timer);
        // Tapping outside the dialog dismisses it.
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        llShowTip = (LinearLayout) findViewById(R.id.llShowTip);
        llShowTimer = (LinearLayout) findViewById(R.id.llShowTimer);
        llTimeTwoBtn = (LinearLayout) findViewById(R.id.llTimeTwoBtn);
        tipTwoBtn = (LinearLayout) findViewById(R.id.tipTwoBtn);
        modifyTimeBtn = (TextView) findViewById(R.id.modifyTimeBtn);
        timerCancelBtn = (TextView) findViewById(R.id.timerCancelBtn);
        timerOkBtn = (TextView) findViewById(R.id.timerOkBtn);
        saveCancelBtn = (TextView) findViewById(R.id.saveCancelBtn);
        saveOneOkBtn = (TextView) findViewById(R.id.saveOneOkBtn);
        saveOkBtn = (TextView) findViewById(R.id.saveOkBtn);
        etContent = (EditText) findViewById(R.id.etContent);
        etTime = (EditText) findViewById(R.id.etTime);
        tvShow = (TextView) findViewById(R.id.tvShow);
    }

    public void setData(boolean showTip, boolean isModifyTime, String timeTip, int time) {
        // Stretches the window to the full screen width on every call, since the width is not set
        // in onCreate.
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(p);     //设置生效
        // When showTip is true, the tip panel is hidden and the timer form is shown; when it is
        // false, the reverse happens.
        if (showTip) {
            llShowTip.setVisibility(View.GONE);
            llShowTimer.setVisibility(View.VISIBLE);
            // In modify mode, a single modify button replaces the cancel/ok pair and the fields
            // are prefilled; e.g. timeTip "Read" and time 30 put "Read" and "30" in the two
            // fields. Otherwise the fields keep whatever text they already had.
            if (isModifyTime) {
                llTimeTwoBtn.setVisibility(View.GONE);
                modifyTimeBtn.setVisibility(View.VISIBLE);
                etContent.setText(timeTip);
                etTime.setText(time + "");
            } else {
                llTimeTwoBtn.setVisibility(View.VISIBLE);
                modifyTimeBtn.setVisibility(View.GONE);
            }
        } else {
            llShowTip.setVisibility(View.VISIBLE);
            llShowTimer.setVisibility(View.GONE);
        }
    }

    /**
     * Calls each of onclick's five methods once and attaches the returned listener to its button;
     * saveOneOkBtn is wired separately by setTipOnClick.
     */
    public void setOnClick(Onclick onclick) {
        modifyTimeBtn.setOnClickListener(onclick.OnModifyOk());
        timerCancelBtn.setOnClickListener(onclick.OnTimerCancel());
        timerOkBtn.setOnClickListener(onclick.OnTimerOk());
        saveCancelBtn.setOnClickListener(onclick.OnSaveCancel());
        saveOkBtn.setOnClickListener(onclick.OnSaveOk());
    }

    public void setTipOnClick(TipOnClick tipOnClick) {
        this.tipOnClick = tipOnClick;
        saveOneOkBtn.setOnClickListener(tipOnClick.OneBtn());
    }

    /**
     * Watchers are added, not replaced, so calling this twice leaves both sets of watchers active
     * on the fields.
     */
    public void setGetValue(GetValue getValue) {
        this.getValue = getValue;
        etContent.addTextChangedListener(getValue.GetContent());
        etTime.addTextChangedListener(getValue.GetTime());
    }

    public void clearText() {
        // Setting null text empties both fields and also fires any watchers added through
        // setGetValue.
        etContent.setText(null);
        etTime.setText(null);
    }

    public void setEtString(String content, String time) {
        // Values that fail Tool.isStrOk leave the matching field unchanged.
        if (Tool.isStrOk(content)) {
            etContent.setText(content);
        }
        if (Tool.isStrOk(time)) {
            etTime.setText(time);
        }
        // A time of "0" clears the time field even if it was just set, so zero shows as an empty
        // field rather than "0".
        if ("0".equals(time)) {
            etTime.setText("");
        }
    }

    /**
     * Each of the three texts is applied only if it passes Tool.isStrOk, so failing values keep
     * the text currently shown.
     */
    public void setFinishToast(String content, String ok, String cancel) {
        //提示
        if (Tool.isStrOk(content)) {
            tvShow.setText(content);
        }
        //确认
        if (Tool.isStrOk(ok)) {
            saveOkBtn.setText(ok);
        }
        //取消
        if (Tool.isStrOk(cancel)) {
            saveCancelBtn.setText(cancel);
        }
    }

    public void setGray() {
        // Only the cancel button's background changes; the ok button keeps its look.
        saveCancelBtn.setBackgroundResource(R.drawable.timer_bt_gray);
    }

    /**
     * Switches the tip panel from the two-button row to the single saveOneOkBtn, whose listener
     * comes from setTipOnClick.
     */
    public void setOneBtnTip(String content) {
        saveOneOkBtn.setVisibility(View.VISIBLE);
        tipTwoBtn.setVisibility(View.GONE);
        if (Tool.isStrOk(content)) {
            tvShow.setText(content);
        }
    }

    /**
     * Factories for the five button listeners used by setOnClick; each returned listener is
     * attached as-is.
     */
    public interface Onclick {
        View.OnClickListener OnModifyOk();

        View.OnClickListener OnTimerCancel();

        View.OnClickListener OnTimerOk();

        View.OnClickListener OnSaveCancel();

        View.OnClickListener OnSaveOk();

    }

    public interface TipOnClick {
        View.OnClickListener OneBtn();

    }

    /**
     * Supplies the watchers for the content field and the time field respectively; setGetValue
     * attaches them.
     */
    public interface GetValue {
        TextWatcher GetContent();

        TextWatcher GetTime();
    }
}
