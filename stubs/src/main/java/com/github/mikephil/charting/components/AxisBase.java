// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no registry here serves.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase {
    private float textSize = 10f;
    private int textColor, labelCount = 6;
    private boolean forceLabels, drawGridLines = true;
    private IAxisValueFormatter valueFormatter;

    public void setTextSize(float size) { textSize = size; }

    public void setTextColor(int color) { textColor = color; }

    public int getTextColor() { return textColor; }

    /**
     * The count is stored as given; MPAndroidChart limits it to the range 2 to 25.
     */
    public void setLabelCount(int count) { labelCount = count; }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public void setValueFormatter(IAxisValueFormatter formatter) { valueFormatter = formatter; }
}
