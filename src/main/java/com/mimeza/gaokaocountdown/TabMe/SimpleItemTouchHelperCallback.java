/*
 * Passes ItemTouchHelper's drag lifecycle to an ItemTouchHelperAdapter: onItemSelect when a row is
 * picked up, onItemMove for each accepted swap, onItemClear when the row is let go.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Drag to reorder in a list or grid (no swipe: rows are removed by the adapter's own delete
 * button). Only rows of the same view type trade places, so a placeholder row never moves.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Implemented by the adapter that owns the rows; it gets view holders, not positions, and must
     * reorder its own data and notify the list.
     */
    public interface ItemTouchHelperAdapter {
        void onItemMove(RecyclerView.ViewHolder src, RecyclerView.ViewHolder target);

        void onItemDissmiss(RecyclerView.ViewHolder src);

        void onItemSelect(RecyclerView.ViewHolder src);

        void onItemClear(RecyclerView.ViewHolder src);
    }

    private final ItemTouchHelperAdapter _adapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        _adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // All four directions let a grid row move sideways as well as up and down; the swipe flags
        // are 0.
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder src, RecyclerView.ViewHolder target) {
        // Returning false keeps the dragged row where it is and leaves the adapter untouched.
        if (src.getItemViewType() != target.getItemViewType()) return false;
        _adapter.onItemMove(src, target);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        _adapter.onItemDissmiss(viewHolder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Release arrives with a null holder and ACTION_STATE_IDLE, so only a real pick-up is
        // reported here; the release goes through clearView.
        if (viewHolder != null && actionState != ItemTouchHelper.ACTION_STATE_IDLE) _adapter.onItemSelect(viewHolder);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        _adapter.onItemClear(viewHolder);
    }
}
