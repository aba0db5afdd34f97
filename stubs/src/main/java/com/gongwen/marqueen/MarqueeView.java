// Stand-in for marqueen (com.gongwen.marqueen), which no registry here serves.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import java.util.List;

/** A ViewFlipper over its factory's views (startFlipping/stopFlipping as usual). */
public class MarqueeView<T extends View, E> extends ViewFlipper {
    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setMarqueeFactory(MarqueeFactory<? extends T, E> factory) {
        factory.attach(this);
        show(factory.getMarqueeViews());
    }

    void show(List<? extends View> views) {
        removeAllViews();
        for (View view : views) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            addView(view);
        }
    }

    public void setInAndOutAnim(int inAnimResId, int outAnimResId) {
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
    }
}
