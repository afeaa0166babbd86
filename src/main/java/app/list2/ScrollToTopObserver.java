package app.list2;

import app.databinding.RecyclerListBinding2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * When items are inserted at the start of the list, scroll to the top.
 */
public final class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {

    public final RecyclerListBinding2 holder;

    public ScrollToTopObserver(final RecyclerListBinding2 holder) {
        this.holder = holder;
    }

    @Override
    public final void onItemRangeInserted(final int positionStart, final int itemCount) {
        // Only inserts at position 0 scroll. Inserts further down leave the current scroll
        // position alone.
        if (positionStart == 0) {
            final RecyclerView.LayoutManager lm = this.holder.recyclerView.getLayoutManager();
            // A RecyclerView without a layout manager cannot scroll, so the insert is ignored.
            if (lm != null) {
                lm.scrollToPosition(0);
            }
        }
    }
}
