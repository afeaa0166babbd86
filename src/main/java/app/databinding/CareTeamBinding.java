/*
 * Binds the care team screen. On a full invalidation it styles one button and three text views and
 * registers the button's click through the analytics adapter. A click logs an interaction event on
 * the view model and runs a DispatchRunnable carrying 14 on the background executor.
 * setVariable(34) stores the view model as payload and sets bit 1, and invalidateAll sets bit 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import app.binding.listeners.ItemClickCallback;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.component.ClickTracker;
import app.binding.listeners.ClickListener;
import app.sync.scheduling.DispatchRunnable;

import com.galrario.features.careTeam.CareTeamViewModel;

public final class CareTeamBinding extends CardBaseBinding implements ItemClickCallback {
	public final ClickListener clickListener;
	/**
	 * Starts with every bit set until the constructor's invalidateAll replaces it with 2.
	 */
	public long pendingFlags = -1L;

	public static final SparseIntArray idIndex = new SparseIntArray();
	static {
		idIndex.put(R.id.toolbar2, 5);
		idIndex.put(R.id.mappedbindings0, 6);
		idIndex.put(R.id.mappedbindings1, 7);
	}

	public CareTeamBinding(DataBindingComponent bindingComponent, View root) {
		// Eight slots: 0 to 4 for bound views and 5 to 7 for the ids listed in idIndex.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, idIndex));
	}

	// Receives the views mapped once by the public constructor.
	private CareTeamBinding(DataBindingComponent bindingComponent, View root, Object[] mappedBindings) {
		super(bindingComponent, root, (Button) mappedBindings[4], (TextView) mappedBindings[3],
				(TextView) mappedBindings[2], (TextView) mappedBindings[1]);
		// The toolbar, guideline and image are held only as locals here; this binding does not use
		// them afterwards.
		Guideline mappedbindings0 = (Guideline) mappedBindings[6];
		ImageView mappedbindings1 = (ImageView) mappedBindings[7];
		Toolbar mappedbindings2 = (Toolbar) mappedBindings[5];
		// Requires a binding component, because executeBindings calls getAnalyticsAdapter on it.
		ensureBindingComponentIsNotNull(ClickTracker.class);

		((Button) this.container).setTag(null);

		((ConstraintLayout) mappedBindings[0]).setTag(null);

		((TextView) this.labelView).setTag(null);

		((TextView) this.iconView).setTag(null);

		((TextView) this.actionView).setTag(null);

		setRootTag(root);

		// The single click event, id 1; onItemClick ignores the id.
		this.clickListener = new ClickListener(this, 1);

		invalidateAll();
	}

	@Override
	public final void onItemClick(int eventId, View view) {
		// payload is read at click time, so a click before setVariable(34) does nothing.
		CareTeamViewModel viewModel = (CareTeamViewModel) this.payload;
		if ((viewModel != null)) {
			viewModel.trackEvent("Interaction", "Button Press", "Active", null);
			// The follow-up work runs on the background executor instead of the click thread.
			viewModel.executors().getBackground().execute(new DispatchRunnable(viewModel, 14));
		}
	}

	@Override
	public final void executeBindings() {
		long __trigReadVal;
		synchronized (this) {
			__trigReadVal = pendingFlags;
			pendingFlags = 0L;
		}
		// Only invalidateAll sets bit 2. Bit 1, a new view model, updates no views, since the
		// model is read only when the button is clicked.
		if ((__trigReadVal & 2L) != 0L) {
			ConnectionViewBindings.applyTextAppearance((Button) this.container, TextAppearance.ButtonSmall);
			this.mBindingComponent.getAnalyticsAdapter().track((Button) this.container, null,
					this.clickListener);
			ConnectionViewBindings.applyTextAppearance((TextView) this.labelView, TextAppearance.Paragraph);
			ConnectionViewBindings.applyTextAppearance((TextView) this.iconView, TextAppearance.Heading1);
			ConnectionViewBindings.applyTextAppearance((TextView) this.actionView, TextAppearance.Heading3);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return (pendingFlags != 0);
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigning 2 drops a pending bit 1, which executeBindings never reads.
			pendingFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (34 == variableId) {
			// Any other variable type here fails the cast with a ClassCastException.
			payload = (CareTeamViewModel) variable;
			synchronized (this) {
				pendingFlags |= 1L;
			}
			notifyPropertyChanged(34);
			super.requestRebind();

		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
