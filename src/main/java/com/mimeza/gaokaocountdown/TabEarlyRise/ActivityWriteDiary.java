/*
 * Lets a logged-in user write or edit a diary entry and save it. initView prefills the editor from
 * the "data" extra and attaches a watcher that updates a remaining-characters counter after every
 * edit. Submit sends users who are not logged in to registration, ignores rapid repeats, rejects
 * empty text, and otherwise calls sendWriteDiay. The back button and a saved diary both leave
 * through close.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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

public class ActivityWriteDiary extends BaseActivity {

    /**
     * DataManager builds the request from the text. On 200 the server message is toasted, the
     * first returned day goes to ActivityEarlyRise, and the screen closes. On failure an error
     * toast is shown and the screen stays open.
     */
    public void sendWriteDiay(String content) {
        Net.reqModifyRiLi req = DataManager.getInstance().getRiLiModifyWithWriteDiay(content);
        NetManager.getInstance().sendModifyRiLi(req, new Callback<Net.ackGetRiLiData>() {
            @Override
            public void onResponse(Call<Net.ackGetRiLiData> call, Response<Net.ackGetRiLiData> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    Net.ackGetRiLiData data = response.body();
                    // ret_msg is toasted on every 200 reply, before the empty-list check, and the
                    // screen closes even when no day comes back.
                    Toast.makeText(getBaseContext(), data.ret_msg, Toast.LENGTH_SHORT).show();

                    if (data.ret_data != null && data.ret_data.size() > 0) {
                        ActivityEarlyRise.onOneDayInfoModify(data.ret_data.get(0));
                    }

                    close();
                }
            }

            @Override
            public void onFailure(Call<Net.ackGetRiLiData> call, Throwable t) {
                // Only network failures reach here; non-200 replies show nothing and keep the
                // screen open.
                Toast.makeText(getBaseContext(), "网络错误，日记保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_early_rise_white_diary);
        ButterKnife.bind(this);

        String data = getIntent().getStringExtra("data");
        // A null or empty extra leaves the editor as the layout defines it.
        if(data != null && data.length() > 0){
            _content.setText(data);
        }

        _content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged reacts, so the counter is recomputed once per edit, after
                // the text has changed.
                refresheLeftNum();
            }
        });

        // Runs once up front so the counter matches any prefilled text; for example, a
        // 30-character draft shows 170.
        refresheLeftNum();
    }

    /**
     * Counts against a 200-char limit. 150 chars shows a gray "50". At exactly 200 chars leftNum
     * is 0 and a gray "0" shows; the red limit message appears only above 200.
     */
    private void refresheLeftNum () {
        int maxNum = 200;
        int leftNum = maxNum - _content.getText().toString().length();
        if (leftNum >= 0) {
            _leftNum.setText("" + leftNum);
            _leftNum.setTextColor(ContextCompat.getColor(this, R.color.fontGray));
        }
        else {
            String tips = String.format("字数超出限制（最多%d字）", maxNum);
            _leftNum.setText(tips);
            _leftNum.setTextColor(ContextCompat.getColor(this, R.color.fontRed));
        }
    }

    @BindView(R.id.edit_create_content)
    EditText _content;

    @BindView(R.id.textLeftNum)
    TextView _leftNum;

    @OnClick(R.id.btBack)
    void onBack(){
        close();
    }

    /**
     * Hides the keyboard before finishing, both on back and after a saved diary.
     */
    private void close(){
        Tool.closeKeyboard(this);
        finish();
    }

    @OnClick(R.id.btSubmit)
    void onSubmit(){
        // Users who are not logged in get the registration prompt instead, and nothing is sent.
        if(!DataManager.getInstance().isLogin()){
            Tool.wantUserToRegist(this);
            return;
        }

        // A fast double click is ignored without any toast.
        if (DataManager.isFastDoubleClick()) {
            return;
        }
        // Only an empty string is rejected; any other text, including spaces alone or more than
        // 200 characters, is sent.
        if (_content.getText().toString().length() > 0) {
            sendWriteDiay(_content.getText().toString());
        } else {
            Toast.makeText(this, "日记内容不能为空！", Toast.LENGTH_SHORT).show();
        }
    }

}
