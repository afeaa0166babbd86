/*
 * Scroll-change listener for views; its onScrollChange takes no action on any scroll.
 */
package app.sleep.cyroren;

import android.view.View;

public final class ScrollListener implements View.OnScrollChangeListener {

    @Override
    public void onScrollChange(final View view, final int x, final int y, final int oldX, final int oldY) {
    }
}
