/*
 * Shows a question-and-answer feed with a top row of tabs built from server tags, and loads the
 * chosen list page by page into one of two RecyclerViews. onCreateView inflates the binding, wires
 * the listeners and starts the first load in initView, then sets up the second list in
 * initRecyclerView; getTags later fills the tab row through initTab. The fields selectPosition,
 * tid, isMethod, pro, isLikeBest and childTab together decide which of four loaders runs and with
 * what parameters. Every loader records its page in _refreshCount so pull-to-refresh and load-more
 * can continue from it.
 */
package com.mimeza.gaokaocountdown.newHome;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.BaseFragment;
import com.mimeza.gaokaocountdown.Bean.GoalAdBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabAsk.ActivityAskSearch;
import com.mimeza.gaokaocountdown.TabAsk.AskMainAdapter;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.TabStudy.StudyAdapter;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.Cons;
import com.mimeza.gaokaocountdown.Tool.CustomDecoration;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.FragmentNewAskBinding;
import com.mimeza.gaokaocountdown.tags.FlowLayout;
import com.mimeza.gaokaocountdown.tags.TagAdapter;
import com.mimeza.gaokaocountdown.tags.TagFlowLayout;
import com.mimeza.gaokaocountdown.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 问答
 */
public class NewAskFragment extends BaseFragment {

    /**
     * Every view access in this class goes through this binding, so it must be assigned in
     * onCreateView before initView or initRecyclerView touch any view.
     */
    protected FragmentNewAskBinding _binding;
    private View view;

    /**
     * Shared paging state for all loaders: each loader stores the page it requests here, and
     * load-more asks for getCurrentPage() + 1, so a loader that skipped setCurrentPage would make
     * the next load-more repeat or skip a page.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();
    /**
     * Fills rvAsk for the three question loaders; created in initView before any of their replies
     * can arrive.
     */
    private AskMainAdapter _adapter;
    /**
     * Sent as the topic of every question request and passed to _adapter together with each page
     * of results.
     */
    private String cotegory = "课间十分";
    /**
     * Built from a tag title when a tag with tid below 10 is picked, and sent as the category by
     * setData; it stays empty until such a tag is chosen.
     */
    public String childCategory = "";
    /**
     * Fills rvMethod for setData and getData. It is created in initRecyclerView, after initView
     * may already have started setData, but it is only used in the network callbacks, which
     * Retrofit delivers on the main thread after onCreateView has returned.
     */
    private StudyAdapter studyAdapter;

    /**
     * Takes no arguments: all selection state lives in fields, which keep their values if the view
     * is rebuilt on the same instance.
     */
    public static NewAskFragment newInstance() {
        NewAskFragment fragment = new NewAskFragment();
        return fragment;
    }

