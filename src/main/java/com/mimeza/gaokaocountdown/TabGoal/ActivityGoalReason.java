/*
 * Shows a goal's purpose text and lets only the goal's owner edit and resubmit it. initView reads
 * the extras uid, aid and content, and enables the field and shows btRight only for the owner. The
 * binding class routes btRight to onSubmit and btBack to onBack. onSubmit rejects empty text and
 * hands the rest to checkMsg, which runs Tool.baiDuCheckStr and, if that check passes, sends aid
 * and text through NetManager.goalMoreInfo, closing the screen on a successful reply.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityGoalReason extends BaseActivity {

    View btRight;
    EditText _content;
    /**
     * Goal id from the "aid" extra, -1 when absent; sent as req.aid with the new text.
     */
    private int _aid;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goal_reason);
        ButterKnife.bind(this);
        // Hidden first so that only the owner branch below can reveal it.
        btRight.setVisibility(View.GONE);
        // Defaults to -1, which fails the uid > 0 test, so a missing extra leaves the screen
        // read-only.
        int uid = getIntent().getIntExtra("uid",-1);
        // only the goal's owner may edit and submit
        if (uid > 0 && uid == DataManager.getInstance().getUserInfo().uid) {
            btRight.setVisibility(View.VISIBLE);
            _content.setEnabled(true);
        } else {
            _content.setEnabled(false);
        }
        _aid = getIntent().getIntExtra("aid",-1);
        String msg = Tool.getOkStr(getIntent().getStringExtra("content"));
        if (msg.length()>0) {
            _content.setText(msg);
            _content.setSelection(msg.length());
        }
    }

    void onBack() {
        this.finish();
    }

    void onSubmit() {
        final String msg = Tool.getOkStr(_content.getText().toString());
        if (msg.length() > 0) {
            checkMsg(msg);
        } else {
            Tool.Tip("目标的目的不能为空！",this);
        }
    }

    public void checkMsg(final String msg) {
        // The check answers through a callback; when it fails, no request is made.
        Tool.baiDuCheckStr(msg, this, new Tool.IBaiDuCheck() {
            @Override
            public void OnCheckBack(boolean isSuc) {
                if (isSuc) {
                    Net.ReqGoal.ReqGoalMoreInfo req = new Net.ReqGoal.ReqGoalMoreInfo();
                    req.aid = _aid;
                    req.intro = msg;
                    NetManager.getInstance().goalMoreInfo(req, new Callback<Net.back>() {
                        @Override
                        public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                            // A non-200 code, a false ret_success or a network failure keeps the
                            // screen open and shows nothing.
                            if (200 == response.code()) {
                                Net.back back = response.body();
                                if (back.ret_success) {
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Net.back> call, Throwable t) {

                        }
                    });
                }
            }
        });
    }
}
