/*
 * Shows one goal, identified by the aid intent extra, in a pull-to-refresh list and drives its
 * action buttons. sendGetDetailInfo loads the goal on every onResume and pull-down. It stores the
 * owner id, sign record id and completion state, feeds the first record to AdapterGoalContent and
 * sets the buttons from who is viewing. _bt1 toggles watching through watchOrCancle and
 * cancleGoal, choosing by its current label. _bt2 either opens sign-in for the owner or starts
 * creating the same goal, based on _bSign set by refershWatch. onDel confirms and deletes the
 * goal, and both back paths honour the shared Cons.isHome flag.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.MainActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.Tool.Cons;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityGoalContent extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout _refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView _recyclerView;

    @BindView(R.id.bt1)
    TextView _bt1;
    @BindView(R.id.bt2)
    TextView _bt2;
    @BindView(R.id.btRight)
    View _btRight;

    /**
     * Receives the server's ret_count and each detail request's outcome, together with the refresh
     * layout.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();

    /**
     * 标识目标的唯一ID
     */
    private int _aid = -1;
    /**
     * 签到记录ID
     */
    private int _sid = -1;
    /**
     * 目标发布者的用户id
     */
    private int _uid = -1;
    /**
     * 目标名字，用来创建一个相同目标
     */
    private String goalName = "";
    /**
     * 完成状态，0表示未结束
     */
    private int _completion = 0;

    /**
     * isSelf is fixed in initView by comparing the uid extra with the logged-in user, then given
     * to the adapter. isHome comes from the intent and is forwarded to the sign screen.
     */
    private boolean isSelf = false;
    private boolean isHome = false;

    /**
     * True only when a logged-in user owns the goal. Set by refershWatch and read by
     * onMakeThisGoal.
     */
    private boolean _bSign = false;

    /**
     * 从服务器获取数据并刷新界面
     */
    public void sendGetDetailInfo() {
        // The request carries only _aid, which stays -1 when the intent had no aid extra.
        Net.ReqGoal.ReqGoalDetailInfo req = new Net.ReqGoal.ReqGoalDetailInfo();
        req.aid = _aid;
        Tool.showLoading(this);
        NetManager.getInstance().sendGetGoalDetail(req, new Callback<Net.ReqGoal.BackGoalDetailInfo>() {
            @Override
            public void onResponse(Call<Net.ReqGoal.BackGoalDetailInfo> call, Response<Net.ReqGoal.BackGoalDetailInfo> response) {
                Tool.hideLoading();
                if (200 == response.code()) {
                    Net.ReqGoal.BackGoalDetailInfo info = response.body();
                    // _refreshCount is told the result before the data checks, so it is updated
                    // even when ret_data is empty or ret_success is false.
                    _refreshCount.setMaxCount(info.ret_count, _refreshLayout);
                    _refreshCount.loadOver(true, _refreshLayout);
                    // Only the first record of ret_data is used. An empty or unsuccessful reply
                    // leaves the screen and the fields unchanged.
                    if(info.ret_success && info.ret_data != null && info.ret_data.size() > 0) {
                        goalName = info.ret_data.get(0).Title;
                        _uid = info.ret_data.get(0).Uid;
                        // Must run after _uid is set, since it compares _uid with the logged-in
                        // user to choose the _bt2 label.
                        refershWatch();
                        // _sid takes the first sign record's id and keeps its previous value when
                        // there are none. It is later sent with a watch request.
                        if(info.ret_data.get(0).signInfo != null && info.ret_data.get(0).signInfo.size() > 0)
                            _sid = info.ret_data.get(0).signInfo.get(0).Sid;

                        // completion is read only when signInfo is non-null, so a reply without
                        // that list leaves the previous _completion in place.
                        if(info.ret_data.get(0).signInfo != null) {
                            _completion = info.ret_data.get(0).completion;
                        }

                        // The right button is shown only to the owner, and only when _completion
                        // is 1 or -1, not 0, the unfinished state.
                        _btRight.setVisibility(View.GONE);
                        if(_uid == DataManager.getInstance().getUserInfo().uid) {
                            if(_completion == 1 || _completion == -1) {
                                _btRight.setVisibility(View.VISIBLE);
                            }
                            _bt1.setVisibility(View.GONE);
                        } else {
                            _bt1.setVisibility(View.VISIBLE);
                        }

                        // Hands the record to the adapter, then sets _bt1's label and colour from
                        // isOnLook and ownership.
                        _adapter.reresh(info.ret_data.get(0));
                        refeshWatchButton(info.ret_data.get(0).isOnLook, _uid);

                        // This runs last and overrides the ownership branch above, so for owner
                        // and visitor alike _bt1 ends visible exactly when Integral or Overage is
                        // positive.
                        if(info.ret_data.get(0).Integral > 0 || info.ret_data.get(0).Overage > 0) {
                            _bt1.setVisibility(View.VISIBLE);
                        } else {
                            _bt1.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqGoal.BackGoalDetailInfo> call, Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false, _refreshLayout);
            }
        });
    }

    /**
     * Cons.isHome is shared state. When it is set, it is cleared and MainActivity is started
     * without finishing this screen; otherwise the screen just finishes. onBackPressed follows the
     * same rule.
     */
    void onBack()
    {
        if(Cons.isHome) {
            Cons.isHome = false;
            startActivity(new Intent(this, MainActivity.class));

        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if(Cons.isHome) {
            Cons.isHome = false;
            startActivity(new Intent(this, MainActivity.class));
        } else {
            finish();
        }
    }

    void onDel()
    {
        View viewDialog = LayoutInflater.from(this).inflate(R.layout.dlg_common2, null);
        // A fully transparent background lets the dialog layout's own shape show.
        viewDialog.setBackgroundColor(0x00000000);
        ((TextView)viewDialog.findViewById(R.id.title)).setText(R.string.app_name);
        ((TextView)viewDialog.findViewById(R.id.content)).setText("确定删除此目标？");
        AlertDialog dialog = new AlertDialog.Builder(this).setView(viewDialog).show();
        TextView btLeft = (TextView) viewDialog.findViewById(R.id.btLeft);
        btLeft.setText("取消");
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView btRight = (TextView) viewDialog.findViewById(R.id.btRight);
        btRight.setText("删除");
        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Tool.showLoading(ActivityGoalContent.this);
                // On success the server's message is shown and the screen finishes. A null body
                // returns early with no message, and a failure only hides the loading indicator.
                NetManager.getInstance().delHistoryGoal(_aid, new Callback<Net.back>() {
                    @Override
                    public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                        Tool.hideLoading();
                        if(response.body() == null) {
                            return;
                        }
                        Tool.Tip(response.body().ret_msg, ActivityGoalContent.this);
                        if(response.body().ret_success) {
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<Net.back> call, Throwable t) {
                        Tool.hideLoading();
                    }
                });
            }
        });
        dialog.setCancelable(true);
    }

    void watchOrCancle()
    {
        // Viewers must be logged in, and the owner may not watch their own goal; both cases return
        // before any request.
        if(!DataManager.getInstance().isLogin())
        {
            Tool.wantUserToRegist(this);
            return;
        }
        if(_uid == DataManager.getInstance().getUserInfo().uid) {
            Tool.Tip("亲，自己是不可以围观自己哦( ╯□╰ )！", this);
            return;
        }

        // The current label, set by refeshWatchButton, decides the action. "围观" means the viewer
        // is not yet watching and sends a watch request with _aid and _sid; any other label
        // cancels.
        if (_bt1.getText().toString().equals("围观"))
            NetManager.getInstance().sendWatchGoal(_aid, _sid, new Callback<Net.back>() {
                @Override
                public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                    if (200 == response.code()) {
                        Net.back backGoal = response.body();
                        if (backGoal.ret_success) {
                            // Reloads the detail so the button and adapter show the new watch,
                            // then shows a one-button confirmation dialog.
                            sendGetDetailInfo();

                            View viewDialog = LayoutInflater.from(ActivityGoalContent.this).inflate(R.layout.dlg_common3, null);
                            viewDialog.setBackgroundColor(0x00000000);
                            ((TextView) viewDialog.findViewById(R.id.title)).setText("围观成功");
                            ((TextView) viewDialog.findViewById(R.id.content)).setText(Tool.getOkStr("要记得来监督Ta有没有认真完成目标，每天鼓励Ta（点赞、评论），为Ta提供更多的动力。点赞评论越多获得的升学豆越多！"));
                            AlertDialog dialog = new AlertDialog.Builder(ActivityGoalContent.this).setView(viewDialog).show();
                            TextView btLeft = (TextView) viewDialog.findViewById(R.id.btLeft);
                            btLeft.setText("我知道啦");
                            btLeft.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setCancelable(true);
                        } else {
                            Tool.Tip(backGoal.ret_msg, ActivityGoalContent.this);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Net.back> call, Throwable t) {

                }
            });
        else
        {
            cancleGoal();
        }
    }
    /**
     * 取消围观
     */
    private void cancleGoal()
    {
        // On success only the button is reset to the unwatched look; the detail is not reloaded.
        Tool.showLoading(this);
        NetManager.getInstance().sendCancleWatchGoal(_aid, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Tool.hideLoading();
                if(200 == response.code())
                {
                    Net.back backGoal = response.body();
                    if(backGoal.ret_success)
                    {
                        refeshWatchButton(false, _uid);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    /**
     * 自己的目标则签到，否则创建相同目标
     */
    void onMakeThisGoal()
    {
        // _bSign decides the path. The owner signs in only while _completion is 0 and otherwise
        // gets a tip. Anyone else opens goal creation with autoCreate and the loaded goalName,
        // which is empty until a detail reply has arrived.
        if(_bSign)
        {
            if(_completion == 0) {
                Intent intent = new Intent(this, ActivityGoalSign.class);
                ActivityGoalSign.xinqin = 2;
                intent.putExtra("aid", _aid);
                intent.putExtra("isHome", isHome);
                intent.putExtra("bSign", true);
                startActivity(intent);
            } else {
                Tool.Tip("该目标已结束！", this);
            }
        }
        else {
            Intent intent = new Intent(this, ActivityGoalCreateIndex.class);
            intent.putExtra("autoCreate", true);
            intent.putExtra("goalName", goalName);
            startActivity(intent);
        }
    }

    private AdapterGoalContent _adapter;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goal_content);
        ButterKnife.bind(this);

        // The intent supplies the goal id, the home flag and the publisher uid; a missing aid
        // leaves -1.
        isHome = getIntent().getBooleanExtra("isHome", false);
        _aid = getIntent().getIntExtra("aid", -1);
        // isSelf is computed once here and passed to the adapter. It is not recomputed when the
        // detail later reports the owner.
        if(getIntent().getIntExtra("uid", -1) == DataManager.getInstance().getUserInfo().uid) {
            isSelf = true;
        } else {
            isSelf = false;
        }

        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                sendGetDetailInfo();
            }
        });
        // The load-more listener is empty and load-more is disabled, so only pull-down refresh
        // reloads the detail.
        _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });
        _refreshLayout.setEnableLoadMore(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        _recyclerView.setLayoutManager(layoutManager);
        _adapter = new AdapterGoalContent(this, isSelf);
        // With nested scrolling off, the RecyclerView leaves scrolling to the enclosing layout.
        _recyclerView.setNestedScrollingEnabled(false);
        _recyclerView.setAdapter(_adapter);
    }

    protected void refershWatch()
    {
        // Reset first, so a logout between loads turns the button back to the create path.
        // Example: a logged-in owner gets true and the label "签到"; a visitor or a logged-out user
        // gets "设此目标".
        _bSign = false;
        if(DataManager.getInstance().isLogin())
        {
            if(_uid == DataManager.getInstance().getUserInfo().uid)
            {
                _bSign = true;
            }
        }
        if(_bSign)
        {
            _bt2.setText("签到");
        }
        else
        {
            _bt2.setText("设此目标");
        }
    }

    private void refeshWatchButton(boolean bHave, int _uid)
    {
        // The parameter _uid hides the field of the same name. The red cancel-watch look is used
        // when the server reports the viewer already watches, or when the logged-in viewer owns
        // the goal; otherwise the green watch look is used.
        if(bHave || (DataManager.getInstance().isLogin() && _uid == DataManager.getInstance().getUserInfo().uid))
        {
            _bt1.setBackgroundResource(R.drawable.round_rect_red1);
            _bt1.setText("取消围观");
        }
        else
        {
            _bt1.setBackgroundResource(R.drawable.round_rect_green1);
            _bt1.setText("围观");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume, including the first after initView and each return from the
        // sign or create screens, so counts and buttons stay current.
        sendGetDetailInfo();
    }
}
