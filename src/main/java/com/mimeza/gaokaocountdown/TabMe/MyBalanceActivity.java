/*
 * Shows the balance and points kept in DataManager's user info, refreshes them from the server on
 * each resume, and turns a preset or typed amount into a recharge through PayActivity. Clicks land
 * in onViewClicked, which either opens another screen or treats the view as a preset button, and
 * the static recharge checks amount and login before starting payment.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wallet home: balance and points, recharge with a preset (bt1..bt6, their text is the amount)
 * or typed amount, and the ways to the ledger, the points page and withdrawal.
 */
public class MyBalanceActivity extends BaseActivity {
    /**
     * pointNum shows the balance (Overage) and leftNum the points (IntegralCount), as refresh
     * writes them.
     */
    TextView pointNum;
    TextView leftNum;
    /**
     * The six preset buttons; onViewClicked keeps exactly one of them selected.
     */
    TextView bt1;
    TextView bt2;
    TextView bt3;
    TextView bt4;
    TextView bt5;
    TextView bt6;
    EditText inputNum;
    TextView _tipText;
    TextView _btnHelp;

    /**
     * Any id not listed below falls to the preset branch, which casts the view to TextView, so
     * only a TextView may reach it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btBack:
                finish();
                break;
            case R.id.btRight:
                startActivity(new Intent(this, MyBalanceDetailActivity.class));
                break;
            case R.id.btPoint:
                startActivity(new Intent(this, ActivityMyPoint.class));
                break;
            case R.id.btCash:
                // Withdrawal needs an account; a logged-out user gets the registration prompt
                // instead of the page.
                if (DataManager.getInstance().isLogin()) {
                    startActivity(new Intent(this, MyBalanceTakeOutActivity.class));
                } else {
                    Tool.wantUserToRegist(this);
                }
                break;
            case R.id.btChongZhi:
                recharge();
                break;
            default:
                // bt1..bt6: "50元" puts 50 in the input.
                TextView[] bts = {bt1, bt2, bt3, bt4, bt5, bt6};
                // Reference comparison selects the tapped button and clears the other five.
                for (TextView bt : bts) {
                    bt.setSelected(bt == view);
                }
                // Both currency marks are removed before parsing, so "￥100" also yields 100; the
                // input gets plain digits, which recharge later reads.
                Tool.setEditText(inputNum, "" + Tool.getOkInt(((TextView) view).getText().toString().replace("元", "").replace("￥", "").trim(), 0));
                break;
        }
    }

    private void recharge() {
        recharge(this, inputNum.getText().toString());
    }

    /** Pays the typed whole-yuan amount into the balance through PayActivity (also the points screen's recharge). */
    static void recharge(Activity a, String input) {
        // The amount is checked before login, so an empty or bad entry shows the amount tip even
        // when logged out; 0, the parse default, and negatives are rejected.
        int yuan = Tool.getOkInt(input, 0);
        if (yuan < 1) {
            Tool.Tip("请输入正确的充值金额！", a);
            return;
        }
        if (!DataManager.getInstance().isLogin()) {
            Tool.wantUserToRegist(a);
            return;
        }
        // num is the whole-yuan int, e.g. input "30" sends 30.
        Intent intent = new Intent(a, PayActivity.class);
        intent.putExtra("num", yuan);
        intent.putExtra("goodName", "金额");
        intent.putExtra("orderType", PayActivity.ORDER_TYPE_VALUE);
        // The outcome returns to a's onActivityResult with request code 9927.
        a.startActivityForResult(intent, 9927);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.my_balance_activity);
        ButterKnife.bind(this);
        _tipText.setText("1、余额可用于购买课程、测评和挑战目标。\n2、围观目标获得的感谢金会存入余额，满10元可提现。");
        _btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(MyBalanceActivity.this).setTitle("余额说明")
                        .setMessage("充值后余额即时到账；提现1个工作日内到账，单次10~5000元。如有疑问请联系客服。")
                        .setPositiveButton("知道了", null).show();
            }
        });
        // Runs the preset branch for bt1, selecting it and filling the input, so the screen opens
        // with a default amount; it needs the views bound above.
        onViewClicked(bt1);
    }

    /**
     * Shows the stored numbers at once, then asks the server for fresh ones (after a recharge the
     * payment screen has already stored them).
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Stored values appear first, so the screen is not blank during the request, and a
        // logged-out user sees them without any request.
        refresh();
        if (!DataManager.getInstance().isLogin()) return;
        NetManager.getInstance().GetPoint(new Callback<PointBean>() {
            @Override
            public void onResponse(Call<PointBean> call, Response<PointBean> response) {
                // Only an exact HTTP 200 with ret_success and a non-null ret_object changes
                // anything.
                if (200 == response.code() && response.body().isRet_success() && response.body().getRet_object() != null) {
                    // Writes into the shared user info, so other screens reading DataManager see
                    // the new values too.
                    DataManager.getInstance().getUserInfo().Overage = response.body().getRet_object().getOverage();
                    DataManager.getInstance().getUserInfo().IntegralCount = response.body().getRet_object().getIntegralCount();
                    refresh();
                }
            }

            @Override
            public void onFailure(Call<PointBean> call, Throwable t) {
            }
        });
    }

    private void refresh() {
        // Two decimals, e.g. an Overage of 12.5 shows as 12.50.
        pointNum.setText(String.format("%.2f", DataManager.getInstance().getUserInfo().Overage));
        leftNum.setText("升学豆：" + DataManager.getInstance().getUserInfo().IntegralCount);
    }
}
