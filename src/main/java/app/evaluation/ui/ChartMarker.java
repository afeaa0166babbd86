package app.evaluation.ui;

/**
 * Each marker maps to one drawable resource id, given by iconRes.
 */
public enum ChartMarker {
    PrimaryArrow(2131231232),
    SecondaryArrow(2131231233),
    Line(2131231235),
    StartRange(2131231234),
    EndRange(2131231231);
    
    public final int iconRes;

    ChartMarker(int iconRes) {
        this.iconRes = iconRes;
    }
}
