/*
 * Builds the cart panel shown inside a bottom sheet: a data-bound layout with the cart list,
 * totals, delivery fields and a pay button. All cart state lives in GoodsManager; this view reads
 * it in refresh and writes to it when a row's plus or minus button is tapped, then refreshes
 * again. Paying first saves the typed delivery details into GoodsManager, then opens PayActivity
 * with the total rounded up. When a refresh finds the cart empty, it closes the dialog given to
 * setDialog and calls the AddCartBack callback.
 */
package com.mimeza.gaokaocountdown.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabMe.PayActivity;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.ShopCartToolBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车里面的界面
 *
 */
public class ShopCartTool extends LinearLayout{

    protected ShopCartToolBinding _binding;
    private Activity _activity = null;
    private View view;
    private ShopCartAdapter shopCartAdapter;
    // 购物车中的商品列表
    private static List<Net.ReqStudyCenter.GoodsBean> goodsBeanList = new ArrayList<>();
    private static Net.ReqStudyCenter.GoodsBean goodsBean = new Net.ReqStudyCenter.GoodsBean();

    /**
     * Stays null unless setDialog is called, in which case refresh and cancelDialog leave the
     * dialog alone.
     */
    private BottomSheetDialog _dlg = null;
    private GoodsBuyTool.AddCartBack addCartBack;
    public void setDialog(BottomSheetDialog dlg) {
        _dlg = dlg;
    }

    public ShopCartTool(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShopCartTool(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The only constructor that receives the AddCartBack that refresh calls when the cart empties.
     */
    public ShopCartTool(Context context,GoodsBuyTool.AddCartBack addCartBack) {
        super(context);
        initView(context);
        this.addCartBack = addCartBack;
    }

    public void setActivity(Activity activity) {
        this._activity = activity;
    }


    private void initView(Context context) {
         view = inflate(context, R.layout.shop_cart_tool, this);
        // DataBindingUtil.bind looks up the generated binding from the root view's tag, so the tag
        // has to be set before bind on this hand-inflated layout.
        view.setTag("layout/shop_cart_tool_0");
        _binding = DataBindingUtil.bind(view);
        // Runs before the list is set up, so saved delivery details appear as soon as the view
        // exists.
        refreshAddress();
        // Starts with no data; rows arrive only when refresh is called.
        shopCartAdapter = new ShopCartAdapter(R.layout.item_shop_cart,null);
        initRecyclerView(_binding.rvShopCart,shopCartAdapter);
        shopCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 清理购物车中数量为0的商品
                GoodsManager.getInstance().GetCartGoodsList();
                // position indexes goodsBeanList as filled by the last refresh, the same entries
                // the adapter shows, so each tapped row maps to its cart key.
                switch (view.getId()){
                    case R.id.btAdd:
                        // 添加某一商品的数量
                        GoodsManager.getInstance().addShopCart(goodsBeanList.get(position).getMapKey());
                        refresh();
                        break;
                    case R.id.btDec:
                        // 减去某一个商品的数量
                        GoodsManager.getInstance().decShopCart(goodsBeanList.get(position).getMapKey());
                        refresh();
                        break;
                }
            }
        });
        // 如果用户点击进行支付
        _binding.toPayBill.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // 判断输入的收货人、电话、收货地址是否为空
                if (_binding.etName.getText().toString().length()== 0
                        || _binding.etTel.getText().toString().length() == 0
                        || _binding.etAddress.getText().toString().length()==0){
                    // 输入信息不完整
                    Tool.Tip("请填写完整的个人信息。",getContext());
                }else {
                    // Only name, phone and address are checked, and only for being empty; the
                    // extra note may be blank.
                    RecipientBean recipientBean = new RecipientBean(_binding.etName.getText().toString(),
                            _binding.etAddress.getText().toString(),
                            _binding.moreInfo.getText().toString(),
                            _binding.etTel.getText().toString());
                    GoodsManager.getInstance().EditRecipientInfo(recipientBean);
                    // getContext must be an Activity for the cast below; PayActivity receives a
                    // whole number, so a 34.8 total is sent as 35, and request code 9928 returns
                    // the payment result to that Activity.
                    Intent intent = new Intent(getContext(), PayActivity.class);
                    // 价格向上取整
                    intent.putExtra("num", (int)Math.ceil(GoodsManager.getInstance().GetPrice()));
                    intent.putExtra("goodName", "金额");
                    intent.putExtra("orderType", 1);
                    intent.putExtra("orderReason", 1005);
                    ((Activity) getContext()).startActivityForResult(intent, 9928);
                }
            }
        });
        // 点击联系客服
        _binding.llContact.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Tool.goToQQ(getContext());
            }
        });
    }


    /**
     * 初始化recyclerView
     * @param rv  商品集合的recyclerView
     * @param adapter 对应相应的adapter
     */
    private void initRecyclerView(RecyclerView rv, BaseQuickAdapter adapter) {
        rv.setHasFixedSize(false);
        // One span on a vertical grid gives a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
    }


    /**
     * 刷新adaptor
     */
    public void refresh(){
        // GetCartGoodsList returns a new list and also prunes zero-quantity items from the map, so
        // the list shown, the total and the count below all see the same entries.
        goodsBeanList.clear();
        goodsBeanList = GoodsManager.getInstance().GetCartGoodsList();
        // An empty cart closes the sheet and reports back through the callback; the list and
        // totals below are still updated.
        if (goodsBeanList.size() == 0){
            if (_dlg != null) {
                _dlg.dismiss();
                addCartBack.callBack();
            }
        }
        shopCartAdapter.getData().clear();
        shopCartAdapter.addData(goodsBeanList);
        shopCartAdapter.notifyDataSetChanged();
        _binding.goodsPrice.setVisibility(View.VISIBLE);
        _binding.goodsNum.setVisibility(View.VISIBLE);
        _binding.toPayBill.setVisibility(View.VISIBLE);
        // Shows the unrounded float from GetPrice, e.g. 34.8, while the pay button sends its
        // ceiling.
        _binding.goodsPrice.setText(""+GoodsManager.getInstance().GetPrice());
        _binding.goodsNum.setText(""+GoodsManager.getInstance().GetGoodsNum());
    }

    public void refreshAddress(){
        // Fills fields only when logged in and only with values that pass Tool.isStrOk; otherwise
        // whatever text is already there is kept.
        if (DataManager.getInstance().isLogin()){
            String name = DataManager.getInstance().getUserInfo().Consignee;
            if (Tool.isStrOk(name)){
                _binding.etName.setText(name);
            }
            String  tel = DataManager.getInstance().getUserInfo().Tel;
            if (Tool.isStrOk(tel)){
                _binding.etTel.setText(tel);
            }
            String address = DataManager.getInstance().getUserInfo().Address;
            if (Tool.isStrOk(address)){
                _binding.etAddress.setText(address);
            }
        }
    }

    /**
     * 关闭弹窗
     */
    public void cancelDialog(){
        if (_dlg!=null){
            _dlg.dismiss();
        }
    }

}
