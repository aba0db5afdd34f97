/*
 * Shows one study-center goods item and lets the user buy or open it. initView reads the class id
 * from the launching intent and, for an id above zero, starts the detail and buyer requests.
 * refresh fills the views, loads the decoded intro into the WebView and passes the paid flag to
 * refreshBuy, which switches the buy, learn and type-3 panels. Buying goes through buy (points)
 * or, after PayActivity returns OK, through buyEx; both set _info.IsPay and redraw the panels.
 * _info is shared by the learn, buy and tool handlers, so a tap before the detail arrives sees the
 * item built by the field initializer.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabMe.NewBuyVipActivity;
import com.mimeza.gaokaocountdown.TabMe.PayActivity;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.StudyCenterBuyTool;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityStudyCenterBuy extends BaseActivity {

    @BindView(R.id.title)
    TextView _title;
    @BindView(R.id.buyer)
    SimpleMarqueeView _buyer;
    @BindView(R.id.lessonTitle)
    TextView _lessonTitle;
    @BindView(R.id.lessonTip)
    TextView _lessonTip;
    @BindView(R.id.buyNum)
    TextView _buyNum;
    @BindView(R.id.lessonIntroduce)
    TextView _lessonIntroduce;
    @BindView(R.id.jieSaoTitle)
    TextView _jieSaoTitle;
    @BindView(R.id.unBuyNode)
    View _unBuyNode;
    @BindView(R.id.price)
    TextView _price;
    @BindView(R.id.priceType3)
    TextView _priceType3;
    @BindView(R.id.rlType2)
    RelativeLayout _rlType2;
    @BindView(R.id.rlType3)
    RelativeLayout _rlType3;
    @BindView(R.id.needPoint)
    TextView _needPoint;

    @BindView(R.id.btBuyByVip)
    View _btBuyByVip;
    @BindView(R.id.btLearn)
    TextView _btLearn;

    @BindView(R.id.webView)
    WebView _webView;
    @BindView(R.id.btBuy)
    View _btBuy;

    /**
     * Holds -1 when the intent carries no classId extra; only values above zero trigger the detail
     * and buyer requests.
     */
    public int _classId;

    /**
     * Replaced each time onBuyTools or onBuy opens a purchase sheet; onActivityResult calls
     * sendBuy on whichever sheet was created last.
     */
    private StudyCenterBuyTool studyCenterBuyTool = null;

    /**
     * Replaced in refresh by the first entry of the detail reply; buy and buyEx set its IsPay in
     * place after a successful purchase.
     */
    private Net.ReqStudyCenter.StudyCenterGoodsDetailItem _info = new Net.ReqStudyCenter.StudyCenterGoodsDetailItem();

    @OnClick(R.id.btBack)
    void onBack(){
        finish();
    }

    @OnClick(R.id.btMore)
    void onAllPingJia(){
        Intent intent = new Intent(this, ActivityStudyCenterAllPingJia.class);
        // The review list screen receives the class id under the key id, not classId.
        intent.putExtra("id", _classId);
        startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_study_center_buy);
        ButterKnife.bind(this);

        _classId = getIntent().getIntExtra("classId", -1);
        if(_classId > 0){
            getInfo();
            getBuyer();
        }
        Tool.showLoading(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Asks for the goods detail; uid is sent only for a logged-in user. Only the first element of
     * ret_data is used, and a non-200 code, an empty list or a failure leaves the page unchanged.
     */
    public void getInfo(){
        Tool.showLoading(this);
        Net.ReqStudyCenter.ReqStudyCenterGoodsDetail reqTmp = new Net.ReqStudyCenter.ReqStudyCenterGoodsDetail();
        reqTmp.ClassId = _classId;
        if(DataManager.getInstance().isLogin()){
            reqTmp.uid = DataManager.getInstance().getUserInfo().uid;
        }

        NetManager.getInstance().getStudyCenterGoodsDetail(reqTmp, new Callback<Net.ReqStudyCenter.BackStudyCenterGoodsDetail >() {
            @Override
            public void onResponse(Call<Net.ReqStudyCenter.BackStudyCenterGoodsDetail > call, Response<Net.ReqStudyCenter.BackStudyCenterGoodsDetail > response) {
                if(200 == response.code()){
                    Net.ReqStudyCenter.BackStudyCenterGoodsDetail  tmp = response.body();
                    if(tmp.ret_data != null && tmp.ret_data.size() > 0){
                        Net.ReqStudyCenter.StudyCenterGoodsDetailItem item = tmp.ret_data.get(0);
                        refresh(item);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqStudyCenter.BackStudyCenterGoodsDetail > call, Throwable t) {

            }
        });
    }

    private  void getPingJia(){
        Net.ReqStudyCenter.ReqStudyCenterPingJia reqTmp = new Net.ReqStudyCenter.ReqStudyCenterPingJia();
        reqTmp.classid = _classId;
        reqTmp.limit = 5;
        reqTmp.page = 1;

        NetManager.getInstance().getStudyCenterPingJia(reqTmp, new Callback<Net.ReqStudyCenter.BackStudyCenterPingJia>() {
            @Override
            public void onResponse(Call<Net.ReqStudyCenter.BackStudyCenterPingJia> call, Response<Net.ReqStudyCenter.BackStudyCenterPingJia> response) {
                if(200 == response.code()){
                    Net.ReqStudyCenter.BackStudyCenterPingJia tmp = response.body();
                    refreshPingJia(tmp.ret_data);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqStudyCenter.BackStudyCenterPingJia> call, Throwable t) {

            }
        });
    }

    /**
     * Hides the loading indicator on any reply or failure, whether or not the detail request has
     * finished yet.
     */
    private void getBuyer(){
        NetManager.getInstance().getStudyCenterBuyer(_classId, new Callback<Net.ReqStudyCenter.BackStudyCenterBuyer>() {
            @Override
            public void onResponse(Call<Net.ReqStudyCenter.BackStudyCenterBuyer> call, Response<Net.ReqStudyCenter.BackStudyCenterBuyer> response) {
                Tool.hideLoading();
                if(200 == response.code()){
                    Net.ReqStudyCenter.BackStudyCenterBuyer tmp = response.body();
                    refreshBuyer(tmp.ret_data);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqStudyCenter.BackStudyCenterBuyer> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    /**
     * Retitles the header and the intro heading; refreshBuy calls this only for Type 3 goods.
     */
    protected void setStudyToolTitle(){
        _title.setText("商品详情");
        _jieSaoTitle.setText("商品介绍");
    }

    /**
     * Keeps the item in _info before refreshBuy runs, because refreshBuy reads _info.Type rather
     * than its argument.
     */
    void refresh(Net.ReqStudyCenter.StudyCenterGoodsDetailItem item){
        _info = item;
        _lessonTitle.setText(Tool.getOkStr(item.ShopName));
        _lessonTip.setText(Tool.getOkStr(item.StageName));

        // A PayCount of zero or less is overwritten on the item itself, so 0 is shown as 9 through
        // Tool.addComma.
        if(item.PayCount <= 0)
            item.PayCount = 9;
        _buyNum.setText(String.format("已有%s人购买", Tool.addComma("" + item.PayCount)));

        try {
            String tmp = item.Intro != null ? item.Intro : "";
            // Intro arrives URL-encoded and is decoded as UTF-8 before being loaded as HTML. A
            // stray % that starts no escape is kept as a literal %.
            String txt = URLDecoder.decode(tmp.replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "utf-8");
            // Loaded with an empty base URL and history URL; the MIME type carries the UTF-8
            // charset so the decoded text renders as sent.
            _webView.loadDataWithBaseURL("", txt, "text/html; charset=UTF-8", null,"");
            _webView.getSettings().setJavaScriptEnabled(true);
            _webView.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onProgressChanged(WebView view, int newProgress) {

                    // At progress 99 or above, image widths are capped and the loading indicator
                    // is hidden.
                    if(newProgress>= 99){
                        imgReset();
                        Tool.hideLoading();
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        _price.setText("￥"+ item.Price);
        _priceType3.setText("￥" + item.Price);
        // %.0f rounds to the nearest whole number, while onBuy rounds up with Math.ceil: a product
        // of 12.3 is shown here as 12 but onBuy requires 13.
        _needPoint.setText(String.format("(%.0f升学豆)", item.Price * DataManager.getInstance().getConfig().proportionPoint));
        //是否购买
        refreshBuy(item.IsPay);

        // VIP users never get the plain buy button; their path is btBuyByVip, which calls buy
        // directly.
        if(DataManager.getInstance().isLogin() && Tool.isVip(DataManager.getInstance().getUserInfo().userType)){
            _btBuy.setVisibility(View.GONE);
        }
        else {
            _btBuy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets visibility in two passes: first by paid state, then, for Type 3 goods, overrides it so
     * the type-3 price panel shows and the VIP button is INVISIBLE, keeping its layout space,
     * whatever isBuy is.
     */
    private void refreshBuy(boolean isBuy){
        if(isBuy ){
            _unBuyNode.setVisibility(View.GONE);
            _btLearn.setVisibility(View.VISIBLE);

            _rlType2.setVisibility(View.VISIBLE);
            _rlType3.setVisibility(View.GONE);
        }
        else{
            _unBuyNode.setVisibility(View.VISIBLE);
            _btBuyByVip.setVisibility(View.VISIBLE);

            _rlType2.setVisibility(View.VISIBLE);
            _btLearn.setVisibility(View.GONE);
            _rlType3.setVisibility(View.GONE);
        }

        if(_info != null){
            if(_info.Type == 3){
                _unBuyNode.setVisibility(View.VISIBLE);
                _btBuyByVip.setVisibility(View.INVISIBLE);
                _btLearn.setVisibility(View.GONE);
                _rlType2.setVisibility(View.GONE);
                _rlType3.setVisibility(View.VISIBLE);
                setStudyToolTitle();
            }
        }
    }

    /**
     * Builds one marquee line per buyer nickname; a null list leaves the marquee untouched.
     */
    void refreshBuyer(ArrayList<Net.ReqStudyCenter.BackStudyCenterBuyerItem> items){
        if(items != null){
            List<String> tmp = new ArrayList<String>();
            String txt = "";
            for(int i = 0; i < items.size(); i++){
                Net.ReqStudyCenter.BackStudyCenterBuyerItem item = items.get(i);
                tmp.add(String.format("%s 已购买          " , Tool.getOkStr(Tool.getOkNick(item.NikeName))));
                txt += String.format("%s 已购买     " , Tool.getOkStr(Tool.getOkNick(item.NikeName)));
            }

            SimpleMF marqueeFactory = new SimpleMF<String>(this);
            marqueeFactory.setData(tmp);
            _buyer.setMarqueeFactory(marqueeFactory);
            // Flipping is also restarted in onStart and stopped in onStop, so the marquee only
            // runs while the screen is visible.
            _buyer.startFlipping();
            _buyer.setInAndOutAnim(R.anim.in_bottom,R.anim.out_top);
        }
    }

    void refreshPingJia(ArrayList<Net.ReqStudyCenter.StudyCenterPingJiaItem> item){

    }

    @Override
    public void onStart() {
        super.onStart();
        _buyer.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        _buyer.stopFlipping();
    }
    /**
     * Counts buyEx attempts started by payment results, for the lifetime of this activity.
     */
    private int nowReqTime = 0;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9927 is the request code onBuy uses for PayActivity; an OK result finishes the purchase
        // through sendReq and buyEx.
        if(requestCode == 9927){
            if(resultCode == RESULT_OK){
                sendReq();
            }
        }

        // An OK result makes the most recently created purchase sheet send its purchase.
        if(requestCode == 9928){
            if(resultCode == RESULT_OK){
                studyCenterBuyTool.sendBuy();
            }
        }
    }


    /**
     * The counter rises after buyEx is issued, so counts 0 to 3 each send one request; a fifth OK
     * result and any later ones do nothing.
     */
    private void sendReq(){
        if(nowReqTime < 4){
            buyEx();
            nowReqTime ++;
        }
    }

    /**
     * Acts only when the item is paid: Type 1 opens the detail screen, any other type opens the
     * video screen titled with ShopName.
     */
    @OnClick(R.id.btLearn)
    void onLearn(){
        if(_info.IsPay){
            if(_info.Type == 1){
                Intent intent = new Intent(this, ActivityStudyCenterDetail.class);
                intent.putExtra("id", _classId);
                startActivity(intent);
            }
            else{
                Intent intent = new Intent(this, ActivityStudyCenterVideo.class);
                intent.putExtra("id", _classId);
                intent.putExtra("title", _info.ShopName);
                startActivity(intent);
            }
        }
    }

    /**
     * Logged-in VIP users buy at once, logged-in non-VIP users go to the VIP purchase screen, and
     * anyone not logged in is asked to register.
     */
    @OnClick(R.id.btBuyByVip)
    void onBuyByVip(){
        if(DataManager.getInstance().isLogin()){
            if(Tool.isVip(DataManager.getInstance().getUserInfo().userType)){
                buy();
            }
            else{
                startActivity(new Intent(this, NewBuyVipActivity.class));
            }
        }
        else{
            Tool.wantUserToRegist(this);
        }
    }

    /**
     * Opens a bottom sheet around a StudyCenterBuyTool given the class id and the item's list, and
     * keeps the tool in studyCenterBuyTool for onActivityResult.
     */
    @OnClick(R.id.rlType3)
    void onBuyTools(){
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        studyCenterBuyTool = new StudyCenterBuyTool(this, true);
        studyCenterBuyTool.isBuy(true);
        studyCenterBuyTool.setClassId(_info.ClassId);
        studyCenterBuyTool.setTagGoods(_info.list);
        studyCenterBuyTool.setActivity(this);
        studyCenterBuyTool.setDialog(dialog);
        dialog.setContentView(studyCenterBuyTool);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The container is made transparent only after show() has attached the sheet; any
        // exception here just leaves the default background.
        try {
            ((ViewGroup) studyCenterBuyTool.getParent()).setBackgroundResource(android.R.color.transparent);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btBuy)
    void onBuy(){
        // Type 3 goods open a purchase sheet priced in points; other goods are bought with points,
        // or through PayActivity when the balance is short.
        if(_info.Type == 3){
            BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
            studyCenterBuyTool = new StudyCenterBuyTool(this, false);
            studyCenterBuyTool.isBuy(true);
            studyCenterBuyTool.setClassId(_info.ClassId);
            // The point price is rounded up, so a product of 12.3 becomes 13.
            int tmp = (int) Math.ceil(_info.Price * DataManager.getInstance().getConfig().proportionPoint);
            studyCenterBuyTool.setPrice( tmp);
            studyCenterBuyTool.setActivity(this);
            studyCenterBuyTool.setDialog(dialog);
            dialog.setContentView(studyCenterBuyTool);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            try {
                ((ViewGroup) studyCenterBuyTool.getParent()).setBackgroundResource(android.R.color.transparent);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        else {
            if (DataManager.getInstance().isLogin()) {
                int tmp = (int)Math.ceil(_info.Price * DataManager.getInstance().getConfig().proportionPoint);
                // Compares the stored balance with the rounded-up cost: needing 13 and holding 13
                // buys at once, holding 12 opens PayActivity.
                if (DataManager.getInstance().getUserInfo().IntegralCount >= tmp) {
                    buy();
                } else {
                    Intent intent = new Intent(this, PayActivity.class);
                    // PayActivity gets the price itself rounded up to a whole number, so 12.3 is
                    // sent as 13.
                    intent.putExtra("num", (int)Math.ceil(_info.Price));
                    intent.putExtra("goodName", "金额");
                    intent.putExtra("orderType", 1);
                    intent.putExtra("orderReason", 1002);

                    // The result returns to onActivityResult under the same request code, where
                    // sendReq completes the purchase.
                    startActivityForResult(intent, 9927);
                }
            } else {
                Tool.wantUserToRegist(this);
            }
        }
    }

    /**
     * Buys with points; on success the reply's ret_count replaces the stored point balance and is
     * saved before the panels switch to the paid state. A non-200 code or a failure only hides the
     * loading indicator.
     */
    private void buy(){
        Tool.showLoading(this);
        Net.ReqStudyCenter.ReqStudyCenterGoodsDetail reqTmp = new Net.ReqStudyCenter.ReqStudyCenterGoodsDetail();
        reqTmp.uid = DataManager.getInstance().getUserInfo().uid;
        reqTmp.ClassId = _classId;

        NetManager.getInstance().buyStudyCenterPlan(reqTmp, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Tool.hideLoading();
                if(200 == response.code()){
                    Net.back tmp = response.body();

                    if(tmp.ret_success){
                        _info.IsPay = true;

                        DataManager.getInstance().getUserInfo().IntegralCount = tmp.ret_count;
                        DataManager.getInstance().saveUserInfo(ActivityStudyCenterBuy.this);

                        Tool.Tip(tmp.ret_msg, ActivityStudyCenterBuy.this);
                        refreshBuy(true);
                    }
                    else{
                        Tool.Tip(tmp.ret_msg, ActivityStudyCenterBuy.this);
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
     * Buys after a top-up; on success it marks the item paid and redraws, then calls
     * DataManager.reLogin instead of writing a balance from the reply.
     */
    private void buyEx(){
        Tool.showLoading(this);
        Net.ReqStudyCenter.ReqStudyCenterGoodsDetail reqTmp = new Net.ReqStudyCenter.ReqStudyCenterGoodsDetail();
        reqTmp.uid = DataManager.getInstance().getUserInfo().uid;
        reqTmp.ClassId = _classId;

        NetManager.getInstance().buyStudyCenterPlanEx(reqTmp, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Tool.hideLoading();
                if(200 == response.code()){
                    Net.back tmp = response.body();

                    if(tmp.ret_success){
                        _info.IsPay = true;

                        Tool.Tip(tmp.ret_msg, ActivityStudyCenterBuy.this);
                        refreshBuy(true);

                        DataManager.getInstance().reLogin(ActivityStudyCenterBuy.this);
                    }
                    else{
                        Tool.Tip(tmp.ret_msg, ActivityStudyCenterBuy.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    // 限制网页中图片的宽度以适应屏幕
    private void imgReset() {
        // Runs as a javascript: URL, so it needs JavaScript enabled, which refresh sets; auto
        // height keeps each image's aspect ratio.
        _webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {"
                + "var img = objs[i]; "
                + "      img.style.maxWidth = '90%'; img.style.height = 'auto';  "
                + "}" +
                "})()");
    }
}
