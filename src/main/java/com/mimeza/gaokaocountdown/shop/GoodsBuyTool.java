/*
 * A LinearLayout panel for choosing one of several goods variants, a quantity and an optional
 * points deduction, then adding the choice to a cart. setTagGoods shows one tag per variant and
 * keeps parallel lists indexed by tag position. The fields index, num, typeid and goodsBean track
 * the current variant. The +/- buttons go through buyNumAdd, which keeps the quantity at least 1.
 * On buy, a logged-in user's quantity and deduction flag are written onto goodsBean and passed to
 * GoodsManager.addToCart; then the callback runs, goodsBean is replaced, and the dialog closes.
 * Logged-out users are sent to registration.
 */
package com.mimeza.gaokaocountdown.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.design.widget.BottomSheetDialog;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabGoal.ActivityShowBigPic;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.GoodsBuyToolBinding;
import com.mimeza.gaokaocountdown.tags.FlowLayout;
import com.mimeza.gaokaocountdown.tags.TagAdapter;
import com.mimeza.gaokaocountdown.tags.TagFlowLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GoodsBuyTool extends LinearLayout {

     protected GoodsBuyToolBinding _binding;
     private Activity _activity = null;   // 使用时指定赋值
     /**
      * After a successful add it is dismissed only if it was set.
      */
     private BottomSheetDialog _dlg = null;  // 使用时指定赋值
     private  int _classId;
    private View view;
    public GoodsBuyTool(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    /**
     * Instance initialisers run after super() and before the constructor body, so mInflater exists
     * before initView; getContext() already works here because the View constructor stored the
     * context.
     */
    final LayoutInflater mInflater = LayoutInflater.from(getContext());

    public GoodsBuyTool(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Holds the tag TextViews in creation order, so a tap can reset every background and highlight
     * viewList.get(index); setTagGoods clears it.
     */
    private List<TextView> viewList=new ArrayList<>();

    public interface AddCartBack{
        void callBack();
    }

    private  AddCartBack addCartBack;

    /**
     * This is the only constructor that sets addCartBack. The buy button calls it only when it is
     * set.
     */
    public GoodsBuyTool(Context context,AddCartBack addCartBack) {
        super(context);
        this.addCartBack=addCartBack;
        initView(context);
    }

    public void setDialog(BottomSheetDialog dlg) {
        this._dlg = dlg;
    }

    public void setActivity(Activity activity) {
        this._activity = activity;
    }

    public void setClassId(int classId) {
        _classId = classId;
    }

    private void initView(final Context context) {
        view = inflate(context, R.layout.goods_buy_tool, this);
        view.setTag("layout/goods_buy_tool_0");
        _binding  = DataBindingUtil.bind(view);
        // Bounds 0,4 to 30,34 give a 30x30 icon shifted down 4 px; setCompoundDrawables draws
        // nothing unless bounds are set, unlike the WithIntrinsicBounds variant.
        Drawable nav_up=getResources().getDrawable(R.drawable.check_select_bg);
        nav_up.setBounds(0, 4, 30, 34);
        _binding.cbDiKou.setCompoundDrawables(nav_up, null, null, null);//只放左边
        _binding.cbDiKou.setCompoundDrawablePadding(15);
        // setFlags replaces the whole flag set with this single flag rather than adding it to the
        // existing flags.
        _binding.tvYuanJia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Places the cursor after any preset quantity text.
        _binding.buyNum.setSelection(_binding.buyNum.getText().length());
        _binding.btAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyNumAdd(1);
            }
        });
        _binding.btDec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyNumAdd(-1);
            }
        });
        _binding.btBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only logged-in users can add to the cart; for others nothing is added and the
                // registration prompt runs instead.
                if (DataManager.getInstance().isLogin()) {
                    // The quantity and the deduction flag are copied onto the selected bean only
                    // now, at buy time.
                    goodsBean.setWantNum(Tool.getOkInt(_binding.buyNum.getText().toString(),1));
                    goodsBean.setDiKou(_binding.cbDiKou.isChecked());

                    GoodsManager.getInstance().addToCart(goodsBean);
                    if (addCartBack != null) {
                        addCartBack.callBack();
                    }
                    // A new bean replaces the one handed to the cart, so later edits here cannot
                    // change the cart entry; it stays blank until a tag is tapped or setTagGoods
                    // runs again.
                    goodsBean=new Net.ReqStudyCenter.GoodsBean();

                    if (_dlg != null ){
                        _dlg.dismiss();
                    }
                }else{
                    Tool.wantUserToRegist(getContext());
                }
            }
        });
    }


    /**
     * +/-
     * @param n amount added to the purchase quantity; the result is at least 1
     */
    protected void buyNumAdd(int n) {
        int num = Tool.getOkInt(_binding.buyNum.getText().toString(), 1);

        num += n;

        // Example: quantity 1 with n = -1 gives 0, which is clamped back to 1; 3 with n = +1 gives
        // 4.
        if ( num <= 0 )
            num = 1;

        Tool.setEditText(_binding.buyNum, "" + num);
    }


    /**
     * false hides the +/- and buy buttons and disables the quantity field; true only shows buyNode
     * and btBuy.
     */
    public void isBuy(boolean isbuy) {
        if (isbuy) {
            _binding.buyNode.setVisibility(View.VISIBLE);
            _binding.btBuy.setVisibility(View.VISIBLE);
        }else {
            _binding.btBuy.setVisibility(View.GONE);
            _binding.btDec.setVisibility(View.GONE);
            _binding.btAdd.setVisibility(View.GONE);
            _binding.buyNum.setEnabled(false);

        }
    }


    /**
     * The selected variant: set by setTagGoods and by tag taps, and replaced by a fresh bean after
     * each add.
     */
    private Net.ReqStudyCenter.GoodsBean goodsBean=new Net.ReqStudyCenter.GoodsBean();
    /**
     * Position of the selected tag; every parallel list is read at this index, and setTagGoods
     * does not reset it.
     */
    private int index=0;
    /**
     * Two-decimal format: 12.5 shows as 12.50, and 3 shows as 3.00.
     */
    DecimalFormat df=new DecimalFormat("0.00");
    /**
     * num holds the selected current price, dikouNum the deduction (points / 100), typeid the
     * selected id, and userpoint whether the deduction box is checked.
     */
    float num=0;
    float dikouNum=0;
    int typeid=0;
    boolean userpoint=false;

    /**
     * goodsBeanList must be non-empty: element 0 becomes the initial selection, so an empty list
     * throws IndexOutOfBoundsException.
     */
    public void setTagGoods(final List<Net.ReqStudyCenter.GoodsBean> goodsBeanList) {
        goodsBean=goodsBeanList.get(0);

        // Parallel lists filled in list order, so position i in each list describes
        // goodsBeanList.get(i).
        final List<String> goodsList = new ArrayList<>();
        final List<Float> nowPriceList = new ArrayList<>();
        final List<Float> oldPriceList = new ArrayList<>();
        final List<String> numList = new ArrayList<>();
        final List<String> urlList = new ArrayList<>();
        final List<Integer> pointNumList = new ArrayList<>();
        final List<Integer> typeidList = new ArrayList<>();

        goodsList.clear();
        nowPriceList.clear();
        oldPriceList.clear();
        numList.clear();
        urlList.clear();
        pointNumList.clear();
        typeidList.clear();

        for (Net.ReqStudyCenter.GoodsBean bean : goodsBeanList) {
            goodsList.add(bean.getTitle());
            nowPriceList.add(bean.getPriceNow());
            oldPriceList.add(bean.getPriceOld());
            numList.add(bean.getNum() + "");
            urlList.add(bean.getSrc());
            pointNumList.add(bean.getMaxPointNum());
            typeidList.add(bean.getId());
        }


        viewList.clear();
        TagAdapter<String> adapter = new TagAdapter<String>(goodsList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {



                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                         _binding.idFlowlayout, false);
                // Each created view is appended, so viewList follows the order in which the
                // adapter creates them.
                viewList.add(tv);
                // The first tag starts highlighted to match the default selection of element 0.
                if (position==0){
                    tv.setBackgroundResource(R.drawable.tag_bg_common1);
                }else {
                    tv.setBackgroundResource(R.drawable.tag_bg_common);
                }


                tv.setText(o);
                return tv;
            }
        };
         _binding.idFlowlayout.setAdapter(adapter);
         _binding.idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, final int position, FlowLayout parent) {

                     // A tap switches goodsBean to that variant and refreshes the title, prices,
                     // image and deduction text from the parallel lists.
                     goodsBean = goodsBeanList.get(position);

                index=position;
                for (TextView tv:viewList) {
                    tv.setBackgroundResource(R.drawable.tag_bg_common);
                }

                // All tags are reset to the plain background first, then the tapped one is
                // highlighted.
                viewList.get(index).setBackgroundResource(R.drawable.tag_bg_common1);
                _binding.selectNow.setText("已选择:" + goodsList.get(index));
                 _binding.tvYuanJia.setText("原价:￥" + df.format(oldPriceList.get(index)));
                num=nowPriceList.get(index);
                 Glide.with( getContext()).load(NetManager.getInstance().getFullUrl(urlList.get(index))).into(_binding.ivGoods);
                 _binding.priseNow.setText(df.format(nowPriceList.get(index)) + "");
                 // Example: 250 points shows a deduction of 250 / 100 = 2.50.
                 _binding.cbDiKou.setText("可使用" + pointNumList.get(index) + "升学豆抵扣" + df.format(pointNumList.get(index) / 100.0F) + "元，限一次");
                 // Unchecking fires onCheckedChanged and hides tvDiKou; the explicit GONE below
                 // covers a box that was already unchecked, which fires nothing.
                 _binding.cbDiKou.setChecked(false);
                typeid=typeidList.get(index);
                 _binding.tvDiKou.setVisibility(View.GONE);

                // The struck-through original price shows only when it is strictly higher than the
                // current price; equal prices hide it.
                if (oldPriceList.get(index)>nowPriceList.get(index)){
                    _binding.tvYuanJia.setVisibility(View.VISIBLE);
                }else {
                    _binding.tvYuanJia.setVisibility(View.GONE);
                }

                // The deduction box appears only when the variant allows more than 0 points.
                if (pointNumList.get(index)>0){
                    _binding.cbDiKou.setVisibility(View.VISIBLE);
                }else {
                    _binding.cbDiKou.setVisibility(View.GONE);
                }
                return true;
            }
        });

        // Loads the image at the current index through NetManager.getFullUrl.
        Glide.with(getContext()).load(NetManager.getInstance().getFullUrl(urlList.get(index))).into(_binding.ivGoods);

        _binding.ivGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), ActivityShowBigPic.class);
                // Passes the raw path at the current index, not the full URL, together with index
                // 0.
                intent.putExtra("data",urlList.get(index));
                intent.putExtra("index",0);
                getContext().startActivity(intent);

            }
        });

         // The initial labels read element 0 directly, matching the goodsBean set at the top.
         _binding.selectNow.setText("已选择:" + goodsList.get(0));
         _binding.priseNow.setText(df.format(nowPriceList.get(0)) + "");
         _binding.tvYuanJia.setText("原价:￥" + df.format(oldPriceList.get(0)));

        if (oldPriceList.get(0)>nowPriceList.get(0)){
            _binding.tvYuanJia.setVisibility(View.VISIBLE);
        }else {
            _binding.tvYuanJia.setVisibility(View.GONE);
        }

         _binding.tvDiKou.setVisibility(GONE);


         // Unlike the tap handler, this initial text omits the "限一次" suffix.
         _binding.cbDiKou.setText("可使用" + pointNumList.get(index) + "升学豆抵扣" + df.format(pointNumList.get(index) / 100.0F) + "元");
        if ( pointNumList.get(index)>0){
            _binding.cbDiKou.setVisibility(View.VISIBLE);
        }else {
            _binding.cbDiKou.setVisibility(GONE);
        }
        // num and typeid start at the first variant, so they hold valid values before any tap.
        num=nowPriceList.get(0);
        typeid=typeidList.get(0);

        _binding.cbDiKou.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // A click toggles the box first, so the checked branch of the listener runs; with
                // too few points the box is then unchecked again. Example: a balance of 100
                // against a maximum of 250 is refused.
                if(DataManager.getInstance().getUserInfo().IntegralCount<pointNumList.get(index)){
                    Tool.Tip("升学豆不足",getContext());
                    _binding.cbDiKou.setChecked(false);
                }


            }
        });

        _binding.cbDiKou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checked: shows the deduction and sets dikouNum = points / 100, e.g. 300 points
                // gives 3.00; priseNow keeps showing the full price.
                if (isChecked){
                     _binding.tvDiKou.setText("(升学豆抵扣" + df.format(pointNumList.get(index) / 100.0F) + "元)");
                     _binding.tvDiKou.setVisibility(View.VISIBLE);
                    dikouNum= (pointNumList.get(index)/ 100.0F);
                    userpoint=true;
                }else {
                     // Unchecked: rewrites the full price and clears userpoint; dikouNum keeps its
                     // last value.
                     _binding.priseNow.setText(df.format(nowPriceList.get(index)));
                     _binding.tvDiKou.setVisibility(GONE);
                    userpoint=false;

                }
            }
        });





    }


}
