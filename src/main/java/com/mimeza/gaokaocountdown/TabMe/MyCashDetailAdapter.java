/*
 * Shows the cash withdrawal history in a RecyclerView. refresh replaces the list, and add appends
 * pages. An empty refresh inserts one placeholder entry and marks its index, so getItemViewType
 * returns NODATA for it and a no-data layout is used instead of a record row. Each record row
 * shows the amount, a state text and a reformatted creation time.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.Bean.CashDetailBean;
import com.mimeza.gaokaocountdown.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyCashDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int NORMAL = 1;
    public static final int NODATA = 2;
    private Context context;
    private List<CashDetailBean.RetDataBean> _data = new ArrayList<>();

    /**
     * Position of the placeholder row, or -1 when the list holds real records.
     */
    private int nodataIndex = -1;

    public MyCashDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends after the current last item and notifies only the inserted range, so rows already
     * shown are not rebound.
     */
    public void add(List<CashDetailBean.RetDataBean> data) {
        int start = _data.size();
        _data.addAll(start, data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * An empty list yields a single empty bean at position 0, so getItemCount is 1 and that row
     * uses the no-data layout.
     */
    public void refresh(List<CashDetailBean.RetDataBean> data) {
        _data.clear();
        nodataIndex = -1;
        if (data.size() > 0)
            _data.addAll(data);
        else {
            _data.add(new CashDetailBean.RetDataBean());
            nodataIndex = 0;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NODATA)
            return new MyHolderNoData(LayoutInflater.from(context).inflate(R.layout.item_my_goal_school_no_data, parent, false));
        MyCashDetailAdapter.MyHolder myHolder = new MyCashDetailAdapter.MyHolder(LayoutInflater.from(context).inflate(R.layout.my_balance_detail_item, parent, false));
        return myHolder;
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    /**
     * Only the position equal to nodataIndex gets NODATA; with nodataIndex at -1, every row is
     * NORMAL.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == nodataIndex)
            return NODATA;
        return NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        CashDetailBean.RetDataBean data = _data.get(position);
        if (data != null) {
            // The placeholder row has no fields to fill, so only NORMAL rows are bound.
            if (type != NODATA) {
                MyCashDetailAdapter.MyHolder myHolder = (MyCashDetailAdapter.MyHolder) holder;
                // The flag image is hidden on every bind, so a recycled row never shows it.
                myHolder.flagPic.setVisibility(View.GONE);
                myHolder.num.setText(String.format("%.2f",data.getCashBalance()));
                // Negative states show the amount in red and others in the title colour. The state
                // text follows: 1 is success, 0 is under review, and any other value is a failure
                // followed by the trimmed remark.
                if(data.getCashState()<0){
                    myHolder.num.setTextColor(context.getResources().getColor(R.color.fontRed));
                }else{
                    myHolder.num.setTextColor(context.getResources().getColor(R.color.fontTitle1));
                }
                String tipStr = "";
                if(1==data.getCashState()){
                    tipStr = "成功";
                }else if(data.getCashState()==0){
                    tipStr = "审核中";
                }else{
                    tipStr = "提现失败："+data.getCashRemark().trim();
                }
                myHolder.tip.setText(tipStr);
                try {
                    // Server times come with milliseconds and are shown without them. If parsing
                    // fails, the time view is cleared.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
                    Date d = format.parse(data.getCreateTime());
                    SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    myHolder.time.setText(format2.format(d));
                } catch (Exception e) {
                    myHolder.time.setText("");
                    e.printStackTrace();
                }
            }
        }
    }


    class MyHolderNoData extends RecyclerView.ViewHolder {
        public MyHolderNoData(View itemView) {
            super(itemView);
        }
    }

    /**
     * Row views are bound through MyCashDetailAdapter$MyHolder_ViewBinding when ButterKnife.bind
     * runs in the constructor.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tip;
        TextView time;
        ImageView flagPic;
        TextView num;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
