// Stand-in for marqueen (com.gongwen.marqueen), which no registry here serves.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Turns each data item into one marquee line view; the MarqueeView it is set on flips through them. */
public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    protected List<E> dataList = new ArrayList<>();
    private final List<T> views = new ArrayList<>();
    private MarqueeView<?, ?> marqueeView;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> data) {
        dataList = data == null ? new ArrayList<E>() : data;
        views.clear();
        for (E item : dataList) views.add(generateMarqueeItemView(item));
        if (marqueeView != null) marqueeView.show(views);
    }

    public List<T> getMarqueeViews() {
        return views;
    }

    void attach(MarqueeView<?, ?> view) {
        marqueeView = view;
    }
}
