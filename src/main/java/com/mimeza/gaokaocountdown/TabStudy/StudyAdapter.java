/*
 * Feeds a RecyclerView from one list of RetDataBean items, and ACTIVITY_STUDY_TYPE picks the row
 * kind for the positions. The add and refresh methods fill _data and notify the view.
 * getItemViewType then maps each position to a type, onCreateViewHolder inflates MyHolder for AD
 * rows and HolderNormal for every other type, and onBindViewHolder fills the row and sets its
 * click target. In AD mode, positions recorded in _adIndex hold entries taken from chaList and are
 * drawn as METHOD rows. The static isTongyong flag decides how the fallback rows show their date
 * and where a tap leads, and it is shared by every adapter instance.
 */
package com.mimeza.gaokaocountdown.TabStudy;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mimeza.gaokaocountdown.Bean.GoalAdBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityStudyCenterBuy;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.GlideUtils;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.WebActivity;
import com.mimeza.gaokaocountdown.widget.NameAndFlag;
import com.mimeza.gaokaocountdown.widget.NinePic;

import java.util.ArrayList;
import java.util.List;

public class StudyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list for all rows: its size is getItemCount and its indices are adapter positions,
     * so every _adIndex entry points into it.
     */
    private ArrayList<GoalAdBean.RetDataBean> _data = new ArrayList<>();
    /**
     * Display mode. When it equals AD, getItemViewType splits rows by _adIndex, and any other
     * value is returned as the type of every row; the constructor and each refresh method set it.
     */
    private int ACTIVITY_STUDY_TYPE = 10;
    /**
     * Row type codes that are compared with ACTIVITY_STUDY_TYPE and with getItemViewType results;
     * in AD mode, METHOD marks the positions listed in _adIndex.
     */
    public  static int MAIN = 10;
    public static int VIEWS= 20;
    public static int AD = 40;
    /**
     * Positions in _data that hold chaList entries; getItemViewType only consults it in AD mode.
     */
    private ArrayList<Integer> _adIndex = new ArrayList<>();
    protected GoalAdBean.RetDataBean _lastAd = null;
    private boolean isFun = false;
    /**
     * The adapter's own copy of the extra entries, which is the pool getRandomAD draws from.
     */
    List<GoalAdBean.RetDataBean> chaList = new ArrayList<>();
    public static int METHOD = 30;
    private int _currentAddNum = 0;
    Context context;
    /**
     * Static, so a refresh on any StudyAdapter changes how the fallback branch of onBindViewHolder
     * renders rows in all of them.
     */
    private static boolean isTongyong = false;

    /**
     * type becomes the initial display mode; context is used to inflate rows, load images and
     * start activities.
     */
    public StudyAdapter(Context context, int type) {
        this.context = context;
        ACTIVITY_STUDY_TYPE = type;
    }


    /**
     * Appends a page at the end and, when sAddAd is set and chaList is not empty, one random
     * chaList entry after it. For example, with 10 rows and 10 new ones, the new rows take 10 to
     * 19, the extra entry lands at 20, and notifyItemRangeInserted(10, 11) covers both.
     */
    public void add(List<GoalAdBean.RetDataBean> data, boolean sAddAd) {
        int start = _data.size();
        _data.addAll(start, data);
        if (sAddAd) {
            // getRandomAD runs twice here: the first call only tests that the pool is non-empty,
            // and the second picks the entry actually inserted, which may be a different one.
            if (getRandomAD() != null) {
                // Recorded before the add, so the stored index equals the position the entry lands
                // on.
                _adIndex.add(_data.size());
                _data.add(getRandomAD());
            }

        }
        notifyItemRangeInserted(start, _data.size() - start);

    }

    /**
     * Replaces all rows and switches the mode. sAddAd adds no entries here; it is stored in the
     * shared isTongyong flag instead. An empty list is replaced by one blank RetDataBean, so a
     * single row still appears.
     */
    public void reresh(List<GoalAdBean.RetDataBean> data, boolean sAddAd,int type) {
        ACTIVITY_STUDY_TYPE = type;
        isTongyong = sAddAd;

        _data.clear();
        if (data.size() > 0) {
            _data.addAll(data);
        }else {
            _data.add(new GoalAdBean.RetDataBean());
        }
        notifyDataSetChanged();
    }



    /**
     * chaList is copied into the adapter's own list, so the caller's list stays as it is. No
     * entries are inserted here, so _adIndex ends up empty.
     */
    public void refreshMethodData(List<GoalAdBean.RetDataBean> chaList, List<GoalAdBean.RetDataBean> data, int type) {
        _currentAddNum = 0;
        this.chaList.clear();
        if (chaList != null) {
            this.chaList.addAll(chaList);
        }
        ACTIVITY_STUDY_TYPE = type;
        isTongyong = false;

        _data.clear();
        _adIndex.clear();
        // Both branches append data in the same way, so any non-empty list is shown whole, while
        // null or empty leaves zero rows.
        if (data != null && data.size() == 10) {
            _data.addAll(data);
        } else if (data != null && data.size() != 0) {
            _data.addAll(data);
        }
        notifyDataSetChanged();
    }



    /**
     * Works like refreshMethodData but also places every chaList entry after data and records
     * their positions. For example, 3 rows and 2 extras give positions 3 and 4 in _adIndex and 5
     * rows in all.
     */
    public void refreshMethodDetailData(List<GoalAdBean.RetDataBean> chaList, List<GoalAdBean.RetDataBean> data, int type) {
        _currentAddNum = 0;
        this.chaList.clear();
        if (chaList != null) {
            this.chaList.addAll(chaList);
        }
        ACTIVITY_STUDY_TYPE = type;
        isTongyong = false;

        _data.clear();
        _adIndex.clear();

        if (data != null) {
            _data.addAll(data);
        }
        // ad items are appended after the regular items
        if (chaList != null && chaList.size() > 0) {
            // start is data.size(), or 0 when data is null, in which case the extras become the
            // only rows.
            int start = 0;
            if (data != null) {
                start = data.size();
            }
            for (int i = start; i < start + chaList.size(); i++) {
                _adIndex.add(i);
            }
            // Inserts the adapter's copy at start, which equals the current _data size, so this is
            // an append.
            _data.addAll(start, this.chaList);
        }
        notifyDataSetChanged();
    }


    /**
     * Returns a uniformly chosen chaList entry, or null when the pool is empty. Math.random()
     * stays below 1, so the cast truncates into 0..size-1: with 3 entries, 0.99 gives 2.97 and
     * index 2.
     */
    private GoalAdBean.RetDataBean getRandomAD() {
        if(chaList!=null && chaList.size() > 0){
            int index = (int) (Math.random() * chaList.size());
            return chaList.get(index);
        }else {
            return null;
        }

    }

    /**
     * AD rows get the question card layout in MyHolder, and MAIN, VIEWS, METHOD and any other type
     * get the study center layout in HolderNormal. Inflating with the parent and attach set to
     * false applies the parent's layout params while leaving attachment to RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_study_gays, parent, false);
            RecyclerView.ViewHolder holder = new MyHolder(v);
            return holder;
        } else if (viewType == MAIN) {

            View v = LayoutInflater.from(context).inflate(R.layout.item_study_center_main, parent, false);
            RecyclerView.ViewHolder holder = new HolderNormal(v);
            return holder;
        } else if (viewType == VIEWS) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_study_center_main, parent, false);
            RecyclerView.ViewHolder holder = new HolderNormal(v);
            return holder;
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_study_center_main, parent, false);
            RecyclerView.ViewHolder holder = new HolderNormal(v);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder may still show an earlier item, so branches set views for both states where
        // they can. A null item returns early and leaves the row as it was.
        final GoalAdBean.RetDataBean info = _data.get(position);
        if (info == null) {
            return;
        }
        // The type comes from getItemViewType, so the holder cast in each branch matches the
        // holder onCreateViewHolder built for that same type.
        int type = getItemViewType(position);
        if (type == AD) {
            if (info == null) {
                return;
            }
            MyHolder mhold = (MyHolder) holder;
            final int askId = info.getQid();
            // The full-size source is set before refreshWithPic receives the parsed thumbnail
            // list, and the grid is hidden when the thumbnail string fails Tool.isStrOk.
            mhold._allPic.srcBig = info.getSrc();
            mhold._allPic.refreshWithPic(Tool.parseSingPic(info.getSrcMin()));
            if (Tool.isStrOk(info.getSrcMin())) {
                mhold._allPic.setVisibility(View.VISIBLE);
            } else {
                mhold._allPic.setVisibility(View.GONE);
            }

            final String otherHead = info.getAvator();
            // A null or empty avatar clears this reused head image view.
            if (otherHead != null && otherHead.length() > 0) {
                DataManager.getInstance().refreshOtherHead(context, mhold._study_gays_pic, otherHead);
            } else {
                Glide.with(context).clear(mhold._study_gays_pic);
            }
            mhold._study_gays_title.setText(info.getTitle());
            Net.ReqAsk.AskReplyContent askData = new Net.ReqAsk.AskReplyContent();
            askData.NikeName = info.getNikeName();
            askData.UserType = info.getType();
            mhold._study_gays_name.setName(info.getNikeName());
            mhold._study_gays_name.setJob(info.getType());
            String ask = info.getQuestion();
            if (ask != null && ask.length() > 0) {
                mhold._study_gays_content.setText(ask);
            } else {
                mhold._study_gays_content.setText("");
            }
            if (info.isTop) {
                ((MyHolder) holder)._isTop.setVisibility(View.VISIBLE);
            } else {
                ((MyHolder) holder)._isTop.setVisibility(View.GONE);
            }
            mhold._study_gays_like.setText(info.getLikes() + "人点赞");
            mhold._study_gays_comment.setText(info.QANum + "人评论");
            // Opens the question detail screen with the item's id, texts, author and like count;
            // createTime is reformatted to yyyy-MM-dd before it is passed.
            mhold.bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityGaysDetail.class);
                    intent.putExtra("qid", askId);
                    intent.putExtra("html", info.getHtml());
                    intent.putExtra("title", info.getTitle());
                    intent.putExtra("question", info.getQuestion());
                    intent.putExtra("createTime", Tool.parseServerTime(info.getCreateTime(), "yyyy-MM-dd"));
                    intent.putExtra("Avator", info.getAvator());
                    intent.putExtra("NikeName", info.getNikeName());
                    intent.putExtra("Like", info.getLikes());
                    context.startActivity(intent);

                }
            });
            // A tap on the author area opens that user's profile by uid.
            mhold.llHeadClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tool.showOtherInfo(info.getUid(), context);
                }
            });
        } else if (type == MAIN) {
            HolderNormal mHolder = (HolderNormal) holder;
            // Items whose category contains any of these five names show study and like counts
            // instead of the date, and both views are toggled so a reused row shows the right one.
            if (info.getCategory().contains("拿下英语") || info.getCategory().contains("征服政治") || info.getCategory().contains("攻克数学")
                    || info.getCategory().contains("备考经验") || info.getCategory().contains("联考综合")){

                mHolder.tvTime.setVisibility(View.GONE);
                mHolder.llViewsItem.setVisibility(View.VISIBLE);
                mHolder.tvReadNumber.setText(info.getWatchNum() + "人学习");
                mHolder.tvLikeNumber.setText(info.getLikes() + "人点赞");
            } else {
                mHolder.tvTime.setVisibility(View.VISIBLE);
                mHolder.llViewsItem.setVisibility(View.GONE);
                mHolder.tvTime.setText(Tool.parseServerTime(info.getCreateTime(), "yyyy-MM-dd"));
            }
            mHolder.studyCenterTitle.setText(info.getTitle());
            // The logo path is appended to the configured base URL before Glide loads it with file
            // caching.
            GlideUtils.initImageWithFileCache(context, ConfigManager.getInstance().getBaseUrl()+info.getLogo(), mHolder.studyCenterItemImage);
            // The divider is hidden on the final row of the list.
            if (position == _data.size() - 1) {
                mHolder.fengexian.setVisibility(View.GONE);
            }
            // Opens the article in WebActivity. The URL is the base URL followed by the news
            // detail path, the item's nid and the app type, and nid and goodsId also go along as
            // extras.
            mHolder.item_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent web_intent = new Intent(context, WebActivity.class);
                    web_intent.putExtra("adUrl", ConfigManager.getInstance().getBaseUrl() + "System/News/Detail?id=" + info.getNid() + "&appVersion=" + ConfigManager.getInstance().getAppType());
                    web_intent.putExtra("title", info.getTitle());
                    web_intent.putExtra("intro", info.getIntro());
                    web_intent.putExtra("showTalk", true);
                    web_intent.putExtra("nid", info.getNid());
                    web_intent.putExtra("classId", info.getGoodsId());
                    context.startActivity(web_intent);
                }
            });
        } else if (type==VIEWS) {
            // VIEWS rows always show the publish date and never the counts.
            HolderNormal mHolder = (HolderNormal) holder;

            mHolder.tvTime.setVisibility(View.VISIBLE);
            mHolder.llViewsItem.setVisibility(View.GONE);
            mHolder.tvTime.setText(Tool.parseServerTime(info.getCreateTime(), "yyyy-MM-dd"));
            mHolder.studyCenterTitle.setText(info.getTitle());
            GlideUtils.initImageWithFileCache(context, ConfigManager.getInstance().getBaseUrl()+info.getLogo(), mHolder.studyCenterItemImage);
            mHolder.item_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent web_intent = new Intent(context, WebActivity.class);
                    web_intent.putExtra("adUrl", ConfigManager.getInstance().getBaseUrl() + "System/News/Detail?id=" + info.getNid() + "&appVersion=" + ConfigManager.getInstance().getAppType());
                    web_intent.putExtra("title", info.getTitle());
                    web_intent.putExtra("intro", info.getIntro());
                    web_intent.putExtra("showTalk", true);
                    web_intent.putExtra("nid", info.getNid());
                    web_intent.putExtra("classId", info.getGoodsId());
                    context.startActivity(web_intent);
                }
            });
        } else {
            // Fallback for METHOD rows and for any mode other than AD, MAIN and VIEWS.
            HolderNormal mHolder = (HolderNormal) holder;

            mHolder.studyCenterTitle.setText(info.getTitle());
            if (info.isVideo){
                mHolder.isVideo.setVisibility(View.VISIBLE);
            }else {
                mHolder.isVideo.setVisibility(View.GONE);
            }

            GlideUtils.initImageWithFileCache(context, ConfigManager.getInstance().getBaseUrl()+info.getLogo(), mHolder.studyCenterItemImage);

            // Reads the shared static flag. When it is set, rows show the date and open the
            // purchase screen with nid as classId; otherwise they show counts and open the article
            // page.
            if (isTongyong) {
                mHolder.tvTime.setVisibility(View.VISIBLE);
                mHolder.llViewsItem.setVisibility(View.GONE);
                mHolder.tvTime.setText(Tool.parseServerTime(info.getCreateTime(), "yyyy-MM-dd"));
                mHolder.item_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent web_intent = new Intent(context, ActivityStudyCenterBuy.class);
                        web_intent.putExtra("classId", info.getNid());
                        context.startActivity(web_intent);
                    }
                });
            } else {
                mHolder.tvTime.setVisibility(View.GONE);
                mHolder.llViewsItem.setVisibility(View.VISIBLE);
                mHolder.tvReadNumber.setText(info.getWatchNum() + "人学习");
                mHolder.tvLikeNumber.setText(info.getLikes() + "人点赞");
                mHolder.item_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent web_intent = new Intent(context, WebActivity.class);
                        web_intent.putExtra("adUrl", ConfigManager.getInstance().getBaseUrl() + "System/News/Detail?id=" + info.getNid() + "&appVersion=" + ConfigManager.getInstance().getAppType());
                        web_intent.putExtra("title", info.getTitle());
                        web_intent.putExtra("intro", info.getIntro());
                        web_intent.putExtra("showTalk", true);
                        web_intent.putExtra("nid", info.getNid());
                        web_intent.putExtra("classId", info.getGoodsId());
                        context.startActivity(web_intent);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    /**
     * Example: in AD mode with _adIndex holding 3 and 4, position 2 returns AD and position 3
     * returns METHOD; in MAIN mode, every position returns MAIN.
     */
    @Override
    public int getItemViewType(int position) {
        if (ACTIVITY_STUDY_TYPE == AD) {
            if (_adIndex.contains(position)) {
                return METHOD;
            } else {
                return AD;
            }
        } else {
            return ACTIVITY_STUDY_TYPE;
        }
    }

    /**
     * Question card holder whose fields ButterKnife.bind fills from the ids in the annotations.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.isTop)
        TextView _isTop;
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
        @BindView(R.id.study_gays_pic)
        ImageView _study_gays_pic;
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

        public MyHolder(View view) {
            super(view);
            // Binding must come first, because _webView stays null until then.
            ButterKnife.bind(this, view);
            // Each holder sets up its web view once: JavaScript on, narrow-column layout, wide
            // viewport and no scroll bars.
            _webView.getSettings().setJavaScriptEnabled(true);
            _webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            _webView.getSettings().setUseWideViewPort(true);
            _webView.setHorizontalScrollBarEnabled(false);
            _webView.setVerticalScrollBarEnabled(false);
        }
    }

    /**
     * Study center row holder, used for every row type except AD.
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

        public HolderNormal(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
