/*
 * Final step of creating a goal, where the user stakes either money or points on it and the app
 * submits the goal to the server. setChosePageIndex switches between the money page (_pageIndex 0)
 * and the points page (1), and start() reads that index to pick a path: pay first through
 * PayActivity, hand off to a plan or class-plan request, or create the goal directly. On the money
 * page, onClickStart always goes to payment first. onActivityResult then calls start(false, false)
 * through sendReq, and nowReqTime caps these automatic re-submissions at four. Every successful
 * response writes the new balances into DataManager's user info, saves it, clears the activity
 * stack and finishes.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.MainApplication;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabMe.PayActivity;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.newGoal.home.CreateTimerDialog;
import com.mimeza.gaokaocountdown.widget.DashboardView4;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityGoalCreatePoint extends BaseActivity {

    /**
     * Tab headers styled by setTitleChosed, and the two page containers whose visibility
     * setChosePageIndex swaps.
     */
    TextView _titleTab1, _titleTab2;
    View _nodeUsePoint, _nodeUseGold;

    /**
     * 0 means the money page is showing and 1 the points page; start() branches on it.
     */
    private int _pageIndex = 0;

//    升学币网络操作
    RadioGroup groupPointType;
    /**
     * Stake-type radios for the points page: when type 1 is checked the request sends proportion
     * 0, otherwise it sends _seek's progress.
     */
    RadioButton _goalPointType1, _goalPointType2;
    TextView _tip;
    SeekBar _seek;
    TextView _perText;
    /**
     * Points amount typed by the user; createGoal, doClassPlan and the points branch of start()
     * and doPlan parse it as an int.
     */
    EditText _goldMan;

    /**
     * Leaving goes through the same confirm dialog as the system back key.
     */
    void onBack(){
        BackToast();
    }
    void onRight(){

    }
    void onClickRight(){
        DataManager.showGoalRule(this);
    }

    /**
     * Moves the slider to 0 and checks the first radio; the radio listener in initView sets the
     * same progress again, so both stay in step.
     */
    void onCheck1(){
        _seek.setProgress(0);
        groupPointType.check(_goalPointType1.getId());
    }
    void onCheck2(){
        _seek.setProgress(100);
        groupPointType.check(_goalPointType2.getId());
    }

    /**
     * The tapped view's own text is the amount, for example "600"; text that does not parse falls
     * back to 600.
     */
    void onChangePoint(View view){
        TextView tv = (TextView) view;
        changePoint(Tool.getOkInt(tv.getText().toString(), 600));
    }
    void onClickStart(){
        start(true, true);
    }

    /**
     * Counts automatic re-submissions after a payment; reset to 0 each time the pay screen opens,
     * and sendReq stops at 4.
     */
    private int nowReqTime = 0;

    /**
     * bCheck allows opening the pay screen when the balance is short; bUseToPay forces the pay
     * path even when the balance would cover it. The user button passes (true, true), and the
     * post-payment retry passes (false, false) so it can only submit.
     */
    private void start(boolean bCheck, final boolean bUseToPay){
        if (DataManager.getInstance().isLogin()){

            if (_pageIndex == 0){
                // Money amount chosen by a preset button or typed into _goldManGold through
                // onGoldChangeNum.
                final float count = _nowChoseGold;
                if (count >= 1){
                    boolean bCan = false;
                    if (DataManager.getInstance().getUserInfo().Overage >= count){
                        bCan = true;
                    }
                    // With (true, true) this is always taken, so a user tap never creates a money
                    // goal directly. With (false, false) it is never taken, and the else branch
                    // submits.
                    if ((bCan == false && bCheck == true) || bUseToPay){
                        if (bCheck){
                            nowReqTime = 0;
                            Intent intent = new Intent(this, PayActivity.class);
                            // The pay screen gets the amount rounded up to a whole number.
                            intent.putExtra("num", (int)Math.ceil(count));
                            intent.putExtra("goodName", "金额");
                            intent.putExtra("orderType", 1);
                            intent.putExtra("orderReason", 1001);
                            // Request code 9927 is the one onActivityResult checks before
                            // re-submitting.
                            startActivityForResult(intent, 9927);
                        }
                    }
                    else{
                        // A pending plan id wins over a class-plan id, and both win over a plain
                        // goal; the return keeps createGoalGold from also running.
                        if (DataManager.getInstance().getPlanId() > 0) {
                            doPlan(true, (int)count);
                            return;
                        }
                        else if(DataManager.getInstance().getClassPlanId() > 0) {
                            doClassPlan();
                            return;
                        }

                        createGoalGold(count);
                    }
                }
                else{
                    Tool.Tip("挑战金最低金额1元", this);
                }
            }
            else {
                // Unparsable text becomes -1. That value, like anything under 100, fails the check
                // below, and nothing happens and no message appears.
                int count = Tool.getOkInt(_goldMan.getText().toString(), -1);
                if (count >= 100){
                    // The points goal goes ahead only if the stored points total covers the typed
                    // amount. Otherwise the dialog below offers to switch to the money page.
                    if (DataManager.getInstance().getUserInfo().IntegralCount >= count){
                        if (DataManager.getInstance().getPlanId() > 0) {
                            doPlan(false, 0);
                            return;
                        }
                        else if(DataManager.getInstance().getClassPlanId() > 0) {
                            doClassPlan();
                            return;
                        }
                        createGoal();
                    }
                    else{
                        View cv = LayoutInflater.from(ActivityGoalCreatePoint.this).inflate(R.layout.dlg_common, null);
                        cv.setBackgroundColor(Color.TRANSPARENT);
                        final AlertDialog dialog = new AlertDialog.Builder(ActivityGoalCreatePoint.this).setView(cv).show();

                        ((TextView)cv.findViewById(R.id.title)).setText("系统提示");
                        ((TextView)cv.findViewById(R.id.content)).setText("升学豆不足！请换用挑战金挑战目标，目标完成后还可以提现哦!");
                        View sure = cv.findViewById(R.id.btSure);
                        sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Switches to the money page before closing the dialog, so the
                                // user lands where a money stake can be set.
                                setChosePageIndex(0);
                                dialog.dismiss();

                            }
                        });
                    }
                }
            }
        }
        else{
            Tool.wantUserToRegist(this);
        }
    }

    /**
     * Money-page twin of onCheck1: progress 0 goes with type 1, and progress 10 goes with type 2.
     */
    void onCheck1Gold(){
        _seekGold.setProgress(0);
        groupPointTypeGold.check(_goalPointType1Gold.getId());
    }
    void onCheck2Gold(){
        _seekGold.setProgress(10);
        groupPointTypeGold.check(_goalPointType2Gold.getId());

    }

