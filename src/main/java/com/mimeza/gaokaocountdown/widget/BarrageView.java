package com.mimeza.gaokaocountdown.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Barrage (danmaku) overlay: every text given to it scrolls once from the right edge to the left
 * on one of a few rows, then is removed. It does not take touches.
 */
public class BarrageView extends FrameLayout {
    private static final int ROWS = 4;
    private int _nextRow = 0;

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
    }

    public void addBarrages(List<String> texts) {
        // Texts of one batch start 600 ms apart so they do not overlap on the same row.
        for (int i = 0; i < texts.size(); i++) {
            final String text = texts.get(i);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    addBarrage(text);
                }
            }, i * 600L);
        }
    }

    public void addBarrage(final String text) {
        if (getWidth() == 0) {
            // Not laid out yet: the start position depends on the width.
            post(new Runnable() {
                @Override
                public void run() {
                    if (getWidth() > 0) addBarrage(text);
                }
            });
            return;
        }
        final TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setSingleLine(true);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setShadowLayer(2, 1, 1, Color.BLACK);
        tv.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int rowHeight = tv.getMeasuredHeight() + 8;
        int rows = Math.max(1, Math.min(ROWS, getHeight() / rowHeight));
        tv.setTranslationX(getWidth());
        tv.setTranslationY((_nextRow++ % rows) * rowHeight);
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Constant speed of 160 px per second.
        float distance = getWidth() + tv.getMeasuredWidth();
        tv.animate().translationX(-tv.getMeasuredWidth()).setInterpolator(new LinearInterpolator())
                .setDuration((long) (distance / 160f * 1000f)).withEndAction(new Runnable() {
            @Override
            public void run() {
                removeView(tv);
            }
        }).start();
    }
}
