/*
 * Edits one plan: a goal title, a month and day, daily-repeat and public flags, and a list of
 * items that each have an optional duration. initView fills in today's month and day, then
 * overwrites the fields from the optional "title" and JSON "data" extras. Items are added through
 * a dialog and shown as deletable rows. save validates the input, writes the date and flags into
 * _info, and sends a modify request when the plan has a pid and an add request otherwise. A
 * successful reply closes the screen and posts an EventBus message so plan lists can reload.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.MessageEvent;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityMakePlanAdd extends BaseActivity {

    /**
     * The plan being edited. It is replaced wholesale when the "data" extra parses, and it holds
     * the item list, the pid and the date string that the requests send.
     */
    private ActivityMakePlanEx.Plan _info = new ActivityMakePlanEx.Plan("","");
    @BindView(R.id.content) LinearLayout _content;
    @BindView(R.id.edit_plan_goal) EditText _edit_plan_goal;
    @BindView(R.id.month) EditText _month;
    @BindView(R.id.day) EditText _day;
    @BindView(R.id.dayRepeat) CheckBox _dayRepeat;
    @BindView(R.id.allCanSee) CheckBox _allCanSee;

    @BindView(R.id.pic1) View _pic1;
    @BindView(R.id.tip1Node) View _tip1Node;
    @BindView(R.id.tip2Node) View _tip2Node;
    @BindView(R.id.tip4Node) View _tip4Node;
    @BindView(R.id.tip3Node) View _tip3Node;
    @BindView(R.id.tip5Node) View _tip5Node;

    @BindView(R.id.tip1) TextView _tip1;
    @BindView(R.id.tip2) TextView _tip2;
    @BindView(R.id.tip3) TextView _tip3;
    @BindView(R.id.tip4) TextView _tip4;
    @BindView(R.id.tip5) TextView _tip5;

    @OnClick(R.id.btDayRepeat)
    void dayRepeat(){
        // The button flips the checkbox, so the tap area can be larger than the box itself.
        _dayRepeat.setChecked(!_dayRepeat.isChecked());
    }

    @OnClick(R.id.btAllCanSee)
    void allCanSee(){
        _allCanSee.setChecked(!_allCanSee.isChecked());
    }
    @OnClick(R.id.btBack)
    void onBack(){
        // Asks about unsaved work only when a goal has been typed. Cancel leaves without saving,
        // while Save runs save, which closes the screen only after a successful server reply.
        if(Tool.isStrOk(_edit_plan_goal.getText().toString())){
            View v = LayoutInflater.from(this).inflate(R.layout.dlg_common2,null);
            v.setBackgroundColor(0);
            AlertDialog d = new AlertDialog.Builder(this).setView(v).show();
            ((TextView)v.findViewById(R.id.title)).setText(R.string.app_name);
            ((TextView)v.findViewById(R.id.content)).setText("将此次编辑保存？");
            TextView btLeft = v.findViewById(R.id.btLeft);
            btLeft.setText("取消");
            btLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    d.dismiss();
                    finish();
                }
            });
            TextView btRight = v.findViewById(R.id.btRight);
            btRight.setText("保存");
            btRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    save();
                    d.dismiss();
                }
            });
            // Back or a tap outside closes only the dialog, leaving the user on this screen.
            d.setCancelable(true);
            // Returns so the finish below does not close the screen behind the dialog.
            return;
        }

        finish();
    }

    public void addPlan(){
        Net.reqUser.ReqAddPlan req = new Net.reqUser.ReqAddPlan();
        req.aimsname = Tool.getOkStr(_edit_plan_goal.getText().toString());
        req.ispublic = _allCanSee.isChecked();
        req.isrepeat = _dayRepeat.isChecked();
        // Goal id kept in DataManager; onDestroy resets it to 0, so a later add without a new
        // value sends 0.
        req.aimsid = DataManager.getInstance()._goal_planId;
        String json = "";
        try {
            Gson gson = new Gson();
            // If serialization throws, plancontent is sent as an empty string.
            json = gson.toJson(_info.list);
        } catch (Exception e) {
        }
        req.plancontent = json;
        // Set by save just before this call, in the unpadded year-month-day form.
        req.plandate = _info.date;
        Tool.showLoading(this);
        NetManager.getInstance().addUserPlan(req, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Tool.hideLoading();
                // Only HTTP 200 is examined; any other status just hides the loading view and
                // leaves the screen open.
                if(HttpURLConnection.HTTP_OK==response.code()){
                    Net.back back = response.body();
                    if(back.ret_success){
                        finish();
                        // Posted after finish so listeners reload the plan list once this screen
                        // is closing.
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgModifyUserPlanList));
                    }else{
                        Tool.Tip(back.ret_msg,ActivityMakePlanAdd.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    protected void modifyPlan() {
        Net.reqUser.ReqModifyPlan req = new Net.reqUser.ReqModifyPlan();
        req.pid = _info.pid;
        req.title = Tool.getOkStr(_edit_plan_goal.getText().toString());
        req.ispublic = _allCanSee.isChecked();
        req.isrepeat = _dayRepeat.isChecked();
        if(req.isrepeat){ // A repeating plan whose date is not today is sent as new.
            try {
                SimpleDateFormat sdf = null;
                // Server-style timestamps contain a 'T' and carry milliseconds, so they need the
                // longer pattern.
                if(_info.date.contains("T")){
                    sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
                }else{
                    sdf = new SimpleDateFormat("yyyy-MM-dd");
                }

                Calendar planDate = Calendar.getInstance();
                // save has already replaced _info.date with the entered month and day in the
                // current year, so this is the date the user chose, not the stored one.
                Date d = sdf.parse(_info.date);
                planDate.setTime(d);

                int planYear= planDate.get(Calendar.YEAR);
                int planMonth = planDate.get(Calendar.MONTH)+1;
                int planDay = planDate.get(Calendar.DAY_OF_MONTH);


                Calendar c = Calendar.getInstance();
                // Reuses d, now set to the current time, as today's reference.
                d.setTime(System.currentTimeMillis());
                c.setTime(d);
                int calendarYear = c.get(Calendar.YEAR);
                int calendarMonth = c.get(Calendar.MONTH)+1;
                int calendarDay = c.get(Calendar.DAY_OF_MONTH);

                // Any differing field marks the request as new. A parse failure skips this,
                // leaving isnew at its default.
                if((planYear != calendarYear) || (planMonth!=calendarMonth) || (planDay != calendarDay)){
                    req.isnew = true;
                }
            } catch (Exception e) {
            }
        }
        String json = "";
        try {
            Gson gson = new Gson();
            json = gson.toJson(_info.list);
        } catch (Exception e) {
        }
        req.plancontent = json;
        req.plandate = _info.date;
        Tool.showLoading(this);
        NetManager.getInstance().modifyUserPlan(req, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Tool.hideLoading();
                if(HttpURLConnection.HTTP_OK==response.code()){
                    Net.back back = response.body();
                    if(back.ret_success){
                        finish();
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgModifyUserPlanList));
                    }else{
                        Tool.Tip(back.ret_msg, ActivityMakePlanAdd.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    @OnClick(R.id.btRight)
    void onSure(){
        save();
    }

    void add(){
        Dialog dlg = new Dialog(this,R.style.dialog);
        dlg.setContentView(R.layout.dlg_make_plan);
        dlg.show();
        EditText title = dlg.findViewById(R.id.title);
        EditText time = dlg.findViewById(R.id.time);
        dlg.findViewById(R.id.btSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty content shows a tip and adds nothing. The duration is normalized by
                // getTime.
                if(Tool.isStrOk(title.getText().toString())){
                    ActivityMakePlanEx.PlanItem item = new ActivityMakePlanEx.PlanItem();
                    item.content  = Tool.getOkStr(title.getText().toString());
                    item.time = getTime(Tool.getOkStr(time.getText().toString()));
                    _info.list.item.add(item);
                    refreshContent();
                    dlg.dismiss();
                }else{
                    Tool.Tip("请输入计划内容！",ActivityMakePlanAdd.this);
                }
            }
        });
        dlg.findViewById(R.id.btClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });

        // Adds the item like the confirm button but keeps the dialog open, clearing both fields
        // for the next entry.
        dlg.findViewById(R.id.btNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Tool.isStrOk(title.getText().toString())){
                    ActivityMakePlanEx.PlanItem item = new ActivityMakePlanEx.PlanItem();
                    item.content  = Tool.getOkStr(title.getText().toString());
                    item.time = getTime(Tool.getOkStr(time.getText().toString()));
                    _info.list.item.add(item);
                    refreshContent();
                    title.setText("");
                    time.setText("");
                    title.requestFocus();
                }else{
                    Tool.Tip("请输入计划内容！",ActivityMakePlanAdd.this);
                }
            }
        });
    }

    public String getTime(String time){
        String ret = time;
        // Bare numbers are treated as minutes. "30" becomes "30分钟", "2小时" stays as is because it
        // contains 时, and an empty string stays empty because of the length check.
        if(!time.contains("时") && !time.contains("分") && !time.contains("秒") && !time.contains("天") && time.length()>0){
            ret += "分钟";
        }
        return ret ;
    }

    @Override
    protected void initView(Bundle bundle) {
        setContentView(R.layout.activity_make_plan_add);
        ButterKnife.bind(this);

        Calendar planDate = Calendar.getInstance();
        Date d = new Date();
        d.setTime(System.currentTimeMillis());
        planDate.setTime(d);
        int day = planDate.get(Calendar.DAY_OF_MONTH);
        // Calendar months are zero-based, so one is added for display.
        int month = planDate.get(Calendar.MONTH)+1;

        _month.setText(""+month);
        _day.setText(""+day);

        String title = getIntent().getStringExtra("title");
        if(Tool.isStrOk(title)){
            Tool.setEditText(_edit_plan_goal,title);
        }

        String data = getIntent().getStringExtra("data");
        // If the JSON does not parse, _info keeps its empty default and refresh is skipped, so the
        // fields keep today's date.
        if(Tool.isStrOk(data)){
            try {
                Gson gson = new Gson();
                _info = gson.fromJson(data,ActivityMakePlanEx.Plan.class);
                refresh();
            } catch (Exception e) {

            }
        }

        // The listener is added after refresh, so filling in a loaded month does not clear the
        // loaded repeat flag. Only later edits by the user uncheck daily repeat.
        _month.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                _dayRepeat.setChecked(false);
            }
        });
    }

    private void save() {
        // The checks run in order: login, goal text, at least one item, then the date when the
        // plan does not repeat daily. Each failure returns before anything is sent.
        if(!DataManager.getInstance().isLogin()){
            Tool.wantUserToRegist(this);
            return;
        }

        if(!Tool.isStrOk(_edit_plan_goal.getText().toString())){
            Tool.Tip("请输入计划目标！",ActivityMakePlanAdd.this);
            return;
        }
        if(_info.list.item.size()<=0){
            View v = LayoutInflater.from(this).inflate(R.layout.dlg_common2,null);
            v.setBackgroundColor(0);
            // The Add button opens the item dialog directly.
            AlertDialog d = new AlertDialog.Builder(this).setView(v).show();
            ((TextView)v.findViewById(R.id.title)).setText(R.string.app_name);
            ((TextView)v.findViewById(R.id.content)).setText("请添加至少一条计划内容。");
            TextView btLeft = v.findViewById(R.id.btLeft);
            btLeft.setText("取消");
            btLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    d.dismiss();
                }
            });
            TextView btRight = v.findViewById(R.id.btRight);
            btRight.setText("添加");
            btRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    add();
                    d.dismiss();
                }
            });
            d.setCancelable(true);
            return;
        }

        if(!_dayRepeat.isChecked()){
            // A default of -1 makes empty or non-numeric fields fail the check below.
            int month = Tool.getOkInt(_month.getText().toString(),-1);
            int day = Tool.getOkInt(_day.getText().toString(),-1);
            if(month<=0 || day<=0){
                Tool.Tip("非每日重复的，请设置日期!",ActivityMakePlanAdd.this);
                return;
            }

            boolean bFind = false;
            // An out-of-range month is rewritten as 12, e.g. 15 → 12, and flagged so the user sees
            // the correction.
            if(month>12){
                bFind = true;
                month = 12;
                Tool.setEditText(_month,""+month);
            }

            Calendar planDate = Calendar.getInstance();
            Date d = new Date();
            d.setTime(System.currentTimeMillis());
            planDate.setTime(d);
            int year = planDate.get(Calendar.YEAR);

            // Uses the current year, because the saved date always takes this year.
            int MaxDay = Tool.getMonthDaysCount(year,month);

            if(day>MaxDay){
                bFind = true;
                day = MaxDay;
                Tool.setEditText(_day,""+day);
            }

            // Stops after correcting so the user can review the fixed values; tapping save again
            // then goes through.
            if(bFind){
                View v = LayoutInflater.from(this).inflate(R.layout.dlg_common,null);
                v.setBackgroundColor(0);
                AlertDialog d2 = new AlertDialog.Builder(this).setView(v).show();
                ((TextView)v.findViewById(R.id.title)).setText(R.string.app_name);
                ((TextView)v.findViewById(R.id.content)).setText("日期输入有误，已改成正确的。");
                v.findViewById(R.id.btSure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        d2.dismiss();
                    }
                });
                d2.setCancelable(true);
                return;
            }
        }

        // Daily-repeat plans skip the validation above, so non-numeric fields fall back to 1 here.
        Calendar planDate = Calendar.getInstance();
        Date d = new Date();
        d.setTime(System.currentTimeMillis());
        planDate.setTime(d);
        int year = planDate.get(Calendar.YEAR);
        int month = Tool.getOkInt(_month.getText().toString(),1);
        int day = Tool.getOkInt(_day.getText().toString(),1);
        // The format has no zero padding: month 3 and day 7 give "<year>-3-7".
        String date = String.format("%d-%d-%d",year,month,day);

        _info.date = date;
        _info.dayRepeat = _dayRepeat.isChecked();
        _info.allCanSee = _allCanSee.isChecked();

        // A positive pid means the plan came from the "data" extra and already exists on the
        // server.
        if(_info.pid >0 ){  // Modify plan
            modifyPlan();
        }else{  // Add a new plan.
            addPlan();
        }

    }

    private void refreshContent(){
        _content.removeAllViews();
        // The item list can be null when it comes from parsed JSON; in that case the container is
        // just left empty.
        if(null == _info.list.item){
            return;
        }

        for(int i=0;i<_info.list.item.size();i++){
            ActivityMakePlanEx.PlanItem item = _info.list.item.get(i);
            View v = LayoutInflater.from(this).inflate(R.layout.item_make_plan_add,null);
            _content.addView(v);
            TextView title = v.findViewById(R.id.title);
            // A duration is appended in parentheses, e.g. content "Read" with "30分钟" shows
            // "Read(30分钟)".
            String c = item.content;
            if(Tool.isStrOk(item.time)){
                c+="("+item.time+")";
            }
            title.setText(c);
            v.findViewById(R.id.btDel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes this row's item from the list and rebuilds every row, so the
                    // positions shown stay in step with the list.
                    _info.list.item.remove(item);
                    refreshContent();
                }
            });
        }
    }

    private void refresh(){
        Tool.setEditText(_edit_plan_goal,_info.title);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        try {
            // DateFormat.parse stops after the pattern, so a timestamp with a trailing 'T' part
            // also yields its date. On failure, month and day keep the values initView set.
            Date date = sdf.parse( _info.date );
            Calendar planDate = Calendar.getInstance();
            planDate.setTime(date);

            int month = planDate.get(Calendar.MONTH)+1;
            int day = planDate.get(Calendar.DAY_OF_MONTH);

            Tool.setEditText(_month,""+month);
            Tool.setEditText(_day,""+day);

            Calendar c = Calendar.getInstance();
            c.setTime(new Date(System.currentTimeMillis()));
        } catch (Exception e) {

        }
        refreshContent();

        // The flags are set last, after the month text has been filled in.
        _dayRepeat.setChecked(_info.dayRepeat);
        _allCanSee.setChecked(_info.allCanSee);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared goal id so it does not carry over into a later add request.
        DataManager.getInstance()._goal_planId = 0;
    }
}
