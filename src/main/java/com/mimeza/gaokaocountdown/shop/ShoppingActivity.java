/*
 * Runs a shop screen with an ad banner, a two-column goods grid filtered by category tabs and
 * paged by pull-to-refresh and load-more, and a cart bar. getData fills both the adapter and
 * goodsBean with the same items in the same order, so click handlers can use an adapter position
 * to index goodsBean. Cart contents live in the GoodsManager singleton, and refreshUI redraws the
 * bar from it after each dialog callback. Tapping add-to-cart runs getInfo and then
 * showBottomDialog. A result of RESULT_OK for request 9928 runs sendBuy, then modify, then shows
 * the success dialog.
 */
package com.mimeza.gaokaocountdown.shop;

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
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.GoalAdBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityStudyCenterMy;
import com.mimeza.gaokaocountdown.TabStudy.FragmentStudy;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.WebActivity;
import com.mimeza.gaokaocountdown.databinding.ShopActivityBinding;
import com.mimeza.gaokaocountdown.newHome.NewHomeFragment;
import com.mimeza.gaokaocountdown.test.NewTestActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShoppingActivity extends BaseActivity {

    protected ShopActivityBinding _binding;
    ShoppingAdapter shoppingAdapter;
    /**
     * Banner records in the same order as imageUrl, so a banner click position indexes this list.
     */
    private List<GoalAdBean.RetDataBean> _dataBanner = new ArrayList<>();
    private GoalAdBean retDataBeanBanner;
    /**
     * Full image URLs handed to the banner, one per banner record.
     */
    private List<String> imageUrl = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding is set first because every later step reads views from _binding.
        _binding = DataBindingUtil.setContentView(this, R.layout.shop_activity);
        // The adapter starts with no data; getData fills it.
        shoppingAdapter = new ShoppingAdapter(R.layout.item_shopping, null);
        initRecyclerView(_binding.rvShopList, shoppingAdapter, GridLayoutManager.VERTICAL);
        // category is still "" here, which is the same value the all tab uses, so the first load
        // shows every category.
        getData(1);
        tabClick();
        // This must run after tabClick: setOnClickListener makes the cart views clickable, and
        // refreshUI then turns that off again while the cart is empty.
        refreshUI();
        getBannerData();

    }

    /**
     * Runs only after imageUrl has been refilled; it reapplies every setting and restarts the
     * banner on each successful load.
     */
    private void startBanner() {
        _binding.banner.setBannerStyle(1);
        _binding.banner.setIndicatorGravity(6);
        _binding.banner.setImageLoader(new FragmentStudy.GlideImageLoader());
        _binding.banner.setImages(imageUrl);
        _binding.banner.isAutoPlay(true);
        // Delay between slides, in milliseconds.
        _binding.banner.setDelayTime(3000);
        _binding.banner.start();
    }

    private void getBannerData() {
        Net.ReqGoal.ReqViewsBean reqViewsBean = new Net.ReqGoal.ReqViewsBean();
        // The category string picks which ad group the server returns. appVersion is fixed at 1
        // here, while getData sends the configured app type.
        reqViewsBean.category = "百宝箱广告";
        reqViewsBean.appVersion = 1;
        // Both callbacks hide the loading indicator. On a non-200 code or an unsuccessful body the
        // banner is not restarted.
        Tool.showLoading(this);
        NetManager.getInstance().GetNewsData(reqViewsBean, new Callback<GoalAdBean>() {
            @Override
            public void onResponse(Call<GoalAdBean> call, Response<GoalAdBean> response) {
                if (200 == response.code()) {
                    retDataBeanBanner = response.body();
                    if (retDataBeanBanner.isRet_success() && retDataBeanBanner.getRet_data() != null) {
                        _dataBanner.clear();
                        _dataBanner = retDataBeanBanner.getRet_data();
                        imageUrl.clear();
                        for (GoalAdBean.RetDataBean item : retDataBeanBanner.getRet_data()) {
                            // The base URL and logo path are joined with no separator added, so
                            // any slash must come from one of the two values.
                            imageUrl.add(ConfigManager.getInstance().getBaseUrl() + item.getLogo());
                        }
                        startBanner();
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
     * Loads one page of goods for the current category. Page 1 replaces goodsBean and the
     * adapter's contents; any later page is appended to both. For example, after pages 1 and 2
     * have loaded, load-more asks for page 3 and adds its items after the existing ones.
     */
    private void getData(final int page) {
        Net.Shop.GetGoodsBoxList reqBean = new Net.Shop.GetGoodsBoxList();
        reqBean.category = category;
        // Captures the category at send time, so a response that arrives after a tab switch can be
        // recognised and dropped.
        final String reqCategory = category;
        reqBean.page = page;
        // Page size comes from the shared RefreshCount.
        reqBean.limit = _refreshCount.getPageSize();
        reqBean.appVersion = ConfigManager.getInstance().getAppType();
        // The page is recorded before the request is sent. The response decides between replace
        // and append by reading this value, so it follows the page most recently requested. A
        // failed request puts back the page from before it.
        final int prevPage = _refreshCount.getCurrentPage();
        _refreshCount.setCurrentPage(page);
        NetManager.getInstance().GetGoodsBoxList(reqBean, new Callback<GoodsBean>() {
            @Override
            public void onResponse(Call<GoodsBean> call, Response<GoodsBean> response) {
                GoodsBean bean = response.body();
                // Drops stale responses. For example, if page 2 of the all tab is still in flight
                // when another tab is tapped, category no longer matches, so the old items are not
                // mixed into the new list.
                if (page != _refreshCount.getCurrentPage() || !TextUtils.equals(reqCategory, category)) {
                    return;
                }
                if (bean != null && bean.isRet_success()) {
                    // The server's total count and the success result are passed to RefreshCount
                    // together with the refresh layout.
                    _refreshCount.setMaxCount(bean.getRet_count(), _binding.refreshLayout);
                    _refreshCount.loadOver(true, _binding.refreshLayout);

                    // Page 1 resets goodsBean to this response. Later pages are added both to
                    // goodsBean's list and to the adapter, which keeps their positions aligned.
                    if (1 == _refreshCount.getCurrentPage()) {
                        goodsBean = bean;
                        if (bean.getRet_data().size() >= 0) {
                            shoppingAdapter.getData().clear();
                            shoppingAdapter.addData(bean.getRet_data());
                        }
                    } else {
                        goodsBean.getRet_data().addAll(bean.getRet_data());
                        shoppingAdapter.addData(bean.getRet_data());
                    }
                    // A full redraw follows, since page 1 clears the adapter's list directly.
                    shoppingAdapter.notifyDataSetChanged();
                } else {
                    // An unsuccessful body puts the page back. If page 3 fails, current page
                    // returns to 2, so the next load-more asks for page 3 again.
                    _refreshCount.loadOver(false, _binding.refreshLayout);
                    _refreshCount.setCurrentPage(prevPage);
                }
            }

            @Override
            public void onFailure(Call<GoodsBean> call, Throwable t) {
                // The loading indicator is hidden even when the failure belongs to a stale
                // request.
                hideLoading();
                // Only the latest request may restore the page; a stale failure would otherwise
                // undo the page of a newer request.
                if (page == _refreshCount.getCurrentPage() && TextUtils.equals(reqCategory, category)) {
                    _refreshCount.loadOver(false, _binding.refreshLayout);
                    _refreshCount.setCurrentPage(prevPage);
                }
            }
        });
    }


    /**
     * Wires all listeners. It must run after shoppingAdapter is created, because the item
     * listeners are set on it.
     */
    private void tabClick() {
        //tab点击事件
        _binding.llShopAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five tabs are reset to the unselected look first, so only the tapped tab
                // stays highlighted.
                setTabBg();
                _binding.ivShopAll.setBackgroundResource(R.drawable.all_shop_2);
                _binding.tvShopAll.setTextColor(ContextCompat.getColor(ShoppingActivity.this, R.color.green));
                // category is set before getData(1), because getData reads the field when it
                // builds the request.
                category = "";
                getData(1);
            }
        });
        _binding.llShopStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabBg();
                _binding.ivShopStudy.setBackgroundResource(R.drawable.shop_study_2);
                _binding.tvShopStudy.setTextColor(ContextCompat.getColor(ShoppingActivity.this, R.color.green));
                category = "学习专属";
                getData(1);
            }
        });
        _binding.llShopTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabBg();
                _binding.ivShopTest.setBackgroundResource(R.drawable.shop_test_2);
                _binding.tvShopTest.setTextColor(ContextCompat.getColor(ShoppingActivity.this, R.color.green));
                category = "考试必备";
                getData(1);
            }
        });
        _binding.llShopPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabBg();
                _binding.ivShopPlay.setBackgroundResource(R.drawable.shop_play_2);
                _binding.tvShopPlay.setTextColor(ContextCompat.getColor(ShoppingActivity.this, R.color.green));
                category = "课间娱乐";
                getData(1);
            }
        });

        _binding.llShopsushe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabBg();
                _binding.ivShopsushe.setBackgroundResource(R.drawable.shop_bg_sushe_2);
                _binding.tvShopsushe.setTextColor(ContextCompat.getColor(ShoppingActivity.this, R.color.green));
                category = "寝室神器";
                getData(1);
            }
        });

        // Opens the contact chat through the Tool helper.
        _binding.llContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tool.goToQQ(ShoppingActivity.this);
            }
        });

        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //刷新事件
        _binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads page 1 of the current category.
                getData(1);

            }
        });
        //加载更多
        _binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // goodsBean is null until a page 1 has loaded; later pages are appended to its
                // list, so load-more ends at once until then.
                if (goodsBean == null) {
                    refreshlayout.finishLoadMore();
                    return;
                }
                // The next page is one past the page last recorded by getData.
                getData(_refreshCount.getCurrentPage() + 1);
            }
        });

        shoppingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the add-to-cart child view is handled. A guest is sent to registration
                // instead of loading the goods detail.
                if (view.getId() == R.id.addToCar) {
                    if (DataManager.getInstance().isLogin()) {
                        // The adapter position indexes goodsBean's list, which getData keeps in
                        // the same order as the adapter.
                        getInfo(goodsBean.getRet_data().get(position).getClassId());
                    } else
                        Tool.wantUserToRegist(ShoppingActivity.this);

                }
            }
        });

        _binding.toPayBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShopCart();
            }
        });

        _binding.openShopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShopCart();
            }
        });

        _binding.btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the purchases screen with extra "just" set to 1, the same intent the
                // success dialog's right button sends.
                Intent intent = new Intent(ShoppingActivity.this, ActivityStudyCenterMy.class);
                intent.putExtra("just", 1);
                startActivity(intent);
            }
        });

        shoppingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ShoppingActivity.this, ShopWebActivity.class);
                intent.putExtra("classId", goodsBean.getRet_data().get(position).getClassId());
                // Request code 10 is matched in onActivityResult, which refreshes the cart bar
                // when result 10011 comes back.
                startActivityForResult(intent, 10);
            }
        });
        _binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // actionId 1 opens the test screen. actionId 2 opens the store page, but only for
                // app type 1. actionId 4 opens another installed app's profile page, or shows a
                // toast if it is missing. Any other case, including actionId 2 under another app
                // type, opens a web page for the record's nid.
                if (_dataBanner != null) {
                    if (1 == _dataBanner.get(position).getActionId()) {
                        Intent intent = new Intent(ShoppingActivity.this, NewTestActivity.class);

                        startActivity(intent);
                    } else if (2 == _dataBanner.get(position).getActionId()
                            && 1 == ConfigManager.getInstance().getAppType()) {
                        launchAppDetail(null);
                    } else if (4 == _dataBanner.get(position).getActionId()) {
                        if (NewHomeFragment.checkAppInstalled(ShoppingActivity.this, "com.ss.android.ugc.aweme")) {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse("snssdk1128://user/profile/" + "100000000000001"));
                            startActivity(intent);
                        } else {
                            Toast.makeText(ShoppingActivity.this, "未安装此应用", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Intent intent = new Intent(ShoppingActivity.this,
                                WebActivity.class);
                        // For example, nid 42 with app type 1 gives the base URL followed by
                        // System/News/Detail?id=42&appVersion=1.
                        intent.putExtra("adUrl", ConfigManager.getInstance().getBaseUrl()
                                + "System/News/Detail?id="
                                + _dataBanner.get(position).getNid() + "&appVersion=" + ConfigManager.getInstance().getAppType());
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
    }

    //购物车弹窗
    private void showShopCart() {
        // A new ShopCartTool is built each time and kept in shopCartTool, which modify later uses
        // to close this dialog.
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        shopCartTool = new ShopCartTool(this, new GoodsBuyTool.AddCartBack() {
            @Override
            public void callBack() {
                // Cart changes inside the dialog redraw the cart bar at once; cancelling the
                // dialog does the same below.
                refreshUI();
            }
        });
        shopCartTool.refresh();
        shopCartTool.setActivity(this);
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
        dialog.show();

        // The content's parent is the sheet container; making it transparent leaves only the
        // tool's own background drawn. A failed cast is caught and logged, so the dialog still
        // stays open.
        try {
            ((ViewGroup) shopCartTool.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Selected category; "" lists all goods. getData reads it each time it sends a request.
     */
    private String category = "";

    private void setTabBg() {
        _binding.ivShopAll.setBackgroundResource(R.drawable.all_shop_1);
        _binding.ivShopStudy.setBackgroundResource(R.drawable.shop_study_1);
        _binding.ivShopTest.setBackgroundResource(R.drawable.shop_test_1);
        _binding.ivShopsushe.setBackgroundResource(R.drawable.shop_bg_sushe_1);
        _binding.ivShopPlay.setBackgroundResource(R.drawable.shop_play_1);

        _binding.tvShopAll.setTextColor(ContextCompat.getColor(ShoppingActivity.this, R.color.black));
        _binding.tvShopStudy.setTextColor(ContextCompat.getColor(ShoppingActivity.this, R.color.black));
        _binding.tvShopTest.setTextColor(ContextCompat.getColor(ShoppingActivity.this, R.color.black));
        _binding.tvShopsushe.setTextColor(ContextCompat.getColor(ShoppingActivity.this, R.color.black));
        _binding.tvShopPlay.setTextColor(ContextCompat.getColor(ShoppingActivity.this, R.color.black));
    }

    private void initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter adapter, final int orientation) {
        // Item count changes with each page loaded, so the list is not marked fixed-size.
        recyclerView.setHasFixedSize(false);
        // Two columns; initView passes the VERTICAL orientation.
        GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(this, 2);

        staggeredGridLayoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Holds the latest page-1 response, with later pages appended to its list; it is null until
     * the first successful load.
     */
    private GoodsBean goodsBean;
    private ShopCartTool shopCartTool;
    private GoodsBuyTool goodsBuyTool;
    /**
     * Holds the current page and the page size that getData uses and restores.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();

    /**
     * Reads _info, which getInfo sets just before calling, so the dialog shows the detail most
     * recently fetched.
     */
    private void showBottomDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        goodsBuyTool = new GoodsBuyTool(this, new GoodsBuyTool.AddCartBack() {
            @Override
            public void callBack() {
                refreshUI();
            }
        });
        goodsBuyTool.isBuy(true);
        goodsBuyTool.setTagGoods(_info.list);
        goodsBuyTool.setClassId(_info.ClassId);
        goodsBuyTool.setActivity(this);
        goodsBuyTool.setDialog(dialog);
        dialog.setContentView(goodsBuyTool);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();

        try {
            ((ViewGroup) goodsBuyTool.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty item until getInfo stores a loaded detail.
     */
    private Net.ReqStudyCenter.StudyCenterGoodsDetailItem _info = new Net.ReqStudyCenter.StudyCenterGoodsDetailItem();

    /**
     * With one or more goods, shows the price, count and pay button and makes the cart views
     * clickable. With none, it hides those views, shows the empty text and makes the cart views
     * unclickable, so an empty cart can't be opened from the bar.
     */
    private void refreshUI() {
        if (GoodsManager.getInstance().GetGoodsNum() > 0) {
            _binding.goodsPrice.setVisibility(View.VISIBLE);
            _binding.goodsNum.setVisibility(View.VISIBLE);
            _binding.toPayBill.setVisibility(View.VISIBLE);
            _binding.noGoodText.setVisibility(View.GONE);
            // Appending "" converts the numeric value to text for setText.
            _binding.goodsPrice.setText(GoodsManager.getInstance().GetPrice() + "");
            _binding.goodsNum.setText(GoodsManager.getInstance().GetGoodsNum() + "");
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

    private void getInfo(int classId) {
        Net.ReqStudyCenter.ReqStudyCenterGoodsDetail reqStudyCenterGoodsDetail = new Net.ReqStudyCenter.ReqStudyCenterGoodsDetail();
        reqStudyCenterGoodsDetail.ClassId = classId;
        // The uid is attached only for a logged-in user; the add-to-cart caller already checks
        // login.
        if (DataManager.getInstance().isLogin()) {
            reqStudyCenterGoodsDetail.uid = DataManager.getInstance().getUserInfo().uid;
        }
        NetManager.getInstance().getStudyCenterGoodsDetail(reqStudyCenterGoodsDetail, new Callback<Net.ReqStudyCenter.BackStudyCenterGoodsDetail>() {
            @Override
            public void onResponse(Call<Net.ReqStudyCenter.BackStudyCenterGoodsDetail> call, Response<Net.ReqStudyCenter.BackStudyCenterGoodsDetail> response) {
                if (200 == response.code()) {
                    Net.ReqStudyCenter.BackStudyCenterGoodsDetail backStudyCenterGoodsDetail = response.body();
                    // Only the first detail item is used. A failed or empty response shows
                    // nothing, and onFailure is empty too.
                    if (backStudyCenterGoodsDetail.ret_success && backStudyCenterGoodsDetail.ret_data != null && backStudyCenterGoodsDetail.ret_data.size() > 0) {
                        Net.ReqStudyCenter.StudyCenterGoodsDetailItem item = backStudyCenterGoodsDetail.ret_data.get(0);
                        _info = item;
                        showBottomDialog();
                    }

                }
            }

            @Override
            public void onFailure(Call<Net.ReqStudyCenter.BackStudyCenterGoodsDetail> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the singleton cart when the screen is destroyed, so the cart does not carry over
        // to the next visit.
        GoodsManager.getInstance().reset();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 9928 with RESULT_OK starts the purchase. Any other code, including 1 from
        // launchAppDetail, is only passed to super.
        if (requestCode == 9928) {
            if (RESULT_OK == resultCode)
                sendBuy();
        } else if (requestCode == 10 && resultCode == 10011) {
            refreshUI();
        }
    }

    private void sendBuy() {
        // Sends the purchase built from GoodsManager. On success, ret_ticket is passed to modify
        // as the id list.
        NetManager.getInstance().BuyGoods(GoodsManager.getInstance().GetParms(), new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Net.back back = response.body();
                if (back.ret_success) {
                    modify(back.ret_ticket);
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Toast.makeText(ShoppingActivity.this, "购买失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Attaches the receiver details held in GoodsManager to the purchased ids. On any 200 reply it
     * closes the cart dialog, empties the cart, redraws the bar and logs in again. The success
     * dialog appears only when ret_success is true.
     */
    private void modify(String idArray) {
        Net.reqUser.ReqModifyAddress reqModifyAddress = new Net.reqUser.ReqModifyAddress();
        reqModifyAddress.uid = DataManager.getInstance().getUserInfo().uid;
        reqModifyAddress.idArray = idArray;
        reqModifyAddress.address = GoodsManager.getInstance().GetRInfo().getRAress();
        reqModifyAddress.consignee = GoodsManager.getInstance().GetRInfo().getRName();
        reqModifyAddress.tel = GoodsManager.getInstance().GetRInfo().getRPhone();
        reqModifyAddress.msg = GoodsManager.getInstance().GetRInfo().getRInfo();
        showLoading();
        NetManager.getInstance().modifyAddressE(reqModifyAddress, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Tool.hideLoading();
                if (200 == response.code()) {
                    Net.back backValue = response.body();
                    shopCartTool.cancelDialog();
                    // The cart is reset before refreshUI, so the bar shows the empty state.
                    GoodsManager.getInstance().reset();
                    refreshUI();
                    DataManager.getInstance().reLogin(ShoppingActivity.this);
                    if (backValue.ret_success) {

                        View layoutGoPay = LayoutInflater.from(ShoppingActivity.this).inflate(R.layout.dlg_common2, null);
                        // Color 0 is fully transparent, so the dialog layout's own shapes show.
                        layoutGoPay.setBackgroundColor(0);
                        ((TextView) layoutGoPay.findViewById(R.id.title)).setText(R.string.app_name);
                        Spanned text = Html.fromHtml(
                                "恭喜你购买成功，可在<font color='#00a5ff'>我的购买</font>中查看详情 ");
                        ((TextView) layoutGoPay.findViewById(R.id.content)).setText(text);

                        final AlertDialog tipDlg = new AlertDialog.Builder(ShoppingActivity.this)
                                .setView(layoutGoPay).show();

                        TextView buttonLeft = (TextView) layoutGoPay.findViewById(R.id.btLeft);
                        buttonLeft.setText("等会再去");
                        buttonLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipDlg.dismiss();
                            }
                        });
                        TextView buttonRight = (TextView) layoutGoPay.findViewById(R.id.btRight);
                        buttonRight.setText("前去查看");
                        buttonRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipDlg.dismiss();
                                Intent intent = new Intent(ShoppingActivity.this, ActivityStudyCenterMy.class);
                                intent.putExtra("just", 1);
                                startActivity(intent);
                            }
                        });

                        // Back press can close the tip dialog as well as either button.
                        tipDlg.setCancelable(true);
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
     * Opens the store details page for a fixed app id. A non-empty pkgName limits which app may
     * handle it; the banner passes null, so any handler can open it. Errors such as having no
     * handler are caught and logged.
     */
    public void launchAppDetail(String pkgName) {
        try {
            String uri = "market://details?id=com.cqzhzy.volunteer";
            Uri localUri = Uri.parse(uri);
            Intent intent = new Intent(Intent.ACTION_VIEW, localUri);
            if (!TextUtils.isEmpty(pkgName))
                intent.setPackage(pkgName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
