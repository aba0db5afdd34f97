/*
 * setAdapter builds one child per adapter position, in order, and gives each a click listener that
 * holds its position. toggle keys the selection by those positions and uses getChildAt(position)
 * to unselect the previous tag, so it relies on the children staying in adapter order. The
 * selection set keeps insertion order, and the select listener gets a copy that later taps do not
 * change.
 */
package com.mimeza.gaokaocountdown.tags;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * FlowLayout whose children are the tags built by a TagAdapter. A tap toggles the tag's selection
 * (shown with View.setSelected) within the max select count (-1 no limit, 0 none; with 1 a tap
 * moves the selection), tells the OnSelectListener, then the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    /**
     * -1 means no limit, and in toggle any negative value acts the same.
     */
    private int _maxSelect = -1;
    private final Set<Integer> _selected = new LinkedHashSet<>();
    private OnSelectListener _onSelectListener;
    private OnTagClickListener _onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener l) {
        _onSelectListener = l;
    }

    public void setOnTagClickListener(OnTagClickListener l) {
        _onTagClickListener = l;
    }

    public void setMaxSelectCount(int count) {
        _maxSelect = count;
    }

    /** Rebuilds every tag from the adapter and clears the selection. */
    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        // Old positions are dropped along with the old views, so no position refers to a tag of an
        // earlier adapter.
        _selected.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection changes first, so the click listener sees the tag's new selected
                    // state. Its boolean return is ignored.
                    toggle(tag, position);
                    if (_onTagClickListener != null) _onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                }
            });
            addView(tag);
        }
    }

    private void toggle(View tag, int position) {
        // With 0, nothing is ever selected and the select listener is not called, but the click
        // listener still runs.
        if (_maxSelect == 0) return;
        // A tap on a selected tag always unselects it, whatever the limit.
        if (_selected.remove(position)) {
            tag.setSelected(false);
        } else if (_maxSelect == 1 && _selected.size() == 1) {
            // With a limit of 1, the old tag is unselected and the new one takes its place.
            // Example: with tag 2 selected, tapping tag 5 leaves {5}.
            getChildAt(_selected.iterator().next()).setSelected(false);
            _selected.clear();
            _selected.add(position);
            tag.setSelected(true);
        } else if (_maxSelect < 0 || _selected.size() < _maxSelect) {
            _selected.add(position);
            tag.setSelected(true);
        } else {
            // The limit is full (for example 3 of 3 selected), so the tap changes nothing and no
            // listener of selection is told.
            return;
        }
        if (_onSelectListener != null) _onSelectListener.onSelected(new LinkedHashSet<>(_selected));
    }
}
