/*
 * Shows the user's morning check-in screen: a header with avatar, name, today's rank and check-in
 * time, four counters, and a paged list of past check-ins. onResume picks the logged-in or
 * logged-out layout. When logged in, it loads page 1 through sendGetDaKaInfo, whose response feeds
 * refresh() for the header and MyAdapter for the list. Pull-to-refresh reloads page 1, and
 * load-more requests the page after _refreshCount's current one. The check-in button posts today's
 * date through sendDaKa, which on success saves the new point count, reloads page 1 and opens
 * ActivityDaKaShare.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabMe.ActivityLogin;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityDaKa extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout _refreshLayout;
    @BindView(R.id.head)
    ImageView _head;
    @BindView(R.id.time)
    TextView _time;
    @BindView(R.id.name)
    TextView _name;
    @BindView(R.id.rank)
    TextView _rank;
    @BindView(R.id.daKaT1)
    TextView _daKaT1;
    @BindView(R.id.daKaT2)
    TextView _daKaT2;
    @BindView(R.id.daKaT3)
    TextView _daKaT3;
    @BindView(R.id.daKaT4)
    TextView _daKaT4;
    /**
     * Not a bound view: initView creates it and gives it this activity as _context, which
     * onCreateViewHolder needs to inflate rows.
     */
    MyAdapter _adapter;
    @BindView(R.id.recyclerView)
    RecyclerView _recyclerView;
    @BindView(R.id.btDaKa)
    ImageView _btDaKa;
    @BindView(R.id.loginPanel)
    View _loginPanel;
    @BindView(R.id.noFlag2)
    TextView _noFlag2;
    @BindView(R.id.unLoginPanel)
    View _unLoginPanel;

    /**
     * Paging state for the history list. The page number is stored when a request is sent, and the
     * response handler uses the requested page to decide whether to replace or append.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();

    private void sendDaKa() {
        // The loading indicator stays up until one of the two callbacks hides it, including the
        // non-200 early return.
        Tool.showLoading(this);

        // Sends today's check-in, then reloads the history from the first page and opens the share
        // screen if the server accepts it.
        Net.reqDaKa req = new Net.reqDaKa();
        req.id = DataManager.getInstance().getUserInfo().uid;
        Calendar to02 = Calendar.getInstance();
        to02.setTime(new Date(System.currentTimeMillis()));
        int y = to02.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1; with %02d, a month of 7 and a day of 3 end
        // the string as "-07-03".
        int mon = to02.get(Calendar.MONTH) + 1;
        int day = to02.get(Calendar.DAY_OF_MONTH);
        req.today = String.format("%d-%02d-%02d", y, mon, day);

        NetManager.getInstance().sendDaKa(req, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Tool.hideLoading();
                // A non-200 response ends here with no toast; only a 200 body reaches the
                // ret_success check.
                if (response.code() != 200)
                    return;
                Net.back back = response.body();
                if (back.ret_success) {
                    // ret_success marks acceptance. ret_ticket must be a decimal integer string,
                    // since Integer.parseInt throws NumberFormatException otherwise, and the
                    // parsed value replaces the stored point count before it is saved.
                    DataManager.getInstance().getUserInfo().IntegralCount = Integer.parseInt(back.ret_ticket);
                    DataManager.getInstance().saveUserInfo(ActivityDaKa.this);
                    // Reloads from the first page, so the rank and counters reflect the new
                    // check-in.
                    sendGetDaKaInfo(1);

                    //跳转到打卡分享页面
                    Intent it = new Intent(ActivityDaKa.this, ActivityDaKaShare.class);
                    // ret_count travels as the "num" extra, which ActivityDaKaShare reads with
                    // getIntExtra and passes to Tool.addComma for display.
                    it.putExtra("num", back.ret_count);
                    startActivity(it);
                }
                // The server message is shown for both accepted and rejected check-ins.
                Toast.makeText(ActivityDaKa.this, back.ret_msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    /**
     * Loads one page of history together with the header data; the request limit comes from
     * _refreshCount.getPageSize(), and page 1 means a fresh load.
     */
    private void sendGetDaKaInfo(final int page) {
        // This must be set before the request. The callback compares the requested page with 1 to
        // choose between refresh and append.
        final int previousPage = _refreshCount.getCurrentPage();
        _refreshCount.setCurrentPage(page);

        Net.reqDaKaInfo req = new Net.reqDaKaInfo();
        req.id = DataManager.getInstance().getUserInfo().uid;
        req.limit = _refreshCount.getPageSize();
        req.page = page;

        NetManager.getInstance().sendGetDaKaInfo(req, new Callback<Net.ackGetDaKaInfo>() {
            @Override
            public void onResponse(Call<Net.ackGetDaKaInfo> call, Response<Net.ackGetDaKaInfo> response) {
                // Called first on every response, so the pull-to-refresh indicator stops even when
                // the code is not 200.
                _refreshLayout.finishRefresh();

                if (response.code() != 200) {
                    _refreshCount.loadOver(false, _refreshLayout);
                    _refreshCount.setCurrentPage(previousPage);
                    return;
                }
                Net.ackGetDaKaInfo ack = response.body();

                int retCount = 0;
                // Only the first daKaInfo in ret_data is used; a null or empty ret_data leaves the
                // header, list and paging untouched apart from the visibility step below.
                if (ack.ret_data != null && ack.ret_data.size() > 0) {
                    Net.daKaInfo info = ack.ret_data.get(0);
                    refresh(info);
                    retCount = ack.ret_count;
                    if (info.List != null) {
                        // The server total is handed to _refreshCount before loadOver(true), and
                        // only when a list came back.
                        _refreshCount.setMaxCount(retCount, _refreshLayout);
                    }
                    _refreshCount.loadOver(true, _refreshLayout);
                    if (info.List != null) {
                        // Uses the captured page argument rather than _refreshCount's current
                        // page, which a later request may already have changed.
                        if (1 == page) {
                            _adapter.refresh(info.List);
                        } else {
                            _adapter.add(info.List);
                        }
                    }
                }

                // retCount stays 0 unless ret_data had an entry, so an empty response or a zero
                // ret_count hides the list.
                if (retCount <= 0) {
                    _recyclerView.setVisibility(View.GONE);
                } else {
                    _recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Net.ackGetDaKaInfo> call, Throwable t) {
                // A failed request still ends the load-more state, passing false, and then puts
                // back the page from before the request.
                _refreshCount.loadOver(false, _refreshLayout);
                _refreshCount.setCurrentPage(previousPage);
            }
        });
    }

    @OnClick(R.id.btBack)
    void onBack() {
        finish();
    }

    @OnClick(R.id.btDaKa)
    void daKa() {
        // Taps for which DataManager.isFastDoubleClick(5000) returns true are dropped before any
        // request is built.
        if (DataManager.isFastDoubleClick(5000))
            return;

        sendDaKa();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_da_ka);
        ButterKnife.bind(this);

        _refreshLayout.setVisibility(View.VISIBLE);
        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads only while logged in, and always from page 1, which replaces the list.
                if (DataManager.getInstance().isLogin())
                    sendGetDaKaInfo(1);
            }
        });
        _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one requested; sendGetDaKaInfo records it
                // before sending.
                sendGetDaKaInfo(_refreshCount.getCurrentPage() + 1);
            }
        });

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        _recyclerView.setLayoutManager(layoutManager2);
        _recyclerView.setFocusable(false);
        SpaceItemDecoration decoration2 = new SpaceItemDecoration(20);
        _recyclerView.addItemDecoration(decoration2);

        _adapter = new MyAdapter();
        // The adapter inflates rows with this context, so it must be set before the RecyclerView
        // asks for holders.
        _adapter._context = this;
        _recyclerView.setAdapter(_adapter);
    }

    @OnClick(R.id.btRank)
    void showRank() {
        Intent it = new Intent(this, ActivityDaKaRank.class);
        startActivity(it);
    }

    @OnClick(R.id.btHookUp)
    void onLogin() {
        Intent it = new Intent(this, ActivityLogin.class);
        startActivity(it);
    }

    @OnClick(R.id.btRegist)
    void onRegist() {
        Intent it = new Intent(this, ActivityLogin.class);
        it.putExtra("goToRegist", true);
        startActivity(it);
    }

    @OnClick(R.id.btShare)
    void onShare() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after ActivityLogin, so login state,
        // header and page 1 are read again each time.
        if (DataManager.getInstance().isLogin()) {
            sendGetDaKaInfo(1);
            refreshHeadAndName();
            _loginPanel.setVisibility(View.VISIBLE);
            _unLoginPanel.setVisibility(View.GONE);
        } else {
            // While logged out, load-more is disabled, and the header and the four counters get
            // fixed placeholder text instead of server data.
            _refreshLayout.setEnableLoadMore(false);
            _recyclerView.setVisibility(View.GONE);
            _loginPanel.setVisibility(View.GONE);
            _unLoginPanel.setVisibility(View.VISIBLE);

            _name.setText("未登录");
            _rank.setText("未打卡");
            _daKaT1.setText("0");
            _daKaT2.setText("0");
            _daKaT3.setText("0");
            _daKaT4.setText("0");

            _noFlag2.setText("登录之后参与早起打卡");
        }
    }

    private void refreshHeadAndName() {
        DataManager.getInstance().refreshUserHead(this, _head);
        _name.setText(DataManager.getInstance()
                .getUserInfo()
                .getName());

        Calendar to02 = Calendar.getInstance();
        to02.setTime(new Date(System.currentTimeMillis()));
        int h24 = to02.get(Calendar.HOUR_OF_DAY);
        // The button is enabled only when the current hour h24 satisfies daKaBeginTime <= h24 <
        // dakaEndTime; with bounds of 5 and 8, for instance, 7:59 enables it and 8:00 disables it.
        // This sets only the image and clickability, while refresh() sets visibility from the
        // rank.
        boolean bOk = h24 >= DataManager.daKaBeginTime && h24 < DataManager.dakaEndTime;
        if (bOk) {//开放打卡时间
            _btDaKa.setImageResource(R.drawable.da_ka_bt_2);
            _btDaKa.setClickable(true);
        } else {//关闭打卡时间
            _btDaKa.setImageResource(R.drawable.da_ka_bt_3);
            _btDaKa.setClickable(false);
        }
    }

    private void refresh(Net.daKaInfo info) {
        // _time starts hidden and becomes visible only when Info.time parses with the pattern
        // below; a time part of 06:05:09 shows zero-padded, and a ParseException leaves it hidden.
        _time.setVisibility(View.GONE);

        if (info != null && info.Info != null && info.Info.time != null && info.Info.time.length() > 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dt;
            try {
                dt = sdf.parse(info.Info.time);
                Calendar to02 = Calendar.getInstance();
                to02.setTime(dt);
                _time.setVisibility(View.VISIBLE);
                _time.setText(String.format("打卡时间：%02d:%02d:%02d", to02.get(Calendar.HOUR_OF_DAY), to02.get(Calendar.MINUTE), to02.get(Calendar.SECOND)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (info != null && info.Info != null && info.Info.rank != null) {
            _rank.setText(info.Info.rank);
            // Any rank text other than "未打卡" counts as already checked in and hides the button.
            // The button is made visible again when the rank is "未打卡" or no rank is returned.
            if (!info.Info.rank.equals("未打卡")) {//已经打卡
                _btDaKa.setVisibility(View.GONE);
            } else {
                _btDaKa.setVisibility(View.VISIBLE);
            }
        } else {
            _rank.setText("未打卡");
            _btDaKa.setVisibility(View.VISIBLE);
        }

        _daKaT1.setText("" + info.Punch.lxdaka);
        _daKaT2.setText("" + info.Punch.bzdaka);
        _daKaT3.setText("" + info.Punch.bydaka);
        _daKaT4.setText("" + info.Punch.ljdaka);
    }

    /**
     * Holds the history rows; add and refresh are the only writers of _data, and sendGetDaKaInfo's
     * callback calls them.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {
        class MyHolder extends RecyclerView.ViewHolder {
            ImageView _rankPic;
            TextView _rank;
            TextView _time1;
            TextView _time2;

            public MyHolder(View v) {
                super(v);
                _time1 = (TextView) v.findViewById(R.id.time1);
                _time2 = (TextView) v.findViewById(R.id.time2);
                _rank = (TextView) v.findViewById(R.id.rank);
                _rankPic = (ImageView) v.findViewById(R.id.rankPic);
            }

        }

        private ArrayList<Net.daKaItem> _data = new ArrayList<>();
        public Context _context;

        public void add(ArrayList<Net.daKaItem> data) {
            // New rows go after the existing ones: with 10 rows and 10 more, positions 10 to 19
            // are announced as inserted, and the rows already bound are left alone.
            int pos = _data.size();
            _data.addAll(pos, data);
            notifyItemRangeInserted(pos, data.size());
        }

        public void refresh(ArrayList<Net.daKaItem> data) {
            // A fresh load clears the list and redraws it completely, so reloading page 1 never
            // duplicates older rows.
            _data.clear();
            _data.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(_context).inflate(R.layout.item_da_ka_my_history, parent, false));
        }

        @Override
        public void onBindViewHolder(MyHolder h, int position) {
            // Binds nothing when the position lies outside _data.
            if (position < _data.size()) {
                Net.daKaItem item = _data.get(position);

                Date now = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date dt;
                // A null or unparsable CreateTime leaves both time views empty for this row.
                h._time1.setText("");
                h._time2.setText("");
                if (item.CreateTime != null) {
                    try {
                        dt = sdf.parse(item.CreateTime);
                        Calendar to02 = Calendar.getInstance();
                        to02.setTime(dt);

                        int y = to02.get(Calendar.YEAR);
                        int m = to02.get(Calendar.MONTH) + 1;
                        int d = to02.get(Calendar.DAY_OF_MONTH);
                        int hour = to02.get(Calendar.HOUR_OF_DAY);
                        int min = to02.get(Calendar.MINUTE);
                        int s = to02.get(Calendar.SECOND);
                        h._time1.setText(String.format("%d-%02d-%02d", y, m, d));
                        h._time2.setText(String.format("打卡时间：%02d:%02d:%02d", hour, min, s));

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }


                // Holders are recycled, so the medal view is made visible again before the choice.
                // Ranks 1, 2 and 3 get their own image, and any other rank hides it with
                // INVISIBLE, which keeps its space so the row does not shift.
                h._rank.setText("NO." + item.Rank);
                h._rankPic.setVisibility(View.VISIBLE);
                if (item.Rank == 1) {
                    h._rankPic.setImageResource(R.drawable.da_ka_rank_1);
                } else if (item.Rank == 2) {
                    h._rankPic.setImageResource(R.drawable.da_ka_rank_2);
                } else if (item.Rank == 3) {
                    h._rankPic.setImageResource(R.drawable.da_ka_rank_3);
                } else {
                    h._rankPic.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }
    }
}
