/*
 * Feeds a RecyclerView from one flat list that mixes an optional header of preset goals, an
 * empty-list placeholder of one of two kinds, goal posts and inserted news ads. Every row is a
 * GoalMainItem in _data, and its layout is chosen only by its position, compared with headerIndex,
 * nodataIndex, nodata2Index and _adIndex. The constructor starts an asynchronous ad fetch, and ads
 * are spliced in only once that list has arrived. Callers reset the list with refresh or
 * refreshWithMyGoalSchool, then append pages with add. Row clicks open detail screens or send
 * like, watch and report requests.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mimeza.gaokaocountdown.Bean.GoalAdBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.Cons;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.WebActivity;
import com.mimeza.gaokaocountdown.widget.NameAndFlag;
import com.mimeza.gaokaocountdown.widget.NinePic;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoalMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType; onBindViewHolder compares against 2 and 3
     * directly, so NODATA and NODATA2 must keep those values.
     */
    public static final int HEADER = 0;
    public static final int NORMAL = 1;
    public static final int NODATA = 2;
    public static final int NODATA2 = 3;
    public static final int AD = 4;

    /**
     * Position of the header row, or -1 when there is none; -1 never equals a real position, so
     * getItemViewType skips an unset marker.
     */
    private int headerIndex = -1;
    private int nodataIndex = -1;
    private int nodata2Index = -1;
    /**
     * Posts appended by add since the last ad, and the count that must be reached before the next
     * ad. The first threshold is 10, and later ones are drawn from 9 to 18.
     */
    private int _currentAddNum = 0;
    private int _nextAdNum = 10;
    /**
     * Positions in _data that hold ads; getItemViewType tests membership here, so entries must
     * match the ad rows' current positions.
     */
    private ArrayList<Integer> _adIndex = new ArrayList<>();
    protected Net.ReqGoal.GoalMainItem _lastAd = null;

    /**
     * Assigned from outside; when set, the login button moves a logged-in user to its page 1.
     */
    public ViewPager viewPager;
    private Context context;
    private List<Net.ReqGoal.GoalMainItem> _data = new ArrayList<>();

    public GoalMainAdapter(Context c)
    {
        // The ad request does not use context, so starting it before the assignment is harmless.
        // Until the request answers, _list1 is empty and no ads are inserted.
        getAD();
        context = c;
    }

    /**
     * Ads returned by the news request; replaced as a whole on success and read by getRandomAd,
     * add and refresh.
     */
    protected List<GoalAdBean.RetDataBean> _list1 = new ArrayList<>();

    private void getAD()
    {
        Net.ReqGoal.ReqViewsBean reqViewsBean = new Net.ReqGoal.ReqViewsBean();
        // Category string sent with the news request to select which items come back.
        reqViewsBean.category = "目标";
        NetManager.getInstance().GetNewsData(reqViewsBean, new Callback<GoalAdBean>() {
            @Override
            public void onResponse(Call<GoalAdBean> call, Response<GoalAdBean> response) {
                // Only an HTTP 200 whose body has a non-null data list replaces the ads; other
                // codes and failures keep the previous list, which is empty at start.
                if(200 == response.code())
                {
                    GoalAdBean bean = response.body();
                    if(bean.getRet_data() != null)
                    {
                        _list1.clear();
                        _list1 = bean.getRet_data();
                    }
                }
            }

            @Override
            public void onFailure(Call<GoalAdBean> call, Throwable t) {

            }
        });
    }


    /**
     * Returns a random loaded ad. When none are loaded, it returns a fresh bean with nid 1 and an
     * empty logo.
     */
    public GoalAdBean.RetDataBean getRandomAd() {
        GoalAdBean.RetDataBean randomAd = new GoalAdBean.RetDataBean();
        randomAd.setNid(1);
        randomAd.setLogo("");

        if (_list1.size() > 0) {
            // Math.random() lies in [0,1), so the cast gives 0 to size-1: with 3 ads, 0.7 gives
            // 2.1 and index 2.
            int i = (int)(Math.random() * _list1.size());
            if (i >=0 && i < _list1.size()) {
                randomAd = _list1.get(i);
            }
        }

        return randomAd;
    }

    /**
     * Appends a page of posts. Once enough posts have accumulated, it first puts one ad at the
     * current end of the list.
     */
    public void add(List<Net.ReqGoal.GoalMainItem> data)
    {
        // The new page counts toward the threshold before the check, so the ad lands just before
        // the page that reaches it. With pages of 5 and a threshold of 10, the second call places
        // the ad at the old end and the 5 posts after it.
        _currentAddNum += data.size();
        int start = _data.size();
        // Without loaded ads the counter keeps growing, so the first add after ads arrive inserts
        // one at once.
        if (_currentAddNum >= _nextAdNum && _list1.size() > 0) {
            _currentAddNum = 0;
            // nextInt(10) yields 0 to 9, so the next ad comes after 9 to 18 more posts.
            _nextAdNum = new Random().nextInt(10) + 9;
            // The position is recorded before the ad is added, so the stored index equals the ad's
            // slot.
            _adIndex.add(_data.size());
            _data.add(parseInfo(getRandomAd()));
        }

        // insertPos is the current size, so addAll appends after any ad just added.
        int insertPos = _data.size();
        _data.addAll(insertPos, data);
        // One range notification starting at the old size covers both the optional ad and the
        // page.
        notifyItemRangeInserted(start, _data.size() - start);
    }

    /**
     * Rebuilds the list from scratch: an optional header at 0, then either a no-data placeholder
     * or the posts with at most one ad. The add counter and threshold are not reset, so the count
     * toward the next ad carries over.
     */
    public void refresh(ArrayList<Net.ReqGoal.GoalMainItem> data, boolean refreshWithGoal)
    {
        _data.clear();
        _adIndex.clear();
        headerIndex = -1;
        nodataIndex = -1;
        nodata2Index = -1;
        if(refreshWithGoal)
        {
            headerIndex = 0;
            _data.add(new Net.ReqGoal.GoalMainItem());
        }
        // An empty page yields a single NODATA row at 0, or at 1 after the header.
        if(data.size() <= 0)
        {
            nodataIndex = _data.size();
            _data.add(new Net.ReqGoal.GoalMainItem());
        }
        else {
            _data.addAll(data);
            // Position 8 counts from the start of _data, so with a header the ad follows 7 posts,
            // and without one it follows 8. For a header plus 10 posts, rows 1 to 7 are posts, 8
            // is the ad, and 9 to 11 hold the last 3. The header and placeholder sit below 8, so
            // the insert never shifts them.
            if (data.size() > 8 && _list1.size() > 0) {
                _adIndex.add(8);
                _data.add(8, parseInfo(getRandomAd()));
            }

        }
        // Every row's position may have changed, so a full data-set change is signalled.
        notifyDataSetChanged();
    }

    /**
     * Packs an ad into a post item's fields: Avator gets the logo URL, Content the intro, Grade
     * the title, NikeName the detail-page URL built from the nid and app type, and Aid the nid.
     * The AD branch of onBindViewHolder reads these fields back. A null ad yields an empty item.
     */
    private Net.ReqGoal.GoalMainItem parseInfo(GoalAdBean.RetDataBean item) {
        Net.ReqGoal.GoalMainItem goalMainItem = new Net.ReqGoal.GoalMainItem();
        if (item != null) {
            goalMainItem.Avator = ConfigManager.getInstance().getBaseUrl() + item.getLogo();
            goalMainItem.Content = item.getIntro();
            goalMainItem.Grade = item.getTitle();
            goalMainItem.NikeName = ConfigManager.getInstance().getBaseUrl() + "System/News/Detail?id=" + item.getNid() + "&appVersion=" + ConfigManager.getInstance().getAppType();
            goalMainItem.Aid = item.getNid();
        }

        return goalMainItem;
    }

    /**
     * Variant for the user's goal-school list: it has no header and no ads. An empty list gives
     * one NODATA2 placeholder at position 0.
     */
    public void refreshWithMyGoalSchool(ArrayList<Net.ReqGoal.GoalMainItem> data)
    {
        _data.clear();
        _adIndex.clear();
        headerIndex = -1;
        nodataIndex = -1;
        nodata2Index = -1;
        if(data.size() <= 0)
        {
            nodata2Index = _data.size();
            _data.add(new Net.ReqGoal.GoalMainItem());
        }
        // Adding an empty list changes nothing, so in that case the placeholder is the only row.
        _data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type code maps to its own row layout; NORMAL and any other code fall through to the
        // post row.
        if (viewType == AD) {
            return new HolderAD(LayoutInflater.from(context).inflate(R.layout.ask_ad_item2, parent, false));
        }

        if(viewType == HEADER)
            return new HeaderHolder(LayoutInflater.from(context).inflate(R.layout.item_goal_main_header, parent, false));

        if(viewType == NODATA)
            return new HolderNoData(LayoutInflater.from(context).inflate(R.layout.item_goal_main_not_login, parent, false));

        if(viewType == NODATA2)
            return new HolderNoData2(LayoutInflater.from(context).inflate(R.layout.item_my_goal_school_no_data, parent, false));

        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_goal_main, parent, false));
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run header first, then the two placeholders, then ads; any other position is
        // a post.
        if(position == headerIndex)
            return HEADER;

        if(position == nodataIndex)
            return NODATA;

        if(position == nodata2Index)
            return NODATA2;

        if (_adIndex.contains(position)) {
            return AD;
        }

        return NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Net.ReqGoal.GoalMainItem info = _data.get(position);
        if(null == info)
            return;

        int viewType = getItemViewType(position);
        // Ad row: the logo loads into the background image, and a tap opens WebActivity with the
        // URL parseInfo stored in NikeName, plus the title, intro and nid.
        if(viewType == AD)
        {
            HolderAD holderAD = (HolderAD) holder;
            Glide.with(context).load(info.Avator).into(holderAD._adBg);
            holderAD._adBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("adUrl", info.NikeName);
                    intent.putExtra("title", info.Grade);
                    intent.putExtra("intro", info.Content);
                    intent.putExtra("showTalk", true);
                    intent.putExtra("nid", info.Aid);
                    context.startActivity(intent);
                }
            });
            return;
        }
        // Header row: each of the four buttons opens ActivityGoalCreateIndex with autoCreate set
        // to true and its own fixed goal name string.
        if(viewType == HEADER)
        {
            HeaderHolder myHolder = (HeaderHolder) holder;
            myHolder.btHot1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityGoalCreateIndex.class);
                    intent.putExtra("autoCreate", true);
                    intent.putExtra("goalName", "成长需要思考，睡前反思一天的得失");
                    context.startActivity(intent);
                }
            });
            myHolder.btHot2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityGoalCreateIndex.class);
                    intent.putExtra("autoCreate", true);
                    intent.putExtra("goalName", "腹有诗书气自华，坚持读书陶冶自我，读书感悟");
                    context.startActivity(intent);
                }
            });
            myHolder.btHot3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityGoalCreateIndex.class);
                    intent.putExtra("autoCreate", true);
                    intent.putExtra("goalName", "每天背30分钟单词，学英语so easy");
                    context.startActivity(intent);
                }
            });
            myHolder.btHot4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityGoalCreateIndex.class);
                    intent.putExtra("autoCreate", true);
                    intent.putExtra("goalName", "一日之计在于晨，早起晨读让天空作证");
                    context.startActivity(intent);
                }
            });
            return;
        }

        // NODATA row: the button moves a logged-in user to page 1 of viewPager, doing nothing if
        // viewPager was never set, and asks anyone else to register.
        if(2 == viewType)
        {
            final HolderNoData myHolder = (HolderNoData) holder;
            myHolder.btLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(DataManager.getInstance().isLogin())
                    {
                        if(null != viewPager)
                        {
                            viewPager.setCurrentItem(1, true);
                        }
                    }
                    else
                        Tool.wantUserToRegist(context);
                }
            });
            return;
        }

        if(3 == viewType)// the empty placeholder has nothing to bind
        {

            return;
        }

        // Post row: the recycled holder's views are refilled, and every click handler closes over
        // info, so later clicks act on this position's item.
        final MyHolder myHolder = (MyHolder) holder;
        // The avatar is refreshed only when getOkStr returns a non-empty string.
        String temp = Tool.getOkStr(info.Avator);
        if(null != temp && temp.length() > 0)
        {
            DataManager.getInstance().refreshOtherHead(
                    this.context, myHolder._head, temp);
        }
        // Tapping the avatar area shows the poster's profile by uid.
        myHolder._headNode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tool.showOtherInfo(info.Uid, context);
            }
        });
        // The finished marker shows only for ended goals. Both branches are needed because a
        // recycled holder keeps its old visibility.
        if(info.IsEnd)
            myHolder._doneFlag.setVisibility(View.VISIBLE);
        else
            myHolder._doneFlag.setVisibility(View.GONE);
        Net.ReqAsk.AskReplyContent askInfo = new Net.ReqAsk.AskReplyContent();
        askInfo.NikeName = info.NikeName;
        askInfo.UserType = info.Type;
        //name
        myHolder._name.setName(info.NikeName);
        myHolder._name.setJob(info.Type);
        myHolder._grade.setText("");
        myHolder._grade.setText(Tool.getGrade(info.Grade, info.Year));
        //sex
        myHolder._sex.setImageResource(R.drawable.sex_1);
        if(2 == info.Male)
            myHolder._sex.setImageResource(R.drawable.sex_0);

        // The day and time views are always hidden in this list.
        myHolder._day.setVisibility(View.GONE);
        myHolder._goal.setText(Tool.getOkStr(info.Title));
        myHolder._time.setVisibility(View.GONE);
        //bottom
        myHolder._location.setText(info.Province);
        myHolder._content.setText(Tool.getOkStr(info.Content));
        // srcBig gets the full-size sources before the grid is refreshed with the pictures parsed
        // from SrcMin.
        myHolder.allPic.srcBig = info.Src;
        myHolder.allPic.refreshWithPic(Tool.parseSingPic(info.SrcMin));
        //reply
        if(info.Comment <= 0) myHolder._replyText.setText("0");
        else myHolder._replyText.setText(Tool.getNumToK(info.Comment));
        //watch
        if(info.Onlook <= 0) myHolder._watchText.setText("0");
        else myHolder._watchText.setText(Tool.getNumToK(info.Onlook));
        // The watch icon shows whether the current user already watches this post.
        if(info.isOnLook)
            myHolder._t1.setImageResource(R.drawable.goal_bt_7_2);
        else
            myHolder._t1.setImageResource(R.drawable.goal_bt_7);
        //zan
        myHolder._zanNum.setText("");
        // Like counts above zero go through getNumToK; zero or less shows "0".
        if(info.Likes > 0) myHolder._zanNum.setText(Tool.getNumToK(info.Likes));
        else myHolder._zanNum.setText("0");
        // Final copies for the like callback. likeNum is the count at bind time, so success shows
        // that count plus one.
        final RadioButton radioButton = myHolder._zan;
        final TextView zanNum = myHolder._zanNum;
        final int likeNum = info.Likes;
        final View btZan = myHolder._btZan;
        myHolder._btZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checked radio means the post is already liked, so no second request is sent.
                // This guard matters because the next bind's setOnClickListener makes btZan
                // clickable again.
                if(radioButton.isChecked())
                    return;
                if(DataManager.getInstance().isLogin())
                {
                    Net.ReqGoal.ReqGoalLike info1 = new Net.ReqGoal.ReqGoalLike();
                    info1.aid = info.Aid;
                    info1.sid = info.Sid;
                    info1.type = 0;
                    NetManager.getInstance().goalLike(info1, new Callback<Net.back>() {
                        @Override
                        public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                            if(200 == response.code())
                            {
                                Net.back result = response.body();
                                Tool.Tip(result.ret_msg, context);
                                // On success the item is updated as well, so a later rebind shows
                                // the liked state and the new count: with 4 likes, both the
                                // counter and info.Likes become 5.
                                if(result.ret_success)
                                {
                                    radioButton.setChecked(true);
                                    btZan.setClickable(false);
                                    zanNum.setText("" + (likeNum + 1));
                                    info.isLike = true;
                                    info.Likes = likeNum + 1;
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Net.back> call, Throwable t) {

                        }
                    });
                }
                else
                    Tool.wantUserToRegist(context);
            }
        });
        // This runs after the listener is set, so a recycled radio button shows this post's like
        // state.
        if(info.isLike)
            radioButton.setChecked(true);
        else
            radioButton.setChecked(false);
        // Both the content text and the reply button open ActivityGoalSignContent with this post's
        // sid and aid.
        myHolder._content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityGoalSignContent.class);
                intent.putExtra("sid",info.Sid);
                intent.putExtra("aid", info.Aid);
                context.startActivity(intent);
            }
        });
        myHolder._goal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityGoalContent.class);
                // Cons.isHome is a static flag shared across screens; it is set to false before
                // this launch.
                Cons.isHome = false;
                intent.putExtra("uid",info.Uid);
                intent.putExtra("aid",info.Aid);
                context.startActivity(intent);
            }
        });
        myHolder._btReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityGoalSignContent.class);
                intent.putExtra("sid",info.Sid);
                intent.putExtra("aid", info.Aid);
                context.startActivity(intent);
            }
        });
        // Watching requires login and is refused for one's own post, found by comparing uid with
        // the logged-in user's.
        myHolder._btWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(DataManager.getInstance().isLogin())
                {
                    if(info.Uid == DataManager.getInstance().getUserInfo().uid)
                    {
                        Tool.Tip("亲，自己是不可以围观自己哦( ╯□╰ )！", context);
                        return;
                    }
                    NetManager.getInstance().sendWatchGoal(info.Aid, info.Sid, new Callback<Net.back>() {
                        @Override
                        public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                            if(200 == response.code())
                            {
                                Net.back result = response.body();
                                // On success the icon switches to the watched image and a
                                // two-button dialog appears. The left button only closes it; the
                                // right one closes it and opens ActivityGoalContent for this goal.
                                if(result.ret_success)
                                {
                                    myHolder._t1.setImageResource(R.drawable.goal_bt_7_2);
                                    View view1 = LayoutInflater.from(
                                            context).inflate(R.layout.dlg_common2, null);
                                    view1.setBackgroundColor(0);
                                    ((TextView) view1.findViewById(R.id.title)).setText("围观成功");
                                    ((TextView) view1.findViewById(R.id.content)).setText(
                                            Tool.getOkStr("每天给Ta一些建议或是鼓励（评论、点赞），评论点赞越多，获得的奖励金也越多哦。"));
                                    // show() returns the dialog, so the buttons wired below can
                                    // dismiss it.
                                    final AlertDialog dialog1 = new AlertDialog.Builder(context).setView(view1).show();
                                    TextView tx2 = view1.findViewById(R.id.btLeft);
                                    tx2.setText("我知道啦");
                                    tx2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog1.dismiss();
                                        }
                                    });
                                    tx2 = view1.findViewById(R.id.btRight);
                                    tx2.setText("查看详情");
                                    tx2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog1.dismiss();
                                            Intent intent = new Intent(context, ActivityGoalContent.class);
                                            intent.putExtra("uid",info.Uid);
                                            intent.putExtra("aid",info.Aid);
                                            context.startActivity(intent);
                                        }
                                    });
                                    dialog1.setCancelable(true);
                                }
                                else
                                {
                                    // When the watch is refused, the server's message is shown.
                                    Tool.Tip(result.ret_msg, context);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Net.back> call, Throwable t) {

                        }
                    });
                }
                else
                    Tool.wantUserToRegist(context);
            }
        });

        // The report button opens a popup menu below itself that holds report and delete actions;
        // the delete action is hidden.
        myHolder._btJb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view1 = LayoutInflater.from(context).
                        inflate(R.layout.dlg_ask_detail_pop, null);
                // The last argument makes the popup focusable, so it takes input while shown; with
                // the transparent background set below, touches outside can dismiss it.
                final PopupWindow pop = new PopupWindow(view1,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true);
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                pop.setBackgroundDrawable(new ColorDrawable(0));
                pop.showAsDropDown(v);
                pop.setOutsideTouchable(true);
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });
                //初始化点击事件
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup closes before the action runs, so it does not stay open during
                        // the request.
                        pop.dismiss();
                        switch (v.getId()) {
                            case R.id.btJb:
                                if(DataManager.getInstance().isLogin())
                                {
                                    Net.ReqGoal.ReqReport report = new Net.ReqGoal.ReqReport();
                                    // The report targets the post by its sid, with type 1 and a
                                    // fixed reason string.
                                    report.oid = info.Sid;
                                    report.type = 1;
                                    report.reason = "举报哦";
                                    NetManager.getInstance().goalReport(report, new Callback<Net.back>() {
                                        @Override
                                        public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                                            if(200 == response.code())
                                            {
                                                Net.back result = response.body();
                                                Tool.Tip(result.ret_msg, context);
                                            }
                                        }
                                        @Override
                                        public void onFailure(Call<Net.back> call, Throwable t) {

                                        }
                                    });
                                }
                                else
                                    Tool.wantUserToRegist(context);
                                break;
                        }
                    }
                };
                View btJb = view1.findViewById(R.id.btJb);
                btJb.setOnClickListener(listener);
                // The delete action is hidden right after wiring; its handler only closes the
                // popup and prompts login.
                View btdel = view1.findViewById(R.id.btDel);
                btdel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop.dismiss();
                        if(!DataManager.getInstance().isLogin())
                            Tool.wantUserToRegist(context);
                    }
                });
                btdel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Post-row holder. ButterKnife.bind fills these fields through
     * GoalMainAdapter$MyHolder_ViewBinding, so every id must exist in item_goal_main.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.head)
        ImageView _head;
        @BindView(R.id.headNode)
        View _headNode;
        @BindView(R.id.name)
        NameAndFlag _name;
        @BindView(R.id.sex)
        ImageView _sex;
        @BindView(R.id.day)
        TextView _day;
        @BindView(R.id.grade)
        TextView _grade;
        @BindView(R.id.time)
        TextView _time;
        @BindView(R.id.location)
        TextView _location;
        @BindView(R.id.goal)
        TextView _goal;
        @BindView(R.id.content)
        TextView _content;
        @BindView(R.id.btJb)
        View _btJb;
        @BindView(R.id.btReply)
        View _btReply;
        @BindView(R.id.replyText)
        TextView _replyText;
        @BindView(R.id.btWatch)
        View _btWatch;
        @BindView(R.id.watchText)
        TextView _watchText;
        @BindView(R.id.t1)
        ImageView _t1;
        @BindView(R.id.btZan)
        View _btZan;
        @BindView(R.id.zanNum)
        TextView _zanNum;
        @BindView(R.id.zan)
        RadioButton _zan;
        @BindView(R.id.allPic)
        NinePic allPic;
        @BindView(R.id.doneFlag)
        View _doneFlag;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class HeaderHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.btHot1)
        View btHot1;
        @BindView(R.id.btHot2)
        View btHot2;
        @BindView(R.id.btHot3)
        View btHot3;
        @BindView(R.id.btHot4)
        View btHot4;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class HolderNoData extends RecyclerView.ViewHolder{
        @BindView(R.id.btLogin)
        View btLogin;
        public HolderNoData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The adapter reads nothing from this placeholder's layout, so no binding is done.
     */
    class HolderNoData2 extends RecyclerView.ViewHolder{
        public HolderNoData2(View itemView) {
            super(itemView);
        }
    }

    /**
     * Ad-row holder, bound through GoalMainAdapter$HolderAD_ViewBinding; onBindViewHolder sets
     * only its image.
     */
    class HolderAD extends RecyclerView.ViewHolder{
        @BindView(R.id.adBg)
        ImageView _adBg;
        @BindView(R.id.adContent)
        TextView _adContent;
        public HolderAD(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
