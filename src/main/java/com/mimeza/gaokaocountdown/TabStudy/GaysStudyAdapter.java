/*
 * Shows a list of question posts, with every row using one item layout, each holder built by
 * MyHolder and bound from one AskMainList. reresh swaps in a new list and add appends a page; both
 * keep _data as the only source for getItemCount and onBindViewHolder. Binding resets the per-item
 * views, since holders are reused across positions. Taps open the author's profile or the post's
 * detail screen.
 */
package com.mimeza.gaokaocountdown.TabStudy;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.NameAndFlag;
import com.mimeza.gaokaocountdown.widget.NinePic;

import java.util.ArrayList;
import java.util.List;

public class GaysStudyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Backing list; never null, and it may hold one blank entry after reresh is given an empty
     * list.
     */
    private List<Net.ReqAsk.AskMainList> _data = new ArrayList<Net.ReqAsk.AskMainList>();

    public GaysStudyAdapter(Context context){
        this.context = context;
    }

    /**
     * Appends at the end and notifies only the inserted range; for example, 10 existing items plus
     * 5 new ones notify positions 10 to 14.
     */
    public void add(List<Net.ReqAsk.AskMainList> data){
        int oldPosition=_data.size();
        _data.addAll(oldPosition,data);
        notifyItemRangeInserted(oldPosition, data.size());//局部刷新

    }
    public void reresh(List<Net.ReqAsk.AskMainList> data){
        _data.clear();

        // An empty page still yields one default AskMainList, so the list shows one blank row
        // rather than nothing.
        if(data.size()>0){
            _data.addAll(data);
        }else{
            _data.add(new Net.ReqAsk.AskMainList());
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_study_gays,  parent, false);
        RecyclerView.ViewHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Net.ReqAsk.AskMainList info = _data.get(position);
        if(info!= null){
            final MyHolder myHolder = (MyHolder) holder;

            // qid is copied to a final local so the row's click listener opens the post this
            // holder showed when it was bound.
            final int qid = info.qid;

            //九宫格图片
            myHolder._allPic.srcBig = info.Src;//放大图
            // The full-size sources are assigned before the thumbnail list is passed in;
            // visibility then follows whether SrcMin passes Tool.isStrOk.
            myHolder._allPic.refreshWithPic(Tool.parseSingPic(info.SrcMin));
            if(Tool.isStrOk(info.SrcMin)){
                myHolder._allPic.setVisibility(View.VISIBLE);
            }else {
                myHolder._allPic.setVisibility(View.GONE);
            }

            String s = info.Avator;

            // A null or empty avatar clears this reused ImageView.
            if (s != null && s.length() > 0) {
                DataManager.getInstance().refreshOtherHead(context, myHolder._study_gays_pic, s);
            } else {
                Glide.with(context).clear(myHolder._study_gays_pic);
            }
            myHolder._study_gays_title.setText(info.Title);

            myHolder._study_gays_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tool.showOtherInfo(info.uid,context);
                }
            });
            Net.ReqAsk.AskReplyContent askReplyContent = new Net.ReqAsk.AskReplyContent();
            askReplyContent.NikeName = info.NikeName;
            askReplyContent.UserType = info.Type;
            myHolder._study_gays_name.setName(info.NikeName);
            myHolder._study_gays_name.setJob(info.Type);
            String content = info.Question;
            // The text view gets the raw question, while the web view gets
            // Html.fromHtml(...).toString(), the markup-stripped text, loaded as HTML. A null or
            // empty question blanks both, so a reused holder shows no old text.
            if (content != null && content.length() > 0) {
                myHolder._study_gays_content.setText(content);
                myHolder._webView.loadDataWithBaseURL(null, Html.fromHtml(content).toString(), "text/html",
                        "utf-8", null);
            } else {
                myHolder._study_gays_content.setText("");
                myHolder._webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            }

            //是否置顶判断
            if (info.isTop) {
                myHolder._isTop.setVisibility(View.VISIBLE);
            } else {
                myHolder._isTop.setVisibility(View.GONE);
            }




            // Cleared first because the holder may still carry a previous post's count; for
            // example, Likes 0 leaves it empty and Likes 5 shows 5人点赞.
            myHolder._study_gays_like.setText("");

            if (info.Likes > 0) {
                myHolder._study_gays_like.setText(info.Likes + "人点赞");

            }





            // The comment count is shown even when it is zero, as 0人评论.
            myHolder._study_gays_comment.setText(info.QANum+"人评论");

            myHolder._llClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context,ActivityGaysDetail.class).putExtra("qid", qid).putExtra("isHome", 1));
                }
            });

        }

    }



    @Override
    public int getItemCount() {
        return _data.size();
    }

    /**
     * Returns the default type, so every row uses the one layout built in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }



    /**
     * Holds one row's views; the fields are filled by the generated binding class through
     * ButterKnife.bind.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView _isTop;
        TextView _study_gays_title;
        NameAndFlag _study_gays_name;
        TextView _study_gays_content;
        TextView _study_gays_comment;
        TextView _study_gays_like;
        ImageView _study_gays_pic;
        NinePic _allPic;
        LinearLayout _llClick;
        WebView _webView;

        public MyHolder(View view){
            super(view);
            // Must come first: it fills _webView and the other fields, which are null until this
            // call.
            ButterKnife.bind(this, view);
            // user-supplied content is rendered here, so scripts stay off
            _webView.getSettings().setJavaScriptEnabled(false);
            _webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            _webView.getSettings().setUseWideViewPort(true);
            _webView.setHorizontalScrollBarEnabled(false);   //屏蔽横向滚动条
            _webView.setVerticalScrollBarEnabled(false);   //屏蔽纵向滚动条
        }

    }
}
