/*
 * Resets the password for a phone-number account. onLogin checks that the phone has 11 characters
 * and the password at least sPassMinLen, and sendForget then posts both through NetManager while a
 * loading indicator is shown. On a successful reply a non-cancelable dialog confirms the change;
 * its button posts a MessageEvent on the default EventBus and closes the screen. initView fills
 * the phone from the caller's "tel" extra and underlines the license and privacy links.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.MessageEvent;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

import org.greenrobot.eventbus.EventBus;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityForget extends BaseActivity {

    /**
     * Shared by the length check in onLogin and by its error text, so changing it updates both.
     */
    public static final int sPassMinLen = 6;

    @BindView(R.id.phone)
    EditText _phone;
    @BindView(R.id.pass)
    EditText _pass;
    @BindView(R.id.btLicense)
    TextView btLicense;
    @BindView(R.id.btPrivate)
    TextView btPrivate;

    private void sendForget() {
        Net.reqUser.reqForgetPass reqForget = new Net.reqUser.reqForgetPass();
        reqForget.username = _phone.getText().toString();
        reqForget.newpassword = _pass.getText().toString();

        // Every callback path below calls hideLoading, so the indicator does not stay on screen
        // after a reply or a network error.
        Tool.showLoading(this);

        NetManager.getInstance().sendForgetPass(reqForget, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Tool.hideLoading();
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    Net.back backInfo = response.body();
                    String msg = backInfo.ret_msg;
                    Log.d("", "info=" + backInfo.toString());
                    // The server's ret_msg is shown by the Tip at the end whether or not
                    // ret_success is true; only success adds the dialog.
                    if (backInfo.ret_success) {
                        View dlgRoot = LayoutInflater.from(ActivityForget.this).inflate(R.layout.dlg_common, null);
                        dlgRoot.setBackgroundColor(Color.TRANSPARENT);
                        TextView title = (TextView) dlgRoot.findViewById(R.id.title);
                        title.setText(R.string.app_name);
                        TextView content = (TextView) dlgRoot.findViewById(R.id.content);
                        content.setText("修改密码成功！");

                        final AlertDialog dialog = new AlertDialog.Builder(ActivityForget.this).setView(dlgRoot).show();
                        dlgRoot.findViewById(R.id.btSure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgRegistOk));
                                close();
                            }
                        });
                        // Not cancelable, so the only way out is the button, which makes sure the
                        // event is posted and the screen closed.
                        dialog.setCancelable(false);
                    }
                    Tool.Tip(backInfo.ret_msg, ActivityForget.this);
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Tool.hideLoading();
                Log.d("", "err");
            }
        });

    }

    void onBack() {
        close();
    }

    /**
     * Hides the keyboard before finishing.
     */
    private void close() {
        Tool.closeKeyboard(this);
        finish();
    }

    /**
     * Bound to the btLogin button, and starts the reset request. The else-if order reports a phone
     * error before a password error: a 10-character phone with a 3-character password shows only
     * the phone message. When DataManager.isFastDoubleClick reports a repeated tap the request is
     * skipped, so valid input is not sent twice.
     */
    void onLogin() {
        if (_phone.getText().toString().length() == 11 && _pass.getText().toString().length() >= sPassMinLen) {
            if (!DataManager.isFastDoubleClick()) {
                sendForget();
            }
        } else if (_phone.getText().toString().length() != 11) {
            Tool.Tip("手机号格式错误！", this);
        } else if (_pass.getText().toString().length() < sPassMinLen) {
            Tool.Tip("密码长度至少" + ActivityForget.sPassMinLen + "位", this);
        }
    }

    void onLicense() {
        Intent intent = new Intent(this, UserLicenseActivity.class);
        startActivity(intent);
    }

    void onPrivate() {
        DataManager.getInstance().gotToPrivate(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_forget);
        ButterKnife.bind(this);

        // Prefill the phone number passed by the caller
        String tel = getIntent().getStringExtra("tel");
        if (tel != null && tel.length() > 0) {
            _phone.setText(tel);
        }

        // setFlags replaces all paint flags with the underline flag, which clears anti-aliasing,
        // so anti-aliasing is switched back on next.
        btLicense.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        btLicense.getPaint().setAntiAlias(true);

        btPrivate.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        btPrivate.getPaint().setAntiAlias(true);
    }
}
