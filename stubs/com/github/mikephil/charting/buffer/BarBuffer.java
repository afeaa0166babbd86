// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): plain chart classes with the
// members the app calls: the bar coordinates buffer that bar renderers fill.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {
    public final float[] buffer;
    protected int index;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected float mBarWidth = 1f;
    protected boolean mInverted;
    protected final boolean mContainsStacks;

    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        buffer = new float[size];
        mContainsStacks = containsStacks;
    }

    public void setBarWidth(float barWidth) { mBarWidth = barWidth; }
    public void setInverted(boolean inverted) { mInverted = inverted; }
    public void setPhases(float phaseX, float phaseY) { this.phaseX = phaseX; this.phaseY = phaseY; }

    protected void addBar(float left, float top, float right, float bottom) {
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    public void reset() {
        index = 0;
    }

    public void feed(IBarDataSet data) {}
}
