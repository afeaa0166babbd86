/*
 * Gesture listener tied to a recycler view, a scroll view and a TooltipView: a fling may reset the
 * scroll view, and horizontal swipes become Direction values sent to the TooltipView.
 */
package app.ui.binding;

import android.content.Context;

import androidx.core.widget.NestedScrollView;

import app.chart.FeatureFlags;
import app.sleep.cyroren.Direction;
import app.sleep.cyroren.TooltipView;
import app.ui.SwipeTouchListener;

import com.airbnb.epoxy.EpoxyRecyclerView;

// Scrolls the scroll view back to the top and forwards horizontal swipes as directions.
public final class ScrollToTopAction extends SwipeTouchListener {
    public final EpoxyRecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final TooltipView navigator;

    public ScrollToTopAction(Context context, EpoxyRecyclerView epoxyRecyclerView, NestedScrollView nestedScrollView, TooltipView navigator) {
        super(context);
        this.recyclerView = epoxyRecyclerView;
        this.scrollView = nestedScrollView;
        this.navigator = navigator;
    }

    @Override
    public void onFling() {
        EpoxyRecyclerView epoxyRecyclerView = this.recyclerView;
        // Scrolls to 0,0 only when the recycler view is present and FeatureFlags.isScrolledToTop
        // reports false for it; a null scroll view makes the fling do nothing.
        if (epoxyRecyclerView != null && !FeatureFlags.isScrolledToTop(epoxyRecyclerView)) {
            NestedScrollView nestedScrollView = this.scrollView;
            if (nestedScrollView != null) {
                nestedScrollView.scrollTo(0, 0);
            }
        }
    }

    @Override
    public void onSwipeRight() {
        // Directions are mirrored, so a right swipe sends LEFT and a left swipe sends RIGHT;
        // navigator is not null-checked, so a null one throws NullPointerException.
        this.navigator.onDirection(Direction.LEFT);
    }

    @Override
    public void onSwipeLeft() {
        this.navigator.onDirection(Direction.RIGHT);
    }
}
