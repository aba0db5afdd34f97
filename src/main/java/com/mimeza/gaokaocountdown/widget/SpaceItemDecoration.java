/*
 * Spaces RecyclerView items with a fixed gap in pixels: every item gets mSpace below it, and only
 * the item at adapter position 0 also gets mSpace above, so the first item has the same gap above
 * it as each item has below.
 */
package com.mimeza.gaokaocountdown.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    int mSpace = 0;
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.bottom = mSpace;

        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = mSpace;
        }

    }

    public SpaceItemDecoration(int space) {
        mSpace = space;
    }
}
