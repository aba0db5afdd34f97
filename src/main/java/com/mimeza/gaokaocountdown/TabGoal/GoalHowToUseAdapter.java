/*
 * Feeds a RecyclerView with help entries held as HelpListBean objects. add appends a batch and
 * announces only the inserted range, while reresh replaces the whole list. onBindViewHolder turns
 * each bean's title and URL into a HowToUseItem that HolderItem.refresh shows. Tapping a row's
 * button opens ActivityWeb at the configured base URL followed by that row's URL.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.Bean.HelpListBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabMe.ActivityWeb;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.Net;

import java.util.ArrayList;

public class GoalHowToUseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class HowToUseItem
    {
        public String _title ="";
        public String _url ="";
        public HowToUseItem(String title,String url)
        {
            this._title =title;
            this._url =url;
        }
    }

    class HolderItem extends RecyclerView.ViewHolder {

        @BindView(R.id.content)
        TextView _content;

        @OnClick({R.id.btShowUrl})
        void show(){
            // The page address is the base URL with the row's _url appended as is, with no
            // separator added; the title extra is sent empty.
            Intent it = new Intent(context, ActivityWeb.class);
            it.putExtra("url",ConfigManager.getInstance().getBaseUrl()+_url);
            it.putExtra("title","");
            context.startActivity(it);
        }

        private String _url="";
        public HolderItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * show reads the _url stored here, so until refresh runs the button opens the bare base
         * URL.
         */
        public void refresh(HowToUseItem item)
        {
            _content.setText(item._title);
            _url = item._url;
        }
    }

    public final static int HEADER= 0;
    public final static int NORMAL = 1;
    private int headerIndex = -1;
    private ArrayList<HelpListBean> _data =new ArrayList<>();
    private Context context;
    private Net.ReqGoal.GoalDetailInfo _detailInfo;
    public  GoalHowToUseAdapter(Context context)
    {
        this.context =context;
    }

    public void add(ArrayList<HelpListBean> list)
    {
        // Inserting at the old size appends; e.g. with 5 rows and a batch of 3, positions 5 to 7
        // are announced, so existing rows keep their views.
        int nowCount =_data.size();
        _data.addAll(nowCount,list);
        notifyItemRangeInserted(nowCount, list.size());
    }

    public void reresh(ArrayList<HelpListBean> list)
    {
        _data.clear();
        // A null list leaves the adapter empty instead of failing.
        if(list!=null)
            _data.addAll(list);
        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored, so every row is a HolderItem, which is what makes the cast in
        // onBindViewHolder hold.
        return new HolderItem(LayoutInflater.from(context).inflate(R.layout.my_how_to_use_item,parent,false));
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (!(position == headerIndex)) {
            return NORMAL;
        }
        return HEADER;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HelpListBean bean =_data.get(position);
        // A null bean or the header position leaves the holder showing whatever it was last bound
        // to.
        if(bean==null||getItemViewType(position)==HEADER)
        {
            return;
        }
        ((HolderItem)holder).refresh(new HowToUseItem(bean.getTitle(), bean.getUrl()));
    }
}
