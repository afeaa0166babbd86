/*
 * Holds the drawer layout's views and two variables that a subclass binds. The views are an
 * included navigation bar binding, a header view, a progress bar and a lazily inflated stub.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.galrario.uiComponents.drawer.HeaderView;

import app.chart.data.DrawerUiItem;
import app.chart.data.ScreenListener;

public abstract class DrawerBinding extends ViewDataBinding {
	public static final int layoutVersion = 0;
	/**
	 * A nested binding for an included layout, so its views are reached through it rather than as
	 * fields here.
	 */
	public final DialogActionsBinding navBar;
	public final HeaderView headerView;
	public final ProgressBar progressBar;
	public final ViewStubProxy stub;
	public ScreenListener drawerState;
	public DrawerUiItem drawerItems;

	public DrawerBinding(final Object bindingComponent, final View root,
			final DialogActionsBinding navBar, final HeaderView headerView, final ProgressBar progressBar,
			final ViewStubProxy stub) {
		// Reserves four observed-field slots for the subclass to watch objects in.
		super(bindingComponent, root, 4);
		this.navBar = navBar;
		this.headerView = headerView;
		this.progressBar = progressBar;
		this.stub = stub;
	}

	public abstract void setDrawerState(ScreenListener drawerState);

	public abstract void setDrawerItems(DrawerUiItem drawerItems);
}
