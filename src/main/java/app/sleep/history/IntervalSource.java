package app.sleep.history;

import app.ui.SelectionCallback;
import java.time.LocalDate;

/**
 * Interval selection callback that also receives the date a user selects.
 */
public interface IntervalSource extends SelectionCallback {
    void onDateSelected(LocalDate date);
}
