/*
 * Lets the user write an evaluation for one class and post it. initView takes the class id from
 * the "id" extra. The submit click passes the text through Tool.getOkStr and calls pingJia only
 * when the result is non-empty. NetManager then calls back with the reply. A 200 with ret_success
 * shows a pending-review tip and closes the screen, and a 200 without it shows the server's
 * ret_msg. A network failure shows an error tip and leaves the screen open.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.os.Bundle;
import android.widget.EditText;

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

public class ActivityStudyCenterWritePingJia extends BaseActivity {
    private int _classId = 0;

    private void pingJia() {
        // The loading indicator shown here is hidden at the start of both callbacks, so it goes
        // away on every outcome.
        Tool.showLoading(this);

        Net.ReqStudyCenter.ReqPingJiaPlan req = new Net.ReqStudyCenter.ReqPingJiaPlan();
        req.uid =  DataManager.getInstance().getUserInfo().uid;
        req.ClassId = _classId;
        req.content = Tool.getOkStr(_edit_answer_replay.getText().toString());

        NetManager.getInstance().pingJiaStudyCenterPlan(req, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Tool.hideLoading();

                // Any other status code only hides the loading indicator; no tip is shown and the
                // screen stays open.
                if(HttpURLConnection.HTTP_OK == response.code()){
                    Net.back data = response.body();
                    if (data.ret_success){
                        String tips = "评价发布成功！等待审核中...";
                        Tool.Tip(tips, ActivityStudyCenterWritePingJia.this);
                        finish();
                    }
                    else{
                        Tool.Tip(data.ret_msg, ActivityStudyCenterWritePingJia.this);
                    }
                }

            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Tool.hideLoading();
                Tool.Tip("网络错误，评价未发送！", ActivityStudyCenterWritePingJia.this);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_study_center_write_ping_jia);
        ButterKnife.bind(this);

        // Falls back to 0 when the launching intent carries no "id" extra, and that 0 is then sent
        // as ClassId.
        _classId = getIntent().getIntExtra("id", 0);
    }

    @BindView(R.id.edit_answer_replay)
    EditText _edit_answer_replay;

    @OnClick(R.id.btBack)
    void onBack(){
        finish();
    }

    @OnClick(R.id.btRight)
    void onSubmit(){
        if(Tool.getOkStr(_edit_answer_replay.getText().toString()).length()>0){
            pingJia();
        }
        else{
            String str = "字数不足！";
            Tool.Tip(str, this);
        }
    }

}
