/*
 * Blends two ARGB colors by linear interpolation on each of the alpha, red, green and blue
 * channels, giving the in-between color at a point along a gradient.
 */
package com.mimeza.gaokaocountdown.newGoal.lunar;

import android.graphics.Color;

public class ColorUtil {
    /**
     * 计算颜色渐变过程色值
     */
    public static int computeGradientColor(int startColor, int endColor, float factor) {
        // The factor is clamped to 0..1, so the result always lies between the two colors and each
        // channel stays within 0..255.
        if (factor < 0) {
            factor = 0;
        }
        if (factor > 1) {
            factor = 1;
        }
        final int startA = Color.alpha(startColor);
        final int endA = Color.alpha(endColor);

        final int startR = Color.red(startColor);
        final int endR = Color.red(endColor);

        final int startG = Color.green(startColor);
        final int endG = Color.green(endColor);

        final int startB = Color.blue(startColor);
        final int endB = Color.blue(endColor);

        // For example, a start red of 0, an end red of 200 and a factor of 0.25 give round(0 +
        // 0.25 * 200) = 50.
        return Color.argb(Math.round(startA + factor * (endA - startA)),
                Math.round(startR + factor * (endR - startR)),
                Math.round(startG + factor * (endG - startG)),
                Math.round(startB + factor * (endB - startB)));
    }
}
