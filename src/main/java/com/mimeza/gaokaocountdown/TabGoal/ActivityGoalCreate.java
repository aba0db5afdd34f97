/*
 * Screen where the user types a goal name and description before choosing its timing. On start the
 * name may be prefilled from the plan stored in DataManager or from a "goalName" intent extra, and
 * a request for popular goal titles fills the suggestion labels. Tapping a suggestion copies it
 * into the name box. Starting runs the name through Tool.baiDuCheckStr, and only a passing name is
 * stored in DataManager with the description before ActivityGoalSetTime opens. Both the back
 * button and system back show a dialog that either leads to MainActivity or closes the screen.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.MainActivity;
import com.mimeza.gaokaocountdown.MainApplication;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.newGoal.home.CreateTimerDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityGoalCreate extends BaseActivity {


    /**
     * Goal description; its text is passed through Tool.getOkStr before being stored as the goal
     * intro.
     */
    EditText _content;

    EditText goalName;

    public void getHot(){
        // Only a 200 response with a non-empty ret_data list changes the labels; failures and
        // empty lists leave the current suggestions as they are.
        NetManager.getInstance().getHotGoal(new Callback<Net.ReqGoal.BackHotGoal>() {
            @Override
            public void onResponse(Call<Net.ReqGoal.BackHotGoal> call, Response<Net.ReqGoal.BackHotGoal> response) {
                if (200 == response.code()){
                    Net.ReqGoal.BackHotGoal t = response.body();
                    if (null != t.ret_data && t.ret_data.size() > 0){
                        rereshHotGoal(t.ret_data);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqGoal.BackHotGoal> call, Throwable t) {

            }
        });
    }

    void onChangeHot(){
        getHot();
    }

    /**
     * The view is cast to TextView, so this handler must only be attached to the suggestion
     * labels; the cursor is placed after the copied text.
     */
    void onClickHot(View v){
        TextView tt = (TextView)v;
        goalName.setText(tt.getText().toString());
        goalName.setSelection(tt.getText().toString().length());
    }

    void onBack(){
        BackDialog();
    }

    void onClickRight(){
        DataManager.showGoalRule(ActivityGoalCreate.this);
    }

    void onClickStart(){
        // A non-empty name goes on to the remote text check; an empty one only shows a tip and
        // stays on this screen.
        if (goalName.getText().toString().length() > 0){
            checkMsg(goalName.getText().toString());
        }else {
            Tool.Tip("哦哦，目标名称不合法！",ActivityGoalCreate.this);
        }

    }

    /**
     * Suggestion labels filled by position from the popular-goal response.
     */
    List<TextView> hotGoal;

    public void checkMsg(final String msg){
        Tool.baiDuCheckStr(msg, this, new Tool.IBaiDuCheck() {
            @Override
            public void OnCheckBack(boolean ok) {
                // Nothing happens here when the check fails, so the user stays on this screen with
                // the typed name.
                if (ok){
                    DataManager.getInstance()._goalName = msg;
                    DataManager.getInstance()._goalIntro = Tool.getOkStr(_content.getText().toString());
                    Intent newActivity = new Intent(ActivityGoalCreate.this, ActivityGoalSetTime.class);
                    startActivity(newActivity);
                }
            }
        });
    }

    private void BackDialog(){
        final CreateTimerDialog createTimerDialog = new CreateTimerDialog(this);
        createTimerDialog.show();
        // The dialog is shown first and configured afterwards, setting its data, message, the two
        // button labels and the gray style.
        createTimerDialog.setData(false,false,null,0);
        createTimerDialog.setFinishToast("如您暂时不想发起目标，可以去围观Ta的目标获得奖励哦！","去围观","不了");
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
            public View.OnClickListener OnModifyOk() {return null;}

            @Override
            public View.OnClickListener OnSaveOk() {
                return new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        createTimerDialog.dismiss();
                        Intent newActivity = new Intent(ActivityGoalCreate.this, MainActivity.class);
                        // POS 2 is passed to MainActivity, and this screen finishes so back does
                        // not return to it.
                        newActivity.putExtra("POS",2);
                        startActivity(newActivity);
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
                        finish();
                    }
                };
            }
        });
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goal_create);
        ButterKnife.bind(this);
        MainApplication.addActivity(this);

        // A plan name from DataManager is used when either the plan id or the class plan id is
        // positive; the plan id is checked first.
        if (DataManager.getInstance().getPlanId() > 0 && Tool.isStrOk(DataManager.getInstance().getPlanName())){
            //主页调入
            Tool.setEditText(goalName,DataManager.getInstance().getPlanName());
        }else if (DataManager.getInstance().getClassPlanId() > 0 && Tool.isStrOk(DataManager.getInstance().getPlanName())){
            //课程调入
            Tool.setEditText(goalName,DataManager.getInstance().getPlanName());
        }

        // Runs after the DataManager prefill, so a non-empty extra overrides any plan name already
        // written into the box.
        String goal = getIntent().getStringExtra("goalName");
        if (Tool.isStrOk(goal)){
            goalName.setText(goal);
            // The cursor moves to the end only for names shorter than 30 characters.
            if (goal.length() < 30){
                goalName.setSelection(goal.length());
            }
        }

        // Popular titles are requested on every creation of this screen; onChangeHot repeats the
        // same request.
        getHot();

    }



    private void rereshHotGoal(ArrayList<Net.ReqGoal.HotGoalItem> list){
        // The loop stops at the shorter of the two lists, so with 4 labels and 6 titles only the
        // first 4 labels are filled and the extra titles are ignored.
        for (int i = 0; i < hotGoal.size() && i < list.size();i++){
            String tt = Tool.getOkStr(list.get(i).Title);
            // A blank title leaves that label's existing text in place instead of clearing it.
            if (tt.length() > 0){
                hotGoal.get(i).setText(tt);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // System back shows the same dialog as the back button instead of closing the screen at
        // once.
        BackDialog();
    }
}
