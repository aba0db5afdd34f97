package com.mimeza.gaokaocountdown.tags;

import android.view.View;

import java.util.List;

/**
 * Supplies the tags of a TagFlowLayout: one view per item of the list.
 */
public abstract class TagAdapter<T> {
    private final List<T> _data;

    public TagAdapter(List<T> data) {
        _data = data;
    }

    public int getCount() {
        return _data == null ? 0 : _data.size();
    }

    public T getItem(int position) {
        return _data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
