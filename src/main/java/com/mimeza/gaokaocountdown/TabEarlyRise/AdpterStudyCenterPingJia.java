/*
 * Feeds a RecyclerView from a list of StudyCenterPingJiaItem objects, each normal row showing an
 * avatar, nickname and text. refresh replaces the whole list and add appends to its end; both keep
 * _data as the single source for the item count and for binding. getItemViewType picks the row
 * kind from the headerIndex positions and nodataIndex. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills only NORMAL rows.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.util.ArrayList;
import java.util.List;

public class AdpterStudyCenterPingJia extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final static int HEADER = 0;
    public final static int NORMAL = 1;
    public final static int NODATA = 2;
    /**
     * Adapter positions to render as header rows; refresh clears it.
     */
    private List<Integer> headerIndex = new ArrayList<>();
    /**
     * Position of the no-data row, or -1 for none, which no real position can match.
     */
    private int nodataIndex = -1;
    private ArrayList<Net.ReqStudyCenter.StudyCenterPingJiaItem> _data = new ArrayList<>();
    private Context context = null;

    public AdpterStudyCenterPingJia(Context context) {
        this.context = context;
    }

    public void add(ArrayList<Net.ReqStudyCenter.StudyCenterPingJiaItem> data)
    {
        // Inserting at the old size appends. For example, 10 held plus 5 new notifies positions 10
        // to 14 as inserted, so existing rows are not rebound.
        int insetPos = _data.size();
        _data.addAll(insetPos, data);
        this.notifyItemRangeInserted(insetPos, data.size());
    }

    public void refresh(ArrayList<Net.ReqStudyCenter.StudyCenterPingJiaItem> data)
    {
        // Header and no-data markers are reset along with the data, so right after refresh every
        // position reads as NORMAL.
        this.headerIndex.clear();
        this.nodataIndex = -1;
        this._data.clear();
        this._data.addAll(data);
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_make_plan_ex_title, parent, false);
            return new HolderTile(view);
        } else if(viewType == NODATA)
        {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_goal_school_no_data, parent, false);
            // No-data rows need no fields, so a bare anonymous holder is enough.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_study_center_ping_jia, parent, false);
            return new MyHolder(view);
        }
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final int viewType = getItemViewType(i);
        // The item is fetched for every position, including header and no-data rows, so those rows
        // must also have an entry in _data.
        final Net.ReqStudyCenter.StudyCenterPingJiaItem info = this._data.get(i);
        if (viewType == HEADER || NODATA == viewType) {

        } else {
            MyHolder myHolder = (MyHolder) holder;
            DataManager.getInstance().refreshOtherHead(context, myHolder._head, NetManager.getInstance().getFullUrl(info.Avator));

            myHolder._head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping an avatar opens that user's info only when the item's Uid differs
                    // from the current user's uid.
                    if (DataManager.getInstance().getUserInfo().uid != info.Uid)
                    {
                        Tool.showOtherInfo(info.Uid, context);
                    }
                }
            });
            myHolder._name.setText(info.NikeName);
            myHolder._content.setText(info.Content);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (headerIndex.contains(position)) {
            return HEADER;
        } else if (position == nodataIndex) {
            return NODATA;
        } else {
            return NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        // Header and no-data rows are counted here too, since every position, whatever its type,
        // indexes _data.
        return this._data.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        ImageView _head;
        TextView _name;
        TextView _content;

        public MyHolder(View itemView) {
            super(itemView);
            // ButterKnife fills _head, _name and _content through
            // AdpterStudyCenterPingJia$MyHolder_ViewBinding, and throws if the row layout lacks
            // any of them.
            ButterKnife.bind(this, itemView);
        }

    }

    class HolderTile extends RecyclerView.ViewHolder {
        TextView _title;

        public HolderTile(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
