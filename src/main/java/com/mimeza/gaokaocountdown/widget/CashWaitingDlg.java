/*
 * Shows a non-cancelable waiting dialog that polls the server until a payment has gone through,
 * then counts down and calls IOnPayState.onPayOk. setNeedNum starts the poll. Type 1 fetches
 * points until the balance reaches the needed amount, and any other type asks for the state of
 * order oid until it is 2. Every failed or unmet poll reposts itself after 1500 ms on one Handler.
 * Success hands over to showNum, whose countdown ticks each second on a second Handler. dismiss
 * stops both chains.
 */
package com.mimeza.gaokaocountdown.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.Bean.GetSendBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabMe.PointBean;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.github.ybq.android.spinkit.SpinKitView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashWaitingDlg extends Dialog {
    Context context;
    protected int _needNum = 0;
    /**
     * Checked at the start of each poll, so a response still in flight after dismiss may repost
     * the runnable, but that run ends here.
     */
    protected boolean _stopped = false;
    protected Handler _handlerNeedNum = new Handler();
    protected Runnable _runableNeedNum = new Runnable() {
        @Override
        public void run() {
            if (_stopped) {
                return;
            }
            new Net.reqLogin();
            // When not logged in nothing is reposted, so polling stops until setNeedNum is called
            // again.
            if (DataManager.getInstance().isLogin()) {
                if (type == 1) {
                    NetManager.getInstance().GetPoint(new Callback<PointBean>() {
                        @Override
                        public void onResponse(Call<PointBean> call, Response<PointBean> response) {
                            if (response.code() == 200) {
                                boolean bOk = false;
                                PointBean ptb = response.body();
                                if (ptb.isRet_success()) {
                                    // The cached balance and points are updated and saved before
                                    // the check, so they are current even while the threshold is
                                    // not yet met.
                                    DataManager.getInstance().getUserInfo().Overage = ptb.getRet_object().getOverage();
                                    DataManager.getInstance().getUserInfo().IntegralCount = ptb.getRet_object().getIntegralCount();
                                    DataManager.getInstance().saveUserInfo(context);
                                    // With _needNum 50, a balance of 30 retries in 1.5 s, while 50
                                    // or more moves on to the countdown.
                                    if (DataManager.getInstance().getUserInfo().Overage >= _needNum) {
                                        bOk = true;
                                    }
                                }
                                if (bOk) {
                                    showNum();
                                } else {
                                    _handlerNeedNum.postDelayed(_runableNeedNum, 1500);
                                }

                            } else {
                                // Non-200 replies and network failures are retried at the same
                                // interval, with no limit on attempts.
                                _handlerNeedNum.postDelayed(_runableNeedNum, 1500);
                            }
                        }

                        @Override
                        public void onFailure(Call<PointBean> call, Throwable t) {
                            _handlerNeedNum.postDelayed(_runableNeedNum, 1500);

                        }
                    });
                } else {
                    Net.Shop.GetSend netData = new Net.Shop.GetSend();
                    netData.uid = "" + DataManager.getInstance().getUserInfo().uid;
                    netData.oid = oid;
                    netData.token = DataManager.getInstance().getUserInfo().Token;
                    com.mimeza.gaokaocountdown.newGoal.net.NetManager.getInstance().create(Net.Shop.class).GetSend(Net.java2Map(netData), DataManager.getInstance().getUserInfo().ticket).enqueue(new Callback<GetSendBean>() {
                        @Override
                        public void onResponse(Call<GetSendBean> call, Response<GetSendBean> response) {
                            GetSendBean getSendBean = response.body();
                            boolean bOk = false;
                            if (getSendBean != null && getSendBean.isRet_success()) {
                                // Only order state 2 counts as done; every other state, a null
                                // body or an unsuccessful reply polls again.
                                if (getSendBean.getRet_object().getState() == 2) {
                                    bOk = true;
                                }
                            }

                            if (bOk) {
                                showNum();
                            } else {
                                _handlerNeedNum.postDelayed(_runableNeedNum, 1500);
                            }
                        }

                        @Override
                        public void onFailure(Call<GetSendBean> call, Throwable t) {
                            _handlerNeedNum.postDelayed(_runableNeedNum, 1500);
                        }
                    });
                }
            }
        }
    };
    /**
     * Set by setNeedNum; 1 selects the points poll, and any other value selects the order poll
     * using oid.
     */
    private int type = 1;
    private String oid = "";

    protected Handler _handlerLeftNum = new Handler();
    protected Runnable _runnableLeftNum = new Runnable() {
        @Override
        public void run() {
            // The countdown repeats every second until refreshNum reports that it has reached
            // zero.
            if (!refreshNum()) {
                _handlerLeftNum.postDelayed(_runnableLeftNum, 1000);
            }
        }
    };

    protected int _nowNum = 10;
    protected IOnPayState _call = null;

    public CashWaitingDlg(Context context) {
        super(context);
        init(context);
    }

    public CashWaitingDlg(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public CashWaitingDlg(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected TextView _loadingText;
    protected SpinKitView _spin_kit;

    protected void init(Context context) {
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.cash_wait, null, false);
        view.setBackgroundColor(0x00000000);
        setContentView(view);
        // Back presses and outside touches cannot close it; only dismiss, which also stops the
        // handlers, ends it.
        setCancelable(false);
        _loadingText = view.findViewById(R.id.loadingText);
        _spin_kit = view.findViewById(R.id.spin_kit);

    }

    /**
     * Resets _stopped so a dialog dismissed earlier can poll again. When this is called on the
     * thread that built the dialog, the queued first poll runs only after this method returns, so
     * _call and the views are already set.
     */
    public void setNeedNum(int numNeed, IOnPayState call, int type, String oid) {
        this.type = type;
        this.oid = oid;
        _stopped = false;
        _needNum = numNeed;
        _handlerNeedNum.post(_runableNeedNum);
        _call = call;
        _loadingText.setVisibility(View.GONE);
        _spin_kit.setVisibility(View.VISIBLE);
    }

    /**
     * Starting from 3, the first tick one second later shows 3 again and the next shows 2. The
     * third sets 1 but at once hides the text and calls onPayOk, so success is reported about
     * three seconds after this call.
     */
    public void showNum() {
        _nowNum = 3;
        _handlerLeftNum.postDelayed(_runnableLeftNum, 1000);
        _loadingText.setText("" + _nowNum);
        _loadingText.setVisibility(View.VISIBLE);
        _spin_kit.setVisibility(View.GONE);
    }

    /**
     * Shows the current value, then decrements it. It returns true once the count drops below 1,
     * which clamps it to 0, swaps back to the spinner and fires the callback.
     */
    protected boolean refreshNum() {
        _loadingText.setText("" + _nowNum);
        boolean bRet = false;
        --_nowNum;
        if (_nowNum < 1) {
            _nowNum = 0;
            bRet = true;
            _loadingText.setVisibility(View.GONE);
            _spin_kit.setVisibility(View.VISIBLE);

            if (_call != null) {
                _call.onPayOk();
            }
        }
        return bRet;
    }

    @Override
    public void dismiss() {
        // Setting the flag as well as removing the callbacks covers network callbacks that arrive
        // later and would otherwise restart the poll.
        _stopped = true;
        _handlerNeedNum.removeCallbacks(_runableNeedNum);
        _handlerLeftNum.removeCallbacks(_runnableLeftNum);
        super.dismiss();
    }

    /**
     * Supplied through setNeedNum; onPayOk is called once, from the countdown, when it reaches
     * zero.
     */
    public interface IOnPayState {
        void onPayOk();
    }
}
