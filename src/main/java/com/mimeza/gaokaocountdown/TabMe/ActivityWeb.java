/*
 * Shows a web page in a WebView, with the title taken from the intent and a loading indicator
 * until a page finishes. When Tool.isStrOk accepts the "url" extra, that address is loaded as
 * given. Otherwise one of two server setting pages is loaded, and only in that case is the
 * activity exposed to page scripts as "gaokao", so the page can call goToSetting.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.hjq.permissions.XXPermissions;

public class ActivityWeb extends BaseActivity {

    @BindView(R.id.webView)
    WebView _webView;

    @BindView(R.id.title)
    TextView _title;

    @OnClick(R.id.btBack)
    void onBack() {
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);

        // Scripts are enabled for every page, including pages from a url extra, although only the
        // setting pages get the "gaokao" object.
        _webView.getSettings().setJavaScriptEnabled(true);
        Tool.showLoading(this);
        String url = getIntent().getStringExtra("url");
        if(Tool.isStrOk(url)){
            _webView.loadUrl(url);
        }
        else {
            _webView.addJavascriptInterface(this, "gaokao");
            // The default is -1, so a missing "type" extra loads the id=2 page, as does any value
            // other than 1.
            if(1 == getIntent().getIntExtra("type", -1)){
                _webView.loadUrl(NetManager.getInstance().getFullUrl("setting/index/?id=1"));
            }else{
                _webView.loadUrl(NetManager.getInstance().getFullUrl("setting/index/?id=2"));
            }
        }

        _title.setText(getIntent().getStringExtra("title"));

        // The client is set after loadUrl was called; it hides the loading indicator whenever any
        // page finishes, including pages reached later by navigation.
        _webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Tool.hideLoading();
            }

        });
    }

    /**
     * Called from page script on a background thread, not the UI thread; it opens this app's
     * permission settings screen.
     */
    @JavascriptInterface
    public void goToSetting(){
        XXPermissions.gotoPermissionSettings(getApplicationContext());
    }
}
