/*
 * Feeds a RecyclerView with user summaries: reresh replaces the whole list, add appends a page,
 * and both keep _data as the single source for item count and binding. Positions recorded in
 * headerIndex render as a placeholder row with a fixed message, the rest as user rows with avatar,
 * name, grade, sex icon and optional province. When reresh receives an empty or null list, one
 * blank entry is inserted at position 0 and marked as a header, so the list shows the placeholder
 * instead of nothing.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.NameAndFlag;

import java.util.ArrayList;
import java.util.List;

public class AdapterNiceUnivercityUserList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    public static final int HEADER = 0;
    public static final int NORMAL = 1;
    /**
     * Positions that use the placeholder layout; getItemViewType consults it, and only reresh adds
     * to or clears it.
     */
    private List<Integer> headerIndex = new ArrayList<>();

    private ArrayList<Net.reqUser.UserSimpleInfo> _data = new ArrayList<>();

    public AdapterNiceUnivercityUserList(Context context) {
        this.context = context;
    }

    /*添加数据*/
    public void add(ArrayList<Net.reqUser.UserSimpleInfo> data) {
        if (null != data) {
            // Appends at the current end and reports only the new range, e.g. 5 existing items
            // plus 3 new ones notify an insert of 3 starting at position 5.
            int position = _data.size();
            _data.addAll(position, data);
            notifyItemRangeInserted(position, data.size());
        }

    }

    public void reresh(ArrayList<Net.reqUser.UserSimpleInfo> list) {
        _data.clear();
        headerIndex.clear();
        if (null != list) {
            _data.addAll(list);
        }
        // After clearing, an empty list has size 0, so position 0 is recorded as a header and a
        // blank info object keeps getItemCount at 1.
        if(_data.size()<=0){
            //没有数据时，插入一个空布局占位
            headerIndex.add(_data.size());
            _data.add(new Net.reqUser.UserSimpleInfo());
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == HEADER){
            View view = LayoutInflater.from(context).inflate(R.layout.item_goal_create_index_no_data, parent, false);
            return new HolderHeader(view);

        }else {

            View view = LayoutInflater.from(context).inflate(R.layout.item_nice_univercity_user_list, parent, false);
            return new HolderItem(view);
        }

    }

    @Override
    public int getItemCount() {

        return _data.size();
    }

    @Override
    public int getItemViewType(int position) {

        return headerIndex.contains(position)?HEADER:NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final Net.reqUser.UserSimpleInfo info = _data.get(position);
        if(info==null)return;
        if(getItemViewType(position) == HEADER){
            HolderHeader holder1 = (HolderHeader) holder;
            holder1._content.setText("看来这里真的是一个童鞋也木有。");
        }else {
            HolderItem holder1 = (HolderItem) holder;
            // The listener is set on every bind so a recycled row opens the profile of the user it
            // now shows, captured through the final info.
            holder1._btInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tool.showOtherInfo(info.Uid,context);
                }
            });
            DataManager.getInstance().refreshOtherHead(context,holder1._icon, info.Avator);
            holder1._name.setName(info.NikeName);
            holder1._name.setJob(info.Type);
            holder1._grade.setText(Tool.getGrade(info.Grade, info.Year));
            // Male equal to 1 picks sex_1; any other value picks sex_0.
            if (info.Male == 1) {
                holder1._sex.setImageResource(R.drawable.sex_1);
            } else {
                holder1._sex.setImageResource(R.drawable.sex_0);
            }

            // Hidden first because rows are recycled; it becomes visible again only when the
            // province passes Tool.isStrOk, so a previous user's location does not linger.
            holder1._location.setVisibility(View.GONE);
            if (Tool.isStrOk(info.Province)) {
                holder1._location.setText(Tool.getOkStr(info.Province));
                holder1._location.setVisibility(View.VISIBLE);
            }
        }

    }

    class HolderItem extends RecyclerView.ViewHolder {

        @BindView(R.id.icon)
        ImageView _icon;
        @BindView(R.id.name)
        NameAndFlag _name;
        @BindView(R.id.grade)
        TextView _grade;
        @BindView(R.id.sex)
        ImageView _sex;
        @BindView(R.id.location)
        TextView _location;
        @BindView(R.id.btInfo)
        View _btInfo;

        public HolderItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
    class HolderHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.content)
        TextView _content;

        public HolderHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
