/*
 * Shows the VIP purchase screen: a server-built web page for the current user's uid, three plan
 * rows filled from a goods-list request, and a buy button that sends the chosen item to
 * PayActivity. initView starts the goods request and wires every click. refreshUI and the goods
 * callback share getGoodsListBean and goodBean, and goodBean points at the third item as soon as
 * the list arrives. When PayActivity comes back with RESULT_OK for request 9927, an order id in
 * the result sends the flow through showShopCart, which may open an address sheet. Without an
 * order id the screen finishes, and the "to" extra decides whether ActivityGoalCreateIndex opens
 * first.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.GetGoodsListBean;
import com.mimeza.gaokaocountdown.Bean.GetSendBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalCreateIndex;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.MessageEvent;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.WebActivity;
import com.mimeza.gaokaocountdown.databinding.NewBuyVipActivityBinding;
import com.mimeza.gaokaocountdown.newGoal.net.NetManager;
import com.mimeza.gaokaocountdown.shop.AdressTool;
import com.mimeza.gaokaocountdown.widget.prompt.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewBuyVipActivity extends BaseActivity {
    /**
     * Set once in initView; every view lookup in this class goes through it.
     */
    protected NewBuyVipActivityBinding _binding;
    /**
     * Holds the raw body of the last goods-list reply, which may be null or unsuccessful;
     * refreshUI re-requests the list in either case.
     */
    private GetGoodsListBean getGoodsListBean;
    private AdressTool adressTool;
    /**
     * The item the buy button pays for. It stays null until the goods list loads, then starts at
     * list index 2, and refreshUI changes it.
     */
    private GetGoodsListBean.RetDataBean goodBean;
    private PromptDialog promptDialog;
    /**
     * Overwritten from the "to" extra, so it can be null. Each use checks Tool.isStrOk first, and
     * only the value "ActivityGoalCreateIndex" changes the flow.
     */
    private String  to="";
    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.new_buy_vip_activity);
        promptDialog=new PromptDialog(this);
        // The request is asynchronous, so until its callback sets goodBean a tap on the buy button
        // does nothing.
        GetGoodsList();
        to=getIntent().getStringExtra("to");
        // Hides llView only for a logged-in user whose userType passes Tool.isVip.
        if(DataManager.getInstance().isLogin()&& Tool.isVip(DataManager.getInstance().getUserInfo().userType)){
             _binding.llView.setVisibility(View.GONE);
        }
        _binding.webView.getSettings().setJavaScriptEnabled(true);
        _binding.webView.loadUrl(ConfigManager.getInstance().getBaseUrl() + "/Guide/VipNew/" + DataManager.getInstance().getUserInfo().uid );
        _binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        // A logged-out user gets the registration prompt. A logged-in user with no item loaded yet
        // gets no response at all.
        _binding.btBuyVip.setOnClickListener(v->{
            if(DataManager.getInstance().isLogin()){
                if(goodBean!=null){
                    Intent it = new Intent(NewBuyVipActivity.this, PayActivity.class);
                    // PayActivity reads "num" as an int, so the price is rounded up, never down:
                    // 29.9 becomes 30 and 30.0 stays 30.
                    it.putExtra("num", (int) Math.ceil(goodBean.getPrice()));
                    it.putExtra("goodName", goodBean.getTip());
                    it.putExtra("orderType", goodBean.getGoodType());
                    it.putExtra("orderReason", 2);
                    // 9927 is the request code that onActivityResult matches; it must change in
                    // both places together.
                    NewBuyVipActivity.this.startActivityForResult(it, 9927);
                }

            }else {
                Tool.wantUserToRegist(this);
            }
        });
        _binding.bijiben.setOnClickListener(v->{
            Intent it = new Intent(NewBuyVipActivity.this, WebActivity.class);
            // Article id 417 appears both in the URL and in the "nid" extra below, so the two must
            // stay equal; classId is set separately.
            it.putExtra("adUrl", ConfigManager.getInstance().getBaseUrl() + "System/News/Detail?id=" + 417 + "&appVersion=" + ConfigManager.getInstance().getAppType());
            it.putExtra("title", "时间都去哪了");
            it.putExtra("intro", "我的任务这么多，先做哪一项呢？我的时间都去哪了？");
            it.putExtra("showTalk",true );
            it.putExtra("nid",417 );
            it.putExtra("classId",66 );
            startActivity(it);
        });
        // Same pattern as bijiben, using article 418 and classId 65.
        _binding.rili.setOnClickListener(v->{
            Intent it = new Intent(NewBuyVipActivity.this, WebActivity.class);
            it.putExtra("adUrl", ConfigManager.getInstance().getBaseUrl() + "System/News/Detail?id=" + 418 + "&appVersion=" + ConfigManager.getInstance().getAppType());
            it.putExtra("title", "怎么让你的一分钟变成五分钟");
            it.putExtra("intro", "每天倒计时，让时间激起我们的紧迫，  让紧迫促进我们的行动，");
            it.putExtra("showTalk",true );
            it.putExtra("nid",418 );
            it.putExtra("classId",65 );
            startActivity(it);
        });
        _binding.btBack.setOnClickListener(v->finish());
        // Rows ll1 to ll3 pass 1-based numbers that refreshUI maps to list positions 0 to 2.
        _binding.ll1.setOnClickListener(v->{
          refreshUI(1);
        });
        _binding.ll2.setOnClickListener(v->{
            refreshUI(2);
        });
        _binding.ll3.setOnClickListener(v->{
            refreshUI(3);
        });
        // Paired with the unregister in onDestroy, which drops the bus's reference to this
        // activity.
        EventBus.getDefault().register(this);
    }
   /**
    * If the list is missing or unsuccessful, this refetches it and returns, so that tap selects
    * nothing. Otherwise it clears all three checkbox backgrounds first, so exactly one is marked;
    * a type outside 1 to 3 leaves none marked and goodBean unchanged.
    */
   private void refreshUI(int type){
        if(getGoodsListBean==null|| !getGoodsListBean.isRet_success()){
            GetGoodsList();
            return;
        }
       _binding.checkbox1.setBackgroundResource(R.drawable.check_bg1);
       _binding.checkbox2.setBackgroundResource(R.drawable.check_bg1);
       _binding.checkbox3.setBackgroundResource(R.drawable.check_bg1);

        switch (type){
            case 1:
                _binding.checkbox1.setBackgroundResource(R.drawable.check_bg2);
                goodBean=getGoodsListBean.getRet_data().get(0);
                break;
            case 2:
                _binding.checkbox2.setBackgroundResource(R.drawable.check_bg2);
                goodBean=getGoodsListBean.getRet_data().get(1);
                break;
            case 3:
                _binding.checkbox3.setBackgroundResource(R.drawable.check_bg2);
                goodBean=getGoodsListBean.getRet_data().get(2);
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent messageEvent) {
        if(messageEvent.opType.equals(MessageEvent.MsgOnWxPayOk)){
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful payment result is handled. A cancel, or PayActivity's 2048 result,
        // falls through with nothing done.
        if (requestCode == 9927 && resultCode == RESULT_OK) {
            String oid = data.getStringExtra("oid");
            // Runs on every successful payment, before either branch, whether or not an order id
            // came back.
            DataManager.getInstance().reLogin(this);
            // PayActivity adds "oid" only in its onPayOk path. Its balance option returns the
            // intent without that extra, so oid is null here and the else branch runs.
            if (Tool.isStrOk(oid)) {
                showShopCart(oid);
            } else {
                if (Tool.isStrOk(to)&&to.equals("ActivityGoalCreateIndex")){
                    Intent it = new Intent(NewBuyVipActivity.this, ActivityGoalCreateIndex.class);
                    startActivity(it);
                }
                finish();
            }
        }
    }
    /**
     * Sends uid, oid and token as a map, plus the user's ticket, to the shop's GetSend call. A
     * positive signature from the reply opens the address sheet. A zero signature, an unsuccessful
     * reply or a network failure each take the same path as a payment with no order: open
     * ActivityGoalCreateIndex if "to" asks for it, then finish. A non-200 code takes no action and
     * leaves this screen open.
     */
    private void showShopCart(String oid){
        Net.Shop.GetSend send=new Net.Shop.GetSend();
        send.uid=""+ DataManager.getInstance().getUserInfo().uid;
        send.oid=oid;
        send.token= DataManager.getInstance().getUserInfo().Token;
        NetManager.getInstance().create(Net.Shop.class).GetSend(Net.java2Map(send),DataManager.getInstance().getUserInfo().ticket).
                enqueue(new Callback<GetSendBean>() {
                    @Override
                    public void onResponse(Call<GetSendBean> call, Response<GetSendBean> response) {
                        // response.body() is read only after the code is 200.
                        if (200 == response.code()){
                            GetSendBean retBean=response.body();
                            if (retBean.isRet_success()){
                                // The same signature value also goes into AdressTool's constructor
                                // below.
                                if(retBean.getRet_object().getSignature()>0){
                                    BottomSheetDialog dialog = new BottomSheetDialog(NewBuyVipActivity.this, R.style.BottomSheetDialog);
                                    // AdressTool gets the "to" value, this activity, an empty
                                    // callback and the signature count; the dialog is attached
                                    // afterwards through setDialog.
                                    adressTool = new AdressTool(to,NewBuyVipActivity.this, () -> {
                                    },retBean.getRet_object().getSignature());
                                    adressTool.setActivity(NewBuyVipActivity.this);
                                    adressTool.setDialog(dialog);
                                    dialog.setContentView(adressTool);
                                    // Lets the sheet's window draw under a translucent status bar.
                                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                    // The user can close the sheet by back press or an outside
                                    // tap; the cancel listener is empty, so closing leaves this
                                    // activity open.
                                    dialog.setCancelable(true);
                                    dialog.setCanceledOnTouchOutside(true);
                                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {

                                        }
                                    });
                                    dialog.show();
                                    // After show() the content view has a parent container whose
                                    // background is cleared here. The cast or a null parent would
                                    // throw, so the exception is caught and the sheet stays
                                    // visible either way.
                                    try {
                                        ((ViewGroup)adressTool.getParent()).setBackgroundResource(android.R.color.transparent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }else {
                                    // The same navigate-then-finish block appears four times in
                                    // this file, so a change to the post-purchase target has to be
                                    // made in each one.
                                    if (Tool.isStrOk(to)&&to.equals("ActivityGoalCreateIndex")){
                                        Intent it = new Intent(NewBuyVipActivity.this, ActivityGoalCreateIndex.class);
                                        startActivity(it);
                                    }
                                    finish();
                                }

                            }else {
                                if (Tool.isStrOk(to)&&to.equals("ActivityGoalCreateIndex")){
                                    Intent it = new Intent(NewBuyVipActivity.this, ActivityGoalCreateIndex.class);
                                    startActivity(it);
                                }
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetSendBean> call, Throwable t) {
                        // A network failure finishes the purchase flow without offering the
                        // address sheet.
                        if (Tool.isStrOk(to)&&to.equals("ActivityGoalCreateIndex")){
                            Intent it = new Intent(NewBuyVipActivity.this, ActivityGoalCreateIndex.class);
                            startActivity(it);
                        }
                        finish();
                    }
                });
    }
    /**
     * Shows the loading indicator, and both callbacks hide it again. On a successful reply it
     * fills text1 to text3 from list items 0 to 2. Items 1 and 2 also set the bijiben and rili
     * link texts from their line3, and each link is hidden when its text is not usable.
     */
    private void GetGoodsList() {
        showLoading();
        NetManager.getInstance().create(Net.reqUser.class).GetGoodsList().enqueue(new Callback<GetGoodsListBean>() {
            @Override
            public void onResponse(Call<GetGoodsListBean> call, Response<GetGoodsListBean> response) {
                hideLoading();
                // The body is stored even when it is null or unsuccessful; refreshUI checks both
                // conditions before using it.
                getGoodsListBean=response.body();
                if(getGoodsListBean!=null&& getGoodsListBean.isRet_success()){
                    // Selects the third item by default, so the buy button works without tapping a
                    // row; the checkbox highlight is not changed here.
                    goodBean=getGoodsListBean.getRet_data().get(2);
                    if(getGoodsListBean.getRet_data().get(0)!=null){
                        _binding.text1.setText(getGoodsListBean.getRet_data().get(0).getDecShow());
                    }
                    if(getGoodsListBean.getRet_data().get(1)!=null){
                        _binding.text2.setText(getGoodsListBean.getRet_data().get(1).getDecShow());
                        if(Tool.isStrOk(getGoodsListBean.getRet_data().get(1).getLine3())){
                            SpannableString content = new SpannableString(getGoodsListBean.getRet_data().get(1).getLine3());
                            // The span runs from 0 to content.length(), so the whole label is
                            // underlined: a 6-character text gets span 0 to 6.
                            content.setSpan(new UnderlineSpan(), 0, content.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                            _binding.bijiben.setText(content);
                        }else {
                            // Hiding bijiben also removes the only way to open article 417 from
                            // this screen.
                            _binding.bijiben.setVisibility(View.GONE);
                        }

                    }
                    if(getGoodsListBean.getRet_data().get(2)!=null){
                        _binding.text3.setText(getGoodsListBean.getRet_data().get(2).getDecShow());
                        if(Tool.isStrOk(getGoodsListBean.getRet_data().get(2).getLine3())){
                            SpannableString content = new SpannableString(getGoodsListBean.getRet_data().get(2).getLine3());
                            content.setSpan(new UnderlineSpan(), 0, content.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                            _binding.rili.setText(content);
                        }else {
                            _binding.rili.setVisibility(View.GONE);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<GetGoodsListBean> call, Throwable t) {
                hideLoading();
            }
        });
    }

}
