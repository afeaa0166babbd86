/*
 * Two size constants, NORMAL and SMALL, with no fields or behaviour.
 */
package app.chart.data;

public enum ViewSize {
    NORMAL,
    SMALL;

    ViewSize() {
    }
}
