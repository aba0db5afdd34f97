/*
 * Shows a paged list of mottos for one past day, chosen by the "time" intent extra. A header above
 * the list shows that day's recommended motto over a randomly picked background. initView binds
 * the views, sets up the refresh layout and adapter, then requests page 1; each load-more asks for
 * the page after the one recorded in _refreshCount. sendGetTodayGeYan records the requested page
 * before sending, and on an HTTP error or a network failure rolls it back by one, so the next
 * load-more asks for the same page again. Page 1 fills the adapter and the header; later pages
 * only append.
 */
package com.mimeza.gaokaocountdown.TabCountDown;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.MottoHead;
import com.mimeza.gaokaocountdown.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Response;

public class ActivityCountDownGeYanHistoryDetail extends BaseActivity {

    @BindView(R.id.title)
    TextView _title;
    @BindView(R.id.recyclerView)
    RecyclerView _recyclerView;
    @BindView(R.id.headItem)
    MottoHead _mottoHead;

    private SmartRefreshLayout _refreshLayout;
    private TodayGeYanAdapter _adapter1;
    /**
     * Date string sent as the request's datetime; initView overwrites it with the "time" extra,
     * which is null when the intent lacks that extra.
     */
    private String _data = "";
    /**
     * Holds the current page, the page size and the total count; the request code and the
     * load-more listener both use it, and it is passed the refresh layout on each result.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();

    @OnClick(R.id.btBack)
    void onBack() {
        finish();
    }

    @OnClick(R.id.btSubmit)
    void onSubmit() {
        startActivity(new Intent(this, ActivityCountDownSubmit.class));
    }

    /**
     * Requests one page of mottos for _data; pageIndex is 1-based, because page 1 is the one that
     * resets the adapter.
     */
    public void sendGetTodayGeYan(final int pageIndex) {
        // Set before sending so the callback can tell a first page from a later one through
        // getCurrentPage().
        _refreshCount.setCurrentPage(pageIndex);
        Net.reqTodayGeYan req = new Net.reqTodayGeYan();
        req.id = DataManager.getInstance().getUserInfo().uid;
        req.datetime = _data;
        req.limit = _refreshCount.getPageSize();
        req.page = pageIndex;

        Tool.showLoading(this);
        NetManager.getInstance().sendGetTodayGeYan(req, new retrofit2.Callback<Net.ackTodayGeYan>() {
            @Override
            public void onResponse(Call<Net.ackTodayGeYan> call, Response<Net.ackTodayGeYan> response) {
                Tool.hideLoading();
                if (response.code() == 200) {
                    Net.ackTodayGeYan resq = response.body();
                    // A null or empty list changes neither the adapter nor the header; only the
                    // first element of ret_data is ever read.
                    if (resq.ret_data != null && resq.ret_data.size() > 0) {
                        Net.todayGeYan br = resq.ret_data.get(0);
                        _refreshCount.setMaxCount(resq.ret_count, _refreshLayout);
                        _refreshCount.loadOver(true, _refreshLayout);
                        // Page 1 replaces the list with the whole entry and the total count and
                        // fills the header from its recommend field; later pages append only its
                        // AllMotto list.
                        if (_refreshCount.getCurrentPage() == 1) {
                            _adapter1.reresh(br, resq.ret_count);

                            _mottoHead.content.setText(Tool.getOkStr(br.recommend.Content));
                            String name = br.recommend.NikeName;
                            if (Tool.isStrOk(name))
                                _mottoHead.user.setText(Tool.addOwnerFlag(Tool.getOkNick(name)));
                            else
                                _mottoHead.user.setText("");
                        } else {
                            _adapter1.add(br.AllMotto);
                        }
                    }
                } else {
                    // Rolling back one page means a failed load of page 3 leaves the counter at 2,
                    // so the next load-more asks for page 3 again.
                    _refreshCount.loadOver(false, _refreshLayout);
                    _refreshCount.setCurrentPage(pageIndex - 1);
                }
            }

            @Override
            public void onFailure(Call<Net.ackTodayGeYan> call, Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false, _refreshLayout);
                _refreshCount.setCurrentPage(pageIndex - 1);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_count_down_ge_yan_history_detail_ex);
        ButterKnife.bind(this);

        // nextInt(33) gives 0..32 and % 20 folds it into 0..19, always a valid index into the 20
        // drawables; for example 25 maps to 5. Indexes 0 to 12 come up twice as often as 13 to 19.
        int index = new Random().nextInt(33) % 20;
        // Loads the local drawable without an animation, keeps the memory cache on and caches the
        // decoded resource on disk.
        RequestOptions options = new RequestOptions();
        options.skipMemoryCache(false);
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.dontAnimate();
        int[] resIs;
        resIs = new int[]{
                R.drawable.motto_bg_1,
                R.drawable.motto_bg_2,
                R.drawable.motto_bg_3,
                R.drawable.motto_bg_4,
                R.drawable.motto_bg_5,
                R.drawable.motto_bg_6,
                R.drawable.motto_bg_7,
                R.drawable.motto_bg_8,
                R.drawable.motto_bg_9,
                R.drawable.motto_bg_10,
                R.drawable.motto_bg_11,
                R.drawable.motto_bg_12,
                R.drawable.motto_bg_13,
                R.drawable.motto_bg_14,
                R.drawable.motto_bg_15,
                R.drawable.motto_bg_16,
                R.drawable.motto_bg_17,
                R.drawable.motto_bg_18,
                R.drawable.motto_bg_19,
                R.drawable.motto_bg_20,
        };

        Glide.with(this).load(resIs[index]).apply(options).into(_mottoHead.bg);

        _data = getIntent().getStringExtra("time");
        // The title gets the date only when a non-empty one was passed; otherwise the layout's own
        // title stays.
        if (_data != null && _data.length() > 0) {
            _title.setText(String.format("往日格言(%s)", _data));
        }

        _refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                sendGetTodayGeYan(1);
            }
        });
        // Pull-to-refresh is switched off, so a pull does not trigger this listener, and page 1 is
        // requested only by the call at the end of initView.
        _refreshLayout.setEnableRefresh(false);
        _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Asks for the page after the last one recorded, which the failure paths have
                // rolled back.
                sendGetTodayGeYan(_refreshCount.getCurrentPage() + 1);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        _recyclerView.setLayoutManager(layoutManager);
        _recyclerView.addItemDecoration(new SpaceItemDecoration(3));
        _adapter1 = new TodayGeYanAdapter();
        // The adapter gets its context here, before it is attached and before any data arrives.
        _adapter1._context = this;
        _recyclerView.setAdapter(_adapter1);

        // Must come last, because the callback uses _adapter1, _refreshLayout and _mottoHead,
        // which are all set above.
        sendGetTodayGeYan(1);
    }
}
