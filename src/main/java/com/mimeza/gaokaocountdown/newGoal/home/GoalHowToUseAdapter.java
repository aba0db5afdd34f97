/*
 * Adapts a list of HelpListBean entries to rows that each show a title and open a web page on tap.
 * reresh replaces the whole list and add appends to it; both notify the RecyclerView so it
 * redraws. Every row is inflated from the same item layout as a HolderItem, and binding copies the
 * entry's title and relative URL into that holder. Tapping the row's button starts WebActivity
 * with the configured base URL prefixed to the stored path.
 */
package com.mimeza.gaokaocountdown.newGoal.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.WebActivity;

import java.util.ArrayList;

public class GoalHowToUseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int HEADER = 0;
    public static final int NORMAL = 1;
    /**
     * At -1 no position matches, so every row is NORMAL.
     */
    private int headerIndex = -1;
    private Context context;
    private ArrayList<HelpListBean> _data = new ArrayList<>();

    public GoalHowToUseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends after the current last item and announces only the inserted range; e.g. 5 existing
     * items plus 3 new ones notify positions 5 to 7. A null list throws.
     */
    public void add(ArrayList<HelpListBean> list) {
        int startIndex = _data.size();
        _data.addAll(startIndex, list);
        notifyItemRangeInserted(startIndex, list.size());
    }

    /**
     * Unlike add, this accepts null and treats it as an empty list; notifyDataSetChanged makes
     * every visible row rebind.
     */
    public void reresh(ArrayList<HelpListBean> list) {
        _data.clear();
        if (list != null) {
            _data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The view type is ignored: every row uses the item layout and a HolderItem.
        return new HolderItem(LayoutInflater.from(context).inflate(R.layout.goal_how_to_use_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == headerIndex) {
            return HEADER;
        }
        return NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Null entries are skipped, leaving the recycled holder showing whatever it last
        // displayed.
        HelpListBean data = _data.get(position);
        if (data == null) {
            return;
        }

        int type = getItemViewType(position);
        // The HEADER check guards the cast, since only non-header rows are bound as HolderItems.
        if (type != HEADER) {
            HolderItem holderItem =(HolderItem) viewHolder;
            HowToUseItem item = new HowToUseItem(data.getTitle(), data.getUrl());
            holderItem.refresh(item);
        }
    }

    class HolderItem extends  RecyclerView.ViewHolder{
        @BindView(R.id.content)
        TextView _content;
        private String _url = "";

        @OnClick(R.id.btShowUrl)
        void show(){
            Intent intent = new Intent(context, WebActivity.class);
            // The row's stored path is appended to the base URL from ConfigManager, and an empty
            // title extra is passed.
            intent.putExtra("url", ConfigManager.getInstance().getBaseUrl() + _url);
            intent.putExtra("title", "");
            context.startActivity(intent);
        }

        /**
         * Stores the URL alongside the text, so the click handler opens the page for the entry
         * currently bound rather than the one the holder first showed.
         */
        public void refresh(HowToUseItem item) {
            _content.setText(item._title);
            _url = item._url;
        }

        public HolderItem(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Plain carrier for a row's title and path, built fresh on each bind.
     */
    public static class HowToUseItem {
        public String _title = "";
        public String _url = "";

        public HowToUseItem(String title, String url) {
            _title = title;
            _url = url;
        }
    }
}
