/*
 * Runs the phone-number registration screen in two network steps. Tapping the submit button checks
 * the phone length, password length and the agreement checkbox, then asks the server whether the
 * phone number can be used. If it can, the SMS check screen opens for a result. When that screen
 * returns request code 4411 with result code 0, the full registration is sent. On success the
 * config is marked as a new user, a dialog confirms it, and closing the dialog posts a
 * registration event and finishes this screen.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.MessageEvent;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityRegist extends BaseActivity {

    /**
     * Minimum password length; the check and the warning text both read it, so they cannot
     * disagree.
     */
    public static final int sPassMinLen = 6;
    EditText _phone;
    EditText _pass;
    TextView btLicense;
    TextView btPrivate;
    LinearLayout _checkNode;
    CheckBox _check;

    /**
     * Wired to the back button by the view binding.
     */
    void onBack(){
        close();
    }

    /**
     * Hides the keyboard before finishing, so it does not stay open over the previous screen.
     */
    private void close(){
        Tool.closeKeyboard(this);
        finish();
    }

    /**
     * Bound to the submit button. Checks run in a fixed order, and only the first failure is
     * shown. A 7-character phone with a 3-character password reports only the phone error. Length
     * is counted in characters, so the content of the phone text is not checked. The agreement
     * check and the fast-click guard are reached only after both lengths pass.
     */
    void onLogin(){

        // The outer test decides whether either length fails; the inner branches choose which
        // message to show.
        if (_phone.getText().toString().length() != 11 || _pass.getText().toString().length() < sPassMinLen){
            if (_phone.getText().toString().length() != 11){
                Tool.Tip("手机号格式错误！", this);
            }else if (_pass.getText().toString().length() < sPassMinLen){
                Tool.Tip("密码长度至少"+sPassMinLen+"位", this);
            }
        }else if (!_check.isChecked()){
            Tool.Tip("请先阅读并同意《用户协议》和《隐私政策》", this);
        }else if (DataManager.isFastDoubleClick() == false) {
            Tool.closeKeyboard(this);
            CheckUser();
        }
    }

    /**
     * Sends only the phone as the username. Only a 200 response with ret_success continues to SMS
     * verification. Other status codes and network failures just hide the loading indicator, with
     * no message.
     */
    private void CheckUser() {
        Tool.showLoading(this);
        Net.reqRegist reqRegist = new Net.reqRegist();
        reqRegist.username = _phone.getText().toString();
        NetManager.getInstance().CheckUser(reqRegist, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Tool.hideLoading();
                if (response.code() == 200) {
                    Net.back info = response.body();
                    if (info.ret_success){
                        Intent it = new Intent(ActivityRegist.this, SmsCheckActivity.class);
                        // Passes the phone to the SMS screen; 4411 is the request code
                        // onActivityResult looks for.
                        it.putExtra("tel", _phone.getText().toString());
                        startActivityForResult(it, 4411);
                    }else{
                        Tool.Tip(info.ret_msg, ActivityRegist.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    void onLicense(){
        Intent intent = new Intent(this, UserLicenseActivity.class);
        startActivity(intent);
    }

    void onPrivate(){
        DataManager.getInstance().gotToPrivate(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_regist);
        ButterKnife.bind(this);

        String tel = getIntent().getStringExtra("tel");
        if (tel != null && tel.length() > 0){
            _phone.setText(tel);
        }

        // setFlags replaces every paint flag with underline alone, so anti-aliasing has to be
        // switched back on afterwards.
        btLicense.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        btLicense.getPaint().setAntiAlias(true);

        btPrivate.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        btPrivate.getPaint().setAntiAlias(true);

        // Makes the whole row toggle the checkbox, not just the box itself.
        _checkNode.setClickable(true);
        _checkNode.setOnClickListener(view -> {
            _check.setChecked(!_check.isChecked());
        });
    }


    /**
     * Phone and password are read again from the fields at this point, so the values sent are
     * whatever the fields hold after the SMS step. The channel is set only when non-empty;
     * otherwise the request keeps its default.
     */
    private void sendRegist(){
        Net.reqRegist req  = new Net.reqRegist();
        req.username = _phone.getText().toString();
        req.password = _pass.getText().toString();
        req.andoidId = Tool.getAndroidId(this);

        String channel = DataManager.getInstance()._channel;
        if (channel != null && channel.length() > 0){
            req.channel = channel;
        }

        Tool.showLoading(this);
        NetManager.getInstance().sendRegist(req, new Callback<Net.ackRegist>() {
            @Override
            public void onResponse(Call<Net.ackRegist> call, Response<Net.ackRegist> response) {
                Tool.hideLoading();
                if (response.code() == 200){
                    Net.ackRegist info = response.body();
                    String retMsg = info.ret_msg;
                    Log.d("", "info="+info.toString());
                    if (info.ret_success) {
                        // Sets the new-user flag before the dialog is shown, so it is already set
                        // when the registration event is posted.
                        DataManager.getInstance().getConfig().isNewUser = true;
                        View view = LayoutInflater.from(ActivityRegist.this).inflate(R.layout.dlg_common, null);
                        view.setBackgroundColor(0);
                        TextView title = view.findViewById(R.id.title);
                        title.setText(R.string.app_name);
                        TextView content = view.findViewById(R.id.content);
                        content.setText("注册成功！");
                        // show() returns the dialog, so the button listener below can dismiss it.
                        // Because the dialog is not cancelable, the confirm button is its only way
                        // out.
                        AlertDialog dialog = new AlertDialog.Builder(ActivityRegist.this).setView(view).show();
                        View btSure = view.findViewById(R.id.btSure);
                        btSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view1) {
                                dialog.dismiss();
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgRegistOk));
                                ActivityRegist.this.close();
                            }
                        });
                        dialog.setCancelable(false);
                    }else{
                        Tool.Tip(retMsg, ActivityRegist.this.getBaseContext());
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ackRegist> call, Throwable t) {
                Tool.hideLoading();
                Log.d("", "err");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes or result codes do nothing, so the screen stays open.
        if (requestCode == 4411  && resultCode == 0){
            sendRegist();
        }
    }
}