    /**
     * Order matters here: the binding must exist before initView, and initView registers listeners
     * and starts the first request, whose reply later uses the adapter that initRecyclerView
     * creates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // data bind
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_ask, container, false);
        view = _binding.getRoot();
        initView();
        initRecyclerView();
        return view;
    }

    private void initView() {
        // isShow becomes true only after a tag with tid below 10 is chosen, so on a rebuilt view
        // the child button bar is restored and its highlight is redrawn from the current childTab.
        if (isShow) {
            _binding.childClass.setVisibility(View.VISIBLE);
            refreshChildBg(false);
        } else {
            _binding.childClass.setVisibility(View.GONE);
        }
        // initTab inflates its tab views with mInflater, so it must be set before getTags' reply
        // can reach initTab.
        mInflater = LayoutInflater.from(getContext());
        // REFRESH
        _binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 with the loader that matches the current state:
                // the article list when isMethod is set, otherwise the follow list for position 0,
                // the recommended list for position 1, or the filtered question list for any other
                // tab.
                if (isMethod) {
                    setData(1);
                } else {
                    if (selectPosition == 1) {
                        sendGetCommendList(1);
                    } else if (selectPosition == 0) {
                        sendGetNoticeList(1);
                    } else {
                        sendGetList(1);
                    }
                }
            }
        });
        // Opens the separate search screen; this fragment's state is not passed along.
        _binding.txtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getMyActivity(), ActivityAskSearch.class);
                startActivity(intent);
            }
        });
        _binding.btPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the posting screen with no extras.
                Intent intent = new Intent(getMyActivity(), PushActivity.class);
                startActivity(intent);
            }
        });
        _binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks the same loader for the page after the last requested one, e.g.
                // page 3 when getCurrentPage() returns 2.
                if (isMethod) {
                    setData(_refreshCount.getCurrentPage() + 1);
                } else {
                    if (selectPosition == 1) {
                        sendGetCommendList(_refreshCount.getCurrentPage() + 1);
                    } else if (selectPosition == 0) {
                        sendGetNoticeList(_refreshCount.getCurrentPage() + 1);
                    } else {
                        sendGetList(_refreshCount.getCurrentPage() + 1);
                    }
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getMyActivity());
        _binding.rvAsk.setLayoutManager(manager);
        // The y20 dimension is converted to pixels and used as the gap between question items.
        int space = (int) getMyActivity().getResources().getDimension(R.dimen.y20);
        _binding.rvAsk.addItemDecoration(new SpaceItemDecoration(space));
        _adapter = new AskMainAdapter(getMyActivity());
        _binding.rvAsk.setNestedScrollingEnabled(true);
        _binding.rvAsk.setAdapter(_adapter);

        // Toggles between showing every tab and only the first six, then rebuilds the row; before
        // tags have loaded, initTab clears the labels and returns without building a row.
        _binding.showAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOpen = !isOpen;
                initTab();
            }
        });
        // Tags arrive asynchronously, so the tab row appears only after that reply, while the
        // first list load below starts at once without waiting for it.
        getTags();
        // Initial load checks the tab position before isMethod, unlike the listeners above; tab
        // clicks on positions 0 and 1 clear isMethod, so after such a click both orders pick the
        // same loader.
        if (selectPosition == 1) {
            sendGetCommendList(1);
        } else if (selectPosition == 0) {
            sendGetNoticeList(1);
        } else {
            if (isMethod) {
                setData(1);
            } else {
                sendGetList(1);
            }
        }
        // The child buttons are visible only under tags with tid below 10. Button 1 returns to the
        // plain question list: article mode off, pro 0 and no like ordering. childTab is set
        // before refreshChildBg so the highlight follows it.
        _binding.tvChild1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childTab =1;
                isMethod = false;
                isLikeBest = false;
                pro = 0;
                sendGetList(1);
                refreshChildBg(false);
                _binding.tvChild1.setBackgroundResource(R.drawable.ask_child_bg1);
                _binding.tvChild1.setTextColor(ContextCompat.getColor(getMyActivity(),R.color.white));
            }
        });
        // Button 2 switches to article mode, so setData loads items for childCategory into
        // rvMethod and later refreshes and load-mores go to setData too.
        _binding.tvChild2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childTab = 2;
                isMethod = true;
                isLikeBest = false;
                pro = 0;
                setData(1);
                refreshChildBg(false);
                _binding.tvChild2.setBackgroundResource(R.drawable.ask_child_bg1);
                _binding.tvChild2.setTextColor(ContextCompat.getColor(getMyActivity(),R.color.white));
            }
        });
        // Button 3 requests the question list with pro set to 1; the other child buttons send 0.
        _binding.tvChild3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childTab = 3;
                isMethod = false;
                isLikeBest = false;
               pro = 1;
                sendGetList(1);
                refreshChildBg(false);
                _binding.tvChild3.setBackgroundResource(R.drawable.ask_child_bg1);
                _binding.tvChild3.setTextColor(ContextCompat.getColor(getMyActivity(),R.color.white));
            }
        });
        // Button 4 requests the question list with orderByLike set to true, while the other child
        // buttons send false.
        _binding.tvChild4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childTab = 4;
                isMethod = false;
                isLikeBest = true;
                pro = 0;
                sendGetList(1);
                refreshChildBg(false);
                _binding.tvChild4.setBackgroundResource(R.drawable.ask_child_bg1);
                _binding.tvChild4.setTextColor(ContextCompat.getColor(getMyActivity(),R.color.white));
            }
        });
    }

    private void initRecyclerView() {
        // rvMethod shows the article lists of setData and getData, using StudyAdapter in METHOD
        // mode with a divider decoration between rows.
        studyAdapter = new StudyAdapter(getMyActivity(), StudyAdapter.METHOD);
        LinearLayoutManager manager = new LinearLayoutManager(getMyActivity());
        _binding.rvMethod.setLayoutManager(manager);
        _binding.rvMethod.setNestedScrollingEnabled(true);
        _binding.rvMethod.addItemDecoration(new CustomDecoration(getMyActivity(), 1, R.drawable.decoration_fenge, 0));
        _binding.rvMethod.setAdapter(studyAdapter);
    }


    //获取Tab
    private TagFlowLayout tfFlowlayout;
    /**
     * Rebuilt on every initTab call, so each rebuild re-renders all tabs from mlist and the
     * current selection.
     */
    private TagAdapter tagAdapter;
    private LayoutInflater mInflater;
    /**
     * Tab labels: three fixed labels first, then one per server tag, so a server tag's index in
     * ret_data is always its tab position minus 3.
     */
    private List<String> mlist = new ArrayList<>();
    /**
     * Latest body from getTags; it can be null when a reply carried no body, and initTab then
     * leaves the row empty.
     */
    private TagsBean tagsBean;
    private boolean isOpen = false;
    /**
     * The TextViews in the order getView created them; onTagClick indexes this list by tab
     * position, so it is cleared before a new adapter is built.
     */
    private List<TextView> viewList = new ArrayList<>();
    /**
     * Sent as the tid filter by sendGetList; position 2 resets it to 0, and tags at positions
     * above 2 set it from the server tag.
     */
    private int tid = 0;
    /**
     * Starts at 2, so the first load uses sendGetList and the first render highlights the third
     * fixed tab.
     */
    private int selectPosition = 2;
    private List<GoalAdBean.RetDataBean> AdList = new ArrayList<>();
    /**
     * When true, lists come from setData into rvMethod instead of the question loaders into rvAsk;
     * only child button 2 sets it.
     */
    private boolean isMethod = false;
    /**
     * Tracks whether the child button bar is shown, so initView can restore it when the view is
     * rebuilt.
     */
    private boolean isShow = false;
    private boolean isLikeBest = false;
    /**
     * Sent as the pro parameter by sendGetList; only child button 3 sets it to 1.
     */
    private int pro = 0;
    /**
     * Which child button (1 to 4) is highlighted by refreshChildBg; tab clicks that hide the bar
     * reset it to 1.
     */
    private int childTab = 1;
    // Number of the latest list request; replies to older requests are ignored.
    private int requestSeq = 0;
    /**
     * Rebuilds the label list and the tab adapter from tagsBean; called after tags arrive and
     * whenever the show-all toggle flips.
     */
    private void initTab() {
        mlist.clear();
        if (null == tagsBean || tagsBean.getRet_data() == null) {
            return;
        }
        mlist.add("关注");
        mlist.add("推荐");
        mlist.add("最新");
        for (TagsBean.RetDataBean dataBean : tagsBean.getRet_data()) {
            mlist.add(dataBean.getTitle());
        }
        viewList.clear();
        tagAdapter = new TagAdapter<String>(mlist) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.new_ask_tab_item, parent, false);
                // Each view is styled from selectPosition, so a rebuild after a click keeps the
                // chosen tab bold and green.
                if (selectPosition == position) {
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv.setTextColor(getMyActivity().getResources().getColor(R.color.green));
                } else {
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv.setTextColor(getMyActivity().getResources().getColor(R.color.regray));
                }
                viewList.add(tv);
                // With the row collapsed and more than six labels, positions 6 onward are hidden,
                // e.g. 9 labels show positions 0 to 5 and hide 6 to 8; with six or fewer labels
                // all are shown.
                if (isOpen) {
                    tv.setText(o);
                } else {
                    if (mlist.size() > 6) {
                        if (position < 6) {
                            tv.setText(o);
                        } else {
                            tv.setVisibility(View.GONE);
                        }
                    } else {
                        tv.setText(o);
                    }
                }
                return tv;
            }
        };
        // Only one tab can be selected at a time; the styling below is applied by hand through
        // viewList.
        _binding.tfFlowlayout.setMaxSelectCount(1);
        _binding.tfFlowlayout.setAdapter(tagAdapter);
        _binding.tfFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // All tab views are reset to the normal style first, then the clicked one is made
                // bold and green.
                for (TextView tv : viewList) {
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv.setTextColor(getMyActivity().getResources().getColor(R.color.regray));
                }
                viewList.get(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewList.get(position).setTextColor(getMyActivity().getResources().getColor(R.color.green));
                // Positions above 2 map to server tags at position - 3, e.g. position 4 reads
                // ret_data index 1 and takes its tid.
                if (position > 2) {
                    tid = tagsBean.getRet_data().get(position - 3).getTid();
                    // A tid below 10 shows the child bar, builds childCategory from the fixed
                    // prefix plus the tag title, and reloads with the current child mode, so
                    // setData runs if the article button was active.
                    if (tid<10) {
                        refreshChildBg(false,false);
                        childCategory = "学习方法"+tagsBean.getRet_data().get(position - 3).getTitle();
                        _binding.childClass.setVisibility(View.VISIBLE);
                        isShow = true;
                        if (isMethod) {
                            setData(1);
                        }else {
                            sendGetList(1);
                        }
                    }else {
                        // Any other server tag resets the child state to its defaults and hides
                        // the bar before loading the question list with the new tid.
                        isMethod = false;
                        childTab = 1;
                        isLikeBest = false;
                        pro = 0;
                        isShow = false;
                        _binding.childClass.setVisibility(View.GONE);
                        sendGetList(1);
                    }
                } else if (position == 2) {
                    // The third fixed tab resets the child state and sets tid to 0 before loading
                    // the question list.
                    isMethod = false;
                    childTab = 1;
                    isLikeBest = false;
                    pro = 0;
                    tid = 0;
                    _binding.childClass.setVisibility(View.GONE);
                    isShow = false;
                    sendGetList(1);
                } else if (position==1) {
                    // The second fixed tab resets the child state and loads the recommended list;
                    // tid is left as it was, since that loader does not send it.
                    isMethod = false;
                    childTab = 1;
                    isLikeBest = false;
                    pro = 0;
                    isShow = false;
                    _binding.childClass.setVisibility(View.GONE);
                    sendGetCommendList(1);
                }else if (position ==0){
                    // The first fixed tab resets the child state and loads the follow list.
                    isMethod = false;
                    childTab = 1;
                    isLikeBest = false;
                    pro = 0;
                    isShow = false;
                    _binding.childClass.setVisibility(View.GONE);
                    sendGetNoticeList(1);
                }
                // Stored after the loader starts; none of the loaders reads it, but later
                // refreshes and rebuilds of the tab row do.
                selectPosition = position;
                return true;
            }
        });
    }

    /**
     * Loads hot items as pages into rvMethod using StudyAdapter's MAIN mode; page 1 replaces the
     * list and scrolls to the top, while later pages are appended.
     */
    private void getData(int page){
        Net.ReqGoal.ReqGetHotBean bean = new Net.ReqGoal.ReqGetHotBean();
        bean.appVersion = ConfigManager.getInstance().getAppType();
        bean.page = page;
        bean.limit = _refreshCount.getPageSize();
        _refreshCount.setCurrentPage(page);
        Tool.showLoading(getActivity());
        NetManager.getInstance().GetHot(bean, new Callback<GoalAdBean>() {
            @Override
            public void onResponse(Call<GoalAdBean> call, Response<GoalAdBean> response) {
                // The list and paging state change only on a 200 reply whose ret_success is true;
                // the loading indicator is hidden on every reply path.
                if (200 == response.code()) {
                    GoalAdBean bean = response.body();
                    if (bean.isRet_success()) {
                        _refreshCount.setMaxCount(bean.getRet_count(),_binding.refreshLayout);
                        _refreshCount.loadOver(true,_binding.refreshLayout);

                        _binding.rvMethod.setVisibility(View.VISIBLE);
                        _binding.rvAsk.setVisibility(View.GONE);

                        if (1 == _refreshCount.getCurrentPage()) {
                            if (bean.getRet_data().size() >= 0) {
                                studyAdapter.reresh(bean.getRet_data(), false, StudyAdapter.MAIN);
                                _binding.rvMethod.scrollToPosition(0);
                            }
                        } else {
                            studyAdapter.add(bean.getRet_data(), false);
                        }
                    }
                }
                Tool.hideLoading();
            }

            @Override
            public void onFailure(Call<GoalAdBean> call, Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false,_binding.refreshLayout);
            }
        });
    }

    /**
     * Loads the recommended question list for the current user, sending uid and an empty question,
     * and puts each page into rvAsk.
     */
    private void sendGetCommendList(int page) {
        Map<String, String> map = new HashMap<>();
        map.put(Net.ReqAsk.ReqAakMainList.question, "");
        map.put(Net.ReqAsk.ReqAakMainList.limit, "" + _refreshCount.getPageSize());
        map.put(Net.ReqAsk.ReqAakMainList.page, "" + page);
        map.put(Net.ReqAsk.ReqAakMainList.topic, cotegory);
        map.put("uid", "" + DataManager.getInstance().getUserInfo().uid);
        map.put("version", "" + ConfigManager.ReqVersion);
        _refreshCount.setCurrentPage(page);
        Tool.showLoading(getActivity());
        // The request number is taken after setCurrentPage, and each later loader call increments
        // requestSeq, which makes this reply stale.
        final int seq = ++requestSeq;
        NetManager.getInstance().GetHotList(map, new Callback<Net.ReqAsk.AckAskMainList>() {
            @Override
            public void onResponse(Call<Net.ReqAsk.AckAskMainList> call, Response<Net.ReqAsk.AckAskMainList> response) {
                // Loading is hidden before the staleness check, so a superseded reply still closes
                // the indicator.
                Tool.hideLoading();
                if (seq != requestSeq) {
                    return;
                }
                if (response.code() == 200) {
                    Net.ReqAsk.AckAskMainList list = response.body();
                    // Paging state is updated on any 200 reply, while the visible list changes
                    // only when ret_success is true.
                    _refreshCount.setMaxCount(list.ret_count, _binding.refreshLayout);
                    _refreshCount.loadOver(true, _binding.refreshLayout);
                    if (list.ret_success) {
                        _binding.rvMethod.setVisibility(View.GONE);
                        _binding.rvAsk.setVisibility(View.VISIBLE);
                        // Page 1 replaces the adapter contents and scrolls to the top, while later
                        // pages are appended below.
                        if (1 == _refreshCount.getCurrentPage()) {
                            if (list.ret_data.size() >= 0) {
                                _adapter.reresh(list.ret_data, cotegory);
                                _binding.rvAsk.scrollToPosition(0);
                            }
                        } else {
                            _adapter.add(list.ret_data, cotegory);
                        }
                    }
                } else {
                    // A non-200 reply reports a failed load, as does a transport failure in
                    // onFailure.
                    _refreshCount.loadOver(false, _binding.refreshLayout);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqAsk.AckAskMainList> call, Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false, _binding.refreshLayout);
            }
        });
    }
    /**
     * Same flow as sendGetCommendList, with the same parameters, but the request goes to the
     * follow list endpoint.
     */
    private void sendGetNoticeList(int page) {
        Map<String, String> map = new HashMap<>();
        map.put(Net.ReqAsk.ReqAakMainList.question, "");
        map.put(Net.ReqAsk.ReqAakMainList.limit, "" + _refreshCount.getPageSize());
        map.put(Net.ReqAsk.ReqAakMainList.page, "" + page);
        map.put(Net.ReqAsk.ReqAakMainList.topic, cotegory);
        map.put("uid", "" + DataManager.getInstance().getUserInfo().uid);
        map.put("version", "" + ConfigManager.ReqVersion);
        _refreshCount.setCurrentPage(page);
        Tool.showLoading(getActivity());
        final int seq = ++requestSeq;
        NetManager.getInstance().GetFollowQuestion(map, new Callback<Net.ReqAsk.AckAskMainList>() {
            @Override
            public void onResponse(Call<Net.ReqAsk.AckAskMainList> call, Response<Net.ReqAsk.AckAskMainList> response) {
                Tool.hideLoading();
                // A reply older than the latest numbered request is dropped here, after hiding the
                // loading indicator.
                if (seq != requestSeq) {
                    return;
                }
                if (response.code() == 200) {
                    Net.ReqAsk.AckAskMainList list = response.body();
                    _refreshCount.setMaxCount(list.ret_count, _binding.refreshLayout);
                    _refreshCount.loadOver(true, _binding.refreshLayout);
                    if (list.ret_success) {
                        _binding.rvMethod.setVisibility(View.GONE);
                        _binding.rvAsk.setVisibility(View.VISIBLE);
                        if (1 == _refreshCount.getCurrentPage()) {
                            if (list.ret_data.size() >= 0) {
                                _adapter.reresh(list.ret_data, cotegory);
                                _binding.rvAsk.scrollToPosition(0);
                            }
                        } else {
                            _adapter.add(list.ret_data, cotegory);
                        }
                    }
                } else {
                    _refreshCount.loadOver(false, _binding.refreshLayout);
                }
            }
            @Override
            public void onFailure(Call<Net.ReqAsk.AckAskMainList> call, Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false, _binding.refreshLayout);
            }
        });
    }

    /**
     * Uses a raw Map because pro is put as an Integer and orderByLike as a Boolean next to the
     * String values; tid, pro and isLikeBest carry the current tab and child selection.
     */
    private void sendGetList(int page) {
        Map map = new HashMap<>();
        map.put(Net.ReqAsk.ReqAakMainList.question, "");
        map.put(Net.ReqAsk.ReqAakMainList.limit, "" + _refreshCount.getPageSize());
        map.put(Net.ReqAsk.ReqAakMainList.page, "" + page);
        map.put(Net.ReqAsk.ReqAakMainList.topic, cotegory);
        map.put(""+Net.ReqAsk.ReqAakMainList.tid, ""+tid);
        map.put("version", "" + ConfigManager.ReqVersion);
        map.put("pro",pro);
        map.put("orderByLike",isLikeBest);
        _refreshCount.setCurrentPage(page);
        Tool.showLoading(getActivity());
        final int seq = ++requestSeq;
        NetManager.getInstance().GetList(map, new Callback<Net.ReqAsk.AckAskMainList>() {
            @Override
            public void onResponse(Call<Net.ReqAsk.AckAskMainList> call, Response<Net.ReqAsk.AckAskMainList> response) {
                Tool.hideLoading();
                // Drops replies to older requests, e.g. when a tab is tapped twice quickly, only
                // the second request's reply fills the list.
                if (seq != requestSeq) {
                    return;
                }
                if (response.code() == 200) {
                    Net.ReqAsk.AckAskMainList list = response.body();
                    _refreshCount.setMaxCount(list.ret_count, _binding.refreshLayout);
                    _refreshCount.loadOver(true, _binding.refreshLayout);
                    if (list.ret_success) {
                        _binding.rvMethod.setVisibility(View.GONE);
                        _binding.rvAsk.setVisibility(View.VISIBLE);
                        if (1 == _refreshCount.getCurrentPage()) {
                            if (list.ret_data.size() >= 0) {
                                _adapter.reresh(list.ret_data, cotegory);
                                _binding.rvAsk.scrollToPosition(0);
                            }
                        } else {
                            _adapter.add(list.ret_data, cotegory);
                        }
                    }
                } else {
                    _refreshCount.loadOver(false, _binding.refreshLayout);
                }
            }
            @Override
            public void onFailure(Call<Net.ReqAsk.AckAskMainList> call, Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false, _binding.refreshLayout);
            }
        });
    }

    /**
     * Loads article items for childCategory into rvMethod; pro is always sent as 0 here, whatever
     * the pro field holds.
     */
    private void  setData(int page) {
        Net.ReqGoal.ReqViewsBean bean = new Net.ReqGoal.ReqViewsBean();
        bean.category = childCategory;
        bean.appVersion = ConfigManager.getInstance().getAppType();
        bean.pro = 0;
        bean.page = page;
        bean.limit = _refreshCount.getPageSize();
        _refreshCount.setCurrentPage(page);
        Tool.showLoading(getMyActivity());
        final int seq = ++requestSeq;
        NetManager.getInstance().GetNewsData(bean, new Callback<GoalAdBean>() {
            @Override
            public void onResponse(Call<GoalAdBean> call, Response<GoalAdBean> response) {
                // A stale reply only hides the loading indicator and leaves the list and paging
                // state untouched.
                if (seq != requestSeq) {
                    Tool.hideLoading();
                    return;
                }
                if (200 == response.code()) {
                    GoalAdBean bean = response.body();
                    _refreshCount.setMaxCount(bean.getRet_count(), _binding.refreshLayout);
                    _refreshCount.loadOver(true, _binding.refreshLayout);

                    _binding.rvMethod.setVisibility(View.VISIBLE);
                    _binding.rvAsk.setVisibility(View.GONE);

                    if (1 == _refreshCount.getCurrentPage()) {
                        if (bean.getRet_data().size() >= 0) {
                            // AdList keeps the reference to the newest page-1 list, and that list
                            // is what the adapter receives in METHOD mode.
                            AdList.clear();
                            AdList = bean.getRet_data();
                            studyAdapter.reresh(AdList, false, StudyAdapter.METHOD);
                            _binding.rvMethod.scrollToPosition(0);
                        }
                    } else {
                        // Later pages are appended to the adapter without touching AdList.
                        studyAdapter.add(bean.getRet_data(), false);
                    }
                } else {
                    _refreshCount.loadOver(false, _binding.refreshLayout);
                }
                Tool.hideLoading();
            }

            @Override
            public void onFailure(Call<GoalAdBean> call, Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false, _binding.refreshLayout);
            }
        });
    }

    /**
     * Fetches the tag list once per view creation; on a transport failure the tab row keeps
     * whatever it showed before.
     */
    private void getTags() {
        NetManager.getInstance().GetQuestionTag(new Callback<TagsBean>() {
            @Override
            public void onResponse(Call<TagsBean> call, Response<TagsBean> response) {
                // tagsBean is replaced by every reply, so a reply without a body or with
                // ret_success false leaves a later initTab with no tags to show.
                tagsBean = response.body();
                // body is null on an error response
                if (tagsBean != null && tagsBean.isRet_success()) {
                    // A successful result is also kept in the static Cons.SAVE_TAG before the tab
                    // row is built.
                    Cons.SAVE_TAG = tagsBean;
                    initTab();
                }
            }

            @Override
            public void onFailure(Call<TagsBean> call, Throwable t) {
            }
        });
    }


    private void refreshChildBg(boolean all){
        // Forwards to the two-argument form, whose result depends only on childTab.
        refreshChildBg(all,false);
    }
    //刷新按钮状态
    private void refreshChildBg(boolean all,boolean show){
        // All four child buttons are reset to the plain background and grey text, then the one
        // matching childTab is highlighted; a childTab outside 1 to 4 would leave none
        // highlighted.
        _binding.tvChild1.setBackgroundResource(R.drawable.ask_child_bg2);
        _binding.tvChild2.setBackgroundResource(R.drawable.ask_child_bg2);
        _binding.tvChild3.setBackgroundResource(R.drawable.ask_child_bg2);
        _binding.tvChild4.setBackgroundResource(R.drawable.ask_child_bg2);
        _binding.tvChild1.setTextColor(ContextCompat.getColor(getMyActivity(),R.color.regray));
        _binding.tvChild2.setTextColor(ContextCompat.getColor(getMyActivity(),R.color.regray));
        _binding.tvChild3.setTextColor(ContextCompat.getColor(getMyActivity(),R.color.regray));
        _binding.tvChild4.setTextColor(ContextCompat.getColor(getMyActivity(),R.color.regray));
        if (childTab==1) {
            _binding.tvChild1.setBackgroundResource(R.drawable.ask_child_bg1);
            _binding.tvChild1.setTextColor(ContextCompat.getColor(getMyActivity(),R.color.white));
        }else if(childTab==2) {
            _binding.tvChild2.setBackgroundResource(R.drawable.ask_child_bg1);
            _binding.tvChild2.setTextColor(ContextCompat.getColor(getMyActivity(),R.color.white));
        } else if (childTab==3) {
            _binding.tvChild3.setBackgroundResource(R.drawable.ask_child_bg1);
            _binding.tvChild3.setTextColor(ContextCompat.getColor(getMyActivity(),R.color.white));
        }else if(childTab==4){
            _binding.tvChild4.setBackgroundResource(R.drawable.ask_child_bg1);
            _binding.tvChild4.setTextColor(ContextCompat.getColor(getMyActivity(),R.color.white));
        }
    }
}
