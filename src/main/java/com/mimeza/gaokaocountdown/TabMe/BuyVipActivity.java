/*
 * Shows the VIP guide web page for the current user and sells a yearly VIP at the server's price.
 * initView loads the page and fetches the price. buyVip requires a login and a known price, and if
 * the price is not known yet it requests it again; otherwise it opens PayActivity for a result. An
 * OK result from that payment refreshes the login and closes the screen.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Older VIP page: the same guide page as NewBuyVipActivity and one price (the server's VipPrice,
 * a yearly VIP) paid through PayActivity.
 */
public class BuyVipActivity extends BaseActivity {
    WebView _webView;
    TextView _btBuyVip;
    /**
     * 0 means the price is unknown; it is set only by a getPrice answer that parses.
     */
    private float _price = 0;

    void onBack() {
        finish();
    }

    void buyVip() {
        if (!DataManager.getInstance().isLogin()) {
            Tool.wantUserToRegist(this);
            return;
        }
        // A tap before the price arrives only refetches it, and the user must tap again.
        if (_price <= 0) {
            getPrice();
            return;
        }
        Intent it = new Intent(this, PayActivity.class);
        // The price is rounded up to whole yuan, so 68.5 becomes 69.
        it.putExtra("num", (int) Math.ceil(_price));
        it.putExtra("goodName", "VIP会员");
        it.putExtra("orderType", PayActivity.ORDER_TYPE_VIP_YEAR);
        it.putExtra("orderReason", 2);
        // 9927 marks this request for onActivityResult.
        startActivityForResult(it, 9927);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.buy_vip_activity);
        ButterKnife.bind(this);
        _webView.getSettings().setJavaScriptEnabled(true);
        _webView.setWebViewClient(new WebViewClient());
        // The guide page is addressed by the user's uid.
        _webView.loadUrl(ConfigManager.getInstance().getBaseUrl() + "/Guide/VipNew/" + DataManager.getInstance().getUserInfo().uid);
        getPrice();
    }

    /**
     * The price comes back as text in ret_msg, e.g. "68".
     */
    private void getPrice() {
        NetManager.getInstance().getVipPrice(new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                if (200 == response.code() && response.body().ret_success) {
                    try {
                        // Text that does not parse leaves both _price and the button label
                        // unchanged.
                        _price = Float.parseFloat(response.body().ret_msg);
                        _btBuyVip.setText(String.format("￥%.0f 开通VIP", Math.ceil(_price)));
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
            }
        });
    }

    /**
     * After payment the login is refreshed so the new user type (VIP) is loaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result of this request acts; a cancel leaves the screen open.
        if (requestCode == 9927 && resultCode == RESULT_OK) {
            DataManager.getInstance().reLogin(this);
            finish();
        }
    }
}
