/*
 * Abstract base binding for a screen built around an Epoxy recycler view, holding its buttons, two
 * progress bars, a nested progress binding, the root layout and a title. All view fields are final
 * and set once in the constructor, while viewModel is a mutable public field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import sleep.FeatureCallbacks;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class RecyclerScreenBinding extends ViewDataBinding {
	public final Button actionButton;
	public final ImageButton firstButton;
	public final ProgressBar loadingBar;
	public final ImageButton secondButton;
	public final ProgressBar progressBar;
	public final BaseLinearBinding progressView;
	public final EpoxyRecyclerView recyclerView;
	public final ConstraintLayout rootLayout;
	public final ImageButton thirdButton;
	public final TextView titleView;
	/**
	 * Unlike the view fields, this field is not final and the constructor does not set it.
	 */
	public FeatureCallbacks viewModel;

	public RecyclerScreenBinding(Object bindingComponent, View root, ImageButton firstButton, ImageButton secondButton,
			ImageButton thirdButton, Button actionButton, BaseLinearBinding progressView, ProgressBar progressBar,
			ProgressBar loadingBar, EpoxyRecyclerView recyclerView, ConstraintLayout rootLayout, TextView titleView) {
		// Declares two observable local fields for ViewDataBinding to track.
		super(bindingComponent, root, 2);
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
		this.actionButton = actionButton;
		this.progressView = progressView;
		this.progressBar = progressBar;
		this.loadingBar = loadingBar;
		this.recyclerView = recyclerView;
		this.rootLayout = rootLayout;
		this.titleView = titleView;
	}
}
