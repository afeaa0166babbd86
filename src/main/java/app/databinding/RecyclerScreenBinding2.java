/*
 * Holds the views of a screen and two state variables that a subclass binds. The views are a
 * toolbar layout with four image buttons, a title and subtitle, three Epoxy recycler lists, a
 * nested scroll view, a footer layout and a loading bar.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.sleep.cyroren.TooltipView;
import app.sleep.cyroren.WeekSleepState;

public abstract class RecyclerScreenBinding2 extends ViewDataBinding {

	public final ImageButton backButton;
	public final ImageButton searchButton;
	public final ImageButton filterButton;
	public final ImageButton sortButton;
	public final ConstraintLayout toolbarLayout;
	public final EpoxyRecyclerView primaryList;
	public final EpoxyRecyclerView secondaryList;
	public final EpoxyRecyclerView tertiaryList;
	public final NestedScrollView scrollView;
	public final ConstraintLayout footerLayout;
	public final TextView titleText;
	public final TextView subtitleText;
	public final ProgressBar loadingBar;
	public TooltipView listState;
	public WeekSleepState headerState;

	public RecyclerScreenBinding2(final Object bindingComponent, final View root,
			final ImageButton backButton, final ImageButton searchButton, final ImageButton filterButton,
			final ImageButton sortButton, final ConstraintLayout toolbarLayout, final EpoxyRecyclerView primaryList,
			final EpoxyRecyclerView secondaryList, final EpoxyRecyclerView tertiaryList,
			final ConstraintLayout footerLayout, final TextView titleText, final TextView subtitleText,
			final ProgressBar loadingBar, final NestedScrollView scrollView) {
		// Reserves twelve observed-field slots for the subclass's change tracking.
		super(bindingComponent, root, 12);
		this.backButton = backButton;
		this.searchButton = searchButton;
		this.filterButton = filterButton;
		this.sortButton = sortButton;
		this.toolbarLayout = toolbarLayout;
		this.primaryList = primaryList;
		this.secondaryList = secondaryList;
		this.tertiaryList = tertiaryList;
		this.footerLayout = footerLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.loadingBar = loadingBar;
		// scrollView comes last in the parameter list but is declared before footerLayout, so
		// callers must follow the parameter order, not the field order.
		this.scrollView = scrollView;
	}

	/**
	 * Both setters are abstract, so this class alone neither stores nor observes the two state
	 * values, and their fields stay null until a subclass assigns them.
	 */
	public abstract void setListState(TooltipView listState);

	public abstract void setHeaderState(WeekSleepState headerState);
}
