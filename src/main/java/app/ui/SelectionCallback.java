/*
 * Single-method callback that reports the Direction of a swipe.
 */
package app.ui;

import app.sleep.cyroren.Direction;

public interface SelectionCallback {
    void onSwipe(Direction direction);
}
