/*
 * Keeps a form's list at its top when new rows are inserted at the start of the adapter.
 */
package app.resources;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FormBindingBase;

public final class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {
    public final FormBindingBase host;

    public ScrollToTopObserver(FormBindingBase host) {
        this.host = host;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        // Insertions further down, for example at positionStart 5, leave the scroll position
        // alone. A null layout manager, before one is attached, is skipped.
        if (positionStart == 0) {
            RecyclerView.LayoutManager layoutManager = host.listView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPosition(0);
            }
        }
    }
}
