package com.mimeza.gaokaocountdown.TabMe;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen listing five message categories. Each row is a MsgItem whose badge and preview line are
 * refreshed from the server every time the screen resumes.
 */
public class ActivityMyMsg extends BaseActivity {

    /**
     * Wraps one row layout. ButterKnife fills these fields from the row view, and the row's type
     * and title are handed on to the detail screen.
     */
    public class MsgItem {
        @BindView(R.id.flagPic)
        ImageView _flagPic;
        @BindView(R.id.numbg1)
        View _numbg1;
        @BindView(R.id.numbg2)
        View _numbg2;
        @BindView(R.id.num)
        TextView _num;
        @BindView(R.id.title)
        TextView _title;
        @BindView(R.id.content)
        TextView _content;
        @BindView(R.id.bt)
        View _bt;
        int _msgType = 3;
        String _detailTitle = "";

        /**
         * The num passed here is overwritten straight away, because initView calls setNum(0) after
         * each construction. msgType is passed to the detail screen as is.
         */
        public MsgItem(View view, int pic, int num, String title, String content, int msgType) {
            // Must run first, since every setter below uses the bound views.
            ButterKnife.bind(this, view);
            Log.d("", "111");
            _flagPic.setImageResource(pic);
            _num.setText("" + num);
            _title.setText(title);
            _content.setText(content);
            _msgType = msgType;
            _detailTitle = title;
        }

        @OnClick(R.id.bt)
        void onEnterDetail() {
            Intent i = new Intent(ActivityMyMsg.this, ActivityMyMsgDetail.class);
            i.putExtra("msgType", _msgType);
            i.putExtra("title", _detailTitle);
            startActivity(i);
        }

        /**
         * Badge rule: n <= 0 clears the text and hides both backgrounds. 1 to 9 uses numbg1, and
         * 10 or more uses numbg2; for example, 12 shows "12" on numbg2. One background is always
         * hidden, so both never show at once.
         */
        public void setNum(int n) {
            if (n > 0) {
                _num.setText("" + n);
                if (n >= 10) {
                    _numbg1.setVisibility(View.GONE);
                    _numbg2.setVisibility(View.VISIBLE);
                } else {
                    _numbg2.setVisibility(View.GONE);
                    _numbg1.setVisibility(View.VISIBLE);
                }

            } else {
                _num.setText("");
                _numbg1.setVisibility(View.GONE);
                _numbg2.setVisibility(View.GONE);
            }
        }

        public void setContent(String s) {
            _content.setText(s);
        }
    }

