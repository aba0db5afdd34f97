/*
 * Lets the user withdraw balance: the typed amount is checked against a minimum, the cached
 * balance and a maximum, and a cash request for the chosen payout type is then sent. Payout
 * accounts and the real name are cached in DataManager; initView clears them and reloads them from
 * the server. When the chosen type has no cached account, the user passes an SMS check, first
 * binding a phone number if none is set. The user then supplies the account, it is bound, and the
 * cash request follows at once. Request codes 4411 and 4412 and an EventBus message join these
 * steps across activities and dialogs.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.MyBindBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.MessageEvent;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.BindWxDlg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyBalanceTakeOutActivity extends BaseActivity {
    /**
     * Set by MyBalanceTakeOutActivity_ViewBinding from R.id.inputNum; holds the amount to
     * withdraw.
     */
    EditText inputNum;
    TextView leftNumTip;
    TextView textRule;
    /**
     * Payout type used by the cash request after a bind succeeds: 1 for the Zfb account, 2 for the
     * Wx account.
     */
    private int _payType =1;
    /**
     * Inclusive limits for the amount, in whole units; onViewClicked rejects amounts below 10 or
     * above 5000.
     */
    private int _minNum = 10;
    private int _maxNum = 5000;
    /**
     * Fills the DataManager cache from the server's bind list. Each entry overwrites the real
     * name, so the last non-null entry's name wins. Type 1 fills the Zfb account and any other
     * type fills the Wx account. Non-200 replies, empty lists and failures leave the cache as it
     * is.
     */
    protected void getBindInfo(){
        NetManager.getInstance().getUserBindInfo(new Callback<MyBindBean>() {
            @Override
            public void onResponse(Call<MyBindBean> call, Response<MyBindBean> response) {
                if(200==response.code()){
                    MyBindBean b = response.body();
                    if(b!=null && b.getRet_data()!=null && b.getRet_data().size()>0){
                        for(int i=0;i< b.getRet_data().size();i++){
                            MyBindBean.RetDataBean ddd = b.getRet_data().get(i);
                            if(ddd!=null){
                                DataManager.getInstance().setPayRealName(ddd.getName());
                                if(ddd.getType()==1)
                                    DataManager.getInstance().setPayZfb(ddd.getCashAccount());
                                else
                                    DataManager.getInstance().setPayWx(ddd.getCashAccount());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MyBindBean> call, Throwable t) {

            }
        });
    }
    /**
     * Binds an account of the given type under the cached real name. On a 200 reply it starts the
     * cash request for that type. _payType is stored first so the callback uses the type of this
     * request.
     */
    protected void bindInfo(int type,String account){
        _payType = type;
        Tool.showLoading(this);
        Net.reqUser.ReqBindInfo req = new Net.reqUser.ReqBindInfo();
        req.uid = DataManager.getInstance().getUserInfo().uid;
        req.name = DataManager.getInstance().getPayRealName();
        req.cashAccount = account;
        req.type = type;
        NetManager.getInstance().bindInfo(req, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Tool.hideLoading();
                if(200==response.code()){
                    Net.back b = response.body();
                    // Clears the cache and refetches it asynchronously; cashApply below does not
                    // wait for that fetch and uses only the typed amount.
                    DataManager.getInstance().resetPayInfo();
                    getBindInfo();
                    cashApply(_payType);
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }
    /**
     * Sends the withdrawal for the typed amount and payout type (1 or 2). A second call within
     * 2000 ms is dropped, which also covers a bind that succeeds right after a direct request.
     */
    protected void cashApply(int type){
        if(Tool.isFastDoubleClick(2000))
            return;
        Tool.showLoading(this);
        Net.reqUser.RerCashApply req = new Net.reqUser.RerCashApply();
        req.uid = DataManager.getInstance().getUserInfo().uid;
        // The text has already passed the integer checks in onViewClicked before any path reaches
        // here.
        req.cashbalance = Float.parseFloat(inputNum.getText().toString());
        req.cashmethod = type;
        req.appsource = ""+getResources().getString(R.string.app_name);
        // Called after every field is set, since the signature is computed over the request's
        // values.
        req.getSign();
        NetManager.getInstance().cashApply(req, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Tool.hideLoading();
                if(200==response.code()){
                    Net.back b = response.body();
                    Tool.Tip(b.ret_msg,MyBalanceTakeOutActivity.this);
                    // On success the server returns the new balance in ret_ticket; if it does not
                    // parse as a float, the cached balance and tip stay unchanged.
                    if(b.ret_success){
                        try{
                            float f = Float.parseFloat(b.ret_ticket);
                            DataManager.getInstance().getUserInfo().Overage = f;
                            refreshLeftNum();

                        }catch (Exception e){}
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }
    /**
     * Routes clicks bound in MyBalanceTakeOutActivity_ViewBinding: back closes the screen, the
     * right button opens the detail list, and withdraw validates and then offers payout types.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btBack:
                this.finish();
                break;
            case R.id.btRight:
                startActivity(new Intent(MyBalanceTakeOutActivity.this,MyBalanceDetailActivity.class));
                break;
            case R.id.btTiXian:
                // Text that cannot be parsed counts as 0 here, as it does in refreshLeftNum, so it
                // fails the minimum check.
                int take = Tool.getOkInt(inputNum.getText().toString(),0);
                if(take<_minNum){
                    Tool.Tip("请输入正确的提现金额！",this);
                    return;
                }
                // Example: an amount of 20 with a balance of 15.5 stops here. 6000 with a balance
                // of 8000 passes here and stops at the maximum check below.
                if(take> DataManager.getInstance().getUserInfo().Overage){
                    Tool.Tip("余额不足！",this);
                    return;
                }
                if(take>_maxNum){
                    Tool.Tip("超出最大提现金额！",this);
                    return;
                }
                showChosePayTypeDlg();
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.my_balance_take_out_activity);
        ButterKnife.bind(this);
        // The cache is cleared before the fetch so accounts from an earlier session do not select
        // the direct cash path in useWx or useZfb.
        DataManager.getInstance().resetPayInfo();
        getBindInfo();
        // Recolours the balance tip on every edit so an amount above the balance shows at once.
        inputNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshLeftNum();
            }
        });
        refreshLeftNum();
        // Registered last and unregistered in onDestroy, so onDataSynEvent only runs while this
        // screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the cached balance with two decimals, so 12.5 reads as 12.50. The tip turns red when
     * the typed integer exceeds the balance and white otherwise; unparsable text counts as 0.
     */
    protected void refreshLeftNum(){
        int need = Tool.getOkInt(inputNum.getText().toString(),0);
        float f = DataManager.getInstance().getUserInfo().Overage;
        if(need>f){
            leftNumTip.setTextColor(getResources().getColor(R.color.fontRed));
        }else{
            leftNumTip.setTextColor(getResources().getColor(R.color.white));
        }
        leftNumTip.setText(String.format("可用提现余额%.2f元",f));
    }
    /**
     * Asks for a real name, stores it, and continues to the Wx path. An empty name keeps the
     * dialog open.
     */
    protected void showInputRealNameDlg(){
        View v = LayoutInflater.from(this).inflate(R.layout.dlg_user_info_change_nick,null);
        v.setBackgroundColor(Color.TRANSPARENT);
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setView(v, 0, 0, 0, 0);
        final EditText et = (EditText)v.findViewById(R.id.inputNick);
        et.setHint("请输入真实姓名");
        TextView btSave = (TextView)v.findViewById(R.id.btSave);
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String n = et.getText().toString();
                if(n.length()>0){
                    Log.d("111","name="+n);
                    DataManager.getInstance().setPayRealName(n);
                    useWx();
                    dlg.dismiss();
                }
            }
        });
        // Raises the soft keyboard for the name field once the dialog is visible; flag 1 is
        // SHOW_IMPLICIT.
        dlg.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if(imm!=null)
                    imm.showSoftInput(et, 1);
            }
        });
        dlg.show();
    }
    /**
     * Bottom sheet offering the payout types: type1 goes to the Zfb path, type2 to the Wx path,
     * and type3 only closes the sheet.
     */
    protected void showChosePayTypeDlg(){
        final BottomSheetDialog dlg = new BottomSheetDialog(this);
        View v = LayoutInflater.from(this).inflate(R.layout.dlg_chose_pay_type,null);
        dlg.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dlg.setContentView(v);
        dlg.setCancelable(true);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        try {
            // The parent container exists only after setContentView; clearing its background lets
            // the layout's own shape show, and any failure is just logged.
            ViewGroup bg = (ViewGroup) v.getParent();
            bg.setBackgroundResource(android.R.color.transparent);
        }catch (Exception e){
            e.printStackTrace();
        }
        v.findViewById(R.id.type1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useZfb();
                dlg.cancel();
            }
        });
        v.findViewById(R.id.type2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useWx();
                dlg.cancel();
            }
        });
        v.findViewById(R.id.type3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.cancel();
            }
        });
    }
    /**
     * Without a cached Wx account, the user needs an SMS check (code 4412), or a phone binding
     * first when SafeTel is empty. With an account, cash type 2 is requested directly.
     */
    protected void useWx(){
        if(!Tool.isStrOk(DataManager.getInstance().getPayWx())){
            if(Tool.isStrOk(DataManager.getInstance().getUserInfo().SafeTel)){
                Intent intent = new Intent(this,SmsCheckActivity.class);
                startActivityForResult(intent,4412);
            }else{
                modifyTel(1);
            }
        }else{
            cashApply(2);
        }
    }
    /**
     * Same flow as useWx for the Zfb account, with request code 4411 and cash type 1.
     */
    protected void useZfb(){
        if(!Tool.isStrOk(DataManager.getInstance().getPayZfb())){
            if(Tool.isStrOk(DataManager.getInstance().getUserInfo().SafeTel)){
                Intent intent = new Intent(this,SmsCheckActivity.class);
                startActivityForResult(intent,4411);
            }else {
                modifyTel(2);
            }
        }else{
            cashApply(1);
        }
    }

    // 4411: SMS check done before binding Alipay, 4412: before binding WeChat
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each dialog opens only when SmsCheckActivity returns result code 0; any other code ends
        // the flow silently.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 4411:
                if(resultCode==0){
                    View v = LayoutInflater.from(this).inflate(R.layout.dlg_bind_zfb,null);
                    v.setBackgroundColor(Color.TRANSPARENT);
                    final AlertDialog dlg = new AlertDialog.Builder(this).create();
                    dlg.setView(v, 0, 0, 0, 0);
                    final EditText et = (EditText)v.findViewById(R.id.inputNick);
                    final EditText et2 = (EditText)v.findViewById(R.id.inputZfb);
                    TextView btSave = (TextView)v.findViewById(R.id.btSave);
                    btSave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String n = et.getText().toString();
                            String n2 = et2.getText().toString();
                            // Both name and account must pass Tool.isStrOk, or the dialog stays
                            // open. The name is cached before bindInfo because bindInfo reads it
                            // from DataManager.
                            if(Tool.isStrOk(n) && Tool.isStrOk(n2)){
                                DataManager.getInstance().setPayRealName(n);
                                bindInfo(1,n2);
                                dlg.dismiss();
                            }
                        }
                    });
                    dlg.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialogInterface) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            if(imm!=null)
                                imm.showSoftInput(et, 1);
                        }
                    });
                    dlg.show();
                }
                break;
            case 4412:
                if(resultCode==0){
                    // The Wx account is not typed here. It arrives later through the
                    // MsgGetWxOpenIdOk event handled in onDataSynEvent.
                    BindWxDlg dlg = new BindWxDlg(this);
                    dlg.show();
                }
                break;
        }
    }

    /**
     * Runs on the main thread. When the Wx open id is ready, it binds the temporary Wx account as
     * type 2, which then triggers the cash request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        if(event.opType.equals(MessageEvent.MsgGetWxOpenIdOk)){
            bindInfo(2,DataManager.getInstance().getPayTempWx());
        }
    }
    /**
     * Asks for a phone number to bind as SafeTel, then starts the SMS check for the pending
     * payout. payType 1 leads to code 4412 (Wx) and payType 2 to code 4411 (Zfb). This is the
     * reverse of the cash types.
     */
    private  void modifyTel(final int payType){
        View v = LayoutInflater.from(this).inflate(R.layout.dlg_user_info_change_nick,null);
        v.setBackgroundColor(Color.TRANSPARENT);
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setView(v, 0, 0, 0, 0);
        final EditText et = (EditText)v.findViewById(R.id.inputNick);
        // Input type 2 is InputType.TYPE_CLASS_NUMBER, which gives a digit keyboard.
        et.setInputType(2);
        et.setHint("请输入常用手机号");
        TextView btSave = (TextView)v.findViewById(R.id.btSave);
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String telStr = et.getText().toString();
                if(telStr.length()>0){
                    // The dialog closes before the request. A server refusal reopens it through
                    // the recursive call below, and a network failure just shows a tip.
                    dlg.dismiss();
                    final Net.reqLoginModify n = new Net.reqLoginModify();
                    n.authChannel = DataManager.getInstance().getUserInfo().AuthChannel;
                    n.username = DataManager.getInstance().getUserInfo().tel;
                    n.safetel = telStr;
                    n.uid = DataManager.getInstance().getUserInfo().uid;
                    Tool.showLoading(MyBalanceTakeOutActivity.this);
                    NetManager.getInstance().BindTel(n, new Callback<Net.back>() {
                        @Override
                        public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                            Tool.hideLoading();
                            Net.back b = response.body();
                            if(b==null)
                                return;
                            if(b.ret_success){
                                // The server's ret_msg becomes the stored SafeTel. It is saved so
                                // later checks in useWx and useZfb take the SMS path directly.
                                DataManager.getInstance().getUserInfo().SafeTel = b.ret_msg;
                                DataManager.getInstance().saveUserInfo(MyBalanceTakeOutActivity.this);
                                if(payType==1){
                                    Intent intent = new Intent(MyBalanceTakeOutActivity.this,SmsCheckActivity.class);
                                    startActivityForResult(intent,4412);
                                }else  if(payType==2){
                                    Intent intent = new Intent(MyBalanceTakeOutActivity.this,SmsCheckActivity.class);
                                    startActivityForResult(intent,4411);
                                }
                            }else{
                                Tool.Tip(b.ret_msg,MyBalanceTakeOutActivity.this);
                                modifyTel(payType);
                            }

                        }

                        @Override
                        public void onFailure(Call<Net.back> call, Throwable t) {
                            Tool.hideLoading();
                            Tool.Tip("网络异常，请稍后重试", MyBalanceTakeOutActivity.this);
                        }
                    });
                }
            }
        });
        dlg.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if(imm!=null)
                    imm.showSoftInput(et, 1);
            }
        });
        dlg.show();
    }
}
