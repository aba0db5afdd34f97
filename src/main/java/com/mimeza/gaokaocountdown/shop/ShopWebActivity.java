/*
 * Shows one shop item by fetching its detail for the classId passed in the starting Intent, then
 * loading that item's web page and enabling the add-to-cart button. The Bundle overload of
 * initView sets up the screen and starts the request. The no-argument initView runs only after a
 * successful response, configures the WebView and loads the page. The loading indicator is shown
 * at start and on each page start, and hidden when a page completes or the request fails. The
 * add-to-cart button opens a bottom sheet holding GoodsBuyTool for the loaded item; when that tool
 * calls back, this screen finishes with result 10011.
 */
package com.mimeza.gaokaocountdown.shop;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.ShopWebviewActivityBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopWebActivity extends BaseActivity {

    private ShopWebviewActivityBinding _binding;
    private String title;
    private GoodsBuyTool goodsBuyTool;
    /**
     * Replaced by the first item of a successful detail response; until then it is an empty
     * placeholder.
     */
    private Net.ReqStudyCenter.StudyCenterGoodsDetailItem _info = new Net.ReqStudyCenter.StudyCenterGoodsDetailItem();

    @Override
    protected void initView(Bundle savedInstanceState) {

        // This policy only logs disk reads, disk writes and network use on the main thread; it
        // does not stop them.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork()
                .penaltyLog().build();
        StrictMode.setThreadPolicy(policy);

        _binding = DataBindingUtil.setContentView(this,R.layout.shop_webview_activity);
        // The loading indicator stays shown until the web page finishes loading or the detail request fails.
        Tool.showLoading(this);
        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Intent intent = getIntent();
        // A missing extra falls back to 0, which is still sent as the ClassId.
        int classId = intent.getIntExtra("classId",0);
        getInfo(classId);
    }

    /**
     * Overload without a Bundle, called from the response callback once _info holds the fetched
     * item.
     */
    private void initView(){
        title = _info.ShopName;
        _binding.title.setText(title);
        _binding.webView.getSettings().setLoadWithOverviewMode(true);
        _binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        _binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); // 使用默认缓存策略
        _binding.webView.getSettings().setGeolocationEnabled(true);// 启用地理定位
        _binding.webView.getSettings().setDomStorageEnabled(true);
        _binding.webView.getSettings().setDatabaseEnabled(true);
        _binding.webView.getSettings().setUseWideViewPort(true);
        _binding.webView .getSettings().setAllowFileAccess(true); // 允许访问文件
        _binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        _binding.webView.getSettings().setJavaScriptEnabled(true);
        _binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 支持自动适配
        // The page URL uses the fetched item's ClassId rather than the Intent extra.
        _binding.webView.loadUrl(ConfigManager.getInstance().getBaseUrl()+"/System/Goods/ShowGoodsDetail?classId="+_info.ClassId);
        // Each page start shows the loading indicator again, and it is hidden only when a finished
        // page reports full progress.
        _binding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Tool.showLoading(ShopWebActivity.this);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view,url);
                // If progress is below 100 here, the indicator is left showing.
                if (_binding.webView.getProgress() == 100) {
                    Tool.hideLoading();
                }

            }
        });
    }

    private void showBottomDialog(){
        // Built fresh on each tap, so every open gets a new GoodsBuyTool and dialog.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this,R.style.BottomSheetDialog);
        goodsBuyTool = new GoodsBuyTool(this, new GoodsBuyTool.AddCartBack() {
            @Override
            public void callBack() {
                // Result code 10011 goes to the starting Activity before this screen closes.
                setResult(10011);
                finish();
            }
        });
        // Sets up the tool in buy mode with this item's options list and ClassId, and hands it the
        // sheet that shows it.
        goodsBuyTool.isBuy(true);
        goodsBuyTool.setTagGoods(_info.list);
        goodsBuyTool.setClassId(_info.ClassId);
        goodsBuyTool.setActivity(this);
        goodsBuyTool.setDialog(bottomSheetDialog);
        bottomSheetDialog.setContentView(goodsBuyTool);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
        // The sheet's container is reached through the tool's parent, which exists only after
        // setContentView; any failure is logged and the default background is kept.
        try {
            ((ViewGroup) goodsBuyTool.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getInfo(int classId){
        Net.ReqStudyCenter.ReqStudyCenterGoodsDetail reqStudyCenterGoodsDetail = new Net.ReqStudyCenter.ReqStudyCenterGoodsDetail();
        reqStudyCenterGoodsDetail.ClassId = classId;
        // uid is sent only when logged in; otherwise the request goes without it.
        if (DataManager.getInstance().isLogin()){
            reqStudyCenterGoodsDetail.uid = DataManager.getInstance().getUserInfo().uid;
        }
        NetManager.getInstance().getStudyCenterGoodsDetail(reqStudyCenterGoodsDetail, new Callback<Net.ReqStudyCenter.BackStudyCenterGoodsDetail>() {
            @Override
            public void onResponse(Call<Net.ReqStudyCenter.BackStudyCenterGoodsDetail> call, Response<Net.ReqStudyCenter.BackStudyCenterGoodsDetail> response) {
                // Anything other than HTTP 200 with success and at least one item leaves the page
                // unloaded and the add button without a listener.
                if (200 == response.code()) {
                    Net.ReqStudyCenter.BackStudyCenterGoodsDetail backStudyCenterGoodsDetail = response.body();
                    if (backStudyCenterGoodsDetail.ret_success
                            && backStudyCenterGoodsDetail.ret_data != null
                            && backStudyCenterGoodsDetail.ret_data.size() > 0) {
                        // Only the first returned item is used.
                        Net.ReqStudyCenter.StudyCenterGoodsDetailItem studyCenterGoodsDetailItem = backStudyCenterGoodsDetail.ret_data.get(0);
                            _info = studyCenterGoodsDetailItem;
                            initView();
                            _binding.addToCart.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showBottomDialog();
                                }
                            });
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqStudyCenter.BackStudyCenterGoodsDetail> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }


    /**
     * Injects JavaScript that caps every img at 90 percent of its container's width with automatic
     * height, so wide images shrink to fit the page.
     */
    private void imgReset() {
        _binding.webView.loadUrl("javascript:(function(){"
                +
                "var objs = document.getElementsByTagName('img'); "
                +
                "for(var i=0;i<objs.length;i++)  "
                +
                "{"
                +
                "var img = objs[i];       "
                +
                "img.style.maxWidth = '90%'; img.style.height = 'auto';  "
                +
                "}"
                +
                "})()");
    }
}
