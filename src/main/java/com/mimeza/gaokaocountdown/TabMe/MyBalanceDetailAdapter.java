/*
 * Adapts pages of cash change records into rows. refresh replaces the list and add appends a page.
 * An empty refresh stores one blank placeholder bean at index 0 and marks it through nodataIndex;
 * getItemViewType then reports NODATA for that position, so a no-data layout is inflated and
 * binding skips it. Normal rows show a signed, two-decimal amount coloured by sign, a source text
 * and a reformatted creation time.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.Bean.CashChangeBean;
import com.mimeza.gaokaocountdown.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyBalanceDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    public static final int NORMAL = 1;
    public static final int NODATA = 2;
    /**
     * Holds -1 when the list has no placeholder, otherwise the placeholder's position, which
     * refresh only ever sets to 0.
     */
    private int nodataIndex = -1;

    public MyBalanceDetailAdapter(Context context) {
        this.context = context;
    }

    private List<CashChangeBean.RetDataBean> _data = new ArrayList<>();

    /**
     * Appends after the existing rows and announces only the new range. For example, with 10 rows,
     * adding 5 inserts positions 10 to 14.
     */
    public void add(List<CashChangeBean.RetDataBean> retDataBeans) {
        int index = _data.size();
        _data.addAll(index, retDataBeans);
        notifyItemRangeInserted(index, retDataBeans.size());
    }

    public void refresh(List<CashChangeBean.RetDataBean> retDataBeans) {
        _data.clear();
        // The placeholder marker is reset on every refresh, so a non-empty page brings back normal
        // rows at position 0.
        nodataIndex = -1;
        if (retDataBeans.size() > 0)
            _data.addAll(retDataBeans);
        else {
            // A blank bean keeps getItemCount at 1, so the single no-data row is actually drawn.
            _data.add(new CashChangeBean.RetDataBean());
            nodataIndex = 0;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == NODATA) {
            return new MyHolderNoData(LayoutInflater.from(context).inflate(R.layout.item_my_goal_school_no_data, viewGroup, false));
        }
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.my_balance_detail_item, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == nodataIndex ? NODATA : NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int itemType = getItemViewType(i);
        CashChangeBean.RetDataBean bean = _data.get(i);
        // Placeholder rows have a MyHolderNoData holder, so returning here avoids the cast to
        // MyHolder below.
        if (bean == null || itemType == NODATA)
            return;
        MyHolder holder = (MyHolder) viewHolder;
        // The flag image stays hidden on every row of this list.
        holder.flagPic.setVisibility(View.GONE);

        String n = "";
        // Only positive amounts get an explicit plus sign, because %.2f prints the minus itself.
        // For example, 3.5 shows "+3.50" in green, -2 shows "-2.00" and 0 shows "0.00", and the
        // last two use fontTitle1.
        if (bean.getOverageCount() > 0)
            n = "+";
        holder.num.setText(String.format("%s%.2f", n, bean.getOverageCount()));
        if (bean.getOverageCount() > 0)
            holder.num.setTextColor(context.getResources().getColor(R.color.fontGreen));
        else
            holder.num.setTextColor(context.getResources().getColor(R.color.fontTitle1));
        holder.tip.setText(bean.getSource());
        try {
            // Reformats the server timestamp to drop the 'T' and the milliseconds. If parsing
            // fails, the time view is cleared.
            Date smp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").parse(bean.getCreateTime());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd" + " " + "HH:mm:ss");
            holder.time.setText(sdf.format(smp));
        } catch (Exception e) {
            e.printStackTrace();
            holder.time.setText("");
        }
    }

    /**
     * Wraps the inflated no-data layout; it has no fields because nothing is bound into it.
     */
    class MyHolderNoData extends RecyclerView.ViewHolder {
        public MyHolderNoData(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Binds its four views in the constructor, so every holder made in onCreateViewHolder is ready
     * to fill.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tip)
        TextView tip;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.flagPic)
        ImageView flagPic;
        @BindView(R.id.num)
        TextView num;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
