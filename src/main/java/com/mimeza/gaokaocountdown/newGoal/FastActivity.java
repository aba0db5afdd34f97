/*
 * Base activity whose onCreate calls the subclass's initView, then clears the status bar, then
 * calls refresh, so views exist before refresh runs. Calls registered through pushReq go into
 * _allCall, which onDestroy walks to cancel them. It also wraps the shared loading dialog, with a
 * default timeout of 10000 ms, and a tip helper.
 */
package com.mimeza.gaokaocountdown.newGoal;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.mimeza.gaokaocountdown.LoadingDlg;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * 封装了一些常用方法和数据的Activity基类
 */
public abstract class FastActivity extends AppCompatActivity {
    protected abstract void initView(Bundle savedInstanceState);
    protected abstract void refresh();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initView(savedInstanceState);
        Tool.stateBarClear(this);
        this.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (Call c : _allCall) {
            // Only calls that report isExecuted are cancelled; calls never started are skipped.
            if(c.isExecuted()) c.cancel();
        }
    }

    /**
     * 将异步网络通信放入列表,会在页面销毁时自动取消
     * @param c
     */
    public Call pushReq(Call c){
        this._allCall.add(c);
        return c;
    }

    protected ArrayList<Call> _allCall = new ArrayList<>();

    protected void showLoading(float timeOut) {
        // The timeout is given in seconds and converted to milliseconds, so 2.5 becomes 2500.
        LoadingDlg.showLoading(this, (long)(timeOut*1000));
    }
    protected void showLoading() {
        LoadingDlg.showLoading(this, 10000);
    }
    protected void hideLoading() {
        LoadingDlg.hideLoading();
    }
    public void tip(String s) {
        Tool.Tip(s, this);
    }
}
