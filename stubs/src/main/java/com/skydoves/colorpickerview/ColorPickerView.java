// Stand-in for colorpickerview (com.skydoves.colorpickerview), whose served versions need AndroidX.
package com.skydoves.colorpickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.skydoves.colorpickerview.listeners.ColorListener;
import com.skydoves.colorpickerview.listeners.ColorPickerViewListener;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

/**
 * A hue/saturation wheel: touching it picks the hue from the angle and the saturation from the
 * distance to the centre; the attached brightness slider gives the value. The colour (white at
 * first) goes to the ColorListener on every change.
 */
public class ColorPickerView extends View {
    private final Paint wheel = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = {0f, 0f, 1f};
    private ColorPickerViewListener listener;
    private BrightnessSlideBar brightnessSlider;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorListener(ColorPickerViewListener colorListener) {
        listener = colorListener;
    }

    public void attachBrightnessSlider(BrightnessSlideBar slider) {
        brightnessSlider = slider;
        slider.attach(this);
    }

    public int getColor() {
        return Color.HSVToColor(new float[]{hsv[0], hsv[1], brightnessSlider != null ? brightnessSlider.getValue() : hsv[2]});
    }

    /** The hue and saturation chosen, before brightness. */
    public int getPureColor() {
        return Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f});
    }

    public void notifyColorChanged(boolean fromUser) {
        if (listener instanceof ColorListener) ((ColorListener) listener).onColorSelected(getColor(), fromUser);
        if (brightnessSlider != null) brightnessSlider.invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float cx = w / 2f, cy = h / 2f, r = Math.max(1f, Math.min(cx, cy));
        int[] hues = new int[7];
        for (int i = 0; i < 7; i++) hues[i] = Color.HSVToColor(new float[]{(i * 60) % 360, 1f, 1f});
        wheel.setShader(new ComposeShader(new SweepGradient(cx, cy, hues, null),
                new RadialGradient(cx, cy, r, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP), PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the wheel is drawn and no selector marks the picked point, unlike the library's
        // ColorPickerView, which draws a selector over its palette.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, wheel);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        float r = Math.min(getWidth(), getHeight()) / 2f;
        if (r <= 0) return false;
        hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / r);
        notifyColorChanged(true);
        return true;
    }
}
