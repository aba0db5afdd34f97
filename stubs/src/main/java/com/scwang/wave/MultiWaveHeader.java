// Stand-in for MultiWaveHeader (com.scwang.wave), which no registry here serves.
package com.scwang.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws one sine wave filling the bottom of the view. progress sets the filled share of the height,
 * waveHeight the amplitude in dp, colorAlpha its opacity; start() moves it by velocity per frame.
 */
public class MultiWaveHeader extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float colorAlpha = 0.45f, progress = 1f, velocity = 1f, phase;
    private int waveHeight = 50, gradientAngle;
    private boolean running;

    public MultiWaveHeader(Context context) {
        this(context, null);
    }

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setColorAlpha(float alpha) { colorAlpha = alpha; invalidate(); }

    public void setWaveHeight(int height) { waveHeight = height; invalidate(); }

    /**
     * The angle is stored but never used in drawing, whereas the library uses it to angle the
     * waves' color gradient.
     */
    public void setGradientAngle(int angle) { gradientAngle = angle; invalidate(); }

    public void setProgress(float progress) { this.progress = progress; invalidate(); }

    public void setVelocity(float velocity) { this.velocity = velocity; }

    public void start() {
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) return;
        float amp = waveHeight * getResources().getDisplayMetrics().density / 2;
        float base = h * (1 - progress) + amp;
        path.reset();
        path.moveTo(0, h);
        for (int x = 0; x <= w; x += 8) {
            path.lineTo(x, base + amp * (float) Math.sin(2 * Math.PI * x / w + phase));
        }
        path.lineTo(w, h);
        path.close();
        // Fills one wave with fixed white, whereas the library draws several waves filled with a
        // gradient between its start and end colors.
        paint.setColor(Color.argb((int) (255 * colorAlpha), 255, 255, 255));
        canvas.drawPath(path, paint);
        if (running) {
            phase += velocity * 0.02f;
            postInvalidateOnAnimation();
        }
    }
}
