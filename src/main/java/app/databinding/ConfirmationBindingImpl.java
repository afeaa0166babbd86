/*
 * Binds a ConfirmationContent to the confirmation screen's texts and button backgrounds, and
 * routes the three button clicks to the view model. Setters and field-change callbacks set bits in
 * mDirtyFlags under the object lock and ask for a rebind. executeBindings then takes and clears
 * those bits and updates only what they mark. Bit 0x1 means content changed, 0x2 means the view
 * model changed, and 0x4 means a full refresh that also applies text styles and attaches click
 * tracking.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.component.ClickTracker;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.consent.ConfirmationContent;
import app.navigation.SimpleNavigation;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import app.ui.binding.ImageBindings;

import com.galrario.features.base.BaseViewModel;
import com.galrario.features.confirmation.ConfirmationViewModel;

public final class ConfirmationBindingImpl extends ConfirmationBinding implements ItemClickCallback {
	// view id -> binding index
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar2, 7);
		sViewsWithIds.put(R.id.action_list_binding_2, 8);
		sViewsWithIds.put(R.id.toolbar_buttons_binding_3, 9);
		sViewsWithIds.put(R.id.bar2, 10);
		sViewsWithIds.put(R.id.account_form_binding, 11);
	}

	public final ClickListener confirmListener;
	public final ClickListener closeListener;
	public final ClickListener declineListener;
	/**
	 * Pending-work bitmask, read and written only inside synchronized (this).
	 */
	public long mDirtyFlags;

	public ConfirmationBindingImpl(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills a 12-slot array; slots 7 to 11 come from sViewsWithIds, and the rest
		// come from the views' binding tags.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
	}

	private ConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, ((ImageButton) bindings[1]), ((Button) bindings[5]), ((Button) bindings[4]),
				((ConstraintLayout) bindings[0]), ((Group) bindings[11]),
				((Toolbar) bindings[7]), ((TextView) bindings[3]), ((TextView) bindings[2]), ((TextView) bindings[6]));
		// Overwritten by invalidateAll at the end of this constructor, which assigns 0x4.
		mDirtyFlags = -1;
		// executeBindings calls mBindingComponent.getAnalyticsAdapter(), so a missing component is
		// rejected here instead of failing at bind time.
		ensureBindingComponentIsNotNull(ClickTracker.class);
		// Clears the tags that mapBindings used to locate these views.
		super.closeButton.setTag(null);
		super.confirmButton.setTag(null);
		super.declineButton.setTag(null);
		super.rootLayout.setTag(null);
		super.titleText.setTag(null);
		super.headingText.setTag(null);
		super.footerText.setTag(null);
		setRootTag(root);
		// The second argument is the id passed back to onItemClick, where it selects the switch
		// branch.
		confirmListener = new ClickListener(this, 3);
		closeListener = new ClickListener(this, 1);
		declineListener = new ClickListener(this, 2);
		// Schedules the first full bind, so styles and click tracking are applied even if no
		// variable is ever set.
		invalidateAll();
	}

	// 1 = close, 2 = decline, 3 = confirm
	@Override
	public final void onItemClick(final int bindingInfo, final View view) {
		// Each branch reads viewModel at click time, so a click does nothing before setViewModel
		// is called or after the view model is set to null.
		switch (bindingInfo) {
		case 1: {
			final ConfirmationViewModel viewModel = this.viewModel;
			if (viewModel != null) {
				viewModel.onGoBack();
			}
			break;
		}
		case 2: {
			final BaseViewModel viewModel2 = viewModel;
			if (viewModel2 != null) {
				// Logs the press first, then navigates; both calls go through the base view model
				// type.
				viewModel2.trackEvent("Interaction", "Button Press", "Understood, decline", null);
				viewModel2.navigate(new SimpleNavigation(5));
			}
			break;
		}
		case 3: {
			final ConfirmationViewModel viewModel = this.viewModel;
			if (viewModel != null) {
				viewModel.onGoBack();
			}
			break;
		}
		}
	}

	@Override
	public final void setViewModel(ConfirmationViewModel viewModel) {
		// The view model is used only by the click handlers, so bit 0x2 alone causes no view
		// updates in executeBindings.
		super.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(34);
		super.requestRebind();
	}

	@Override
	public final void setContent(ConfirmationContent content) {
		// Observes content in slot 0 so its property changes reach onFieldChange, replacing any
		// object watched there before.
		updateRegistration(0, content);
		super.content = content;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(41);
		super.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0L;
		String confirmText = null;
		synchronized (this) {
			// Snapshot and clear under the lock, so a change that arrives mid-bind sets new bits
			// and asks for another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		final ConfirmationContent content = super.content;
		// True for a content change (0x1) or a full refresh (0x4); 0x2 alone is excluded. Example:
		// flags 0x6 give 0x6 & 0x5 = 0x4, so content is rebound and styles are applied.
		final boolean flag = (dirtyFlags & 0x5L) != 0L;
		String heading = null;
		String title = null;
		String declineText = null;
		int declineBackground = 0;
		int confirmBackground = 0;
		// With null content the locals keep null texts and 0 backgrounds, and those defaults are
		// still passed to the views below.
		if (flag && content != null) {
			heading = content.heading;
			confirmText = content.confirmText;
			title = content.title;
			declineText = content.declineText;
			declineBackground = content.declineBackground;
			confirmBackground = content.confirmBackground;
		}
		// Runs only when bit 0x4 is set, which only invalidateAll does, so styles and click
		// tracking are applied on a full refresh and skipped on content-only updates.
		if ((dirtyFlags & 0x4L) != 0L) {
			this.mBindingComponent.getAnalyticsAdapter().track(super.closeButton, null, this.closeListener);
			ConnectionViewBindings.applyTextAppearance(super.confirmButton, TextAppearance.ButtonNormal);
			this.mBindingComponent.getAnalyticsAdapter().track(super.confirmButton, null, this.confirmListener);
			ConnectionViewBindings.applyTextAppearance(super.declineButton, TextAppearance.ButtonNormal);
			this.mBindingComponent.getAnalyticsAdapter().track(super.declineButton, null, this.declineListener);
			ConnectionViewBindings.applyTextAppearance(super.titleText, TextAppearance.Paragraph);
			ConnectionViewBindings.applyTextAppearance(super.headingText, TextAppearance.Heading1);
			ConnectionViewBindings.applyTextAppearance(super.footerText, TextAppearance.Paragraph);
		}
		if (flag) {
			ImageBindings.setBackgroundFromRes(confirmBackground, super.confirmButton);
			TextViewBindingAdapter.setText(super.confirmButton, confirmText);
			ImageBindings.setBackgroundFromRes(declineBackground, super.declineButton);
			TextViewBindingAdapter.setText(super.declineButton, declineText);
			TextViewBindingAdapter.setText(super.titleText, title);
			TextViewBindingAdapter.setText(super.headingText, heading);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, so any pending 0x1 or 0x2 is absorbed into the full
			// refresh, which rebinds content anyway.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		final boolean result = false;
		// Slot 0 is the only observed field and holds content.
		if (localFieldId != 0) {
			return false;
		}
		final ConfirmationContent content = (ConfirmationContent) object;
		// Only field id 0 marks content dirty and returns true to request a rebind; a change
		// reported with any other field id is ignored.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
				return true;
			}
		}
		return result;
	}

	@Override
	public final boolean setVariable(final int variableId, final Object variable) {
		// Id 41 routes to setContent and id 34 to setViewModel; any other id returns false. A
		// value of the wrong type throws ClassCastException at the cast.
		if (41 == variableId) {
			final ConfirmationContent content = (ConfirmationContent) variable;
			this.setContent(content);
		} else {
			if (34 != variableId) {
				return false;
			}
			final ConfirmationViewModel viewModel = (ConfirmationViewModel) variable;
			this.setViewModel(viewModel);
		}
		return true;
	}
}
