/*
 * Shows one test's detail page, chosen by the "Tid", "isFree" and "Category" intent extras, and
 * drives it from browsing to liking, paying and starting the test. getData fetches the details
 * into testDetailLocalBean and switches the layout between the free and the paid view, while
 * getCommendData fills the recommendation list. Buying goes through PayActivity, then
 * onActivityResult, senReq and getOrderId, and getOrderId either opens the test in WebActivity or
 * refetches with getData. Every click handler except buyVip reads testDetailLocalBean, so that
 * first response must arrive before they can act, and several values are also copied into the
 * static Cons fields for other screens.
 */
package com.mimeza.gaokaocountdown.test;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.CommonRetBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabMe.NewBuyVipActivity;
import com.mimeza.gaokaocountdown.TabMe.PayActivity;
import com.mimeza.gaokaocountdown.Tool.Cons;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.WebActivity;
import com.mimeza.gaokaocountdown.databinding.NewTestDetailActivityBinding;
import com.mimeza.gaokaocountdown.wx.MD5;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// 详情页面
public class NewTestDetailActivity extends BaseActivity {
    /**
     * Binding for new_test_detail_activity; every view reference and visibility switch in this
     * class goes through it.
     */
    protected NewTestDetailActivityBinding _binding;
    /**
     * Last successful or failed detail response; stays null until getData's first callback, which
     * is why the test buttons return early on null.
     */
    private TestDetailLocalBean testDetailLocalBean;
    /**
     * Test id from the intent; 0 means no id was passed, and then no detail fetch happens in
     * initView or onResume.
     */
    private int Tid; // 使用在请求地址
    /**
     * Intent-supplied flag, distinct from the server's testDetail isFree; it only decides whether
     * getOrderId opens the test directly or refetches details.
     */
    private boolean isFree = false;
    private String Category;
    private String content = "";
    /**
     * Mirrors the server's like state as last reported by isLike() or likeThis(), and picks
     * whether the next tap adds (0) or removes (1) the like.
     */
    private boolean isLike = false;
    private NewTestChildAdapter newTestChildAdapter;

