/*
 * Shows a paged list of schools filtered by four conditions (location, school type, level, grade),
 * each kept as a list of option titles. Tapping one of four tabs opens a pop-up grid of that tab's
 * options, built from a string array. The pop-up's sure button copies the ticked titles into the
 * matching condition list, hides the pop-up and reloads page 1. getSearchSchoolCondition turns the
 * four lists into a request, tracks the page in _refreshCount and replaces or extends the
 * adapter's data. Tab and option state live in static lists inside the two nested classes, so
 * initView and showPopDlgWithTabIndex rebuild them and onDestroy empties them.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityNiceUnivercitySet extends BaseActivity {

    //填充列表
    @BindView(R.id.recyclerView)
    RecyclerView _recyclerView;

    //刷新
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout _refreshLayout;


    //弹出框
    @BindView(R.id.popDlg)
    View _popDlg;

    //填充弹出框
    @BindView(R.id.popContent)
    LinearLayout _popContent;

    //四个背景
    @BindViews({R.id.chose1, R.id.chose2, R.id.chose3, R.id.chose4})
    List<View> _listChoseState;

    /**
     * Index i of _listChoseState, _listTitle and _listChoseFlag together make up tab i, in the
     * order initView wraps them.
     */
    @BindViews({R.id.text1, R.id.text2, R.id.text3, R.id.text4})
    List<TextView> _listTitle;

    /**
     * Each flag shows drop1 when its tab is closed and drop2 when it is open.
     */
    @BindViews({R.id.flag1, R.id.flag2, R.id.flag3, R.id.flag4})
    List<ImageView> _listChoseFlag;

    //地区
    private List<String> _conditonLocation = new ArrayList<>();
    //学校类型
    private List<String> _conditonSchoolType = new ArrayList<>();
    //学校级别
    private List<String> _conditonSchoolLevel = new ArrayList<>();
    //等级
    private List<String> _conditonGrade = new ArrayList<>();

    /**
     * Page 1 results replace the adapter's list and later pages are appended to it.
     */
    private AdapterNiceUnivercitySet _adapter;

    /**
     * Holds the page size and the current page; getSearchSchoolCondition sets the page before each
     * request and puts it back on failure.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();

    //右上角搜索
    @OnClick(R.id.btRight)
    void onRight() {
        // Opens the separate search screen; the filters here are not passed to it.
        Intent i = new Intent(this, ActivityNiceUnivercitySearch.class);
        startActivity(i);
    }

    //返回
    @OnClick(R.id.btBack)
    void onBack() {
        finish();
    }

    /**
     * The ticked titles replace, rather than merge with, the condition of the open tab. This must
     * run before hidePopDlg, because hidePopDlg resets sNowChoseIndex to -1.
     */
    @OnClick(R.id.popDlgBtSure)
    void onClickPopDlgSureBt(View view) {
        //按了筛选的确定按钮，需要添加数据到_conditonXX封装好，再次筛选
        List<String> temp = sSearchSchoolConditionItem.getAllConditons();

        // The space-joined string is only used for the debug log.
        String str = "";
        for (int i = 0; i < temp.size(); ++i) {
            str += " " + temp.get(i);
        }
        Log.d("tag", "选中的内容：" + str);
        // With no tab open the index is -1, no case matches, and the conditions stay as they were,
        // though the list still reloads.
        switch (sSearchSchoolBt.sNowChoseIndex) {
            case 0:
                _conditonLocation = temp;
                break;
            case 1:
                _conditonSchoolType = temp;
                break;
            case 2:
                _conditonSchoolLevel = temp;
                break;
            case 3:
                _conditonGrade = temp;
                break;
        }
        hidePopDlg();

        // Page 1 makes the response replace the list instead of appending to it.
        getSearchSchoolCondition(1);
    }

    //选中tab
    @OnClick({R.id.tabBt1, R.id.tabBt2, R.id.tabBt3, R.id.tabBt4})
    void onClickTab(View v) {
        // An unknown id leaves index at -1, which setChose rejects.
        int index = -1;
        switch (v.getId()) {
            case R.id.tabBt1:
                index = 0;
                break;
            case R.id.tabBt2:
                index = 1;
                break;
            case R.id.tabBt3:
                index = 2;
                break;
            case R.id.tabBt4:
                index = 3;
                break;
        }

        //tab是否修改
        boolean bSwitchState = sSearchSchoolBt.setChose(index);
        // setChose returns false when the open tab is tapped again, so the pop-up is not rebuilt.
        if (bSwitchState == true) {
            //如果是切换了tab，则显示对应tab的内容弹窗
            showPopDlgWithTabIndex(index);
        }

    }


    /**
     * Wraps one tab's background, title and flag views. The static fields are shared by every
     * instance of the activity, and _res must be set before any wrapper is built.
     */
    static class sSearchSchoolBt {
        public static Resources _res;

        /**
         * Index of the open tab in sAllBts, or -1 when none is open.
         */
        public static int sNowChoseIndex = -1;
        //四个选中的背景
        public View _choseState;

        //四个标题
        public TextView _title;

        //右边的下拉标志
        public ImageView _choseFlag;

        /**
         * Filled in tab order 0 to 3 by initView, so a list position equals the tab index.
         */
        public static List<sSearchSchoolBt> sAllBts = new ArrayList<>();

        public static void clear() {
            sAllBts.clear();
            sNowChoseIndex = -1;
        }

        public static void push(sSearchSchoolBt b) {
            sAllBts.add(b);
        }

        /**
         * Does nothing unless the index is in range; otherwise it restores the closed look and
         * sets the index back to -1.
         */
        public static void cancleAll() {
            //所有选中的都取消
            if (sNowChoseIndex >= 0 && sNowChoseIndex < sAllBts.size()) {
                sAllBts.get(sNowChoseIndex).setChose(false);
                sNowChoseIndex = -1;
            }
        }

        /**
         * Starts with the closed background and flag but leaves the title colour as the layout set
         * it.
         */
        public sSearchSchoolBt(View c, TextView t, ImageView f) {
            _choseState = c;
            _title = t;
            _choseFlag = f;

            //默认不选中，那么设置为不选中
            _choseState.setVisibility(View.INVISIBLE);
            _choseFlag.setImageDrawable(_res.getDrawable(R.drawable.searchschoolactivity_drop1));
        }

        /**
         * Returns true only for an in-range index that differs from the open one. Example: tab 1
         * open, tap 2, tab 1 closes, tab 2 opens, true; tap 2 again, false and nothing changes.
         */
        public static boolean setChose(int index) {
            boolean bSwitch = true;
            //判断是否需要切换选择的tab
            if (index == sNowChoseIndex || index < 0 || index >= sAllBts.size()) {
                //没有切换
                bSwitch = false;
            } else {
                //需要切换
                //1.取消当前选中的
                cancleAll();
                //2.选中index的
                sNowChoseIndex = index;
                sAllBts.get(index).setChose(true);
            }

            return bSwitch;
        }

        /**
         * Changes only the look; sNowChoseIndex is kept by the static setChose.
         */
        public void setChose(boolean bChose) {
            if (bChose) {
                _choseState.setVisibility(View.VISIBLE);
                _choseFlag.setImageDrawable(_res.getDrawable(R.drawable.searchschoolactivity_drop2));
                _title.setTextColor(_res.getColor(R.color.fontGreen));
            } else {
                _choseState.setVisibility(View.INVISIBLE);
                _choseFlag.setImageDrawable(_res.getDrawable(R.drawable.searchschoolactivity_drop1));
                _title.setTextColor(_res.getColor(R.color.fontTitle1));
            }
        }

    }

    /**
     * One option cell in the pop-up grid, with _bChosed tracking its tick. sAllItems is rebuilt
     * for each pop-up, and its positions match the tags set on the flags when every cell has both
     * views.
     */
    static class sSearchSchoolConditionItem {
        public static Resources _res;
        public TextView _title;
        public ImageView _choseState;
        private boolean _bChosed = false;

        private static List<sSearchSchoolConditionItem> sAllItems = new ArrayList<>();

        /**
         * Applies the unticked look at once; needs _res set first.
         */
        public sSearchSchoolConditionItem(ImageView flag, TextView t) {
            _choseState = flag;
            _title = t;
            setChose(_bChosed);
        }

        public void onClickBt() {
            _bChosed = !_bChosed;
            setChose(_bChosed);
        }

        public void setChose(boolean b) {
            if (b) {
                _choseState.setImageDrawable(_res.getDrawable(R.drawable.searchschoolactivity_popnamebg1));
                _title.setTextColor(_res.getColor(R.color.fontGreen));
            } else {
                _choseState.setImageDrawable(_res.getDrawable(R.drawable.searchschoolactivity_popnamebg0));
                _title.setTextColor(_res.getColor(R.color.fontGray));
            }

            // Keeps the flag in step when setChose is called directly rather than through
            // onClickBt.
            _bChosed = b;
        }

        public static void clear() {
            sAllItems.clear();
        }

        public static void push(sSearchSchoolConditionItem item) {
            sAllItems.add(item);
        }

        /**
         * Only the upper bound is checked; an index past the end is ignored.
         */
        public static void clickWithIndex(int index) {
            if (index < sAllItems.size()) {
                sAllItems.get(index).onClickBt();
            }
        }

        public static void setChoseWithIndex(int index, boolean b) {
            if (index < sAllItems.size()) {
                sAllItems.get(index).setChose(b);
            }
        }

        public static void cancleAllButton() {
            for (int i = 0; i < sAllItems.size(); ++i) {
                sAllItems.get(i).setChose(false);
            }
        }

        public static boolean checkButtonIsChose(int i) {
            if (i < sAllItems.size()) {
                return sAllItems.get(i)._bChosed;
            }

            return false;
        }

        /**
         * Returns the titles of the ticked cells in grid order, or an empty list when none is
         * ticked.
         */
        public static List<String> getAllConditons() {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < sAllItems.size(); ++i) {
                if (sAllItems.get(i)._bChosed) {
                    list.add(sAllItems.get(i)._title.getText().toString());
                }
            }
            return list;
        }

    }

    /**
     * _res is assigned and the list cleared before the four wrappers are pushed, so sAllBts holds
     * exactly this screen's tabs. The first request has all conditions empty, so it sends no
     * filters.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nice_univercity_set);
        ButterKnife.bind(this);

        //初始化选中控件集合
        sSearchSchoolBt._res = getResources();
        sSearchSchoolBt.clear();
        for (int i = 0; i < 4; ++i) {
            sSearchSchoolBt b = new sSearchSchoolBt(_listChoseState.get(i), _listTitle.get(i), _listChoseFlag.get(i));
            sSearchSchoolBt.push(b);
        }

        //先隐藏筛选
        hidePopDlg();

        //处理刷新
        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh always restarts from page 1.
                getSearchSchoolCondition(1);
            }
        });

        //加载更多
        _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the page after the current one; on failure the page is put back so the
                // same page is asked for again.
                getSearchSchoolCondition(_refreshCount.getCurrentPage() + 1);
            }
        });

        //填充控制器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        _recyclerView.setLayoutManager(layoutManager);
        // Adds a gap between rows, sized by the y20 dimension.
        _recyclerView.addItemDecoration(new SpaceItemDecoration((int) this.getResources().getDimension(R.dimen.y20)));

        //适配器
        _adapter = new AdapterNiceUnivercitySet(this);

        _recyclerView.setNestedScrollingEnabled(false);
        _recyclerView.setAdapter(_adapter);

        getSearchSchoolCondition(1);

    }

    /**
     * Acts as single choice: every cell is unticked, then the tapped one is toggled back on.
     * Tapping an already ticked cell leaves it ticked, so a cell cannot be unticked this way.
     */
    private View.OnClickListener _onClickPopDlgCondtionItem = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //点击的可能是其中的一个按钮，需要切换状态
            int tag = Integer.parseInt(v.getTag().toString());

            //只能单选
            sSearchSchoolConditionItem.cancleAllButton();

            //然后设置选中
            sSearchSchoolConditionItem.clickWithIndex(tag);

        }
    };

    /**
     * Each non-empty condition is joined with ";" by Tool.listConnectWithFlag. Location and type
     * send no filter when they contain "所有", but level and grade have no such check.
     */
    private void getSearchSchoolCondition(int page) {
        Net.reqUser.ReqSeachSchoolWithCondition req = new Net.reqUser.ReqSeachSchoolWithCondition();
        if (!_conditonLocation.contains("所有") && _conditonLocation.size() > 0) {
            req.province = Tool.listConnectWithFlag(_conditonLocation, ";");
        }
        if (!_conditonSchoolType.contains("所有") && _conditonSchoolType.size() > 0) {
            req.type = Tool.listConnectWithFlag(_conditonSchoolType, ";");
        }
        if (_conditonSchoolLevel.size() > 0) {
            req.level = Tool.listConnectWithFlag(_conditonSchoolLevel, ";");
        }

        if (_conditonGrade.size() > 0) {
            req.degree = Tool.listConnectWithFlag(_conditonGrade, ";");
        }

        Tool.showLoading(this);
        req.limit = _refreshCount.getPageSize();
        req.page = page;
        // The page is set before the request, so onResponse's page-1 check sees the requested
        // page. The old value is kept for the failure path.
        final int lastPage = _refreshCount.getCurrentPage();
        _refreshCount.setCurrentPage(page);
        NetManager.getInstance().searchSchoolWithCondition(req, new Callback<Net.reqUser.BackSearchSchoolWithConditon>() {
            @Override
            public void onResponse(Call<Net.reqUser.BackSearchSchoolWithConditon> call, Response<Net.reqUser.BackSearchSchoolWithConditon> response) {
                Tool.hideLoading();
                // Only HTTP 200 is read; other codes report a failed load to the refresh layout.
                if (response.code() == 200) {
                    Net.reqUser.BackSearchSchoolWithConditon res = response.body();

                    _refreshCount.setMaxCount(res.ret_count, _refreshLayout);

                    _refreshCount.loadOver(true, _refreshLayout);

                    if (res.ret_data != null) {
                        // A null ret_data leaves the list unchanged.
                        if (_refreshCount.getCurrentPage() == 1) {
                            _adapter.reresh(res.ret_data);
                        } else {
                            _adapter.add(res.ret_data);
                        }
                    }
                } else {
                    _refreshCount.loadOver(false, _refreshLayout);
                }
            }

            @Override
            public void onFailure(Call<Net.reqUser.BackSearchSchoolWithConditon> call, Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false, _refreshLayout);
                _refreshCount.setCurrentPage(lastPage);
            }
        });
    }

    /**
     * Fills the pop-up with rows of five options from the tab's string array and pre-ticks titles
     * already in that tab's condition list. setClickable lets the pop-up take touches itself, so
     * they do not reach the views beneath it.
     */
    private void showPopDlgWithTabIndex(int index) {
        //显示弹窗
        _popDlg.setVisibility(View.VISIBLE);
        _popDlg.setClickable(true);

        // An index outside 0 to 3 keeps the empty array, which builds no rows.
        String[] stringArray = new String[0];
        List<String> allSelectItems = new ArrayList<String>();

        //根据指定的index来显示对应的内容
        switch (index) {
            case 0:
                stringArray = getResources().getStringArray(R.array.allProvince);
                allSelectItems = _conditonLocation;
                break;
            case 1:
                stringArray = getResources().getStringArray(R.array.allSchoolType);
                allSelectItems = _conditonSchoolType;
                break;
            case 2:
                stringArray = getResources().getStringArray(R.array.allSchoolLevel);
                allSelectItems = _conditonSchoolLevel;
                break;
            case 3:
                stringArray = getResources().getStringArray(R.array.allGrade);
                allSelectItems = _conditonGrade;
                break;
        }

        _popContent.removeAllViews();

        // Example: 12 options give ceil(2.4) = 3 rows, and the last row fills 2 cells and hides 3.
        int lineCount = (int) Math.ceil(stringArray.length / 5.0f);

        //清理
        sSearchSchoolConditionItem._res = getResources();
        // Clearing here makes sAllItems hold only this tab's cells, indexed from 0.
        sSearchSchoolConditionItem.clear();
        //填充
        for (int i = 0; i < lineCount; ++i) {
            View lineView = LayoutInflater.from(this).inflate(R.layout.searchschoolpopitem_include, null);

            //找到每一项的控制器，一共5项
            int idTitles[] = {R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5};
            int idFlags[] = {R.id.chose1, R.id.chose2, R.id.chose3, R.id.chose4, R.id.chose5};

            int n = 0;
            for (n = 0; n < 5; ++n) {
                // Row i, column n maps to option i*5+n, e.g. row 2, column 1 is option 11.
                int stringIndex = i * 5 + n;
                if (stringIndex >= stringArray.length) {
                    break;
                }

                TextView title = lineView.findViewById(idTitles[n]);
                if (title != null) {
                    title.setText(stringArray[stringIndex]);
                }

                ImageView bt = lineView.findViewById(idFlags[n]);
                if (bt != null && title != null) {
                    // The click listener reads this tag back as the index into sAllItems.
                    bt.setTag(stringIndex);
                    bt.setOnClickListener(_onClickPopDlgCondtionItem);
                    sSearchSchoolConditionItem item = new sSearchSchoolConditionItem(bt, title);
                    // Reopening a tab shows the choices that were last confirmed for it.
                    if (allSelectItems.contains(stringArray[stringIndex])) {
                        item.setChose(true);
                    }
                    sSearchSchoolConditionItem.push(item);
                }
            }

            //把后面的设置成空的
            for (; n < 5; ++n) {
                TextView title = lineView.findViewById(idTitles[n]);
                if (title != null) {
                    title.setVisibility(View.INVISIBLE);
                }
                ImageView bt = lineView.findViewById(idFlags[n]);
                if (bt != null) {
                    bt.setVisibility(View.INVISIBLE);
                }
            }

            _popContent.addView(lineView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only empty the shared lists when they still hold this instance's views.
        if (!sSearchSchoolBt.sAllBts.isEmpty() && sSearchSchoolBt.sAllBts.get(0)._choseState == _listChoseState.get(0)) {
            // This also resets sNowChoseIndex to -1.
            sSearchSchoolBt.clear();
            sSearchSchoolConditionItem.clear();
        }
    }

    /**
     * Closing the tab along with the pop-up lets the next tap on any tab, even the same one, open
     * it again.
     */
    private void hidePopDlg() {
        _popDlg.setVisibility(View.INVISIBLE);

        sSearchSchoolBt.cancleAll();
    }


}
