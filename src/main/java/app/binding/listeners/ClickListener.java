/*
 * Lets one ItemClickCallback serve many views: each view gets its own listener carrying its
 * position, so the callback can tell which item was clicked.
 */
package app.binding.listeners;

import android.view.View;

/**
 * Forwards clicks to the callback together with a fixed position.
 */
public final class ClickListener implements View.OnClickListener {

    public final ItemClickCallback callback;
    /**
     * Final, so it keeps the value set at construction.
     */
    public final int position;

    public ClickListener(final ItemClickCallback callback, final int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        callback.onItemClick(this.position, view);
    }
}