    /**
     * Runs on every resume, so coming back from a detail screen queries all five categories again.
     * The requests are independent, and their callbacks may arrive in any order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getSystemNewMsg();
        getAskReplyNewMsg();
        getGoalReplyNewMsg();
        getGoalWatchCashNewMsg();
        getGoalWatchNewMsg();
    }

    private void getSystemNewMsg() {
        Net.ReqMsg.ReqGetMsg e = new Net.ReqMsg.ReqGetMsg();
        e.limit = 1;
        e.page = 1;
        // limit 1 fetches only the newest message for the preview, while the badge comes from
        // ret_count. The argument 3 is the same as the msgType given to _system in initView.
        e.pretime = MyMsg.getLastReqTimeStr(3);
        NetManager.getInstance().getSystemMsg(e, new Callback<Net.ReqMsg.BackAskReplyMsg>() {
            @Override
            public void onResponse(Call<Net.ReqMsg.BackAskReplyMsg> call, Response<Net.ReqMsg.BackAskReplyMsg> response) {
                // Only a 200 response updates the row. Other codes and failures leave the previous
                // badge and text.
                if (200 == response.code()) {
                    Net.ReqMsg.BackAskReplyMsg rsp = response.body();
                    int n = rsp.ret_count;
                    _system.setNum(n);
                    // With an empty list, the badge still updates but the preview keeps its
                    // current text.
                    if (rsp.ret_data != null && rsp.ret_data.size() > 0) {
                        String info = rsp.ret_data.get(0).Content;
                        _system.setContent(info);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqMsg.BackAskReplyMsg> call, Throwable t) {

            }
        });
    }

    private void getAskReplyNewMsg() {
        Net.ReqMsg.ReqGetMsg e = new Net.ReqMsg.ReqGetMsg();
        e.limit = 1;
        e.page = 1;
        // 2 is the same as _askReply's msgType.
        e.pretime = MyMsg.getLastReqTimeStr(2);
        NetManager.getInstance().getAskReplyMsg(e, new Callback<Net.ReqMsg.BackAskReplyMsg>() {
            @Override
            public void onResponse(Call<Net.ReqMsg.BackAskReplyMsg> call, Response<Net.ReqMsg.BackAskReplyMsg> response) {
                if (200 == response.code()) {
                    Net.ReqMsg.BackAskReplyMsg rsp = response.body();
                    int n = rsp.ret_count;
                    _askReply.setNum(n);
                    if (rsp.ret_data != null && rsp.ret_data.size() > 0) {
                        String nick = Tool.getOkNick(rsp.ret_data.get(0).NikeName);
                        String info = String.format("%s回复了你的问答", nick);
                        _askReply.setContent(info);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqMsg.BackAskReplyMsg> call, Throwable t) {

            }
        });
    }

    private void getGoalReplyNewMsg() {
        Net.ReqMsg.ReqGetMsg e = new Net.ReqMsg.ReqGetMsg();
        e.limit = 1;
        e.page = 1;
        // 1 is the same as _goalReply's msgType.
        e.pretime = MyMsg.getLastReqTimeStr(1);
        NetManager.getInstance().getGoalReplyMsg(e, new Callback<Net.ReqMsg.BackAskReplyMsg>() {
            @Override
            public void onResponse(Call<Net.ReqMsg.BackAskReplyMsg> call, Response<Net.ReqMsg.BackAskReplyMsg> response) {
                if (200 == response.code()) {
                    Net.ReqMsg.BackAskReplyMsg rsp = response.body();
                    int n = rsp.ret_count;
                    _goalReply.setNum(n);
                    if (rsp.ret_data != null && rsp.ret_data.size() > 0) {
                        Net.ReqMsg.AskReplyMsgItem item = rsp.ret_data.get(0);
                        String nick = Tool.getOkNick(item.NikeName);
                        String info = String.format("%s评论了你的目标【%s】", nick, item.Title);
                        _goalReply.setContent(info);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqMsg.BackAskReplyMsg> call, Throwable t) {

            }
        });
    }

    private void getGoalWatchCashNewMsg() {
        Net.ReqMsg.ReqGetMsg e = new Net.ReqMsg.ReqGetMsg();
        e.limit = 1;
        e.page = 1;
        // 4 is the same as _goalWatchCash's msgType.
        e.pretime = MyMsg.getLastReqTimeStr(4);
        NetManager.getInstance().getWatchGoalGain(e, new Callback<Net.ReqMsg.BackAskReplyMsg>() {
            @Override
            public void onResponse(Call<Net.ReqMsg.BackAskReplyMsg> call, Response<Net.ReqMsg.BackAskReplyMsg> response) {
                if (200 == response.code()) {
                    Net.ReqMsg.BackAskReplyMsg rsp = response.body();
                    int n = rsp.ret_count;
                    _goalWatchCash.setNum(n);
                    if (rsp.ret_data != null && rsp.ret_data.size() > 0) {
                        // Balance is shown with two decimals; for example, 3.5 becomes "3.50".
                        String info = String.format("围观【%s】,得了%.2f元！", rsp.ret_data.get(0).Title, rsp.ret_data.get(0).Balance);
                        _goalWatchCash.setContent(info);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqMsg.BackAskReplyMsg> call, Throwable t) {

            }
        });
    }

    private void getGoalWatchNewMsg() {
        Net.ReqMsg.ReqGetMsg e = new Net.ReqMsg.ReqGetMsg();
        e.limit = 1;
        e.page = 1;
        // 5 is the same as _goalWatch's msgType.
        e.pretime = MyMsg.getLastReqTimeStr(5);
        NetManager.getInstance().getWatchGoalMsg(e, new Callback<Net.ReqMsg.BackAskReplyMsg>() {
            @Override
            public void onResponse(Call<Net.ReqMsg.BackAskReplyMsg> call, Response<Net.ReqMsg.BackAskReplyMsg> response) {
                if (200 == response.code()) {
                    Net.ReqMsg.BackAskReplyMsg rsp = response.body();
                    int n = rsp.ret_count;
                    _goalWatch.setNum(n);
                    if (rsp.ret_data != null && rsp.ret_data.size() > 0) {
                        String nick = Tool.getOkNick(rsp.ret_data.get(0).NikeName);
                        String info = String.format("%s围观你的目标【%s】！", nick, rsp.ret_data.get(0).Title);
                        _goalWatch.setContent(info);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqMsg.BackAskReplyMsg> call, Throwable t) {

            }
        });
    }

    @OnClick(R.id.back)
    void onBack() {
        finish();
    }


    /**
     * Layout ids do not follow field order: item1 is the comment row, item2 the Q&A row and item3
     * the system row.
     */
    @BindView(R.id.item1)
    View _item1;
    MsgItem _goalReply;
    @BindView(R.id.item3)
    View _item3;
    MsgItem _system;
    @BindView(R.id.item2)
    View _item2;
    MsgItem _askReply;
    @BindView(R.id.item4)
    View _item4;
    MsgItem _goalWatchCash;
    @BindView(R.id.item5)
    View _item5;
    MsgItem _goalWatch;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_msg);
        // Bind before building the MsgItems, because they wrap the _itemN views bound here.
        ButterKnife.bind(this);

        // Each row's last argument is its msgType. The same number is passed to getLastReqTimeStr
        // in that row's fetch method.
        _goalReply = new MsgItem(_item1, R.drawable.my_msg_pic_1, 3, "评论通知", "别人评论了你的目标", 1);
        _goalReply.setNum(0);
        _system = new MsgItem(_item3, R.drawable.my_msg_pic_2, 5, "系统通知", "你有新的系统通知", 3);
        _system.setNum(0);
        _askReply = new MsgItem(_item2, R.drawable.my_msg_pic_3, 15, "我的问答", "某人回复了你的问答", 2);
        _askReply.setNum(0);
        _goalWatchCash = new MsgItem(_item4, R.drawable.my_msg_pic_9, 15, "围观奖励", "围观分钱啦", 4);
        _goalWatchCash.setNum(0);
        _goalWatch = new MsgItem(_item5, R.drawable.my_msg_pic_10, 15, "目标围观", "越来越多的人围观了你的目标", 5);
        _goalWatch.setNum(0);

    }

}
