/*
 * Backs an editable, reorderable list of subject names. refresh replaces the list and add appends
 * to it, while row delete buttons and drag gestures from the touch-helper callback change the same
 * backing list in place. An empty refresh stores a single "" placeholder at index 0 and records
 * that index in nodataIndex, which getItemViewType turns into the no-data row. Every change is
 * followed by the matching notify call so the RecyclerView stays in step with the list.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdapterCreateScoreSubject extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SimpleItemTouchHelperCallback.ItemTouchHelperAdapter{
    public final static int NORMAL = 0x01;//第一种布局
    public final static int NODATA = 0x02;//第二种布局

    /**
     * Index of the placeholder row, or -1 when the list holds real entries only.
     */
    private int nodataIndex = -1;

    private List<String> _data = new ArrayList<String>();

    private Context context;

    public AdapterCreateScoreSubject(Context context) {
        this.context = context;
    }

    /**
     * Returns the live backing list itself, so it reflects drags and deletes; while the
     * placeholder shows, it holds a single empty string.
     */
    public List<String> getData() {
        return _data;
    }

    public void add(List<String> arr) {
        // A non-empty batch first drops the placeholder so it never sits ahead of real rows, while
        // an empty batch leaves it in place. With the placeholder showing and three new names, row
        // 0 is removed and rows 0 to 2 are inserted.
        if (nodataIndex != -1 && arr.size() > 0) {
            _data.clear();
            nodataIndex = -1;
            notifyItemRemoved(0);
        }
        int start = _data.size();
        _data.addAll(arr);
        notifyItemRangeInserted(start, arr.size());
    }

    public void refresh(List<String> arr) {
        _data.clear();
        nodataIndex = -1;
        if (arr.size() > 0) {
            _data.addAll(arr);
        } else {
            // The placeholder needs a slot in the list so that getItemCount reports one row to
            // draw.
            _data.add("");
            nodataIndex = 0;
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NODATA) {
            MyHolderNoData myholder = new MyHolderNoData(LayoutInflater.from(context).inflate(R.layout.item_my_goal_school_no_data, parent, false));
            return myholder;
        } else{
            MyHolder myHolder = new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_change_score_subject, parent, false));
            return myHolder;
        }
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(position == nodataIndex){
            return NODATA;
        }else{
            return NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        String content = _data.get(position);

        if (content == null) return;

        if(viewType != NODATA) {
            final MyHolder myHolder = (MyHolder) holder;
            myHolder._text.setText(Tool.getOkStr(content));
            myHolder._btDel.setTag(position);
            myHolder._btDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the button is tapped, not captured at bind time,
                    // because drags and earlier deletions shift rows without rebinding them.
                    onItemDissmiss(myHolder);
                }
            });
        }
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        int from = srcHolder.getAdapterPosition();
        int to = targetHolder.getAdapterPosition();

        Log.e("111", "before:" + _data.toString());

        // Successive adjacent swaps shift every item in between by one place, which is the change
        // notifyItemMoved describes; for [a, b, c] with from 0 and to 2, the swaps give [b, a, c]
        // and then [b, c, a].
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(_data, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(_data, i, i - 1);
            }
        }

        Log.e("222", "after:" + _data.toString());

        notifyItemMoved(from, to);
    }

    @Override
    public void onItemDissmiss(RecyclerView.ViewHolder src) {
        int position = src.getAdapterPosition();
        // A holder whose row is no longer in the data reports NO_POSITION, so a repeated tap does
        // not remove some other row.
        if (position == RecyclerView.NO_POSITION) return;
        _data.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder src) {
        // Enlarges the dragged row while it is held; onItemClear restores a scale of 1.0 when the
        // gesture ends.
        src.itemView.setScaleX(1.2f);
        src.itemView.setScaleY(1.2f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder src) {
        src.itemView.setScaleX(1.0f);
        src.itemView.setScaleY(1.0f);
    }
    class MyHolderNoData extends RecyclerView.ViewHolder {
        public MyHolderNoData(View itemView) {
            super(itemView);
        }

    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView _text;
        @BindView(R.id.btDel)
        View _btDel;

        public MyHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
