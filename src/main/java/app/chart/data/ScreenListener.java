/*
 * Combines ResultCallback and FieldPreviewData, and adds listener attachment and a refresh
 * request.
 */
package app.chart.data;

import sleep2.FieldPreviewData;

public interface ScreenListener extends ResultCallback, FieldPreviewData {
    void attachListener(SingleLineUiItem requestParams);

    void refresh();
}
