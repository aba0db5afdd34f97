/*
 * Shows the check-in ranking screen. It has a top strip with the user's avatar, name, rank and
 * check-in time, above a ViewPager of three rank pages (today, week, month) tied to tabs. initView
 * binds the views, wires the pager and tabs, then requests the user's own rank asynchronously.
 * Each page fragment owns a RefreshCount and a MyAdapter: pull-to-refresh asks for page 1 and
 * load-more asks for the next page, and the response either replaces or appends the adapter rows.
 * MyAdapter shows the first three entries in one header row and numbers the later entries by
 * position, passing the top three to its bind step through static lists on Net.ackDaKaRankItem.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.NameAndFlag;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityDaKaRank extends BaseActivity {
    @BindView(R.id.btRule)
    TextView _btRule;

    @BindView(R.id.container)
    ViewPager _viewPager;

    @BindView(R.id.tabs)
    TabLayout _tabLayout;

    @BindView(R.id.head)
    ImageView _head;

    @BindView(R.id.name)
    TextView _name;

    @BindView(R.id.rank)
    TextView _rank;

    @BindView(R.id.time2)
    TextView _time2;

    SectionsPagerAdapter _sectionsPagerAdapter;

    /**
     * Tracks paging for one rank list: the page last requested, the page size sent as the request
     * limit, and the total count reported by the server. From these it decides whether load-more
     * stays enabled and which loading indicator to close. Pages start at 1.
     */
    public static class RefreshCount
    {
        private  int _currentPage = 1;
        private int _pageSize = 10;
        /**
         * Zero until the first response arrives, so haveMore reports false until setMaxCount
         * stores a real total.
         */
        private int _maxCount = 0;

        /**
         * True while the pages loaded so far cover fewer rows than the total. On page 2 with size
         * 10, a total of 25 gives 20 < 25, so more remain; a total of 20 gives false.
         */
        public boolean haveMore()
        {
            return _currentPage * _pageSize < _maxCount;
        }

        public void checkHaveMore(SmartRefreshLayout refreshLayout) {
            if (refreshLayout != null)
            {
                refreshLayout.setEnableLoadMore(haveMore());
            }
        }

        /**
         * Stores the server's total and at once turns load-more on or off for the current page; a
         * null layout only updates the count.
         */
        public void setMaxCount(int max, SmartRefreshLayout refreshLayout)
        {
            this._maxCount = max;

            if (refreshLayout != null)
            {
                refreshLayout.setEnableLoadMore(haveMore());
            }
        }

        /**
         * The indicator to close depends on the current page, so callers must set the requested
         * page before the response arrives. Page 1 ends the pull-to-refresh animation; any later
         * page ends load-more.
         */
        public void loadOver(boolean success, SmartRefreshLayout refreshLayout)
        {
            if (refreshLayout != null)
            {
                if (1 == _currentPage)
                {
                    refreshLayout.finishRefresh(success);
                }
                else
                {
                    refreshLayout.finishLoadMore(success);
                }
            }
        }

        /**
         * No range check here; getRankList sets the page before each request and puts back the
         * earlier value when the request fails.
         */
        public void setCurrentPage(int current)
        {
            this._currentPage = current;
        }

        public int getCurrentPage()
        {
            return this._currentPage;
        }

        public int getPageSize()
        {
            return  _pageSize;
        }

        public void setPageSize(int pageSize)
        {
            this._pageSize = pageSize;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_da_ka_rank);
        // Must follow setContentView, because ButterKnife looks up the @BindView ids in the layout
        // just set.
        ButterKnife.bind(this);

        //规则按钮加下划线
        _btRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        new LinearLayoutManager(this).setSmoothScrollbarEnabled(true);

        // The adapter reports three pages, and setupWithViewPager creates one tab per page from
        // it.
        _sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        _viewPager.setAdapter(_sectionsPagerAdapter);
        _tabLayout.setupWithViewPager(_viewPager);

        // Titles are set only after setupWithViewPager has created the tabs. The order today,
        // week, month matches the section numbers 1, 2 and 3 that the adapter gives the fragments.
        _tabLayout.getTabAt(0).setText("今日排名");
        _tabLayout.getTabAt(1).setText("本周排名");
        _tabLayout.getTabAt(2).setText("本月排名");

        // All three callbacks are empty, so selecting a tab only switches the page through
        // setupWithViewPager.
        _tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The own-rank request runs asynchronously, while the avatar and name come from locally
        // held user data right away.
        sendGetMyRankInfo();
        refreshHeadAndName();
    }

    private void sendGetMyRankInfo()
    {
        // Only a 200 response with at least one entry updates the top strip, using the first
        // entry. Other responses and failures leave the strip unchanged.
        NetManager.getInstance().sendGetMyDaKaRank(new Callback<Net.ackMyDaKaRank>() {
            @Override
            public void onResponse(Call<Net.ackMyDaKaRank> call, Response<Net.ackMyDaKaRank> response) {
                if (200 == response.code())
                {
                    Net.ackMyDaKaRank rank = response.body();
                    if (null != rank.ret_data && rank.ret_data.size() > 0)
                    {
                        refresh(rank.ret_data.get(0));
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ackMyDaKaRank> call, Throwable t) {
                Log.d("", "err");
            }
        });
    }

    private void refreshHeadAndName()
    {
        DataManager.getInstance().refreshUserHead(this, _head);
        _name.setText(DataManager.getInstance().getUserInfo().getName());
    }

    /**
     * Fills the top strip from the user's own rank entry. The time view starts hidden and becomes
     * visible only if CreateTime parses as yyyy-MM-dd HH:mm:ss. It then shows only the clock part,
     * so a check-in at 6:05:09 reads 06:05:09; an unparsable time keeps the view hidden.
     */
    private void refresh(Net.ackMyDaKaRankItem item)
    {
        _time2.setVisibility(View.INVISIBLE);

        if (item != null && item.CreateTime != null && item.CreateTime.length() > 0)
        {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date d = format.parse(item.CreateTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(d);

                _time2.setVisibility(View.VISIBLE);
                _time2.setText(String.format("%02d:%02d:%02d",  calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // A null item shows the not-checked-in label instead of a rank.
        if (item != null)
        {
            _rank.setText(item.Rank);
        }
        else
        {
            _rank.setText("未打卡");
        }
    }

    @OnClick(R.id.btBack)
    void onBack()
    {
        this.finish();
    }

    /**
     * Shows the rule dialog. Both the close view and the bg view inside it dismiss it, and
     * setCancelable(true) also lets the back key close it.
     */
    @OnClick(R.id.btRule)
    void showRule()
    {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dlg_early_rise_rule);
        dialog.show();

        dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);


    }

    /**
     * Provides the fragments for the three rank pages. Fragments are created
     * once and kept in a static array.
     */
    public static class SectionsPagerAdapter extends FragmentPagerAdapter {
        /**
         * Static, so every adapter instance shares this array. Each constructor replaces it with
         * three empty slots, so fragments made for an earlier adapter are no longer returned.
         */
        private static PlaceholderFragment[] fragments;
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new PlaceholderFragment[3];
        }

        /**
         * Creates the fragment for a page on first request and then returns that same instance.
         * Positions 0 to 2 become section numbers 1 to 3, that is today, week and month.
         */
        @Override
        public PlaceholderFragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            // Return a PlaceholderFragment (defined as a static inner class below).
            if (null == fragments[position]) {
                fragments[position] = PlaceholderFragment.newInstance(position + 1);
            }

            return fragments[position];
        }

        @Override
        public int getCount() {
            // Show 3 total pages.
            return 3;
        }
    }

    /**
     * A fragment showing one rank list page.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * _refreshLayout, _count and _adpter belong to this one page; the network callbacks in
         * getRankList update all three.
         */
        private SmartRefreshLayout _refreshLayout;
        private RefreshCount _count = new RefreshCount();
        private int _type = 1; //排名类型
        private MyAdapter _adpter;

        /**
         * The system needs a public no-argument constructor to recreate a fragment; the page's
         * state comes from the arguments set in newInstance.
         */
        public PlaceholderFragment() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            // The section number travels in the arguments Bundle, so onCreateView can still read
            // it after the system recreates the fragment.
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(
                LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            View rootView;

            // The section number becomes both the request type and the adapter's page type, which
            // picks the header and row layouts. Both branches below inflate the same page layout
            // and differ only in that value.
            int index = getArguments().getInt(ARG_SECTION_NUMBER);
            _type = index;
            if (1 == index) {
                rootView = inflater.inflate(R.layout.activity_da_ka_rank_today, container, false);

                _refreshLayout = rootView.findViewById(R.id.refreshLayout);
                RecyclerView _recyclerView = rootView.findViewById(R.id.recyclerView);

                _recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));

                _recyclerView.setNestedScrollingEnabled(true);

                // _context must be set before the list binds rows, because onCreateViewHolder
                // inflates every row with it.
                _adpter = new MyAdapter();
                _adpter._context = this.getContext();
                _adpter._pageType = index;
                _recyclerView.setAdapter(_adpter);
            } else {
                rootView = inflater.inflate(R.layout.activity_da_ka_rank_today, container, false);

                _refreshLayout = rootView.findViewById(R.id.refreshLayout);
                RecyclerView _recyclerView = rootView.findViewById(R.id.recyclerView);

                _recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));

                _recyclerView.setNestedScrollingEnabled(true);

                _adpter = new MyAdapter();
                _adpter._context = this.getContext();
                _adpter._pageType = index;
                _recyclerView.setAdapter(_adpter);
            }


            // Pull-to-refresh always restarts from page 1, which makes the response replace the
            // adapter rows rather than append to them.
            _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    getRankList(1);
                }
            });

            _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // Load-more asks for the page after the last one loaded.
                    getRankList(_count.getCurrentPage() + 1);
                }
            });

            // The first page is requested as soon as the view is built, so each page loads when
            // the pager creates its fragment.
            getRankList(1);

            return rootView;
        }

        public void getRankList(int page)
        {
            // Captured before the page is overwritten, so a failed request can put it back. With
            // page 2 loaded, a failed load-more for page 3 leaves the count at 2, and the next
            // load-more asks for 3 again.
            final int previousPage = _count.getCurrentPage();
            _count.setCurrentPage(page);
            Net.reqGetDaKaRank req = new Net.reqGetDaKaRank();
            req.type = _type;
            // The same page size that RefreshCount uses in haveMore, so the server's pages and the
            // load-more decision agree.
            req.limit = _count._pageSize;
            req.page = page;

            NetManager.getInstance().sendGetDaKaRank(req, new Callback<Net.ackDaKaRank>() {
                @Override
                public void onResponse(Call<Net.ackDaKaRank> call, Response<Net.ackDaKaRank> response) {
                    if (200 == response.code())
                    {
                        Net.ackDaKaRank rank = response.body();

                        // Only a body with a data list updates the total, closes the indicator and
                        // changes the rows. Page 1 replaces the rows and headers; any later page
                        // appends after the existing rows.
                        if (null != rank.ret_data) {
                            _count.setMaxCount(rank.ret_count, _refreshLayout);
                            _count.loadOver(true, _refreshLayout);

                            if (1 == _count._currentPage) {
                                _adpter.refresh(rank.ret_data);
                            }
                            else
                            {

                                _adpter.add(rank.ret_data);
                            }
                        }
                    }
                    else
                    {
                        // The indicator is closed while the failed page is still current, so
                        // loadOver picks the right one; only then is the earlier page restored.
                        _count.loadOver(false, _refreshLayout);
                        _count.setCurrentPage(previousPage);
                    }
                }

                @Override
                public void onFailure(Call<Net.ackDaKaRank> call, Throwable t) {
                    // A failure still ends whichever indicator is running, refresh or load-more,
                    // using the failed page, and then puts back the page from before the request.
                    _count.loadOver(false, _refreshLayout);
                    _count.setCurrentPage(previousPage);
                }
            });
        }
    }

    /**
     * Builds the rank list as a single row array. Position 0 is a header showing the top three,
     * position 1 is a title row when there are more than three entries, and the remaining
     * positions hold entries from the fourth on. Placeholder items fill the header and title
     * positions, so getItemCount and positions line up with _data.
     */
    public static class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * 当页类别，决定了使用哪种数据列
          */
        public int _pageType = 1;

        /**
         * Row data, including empty placeholder items at the header and title positions; only
         * positions from 2 on hold real entries.
         */
        private ArrayList<Net.ackDaKaRankItem> _data = new ArrayList<>();
        /**
         * View types returned by getItemViewType: HEADER and TITLE come from the index lists
         * below, and everything else is NORMAL.
         */
        public static final int NORMAL = 1;
        public static final int HEADER = 0;
        public static final int TITLE = 2;
        public Context _context;

        /**
         * Positions of header and title rows. refresh rebuilds these lists, while add leaves them
         * unchanged because it only appends after them.
         */
        public List<Integer> _headIndex = new ArrayList<>();
        public List<Integer> _titleIndex = new ArrayList<>();

        public MyAdapter() {
        }

        /**
         * Appends entries after the current rows and notifies only that range, so existing rows
         * keep their positions. Ranks still follow from position: after a first page of 10 there
         * are 9 rows (header, title, 7 entries), so the first appended entry lands at position 9
         * and shows rank 11.
         */
        public void add(ArrayList<Net.ackDaKaRankItem> add) {
            int pos = _data.size();
            _data.addAll(pos, add);

            this.notifyItemRangeInserted(pos, add.size());
        }

        /**
         * Rebuilds the rows from a fresh first page. The first three entries are copied into this
         * page type's static top-three list, which onBindViewHolder reads to draw the header. For
         * a list of 10, the rows become header, title and the 7 entries ranked 4 to 10 at
         * positions 2 to 8.
         */
        public void refresh(ArrayList<Net.ackDaKaRankItem> add) {
            _data.clear();
            _headIndex.clear();
            _titleIndex.clear();

            int max = 3;

            if (1 == _pageType)
            {
                Net.ackDaKaRankItem.sTopThree1.clear();
                for (int i = 0 ;i < add.size(); ++i)
                {
                    // Stops after three copies even when the list is longer.
                    if (i >= max)
                    {
                        break;
                    }

                    Net.ackDaKaRankItem.sTopThree1.add(add.get(i));
                }
            }
            else if (2 == _pageType)
            {
                Net.ackDaKaRankItem.sTopThree2.clear();
                for (int i = 0 ;i < add.size(); ++i)
                {
                    if (i >= max)
                    {
                        break;
                    }

                    Net.ackDaKaRankItem.sTopThree2.add(add.get(i));
                }
            }
            else
            {
                //本月排名按列表顺序自己编号
                Net.ackDaKaRankItem.sTopThree3.clear();

                for (int i = 0 ;i < add.size(); ++i)
                {
                    add.get(i).Rank = i + 1;
                }

                for (int i = 0; i < add.size(); ++i) {
                    if (i >= max) {
                        break;
                    }

                    Net.ackDaKaRankItem.sTopThree3.add(add.get(i));
                }
            }

            //加第一个头部
            _data.add(new Net.ackDaKaRankItem());
            // The header row is added even for an empty list, so after a refresh the list always
            // has at least one row.
            _headIndex.add(0);

            //前3名显示在头部
            int start = 3;

            // With exactly three entries the header shows all of them, so neither a title nor any
            // entry rows are added.
            if (add.size() > 3)
            {
                //加第2个列表标题
                _data.add(new Net.ackDaKaRankItem());
                _titleIndex.add(1);
            }

            // Starts at index 3 because the header already shows the first three entries.
            for (int i = start; i < add.size(); ++i) {
                _data.add(add.get(i));
            }

            notifyDataSetChanged();
        }

        /**
         * Only page type 1 gets the today layouts. Types 2 and 3 both use the week header and row
         * layouts, so the month page is drawn with WeekRankHead and WeekRankContent.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == HEADER)
            {
                //最上面头部
                if (1 == _pageType)
                {
                    return new TodayRankHead(LayoutInflater.from(_context).inflate(R.layout.item_da_ka_rank_today_head, parent, false)){

                    };
                }
                else
                {
                    return new WeekRankHead(LayoutInflater.from(_context).inflate(R.layout.item_da_ka_rank_week_head, parent, false)){

                    };
                }
            }
            else if (TITLE == viewType)
            {
                int layoutId;
                if (1 == _pageType)
                {
                    layoutId = R.layout.item_da_ka_rank_today_title;
                }
                else
                {
                    layoutId = R.layout.item_da_ka_rank_week_title;
                }

                return new RecyclerView.ViewHolder(LayoutInflater.from(_context).inflate(layoutId, parent, false)) {

                };
            }else {
                //正常视图
                //正常元素
                if (1 == _pageType)
                {
                    return new TodayRankContent( LayoutInflater.from(_context).inflate(R.layout.item_da_ka_rank_today, parent, false));
                }
                else
                {
                    return new WeekRankContent( LayoutInflater.from(_context).inflate(R.layout.item_da_ka_rank_week, parent, false));
                }
            }
        }

        /**
         * Checks the header list before the title list. As refresh fills them, only position 0 can
         * be HEADER and only position 1 can be TITLE.
         */
        @Override
        public int getItemViewType(int position) {
            if (_headIndex.contains(position)) {
                return HEADER;
            }

            if (_titleIndex.contains(position))
            {
                return TITLE;
            }

            return NORMAL;
        }


        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // Positions beyond the data are ignored. Every other position maps to an item in
            // _data, including the placeholders for the header and title.
            final int viewType = getItemViewType(position);
            if (position >= _data.size())
            {
                return;
            }

            final Net.ackDaKaRankItem info = _data.get(position);

            // The header ignores its own placeholder item and draws up to three entries from this
            // page type's static top-three list. If that list holds fewer than three, the
            // remaining slots keep whatever they showed before.
            if (viewType == HEADER)
            {
                if (1 == _pageType)
                {
                    TodayRankHead todayRankHead = (TodayRankHead)holder;

                    for (int i = 0; i < Net.ackDaKaRankItem.sTopThree1.size(); ++i)
                    {
                        if (i >= 3)
                        {
                            break;
                        }

                        Net.ackDaKaRankItem info1 = Net.ackDaKaRankItem.sTopThree1.get(i);
                        todayRankHead.refresh(i,info1);
                    }
                }
                else if (2 == _pageType)
                {
                    WeekRankHead weekRankHead = (WeekRankHead)holder;
                    for (int i = 0; i < Net.ackDaKaRankItem.sTopThree2.size(); ++i)
                    {
                        if (i >= 3)
                        {
                            break;
                        }

                        Net.ackDaKaRankItem info1 = Net.ackDaKaRankItem.sTopThree2.get(i);
                        weekRankHead.refresh(i,info1);
                    }
                }
                else
                {
                    WeekRankHead weekRankHead = (WeekRankHead)holder;
                    for (int i = 0; i < Net.ackDaKaRankItem.sTopThree3.size(); ++i)
                    {
                        if (i >= 3)
                        {
                            break;
                        }

                        Net.ackDaKaRankItem info1 = Net.ackDaKaRankItem.sTopThree3.get(i);
                        weekRankHead.refresh(i, info1);
                    }
                }
            }
            else if (viewType == NORMAL)
            {
                if (1 == _pageType)
                {
                    final TodayRankContent toHolder = (TodayRankContent)holder;
                    // The rank comes from the position, not the entry. The header and title take
                    // positions 0 and 1 while the header holds three entries, so position p is
                    // rank p + 2; for example, position 2 is rank 4.
                    toHolder._rank.setText("" + (position + 2));
                    toHolder._name.refresh(info.NikeName, info.Type);

                    // The time is set only for a parsable CreateTime; a null or unparsable value
                    // leaves the text from the holder's previous binding.
                    if (info.CreateTime != null)
                    {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            Date d = format.parse(info.CreateTime);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(d);

                            toHolder._time.setText(String.format("%02d:%02d:%02d",  calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    toHolder._num.setText("" + info.LikeNum);
                    final RadioButton radioButton = toHolder._zan;

                    toHolder._btZan.setTag(info);
                    radioButton.setChecked(info.IsLike);

                    // A click on an unliked row checks the button and raises the count in both the
                    // item and the view, then sends the like. The callbacks only show the server's
                    // message through Tool.Tip. A click while the button is already checked does
                    // nothing.
                    toHolder._btZan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!radioButton.isChecked()) {
                                radioButton.setChecked(true);
                                info.LikeNum++;
                                toHolder._num.setText("" + info.LikeNum);

                                NetManager.getInstance().sendZanDaKaRank(info.Eid, new Callback<Net.back>() {
                                    @Override
                                    public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                                        if ( 200 == response.code())
                                        {
                                            Net.back back = response.body();
                                            Tool.Tip(back.ret_msg, _context);
                                            if (back.ret_success)
                                            {

                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<Net.back> call, Throwable t) {

                                    }
                                });

                            }

                        }
                    });

                    // Rows alternate backgrounds by position: even positions get a fully
                    // transparent color with alpha 00, odd positions get opaque white.
                    if (0 == position % 2) {
                        toHolder.bg.setBackgroundColor(Color.parseColor("#00ffffff"));
                    } else {
                        toHolder.bg.setBackgroundColor(Color.parseColor("#ffffff"));
                    }

                }
                else
                {
                    WeekRankContent toHolder = (WeekRankContent)holder;

                    if (0 == position % 2) {

                        toHolder.bg.setBackgroundColor(Color.parseColor("#00ffffff"));
                    } else {

                        toHolder.bg.setBackgroundColor(Color.parseColor("#ffffff"));
                    }



                    // Week and month rows show rank, name and like count only, using the same
                    // position-based rank as today's rows.
                    toHolder._rank.setText("" + (position + 2));
                    toHolder._name.refresh(info.NikeName, info.Type);

                    toHolder._num.setText("" + info.LikeNum);
                }
            }
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        public class TodayRankHead extends RecyclerView.ViewHolder
        {
            List<NameAndFlag> _listName;
            List<TextView> _listTime;
            List<TextView> _listNum;
            List<ImageView> _listHead;
            List<View> _listBtZan;
            List<RadioButton> _listZan;

            /**
             * Fills slot pos (0 to 2) of the today header; larger indices return at once. A tap on
             * the avatar opens that user's info through Tool.showOtherInfo. The like button is
             * made non-clickable when the entry is already liked. Otherwise it works like the row
             * like button: it checks the button, raises the shown count and sends the like.
             */
            public void refresh(int pos, final Net.ackDaKaRankItem info)
            {
                if (pos >= 3)
                {
                    return;
                }

                DataManager.getInstance().refreshOtherHead(_context, _listHead.get(pos), info.Avator);

                _listHead.get(pos).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.showOtherInfo(info.Uid, _context);
                    }
                });

                _listName.get(pos).refresh(info.NikeName, info.Type);

                if (info.CreateTime != null)
                {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date d = format.parse(info.CreateTime);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(d);

                        _listTime.get(pos).setText(String.format("%02d:%02d:%02d",  calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                _listNum.get(pos).setText("" + info.LikeNum);
                final RadioButton radioButton = _listZan.get(pos);

                _listBtZan.get(pos).setTag(info);
                _listBtZan.get(pos).setClickable(!info.IsLike);
                radioButton.setChecked(info.IsLike);

                _listBtZan.get(pos).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!radioButton.isChecked()) {
                            radioButton.setChecked(true);
                            info.LikeNum++;
                            _listNum.get(pos).setText("" + info.LikeNum);

                            NetManager.getInstance().sendZanDaKaRank(info.Eid, new Callback<Net.back>() {
                                @Override
                                public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                                    if ( 200 == response.code())
                                    {
                                        Net.back back = response.body();
                                        Tool.Tip(back.ret_msg, _context);
                                        if (back.ret_success)
                                        {

                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<Net.back> call, Throwable t) {

                                }
                            });

                            Log.d("", "点赞" + info.NikeName);
                        }

                    }
                });


            }

            /**
             * ButterKnife.bind fills the six list fields through the matching binding class; they
             * are null before this call.
             */
            public TodayRankHead(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public class WeekRankHead extends RecyclerView.ViewHolder
        {
            List<NameAndFlag> _listName;
            List<TextView> _listNum;
            List<ImageView> _listHead;
            List<View> _listBtZan;
            List<RadioButton> _listZan;

            /**
             * Week and month header slots show avatar, name and like count only; indices of 3 or
             * more return at once.
             */
            public void refresh(int pos, Net.ackDaKaRankItem info)
            {
                if (pos >= 3)
                {
                    return;
                }

                DataManager.getInstance().refreshOtherHead(_context, _listHead.get(pos), info.Avator);

                _listName.get(pos).refresh(info.NikeName, info.Type);

                _listNum.get(pos).setText("" + info.LikeNum);

            }

            /**
             * ButterKnife.bind fills the five list fields here, so refresh must not run before
             * construction completes.
             */
            public WeekRankHead(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Row holder for the week and month pages; it looks up its views once per holder, so
         * binding only sets values.
         */
        class WeekRankContent extends RecyclerView.ViewHolder {

            View bg;

            TextView _rank;

            NameAndFlag _name;

            TextView _num;

            View _btZan;

            public WeekRankContent(View itemView) {
                super(itemView);
                bg = itemView.findViewById(R.id.bg);
                _rank = (TextView) itemView.findViewById(R.id.rank);
                _name = (NameAndFlag) itemView.findViewById(R.id.name);
                _num = (TextView) itemView.findViewById(R.id.num);
                _btZan = itemView.findViewById(R.id.btZan);
            }
        }

        /**
         * Row holder for the today page. Besides rank, name and count it keeps the time view and
         * the like RadioButton that onBindViewHolder updates.
         */
        class TodayRankContent extends RecyclerView.ViewHolder {
            View bg;

            TextView _rank;

            NameAndFlag _name;

            TextView _time;

            TextView _num;

            View _btZan;

            RadioButton _zan;

            public TodayRankContent(View itemView) {
                super(itemView);
                bg = itemView.findViewById(R.id.bg);
                _rank = (TextView) itemView.findViewById(R.id.rank);
                _name = (NameAndFlag) itemView.findViewById(R.id.name);
                _time = (TextView) itemView.findViewById(R.id.time);
                _num = (TextView) itemView.findViewById(R.id.num);
                _btZan = itemView.findViewById(R.id.btZan);
                _zan = (RadioButton) itemView.findViewById(R.id.zan);
            }
        }
    }
}
