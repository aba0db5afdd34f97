/*
 * EditText that draws a horizontal rule under each text line except the last, like ruled paper.
 * The rule is a 3-pixel stroke in the gray1 color, placed 15 pixels below each line's baseline.
 */
package com.mimeza.gaokaocountdown.TabStudy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.mimeza.gaokaocountdown.R;

public class DividerEditText extends android.support.v7.widget.AppCompatEditText {

    private static final int mLineHeight = 3;

    private Paint mPaint;

    private Rect mRect;

    /**
     * This is a color resource id, not a color. init resolves it through getResources().getColor.
     */
    private static final int mLineColor = R.color.gray1;

    public DividerEditText(Context context) {
        super(context);

        // Each constructor calls init, so the paint and rect exist however the view is created.
        init();
    }

    public DividerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DividerEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mRect = new Rect();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(getResources().getColor(mLineColor));
        mPaint.setStrokeWidth(mLineHeight);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int count = getLineCount();

        // mRect is reused on every draw instead of allocating inside onDraw.
        Rect rect = mRect;

        Paint paint = mPaint;

        // draw a divider below every line except the last one
        for (int i = 0; i < count - 1; i++) {

            // getLineBounds fills rect with line i's bounds and returns its baseline. With a
            // baseline of 40, the rule is drawn at y 55 from rect.left to rect.right.
            int baseline = getLineBounds(i, rect);


            canvas.drawLine(rect.left, baseline + 15, rect.right, baseline + 15, paint);
        }
    }
}
