package app.evaluation.ui;

/**
 * Several metrics share one icon resource, so iconRes does not tell a metric apart; titleRes does.
 */
public enum ChartMetric {
    InspireUse(2131231242, 2131886327),
    SleepTime(2131231351, 2131886356),
    Goal(2131230859, 2131886316),
    LastSevenDays(2131231242, 2131886329),
    LastNight(2131231242, 2131886213),
    ThirtyDayAverage(2131231245, 2131886252);
    
    public final int iconRes;
    public final int titleRes;

    ChartMetric(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
