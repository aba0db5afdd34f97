/*
 * Abstract FragmentActivity base that passes view setup to subclasses through initView, called
 * right after super.onCreate, and wraps the shared LoadingDlg and Tool.Tip helpers.
 */
package com.mimeza.gaokaocountdown;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.mimeza.gaokaocountdown.Tool.Tool;

public abstract class BaseActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView(savedInstanceState);
    }

    /**
     * Converts seconds to milliseconds, so 2.5 becomes 2500 ms before the dialog hides itself.
     */
    protected void showLoading(float time) {
        LoadingDlg.showLoading(this, (long)(time * 1000));
    }

    protected void showLoading() {
        LoadingDlg.showLoading(this, 10000);
    }

    protected void hideLoading() {
        LoadingDlg.hideLoading();
    }
    public void tip(String tip) {
        Tool.Tip(tip, this);
    }

    protected abstract void initView(Bundle savedInstanceState);
}
