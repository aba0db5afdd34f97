/*
 * Signs the user in by one of three routes: phone number and password sent through NetManager, QQ
 * authorization through the Tencent SDK, or WeChat authorization whose result arrives as a
 * MessageEvent on the EventBus. The QQ and WeChat routes fetch the third-party profile, copy it
 * into a Net.ReqUserLogin keyed by the open id stored in DataManager's user info, and hand it to
 * login(). On success the password route and login() both save credentials through DataManager,
 * call onUserLoginOk, finish the screen and post MsgOnLoginOk. The screen registers on the
 * EventBus in initView and unregisters in onDestroy. The _tencent and _loginListener fields are
 * set in onClick and read later by getUserInfo and onActivityResult.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.QqLoginBean;
import com.mimeza.gaokaocountdown.Bean.QqLoginExBean;
import com.mimeza.gaokaocountdown.Bean.QqUserInfoBean;
import com.mimeza.gaokaocountdown.Bean.WeiXinBean;
import com.mimeza.gaokaocountdown.Bean.WeiXinTokenBean;
import com.mimeza.gaokaocountdown.Bean.WeiXinUserInfoBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.MessageEvent;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.WebActivity;
import com.tencent.connect.UserInfo;
import com.tencent.connect.common.Constants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on BaseActivity for the initView hook and for the inherited showLoading/hideLoading used
 * by the third-party routes. The password route uses Tool's loading helpers instead.
 */
public class ActivityLogin extends BaseActivity {

    /**
     * The view fields are assigned by ActivityLogin_ViewBinding, and _phone's text doubles as the
     * account username.
     */
    @BindView(R.id.phone)EditText _phone;
    @BindView(R.id.pass)EditText _pass;
    @BindView(R.id.btLicense)TextView btLicense;
    @BindView(R.id.btPrivate)TextView btPrivate;
    @BindView(R.id.checkNode) LinearLayout _checkNode;
    @BindView(R.id.check)CheckBox _check;
    /**
     * Minimum password length checked in onLogin. The tip text there spells out 6, so both must
     * change together.
     */
    public static final int sPassMinLen = 6;

