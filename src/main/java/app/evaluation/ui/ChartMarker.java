/*
 * Chart marker kinds, each tied to exactly one drawable resource. The constructor only stores that
 * resource in iconRes.
 */
package app.evaluation.ui;

public enum ChartMarker {
    PrimaryArrow(R.drawable.ic_chart_marker_primary_arrow_icon),
    SecondaryArrow(R.drawable.ic_chart_marker_secondary_arrow_icon),
    Line(R.drawable.ic_chart_marker_line_icon),
    StartRange(R.drawable.ic_chart_marker_start_range_icon),
    EndRange(R.drawable.ic_chart_marker_end_range_icon);
    
    public final int iconRes;

    ChartMarker(int iconRes) {
        this.iconRes = iconRes;
    }
}
