/*
 * Feeds a RecyclerView with a goal list that can start with a banner header row and holds a single
 * placeholder row when there are no goals. reresh rebuilds the backing list, putting blank
 * MyGoalItem entries at the header and placeholder positions and recording those positions in
 * headerIndex and nodataIndex. getItemViewType compares each position against those indices to
 * choose one of three layouts. onBindViewHolder then fills each holder: a rotating two-image
 * banner for the header, login-aware text for the placeholder, and progress, counts, reward text,
 * plan, sign and share actions for each goal row. Every tap handler starts an activity from the
 * stored context.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mimeza.gaokaocountdown.Bean.HelpListBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityMakePlanAdd;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityMakePlanEx;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityStudyCenterDetail;
import com.mimeza.gaokaocountdown.TabMe.ActivityWeb;
import com.mimeza.gaokaocountdown.TabMe.NewBuyVipActivity;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.newWallPaper.SelectVideoActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterGoalCreateIndex extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType. onCreateViewHolder inflates a goal row for any
     * value other than HEADER or NODATA.
     */
    public final static int HEADER = 0;
    public final static int NORMAL = 1;
    public final static int NODATA = 2;
    private Context context;
    /**
     * These are positions in _data that hold the blank header and placeholder entries. -1 means
     * the row is absent, and no adapter position can match it.
     */
    private int headerIndex = -1;
    private int nodataIndex = -1;

    private String _completeNum = "";
    /**
     * When false, every goal row hides its share, sign and plan buttons at the end of binding.
     */
    private boolean _bHaveHead = true;
    /**
     * When true, the placeholder invites the user to create a goal, and goal rows send the
     * logged-in user's uid to the detail screen. When false, the placeholder button is made
     * unclickable and no uid is sent.
     */
    public  boolean  isShowSelf = true;

    public AdapterGoalCreateIndex(Context context) {
        this.context = context;
    }

    /**
     * The parameter shadows the field, so this._data is the adapter's list and _data is the
     * incoming one. headerIndex and nodataIndex keep the values reresh gave them.
     */
    public void add(ArrayList<Net.ReqGoal.MyGoalItem> _data) {
        // The size is read before addAll so that it marks the first new position. For example, 5
        // existing rows plus 3 new goals gives notifyItemRangeInserted(5, 3).
        int item = this._data.size();
        this._data.addAll(item, _data);
        notifyItemRangeInserted(item, _data.size());
    }

    /**
     * Replaces every row and resets both special positions. datas must be non-null because its
     * size is read. Example: bHaveHead true with an empty datas yields [blank header, blank
     * placeholder], headerIndex 0 and nodataIndex 1. bHaveHead false with three goals yields the
     * goals at positions 0, 1 and 2, with both indices at -1.
     */
    public void reresh(ArrayList<Net.ReqGoal.MyGoalItem> datas,String completeNum,boolean bHaveHead) {
        this._data.clear();
        headerIndex = -1;
        nodataIndex = -1;
        if(bHaveHead){
            headerIndex = 0;
            Net.ReqGoal.MyGoalItem info = new Net.ReqGoal.MyGoalItem();
            this._completeNum = completeNum;
            this._data.add(info);
        }
        this._bHaveHead = bHaveHead;
        // A placeholder is added only when datas is empty, right after the header or at 0 without
        // one, so there is at most one.
        if(datas.size() <= 0){
            nodataIndex = this._data.size();
            Net.ReqGoal.MyGoalItem info = new Net.ReqGoal.MyGoalItem();
            this._data.add(info);
        }
        this._data.addAll(datas);

        // A full refresh is signalled because positions, row types and contents may all have
        // changed.
        this.notifyDataSetChanged();
    }

    /**
     * Backs every row. Header and placeholder rows are blank MyGoalItem objects that occupy real
     * positions, so getItemCount counts them.
     */
    private ArrayList<Net.ReqGoal.MyGoalItem> _data = new ArrayList<Net.ReqGoal.MyGoalItem>();


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            // parent is passed only for layout params, and attachToRoot is false because
            // RecyclerView attaches holder views itself.
            return new HolderHeader(LayoutInflater.from(context).inflate(R.layout.item_goal_create_index_head, parent, false));
        } else if (viewType == NODATA) {
            return new HolderNoData(LayoutInflater.from(context).inflate(R.layout.item_goal_create_index_no_data, parent, false));
        } else return new HolderItem(LayoutInflater.from(context).inflate(R.layout.item_goal_create_index, parent, false));
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Matching is by value, so when both indices are -1 every position is a goal row.
        if( position == headerIndex ){
            return HEADER;
        }else if( position == nodataIndex ){
            return NODATA;
        }else {
            return NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // final lets the click listeners below capture this row's goal. A null entry, which could
        // only come from add or from the datas list, leaves the holder unbound.
        final Net.ReqGoal.MyGoalItem info =  _data.get(position);
        if( info == null ){
            return;
        }
        // This is the same type that chose the layout in onCreateViewHolder, so each cast below
        // matches the inflated holder class.
        int i = this.getItemViewType(position);
        if (i == HEADER) {

            HolderHeader holderHead = (HolderHeader) holder;
            holderHead.showText.setText("");

            // Only the non-VIP branch sets the tip text and a click that opens the membership
            // purchase screen. Both branches leave the tip view hidden.
            if( Tool.isVip( DataManager.getInstance().getUserInfo().userType ) ){
                holderHead.textTip.setVisibility(View.GONE);
            }else {
                holderHead.textTip.setVisibility(View.GONE);
                String str = "所定目标仅自己可见，开通会员后所有人可见。<font color='#ff6802'>>>>>去开通</font>";
                holderHead.textTip.setText(Html.fromHtml(str));
                holderHead.textTip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context,NewBuyVipActivity.class));
                    }
                });
            }

            // The two drawable ids act as image paths for GlideImageLoader, and the banner rotates
            // through them every 3000 ms.
            ArrayList<Integer>  images = new ArrayList<Integer>();
            images.add(R.drawable.goal_tab_2);
            images.add(R.drawable.goal_tab_1);
            holderHead._banner.setImages(images);
            holderHead._banner.isAutoPlay(true);
            holderHead._banner.setDelayTime(3000);
            holderHead._banner.start();

            // The banner's position shadows the adapter position. Tapping banner 0 resets the goal
            // day in DataManager and opens ActivityGoalTip. Tapping any other banner fetches the
            // goal help list and opens its first entry in ActivityWeb.
            holderHead._banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if( position ==  0){
                        DataManager.getInstance().resetGoalDay();

                        Intent intent = new Intent(context, ActivityGoalTip.class);
                        context.startActivity(intent);
                    }else{
                        NetManager net = NetManager.getInstance();
                        net.getGoalHelpList(new Callback<ArrayList<HelpListBean>>() {
                            @Override
                            public void onResponse(Call<ArrayList<HelpListBean>> call, Response<ArrayList<HelpListBean>> response) {

                                // Only an HTTP 200 response with a non-null, non-empty body opens
                                // a page, with the entry's URL appended to the configured base
                                // URL. Other responses and failures have no visible effect.
                                if(200 == response.code())
                                {
                                    ArrayList<HelpListBean> helpListBeans = response.body();
                                    if( helpListBeans != null )
                                    {
                                        if( helpListBeans.size() > 0 ){
                                            HelpListBean helpItem = helpListBeans.get(0);
                                            Intent intent = new Intent(context, ActivityWeb.class);
                                            intent.putExtra("url", ConfigManager.getInstance().getBaseUrl()+ helpItem.getUrl());
                                            intent.putExtra("title","");
                                            context.startActivity(intent);
                                        }
                                    }
                                }
                            }
                            @Override
                            public void onFailure(Call<ArrayList<HelpListBean>> call, Throwable t) {
                            }
                        });
                    }
                }
            });
        } else if( NODATA == i){
            // This branch sets either the creation prompt with a login-aware button or a plain
            // message about another user having no goals.
            HolderNoData nodata = (HolderNoData)holder;
            if( isShowSelf ) {
                nodata.btLogin.setClickable(true);
                nodata.btLogin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DataManager.getInstance().isLogin()) {
                            Intent intent = new Intent(context, ActivityGoalTip.class);
                            context.startActivity(intent);
                        } else {
                            Tool.wantUserToRegist(context);
                        }
                    }
                });
                nodata._content.setText("这里空空如也！\n赶快去创建目标吧！");
            }else {
                // Only clickability is turned off here. A listener attached in an earlier binding
                // of a reused holder stays in place, but touches no longer fire it.
                nodata.btLogin.setClickable(false);
                nodata._content.setText("这个小伙伴暂时还没有目标的！");
            }

        }else {

            HolderItem item = (HolderItem) holder;
            item.goal.setText( Tool.getOkStr(info.Title) );
            // remaning is the numerator and challenDay the denominator. For example, 12 and 30
            // show 进度:12/30 and fill the bar to 12 of a maximum of 30.
            item.costNum.setText( String.format("进度:%d/%d",info.remaning,info.challenDay) );
            item.progress.setMax( info.challenDay );
            item.progress.setProgress( info.remaning );
            item.leftDay.setText(String.format("剩余假期%d天",info.remaDay));
            item.watchNum.setText(String.format("围观%s",Tool.getNumToK(info.onlookNum)));
            // The increment text is cleared first so that a reused holder does not keep the
            // previous goal's value when onlookNumToday is 0.
            item.watchNumAdd.setText("");
            if( info.onlookNumToday > 0 ){
                item.watchNumAdd.setText(String.format("【%s】",Tool.getNumToK(info.onlookNumToday)));
            }

            // The detail screen always gets aid. It gets uid only when isShowSelf is true.
            item.bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityGoalContent.class);
                    intent.putExtra("aid",info.Aid);
                    if( isShowSelf )
                    intent.putExtra("uid",  DataManager.getInstance().getUserInfo().uid);
                    context.startActivity(intent);
                }
            });

            item._perText.setText("");
            // The reward is Proportion percent of Integral or of Balance, for example Proportion
            // 10 with Integral 250 gives 10*250/100.0f = 25.0 beans. When both amounts are
            // positive, the Balance text is set second and replaces the Integral text. With
            // Proportion <= 0 the text stays cleared.
            if( info.Proportion > 0 ){
                if( info.Integral > 0){
                    float lxdNum = info.Proportion*info.Integral/100.0f;
                    item._perText.setText(String.format("感谢金:%.1f升学豆",lxdNum));
                }

                if( info.Balance > 0){
                    float blance = info.Proportion*info.Balance/100.0f;
                    item._perText.setText(String.format("感谢金:%.1f元",blance));
                }
            }

            // This VISIBLE may be overridden at the end of binding when _bHaveHead is false.
            item._btPlan.setVisibility(View.VISIBLE);
            // With no plan id and no class id, the button offers to make a plan. Otherwise a
            // positive ClassId takes priority and opens the study centre detail, and only then
            // does Pid open the plan view.
            if( info.Pid  <= 0 && info.ClassId <= 0 ){
                item._btPlan.setText("定计划");
                item._btPlan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog view is inflated without a parent and shown at once by the
                        // builder's show(). The confirm button is wired after the dialog is
                        // showing.
                        final View view = LayoutInflater.from(context).inflate(R.layout.dlg_common,null);
                        view.setBackgroundColor(Color.TRANSPARENT);
                        //设置view
                        final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).show();
                        TextView title = (TextView)view.findViewById(R.id.title);
                        title.setText(R.string.app_name);
                        TextView content = (TextView)view.findViewById(R.id.content);
                        content.setText("去定计划吧，把目标变成一条条的计划，每天完成计划就能达成自己的目标啦。不积跬步无以至千里，不积小流无以成江海。");
                        View sure = view.findViewById(R.id.btSure);
                        sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The goal's Aid is stored in shared DataManager state before
                                // ActivityMakePlanAdd starts, and the title goes in the intent.
                                DataManager.getInstance()._goal_planId = info.Aid;
                                Intent intent = new Intent(context, ActivityMakePlanAdd.class);
                                intent.putExtra("title", info.Title);
                                context.startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                        // The dialog can be closed with the back key without starting anything.
                        dialog.setCancelable(true);
                    }
                });
            }else {
                if( info.ClassId > 0 ){

                    item._btPlan.setText("看计划");
                    item._btPlan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ActivityStudyCenterDetail.class);
                            intent.putExtra("id",info.ClassId);
                            context.startActivity(intent);
                        }
                    });
                }else {
                    item._btPlan.setText("看计划");
                    item._btPlan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ActivityMakePlanEx.class);
                            intent.putExtra("pid",info.Pid);
                            context.startActivity(intent);
                        }
                    });
                }
            }

            item.zanNum.setText(String.format("点赞%s",Tool.getNumToK(info.likeNum)));
            item.zanNumAdd.setText("");
            if( info.likeNumToday > 0 ){
                item.zanNumAdd.setText(String.format("【%s】",Tool.getNumToK(info.likeNumToday)));
            }
            // States -1 (未完成, not completed) and 2 (已完成, completed) share the com_bt_3 background.
            // State 0 (未签到, not checked in) uses com_bt_1. Any other value, including 1, shows 已签到
            // (checked in) on com_bt_2.
            if( info.state == -1  ){
                item.btSign.setBackgroundResource(R.drawable.com_bt_3);
                item.btSign.setText("未完成");
            }else if(  info.state == 2 ){
                item.btSign.setBackgroundResource(R.drawable.com_bt_3);
                item.btSign.setText("已完成");
            }else if(  info.state == 0 ){
                item.btSign.setBackgroundResource(R.drawable.com_bt_1);
                item.btSign.setText("未签到");
            }else {
                item.btSign.setBackgroundResource(R.drawable.com_bt_2);
                item.btSign.setText("已签到");
            }

            item.btShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {

                    // The popup is built anew on every tap. The last constructor argument makes it
                    // focusable, and the transparent background drawable is set so that outside
                    // touches and back can dismiss it.
                    final View popView = LayoutInflater.from(context).inflate(R.layout.square_pop_dlg1, null);
                    final PopupWindow pop = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, true);

                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The popup drops below the share button and is shifted left by the button's
                    // width minus the x170 dimension.
                    pop.showAsDropDown(view, (int) (-view.getWidth()+context.getResources().getDimension(R.dimen.x170)), 0);
                    pop.setOutsideTouchable(true);

                    pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {

                        }
                    });

                    View _view = popView.findViewById(R.id.btnShare);
                    View videoShare = popView.findViewById(R.id.btnShareVideo);
                    // Both share options dismiss the popup first and pass the same day, num and
                    // title extras, to the video screen or to the sign share screen.
                    videoShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                            Intent intent = new Intent(context, SelectVideoActivity.class);
                            intent.putExtra("day",info.remaning);
                            intent.putExtra("num",info.onlookNum);
                            intent.putExtra("title", info.Title);
                            context.startActivity(intent);
                        }
                    });
                    _view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pop.dismiss();
                            Intent intent = new Intent(context, ActivityGoalSignShare.class);
                            intent.putExtra("day",info.remaning);
                            intent.putExtra("num",info.onlookNum);
                            intent.putExtra("title", info.Title);
                            context.startActivity(intent);
                        }
                    });
                }
            });
            // The sign screen always gets aid. State 1 adds bSign true, and any other state sends
            // the goal's Pid instead.
            item.btSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityGoalSign.class);
                    // A static field on ActivityGoalSign is assigned before the start, so whatever
                    // value a previous caller left there is overwritten.
                    ActivityGoalSign.xinqin = 2;
                    intent.putExtra("aid",info.Aid);
                    if( info.state == 1){
                        intent.putExtra("bSign",true);
                    }else {
                        intent.putExtra("pid",info.Pid);
                    }
                    context.startActivity(intent);
                }
            });
            // This runs last, so it overrides the earlier VISIBLE on _btPlan. Rows without a
            // header show no share, sign or plan buttons.
            if( !this._bHaveHead ){
                item.btShare.setVisibility(View.GONE);
                item.btSign.setVisibility(View.GONE);
                item._btPlan.setVisibility(View.GONE);
            }else {
                item.btShare.setVisibility(View.VISIBLE);
                item.btSign.setVisibility(View.VISIBLE);
                item._btPlan.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holder for the header row, whose fields are filled by ButterKnife.bind. These fields are
     * package-visible, not private, because the binding class in the same package assigns them.
     */
    class HolderHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.showText)
        TextView showText;
        @BindView(R.id.textTip)
        TextView textTip;
        @BindView(R.id.banner)
        Banner _banner;

        public HolderHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The image loader is attached once, when the holder is created, and is reused by
            // every later bind of this holder's banner.
            _banner.setImageLoader(new GlideImageLoader());
        }
    }

    /**
     * Banner image loader that hands each path to Glide, which picks the load source from the
     * path's runtime type.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Here the banner supplies Integer drawable ids, which Glide loads as resources.
            Glide.with(context).load( path ).into(imageView);
        }
    }

    /**
     * Goal row holder whose thirteen views are assigned by ButterKnife.bind in the constructor, so
     * the binding must finish before onBindViewHolder reads them.
     */
    class HolderItem extends RecyclerView.ViewHolder {
        @BindView(R.id.goal)
        TextView goal;
        @BindView(R.id.btShare)
        View btShare;
        @BindView(R.id.costNum)
        TextView costNum;
        @BindView(R.id.leftDay)
        TextView leftDay;
        @BindView(R.id.progress)
        ProgressBar progress;
        @BindView(R.id.watchNum)
        TextView watchNum;
        @BindView(R.id.watchNumAdd)
        TextView watchNumAdd;
        @BindView(R.id.zanNum)
        TextView zanNum;
        @BindView(R.id.zanNumAdd)
        TextView zanNumAdd;
        @BindView(R.id.btSign)
        TextView btSign;
        @BindView(R.id.bt)
        View bt;
        @BindView(R.id.btPlan)
        TextView _btPlan;
        @BindView(R.id.perText)
        TextView _perText;

        public HolderItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Placeholder holder carrying the action button and the message whose text depends on
     * isShowSelf.
     */
    class HolderNoData extends RecyclerView.ViewHolder {
        @BindView(R.id.btLogin)
        View btLogin;
        @BindView(R.id.content)
        TextView _content;

        public HolderNoData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
