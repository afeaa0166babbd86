/*
 * A single method that receives a HeaderUiItem to hold as its callback.
 */
package app.chart.data;

public interface ResultCallback {
    void setCallback(HeaderUiItem callback);
}
