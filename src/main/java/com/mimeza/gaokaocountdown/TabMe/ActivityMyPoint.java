/*
 * Shows the user's points, the tasks that earn them, and a recharge form. initView writes the
 * recharge rules and adds a watcher that converts the typed yuan into points at the configured
 * proportionPoint rate. It then presets 10 yuan, wires the task rows, and fetches SystemConfig to
 * fill the task texts and decide whether the review task shows. The balance is redrawn from the
 * stored user info on each resume and after a share or a claimed review reward. onSure hands the
 * typed amount to MyBalanceActivity.recharge.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.ConfigDataBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.newHome.NewMeFragment;
import com.mimeza.gaokaocountdown.newHome.PushActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Points (升学豆) home: the balance of points, the tasks that earn them (amounts from
 * SystemConfig), the points ledger, and a recharge part with six preset amounts in yuan.
 */
public class ActivityMyPoint extends BaseActivity {
    TextView _pointNum;
    TextView _tip;
    EditText _input;
    TextView _tipText;
    TextView guanzhuTask;
    TextView studyFriendTask;
    TextView shareTask;
    TextView goodComment;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    LinearLayout llComment;
    LinearLayout pointPart;
    RelativeLayout pointRecord;

    /**
     * Preset amounts in yuan for clickBt1 to clickBt6 in that order; for example, clickBt4 puts
     * "20" into the input.
     */
    private static final int[] AMOUNTS = {1, 5, 10, 20, 50, 100};
    /**
     * The review reward from SystemConfig; it stays 0 until the config arrives, and while it is 0
     * the review row stays hidden.
     */
    private int _goodAppGain = 0;

    void onBack() {
        finish();
    }

    void clickBt1() { setAmount(AMOUNTS[0]); }
    void clickBt2() { setAmount(AMOUNTS[1]); }
    void clickBt3() { setAmount(AMOUNTS[2]); }
    void clickBt4() { setAmount(AMOUNTS[3]); }
    void clickBt5() { setAmount(AMOUNTS[4]); }
    void clickBt6() { setAmount(AMOUNTS[5]); }

    private void setAmount(int yuan) {
        // Text changes on _input pass through the watcher added in initView, so _tip follows the
        // preset amount.
        Tool.setEditText(_input, "" + yuan);
    }

    /**
     * Pays the typed whole-yuan amount through PayActivity; the points and balance are read again
     * when this screen resumes.
     */
    void onSure() {
        // The raw input text is passed on without being parsed here.
        MyBalanceActivity.recharge(this, _input.getText().toString());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_point);
        ButterKnife.bind(this);
        // The rule text uses the rate from the locally held config.
        _tipText.setText("充值规则：\n1、充值金额存入余额，可用于购买课程、测评和挑战目标。\n2、1元可兑换" + DataManager.getInstance().getConfig().proportionPoint + "升学豆。");
        _input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // If proportionPoint were 100, typing 20 would show "￥20，约2000升学豆"; a result of 0
                // or less clears the tip.
                int yuan = Tool.getOkInt(_input.getText().toString(), 0);
                _tip.setText(yuan > 0 ? String.format("￥%d，约%d升学豆", yuan, yuan * DataManager.getInstance().getConfig().proportionPoint) : "");
            }
        });
        // Runs after the watcher is added, so the preset 10 yuan also fills in its points
        // estimate.
        setAmount(AMOUNTS[2]);

        pointRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMyPoint.this, MyPointRecordActivity.class));
            }
        });
        // Watching a goal is done on the goal tab of the main screen.
        guanzhuTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the main screen reference is null, the screen only closes.
                if (DataManager.getInstance()._mainActivity != null) {
                    DataManager.getInstance()._mainActivity.changeFragment(2);
                }
                finish();
            }
        });
        studyFriendTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMyPoint.this, PushActivity.class));
            }
        });
        shareTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share type is stored globally before sharing starts, and the callback
                // redraws the balance afterward.
                DataManager.getInstance()._currentShareType = DataManager.ShareMy;
                Tool.share(ActivityMyPoint.this, new NewMeFragment.OnMe() {
                    @Override
                    public void onBack() {
                        refresh();
                    }
                });
            }
        });
        goodComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoodComment();
            }
        });
        // Hidden until getConfigData confirms that the review task is on.
        llComment.setVisibility(View.GONE);
        getConfigData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        // Reads the stored user info rather than asking the server, so it shows the last saved
        // total.
        _pointNum.setText("" + DataManager.getInstance().getUserInfo().IntegralCount);
    }

    private void getConfigData() {
        NetManager.getInstance().SystemConfig(new Callback<ConfigDataBean>() {
            @Override
            public void onResponse(Call<ConfigDataBean> call, Response<ConfigDataBean> response) {
                // Only a 200 answer with ret_success fills the texts; otherwise the layout's
                // defaults stay and the review row stays hidden.
                if (200 == response.code() && response.body().isRet_success()) {
                    ConfigDataBean.RetObjectBean cfg = response.body().getRet_object();
                    _goodAppGain = cfg.getGoodAppGain();
                    tv1.setText("围观一个目标，目标完成后可分得感谢金");
                    tv2.setText("参与学习分享投稿，发布成功后可获得" + cfg.getStudyFriendShareGain() + "升学豆");
                    // The share reward comes from the local config, while the other rewards come
                    // from this answer.
                    tv3.setText("每日首次分享到QQ空间或微信朋友圈，可获得" + DataManager.getInstance().getConfig().shareGetPoint + "升学豆");
                    tv4.setText("给个好评鼓励，可获得" + _goodAppGain + "升学豆");
                    // Shown only when the server enables it and the reward is positive.
                    llComment.setVisibility(cfg.isShowGoodApp() && _goodAppGain > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ConfigDataBean> call, Throwable t) {
            }
        });
    }

    /**
     * Opens the market page, then asks whether the review was written; a yes claims the reward
     * through GoodAppTalk.
     */
    private void onGoodComment() {
        try {
            // If no app can open the market link, the exception is ignored and the dialog still
            // appears.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (Exception e) {
        }
        new AlertDialog.Builder(this).setMessage("五星好评后可获得" + _goodAppGain + "个升学豆，您是否好评成功？")
                .setNegativeButton("否", null)
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Login is checked only when the user answers "是".
                        if (!DataManager.getInstance().isLogin()) {
                            Tool.wantUserToRegist(ActivityMyPoint.this);
                            return;
                        }
                        NetManager.getInstance().GoodAppTalk("" + DataManager.getInstance().getUserInfo().uid, new Callback<ConfigDataBean>() {
                            @Override
                            public void onResponse(Call<ConfigDataBean> call, Response<ConfigDataBean> response) {
                                if (200 == response.code()) {
                                    ConfigDataBean bean = response.body();
                                    Tool.Tip(bean.getRet_msg(), ActivityMyPoint.this);
                                    if (bean.isRet_success()) {
                                        // The answer's ret_count becomes the new points total,
                                        // which is saved and then drawn on screen.
                                        DataManager.getInstance().getUserInfo().IntegralCount = bean.getRet_count();
                                        DataManager.getInstance().saveUserInfo(ActivityMyPoint.this);
                                        refresh();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ConfigDataBean> call, Throwable t) {
                                // A network failure only shows a retry tip.
                                Tool.Tip("网络异常，请稍后重试", ActivityMyPoint.this);
                            }
                        });
                    }
                }).show();
    }
}
