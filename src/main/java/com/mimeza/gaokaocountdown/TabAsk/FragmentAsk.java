/*
 * Shows a question-and-answer screen made of a row of six topic tabs, an image banner, and a paged
 * list fetched from the server with pull-to-refresh and load-more. The layout is inflated and set
 * up once in onCreateView, then reused whenever the fragment's view is rebuilt. Tab selection
 * lives in the static fields of AskTabItem, so the topic that sendGetList sends is whatever
 * getChosedText returns at that moment. onClickTab requests page 1 only when the chosen index
 * really changes. Page bookkeeping sits in one RefreshCount shared by both refresh listeners and
 * the network callback.
 */
package com.mimeza.gaokaocountdown.TabAsk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mimeza.gaokaocountdown.BaseFragment;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityStudyCenter;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.GoToZx;
import com.mimeza.gaokaocountdown.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FragmentAsk#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentAsk extends BaseFragment {

    /**
     * Cached across onCreateView calls, so the inflated layout, its bindings and the list contents
     * survive when the fragment's view is destroyed and rebuilt.
     */
    private View rootView;

    /**
     * These view fields, like the tab lists below, are filled by ButterKnife.bind in onCreateView
     * and stay null until then, so init must run after binding.
     */
    RecyclerView recyclerview_qa_list;
    SmartRefreshLayout _refreshLayout;


    Banner _banner;

    GoToZx _goToZx;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * newInstance passes no arguments Bundle, so these stay null unless a caller sets arguments
     * itself.
     */
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public FragmentAsk() {
        // Required empty public constructor
    }

    public static FragmentAsk newInstance() {
        FragmentAsk fragment = new FragmentAsk();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if( rootView == null ){
            // The layout is inflated with attachToRoot false so the container can add it itself,
            // and ButterKnife then fills the view fields that init reads.
            rootView = inflater.inflate(R.layout.fragment_ask, container, false);
            ButterKnife.bind(this, rootView);

            // init runs only on the first inflation, so the listeners, adapter, banner and first
            // list request are set up once per fragment instance.
            init();
        }

        // A View can have only one parent. If the cached rootView is still attached to the
        // previous container, adding it again would throw, so it is detached first.
        ViewGroup parent = (ViewGroup)rootView.getParent();
        if( null != parent){
            parent.removeView(rootView);
        }
        return rootView;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Banner hands image display to this loader. Here the paths are the drawable resource ids set
     * in init, and Glide loads each one into its page.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener, and any other host fails at attach time.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The host is dropped so that onButtonPressed does nothing once the fragment is detached.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    private AskMainAdapter _adapter;

    /**
     * Holds the current page, page size and total count, shared by the refresh listeners and the
     * response callback.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();
    private int position = 0;

    /**
     * Page 1 replaces the list and scrolls to the top; any other page appends. The requested page
     * is recorded before the call, and the previous page is restored if the request fails.
     */
    private void sendGetList(int localPage) {
        Map<String, String> mapInput = new HashMap<>();
        mapInput.put(Net.ReqAsk.ReqAakMainList.question, "");
        mapInput.put(Net.ReqAsk.ReqAakMainList.limit, "" + _refreshCount.getPageSize());
        mapInput.put(Net.ReqAsk.ReqAakMainList.page, "" + localPage);

        mapInput.put(Net.ReqAsk.ReqAakMainList.topic, AskTabItem.getChosedText());

        // lastPage is taken before setCurrentPage so a failed request can roll back. For example,
        // load-more from page 2 records page 3, and on failure page 2 is restored so the next
        // load-more asks for page 3 again.
        final int lastPage = _refreshCount.getCurrentPage();
        _refreshCount.setCurrentPage(localPage);

        Tool.showLoading(getActivity());
        NetManager.getInstance().sendAskMainList(mapInput, new Callback<Net.ReqAsk.AckAskMainList>() {
            @Override
            public void onResponse(Call<Net.ReqAsk.AckAskMainList> call, Response<Net.ReqAsk.AckAskMainList> response) {
                Tool.hideLoading();
                if (response.code() == 200) {
                    Net.ReqAsk.AckAskMainList ack = response.body();
                    // The count and the completed load are reported to _refreshLayout before
                    // ret_success is checked, so they are updated for any 200 response.
                    _refreshCount.setMaxCount(ack.ret_count, _refreshLayout);
                    _refreshCount.loadOver(true, _refreshLayout);

                    if (ack.ret_success) {
                        if (1 == _refreshCount.getCurrentPage()) {
                            if (ack.ret_data.size() >= 0) {
                                // cotegory, the label chosen in onClickTab, travels with each
                                // batch of rows given to the adapter.
                                _adapter.reresh(ack.ret_data, cotegory);
                                recyclerview_qa_list.scrollToPosition(0);

                            }
                        } else {
                            _adapter.add(ack.ret_data, cotegory);
                        }
                    }
                } else {
                    // A non-200 status is handled like a network failure: the load is reported as
                    // failed and the page rolls back.
                    _refreshCount.loadOver(false, _refreshLayout);
                    _refreshCount.setCurrentPage(lastPage);
                }

            }

            @Override
            public void onFailure(Call<Net.ReqAsk.AckAskMainList> call, Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false, _refreshLayout);
                _refreshCount.setCurrentPage(lastPage);
            }
        });
    }

    /**
     * Filled in layout order, so index i in each of the three lists belongs to the same tab, and
     * init relies on that alignment when it builds AskTabItem entries.
     */
    List<View> _listTab;
    List<TextView> _listTabText;
    List<View> _listTabLine;


    /**
     * The category label passed to the adapter. It starts at the first tab's value and is changed
     * only by onClickTab.
     */
    private String cotegory="问答广场";

    void onClickTab(View view) {
        // The tag is the list index that init stored on each tab view.
        int tag = Integer.parseInt(view.getTag().toString());
        // Tags 2 and 3 map to the same category, and tag 5 matches no case, so clicking that tab
        // keeps the previous category.
        switch (tag){
            case 0:
            cotegory="问答广场";
                break;
            case 1:
            cotegory="学习交流";
                break;
            case 2:
            case 3:
            cotegory="专业选择";
                break;
            case 4:
            cotegory="压力疏导";
                break;
        }
        // setChosedIndex returns false when the index is unchanged, so clicking the tab already
        // chosen only sets cotegory and sends no request.
        if (AskTabItem.setChosedIndex(tag)) {
            sendGetList(1);
        }

    }

    void createAas() {
        Intent intent = new Intent(getMyActivity(), ActivityAskCreate.class);
        startActivity(intent);
    }


    void getTeacherInfo() {

        Intent intent = new Intent(getMyActivity(), ActivityStudyCenter.class);
        startActivity(intent);
    }

    void search(){
        Intent intent = new Intent(getMyActivity(), ActivityAskSearch.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Show the shortcut only when enabled by the server config for this app type
        if (DataManager.getInstance().getConfig().getSystemBean().getRet_object().getShowZy() == 1
                && ConfigManager.getInstance().getAppType() == 1) {
            // Visibility is only ever set to visible here, and nothing in this fragment hides the
            // view again.
            _goToZx.setVisibility(View.VISIBLE);
            _goToZx.setActivity(getMyActivity());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
//开始轮播
        _banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
//结束轮播
        _banner.stopAutoPlay();
    }

    private void init() {
        // Each tab view gets its list index as tag, and onClickTab parses it back.
        for (int i = 0; i < _listTab.size(); ++i) {
            _listTab.get(i).setTag(i);
        }

        // sItemes is static and outlives this view, so it is emptied before the new tab views are
        // pushed. Otherwise the indices would refer to items of an earlier layout.
        AskTabItem.clear();
        String[] arr = new String[]{"", _listTabText.get(1).getText().toString(), _listTabText.get(2).getText().toString()
                , _listTabText.get(3).getText().toString(), _listTabText.get(4).getText().toString(), _listTabText.get(5).getText().toString()};

        // The loop stops at the shortest of the three view lists and arr. With six of each, every
        // tab gets exactly one item.
        for (int i = 0; i < _listTabText.size() && i < _listTabLine.size() && i < arr.length; ++i) {
            AskTabItem.push(new AskTabItem(_listTabText.get(i), _listTabLine.get(i), arr[i]));
        }
        AskTabItem.setChosedIndex(0);


        // 刷新列表
        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                sendGetList(1);

            }
        });
        // Load-more asks for the page after the current one, and sendGetList restores the old page
        // if that request fails.
        _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                sendGetList(_refreshCount.getCurrentPage() + 1);
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getMyActivity());
        recyclerview_qa_list.setLayoutManager(mLayoutManager);
        // Adds spacing between rows, using the y20 dimension converted to pixels.
        recyclerview_qa_list.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.y20)));

        _adapter = new AskMainAdapter(getContext());
        recyclerview_qa_list.setNestedScrollingEnabled(true);
        recyclerview_qa_list.setAdapter(_adapter);
        // 设置图片集合
        Integer[] images = {R.drawable.lesson_ad_1, R.drawable.lesson_ad_2, R.drawable.lesson_ad_3};
        // The banner's paths are drawable resource ids, which GlideImageLoader passes to Glide.
        _banner.setImages(Arrays.asList(images));

        // 设置图片加载器
        _banner.setImageLoader(new GlideImageLoader());
        _banner.isAutoPlay(true);
        // start is called after the images and the loader are set, since it builds the banner
        // pages from them.
        _banner.start();
        _banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getContext(), ActivityStudyCenter.class);
                startActivity(intent);
            }
        });


        // The first entry "1" only occupies index 0 so that label positions line up with tab
        // indices. If the stored string matches no label, indexOf gives -1, the first tab chosen
        // above stays chosen, and its list is requested.
        if (DataManager.getInstance()._createAskPageStr.length() > 0) {
            List<String> list = new ArrayList<>();
            list.add("1");
            list.add(_listTabText.get(1).getText().toString());
            list.add(_listTabText.get(2).getText().toString());
            list.add(_listTabText.get(3).getText().toString());
            list.add(_listTabText.get(4).getText().toString());
            list.add(_listTabText.get(5).getText().toString());
            int index = list.indexOf(DataManager.getInstance()._createAskPageStr);
            if (index > 0) {
                AskTabItem.setChosedIndex(index);
            }
            sendGetList(_refreshCount.getCurrentPage());

        } else {
            sendGetList(_refreshCount.getCurrentPage());
        }


    }

    /**
     * Keeps the tab row's selection in static fields, the pushed items and the chosen index, so
     * they are shared by all instances. Each item holds its title, its underline and the topic
     * text sent with list requests.
     */
    public static class AskTabItem {

        public AskTabItem(TextView title, View line, String text) {
            _title = title;
            _line = line;
            _text = text;
            // _bChose is set to true first so that setChose(false) sees a change and applies the
            // unselected colour and hidden underline.
            _bChose = true;
            setChose(false);
        }

        public TextView _title;
        public View _line;
        public String _text;
        private boolean _bChose = false;
        private static ArrayList<AskTabItem> sItemes = new ArrayList<>();
        /**
         * -1 means nothing is chosen, and getChosedText then falls back to its default topic.
         */
        private static int sNowChosedIndex = -1;

        static public void clear() {
            sItemes.clear();
        }

        static public void push(AskTabItem item) {
            sItemes.add(item);
        }

        static public String getChosedText() {
            // An index outside the pushed items, including -1, returns the default topic instead
            // of throwing.
            if (sNowChosedIndex < 0 || sNowChosedIndex >= sItemes.size()) {
                return "问答广场";
            }
            return sItemes.get(sNowChosedIndex)._text;
        }

        /**
         * Returns true only for a new, in-range index. The previous item is deselected and the
         * index is stored even when the new one is out of range. For example, with 2 chosen and
         * six items, a call with 9 deselects item 2, stores 9 and returns false, and getChosedText
         * then gives the default topic.
         */
        static public boolean setChosedIndex(int index) {
            int mLastIndex = sNowChosedIndex;
            boolean bOk = true;
            if (mLastIndex == index) {
                bOk = false;
            } else if (index < 0 || index >= sItemes.size()) {
                bOk = false;
            } else {
                sItemes.get(index).setChose(true);
            }
            if (mLastIndex != index) {
                if (mLastIndex >= 0 && mLastIndex < sItemes.size()) {
                    sItemes.get(sNowChosedIndex).setChose(false);
                }
            }
            sNowChosedIndex = index;
            return bOk;
        }

        public void setChose(boolean chose) {
            // Colour and underline are changed only on a real state change, so repeated calls with
            // the same value do no view work.
            if (_bChose != chose) {
                if (chose) {
                    _title.setTextColor(Color.parseColor("#000000"));
                    _line.setVisibility(View.VISIBLE);
                } else {
                    _title.setTextColor(Color.parseColor("#616161"));
                    _line.setVisibility(View.GONE);
                }
            }
            _bChose = chose;
        }

    }

}
