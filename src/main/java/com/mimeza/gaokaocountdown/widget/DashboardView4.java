/*
 * setVelocity and setMRealTimeValue both clamp the value, store it in mRealTimeValue and
 * invalidate. onDraw reads only that field and fits the gauge into the largest square inside the
 * padding.
 */
package com.mimeza.gaokaocountdown.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Gauge of 0..100: a grey 240° arc, the part up to the value in colour, and the value as
 * "N%" in the middle.
 */
public class DashboardView4 extends View {
    /**
     * Angles are in degrees, clockwise from 3 o'clock, so the arc runs from 150° to 390° and
     * leaves a 120° gap at the bottom.
     */
    private static final float START = 150, SWEEP = 240;
    private final Paint _arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint _text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF _rect = new RectF();
    private int mRealTimeValue = 0;

    public DashboardView4(Context context) {
        this(context, null);
    }

    public DashboardView4(Context context, AttributeSet attrs) {
        super(context, attrs);
        _arc.setStyle(Paint.Style.STROKE);
        _arc.setStrokeCap(Paint.Cap.ROUND);
        _text.setTextAlign(Paint.Align.CENTER);
        _text.setColor(Color.parseColor("#FF6A4D"));
        _text.setFakeBoldText(true);
    }

    public int getVelocity() {
        return mRealTimeValue;
    }

    /** Clamped to 0..100. */
    public void setVelocity(int value) {
        // Example: 130 is stored as 100, and -5 as 0.
        mRealTimeValue = Math.max(0, Math.min(100, value));
        invalidate();
    }

    /** Setter of the "mRealTimeValue" property that ActivityGoalCreatePoint animates. */
    public void setMRealTimeValue(int value) {
        setVelocity(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        // A view with no room left after padding draws nothing.
        if (size <= 0) return;
        float stroke = size / 12f;
        // The radius is cut by half a stroke so that the thick stroke, which is centred on the
        // path, stays inside the square.
        float cx = getPaddingLeft() + w / 2f, cy = getPaddingTop() + h / 2f, r = (size - stroke) / 2f;
        _rect.set(cx - r, cy - r, cx + r, cy + r);
        _arc.setStrokeWidth(stroke);
        _arc.setColor(Color.parseColor("#E6E6E6"));
        canvas.drawArc(_rect, START, SWEEP, false, _arc);
        _arc.setColor(Color.parseColor("#FF6A4D"));
        // The coloured sweep is proportional: a value of 50 sweeps 120° of the 240°. At 0, no
        // coloured arc is drawn at all.
        if (mRealTimeValue > 0) canvas.drawArc(_rect, START, SWEEP * mRealTimeValue / 100f, false, _arc);
        _text.setTextSize(size / 4f);
        // Moving the baseline by half of descent plus ascent centres the text vertically on cy.
        canvas.drawText(mRealTimeValue + "%", cx, cy - (_text.descent() + _text.ascent()) / 2f, _text);
    }
}
