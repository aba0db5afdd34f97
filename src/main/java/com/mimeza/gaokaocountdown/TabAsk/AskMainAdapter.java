/*
 * Feeds a RecyclerView of question-and-answer rows mixed with items drawn from a server-supplied
 * pool. reresh() rebuilds the list from a first page and may place a pool item at position 4;
 * add() appends further pages and inserts a pool item whenever enough rows have been appended.
 * Both record positions in index lists that getItemViewType() consults to pick one of five
 * holders, which onBindViewHolder() then fills. The pool arrives asynchronously in _list1 from
 * getData(), and getViews() copies it into _list2, the list getRandomAd() draws from, so a new
 * pool is used only after the next reresh().
 */
package com.mimeza.gaokaocountdown.TabAsk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mimeza.gaokaocountdown.Bean.GoalAdBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityStudyCenter;
import com.mimeza.gaokaocountdown.TabStudy.ActivityGaysDetail;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.Cons;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.GlideUtils;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.WebActivity;
import com.mimeza.gaokaocountdown.newHome.NewMeFragment;
import com.mimeza.gaokaocountdown.newHome.TagsBean;
import com.mimeza.gaokaocountdown.widget.NameAndFlag;
import com.mimeza.gaokaocountdown.widget.NinePic;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AskMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType() and mapped to layouts in onCreateViewHolder();
     * any code other than 2 through 5 falls through to MyHolder.
     */
    public static final int NORMAL = 1;
    public static final int NODATA = 2;
    public static final int AD = 3;
    public static final int NORMAL_AD = 4;
    public static final int STUDY_DATA = 5;
    public static  int MAIN = 10;
    /**
     * Position of the blank placeholder row shown when reresh() gets an empty page; -1 means there
     * is no placeholder, and reresh() resets it before deciding.
     */
    private int nodataIndex = -1;
    /**
     * Backing rows in display order. Pool items converted by parseInfo() sit among the question
     * items, so the positions in the index lists below refer to this list.
     */
    private List<Net.ReqAsk.AskMainList> _data = new ArrayList<>();
    /**
     * Positions drawn with HolderAD; getItemViewType() checks this after the study positions, so a
     * position in both shows as STUDY_DATA.
     */
    private List<Integer> _adIndex = new ArrayList<>();//自动广而告之
    /**
     * Positions of pool items inserted by add() and reresh(); only reresh() clears it, while add()
     * keeps appending to it.
     */
    private List<Integer> _adNormalIndex = new ArrayList<>();
    /**
     * Positions whose Topic contains the study marker string, rendered with MyStudyHolder; both
     * add() and reresh() rebuild it by scanning the whole of _data.
     */
    private List<Integer> _studyNormalIndex = new ArrayList<>();
    private List<Integer> _newAdIndex = new ArrayList<>();


    /**
     * When set, reresh() places this item at position 4 instead of converting a fresh random pool
     * item.
     */
    private Net.ReqAsk.AskMainList _lastAd = null;

    /**
     * Latest pool from the server; each HTTP 200 response with non-null ret_data to getData() or
     * getAD() replaces the whole list reference.
     */
    protected List<GoalAdBean.RetDataBean> _list1 = new ArrayList<>();
    /**
     * Snapshot of _list1 taken by getViews() at each reresh(). getRandomAd() and the size checks
     * in add() and reresh() read only this list, so an empty snapshot means no pool items get
     * inserted.
     */
    protected List<GoalAdBean.RetDataBean> _list2 = new ArrayList<>();


    /**
     * Count of rows appended through add() since the last inserted pool item; it is reset to 0
     * when one is inserted.
     */
    private int _currentAddNum = 0;
    /**
     * Starts at 10, then after each insertion becomes 9 + nextInt(10), that is 9 to 18. Example:
     * two add() calls of 6 rows reach 12 >= 10, so the second call inserts one pool item before
     * its own rows.
     */
    private int _nextAdNum = 10;//大约多少条插入一条广告
    private int _lastAdIndex = -1;//上一次广而告之的位置

    private Context context;

    /**
     * Starts the pool request for page 1 before anything else; the callback only writes _list1, so
     * it does not depend on context being set yet.
     */
    public AskMainAdapter(Context context) {
        this.getData(1);
        this.context = context;
    }

    /**
     * Appends a page to the end. If the running count reaches the threshold and the snapshot pool
     * is non-empty, one pool item goes in first, at the old end, so it comes before the new page.
     * Example: with 20 rows present, 20 arriving and the threshold reached, the item lands at 20,
     * the page at 21..40, and the insert notice covers 21 rows from 20. Every item must have a
     * non-null Topic, since the scan calls contains on it.
     */
    public void add(List<Net.ReqAsk.AskMainList> list, String title) {
        _currentAddNum += list.size();
        int start = _data.size();
        if (_currentAddNum >= _nextAdNum && _list2.size() > 0) {
            _currentAddNum = 0;
            _nextAdNum = new Random().nextInt(10) + 9;//保证后面插入广告的时候至少有一条是非广告的
            _adNormalIndex.add(_data.size());
            Net.ReqAsk.AskMainList ad = parseInfo(getRandomAd());
            _data.add(ad);
        }
        // oldnum is the size after any inserted item, so the page goes to the very end.
        int oldnum = _data.size();
        _data.addAll(oldnum, list);
        // The scan runs after both insertions, so the recorded positions equal the final display
        // positions.
        for (int index = 0; index < _data.size(); index++) {
            if (_data.get(index).Topic.contains("学伴分享")) {
                _studyNormalIndex.add(index);
            }
        }
        // start is taken before the pool item is added, so the range covers that item as well as
        // the page.
        notifyItemRangeInserted(start, _data.size() - start);
    }

    /**
     * Rebuilds the whole list from a first page. The pool snapshot is refreshed first, so the size
     * check and getRandomAd() see the newest _list1. With more than 4 rows and a non-empty
     * snapshot, one pool item is inserted at position 4, pushing the original fifth row and the
     * rest down by one. An empty page instead yields a single blank item at position 0 as the
     * placeholder row.
     */
    public void reresh(ArrayList<Net.ReqAsk.AskMainList> list, String title) {
        getViews(title);
        _adNormalIndex.clear();
        _studyNormalIndex.clear();
        _data.clear();

        nodataIndex = -1;

        if (list.size() > 0) {
            _data.addAll(list);
            // Example: 10 rows arrive; the pool item becomes row 4 and the list holds 11. With
            // exactly 4 rows nothing is inserted.
            if (list.size() > 4 && _list2.size() > 0) {
                Net.ReqAsk.AskMainList adinfo;
                if (_lastAd != null) {
                    adinfo = _lastAd;
                    _adNormalIndex.add(4);
                    _data.add(4, adinfo);
                } else {
                    adinfo = parseInfo(getRandomAd());
                    _adNormalIndex.add(4);
                    _data.add(4, adinfo);
                }

            }

            // The marker scan runs after the insertion, so recorded positions match the shifted
            // rows. A pool item whose category contains the marker is recorded here too and,
            // because getItemViewType() checks this list first, renders as STUDY_DATA.
            for (int index = 0; index < _data.size(); index++) {
                if (_data.get(index).Topic.contains("学伴分享")) {
                    _studyNormalIndex.add(index);
                }
            }
        } else {
            // The placeholder is a fresh empty item; onBindViewHolder() does nothing for NODATA,
            // so its fields are never read.
            nodataIndex = 0;
            _data.add(new Net.ReqAsk.AskMainList());
        }
        // A full change notice, since every position may have moved.
        notifyDataSetChanged();
    }

    /**
     * Requests the pool for a fixed category. Like getData(), it replaces _list1 only on HTTP 200
     * with non-null ret_data and ignores failures.
     */
    private void getAD() {
        Net.ReqGoal.ReqViewsBean params = new Net.ReqGoal.ReqViewsBean();
        params.category = "问答广场";
        NetManager.getInstance().GetNewsData(params, new Callback<GoalAdBean>() {
            @Override
            public void onResponse(Call<GoalAdBean> call, Response<GoalAdBean> response) {
                if (200 == response.code()) {
                    GoalAdBean bean = response.body();
                    if (bean.getRet_data() != null) {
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
     * Requests page number page of the hot list, 20 per page, tagged with the app type. On HTTP
     * 200 with non-null ret_data the result replaces _list1; a failure or any other status leaves
     * the previous pool in place. The result reaches the display only through the next getViews().
     */
    private void getData(int page) {
        Net.ReqGoal.ReqGetHotBean params =new  Net.ReqGoal.ReqGetHotBean();
        params.appVersion = ConfigManager.getInstance().getAppType();
        params.page = page;
        params.limit = 20;
        NetManager.getInstance().GetHot(params, new Callback<GoalAdBean>() {
            @Override
            public void onResponse(Call<GoalAdBean> call, Response<GoalAdBean> response) {
                if (200 == response.code()) {
                    GoalAdBean bean = response.body();
                    if (bean.getRet_data() != null) {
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
     * Replaces the contents of _list2 with those of _list1, so later changes to _list1 do not
     * affect the snapshot until the next call.
     */
    public void getViews(String title) {
        _list2.clear();
        _list2.addAll(_list1);
    }

    /**
     * Returns a placeholder with nid 1 and an empty logo only when the pool is empty; add() and
     * reresh() check the pool first. Math.random()*size lies in [0, size), so for size 5 the index
     * is 0..4.
     */
    public GoalAdBean.RetDataBean getRandomAd() {
        GoalAdBean.RetDataBean bean = new GoalAdBean.RetDataBean();
        bean.setNid(1);
        bean.setLogo("");
        if (_list2.size() > 0) {
            int index = (int) (Math.random() * _list2.size());
            if (index >= 0 && index < _list2.size()) {
                // Returns the pool's own element, so parseInfo() reads the same object that stays
                // in the pool.
                bean = _list2.get(index);
            }
        }
        return bean;
    }

    /**
     * Converts a pool entry into a row by reusing AskMainList fields for other meanings, which the
     * NORMAL_AD branch of onBindViewHolder() reads back. Grade holds the title, Html the creation
     * time, CreateTime the intro, NikeName the detail URL, Integral the nid, qid the like count,
     * Likes the reply count and QANum the watch count. A null bean yields an empty item.
     */
    private Net.ReqAsk.AskMainList parseInfo(GoalAdBean.RetDataBean bean) {

        Net.ReqAsk.AskMainList item = new Net.ReqAsk.AskMainList();
        if (bean != null) {
            item.Avator = ConfigManager.getInstance().getBaseUrl() + bean.getLogo();
            item.CreateTime = bean.getIntro();
            item.Grade = bean.getTitle();
            // Example: with nid 7 the URL is the base URL followed by
            // System/News/Detail?id=7&appVersion= and then the app type.
            item.NikeName = ConfigManager.getInstance().getBaseUrl() + "System/News/Detail?id=" + bean.getNid() + "&appVersion=" + ConfigManager.getInstance().getAppType();
            item.Integral = bean.getNid();
            item.Html = bean.getCreateTime();
            item.Topic = bean.getCategory();
            item.qid=bean.getLikes();
            item.Likes=bean.getReplyNum();
            item.QANum=bean.getWatchNum();
        }
        return item;
    }

    /**
     * Builds a banner row for the AD branch: a random background drawable id goes into Likes and a
     * random caption into Src, which onBindViewHolder() passes to setImageResource and setText.
     */
    protected Net.ReqAsk.AskMainList getReq() {
        int[] ints = {
                R.drawable.ask_ad_bg_1,
                R.drawable.ask_ad_bg_2,
                R.drawable.ask_ad_bg_3,
                R.drawable.ask_ad_bg_4,
                R.drawable.ask_ad_bg_5,
                R.drawable.ask_ad_bg_6,
        };
        // nextInt(6) already lies in 0..5, so the modulo leaves the index unchanged; the same
        // holds for the caption index.
        int index = new Random().nextInt(6) % ints.length;
        int res = ints[index];
        String[] contents = {
                "学习效率提高90%\n你觉得是怎么做到的呢？",
                "战胜拖延，等于战胜93%的人",
                "记笔记方法，告别学习低效率",
                "结构化思维，学习效能提升80%",
                "高效记单词，效率提升80%",
                "轻松练听力，突破学习瓶颈！",
                "选好专业，走好人生第一步！",
                "趣味学语法，告别语法晕车。"
        };
        index = new Random().nextInt(contents.length) % contents.length;
        Net.ReqAsk.AskMainList item = new Net.ReqAsk.AskMainList();
        item.Src = contents[index];
        item.Likes = res;
        return item;
    }

    /**
     * Maps each view type to its layout and holder; NORMAL and any unlisted type get MyHolder with
     * item_ask_main.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NODATA) {
            return new HolderNoData(LayoutInflater.from(context).inflate(R.layout.item_my_goal_school_no_data, parent, false));
        } else if (AD == viewType) {
            return new HolderAD(LayoutInflater.from(context).inflate(R.layout.ask_ad_item, parent, false));
        } else if (STUDY_DATA==viewType){
            return new MyStudyHolder(LayoutInflater.from(context).inflate(R.layout.item_study_gays, parent, false));
        }else if (NORMAL_AD==viewType){
            return new HolderNormal(LayoutInflater.from(context).inflate(R.layout.item_study_center_main, parent, false));
        }
        else {
            return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_ask_main, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    /**
     * Checks run in priority order: placeholder first, then study positions, then AD, then
     * inserted pool items, and NORMAL otherwise. Each check uses List.contains, a linear search
     * over its index list.
     */
    @Override
    public int getItemViewType(int position) {
        int ret = NORMAL;
        if (position == nodataIndex)           ret = NODATA;
        else if (_studyNormalIndex.contains(position)){
            ret =STUDY_DATA;
        }
        else if (_adIndex.contains(position))   ret = AD;
        else if (_adNormalIndex.contains(position))   ret = NORMAL_AD;

        return ret;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the same type used to create the holder, so each cast below matches the
        // holder that onCreateViewHolder() made for this position.
        Net.ReqAsk.AskMainList info = _data.get(position);
        if (info != null) {
            int type = getItemViewType(position);
            if (type == NORMAL_AD) {
                HolderNormal h = (HolderNormal) holder;
                // Pool items whose category contains this marker show watch and like counts, which
                // are QANum and qid as filled by parseInfo(); all others show the date parsed from
                // Html.
                if (info.Topic.contains("学习方法")) {
                    h.tvTime.setVisibility(View.GONE);
                    h.llViewsItem.setVisibility(View.VISIBLE);
                    h.tvReadNumber.setText(info.QANum+"人学习");
                    h.tvLikeNumber.setText(info.qid+"人点赞");
                }else{
                    h.tvTime.setVisibility(View.VISIBLE);
                    h.llViewsItem.setVisibility(View.GONE);
                    h.tvTime.setText(Tool.parseServerTime(info.Html, "yyyy-MM-dd"));
                }
                h.studyCenterTitle.setText(info.Grade);
                GlideUtils.initImageWithFileCache(context, info.Avator, h.studyCenterItemImage);

                // Only the last row hides its divider.
                if(position ==_data.size()-1){
                    h.fengexian.setVisibility(View.GONE);
                }

                // Opens WebActivity on the detail URL built in parseInfo(), passing the title,
                // intro and nid for that page.
                h.item_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(context,WebActivity.class);
                        intent.putExtra("adUrl",info.NikeName);
                        intent.putExtra("title",info.Grade);
                        intent.putExtra("intro",info.CreateTime);
                        intent.putExtra("showTalk",true);
                        intent.putExtra("nid",info.Integral);
                        context.startActivity(intent);
                    }
                });
            } else if (type == NODATA) {
            } else if (type == AD) {
                HolderAD h = (HolderAD) holder;
                // A banner click goes to ActivityStudyCenter whatever caption is shown.
                h._adBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(context,ActivityStudyCenter.class);
                        context.startActivity(intent);
                    }
                });
                // Likes holds a drawable id here, as packed by getReq().
                h._adBg.setImageResource(info.Likes);
                h._adContent.setText(info.Src);
            }else if (type == STUDY_DATA) {
                if (null != info) {
                    MyStudyHolder h = (MyStudyHolder) holder;
                    final int qid = info.qid;
                    // Src is the full-size picture source and SrcMin the thumbnail list; the grid
                    // is shown only when SrcMin passes Tool.isStrOk.
                    h._allPic.srcBig = info.Src;
                    h._allPic.refreshWithPic(Tool.parseSingPic(info.SrcMin));
                    if (Tool.isStrOk(info.SrcMin)) {
                        h._allPic.setVisibility(View.VISIBLE);
                    } else {
                        h._allPic.setVisibility(View.GONE);
                    }
                    String avator = info.Avator;
                    if (avator != null && avator.length() > 0) {
                        DataManager.getInstance().refreshOtherHead(context, h. _study_gays_pic, avator);
                    } else {
                        // Clearing the image when there is no avatar keeps a recycled holder from
                        // showing the previous row's picture.
                        Glide.with(context).clear(h._study_gays_pic);
                    }
                    h._study_gays_title.setText(info.Title);
                    Net.ReqAsk.AskReplyContent reply = new Net.ReqAsk.AskReplyContent();
                    reply.NikeName = info.NikeName;
                    reply.UserType = info.Type;
                    h._study_gays_name.setName(info.NikeName);
                    h._study_gays_name.setJob(info.Type);
                    String content = info.Question;
                    if (content != null && content.length() > 0) {
                        h._study_gays_content.setText(content);
                    } else {
                        h._study_gays_content.setText("");
                    }
                    if (info.isTop) {
                        h._isTop.setVisibility(View.VISIBLE);
                    } else {
                        h._isTop.setVisibility(View.GONE);
                    }
                    h._study_gays_like.setText(info.Likes+"人点赞");
                    h._study_gays_comment.setText(info.QANum+"人评论");
                    // Opens the study-share detail with the qid captured at bind time plus the
                    // row's text, author and like count; createTime is formatted to yyyy-MM-dd
                    // before it is sent.
                    h.bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, ActivityGaysDetail.class);
                            intent.putExtra("qid", qid);
                            intent.putExtra("html",info.Html);
                            intent.putExtra("title",info.Title);
                            intent.putExtra("question",info.Question);
                            intent.putExtra("createTime", Tool.parseServerTime(info.CreateTime,"yyyy-MM-dd"));
                            intent.putExtra("Avator", info.Avator);
                            intent.putExtra("NikeName", info.NikeName);
                            intent.putExtra("Like",info.Likes);
                            context.startActivity(intent);
                        }
                    });
                    h.llHeadClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the author's profile by uid.
                            Tool.showOtherInfo(info.uid, context);
                        }
                    });

                }
            }

            else {
                MyHolder h = (MyHolder) holder;
                // Copied to a final local so the click listeners below send the qid of the row
                // bound at this moment.
                final int qid = info.qid;

                h._allPic.srcBig = info.Src;
                h._allPic.refreshWithPic(Tool.parseSingPic(info.SrcMin));
                if (Tool.isStrOk(info.SrcMin)) {
                    h._allPic.setVisibility(View.VISIBLE);
                } else {
                    h._allPic.setVisibility(View.GONE);
                }

                String avator = info.Avator;
                if (avator != null && avator.length() > 0) {
                    DataManager.getInstance().refreshOtherHead(context, h._head, avator);
                }
                h._head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Tool.showOtherInfo(info.uid, context);
                    }
                });
                // Integral > 0 shows _fuFeiWenDa; zero or a negative value hides it.
                if (info.Integral > 0) {
                    h._fuFeiWenDa.setVisibility(View.VISIBLE);
                } else {
                    h._fuFeiWenDa.setVisibility(View.GONE);
                }
                Net.ReqAsk.AskReplyContent reply = new Net.ReqAsk.AskReplyContent();
                reply.NikeName = info.NikeName;
                reply.UserType = info.Type;
                h._name.setName(info.NikeName);
                h._name.setJob(info.UserType);
                String grade = info.Grade;
                h._grade.setText("");
                h._grade.setText(Tool.getGrade(info.Grade,info.Year));

                h._toptic.setText(Tool.addTopticFlag(info.Topic));

                String content = info.Question;
                if (content != null && content.length() > 0) {
                    h._content.setText(content);
                }
                // Both reply containers are hidden here; the reply blocks below fill their text
                // but keep them hidden.
                h._reply1.setVisibility(View.GONE);
                h._reply2.setVisibility(View.GONE);
                h._zanNum.setText("");
                // A count of 0 leaves the like label empty rather than showing 0.
                if (info.Likes > 0) {
                    h._zanNum.setText("" + info.Likes);
                }
                h._time.setText(Tool.parseServerTimeToStr(info.CreateTime));
                int qanum = info.QANum;
                String numStr = "查看全部回答";
                // With QANum 5, the %d in the label becomes 5; a value of 0 or less keeps the
                // fixed default text.
                if (qanum > 0) {
                    numStr = String.format("查看全部%d条回答...", qanum);
                }
                h._replyNum.setText(numStr);
                // QAReply must be non-null. Its first entry fills the second reply slot
                // (_replyName2, _replyContent2), and its second entry fills the first slot.
                if (info.QAReply.size() > 0) {
                    reply = info.QAReply.get(0);
                    String name = reply.NikeName;
                    if (Tool.isStrOk(name)) {
                        h._replyName2.setName(name);
                    }
                    h._replyName2.setJob(reply.UserType);
                    content = reply.Content;
                    if (content != null && content.length() > 0) {
                        h._replyContent2.setText(content);
                    }
                    h._reply2.setVisibility(View.GONE);
                }
                // Tags are rebuilt on every bind, so the container is emptied first to stop a
                // recycled row from keeping an earlier row's tags.
                h.llShowTag.removeAllViews();
                if (Tool.isStrOk(info.Tid)) {
                    // Tid is a comma-separated id list, so "3,7" gives two labels. Each id is
                    // matched against the cached tag list by comparing its text with getTid().
                    String[] tids = info.Tid.split(",");
                    for (int i = 0; i < tids.length; i++) {
                        TextView textView = new TextView(context);
                        // Labels are created only when Cons.SAVE_TAG, which getTags() fills,
                        // reports success; an id with no match still adds an empty label.
                        if (Cons.SAVE_TAG.isRet_success()) {
                            for (TagsBean.RetDataBean item : Cons.SAVE_TAG.getRet_data()) {
                                if (tids[i].equals(item.getTid() + "")) {
                                    textView.setText("#" + item.getTitle());
                                }
                            }
                            // Size 32 is in raw pixels, not scaled units.
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32);
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            textView.setTextColor(context.getResources().getColor(R.color.black));

                            // The margin is set after addView because LinearLayout gives the view
                            // its LinearLayout.LayoutParams when adding it; before that,
                            // getLayoutParams() returns null.
                            h.llShowTag.addView(textView);
                            ((LinearLayout.LayoutParams)textView.getLayoutParams()).setMargins(30,0,0,0);
                        }
                    }
                }


                if (info.QAReply.size() > 1) {
                    reply = info.QAReply.get(1);
                    String name = reply.NikeName;
                    if (Tool.isStrOk(name)) {
                        h._replyName1.setName(name);
                    }
                    h._replyName1.setJob(reply.UserType);
                    content = reply.Content;
                    if (content != null && content.length() > 0) {
                        h._replyContent1.setText(content);
                    }
                    h._reply1.setVisibility(View.GONE);
                }
                // The question text travels in the view tag and is read back on click, so the
                // detail screen gets the text bound last to this view.
                h._bt.setTag(info.Question);
                h._bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ActivityAskDetail.class);
                        intent.putExtra("qid", qid);
                        intent.putExtra("content", view.getTag().toString());
                        context.startActivity(intent);
                    }
                });
                h._replyNum.setTag(info.Question);
                h._replyNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ActivityAskDetail.class);
                        intent.putExtra("qid", qid);
                        intent.putExtra("content", view.getTag().toString());
                        context.startActivity(intent);
                    }
                });
                // The share button shows only when the server config's showShareBt is positive.
                if (DataManager.getInstance().getConfig().getSystemBean().getRet_object().getShowShareBt() > 0) {
                    h._btShare.setVisibility(View.VISIBLE);
                } else {
                    h._btShare.setVisibility(View.GONE);
                }
                h._btShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Example: qid 42 gives System/Question/ShareQuestion?qid=42&appVersion=
                        // plus the app type, which getFullUrl expands into the full URL.
                        Tool.showShareTextExDlg(context, "只想与你分享有趣的内容", "ta们在谈论什么呢？语数外？物化生？", ConfigManager.getInstance().getFullUrl("System/Question/ShareQuestion?qid=" + info.qid+"&appVersion="+ ConfigManager.getInstance().getAppType() ), new NewMeFragment.OnMe() {
                            @Override
                            public void onBack() {

                            }
                        });
                    }
                });
                // Final copies for the like listener and its network callback, which run after
                // this bind has returned.
                final RadioButton rb = h._zan;
                final TextView tv = h._zanNum;
                final int like = info.Likes;
                final View v = h._btZan;
                h._btZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An already-checked button means the row is liked, so clicking again
                        // sends nothing.
                        if (rb.isChecked()) {
                            return;
                        }
                        if (DataManager.getInstance().isLogin()) {
                            Net.ReqAsk.ReqAskLikeQuestion obj = new Net.ReqAsk.ReqAskLikeQuestion();
                            obj.qid = qid;
                            NetManager.getInstance().sendLikeQuestion(obj, new Callback<Net.back>() {
                                @Override
                                public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                                    if (200 == response.code()) {
                                        Net.back bean = response.body();
                                        Tool.Tip(bean.ret_msg, context);
                                        // The server message is shown on any HTTP 200. On success
                                        // the count becomes the bind-time value plus one, so 12
                                        // becomes 13, and the like area stops taking clicks.
                                        if (bean.ret_success) {
                                            rb.setChecked(true);
                                            v.setClickable(false);
                                            tv.setText("" + (like + 1));
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<Net.back> call, Throwable t) {

                                }
                            });
                        } else {
                            // Users who are not logged in are sent to registration instead of
                            // sending a like.
                            Tool.wantUserToRegist(context);
                        }
                    }
                });
                // State > 0 checks the like button and any other value unchecks it, which also
                // resets a recycled holder.
                if (info.State > 0) {
                    rb.setChecked(true);
                } else {
                    rb.setChecked(false);
                }
            }
        }
    }
    /**
     * Loads the question tag list and, only when ret_success holds, stores it in the static
     * Cons.SAVE_TAG that the tag labels in onBindViewHolder() read.
     */
    private void getTags() {
        NetManager.getInstance().GetQuestionTag(new Callback<TagsBean>() {
            @Override
            public void onResponse(Call<TagsBean> call, Response<TagsBean> response) {
                TagsBean tagsBean = response.body();
                if (tagsBean.isRet_success()) {
                    Cons.SAVE_TAG = tagsBean;
                }
            }

            @Override
            public void onFailure(Call<TagsBean> call, Throwable t) {

            }
        });
    }

    /**
     * Holder for plain question rows; its views are looked up by id directly rather than through
     * ButterKnife.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        View _reply1, _reply2;
        NinePic _allPic;
        View _bt;
        ImageView _head;
        NameAndFlag _name;
        TextView _grade;
        TextView _toptic;
        TextView _content;
        LinearLayout llShowTag;
        NameAndFlag _replyName1;
        TextView _replyContent1;
        NameAndFlag _replyName2;
        TextView _replyContent2;
        TextView _replyNum;
        RelativeLayout _reply;
        TextView _zanNum;
        RadioButton _zan;
        TextView _time;
        View _fuFeiWenDa;
        View _btZan;
        View _btShare;

        public MyHolder(View v) {
            super(v);
            _bt = v.findViewById(R.id.bt);
            _head = (ImageView) v.findViewById(R.id.head);
            _name = (NameAndFlag) v.findViewById(R.id.name);
            _grade = (TextView) v.findViewById(R.id.grade);
            _toptic = (TextView) v.findViewById(R.id.toptic);
            _content = (TextView) v.findViewById(R.id.content);
            llShowTag = (LinearLayout) v.findViewById(R.id.llShowTag);
            _replyName1 = (NameAndFlag) v.findViewById(R.id.replayName1);
            _replyContent1 = (TextView) v.findViewById(R.id.replyContent1);
            _replyName2 = (NameAndFlag) v.findViewById(R.id.replyName2);
            _replyContent2 = (TextView) v.findViewById(R.id.replyContent2);
            _replyNum = (TextView) v.findViewById(R.id.replyNum);
            _reply1 = v.findViewById(R.id.reply1);
            _reply2 = v.findViewById(R.id.reply2);
            _btShare = v.findViewById(R.id.btShare);
            _reply = (RelativeLayout) v.findViewById(R.id.reply);
            _btZan = v.findViewById(R.id.btZan);
            _zanNum = (TextView) v.findViewById(R.id.zanNum);
            _zan = (RadioButton) v.findViewById(R.id.zan);
            _time = (TextView) v.findViewById(R.id.time);
            _fuFeiWenDa = v.findViewById(R.id.fuFeiWenDa);

            _allPic = (NinePic) v.findViewById(R.id.allPic);
        }
    }

    /**
     * Holder for the empty-page placeholder; it has no views to fill.
     */
    class HolderNoData extends RecyclerView.ViewHolder {

        public HolderNoData(View v) {
            super(v);
        }
    }

    /**
     * Banner holder; ButterKnife.bind fills the annotated fields through
     * AskMainAdapter$HolderAD_ViewBinding and throws if a view is missing.
     */
    class HolderAD extends RecyclerView.ViewHolder {
        @BindView(R.id.adBg)
        ImageView _adBg;
        @BindView(R.id.adContent)
        TextView _adContent;

        public HolderAD(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
    /**
     * Holder for inserted pool items; ButterKnife.bind fills its fields through
     * AskMainAdapter$HolderNormal_ViewBinding.
     */
    class HolderNormal extends RecyclerView.ViewHolder {
        @BindView(R.id.studyCenterItemImage)
        ImageView studyCenterItemImage;
        @BindView(R.id.studyCenterTitle)
        TextView studyCenterTitle;
        @BindView(R.id.readNumber)
        TextView tvReadNumber;
        @BindView(R.id.tvLikeNumber)
        TextView tvLikeNumber;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.llViewsItem)
        LinearLayout llViewsItem;
        @BindView(R.id.fengexian)
        View fengexian;
        @BindView(R.id.item_click)
        View item_click;
        @BindView(R.id.isVideo)
        View isVideo;

        public HolderNormal(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
    /**
     * Holder for study-share rows. The WebView must be bound before its settings are changed, so
     * bind comes first in the constructor.
     */
    class MyStudyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.isTop)
        TextView _isTop;
        @BindView(R.id.study_gays_pic)
        ImageView _study_gays_pic;

        @BindView(R.id.study_gays_title)
        TextView _study_gays_title;
        @BindView(R.id.study_gays_name)
        NameAndFlag _study_gays_name;
        @BindView(R.id.study_gays_content)
        TextView _study_gays_content;
        @BindView(R.id.study_gays_comment)
        TextView _study_gays_comment;
        @BindView(R.id.study_gays_like)
        TextView _study_gays_like;

        @BindView(R.id.allPic)
        NinePic _allPic;

        @BindView(R.id.llClick)
        LinearLayout _llClick;
        @BindView(R.id.bt)
        LinearLayout bt;
        @BindView(R.id.llHeadClick)
        LinearLayout llHeadClick;

        @BindView(R.id.webView)
        WebView _webView;

        public MyStudyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // JavaScript is enabled, and the page is laid out with a wide viewport in narrow
            // columns with both scroll bars hidden.
            WebSettings webSetting = _webView.getSettings();
            webSetting.setJavaScriptEnabled(true);  //设置WebView属性，能够执行Javascript脚本

            _webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            _webView.getSettings().setUseWideViewPort(true);
            _webView.setHorizontalScrollBarEnabled(false);
            _webView.setVerticalScrollBarEnabled(false);

        }
    }

}