//    挑战币网络操作
    RadioGroup groupPointTypeGold;
    RadioButton _goalPointType1Gold, _goalPointType2Gold;
    SeekBar _seekGold;
    TextView _perTextGold;
    /**
     * Custom money amount; each edit runs onGoldTextChange, which unhighlights the preset buttons.
     */
    EditText _goldManGold;

    TextView _heartPointTip;

    /**
     * Dial animated by heartPointChangeTo to show the level computed in onGoldChangeNum.
     */
    DashboardView4 _dashView;

    List<ImageView> checkFlags;
    /**
     * Starts at 9 but initView replaces it with 18 through onGoldChangeNum, before the user can
     * act.
     */
    protected int _nowChoseGold = 9;

    /**
     * Maps the tapped header to a page index; any other id leaves the page unchanged.
     */
    void clickTitle(View view){
        switch (view.getId()){
            case R.id.titleTab1:
                setChosePageIndex(0);
                break;
            case R.id.titleTab2:
                setChosePageIndex(1);
                break;
        }
    }

//    切换挑战金页与升学豆页
    protected void setChosePageIndex(int index){
        if (index == 0){
            setTitleChosed(true, _titleTab1, true);
            setTitleChosed(false, _titleTab2, false);
            _nodeUsePoint.setVisibility(View.GONE);
            _nodeUseGold.setVisibility(View.VISIBLE);
        }
        else{
            setTitleChosed(false, _titleTab1, true);
            setTitleChosed(true, _titleTab2, false);
            _nodeUseGold.setVisibility(View.GONE);
            _nodeUsePoint.setVisibility(View.VISIBLE);
        }

        int _oldPageIndex = _pageIndex;
        _pageIndex = index;
    }

    /**
     * A chosen tab gets white text and the green half-rounded background for its side (bLeft picks
     * the left or right drawable); an unchosen one gets the plain title colour and a clear
     * background.
     */
    private void setTitleChosed(boolean bChosed, TextView tv, boolean bLeft){
        if (bChosed){
            tv.setTextColor(getResources().getColor(R.color.white));
            if (bLeft){
                tv.setBackgroundResource(R.drawable.round_button_green_half_1);
            }
            else{
                tv.setBackgroundResource(R.drawable.round_button_green_half_2);
            }
        }
        else{
            tv.setTextColor(getResources().getColor(R.color.fontTitle2));
            tv.setBackgroundColor(getResources().getColor(R.color.clear));
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set and bound before any view field below is touched; every later
        // line here uses them.
        setContentView(R.layout.activity_goal_create_point);
        ButterKnife.bind(this);
        _tip.setText(Tool.ToDBC("数据表明：\n" +
                "升学豆设置的数量与完成目标的决心成正比。升学豆设置得过低，会产生无所谓的心态，随意放弃目标的概率更大！\n" +
                "为了达成目标，建议设置升学豆的数量至少能够引起自己足够的重视，坚定自己完成目标的决心，从而提高目标达成概率！"));
        _seek.setMax(100);
        // The points slider starts at its maximum of 100, and refreshPerText shows that as "100%".
        _seek.setProgress(100);
        // Puts the cursor after any preset text so typing appends.
        _goldMan.setSelection(_goldMan.getText().length());

        // Keeps the points slider in step with the radios: type 1 forces 0 and type 2 forces 100.
        groupPointType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.goalPointType1:
                        _seek.setProgress(0);
                        break;
                    case R.id.goalPointType2:
                        _seek.setProgress(100);
                        break;
                }
            }
        });

        refreshPerText();

        _seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                refreshPerText();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release a drag below 20 snaps up to 20, so a user drag never leaves the
                // points slider under 20. The radio handlers can still set 0, because they never
                // fire this callback.
                if (seekBar.getProgress() < 20){
                    seekBar.setProgress(20);
                }
                refreshPerText();
            }
        });

        _seekGold.setMax(100);
        // The money slider starts at 10, the same value onCheck2Gold and the type-2 radio set.
        _seekGold.setProgress(10);
        _goldManGold.setSelection(_goldManGold.getText().length());
        _goldManGold.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any edit to the custom amount, including clearing it, re-runs onGoldTextChange.
                onGoldTextChange();
            }
        });

        groupPointTypeGold.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.goalPointType1Gold:
                        _seekGold.setProgress(0);
                        break;
                    case R.id.goalPointType2Gold:
                        _seekGold.setProgress(10);
                        break;
                }
            }
        });

        refreshPerTextGold();

        _seekGold.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                refreshPerTextGold();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Same snap-on-release rule as the points slider, with a floor of 10 instead of
                // 20.
                if (seekBar.getProgress() < 10){
                    seekBar.setProgress(10);
                }
                refreshPerTextGold();
            }
        });

        // Initial state: money page shown, preset button at index 1 highlighted, and amount 18,
        // which puts the dial at 30.
        setChosePageIndex(0);
        clickWithCostGoalWithIndex(1);
        onGoldChangeNum(18);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Writes the amount into the points field and moves the cursor to its end.
     */
    private void changePoint(int count){
        String cStr = count + "";
        _goldMan.setText(cStr);
        _goldMan.setSelection(cStr.length());
    }

    private void refreshPerText(){
        int pro = _seek.getProgress();
        // Shows the progress as a percentage, for example 20 becomes "20%".
        _perText.setText(String.format("%d%%", pro));
    }

    /**
     * The view's tag gives the preset's index (default 1) and its text gives the amount (default
     * 9). Highlighting comes before onGoldChangeNum, so _nowChoseGold ends up with the tapped
     * amount.
     */
    void onClickCostGoal(View view){
        clickWithCostGoalWithIndex(Tool.getOkInt(view.getTag().toString(), 1));
        TextView tv = (TextView) view;
        onGoldChangeNum(Tool.getOkInt(tv.getText().toString(), 9));
    }

    /**
     * Greys every preset button and hides every check mark. It runs before any highlight and
     * whenever custom text changes.
     */
    private void clearButton(){
        for (int i = 0; i < costGoal.size(); i ++){
            TextView tv = costGoal.get(i);
            tv.setBackgroundResource(R.drawable.round_button_gray);
        }

        for (int i = 0; i < checkFlags.size(); i ++){
            checkFlags.get(i).setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Clears the custom field and highlights only the preset at this index; an out-of-range index
     * leaves every preset unhighlighted. The check mark shows only if a flag exists at that index.
     */
    protected void clickWithCostGoalWithIndex(int index){
        clearButton();
        if (index < costGoal.size()){
            Tool.setEditText(_goldManGold, "");
            TextView tv = costGoal.get(index);
            tv.setBackgroundResource(R.drawable.round_button_green);
            if (index < checkFlags.size()){
                checkFlags.get(index).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Preset amount buttons; each one's tag holds its index and its text holds its amount.
     */
    List<TextView> costGoal;
    protected void heartPointChangeTo(int point) {

        // Animates from the dial's current value to the target, and the update listener also
        // pushes each frame's value into setVelocity.
        ObjectAnimator anim = ObjectAnimator.ofInt(_dashView, "mRealTimeValue", _dashView.getVelocity(), point);
        // Runs at 360 units per second, so moving from 20 to 30 takes 10 / 360 * 1000 ≈ 27 ms, and
        // an unchanged value takes 0 ms.
        anim.setDuration((long)(Math.abs(_dashView.getVelocity() - point) / 360f * 1000f)).setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int i = (int) animation.getAnimatedValue();
                _dashView.setVelocity(i);
            }
        });
        anim.start();

    }

    //    请求学习币网络目标

    public void createGoal() {
        // Goal fields come from what earlier screens stored in DataManager; only the point amount
        // and proportion come from this page.
        Net.ReqGoal.ReqCreateGoal req = new Net.ReqGoal.ReqCreateGoal();
        req.title = DataManager.getInstance()._goalName;
        req.challenDay = DataManager.getInstance()._goalTotalDay;
        req.sumVacaDay = DataManager.getInstance()._goalRestDay;
        req.integral = Tool.getOkInt(_goldMan.getText().toString(), 0);
        req.intro = DataManager.getInstance()._goalIntro;
        // A type-1 stake sends proportion 0, and otherwise the slider value is sent, for example
        // 20.
        if (_goalPointType1.isChecked() == true){
            req.proportion = 0;
        }
        else{
            req.proportion = _seek.getProgress();
        }
        req.isSignToday = DataManager.getInstance()._goalIsTodayBegin;
        Tool.showLoading(ActivityGoalCreatePoint.this);
        NetManager.getInstance().createGoal(req, new Callback<Net.ReqGoal.BackGoalSignInfo>() {
            @Override
            public void onResponse(Call<Net.ReqGoal.BackGoalSignInfo> call, Response<Net.ReqGoal.BackGoalSignInfo> response) {
                Tool.hideLoading();
                // Only HTTP 200 is handled; other codes and failures just hide the loading
                // indicator.
                if (200 == response.code()){
                    Net.ReqGoal.BackGoalSignInfo obj = response.body();
                    Toast.makeText(getBaseContext(), obj.ret_msg, Toast.LENGTH_LONG).show();
                    if (obj.ret_success == true && obj.ret_data != null && obj.ret_data.size() > 0){
                        // Subtracts the first returned record's Integral from the local points
                        // total rather than reading a new total from the server.
                        DataManager.getInstance().getUserInfo().IntegralCount -= obj.ret_data.get(0).Integral;
                        DataManager.getInstance().saveUserInfo(ActivityGoalCreatePoint.this);
                        // The activity stack is cleared before this screen finishes, so creation
                        // ends without returning to the earlier goal screens.
                        MainApplication.clearActivity();
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqGoal.BackGoalSignInfo> call, Throwable t) {
                Tool.hideLoading();
            }
        });

    }

//    请求挑战币目标数据请求

    public void createGoalGold(final float count) {
        Net.ReqGoal.ReqCreateGoal req = new Net.ReqGoal.ReqCreateGoal();
        req.title = DataManager.getInstance()._goalName;
        req.challenDay = DataManager.getInstance()._goalTotalDay;
        req.sumVacaDay = DataManager.getInstance()._goalRestDay;
        // The money amount goes in balance instead of integral, and the proportion comes from the
        // money-page controls.
        req.balance = count;
        req.intro = DataManager.getInstance()._goalIntro;
        if (_goalPointType1Gold.isChecked() == true){
            req.proportion = 0;
        }
        else{
            req.proportion = _seekGold.getProgress();
        }
        req.isSignToday = DataManager.getInstance()._goalIsTodayBegin;
        Tool.showLoading(ActivityGoalCreatePoint.this);
        NetManager.getInstance().createGoalGold(req, new Callback<Net.ReqGoal.BackGoalSignInfo>() {
            @Override
            public void onResponse(Call<Net.ReqGoal.BackGoalSignInfo> call, Response<Net.ReqGoal.BackGoalSignInfo> response) {
                Tool.hideLoading();
                if (200 == response.code()){
                    final Net.ReqGoal.BackGoalSignInfo obj = response.body();
                    Tool.Tip(obj.ret_msg, ActivityGoalCreatePoint.this);
                    if (obj.ret_success == true && obj.ret_data != null && obj.ret_data.size() > 0){
                        if (obj.ret_success){
                            // ret_object carries the new money balance as text. If it does not
                            // parse, f stays 0 and the stored balance becomes 0.
                            String over = obj.ret_object.toString();
                            float f = 0;
                            try{
                                f = Float.parseFloat(over);
                            }
                            catch (Exception e){

                            }
                            DataManager.getInstance().getUserInfo().Overage = f;
                            try {
                                // ret_ticket carries the new points total; if it does not parse,
                                // the old total is kept.
                                DataManager.getInstance().getUserInfo().IntegralCount = Integer.parseInt(obj.ret_ticket);
                            }
                            catch (Exception e){

                            }
                            DataManager.getInstance().saveUserInfo(ActivityGoalCreatePoint.this);
                            MainApplication.clearActivity();
                            // After a money goal the user is sent to ActivityGoalCreateIndex
                            // rather than just finishing.
                            Intent intent = new Intent(ActivityGoalCreatePoint.this, ActivityGoalCreateIndex.class);
                            startActivity(intent);
                            finish();
                        }
                        else{
                            sendReq();
                        }
                    }
                    else{
                        // A 200 response without success data re-submits through sendReq, until
                        // nowReqTime reaches 4.
                        sendReq();
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqGoal.BackGoalSignInfo> call, Throwable t) {
                Tool.hideLoading();
            }
        });

    }

    private void changePointGold(float count){
        String cStr = count + "";
        _goldManGold.setText(cStr);
        _goldManGold.setSelection(cStr.length());
    }

    private void refreshPerTextGold(){
        int pro = _seekGold.getProgress();
        _perTextGold.setText(String.format("%d%%", pro));
    }

    /**
     * Stores the amount for start() and maps it onto a dial level and tip. Each band is [lower
     * limit, next limit), for example 18 falls in [18, 66) and gives 30, 9 gives 20, and 400 or
     * more gives 100.
     */
    private void onGoldChangeNum(int count){
        _nowChoseGold = count;

        // Band edges in ascending order; the if-chain below relies on that order.
        float[] limitGold = new float[]{9, 18, 66, 88, 188, 388, 400};

        String heartTip = "";
        float nowGold = (float)count;
        int h = 10;
        if (nowGold < limitGold[0]){
            h = 10;
            heartTip = "决心超过了10%的挑战者！";
        }
        else if(nowGold >= limitGold[0] && nowGold < limitGold[1]){
            h = 20;
            heartTip = "决心超过了20%的挑战者！";
        }
        else if(nowGold >= limitGold[1] && nowGold < limitGold[2]){
            h = 30;
            heartTip = "决心超过了30%的挑战者！";
        }
        else if(nowGold >= limitGold[2] && nowGold < limitGold[3]){
            h = 40;
            heartTip = "决心超过了40%的挑战者！";
        }
        else if(nowGold >= limitGold[3] && nowGold < limitGold[4]){
            h = 60;
            heartTip = "决心超过了60%的挑战者！";
        }
        else if(nowGold >= limitGold[4] && nowGold < limitGold[5]){
            h = 80;
            heartTip = "决心超过了80%的挑战者！";
        }
        else if(nowGold >= limitGold[5] && nowGold < limitGold[6]){
            h = 99;
            heartTip = "决心超过了99%的挑战者！";
        }
        else if(nowGold >= limitGold[6]){
            h = 100;
            heartTip = "决心超过了100%的挑战者！\n你太棒了，以你为荣！";
        }

        // Animates the dial first, and the tip text changes right away rather than waiting for the
        // animation.
        heartPointChangeTo(h);

        _heartPointTip.setText(heartTip);
    }

    /**
     * Typing a custom amount unhighlights every preset. Empty text leaves _nowChoseGold as it was,
     * so the last amount still counts.
     */
    private void onGoldTextChange(){
        clearButton();
        int i = 0;
        try {
            // If parsing throws, i stays 0. Non-empty text then sets the amount to 0, and start()
            // rejects that with its minimum-1 message.
            i = Tool.getOkInt(_goldManGold.getText().toString());
        }
        catch (Exception e){

        }

        String g = _goldManGold.getText().toString();
        if (g.length() > 0){
            onGoldChangeNum(i);
        }
    }

    @Override
    public void onBackPressed() {
        BackToast();
    }

    private void BackToast(){
        // The confirm dialog is built once per back press. Only its continue and give-up buttons
        // get listeners, and the other callbacks return null.
        final CreateTimerDialog createTimerDialog=new CreateTimerDialog(this);

        createTimerDialog.show();
        // Content is set after show(), so the dialog's views exist when the text and grey style
        // are applied.
        createTimerDialog.setData(false,false,null,0);
        createTimerDialog.setFinishToast("只差最后一步，就能遇见更优秀的自己了，您确定要放弃吗？","继续发起","确定放弃");
        createTimerDialog.setGray();
        createTimerDialog.setOnClick(new CreateTimerDialog.Onclick() {
            @Override
            public View.OnClickListener OnTimerOk() {
                return null;
            }

            @Override
            public View.OnClickListener OnModifyOk() {
                return null;
            }

            @Override
            public View.OnClickListener OnSaveOk() {
                return new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        createTimerDialog.dismiss();//点击继续发起后重新走发起流程
                        // Re-runs start(true, true), which on the money page always opens the pay
                        // screen.
                        start(true, true);
                    }
                };
            }

            @Override
            public View.OnClickListener OnSaveCancel() {
                return new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        createTimerDialog.dismiss();//点击放弃以后主界面
                        // Closes only this screen, and the activity stack is left as is.
                        finish();
                    }
                };
            }

            @Override
            public View.OnClickListener OnTimerCancel() {
                return null;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9927) {
            if (resultCode == RESULT_OK) {
                sendReq();
            }
        }

    }

    /**
     * Each call runs start(false, false), which cannot open the pay screen, and counts the
     * attempt. Once four have run, further calls do nothing until start(true, ...) resets the
     * count.
     */
    private void sendReq(){
        if (nowReqTime < 4){
            start(false, false);
            nowReqTime ++;
        }
    }
//    创建计划请求
    public void doPlan(final boolean isGold, int needGold){
        Net.reqUser.ReqDoUserPlan req = new Net.reqUser.ReqDoUserPlan();
        req.pid = DataManager.getInstance().getPlanId();
        req.title = DataManager.getInstance()._goalName;
        req.challenDay = DataManager.getInstance()._goalTotalDay;
        req.sumVacaDay = DataManager.getInstance()._goalRestDay;
        if (isGold){
            req.integral = needGold;
            if (_goalPointType1Gold.isChecked() == true){
                req.proportion = 0;
            }
            else{
                req.proportion = _seekGold.getProgress();
            }
        }
        else{
            req.integral = Tool.getOkInt(_goldMan.getText().toString(), 0);
            if (_goalPointType1.isChecked() == true){
                req.proportion = 0;
            }
            else{
                req.proportion = _seek.getProgress();
            }
        }
        req.intro = DataManager.getInstance()._goalIntro;
        req.isGold = isGold;
        req.isSignToday = DataManager.getInstance()._goalIsTodayBegin;
        // The plan ids are cleared before the request is sent, whether or not it succeeds. A later
        // start() therefore takes the plain create path unless a new id is set.
        DataManager.getInstance().clearAllPlanId();
        Tool.showLoading(ActivityGoalCreatePoint.this);
        NetManager.getInstance().ImplementPlan(req, new Callback<Net.ReqGoal.BackGoalSignInfo>() {
            @Override
            public void onResponse(Call<Net.ReqGoal.BackGoalSignInfo> call, Response<Net.ReqGoal.BackGoalSignInfo> response) {
                Tool.hideLoading();
                if (200 == response.code()){
                    final Net.ReqGoal.BackGoalSignInfo obj = response.body();
                    Tool.Tip(obj.ret_msg, ActivityGoalCreatePoint.this);
                    if (obj.ret_success == true){
                        try{
                            // Unlike createGoal, both the points total and the money balance are
                            // replaced with the server's values: ret_ticket sets the points total,
                            // and ret_object sets the balance, with 0 if it does not parse.
                            DataManager.getInstance().getUserInfo().IntegralCount = Integer.parseInt(obj.ret_ticket);
                        }
                        catch (Exception e){

                        }
                        String over = obj.ret_object.toString();
                        float f = 0;
                        try{
                            f = Float.parseFloat(over);
                        }
                        catch (Exception e){

                        }
                        DataManager.getInstance().getUserInfo().Overage = f;
                        DataManager.getInstance().saveUserInfo(ActivityGoalCreatePoint.this);

                        MainApplication.clearActivity();
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqGoal.BackGoalSignInfo> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    public void doClassPlan(){
        Net.reqUser.ReqDoUserClassPlan req = new Net.reqUser.ReqDoUserClassPlan();
        // Same shape as createGoal, with the class-plan id added and the points field and
        // points-page proportion used for the stake.
        req.classid = DataManager.getInstance().getClassPlanId();
        req.title = DataManager.getInstance()._goalName;
        req.challenDay = DataManager.getInstance()._goalTotalDay;
        req.sumVacaDay = DataManager.getInstance()._goalRestDay;
        req.integral = Tool.getOkInt(_goldMan.getText().toString(), 0);
        req.intro = DataManager.getInstance()._goalIntro;
        if (_goalPointType1.isChecked() == true){
            req.proportion = 0;
        }
        else{
            req.proportion = _seek.getProgress();
        }
        req.isSignToday = DataManager.getInstance()._goalIsTodayBegin;
        // Clears the pending plan ids before sending, the same as doPlan.
        DataManager.getInstance().clearAllPlanId();
        Tool.showLoading(ActivityGoalCreatePoint.this);
        NetManager.getInstance().doUserClassPlan(req, new Callback<Net.ReqGoal.BackGoalSignInfo>() {
            @Override
            public void onResponse(Call<Net.ReqGoal.BackGoalSignInfo> call, Response<Net.ReqGoal.BackGoalSignInfo> response) {
                Tool.hideLoading();
                if (200 == response.code()){
                    Net.ReqGoal.BackGoalSignInfo obj = response.body();
                    Tool.Tip(obj.ret_msg, ActivityGoalCreatePoint.this);
                    if (obj.ret_success == true && obj.ret_data != null && obj.ret_data.size() > 0){
                        // Like createGoal, this subtracts the returned Integral locally, but it
                        // then opens ActivityGoalCreateIndex before finishing.
                        DataManager.getInstance().getUserInfo().IntegralCount -= obj.ret_data.get(0).Integral;
                        DataManager.getInstance().saveUserInfo(ActivityGoalCreatePoint.this);
                        MainApplication.clearActivity();
                        Intent intent = new Intent(ActivityGoalCreatePoint.this, ActivityGoalCreateIndex.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqGoal.BackGoalSignInfo> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }
}