    /**
     * Wires all click handlers before reading the extras, so the first getData response finds the
     * views ready to configure.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.new_test_detail_activity);
        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter starts with null data and is filled later by getCommendData.
        newTestChildAdapter = new NewTestChildAdapter(R.layout.item_child_test, null);
        initRecyclerView(_binding.rvRecommend, newTestChildAdapter, RecyclerView.VERTICAL);
        _binding.btTest.setOnClickListener(v -> {
            if (testDetailLocalBean == null) {
                return;
            }
            // A logged-in user with a bought or VIP test opens it in WebActivity; the sign is the
            // uppercase MD5 of "testTitleId=<id>&YOUR_SIGN_KEY", and the same parameters plus uid
            // and the stored orderId travel as the "url" extra with isPost set to 1.
            if (DataManager.getInstance().isLogin()) {
                String sign = MD5.getMessageDigest(("testTitleId=" + testDetailLocalBean.getRet_object().getTestDetail().getTestTitleId() + "&YOUR_SIGN_KEY").getBytes()).toUpperCase();
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", testDetailLocalBean.getRet_object().getTitle().getTitle());
                intent.putExtra("isPost", 1);
                intent.putExtra("url", "testTitleId=" + testDetailLocalBean.getRet_object().getTestDetail().getTestTitleId() + "&hide=1&sign=" + sign + "&hideDesc=1&source=高考倒计时&uid=" + DataManager.getInstance().getUserInfo().uid + "&orderId=" + testDetailLocalBean.getRet_object().getOrderId());
                NewTestDetailActivity.this.startActivity(intent);
            } else {
                Tool.wantUserToRegist(this);
            }
        });
        newTestChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the recommended test in a fresh instance of this page and finishes the
                // current one, so tapping through recommendations does not stack detail pages.
                Intent intent = new Intent(NewTestDetailActivity.this, NewTestDetailActivity.class);
                intent.putExtra("Tid", newTestChildAdapter.getData().get(position).getTestTitleId());
                intent.putExtra("isFree", newTestChildAdapter.getData().get(position).isFree());
                intent.putExtra("Category", newTestChildAdapter.getData().get(position).getCategory());
                startActivity(intent);
                finish();
            }
        });
        _binding.btTestFree.setOnClickListener(v -> {
            if (testDetailLocalBean == null) {
                return;
            }
            // The free-test button first creates an order through getOrderId, which then opens the
            // test when the intent's isFree extra is true.
            if (DataManager.getInstance().isLogin()) {
                getOrderId();
            } else {
                Tool.wantUserToRegist(this);
            }
        });
        _binding.buyVip.setOnClickListener(v -> {
            Intent intent = new Intent(NewTestDetailActivity.this, NewBuyVipActivity.class);
            startActivity(intent);
        });
        _binding.btnBuy.setOnClickListener(v -> {
            if (DataManager.getInstance().isLogin()) {
                buy();
            } else {
                Tool.wantUserToRegist(this);
            }
        });
        // Sends isDel 0 to like when not yet liked and 1 to remove the like; the icon only changes
        // once the server confirms.
        _binding.llLike.setOnClickListener(v -> {
            if (DataManager.getInstance().isLogin()) {
                if (!isLike)
                    likeThis(0);
                else
                    likeThis(1);
            } else {
                Tool.wantUserToRegist(this);
            }
        });
        // Cons.Tid is only overwritten for a real id, whereas isFree and Category below are copied
        // into Cons unconditionally, even when the Category extra is absent and null.
        Tid = getIntent().getIntExtra("Tid", 0);
        if (Tid != 0) {
            Cons.Tid = Tid;
            getData();
        }
        isFree = getIntent().getBooleanExtra("isFree", false);
        Cons.isFree = isFree;
        Category = getIntent().getStringExtra("Category");
        Cons.Category = Category;
        // Recommendations need a category; with a missing or empty one the list simply stays
        // empty.
        if (Tool.isStrOk(Category)) getCommendData();
    }

    private void getCommendData() {
        // Replaces the adapter contents with the server list on success; on failure or an
        // unsuccessful body the list is left unchanged.
        NetManager.getInstance().GetRecommendList(Tid, Category, new Callback<TestChildBean>() {
            @Override
            public void onResponse(Call<TestChildBean> call, Response<TestChildBean> response) {
                TestChildBean testChildBean = response.body();
                if (testChildBean != null && testChildBean.isRet_success()) {
                    newTestChildAdapter.getData().clear();
                    newTestChildAdapter.addData(testChildBean.getRet_data());
                    newTestChildAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<TestChildBean> call, Throwable t) {

            }
        });
    }

    private void buy() {
        if (DataManager.getInstance().isLogin()) {
            // Payment amount handed to PayActivity is the current price rounded up to a whole
            // number, e.g. 9.9 becomes 10 and 12.0 stays 12.
            BigDecimal one = new BigDecimal(String.valueOf(testDetailLocalBean.getRet_object().getTestDetail().getPriceNow()));
            BigDecimal other = new BigDecimal(String.valueOf(DataManager.getInstance().getConfig().proportionPoint));
            one.multiply(other);

            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("num", (int) Math.ceil(testDetailLocalBean.getRet_object().getTestDetail().getPriceNow()));
            intent.putExtra("goodName", "金额");
            intent.putExtra("orderType", 1);
            intent.putExtra("orderReason", 1002);  //传orderReason
            intent.putExtra("isPoint", 0);
            // Request code 9927 is what onActivityResult matches to continue the purchase via
            // senReq.
            startActivityForResult(intent, 9927);
        } else {
            Tool.wantUserToRegist(this);
        }
    }

    private void getData() {
        // Each response rebuilds the layout from scratch, so calling it again after a purchase or
        // from onResume refreshes buttons and visibility; failures are ignored and keep the
        // previous layout.
        NetManager.getInstance().GetTestInfo1(Tid, new Callback<TestDetailLocalBean>() {
            @Override
            public void onResponse(Call<TestDetailLocalBean> call, Response<TestDetailLocalBean> response) {
                testDetailLocalBean = response.body();
                // Local alias of the field just assigned; both names refer to the same response
                // object.
                TestDetailLocalBean testDetailLocalBean = NewTestDetailActivity.this.testDetailLocalBean;
                if (testDetailLocalBean != null && testDetailLocalBean.isRet_success()) {
                    // Server-side free flag selects the free layout: cost block, floating buttons
                    // and bottom purchase bar hidden, free block shown.
                    if (NewTestDetailActivity.this.testDetailLocalBean.getRet_object().getTestDetail().isFree()) {
                        if (Tool.isStrOk(testDetailLocalBean.getRet_object().getTitle().getIntroductionEx())) {
                            content = testDetailLocalBean.getRet_object().getTitle().getIntroductionEx();
                            // Each Html.fromHtml(...).toString() pass parses markup and keeps only
                            // its text, unescaping one level of entities, so entity-escaped HTML
                            // comes out as markup that loadHtml then URL-decodes and renders.
                            Spanned spanned = Html.fromHtml((String) Html.fromHtml(content).toString());
                            loadHtml(spanned.toString(), _binding.tvContentFree);
                        }
                        _binding.llCost.setVisibility(View.GONE);
                        _binding.llFloatBtn.setVisibility(View.GONE);
                        _binding.llFree.setVisibility(View.VISIBLE);
                        _binding.llBottom.setVisibility(View.GONE);
                        // A positive resultId means the test was already taken, so the start
                        // button gives way to a result button that opens TestResultActivity and
                        // closes this page.
                        if (testDetailLocalBean.getRet_object().getResultId() > 0) {
                            _binding.btTestFree.setVisibility(View.GONE);
                            _binding.btFreeResult.setVisibility(View.VISIBLE);
                            _binding.btFreeResult.setOnClickListener(v -> {
                                Intent intent = new Intent(NewTestDetailActivity.this, TestResultActivity.class);
                                Cons.orderId = NewTestDetailActivity.this.testDetailLocalBean.getRet_object().getOrderId();
                                intent.putExtra("orderId", NewTestDetailActivity.this.testDetailLocalBean.getRet_object().getOrderId());
                                intent.putExtra("title", NewTestDetailActivity.this.testDetailLocalBean.getRet_object().getTitle().getTitle());
                                startActivity(intent);
                                NewTestDetailActivity.this.finish();
                            });
                        }
                    } else {
                        // Paid layout: introduction goes to tvContent instead of tvContentFree,
                        // and the tips text is unescaped by three parsing passes before being
                        // displayed as styled HTML.
                        if (Tool.isStrOk(testDetailLocalBean.getRet_object().getTitle().getIntroductionEx())) {
                            content = testDetailLocalBean.getRet_object().getTitle().getIntroductionEx();
                            Spanned spanned = Html.fromHtml((String) Html.fromHtml(content).toString());
                            loadHtml(spanned.toString(), _binding.tvContent);
                        }
                        if (Tool.isStrOk(testDetailLocalBean.getRet_object().getTitle().getTips())) {
                            Spanned spanned = Html.fromHtml((String) Html.fromHtml((String) Html.fromHtml(testDetailLocalBean.getRet_object().getTitle().getTips()).toString()).toString());
                            _binding.tvTip.setText(Html.fromHtml(spanned.toString()));
                        } else {
                            _binding.tvTip.setVisibility(View.GONE);
                        }
                        _binding.llCost.setVisibility(View.VISIBLE);
                        _binding.llFloatBtn.setVisibility(View.VISIBLE);
                        _binding.llFree.setVisibility(View.GONE);
                        // isBBuy decides between the start button (already bought) and the price
                        // bar with the bottom purchase block (not bought).
                        if (testDetailLocalBean.getRet_object().isBBuy()) {
                            _binding.llBottom.setVisibility(View.GONE);
                            _binding.btTest.setVisibility(View.VISIBLE);
                            _binding.llKong.setVisibility(View.GONE);
                        } else {
                            _binding.llKong.setVisibility(View.VISIBLE);
                            _binding.llBottom.setVisibility(View.VISIBLE);
                            _binding.btTest.setVisibility(View.GONE);
                            _binding.testPrice.setText("" + testDetailLocalBean.getRet_object().getTestDetail().getPriceNow());
                            BigDecimal one = new BigDecimal(String.valueOf(testDetailLocalBean.getRet_object().getTestDetail().getPriceNow()));
                            BigDecimal other = new BigDecimal(String.valueOf(DataManager.getInstance().getConfig().proportionPoint));
                            one.multiply(other);
                        }
                        Cons.orderId = testDetailLocalBean.getRet_object().getOrderId();
                        // VIP users always get the start button, overriding the price bar set just
                        // above; for an unbought test an order is created right away with
                        // getOrderId.
                        if (Tool.isVip(DataManager.getInstance().getUserInfo().userType)) {
                            _binding.llBottom.setVisibility(View.GONE);
                            _binding.btTest.setVisibility(View.VISIBLE);
                            _binding.llKong.setVisibility(View.GONE);
                            if (!testDetailLocalBean.getRet_object().isBBuy()) {
                                getOrderId();
                            }
                        }
                        // Checked after the VIP branch so a taken test shows the result button
                        // even for VIP users.
                        if (testDetailLocalBean.getRet_object().getResultId() > 0) {
                            _binding.btTest.setVisibility(View.GONE);
                            _binding.btResult.setVisibility(View.VISIBLE);
                            _binding.btResult.setOnClickListener(v -> {
                                Intent intent = new Intent(NewTestDetailActivity.this, TestResultActivity.class);
                                Cons.orderId = NewTestDetailActivity.this.testDetailLocalBean.getRet_object().getOrderId();
                                intent.putExtra("orderId", NewTestDetailActivity.this.testDetailLocalBean.getRet_object().getOrderId());
                                intent.putExtra("title", NewTestDetailActivity.this.testDetailLocalBean.getRet_object().getTitle().getTitle());
                                startActivity(intent);
                                NewTestDetailActivity.this.finish();
                            });
                        }
                    }
                    // Background image and Cons.url are both built from the same base address plus
                    // iconBig, and only when iconBig is non-empty.
                    if (Tool.isStrOk(testDetailLocalBean.getRet_object().getTestDetail().getIconBig())) {
                        Glide.with(NewTestDetailActivity.this.getApplicationContext()).load("http://careerplanning.example/" + testDetailLocalBean.getRet_object().getTestDetail().getIconBig()).into(_binding.ivBG);
                        Cons.url = "http://careerplanning.example/" + testDetailLocalBean.getRet_object().getTestDetail().getIconBig();
                    }
                    if (Tool.isStrOk(testDetailLocalBean.getRet_object().getTitle().getTitle())) {
                        _binding.title.setText(testDetailLocalBean.getRet_object().getTitle().getTitle());
                    }
                    // Like state is only queried for tests not yet bought, so bought tests keep
                    // the default icon.
                    if (!testDetailLocalBean.getRet_object().isBBuy()) {
                        isLike();
                    }
                }
            }

            @Override
            public void onFailure(Call<TestDetailLocalBean> call, Throwable t) {
            }
        });
    }

    /**
     * isDel 0 adds the like and 1 removes it; the test id and title come from testDetailLocalBean,
     * which must already be loaded.
     */
    private void likeThis(int isDel) {
        Net.ReqMsg.LikeTest likeTest = new Net.ReqMsg.LikeTest();
        likeTest.testId = testDetailLocalBean.getRet_object().getTestDetail().getTestTitleId();
        likeTest.testName = testDetailLocalBean.getRet_object().getTitle().getTitle();
        likeTest.isDel = isDel;
        NetManager.getInstance().LikeTest(likeTest, new retrofit2.Callback<CommonRetBean>() {
            @Override
            public void onResponse(Call<CommonRetBean> call, Response<CommonRetBean> response) {
                CommonRetBean retBean = response.body();
                // A change only counts when the body is successful and its message contains "成功";
                // a ret_count of 999 is handled as the like being removed, any other count as it
                // being set.
                if (retBean != null && retBean.isRet_success() && retBean.getRet_msg().contains("成功")) {
                    if (retBean.getRet_count() == 999) {
                        isLike = false;
                        Tool.Tip("已取消心动", NewTestDetailActivity.this);
                        _binding.ivXindong.setBackgroundResource(R.drawable.xindong);
                        _binding.tvXinDong.setTextColor(getResources().getColor(R.color.regray));
                    } else {
                        isLike = true;
                        Tool.Tip("已设置为心动", NewTestDetailActivity.this);
                        _binding.ivXindong.setBackgroundResource(R.drawable.xindongred);
                        _binding.tvXinDong.setTextColor(getResources().getColor(R.color.red));
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonRetBean> call, Throwable t) {
            }
        });
    }

    /**
     * The server returns a null ret_object for a test that is not liked and an object when it is;
     * either answer resets the icon and text colour.
     */
    private void isLike() {
        Net.ReqMsg.LikeTest likeTest = new Net.ReqMsg.LikeTest();
        likeTest.testId = testDetailLocalBean.getRet_object().getTestDetail().getTestTitleId();
        NetManager.getInstance().CheckTestLiked(likeTest, new Callback<TestIsLikeBean>() {
            @Override
            public void onResponse(Call<TestIsLikeBean> call, Response<TestIsLikeBean> response) {
                TestIsLikeBean testIsLikeBean = response.body();
                if (testIsLikeBean != null && testIsLikeBean.isRet_success()) {
                    if (testIsLikeBean.getRet_object() == null) {
                        isLike = false;
                        _binding.ivXindong.setBackgroundResource(R.drawable.xindong);
                        _binding.tvXinDong.setTextColor(getResources().getColor(R.color.regray));
                    } else {
                        isLike = true;
                        _binding.ivXindong.setBackgroundResource(R.drawable.xindongred);
                        _binding.tvXinDong.setTextColor(getResources().getColor(R.color.red));
                    }
                }
            }

            @Override
            public void onFailure(Call<TestIsLikeBean> call, Throwable t) {

            }
        });
    }

    /**
     * A GridLayoutManager with span count 1 acts as a single-column or single-row list in the
     * given orientation.
     */
    private void initRecyclerView(RecyclerView rv, BaseQuickAdapter adapter, int orientation) {
        rv.setHasFixedSize(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(orientation);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the 9927 request started by buy() are handled; RESULT_OK records the
        // purchase with 0 points, while result 2048 pays in points.
        if (requestCode == 9927) {
            if (resultCode == RESULT_OK) {
                senReq(testDetailLocalBean.getRet_object().getTestDetail().getTestTitleId(), testDetailLocalBean.getRet_object().getTitle().getTitle(), 0);
            }
            if (resultCode == 2048) {
                // Points are price times proportionPoint, built from the decimal strings so float
                // error does not creep in, then truncated by intValue, e.g. 9.95 × 10 = 99.50
                // gives 99.
                BigDecimal one = new BigDecimal(String.valueOf(testDetailLocalBean.getRet_object().getTestDetail().getPriceNow()));
                BigDecimal other = new BigDecimal(String.valueOf(DataManager.getInstance().getConfig().proportionPoint));
                int totalPoint = one.multiply(other).intValue();
                senReq(testDetailLocalBean.getRet_object().getTestDetail().getTestTitleId(), testDetailLocalBean.getRet_object().getTitle().getTitle(), totalPoint);
            }
        }
    }

    /**
     * Records the purchase on the server, stores the returned balance from ret_object as the
     * user's Overage and saves it, switches to the start button, then creates the order with
     * getOrderId.
     */
    private void senReq(int bookId, String orderReason, int totalPoint) {
        NetManager.getInstance().BuyTest(bookId, orderReason, totalPoint, new retrofit2.Callback<CommonRetBean>() {
            @Override
            public void onResponse(Call<CommonRetBean> call, Response<CommonRetBean> response) {
                CommonRetBean bean = response.body();
                if (bean != null && bean.isRet_success()) {
                    DataManager.getInstance().getUserInfo().Overage = Float.parseFloat(bean.getRet_object().toString());
                    DataManager.getInstance().saveUserInfo(NewTestDetailActivity.this);
                    _binding.llBottom.setVisibility(View.GONE);
                    _binding.btTest.setVisibility(View.VISIBLE);
                    _binding.llKong.setVisibility(View.GONE);
                    getOrderId();
                }
            }

            @Override
            public void onFailure(Call<CommonRetBean> call, Throwable t) {

            }
        });
    }

    // 获取订单号
    private void getOrderId() {
        // Sends the price, discount and test id to create an order; on success the returned order
        // id either launches the test directly or, for a non-free intent, triggers getData so the
        // page reloads with the new state.
        Net.reqUser.ReqBuyTest buyTest = new Net.reqUser.ReqBuyTest();
        buyTest.priceDec = testDetailLocalBean.getRet_object().getTestDetail().getPriceDec();
        buyTest.priceBuy = testDetailLocalBean.getRet_object().getTestDetail().getPriceNow();
        buyTest.testId = testDetailLocalBean.getRet_object().getTestDetail().getTestTitleId();
        NetManager.getInstance().buy(buyTest, new retrofit2.Callback<PutResultBean>() {
            @Override
            public void onResponse(Call<PutResultBean> call, Response<PutResultBean> response) {
                PutResultBean bean = response.body();
                if (bean != null && bean.isRet_success()) {
                    if (isFree) {
                        String sign = MD5.getMessageDigest(("testTitleId=" + testDetailLocalBean.getRet_object().getTestDetail().getTestTitleId() + "&YOUR_SIGN_KEY").getBytes()).toUpperCase();
                        Intent intent = new Intent(NewTestDetailActivity.this, WebActivity.class);
                        intent.putExtra("title", testDetailLocalBean.getRet_object().getTitle().getTitle());
                        intent.putExtra("isPost", 1);
                        // Unlike the btTest path, the order id here comes from this response
                        // rather than from testDetailLocalBean, and it is also stored in
                        // Cons.orderId before the page finishes.
                        intent.putExtra("url", "testTitleId=" + testDetailLocalBean.getRet_object().getTestDetail().getTestTitleId() + "&hide=1&sign=" + sign + "&hideDesc=1&source=高考倒计时&uid=" + DataManager.getInstance().getUserInfo().uid + "&orderId=" + bean.getRet_object().getId());
                        NewTestDetailActivity.this.startActivity(intent);
                        Cons.orderId = bean.getRet_object().getId();
                        finish();
                    } else {
                        getData();
                    }
                }
            }

            @Override
            public void onFailure(Call<PutResultBean> call, Throwable t) {
            }
        });
    }

    private void killActivity(Activity context) {    //通过反射强制停止第二个运行任务所属的应用
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> mRunningTaskInfos = mActivityManager.getRunningTasks(2);
        if (null != mRunningTaskInfos) {
            try {
                Method forceStopPackage = mActivityManager.getClass().getDeclaredMethod("forceStopPackage", String.class);
                forceStopPackage.setAccessible(true);
                forceStopPackage.invoke(mActivityManager, mRunningTaskInfos.get(1).topActivity.getPackageName());
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this page refetches the details, so a result or purchase made in another
        // screen appears without manual refresh.
        if (Tid != 0)
            getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Images were loaded with the application context, which does not follow this activity's
        // lifecycle, so the request on ivBG is cleared by hand here.
        Glide.with(getApplicationContext()).clear(_binding.ivBG);
    }

    // 设置Webview
    private void loadHtml(String html, WebView webView) {
        try {
            // URL-decodes the introduction before loading it with an empty base URL; a '%' not
            // followed by two hex digits makes URLDecoder throw IllegalArgumentException, handled
            // below.
            String newHtml = URLDecoder.decode(html, "utf-8");
            webView.loadDataWithBaseURL("", newHtml, "text/html; charset=UTF-8", null, "");
            webView.getSettings().setJavaScriptEnabled(true);//支持运行Js
            webView.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
            webView.setVerticalScrollBarEnabled(false);//垂直不显示滚动条
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Once loading reaches 99 or more, images are scaled down to fit via imgReset
                    // and the loading indicator is hidden; this can fire more than once per load.
                    if (newProgress >= 99) {
                        imgReset(webView);
                        Tool.hideLoading();
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            // Escapes every stray '%' as "%25" and retries, so decoding restores it, e.g. "50%
            // off" becomes "50%25 off" and decodes back to "50% off".
            loadHtml(html.replaceAll("%(?![0-9a-fA-F]{2})", "%25"), webView);
        }
    }

    // 设置图片大小
    private void imgReset(WebView webView) {
        // Injected script caps every img element at 90% of its container's width and sets height
        // to auto so the aspect ratio is kept; it needs JavaScript, which loadHtml enables.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "var img = objs[i];   " +
                "    img.style.maxWidth = '90%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }
}
