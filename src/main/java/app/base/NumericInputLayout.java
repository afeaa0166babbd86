/*
 * Base layout for numeric entry, with a helper that builds the filters enforcing a value range and
 * a maximum input length.
 */
package app.base;

import android.content.Context;
import android.text.InputFilter;
import android.widget.LinearLayout;

import app.ui.RangeInputFilter;

public abstract class NumericInputLayout extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;

    public static InputFilter[] createInputFilters(int min, int max) {
        RangeInputFilter rangeFilter = new RangeInputFilter();
        rangeFilter.setRangeMin(min);
        rangeFilter.setRangeMax(max);
        // The length cap is the character count of max as text, so max 250 limits input to 3
        // characters.
        return new InputFilter[]{rangeFilter, new InputFilter.LengthFilter(String.valueOf(max).length())};
    }

    public NumericInputLayout(Context context) {
        super(context);
    }
}
