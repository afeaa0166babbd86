/*
 * Receives a click with the position its listener was built for and the clicked view.
 */
package app.binding.listeners;

import android.view.View;

public interface ItemClickCallback {
    void onItemClick(final int position, final View view);
}
