// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): plain chart classes with the
// members the app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);
}
