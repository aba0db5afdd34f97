/*
 * Runs the shop tab: a banner of server-loaded ads, a row of category tabs feeding a paged
 * two-column goods grid, and a course panel shown instead of the grid for the empty category.
 * initView builds the adapter, selects the default tab, wires every listener in tabClick, syncs
 * the cart bar and fetches the banner. Adding an item goes getInfo, then showBottomDialog;
 * checkout goes onActivityResult, then sendBuy, then modify, which closes the cart sheet opened by
 * showShopCart. The fields category, _refreshCount and goodsBean are shared by the request
 * callbacks and the click handlers, and GoodsManager holds the cart totals read by refreshUI.
 */
package com.mimeza.gaokaocountdown.newHome;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.gaokaocountdown.BaseFragment;
import com.mimeza.gaokaocountdown.Bean.GoalAdBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityStudyCenterMore;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityStudyCenterMy;
import com.mimeza.gaokaocountdown.TabStudy.FragmentStudy;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.WebActivity;
import com.mimeza.gaokaocountdown.databinding.ShopActivityBinding;
import com.mimeza.gaokaocountdown.shop.GoodsBean;
import com.mimeza.gaokaocountdown.shop.GoodsBuyTool;
import com.mimeza.gaokaocountdown.shop.GoodsManager;
import com.mimeza.gaokaocountdown.shop.ShopCartTool;
import com.mimeza.gaokaocountdown.shop.ShopWebActivity;
import com.mimeza.gaokaocountdown.shop.ShoppingAdapter;
import com.mimeza.gaokaocountdown.test.NewTestActivity;
import com.mimeza.gaokaocountdown.widget.StudyCenterItem;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentShop extends BaseFragment {

    /**
     * Binding for the shop_activity layout; every view access in this class goes through it, so it
     * must be set by onCreateView before any other method runs.
     */
    protected ShopActivityBinding _binding;
    private View view;
    ShoppingAdapter shoppingAdapter;
    /**
     * Banner entries in the same order as imageUrl, so banner position i refers to entry i when
     * OnBannerClick reads actionId, nid, title and goods id.
     */
    private List<GoalAdBean.RetDataBean> _dataBanner = new ArrayList<>();
    private GoalAdBean retDataBeanBanner;
    /**
     * Full image addresses, each one the configured base URL followed by an entry's logo path.
     */
    private List<String> imageUrl = new ArrayList<>();
    /**
     * Holds the current page, the page size and the server's total count for the goods grid and
     * its refresh layout.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();
    /**
     * Detail of the goods item being added to the cart; getInfo sets it just before
     * showBottomDialog reads its list and ClassId.
     */
    private Net.ReqStudyCenter.StudyCenterGoodsDetailItem _info = new Net.ReqStudyCenter.StudyCenterGoodsDetailItem();
    private GoodsBuyTool goodsBuyTool;
    /**
     * Replaced on each showShopCart call; modify closes the cart sheet through it, so modify
     * expects showShopCart to have run first.
     */
    private ShopCartTool shopCartTool;
    // 商品类别：空-全部商品、学习专属、考试必备、课间娱乐、寝室神器
    private String category = "学习专属";
    /**
     * Latest replies for the 塑造自我 and 学习计划 course sections; both stay null until getList gets an
     * HTTP 200, and the more buttons read them.
     */
    Net.ReqStudyCenter.BackStudyCenterList _infoSzzw = null;
    Net.ReqStudyCenter.BackStudyCenterList _infoSxjh = null;
    /**
     * Page-1 reply with later pages' items appended, kept in step with the adapter so that a click
     * position indexes the same item in both.
     */
    private GoodsBean goodsBean;

    public static FragmentShop newInstance() {
        return new FragmentShop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.shop_activity, container, false);
        view = _binding.getRoot();

        initView();

        return view;
    }

    private void initView() {
        // The adapter starts with no data; getData fills it once the first page arrives.
        shoppingAdapter = new ShoppingAdapter(R.layout.item_shopping, null);
        // A 2-span grid given vertical orientation, so items sit in two columns and the list
        // scrolls downward.
        initRecyclerView(_binding.rvShopList, shoppingAdapter, LinearLayout.VERTICAL);

        setTabBg();
        _binding.ivShopStudy.setBackgroundResource(R.drawable.shop_study_2);
        _binding.tvShopStudy.setTextColor(ContextCompat.getColor(getMyActivity(), R.color.green));
        // The screen opens on the 学习专属 tab and loads its first page.
        category = "学习专属";
        getData(1);
        _binding.refreshLayout.setVisibility(View.VISIBLE);
        _binding.llCourse.setVisibility(View.GONE);

        // Listeners are registered after the adapter exists, because tabClick attaches item and
        // child click handlers to shoppingAdapter.
        tabClick();

        refreshUI();
        getBannerData();
    }

    private void startBanner() {
        _binding.banner.setBannerStyle(1);
        _binding.banner.setIndicatorGravity(6);
        //设置图片加载器
        _binding.banner.setImageLoader(new FragmentStudy.GlideImageLoader());
        //设置图片集合
        _binding.banner.setImages(imageUrl);
        _binding.banner.isAutoPlay(true);
        // Each banner image stays up for 3000 ms before the next one.
        _binding.banner.setDelayTime(3000);
        // Called after each successful banner reply, so the banner restarts with the freshly built
        // image list.
        _binding.banner.start();
    }

    private void getBannerData() {
        Net.ReqGoal.ReqViewsBean reqViewsBean = new Net.ReqGoal.ReqViewsBean();
        // The category selects which ad set the server returns; appVersion here is a fixed 1,
        // while getData sends ConfigManager's app type.
        reqViewsBean.category = "百宝箱广告";
        reqViewsBean.appVersion = (1);

        // The loading indicator is hidden in both callbacks, including for non-200 replies.
        Tool.showLoading(getMyActivity());
        NetManager.getInstance().GetNewsData(reqViewsBean, new Callback<GoalAdBean>() {
            @Override
            public void onResponse(Call<GoalAdBean> call, Response<GoalAdBean> response) {
                // Only an HTTP 200 reply with ret_success and non-null data changes the banner;
                // any other outcome keeps the previous images.
                if (200 == response.code()) {
                    retDataBeanBanner = response.body();
                    if (retDataBeanBanner.isRet_success()) {
                        if (null != retDataBeanBanner.getRet_data()) {
                            _dataBanner.clear();
                            // The entry list and the image list are rebuilt from the same reply in
                            // the same order, e.g. logos "a.png" and "b.png" give base+"a.png" at
                            // position 0 and base+"b.png" at position 1.
                            _dataBanner = retDataBeanBanner.getRet_data();
                            imageUrl.clear();
                            for (GoalAdBean.RetDataBean retDataBean : retDataBeanBanner.getRet_data()) {
                                imageUrl.add(ConfigManager.getInstance().getBaseUrl() + retDataBean.getLogo());
                            }
                            startBanner();
                        }
                    }
                }
                Tool.hideLoading();
            }

            @Override
            public void onFailure(Call<GoalAdBean> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    /**
     * Builds a 2-span grid whose scroll direction comes from the orientation argument; fixed size
     * is off because paging keeps changing the item count.
     */
    private void initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter adapter, int oritation) {
        recyclerView.setHasFixedSize(false);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        mLayoutManager.setOrientation(oritation);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Requests one page of goods for the current category; page 1 replaces the grid and later
     * pages extend it.
     */
    private void getData(final int currentPage) {
        Net.Shop.GetGoodsBoxList req = new Net.Shop.GetGoodsBoxList();
        req.category = category;
        req.page = currentPage;
        // The page size from _refreshCount is the per-request limit.
        req.limit = _refreshCount.getPageSize();
        req.appVersion = ConfigManager.getInstance().getAppType();
        // The page is recorded before the request is sent, so loadOver ends the right spinner. A
        // failed request puts back the page from before it.
        final int previousPage = _refreshCount.getCurrentPage();
        _refreshCount.setCurrentPage(currentPage);
        // The category is copied at send time so the reply can be matched to it, e.g. a 考试必备
        // request still in flight when 课间娱乐 is tapped is ignored on arrival.
        final String reqCategory = category;
        NetManager.getInstance().GetGoodsBoxList(req, new Callback<GoodsBean>() {
            @Override
            public void onResponse(Call<GoodsBean> call, Response<GoodsBean> response) {
                // The body can be null for a non-2xx reply; the null check below routes that case
                // to the failure branch.
                GoodsBean back = (GoodsBean) response.body();
                if (!reqCategory.equals(category)) {
                    return;
                }
                if (null != back && back.isRet_success()) {
                    // The server's total count goes to _refreshCount together with the refresh
                    // layout it controls.
                    _refreshCount.setMaxCount(back.getRet_count(), _binding.refreshLayout);
                    _refreshCount.loadOver(true, _binding.refreshLayout);

                    // This reads the page recorded before the request; replies for another
                    // category are dropped above. Page 1 replaces the list and any other page
                    // appends to it.
                    if (1 == _refreshCount.getCurrentPage()) {
                        goodsBean = back;
                        if (back.getRet_data().size() >= 0) {
                            shoppingAdapter.getData().clear();
                            shoppingAdapter.addData(back.getRet_data());
                        }
                    } else {
                        // goodsBean gets the same items as the adapter, so click positions keep
                        // pointing at matching entries.
                        goodsBean.getRet_data().addAll(back.getRet_data());
                        shoppingAdapter.addData(back.getRet_data());
                    }
                    shoppingAdapter.notifyDataSetChanged();
                } else {
                    _refreshCount.loadOver(false, _binding.refreshLayout);
                    _refreshCount.setCurrentPage(previousPage);
                }
            }

            @Override
            public void onFailure(Call<GoodsBean> call, Throwable t) {
                // A failed request ends the refresh or load-more spinner as unsuccessful, puts back
                // the page from before it, and the list is left as it was.
                _refreshCount.loadOver(false, _binding.refreshLayout);
                _refreshCount.setCurrentPage(previousPage);
            }
        });
    }

    /**
     * Wires every control. Each category tab resets all tabs, highlights its own icon and text,
     * sets category and loads page 1; the all-goods tab instead shows the course panel.
     */
    private void tabClick() {
        _binding.llShopAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabBg();
                _binding.ivShopAll.setBackgroundResource(R.drawable.course_shop_2);
                _binding.tvShopAll.setTextColor(ContextCompat.getColor(getMyActivity(), R.color.green));
                // With category empty, a late reply for the previously selected category no longer
                // matches and is dropped in getData.
                category = "";
                // The all-goods tab swaps the goods grid for the course panel; setTabBg, called by
                // the other tabs, swaps them back.
                _binding.refreshLayout.setVisibility(View.GONE);
                _binding.llCourse.setVisibility(View.VISIBLE);
                // getList refetches both course sections on every tap of this tab.
                getList();
            }
        });
        _binding.llShopStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabBg();
                _binding.ivShopStudy.setBackgroundResource(R.drawable.shop_study_2);
                _binding.tvShopStudy.setTextColor(ContextCompat.getColor(getMyActivity(), R.color.green));
                category = "学习专属";
                getData(1);
            }
        });
        _binding.llShopTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabBg();
                _binding.ivShopTest.setBackgroundResource(R.drawable.shop_test_2);
                _binding.tvShopTest.setTextColor(ContextCompat.getColor(getMyActivity(), R.color.green));
                category = "考试必备";
                getData(1);
            }
        });
        _binding.llShopPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabBg();
                _binding.ivShopPlay.setBackgroundResource(R.drawable.shop_play_2);
                _binding.tvShopPlay.setTextColor(ContextCompat.getColor(getMyActivity(), R.color.green));
                category = "课间娱乐";
                getData(1);
            }
        });
        _binding.llShopsushe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabBg();
                _binding.ivShopsushe.setBackgroundResource(R.drawable.shop_bg_sushe_2);
                _binding.tvShopsushe.setTextColor(ContextCompat.getColor(getMyActivity(), R.color.green));
                category = "寝室神器";
                getData(1);
            }
        });
        _binding.llContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tool.goToQQ(getMyActivity());
            }
        });
        // The back button is hidden, and its click listener does nothing.
        _binding.btBack.setVisibility(View.GONE);
        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        _binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads page 1 of the current category, which replaces the list.
                getData(1);
            }
        });
        _binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the page after the current one, which a failed request has
                // put back.
                getData(_refreshCount.getCurrentPage() + 1);
            }
        });
        shoppingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Adding to the cart requires a login; otherwise the user is sent to
                    // registration. The position indexes goodsBean, which mirrors the adapter.
                    case R.id.addToCar:
                        if (DataManager.getInstance().isLogin()) {
                            // getInfo fetches the item's detail and opens the buy sheet only when
                            // that detail arrives.
                            getInfo(goodsBean.getRet_data().get(position).getClassId());
                        } else {
                            Tool.wantUserToRegist(getMyActivity());
                        }
                        break;
                }
            }
        });
        // Both cart controls open the same sheet; refreshUI makes them unclickable while the cart
        // is empty.
        _binding.toPayBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShopCart();
            }
        });
        _binding.openShopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShopCart();
            }
        });
        _binding.btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getMyActivity(), ActivityStudyCenterMy.class);
                // The "just" extra is 0 here, while the purchase-success dialog in modify opens
                // the same screen with 1.
                intent.putExtra("just", 0);
                startActivity(intent);
            }
        });

        shoppingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getMyActivity(), ShopWebActivity.class);
                intent.putExtra("classId", goodsBean.getRet_data().get(position).getClassId());
                // Request code 10 is matched in onActivityResult, where result 10011 refreshes the
                // cart bar.
                startActivityForResult(intent, 10);
            }
        });

        // banner
        _binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (null != _dataBanner) {
                    if (1 == _dataBanner.get(position).getActionId()) {
                        Intent intent = new Intent(getMyActivity(), NewTestActivity.class);
                        startActivity(intent);
                    } else if ((2 == _dataBanner.get(position).getActionId()) && (1 == ConfigManager.getInstance().getAppType())) {
                        launchAppDetail(null);
                    } else if (4 == _dataBanner.get(position).getActionId()) {
                        // When the package is not installed, the same web page as the default
                        // branch is opened instead of the deep link.
                        if (NewHomeFragment.checkAppInstalled(getMyActivity(), "com.ss.android.ugc.aweme")) {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse("snssdk1128://user/profile/439443599137192"));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getMyActivity(), WebActivity.class);
                            // The page address is base + "System/News/Detail?id=" + nid +
                            // "&appVersion=" + app type, e.g. nid 57 and app type 1 give base +
                            // "System/News/Detail?id=57&appVersion=1".
                            intent.putExtra("adUrl", ConfigManager.getInstance().getBaseUrl() + "System/News/Detail?id=" + _dataBanner.get(position).getNid() + "&appVersion=" + ConfigManager.getInstance().getAppType());
                            intent.putExtra("title", _dataBanner.get(position).getTitle());
                            intent.putExtra("intro", _dataBanner.get(position).getIntro());
                            intent.putExtra("showTalk", true);
                            intent.putExtra("nid", _dataBanner.get(position).getNid());
                            intent.putExtra("classId", _dataBanner.get(position).getGoodsId());
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(getMyActivity(), WebActivity.class);
                        intent.putExtra("adUrl", ConfigManager.getInstance().getBaseUrl() + "System/News/Detail?id=" + _dataBanner.get(position).getNid() + "&appVersion=" + ConfigManager.getInstance().getAppType());
                        intent.putExtra("title", _dataBanner.get(position).getTitle());
                        intent.putExtra("intro", _dataBanner.get(position).getIntro());
                        intent.putExtra("showTalk", true);
                        intent.putExtra("nid", _dataBanner.get(position).getNid());
                        intent.putExtra("classId", _dataBanner.get(position).getGoodsId());
                        startActivity(intent);
                    }
                }

            }
        });
        // Sends the 塑造自我 section as JSON; if building it throws, for example while _infoSzzw is
        // still null, the screen still opens without the "data" extra.
        _binding.btMore2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getMyActivity(), ActivityStudyCenterMore.class);
                try {
                    StudyCenterItem.StudyCenterData d = new StudyCenterItem.StudyCenterData();
                    d.data = StudyCenterItem.StudyCenterItemInfo.parse(_infoSzzw.ret_data);
                    intent.putExtra("data", new Gson().toJson(d));
                } catch (Exception e) {
                }
                startActivity(intent);
            }
        });
        // Unlike btMore2, startActivity is inside the try here, so when building the data throws,
        // no screen opens.
        _binding.btMore3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getMyActivity(), ActivityStudyCenterMore.class);
                try {
                    StudyCenterItem.StudyCenterData d = new StudyCenterItem.StudyCenterData();
                    d.data = StudyCenterItem.StudyCenterItemInfo.parse(_infoSxjh.ret_data);
                    intent.putExtra("data", new Gson().toJson(d));
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Opens the cart as a bottom sheet with a new ShopCartTool; both its change callback and
     * cancelling the sheet call refreshUI, so the cart bar reflects edits.
     */
    private void showShopCart() {
        BottomSheetDialog dialog = new BottomSheetDialog(getMyActivity(), R.style.BottomSheetDialog);
        shopCartTool = new ShopCartTool(getMyActivity(), new GoodsBuyTool.AddCartBack() {
            @Override
            public void callBack() {
                refreshUI();
            }
        });
        // The cart view is refreshed and given its activity and dialog before it becomes the
        // sheet's content.
        shopCartTool.refresh();
        shopCartTool.setActivity(getMyActivity());
        shopCartTool.setDialog(dialog);

        dialog.setContentView(shopCartTool);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                refreshUI();
            }
        });
        // The view's parent is the sheet's container only after show, so the background is made
        // transparent after that call; a failure is printed and the sheet stays open.
        dialog.show();
        try {
            ViewGroup bg = (ViewGroup) shopCartTool.getParent();
            bg.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the course panel: 塑造自我 is always requested (page 1, up to 200 items) and shown in
     * good2 with up to 100 rows; 学习计划 is requested only when the app type is neither 2 nor 3 and
     * is shown in good3 with at most 3 rows.
     */
    public void getList() {
        ConfigManager.getInstance().getAppType();
        Net.ReqStudyCenter.ReqStudyCenterList r = new Net.ReqStudyCenter.ReqStudyCenterList();
        r.category = "塑造自我";
        r.limit = 200;
        r.page = 1;
        NetManager.getInstance().getStudyCenterGoodsList(r, new Callback<Net.ReqStudyCenter.BackStudyCenterList>() {
            @Override
            public void onResponse(Call<Net.ReqStudyCenter.BackStudyCenterList> call, Response<Net.ReqStudyCenter.BackStudyCenterList> response) {
                Tool.hideLoading();
                // Only an HTTP 200 reply stores the section and redraws it; on any other reply the
                // panel keeps its previous rows.
                if (200 == response.code()) {
                    Net.ReqStudyCenter.BackStudyCenterList info = response.body();
                    _infoSzzw = info;
                    refresh(_binding.good2, info, 100);

                }
            }

            @Override
            public void onFailure(Call<Net.ReqStudyCenter.BackStudyCenterList> call, Throwable t) {
                Tool.hideLoading();
            }
        });
        // For app types 2 and 3, the 学习计划 block is hidden and never requested, so _infoSxjh stays
        // null.
        if (ConfigManager.getInstance().getAppType() == 2 || ConfigManager.getInstance().getAppType() == 3) {
            _binding.node3.setVisibility(View.GONE);
        } else {
            Net.ReqStudyCenter.ReqStudyCenterList r2 = new Net.ReqStudyCenter.ReqStudyCenterList();
            r2.category = "学习计划";
            r2.limit = 200;
            r2.page = 1;
            NetManager.getInstance().getStudyCenterGoodsList(r2, new Callback<Net.ReqStudyCenter.BackStudyCenterList>() {
                @Override
                public void onResponse(Call<Net.ReqStudyCenter.BackStudyCenterList> call, Response<Net.ReqStudyCenter.BackStudyCenterList> response) {
                    Tool.hideLoading();
                    if (200 == response.code()) {
                        Net.ReqStudyCenter.BackStudyCenterList info = response.body();
                        _infoSxjh = info;
                        refresh(_binding.good3, info, 3);

                    }
                }

                @Override
                public void onFailure(Call<Net.ReqStudyCenter.BackStudyCenterList> call, Throwable t) {
                    Tool.hideLoading();
                }
            });
        }
    }

    /**
     * Lays out parsed items two per row until the data runs out or nodeMax rows exist, e.g. 5
     * items with nodeMax 3 give rows [0,1], [2,3], [4], while 8 items give 3 rows and leave 6 and
     * 7 out.
     */
    private void refresh(LinearLayout layout, Net.ReqStudyCenter.BackStudyCenterList info, int nodeMax) {
        // Old rows are removed first, so repeated calls do not stack duplicate rows; empty data
        // leaves the layout empty.
        layout.removeAllViews();
        List<StudyCenterItem.StudyCenterItemInfo> data = StudyCenterItem.StudyCenterItemInfo.parse(info.ret_data);
        int index = 0;
        int node = 0;
        while (true) {
            if (index >= data.size()) {
                break;
            }
            List<StudyCenterItem.StudyCenterItemInfo> studyCenterItemInfoList = new ArrayList<StudyCenterItem.StudyCenterItemInfo>();
            for (int i = 0; i < 2; i++) {
                if ((index + i) >= data.size()) {
                    break;
                }
                studyCenterItemInfoList.add(data.get(index + i));
            }
            StudyCenterItem studyCenterItem = new StudyCenterItem(getMyActivity());
            studyCenterItem.refresh(studyCenterItemInfoList);
            layout.addView(studyCenterItem);
            index += 2;
            node++;
            if (node >= nodeMax) {
                break;
            }
        }
    }

    /**
     * Puts every tab in its unselected look (first drawable, black text) and switches the screen
     * back to the goods grid.
     */
    private void setTabBg() {
        _binding.llCourse.setVisibility(View.GONE);
        _binding.refreshLayout.setVisibility(View.VISIBLE);

        _binding.ivShopAll.setBackgroundResource(R.drawable.course_shop_1);
        _binding.ivShopStudy.setBackgroundResource(R.drawable.shop_study_1);
        _binding.ivShopTest.setBackgroundResource(R.drawable.shop_test_1);
        _binding.ivShopsushe.setBackgroundResource(R.drawable.shop_bg_sushe_1);
        _binding.ivShopPlay.setBackgroundResource(R.drawable.shop_play_1);

        _binding.tvShopAll.setTextColor(ContextCompat.getColor(getMyActivity(), R.color.black));
        _binding.tvShopStudy.setTextColor(ContextCompat.getColor(getMyActivity(), R.color.black));
        _binding.tvShopTest.setTextColor(ContextCompat.getColor(getMyActivity(), R.color.black));
        _binding.tvShopsushe.setTextColor(ContextCompat.getColor(getMyActivity(), R.color.black));
        _binding.tvShopPlay.setTextColor(ContextCompat.getColor(getMyActivity(), R.color.black));
    }

    /**
     * Opens the buy sheet for the item held in _info, so it must run only after getInfo has stored
     * a detail; the sheet reports cart changes through refreshUI.
     */
    private void showBottomDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(getMyActivity(), R.style.BottomSheetDialog);
        goodsBuyTool = new GoodsBuyTool(getMyActivity(), new GoodsBuyTool.AddCartBack() {
            @Override
            public void callBack() {
                refreshUI();
            }
        });
        // The tool is configured in buy mode with the item's tag goods and class id before it
        // becomes the sheet's content.
        goodsBuyTool.isBuy(true);
        goodsBuyTool.setTagGoods(_info.list);
        goodsBuyTool.setClassId(_info.ClassId);
        goodsBuyTool.setActivity(getMyActivity());
        goodsBuyTool.setDialog(dialog);

        dialog.setContentView(goodsBuyTool);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // As in showShopCart, the parent exists only after show; a failure to clear its background
        // is printed.
        try {
            ViewGroup bg = (ViewGroup) goodsBuyTool.getParent();
            bg.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Syncs the bottom cart bar with GoodsManager: a count above zero shows price, count and the
     * pay button and makes both cart controls clickable, while zero hides them and shows the
     * empty-cart text.
     */
    private void refreshUI() {
        if (GoodsManager.getInstance().GetGoodsNum() > 0) {
            _binding.goodsPrice.setVisibility(View.VISIBLE);
            _binding.goodsNum.setVisibility(View.VISIBLE);
            _binding.toPayBill.setVisibility(View.VISIBLE);
            _binding.noGoodText.setVisibility(View.GONE);
            // Concatenating with "" turns the numeric price and count into text for the views.
            _binding.goodsPrice.setText("" + GoodsManager.getInstance().GetPrice());
            _binding.goodsNum.setText("" + GoodsManager.getInstance().GetGoodsNum());
            _binding.openShopCart.setClickable(true);
            _binding.toPayBill.setClickable(true);
        } else {
            _binding.goodsPrice.setVisibility(View.GONE);
            _binding.goodsNum.setVisibility(View.GONE);
            _binding.toPayBill.setVisibility(View.GONE);
            _binding.noGoodText.setVisibility(View.VISIBLE);
            _binding.openShopCart.setClickable(false);
            _binding.toPayBill.setClickable(false);
        }
    }

    /**
     * Fetches the detail for a class id, adding the user id only when logged in, and opens the buy
     * sheet with the first returned item; a failed request, an empty list or a non-200 reply shows
     * nothing.
     */
    private void getInfo(int id) {
        Net.ReqStudyCenter.ReqStudyCenterGoodsDetail d = new Net.ReqStudyCenter.ReqStudyCenterGoodsDetail();
        d.ClassId = id;

        if (DataManager.getInstance().isLogin()) {
            d.uid = DataManager.getInstance().getUserInfo().uid;
        }

        NetManager.getInstance().getStudyCenterGoodsDetail(d, new Callback<Net.ReqStudyCenter.BackStudyCenterGoodsDetail>() {
            @Override
            public void onResponse(Call<Net.ReqStudyCenter.BackStudyCenterGoodsDetail> call, Response<Net.ReqStudyCenter.BackStudyCenterGoodsDetail> response) {
                if (200 == response.code()) {
                    Net.ReqStudyCenter.BackStudyCenterGoodsDetail backStudyCenterGoodsDetail = response.body();
                    if (backStudyCenterGoodsDetail.ret_success) {

                        if (null != backStudyCenterGoodsDetail.ret_data) {
                            if (backStudyCenterGoodsDetail.ret_data.size() > 0) {
                                Net.ReqStudyCenter.StudyCenterGoodsDetailItem item = backStudyCenterGoodsDetail.ret_data.get(0);
                                _info = item;
                                showBottomDialog();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqStudyCenter.BackStudyCenterGoodsDetail> call, Throwable t) {
            }
        });
    }

    // 跳转到应用详情界面
    public void launchAppDetail(String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id=com.cqzhzy.volunteer");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // onActivityResult has no branch for request code 1, so any result from this screen is
            // ignored.
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Submits the cart held by GoodsManager; on ret_success the returned ticket is passed to
     * modify, and a failed request shows a network-error toast.
     */
    private void sendBuy() {
        NetManager.getInstance().BuyGoods(GoodsManager.getInstance().GetParms(), new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Net.back b = response.body();
                if (b.ret_success) {
                    modify(b.ret_ticket);
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Toast.makeText(getMyActivity(), "购买失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Attaches the recipient details from GoodsManager to the purchase ticket. Any HTTP 200 reply
     * closes the cart sheet, empties the cart, updates the bar and logs in again; the success
     * dialog appears only when ret_success is true.
     */
    private void modify(String ticket) {
        Net.reqUser.ReqModifyAddress re = new Net.reqUser.ReqModifyAddress();
        re.uid = DataManager.getInstance().getUserInfo().uid;
        re.idArray = ticket;
        re.address = GoodsManager.getInstance().GetRInfo().getRAress();
        re.consignee = GoodsManager.getInstance().GetRInfo().getRName();
        re.tel = GoodsManager.getInstance().GetRInfo().getRPhone();
        re.msg = GoodsManager.getInstance().GetRInfo().getRInfo();
        NetManager.getInstance().modifyAddressE(re, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                if (200 == response.code()) {
                    Net.back b = response.body();
                    shopCartTool.cancelDialog();
                    // The cart is cleared before refreshUI, so the bar switches to its empty
                    // state.
                    GoodsManager.getInstance().reset();
                    refreshUI();
                    DataManager.getInstance().reLogin(getMyActivity());
                    if (b.ret_success) {

                        View view = LayoutInflater.from(getMyActivity()).inflate(R.layout.dlg_common2, null);
                        // A color of 0 is fully transparent, so only the layout's own shapes show
                        // inside the dialog.
                        view.setBackgroundColor(0);
                        TextView tvTitle = view.findViewById(R.id.title);
                        tvTitle.setText(R.string.app_name);
                        TextView tvContent = view.findViewById(R.id.content);
                        // The font tag in this string is markup that Html.fromHtml turns into
                        // colored text.
                        String s = "恭喜你购买成功，可在<font color='#00a5ff'>我的购买</font>中查看详情 ";
                        CharSequence c = Html.fromHtml(s);
                        tvContent.setText(c);
                        // Buttons are wired after show; this still works because they belong to
                        // the same inflated view the dialog displays.
                        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                                .setView(view)
                                .show();
                        TextView tvLeft = view.findViewById(R.id.btLeft);
                        tvLeft.setText("等会再去");
                        tvLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });
                        TextView tvRight = view.findViewById(R.id.btRight);
                        tvRight.setText("前去查看");
                        tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                Intent intent = new Intent(getMyActivity(), ActivityStudyCenterMy.class);
                                // "just" is 1 here, unlike the 0 sent by btRight.
                                intent.putExtra("just", 1);
                                startActivity(intent);
                            }
                        });
                        alertDialog.setCancelable(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {

            }
        });
    }

    /**
     * A result for request code 9928 with RESULT_OK starts the purchase through sendBuy; request
     * code 10 with result 10011 refreshes the cart bar; all other combinations are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 9928) {
            if (resultCode == Activity.RESULT_OK) {
                sendBuy();
            }
        } else if (requestCode == 10) {
            if (resultCode == 10011) {
                refreshUI();
            }
        }
    }
}
