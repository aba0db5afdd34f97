/*
 * Screen that confirms the user's phone with two codes: a graphic code shown on screen and a
 * six-digit SMS code. The SMS code is created on the device and stored in _sendSmsCode. It is sent
 * through a signed URL from TaoBaoSms and DataManager.HttpGet. A 60-second resend cooldown is kept
 * as an absolute deadline in _getSmsTime, and a Handler tick redraws the button once a second
 * while the screen is resumed. The caller gets result 0 after a correct submit and 1 after back.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.againstsky.verificationcode.VerificationCodeView;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.SmsRetBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.security.SecureRandom;

public class SmsCheckActivity extends BaseActivity {
    @BindView(R.id.telTip)
    TextView telTip;
    @BindView(R.id.inputCode1)
    EditText inputCode1;
    @BindView(R.id.code)
    VerificationCodeView code;
    @BindView(R.id.inputCode2)
    EditText inputCode2;
    @BindView(R.id.chatWithQQ)
    TextView chatWithQQ;
    @BindView(R.id.btGetSms)
    TextView btGetSms;
    private String tel;

    /**
     * Every click ends with a break, so the cases never fall through; the views are wired by
     * ButterKnife.bind in initView.
     */
    @OnClick({R.id.btBack, R.id.btGetSms, R.id.btSubmit,R.id.chatWithQQ})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btBack:
                setResult(1);
                finish();
                break;
            case R.id.btGetSms:
                // While the cooldown is running the click does nothing, so no new code is made and
                // the deadline is not pushed back.
                if (getNeedTimeForSms() > 0) {
                    break;
                }
                // Uses String.equals, so the typed graphic code must match exactly, case included.
                if (code.getVerificationCode().equals(inputCode1.getText().toString())) {
                    sendSms();
                    // The deadline is set whatever sendSms returns. If a click lands at time T,
                    // the refresh a few ms later sees about 59,990 ms left and shows 59 seconds.
                    _getSmsTime = System.currentTimeMillis() + 60000;
                    refreshGetSmsBt();
                } else {
                    Tool.Tip("图形验证码不正确！", this);
                }

                break;
            case R.id.btSubmit:
                // Submit checks the graphic code again. Only then does it compare the SMS input
                // with the stored code.
                if (code.getVerificationCode().equals(inputCode1.getText().toString())) {
                    String sms = inputCode2.getText().toString();
                    // _sendSmsCode stays empty until a send, so any input is rejected before the
                    // first request.
                    if (_sendSmsCode != null && _sendSmsCode.length() > 0) {
                        if (_sendSmsCode.equals(sms)) {
                            int dt = _actionType;
                            setResult(0);
                            finish();
                        } else {
                            Tool.Tip("手机验证码错误！", this);
                        }
                    } else {
                        Tool.Tip("手机验证码错误！", this);
                    }
                } else {
                    Tool.Tip("图形验证码不正确！", this);
                }
                break;
            case R.id.chatWithQQ:
                Tool.goToQQ(SmsCheckActivity.this);
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.sms_check_activity);
        ButterKnife.bind(this);
        // Underlines the link text by setting the paint flag, with anti-aliasing on the same
        // paint.
        chatWithQQ.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        chatWithQQ.getPaint().setAntiAlias(true);
        // Takes the number from the "tel" extra. If that fails Tool.isStrOk, it uses the stored
        // user's SafeTel.
        tel = getIntent().getStringExtra("tel");
        if (!Tool.isStrOk(tel)) {
            tel = DataManager.getInstance().getUserInfo().SafeTel;
        }
        // Without a usable number the tip keeps its layout text, and sendSms later shows the
        // empty-number message.
        if (Tool.isStrOk(tel)) {
            telTip.setText("需要向" + tel + "发送验证码来验证");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws at once so a cooldown still running after a return shows up, then starts the
        // one-second tick chain.
        refreshGetSmsBt();
        _handler.postDelayed(_runnable, 1000);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the posted runnable breaks the self-posting chain, and onResume starts it
        // again.
        _handler.removeCallbacks(_runnable);
    }

    /**
     * Returns whole seconds left, cut down, or 0 once the deadline has passed or was never set.
     * For example, 1,500 ms left gives 1 and 999 ms gives 0.
     */
    protected int getNeedTimeForSms() {
        long ti = _getSmsTime - System.currentTimeMillis();
        if (ti > 0) {
            ti /= 1000;
            return (int) ti;
        }
        return 0;
    }

    /**
     * Gray background with a countdown label while waiting; green with the default label when
     * sending is allowed.
     */
    protected void refreshGetSmsBt() {
        int ti = getNeedTimeForSms();
        if (ti > 0) {
            btGetSms.setText(String.format("%d秒后重新获取", ti));
            btGetSms.setBackgroundResource(R.drawable.round_rect_half_gray);
        } else {
            btGetSms.setText("获取短信验证码");
            btGetSms.setBackgroundResource(R.drawable.round_rect_green);
        }
    }

    /**
     * 0 means no cooldown, because any current time is past it.
     */
    private long _getSmsTime = 0;
    /**
     * Built while the activity is created on the main thread, so the runnable runs there and can
     * touch views.
     */
    private Handler _handler = new Handler();
    // Refreshes the resend button every second while the activity is visible
    private Runnable _runnable = new Runnable() {
        @Override
        public void run() {
            // Reposts itself first, so the next tick is booked even if the refresh throws.
            _handler.postDelayed(_runnable, 1000);
            refreshGetSmsBt();
        }
    };

    /**
     * Makes and stores a new code on each call, then starts an async GET whose callback only logs
     * the response code.
     */
    protected boolean sendSms() {
        SecureRandom r = new SecureRandom();
        // nextInt(999999) gives 0 to 999998, so n is 1 to 999999. %06d pads it to six digits, for
        // example 42 becomes "000042".
        int n = r.nextInt(999999) + 1;
        // Stored before the request, so submit compares against this code even if delivery fails.
        _sendSmsCode = String.format("%06d", n);
        if (Tool.isStrOk(tel)) {
            try {
                String path = TaoBaoSms.getUrl(tel, _sendSmsCode);
                DataManager.HttpGet(path, SmsRetBean.class, new DataManager.IOnGetMsg() {
                    @Override
                    public void onGet(Object obj) {
                        if (obj instanceof SmsRetBean) {
                            SmsRetBean sRet = (SmsRetBean) obj;
                            Log.d("ss", "sRet=" + sRet.getCode());
                            sRet.getCode().contains("OK");
                        }
                    }
                });
            } catch (Exception e) {
                // Catches errors raised while building the signed URL, such as encoding or HMAC
                // setup.
                e.printStackTrace();
                return false;
            }
        } else {
            Tool.Tip("绑定手机为空，请联系客服人员!", this);
        }
        return false;
    }

    private String _sendSmsCode = "";
    private int _actionType = 1;

}
