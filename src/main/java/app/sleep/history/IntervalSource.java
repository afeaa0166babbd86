package app.sleep.history;

import app.ui.SelectionCallback;

/**
 * Interval selection callback, with no members of its own.
 */
public interface IntervalSource extends SelectionCallback {
}
