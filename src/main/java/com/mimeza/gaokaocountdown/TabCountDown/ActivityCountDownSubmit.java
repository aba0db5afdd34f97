/*
 * Lets a logged-in user type a motto and submit it, showing how many characters remain out of 35
 * beside a text describing reward tiers. onSubmit checks login, filters fast repeat clicks and
 * rejects empty text before submit sends the message. On a server success code, the returned
 * points replace the stored user's IntegralCount and are saved. A dialog that cannot be cancelled
 * then shows the server message, and confirming it closes the screen and posts MsgSubmitGeYanOk on
 * the default EventBus.
 */
package com.mimeza.gaokaocountdown.TabCountDown;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class ActivityCountDownSubmit extends BaseActivity {

    @BindView(R.id.content)
    EditText _content;
    @BindView(R.id.leftNum)
    TextView _leftNum;
    @BindView(R.id.textRule)
    TextView _textRule;

    /**
     * Any HTTP 200 shows the server's message as a toast, but only ret_code 1 counts as accepted.
     */
    public void submit(String msg) {
        Tool.showLoading(this);
        NetManager.getInstance().sendSubmitGeYan(msg, new retrofit2.Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Tool.hideLoading();
                if (response.code() == 200) {
                    Net.back resq = response.body();
                    Toast.makeText(getBaseContext(), resq.ret_msg, Toast.LENGTH_SHORT).show();
                    if (resq.ret_code == 1) {
                        // ret_ticket is read as a decimal integer and becomes the user's new point
                        // total, which is saved before the dialog appears.
                        DataManager.getInstance().getUserInfo().IntegralCount = Integer.parseInt(resq.ret_ticket);
                        DataManager.getInstance().saveUserInfo(ActivityCountDownSubmit.this);

                        View view = LayoutInflater.from(ActivityCountDownSubmit.this).inflate(R.layout.dlg_common, null);
                        // Color 0 is fully transparent, so only the inflated layout's own content
                        // shows.
                        view.setBackgroundColor(0);
                        TextView textView = (TextView) view.findViewById(R.id.title);
                        textView.setText(R.string.app_name);
                        textView = (TextView) view.findViewById(R.id.content);
                        textView.setText(resq.ret_msg);
                        final AlertDialog dialog = new AlertDialog.Builder(ActivityCountDownSubmit.this)
                                .setView(view).show();
                        view.findViewById(R.id.btSure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // finish() is requested first, and the event is still posted from
                                // this same click.
                                finish();
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgSubmitGeYanOk));
                            }
                        });
                        // Back presses and outside taps cannot close the dialog, so btSure is the
                        // only way out, and it both finishes the screen and posts the event.
                        dialog.setCancelable(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                // A network failure only hides the loading indicator; the typed text stays for
                // another try.
                Tool.hideLoading();
            }
        });
    }

    @OnClick(R.id.btBack)
    void onBack() {
        finish();
    }

    @OnClick(R.id.btSubmit)
    void onSubmit() {
        // A user who is not logged in is sent to registration instead of submitting.
        if (DataManager.getInstance().isLogin()) {
            if (DataManager.isFastDoubleClick())
                return;
            // Empty text gets a toast and no request; text made only of spaces still counts as
            // non-empty.
            if (_content.getText().toString().length() <= 0)
                Toast.makeText(this, "格言内容不能为空！", Toast.LENGTH_SHORT).show();
            else
                submit(_content.getText().toString());
        } else {
            Tool.wantUserToRegist(this);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_count_down_submit);
        ButterKnife.bind(this);

        _content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is recomputed after every edit; it is also called once below so it
                // is correct before any typing.
                refresheLeftNum();
            }
        });
        refresheLeftNum();

        _textRule.setText(Tool.ToDBC("为鼓励大家，投稿优质的格言，现在可以得奖励啦。\n" +
                "格言奖励机制：（设置数量，仅针对当天有效）\n" +
                "获得10人设为格言 ，奖励5个升学豆。\n" +
                "获得30人设为格言 ，奖励20个升学豆。\n" +
                "获得60人设为格言 ，奖励30个升学豆。\n" +
                "获得100人设为格言 ，奖励100个升学豆。"));
    }

    private void refresheLeftNum() {
        // Counts the UTF-16 chars of the current text against 35. With 30 chars leftLong is 5 and
        // is shown in gray; at exactly 35 it is 0 and the red limit message appears instead, so
        // the gray count never shows 0.
        int leftLong = 35 - _content.getText().toString().length();
        if (leftLong > 0) {
            _leftNum.setText("" + leftLong);
            _leftNum.setTextColor(ContextCompat.getColor(this, R.color.fontGray));
        } else {
            _leftNum.setText(String.format("字数超出限制（最多%d字）", 35));
            _leftNum.setTextColor(ContextCompat.getColor(this, R.color.fontRed));
        }
    }
}
