/*
 * Chart metric kinds, each pairing an icon drawable with a title string resource. InspireUse,
 * LastSevenDays and LastNight pass the same icon, so their iconRes values are equal and only
 * titleRes differs between them.
 */
package app.evaluation.ui;

public enum ChartMetric {
    InspireUse(R.drawable.ic_chart_metric_inspire_use_icon, R.string.chart_metric_inspire_use_title),
    SleepTime(R.drawable.ic_chart_metric_sleep_time_icon, R.string.chart_metric_sleep_time_title),
    Goal(R.drawable.ic_chart_metric_goal_icon, R.string.chart_metric_goal_title),
    LastSevenDays(R.drawable.ic_chart_metric_inspire_use_icon, R.string.chart_metric_last_seven_days_title),
    LastNight(R.drawable.ic_chart_metric_inspire_use_icon, R.string.chart_metric_last_night_title),
    ThirtyDayAverage(R.drawable.ic_chart_metric_thirty_day_average_icon, R.string.chart_metric_thirty_day_average_title);
    
    public final int iconRes;
    public final int titleRes;

    ChartMetric(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
