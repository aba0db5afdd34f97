// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no registry here serves.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private final String label;
    private int color = 0xFF8CEAFF;
    private float valueTextSize = 17f;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    @Override
    public String getLabel() { return label; }

    public void setColor(int color) { this.color = color; }

    public int getColor() { return color; }

    /**
     * Stores the size as given, whereas MPAndroidChart converts it from dp to pixels.
     */
    public void setValueTextSize(float size) { valueTextSize = size; }
}
