/*
 * Shows the card displayed after a check-in: a random background, the count passed in as "num",
 * today's quote, and the current date and time. share() hands the card view to Tool.showShareDlg.
 * Its begain and end callbacks switch the page between its share layout and its normal layout, and
 * end also closes the screen. onActivityResult forwards QQ results to Tencent with
 * qqShareListener.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.newHome.NewMeFragment;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class ActivityDaKaShare extends BaseActivity {

    @BindView(R.id.tip)
    TextView _tip;
    @BindView(R.id.share)
    View _share;
    @BindView(R.id.num)
    TextView _num;
    @BindView(R.id.shareShowNode)
    View _shareShowNode;
    @BindView(R.id.headBar)
    View _headBar;
    @BindView(R.id.unShareNode)
    View _unShareNode;
    @BindView(R.id.time1)
    TextView _time1;
    @BindView(R.id.time2)
    TextView _time2;
    @BindView(R.id.bg)
    ImageView _bg;
    @BindView(R.id.content)
    TextView _content;
    @BindView(R.id.tip_share)
    TextView tip_share;

    @OnClick(R.id.btBack)
    void onClose() {
        finish();
    }

    @OnClick(R.id.shareText)
    void share() {
        // The share type is stored on DataManager before the dialog opens.
        DataManager.getInstance()._currentShareType = "EarlySignShare";
        Tool.setWxShareAddPic(false);
        Tool.showShareDlg(ActivityDaKaShare.this, _share, new Tool.OnCreateSharePic() {
            @Override
            public void begain() {
                // begain shows shareShowNode and hides the normal node and the head bar; end
                // reverses exactly those three views.
                _shareShowNode.setVisibility(View.VISIBLE);
                _unShareNode.setVisibility(View.GONE);
                _headBar.setVisibility(View.GONE);
            }

            @Override
            public void end() {
                _shareShowNode.setVisibility(View.GONE);
                _unShareNode.setVisibility(View.VISIBLE);
                _headBar.setVisibility(View.VISIBLE);
                finish();
            }
        }, new NewMeFragment.OnMe() {
            @Override
            public void onBack() {

            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_da_ka_share);
        ButterKnife.bind(this);

        //点击分享，的得每日首次分享的升学豆
        if(0==DataManager.getInstance().getConfig().shareGetPoint){
            tip_share.setVisibility(View.GONE);
        }
        else{
            tip_share.setVisibility(View.VISIBLE);
            tip_share.setText("每日首次分享，可获得"+DataManager.getInstance().getConfig().shareGetPoint+"个升学豆。快去分享吧~");
        }

        Random ra = new Random();
        // nextInt(19) yields 0 to 18, and % 13 folds that into 0 to 12, which is always a valid
        // index into the 13 drawables. Results 13 to 18 map to 0 to 5, so those six backgrounds
        // come up twice as often.
        int i = ra.nextInt(19) % 13;
        int rr[] = {
                R.drawable.da_ka_share_1,
                R.drawable.da_ka_share_2,
                R.drawable.da_ka_share_3,
                R.drawable.da_ka_share_4,
                R.drawable.da_ka_share_5,
                R.drawable.da_ka_share_6,
                R.drawable.da_ka_share_7,
                R.drawable.da_ka_share_8,
                R.drawable.da_ka_share_9,
                R.drawable.da_ka_share_10,
                R.drawable.da_ka_share_11,
                R.drawable.da_ka_share_12,
                R.drawable.da_ka_share_13
        };
        Glide.with(this).load(rr[i]).into(_bg);

        Intent it = getIntent();
        // When the intent has no "num" extra, the fixed default is shown; the value goes to
        // Tool.addComma as a string.
        int numD = it.getIntExtra("num", 3411221);
        _num.setText(Tool.addComma("" + numD));

        // The quote keeps its layout default unless todayGeYan exists and Tool.isStrOk accepts its
        // Content.
        if (DataManager.getInstance().getUserInfo().todayGeYan != null) {
            String content = DataManager.getInstance().getUserInfo().todayGeYan.Content;
            if (Tool.isStrOk(content))
                _content.setText(content);
        }

        Calendar to02 = Calendar.getInstance();
        to02.setTime(new Date(System.currentTimeMillis()));
        int y = to02.get(Calendar.YEAR);
        int mon = to02.get(Calendar.MONTH) + 1;
        int day = to02.get(Calendar.DAY_OF_MONTH);

        // Month and day are not zero-padded here, while _time2 pads only the minutes, so 6 hours
        // and 5 minutes shows as "6:05".
        _time1.setText(String.format("%d年%d月%d日", y, mon, day));
        _time2.setText(String.format("%d:%02d", to02.get(Calendar.HOUR_OF_DAY), to02.get(Calendar.MINUTE)));

        String tip = String.format("能控制早起的人，才能控制人生。从早起打卡开始，养成好习惯，遇见更好的自己。长按二维码，下载%s，参与早起打卡吧！", getResources().getString(R.string.app_name));
        _tip.setText(tip);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ / QZone share results
        if (requestCode == 10103 || requestCode == 10104) {
            // Only RESULT_OK results reach Tencent.handleResultData; other result codes for these
            // request codes are dropped here.
            if (resultCode == Activity.RESULT_OK) {
                Tencent.handleResultData(data, qqShareListener);
            }
        }
    }

    public IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError uiError) {
        }
    };

}
