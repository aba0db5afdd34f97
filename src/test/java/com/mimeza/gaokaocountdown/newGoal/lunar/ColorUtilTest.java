/*
 * Checks ColorUtil.computeGradientColor: each ARGB channel moves from start toward end by the
 * factor, and factors outside 0 to 1 give the start or end color unchanged.
 */
package com.mimeza.gaokaocountdown.newGoal.lunar;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorUtilTest {
    @Test
    public void gradientBlendsEachChannelAndClampsTheFactor() {
        int start = Color.argb(255, 0, 0, 0);
        int end = Color.argb(255, 255, 100, 10);
        // Red at 0.5 is 127.5, expected as 128, so the channel is rounded, not truncated. Green
        // gives 50 and blue 5.
        assertEquals(Color.argb(255, 128, 50, 5), ColorUtil.computeGradientColor(start, end, 0.5f));
        // A factor of -2 gives exactly start and 3 gives exactly end, so the factor is clamped to
        // 0..1.
        assertEquals(start, ColorUtil.computeGradientColor(start, end, -2f));
        assertEquals(end, ColorUtil.computeGradientColor(start, end, 3f));
    }
}