    /**
     * Registers with the typed phone and password and then logs straight in with the same fields.
     * Only an HTTP 200 body with ret_success leads on. Any other result or a transport failure
     * only hides the loading indicator.
     */
    private void sendRegist()
    {
        Net.reqRegist regist = new Net.reqRegist();
        regist.username = _phone.getText().toString();
        regist.password = _pass.getText().toString();

        // Both callbacks hide this indicator, so the early returns still leave the screen usable.
        Tool.showLoading(this);
        NetManager.getInstance().sendRegist(regist, new Callback<Net.ackRegist>() {
            @Override
            public void onResponse(Call<Net.ackRegist> call, Response<Net.ackRegist> response) {
                Tool.hideLoading();
                if(response.code() == 200)
                {
                    Net.ackRegist info = response.body();
                    String tip = info.ret_msg;
                    Log.d("", "info="+info.toString());

                    if(info.ret_success)
                    {
                        // Set before sendLogin so the flag is already true by the time the login
                        // completes.
                        DataManager.getInstance().getConfig().isNewUser = true;
                        sendLogin();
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

    /**
     * Reads both fields when the call is made, not when the response arrives. The keyboard is
     * closed first so it does not cover the loading indicator.
     */
    private void sendLogin()
    {
        Tool.closeKeyboard(this);

        Net.reqLogin login = new Net.reqLogin();
        login.username = _phone.getText().toString();
        login.password = _pass.getText().toString();

        Tool.showLoading(this);

        NetManager.getInstance().sendLogin(this, login, new Callback<Net.ackLogin>() {
            @Override
            public void onResponse(Call<Net.ackLogin> call, Response<Net.ackLogin> response) {

                Tool.hideLoading();

                if(response.code() == 200)
                {
                    Net.ackLogin info = response.body();
                    String tip = info.ret_msg;
                    Log.d("", "info="+info.toString());

                    // A ret_code of 4 is shown as a tip dialog and stops here. Every other code
                    // shows ret_msg as a toast and then checks ret_success.
                    if(info.ret_code == 4)
                    {
                        Tool.Tip(tip, ActivityLogin.this);
                    }
                    else {
                        Toast.makeText(getBaseContext(), info.ret_msg, Toast.LENGTH_SHORT).show();

                        if (info.ret_success) {
                            // Only the first ret_data entry is used. An empty or null list saves
                            // no login state even when ret_success is true.
                            if (info.ret_data != null && info.ret_data.size() > 0) {
                                Net.userInfo data = info.ret_data.get(0);

                                // Saves the raw field text with a null channel and false as the
                                // fourth argument. The third-party route in login() passes its
                                // channel and true instead.
                                DataManager.getInstance().saveUserNameAndPass(_phone.getText().toString(), _pass.getText().toString(), null, false, ActivityLogin.this);
                                DataManager.getInstance().onUserLoginOk(data, info.ret_ticket, ActivityLogin.this);

                                // finish() does not stop this method, so the MsgOnLoginOk event is
                                // still posted after close().
                                close();
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgOnLoginOk));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ackLogin> call, Throwable t) {
                Log.d("", "err");
                Tool.hideLoading();
            }
        });
    }

    @OnClick(R.id.btBack) void onBack()
    {
        close(); // 关闭
    }

    /**
     * The keyboard is hidden before finishing so it does not stay open over the screen underneath.
     */
    private void close()
    {
        Tool.closeKeyboard(this);
        finish();
    }

    /**
     * The checks run in order: an exactly 11-character phone with a password of at least
     * sPassMinLen, then the agreement checkbox, then the double-tap guard. For example, a
     * 10-character phone always gets the phone-format tip, whatever the password. An 11-character
     * phone with "abc" gets the password tip. Only lengths are checked, not whether the phone is
     * all digits.
     */
    @OnClick(R.id.btLogin) void onLogin()
    {
        if(_phone.getText().toString().length() == 11 && _pass.getText().toString().length() >= sPassMinLen)
        {
            if(!_check.isChecked())
            {
                Tool.Tip("请先阅读并同意《用户协议》和《隐私政策》", ActivityLogin.this);
                return;
            }

            // Returns without sending when DataManager reports a fast repeated tap.
            if(DataManager.isFastDoubleClick()) return;
            sendLogin(); // 尝试登录
        }
        else if(_phone.getText().toString().length() != 11)
        {
            Tool.Tip("手机号格式错误！", ActivityLogin.this);
        }
        else
        if(_pass.getText().toString().length() < sPassMinLen)
        {
            Tool.Tip("密码长度至少6位", ActivityLogin.this);
        }
    }

    /**
     * Passes the typed phone under the "tel" extra so the next screen receives it.
     */
    @OnClick(R.id.btRegist) void onRegist()
    {
        Intent intent = new Intent(ActivityLogin.this, ActivityRegist.class);
        intent.putExtra("tel", _phone.getText().toString());
        startActivity(intent);
    }

    /**
     * Same hand-off as onRegist, with the phone sent under "tel".
     */
    @OnClick(R.id.btForget) void onForgetPass()
    {
        Intent intent = new Intent(ActivityLogin.this, ActivityForget.class);
        intent.putExtra("tel", _phone.getText().toString());
        startActivity(intent);
    }

    @OnClick(R.id.btLicense) void onLicense(){
        Intent intent = new Intent(ActivityLogin.this, UserLicenseActivity.class);
        startActivity(intent);
    }

    /**
     * The URL comes from ConfigManager at tap time. The title and isShowB extras are read by
     * WebActivity.
     */
    @OnClick(R.id.btPrivate) void onPrivate(){
        Intent intent = new Intent(ActivityLogin.this, WebActivity.class);
        intent.putExtra("title","隐私政策");
        intent.putExtra("url",ConfigManager.getInstance().getPrivateUrl(ActivityLogin.this));
        intent.putExtra("isShowB",1);
        startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because the binding looks views up in
        // the window's decor view.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Registering here pairs with the unregister in onDestroy. The activity must stay
        // registered while registration runs on top, so that MsgRegistOk reaches it.
        EventBus.getDefault().register(this);

        // The goToRegist extra opens registration straight away and leaves this screen underneath
        // to receive the result.
        if(getIntent().getBooleanExtra("goToRegist", false))
        {
            startActivity(new Intent(ActivityLogin.this, ActivityRegist.class));
        }
        // setFlags replaces all paint flags, so anti-aliasing is switched back on right after the
        // underline is set.
        btLicense.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        btLicense.getPaint().setAntiAlias(true);// 抗锯齿

        btPrivate.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        btPrivate.getPaint().setAntiAlias(true);// 抗锯齿

        // Making the whole row clickable lets a tap anywhere on the agreement line toggle the
        // checkbox.
        _checkNode.setClickable(true);
        _checkNode.setOnClickListener(v -> {
            _check.setChecked(!_check.isChecked());
        });
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode lets both branches touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {

        if (event.opType.equals(MessageEvent.MsgRegistOk))
        {
            // Fills in the username DataManager's config holds once registration has posted
            // MsgRegistOk, then moves focus to the password.
            _phone.setText(DataManager.getInstance().getConfig().userName);
            _pass.requestFocus();
        }
        else if (event.opType.equals(MessageEvent.MsgWxLoginOk)){
            // The event object is expected to be a WeiXinBean, and a null bean skips the rest.
            WeiXinBean bean=(WeiXinBean)event.getObj();
            showLoading();
             if(bean!=null){
                 // 1 = WeChat login result
                 if(1==bean.getType()) {
                     // Continues only with errCode 0 and a non-empty authorization code.
                     if (0 == bean.getErrCode() && Tool.isStrOk(bean.getCode())) {
                         getAccessToken(bean.getCode());
                     }
                 }
             }
        }
    }

    /**
     * Trades the authorization code for an access token and open id at WeChat's OAuth endpoint,
     * using the app id and secret from ConfigManager. The instanceof check drops any other result,
     * and only a WeiXinTokenBean moves on to getWeiXinUserInfo.
     */
    public void getAccessToken(String code){
        DataManager.HttpGet("https://api.weixin.qq.com/sns/oauth2/access_token?appid="+ConfigManager.getInstance().getWxAppId()+"&secret="+ConfigManager.getInstance().getWxAppSecret()+"&code="+code+"&grant_type=authorization_code", WeiXinTokenBean.class, new DataManager.IOnGetMsg() {
            @Override
            public void onGet(Object obj) {
                if(obj instanceof WeiXinTokenBean){
                    WeiXinTokenBean resuslt=(WeiXinTokenBean)obj;
                    getWeiXinUserInfo(resuslt);
                }
            }
        });
    }

    /**
     * Requests the WeChat profile with the token and open id. The open id is stored in
     * DataManager's user info before the request because the callback reads it back from there as
     * the username.
     */
    public void getWeiXinUserInfo(WeiXinTokenBean result) {
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + result.getAccess_token() + "&openid=" + result.getOpenid() + "&lang=zh_CN";
        DataManager.getInstance().getUserInfo().setOpenId(result.getOpenid());
        DataManager.getInstance().HttpGet(url, WeiXinUserInfoBean.class, new DataManager.IOnGetMsg() {
            @Override
            public void onGet(Object obj) {
                if(obj instanceof WeiXinUserInfoBean){
                    WeiXinUserInfoBean user=(WeiXinUserInfoBean)obj;
                    Net.ReqUserLogin req=new Net.ReqUserLogin();
                    // The stored open id must be non-empty and longer than 5 characters. Otherwise
                    // the user is told to sign in again.
                    if(Tool.isStrOk(DataManager.getInstance().getUserInfo().getOpenId())&&DataManager.getInstance().getUserInfo().getOpenId().length()>5) {
                        req.username = Tool.getOkStr(DataManager.getInstance().getUserInfo().getOpenId());
                        req.nickname = Tool.getOkStr(user.getNickname());
                        req.avator = Tool.getOkStr(user.getHeadimgurl());
                        // authChannel is sent with the request and saved later by login(). It
                        // tells the server which provider the username came from.
                        req.authChannel = "微信";//授权渠道
                        // The numeric sex value is turned into text, for example 1 becomes "1".
                        req.gender = user.getSex() + "";
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date(System.currentTimeMillis()));
                        int age = 0;
                        // This route always sends age 0.
                        req.age = age;
                        req.province = Tool.getOkStr(user.getProvince());
                        req.channel = Tool.getOkStr(DataManager.getInstance()._channel);
                        req.imei = Tool.getAndroidId(ActivityLogin.this); //设备码
                        login(req);
                    }
                    else
                    {
                        // Prepares a Looper on the callback's thread so Tool.Tip can show UI from
                        // there. loop() then keeps that thread in the message loop.
                        Looper.prepare();
                        Tool.Tip("请重新登录", ActivityLogin.this);
                        Looper.loop();
                    }
                }
            }
        });
    }

    /**
     * Fetches the QQ profile with the token that the onClick listener put on _tencent. It only
     * does so while the session is valid.
     */
    public void getUserInfo() {
        UserInfo info = new UserInfo(this, _tencent.getQQToken());
        if (_tencent != null && _tencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {
                @Override
                public void onError(UiError e) {

                }
                @Override
                public void onCancel() {

                }
                @Override
                public void onComplete(final Object response) {
                    QqUserInfoBean user=Tool.fromJson(response.toString(),QqUserInfoBean.class);
                    if(user!=null){
                        Net.ReqUserLogin req=new Net.ReqUserLogin();
                        if(Tool.isStrOk(DataManager.getInstance().getUserInfo().getOpenId())&&DataManager.getInstance().getUserInfo().getOpenId().length()>5) {
                            req.username=Tool.getOkStr( DataManager.getInstance().getUserInfo().getOpenId());
                            req.nickname=Tool.getOkStr(user.getNickname());
                            req.avator=Tool.getOkStr(user.getFigureurl_qq_2());
                            req.authChannel="QQ";//授权渠道
                            // Gender defaults to "1" and becomes "2" only when QQ reports "女".
                            req.gender="1";
                            if(Tool.isStrOk(user.getGender())&&user.getGender().equals("女"))
                            {
                                req.gender="2";
                            }
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(new Date(System.currentTimeMillis()));
                            // Age is the current year minus the profile year when that year is
                            // earlier, for example 17 when the difference is 17. A profile year
                            // not below the current one gives 1.
                            int selectYear=calendar.get(Calendar.YEAR);
                            int age=0;
                            int mYear=Tool.getInt(user.getYear());
                            if(selectYear>mYear){
                                age=selectYear-mYear;
                            }
                            else
                            {
                                age=1;
                            }
                            req.age=age;
                            req.province=Tool.getOkStr(user.getProvince());
                            req.channel=Tool.getOkStr(DataManager.getInstance()._channel);
                            req.imei=Tool.getAndroidId(ActivityLogin.this); //设备码
                            // QQ and WeChat share login(), and authChannel tells them apart on the
                            // server.
                            login(req);
                        }
                        else
                        {
                            Tool.Tip("请重新登录", ActivityLogin.this);
                        }
                    }
                }
            };
            info.getUserInfo(listener);
        }
    }



    /**
     * Sends either provider's request through LoginWithQQ. On HTTP 200 with ret_success and a
     * non-null ret_data, it saves the open id as the username with no password, the channel and
     * true, then finishes the screen and posts MsgOnLoginOk. parseQqLoginExBean reads index 0, so
     * a non-null but empty ret_data would fail there.
     */
    protected void login(final Net.ReqUserLogin req) {
        showLoading();
        NetManager.getInstance().LoginWithQQ(req, new Callback<Net.ackLogin>() {
                    @Override
                    public void onResponse(Call<Net.ackLogin> call,
                                           Response<Net.ackLogin> response) {
                        hideLoading();
                        if (response.code()==200) {
                            Net.ackLogin data = response.body();
                            if (data.ret_success) {
                                Toast.makeText(getBaseContext(), data.ret_msg, Toast.LENGTH_SHORT).show();
                                if (data.ret_success) {
                                    if (data.ret_data != null) {
                                        Net.userInfo info = parseQqLoginExBean(data);
                                        DataManager.getInstance().saveUserNameAndPass(req.username, null, req.authChannel, true, ActivityLogin.this);
                                        DataManager.getInstance().onUserLoginOk(info,data.ret_ticket, ActivityLogin.this);
                                        close();
                                        EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgOnLoginOk));
                                        hideLoading();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Net.ackLogin> call, Throwable t) {
                        Tool.hideLoading();
                    }
                }

        );
    }

    /**
     * Asks for a phone number in the nickname-change dialog layout, switched to numeric input with
     * its own hint. Save does nothing while the field is empty. Otherwise it binds the number as
     * safetel to the uid, username and channel from qqLoginExBean. On success it finishes and
     * posts MsgOnLoginOk, and a failure shows ret_msg.
     */
    private void modifyTel(final QqLoginExBean qqLoginExBean)
    {
        View container = LayoutInflater.from(this).inflate(R.layout.dlg_user_info_change_nick, null);
        // A transparent background and zero view spacing let the inflated layout draw its own
        // frame.
        container.setBackgroundColor(Color.TRANSPARENT);
        final AlertDialog dlg = (new AlertDialog.Builder(this)).create();
        dlg.setView(container, 0, 0, 0, 0);


        final EditText nickInput  = container.findViewById(R.id.inputNick);
        nickInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        nickInput.setHint("请输入常用手机号");
        TextView btSave = container.findViewById(R.id.btSave);
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String nick = nickInput.getText().toString();
                if(nick.length() > 0)
                {
                    dlg.dismiss();
                    Net.reqLoginModify reqLoginModify = new Net.reqLoginModify();
                    reqLoginModify.authChannel = qqLoginExBean.getRet_object().getAuthChannel();
                    reqLoginModify.username = qqLoginExBean.getRet_object().getUserName();
                    reqLoginModify.safetel = nick;
                    reqLoginModify.uid = qqLoginExBean.getRet_object().getUid();
                    Tool.showLoading(ActivityLogin.this);
                    NetManager.getInstance().BindTel(reqLoginModify, new Callback<Net.back>() {
                        @Override
                        public void onResponse(Call<Net.back> call, Response<Net.back> response) {

                            Tool.hideLoading();
                            Net.back info = response.body();
                            // A null body returns here, after the loading indicator has already
                            // been hidden.
                            if (info == null) return;
                            if(info.ret_success)
                            {
                                close();
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgOnLoginOk));
                            }
                            else {
                                Tool.Tip(info.ret_msg, ActivityLogin.this);
                            }
                        }

                        @Override
                        public void onFailure(Call<Net.back> call, Throwable t) {
                            Tool.hideLoading();
                        }
                    });
                }
            }
        });

        // The keyboard is requested in onShow because showSoftInput needs the field attached to
        // the dialog's window.
        dlg.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(nickInput, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

        dlg.show();
    }

    /**
     * Copies each field of the first ret_data entry into a new userInfo. A null data gives back an
     * empty userInfo, and a non-null data needs at least one ret_data entry.
     */
    private Net.userInfo parseQqLoginExBean(Net.ackLogin data) {

        Net.userInfo info=new Net.userInfo();
        if(data!=null){
            info.Province=data.ret_data.get(0).Province;
            info.Address=data.ret_data.get(0).Address;
            info.AimsSchool=data.ret_data.get(0).AimsSchool;
            info.Attentions=data.ret_data.get(0).Attentions;
            info.Avator=data.ret_data.get(0).Avator;
            info.Consignee=data.ret_data.get(0).Consignee;
            info.Fans=data.ret_data.get(0).Fans;
            info.Grade=data.ret_data.get(0).Grade;
            info.IntegralCount=data.ret_data.get(0).IntegralCount;
            info.Male=data.ret_data.get(0).Male;
            info.NikeName=data.ret_data.get(0).NikeName;
            info.Overage=data.ret_data.get(0).Overage;
            info.SafeTel=data.ret_data.get(0).SafeTel;
            info.Score=data.ret_data.get(0).Score;
            info.Tel=data.ret_data.get(0).Tel;
            info.Uid=data.ret_data.get(0).Uid;
            info.Type=data.ret_data.get(0).Type;
            info.UserName=data.ret_data.get(0).UserName;
            info.Wenli=data.ret_data.get(0).Wenli;
            info.Year=data.ret_data.get(0).Year;
            info.AuthChannel=data.ret_data.get(0).AuthChannel;
            info.Token=data.ret_data.get(0).Token;
        }
        return info;
    }

    /**
     * _tencent is created fresh on each QQ tap. The listener is kept so onActivityResult can pass
     * QQ's result back to it.
     */
    private Tencent _tencent;
    private IUiListener _loginListener;
    /**
     * QQ's authorization returns through the activity result. Forwarding it to
     * Tencent.onActivityResultData is what makes _loginListener's callbacks fire.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.REQUEST_LOGIN ||
                requestCode == Constants.REQUEST_APPBAR) {
            Tencent.onActivityResultData(requestCode, resultCode, data, _loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both third-party buttons need the agreement checkbox first, just like password login.
     */
    public void onClick(View view){
        if(!_check.isChecked()){
            Tool.Tip("请先阅读并同意《用户协议》和《隐私政策》", ActivityLogin.this);
            return;
        }
        switch (view.getId()){
            case R.id.btLoginQQ:
                _tencent = Tencent.createInstance(ConfigManager.getInstance().getQQid(), this);
                _loginListener = new IUiListener() {
                    @Override
                    public void onError(UiError arg0) {
                    }
                    @Override
                    public void onCancel() {
                    }
                    @Override
                    public void onComplete(Object obj) {
                        QqLoginBean qqLoginBean=Tool.fromJson(obj.toString(),QqLoginBean.class);
                        if(qqLoginBean!=null){
                            // setAccessToken takes strings, so expires_in is turned into text by
                            // concatenation.
                            _tencent.setAccessToken((String)qqLoginBean.getAccess_token(),(String)(qqLoginBean.getExpires_in()+""));
                            _tencent.setOpenId((String)qqLoginBean.getOpenid());
                            DataManager.getInstance().getUserInfo().setOpenId(_tencent.getOpenId());
                            // The open id is stored before getUserInfo, which reads it back to
                            // build the username.
                            getUserInfo();
                        }
                    }
                };
                _tencent.login(this, "all", _loginListener,true);
                break;
            case R.id.btLoginWx:
                IWXAPI api = WXAPIFactory.createWXAPI(this, ConfigManager.getInstance().getWxAppId(),true);
                // Stops with a tip when WeChat is not installed, because the auth request needs
                // the app.
                if(!api.isWXAppInstalled()){
                    Tool.Tip("您手机尚未安装微信，请安装后再登录", ActivityLogin.this);
                    return;
                }
                api.registerApp(ConfigManager.getInstance().getWxAppId());
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo" ;
                // The state field carries the current time in milliseconds. The reply is handled
                // in onDataSynEvent once it is posted as MsgWxLoginOk.
                req.state = String.valueOf(System.currentTimeMillis());
                api.sendReq(req);
                break;
        }
    }
}
