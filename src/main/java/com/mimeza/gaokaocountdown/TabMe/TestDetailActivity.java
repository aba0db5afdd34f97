/*
 * Shows a test's title and price from intent extras. The isBuy extra decides whether the buy row
 * or the start button is shown. Buying opens PayActivity with request code 9927. After a
 * successful payment with a nonzero Tid, BuyTest runs. On success it stores the returned balance,
 * swaps in the start button, then sends a buy record and shows its message. The start button opens
 * WebActivity with the test's parameters.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.CommonRetBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.WebActivity;
import com.mimeza.gaokaocountdown.databinding.ActivityTestDetailBinding;
import com.mimeza.gaokaocountdown.test.PutResultBean;
import com.mimeza.gaokaocountdown.test.TestDetailLocalBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestDetailActivity extends BaseActivity {


    private ActivityTestDetailBinding _binding;
    /**
     * Filled from intent extras once in initView; missing extras give 0 or null.
     */
    private int PriceNow;
    private String Title;
    private int TestTitleId;
    private String sign;
    private String PriceOld;
    private int Tid;
    private String Tips;
    private Double PriceDec;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_test_detail);
        Intent intent = getIntent();
        PriceNow = intent.getIntExtra("PriceNow", 0);
        Title = intent.getStringExtra("Title");
        TestTitleId = intent.getIntExtra("TestTitleId", 0);
        sign = intent.getStringExtra("sign");
        PriceOld = intent.getStringExtra("PriceOld");
        Tid = intent.getIntExtra("Tid", 0);
        Tips = intent.getStringExtra("Tips");
        PriceDec = intent.getDoubleExtra("PriceDec", 0);
        // Exactly one of the buy row and the start button is visible.
        if (intent.getBooleanExtra("isBuy", false)) {
            _binding.llToBuy.setVisibility(View.GONE);
            _binding.btnGoTest.setVisibility(View.VISIBLE);
        } else {
            _binding.llToBuy.setVisibility(View.VISIBLE);
            _binding.btnGoTest.setVisibility(View.GONE);

        }
        _binding.testTitle.setText(Title);
        // Turned into a String because setText(int) would treat the price as a string resource id.
        _binding.price.setText(PriceNow + "");
        _binding.btnGoTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TestDetailActivity.this, WebActivity.class);
                intent.putExtra("title", Title);
                intent.putExtra("isPost", 1);
                // The url extra holds only the parameters testTitleId, hide=1 and sign.
                intent.putExtra("url", "testTitleId=" + TestTitleId + "&hide=1"
                        + "&sign=" + sign);
                startActivity(intent);
            }
        });
        _binding.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TestDetailActivity.this, PayActivity.class);
                // Math.ceil on an int leaves it unchanged, for example 30 becomes 30.0 and then
                // 30.
                double price = Math.ceil(PriceNow);
                intent.putExtra("num", (int) price);
                intent.putExtra("goodName", "金额");
                intent.putExtra("orderType", 1);
                intent.putExtra("orderReason", 1004);
                startActivityForResult(intent, 9927);
            }
        });
        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the 9927 payment triggers the purchase; Tid 0 means the
        // extra was missing and nothing is sent.
        if (requestCode == 9927 && resultCode == RESULT_OK) {//结算通知
            if (Tid != 0) {
                senReq(Tid, Title);
            }
        }
    }

    private void senReq(int id, String remark) {
        NetManager.getInstance().BuyTest(id, remark, 0, new Callback<CommonRetBean>() {

            @Override
            public void onResponse(Call<CommonRetBean> call, Response<CommonRetBean> response) {
                CommonRetBean body = response.body();
                if (body.isRet_success()) {
                    Object ret_object = body.getRet_object();
                    // ret_object is read as a decimal string and becomes the new balance, for
                    // example "12.5" gives Overage 12.5f, which is then saved.
                    Double am = Double.parseDouble(body.getRet_object().toString());
                    DataManager.getInstance().getUserInfo().Overage = (float) am.doubleValue();
                    DataManager.getInstance().saveUserInfo(TestDetailActivity.this);
                    _binding.llToBuy.setVisibility(View.GONE);
                    _binding.btnGoTest.setVisibility(View.VISIBLE);
                    // The buy record is sent only after BuyTest succeeds, using the price and test
                    // id from the extras.
                    Net.reqUser.ReqBuyTest req = new Net.reqUser.ReqBuyTest();
                    req.priceDec = PriceDec;
                    req.priceBuy = PriceNow;
                    req.testId = Tid;
                    NetManager.getInstance().buy(req, new Callback<PutResultBean>() {
                        @Override
                        public void onResponse(Call<PutResultBean> call, Response<PutResultBean> response) {
                            PutResultBean body = response.body();

                            Tool.Tip(body.getRet_msg(), TestDetailActivity.this);

                        }

                        @Override
                        public void onFailure(Call<PutResultBean> call, Throwable t) {

                        }
                    });
                }
            }

            // Network failures are ignored without a message.
            @Override
            public void onFailure(Call<CommonRetBean> call, Throwable t) {
            }
        });
    }

    /**
     * Called at the end of initView with the TestTitleId extra.
     */
    private void getInfo() {
        NetManager.getInstance().GetTestInfo(TestTitleId, new Callback<TestDetailLocalBean>() {
            @Override
            public void onResponse(Call<TestDetailLocalBean> call, Response<TestDetailLocalBean> response) {

            }

            @Override
            public void onFailure(Call<TestDetailLocalBean> call, Throwable t) {

            }
        });

    }
}
