/*
 * Lets the user edit the study summary for one stage of a class and save it. initView fills the
 * editor from the "content" extra and reads the class id and stage name. It shows an example
 * summary only when a "data" extra is given. The submit click calls write only when Tool.getOkStr
 * leaves the text non-empty. write posts the text with the user id, class id and stage name. It
 * closes on a successful 200 reply and otherwise shows the server message or a failure tip.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityStudyCenterWriteResult extends BaseActivity {
    private int _classId;
    /**
     * Stays null when the "stagename" extra is absent, and is put into the request exactly as
     * read.
     */
    private String _stagename;

    private void write() {
        Tool.showLoading(this);

        Net.ReqStudyCenter.ReqStudyCenterModifyLearnResult req = new Net.ReqStudyCenter.ReqStudyCenterModifyLearnResult();
        req.uid =  DataManager.getInstance().getUserInfo().uid;
        req.classid = _classId;
        req.stagename = _stagename;
        req.studysummary = Tool.getOkStr(_edit_answer_replay.getText().toString());

        NetManager.getInstance().modifyStudyCenteLearnResult(req, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Tool.hideLoading();

                // Non-200 replies just hide the loading indicator and leave the screen open
                // without a tip.
                if(HttpURLConnection.HTTP_OK == response.code()){
                    Net.back data = response.body();
                    if (data.ret_success){
                        String tips = "修改总结成功！";
                        Tool.Tip(tips, ActivityStudyCenterWriteResult.this);

                        finish();
                    }
                    else{
                        Tool.Tip(data.ret_msg, ActivityStudyCenterWriteResult.this);
                    }
                }

            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Tool.hideLoading();
                Tool.Tip("修改总结失败！", ActivityStudyCenterWriteResult.this);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_study_center_write_result);
        ButterKnife.bind(this);

        String oldStr = getIntent().getStringExtra("content");
        if(Tool.isStrOk(oldStr)) {
            Tool.setEditText(_edit_answer_replay, Tool.getOkStr(oldStr));
        }

        // This screen reads the key "classId", not "id" as the evaluation screen does; a missing
        // extra gives 0.
        _classId = getIntent().getIntExtra("classId", 0);
        _stagename = getIntent().getStringExtra("stagename");

        String data = getIntent().getStringExtra("data");
        // Hidden first, so the rule text appears only when a usable "data" extra exists. For data
        // "A" it shows the example heading, then a blank line, then "A".
        _textRule.setVisibility(View.GONE);
        if(Tool.isStrOk(data)){
            _textRule.setVisibility(View.VISIBLE);

            String str = "总结示例：\n" + "\n" + data;
            _textRule.setText(str);
        }
    }


    @BindView(R.id.edit_answer_replay)
    EditText _edit_answer_replay;
    @BindView(R.id.textRule)
    TextView _textRule;

    @OnClick(R.id.btBack)
    void onBack(){
        finish();
    }

    @OnClick(R.id.btRight)
    void onSubmit(){
        if(Tool.getOkStr(_edit_answer_replay.getText().toString()).length() > 0){
            write();
        }
        else{
            String str = "字数不足！";
            Tool.Tip(str, this);
        }
    }
}
