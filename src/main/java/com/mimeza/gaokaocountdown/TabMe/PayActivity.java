/*
 * Lets the user pick a way to pay an amount the caller passes in, creates a server order and hands
 * it to PayUtil, then reports the outcome to the caller through setResult. refresh reads the
 * extras and wires the options. type1 and type2 create an order with pay type 1 or 2, type4 and
 * type5 return at once with RESULT_OK or 2048, and type3 just closes. Payment success arrives
 * through mHandler when the status is "9000", or as an EventBus MsgOnWxPayOk event; both call
 * onOpenOk. onOpenOk runs CashWaitingDlg and returns RESULT_OK with the oid that create stored.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.MessageEvent;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.PayActivityBinding;
import com.mimeza.gaokaocountdown.utils.PayResult;
import com.mimeza.gaokaocountdown.utils.PayUtil;
import com.mimeza.gaokaocountdown.widget.CashWaitingDlg;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayActivity extends BaseActivity {
    /**
     * These constants are only defaults; callers may pass other values, for example
     * NewBuyVipActivity sends 2.
     */
    public static final int ORDER_REASON_CREATE_GOAL = 1001;
    public static final int ORDER_REASON_BUY_COURSE = 1002;
    public static final int ORDER_REASON_BUY_TEST = 1003;
    public static final int ORDER_REASON_SCHOOL_PER = 1004;
    public static final int ORDER_REASON_BUY_TOOL = 1005;

    public static final int ORDER_TYPE_VIP_MONTH=1;         // 1.月度VIP
    public static final int ORDER_TYPE_VIP_HAFLYEAR=2;      // 2.半年VIP
    public static final int ORDER_TYPE_VIP_YEAR =3;         // 3.全年VIP
    /**
     * Default for the "orderType" extra; it equals ORDER_TYPE_VIP_MONTH.
     */
    public static final int ORDER_TYPE_VALUE = 1;

    /**
     * Static field pointing at the last instance that ran refresh. onOpenOk finishes through this
     * field, not through this.
     */
    public static PayActivity payActivity;
    protected PayActivityBinding _bind;
    /**
     * Taken from the "isPoint" extra. At 0 the points option stays hidden.
     */
    private int pointNum=0;
    private String _goodName = "金额";
    private int _price = 0;
    private int _payType = 1;
    private int _orderType = 1;
    private int _orderReason = ORDER_REASON_CREATE_GOAL;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _bind = DataBindingUtil.setContentView(this, R.layout.pay_activity);
        EventBus.getDefault().register(this);
        refresh();
    }

    protected  void refresh(){
        payActivity = this;
        Intent intent = getIntent();
        // Falls back to 10 when the caller passes no "num".
        _price = intent.getIntExtra("num", 10);
        // Replaces the field's initial label and is null when the extra is absent.
        _goodName = intent.getStringExtra("goodName");
        _orderType = intent.getIntExtra("orderType", ORDER_TYPE_VALUE);
        _orderReason = intent.getIntExtra("orderReason", PayActivity.ORDER_REASON_CREATE_GOAL);
        pointNum=intent.getIntExtra("isPoint",0);
        _bind.type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create(1,_orderType, _orderReason);
            }
        });


        _bind.type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create(2, _orderType, _orderReason);
            }
        });
        float overage= DataManager.getInstance().getUserInfo().Overage;
        // The balance option appears only when the balance covers the price. With a balance of
        // 25.5 and a price of 30 it is hidden; with a price of 20 it shows with the balance to two
        // decimals.
        if( overage>=_price){
            _bind.rlT4.setVisibility(View.VISIBLE);
            _bind.line4.setVisibility(View.VISIBLE);
            _bind.yue.setText("余额("+String.format("￥%.2f",overage)+")");
        }else {
            _bind.rlT4.setVisibility(View.GONE);
            _bind.line4.setVisibility(View.GONE);
        }

        _bind.type4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns RESULT_OK without creating an order or adding "oid", so the caller takes
                // its no-order path.
                Intent intent = PayActivity.this.getIntent();
                PayActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });
        int uPointNum=DataManager.getInstance().getUserInfo().IntegralCount;
        // The points option needs pointNum above 0 and the user's count strictly above it. With
        // pointNum 100, a count of 100 hides it and 101 shows it.
        if( uPointNum>pointNum&&pointNum>0){
            _bind.rlT5.setVisibility(View.VISIBLE);
            _bind.line5.setVisibility(View.VISIBLE);
            _bind.point.setText("升学豆("+uPointNum+")");
        }else {
            _bind.rlT5.setVisibility(View.GONE);
            _bind.line5.setVisibility(View.GONE);
        }

        _bind.type5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = PayActivity.this.getIntent();
                // Returns result code 2048, which callers that check only RESULT_OK ignore.
                PayActivity.this.setResult(2048, intent);
                finish();
            }
        });
        _bind.type3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without setResult, so the caller receives RESULT_CANCELED.
                finish();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the pay type because the async callback reads _payType, not the argument. Type 1 goes
     * to PayUtil.payZfb, which reports back through mHandler; any other type goes to payWx, whose
     * success comes back as an EventBus event.
     */
    private void create(int payType, int orderType, int orderReason){
        _orderType = orderType;
        _orderReason = orderReason;
        Net.reqUser.ReqCreateOrder r = new Net.reqUser.ReqCreateOrder();
        r.paytype = payType;
        r.price = _price;
        r.type = orderType;
        _payType = payType;
        Tool.showLoading(this);
        NetManager.getInstance().createOrder(r, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Tool.hideLoading();
                if (200 == response.code()) {
                    Net.back r = response.body();
                    if (r.ret_success) {
                        // On success ret_msg carries the order id that onOpenOk returns. On
                        // failure the same field is shown to the user as the error text.
                        oid=r.ret_msg;
                        if (1 == _payType) {
                            PayUtil.payZfb(_goodName, _price, r.ret_msg, PayActivity.this, mHandler);
                        }else {
                            PayUtil.payWx(_goodName, _price, r.ret_msg, PayActivity.this);
                        }

                    } else {
                        Tool.Tip(r.ret_msg, PayActivity.this);
                    }
                } else {
                    Tool.Tip("创建订单失败！", PayActivity.this);
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Tool.hideLoading();
                Tool.Tip("创建订单失败！", PayActivity.this);
            }
        });
    }

    /**
     * Shows CashWaitingDlg with the price, the order type and the stored oid. Only its onPayOk
     * callback sets RESULT_OK with "oid" on the original intent.
     */
    private void onOpenOk() {
        int reason = _orderReason;
        CashWaitingDlg d = new CashWaitingDlg(this);
        d.setNeedNum(_price, new CashWaitingDlg.IOnPayState() {
            @Override
            public void onPayOk() {
                Intent intent = PayActivity.this.getIntent();
                intent.putExtra("oid",oid);
                PayActivity.this.setResult(RESULT_OK, intent);

                // Finishes through the static reference set in refresh, not through this instance.
                payActivity.finish();

            }
        }, _orderType,oid);
        d.show();
    }
    /**
     * Empty until an order is created; the order callback overwrites it.
     */
    String oid="";
    /**
     * The handler is built while the activity is constructed, on the main thread, so handleMessage
     * runs there too. Only messages with what equal to 1 are read; every message returns true.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // resultStatus 为 9000 表示支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    onOpenOk();
                    Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }

            return true;
        }
    });
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent messageEvent) {
        // Runs on the main thread because of the subscription's thread mode, so onOpenOk can show
        // its dialog directly.
        if(messageEvent.opType.equals(MessageEvent.MsgOnWxPayOk)){
            onOpenOk();
        }
    }
}
