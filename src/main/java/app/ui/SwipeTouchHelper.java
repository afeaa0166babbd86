/*
 * ItemTouchHelper built around a SwipeCallback, which receives the given flags and swipe listener.
 */
package app.ui;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class SwipeTouchHelper extends ItemTouchHelper {
    public SwipeTouchHelper(final int flags, final SelectionCallback listener) {
        super(new SwipeCallback(flags, listener));
    }
}
