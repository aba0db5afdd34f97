// Stand-in for colorpickerview (com.skydoves.colorpickerview), whose served versions need AndroidX.
package com.skydoves.colorpickerview.sliders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.skydoves.colorpickerview.ColorPickerView;

/** A bar from black to the picker's colour; touching it sets the brightness (1 at first). */
public class BrightnessSlideBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value = 1f;
    private ColorPickerView picker;

    public BrightnessSlideBar(Context context) {
        this(context, null);
    }

    public BrightnessSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attach(ColorPickerView colorPickerView) {
        picker = colorPickerView;
    }

    public float getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int end = picker != null ? picker.getPureColor() : Color.WHITE;
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, Color.BLACK, end, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        // The thumb is a plain white circle, where the library's slider draws its selector
        // drawable.
        canvas.drawCircle(value * getWidth(), getHeight() / 2f, getHeight() / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() <= 0) return false;
        value = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        invalidate();
        if (picker != null) picker.notifyColorChanged(true);
        return true;
    }
}
