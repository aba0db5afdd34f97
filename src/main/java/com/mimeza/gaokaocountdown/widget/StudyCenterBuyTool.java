/*
 * Builds the purchase panel for a study-center good: it inflates the form, lists the goods as
 * tags, tracks the price and point deduction of the chosen good, and sends the order. setTagGoods
 * fills parallel lists by position, and tag clicks update the shared fields index, num, typeid,
 * dikouNum and userpoint, which buy() and sendBuy() later read. buy() checks login and contact
 * fields, then opens PayActivity with the rounded-up amount. sendBuy() places the order; on
 * success it calls modify() with the returned ticket, so the contact fields are saved under the
 * new order. isBuy(false) and refresh() turn the same form into a view of an existing order, where
 * sure() saves edited contact fields under the loaded _id.
 */
package com.mimeza.gaokaocountdown.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.design.widget.BottomSheetDialog;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mimeza.gaokaocountdown.Bean.StudyCenterToolItemBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityStudyCenterMy;
import com.mimeza.gaokaocountdown.TabGoal.ActivityShowBigPic;
import com.mimeza.gaokaocountdown.TabMe.PayActivity;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.tags.FlowLayout;
import com.mimeza.gaokaocountdown.tags.TagAdapter;
import com.mimeza.gaokaocountdown.tags.TagFlowLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudyCenterBuyTool extends LinearLayout {
    @BindView(R.id.buyNode)
    View _buyNode;
    @BindView(R.id.buyNum)
    EditText _buyNum;
    @BindView(R.id.btDec)
    View _btDec;
    @BindView(R.id.btAdd)
    View _btAdd;
    @BindView(R.id.name)
    EditText _name;
    @BindView(R.id.tel)
    EditText _tel;
    @BindView(R.id.address)
    EditText _address;
    @BindView(R.id.moreInfo)
    EditText _moreInfo;
    @BindView(R.id.dhlNode)
    View _dhlNode;
    @BindView(R.id.dhl)
    EditText _dhl;
    @BindView(R.id.btBuy)
    View _btBuy;
    @BindView(R.id.goodSelect)
    LinearLayout _goodSelect;
    @BindView(R.id.btSure)
    View _btSure;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout id_flowlayout;
    @BindView(R.id.cbDiKou)
    CheckBox cbDiKou;
    @BindView(R.id.ivGoods)
    ImageView ivGoods;
    @BindView(R.id.selectNow)
    TextView selectNow;
    @BindView(R.id.tvYuanJia)
    TextView oldPrice;
    @BindView(R.id.tvKuCun)
    TextView tvKuCun;
    @BindView(R.id.priseNow)
    TextView priseNow;
    @BindView(R.id.tvDiKou)
    TextView tvDiKou;
    /**
     * Stored by the two-argument constructor; no shown method reads it.
     */
    boolean isWeb = false;
    /**
     * Unit price of the selected good, in yuan; buy() multiplies it by the quantity.
     */
    float num = 0;
    /**
     * Position of the selected tag; every listener in setTagGoods reads the parallel lists at this
     * position.
     */
    private int index = 0;
    /**
     * Point deduction in yuan (points / 100). It is set only when the checkbox turns on and is not
     * cleared when it turns off, so buy() subtracts it only while cbDiKou is checked.
     */
    float dikouNum = 0;
    /**
     * Id of the selected good, sent as typeid by sendBuy().
     */
    int typeid = 0;
    /**
     * Whether the order asks to spend points; sendBuy() sends it to the server.
     */
    boolean userpoint = false;
    DecimalFormat df = new DecimalFormat("0.00");//格式化小数


    /**
     * Class id that setClassId() stores and sendBuy() sends with the order.
     */
    private int _classId;
    private int _pricePoint = 1000;
    /**
     * Only used to show the loading indicator; when it is null, requests run with no indicator.
     */
    private Activity _activity = null;
    /**
     * Bottom sheet that sendBuy() dismisses after a successful purchase.
     */
    private BottomSheetDialog _dlg = null;

    /**
     * Tag views in the order the adapter created them, so a tag click can reset every background
     * and highlight only viewList.get(index).
     */
    private List<TextView> viewList = new ArrayList<>();

    /**
     * Field initializers run after super(context), so getContext() already returns the
     * constructor's context here.
     */
    final LayoutInflater mInflater = LayoutInflater.from(getContext());


    public StudyCenterBuyTool(Context context, boolean isWeb) {
        super(context);
        this.isWeb = isWeb;
        init();
    }

    public StudyCenterBuyTool(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StudyCenterBuyTool(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Bound to btDec; lowers the quantity by one, never below 1.
     */
    void dec() {
        buyNumAdd(-1);
    }

    void add() {
        buyNumAdd(1);
    }


    /**
     * The amount is unit price times quantity, minus the point deduction if it is checked, rounded
     * up to a whole number. Example: price 29.90, quantity 2, 250 points: 59.80 − 2.50 = 57.30,
     * sent as 58. The name, phone and address fields must all be non-empty.
     */
    void buy() {
        if (DataManager.getInstance().isLogin()) {
            if (_name.getText().toString().length() != 0 && _tel.getText().toString().length() != 0 && _address.getText().toString().length() != 0) {

                float tempNum = num * Tool.getOkInt(_buyNum.getText().toString(), 1);
                if (cbDiKou.isChecked()) {
                    tempNum -= dikouNum;
                }

                Intent intent = new Intent(getContext(), PayActivity.class);
                intent.putExtra("num", (int) Math.ceil(tempNum));
                intent.putExtra("goodName", "金额");
                intent.putExtra("orderType", 1);
                intent.putExtra("orderReason", 1005);
                ((Activity) getContext()).startActivityForResult(intent, 9928);

            } else {
                Tool.Tip("请填写完整的个人信息。", getContext());
            }
        } else {
            Tool.wantUserToRegist(getContext());
        }
    }

    /**
     * Saves the edited contact fields under the order loaded by refresh(); _id stays 0 if
     * refresh() was never called.
     */
    void sure() {
        modify(_id);
    }

    /**
     * Runs from every constructor: it inflates the layout into this view, binds the annotated
     * fields, and styles the controls before any goods are set.
     */
    private void init() {
        View.inflate(getContext(), R.layout.dlg_study_tools, this);
        ButterKnife.bind(this);


        //设置图片
        Drawable drawable = getResources().getDrawable(R.drawable.check_select_bg);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 4, 30, 34);
        // setCompoundDrawables draws the drawable with the bounds set on it, so without setBounds
        // it has zero size. Here it gets a 30×30 box, moved 4 px down.
        cbDiKou.setCompoundDrawables(drawable, null, null, null);
        cbDiKou.setCompoundDrawablePadding(15);


        //设置中划线
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The tracking-number field is display only; refresh() fills it.
        _dhl.setEnabled(false);
        _buyNum.setSelection(_buyNum.getText().length());
        // Stays hidden until isBuy(false) or refresh() shows it for an existing order.
        _btSure.setVisibility(View.GONE);
        refreshAddress();
    }

    /**
     * Converts each good into entries of parallel lists, all indexed by tag position, then shows
     * the first good. The data must contain at least one good, because get(0) is read
     * unconditionally.
     */
    public void setTagGoods(List<Net.ReqStudyCenter.GoodsBean> data) {
        final List<String> goods = new ArrayList<>();
        final List<Float> nowPrice = new ArrayList<>();
        final List<Float> oldPrices = new ArrayList<>();
        final List<String> list = new ArrayList<>();
        final List<String> urlStrs = new ArrayList<>();
        final List<Integer> pointNums = new ArrayList<>();
        final List<Integer> typeids = new ArrayList<>();

        goods.clear();
        nowPrice.clear();
        oldPrices.clear();
        list.clear();
        urlStrs.clear();
        pointNums.clear();
        typeids.clear();

        for (Net.ReqStudyCenter.GoodsBean datum : data) {
            goods.add(datum.getTitle());
            nowPrice.add(Float.valueOf(datum.getPriceNow()));
            oldPrices.add(Float.valueOf(datum.getPriceOld()));
            list.add("" + datum.getNum());
            urlStrs.add(datum.getSrc());
            pointNums.add(Integer.valueOf(datum.getMaxPointNum()));
            typeids.add(Integer.valueOf(datum.getId()));
        }


        viewList.clear();
        TagAdapter<String> tagAdapter = new TagAdapter<String>(goods) {
            @Override
            public View getView(FlowLayout parent, final int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, id_flowlayout, false);
                viewList.add(tv);
                // The first tag starts highlighted to match the first good shown below.
                if (position == 0) {
                    tv.setBackgroundResource(R.drawable.tag_bg_common1);
                } else {
                    tv.setBackgroundResource(R.drawable.tag_bg_common);
                }
                tv.setText(s);
                return tv;
            }
        };

        id_flowlayout.setAdapter(tagAdapter);
        id_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tag click updates index, num and typeid, and the image, texts and deduction
                // checkbox, all for the new position.
                index = position;
                for (TextView textView : viewList) {
                    textView.setBackgroundResource(R.drawable.tag_bg_common);
                }
                viewList.get(index).setBackgroundResource(R.drawable.tag_bg_common1);
                selectNow.setText("已选择:" + goods.get(index));
                oldPrice.setText("原价:￥" + df.format(oldPrices.get(index)));
                num = nowPrice.get(index);
                Glide
                        .with(getContext())
                        .load(NetManager.getInstance().getFullUrl(urlStrs.get(index)))
                        .into(ivGoods);
                priseNow.setText("" + df.format(nowPrice.get(index)));
                cbDiKou.setText("可使用" + pointNums.get(index) + "升学豆抵扣" + df.format(pointNums.get(index) / 100f) + "元");
                // Unchecking here fires the checked-change listener if the box was checked, which
                // clears userpoint; a new good never inherits the previous deduction.
                cbDiKou.setChecked(false);
                typeid = typeids.get(index);
                tvDiKou.setVisibility(View.GONE);
                // Goods that allow no point deduction hide the checkbox.
                if (pointNums.get(index) > 0) {
                    cbDiKou.setVisibility(View.VISIBLE);
                } else {
                    cbDiKou.setVisibility(View.GONE);
                }
                return true;
            }
        });


        // Loads the picture of the good at index before any tag is clicked.
        Glide
                .with(getContext())
                .load(NetManager.getInstance().getFullUrl(urlStrs.get(index)))
                .into(ivGoods);
        ivGoods.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ActivityShowBigPic.class);
                // Passes the relative image path of the current good; index is read at click time,
                // so the picture follows the selection.
                intent.putExtra("data", urlStrs.get(index));
                intent.putExtra("index", 0);
                getContext().startActivity(intent);
            }
        });


        selectNow.setText("已选择:" + goods.get(0));
        priseNow.setText("" + df.format(nowPrice.get(0)));
        oldPrice.setText("原价:￥" + df.format(oldPrices.get(0)));
        tvDiKou.setVisibility(View.GONE);
        cbDiKou.setText("可使用" + pointNums.get(index) + "升学豆抵扣" + df.format(pointNums.get(index) / 100f) + "元");

        if (pointNums.get(index) > 0) {
            cbDiKou.setVisibility(View.VISIBLE);
        } else {
            cbDiKou.setVisibility(View.GONE);
        }
        num = nowPrice.get(0);
        typeid = typeids.get(0);

        cbDiKou.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // CompoundButton toggles before calling its click listener, so this runs after the
                // box is already checked. Forcing it back off makes the checked-change listener
                // reset userpoint when the user has fewer points than required.
                if (DataManager.getInstance().getUserInfo().IntegralCount < pointNums.get(index)) {
                    Tool.Tip("升学豆不足", getContext());
                    cbDiKou.setChecked(false);
                }
            }
        });

        cbDiKou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    // Example: 250 points shows "2.50" yuan and sets dikouNum to 2.5.
                    tvDiKou.setText("(升学豆抵扣" + df.format(pointNums.get(index) / 100f) + "元)");
                    tvDiKou.setVisibility(View.VISIBLE);
                    dikouNum = pointNums.get(index) / 100f;
                    userpoint = true;

                } else {
                    // Unchecking restores the price text; checking does not change priseNow,
                    // because buy() subtracts the deduction when it builds the amount.
                    priseNow.setText(df.format(nowPrice.get(index)));
                    tvDiKou.setVisibility(View.GONE);
                    userpoint = false;

                }
            }
        });
    }


    /**
     * true shows the quantity controls and the buy button. false locks the quantity, hides +/−,
     * and shows the tracking-number area and the confirm button for an existing order.
     */
    public void isBuy(boolean isBuy) {
        if (isBuy) {
            _buyNode.setVisibility(VISIBLE);
            _dhlNode.setVisibility(GONE);

            _btBuy.setVisibility(VISIBLE);
            _btSure.setVisibility(GONE);
        } else {
            _dhlNode.setVisibility(VISIBLE);
            _btBuy.setVisibility(GONE);
            _btDec.setVisibility(GONE);
            _btAdd.setVisibility(GONE);
            _buyNum.setEnabled(false);
            _btSure.setVisibility(VISIBLE);
        }
    }

    public void setActivity(Activity activity) {
        _activity = activity;
    }

    public void setClassId(int id) {
        _classId = id;
    }

    public void setPrice(int point) {
        _pricePoint = point;
    }

    //调整购买数量，最少为1
    protected void buyNumAdd(int add) {
        int buyNum = Tool.getOkInt(_buyNum.getText().toString(), 1);
        buyNum += add;
        if (buyNum <= 0) {
            buyNum = 1;
        }
        Tool.setEditText(_buyNum, "" + buyNum);
    }

    /**
     * Copies only the stored consignee, phone and address values that Tool.isStrOk accepts, so any
     * field without a stored value keeps its current text.
     */
    public void refreshAddress() {
        if (DataManager.getInstance().isLogin()) {
            //刷新地址
            String username = DataManager.getInstance().getUserInfo().Consignee;
            if (Tool.isStrOk(username)) {
                _name.setText(username);
            }
            String tel = DataManager.getInstance().getUserInfo().Tel;
            if (Tool.isStrOk(tel)) {
                _tel.setText(tel);
            }
            String address = DataManager.getInstance().getUserInfo().Address;
            if (Tool.isStrOk(address)) {
                _address.setText(address);
            }
        }
    }

    private int _id = 0;

    /**
     * Loads a saved order into the form and remembers its id for sure(). A non-empty ship number
     * shows tracking and hides confirm; otherwise confirm stays available to edit the address.
     */
    public void refresh(StudyCenterToolItemBean.RetDataBean bean) {
        _id = bean.getID();
        Tool.setEditText(_buyNum, "" + bean.getPayNum());
        _name.setText(bean.getConsignee());
        _tel.setText(bean.getTel());
        _address.setText(bean.getAddress());
        _moreInfo.setText(bean.getMsg());
        if (Tool.isStrOk(bean.getShipNum())) {
            _dhlNode.setVisibility(VISIBLE);
            _btSure.setVisibility(GONE);
            _dhl.setText(bean.getShipNum());
        } else {
            _dhlNode.setVisibility(GONE);
            _btSure.setVisibility(VISIBLE);
        }
    }

    /**
     * Order fields come from the shared selection state: typeid and userpoint from the chosen tag
     * and checkbox, and paynum from the quantity text with 1 as its fallback.
     */
    public void sendBuy() {
        if (_activity != null) {
            Tool.showLoading(_activity);
        }
        Net.ReqStudyCenter.ReqStudyCenterGoodsDetail req = new Net.ReqStudyCenter.ReqStudyCenterGoodsDetail();
        req.uid = DataManager.getInstance().getUserInfo().uid;
        req.ClassId = _classId;
        req.typeid = typeid;
        req.userpoint = userpoint;
        req.paynum = Tool.getOkInt(_buyNum.getText().toString(), 1);
        NetManager.getInstance().buyStudyCenterPlanEx(req, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Tool.hideLoading();
                // Non-200 responses only hide the loading indicator.
                if (200 == response.code()) {
                    final Net.back data = response.body();
                    if (data.ret_success) {
                        //更新
                        modify(Tool.getOkInt(data.ret_ticket, 0));

                        Tool.Tip(data.ret_msg, getContext());
                        LayoutInflater inflate = LayoutInflater.from(getContext());
                        View view = inflate.inflate(R.layout.dlg_common2, null);
                        // Clears the inflated view's background, so only the dialog's own window
                        // background shows around the content.
                        view.setBackgroundColor(0);
                        TextView title = view.findViewById(R.id.title);
                        title.setText(R.string.app_name);
                        TextView content = view.findViewById(R.id.content);
                        content.setText(Html.fromHtml("恭喜你购买成功，可在<font color='#00a5ff'>我的-实物/课程购买</font>中查看详情 "));
                        final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setView(view)
                                .show();
                        TextView cancel = view.findViewById(R.id.btLeft);
                        cancel.setText("等会再去");
                        cancel.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();

                            }
                        });
                        TextView ok = view.findViewById(R.id.btRight);
                        ok.setText("前去查看");
                        ok.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                Intent intent1 = new Intent(getContext(), ActivityStudyCenterMy.class);
                                getContext().startActivity(intent1);
                            }
                        });
                        alertDialog.setCancelable(true);
                        if (_dlg != null) {
                            _dlg.dismiss();
                        }
                    } else {
                        Tool.Tip(data.ret_msg, getContext());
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
     * Sends the current contact fields and note for order id. Any 200 response triggers
     * DataManager.reLogin, whatever the body's ret_success holds; failures only hide the loading
     * indicator.
     */
    public void modify(int id) {
        Net.reqUser.ReqModifyAddress req = new Net.reqUser.ReqModifyAddress();
        req.uid = DataManager.getInstance().getUserInfo().uid;
        req.id = id;
        req.address = _address.getText().toString();
        req.consignee = _name.getText().toString();
        req.tel = _tel.getText().toString();
        req.msg = _moreInfo.getText().toString();
        if (_activity != null) {
            Tool.showLoading(_activity);
        }
        NetManager.getInstance().modifyAddress(req, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Tool.hideLoading();
                if (200 == response.code()) {
                    final Net.back data = response.body();

                    DataManager.getInstance().reLogin(getContext());
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    /**
     * Must be set before sendBuy() succeeds for the sheet to close automatically.
     */
    public void setDialog(BottomSheetDialog dlg) {
        _dlg = dlg;
    }
}
