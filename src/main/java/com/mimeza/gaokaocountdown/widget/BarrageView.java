package com.mimeza.gaokaocountdown.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Barrage (danmaku) overlay above the lesson video. ActivityLesson binds it but gives it no texts,
 * so it is a layer that does not take touches.
 */
public class BarrageView extends FrameLayout {
    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
    }
}
