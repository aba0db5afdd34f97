/*
 * Sells an evaluation pack and shows two fixed info texts along with its price in money and in
 * points. A buy click needs a login; buy() then sends a request whose pay type depends on whether
 * the user's points cover the price. A reply with ret_code 255 opens PayActivity, and a RESULT_OK
 * return from it runs buy() again through sendReq. Any other 200 reply shows its message; if that
 * reply carries data, the code stores the left count, refreshes the login and closes the screen.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.math.BigDecimal;

import retrofit2.Call;
import retrofit2.Response;

public class ActivityBuyEvaluationPack extends BaseActivity{

    /**
     * Bound by ActivityBuyEvaluationPack_ViewBinding: showT1 and showT2 hold the info texts, and
     * _t1 and _t2 hold the price.
     */
    TextView showT1;
    TextView showT2;
    TextView _t1;
    TextView _t2;

    /**
     * Price in money units. refreshPrice overwrites it, and buy() and the PayActivity amount read
     * it.
     */
    private float _askPrice = 19.9f;
    /**
     * Counts the buy() calls that payment results trigger. It only grows, so the cap holds for the
     * life of this activity.
     */
    private int nowReqTime = 0;

    private void buy(){
        Tool.showLoading(this);
        // Building from the String form keeps the float's printed value, so 19.9f becomes exactly
        // 19.9 before multiplying.
        BigDecimal askPrice = new BigDecimal(String.valueOf(_askPrice));
        BigDecimal proportionPoint = new BigDecimal(String.valueOf(DataManager.getInstance().getConfig().proportionPoint));
        BigDecimal askPoint = askPrice.multiply(proportionPoint);
        // intValue truncates. With proportionPoint 10, 19.9 × 10 = 199.0 needs 199 points: 199 or
        // more gives payType 1, and fewer gives 2.
        int payType = DataManager.getInstance().getUserInfo().IntegralCount >= askPoint.intValue() ? 1 : 2;
        NetManager.getInstance().buyEvaluationPack(payType, new retrofit2.Callback<Net.ReqEvaluation.BackEvaluationTime>() {
            @Override
            public void onResponse(Call<Net.ReqEvaluation.BackEvaluationTime> call, Response<Net.ReqEvaluation.BackEvaluationTime> response) {
                Tool.hideLoading();
                // Non-200 replies are dropped after the loading view is hidden.
                if (200 == response.code()) {
                    Net.ReqEvaluation.BackEvaluationTime body = response.body();
                    if (body.ret_code == 255) {
                        Intent intent = new Intent(ActivityBuyEvaluationPack.this, PayActivity.class);
                        // Rounds the price up for the payment amount, so 19.9 becomes 20.
                        intent.putExtra("num", (int) Math.ceil(_askPrice));
                        intent.putExtra("goodName", "金额");
                        intent.putExtra("orderType", 1);
                        intent.putExtra("orderReason", 1003);
                        startActivityForResult(intent,9927);
                        return;
                    }else{
                        Tool.Tip(body.ret_msg,ActivityBuyEvaluationPack.this);
                        // Only a non-empty ret_data leads to the follow-up steps; otherwise the
                        // screen stays open after the message.
                        if( body.ret_data!=null && body.ret_data.size() > 0 ){
                            Net.reqLogin reqLogin = new Net.reqLogin();
                            reqLogin.username = DataManager.getInstance().getConfig().userName;
                            reqLogin.password = DataManager.getInstance().getConfig().userPass;
                            // Logs in again with the stored credentials. On success with data,
                            // onUserLoginOk gets the first user record and the ticket.
                            NetManager.getInstance().sendLogin(ActivityBuyEvaluationPack.this, reqLogin, new retrofit2.Callback<Net.ackLogin>() {
                                @Override
                                public void onResponse(Call<Net.ackLogin> call, Response<Net.ackLogin> response) {
                                    if (response.code() == 200) {
                                        Net.ackLogin info = response.body();
                                        String msg = info.ret_msg;
                                        Log.d("", "info=" + info.toString());
                                        if (info.ret_code != 4 && info.ret_success) {
                                            if (info.ret_data.size() > 0) {
                                                DataManager.getInstance().onUserLoginOk(info.ret_data.get(0), info.ret_ticket, ActivityBuyEvaluationPack.this);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<Net.ackLogin> call, Throwable t) {
                                    Log.d("", "err");

                                }
                            });
                            // The login runs asynchronously, so the left count is stored and the
                            // activity finishes before the login reply arrives.
                            DataManager.getInstance()._evalutionLeftCount = body.ret_data.get(0);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqEvaluation.BackEvaluationTime> call, Throwable t) {
                // A network failure only hides the loading indicator and shows no message.
                Tool.hideLoading();
            }
        });
    }

    void onBack(){
        finish();
    }

    void onBuy(){
        // Without a login the user is sent to registration and no request is made.
        if( DataManager.getInstance().isLogin() ){
            buy();
        }else{
            Tool.wantUserToRegist(this);
        }
    }

    void buyVipGet(){
        if( DataManager.getInstance().isLogin() ){
            Intent intent = new Intent(this,NewBuyVipActivity.class);
            startActivity(intent);
            finish();
        }else{
            Tool.wantUserToRegist(this);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_buy_evaluation_pack);
        ButterKnife.bind(this);
        // Must run after bind, since it writes to _t1 and _t2. It also resets _askPrice to 19.9.
        refreshPrice(19.9f);

        String t2 = "       据统计，每年有70%大学生后悔自己选择的专业，而走向不喜欢的岗位。\n\n       大部分是因为没有真正了解自己，没有找到适合自己的发展方向。\n\n       有明确人生目标的人，获得成功的概率明显高于缺乏目标的人";
        showT1.setText(Tool.ToDBC(t2));
        String t3 = "Q：测试可以重复测试吗？\n\nA：测试是凭着第一感觉，重复多次测试没有意义。购买后单项有3次测试机会。";
        showT2.setText(Tool.ToDBC(t3));
    }

    private void refreshPrice(float _price){
        _t1.setText("￥" + _price);
        // %.0f rounds the point price, so proportionPoint 10 times 19.9 prints 199.
        _t2.setText(String.format("(%.0f升学豆)",DataManager.getInstance().getConfig().proportionPoint * _price));
        _askPrice = _price;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the PayActivity started in buy() triggers the repeat.
        if (requestCode ==9927 && resultCode == RESULT_OK){
            sendReq();
        }
    }

    // retries the purchase after payment, at most 4 times
    private void sendReq(){
        if( nowReqTime < 4 ) {
            buy();
            nowReqTime++;
        }
    }
}
