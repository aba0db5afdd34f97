/*
 * Holds shared integer font sizes for chart text, one for x-axis labels and one for chart content.
 */
package com.mimeza.gaokaocountdown.Bean;

public class Constants {
    // 图表文字大小
    public static final int CHART_FONT_XAXIS_SIZE = 16;
    public static final int CHART_FONT_CONTENT_SIZE = 14;
}
