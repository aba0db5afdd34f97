/*
 * Gives RecyclerView adapters a view-type lookup driven by three position lists. Subclasses fill
 * these lists while building their rows and empty them through resetState before rebuilding.
 * Positions absent from all three lists are NORMAL.
 */
package com.mimeza.gaokaocountdown.newGoal.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class FastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context _context;
    public static final int HEADER = 0;//头
    public static final int TITLE = 2;//标题
    public static final int NORMAL = 1;//普通
    public static final int NODATA = 3;//没数据

    protected List<Integer> _headIndex = new ArrayList<>();//头的下标
    protected List<Integer> _titleIndex = new ArrayList<>();//标题的下标

    protected List<Integer> _noDataIndex = new ArrayList<>();//没数据的下标集合

    public FastAdapter(Context context) {
        _context = context;
    }

    /**
     * Call this before recomputing positions; otherwise stale entries would mark rows with the
     * wrong type.
     */
    protected void resetState() {
        _headIndex.clear();
        _titleIndex.clear();
        _noDataIndex.clear();
    }

    @Override
    public int getItemViewType(int position) {
        if (_headIndex.contains(position)) {
            return HEADER;
        }

        if (_titleIndex.contains(position)) {
            return TITLE;
        }

        if (_noDataIndex.contains(position)) {
            return NODATA;
        }

        return NORMAL;
    }
}
