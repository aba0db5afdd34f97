/*
 * Reserves space after every row in getItemOffsets and paints the divider into that same space in
 * onDraw. Both take their thickness from size(), so the two stay in step for either orientation.
 */
package com.mimeza.gaokaocountdown.Tool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider between the rows of a list: the drawable drawableId, as thick as its intrinsic height
 * (VERTICAL) or width (HORIZONTAL), inset by inset px at the row's start.
 */
public class CustomDecoration extends RecyclerView.ItemDecoration {
    private final Drawable _divider;
    private final int _orientation;
    private final int _inset;

    public CustomDecoration(Context context, int orientation, int drawableId, int inset) {
        // The drawable may be null; size() then reserves nothing and onDraw draws nothing.
        _divider = ContextCompat.getDrawable(context, drawableId);
        _orientation = orientation;
        _inset = inset;
    }

    private int size() {
        if (_divider == null) return 0;
        int s = _orientation == LinearLayoutManager.VERTICAL ? _divider.getIntrinsicHeight() : _divider.getIntrinsicWidth();
        // A drawable without an intrinsic size reports -1, e.g. a ColorDrawable, so the thickness
        // is raised to 1 px.
        return Math.max(s, 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The gap follows every row, the last one included.
        if (_orientation == LinearLayoutManager.VERTICAL) outRect.set(0, 0, 0, size());
        else outRect.set(0, 0, size(), 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (_divider == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (_orientation == LinearLayoutManager.VERTICAL) {
                // Starts below the child's bottom margin, where the reserved offset begins; the
                // inset moves only the left end, and the right end stops at the parent's padding.
                int top = child.getBottom() + lp.bottomMargin;
                _divider.setBounds(parent.getPaddingLeft() + _inset, top, parent.getWidth() - parent.getPaddingRight(), top + size());
            } else {
                int left = child.getRight() + lp.rightMargin;
                // Mirrors the vertical case: the divider starts after the right margin and the
                // inset moves only its top end.
                _divider.setBounds(left, parent.getPaddingTop() + _inset, left + size(), parent.getHeight() - parent.getPaddingBottom());
            }
            _divider.draw(c);
        }
    }
}
