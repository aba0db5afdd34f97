/*
 * Shows a test result fetched for the order id held in Cons: initView sets up the layout, back
 * button, background image and title, then getResult requests the result asynchronously. On
 * success the Result and Suggestion strings are entity-unescaped, URL-decoded by loadHtml and
 * rendered into two WebViews, and the suggestion block is hidden when its string fails the check.
 * The loading indicator is hidden when the request fails, or when a WebView's page reaches 99%
 * progress, right after imgReset has scaled its images.
 */
package com.mimeza.gaokaocountdown.test;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.Cons;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.NewResultTestActivityBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import retrofit2.Call;
import retrofit2.Response;

public class TestResultActivity extends BaseActivity {
    /**
     * Assigned in initView before getResult starts, so the network callbacks can rely on it.
     */
    protected NewResultTestActivityBinding _binding;
    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.new_result_test_activity);
        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Appending "" turns the numeric id into a string so it can go through the same string
        // check as the URL.
        if (Tool.isStrOk(Cons.orderId + "")) {
            getResult();
        }
        if (Tool.isStrOk(Cons.url))
            Glide.with(this).load(Cons.url).into(_binding.ivBG);
        _binding.title.setText(getIntent().getStringExtra("title") + "");
    }

    private void getResult() {

        NetManager.getInstance().GetMyTestResult(Cons.orderId, new retrofit2.Callback<TestResultBean>() {
            @Override
            public void onResponse(Call<TestResultBean> call, Response<TestResultBean> response) {
                TestResultBean ttt = response.body();
                // A null body or an unsuccessful response leaves the views untouched.
                if (ttt != null && ttt.isRet_success()) {
                    if (Tool.isStrOk(ttt.getRet_object().getResult())) {
                        // The first pass unescapes entities, e.g. "&lt;b&gt;x&lt;/b&gt;" becomes
                        // "<b>x</b>"; the second parses that markup, and toString keeps only its
                        // text, "x".
                        Spanned spanned = Html.fromHtml(Html.fromHtml(ttt.getRet_object().getResult()).toString());
                        loadHtml(spanned.toString(), _binding.tvResult);
                    } else {
                        Tool.Tip("请联系管理员", TestResultActivity.this);
                    }
                    if (Tool.isStrOk(ttt.getRet_object().getSuggestion())) {
                        _binding.llSu.setVisibility(View.VISIBLE);
                        Spanned spanned = Html.fromHtml(Html.fromHtml(ttt.getRet_object().getSuggestion()).toString());
                        loadHtml(spanned.toString(), _binding.tvSurj);
                    } else {
                        _binding.llSu.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<TestResultBean> call, Throwable t) {
                Tool.hideLoading();
                Tool.Tip("网络错误", TestResultActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Behaves the same as the back button and closes the screen.
        finish();
    }

    private void loadHtml(String html, final WebView web) {
        try {
            String text;
            try {
                // URLDecoder also turns '+' into a space, and it throws IllegalArgumentException
                // on a '%' that is not followed by two hex digits.
                text = URLDecoder.decode(html, "utf-8");
            } catch (IllegalArgumentException e) {
                // Escapes each stray '%' as "%25" so it decodes to a literal '%'. For example,
                // "50% off %41" becomes "50%25 off %41" and then "50% off A".
                text = URLDecoder.decode(html.replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "utf-8");
            }
            web.loadDataWithBaseURL("", text, "text/html; charset=UTF-8", null, "");
            // imgReset injects a javascript: URL, which only runs with JavaScript enabled.
            web.getSettings().setJavaScriptEnabled(true);
            web.setHorizontalScrollBarEnabled(false);//水平不显示
            web.setVerticalScrollBarEnabled(false); //垂直不显示
            web.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Progress can be reported at both 99 and 100, so the reset may run twice; it
                    // only reassigns the same styles.
                    if (newProgress >= 99) {
                        imgReset(web);
                        Tool.hideLoading();
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            // The checked exception cannot arise for "utf-8", which every Java platform supports.
            e.printStackTrace();
        }
    }


    /**
     * Caps every img at 90% of its container's width, with auto height keeping the aspect ratio,
     * so wide images fit inside the scrollbar-less WebView.
     */
    private void imgReset(WebView webView) {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {" +
                "var img = objs[i];       " +
                "   img.style.maxWidth = '90%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }
}
