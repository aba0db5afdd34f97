/*
 * Lets a logged-in user post a question about one goal school, passed in as JSON under the "info"
 * extra. Submitting checks the text length and login state, sends the text through
 * Tool.baiDuCheckStr, and only on a successful check builds the request and posts it. The screen
 * closes only when the server reports success.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityNiceUnivercityAskCreate extends BaseActivity {


    /**
     * Both views are filled in by ActivityNiceUnivercityAskCreate_ViewBinding when
     * ButterKnife.bind runs.
     */
    TextView _schoolName;
    EditText _edit_answer_replay;
    /**
     * Starts as an empty item so the request fields can be read even when the "info" extra is
     * missing or unparsable.
     */
    private Net.reqUser.GoalSchoolItem _info = new Net.reqUser.GoalSchoolItem();

    public void sendCreateAsk(){
        Map send=  new HashMap();
        send.put("uid", "" + DataManager.getInstance().getUserInfo().uid);
        send.put("question", _edit_answer_replay.getText().toString().trim());
        send.put("topic",_info.SchoolName);
        send.put("schcode",_info.SchoolCode);
        send.put("shid",_info.id);
        // The flag is recorded with the same map before the request is sent, so it is kept whether
        // or not the post succeeds.
        DataManager.getInstance().addGoalSchoolAskFlag(send);
        Tool.showLoading(this);
        NetManager.getInstance().sendCreateGoalSchoolAsk(send, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Tool.hideLoading();
                if( 200 == response.code()){
                    Net.back back = response.body();
                    Tool.Tip(back.ret_msg, getBaseContext());
                    // The server's message is shown either way; the screen stays open when
                    // ret_success is false so the user can retry.
                    if( back.ret_success ){
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    public void checkMsg(final String msg){
        Tool.baiDuCheckStr(msg, this, new Tool.IBaiDuCheck() {
            @Override
            public void OnCheckBack(boolean isSuccess) {
                if( isSuccess){
                    sendCreateAsk();
                }
            }
        });
    }

    void onBack(){
        finish();
    }

    void onSubmit(){
        // The length is taken before trimming, so "ab " (3 characters) passes here although only
        // "ab" is checked and sent.
        if( _edit_answer_replay.getText().toString().length() > 2){
            if( DataManager.getInstance().isLogin()){
                checkMsg(_edit_answer_replay.getText().toString().trim());
            }
            else{
                Tool.wantUserToRegist(this);
            }
        }
        else{
            Tool.Tip("字数不足！", this);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nice_univercity_ask_create);
        ButterKnife.bind(this);

        String str = getIntent().getStringExtra("info");
        if( Tool.isStrOk(str) ){
            try{
                _info = new Gson().fromJson(str , Net.reqUser.GoalSchoolItem.class);
                _schoolName.setText(_info.SchoolName);
            }
            catch (Exception ex){}
        }

    }
}
