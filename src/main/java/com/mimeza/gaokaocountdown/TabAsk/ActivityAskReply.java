/*
 * Sends the user's answer to a question, or a reply to an answer. initView reads the extras into
 * fields and sets the quoted text and the input hint. onSubmit checks the input and waits for
 * Tool.baiDuCheckStr's verdict before calling send. send picks one of two NetManager requests
 * according to _bReplyQuestion. A loading indicator covers the request, and the screen closes only
 * when the server reports success.
 */
package com.mimeza.gaokaocountdown.TabAsk;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Writes an answer. With "bReplyQuestion" it answers the question "qid"; otherwise it replies to
 * the answer "qrid" of that question. "content" is the text being answered, shown on top.
 */
public class ActivityAskReply extends BaseActivity {
    TextView _content;
    EditText _edit_answer_replay;

    private int _qid;
    private int _qrid;
    /**
     * Set once in initView; it decides both the hint and which request send builds.
     */
    private boolean _bReplyQuestion;

    void onBack() {
        finish();
    }

    /**
     * Empty text, a repeat tap within 3 s and guests are stopped before the text check and the
     * send.
     */
    void onSubmit() {
        // Trimmed, so text made only of spaces counts as empty.
        final String text = _edit_answer_replay.getText().toString().trim();
        if (text.length() < 1) {
            Tool.Tip("字数不足！", this);
            return;
        }
        if (DataManager.isFastDoubleClick(3000)) {
            return;
        }
        if (!DataManager.getInstance().isLogin()) {
            Tool.wantUserToRegist(this);
            return;
        }
        Tool.baiDuCheckStr(text, this, new Tool.IBaiDuCheck() {
            @Override
            public void OnCheckBack(boolean byNextStep) {
                // Only a true result goes on to send; a false one ends here with no request.
                if (byNextStep) {
                    send(text);
                }
            }
        });
    }

    private void send(String text) {
        Callback<Net.back> callback = new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                // Hidden on every outcome, because showLoading ran before the request.
                Tool.hideLoading();
                if (200 == response.code()) {
                    Net.back back = response.body();
                    // The server's message is shown whether or not the call succeeded; a non-200
                    // reply shows nothing.
                    Tool.Tip(back.ret_msg, ActivityAskReply.this);
                    if (back.ret_success) {
                        // Closing returns to the previous screen; ActivityAskDetail reloads page 1
                        // in onResume, so the new text appears there.
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Tool.hideLoading();
                Tool.Tip("提交失败，请检查网络", ActivityAskReply.this);
            }
        };
        Tool.showLoading(this);
        if (_bReplyQuestion) {
            Net.ReqAsk.ReqAskAnswerQuestion req = new Net.ReqAsk.ReqAskAnswerQuestion();
            req.qid = _qid;
            req.uid = DataManager.getInstance().getUserInfo().uid;
            req.content = text;
            NetManager.getInstance().sendAnswerQuestion(req, callback);
        } else {
            Net.ReqAsk.ReqAskAnswerReply req = new Net.ReqAsk.ReqAskAnswerReply();
            // A reply to an answer sends both the question id and the answer id.
            req.qid = _qid;
            req.qrid = _qrid;
            req.uid = DataManager.getInstance().getUserInfo().uid;
            req.content = text;
            NetManager.getInstance().sendAnswerReply(req, callback);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ask_reply);
        ButterKnife.bind(this);
        _qid = getIntent().getIntExtra("qid", 0);
        _qrid = getIntent().getIntExtra("qrid", 0);
        _bReplyQuestion = getIntent().getBooleanExtra("bReplyQuestion", false);
        _content.setText(Tool.ToDBC(Tool.getOkStr(getIntent().getStringExtra("content"))));
        _edit_answer_replay.setHint(_bReplyQuestion ? "写下你的回答" : "回复TA");
    }
}
