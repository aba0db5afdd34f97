/*
 * Shows the teacher introduction page from the app's server in a WebView with a loading indicator.
 * Pressing the ask button opens ActivityAskCreate with the isAskTeacher extra set. Links clicked
 * inside the page load in the same WebView.
 */
package com.mimeza.gaokaocountdown.TabAsk;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

/*
* 显示提问老师介绍界面
* */
public class ActivityAskTeacher extends BaseActivity {

    @BindView(R.id.webView) WebView _webView;
    @OnClick(R.id.btBack) void onBack(){
        finish();
    }

    @OnClick(R.id.btAskTeacher) void askTeacher(){
        Intent i = new Intent(this, ActivityAskCreate.class);
        i.putExtra("isAskTeacher", true);
        startActivity(i);
    }

    @Override
    protected void initView(Bundle saveInstance) {
        setContentView(R.layout.activity_ask_teacher);
        ButterKnife.bind(this);

        // Every clicked link is loaded in this WebView, and returning true tells the WebView that
        // the navigation is handled here.
        _webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        _webView.getSettings().setJavaScriptEnabled(true);
        // The indicator is shown before the load starts and is hidden below once progress reaches
        // 98 or more, not only at 100.
        Tool.showLoading(this, 5000);
        _webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress >= 98){
                    Tool.hideLoading();
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        _webView.loadUrl(NetManager.getInstance().getFullUrl("/Teacher/TeacherIntro"));
    }
}
